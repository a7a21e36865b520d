// Stand-in for ZXing Lite's MultiFormatAnalyzer (com.github.jenly1314:zxing-lite, whose camera
// dependencies the registry does not serve): decodes a barcode in a picture with ZXing's
// MultiFormatReader and the config's hints.
package com.king.zxing.analyze;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;

public class MultiFormatAnalyzer implements Analyzer<Result> {
    private final DecodeConfig decodeConfig;
    private final MultiFormatReader reader = new MultiFormatReader();

    public MultiFormatAnalyzer(DecodeConfig decodeConfig) {
        this.decodeConfig = decodeConfig != null ? decodeConfig : new DecodeConfig();
    }

    @Override
    public AnalyzeResult<Result> analyze(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    decodeConfig.getHints());
            return new AnalyzeResult<>(bitmap, result);
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
