package com.zalderix.police;

/**
 * Holds only public static final int fields grouped in nested classes, with no constructor,
 * methods or mutable state. Each field is a compile-time constant, so javac copies its value into
 * every class that reads it. A changed value reaches a caller only after that caller is
 * recompiled, and a caller built against an older copy keeps the old number. Being constant
 * expressions, these fields can also serve as switch case labels and annotation element values,
 * which a non-final field could not.
 */
public final class R2 {

    /**
     * Names here are sorted in ASCII order and numbered consecutively from 1 in that order, so
     * anim covers 1 to 119 with no gaps. Keeping that scheme while inserting a name in its sorted
     * place moves every later value up by one, in this group and in the groups after it.
     */
    public static final class anim {
        /**
         * No two constants in the groups below share a value, so one int names exactly one entry
         * across all groups. A switch that mixes case labels from several groups compiles only
         * while this holds, because Java rejects duplicate case labels.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int actionsheet_dialog_in = 13;
        public static final int actionsheet_dialog_out = 14;
        public static final int anim_in = 15;
        public static final int anim_out = 16;
        public static final int arealist_bottom_in = 17;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 18;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 19;
        public static final int btn_checkbox_to_checked_icon_null_animation = 20;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 21;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 22;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 23;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 24;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 25;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 26;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 27;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 28;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 29;
        public static final int cookiebar_interpolator_slight_anticipate = 30;
        public static final int cookiebar_interpolator_slight_overshoot = 31;
        public static final int cookiebar_slide_in_from_bottom = 32;
        public static final int cookiebar_slide_in_from_top = 33;
        public static final int cookiebar_slide_out_to_bottom = 34;
        public static final int cookiebar_slide_out_to_top = 35;
        public static final int ddm_mask_in = 36;
        public static final int ddm_mask_out = 37;
        public static final int ddm_menu_in = 38;
        public static final int ddm_menu_out = 39;
        public static final int design_bottom_sheet_slide_in = 40;
        public static final int design_bottom_sheet_slide_out = 41;
        public static final int design_snackbar_in = 42;
        public static final int design_snackbar_out = 43;
        public static final int dialog_slide_dismiss = 44;
        public static final int dialog_slide_show = 45;
        public static final int enter_bottom = 46;
        public static final int enter_left = 47;
        public static final int enter_right = 48;
        public static final int enter_top = 49;
        public static final int exit_bottom = 50;
        public static final int exit_left = 51;
        public static final int exit_right = 52;
        public static final int exit_top = 53;
        public static final int flip_in = 54;
        public static final int flip_out = 55;
        public static final int fragment_fast_out_extra_slow_in = 56;
        public static final int gcv_alpha_in = 57;
        public static final int gcv_alpha_out = 58;
        public static final int gcv_fade_in = 59;
        public static final int gcv_fade_out = 60;
        public static final int layout_fall_down = 61;
        public static final int layout_fall_down_item = 62;
        public static final int marquee_bottom_in = 63;
        public static final int marquee_bottom_out = 64;
        public static final int marquee_left_in = 65;
        public static final int marquee_left_out = 66;
        public static final int marquee_right_in = 67;
        public static final int marquee_right_out = 68;
        public static final int marquee_top_in = 69;
        public static final int marquee_top_out = 70;
        public static final int md_decelerate_cubic = 71;
        public static final int md_popup_enter = 72;
        public static final int md_popup_exit = 73;
        public static final int mtrl_bottom_sheet_slide_in = 74;
        public static final int mtrl_bottom_sheet_slide_out = 75;
        public static final int mtrl_card_lowers_interpolator = 76;
        public static final int nav_default_enter_anim = 77;
        public static final int nav_default_exit_anim = 78;
        public static final int nav_default_pop_enter_anim = 79;
        public static final int nav_default_pop_exit_anim = 80;
        public static final int picker_view_dialog_scale_in = 81;
        public static final int picker_view_dialog_scale_out = 82;
        public static final int picker_view_slide_in_bottom = 83;
        public static final int picker_view_slide_out_bottom = 84;
        public static final int pop_grow_from_bottom = 85;
        public static final int pop_grow_from_bottomleft_to_topright = 86;
        public static final int pop_grow_from_bottomright_to_topleft = 87;
        public static final int pop_grow_from_top = 88;
        public static final int pop_grow_from_topleft_to_bottomright = 89;
        public static final int pop_grow_from_topright_to_bottomleft = 90;
        public static final int pop_hide = 91;
        public static final int pop_show = 92;
        public static final int pop_shrink_from_bottom = 93;
        public static final int pop_shrink_from_bottomleft_to_topright = 94;
        public static final int pop_shrink_from_bottomright_to_topleft = 95;
        public static final int pop_shrink_from_top = 96;
        public static final int pop_shrink_from_topleft_to_bottomright = 97;
        public static final int pop_shrink_from_topright_to_bottomleft = 98;
        public static final int popup_window_enter = 99;
        public static final int popup_window_exit = 100;
        public static final int slide_in_right = 101;
        public static final int slide_out_left = 102;
        public static final int srb_rotation = 103;
        public static final int srb_scale_down = 104;
        public static final int srb_scale_up = 105;
        public static final int sv_slide_in = 106;
        public static final int sv_slide_out = 107;
        public static final int window_bottom_in = 108;
        public static final int window_bottom_out = 109;
        public static final int window_ios_in = 110;
        public static final int window_ios_out = 111;
        public static final int window_left_in = 112;
        public static final int window_left_out = 113;
        public static final int window_right_in = 114;
        public static final int window_right_out = 115;
        public static final int window_scale_in = 116;
        public static final int window_scale_out = 117;
        public static final int window_top_in = 118;
        /**
         * Last anim value is 119 and array starts at 120. Appending a new anim entry as 120 would
         * collide with phoneType unless array is renumbered as well.
         */
        public static final int window_top_out = 119;
    }

    /**
     * Continues straight after anim with the four values 120 to 123. Their relative order follows
     * the ASCII rule, where uppercase sorts before lowercase: phoneType comes before
     * photo_editor_emoji because 'T' (84) is lower than 'o' (111).
     */
    public static final class array {
        public static final int phoneType = 120;
        public static final int photo_editor_emoji = 121;
        public static final int simStatus = 122;
        public static final int statusName = 123;
    }

    /**
     * Starts at 2865 rather than continuing at 124, so no group in this class uses 124 to 2864.
     * From here the values are contiguous again, giving 152 entries from 2865 to 3016 inclusive.
     */
    public static final class attr {
        public static final int xui_bottom_sheet_grid_item_mini_width = 2865;
        public static final int xui_bottom_sheet_grid_item_paddingBottom = 2866;
        public static final int xui_bottom_sheet_grid_item_paddingTop = 2867;
        public static final int xui_bottom_sheet_grid_item_text_appearance = 2868;
        public static final int xui_bottom_sheet_grid_line_padding_horizontal = 2869;
        public static final int xui_bottom_sheet_grid_line_vertical_space = 2870;
        public static final int xui_bottom_sheet_grid_padding_vertical = 2871;
        public static final int xui_bottom_sheet_list_item_bg = 2872;
        public static final int xui_bottom_sheet_list_item_height = 2873;
        public static final int xui_bottom_sheet_list_item_icon_margin_right = 2874;
        public static final int xui_bottom_sheet_list_item_icon_size = 2875;
        public static final int xui_bottom_sheet_list_item_mark_margin_left = 2876;
        public static final int xui_bottom_sheet_list_item_padding_horizontal = 2877;
        public static final int xui_bottom_sheet_list_item_text_appearance = 2878;
        public static final int xui_bottom_sheet_list_item_text_style = 2879;
        public static final int xui_bottom_sheet_list_item_tip_point_margin_left = 2880;
        public static final int xui_bottom_sheet_title_appearance = 2881;
        public static final int xui_bottom_sheet_title_bg = 2882;
        public static final int xui_bottom_sheet_title_height = 2883;
        public static final int xui_bottom_sheet_title_style = 2884;
        public static final int xui_btn_view_border_width = 2885;
        public static final int xui_btn_view_disable_color = 2886;
        public static final int xui_btn_view_height = 2887;
        public static final int xui_btn_view_normal_color = 2888;
        public static final int xui_btn_view_radius = 2889;
        public static final int xui_btn_view_text_size = 2890;
        public static final int xui_btn_view_touch_color = 2891;
        public static final int xui_btn_view_width = 2892;
        /**
         * Mixed-case names sort by raw character code, not case-insensitively. This entry and the
         * next precede xui_common_list_item_accessory_margin_left because 'L' (76) is lower than
         * '_' (95). A case-insensitive sort would reorder them and shift the numbers from 2893
         * onward.
         */
        public static final int xui_commonList_detailColor = 2893;
        public static final int xui_commonList_titleColor = 2894;
        public static final int xui_common_list_item_accessory_margin_left = 2895;
        public static final int xui_common_list_item_chevron = 2896;
        public static final int xui_common_list_item_detail_h_text_size = 2897;
        public static final int xui_common_list_item_detail_line_space = 2898;
        public static final int xui_common_list_item_detail_v_text_size = 2899;
        public static final int xui_common_list_item_h_space_min_width = 2900;
        public static final int xui_common_list_item_icon_margin_right = 2901;
        public static final int xui_common_list_item_switch = 2902;
        public static final int xui_common_list_item_title_h_text_size = 2903;
        public static final int xui_common_list_item_title_v_text_size = 2904;
        public static final int xui_config_app_logo_bottom = 2905;
        public static final int xui_config_color_background = 2906;
        public static final int xui_config_color_content_text = 2907;
        public static final int xui_config_color_disable = 2908;
        public static final int xui_config_color_error_text = 2909;
        public static final int xui_config_color_explain_text = 2910;
        public static final int xui_config_color_hint_text = 2911;
        public static final int xui_config_color_input_text = 2912;
        public static final int xui_config_color_pressed = 2913;
        public static final int xui_config_color_separator_dark = 2914;
        public static final int xui_config_color_separator_light = 2915;
        public static final int xui_config_color_splash_bg = 2916;
        public static final int xui_config_color_stroke = 2917;
        public static final int xui_config_color_title_text = 2918;
        public static final int xui_config_company_logo_bottom = 2919;
        public static final int xui_config_content_spacing_horizontal = 2920;
        public static final int xui_config_content_spacing_vertical = 2921;
        public static final int xui_config_divider_height = 2922;
        public static final int xui_config_icon_drawable_padding = 2923;
        public static final int xui_config_separator_height = 2924;
        public static final int xui_config_simple_list_icon_size = 2925;
        public static final int xui_config_simple_list_item_height = 2926;
        public static final int xui_config_size_content_text = 2927;
        public static final int xui_config_size_edittext_components_spacing = 2928;
        public static final int xui_config_size_edittext_height = 2929;
        public static final int xui_config_size_edittext_helper_text = 2930;
        public static final int xui_config_size_edittext_input_text = 2931;
        public static final int xui_config_size_edittext_left_padding = 2932;
        public static final int xui_config_size_edittext_radius = 2933;
        public static final int xui_config_size_explain_text = 2934;
        public static final int xui_config_size_spinner_text = 2935;
        public static final int xui_config_size_title_text = 2936;
        public static final int xui_config_splash_app_logo = 2937;
        public static final int xui_config_splash_company_logo = 2938;
        public static final int xui_dialog_background_dim_amount = 2939;
        public static final int xui_dialog_loading_min_size = 2940;
        public static final int xui_dialog_loading_padding_size = 2941;
        public static final int xui_dialog_mini_loading_min_size = 2942;
        public static final int xui_dialog_mini_loading_padding_size = 2943;
        public static final int xui_dialog_radius_size = 2944;
        public static final int xui_general_shadow_alpha = 2945;
        public static final int xui_general_shadow_elevation = 2946;
        public static final int xui_guide_btn_margin_bottom = 2947;
        public static final int xui_guide_btn_padding_horizontal = 2948;
        public static final int xui_guide_btn_padding_vertical = 2949;
        /**
         * Sits between xui_guide_btn_padding_vertical and xui_icon_check_mark purely by the ASCII
         * order of the character after "xui_" ('g' < 'h' < 'i'). Renaming any attr entry can
         * therefore move its value and the values of its neighbours.
         */
        public static final int xui_hideRadiusSide = 2950;
        public static final int xui_icon_check_mark = 2951;
        public static final int xui_icon_checkbox = 2952;
        public static final int xui_leftDividerColor = 2953;
        public static final int xui_leftDividerInsetBottom = 2954;
        public static final int xui_leftDividerInsetTop = 2955;
        public static final int xui_leftDividerWidth = 2956;
        public static final int xui_list_item_bg_with_border_bottom = 2957;
        public static final int xui_list_item_bg_with_border_bottom_pressed = 2958;
        public static final int xui_list_item_bg_with_border_bottom_selector = 2959;
        public static final int xui_list_item_bg_with_border_double = 2960;
        public static final int xui_list_item_bg_with_border_double_pressed = 2961;
        public static final int xui_list_item_bg_with_border_double_selector = 2962;
        public static final int xui_list_item_bg_with_border_none_selector = 2963;
        public static final int xui_list_item_bg_with_border_top = 2964;
        public static final int xui_list_item_bg_with_border_top_pressed = 2965;
        public static final int xui_list_item_bg_with_border_top_selector = 2966;
        public static final int xui_list_item_height = 2967;
        public static final int xui_list_item_height_higher = 2968;
        public static final int xui_loading_margin_size = 2969;
        public static final int xui_loading_text_size = 2970;
        public static final int xui_loading_view_size = 2971;
        public static final int xui_loading_view_width = 2972;
        public static final int xui_mini_loading_margin_size = 2973;
        public static final int xui_mini_loading_view_size = 2974;
        public static final int xui_orientation = 2975;
        public static final int xui_outerNormalColor = 2976;
        public static final int xui_outlineExcludePadding = 2977;
        public static final int xui_outlineInsetBottom = 2978;
        public static final int xui_outlineInsetLeft = 2979;
        public static final int xui_outlineInsetRight = 2980;
        public static final int xui_outlineInsetTop = 2981;
        public static final int xui_popup_arrow_down = 2982;
        public static final int xui_popup_arrow_down_margin_bottom = 2983;
        public static final int xui_popup_arrow_up = 2984;
        public static final int xui_popup_arrow_up_margin_top = 2985;
        public static final int xui_popup_bg = 2986;
        public static final int xui_popup_width = 2987;
        public static final int xui_radius = 2988;
        public static final int xui_rightDividerColor = 2989;
        public static final int xui_rightDividerInsetBottom = 2990;
        public static final int xui_rightDividerInsetTop = 2991;
        public static final int xui_rightDividerWidth = 2992;
        public static final int xui_round_btn_bg_color = 2993;
        public static final int xui_round_btn_border_color = 2994;
        public static final int xui_round_btn_text_color = 2995;
        public static final int xui_separatorStyle = 2996;
        public static final int xui_shadowAlpha = 2997;
        public static final int xui_shadowElevation = 2998;
        public static final int xui_showBorderOnlyBeforeL = 2999;
        public static final int xui_switch_alpha_disabled = 3000;
        public static final int xui_switch_alpha_pressed = 3001;
        public static final int xui_tab_sign_count_view = 3002;
        public static final int xui_tab_sign_count_view_bg = 3003;
        public static final int xui_tab_sign_count_view_minSize = 3004;
        public static final int xui_tab_sign_count_view_minSize_with_text = 3005;
        public static final int xui_tab_sign_count_view_padding_horizontal = 3006;
        public static final int xui_tip_popup_padding_left = 3007;
        public static final int xui_tip_popup_padding_top = 3008;
        public static final int xui_topDividerColor = 3009;
        public static final int xui_topDividerHeight = 3010;
        public static final int xui_topDividerInsetLeft = 3011;
        public static final int xui_topDividerInsetRight = 3012;
        public static final int xui_useThemeGeneralShadowElevation = 3013;
        /**
         * The three year* names come after every xui_ name because 'y' sorts after 'x'. They hold
         * the top three values, and yearTodayStyle = 3016 is the highest value in the class.
         */
        public static final int yearSelectedStyle = 3014;
        public static final int yearStyle = 3015;
        public static final int yearTodayStyle = 3016;
    }
}
