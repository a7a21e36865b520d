// Stand-in for ZXing Lite's AreaRectAnalyzer (com.github.jenly1314:zxing-lite, whose camera
// dependencies the registry does not serve): decodes a barcode in a picture with a ZXing reader
// and the config's hints, within the centred square of areaRectRatio of the shorter side unless
// the config scans the full area, retrying on the inverted picture when the config multi-decodes.
package com.king.zxing.analyze;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;

public abstract class AreaRectAnalyzer implements Analyzer<Result> {
    protected final DecodeConfig decodeConfig;
    private final Reader reader;

    protected AreaRectAnalyzer(DecodeConfig decodeConfig, Reader reader) {
        this.decodeConfig = decodeConfig != null ? decodeConfig : new DecodeConfig();
        this.reader = reader;
    }

    @Override
    public AnalyzeResult<Result> analyze(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        if (!decodeConfig.isFullAreaScan()) {
            int size = Math.max(1, (int) (Math.min(width, height) * Math.min(1f, decodeConfig.getAreaRectRatio())));
            source = source.crop((width - size) / 2, (height - size) / 2, size, size);
        }
        Result result = decode(source);
        if (result == null && decodeConfig.isMultiDecode()) result = decode(source.invert());
        return result != null ? new AnalyzeResult<>(bitmap, result) : null;
    }

    private Result decode(LuminanceSource source) {
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), decodeConfig.getHints());
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
