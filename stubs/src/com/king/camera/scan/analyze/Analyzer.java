// Stand-in for camera-scan's Analyzer (com.github.jenly1314:camera-scan, whose CameraX dependency
// the registry does not serve): finds a result in a picture, or returns null.
package com.king.camera.scan.analyze;

import android.graphics.Bitmap;

import com.king.camera.scan.AnalyzeResult;

public interface Analyzer<T> {
    AnalyzeResult<T> analyze(Bitmap bitmap);
}
