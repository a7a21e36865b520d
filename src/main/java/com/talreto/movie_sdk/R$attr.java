/*
 * Holds the IDs of this package's custom XML attributes. Each value also appears as an element of
 * an R$styleable array, and its position there is what TypedArray lookups use. For example,
 * enableAudioFocus 2130968973 is element 0 of R$styleable.VideoView, and topDelta 2130970059 is
 * element 2 of R$styleable.CardViewShadow.
 */
package com.talreto.movie_sdk;

/**
 * The fields are static but not final, so callers read the current value at runtime instead of
 * having it inlined, and the fields cannot serve as switch case labels.
 */
public final class R$attr {
    public static int columnWidth = 2130968861;
    public static int enableAudioFocus = 2130968973;
    public static int endColor = 2130968975;
    public static int focusOutEnd = 2130969103;
    public static int focusOutFront = 2130969104;
    public static int focusOutSideEnd = 2130969105;
    public static int focusOutSideStart = 2130969106;
    public static int fontPath = 2130969109;
    public static int horizontalMargin = 2130969179;
    public static int horizontalSpacingWithMarginsTV = 2130969182;
    public static int isMemoryFocusTV = 2130969208;
    public static int isMenuTV = 2130969209;
    public static int looping = 2130969371;
    public static int numberOfColumns = 2130969516;
    public static int numberOfRows = 2130969517;
    public static int optimizeLayoutTV = 2130969526;
    public static int playerBackgroundColor = 2130969559;
    public static int rowHeight = 2130969617;
    public static int screenScaleType = 2130969624;
    public static int selectedItemIsCenteredTV = 2130969638;
    public static int selectedItemOffsetEndTV = 2130969639;
    public static int selectedItemOffsetStartTV = 2130969640;
    public static int startColor = 2130969751;
    public static int textFieldStyle = 2130969985;
    public static int topDelta = 2130970059;
    public static int verticalMargin = 2130970108;
    public static int verticalSpacingWithMarginsTV = 2130970111;

    private R$attr() {
    }
}
