/*
 * Holds the resource IDs of two XML resources, file_paths and network_security_config.
 */
package com.talreto.movie_sdk;

public final class R$xml {
    public static int file_paths = 2132082690;
    public static int network_security_config = 2132082691;

    private R$xml() {
    }
}
