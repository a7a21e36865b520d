/*
 * Holds the resource IDs of string resources. Resources.getString resolves each ID to the text for
 * the current locale, so the integer is a key and not the text itself.
 */
package com.talreto.movie_sdk;

/**
 * The fields are static but not final, so they are read at each use and cannot serve as switch
 * case labels.
 */
public final class R$string {
    public static int about = 2131886107;
    public static int app_name = 2131886138;
    /**
     * The exo_ entries occupy consecutive IDs from 2131886294 to 2131886311, eighteen strings
     * covering track lists, roles, selection titles and channel layouts. Each one should still be
     * referenced by its field.
     */
    public static int exo_item_list = 2131886294;
    public static int exo_track_bitrate = 2131886295;
    public static int exo_track_mono = 2131886296;
    public static int exo_track_resolution = 2131886297;
    public static int exo_track_role_alternate = 2131886298;
    public static int exo_track_role_closed_captions = 2131886299;
    public static int exo_track_role_commentary = 2131886300;
    public static int exo_track_role_supplementary = 2131886301;
    public static int exo_track_selection_auto = 2131886302;
    public static int exo_track_selection_none = 2131886303;
    public static int exo_track_selection_title_audio = 2131886304;
    public static int exo_track_selection_title_text = 2131886305;
    public static int exo_track_selection_title_video = 2131886306;
    public static int exo_track_stereo = 2131886307;
    public static int exo_track_surround = 2131886308;
    public static int exo_track_surround_5_point_1 = 2131886309;
    public static int exo_track_surround_7_point_1 = 2131886310;
    public static int exo_track_unknown = 2131886311;
    /**
     * The subs_ pair sits at 2131886585 and 2131886586, far past the exo_ range, so the IDs in
     * this class are not contiguous.
     */
    public static int subs_tip = 2131886585;
    public static int subs_use_tip = 2131886586;

    private R$string() {
    }
}
