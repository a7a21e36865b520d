/*
 * Holds the resource IDs of the package's color resources. Code turns an ID into an actual color
 * value through Resources or a context, so the integers stored here are identifiers, not colors
 * themselves.
 */
package com.talreto.movie_sdk;

/**
 * The fields are not final, so each use reads the field at runtime and none of them is a
 * compile-time constant usable in a switch case.
 */
public final class R$color {
    public static int bg_gray = 2131099689;
    public static int bg_page = 2131099690;
    public static int bg_popup = 2131099691;
    public static int black = 2131099692;
    public static int colorAccent = 2131099736;
    public static int colorPrimary = 2131099737;
    /**
     * The IDs are not consecutive: colorPrimary is 2131099737 but color_00FF0A is 2131099739.
     * Reference each color by its field instead of adding an offset to a neighbour's ID.
     */
    public static int color_00FF0A = 2131099739;
    public static int color_02F8E1 = 2131099740;
    public static int color_03DAC5 = 2131099741;
    public static int color_0CADE2 = 2131099742;
    public static int color_1890FF = 2131099745;
    public static int color_32364E = 2131099750;
    public static int color_33FFFFFF = 2131099752;
    public static int color_353744 = 2131099753;
    public static int color_3700B3 = 2131099754;
    public static int color_3D3D3D = 2131099756;
    public static int color_59353744 = 2131099759;
    public static int color_6200EE = 2131099760;
    public static int color_66000000 = 2131099761;
    public static int color_6632364E = 2131099762;
    public static int color_6C3D3D3D = 2131099764;
    public static int color_6CFFFFFF = 2131099765;
    public static int color_80FF0057 = 2131099767;
    public static int color_99000000 = 2131099769;
    public static int color_99FFFFFF = 2131099770;
    public static int color_BBFFFFFF = 2131099771;
    public static int color_BD0CADE2 = 2131099772;
    public static int color_CBF46A = 2131099773;
    public static int color_CC353744 = 2131099774;
    public static int color_CCFFFFFF = 2131099775;
    public static int color_FF0057 = 2131099779;
    public static int color_FF5F00 = 2131099780;
    public static int color_FF90CA09 = 2131099781;
    public static int color_FFB6C1 = 2131099782;
    public static int color_FFB800 = 2131099783;
    public static int color_FFFFFF = 2131099784;
    public static int disable_gray = 2131099849;
    public static int disable_text = 2131099850;
    public static int gray_darker = 2131099867;
    public static int gray_darker_press_alpha = 2131099868;
    public static int light_gray_color = 2131099874;
    public static int orange = 2131100502;
    public static int red = 2131100511;
    public static int text_foreground = 2131100524;
    public static int text_sub_foreground = 2131100525;
    public static int title_fouse_n = 2131100526;
    public static int warn = 2131100538;
    public static int white = 2131100539;
    public static int windowBackground = 2131100540;

    /**
     * The private constructor stops instantiation, so the class serves only as a namespace for its
     * static IDs.
     */
    private R$color() {
    }
}
