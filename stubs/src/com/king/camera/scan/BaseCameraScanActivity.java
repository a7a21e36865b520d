// Stand-in for camera-scan's BaseCameraScanActivity (com.github.jenly1314:camera-scan): the real
// one shows the CameraX preview, which the registry does not serve and the JVM has no camera for.
// This plain stand-in sets the layout (getLayoutId), builds the CameraScan with the subclass's
// analyzer (initUI, initCameraScan) and toggles the torch; no preview or frames come.
package com.king.camera.scan;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.king.camera.scan.analyze.Analyzer;

public abstract class BaseCameraScanActivity<T> extends AppCompatActivity implements CameraScan.OnScanResultCallback<T> {
    protected View ivFlashlight;
    private CameraScan<T> cameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) setContentView(layoutId);
        initUI();
    }

    public int getLayoutId() {
        return 0;
    }

    public void initUI() {
        cameraScan = new CameraScan<>();
        initCameraScan(cameraScan);
        cameraScan.startCamera();
    }

    public void initCameraScan(CameraScan<T> cameraScan) {
        cameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this);
    }

    public abstract Analyzer<T> createAnalyzer();

    public CameraScan<T> getCameraScan() {
        return cameraScan;
    }

    protected void toggleTorchState() {
        if (cameraScan == null) return;
        boolean torch = !cameraScan.isTorchEnabled();
        cameraScan.enableTorch(torch);
        if (ivFlashlight != null) ivFlashlight.setSelected(torch);
    }

    @Override
    public void onScanResultCallback(AnalyzeResult<T> result) {
    }

    @Override
    protected void onDestroy() {
        if (cameraScan != null) cameraScan.release();
        super.onDestroy();
    }
}
