// Stand-in for camera-scan's AnalyzeResult (com.github.jenly1314:camera-scan, whose CameraX
// dependency the registry does not serve): an analysed picture and what was found in it.
package com.king.camera.scan;

import android.graphics.Bitmap;

public class AnalyzeResult<T> {
    private final Bitmap bitmap;
    private final T result;

    public AnalyzeResult(Bitmap bitmap, T result) {
        this.bitmap = bitmap;
        this.result = result;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public T getResult() {
        return result;
    }
}
