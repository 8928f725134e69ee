package com.zalderix.police;

/**
 * Resource index constants for the styleable attribute groups of UI components,
 * from MaterialButton through RangeSlider.
 */
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant:
     * javac copies the number into each class that reads it instead of reading the field at run
     * time. Changing a value here only takes effect in classes that are recompiled. Because they
     * are constants, the fields can also serve as switch case labels. Each value is a plain index,
     * and no two fields here share a number. Fields are listed by name, but values are numbered in
     * a different order, so the position of a line says nothing about its number.
     */
    public static final class styleable {
        /**
         * This group alone is written in hex. 0x00002670 is 9840 and 0x0000267a is 9850, so the
         * eleven MaterialButton indices run from 9840 to 9850 in the same numeric series as the
         * decimal values below.
         */
        public static final int MaterialButton_icon = 0x00002670;
        public static final int MaterialButton_iconGravity = 0x00002671;
        public static final int MaterialButton_iconPadding = 0x00002672;
        public static final int MaterialButton_iconSize = 0x00002673;
        public static final int MaterialButton_iconTint = 0x00002674;
        public static final int MaterialButton_iconTintMode = 0x00002675;
        public static final int MaterialButton_rippleColor = 0x00002676;
        public static final int MaterialButton_shapeAppearance = 0x00002677;
        public static final int MaterialButton_shapeAppearanceOverlay = 0x00002678;
        public static final int MaterialButton_strokeColor = 0x00002679;
        public static final int MaterialButton_strokeWidth = 0x0000267a;
        /**
         * MaterialCalendarItem is listed before MaterialCalendar, yet its values (9864 to 9873)
         * come after MaterialCalendar's (9854 to 9863). The inset order is also not alphabetical:
         * Left is 9864, Right 9865, Top 9866 and Bottom 9867, and the item attributes follow from
         * 9868.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 9867;
        public static final int MaterialCalendarItem_android_insetLeft = 9864;
        public static final int MaterialCalendarItem_android_insetRight = 9865;
        public static final int MaterialCalendarItem_android_insetTop = 9866;
        public static final int MaterialCalendarItem_itemFillColor = 9868;
        public static final int MaterialCalendarItem_itemShapeAppearance = 9869;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 9870;
        public static final int MaterialCalendarItem_itemStrokeColor = 9871;
        public static final int MaterialCalendarItem_itemStrokeWidth = 9872;
        public static final int MaterialCalendarItem_itemTextColor = 9873;
        /**
         * The android_ entry takes the first index of the group (9854), ahead of the app
         * attributes. The same pattern holds in most groups that mix both kinds.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 9854;
        public static final int MaterialCalendar_dayInvalidStyle = 9855;
        public static final int MaterialCalendar_daySelectedStyle = 9856;
        public static final int MaterialCalendar_dayStyle = 9857;
        public static final int MaterialCalendar_dayTodayStyle = 9858;
        public static final int MaterialCalendar_nestedScrollable = 9859;
        public static final int MaterialCalendar_rangeFillColor = 9860;
        public static final int MaterialCalendar_yearSelectedStyle = 9861;
        public static final int MaterialCalendar_yearStyle = 9862;
        public static final int MaterialCalendar_yearTodayStyle = 9863;
        public static final int MaterialCardView_android_checkable = 9874;
        public static final int MaterialCardView_cardForegroundColor = 9875;
        public static final int MaterialCardView_checkedIcon = 9876;
        public static final int MaterialCardView_checkedIconMargin = 9877;
        public static final int MaterialCardView_checkedIconSize = 9878;
        public static final int MaterialCardView_checkedIconTint = 9879;
        /**
         * A suffix repeated across groups does not share a value. MaterialCardView_rippleColor is
         * 9880, while MaterialButton_rippleColor is 0x2676, or 9846. Always use the constant
         * prefixed with the group being read.
         */
        public static final int MaterialCardView_rippleColor = 9880;
        public static final int MaterialCardView_shapeAppearance = 9881;
        public static final int MaterialCardView_shapeAppearanceOverlay = 9882;
        public static final int MaterialCardView_state_dragged = 9883;
        public static final int MaterialCardView_strokeColor = 9884;
        public static final int MaterialCardView_strokeWidth = 9885;
        /**
         * MaterialCheckBox and MaterialRadioButton use the same two suffixes (9886/9887 and
         * 9944/9945). These are separate indices and cannot be swapped.
         */
        public static final int MaterialCheckBox_buttonTint = 9886;
        public static final int MaterialCheckBox_useMaterialThemeColors = 9887;
        public static final int MaterialEditText_met_accentTypeface = 9888;
        public static final int MaterialEditText_met_allowEmpty = 9889;
        public static final int MaterialEditText_met_autoValidate = 9890;
        public static final int MaterialEditText_met_baseColor = 9891;
        public static final int MaterialEditText_met_bottomTextSize = 9892;
        public static final int MaterialEditText_met_checkCharactersCountAtBeginning = 9893;
        public static final int MaterialEditText_met_clearButton = 9894;
        public static final int MaterialEditText_met_errorColor = 9895;
        public static final int MaterialEditText_met_errorEmpty = 9896;
        public static final int MaterialEditText_met_errorMessage = 9897;
        public static final int MaterialEditText_met_floatingLabel = 9898;
        public static final int MaterialEditText_met_floatingLabelAlwaysShown = 9899;
        public static final int MaterialEditText_met_floatingLabelAnimating = 9900;
        public static final int MaterialEditText_met_floatingLabelPadding = 9901;
        public static final int MaterialEditText_met_floatingLabelText = 9902;
        public static final int MaterialEditText_met_floatingLabelTextColor = 9903;
        public static final int MaterialEditText_met_floatingLabelTextSize = 9904;
        public static final int MaterialEditText_met_helperText = 9905;
        public static final int MaterialEditText_met_helperTextAlwaysShown = 9906;
        public static final int MaterialEditText_met_helperTextColor = 9907;
        public static final int MaterialEditText_met_hideUnderline = 9908;
        public static final int MaterialEditText_met_iconLeft = 9909;
        public static final int MaterialEditText_met_iconPadding = 9910;
        public static final int MaterialEditText_met_iconRight = 9911;
        public static final int MaterialEditText_met_isAsteriskStyle = 9912;
        public static final int MaterialEditText_met_maxCharacters = 9913;
        public static final int MaterialEditText_met_minBottomTextLines = 9914;
        public static final int MaterialEditText_met_minCharacters = 9915;
        public static final int MaterialEditText_met_passWordButton = 9916;
        public static final int MaterialEditText_met_primaryColor = 9917;
        public static final int MaterialEditText_met_regexp = 9918;
        public static final int MaterialEditText_met_singleLineEllipsis = 9919;
        public static final int MaterialEditText_met_textColor = 9920;
        public static final int MaterialEditText_met_textColorHint = 9921;
        public static final int MaterialEditText_met_typeface = 9922;
        public static final int MaterialEditText_met_underlineColor = 9923;
        public static final int MaterialEditText_met_underlineHeight = 9924;
        public static final int MaterialEditText_met_underlineHeightFocused = 9925;
        public static final int MaterialEditText_met_validateOnFocusLost = 9926;
        public static final int MaterialHeader_mhPrimaryColor = 9927;
        public static final int MaterialHeader_mhShadowColor = 9928;
        public static final int MaterialHeader_mhShadowRadius = 9929;
        public static final int MaterialHeader_mhShowBezierWave = 9930;
        public static final int MaterialProgressBar_mpb_determinateCircularProgressStyle = 9931;
        public static final int MaterialProgressBar_mpb_indeterminateTint = 9932;
        public static final int MaterialProgressBar_mpb_indeterminateTintMode = 9933;
        public static final int MaterialProgressBar_mpb_progressBackgroundTint = 9934;
        public static final int MaterialProgressBar_mpb_progressBackgroundTintMode = 9935;
        public static final int MaterialProgressBar_mpb_progressStyle = 9936;
        public static final int MaterialProgressBar_mpb_progressTint = 9937;
        public static final int MaterialProgressBar_mpb_progressTintMode = 9938;
        public static final int MaterialProgressBar_mpb_secondaryProgressTint = 9939;
        public static final int MaterialProgressBar_mpb_secondaryProgressTintMode = 9940;
        public static final int MaterialProgressBar_mpb_setBothDrawables = 9941;
        public static final int MaterialProgressBar_mpb_showProgressBackground = 9942;
        public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 9943;
        public static final int MaterialRadioButton_buttonTint = 9944;
        public static final int MaterialRadioButton_useMaterialThemeColors = 9945;
        /**
         * Here the values are not in name order. textColor is 9946, textColorHint 9947, hint 9948
         * and inputType 9949, and the msv_ attributes follow from 9950.
         */
        public static final int MaterialSearchView_android_hint = 9948;
        public static final int MaterialSearchView_android_inputType = 9949;
        public static final int MaterialSearchView_android_textColor = 9946;
        public static final int MaterialSearchView_android_textColorHint = 9947;
        public static final int MaterialSearchView_msv_searchBackIcon = 9950;
        public static final int MaterialSearchView_msv_searchBackground = 9951;
        public static final int MaterialSearchView_msv_searchClearIcon = 9952;
        public static final int MaterialSearchView_msv_searchSuggestionBackground = 9953;
        public static final int MaterialSearchView_msv_searchSuggestionIcon = 9954;
        public static final int MaterialSearchView_msv_searchVoiceIcon = 9955;
        public static final int MaterialShape_shapeAppearance = 9956;
        public static final int MaterialShape_shapeAppearanceOverlay = 9957;
        public static final int MaterialSpinner_ms_arrow_image = 9958;
        public static final int MaterialSpinner_ms_arrow_tint = 9959;
        public static final int MaterialSpinner_ms_background_color = 9960;
        public static final int MaterialSpinner_ms_background_selector = 9961;
        public static final int MaterialSpinner_ms_dropdown_bg = 9962;
        public static final int MaterialSpinner_ms_dropdown_height = 9963;
        public static final int MaterialSpinner_ms_dropdown_max_height = 9964;
        public static final int MaterialSpinner_ms_entries = 9965;
        public static final int MaterialSpinner_ms_hide_arrow = 9966;
        public static final int MaterialSpinner_ms_in_dialog = 9967;
        public static final int MaterialSpinner_ms_pop_anim_style = 9968;
        public static final int MaterialSpinner_ms_text_color = 9969;
        public static final int MaterialTextAppearance_android_letterSpacing = 9970;
        public static final int MaterialTextAppearance_android_lineHeight = 9971;
        public static final int MaterialTextAppearance_lineHeight = 9972;
        /**
         * textAppearance (9973) comes before android_lineHeight (9974), the reverse of how the
         * names sort. MaterialTextAppearance_android_lineHeight (9971) is a different index from
         * this one.
         */
        public static final int MaterialTextView_android_lineHeight = 9974;
        public static final int MaterialTextView_android_textAppearance = 9973;
        public static final int MaterialTextView_lineHeight = 9975;
        public static final int MaterialTimePicker_clockIcon = 9976;
        public static final int MaterialTimePicker_keyboardIcon = 9977;
        public static final int MaterialToolbar_navigationIconTint = 9978;
        public static final int MaterialToolbar_subtitleCentered = 9979;
        public static final int MaterialToolbar_titleCentered = 9980;
        /**
         * The MenuGroup android_ indices run enabled 9981, id 9982, visible 9983, menuCategory
         * 9984, orderInCategory 9985 and checkableBehavior 9986. Reading them in listing order
         * gives 9986 first.
         */
        public static final int MenuGroup_android_checkableBehavior = 9986;
        public static final int MenuGroup_android_enabled = 9981;
        public static final int MenuGroup_android_id = 9982;
        public static final int MenuGroup_android_menuCategory = 9984;
        public static final int MenuGroup_android_orderInCategory = 9985;
        public static final int MenuGroup_android_visible = 9983;
        /**
         * The app attributes of MenuItem take 10000 to 10009, after all thirteen android_
         * attributes (9987 to 9999). In the listing they appear before those android_ lines.
         */
        public static final int MenuItem_actionLayout = 10000;
        public static final int MenuItem_actionProviderClass = 10001;
        public static final int MenuItem_actionViewClass = 10002;
        public static final int MenuItem_alphabeticModifiers = 10003;
        /**
         * The MenuItem android_ values are spread across the alphabetical listing: icon 9987,
         * enabled 9988, id 9989, checked 9990, visible 9991, and so on up to onClick 9999.
         */
        public static final int MenuItem_android_alphabeticShortcut = 9996;
        public static final int MenuItem_android_checkable = 9998;
        public static final int MenuItem_android_checked = 9990;
        public static final int MenuItem_android_enabled = 9988;
        public static final int MenuItem_android_icon = 9987;
        public static final int MenuItem_android_id = 9989;
        public static final int MenuItem_android_menuCategory = 9992;
        public static final int MenuItem_android_numericShortcut = 9997;
        public static final int MenuItem_android_onClick = 9999;
        public static final int MenuItem_android_orderInCategory = 9993;
        public static final int MenuItem_android_title = 9994;
        public static final int MenuItem_android_titleCondensed = 9995;
        public static final int MenuItem_android_visible = 9991;
        public static final int MenuItem_contentDescription = 10004;
        public static final int MenuItem_iconTint = 10005;
        public static final int MenuItem_iconTintMode = 10006;
        public static final int MenuItem_numericModifiers = 10007;
        public static final int MenuItem_showAsAction = 10008;
        public static final int MenuItem_tooltipText = 10009;
        /**
         * The MenuView android_ attributes take 10010 to 10016, starting with windowAnimationStyle
         * at 10010, and the two app attributes follow at 10017 and 10018.
         */
        public static final int MenuView_android_headerBackground = 10014;
        public static final int MenuView_android_horizontalDivider = 10012;
        public static final int MenuView_android_itemBackground = 10015;
        public static final int MenuView_android_itemIconDisabledAlpha = 10016;
        public static final int MenuView_android_itemTextAppearance = 10011;
        public static final int MenuView_android_verticalDivider = 10013;
        public static final int MenuView_android_windowAnimationStyle = 10010;
        public static final int MenuView_preserveIconSpacing = 10017;
        public static final int MenuView_subMenuArrow = 10018;
        public static final int MiniLoadingView_mlv_loading_view_color = 10019;
        public static final int MiniLoadingView_mlv_loading_view_size = 10020;
        public static final int MockView_mock_diagonalsColor = 10021;
        public static final int MockView_mock_label = 10022;
        public static final int MockView_mock_labelBackgroundColor = 10023;
        public static final int MockView_mock_labelColor = 10024;
        public static final int MockView_mock_showDiagonals = 10025;
        public static final int MockView_mock_showLabel = 10026;
        /**
         * MotionHelper starts at 10033 because the Motion_ group further down already holds 10027
         * to 10032. In this listing, Motion_ sorts after MotionTelltales, since '_' comes after
         * the capital letters in character order.
         */
        public static final int MotionHelper_onHide = 10033;
        public static final int MotionHelper_onShow = 10034;
        public static final int MotionLayout_applyMotionScene = 10035;
        public static final int MotionLayout_currentState = 10036;
        public static final int MotionLayout_layoutDescription = 10037;
        public static final int MotionLayout_motionDebug = 10038;
        public static final int MotionLayout_motionProgress = 10039;
        public static final int MotionLayout_showPaths = 10040;
        public static final int MotionScene_defaultDuration = 10041;
        public static final int MotionScene_layoutDuringTransition = 10042;
        public static final int MotionTelltales_telltales_tailColor = 10043;
        public static final int MotionTelltales_telltales_tailScale = 10044;
        public static final int MotionTelltales_telltales_velocityMode = 10045;
        /**
         * These six values (10027 to 10032) are lower than every MotionHelper, MotionLayout,
         * MotionScene and MotionTelltales value listed above them.
         */
        public static final int Motion_animate_relativeTo = 10027;
        public static final int Motion_drawPath = 10028;
        public static final int Motion_motionPathRotate = 10029;
        public static final int Motion_motionStagger = 10030;
        public static final int Motion_pathMotionArc = 10031;
        public static final int Motion_transitionEasing = 10032;
        public static final int MountanScenceView_msvPrimaryColor = 10046;
        public static final int MountanScenceView_msvViewportHeight = 10047;
        public static final int MsgView_mv_backgroundColor = 10048;
        public static final int MsgView_mv_cornerRadius = 10049;
        public static final int MsgView_mv_isRadiusHalfHeight = 10050;
        public static final int MsgView_mv_isWidthHeightEqual = 10051;
        public static final int MsgView_mv_strokeColor = 10052;
        public static final int MsgView_mv_strokeWidth = 10053;
        public static final int MultiLineEditText_mlet_contentBackground = 10054;
        public static final int MultiLineEditText_mlet_contentPadding = 10055;
        public static final int MultiLineEditText_mlet_contentText = 10056;
        public static final int MultiLineEditText_mlet_contentTextColor = 10057;
        public static final int MultiLineEditText_mlet_contentTextSize = 10058;
        public static final int MultiLineEditText_mlet_contentViewHeight = 10059;
        public static final int MultiLineEditText_mlet_hintText = 10060;
        public static final int MultiLineEditText_mlet_hintTextColor = 10061;
        public static final int MultiLineEditText_mlet_ignoreCnOrEn = 10062;
        public static final int MultiLineEditText_mlet_isFixHeight = 10063;
        public static final int MultiLineEditText_mlet_maxCount = 10064;
        public static final int MultiLineEditText_mlet_showSurplusNumber = 10065;
        public static final int MultipleStatusView_msv_contentView = 10066;
        public static final int MultipleStatusView_msv_emptyView = 10067;
        public static final int MultipleStatusView_msv_errorView = 10068;
        public static final int MultipleStatusView_msv_loadingView = 10069;
        public static final int MultipleStatusView_msv_noNetworkView = 10070;
        public static final int NavAction_android_id = 10071;
        public static final int NavAction_destination = 10072;
        public static final int NavAction_enterAnim = 10073;
        public static final int NavAction_exitAnim = 10074;
        public static final int NavAction_launchSingleTop = 10075;
        public static final int NavAction_popEnterAnim = 10076;
        public static final int NavAction_popExitAnim = 10077;
        public static final int NavAction_popUpTo = 10078;
        public static final int NavAction_popUpToInclusive = 10079;
        /**
         * NavArgument_android_name (10080) comes before android_defaultValue (10081), the reverse
         * of the name order.
         */
        public static final int NavArgument_android_defaultValue = 10081;
        public static final int NavArgument_android_name = 10080;
        public static final int NavArgument_argType = 10082;
        public static final int NavArgument_nullable = 10083;
        public static final int NavDeepLink_android_autoVerify = 10084;
        public static final int NavDeepLink_uri = 10085;
        public static final int NavGraphNavigator_startDestination = 10086;
        public static final int NavHost_navGraph = 10087;
        public static final int NavInclude_graph = 10088;
        public static final int NavigationBarView_backgroundTint = 10089;
        public static final int NavigationBarView_elevation = 10090;
        public static final int NavigationBarView_itemBackground = 10091;
        public static final int NavigationBarView_itemIconSize = 10092;
        public static final int NavigationBarView_itemIconTint = 10093;
        public static final int NavigationBarView_itemRippleColor = 10094;
        public static final int NavigationBarView_itemTextAppearanceActive = 10095;
        public static final int NavigationBarView_itemTextAppearanceInactive = 10096;
        public static final int NavigationBarView_itemTextColor = 10097;
        public static final int NavigationBarView_labelVisibilityMode = 10098;
        public static final int NavigationBarView_menu = 10099;
        public static final int NavigationRailView_headerLayout = 10100;
        public static final int NavigationRailView_menuGravity = 10101;
        public static final int NavigationView_android_background = 10102;
        public static final int NavigationView_android_fitsSystemWindows = 10103;
        public static final int NavigationView_android_maxWidth = 10104;
        public static final int NavigationView_elevation = 10105;
        public static final int NavigationView_headerLayout = 10106;
        public static final int NavigationView_itemBackground = 10107;
        public static final int NavigationView_itemHorizontalPadding = 10108;
        public static final int NavigationView_itemIconPadding = 10109;
        public static final int NavigationView_itemIconSize = 10110;
        public static final int NavigationView_itemIconTint = 10111;
        public static final int NavigationView_itemMaxLines = 10112;
        public static final int NavigationView_itemShapeAppearance = 10113;
        public static final int NavigationView_itemShapeAppearanceOverlay = 10114;
        public static final int NavigationView_itemShapeFillColor = 10115;
        public static final int NavigationView_itemShapeInsetBottom = 10116;
        public static final int NavigationView_itemShapeInsetEnd = 10117;
        public static final int NavigationView_itemShapeInsetStart = 10118;
        public static final int NavigationView_itemShapeInsetTop = 10119;
        public static final int NavigationView_itemTextAppearance = 10120;
        public static final int NavigationView_itemTextColor = 10121;
        public static final int NavigationView_menu = 10122;
        public static final int NavigationView_shapeAppearance = 10123;
        public static final int NavigationView_shapeAppearanceOverlay = 10124;
        /**
         * Navigator_android_label is 10125 and android_id is 10126, again the reverse of the name
         * order.
         */
        public static final int Navigator_android_id = 10126;
        public static final int Navigator_android_label = 10125;
        public static final int NineGridImageView_ngiv_imgGap = 10127;
        public static final int NineGridImageView_ngiv_maxSize = 10128;
        public static final int NineGridImageView_ngiv_showStyle = 10129;
        public static final int NineGridImageView_ngiv_singleImgSize = 10130;
        public static final int NumberProgressBar_progress_reached_color = 10131;
        public static final int NumberProgressBar_progress_text_color = 10132;
        public static final int NumberProgressBar_progress_text_size = 10133;
        public static final int NumberProgressBar_progress_unreached_color = 10134;
        public static final int OnClick_clickAction = 10135;
        public static final int OnClick_targetId = 10136;
        public static final int OnSwipe_dragDirection = 10137;
        public static final int OnSwipe_dragScale = 10138;
        public static final int OnSwipe_dragThreshold = 10139;
        public static final int OnSwipe_limitBoundsTo = 10140;
        public static final int OnSwipe_maxAcceleration = 10141;
        public static final int OnSwipe_maxVelocity = 10142;
        public static final int OnSwipe_moveWhenScrollAtTop = 10143;
        public static final int OnSwipe_nestedScrollFlags = 10144;
        public static final int OnSwipe_onTouchUp = 10145;
        public static final int OnSwipe_touchAnchorId = 10146;
        public static final int OnSwipe_touchAnchorSide = 10147;
        public static final int OnSwipe_touchRegionId = 10148;
        public static final int OpenGlView_AAEnabled = 10149;
        public static final int OpenGlView_isFlipHorizontal = 10150;
        public static final int OpenGlView_isFlipVertical = 10151;
        public static final int OpenGlView_keepAspectRatio = 10152;
        public static final int OpenGlView_numFilters = 10153;
        public static final int PageMenuLayout_pagemenu_row_count = 10154;
        public static final int PageMenuLayout_pagemenu_span_count = 10155;
        public static final int PasswordEditText_pet_enableIconAlpha = 10156;
        public static final int PasswordEditText_pet_hoverShowsPw = 10157;
        public static final int PasswordEditText_pet_iconHide = 10158;
        public static final int PasswordEditText_pet_iconShow = 10159;
        public static final int PasswordEditText_pet_isAsteriskStyle = 10160;
        public static final int PasswordEditText_pet_nonMonospaceFont = 10161;
        public static final int PayLoadingView_pay_load_color = 10162;
        public static final int PayLoadingView_pay_load_dur = 10163;
        public static final int PayLoadingView_pay_load_stroke = 10164;
        public static final int PayLoadingView_pay_result_dur = 10165;
        public static final int PerfectArcView_p_arc_endColor = 10166;
        public static final int PerfectArcView_p_arc_showImage = 10167;
        public static final int PerfectArcView_p_arc_startColor = 10168;
        public static final int PhoenixHeader_phAccentColor = 10169;
        public static final int PhoenixHeader_phPrimaryColor = 10170;
        public static final int PhotoEditorView_photo_src = 10171;
        /**
         * PileLayout_PileLayout_vertivalSpace is kept with its spelling as it stands. A corrected
         * name would be a different field, and code that refers to this name would stop compiling.
         */
        public static final int PileLayout_PileLayout_pileWidth = 10172;
        public static final int PileLayout_PileLayout_vertivalSpace = 10173;
        public static final int PlayButton_pb_animDuration = 10174;
        public static final int PlayButton_pb_lineColor = 10175;
        public static final int PlayButton_pb_lineSize = 10176;
        /**
         * PopupWindowBackgroundState sorts before PopupWindow here, but its single index (10180)
         * follows the three PopupWindow values (10177 to 10179).
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 10180;
        public static final int PopupWindow_android_popupAnimationStyle = 10178;
        public static final int PopupWindow_android_popupBackground = 10177;
        public static final int PopupWindow_overlapAnchor = 10179;
        public static final int PorterShapeImageView_sb_icon_image = 10181;
        /**
         * android_visibility takes 10182, before android_alpha at 10183, and the remaining
         * PropertySet attributes follow from 10184 to 10186.
         */
        public static final int PropertySet_android_alpha = 10183;
        public static final int PropertySet_android_visibility = 10182;
        public static final int PropertySet_layout_constraintTag = 10184;
        public static final int PropertySet_motionProgress = 10185;
        public static final int PropertySet_visibilityMode = 10186;
        public static final int RadialViewGroup_materialCircleRadius = 10187;
        public static final int RadiusImageView_riv_border_color = 10188;
        public static final int RadiusImageView_riv_border_width = 10189;
        public static final int RadiusImageView_riv_corner_radius = 10190;
        public static final int RadiusImageView_riv_is_circle = 10191;
        public static final int RadiusImageView_riv_is_oval = 10192;
        public static final int RadiusImageView_riv_is_touch_select_mode_enabled = 10193;
        public static final int RadiusImageView_riv_selected_border_color = 10194;
        public static final int RadiusImageView_riv_selected_border_width = 10195;
        public static final int RadiusImageView_riv_selected_mask_color = 10196;
        /**
         * This is the largest index in the class, 10197. The values from 9854 through this one
         * rise by exactly one per field with no repeats, so a new field cannot take a number in
         * this range without colliding.
         */
        public static final int RangeSlider_minSeparation = 10197;
    }
}
