/*
 * Holds the resource IDs of three array resources that code resolves through Resources.
 */
package com.talreto.movie_sdk;

public final class R$array {
    public static int api = 2130903040;
    public static int doh_name = 2130903041;
    public static int doh_url = 2130903042;

    private R$array() {
    }
}
