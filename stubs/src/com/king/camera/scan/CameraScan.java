// Stand-in for camera-scan's CameraScan (com.github.jenly1314:camera-scan): the real one drives
// the device camera through CameraX, which the registry does not serve and the JVM has no device
// for. This plain stand-in holds the analyzer, the result callback, the torch state and the
// beep/vibrate/touch-zoom settings; no camera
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
    private boolean playBeep;
    private boolean vibrate;
    private boolean needTouchZoom = true;

    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    /** Beep on a result; kept for the camera, which never delivers one here. */
    public CameraScan<T> setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    /** Vibrate on a result; kept for the camera, which never delivers one here. */
    public CameraScan<T> setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /** Pinch to zoom the preview; kept for the camera, which shows none here. */
    public CameraScan<T> setNeedTouchZoom(boolean needTouchZoom) {
        this.needTouchZoom = needTouchZoom;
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
