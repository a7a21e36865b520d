/*
 * Pairs a Glide Key with an int so that keys differing only in the int get separate cache entries.
 * The pairing applies in memory through equals and hashCode, and on disk through the digest.
 */
package key;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class CompositeKey implements Key {
    public final int size;
    public final Key key;

    public CompositeKey(int size, Key key) {
        this.size = size;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // The inner key's bytes go first, then the int as four big-endian bytes (ByteBuffer's
        // default order); for example, 256 adds 00 00 01 00.
        messageDigest.update(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(size).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey compositeKey = (CompositeKey) obj;
        return size == compositeKey.size && key.equals(compositeKey.key);
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(key, size);
    }
}
