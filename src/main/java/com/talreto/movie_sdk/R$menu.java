/*
 * Holds the resource ID of the single menu resource, main_bottom_navigation.
 */
package com.talreto.movie_sdk;

public final class R$menu {
    public static int main_bottom_navigation = 2131623936;

    private R$menu() {
    }
}
