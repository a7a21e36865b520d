// Stand-in for the Kiwi SDK (com.kiwi.sdk), a native network-protection SDK that maps a protected
// server, named by an encrypted key, to a local forwarding address. It is not served by the
// registry and its native code cannot load on the JVM, so this plain stand-in lets the code run:
// Init keeps the key, and ServerToLocal reports that no local forwarding is available, leaving the
// ip and port buffers empty.
package com.kiwi.sdk;

public final class Kiwi {
    /** ServerToLocal's answer when no forwarding address could be set up. */
    public static final int NOT_AVAILABLE = -1;
    private static String appKey;

    private Kiwi() {
    }

    public static int Init(String key) {
        appKey = key;
        return 0;
    }

    public static int ServerToLocal(String key, StringBuffer ip, StringBuffer port) {
        return NOT_AVAILABLE;
    }
}
