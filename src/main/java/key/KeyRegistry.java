/*
 * Holds one raw-typed ConcurrentHashMap shared process-wide through a static field.
 */
package key;

import java.util.concurrent.ConcurrentHashMap;

public abstract class KeyRegistry {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
}
