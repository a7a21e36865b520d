package app.codec;

import qr.QrMode;

public abstract class QrModeOrdinals
{
    // Switch table over QrMode ordinals.
    public static final int[] SWITCH_MAP = new int[QrMode.values().length];
    
    static {
        // Each entry is guarded alone so a mode missing from QrMode skips only its own slot.
        try {
            SWITCH_MAP[QrMode.NUMERIC.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[QrMode.ALPHANUMERIC.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[QrMode.BYTE.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[QrMode.KANJI.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {}
    }
}
