/*
 * Holds the resource IDs of five raw files; Resources.openRawResource can open each of them as a
 * byte stream. The IDs are not consecutive: jquery is 2131820547 and script is 2131820549.
 */
package com.talreto.movie_sdk;

public final class R$raw {
    public static int index = 2131820546;
    public static int jquery = 2131820547;
    public static int script = 2131820549;
    public static int style = 2131820550;
    public static int ui = 2131820551;

    private R$raw() {
    }
}
