/*
 * Maps zxing Mode ordinals to case numbers 1 to 4 so a switch can branch on
 * SWITCH_MAP[mode.ordinal()], with other modes left at 0. Each store catches NoSuchFieldError, so
 * a constant missing at runtime only leaves its slot 0.
 */
package app.codec;

import com.google.zxing.qrcode.decoder.Mode;

public abstract class QrModeOrdinals
{
    // Switch table over QrMode ordinals.
    public static final int[] SWITCH_MAP = new int[Mode.values().length];
    
    static {
        try {
            SWITCH_MAP[Mode.NUMERIC.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Mode.ALPHANUMERIC.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Mode.BYTE.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[Mode.KANJI.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {}
    }
}
