package network;

import java.net.InetAddress;

/**
 * Address helpers of the P2P proxy.
 */
public final class ByteSource {
    /** The address of host, or host itself when it cannot be resolved. */
    public static String resolveHost(String host) {
        try {
            // The name lookup blocks on DNS.
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            // Any failure, including an unknown host, returns the name unchanged, so callers
            // always get a string.
            return host;
        }
    }
}
