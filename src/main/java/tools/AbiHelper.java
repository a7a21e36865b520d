package tools;

import android.os.Build;

/**
 * The device's preferred ABI (the plug-in archives are built per ABI).
 */
public final class AbiHelper {
    public static String getAbi() {
        // The most preferred ABI is listed first.
        return Build.SUPPORTED_ABIS[0];
    }
}
