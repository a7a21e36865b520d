/*
 * Wraps any non-null object as a Glide cache key. Equality and hash follow the wrapped object,
 * while the disk digest is the object's toString text encoded with Key's CHARSET.
 */
package key;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(Object obj) {
        // Rejecting null here lets equals, hashCode and the digest call methods on value without a
        // check.
        Preconditions.checkNotNull(obj, "Argument must not be null");
        value = obj;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(value.toString().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return value.equals(((ObjectKey) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    public final String toString() {
        return "ObjectKey{object=" + value + "}";
    }
}
