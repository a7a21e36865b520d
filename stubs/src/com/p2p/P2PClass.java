// Stand-in for the P2P streaming engine's P2PClass (com.p2p), a native library that serves P2P
// links through a local HTTP port. It is not served by the registry and cannot load on the JVM;
// no engine runs, so no local port is open (port stays 0).
package com.p2p;

public class P2PClass {
    public static int port;
    /** The running engine; null, as none runs. */
    public static P2PClass server;

    public void startTask(byte[] url) {
    }

    public void addTask(byte[] url) {
    }

    public void pauseTask(byte[] url) {
    }

    public void removeTask(byte[] url) {
    }
}
