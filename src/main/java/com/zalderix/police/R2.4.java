package com.zalderix.police;

/**
 * R2 holds only int constants grouped in nested classes, with no methods or state. Each field is
 * static final with a literal initializer, so javac copies the number into every class that reads
 * it. A changed value therefore takes effect in those classes only after they are recompiled. The
 * same property lets these fields serve as switch case labels and annotation arguments, which a
 * non-constant field could not.
 */
public final class R2 {
    /**
     * Values here run from 10884 (TextInputLayout_android_textColorHint) to 11216
     * (roundedimageview_border_thickness), and no number appears twice. Groups follow one another
     * without overlapping: TextInputLayout ends at 10947 and ThemeEnforcement starts at 10948. If
     * two fields shared a value, a switch listing both as case labels would fail to compile with a
     * duplicate label. Any added field needs a number not already taken in this class.
     */
    public static final class styleable {
        public static final int TextInputLayout_android_maxWidth = 10885;
        public static final int TextInputLayout_android_minWidth = 10886;
        /**
         * This is the lowest TextInputLayout value although it is declared third; maxWidth (10885)
         * and minWidth (10886) come after it by value. Within a group, declaration order does not
         * always match numeric order, so neither can be inferred from the other.
         */
        public static final int TextInputLayout_android_textColorHint = 10884;
        public static final int TextInputLayout_boxBackgroundColor = 10888;
        public static final int TextInputLayout_boxBackgroundMode = 10889;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 10890;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 10891;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 10892;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 10893;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 10894;
        public static final int TextInputLayout_boxStrokeColor = 10895;
        public static final int TextInputLayout_boxStrokeErrorColor = 10896;
        public static final int TextInputLayout_boxStrokeWidth = 10897;
        public static final int TextInputLayout_boxStrokeWidthFocused = 10898;
        public static final int TextInputLayout_counterEnabled = 10899;
        public static final int TextInputLayout_counterMaxLength = 10900;
        public static final int TextInputLayout_counterOverflowTextAppearance = 10901;
        public static final int TextInputLayout_counterOverflowTextColor = 10902;
        public static final int TextInputLayout_counterTextAppearance = 10903;
        public static final int TextInputLayout_counterTextColor = 10904;
        public static final int TextInputLayout_endIconCheckable = 10905;
        public static final int TextInputLayout_endIconContentDescription = 10906;
        public static final int TextInputLayout_endIconDrawable = 10907;
        public static final int TextInputLayout_endIconMode = 10908;
        public static final int TextInputLayout_endIconTint = 10909;
        public static final int TextInputLayout_endIconTintMode = 10910;
        public static final int TextInputLayout_errorContentDescription = 10911;
        public static final int TextInputLayout_errorEnabled = 10912;
        public static final int TextInputLayout_errorIconDrawable = 10913;
        public static final int TextInputLayout_errorIconTint = 10914;
        public static final int TextInputLayout_errorIconTintMode = 10915;
        public static final int TextInputLayout_errorTextAppearance = 10916;
        public static final int TextInputLayout_errorTextColor = 10917;
        public static final int TextInputLayout_expandedHintEnabled = 10918;
        public static final int TextInputLayout_helperText = 10919;
        public static final int TextInputLayout_helperTextEnabled = 10920;
        public static final int TextInputLayout_helperTextTextAppearance = 10921;
        public static final int TextInputLayout_helperTextTextColor = 10922;
        public static final int TextInputLayout_hintAnimationEnabled = 10923;
        public static final int TextInputLayout_hintEnabled = 10924;
        public static final int TextInputLayout_hintTextAppearance = 10925;
        public static final int TextInputLayout_hintTextColor = 10926;
        public static final int TextInputLayout_passwordToggleContentDescription = 10927;
        public static final int TextInputLayout_passwordToggleDrawable = 10928;
        public static final int TextInputLayout_passwordToggleEnabled = 10929;
        public static final int TextInputLayout_passwordToggleTint = 10930;
        public static final int TextInputLayout_passwordToggleTintMode = 10931;
        public static final int TextInputLayout_placeholderText = 10932;
        public static final int TextInputLayout_placeholderTextAppearance = 10933;
        public static final int TextInputLayout_placeholderTextColor = 10934;
        public static final int TextInputLayout_prefixText = 10935;
        public static final int TextInputLayout_prefixTextAppearance = 10936;
        public static final int TextInputLayout_prefixTextColor = 10937;
        public static final int TextInputLayout_shapeAppearance = 10938;
        public static final int TextInputLayout_shapeAppearanceOverlay = 10939;
        public static final int TextInputLayout_startIconCheckable = 10940;
        public static final int TextInputLayout_startIconContentDescription = 10941;
        public static final int TextInputLayout_startIconDrawable = 10942;
        public static final int TextInputLayout_startIconTint = 10943;
        public static final int TextInputLayout_startIconTintMode = 10944;
        public static final int TextInputLayout_suffixText = 10945;
        public static final int TextInputLayout_suffixTextAppearance = 10946;
        public static final int TextInputLayout_suffixTextColor = 10947;
        /**
         * ThemeEnforcement continues directly from TextInputLayout's last value, 10947. A gap or
         * overlap at a group boundary would break the one-value-per-field rule described above.
         */
        public static final int ThemeEnforcement_android_textAppearance = 10948;
        public static final int ThemeEnforcement_enforceMaterialTheme = 10949;
        public static final int ThemeEnforcement_enforceTextAppearance = 10950;
        public static final int TitleBar_tb_actionPadding = 10951;
        public static final int TitleBar_tb_actionTextColor = 10952;
        public static final int TitleBar_tb_actionTextSize = 10953;
        public static final int TitleBar_tb_barHeight = 10954;
        public static final int TitleBar_tb_centerGravity = 10955;
        public static final int TitleBar_tb_dividerColor = 10956;
        public static final int TitleBar_tb_dividerHeight = 10957;
        public static final int TitleBar_tb_immersive = 10958;
        public static final int TitleBar_tb_leftImageResource = 10959;
        public static final int TitleBar_tb_leftText = 10960;
        public static final int TitleBar_tb_sideTextColor = 10961;
        public static final int TitleBar_tb_sideTextPadding = 10962;
        public static final int TitleBar_tb_sideTextSize = 10963;
        public static final int TitleBar_tb_subTitleText = 10964;
        public static final int TitleBar_tb_subTitleTextColor = 10965;
        public static final int TitleBar_tb_subTitleTextSize = 10966;
        public static final int TitleBar_tb_titleText = 10967;
        public static final int TitleBar_tb_titleTextColor = 10968;
        public static final int TitleBar_tb_titleTextSize = 10969;
        public static final int TitleBar_tb_useThemeColor = 10970;
        public static final int Toolbar_android_gravity = 10971;
        public static final int Toolbar_android_minHeight = 10972;
        public static final int Toolbar_buttonGravity = 10973;
        public static final int Toolbar_collapseContentDescription = 10974;
        public static final int Toolbar_collapseIcon = 10975;
        public static final int Toolbar_contentInsetEnd = 10976;
        public static final int Toolbar_contentInsetEndWithActions = 10977;
        public static final int Toolbar_contentInsetLeft = 10978;
        public static final int Toolbar_contentInsetRight = 10979;
        public static final int Toolbar_contentInsetStart = 10980;
        public static final int Toolbar_contentInsetStartWithNavigation = 10981;
        public static final int Toolbar_logo = 10982;
        public static final int Toolbar_logoDescription = 10983;
        public static final int Toolbar_maxButtonHeight = 10984;
        public static final int Toolbar_menu = 10985;
        public static final int Toolbar_navigationContentDescription = 10986;
        public static final int Toolbar_navigationIcon = 10987;
        public static final int Toolbar_popupTheme = 10988;
        public static final int Toolbar_subtitle = 10989;
        public static final int Toolbar_subtitleTextAppearance = 10990;
        public static final int Toolbar_subtitleTextColor = 10991;
        public static final int Toolbar_title = 10992;
        public static final int Toolbar_titleMargin = 10993;
        public static final int Toolbar_titleMarginBottom = 10994;
        public static final int Toolbar_titleMarginEnd = 10995;
        public static final int Toolbar_titleMarginStart = 10996;
        public static final int Toolbar_titleMarginTop = 10997;
        public static final int Toolbar_titleMargins = 10998;
        public static final int Toolbar_titleTextAppearance = 10999;
        public static final int Toolbar_titleTextColor = 11000;
        /**
         * Tooltip is numbered in a different order than it is declared: textAppearance 11001,
         * padding 11002, layout_margin 11003, minWidth 11004, minHeight 11005, text 11006,
         * backgroundTint 11007. Code that walks these values in numeric order sees them in that
         * sequence, not in the order of the lines below.
         */
        public static final int Tooltip_android_layout_margin = 11003;
        public static final int Tooltip_android_minHeight = 11005;
        public static final int Tooltip_android_minWidth = 11004;
        public static final int Tooltip_android_padding = 11002;
        public static final int Tooltip_android_text = 11006;
        public static final int Tooltip_android_textAppearance = 11001;
        public static final int Tooltip_backgroundTint = 11007;
        /**
         * Transform is declared with elevation first, but elevation holds the group's highest
         * value, 11018. The lowest is transformPivotX at 11008, followed by pivotY,
         * translationX/Y, scaleX/Y, rotation, rotationX/Y and translationZ at 11017.
         */
        public static final int Transform_android_elevation = 11018;
        public static final int Transform_android_rotation = 11014;
        public static final int Transform_android_rotationX = 11015;
        public static final int Transform_android_rotationY = 11016;
        public static final int Transform_android_scaleX = 11012;
        public static final int Transform_android_scaleY = 11013;
        public static final int Transform_android_transformPivotX = 11008;
        public static final int Transform_android_transformPivotY = 11009;
        public static final int Transform_android_translationX = 11010;
        public static final int Transform_android_translationY = 11011;
        public static final int Transform_android_translationZ = 11017;
        public static final int Transition_android_id = 11019;
        public static final int Transition_autoTransition = 11020;
        public static final int Transition_constraintSetEnd = 11021;
        public static final int Transition_constraintSetStart = 11022;
        public static final int Transition_duration = 11023;
        public static final int Transition_layoutDuringTransition = 11024;
        public static final int Transition_motionInterpolator = 11025;
        public static final int Transition_pathMotionArc = 11026;
        public static final int Transition_staggered = 11027;
        public static final int Transition_transitionDisable = 11028;
        public static final int Transition_transitionFlags = 11029;
        public static final int ValidatorEditText_vet_autoValidate = 11030;
        public static final int ValidatorEditText_vet_errorIcon = 11031;
        public static final int ValidatorEditText_vet_errorIconSize = 11032;
        public static final int ValidatorEditText_vet_errorMessage = 11033;
        public static final int ValidatorEditText_vet_regexp = 11034;
        public static final int ValidatorEditText_vet_showErrorIcon = 11035;
        public static final int ValidatorEditText_vet_tipPosition = 11036;
        public static final int Variant_constraints = 11037;
        public static final int Variant_region_heightLessThan = 11038;
        public static final int Variant_region_heightMoreThan = 11039;
        public static final int Variant_region_widthLessThan = 11040;
        public static final int Variant_region_widthMoreThan = 11041;
        public static final int VerifyCodeEditText_vcet_bg_focus = 11042;
        public static final int VerifyCodeEditText_vcet_bg_normal = 11043;
        public static final int VerifyCodeEditText_vcet_divider = 11044;
        public static final int VerifyCodeEditText_vcet_is_pwd = 11045;
        public static final int VerifyCodeEditText_vcet_number = 11046;
        public static final int VerifyCodeEditText_vcet_pwd_radius = 11047;
        public static final int VerifyCodeEditText_vcet_text_color = 11048;
        public static final int VerifyCodeEditText_vcet_text_size = 11049;
        public static final int VerifyCodeEditText_vcet_width = 11050;
        public static final int VerticalTabLayout_vtl_indicator_color = 11051;
        public static final int VerticalTabLayout_vtl_indicator_corners = 11052;
        public static final int VerticalTabLayout_vtl_indicator_gravity = 11053;
        public static final int VerticalTabLayout_vtl_indicator_width = 11054;
        public static final int VerticalTabLayout_vtl_tab_height = 11055;
        public static final int VerticalTabLayout_vtl_tab_margin = 11056;
        public static final int VerticalTabLayout_vtl_tab_mode = 11057;
        /**
         * focusable (11059) is declared before theme (11058), so the two are swapped by value. The
         * three names without the android_ prefix then continue from 11060.
         */
        public static final int View_android_focusable = 11059;
        public static final int View_android_theme = 11058;
        public static final int View_paddingEnd = 11060;
        public static final int View_paddingStart = 11061;
        public static final int View_theme = 11062;
        public static final int ViewBackgroundHelper_android_background = 11063;
        public static final int ViewBackgroundHelper_backgroundTint = 11064;
        public static final int ViewBackgroundHelper_backgroundTintMode = 11065;
        public static final int ViewPager2_android_orientation = 11066;
        /**
         * By value the order is id 11067, layout 11068, inflatedId 11069, which differs from the
         * declaration order.
         */
        public static final int ViewStubCompat_android_id = 11067;
        public static final int ViewStubCompat_android_inflatedId = 11069;
        public static final int ViewStubCompat_android_layout = 11068;
        public static final int ViewfinderView_inner_corner_color = 11070;
        public static final int ViewfinderView_inner_corner_length = 11071;
        public static final int ViewfinderView_inner_corner_width = 11072;
        public static final int ViewfinderView_inner_height = 11073;
        public static final int ViewfinderView_inner_marginTop = 11074;
        public static final int ViewfinderView_inner_mask_color = 11075;
        public static final int ViewfinderView_inner_result_color = 11076;
        public static final int ViewfinderView_inner_result_point_color = 11077;
        public static final int ViewfinderView_inner_scan_animation_interval = 11078;
        public static final int ViewfinderView_inner_scan_bitmap = 11079;
        public static final int ViewfinderView_inner_scan_bitmap_tint = 11080;
        public static final int ViewfinderView_inner_scan_isCircle = 11081;
        public static final int ViewfinderView_inner_scan_speed = 11082;
        public static final int ViewfinderView_inner_width = 11083;
        public static final int ViewfinderView_scankit_cornerColor = 11084;
        public static final int ViewfinderView_scankit_frameColor = 11085;
        public static final int ViewfinderView_scankit_frameHeight = 11086;
        public static final int ViewfinderView_scankit_frameWidth = 11087;
        public static final int ViewfinderView_scankit_gridColumn = 11088;
        public static final int ViewfinderView_scankit_gridHeight = 11089;
        public static final int ViewfinderView_scankit_labelText = 11090;
        public static final int ViewfinderView_scankit_labelTextColor = 11091;
        public static final int ViewfinderView_scankit_labelTextLocation = 11092;
        public static final int ViewfinderView_scankit_labelTextPadding = 11093;
        public static final int ViewfinderView_scankit_labelTextSize = 11094;
        public static final int ViewfinderView_scankit_laserColor = 11095;
        public static final int ViewfinderView_scankit_laserStyle = 11096;
        public static final int ViewfinderView_scankit_line_anim = 11097;
        public static final int ViewfinderView_scankit_maskColor = 11098;
        public static final int ViewfinderView_scankit_resultPointColor = 11099;
        public static final int ViewfinderView_scankit_showResultPoint = 11100;
        public static final int ViewfinderView_scankit_titleColor = 11101;
        public static final int ViewfinderView_scankit_titleSize = 11102;
        public static final int WaveSwipeHeader_wshAccentColor = 11103;
        public static final int WaveSwipeHeader_wshPrimaryColor = 11104;
        public static final int WaveSwipeHeader_wshShadowColor = 11105;
        public static final int WaveSwipeHeader_wshShadowRadius = 11106;
        public static final int WaveView_baselineColor = 11107;
        public static final int WaveView_invalidateTime = 11108;
        public static final int WaveView_maxValue = 11109;
        public static final int WaveView_space = 11110;
        public static final int WaveView_waveColor = 11111;
        public static final int WaveView_waveStokeWidth = 11112;
        public static final int WheelView_wv_dividerColor = 11113;
        public static final int WheelView_wv_gravity = 11114;
        public static final int WheelView_wv_lineSpacingMultiplier = 11115;
        public static final int WheelView_wv_textColorCenter = 11116;
        public static final int WheelView_wv_textColorOut = 11117;
        public static final int WheelView_wv_textSize = 11118;
        public static final int XRangeSlider_xrs_bubbleResource = 11119;
        public static final int XRangeSlider_xrs_insideRangeLineColor = 11120;
        public static final int XRangeSlider_xrs_insideRangeLineStrokeWidth = 11121;
        public static final int XRangeSlider_xrs_isFitColor = 11122;
        public static final int XRangeSlider_xrs_isLineRound = 11123;
        public static final int XRangeSlider_xrs_isShowBubble = 11124;
        public static final int XRangeSlider_xrs_isShowRuler = 11125;
        public static final int XRangeSlider_xrs_max = 11126;
        public static final int XRangeSlider_xrs_min = 11127;
        public static final int XRangeSlider_xrs_numberMarginBottom = 11128;
        public static final int XRangeSlider_xrs_numberTextColor = 11129;
        public static final int XRangeSlider_xrs_numberTextSize = 11130;
        public static final int XRangeSlider_xrs_outsideRangeLineColor = 11131;
        public static final int XRangeSlider_xrs_outsideRangeLineStrokeWidth = 11132;
        public static final int XRangeSlider_xrs_rulerColor = 11133;
        public static final int XRangeSlider_xrs_rulerDividerHeight = 11134;
        public static final int XRangeSlider_xrs_rulerInterval = 11135;
        public static final int XRangeSlider_xrs_rulerMarginTop = 11136;
        public static final int XRangeSlider_xrs_rulerTextColor = 11137;
        public static final int XRangeSlider_xrs_rulerTextMarginTop = 11138;
        public static final int XRangeSlider_xrs_rulerTextSize = 11139;
        public static final int XRangeSlider_xrs_sliderIcon = 11140;
        public static final int XRangeSlider_xrs_sliderIconFocus = 11141;
        public static final int XRangeSlider_xrs_verticalPadding = 11142;
        public static final int XSeekBar_xsb_bubbleResource = 11143;
        public static final int XSeekBar_xsb_insideRangeLineColor = 11144;
        public static final int XSeekBar_xsb_insideRangeLineStrokeWidth = 11145;
        public static final int XSeekBar_xsb_isFitColor = 11146;
        public static final int XSeekBar_xsb_isLineRound = 11147;
        public static final int XSeekBar_xsb_isShowBubble = 11148;
        public static final int XSeekBar_xsb_isShowNumber = 11149;
        public static final int XSeekBar_xsb_isShowRuler = 11150;
        public static final int XSeekBar_xsb_max = 11151;
        public static final int XSeekBar_xsb_min = 11152;
        public static final int XSeekBar_xsb_numberMarginBottom = 11153;
        public static final int XSeekBar_xsb_numberTextColor = 11154;
        public static final int XSeekBar_xsb_numberTextSize = 11155;
        public static final int XSeekBar_xsb_outsideRangeLineColor = 11156;
        public static final int XSeekBar_xsb_outsideRangeLineStrokeWidth = 11157;
        public static final int XSeekBar_xsb_rulerColor = 11158;
        public static final int XSeekBar_xsb_rulerDividerHeight = 11159;
        public static final int XSeekBar_xsb_rulerInterval = 11160;
        public static final int XSeekBar_xsb_rulerMarginTop = 11161;
        public static final int XSeekBar_xsb_rulerTextColor = 11162;
        public static final int XSeekBar_xsb_rulerTextMarginTop = 11163;
        public static final int XSeekBar_xsb_rulerTextSize = 11164;
        public static final int XSeekBar_xsb_sliderIcon = 11165;
        public static final int XSeekBar_xsb_sliderIconFocus = 11166;
        public static final int XSeekBar_xsb_verticalPadding = 11167;
        public static final int XUICommonListItemView_xui_accessory_type = 11168;
        public static final int XUICommonListItemView_xui_commonList_detailColor = 11169;
        public static final int XUICommonListItemView_xui_commonList_titleColor = 11170;
        public static final int XUICommonListItemView_xui_orientation = 11171;
        public static final int XUIGroupListView_xui_separatorStyle = 11172;
        public static final int XUIKeyboardScrollView_ksv_auto_scroll = 11173;
        public static final int XUIKeyboardScrollView_ksv_scroll_delay = 11174;
        public static final int XUIKeyboardScrollView_ksv_scroll_height = 11175;
        public static final int XUIKeyboardScrollView_ksv_scroll_hide = 11176;
        /**
         * maxWidth (11177) sits below maxHeight (11178), and minWidth (11179) sits below minHeight
         * (11180), even though the Height names are declared first in each pair.
         */
        public static final int XUILayout_android_maxHeight = 11178;
        public static final int XUILayout_android_maxWidth = 11177;
        public static final int XUILayout_android_minHeight = 11180;
        public static final int XUILayout_android_minWidth = 11179;
        public static final int XUILayout_xui_borderColor = 11181;
        public static final int XUILayout_xui_borderWidth = 11182;
        public static final int XUILayout_xui_bottomDividerColor = 11183;
        public static final int XUILayout_xui_bottomDividerHeight = 11184;
        public static final int XUILayout_xui_bottomDividerInsetLeft = 11185;
        public static final int XUILayout_xui_bottomDividerInsetRight = 11186;
        public static final int XUILayout_xui_hideRadiusSide = 11187;
        public static final int XUILayout_xui_leftDividerColor = 11188;
        public static final int XUILayout_xui_leftDividerInsetBottom = 11189;
        public static final int XUILayout_xui_leftDividerInsetTop = 11190;
        public static final int XUILayout_xui_leftDividerWidth = 11191;
        public static final int XUILayout_xui_outerNormalColor = 11192;
        public static final int XUILayout_xui_outlineExcludePadding = 11193;
        public static final int XUILayout_xui_outlineInsetBottom = 11194;
        public static final int XUILayout_xui_outlineInsetLeft = 11195;
        public static final int XUILayout_xui_outlineInsetRight = 11196;
        public static final int XUILayout_xui_outlineInsetTop = 11197;
        public static final int XUILayout_xui_radius = 11198;
        public static final int XUILayout_xui_rightDividerColor = 11199;
        public static final int XUILayout_xui_rightDividerInsetBottom = 11200;
        public static final int XUILayout_xui_rightDividerInsetTop = 11201;
        public static final int XUILayout_xui_rightDividerWidth = 11202;
        public static final int XUILayout_xui_shadowAlpha = 11203;
        public static final int XUILayout_xui_shadowElevation = 11204;
        public static final int XUILayout_xui_showBorderOnlyBeforeL = 11205;
        public static final int XUILayout_xui_topDividerColor = 11206;
        public static final int XUILayout_xui_topDividerHeight = 11207;
        public static final int XUILayout_xui_topDividerInsetLeft = 11208;
        public static final int XUILayout_xui_topDividerInsetRight = 11209;
        public static final int XUILayout_xui_useThemeGeneralShadowElevation = 11210;
        public static final int XUIWrapContentExpandableListView_wcelv_max_height = 11211;
        public static final int XUIWrapContentListView_wclv_max_height = 11212;
        public static final int XUIWrapContentScrollView_wcsv_max_height = 11213;
        /**
         * The group name is lowercase and kept as it stands. Its three values, 11214 to 11216,
         * close the range of this class.
         */
        public static final int roundedimageview_border_inside_color = 11214;
        public static final int roundedimageview_border_outside_color = 11215;
        public static final int roundedimageview_border_thickness = 11216;
    }

    /**
     * Style values run from 6961 to 6979 with no number used twice. This range sits well below the
     * 10884–11216 range of styleable, so no style constant shares a value with a styleable
     * constant in this file.
     */
    public static final class style {
        public static final int ActionBar = 6961;
        public static final int ActionBarBase = 6963;
        public static final int ActionBarTitleTextBase = 6964;
        /**
         * ActionBar_Common (6962) falls between ActionBar (6961) and ActionBarBase (6963) by
         * value, even though it is declared after both.
         */
        public static final int ActionBar_Common = 6962;
        public static final int ActionSheetDialogAnimation = 6965;
        public static final int ActionSheetDialogStyle = 6966;
        public static final int ActivityTranslucent = 6967;
        public static final int AddDialog = 6968;
        /**
         * AlertDialogStyle (6971) comes after both AlertDialog_ values (6969, 6970) by value,
         * although it is declared before them.
         */
        public static final int AlertDialogStyle = 6971;
        public static final int AlertDialog_AppCompat = 6969;
        public static final int AlertDialog_AppCompat_Light = 6970;
        public static final int AndroidThemeColorAccentYellow = 6972;
        public static final int Animation_AppCompat_Dialog = 6973;
        public static final int Animation_AppCompat_DropDownUp = 6974;
        public static final int Animation_AppCompat_Tooltip = 6975;
        public static final int Animation_Design_BottomSheetDialog = 6976;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 6977;
        public static final int AppBaseTheme = 6978;
        public static final int AppTheme = 6979;
    }

}
