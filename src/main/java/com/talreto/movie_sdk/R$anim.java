/*
 * Holds the resource IDs of two slide animations, looked up at runtime.
 */
package com.talreto.movie_sdk;

public final class R$anim {
    public static int slide_in_bottom = 2130772014;
    public static int slide_out_bottom = 2130772015;

    private R$anim() {
    }
}
