/*
 * Groups attribute IDs into arrays, one per styleable, and provides for each attribute an index
 * into its array. A TypedArray obtained with one of these arrays is read at the matching index
 * field: for VideoView, index 1 (VideoView_looping) holds the value of looping, whose ID is
 * 2130969371. The arrays list their IDs in ascending order, and each index field equals the
 * position of its attribute in that order.
 */
package com.talreto.movie_sdk;

public final class R$styleable {
    public static int CardViewShadow_endColor = 0;
    public static int CardViewShadow_startColor = 1;
    public static int CardViewShadow_topDelta = 2;
    /**
     * The CardViewShadow array is {endColor, startColor, topDelta} in ID order, 2130968975 <
     * 2130969751 < 2130970059, which gives the indices 0, 1 and 2 above.
     */
    public static int[] CardViewShadow = {2130968975, 2130969751, 2130970059};
    public static int RecyclerViewTV_horizontalSpacingWithMarginsTV = 0;
    public static int RecyclerViewTV_isMemoryFocusTV = 1;
    public static int RecyclerViewTV_isMenuTV = 2;
    public static int RecyclerViewTV_optimizeLayoutTV = 3;
    public static int RecyclerViewTV_selectedItemIsCenteredTV = 4;
    public static int RecyclerViewTV_selectedItemOffsetEndTV = 5;
    public static int RecyclerViewTV_selectedItemOffsetStartTV = 6;
    public static int RecyclerViewTV_verticalSpacingWithMarginsTV = 7;
    /**
     * The eight RecyclerViewTV IDs match R$attr from horizontalSpacingWithMarginsTV at 0 to
     * verticalSpacingWithMarginsTV at 7. If entries are reordered, the index fields must be
     * changed to match.
     */
    public static int[] RecyclerViewTV = {2130969182, 2130969208, 2130969209, 2130969526, 2130969638, 2130969639, 2130969640, 2130970111};
    public static int VideoView_enableAudioFocus = 0;
    public static int VideoView_looping = 1;
    public static int VideoView_playerBackgroundColor = 2;
    public static int VideoView_screenScaleType = 3;
    /**
     * The VideoView array holds enableAudioFocus, looping, playerBackgroundColor and
     * screenScaleType, in that order, matching indices 0 to 3.
     */
    public static int[] VideoView = {2130968973, 2130969371, 2130969559, 2130969624};
    public static int lbBaseGridView_android_gravity = 0;
    public static int lbBaseGridView_android_horizontalSpacing = 1;
    public static int lbBaseGridView_android_verticalSpacing = 2;
    public static int lbBaseGridView_focusOutEnd = 3;
    public static int lbBaseGridView_focusOutFront = 4;
    public static int lbBaseGridView_focusOutSideEnd = 5;
    public static int lbBaseGridView_focusOutSideStart = 6;
    public static int lbBaseGridView_horizontalMargin = 7;
    public static int lbBaseGridView_verticalMargin = 8;
    /**
     * The first three elements are platform attributes, which have lower IDs (16842927, 16843028
     * and 16843029), so they sort ahead of the package's own attributes at indices 0 to 2.
     */
    public static int[] lbBaseGridView = {16842927, 16843028, 16843029, 2130969103, 2130969104, 2130969105, 2130969106, 2130969179, 2130970108};
    public static int lbHorizontalGridView_numberOfRows = 0;
    public static int lbHorizontalGridView_rowHeight = 1;
    /**
     * The lbHorizontalGridView and lbVerticalGridView arrays each hold two IDs, so valid indices
     * are only 0 and 1.
     */
    public static int[] lbHorizontalGridView = {2130969517, 2130969617};
    public static int lbVerticalGridView_columnWidth = 0;
    public static int lbVerticalGridView_numberOfColumns = 1;
    public static int[] lbVerticalGridView = {2130968861, 2130969516};

    /**
     * The private constructor stops instantiation; the class exists only for its static arrays and
     * indices.
     */
    private R$styleable() {
    }
}
