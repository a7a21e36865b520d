// Stand-in for ZXing Lite's DecodeConfig (com.github.jenly1314:zxing-lite, whose camera
// dependencies the registry does not serve): the ZXing hints and scan area a scan decodes with,
// and whether a failed decode is retried on the inverted picture.
package com.king.zxing;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public class DecodeConfig {
    private Map<DecodeHintType, Object> hints = DecodeFormatManager.DEFAULT_HINTS;
    private boolean fullAreaScan;
    private float areaRectRatio = 0.8f;
    private boolean multiDecode = true;

    public DecodeConfig setHints(Map<DecodeHintType, Object> hints) {
        this.hints = hints;
        return this;
    }

    public Map<DecodeHintType, Object> getHints() {
        return hints;
    }

    public DecodeConfig setFullAreaScan(boolean fullAreaScan) {
        this.fullAreaScan = fullAreaScan;
        return this;
    }

    public boolean isFullAreaScan() {
        return fullAreaScan;
    }

    public DecodeConfig setAreaRectRatio(float areaRectRatio) {
        this.areaRectRatio = areaRectRatio;
        return this;
    }

    public float getAreaRectRatio() {
        return areaRectRatio;
    }

    /** When a decode fails, also try the picture with its light and dark inverted. */
    public DecodeConfig setMultiDecode(boolean multiDecode) {
        this.multiDecode = multiDecode;
        return this;
    }

    public boolean isMultiDecode() {
        return multiDecode;
    }
}
