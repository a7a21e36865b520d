// Stand-in for camera-scan's CameraScan (com.github.jenly1314:camera-scan): the real one drives
// the device camera through CameraX, which the registry does not serve and the JVM has no device
// for. This plain stand-in holds the analyzer, the result callback and the torch state; no camera
// opens, so no frames arrive and the torch stays off.
package com.king.camera.scan;

import com.king.camera.scan.analyze.Analyzer;

public class CameraScan<T> {
    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);
    }

    private Analyzer<T> analyzer;
    private OnScanResultCallback<T> callback;
    private boolean torchEnabled;

    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public void startCamera() {
    }

    public boolean hasFlashUnit() {
        return false;
    }

    public boolean isTorchEnabled() {
        return torchEnabled;
    }

    public void enableTorch(boolean torch) {
        torchEnabled = torch && hasFlashUnit();
    }

    public void release() {
        analyzer = null;
        callback = null;
    }
}
