/*
 * Holds the resource IDs of layout resources for activities, dialogs, fragments, list items,
 * loading and empty states, notifications and player controls. Code passes one of these IDs to
 * setContentView or a LayoutInflater to build the view tree described by that layout. Most entries
 * share the movie_ prefix, and their IDs run from 2131493057 to 2131493143. The entries without
 * that prefix sit further on, starting at 2131493181.
 */
package com.talreto.movie_sdk;

/**
 * The fields are static and not final, so each access reads the value at runtime and none of them
 * can be a switch case label.
 */
public final class R$layout {
    /**
     * The movie_activity_ layouts occupy consecutive IDs from 2131493057 to 2131493071, fifteen
     * entries, each naming its own layout.
     */
    public static int movie_activity_collect = 2131493057;
    public static int movie_activity_detail = 2131493058;
    public static int movie_activity_fast_search = 2131493059;
    public static int movie_activity_history = 2131493060;
    public static int movie_activity_live = 2131493061;
    public static int movie_activity_live_play = 2131493062;
    public static int movie_activity_local_play = 2131493063;
    public static int movie_activity_movie_folders = 2131493064;
    public static int movie_activity_movie_main = 2131493065;
    public static int movie_activity_play = 2131493066;
    public static int movie_activity_push = 2131493067;
    public static int movie_activity_search = 2131493068;
    public static int movie_activity_setting = 2131493069;
    public static int movie_activity_splash = 2131493070;
    public static int movie_activity_subscription = 2131493071;
    /**
     * The player control layout at 2131493072 sits among the movie_ entries, whereas
     * player_live_control_view and player_vod_control_view come later at 2131493194 and
     * 2131493195.
     */
    public static int movie_box_vod_control_view = 2131493072;
    /**
     * The movie_dialog_ layouts run consecutively from 2131493073 to 2131493100. Any one of them
     * is inflated by its own field, and no ID is computed from another.
     */
    public static int movie_dialog_about = 2131493073;
    public static int movie_dialog_all_channel = 2131493074;
    public static int movie_dialog_all_series = 2131493075;
    public static int movie_dialog_all_series_with_group = 2131493076;
    public static int movie_dialog_backup = 2131493077;
    public static int movie_dialog_cast = 2131493078;
    public static int movie_dialog_checkbox_search = 2131493079;
    public static int movie_dialog_grid_filter = 2131493080;
    public static int movie_dialog_input = 2131493081;
    public static int movie_dialog_input_subsription = 2131493082;
    public static int movie_dialog_last_viewed = 2131493083;
    public static int movie_dialog_live_api = 2131493084;
    public static int movie_dialog_live_password = 2131493085;
    public static int movie_dialog_live_setting = 2131493086;
    public static int movie_dialog_playing_control = 2131493087;
    public static int movie_dialog_quick_search = 2131493088;
    public static int movie_dialog_search_remotetv = 2131493089;
    public static int movie_dialog_search_subtitle = 2131493090;
    public static int movie_dialog_search_uggestions = 2131493091;
    public static int movie_dialog_select = 2131493092;
    public static int movie_dialog_sources = 2131493093;
    public static int movie_dialog_subs_tip = 2131493094;
    public static int movie_dialog_subtitle = 2131493095;
    public static int movie_dialog_tip = 2131493096;
    public static int movie_dialog_title_list = 2131493097;
    public static int movie_dialog_tmdb_vod_info = 2131493098;
    public static int movie_dialog_video_detail = 2131493099;
    public static int movie_dialog_xwalk = 2131493100;
    public static int movie_dkplayer_layout_menu_view = 2131493101;
    public static int movie_epglist_item = 2131493102;
    /**
     * The five movie_fragment_ layouts take IDs 2131493103 through 2131493107.
     */
    public static int movie_fragment_grid = 2131493103;
    public static int movie_fragment_home = 2131493104;
    public static int movie_fragment_model = 2131493105;
    public static int movie_fragment_my = 2131493106;
    public static int movie_fragment_user = 2131493107;
    public static int movie_ijk_demo_activity = 2131493108;
    /**
     * The movie_item_ layouts describe single list or grid cells, and their IDs run from
     * 2131493109 to 2131493141.
     */
    public static int movie_item_dialog_checkbox_search = 2131493109;
    public static int movie_item_dialog_select = 2131493110;
    public static int movie_item_folder = 2131493111;
    public static int movie_item_grid = 2131493112;
    public static int movie_item_grid_filter = 2131493113;
    public static int movie_item_grid_filter_value = 2131493114;
    public static int movie_item_home_sort = 2131493115;
    public static int movie_item_keyboard = 2131493116;
    public static int movie_item_list = 2131493117;
    public static int movie_item_live = 2131493118;
    public static int movie_item_live_channel = 2131493119;
    public static int movie_item_live_channel_group = 2131493120;
    public static int movie_item_live_channel_group_new = 2131493121;
    public static int movie_item_live_channel_new = 2131493122;
    public static int movie_item_live_setting = 2131493123;
    public static int movie_item_live_setting_group = 2131493124;
    public static int movie_item_local_video = 2131493125;
    public static int movie_item_play_parse = 2131493126;
    public static int movie_item_quick_search_lite = 2131493127;
    public static int movie_item_search = 2131493128;
    public static int movie_item_search_site = 2131493129;
    public static int movie_item_search_subtitle_result = 2131493130;
    public static int movie_item_search_word_hot = 2131493131;
    public static int movie_item_search_word_split = 2131493132;
    public static int movie_item_select_flag = 2131493133;
    public static int movie_item_series = 2131493134;
    public static int movie_item_series_group = 2131493135;
    public static int movie_item_setting_menu = 2131493136;
    public static int movie_item_source = 2131493137;
    public static int movie_item_stroke_button = 2131493138;
    public static int movie_item_subscription = 2131493139;
    public static int movie_item_title = 2131493140;
    public static int movie_item_view_load_more = 2131493141;
    /**
     * The two movie_loadsir_ layouts, 2131493142 and 2131493143, are the last of the consecutive
     * movie_ range.
     */
    public static int movie_loadsir_empty_layout = 2131493142;
    public static int movie_loadsir_loading_layout = 2131493143;
    /**
     * The notification layouts jump to 2131493181, 38 past the previous entry, so no range
     * arithmetic may cross from the movie_ IDs to these.
     */
    public static int notification_player = 2131493181;
    public static int notification_player_small = 2131493182;
    public static int player_live_control_view = 2131493194;
    public static int player_vod_control_view = 2131493195;

    /**
     * The private constructor stops instantiation; the class only groups the static layout IDs.
     */
    private R$layout() {
    }
}
