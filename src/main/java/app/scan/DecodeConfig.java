/*
 * Carries barcode decoding settings as three public mutable fields: a hint map, a multi-decode
 * flag and the area ratio. toString prints those three fields among a longer list of option names
 * whose other values are fixed literals (false, null or 0) and are never read from state.
 */
package app.scan;

import java.util.EnumMap;

public final class DecodeConfig {
    public EnumMap hints;
    public boolean multiDecode;
    public float areaRectRatio;

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DecodeConfig{hints=");
        b.append(this.hints);
        b.append(", isMultiDecode=");
        b.append(this.multiDecode);
        b.append(", isSupportLuminanceInvert=");
        b.append(false);
        b.append(", isSupportLuminanceInvertMultiDecode=");
        b.append(false);
        b.append(", isSupportVerticalCode=");
        b.append(false);
        b.append(", isSupportVerticalCodeMultiDecode=");
        b.append(false);
        b.append(", analyzeAreaRect=");
        b.append((Object) null);
        b.append(", isFullAreaScan=");
        b.append(false);
        b.append(", areaRectRatio=");
        b.append(this.areaRectRatio);
        b.append(", areaRectVerticalOffset=");
        b.append(0);
        b.append(", areaRectHorizontalOffset=");
        b.append(0);
        b.append("}");
        return b.toString();
    }
}
