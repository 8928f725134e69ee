package com.zalderix.police;

// Resource identifier constants for view IDs and drawables.
public final class R2 {

    /**
     * Drawable constants, one int per name. The values run from 4360 to 4544 in steps of one, so
     * the 185 entries fill that range with no gaps: 4544 - 4360 + 1 = 185. A new entry needs a
     * number not used in this class, because two names with the same value cannot both be case
     * labels in one switch.
     */
    public static final class drawable {
    /**
     * Each field is a static final int with a constant initializer, so it is a compile-time
     * constant. It can be used in annotation values and switch case labels. Java copies the number
     * into every class that uses it when that class is built, so a changed value only reaches
     * callers that are rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 4360;
    public static final int abc_action_bar_item_background_material = 4361;
    public static final int abc_btn_borderless_material = 4362;
    public static final int abc_btn_check_material = 4363;
    public static final int abc_btn_check_material_anim = 4364;
    public static final int abc_btn_check_to_on_mtrl_000 = 4365;
    public static final int abc_btn_check_to_on_mtrl_015 = 4366;
    public static final int abc_btn_colored_material = 4367;
    public static final int abc_btn_default_mtrl_shape = 4368;
    public static final int abc_btn_radio_material = 4369;
    public static final int abc_btn_radio_material_anim = 4370;
    public static final int abc_btn_radio_to_on_mtrl_000 = 4371;
    public static final int abc_btn_radio_to_on_mtrl_015 = 4372;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 4373;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 4374;
    public static final int abc_cab_background_internal_bg = 4375;
    public static final int abc_cab_background_top_material = 4376;
    public static final int abc_cab_background_top_mtrl_alpha = 4377;
    public static final int abc_control_background_material = 4378;
    public static final int abc_dialog_material_background = 4379;
    public static final int abc_edit_text_material = 4380;
    public static final int abc_ic_ab_back_material = 4381;
    public static final int abc_ic_arrow_drop_right_black_24dp = 4382;
    public static final int abc_ic_clear_material = 4383;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 4384;
    public static final int abc_ic_go_search_api_material = 4385;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 4386;
    public static final int abc_ic_menu_cut_mtrl_alpha = 4387;
    public static final int abc_ic_menu_overflow_material = 4388;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 4389;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 4390;
    public static final int abc_ic_menu_share_mtrl_alpha = 4391;
    public static final int abc_ic_search_api_material = 4392;
    public static final int abc_ic_voice_search_api_material = 4393;
    public static final int abc_item_background_holo_dark = 4394;
    public static final int abc_item_background_holo_light = 4395;
    public static final int abc_list_divider_material = 4396;
    public static final int abc_list_divider_mtrl_alpha = 4397;
    public static final int abc_list_focused_holo = 4398;
    public static final int abc_list_longpressed_holo = 4399;
    public static final int abc_list_pressed_holo_dark = 4400;
    public static final int abc_list_pressed_holo_light = 4401;
    public static final int abc_list_selector_background_transition_holo_dark = 4402;
    public static final int abc_list_selector_background_transition_holo_light = 4403;
    public static final int abc_list_selector_disabled_holo_dark = 4404;
    public static final int abc_list_selector_disabled_holo_light = 4405;
    public static final int abc_list_selector_holo_dark = 4406;
    public static final int abc_list_selector_holo_light = 4407;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 4408;
    public static final int abc_popup_background_mtrl_mult = 4409;
    public static final int abc_ratingbar_indicator_material = 4410;
    public static final int abc_ratingbar_material = 4411;
    public static final int abc_ratingbar_small_material = 4412;
    public static final int abc_scrubber_control_off_mtrl_alpha = 4413;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 4414;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 4415;
    public static final int abc_scrubber_primary_mtrl_alpha = 4416;
    public static final int abc_scrubber_track_mtrl_alpha = 4417;
    public static final int abc_seekbar_thumb_material = 4418;
    public static final int abc_seekbar_tick_mark_material = 4419;
    public static final int abc_seekbar_track_material = 4420;
    public static final int abc_spinner_mtrl_am_alpha = 4421;
    public static final int abc_spinner_textfield_background_material = 4422;
    public static final int abc_star_black_48dp = 4423;
    public static final int abc_star_half_black_48dp = 4424;
    public static final int abc_switch_thumb_material = 4425;
    public static final int abc_switch_track_mtrl_alpha = 4426;
    public static final int abc_tab_indicator_material = 4427;
    public static final int abc_tab_indicator_mtrl_alpha = 4428;
    public static final int abc_text_cursor_material = 4429;
    public static final int abc_text_select_handle_left_mtrl = 4430;
    public static final int abc_text_select_handle_middle_mtrl = 4431;
    public static final int abc_text_select_handle_right_mtrl = 4432;
    public static final int abc_textfield_activated_mtrl_alpha = 4433;
    public static final int abc_textfield_default_mtrl_alpha = 4434;
    public static final int abc_textfield_search_activated_mtrl_alpha = 4435;
    public static final int abc_textfield_search_default_mtrl_alpha = 4436;
    public static final int abc_textfield_search_material = 4437;
    public static final int abc_vector_test = 4438;
    public static final int actionsheet_bottom_normal = 4439;
    public static final int actionsheet_bottom_pressed = 4440;
    public static final int actionsheet_bottom_selector = 4441;
    public static final int actionsheet_middle_normal = 4442;
    public static final int actionsheet_middle_pressed = 4443;
    public static final int actionsheet_middle_selector = 4444;
    public static final int actionsheet_single_normal = 4445;
    public static final int actionsheet_single_pressed = 4446;
    public static final int actionsheet_single_selector = 4447;
    public static final int actionsheet_top_normal = 4448;
    public static final int actionsheet_top_pressed = 4449;
    public static final int actionsheet_top_selector = 4450;
    public static final int alert_bg = 4451;
    public static final int alert_btn_left_pressed = 4452;
    public static final int alert_btn_right_pressed = 4453;
    public static final int alert_btn_single_pressed = 4454;
    public static final int alertdialog_left_selector = 4455;
    public static final int alertdialog_right_selector = 4456;
    public static final int alertdialog_single_selector = 4457;
    public static final int avd_hide_password = 4458;
    public static final int avd_show_password = 4459;
    public static final int back_black = 4460;
    public static final int background_bottom = 4461;
    public static final int background_center = 4462;
    public static final int background_left = 4463;
    public static final int background_normal = 4464;
    public static final int background_right = 4465;
    public static final int background_top = 4466;
    public static final int bg_bottom_line_gray = 4467;
    public static final int bg_btn_blue_smill_r = 4468;
    public static final int bg_btn_red_smill_r = 4469;
    public static final int bg_btn_search = 4470;
    public static final int bg_button = 4471;
    public static final int bg_chat_left = 4472;
    public static final int bg_chat_right = 4473;
    public static final int bg_edittext = 4474;
    public static final int bg_edittext_focused = 4475;
    public static final int bg_edittext_normal = 4476;
    public static final int bg_hxg_user_register_button = 4477;
    public static final int bg_hypertext = 4478;
    public static final int bg_rounded = 4479;
    public static final int bg_rounded_address = 4480;
    public static final int bg_rounded_bg = 4481;
    public static final int bg_rounded_btn_pressed = 4482;
    public static final int bg_rounded_button = 4483;
    public static final int bg_rounded_button_white = 4484;
    public static final int bg_rounded_edit_info = 4485;
    public static final int bg_rounded_press = 4486;
    public static final int bg_rounded_text = 4487;
    public static final int bg_rounded_unpress = 4488;
    public static final int bg_rounded_white1 = 4489;
    public static final int bg_rounded_white2 = 4490;
    public static final int bg_talking_white = 4491;
    public static final int bg_talking_white1 = 4492;
    public static final int bg_white_radius_6 = 4493;
    public static final int border_top = 4494;
    public static final int brvah_sample_footer_loading = 4495;
    public static final int brvah_sample_footer_loading_progress = 4496;
    public static final int btn_background_with_coner = 4497;
    public static final int btn_checkbox_checked_mtrl = 4498;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 4499;
    public static final int btn_checkbox_unchecked_mtrl = 4500;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 4501;
    public static final int btn_radio_off_mtrl = 4502;
    public static final int btn_radio_off_to_on_mtrl_animation = 4503;
    public static final int btn_radio_on_mtrl = 4504;
    public static final int btn_radio_on_to_off_mtrl_animation = 4505;
    public static final int button_selector = 4506;
    public static final int button_selector_red = 4507;
    public static final int button_shape_clicked = 4508;
    public static final int button_shape_nomal = 4509;
    public static final int checkbox_checked_ic = 4510;
    public static final int checkbox_disable_ic = 4511;
    public static final int checkbox_selector = 4512;
    public static final int clearbtblack = 4513;
    public static final int click_effect_linear = 4514;
    public static final int click_effect_linear_nomal = 4515;
    public static final int codebord = 4516;
    public static final int compound_normal_ic = 4517;
    public static final int crop_image_menu_flip = 4518;
    public static final int crop_image_menu_rotate_left = 4519;
    public static final int crop_image_menu_rotate_right = 4520;
    public static final int ddm_ic_arrow_down = 4521;
    public static final int ddm_ic_arrow_up = 4522;
    public static final int design_fab_background = 4523;
    public static final int design_ic_visibility = 4524;
    public static final int design_ic_visibility_off = 4525;
    public static final int design_password_eye = 4526;
    public static final int design_snackbar_background = 4527;
    public static final int dot_blue = 4528;
    public static final int dot_gray = 4529;
    public static final int dot_selector = 4530;
    public static final int dw = 4531;
    public static final int edittext_bg_biue_fill = 4532;
    public static final int edittext_bg_biue_fill2 = 4533;
    public static final int edittext_bg_biue_fill5 = 4534;
    public static final int edittext_bg_blue = 4535;
    public static final int edittext_bg_blue1 = 4536;
    public static final int edittext_bg_gray_fill2 = 4537;
    public static final int edittext_bg_gray_fill3 = 4538;
    public static final int frame = 4539;
    public static final int ic_arrow_drop_down_white_24dp = 4540;
    public static final int ic_back = 4541;
    public static final int ic_check_white_18dp = 4542;
    public static final int ic_clear = 4543;
    /**
     * This is the highest drawable value. The lowest view id is 5876, so no drawable constant here
     * equals any id constant, and a single switch can take values from both classes without a
     * clash.
     */
    public static final int ic_clock_black_24dp = 4544;
    }

    /**
     * View id constants. They run from 5876 to 6176 in steps of one, which gives 301 distinct
     * values. The same rules as for drawables apply: values are unique within the class, and
     * callers must be rebuilt after a change.
     */
    public static final class id {
    /**
     * Names are sorted by character code, not by dictionary order. Upper-case letters sort before
     * the underscore, and the underscore sorts before lower-case letters. A new name must go in
     * its sorted place, and values after it shift, if the ascending run is to be kept.
     */
    public static final int sin = 5876;
    public static final int single = 5877;
    public static final int size = 5878;
    public static final int skipCollapsed = 5879;
    public static final int slide = 5880;
    public static final int snackbar_action = 5881;
    public static final int snackbar_text = 5882;
    public static final int snap = 5883;
    public static final int snapMargins = 5884;
    public static final int software = 5885;
    public static final int spacer = 5886;
    public static final int speakstatetext = 5887;
    public static final int special_effects_controller_view_tag = 5888;
    public static final int spinner_item = 5889;
    public static final int splashImage = 5890;
    public static final int spline = 5891;
    public static final int split_action_bar = 5892;
    public static final int spread = 5893;
    public static final int spread_inside = 5894;
    public static final int square = 5895;
    public static final int src_atop = 5896;
    public static final int src_in = 5897;
    public static final int src_over = 5898;
    public static final int srl_item = 5899;
    public static final int stButton = 5900;
    public static final int stContainer = 5901;
    public static final int stImage = 5902;
    public static final int stMessage = 5903;
    public static final int stProgress = 5904;
    /**
     * stButton (5900) to stProgress (5904) come before standard (5905) because 'B' through 'P'
     * have lower codes than 'a'.
     */
    public static final int standard = 5905;
    public static final int start = 5906;
    public static final int startHorizontal = 5907;
    public static final int startToEnd = 5908;
    public static final int startVertical = 5909;
    public static final int state = 5910;
    public static final int statezone = 5911;
    public static final int staticLayout = 5912;
    public static final int staticPostLayout = 5913;
    public static final int statusBtn = 5914;
    public static final int statusShape = 5915;
    public static final int statusShapeTips = 5916;
    public static final int status_bar_latest_event_content = 5917;
    public static final int stop = 5918;
    public static final int stretch = 5919;
    /**
     * Java names are case-sensitive, so subTitle (5920) and subtitle (5925) are two separate
     * constants with different values. A lookup with one name does not find a view tagged with the
     * other.
     */
    public static final int subTitle = 5920;
    public static final int submenuarrow = 5921;
    public static final int submit = 5922;
    public static final int submit_area = 5923;
    public static final int subscriber_agreement_url = 5924;
    public static final int subtitle = 5925;
    public static final int success = 5926;
    public static final int suggestLayout = 5927;
    public static final int suggestion_icon = 5928;
    public static final int suggestion_list = 5929;
    public static final int suggestion_text = 5930;
    public static final int super_switch_hd = 5931;
    public static final int super_switch_hiddj = 5932;
    public static final int surfaceView = 5933;
    public static final int sweep = 5934;
    public static final int switchBtn = 5935;
    public static final int switchcam = 5936;
    public static final int switchcamlayout = 5937;
    public static final int switcher = 5938;
    public static final int szzx = 5939;
    public static final int tabMode = 5940;
    public static final int tab_image = 5941;
    public static final int tab_layout = 5942;
    public static final int tab_selected_image = 5943;
    public static final int tab_title = 5944;
    public static final int tag_accessibility_actions = 5945;
    public static final int tag_accessibility_clickable_spans = 5946;
    public static final int tag_accessibility_heading = 5947;
    public static final int tag_accessibility_pane_title = 5948;
    public static final int tag_on_apply_window_listener = 5949;
    public static final int tag_on_receive_content_listener = 5950;
    public static final int tag_on_receive_content_mime_types = 5951;
    public static final int tag_screen_reader_focusable = 5952;
    public static final int tag_state_description = 5953;
    public static final int tag_transition_group = 5954;
    public static final int tag_unhandled_key_event_manager = 5955;
    public static final int tag_unhandled_key_listeners = 5956;
    public static final int tag_window_insets_animation_callback = 5957;
    public static final int talk = 5958;
    public static final int talkimg = 5959;
    public static final int talkscan = 5960;
    public static final int tcrj = 5961;
    public static final int ten = 5962;
    public static final int test_checkbox_android_button_tint = 5963;
    public static final int test_checkbox_app_button_tint = 5964;
    public static final int test_radiobutton_android_button_tint = 5965;
    public static final int test_radiobutton_app_button_tint = 5966;
    public static final int text = 5967;
    public static final int text1 = 5968;
    public static final int text2 = 5969;
    public static final int text3 = 5970;
    /**
     * textEnd through textWatcher (5971 to 5977) come before text_input_end_icon (5978) because
     * upper-case letters sort before '_'. text_view_cancel (5981) comes before textinput_counter
     * (5982) because '_' sorts before 'i'.
     */
    public static final int textEnd = 5971;
    public static final int textSpacerNoButtons = 5972;
    public static final int textSpacerNoTitle = 5973;
    public static final int textStart = 5974;
    public static final int textTop = 5975;
    public static final int textView2 = 5976;
    public static final int textWatcher = 5977;
    public static final int text_input_end_icon = 5978;
    public static final int text_input_error_icon = 5979;
    public static final int text_input_start_icon = 5980;
    public static final int text_view_cancel = 5981;
    public static final int textinput_counter = 5982;
    public static final int textinput_error = 5983;
    public static final int textinput_helper_text = 5984;
    public static final int textinput_placeholder = 5985;
    public static final int textinput_prefix_text = 5986;
    public static final int textinput_suffix_text = 5987;
    public static final int textlayout = 5988;
    public static final int three = 5989;
    public static final int three_layout = 5990;
    public static final int threet = 5991;
    public static final int time = 5992;
    public static final int time_picker = 5993;
    public static final int timelongo = 5994;
    public static final int tip = 5995;
    public static final int tips = 5996;
    public static final int tips1 = 5997;
    public static final int tips2 = 5998;
    public static final int tips3 = 5999;
    public static final int tips4 = 6000;
    public static final int title = 6001;
    public static final int titleDividerNoCustom = 6002;
    public static final int title_right_btn = 6003;
    public static final int title_scan = 6004;
    public static final int title_template = 6005;
    public static final int title_text = 6006;
    public static final int titlebar = 6007;
    public static final int titlecon = 6008;
    public static final int titleimg = 6009;
    public static final int tittle = 6010;
    public static final int toast_icon = 6011;
    public static final int toast_root = 6012;
    public static final int toast_text = 6013;
    public static final int toggle = 6014;
    public static final int toolbar = 6015;
    public static final int toolbar_sports = 6016;
    public static final int top = 6017;
    public static final int topPanel = 6018;
    public static final int top_relatlayout = 6019;
    public static final int top_toolbar = 6020;
    public static final int touch_outside = 6021;
    public static final int transitionToEnd = 6022;
    public static final int transitionToStart = 6023;
    public static final int transition_current_scene = 6024;
    public static final int transition_layout_save = 6025;
    public static final int transition_position = 6026;
    public static final int transition_scene_layoutid_cache = 6027;
    public static final int transition_transform = 6028;
    public static final int transparent_view = 6029;
    public static final int triangle = 6030;
    public static final int tv = 6031;
    public static final int tv1 = 6032;
    public static final int tv2 = 6033;
    public static final int tvTitle = 6034;
    public static final int tv_actionBar_commit = 6035;
    public static final int tv_actionBar_title = 6036;
    public static final int tv_cancel = 6037;
    public static final int tv_child_name = 6038;
    public static final int tv_confirm = 6039;
    public static final int tv_confirmclose = 6040;
    public static final int tv_content = 6041;
    public static final int tv_contents = 6042;
    public static final int tv_description = 6043;
    public static final int tv_editor_text = 6044;
    public static final int tv_empty = 6045;
    public static final int tv_group_name = 6046;
    public static final int tv_image_time = 6047;
    public static final int tv_in_days = 6048;
    public static final int tv_index = 6049;
    public static final int tv_info = 6050;
    public static final int tv_item_file_list = 6051;
    public static final int tv_item_file_list_desc = 6052;
    public static final int tv_item_folderName = 6053;
    public static final int tv_item_imageSize = 6054;
    public static final int tv_item_select_sdcard = 6055;
    public static final int tv_item_videoDuration = 6056;
    public static final int tv_jump = 6057;
    public static final int tv_main_imageFolders = 6058;
    public static final int tv_message = 6059;
    public static final int tv_prompt = 6060;
    public static final int tv_size = 6061;
    public static final int tv_start = 6062;
    public static final int tv_tab_title = 6063;
    public static final int tv_tag_item = 6064;
    public static final int tv_tinted_spinner = 6065;
    public static final int tv_tip_message = 6066;
    public static final int tv_title = 6067;
    public static final int tv_titlecount = 6068;
    public static final int tv_wait_message = 6069;
    public static final int twenty = 6070;
    public static final int two = 6071;
    public static final int two_layout = 6072;
    public static final int twot = 6073;
    public static final int txt_cancel = 6074;
    public static final int txt_edt = 6075;
    public static final int txt_msg = 6076;
    public static final int txt_msg1 = 6077;
    public static final int txt_title = 6078;
    public static final int txt_title1 = 6079;
    public static final int uerInfoLayout = 6080;
    public static final int um_interstitial_bottom = 6081;
    public static final int um_interstitial_btn_detail = 6082;
    public static final int um_interstitial_content = 6083;
    public static final int um_interstitial_frame = 6084;
    public static final int um_interstitial_iv_close = 6085;
    public static final int um_interstitial_iv_logo = 6086;
    public static final int um_interstitial_mark = 6087;
    public static final int um_interstitial_tv_content = 6088;
    public static final int um_interstitial_tv_title = 6089;
    public static final int umeng_fi_close = 6090;
    public static final int umeng_fi_img = 6091;
    public static final int umeng_fi_mark = 6092;
    public static final int unchanged = 6093;
    public static final int unchecked = 6094;
    public static final int uniform = 6095;
    public static final int unlabeled = 6096;
    public static final int up = 6097;
    public static final int update = 6098;
    public static final int updatePassword = 6099;
    public static final int updateRoomName = 6100;
    public static final int upload = 6101;
    public static final int upush_notification_app_name = 6102;
    public static final int upush_notification_banner = 6103;
    public static final int upush_notification_content = 6104;
    public static final int upush_notification_content_layout = 6105;
    public static final int upush_notification_date = 6106;
    public static final int upush_notification_large_iv = 6107;
    public static final int upush_notification_shade_iv = 6108;
    public static final int upush_notification_small_icon = 6109;
    public static final int upush_notification_title = 6110;
    public static final int upush_notification_top_layout = 6111;
    public static final int useLogo = 6112;
    public static final int user_label = 6113;
    public static final int user_name = 6114;
    public static final int user_wallet = 6115;
    public static final int userzone = 6116;
    public static final int utvBottomIconView = 6117;
    public static final int utvLeftIconView = 6118;
    public static final int utvRightIconView = 6119;
    public static final int utvTopIconView = 6120;
    public static final int version_code = 6121;
    public static final int versiontext = 6122;
    public static final int vertical = 6123;
    public static final int video = 6124;
    public static final int video_duration = 6125;
    public static final int video_play_button = 6126;
    public static final int view = 6127;
    /**
     * viewPager (6128) and view_pager (6130) are different ids. Code that finds or tags a view
     * must use the same name as the layout or call that set it.
     */
    public static final int viewPager = 6128;
    public static final int view_offset_helper = 6129;
    public static final int view_pager = 6130;
    public static final int view_tree_lifecycle_owner = 6131;
    public static final int view_tree_saved_state_registry_owner = 6132;
    public static final int view_tree_view_model_store_owner = 6133;
    /**
     * viewfinderView (6134) and viewfinder_view (6135) are two different numbers, not aliases.
     * Replacing one with the other changes which id is matched.
     */
    public static final int viewfinderView = 6134;
    public static final int viewfinder_view = 6135;
    public static final int viewpump_layout_res = 6136;
    public static final int viewpump_tag_id = 6137;
    public static final int vipImageType = 6138;
    public static final int vipTipsLayout = 6139;
    public static final int visible = 6140;
    public static final int visible_removing_fragment_view_tag = 6141;
    public static final int vivo1 = 6142;
    public static final int vivo2 = 6143;
    public static final int voiceHistory = 6144;
    public static final int voice_switch = 6145;
    public static final int voice_tishi = 6146;
    public static final int voice_zhengdong = 6147;
    public static final int vp_guide = 6148;
    public static final int vp_main_preImage = 6149;
    public static final int warntips = 6150;
    public static final int wave_view = 6151;
    /**
     * weChat (6152) and wechat (6156) differ only in case, yet they have different values. They
     * sort apart because 'C' has a lower code than 'b' in web_view (6153).
     */
    public static final int weChat = 6152;
    public static final int web_view = 6153;
    public static final int webpagebackground = 6154;
    /**
     * webview (6155) and web_view (6153) are distinct constants. Treating them as the same id
     * gives a mismatch wherever one is set and the other is looked up.
     */
    public static final int webview = 6155;
    public static final int wechat = 6156;
    public static final int wechatLayout = 6157;
    public static final int wechatNumber = 6158;
    public static final int wechatView = 6159;
    public static final int withText = 6160;
    public static final int withinBounds = 6161;
    public static final int wrap = 6162;
    public static final int wrap_content = 6163;
    public static final int xiaomi1 = 6164;
    public static final int xiaomi2 = 6165;
    public static final int xiaomi3 = 6166;
    public static final int xui_tab_segment_item_id = 6167;
    public static final int xui_view_can_not_cache_tag = 6168;
    public static final int year = 6169;
    public static final int yhxx = 6170;
    public static final int yhxy = 6171;
    public static final int yjzx = 6172;
    public static final int yszc = 6173;
    public static final int zero_corner_chip = 6174;
    public static final int zhaq = 6175;
    /**
     * This is the highest id value. A new id placed after it in sorted order takes 6177, which
     * keeps the run unbroken.
     */
    public static final int zqdimg = 6176;
    }

}
