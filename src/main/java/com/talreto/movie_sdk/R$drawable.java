/*
 * Holds the resource IDs of drawables: backgrounds, icons, selectors, shapes and placeholders.
 * Code passes one of these IDs to Resources or a context to get the actual Drawable, and layouts
 * refer to the same resources by name. In this list the IDs grow as the names advance, but with
 * gaps, so an ID must never be derived from another by arithmetic.
 */
package com.talreto.movie_sdk;

/**
 * The fields are static but not final, so they are not compile-time constants and cannot label
 * switch cases.
 */
public final class R$drawable {
    public static int anim_loading = 2131230870;
    public static int app_banner = 2131230871;
    public static int app_icon = 2131230872;
    public static int bg_bottom_dialog = 2131230881;
    public static int bg_channel_list = 2131230882;
    public static int bg_dialog = 2131230883;
    public static int bg_gradient_black_b2t = 2131230884;
    public static int bg_gradient_black_r2l = 2131230885;
    public static int bg_large_round_gray = 2131230886;
    public static int bg_large_round_popup = 2131230887;
    public static int bg_last_viewed_popup = 2131230888;
    public static int bg_progress_bar_out = 2131230889;
    public static int bg_progressbar = 2131230890;
    public static int bg_r_25_stroke_primary = 2131230891;
    public static int bg_r_common_solid_primary = 2131230892;
    public static int bg_r_common_stroke_primary = 2131230893;
    public static int bg_small_round_gray = 2131230894;
    public static int bg_splash = 2131230895;
    public static int bg_transparent = 2131230896;
    public static int bottom_navigation_item_selector = 2131230897;
    public static int box_controller_top_bg = 2131230898;
    public static int button_checkbox = 2131230912;
    public static int button_detail_collect = 2131230915;
    public static int button_detail_play = 2131230916;
    public static int button_detail_quick_search = 2131230917;
    public static int button_detail_sort = 2131230918;
    public static int button_home_sort_focus = 2131230919;
    public static int button_primary_r25 = 2131230920;
    public static int delete = 2131230933;
    /**
     * This entry's ID, 2131230975, follows delete at 2131230933 with a gap of 42. This shows that
     * neighbouring fields need not hold neighbouring IDs.
     */
    public static int dkplayer_shape_standard_controller_right_bg = 2131230975;
    public static int ic_about = 2131230984;
    public static int ic_about_48 = 2131230985;
    public static int ic_add_24 = 2131230988;
    public static int ic_arrow_down = 2131230994;
    public static int ic_cast = 2131231059;
    public static int ic_cast_18 = 2131231060;
    public static int ic_change_20 = 2131231062;
    public static int ic_check_circle = 2131231063;
    public static int ic_clear = 2131231069;
    public static int ic_close_24 = 2131231073;
    public static int ic_collect_48 = 2131231076;
    public static int ic_colloct_18 = 2131231078;
    public static int ic_copyright_48 = 2131231081;
    public static int ic_database_48 = 2131231083;
    public static int ic_download_18 = 2131231091;
    public static int ic_expand = 2131231096;
    public static int ic_expand_all_18 = 2131231097;
    public static int ic_file_24 = 2131231099;
    public static int ic_filter_list = 2131231100;
    public static int ic_fullscreen = 2131231103;
    public static int ic_history_18 = 2131231106;
    public static int ic_history_48 = 2131231107;
    public static int ic_home = 2131231109;
    public static int ic_live = 2131231120;
    public static int ic_live_tv_48 = 2131231121;
    public static int ic_local_video_48 = 2131231122;
    public static int ic_lock = 2131231123;
    public static int ic_menu = 2131231129;
    public static int ic_my = 2131231139;
    /**
     * The five ic_notify_ icons sit at consecutive IDs, from 2131231145 to 2131231149, while the
     * entries that follow skip ahead to ic_pause at 2131231153. Name each icon by its own field.
     */
    public static int ic_notify_close = 2131231145;
    public static int ic_notify_next = 2131231146;
    public static int ic_notify_pause = 2131231147;
    public static int ic_notify_play = 2131231148;
    public static int ic_notify_pre = 2131231149;
    public static int ic_pause = 2131231153;
    public static int ic_pip = 2131231154;
    public static int ic_play = 2131231155;
    /**
     * The play next and previous icons are separate resources, 2131231156 and 2131231157. Swapping
     * the fields swaps which icon a caller resolves.
     */
    public static int ic_play_next = 2131231156;
    public static int ic_play_pre = 2131231157;
    public static int ic_player_setting = 2131231158;
    public static int ic_private_browsing = 2131231162;
    public static int ic_push = 2131231164;
    public static int ic_pushpin = 2131231165;
    public static int ic_quit = 2131231166;
    public static int ic_search_18 = 2131231178;
    public static int ic_search_48 = 2131231179;
    public static int ic_settings = 2131231186;
    public static int ic_sort_18 = 2131231188;
    public static int ic_unchecked_circle = 2131231196;
    public static int ic_unlock = 2131231197;
    public static int ic_use_description_24 = 2131231198;
    public static int icon_back = 2131231206;
    public static int icon_delete = 2131231207;
    public static int icon_empty = 2131231208;
    public static int icon_error = 2131231209;
    public static int icon_filter_color = 2131231210;
    /**
     * The placeholder entries, icon_img_placeholder, img_loading_placeholder and
     * iv_movie_placeholder, are distinct resources with distinct IDs. Picking one affects only the
     * drawable resolved, not the type of the returned value.
     */
    public static int icon_img_placeholder = 2131231211;
    public static int icon_loading = 2131231212;
    public static int icon_play = 2131231213;
    public static int icon_pre = 2131231214;
    public static int icon_video = 2131231216;
    public static int img_loading_placeholder = 2131231217;
    public static int indicator_flash = 2131231218;
    public static int input_dialog_api_input = 2131231219;
    public static int input_search = 2131231220;
    public static int item_bg_selector_left = 2131231221;
    public static int item_bg_selector_right = 2131231222;
    public static int item_right_bg = 2131231223;
    public static int iv_movie_placeholder = 2131231224;
    public static int iv_splash = 2131231225;
    public static int iv_video = 2131231226;
    /**
     * After indicator_flash at 2131231218 the IDs jump to 2131231302, so the ranges in this class
     * are not contiguous.
     */
    public static int preview_player_block = 2131231302;
    public static int scrollview = 2131231306;
    public static int scrollviewleft = 2131231307;
    public static int seekbar_style = 2131231308;
    public static int seekbar_thumb_normal = 2131231309;
    public static int seekbar_thumb_pressed = 2131231310;
    /**
     * The shape_ entries each hold their own ID, and the numbers skip between groups:
     * shape_dialog_pg_search_checkbox is 2131231328, but shape_live_channel_num is 2131231335.
     */
    public static int shape_dialog_filter_bg = 2131231327;
    public static int shape_dialog_pg_search_checkbox = 2131231328;
    public static int shape_live_channel_num = 2131231335;
    public static int shape_live_focus = 2131231336;
    public static int shape_live_select = 2131231337;
    public static int shape_play_bottom = 2131231338;
    public static int shape_play_mobile_center = 2131231339;
    public static int shape_player_control_vod_seek = 2131231340;
    public static int shape_player_control_vod_seek_thumb = 2131231341;
    public static int shape_player_control_vod_seek_thumb_normal = 2131231342;
    public static int shape_player_control_vod_seek_thumb_press = 2131231343;
    public static int shape_setting_model_focus = 2131231356;
    public static int shape_setting_sort_focus = 2131231357;
    public static int shape_source_flag_focus = 2131231358;
    public static int shape_source_flag_line = 2131231359;
    public static int shape_source_focus = 2131231360;
    public static int shape_source_series_focus = 2131231361;
    public static int shape_thumb_bottom_name = 2131231367;
    public static int shape_thumb_lang = 2131231368;
    public static int shape_thumb_note = 2131231369;
    public static int shape_thumb_year = 2131231370;
    public static int shape_user_focus = 2131231373;
    public static int shape_user_search = 2131231374;
    public static int transparent = 2131231386;
    public static int vod_pause = 2131231390;
    public static int vod_play = 2131231391;

    /**
     * The private constructor stops instantiation; the class is only a holder for static IDs.
     */
    private R$drawable() {
    }
}
