/*
 * Holds the resource IDs of styles and themes for the app, dialogs, animations, the file chooser
 * and buttons. A style ID is applied by passing it where Android expects a theme or style
 * resource.
 */
package com.talreto.movie_sdk;

public final class R$style {
    public static int AppTheme = 2131951628;
    public static int AppTheme_NoActionBar = 2131951629;
    public static int BottomDialogAnimation = 2131951906;
    public static int CustomDialogStyle = 2131951916;
    public static int CustomDialogStyleDim = 2131951917;
    public static int DialogFadeAnimation = 2131951918;
    /**
     * The FileChooser entries do not sit at neighbouring IDs: FileChooser is 2131951920 but
     * FileChooserButtonStyle1 is 2131951922. Each style must be named by its own field.
     */
    public static int FileChooser = 2131951920;
    public static int FileChooserButtonStyle1 = 2131951922;
    public static int FileChooserDialogStyle1 = 2131951924;
    public static int FileChooserListItemStyle1 = 2131951927;
    public static int FileChooserPathViewStyle1 = 2131951930;
    public static int FileChooserTextDateStyle1 = 2131951933;
    public static int FileChooserTextNameStyle1 = 2131951935;
    public static int FileChooserTextSizeStyle1 = 2131951937;
    public static int SplashTheme = 2131952062;
    public static int TabVerticalItemStyle = 2131952063;
    /**
     * The last three styles jump to 2131952786 after TabVerticalItemStyle at 2131952063.
     */
    public static int epg_window_btn = 2131952786;
    public static int mbOutline = 2131952787;
    public static int mbSolid = 2131952788;

    /**
     * The private constructor stops instantiation, so the class only holds static style IDs.
     */
    private R$style() {
    }
}
