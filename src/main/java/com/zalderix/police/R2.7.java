package com.zalderix.police;

/**
 * Generated resource-identifier holder.
 * Holds the nested constant classes for string, plurals, menu and layout resource IDs.
 */
public final class R2 {

    /**
     * Layout IDs run from 6207 to 6582, one apart, for 376 constants. Names are in ascending
     * character order and each value is one more than the line above. Keeping that pattern means
     * inserting a name at its sorted place moves every later layout value up by one, and with them
     * the menu and plurals values that start at 6583.
     */
    public static final class layout {
        /**
         * Every field here is a static final int set from a literal, so it is a compile-time
         * constant and the compiler copies the number into each class that reads it. A changed
         * value reaches those callers only after they are compiled again. The same property lets
         * these fields be used as annotation arguments and as switch case labels.
         */
        public static final int abc_action_bar_title_item = 6207;
        public static final int abc_action_bar_up_container = 6208;
        public static final int abc_action_menu_item_layout = 6209;
        public static final int abc_action_menu_layout = 6210;
        public static final int abc_action_mode_bar = 6211;
        public static final int abc_action_mode_close_item_material = 6212;
        public static final int abc_activity_chooser_view = 6213;
        public static final int abc_activity_chooser_view_list_item = 6214;
        public static final int abc_alert_dialog_button_bar_material = 6215;
        public static final int abc_alert_dialog_material = 6216;
        public static final int abc_alert_dialog_title_material = 6217;
        public static final int abc_cascading_menu_item_layout = 6218;
        public static final int abc_dialog_title_material = 6219;
        public static final int abc_expanded_menu_layout = 6220;
        public static final int abc_list_menu_item_checkbox = 6221;
        public static final int abc_list_menu_item_icon = 6222;
        public static final int abc_list_menu_item_layout = 6223;
        public static final int abc_list_menu_item_radio = 6224;
        public static final int abc_popup_menu_header_item_layout = 6225;
        public static final int abc_popup_menu_item_layout = 6226;
        public static final int abc_screen_content_include = 6227;
        public static final int abc_screen_simple = 6228;
        public static final int abc_screen_simple_overlay_action_mode = 6229;
        public static final int abc_screen_toolbar = 6230;
        public static final int abc_search_dropdown_item_icons_2line = 6231;
        public static final int abc_search_view = 6232;
        public static final int abc_select_dialog_material = 6233;
        public static final int abc_tooltip = 6234;
        public static final int actionbarex_action_bar = 6235;
        public static final int actionbarex_common_action_bar_title_bar_common = 6236;
        public static final int actionbarex_common_action_bar_title_bar_search = 6237;
        public static final int actionbarex_common_action_bar_title_bar_super = 6238;
        public static final int activity_about_last = 6239;
        public static final int activity_addressmng = 6240;
        public static final int activity_contact_us = 6241;
        public static final int activity_create_room = 6242;
        public static final int activity_endisable_service = 6243;
        public static final int activity_guide = 6244;
        public static final int activity_help = 6245;
        public static final int activity_hxg_user_register = 6246;
        public static final int activity_imagepicker = 6247;
        public static final int activity_login3 = 6248;
        public static final int activity_logout = 6249;
        public static final int activity_logoutstate = 6250;
        public static final int activity_main = 6251;
        public static final int activity_main2 = 6252;
        public static final int activity_matisse = 6253;
        public static final int activity_media_preview = 6254;
        public static final int activity_pre_image = 6255;
        public static final int activity_pushonly = 6256;
        public static final int activity_pushroom = 6257;
        public static final int activity_pushrootencodeonly = 6258;
        public static final int activity_pushtalkroom = 6259;
        public static final int activity_pushtalkroomb = 6260;
        public static final int activity_questioncommonitem = 6261;
        public static final int activity_room = 6262;
        public static final int activity_room_details = 6263;
        public static final int activity_select_file = 6264;
        public static final int activity_setting = 6265;
        public static final int activity_splash = 6266;
        public static final int activity_tbsweb = 6267;
        public static final int activity_web = 6268;
        public static final int activity_welcome = 6269;
        public static final int adapter_expandable_list_item = 6270;
        public static final int advertisement = 6271;
        public static final int album_list_item = 6272;
        public static final int bottom_nav_bar_room = 6273;
        public static final int bottom_nav_bar_roomb = 6274;
        public static final int bread_item = 6275;
        public static final int brvah_quick_view_load_more = 6276;
        public static final int crop_image_activity = 6277;
        public static final int crop_image_view = 6278;
        public static final int custom_dialog = 6279;
        public static final int custom_hxg_list_popup = 6280;
        public static final int design_bottom_navigation_item = 6281;
        public static final int design_bottom_sheet_dialog = 6282;
        public static final int design_layout_snackbar = 6283;
        public static final int design_layout_snackbar_include = 6284;
        public static final int design_layout_tab_icon = 6285;
        public static final int design_layout_tab_text = 6286;
        public static final int design_menu_item_action_area = 6287;
        public static final int design_navigation_item = 6288;
        public static final int design_navigation_item_header = 6289;
        public static final int design_navigation_item_separator = 6290;
        public static final int design_navigation_item_subheader = 6291;
        public static final int design_navigation_menu = 6292;
        public static final int design_navigation_menu_item = 6293;
        public static final int design_text_input_end_icon = 6294;
        public static final int design_text_input_start_icon = 6295;
        public static final int dialog_common_layout = 6296;
        public static final int dialog_edit_item = 6297;
        public static final int dialog_full_screen_image = 6298;
        public static final int dialog_room_share = 6299;
        public static final int dialog_update = 6300;
        /**
         * The name is used exactly as spelled. It sorts after dialog_update because "dil" follows
         * "dia", which is why it takes 6301.
         */
        public static final int dilaog_logout = 6301;
        public static final int empty_file_list = 6302;
        public static final int empty_webview = 6303;
        public static final int fragment_call_police_dj = 6304;
        public static final int fragment_chat_list = 6305;
        public static final int fragment_chat_list_big = 6306;
        public static final int fragment_dw = 6307;
        public static final int fragment_dw_mark = 6308;
        public static final int fragment_dw_mark_big = 6309;
        public static final int fragment_fab = 6310;
        public static final int fragment_join_room = 6311;
        public static final int fragment_join_room2 = 6312;
        public static final int fragment_layout_code = 6313;
        public static final int fragment_layout_phone = 6314;
        public static final int fragment_media_selection = 6315;
        public static final int fragment_p_list = 6316;
        public static final int fragment_p_list_big = 6317;
        public static final int fragment_preview_item = 6318;
        public static final int fragment_room_item = 6319;
        public static final int fragment_room_plist_item = 6320;
        public static final int fragment_search_item = 6321;
        public static final int fragment_voice_help = 6322;
        public static final int gcv_layout_image = 6323;
        public static final int gcv_layout_title = 6324;
        public static final int hwpush_trans_activity = 6325;
        public static final int include_layout_actionbar = 6326;
        public static final int item_chat_msg = 6327;
        public static final int item_chat_msg2 = 6328;
        public static final int item_chat_receive = 6329;
        public static final int item_chat_receiveb = 6330;
        public static final int item_chat_sent = 6331;
        public static final int item_chat_sentb = 6332;
        public static final int item_file_list = 6333;
        public static final int item_recyclerview_camera = 6334;
        public static final int item_recyclerview_folder = 6335;
        public static final int item_recyclerview_image = 6336;
        public static final int item_recyclerview_video = 6337;
        public static final int item_select_sdcard = 6338;
        /**
         * layout001 (6339) and layout01 (6342) are different names with different values.
         * layout001, layout002 and layout003 sort ahead of layout01 because their third character
         * '0' is lower than '1'.
         */
        public static final int layout001 = 6339;
        public static final int layout002 = 6340;
        public static final int layout003 = 6341;
        public static final int layout01 = 6342;
        public static final int layout02 = 6343;
        public static final int layout03 = 6344;
        public static final int layout_area_sentivity = 6345;
        public static final int layout_cer_dialog = 6346;
        public static final int layout_change_dialog = 6347;
        public static final int layout_city_item = 6348;
        public static final int layout_city_picker_popwin2 = 6349;
        public static final int layout_dialog_boxcode = 6350;
        public static final int layout_dialog_checkper_notice = 6351;
        public static final int layout_dialog_default = 6352;
        public static final int layout_dialog_exit = 6353;
        public static final int layout_dialog_exit_app = 6354;
        public static final int layout_dialog_hxgsign = 6355;
        public static final int layout_dialog_show_add = 6356;
        public static final int layout_dialog_show_add1 = 6357;
        public static final int layout_dialog_show_add2 = 6358;
        public static final int layout_dialog_webvideo = 6359;
        public static final int layout_dialog_webvideonew = 6360;
        public static final int layout_fairy_search_view = 6361;
        public static final int layout_invite_lingqu = 6362;
        public static final int layout_invite_tixing = 6363;
        public static final int layout_new_year = 6364;
        public static final int layout_new_year_cer = 6365;
        public static final int layout_police_file = 6366;
        public static final int layout_pop_inter = 6367;
        public static final int layout_rule = 6368;
        public static final int layout_sensitive_dialog = 6369;
        public static final int layout_show = 6370;
        public static final int layout_sign = 6371;
        public static final int layout_sms_dialog1 = 6372;
        public static final int layout_tab = 6373;
        public static final int layout_tab_bottom = 6374;
        public static final int layout_tab_left = 6375;
        public static final int layout_tab_right = 6376;
        public static final int layout_tab_segment = 6377;
        public static final int layout_tab_top = 6378;
        public static final int loading_view = 6379;
        public static final int lockpage = 6380;
        public static final int marqueen_layout_complex_view = 6381;
        public static final int marqueen_layout_notice_item = 6382;
        public static final int material_chip_input_combo = 6383;
        public static final int material_clock_display = 6384;
        public static final int material_clock_display_divider = 6385;
        public static final int material_clock_period_toggle = 6386;
        public static final int material_clock_period_toggle_land = 6387;
        public static final int material_clockface_textview = 6388;
        public static final int material_clockface_view = 6389;
        public static final int material_radial_view_group = 6390;
        public static final int material_textinput_timepicker = 6391;
        public static final int material_time_chip = 6392;
        public static final int material_time_input = 6393;
        public static final int material_timepicker = 6394;
        public static final int material_timepicker_dialog = 6395;
        public static final int material_timepicker_textinput_display = 6396;
        public static final int media_grid_content = 6397;
        public static final int media_grid_item = 6398;
        public static final int ms_layout_list_item = 6399;
        public static final int msv_layout_empty_view = 6400;
        public static final int msv_layout_error_view = 6401;
        public static final int msv_layout_loading_view = 6402;
        public static final int msv_layout_no_network_view = 6403;
        public static final int mtrl_alert_dialog = 6404;
        public static final int mtrl_alert_dialog_actions = 6405;
        public static final int mtrl_alert_dialog_title = 6406;
        public static final int mtrl_alert_select_dialog_item = 6407;
        public static final int mtrl_alert_select_dialog_multichoice = 6408;
        public static final int mtrl_alert_select_dialog_singlechoice = 6409;
        public static final int mtrl_calendar_day = 6410;
        public static final int mtrl_calendar_day_of_week = 6411;
        public static final int mtrl_calendar_days_of_week = 6412;
        public static final int mtrl_calendar_horizontal = 6413;
        public static final int mtrl_calendar_month = 6414;
        public static final int mtrl_calendar_month_labeled = 6415;
        public static final int mtrl_calendar_month_navigation = 6416;
        public static final int mtrl_calendar_months = 6417;
        public static final int mtrl_calendar_vertical = 6418;
        public static final int mtrl_calendar_year = 6419;
        public static final int mtrl_layout_snackbar = 6420;
        public static final int mtrl_layout_snackbar_include = 6421;
        public static final int mtrl_navigation_rail_item = 6422;
        public static final int mtrl_picker_actions = 6423;
        public static final int mtrl_picker_dialog = 6424;
        public static final int mtrl_picker_fullscreen = 6425;
        public static final int mtrl_picker_header_dialog = 6426;
        public static final int mtrl_picker_header_fullscreen = 6427;
        public static final int mtrl_picker_header_selection_text = 6428;
        public static final int mtrl_picker_header_title_text = 6429;
        public static final int mtrl_picker_header_toggle = 6430;
        public static final int mtrl_picker_text_input_date = 6431;
        public static final int mtrl_picker_text_input_date_range = 6432;
        public static final int notification_action = 6433;
        public static final int notification_action_tombstone = 6434;
        public static final int notification_media_action = 6435;
        public static final int notification_media_cancel_action = 6436;
        public static final int notification_template_big_media = 6437;
        public static final int notification_template_big_media_custom = 6438;
        public static final int notification_template_big_media_narrow = 6439;
        public static final int notification_template_big_media_narrow_custom = 6440;
        public static final int notification_template_custom_big = 6441;
        public static final int notification_template_icon_group = 6442;
        public static final int notification_template_lines_media = 6443;
        public static final int notification_template_media = 6444;
        public static final int notification_template_media_custom = 6445;
        public static final int notification_template_part_chronometer = 6446;
        public static final int notification_template_part_time = 6447;
        public static final int page1search = 6448;
        public static final int pagemine = 6449;
        public static final int permissionx_default_dialog_layout = 6450;
        public static final int permissionx_permission_item = 6451;
        public static final int photo_capture_item = 6452;
        public static final int pointsmall_empty2 = 6453;
        public static final int pop_description = 6454;
        public static final int pop_description2 = 6455;
        public static final int pop_dw = 6456;
        public static final int pop_msg = 6457;
        public static final int pop_select_sdcard = 6458;
        public static final int preview_activity_image_photo = 6459;
        public static final int preview_activity_video_player = 6460;
        public static final int preview_fragment_image_photo = 6461;
        public static final int progress_dialog = 6462;
        public static final int push_expandable_big_image_notification = 6463;
        public static final int push_expandable_big_text_notification = 6464;
        public static final int push_pure_pic_notification_f6 = 6465;
        public static final int push_pure_pic_notification_f7 = 6466;
        public static final int push_pure_pic_notification_f8 = 6467;
        public static final int push_pure_pic_notification_f9_275 = 6468;
        public static final int push_pure_pic_notification_f9_300 = 6469;
        public static final int rotatedialog_my = 6470;
        public static final int same_image = 6471;
        public static final int scankit_dialog_layout = 6472;
        public static final int scankit_layout = 6473;
        public static final int scankit_title_landscape = 6474;
        public static final int scankit_zxl_capture = 6475;
        public static final int scankit_zxl_capture_customed = 6476;
        public static final int scankit_zxl_capture_new = 6477;
        public static final int select_dialog_item_material = 6478;
        public static final int select_dialog_multichoice_material = 6479;
        public static final int select_dialog_singlechoice_material = 6480;
        public static final int support_simple_spinner_dropdown_item = 6481;
        public static final int tab_layout = 6482;
        public static final int test_action_chip = 6483;
        public static final int test_chip_zero_corner_radius = 6484;
        public static final int test_design_checkbox = 6485;
        public static final int test_design_radiobutton = 6486;
        public static final int test_navigation_bar_item_layout = 6487;
        public static final int test_reflow_chipgroup = 6488;
        public static final int test_toolbar = 6489;
        public static final int test_toolbar_custom_background = 6490;
        public static final int test_toolbar_elevation = 6491;
        public static final int test_toolbar_surface = 6492;
        /**
         * The text_view_with_line_height_from_* names sort ahead of
         * text_view_with_theme_line_height. text_view_without_line_height comes last because '_'
         * is lower than 'o'.
         */
        public static final int text_view_with_line_height_from_appearance = 6493;
        public static final int text_view_with_line_height_from_layout = 6494;
        public static final int text_view_with_line_height_from_style = 6495;
        public static final int text_view_with_theme_line_height = 6496;
        public static final int text_view_without_line_height = 6497;
        public static final int umeng_fi_layout = 6498;
        public static final int umeng_interstitial_btm_layout = 6499;
        public static final int umeng_interstitial_layout = 6500;
        public static final int upush_notification_banner_layout = 6501;
        public static final int upush_notification_shade_layout = 6502;
        public static final int utils_toast_view = 6503;
        public static final int view_actionsheet = 6504;
        public static final int view_alertdialog = 6505;
        public static final int view_alertdialog_certify = 6506;
        public static final int view_alertdialog_djservervoice = 6507;
        public static final int view_alertdialogkefu = 6508;
        public static final int view_alertdialogkefus = 6509;
        public static final int view_alertdialogzqd = 6510;
        public static final int view_djpwalertdialog = 6511;
        public static final int view_onekeyalarmdialog = 6512;
        public static final int view_setroomdialog = 6513;
        public static final int wait_dialog = 6514;
        public static final int window_image_folders = 6515;
        public static final int xmd_layout_dialog_basic = 6516;
        public static final int xmd_layout_dialog_basic_check = 6517;
        public static final int xmd_layout_dialog_custom = 6518;
        public static final int xmd_layout_dialog_input = 6519;
        public static final int xmd_layout_dialog_input_check = 6520;
        public static final int xmd_layout_dialog_list = 6521;
        public static final int xmd_layout_dialog_list_check = 6522;
        public static final int xmd_layout_dialog_progress = 6523;
        public static final int xmd_layout_dialog_progress_indeterminate = 6524;
        public static final int xmd_layout_dialog_progress_indeterminate_horizontal = 6525;
        public static final int xmd_layout_listitem = 6526;
        public static final int xmd_layout_listitem_multi_choice = 6527;
        public static final int xmd_layout_listitem_single_choice = 6528;
        public static final int xmd_layout_preference_custom = 6529;
        public static final int xmd_layout_simplelist_item = 6530;
        public static final int xmd_layout_stub_action_buttons = 6531;
        public static final int xmd_layout_stub_inputpref = 6532;
        public static final int xmd_layout_stub_progress = 6533;
        public static final int xmd_layout_stub_progress_indeterminate = 6534;
        public static final int xmd_layout_stub_progress_indeterminate_horizontal = 6535;
        public static final int xmd_layout_stub_title_frame = 6536;
        public static final int xmd_layout_stub_title_frame_less_padding = 6537;
        public static final int xqrcode_activity_capture = 6538;
        public static final int xqrcode_fragment_capture = 6539;
        public static final int xui_activity_guide = 6540;
        public static final int xui_adapter_default_flow_tag_item = 6541;
        public static final int xui_adapter_listview_simple_item = 6542;
        public static final int xui_adapter_simple_guide = 6543;
        public static final int xui_adapter_simple_image = 6544;
        public static final int xui_adapter_simple_text = 6545;
        public static final int xui_bottom_sheet_grid = 6546;
        public static final int xui_bottom_sheet_grid_item = 6547;
        public static final int xui_bottom_sheet_grid_item_subscript = 6548;
        public static final int xui_bottom_sheet_list = 6549;
        public static final int xui_bottom_sheet_list_item = 6550;
        public static final int xui_bottom_sheet_list_item_mark = 6551;
        public static final int xui_dialog_loading = 6552;
        public static final int xui_dialog_loading_mini = 6553;
        public static final int xui_include_picker_view_bottom = 6554;
        public static final int xui_include_picker_view_topbar = 6555;
        public static final int xui_include_titlebar = 6556;
        public static final int xui_layout_common_list_item = 6557;
        public static final int xui_layout_common_list_item_tip_new = 6558;
        public static final int xui_layout_cookie = 6559;
        public static final int xui_layout_crop_image_view = 6560;
        public static final int xui_layout_edit_spinner = 6561;
        public static final int xui_layout_expand_child_item = 6562;
        public static final int xui_layout_expand_group_item = 6563;
        public static final int xui_layout_group_list_section = 6564;
        public static final int xui_layout_loading_view = 6565;
        public static final int xui_layout_multiline_edittext = 6566;
        public static final int xui_layout_photo_editor_image = 6567;
        public static final int xui_layout_photo_editor_text = 6568;
        public static final int xui_layout_picker_view_base = 6569;
        public static final int xui_layout_picker_view_options = 6570;
        public static final int xui_layout_picker_view_options_dialog = 6571;
        public static final int xui_layout_picker_view_time = 6572;
        public static final int xui_layout_picker_view_time_dialog = 6573;
        public static final int xui_layout_popup = 6574;
        public static final int xui_layout_search_view = 6575;
        public static final int xui_layout_search_view_suggest_item = 6576;
        public static final int xui_layout_spinner_drop_down_item = 6577;
        public static final int xui_layout_spinner_selected_item = 6578;
        public static final int xui_layout_stateful_template = 6579;
        public static final int xui_layout_verify_code = 6580;
        public static final int xui_layout_xtoast = 6581;
        /**
         * This is the last layout value; menu IDs continue directly from 6583.
         */
        public static final int xutil_layout_toast = 6582;
    }

    /**
     * Menu IDs are 6583 and 6584, directly after the last layout value 6582, so no menu ID equals
     * a layout ID.
     */
    public static final class menu {
        public static final int crop_image_menu = 6583;
        public static final int media_menu = 6584;
    }

    /**
     * The only plurals ID, 6585, follows the last menu value with no gap.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 6585;
    }

    /**
     * String IDs run from 6898 to 6960, one apart in name order, for 63 constants. The range
     * starts above every layout, menu and plurals value, so no two fields in the four nested
     * classes share a number. A switch that mixes constants from different nested classes
     * therefore never has duplicate case labels, which the compiler would reject. The nested class
     * is R2.string; Java names are case-sensitive, so it is not java.lang.String.
     */
    public static final class string {
        public static final int stfEmptyMessage = 6898;
        public static final int stfErrorMessage = 6899;
        public static final int stfLoadingMessage = 6900;
        public static final int stfLocationOffMessage = 6901;
        public static final int stfOfflineMessage = 6902;
        /**
         * Ordering is by character code, so an upper-case letter sorts before '_'. That gives
         * stfRetryButtonText 6903 and stf_retry 6904; they are separate strings with separate IDs.
         */
        public static final int stfRetryButtonText = 6903;
        public static final int stf_retry = 6904;
        public static final int subscribe_topic_fail = 6905;
        public static final int subscribe_topic_success = 6906;
        public static final int subtitle = 6907;
        public static final int subtitle_msg = 6908;
        public static final int system_default_channel = 6909;
        public static final int take_photo = 6910;
        public static final int title = 6911;
        public static final int toast_2000 = 6912;
        public static final int toast_2001 = 6913;
        public static final int toast_2002 = 6914;
        public static final int toast_2005 = 6915;
        public static final int umeng_btn_detail = 6916;
        public static final int unset_account_fail = 6917;
        public static final int unset_account_success = 6918;
        public static final int unset_alias_fail = 6919;
        public static final int unset_alias_success = 6920;
        public static final int unsubscribe_topic_fail = 6921;
        public static final int unsubscribe_topic_success = 6922;
        public static final int update = 6923;
        public static final int version = 6924;
        public static final int voicehelp = 6925;
        public static final int xiping = 6926;
        public static final int xqrcode_not_get_permission = 6927;
        public static final int xqrcode_pay_attention = 6928;
        public static final int xqrcode_submit = 6929;
        public static final int xui_bottom_behavior = 6930;
        public static final int xui_count_down_finish = 6931;
        public static final int xui_float_behavior = 6932;
        public static final int xui_jump = 6933;
        public static final int xui_lab_button_cancel = 6934;
        public static final int xui_lab_button_reset = 6935;
        public static final int xui_lab_button_submit = 6936;
        public static final int xui_met_input_error = 6937;
        public static final int xui_met_not_allow_empty = 6938;
        public static final int xui_picker_view_cancel = 6939;
        public static final int xui_picker_view_day = 6940;
        public static final int xui_picker_view_hours = 6941;
        public static final int xui_picker_view_minutes = 6942;
        public static final int xui_picker_view_month = 6943;
        public static final int xui_picker_view_seconds = 6944;
        public static final int xui_picker_view_submit = 6945;
        public static final int xui_picker_view_year = 6946;
        public static final int xui_preview_count_string = 6947;
        public static final int xui_preview_play_failed = 6948;
        public static final int xui_preview_video_path_error = 6949;
        public static final int xui_search_hint = 6950;
        public static final int xui_tip_empty_message = 6951;
        public static final int xui_tip_error_message = 6952;
        public static final int xui_tip_expand = 6953;
        public static final int xui_tip_loading_message = 6954;
        public static final int xui_tip_no_network = 6955;
        public static final int xui_tip_no_recognize_speech = 6956;
        public static final int xui_tip_retry = 6957;
        public static final int xui_tip_shrink = 6958;
        public static final int xui_title_behavior = 6959;
        public static final int xui_try_immediately = 6960;
    }
}
