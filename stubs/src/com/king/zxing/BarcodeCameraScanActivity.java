// Stand-in for ZXing Lite's BarcodeCameraScanActivity (com.github.jenly1314:zxing-lite): a camera
// scan activity whose results are ZXing Results. Its camera base is a plain stand-in (no CameraX
// on the registry, no camera on the JVM); by default it analyses with MultiFormatAnalyzer.
package com.king.zxing;

import com.google.zxing.Result;
import com.king.camera.scan.BaseCameraScanActivity;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.analyze.MultiFormatAnalyzer;

public abstract class BarcodeCameraScanActivity extends BaseCameraScanActivity<Result> {
    @Override
    public Analyzer<Result> createAnalyzer() {
        return new MultiFormatAnalyzer(new DecodeConfig());
    }
}
