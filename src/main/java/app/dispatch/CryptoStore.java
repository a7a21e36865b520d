/*
 * Keeps per-key-type encryption state: a preferences file picked by the key type, a locking random
 * source, and fields for a loaded key.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.crypto.CryptoConfig;

public final class CryptoStore 
{
    public final SharedPreferences prefs;
    public final LockingSecureRandom random;
    public final CryptoConfig keyType;

    public boolean keyLoaded;
    public byte[] keyBytes;

    public CryptoStore(Context ctx, CryptoConfig keyType)
    {
        String name;

        // KEY_128 keeps the plain name "crypto"; every other type appends its string form, so each
        // type gets its own preferences file.
        if (keyType == CryptoConfig.KEY_128)
        {
            name = "crypto";
        }
        else
        {
            name = "crypto." + keyType;
        }

        this.prefs = ctx.getSharedPreferences(name, 0);
        this.random = new LockingSecureRandom();
        this.keyType = keyType;
    }
}
