/*
 * A shared Glide Key that feeds no bytes to the disk cache digest. It defines no equals of its
 * own, so it compares by identity.
 */
package key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public final String toString() {
        return "EmptySignature";
    }
}
