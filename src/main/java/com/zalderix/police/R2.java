/*
 * Declares named int constants, grouped into nested static final classes by kind, from styleable
 * and style down to anim and array. Nothing here computes anything, holds mutable state or needs
 * calls in a set order. A caller reads a value through the nested class, as in
 * R2.layout.activity_main, and needs no R2 instance. Every field is a static final int with a
 * literal initializer, so Java treats it as a compile-time constant. The compiler copies the
 * number into each class that reads it, and the constant is allowed as a switch case label or
 * annotation value. The shown values of the nested classes fall in separate ranges, from 1 in anim
 * up to 11216 in styleable.
 */
package com.zalderix.police;

/*
 * Integer constants for the styleable attributes of several UI components.
 */
public final class R2 {
  /**
   * Each name joins a component name and an attribute name. The shown values here run from 8851 up
   * to 11216. The order of declaration is not the order of the numbers: ColorStateListItem_alpha
   * is declared first in its group yet holds 8903, above its android_ siblings. So to find a
   * neighbouring or clashing value, compare the numbers, not the positions in the list. A changed
   * value reaches other classes only after they are recompiled, because the compiler copied the
   * old number into them.
   */
  public static final class styleable {
    /**
     * ClassicsFooter takes 8851 through 8857, one apart in declaration order, and ClassicsHeader
     * goes on at 8858. A new value placed between the two groups would repeat 8858 unless every
     * later constant were moved up. Two equal values compile, but they become a duplicate case
     * label if both appear in one switch.
     */
    public static final int ClassicsFooter_srlDrawableMarginRight = 8851;
    public static final int ClassicsFooter_srlDrawableProgress = 8852;
    public static final int ClassicsFooter_srlDrawableProgressSize = 8853;
    public static final int ClassicsFooter_srlDrawableSize = 8854;
    public static final int ClassicsFooter_srlFinishDuration = 8855;
    public static final int ClassicsFooter_srlPrimaryColor = 8856;
    public static final int ClassicsFooter_srlTextSizeTitle = 8857;
    /**
     * ClassicsHeader runs from 8858 to 8871, one apart in the order shown. It shares several
     * attribute names with ClassicsFooter, such as srlPrimaryColor at 8868 here and 8856 there. A
     * shared name does not mean a shared number, so each component must use the constant of its
     * own group.
     */
    public static final int ClassicsHeader_srlAccentColor = 8858;
    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 8859;
    public static final int ClassicsHeader_srlDrawableArrow = 8860;
    public static final int ClassicsHeader_srlDrawableArrowSize = 8861;
    public static final int ClassicsHeader_srlDrawableMarginRight = 8862;
    public static final int ClassicsHeader_srlDrawableProgress = 8863;
    public static final int ClassicsHeader_srlDrawableProgressSize = 8864;
    public static final int ClassicsHeader_srlDrawableSize = 8865;
    public static final int ClassicsHeader_srlEnableLastTime = 8866;
    public static final int ClassicsHeader_srlFinishDuration = 8867;
    public static final int ClassicsHeader_srlPrimaryColor = 8868;
    public static final int ClassicsHeader_srlTextSizeTime = 8869;
    public static final int ClassicsHeader_srlTextSizeTitle = 8870;
    public static final int ClassicsHeader_srlTextTimeMarginTop = 8871;
    /**
     * ClearEditText takes 8872 and 8873, ClockFaceView takes 8874 and 8875, and ClockHandView
     * takes 8876 through 8878. The groups follow one another with no overlap.
     */
    public static final int ClearEditText_cet_clearIcon = 8872;
    public static final int ClearEditText_cet_clearIconSize = 8873;
    public static final int ClockFaceView_clockFaceBackgroundColor = 8874;
    public static final int ClockFaceView_clockNumberTextColor = 8875;
    public static final int ClockHandView_clockHandColor = 8876;
    public static final int ClockHandView_materialCircleRadius = 8877;
    public static final int ClockHandView_selectorSize = 8878;
    /**
     * CollapsingToolbarLayout runs from 8879 to 8898. The separate CollapsingToolbarLayout_Layout
     * group, declared two lines later, continues the count at 8899 and 8900. The shared leading
     * text does not make them one group: the Layout suffix marks a distinct prefix with its own
     * run.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 8879;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 8880;
    public static final int CollapsingToolbarLayout_contentScrim = 8881;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 8882;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 8883;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 8884;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 8885;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 8886;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 8887;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 8888;
    public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 8889;
    public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 8890;
    public static final int CollapsingToolbarLayout_maxLines = 8891;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 8892;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 8893;
    public static final int CollapsingToolbarLayout_statusBarScrim = 8894;
    public static final int CollapsingToolbarLayout_title = 8895;
    public static final int CollapsingToolbarLayout_titleCollapseMode = 8896;
    public static final int CollapsingToolbarLayout_titleEnabled = 8897;
    public static final int CollapsingToolbarLayout_toolbarId = 8898;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 8899;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 8900;
    /**
     * The three ColorStateListItem values run in reverse of their declaration order: android_color
     * is lowest at 8901, android_alpha is 8902, and the plain alpha is highest at 8903.
     * CommonTabLayout then starts at 8904.
     */
    public static final int ColorStateListItem_alpha = 8903;
    public static final int ColorStateListItem_android_alpha = 8902;
    public static final int ColorStateListItem_android_color = 8901;
    /**
     * CommonTabLayout takes 8904 through 8935, one apart in declaration order. That makes 32
     * constants, which matches 8935 minus 8904 plus one.
     */
    public static final int CommonTabLayout_tl_divider_color = 8904;
    public static final int CommonTabLayout_tl_divider_padding = 8905;
    public static final int CommonTabLayout_tl_divider_width = 8906;
    public static final int CommonTabLayout_tl_iconGravity = 8907;
    public static final int CommonTabLayout_tl_iconHeight = 8908;
    public static final int CommonTabLayout_tl_iconMargin = 8909;
    public static final int CommonTabLayout_tl_iconVisible = 8910;
    public static final int CommonTabLayout_tl_iconWidth = 8911;
    public static final int CommonTabLayout_tl_indicator_anim_duration = 8912;
    public static final int CommonTabLayout_tl_indicator_anim_enable = 8913;
    public static final int CommonTabLayout_tl_indicator_bounce_enable = 8914;
    public static final int CommonTabLayout_tl_indicator_color = 8915;
    public static final int CommonTabLayout_tl_indicator_corner_radius = 8916;
    public static final int CommonTabLayout_tl_indicator_gravity = 8917;
    public static final int CommonTabLayout_tl_indicator_height = 8918;
    public static final int CommonTabLayout_tl_indicator_margin_bottom = 8919;
    public static final int CommonTabLayout_tl_indicator_margin_left = 8920;
    public static final int CommonTabLayout_tl_indicator_margin_right = 8921;
    public static final int CommonTabLayout_tl_indicator_margin_top = 8922;
    public static final int CommonTabLayout_tl_indicator_style = 8923;
    public static final int CommonTabLayout_tl_indicator_width = 8924;
    public static final int CommonTabLayout_tl_tab_padding = 8925;
    public static final int CommonTabLayout_tl_tab_space_equal = 8926;
    public static final int CommonTabLayout_tl_tab_width = 8927;
    public static final int CommonTabLayout_tl_textAllCaps = 8928;
    public static final int CommonTabLayout_tl_textBold = 8929;
    public static final int CommonTabLayout_tl_textSelectColor = 8930;
    public static final int CommonTabLayout_tl_textUnselectColor = 8931;
    public static final int CommonTabLayout_tl_textsize = 8932;
    public static final int CommonTabLayout_tl_underline_color = 8933;
    public static final int CommonTabLayout_tl_underline_gravity = 8934;
    public static final int CommonTabLayout_tl_underline_height = 8935;
    /**
     * CommonTextView takes 8936 through 9014, one apart as declared. That is 79 values, the
     * largest single run in this stretch of the class.
     */
    public static final int CommonTextView_cBackgroundColor = 8936;
    public static final int CommonTextView_cBackgroundDrawableRes = 8937;
    public static final int CommonTextView_cBothDividerLineMarginLeft = 8938;
    public static final int CommonTextView_cBothDividerLineMarginRight = 8939;
    public static final int CommonTextView_cBottomDividerLineMarginLR = 8940;
    public static final int CommonTextView_cBottomDividerLineMarginLeft = 8941;
    public static final int CommonTextView_cBottomDividerLineMarginRight = 8942;
    public static final int CommonTextView_cCenterBottomTextColor = 8943;
    public static final int CommonTextView_cCenterBottomTextSize = 8944;
    public static final int CommonTextView_cCenterBottomTextString = 8945;
    public static final int CommonTextView_cCenterIconDrawablePadding = 8946;
    public static final int CommonTextView_cCenterIconResForDrawableBottom = 8947;
    public static final int CommonTextView_cCenterIconResForDrawableLeft = 8948;
    public static final int CommonTextView_cCenterIconResForDrawableRight = 8949;
    public static final int CommonTextView_cCenterIconResForDrawableTop = 8950;
    public static final int CommonTextView_cCenterSpaceHeight = 8951;
    public static final int CommonTextView_cCenterTextColor = 8952;
    public static final int CommonTextView_cCenterTextSize = 8953;
    public static final int CommonTextView_cCenterTextString = 8954;
    public static final int CommonTextView_cCenterTextViewGravity = 8955;
    public static final int CommonTextView_cCenterTextViewLineSpacingExtra = 8956;
    public static final int CommonTextView_cCenterTopTextColor = 8957;
    public static final int CommonTextView_cCenterTopTextSize = 8958;
    public static final int CommonTextView_cCenterTopTextString = 8959;
    public static final int CommonTextView_cCenterViewIsClickable = 8960;
    public static final int CommonTextView_cCenterViewMarginLeft = 8961;
    public static final int CommonTextView_cCenterViewPaddingLeft = 8962;
    public static final int CommonTextView_cCenterViewPaddingRight = 8963;
    public static final int CommonTextView_cDividerLineColor = 8964;
    public static final int CommonTextView_cDividerLineHeight = 8965;
    public static final int CommonTextView_cIsCenterAlignLeft = 8966;
    public static final int CommonTextView_cLeftBottomTextColor = 8967;
    public static final int CommonTextView_cLeftBottomTextSize = 8968;
    public static final int CommonTextView_cLeftBottomTextString = 8969;
    public static final int CommonTextView_cLeftIconDrawablePadding = 8970;
    public static final int CommonTextView_cLeftIconResForDrawableBottom = 8971;
    public static final int CommonTextView_cLeftIconResForDrawableLeft = 8972;
    public static final int CommonTextView_cLeftIconResForDrawableRight = 8973;
    public static final int CommonTextView_cLeftIconResForDrawableTop = 8974;
    public static final int CommonTextView_cLeftImageViewDrawableRes = 8975;
    public static final int CommonTextView_cLeftImageViewMarginLeft = 8976;
    public static final int CommonTextView_cLeftTextColor = 8977;
    public static final int CommonTextView_cLeftTextSize = 8978;
    public static final int CommonTextView_cLeftTextString = 8979;
    public static final int CommonTextView_cLeftTextViewGravity = 8980;
    public static final int CommonTextView_cLeftTextViewLineSpacingExtra = 8981;
    public static final int CommonTextView_cLeftTopTextColor = 8982;
    public static final int CommonTextView_cLeftTopTextSize = 8983;
    public static final int CommonTextView_cLeftTopTextString = 8984;
    public static final int CommonTextView_cLeftViewIsClickable = 8985;
    public static final int CommonTextView_cLeftViewPaddingLeft = 8986;
    public static final int CommonTextView_cLeftViewPaddingRight = 8987;
    public static final int CommonTextView_cRightBottomTextColor = 8988;
    public static final int CommonTextView_cRightBottomTextSize = 8989;
    public static final int CommonTextView_cRightBottomTextString = 8990;
    public static final int CommonTextView_cRightIconDrawablePadding = 8991;
    public static final int CommonTextView_cRightIconResForDrawableBottom = 8992;
    public static final int CommonTextView_cRightIconResForDrawableLeft = 8993;
    public static final int CommonTextView_cRightIconResForDrawableRight = 8994;
    public static final int CommonTextView_cRightIconResForDrawableTop = 8995;
    public static final int CommonTextView_cRightTextColor = 8996;
    public static final int CommonTextView_cRightTextSize = 8997;
    public static final int CommonTextView_cRightTextString = 8998;
    public static final int CommonTextView_cRightTextViewGravity = 8999;
    public static final int CommonTextView_cRightTextViewLineSpacingExtra = 9000;
    public static final int CommonTextView_cRightTopTextColor = 9001;
    public static final int CommonTextView_cRightTopTextSize = 9002;
    public static final int CommonTextView_cRightTopTextString = 9003;
    public static final int CommonTextView_cRightViewIsClickable = 9004;
    public static final int CommonTextView_cRightViewPaddingLeft = 9005;
    public static final int CommonTextView_cRightViewPaddingRight = 9006;
    public static final int CommonTextView_cSetLines = 9007;
    public static final int CommonTextView_cSetMaxEms = 9008;
    public static final int CommonTextView_cSetSingleLine = 9009;
    public static final int CommonTextView_cShowDividerLineType = 9010;
    public static final int CommonTextView_cTopDividerLineMarginLR = 9011;
    public static final int CommonTextView_cTopDividerLineMarginLeft = 9012;
    public static final int CommonTextView_cTopDividerLineMarginRight = 9013;
    public static final int CommonTextView_cUseRipple = 9014;
    /**
     * CompoundButton uses 9015 to 9018. android_button comes first at 9015, ahead of the three app
     * attributes buttonCompat, buttonTint and buttonTintMode.
     */
    public static final int CompoundButton_android_button = 9015;
    public static final int CompoundButton_buttonCompat = 9016;
    public static final int CompoundButton_buttonTint = 9017;
    public static final int CompoundButton_buttonTintMode = 9018;
    /**
     * ConstraintLayout_Layout runs from 9129 to 9219. It opens with fourteen android_ entries,
     * 9129 to 9142, in a fixed order that is not alphabetical: orientation, padding, the four
     * sides, visibility, then max and min sizes, paddingStart, paddingEnd and elevation.
     */
    public static final int ConstraintLayout_Layout_android_orientation = 9129;
    public static final int ConstraintLayout_Layout_android_padding = 9130;
    public static final int ConstraintLayout_Layout_android_paddingLeft = 9131;
    public static final int ConstraintLayout_Layout_android_paddingTop = 9132;
    public static final int ConstraintLayout_Layout_android_paddingRight = 9133;
    public static final int ConstraintLayout_Layout_android_paddingBottom = 9134;
    public static final int ConstraintLayout_Layout_android_visibility = 9135;
    public static final int ConstraintLayout_Layout_android_maxWidth = 9136;
    public static final int ConstraintLayout_Layout_android_maxHeight = 9137;
    public static final int ConstraintLayout_Layout_android_minWidth = 9138;
    public static final int ConstraintLayout_Layout_android_minHeight = 9139;
    public static final int ConstraintLayout_Layout_android_paddingStart = 9140;
    public static final int ConstraintLayout_Layout_android_paddingEnd = 9141;
    public static final int ConstraintLayout_Layout_android_elevation = 9142;
    /**
     * From this point the ConstraintLayout_Layout values go on from 9143 in the order declared, up
     * to layout_optimizationLevel at 9219.
     */
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 9143;
    public static final int ConstraintLayout_Layout_barrierDirection = 9144;
    public static final int ConstraintLayout_Layout_barrierMargin = 9145;
    public static final int ConstraintLayout_Layout_chainUseRtl = 9146;
    public static final int ConstraintLayout_Layout_constraintSet = 9147;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 9148;
    public static final int ConstraintLayout_Layout_constraint_referenced_tags = 9149;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 9150;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 9151;
    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 9152;
    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 9153;
    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 9154;
    public static final int ConstraintLayout_Layout_flow_horizontalBias = 9155;
    public static final int ConstraintLayout_Layout_flow_horizontalGap = 9156;
    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 9157;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 9158;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 9159;
    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 9160;
    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 9161;
    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 9162;
    public static final int ConstraintLayout_Layout_flow_verticalAlign = 9163;
    public static final int ConstraintLayout_Layout_flow_verticalBias = 9164;
    public static final int ConstraintLayout_Layout_flow_verticalGap = 9165;
    public static final int ConstraintLayout_Layout_flow_verticalStyle = 9166;
    public static final int ConstraintLayout_Layout_flow_wrapMode = 9167;
    public static final int ConstraintLayout_Layout_layoutDescription = 9168;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 9169;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 9170;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 9171;
    /**
     * The layout_constraint names recur in the Layout group and as bare attr names, each with its
     * own number. For example layout_constraintCircle is 9176 here, 9716 as
     * Layout_layout_constraintCircle and 1548 as attr.layout_constraintCircle, so these constants
     * cannot stand in for one another.
     */
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 9172;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 9173;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 9174;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 9175;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 9176;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 9177;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 9178;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 9179;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 9180;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 9181;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 9182;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 9183;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 9184;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 9185;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 9186;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 9187;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 9188;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 9189;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 9190;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 9191;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 9192;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 9193;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 9194;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 9195;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 9196;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 9197;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 9198;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 9199;
    public static final int ConstraintLayout_Layout_layout_constraintTag = 9200;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 9201;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 9202;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 9203;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 9204;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 9205;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 9206;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 9207;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 9208;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 9209;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 9210;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 9211;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 9212;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 9213;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 9214;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 9215;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 9216;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 9217;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 9218;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 9219;
    /**
     * The placeholder pair takes 9220 and 9221, right after the last ConstraintLayout_Layout
     * value, 9219.
     */
    public static final int ConstraintLayout_placeholder_content = 9220;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 9221;
    /**
     * ConstraintSet begins at 9222. Its android_ entries fill 9222 through 9250 in a fixed order:
     * orientation, id, visibility, size and margins, min and max sizes, pivots, transforms,
     * marginStart, marginEnd, translationZ, and elevation at 9250.
     */
    public static final int ConstraintSet_android_orientation = 9222;
    public static final int ConstraintSet_android_id = 9223;
    public static final int ConstraintSet_android_visibility = 9224;
    public static final int ConstraintSet_android_layout_width = 9225;
    public static final int ConstraintSet_android_layout_height = 9226;
    public static final int ConstraintSet_android_layout_marginLeft = 9227;
    public static final int ConstraintSet_android_layout_marginTop = 9228;
    public static final int ConstraintSet_android_layout_marginRight = 9229;
    public static final int ConstraintSet_android_layout_marginBottom = 9230;
    public static final int ConstraintSet_android_maxWidth = 9231;
    public static final int ConstraintSet_android_maxHeight = 9232;
    public static final int ConstraintSet_android_minWidth = 9233;
    public static final int ConstraintSet_android_minHeight = 9234;
    public static final int ConstraintSet_android_pivotX = 9235;
    public static final int ConstraintSet_android_pivotY = 9236;
    public static final int ConstraintSet_android_alpha = 9237;
    public static final int ConstraintSet_android_transformPivotX = 9238;
    public static final int ConstraintSet_android_transformPivotY = 9239;
    public static final int ConstraintSet_android_translationX = 9240;
    public static final int ConstraintSet_android_translationY = 9241;
    public static final int ConstraintSet_android_scaleX = 9242;
    public static final int ConstraintSet_android_scaleY = 9243;
    public static final int ConstraintSet_android_rotation = 9244;
    public static final int ConstraintSet_android_rotationX = 9245;
    public static final int ConstraintSet_android_rotationY = 9246;
    public static final int ConstraintSet_android_layout_marginStart = 9247;
    public static final int ConstraintSet_android_layout_marginEnd = 9248;
    public static final int ConstraintSet_android_translationZ = 9249;
    public static final int ConstraintSet_android_elevation = 9250;
    /**
     * After the android_ block, the app attributes of ConstraintSet go on one apart from 9251, up
     * to flow_firstVerticalStyle at 9263.
     */
    public static final int ConstraintSet_animate_relativeTo = 9251;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 9252;
    public static final int ConstraintSet_barrierDirection = 9253;
    public static final int ConstraintSet_barrierMargin = 9254;
    public static final int ConstraintSet_chainUseRtl = 9255;
    public static final int ConstraintSet_constraint_referenced_ids = 9256;
    public static final int ConstraintSet_constraint_referenced_tags = 9257;
    public static final int ConstraintSet_deriveConstraintsFrom = 9258;
    public static final int ConstraintSet_drawPath = 9259;
    public static final int ConstraintSet_flow_firstHorizontalBias = 9260;
    public static final int ConstraintSet_flow_firstHorizontalStyle = 9261;
    public static final int ConstraintSet_flow_firstVerticalBias = 9262;
    public static final int ConstraintSet_flow_firstVerticalStyle = 9263;
// This file shows part of the class R2, a resource-ID holder. It contains the nested
// styleable class, with integer constants for attributes from FloatingActionButton
// through MaterialButton. The other parts of R2 hold its remaining members.
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 9508;
    /**
     * The FloatingActionButton group runs 9491 through 9507. android_enabled comes first at 9491,
     * then the app attributes one apart in the order shown.
     */
    public static final int FloatingActionButton_android_enabled = 9491;
    public static final int FloatingActionButton_backgroundTint = 9492;
    public static final int FloatingActionButton_backgroundTintMode = 9493;
    public static final int FloatingActionButton_borderWidth = 9494;
    public static final int FloatingActionButton_elevation = 9495;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 9496;
    public static final int FloatingActionButton_fabCustomSize = 9497;
    public static final int FloatingActionButton_fabSize = 9498;
    public static final int FloatingActionButton_hideMotionSpec = 9499;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 9500;
    public static final int FloatingActionButton_maxImageSize = 9501;
    public static final int FloatingActionButton_pressedTranslationZ = 9502;
    public static final int FloatingActionButton_rippleColor = 9503;
    public static final int FloatingActionButton_shapeAppearance = 9504;
    public static final int FloatingActionButton_shapeAppearanceOverlay = 9505;
    public static final int FloatingActionButton_showMotionSpec = 9506;
    public static final int FloatingActionButton_useCompatPadding = 9507;
    /**
     * FlowLayout takes 9509 and 9510, and FlowTagLayout takes 9511 through 9514.
     */
    public static final int FlowLayout_itemSpacing = 9509;
    public static final int FlowLayout_lineSpacing = 9510;
    public static final int FlowTagLayout_ftl_check_mode = 9511;
    public static final int FlowTagLayout_ftl_entries = 9512;
    public static final int FlowTagLayout_ftl_selecteds = 9513;
    public static final int FlowTagLayout_ftl_single_cancelable = 9514;
    /**
     * FontFamilyFont is declared before FontFamily but numbered after it: FontFamily holds 9515 to
     * 9521, and FontFamilyFont holds 9522 to 9531. Its android_ entries run font 9522, fontWeight
     * 9523, fontStyle 9524, ttcIndex 9525 and fontVariationSettings 9526. The five app entries
     * with the same attribute names follow at 9527 to 9531, so a plain name and its android_ twin
     * never share a value.
     */
    public static final int FontFamilyFont_android_font = 9522;
    public static final int FontFamilyFont_android_fontStyle = 9524;
    public static final int FontFamilyFont_android_fontVariationSettings = 9526;
    public static final int FontFamilyFont_android_fontWeight = 9523;
    public static final int FontFamilyFont_android_ttcIndex = 9525;
    public static final int FontFamilyFont_font = 9527;
    public static final int FontFamilyFont_fontStyle = 9528;
    public static final int FontFamilyFont_fontVariationSettings = 9529;
    public static final int FontFamilyFont_fontWeight = 9530;
    public static final int FontFamilyFont_ttcIndex = 9531;
    /**
     * FontFamily holds 9515 through 9521, one apart in the order shown, and fits below
     * FontFamilyFont's 9522.
     */
    public static final int FontFamily_fontProviderAuthority = 9515;
    public static final int FontFamily_fontProviderCerts = 9516;
    public static final int FontFamily_fontProviderFetchStrategy = 9517;
    public static final int FontFamily_fontProviderFetchTimeout = 9518;
    public static final int FontFamily_fontProviderPackage = 9519;
    public static final int FontFamily_fontProviderQuery = 9520;
    public static final int FontFamily_fontProviderSystemFontFamily = 9521;
    /**
     * ForegroundLinearLayout takes 9532 through 9534. Fragment follows at 9535, where android_name
     * is lowest, ahead of android_id at 9536 although id is declared first.
     */
    public static final int ForegroundLinearLayout_android_foreground = 9532;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 9533;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 9534;
    /**
     * Fragment's values are name 9535, id 9536 and tag 9537. FragmentContainerView then goes on at
     * 9538 and 9539, with the same name-then-tag order.
     */
    public static final int Fragment_android_id = 9536;
    public static final int Fragment_android_name = 9535;
    public static final int Fragment_android_tag = 9537;
    public static final int FragmentContainerView_android_name = 9538;
    public static final int FragmentContainerView_android_tag = 9539;
    /**
     * FunGameHeader takes 9540 to 9543, FunGameHitBlockHeader takes 9544 and 9545, and FunGameView
     * takes 9546 to 9552.
     */
    public static final int FunGameHeader_fgvBottomTextSize = 9540;
    public static final int FunGameHeader_fgvMaskBottomText = 9541;
    public static final int FunGameHeader_fgvMaskTopText = 9542;
    public static final int FunGameHeader_fgvTopTextSize = 9543;
    public static final int FunGameHitBlockHeader_fgvBallSpeed = 9544;
    public static final int FunGameHitBlockHeader_fgvBlockHorizontalNum = 9545;
    public static final int FunGameView_fgvBackColor = 9546;
    public static final int FunGameView_fgvLeftColor = 9547;
    public static final int FunGameView_fgvMiddleColor = 9548;
    public static final int FunGameView_fgvRightColor = 9549;
    public static final int FunGameView_fgvTextGameOver = 9550;
    public static final int FunGameView_fgvTextLoading = 9551;
    public static final int FunGameView_fgvTextLoadingFinished = 9552;
    /**
     * GradientColorItem is declared first but holds the higher pair, 9565 and 9566. Those come
     * after all twelve GradientColor values, 9553 to 9564, declared below.
     */
    public static final int GradientColorItem_android_color = 9565;
    public static final int GradientColorItem_android_offset = 9566;
    /**
     * GradientColor's numbers follow their own order, not the order declared. The sequence is
     * startColor 9553, endColor 9554, type 9555, centerX 9556, centerY 9557, gradientRadius 9558,
     * tileMode 9559, centerColor 9560, startX 9561, startY 9562, endX 9563 and endY 9564.
     */
    public static final int GradientColor_android_centerColor = 9560;
    public static final int GradientColor_android_centerX = 9556;
    public static final int GradientColor_android_centerY = 9557;
    public static final int GradientColor_android_endColor = 9554;
    public static final int GradientColor_android_endX = 9563;
    public static final int GradientColor_android_endY = 9564;
    public static final int GradientColor_android_gradientRadius = 9558;
    public static final int GradientColor_android_startColor = 9553;
    public static final int GradientColor_android_startX = 9561;
    public static final int GradientColor_android_startY = 9562;
    public static final int GradientColor_android_tileMode = 9559;
    public static final int GradientColor_android_type = 9555;
    /**
     * HorizontalProgressView takes 9567 through 9581, fifteen values one apart as declared.
     */
    public static final int HorizontalProgressView_hpv_animate_type = 9567;
    public static final int HorizontalProgressView_hpv_corner_radius = 9568;
    public static final int HorizontalProgressView_hpv_end_color = 9569;
    public static final int HorizontalProgressView_hpv_end_progress = 9570;
    public static final int HorizontalProgressView_hpv_isTracked = 9571;
    public static final int HorizontalProgressView_hpv_progress_duration = 9572;
    public static final int HorizontalProgressView_hpv_progress_textColor = 9573;
    public static final int HorizontalProgressView_hpv_progress_textSize = 9574;
    public static final int HorizontalProgressView_hpv_progress_textVisibility = 9575;
    public static final int HorizontalProgressView_hpv_start_color = 9576;
    public static final int HorizontalProgressView_hpv_start_progress = 9577;
    public static final int HorizontalProgressView_hpv_text_movedEnable = 9578;
    public static final int HorizontalProgressView_hpv_text_padding_bottom = 9579;
    public static final int HorizontalProgressView_hpv_track_color = 9580;
    public static final int HorizontalProgressView_hpv_track_width = 9581;
    /**
     * IconImageView takes 9582 to 9584, ImageFilterView takes 9585 to 9593, IndicatorView takes
     * 9594 to 9597, and Insets takes 9598 to 9601. Each group starts one past the end of the last.
     */
    public static final int IconImageView_iiv_icon_res = 9582;
    public static final int IconImageView_iiv_icon_scale = 9583;
    public static final int IconImageView_iiv_is_show = 9584;
    public static final int ImageFilterView_altSrc = 9585;
    public static final int ImageFilterView_brightness = 9586;
    public static final int ImageFilterView_contrast = 9587;
    public static final int ImageFilterView_crossfade = 9588;
    public static final int ImageFilterView_overlay = 9589;
    public static final int ImageFilterView_round = 9590;
    public static final int ImageFilterView_roundPercent = 9591;
    public static final int ImageFilterView_saturation = 9592;
    public static final int ImageFilterView_warmth = 9593;
    public static final int IndicatorView_gravity = 9594;
    public static final int IndicatorView_indicatorColor = 9595;
    public static final int IndicatorView_indicatorColorSelected = 9596;
    public static final int IndicatorView_indicatorWidth = 9597;
    public static final int Insets_paddingBottomSystemWindowInsets = 9598;
    public static final int Insets_paddingLeftSystemWindowInsets = 9599;
    public static final int Insets_paddingRightSystemWindowInsets = 9600;
    public static final int Insets_paddingTopSystemWindowInsets = 9601;
    /**
     * KeyAttribute runs from 9602 to 9619. Its android_ block goes alpha 9602, transformPivotX
     * 9603, transformPivotY 9604, translationX 9605, translationY 9606, scaleX 9607, scaleY 9608,
     * rotation 9609, rotationX 9610, rotationY 9611, translationZ 9612 and elevation 9613. So the
     * order of the numbers differs from the order of the lines.
     */
    public static final int KeyAttribute_android_alpha = 9602;
    public static final int KeyAttribute_android_elevation = 9613;
    public static final int KeyAttribute_android_rotation = 9609;
    public static final int KeyAttribute_android_rotationX = 9610;
    public static final int KeyAttribute_android_rotationY = 9611;
    public static final int KeyAttribute_android_scaleX = 9607;
    public static final int KeyAttribute_android_scaleY = 9608;
    public static final int KeyAttribute_android_transformPivotX = 9603;
    public static final int KeyAttribute_android_transformPivotY = 9604;
    public static final int KeyAttribute_android_translationX = 9605;
    public static final int KeyAttribute_android_translationY = 9606;
    public static final int KeyAttribute_android_translationZ = 9612;
    /**
     * After the android_ block, KeyAttribute's app attributes take 9614 through 9619, one apart in
     * declaration order.
     */
    public static final int KeyAttribute_curveFit = 9614;
    public static final int KeyAttribute_framePosition = 9615;
    public static final int KeyAttribute_motionProgress = 9616;
    public static final int KeyAttribute_motionTarget = 9617;
    public static final int KeyAttribute_transitionEasing = 9618;
    public static final int KeyAttribute_transitionPathRotate = 9619;
    /**
     * KeyCycle runs from 9620 to 9639. Its android_ order matches KeyAttribute's with no
     * transformPivot entries: alpha 9620, translationX 9621, translationY 9622, scaleX 9623,
     * scaleY 9624, the rotations 9625 to 9627, translationZ 9628 and elevation 9629.
     */
    public static final int KeyCycle_android_alpha = 9620;
    public static final int KeyCycle_android_elevation = 9629;
    public static final int KeyCycle_android_rotation = 9625;
    public static final int KeyCycle_android_rotationX = 9626;
    public static final int KeyCycle_android_rotationY = 9627;
    public static final int KeyCycle_android_scaleX = 9623;
    public static final int KeyCycle_android_scaleY = 9624;
    public static final int KeyCycle_android_translationX = 9621;
    public static final int KeyCycle_android_translationY = 9622;
    public static final int KeyCycle_android_translationZ = 9628;
    /**
     * KeyCycle's app attributes take 9630 through 9639. waveVariesBy at 9639 has no counterpart in
     * KeyTimeCycle.
     */
    public static final int KeyCycle_curveFit = 9630;
    public static final int KeyCycle_framePosition = 9631;
    public static final int KeyCycle_motionProgress = 9632;
    public static final int KeyCycle_motionTarget = 9633;
    public static final int KeyCycle_transitionEasing = 9634;
    public static final int KeyCycle_transitionPathRotate = 9635;
    public static final int KeyCycle_waveOffset = 9636;
    public static final int KeyCycle_wavePeriod = 9637;
    public static final int KeyCycle_waveShape = 9638;
    public static final int KeyCycle_waveVariesBy = 9639;
    /**
     * KeyPosition has no android_ entries and takes 9640 through 9651, one apart in the order
     * shown.
     */
    public static final int KeyPosition_curveFit = 9640;
    public static final int KeyPosition_drawPath = 9641;
    public static final int KeyPosition_framePosition = 9642;
    public static final int KeyPosition_keyPositionType = 9643;
    public static final int KeyPosition_motionTarget = 9644;
    public static final int KeyPosition_pathMotionArc = 9645;
    public static final int KeyPosition_percentHeight = 9646;
    public static final int KeyPosition_percentWidth = 9647;
    public static final int KeyPosition_percentX = 9648;
    public static final int KeyPosition_percentY = 9649;
    public static final int KeyPosition_sizePercent = 9650;
    public static final int KeyPosition_transitionEasing = 9651;
    /**
     * KeyTimeCycle runs from 9652 to 9671. Its android_ block repeats KeyCycle's order ten values
     * higher, from alpha 9652 to elevation 9661.
     */
    public static final int KeyTimeCycle_android_alpha = 9652;
    public static final int KeyTimeCycle_android_elevation = 9661;
    public static final int KeyTimeCycle_android_rotation = 9657;
    public static final int KeyTimeCycle_android_rotationX = 9658;
    public static final int KeyTimeCycle_android_rotationY = 9659;
    public static final int KeyTimeCycle_android_scaleX = 9655;
    public static final int KeyTimeCycle_android_scaleY = 9656;
    public static final int KeyTimeCycle_android_translationX = 9653;
    public static final int KeyTimeCycle_android_translationY = 9654;
    public static final int KeyTimeCycle_android_translationZ = 9660;
    public static final int KeyTimeCycle_curveFit = 9662;
    public static final int KeyTimeCycle_framePosition = 9663;
    public static final int KeyTimeCycle_motionProgress = 9664;
    public static final int KeyTimeCycle_motionTarget = 9665;
    public static final int KeyTimeCycle_transitionEasing = 9666;
    public static final int KeyTimeCycle_transitionPathRotate = 9667;
    /**
     * waveDecay at 9668 belongs to KeyTimeCycle only. Because of it, the wave entries after it sit
     * one higher than a plain count would suggest, ending with waveShape at 9671.
     */
    public static final int KeyTimeCycle_waveDecay = 9668;
    public static final int KeyTimeCycle_waveOffset = 9669;
    public static final int KeyTimeCycle_wavePeriod = 9670;
    public static final int KeyTimeCycle_waveShape = 9671;
    /**
     * KeyTrigger takes 9672 through 9681, and LabelView follows at 9682.
     */
    public static final int KeyTrigger_framePosition = 9672;
    public static final int KeyTrigger_motionTarget = 9673;
    public static final int KeyTrigger_motion_postLayoutCollision = 9674;
    public static final int KeyTrigger_motion_triggerOnCollision = 9675;
    public static final int KeyTrigger_onCross = 9676;
    public static final int KeyTrigger_onNegativeCross = 9677;
    public static final int KeyTrigger_onPositiveCross = 9678;
    public static final int KeyTrigger_triggerId = 9679;
    public static final int KeyTrigger_triggerReceiver = 9680;
    public static final int KeyTrigger_triggerSlack = 9681;
    /**
     * LabelView takes 9682 through 9693, twelve values one apart as declared.
     */
    public static final int LabelView_label_backgroundColor = 9682;
    public static final int LabelView_label_distance = 9683;
    public static final int LabelView_label_height = 9684;
    public static final int LabelView_label_orientation = 9685;
    public static final int LabelView_label_strokeColor = 9686;
    public static final int LabelView_label_strokeWidth = 9687;
    public static final int LabelView_label_text = 9688;
    public static final int LabelView_label_textColor = 9689;
    public static final int LabelView_label_textFont = 9690;
    public static final int LabelView_label_textSize = 9691;
    public static final int LabelView_label_textStyle = 9692;
    public static final int LabelView_label_visual = 9693;
    /**
     * Layout runs from 9694 to 9761. The android_ entries come first in number though not in the
     * order of the lines: orientation 9694, layout_width 9695, layout_height 9696, marginLeft
     * 9697, marginTop 9698, marginRight 9699, marginBottom 9700, marginStart 9701 and marginEnd
     * 9702.
     */
    public static final int Layout_android_layout_height = 9696;
    public static final int Layout_android_layout_marginBottom = 9700;
    public static final int Layout_android_layout_marginEnd = 9702;
    public static final int Layout_android_layout_marginLeft = 9697;
    public static final int Layout_android_layout_marginRight = 9699;
    public static final int Layout_android_layout_marginStart = 9701;
    public static final int Layout_android_layout_marginTop = 9698;
    public static final int Layout_android_layout_width = 9695;
    public static final int Layout_android_orientation = 9694;
    /**
     * Layout's app attributes take 9703 up to 9757. The four plain size limits maxHeight,
     * maxWidth, minHeight and minWidth close the group at 9758 to 9761.
     */
    public static final int Layout_barrierAllowsGoneWidgets = 9703;
    public static final int Layout_barrierDirection = 9704;
    public static final int Layout_barrierMargin = 9705;
    public static final int Layout_chainUseRtl = 9706;
    public static final int Layout_constraint_referenced_ids = 9707;
    public static final int Layout_constraint_referenced_tags = 9708;
    public static final int Layout_layout_constrainedHeight = 9709;
    public static final int Layout_layout_constrainedWidth = 9710;
    public static final int Layout_layout_constraintBaseline_creator = 9711;
    public static final int Layout_layout_constraintBaseline_toBaselineOf = 9712;
    public static final int Layout_layout_constraintBottom_creator = 9713;
    public static final int Layout_layout_constraintBottom_toBottomOf = 9714;
    public static final int Layout_layout_constraintBottom_toTopOf = 9715;
    /**
     * Layout_layout_constraintCircle is 9716, while the same suffix under ConstraintLayout_Layout
     * is 9176. Code reading a Layout attribute set must use the Layout constants, not the
     * ConstraintLayout_Layout ones.
     */
    public static final int Layout_layout_constraintCircle = 9716;
    public static final int Layout_layout_constraintCircleAngle = 9717;
    public static final int Layout_layout_constraintCircleRadius = 9718;
    public static final int Layout_layout_constraintDimensionRatio = 9719;
    public static final int Layout_layout_constraintEnd_toEndOf = 9720;
    public static final int Layout_layout_constraintEnd_toStartOf = 9721;
    public static final int Layout_layout_constraintGuide_begin = 9722;
    public static final int Layout_layout_constraintGuide_end = 9723;
    public static final int Layout_layout_constraintGuide_percent = 9724;
    public static final int Layout_layout_constraintHeight_default = 9725;
    public static final int Layout_layout_constraintHeight_max = 9726;
    public static final int Layout_layout_constraintHeight_min = 9727;
    public static final int Layout_layout_constraintHeight_percent = 9728;
    public static final int Layout_layout_constraintHorizontal_bias = 9729;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 9730;
    public static final int Layout_layout_constraintHorizontal_weight = 9731;
    public static final int Layout_layout_constraintLeft_creator = 9732;
    public static final int Layout_layout_constraintLeft_toLeftOf = 9733;
    public static final int Layout_layout_constraintLeft_toRightOf = 9734;
    public static final int Layout_layout_constraintRight_creator = 9735;
    public static final int Layout_layout_constraintRight_toLeftOf = 9736;
    public static final int Layout_layout_constraintRight_toRightOf = 9737;
    public static final int Layout_layout_constraintStart_toEndOf = 9738;
    public static final int Layout_layout_constraintStart_toStartOf = 9739;
    public static final int Layout_layout_constraintTop_creator = 9740;
    public static final int Layout_layout_constraintTop_toBottomOf = 9741;
    public static final int Layout_layout_constraintTop_toTopOf = 9742;
    public static final int Layout_layout_constraintVertical_bias = 9743;
    public static final int Layout_layout_constraintVertical_chainStyle = 9744;
    public static final int Layout_layout_constraintVertical_weight = 9745;
    public static final int Layout_layout_constraintWidth_default = 9746;
    public static final int Layout_layout_constraintWidth_max = 9747;
    public static final int Layout_layout_constraintWidth_min = 9748;
    public static final int Layout_layout_constraintWidth_percent = 9749;
    public static final int Layout_layout_editor_absoluteX = 9750;
    public static final int Layout_layout_editor_absoluteY = 9751;
    public static final int Layout_layout_goneMarginBottom = 9752;
    public static final int Layout_layout_goneMarginEnd = 9753;
    public static final int Layout_layout_goneMarginLeft = 9754;
    public static final int Layout_layout_goneMarginRight = 9755;
    public static final int Layout_layout_goneMarginStart = 9756;
    public static final int Layout_layout_goneMarginTop = 9757;
    public static final int Layout_maxHeight = 9758;
    public static final int Layout_maxWidth = 9759;
    public static final int Layout_minHeight = 9760;
    public static final int Layout_minWidth = 9761;
    /**
     * LightOpenGlView takes 9762 to 9764. OpenGlView later reuses all three attribute names at
     * 10150 to 10152, so the two groups do not share values.
     */
    public static final int LightOpenGlView_isFlipHorizontal = 9762;
    public static final int LightOpenGlView_isFlipVertical = 9763;
    public static final int LightOpenGlView_keepAspectRatio = 9764;
    /**
     * LinearLayoutCompat_Layout is declared first yet takes 9774 to 9777, after
     * LinearLayoutCompat's 9765 to 9773. Its order is layout_gravity 9774, layout_width 9775,
     * layout_height 9776 and layout_weight 9777.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 9774;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 9776;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 9777;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 9775;
    /**
     * LinearLayoutCompat's android_ values run gravity 9765, orientation 9766, baselineAligned
     * 9767, baselineAlignedChildIndex 9768 and weightSum 9769. The app attributes from divider to
     * showDividers follow at 9770 to 9773.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 9767;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 9768;
    public static final int LinearLayoutCompat_android_gravity = 9765;
    public static final int LinearLayoutCompat_android_orientation = 9766;
    public static final int LinearLayoutCompat_android_weightSum = 9769;
    public static final int LinearLayoutCompat_divider = 9770;
    public static final int LinearLayoutCompat_dividerPadding = 9771;
    public static final int LinearLayoutCompat_measureWithLargestChild = 9772;
    public static final int LinearLayoutCompat_showDividers = 9773;
    /**
     * LinearProgressIndicator takes 9778 and 9779, and ListPopupWindow takes 9780 and 9781.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType = 9778;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 9779;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 9780;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 9781;
    /**
     * LoadingView takes 9782 through 9790, and LoadingViewLayout takes 9791 and 9792.
     */
    public static final int LoadingView_lv_arc_degree = 9782;
    public static final int LoadingView_lv_arc_single = 9783;
    public static final int LoadingView_lv_auto = 9784;
    public static final int LoadingView_lv_color = 9785;
    public static final int LoadingView_lv_has_icon = 9786;
    public static final int LoadingView_lv_icon = 9787;
    public static final int LoadingView_lv_icon_scale = 9788;
    public static final int LoadingView_lv_speed = 9789;
    public static final int LoadingView_lv_width = 9790;
    public static final int LoadingViewLayout_lvl_icon = 9791;
    public static final int LoadingViewLayout_lvl_message = 9792;
    /**
     * LottieAnimationView takes nineteen values, 9793 through 9811, one apart in declaration
     * order.
     */
    public static final int LottieAnimationView_lottie_autoPlay = 9793;
    public static final int LottieAnimationView_lottie_cacheComposition = 9794;
    public static final int LottieAnimationView_lottie_clipToCompositionBounds = 9795;
    public static final int LottieAnimationView_lottie_colorFilter = 9796;
    public static final int LottieAnimationView_lottie_defaultFontFileExtension = 9797;
    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 9798;
    public static final int LottieAnimationView_lottie_fallbackRes = 9799;
    public static final int LottieAnimationView_lottie_fileName = 9800;
    public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 9801;
    public static final int LottieAnimationView_lottie_imageAssetsFolder = 9802;
    public static final int LottieAnimationView_lottie_loop = 9803;
    public static final int LottieAnimationView_lottie_progress = 9804;
    public static final int LottieAnimationView_lottie_rawRes = 9805;
    public static final int LottieAnimationView_lottie_renderMode = 9806;
    public static final int LottieAnimationView_lottie_repeatCount = 9807;
    public static final int LottieAnimationView_lottie_repeatMode = 9808;
    public static final int LottieAnimationView_lottie_speed = 9809;
    public static final int LottieAnimationView_lottie_url = 9810;
    public static final int LottieAnimationView_lottie_useCompositionFrameRate = 9811;
    /**
     * MDPreference is 9812 and MDRootLayout is 9813. MarqueeTextView follows at 9814 and 9815, and
     * MarqueeView at 9816 to 9819.
     */
    public static final int MDPreference_md_useStockLayout = 9812;
    public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 9813;
    public static final int MarqueeTextView_mtv_isAutoDisplay = 9814;
    public static final int MarqueeTextView_mtv_isAutoFit = 9815;
    public static final int MarqueeView_mq_animDuration = 9816;
    public static final int MarqueeView_mq_animIn = 9817;
    public static final int MarqueeView_mq_animOut = 9818;
    public static final int MarqueeView_mq_interval = 9819;
    /**
     * MaterialAlertDialog takes 9820 to 9823, MaterialAlertDialogTheme takes 9824 to 9828, and
     * MaterialAutoCompleteTextView takes 9829.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 9820;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 9821;
    public static final int MaterialAlertDialog_backgroundInsetStart = 9822;
    public static final int MaterialAlertDialog_backgroundInsetTop = 9823;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 9824;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 9825;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 9826;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 9827;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 9828;
    public static final int MaterialAutoCompleteTextView_android_inputType = 9829;
    /**
     * MaterialButtonToggleGroup is declared before MaterialButton but takes 9851 to 9853. Those
     * are the numbers right after MaterialButton's last value, strokeWidth, which is written in
     * hex as 0x267a, or 9850.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 9851;
    public static final int MaterialButtonToggleGroup_selectionRequired = 9852;
    public static final int MaterialButtonToggleGroup_singleSelection = 9853;
    /**
     * MaterialButton's android_ entries run background 9830, insetLeft 9831, insetRight 9832,
     * insetTop 9833, insetBottom 9834 and checkable 9835. The app attributes go on from
     * backgroundTint at 9836.
     */
    public static final int MaterialButton_android_background = 9830;
    public static final int MaterialButton_android_checkable = 9835;
    public static final int MaterialButton_android_insetBottom = 9834;
    public static final int MaterialButton_android_insetLeft = 9831;
    public static final int MaterialButton_android_insetRight = 9832;
    public static final int MaterialButton_android_insetTop = 9833;
    public static final int MaterialButton_backgroundTint = 9836;
    public static final int MaterialButton_backgroundTintMode = 9837;
    public static final int MaterialButton_cornerRadius = 9838;
    public static final int MaterialButton_elevation = 9839;
/**
 * Resource index constants for the styleable attribute groups of UI components,
 * from MaterialButton through RangeSlider.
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
        /**
         * 0x267a is 0x2670 plus 10, or 9850. This ends MaterialButton's run of eleven hex values,
         * 9840 to 9850, and MaterialButtonToggleGroup's 9851 follows it.
         */
        public static final int MaterialButton_strokeWidth = 0x0000267a;
        /**
         * MaterialCalendarItem holds 9864 to 9873, above MaterialCalendar's 9854 to 9863 although
         * it is declared first. Its inset order is Left 9864, Right 9865, Top 9866 and Bottom
         * 9867.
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
         * MaterialCalendar starts at 9854, one past MaterialButtonToggleGroup_singleSelection at
         * 9853. android_windowFullscreen is its lowest value.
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
        /**
         * MaterialCardView takes 9874 through 9885, with android_checkable first at 9874.
         */
        public static final int MaterialCardView_android_checkable = 9874;
        public static final int MaterialCardView_cardForegroundColor = 9875;
        public static final int MaterialCardView_checkedIcon = 9876;
        public static final int MaterialCardView_checkedIconMargin = 9877;
        public static final int MaterialCardView_checkedIconSize = 9878;
        public static final int MaterialCardView_checkedIconTint = 9879;
        public static final int MaterialCardView_rippleColor = 9880;
        public static final int MaterialCardView_shapeAppearance = 9881;
        public static final int MaterialCardView_shapeAppearanceOverlay = 9882;
        public static final int MaterialCardView_state_dragged = 9883;
        public static final int MaterialCardView_strokeColor = 9884;
        public static final int MaterialCardView_strokeWidth = 9885;
        /**
         * MaterialCheckBox takes 9886 and 9887. MaterialEditText follows with 39 values, 9888
         * through 9926, one apart as declared.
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
        /**
         * met_regexp at 9918 lies inside MaterialEditText's run. The attr class repeats the same
         * 39 met_ names at 1744 to 1782. The two runs differ by a constant 8144 (1744 + 8144 =
         * 9888), but nothing in the code links them, so neither should be computed from the other.
         */
        public static final int MaterialEditText_met_regexp = 9918;
        public static final int MaterialEditText_met_singleLineEllipsis = 9919;
        public static final int MaterialEditText_met_textColor = 9920;
        public static final int MaterialEditText_met_textColorHint = 9921;
        public static final int MaterialEditText_met_typeface = 9922;
        public static final int MaterialEditText_met_underlineColor = 9923;
        public static final int MaterialEditText_met_underlineHeight = 9924;
        public static final int MaterialEditText_met_underlineHeightFocused = 9925;
        public static final int MaterialEditText_met_validateOnFocusLost = 9926;
        /**
         * MaterialHeader takes 9927 to 9930. MaterialProgressBar follows with thirteen values,
         * 9931 to 9943.
         */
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
        /**
         * MaterialRadioButton takes 9944 and 9945. They carry the same two attribute names as
         * MaterialCheckBox at 9886 and 9887, but the numbers differ.
         */
        public static final int MaterialRadioButton_buttonTint = 9944;
        public static final int MaterialRadioButton_useMaterialThemeColors = 9945;
        /**
         * MaterialSearchView's android_ values run textColor 9946, textColorHint 9947, hint 9948
         * and inputType 9949, then the msv_ entries at 9950 to 9955. The msv_ prefix also appears
         * in MultipleStatusView's attribute names, at 10066 to 10070, so the full constant name is
         * what tells them apart.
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
        /**
         * MaterialShape takes 9956 and 9957, and MaterialSpinner follows with 9958 through 9969.
         */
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
        /**
         * MaterialTextAppearance takes 9970 to 9972. In MaterialTextView the
         * android_textAppearance entry is lowest at 9973, then android_lineHeight 9974 and
         * lineHeight 9975.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 9970;
        public static final int MaterialTextAppearance_android_lineHeight = 9971;
        public static final int MaterialTextAppearance_lineHeight = 9972;
        public static final int MaterialTextView_android_lineHeight = 9974;
        public static final int MaterialTextView_android_textAppearance = 9973;
        public static final int MaterialTextView_lineHeight = 9975;
        /**
         * MaterialTimePicker takes 9976 and 9977, and MaterialToolbar takes 9978 to 9980.
         */
        public static final int MaterialTimePicker_clockIcon = 9976;
        public static final int MaterialTimePicker_keyboardIcon = 9977;
        public static final int MaterialToolbar_navigationIconTint = 9978;
        public static final int MaterialToolbar_subtitleCentered = 9979;
        public static final int MaterialToolbar_titleCentered = 9980;
        /**
         * MenuGroup's numbers run enabled 9981, id 9982, visible 9983, menuCategory 9984,
         * orderInCategory 9985 and checkableBehavior 9986. That is not the order in which they are
         * declared.
         */
        public static final int MenuGroup_android_checkableBehavior = 9986;
        public static final int MenuGroup_android_enabled = 9981;
        public static final int MenuGroup_android_id = 9982;
        public static final int MenuGroup_android_menuCategory = 9984;
        public static final int MenuGroup_android_orderInCategory = 9985;
        public static final int MenuGroup_android_visible = 9983;
        /**
         * MenuItem holds its android_ entries at 9987 to 9999 and its app entries at 10000 to
         * 10009. The lines interleave the two sets, so actionLayout at 10000 is declared above
         * android_alphabeticShortcut at 9996.
         */
        public static final int MenuItem_actionLayout = 10000;
        public static final int MenuItem_actionProviderClass = 10001;
        public static final int MenuItem_actionViewClass = 10002;
        public static final int MenuItem_alphabeticModifiers = 10003;
        /**
         * MenuItem's android_ numbers run icon 9987, enabled 9988, id 9989, checked 9990, visible
         * 9991, menuCategory 9992, orderInCategory 9993, title 9994, titleCondensed 9995,
         * alphabeticShortcut 9996, numericShortcut 9997, checkable 9998 and onClick 9999.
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
         * MenuView's numbers run windowAnimationStyle 10010, itemTextAppearance 10011,
         * horizontalDivider 10012, verticalDivider 10013, headerBackground 10014, itemBackground
         * 10015 and itemIconDisabledAlpha 10016. The app entries follow at 10017 and 10018.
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
        /**
         * MiniLoadingView takes 10019 and 10020, and MockView takes 10021 through 10026.
         */
        public static final int MiniLoadingView_mlv_loading_view_color = 10019;
        public static final int MiniLoadingView_mlv_loading_view_size = 10020;
        public static final int MockView_mock_diagonalsColor = 10021;
        public static final int MockView_mock_label = 10022;
        public static final int MockView_mock_labelBackgroundColor = 10023;
        public static final int MockView_mock_labelColor = 10024;
        public static final int MockView_mock_showDiagonals = 10025;
        public static final int MockView_mock_showLabel = 10026;
        /**
         * MotionHelper takes 10033 and 10034. MotionLayout takes 10035 to 10040, MotionScene 10041
         * and 10042, and MotionTelltales 10043 to 10045. All of them sit above the plain Motion
         * group's 10027 to 10032, which is declared after them.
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
         * The plain Motion group takes 10027 through 10032. That is between MockView's last value,
         * 10026, and MotionHelper's first, 10033.
         */
        public static final int Motion_animate_relativeTo = 10027;
        public static final int Motion_drawPath = 10028;
        public static final int Motion_motionPathRotate = 10029;
        public static final int Motion_motionStagger = 10030;
        public static final int Motion_pathMotionArc = 10031;
        public static final int Motion_transitionEasing = 10032;
        /**
         * MountanScenceView takes 10046 and 10047, and MsgView takes 10048 through 10053.
         */
        public static final int MountanScenceView_msvPrimaryColor = 10046;
        public static final int MountanScenceView_msvViewportHeight = 10047;
        public static final int MsgView_mv_backgroundColor = 10048;
        public static final int MsgView_mv_cornerRadius = 10049;
        public static final int MsgView_mv_isRadiusHalfHeight = 10050;
        public static final int MsgView_mv_isWidthHeightEqual = 10051;
        public static final int MsgView_mv_strokeColor = 10052;
        public static final int MsgView_mv_strokeWidth = 10053;
        /**
         * MultiLineEditText takes 10054 through 10065, and MultipleStatusView takes 10066 through
         * 10070.
         */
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
        /**
         * NavAction takes 10071 through 10079.
         */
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
         * In NavArgument, android_name is lowest at 10080, then android_defaultValue 10081,
         * argType 10082 and nullable 10083.
         */
        public static final int NavArgument_android_defaultValue = 10081;
        public static final int NavArgument_android_name = 10080;
        public static final int NavArgument_argType = 10082;
        public static final int NavArgument_nullable = 10083;
        /**
         * NavDeepLink takes 10084 and 10085. NavGraphNavigator, NavHost and NavInclude take one
         * value each, 10086, 10087 and 10088.
         */
        public static final int NavDeepLink_android_autoVerify = 10084;
        public static final int NavDeepLink_uri = 10085;
        public static final int NavGraphNavigator_startDestination = 10086;
        public static final int NavHost_navGraph = 10087;
        public static final int NavInclude_graph = 10088;
        /**
         * NavigationBarView takes 10089 through 10099. NavigationRailView follows with 10100 and
         * 10101.
         */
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
        /**
         * NavigationView takes 23 values, 10102 through 10124. It repeats attribute names such as
         * menu and itemIconTint that NavigationBarView also has, with different numbers.
         */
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
         * In Navigator, android_label is 10125 and android_id is 10126, though id is declared
         * first.
         */
        public static final int Navigator_android_id = 10126;
        public static final int Navigator_android_label = 10125;
        /**
         * NineGridImageView takes 10127 to 10130, and NumberProgressBar takes 10131 to 10134.
         */
        public static final int NineGridImageView_ngiv_imgGap = 10127;
        public static final int NineGridImageView_ngiv_maxSize = 10128;
        public static final int NineGridImageView_ngiv_showStyle = 10129;
        public static final int NineGridImageView_ngiv_singleImgSize = 10130;
        public static final int NumberProgressBar_progress_reached_color = 10131;
        public static final int NumberProgressBar_progress_text_color = 10132;
        public static final int NumberProgressBar_progress_text_size = 10133;
        public static final int NumberProgressBar_progress_unreached_color = 10134;
        /**
         * OnClick takes 10135 and 10136. OnSwipe takes twelve values, 10137 through 10148.
         */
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
        /**
         * OpenGlView takes 10149 through 10153. Its three names shared with LightOpenGlView map to
         * 10150 to 10152 here, against 9762 to 9764 there.
         */
        public static final int OpenGlView_AAEnabled = 10149;
        public static final int OpenGlView_isFlipHorizontal = 10150;
        public static final int OpenGlView_isFlipVertical = 10151;
        public static final int OpenGlView_keepAspectRatio = 10152;
        public static final int OpenGlView_numFilters = 10153;
        /**
         * PageMenuLayout takes 10154 and 10155. After it come PasswordEditText at 10156 to 10161,
         * PayLoadingView at 10162 to 10165, PerfectArcView at 10166 to 10168, PhoenixHeader at
         * 10169 and 10170, and PhotoEditorView at 10171.
         */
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
         * The component name appears twice in these two PileLayout constants, 10172 and 10173. The
         * attr class has PileLayout_pileWidth as 141, a different number in a different nested
         * class.
         */
        public static final int PileLayout_PileLayout_pileWidth = 10172;
        public static final int PileLayout_PileLayout_vertivalSpace = 10173;
        /**
         * PlayButton takes 10174 through 10176.
         */
        public static final int PlayButton_pb_animDuration = 10174;
        public static final int PlayButton_pb_lineColor = 10175;
        public static final int PlayButton_pb_lineSize = 10176;
        /**
         * PopupWindowBackgroundState is declared first but holds 10180, above the PopupWindow
         * trio. PopupWindow runs popupBackground 10177, popupAnimationStyle 10178 and
         * overlapAnchor 10179.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 10180;
        public static final int PopupWindow_android_popupAnimationStyle = 10178;
        public static final int PopupWindow_android_popupBackground = 10177;
        public static final int PopupWindow_overlapAnchor = 10179;
        public static final int PorterShapeImageView_sb_icon_image = 10181;
        /**
         * PorterShapeImageView is 10181. In PropertySet, android_visibility is lowest at 10182,
         * then android_alpha 10183, with the app entries at 10184 to 10186.
         */
        public static final int PropertySet_android_alpha = 10183;
        public static final int PropertySet_android_visibility = 10182;
        public static final int PropertySet_layout_constraintTag = 10184;
        public static final int PropertySet_motionProgress = 10185;
        public static final int PropertySet_visibilityMode = 10186;
        /**
         * RadialViewGroup_materialCircleRadius is 10187, while ClockHandView has the same
         * attribute name at 8877. Each group keeps its own value.
         */
        public static final int RadialViewGroup_materialCircleRadius = 10187;
        /**
         * RadiusImageView takes nine values, 10188 through 10196. RangeSlider then takes 10197.
         */
        public static final int RadiusImageView_riv_border_color = 10188;
        public static final int RadiusImageView_riv_border_width = 10189;
        public static final int RadiusImageView_riv_corner_radius = 10190;
        public static final int RadiusImageView_riv_is_circle = 10191;
        public static final int RadiusImageView_riv_is_oval = 10192;
        public static final int RadiusImageView_riv_is_touch_select_mode_enabled = 10193;
        public static final int RadiusImageView_riv_selected_border_color = 10194;
        public static final int RadiusImageView_riv_selected_border_width = 10195;
        public static final int RadiusImageView_riv_selected_mask_color = 10196;
        public static final int RangeSlider_minSeparation = 10197;
        /**
         * TextInputLayout's android_ entries run textColorHint 10884, maxWidth 10885 and minWidth
         * 10886. The app attributes start at boxBackgroundColor, 10888, and go on one apart to
         * suffixTextColor at 10947.
         */
        public static final int TextInputLayout_android_maxWidth = 10885;
        public static final int TextInputLayout_android_minWidth = 10886;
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
         * ThemeEnforcement takes 10948 through 10950, right after TextInputLayout's last value.
         */
        public static final int ThemeEnforcement_android_textAppearance = 10948;
        public static final int ThemeEnforcement_enforceMaterialTheme = 10949;
        public static final int ThemeEnforcement_enforceTextAppearance = 10950;
        /**
         * TitleBar takes twenty values, 10951 through 10970.
         */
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
        /**
         * Toolbar takes thirty values, 10971 through 11000, one apart as declared.
         */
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
         * Tooltip's numbers run textAppearance 11001, padding 11002, layout_margin 11003, minWidth
         * 11004, minHeight 11005 and text 11006, with backgroundTint last at 11007.
         */
        public static final int Tooltip_android_layout_margin = 11003;
        public static final int Tooltip_android_minHeight = 11005;
        public static final int Tooltip_android_minWidth = 11004;
        public static final int Tooltip_android_padding = 11002;
        public static final int Tooltip_android_text = 11006;
        public static final int Tooltip_android_textAppearance = 11001;
        public static final int Tooltip_backgroundTint = 11007;
        /**
         * Transform runs transformPivotX 11008, transformPivotY 11009, translationX 11010,
         * translationY 11011, scaleX 11012, scaleY 11013, rotation 11014, rotationX 11015,
         * rotationY 11016, translationZ 11017 and elevation 11018. That is KeyAttribute's android_
         * order without alpha.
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
        /**
         * Transition takes 11019 through 11029. android_id is first at 11019.
         */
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
        /**
         * ValidatorEditText takes 11030 to 11036. After it come Variant at 11037 to 11041,
         * VerifyCodeEditText at 11042 to 11050 and VerticalTabLayout at 11051 to 11057.
         */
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
         * View's numbers run android_theme 11058, android_focusable 11059, paddingEnd 11060,
         * paddingStart 11061 and theme 11062. So android_theme and the plain theme are separate
         * entries with separate values.
         */
        public static final int View_android_focusable = 11059;
        public static final int View_android_theme = 11058;
        public static final int View_paddingEnd = 11060;
        public static final int View_paddingStart = 11061;
        public static final int View_theme = 11062;
        /**
         * ViewBackgroundHelper takes 11063 to 11065, and ViewPager2 takes 11066.
         */
        public static final int ViewBackgroundHelper_android_background = 11063;
        public static final int ViewBackgroundHelper_backgroundTint = 11064;
        public static final int ViewBackgroundHelper_backgroundTintMode = 11065;
        public static final int ViewPager2_android_orientation = 11066;
        /**
         * In ViewStubCompat, android_id is 11067, android_layout is 11068 and android_inflatedId
         * is 11069.
         */
        public static final int ViewStubCompat_android_id = 11067;
        public static final int ViewStubCompat_android_inflatedId = 11069;
        public static final int ViewStubCompat_android_layout = 11068;
        /**
         * ViewfinderView takes 33 values, 11070 through 11102. The inner_ entries hold 11070 to
         * 11083, and the scankit_ entries hold 11084 to 11102.
         */
        public static final int ViewfinderView_inner_corner_color = 11070;
        public static final int ViewfinderView_inner_corner_length = 11071;
        public static final int ViewfinderView_inner_corner_width = 11072;
        public static final int ViewfinderView_inner_height = 11073;
        public static final int ViewfinderView_inner_marginTop = 11074;
        /**
         * The attr class also declares inner_mask_color, as 1464. Reading the ViewfinderView
         * attribute set needs this styleable constant, 11075, not the attr value.
         */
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
        /**
         * WaveSwipeHeader takes 11103 to 11106, WaveView takes 11107 to 11112, and WheelView takes
         * 11113 to 11118.
         */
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
        /**
         * XRangeSlider takes 24 values, 11119 through 11142. XSeekBar has the same suffixes plus
         * xsb_isShowNumber, so the distance between matching names changes from 24 to 25 after
         * that entry. For example, bubbleResource is 11119 against 11143, and isShowRuler is 11125
         * against 11150.
         */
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
        /**
         * xsb_isShowNumber at 11149 has no XRangeSlider counterpart. Every XSeekBar value below it
         * sits 25 above its XRangeSlider twin, instead of 24.
         */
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
        /**
         * XUICommonListItemView takes 11168 to 11171. After it come XUIGroupListView at 11172 and
         * XUIKeyboardScrollView at 11173 to 11176.
         */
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
         * XUILayout's android_ numbers run maxWidth 11177, maxHeight 11178, minWidth 11179 and
         * minHeight 11180. The xui_ entries follow at 11181 through 11210.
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
        /**
         * The three wrap-content groups take one value each: 11211, 11212 and 11213.
         */
        public static final int XUIWrapContentExpandableListView_wcelv_max_height = 11211;
        public static final int XUIWrapContentListView_wclv_max_height = 11212;
        public static final int XUIWrapContentScrollView_wcsv_max_height = 11213;
        /**
         * The lower-case roundedimageview group is both the last declared and the last numbered in
         * this class, at 11214 to 11216.
         */
        public static final int roundedimageview_border_inside_color = 11214;
        public static final int roundedimageview_border_outside_color = 11215;
        public static final int roundedimageview_border_thickness = 11216;
  }

  /**
   * The shown style values run from 6961 to 7655 (0x1de7). 6961 is one past string's last value,
   * 6960. The first nineteen are written in decimal and the rest in hex, which does not change the
   * int values.
   */
  public static final class style {
        /**
         * ActionBar_Common is declared fourth but holds 6962, between ActionBar at 6961 and
         * ActionBarBase at 6963.
         */
        public static final int ActionBar = 6961;
        public static final int ActionBarBase = 6963;
        public static final int ActionBarTitleTextBase = 6964;
        public static final int ActionBar_Common = 6962;
        public static final int ActionSheetDialogAnimation = 6965;
        public static final int ActionSheetDialogStyle = 6966;
        public static final int ActivityTranslucent = 6967;
        public static final int AddDialog = 6968;
        /**
         * AlertDialogStyle is 6971, above AlertDialog_AppCompat at 6969 and
         * AlertDialog_AppCompat_Light at 6970, though it is declared above them.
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

    /**
     * 0x1b44 = 4096 + 11×256 + 4×16 + 4 = 6980, one past AppTheme at 6979. The hex run that starts
     * here counts up one at a time in hex, to 0x1b48 for BannerLayout.
     */
    public static final int AppTheme_StartingWindowTheme = 0x1b44;
    public static final int AppTheme_Widget_TextView = 0x1b45;
    public static final int AutoCompleteTextViewBase = 0x1b46;
    public static final int AutoFitTextView = 0x1b47;
    public static final int BannerLayout = 0x1b48;
    /**
     * BaseDialogTheme is 0x1c25, or 7205, which puts it after every Base_ entry. The Base_ run
     * ends with Base_Widget_MaterialComponents_TextView at 0x1c24, or 7204. Base_Translucent, at
     * 0x1c26, is likewise declared among the Base_ names but numbered after them.
     */
    public static final int BaseDialogTheme = 0x1c25;
    /**
     * The Base_ entries start here at 0x1b49 (6985), one past BannerLayout at 0x1b48.
     */
    public static final int Base_AlertDialog_AppCompat = 0x1b49;
    public static final int Base_AlertDialog_AppCompat_Light = 0x1b4a;
    public static final int Base_Animation_AppCompat_Dialog = 0x1b4b;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x1b4c;
    public static final int Base_Animation_AppCompat_Tooltip = 0x1b4d;
    public static final int Base_CardView = 0x1b4e;
    /**
     * Base_DialogWindowTitleBackground_AppCompat is declared before
     * Base_DialogWindowTitle_AppCompat, but its number is one higher: 0x1b50 against 0x1b4f.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x1b50;
    public static final int Base_DialogWindowTitle_AppCompat = 0x1b4f;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x1b51;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x1b52;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x1b53;
    public static final int Base_TextAppearance_AppCompat = 0x1b54;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x1b55;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x1b56;
    public static final int Base_TextAppearance_AppCompat_Button = 0x1b57;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x1b58;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x1b59;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x1b5a;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x1b5b;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x1b5c;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x1b5d;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x1b5e;
    public static final int Base_TextAppearance_AppCompat_Large = 0x1b5f;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x1b60;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x1b61;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x1b62;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x1b63;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x1b64;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x1b65;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x1b66;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x1b67;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x1b68;
    public static final int Base_TextAppearance_AppCompat_Small = 0x1b69;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x1b6a;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x1b6b;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x1b6c;
    public static final int Base_TextAppearance_AppCompat_Title = 0x1b6d;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x1b6e;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 0x1b6f;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x1b70;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x1b71;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x1b72;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x1b73;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x1b74;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x1b75;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x1b76;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x1b77;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x1b78;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x1b79;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x1b7a;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x1b7b;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x1b7c;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x1b7d;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x1b7e;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x1b7f;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x1b80;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 0x1b81;
    public static final int Base_TextAppearance_MaterialComponents_Button = 0x1b82;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x1b83;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x1b84;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x1b85;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x1b86;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x1b87;
    /**
     * The Base_ThemeOverlay block, 0x1ba9 to 0x1bb4, is declared before the Base_Theme block but
     * numbered after it. 0x1ba9 is 7081, while Base_Theme_AppCompat is 0x1b88, or 7048.
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x1ba9;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x1baa;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x1bab;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x1bac;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x1bad;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x1bae;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x1baf;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x1bb0;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x1bb1;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x1bb2;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x1bb3;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x1bb4;
    /**
     * The Base_Theme run covers 0x1b88 (7048) to 0x1ba8 (7080). The ThemeOverlay entries above
     * continue it at 0x1ba9.
     */
    public static final int Base_Theme_AppCompat = 0x1b88;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x1b89;
    public static final int Base_Theme_AppCompat_Dialog = 0x1b8a;
    /**
     * Base_Theme_AppCompat_DialogWhenLarge is 0x1b8e, after the Dialog_ variants 0x1b8b to 0x1b8d,
     * though it is declared before them.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x1b8e;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x1b8b;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x1b8c;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x1b8d;
    public static final int Base_Theme_AppCompat_Light = 0x1b8f;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x1b90;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x1b91;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x1b95;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x1b92;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x1b93;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x1b94;
    public static final int Base_Theme_MaterialComponents = 0x1b96;
    public static final int Base_Theme_MaterialComponents_Bridge = 0x1b97;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 0x1b98;
    public static final int Base_Theme_MaterialComponents_Dialog = 0x1b99;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x1b9e;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x1b9a;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x1b9b;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x1b9c;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x1b9d;
    public static final int Base_Theme_MaterialComponents_Light = 0x1b9f;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x1ba0;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x1ba1;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x1ba2;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x1ba3;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x1ba8;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x1ba4;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x1ba5;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x1ba6;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x1ba7;
    /**
     * Base_Translucent is 0x1c26 = 4096 + 12×256 + 2×16 + 6 = 7206.
     */
    public static final int Base_Translucent = 0x1c26;
    /**
     * Under Base_V14 the ThemeOverlay entries, 0x1bbe to 0x1bc1, come after the Theme entries,
     * 0x1bb5 to 0x1bbd. The Base_V21 and Base_V7 groups follow the same pattern.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x1bbe;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x1bbf;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x1bc0;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x1bc1;
    public static final int Base_V14_Theme_MaterialComponents = 0x1bb5;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x1bb6;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x1bb7;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x1bb8;
    public static final int Base_V14_Theme_MaterialComponents_Light = 0x1bb9;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x1bba;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x1bbb;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x1bbc;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x1bbd;
    /**
     * Base_V21_ThemeOverlay takes 0x1bca and 0x1bcb, after Base_V21_Theme's 0x1bc2 to 0x1bc9.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x1bca;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x1bcb;
    public static final int Base_V21_Theme_AppCompat = 0x1bc2;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x1bc3;
    public static final int Base_V21_Theme_AppCompat_Light = 0x1bc4;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x1bc5;
    public static final int Base_V21_Theme_MaterialComponents = 0x1bc6;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x1bc7;
    public static final int Base_V21_Theme_MaterialComponents_Light = 0x1bc8;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x1bc9;
    public static final int Base_V22_Theme_AppCompat = 0x1bcc;
    public static final int Base_V22_Theme_AppCompat_Light = 0x1bcd;
    public static final int Base_V23_Theme_AppCompat = 0x1bce;
    public static final int Base_V23_Theme_AppCompat_Light = 0x1bcf;
    public static final int Base_V26_Theme_AppCompat = 0x1bd0;
    public static final int Base_V26_Theme_AppCompat_Light = 0x1bd1;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 0x1bd2;
    public static final int Base_V28_Theme_AppCompat = 0x1bd3;
    public static final int Base_V28_Theme_AppCompat_Light = 0x1bd4;
    /**
     * Base_V7_ThemeOverlay_AppCompat_Dialog is 0x1bd9, after the four Base_V7_Theme entries at
     * 0x1bd5 to 0x1bd8.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x1bd9;
    public static final int Base_V7_Theme_AppCompat = 0x1bd5;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x1bd6;
    public static final int Base_V7_Theme_AppCompat_Light = 0x1bd7;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x1bd8;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x1bda;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x1bdb;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 0x1bdc;
    public static final int Base_Widget_AppCompat_ActionBar = 0x1bdd;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x1bde;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x1bdf;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x1be0;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x1be1;
    public static final int Base_Widget_AppCompat_ActionButton = 0x1be2;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x1be3;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x1be4;
    public static final int Base_Widget_AppCompat_ActionMode = 0x1be5;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x1be6;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x1be7;
    public static final int Base_Widget_AppCompat_Button = 0x1be8;
    /**
     * Base_Widget_AppCompat_ButtonBar, at 0x1bee, is numbered after every Button_ variant, 0x1be9
     * to 0x1bed, though it is declared among them.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 0x1bee;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x1bef;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x1be9;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x1bea;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x1beb;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x1bec;
    public static final int Base_Widget_AppCompat_Button_Small = 0x1bed;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x1bf0;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x1bf1;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x1bf2;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x1bf3;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x1bf4;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x1bf5;
    public static final int Base_Widget_AppCompat_EditText = 0x1bf6;
    public static final int Base_Widget_AppCompat_ImageButton = 0x1bf7;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x1bf8;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x1bf9;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x1bfa;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x1bfb;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x1bfc;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x1bfd;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x1bfe;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x1bff;
    public static final int Base_Widget_AppCompat_ListMenuView = 0x1c00;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x1c01;
    public static final int Base_Widget_AppCompat_ListView = 0x1c02;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x1c03;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x1c04;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x1c05;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x1c06;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x1c07;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x1c08;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x1c09;
    public static final int Base_Widget_AppCompat_RatingBar = 0x1c0a;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x1c0b;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 0x1c0c;
    public static final int Base_Widget_AppCompat_SearchView = 0x1c0d;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x1c0e;
    public static final int Base_Widget_AppCompat_SeekBar = 0x1c0f;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x1c10;
    public static final int Base_Widget_AppCompat_Spinner = 0x1c11;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x1c12;
    public static final int Base_Widget_AppCompat_TextView = 0x1c13;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x1c14;
    public static final int Base_Widget_AppCompat_Toolbar = 0x1c15;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x1c16;
    public static final int Base_Widget_Design_TabLayout = 0x1c17;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x1c18;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x1c19;
    public static final int Base_Widget_MaterialComponents_Chip = 0x1c1a;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x1c1b;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 0x1c1c;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x1c1d;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x1c1e;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x1c1f;
    public static final int Base_Widget_MaterialComponents_Slider = 0x1c20;
    public static final int Base_Widget_MaterialComponents_Snackbar = 0x1c21;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x1c22;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x1c23;
    public static final int Base_Widget_MaterialComponents_TextView = 0x1c24;
    /**
     * BottomAnimStyle is 0x1c27, or 7207. It follows BaseDialogTheme and Base_Translucent.
     */
    public static final int BottomAnimStyle = 0x1c27;
    public static final int BottomDialogAnimation = 0x1c28;
    public static final int BottomSheet = 0x1c29;
    public static final int BottomSheetListItemTextStyle = 0x1c2a;
    public static final int BottomSheetListItemTextStyle_Center = 0x1c2b;
    public static final int BottomSheetTitleStyle = 0x1c2c;
    public static final int BottomSheetTitleStyle_Center = 0x1c2d;
    public static final int Button = 0x1c2e;
    public static final int Button_Blue = 0x1c2f;
    public static final int Button_Blue_wrap = 0x1c30;
    public static final int Button_Primary = 0x1c31;
    public static final int Button_Primary_wrap = 0x1c32;
    public static final int Button_Radius = 0x1c33;
    public static final int Button_Style = 0x1c34;
    public static final int ButtonBase = 0x1c35;
    public static final int ButtonStyle = 0x1c36;
    public static final int ButtonView = 0x1c37;
    public static final int ButtonView_Blue = 0x1c38;
    public static final int ButtonView_Gray = 0x1c39;
    public static final int ButtonView_Green = 0x1c3a;
    public static final int CardView = 0x1c3b;
    public static final int CardView_Dark = 0x1c3c;
    public static final int CardView_Light = 0x1c3d;
    public static final int CircleProgressView = 0x1c3e;
    public static final int ClickableTextView = 0x1c3f;
    public static final int Container = 0x1c40;
    public static final int CountDownButton = 0x1c41;
    public static final int CustomDialog = 0x1c42;
    public static final int DefaultGuideCaseTitleStyle = 0x1c43;
    public static final int Dialog_Loading_Big_Tablet = 0x1c44;
    public static final int Dialog_Loading_Phone = 0x1c45;
    public static final int Dialog_Loading_Small_Tablet = 0x1c46;
    public static final int DialogActivity = 0x1c47;
    public static final int DropDownListViewBase = 0x1c48;
    public static final int DropDownMenu = 0x1c49;
    public static final int EasyIndicator = 0x1c4a;
    public static final int EditSpinner = 0x1c4b;
    public static final int EditText = 0x1c4c;
    public static final int EditText_Clear = 0x1c4d;
    public static final int EditText_Material = 0x1c4e;
    public static final int EditText_Normal = 0x1c4f;
    public static final int EditText_Password = 0x1c50;
    public static final int EditText_Validator = 0x1c51;
    public static final int EditTextBase = 0x1c52;
    public static final int EditTextStyle = 0x1c53;
    public static final int EmptyTheme = 0x1c54;
    public static final int GridView = 0x1c55;
    public static final int GridViewBase = 0x1c56;
    public static final int HorizontalLineStyle = 0x1c57;
    public static final int HorizontalProgressView = 0x1c58;
    public static final int IOSAnimStyle = 0x1c59;
    public static final int ImageButton = 0x1c5a;
    public static final int ImageButtonBase = 0x1c5b;
    public static final int InfoItem = 0x1c5c;
    public static final int InfoItem_Account = 0x1c5d;
    public static final int LeftAnimStyle = 0x1c5e;
    public static final int LeftDialogAnimation = 0x1c5f;
    public static final int ListView_Phone = 0x1c60;
    public static final int ListView_Tablet = 0x1c61;
    public static final int ListViewBase = 0x1c62;
    public static final int LoggerTextView = 0x1c63;
    public static final int MD_ActionButton = 0x1c64;
    public static final int MD_ActionButton_Text = 0x1c65;
    public static final int MD_Dark = 0x1c66;
    public static final int MD_Light = 0x1c67;
    public static final int MD_WindowAnimation = 0x1c68;
    public static final int MSV_ImageButton = 0x1c69;
    public static final int Material_SpinnerStyle = 0x1c6a;
    public static final int MaterialAlertDialog_MaterialComponents = 0x1c6b;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x1c6c;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x1c6d;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x1c6e;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x1c6f;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x1c70;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x1c71;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x1c72;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x1c73;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x1c74;
    public static final int Matisse_Dracula = 0x1c75;
    public static final int Matisse_Zhihu = 0x1c76;
    public static final int MiniLoadingView = 0x1c77;

    /**
     * Leaving out the spaces around the equals sign does not change anything. 0x1c78 is 7288, one
     * past MiniLoadingView at 0x1c77, or 7287.
     */
    public static final int MultipleStatusView=0x1c78;
    public static final int PermissionXDefaultDialog=0x1c79;
    public static final int Platform_AppCompat=0x1c7a;
    public static final int Platform_AppCompat_Light=0x1c7b;
    public static final int Platform_MaterialComponents=0x1c7c;
    public static final int Platform_MaterialComponents_Dialog=0x1c7d;
    public static final int Platform_MaterialComponents_Light=0x1c7e;
    public static final int Platform_MaterialComponents_Light_Dialog=0x1c7f;
    public static final int Platform_ThemeOverlay_AppCompat=0x1c80;
    public static final int Platform_ThemeOverlay_AppCompat_Dark=0x1c81;
    public static final int Platform_ThemeOverlay_AppCompat_Light=0x1c82;
    public static final int Platform_V21_AppCompat=0x1c83;
    public static final int Platform_V21_AppCompat_Light=0x1c84;
    public static final int Platform_V25_AppCompat=0x1c85;
    public static final int Platform_V25_AppCompat_Light=0x1c86;
    public static final int Platform_Widget_AppCompat_Spinner=0x1c87;
    public static final int Popup_Dracula=0x1c88;
    public static final int Popup_Zhihu=0x1c89;
    public static final int PopupWindowAnimation=0x1c8a;
    public static final int RadiusImageView=0x1c8b;
    public static final int RightAnimStyle=0x1c8c;
    public static final int RightDialogAnimation=0x1c8d;
    public static final int RippleView=0x1c8e;
    public static final int RoundButton=0x1c8f;
    public static final int RoundButton_Auto=0x1c90;
    public static final int RoundButton_Blue=0x1c91;
    public static final int RoundButton_Gray=0x1c92;
    public static final int RoundButton_Green=0x1c93;
    public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x1c94;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x1c95;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x1c96;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x1c97;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x1c98;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0x1c99;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0x1c9a;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x1c9b;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0x1c9c;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x1c9d;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x1c9e;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x1c9f;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x1ca0;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x1ca1;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x1ca2;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x1ca3;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x1ca4;
    public static final int RulerView=0x1ca5;
    public static final int ScaleAnimStyle=0x1ca6;
    public static final int Scankit_OnClick=0x1ca7;
    public static final int ShapeAppearance_MaterialComponents=0x1ca8;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent=0x1ca9;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent=0x1caa;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent=0x1cab;
    public static final int ShapeAppearance_MaterialComponents_Test=0x1cac;
    public static final int ShapeAppearance_MaterialComponents_Tooltip=0x1cad;
    /**
     * The ShapeAppearanceOverlay entries run 0x1cae to 0x1cbc, right after
     * ShapeAppearance_MaterialComponents_Tooltip at 0x1cad.
     */
    public static final int ShapeAppearanceOverlay=0x1cae;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=0x1caf;
    public static final int ShapeAppearanceOverlay_BottomRightCut=0x1cb0;
    public static final int ShapeAppearanceOverlay_Cut=0x1cb1;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize=0x1cb2;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=0x1cb3;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=0x1cb4;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=0x1cb5;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=0x1cb6;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x1cb7;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=0x1cb8;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=0x1cb9;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=0x1cba;
    public static final int ShapeAppearanceOverlay_TopLeftCut=0x1cbb;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=0x1cbc;
    /**
     * The SpinKitView entries take 48 values, 0x1cbd through 0x1cec, one apart as declared. That
     * matches 0x1cec − 0x1cbd + 1 = 48.
     */
    public static final int SpinKitView=0x1cbd;
    public static final int SpinKitView_ChasingDots=0x1cbe;
    public static final int SpinKitView_Circle=0x1cbf;
    public static final int SpinKitView_CubeGrid=0x1cc0;
    public static final int SpinKitView_DoubleBounce=0x1cc1;
    public static final int SpinKitView_FadingCircle=0x1cc2;
    public static final int SpinKitView_FoldingCube=0x1cc3;
    public static final int SpinKitView_Large=0x1cc4;
    public static final int SpinKitView_Large_ChasingDots=0x1cc5;
    public static final int SpinKitView_Large_Circle=0x1cc6;
    public static final int SpinKitView_Large_CubeGrid=0x1cc7;
    public static final int SpinKitView_Large_DoubleBounce=0x1cc8;
    public static final int SpinKitView_Large_FadingCircle=0x1cc9;
    public static final int SpinKitView_Large_FoldingCube=0x1cca;
    public static final int SpinKitView_Large_MultiplePulse=0x1ccb;
    public static final int SpinKitView_Large_MultiplePulseRing=0x1ccc;
    public static final int SpinKitView_Large_Pulse=0x1ccd;
    public static final int SpinKitView_Large_PulseRing=0x1cce;
    public static final int SpinKitView_Large_RotatingCircle=0x1ccf;
    public static final int SpinKitView_Large_RotatingPlane=0x1cd0;
    public static final int SpinKitView_Large_ThreeBounce=0x1cd1;
    public static final int SpinKitView_Large_WanderingCubes=0x1cd2;
    public static final int SpinKitView_Large_Wave=0x1cd3;
    public static final int SpinKitView_MultiplePulse=0x1cd4;
    public static final int SpinKitView_MultiplePulseRing=0x1cd5;
    public static final int SpinKitView_Pulse=0x1cd6;
    public static final int SpinKitView_PulseRing=0x1cd7;
    public static final int SpinKitView_RotatingCircle=0x1cd8;
    public static final int SpinKitView_RotatingPlane=0x1cd9;
    public static final int SpinKitView_Small=0x1cda;
    public static final int SpinKitView_Small_ChasingDots=0x1cdb;
    public static final int SpinKitView_Small_Circle=0x1cdc;
    public static final int SpinKitView_Small_CubeGrid=0x1cdd;
    public static final int SpinKitView_Small_DoubleBounce=0x1cde;
    public static final int SpinKitView_Small_FadingCircle=0x1cdf;
    public static final int SpinKitView_Small_FoldingCube=0x1ce0;
    public static final int SpinKitView_Small_MultiplePulse=0x1ce1;
    public static final int SpinKitView_Small_MultiplePulseRing=0x1ce2;
    public static final int SpinKitView_Small_Pulse=0x1ce3;
    public static final int SpinKitView_Small_PulseRing=0x1ce4;
    public static final int SpinKitView_Small_RotatingCircle=0x1ce5;
    public static final int SpinKitView_Small_RotatingPlane=0x1ce6;
    public static final int SpinKitView_Small_ThreeBounce=0x1ce7;
    public static final int SpinKitView_Small_WanderingCubes=0x1ce8;
    public static final int SpinKitView_Small_Wave=0x1ce9;
    public static final int SpinKitView_ThreeBounce=0x1cea;
    public static final int SpinKitView_WanderingCubes=0x1ceb;
    public static final int SpinKitView_Wave=0x1cec;
    public static final int SpinnerStyle=0x1ced;
    public static final int StatefulLayout=0x1cee;
    public static final int StatusView=0x1cef;
    public static final int SuperButton=0x1cf0;
    public static final int SuperButton_Blue=0x1cf1;
    public static final int SuperButton_Blue_Icon=0x1cf2;
    public static final int SuperButton_Gray=0x1cf3;
    public static final int SuperButton_Gray_Icon=0x1cf4;
    public static final int SuperButton_Green=0x1cf5;
    public static final int SuperButton_Green_Icon=0x1cf6;
    public static final int SuperButton_Icon=0x1cf7;
    public static final int SuperButton_Primary=0x1cf8;
    public static final int SuperButton_Primary_wrap=0x1cf9;
    public static final int SwitchButtonMD=0x1cfa;
    public static final int TabSegment=0x1cfb;
    public static final int TabSegment_CountView=0x1cfc;
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x1cfd;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar=0x1cfe;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar=0x1cff;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=0x1d00;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x1d01;
    public static final int TestStyleWithLineHeight=0x1d02;
    public static final int TestStyleWithLineHeightAppearance=0x1d03;
    public static final int TestStyleWithThemeLineHeightAttribute=0x1d04;
    public static final int TestStyleWithoutLineHeight=0x1d05;
    public static final int TestThemeWithLineHeight=0x1d06;
    public static final int TestThemeWithLineHeightDisabled=0x1d07;
    /**
     * TextAppearance_AppCompat starts at 0x1d08 (7432). The TextAppearance names run one apart
     * from here through TextAppearanceBase at 0x1d62.
     */
    public static final int TextAppearance_AppCompat=0x1d08;
    public static final int TextAppearance_AppCompat_Body1=0x1d09;
    public static final int TextAppearance_AppCompat_Body2=0x1d0a;
    public static final int TextAppearance_AppCompat_Button=0x1d0b;
    public static final int TextAppearance_AppCompat_Caption=0x1d0c;
    public static final int TextAppearance_AppCompat_Display1=0x1d0d;
    public static final int TextAppearance_AppCompat_Display2=0x1d0e;
    public static final int TextAppearance_AppCompat_Display3=0x1d0f;
    public static final int TextAppearance_AppCompat_Display4=0x1d10;
    public static final int TextAppearance_AppCompat_Headline=0x1d11;
    public static final int TextAppearance_AppCompat_Inverse=0x1d12;
    public static final int TextAppearance_AppCompat_Large=0x1d13;
    public static final int TextAppearance_AppCompat_Large_Inverse=0x1d14;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x1d15;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x1d16;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x1d17;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x1d18;
    public static final int TextAppearance_AppCompat_Medium=0x1d19;
    public static final int TextAppearance_AppCompat_Medium_Inverse=0x1d1a;
    public static final int TextAppearance_AppCompat_Menu=0x1d1b;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x1d1c;
    public static final int TextAppearance_AppCompat_SearchResult_Title=0x1d1d;
    public static final int TextAppearance_AppCompat_Small=0x1d1e;
    public static final int TextAppearance_AppCompat_Small_Inverse=0x1d1f;
    public static final int TextAppearance_AppCompat_Subhead=0x1d20;
    public static final int TextAppearance_AppCompat_Subhead_Inverse=0x1d21;
    public static final int TextAppearance_AppCompat_Title=0x1d22;
    public static final int TextAppearance_AppCompat_Title_Inverse=0x1d23;
    public static final int TextAppearance_AppCompat_Tooltip=0x1d24;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x1d25;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x1d26;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x1d27;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x1d28;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x1d29;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x1d2a;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x1d2b;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x1d2c;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x1d2d;
    public static final int TextAppearance_AppCompat_Widget_Button=0x1d2e;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x1d2f;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored=0x1d30;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=0x1d31;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x1d32;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=0x1d33;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x1d34;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x1d35;
    public static final int TextAppearance_AppCompat_Widget_Switch=0x1d36;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x1d37;
    public static final int TextAppearance_Compat_Notification=0x1d38;
    public static final int TextAppearance_Compat_Notification_Info=0x1d39;
    public static final int TextAppearance_Compat_Notification_Info_Media=0x1d3a;
    public static final int TextAppearance_Compat_Notification_Line2=0x1d3b;
    public static final int TextAppearance_Compat_Notification_Line2_Media=0x1d3c;
    public static final int TextAppearance_Compat_Notification_Media=0x1d3d;
    public static final int TextAppearance_Compat_Notification_Time=0x1d3e;
    public static final int TextAppearance_Compat_Notification_Time_Media=0x1d3f;
    public static final int TextAppearance_Compat_Notification_Title=0x1d40;
    public static final int TextAppearance_Compat_Notification_Title_Media=0x1d41;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded=0x1d42;
    public static final int TextAppearance_Design_Counter=0x1d43;
    public static final int TextAppearance_Design_Counter_Overflow=0x1d44;
    public static final int TextAppearance_Design_Error=0x1d45;
    public static final int TextAppearance_Design_HelperText=0x1d46;
    public static final int TextAppearance_Design_Hint=0x1d47;
    public static final int TextAppearance_Design_Placeholder=0x1d48;
    public static final int TextAppearance_Design_Prefix=0x1d49;
    public static final int TextAppearance_Design_Snackbar_Message=0x1d4a;
    public static final int TextAppearance_Design_Suffix=0x1d4b;
    public static final int TextAppearance_Design_Tab=0x1d4c;
    public static final int TextAppearance_FontPath=0x1d4d;
    public static final int TextAppearance_MaterialComponents_Badge=0x1d4e;
    public static final int TextAppearance_MaterialComponents_Body1=0x1d4f;
    public static final int TextAppearance_MaterialComponents_Body2=0x1d50;
    public static final int TextAppearance_MaterialComponents_Button=0x1d51;
    public static final int TextAppearance_MaterialComponents_Caption=0x1d52;
    public static final int TextAppearance_MaterialComponents_Chip=0x1d53;
    public static final int TextAppearance_MaterialComponents_Headline1=0x1d54;
    public static final int TextAppearance_MaterialComponents_Headline2=0x1d55;
    public static final int TextAppearance_MaterialComponents_Headline3=0x1d56;
    public static final int TextAppearance_MaterialComponents_Headline4=0x1d57;
    public static final int TextAppearance_MaterialComponents_Headline5=0x1d58;
    public static final int TextAppearance_MaterialComponents_Headline6=0x1d59;
    public static final int TextAppearance_MaterialComponents_Overline=0x1d5a;
    public static final int TextAppearance_MaterialComponents_Subtitle1=0x1d5b;
    public static final int TextAppearance_MaterialComponents_Subtitle2=0x1d5c;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title=0x1d5d;
    public static final int TextAppearance_MaterialComponents_Tooltip=0x1d5e;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x1d5f;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x1d60;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x1d61;
    public static final int TextAppearanceBase=0x1d62;
    public static final int TextField=0x1d63;
    public static final int TextStyle=0x1d64;
    public static final int TextStyle_Content=0x1d65;
    public static final int TextStyle_Content_wrap=0x1d66;
    public static final int TextStyle_Explain=0x1d67;
    public static final int TextStyle_Title=0x1d68;
    public static final int TextStyle_Title_wrap=0x1d69;
    public static final int Theme_AppCompat=0x1d6a;
    public static final int Theme_AppCompat_CompactMenu=0x1d6b;
    public static final int Theme_AppCompat_DayNight=0x1d6c;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x1d6d;
    public static final int Theme_AppCompat_DayNight_Dialog=0x1d6e;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x1d6f;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x1d70;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x1d71;
    public static final int Theme_AppCompat_DayNight_NoActionBar=0x1d72;
    public static final int Theme_AppCompat_Dialog=0x1d73;
    public static final int Theme_AppCompat_Dialog_Alert=0x1d74;
    public static final int Theme_AppCompat_Dialog_MinWidth=0x1d75;
    public static final int Theme_AppCompat_DialogWhenLarge=0x1d76;
    public static final int Theme_AppCompat_Empty=0x1d77;
    /**
     * ThemeOverlay_AppCompat is 0x1db7, or 7607. The Theme_AppCompat entry just before it,
     * Theme_AppCompat_Empty, is 0x1d77, or 7543.
     */
    public static final int ThemeOverlay_AppCompat=0x1db7;
    public static final int ThemeOverlay_AppCompat_ActionBar=0x1db8;
    public static final int ThemeOverlay_AppCompat_Dark=0x1db9;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x1dba;
    public static final int ThemeOverlay_AppCompat_DayNight=0x1dbb;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x1dbc;
    public static final int ThemeOverlay_AppCompat_Dialog=0x1dbd;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x1dbe;
    public static final int ThemeOverlay_AppCompat_Light=0x1dbf;
    public static final int ThemeOverlay_Design_TextInputEditText=0x1dc0;
    public static final int ThemeOverlay_MaterialComponents=0x1dc1;
    public static final int ThemeOverlay_MaterialComponents_ActionBar=0x1dc2;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=0x1dc3;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=0x1dc4;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=0x1dc5;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=0x1dc6;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x1dc7;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x1dc8;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x1dc9;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=0x1dca;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=0x1dcb;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=0x1dcc;
    public static final int ThemeOverlay_MaterialComponents_Dark=0x1dcd;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x1dce;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=0x1dcf;
    public static final int ThemeOverlay_MaterialComponents_Dialog=0x1dd0;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x1dd1;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x1dd2;
    public static final int ThemeOverlay_MaterialComponents_Light=0x1dd3;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x1dd4;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x1dd5;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=0x1dd6;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=0x1dd7;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=0x1dd8;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=0x1dd9;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=0x1dda;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=0x1ddb;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=0x1ddc;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=0x1ddd;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x1dde;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x1ddf;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x1de0;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x1de1;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x1de2;
    public static final int ThemeOverlay_MaterialComponents_TimePicker=0x1de3;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display=0x1de4;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=0x1de5;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=0x1de6;
    /**
     * ThemeOverlayColorAccentRed is 0x1de7 = 4096 + 13×256 + 14×16 + 7 = 7655, the highest style
     * value shown.
     */
    public static final int ThemeOverlayColorAccentRed=0x1de7;
  }

/**
 * Generated resource-identifier holder.
 * Holds the nested constant classes for string, plurals, menu and layout resource IDs.
 */

  public static final class layout {
        /**
         * The layout values run from 6207 to 6582, one apart in declaration order. menu and
         * plurals continue the same count at 6583, 6584 and 6585.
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
         * These names with numeric endings take their turn as text: layout001 through layout003
         * are 6339 to 6341, ahead of layout01 through layout03 at 6342 to 6344.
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
        /**
         * layout.tab_layout is 6482, while id.tab_layout is 5942. The simple name is reused across
         * nested classes, so it must always be qualified by its class.
         */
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
        public static final int xutil_layout_toast = 6582;
  }

  public static final class menu {
        /**
         * Both menu values, 6583 and 6584, follow layout's last value, xutil_layout_toast at 6582.
         */
        public static final int crop_image_menu = 6583;
        public static final int media_menu = 6584;
  }

  public static final class plurals {
        /**
         * The single plurals value, 6585, follows the last menu value.
         */
        public static final int mtrl_badge_content_description = 6585;
  }

  public static final class string {
        /**
         * The string values run from 6898 to 6960, one apart as declared. style starts at the next
         * number, 6961.
         */
        public static final int stfEmptyMessage = 6898;
        public static final int stfErrorMessage = 6899;
        public static final int stfLoadingMessage = 6900;
        public static final int stfLocationOffMessage = 6901;
        public static final int stfOfflineMessage = 6902;
        public static final int stfRetryButtonText = 6903;
        public static final int stf_retry = 6904;
        public static final int subscribe_topic_fail = 6905;
        public static final int subscribe_topic_success = 6906;
        /**
         * string.subtitle is 6907 and string.title is 6911, but id.subtitle is 5925 and id.title
         * is 6001. The same simple name stands for different numbers in different nested classes.
         */
        public static final int subtitle = 6907;
        public static final int subtitle_msg = 6908;
        public static final int system_default_channel = 6909;
        public static final int take_photo = 6910;
        public static final int title = 6911;
        /**
         * The digits in these names do not appear in the values: toast_2000 through toast_2005 map
         * to 6912 through 6915.
         */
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

// Resource identifier constants for view IDs and drawables.

  public static final class drawable {
    /**
     * The drawable values run from 4360 to 4544, one apart in declaration order. That is 185
     * constants.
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
    public static final int ic_clock_black_24dp = 4544;
  }

  public static final class id {
    /**
     * The id values run from 5876 to 6176, one apart in declaration order. This block ends just
     * below layout's first value, 6207.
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
    /**
     * id.update is 6098, while string.update is 6923.
     */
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
    public static final int viewPager = 6128;
    public static final int view_offset_helper = 6129;
    public static final int view_pager = 6130;
    public static final int view_tree_lifecycle_owner = 6131;
    public static final int view_tree_saved_state_registry_owner = 6132;
    public static final int view_tree_view_model_store_owner = 6133;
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
    public static final int weChat = 6152;
    public static final int web_view = 6153;
    public static final int webpagebackground = 6154;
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
    public static final int zqdimg = 6176;
  }

/**
 * Constant resource ids for color, bool and attr resources.
 */

    /**
     * Color resources
     */
  public static final class color {
        /**
         * The 21 color values cover 3505 through 3525, each used once. The numbers rise with the
         * names in sorted order, but the lines are shuffled. For example, zhihu_album_empty_view
         * holds the lowest value, 3505, yet is declared fourteenth.
         */
        public static final int zhihu_bottom_toolbar_apply_text = 3508;
        public static final int zhihu_bottom_toolbar_apply_text_disable = 3509;
        public static final int zhihu_capture = 3514;
        public static final int zhihu_bottom_toolbar_preview = 3511;
        public static final int zhihu_album_popup_bg = 3506;
        public static final int zhihu_item_placeholder = 3518;
        public static final int zhihu_bottom_toolbar_bg = 3510;
        public static final int zhihu_item_checkCircle_backgroundColor = 3516;
        public static final int zhihu_primary_dark = 3525;
        public static final int zhihu_preview_bottom_toolbar_apply = 3520;
        public static final int zhihu_preview_bottom_toolbar_back_text = 3523;
        public static final int zhihu_primary = 3524;
        public static final int zhihu_page_bg = 3519;
        public static final int zhihu_album_empty_view = 3505;
        public static final int zhihu_check_original_radio_disable = 3515;
        public static final int zhihu_preview_bottom_toolbar_apply_text = 3521;
        public static final int zhihu_item_checkCircle_borderColor = 3517;
        public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 3522;
        public static final int zhihu_bottom_toolbar_apply = 3507;
        public static final int zhihu_bottom_toolbar_preview_text_disable = 3513;
        public static final int zhihu_bottom_toolbar_preview_text = 3512;
  }

    /**
     * Boolean resources
     */
  public static final class bool {
        /**
         * The three bool values, 3017 to 3019, follow attr's last value, yearTodayStyle at 3016.
         */
        public static final int abc_action_bar_embed_tabs = 3017;
        public static final int abc_config_actionMenuItemAllCaps = 3018;
        public static final int mtrl_btn_textappearance_all_caps = 3019;
  }

    /**
     * Attr resources
     */
  public static final class attr {
        /**
         * attr starts at 124, one past the last array value, 123. The shown values come in three
         * runs, each one apart in declaration order: 124 to 515, then 1464 to 1925, then 2865 to
         * 3016.
         */
        public static final int AAEnabled = 124;
        public static final int AutoFitTextViewStyle = 125;
        public static final int BannerLayoutStyle = 126;
        public static final int CircleProgressViewStyle = 127;
        public static final int ClearEditTextStyle = 128;
        public static final int CountDownButtonStyle = 129;
        public static final int DropDownMenuStyle = 130;
        public static final int EasyIndicatorStyle = 131;
        public static final int EditSpinnerStyle = 132;
        public static final int HorizontalProgressViewStyle = 133;
        public static final int LoggerTextViewStyle = 134;
        public static final int MaterialEditTextStyle = 135;
        public static final int MaterialSpinnerStyle = 136;
        public static final int MiniLoadingStyle = 137;
        public static final int MultiLineEditTextStyle = 138;
        public static final int MultipleStatusViewStyle = 139;
        public static final int PasswordEditTextStyle = 140;
        /**
         * attr.PileLayout_pileWidth is 141. The similarly named
         * styleable.PileLayout_PileLayout_pileWidth is 10172, and the two are not interchangeable.
         */
        public static final int PileLayout_pileWidth = 141;
        public static final int PileLayout_vertivalSpace = 142;
        public static final int RadiusImageViewStyle = 143;
        public static final int RippleViewStyle = 144;
        public static final int RulerViewStyle = 145;
        public static final int ShineButtonStyle = 146;
        public static final int SmoothCheckBoxStyle = 147;
        public static final int SpinKitViewStyle = 148;
        public static final int SpinKit_Color = 149;
        public static final int SpinKit_Style = 150;
        public static final int StatefulLayoutStyle = 151;
        public static final int StatusViewStyle = 152;
        public static final int SwitchIconViewStyle = 153;
        public static final int TabSegmentStyle = 154;
        public static final int TitleBarStyle = 155;
        public static final int ValidatorEditTextStyle = 156;
        public static final int VerifyCodeEditTextStyle = 157;
        public static final int ViewfinderViewStyle = 158;
        public static final int XRangeSliderStyle = 159;
        public static final int XSeekBarStyle = 160;
        public static final int XUICommonListItemViewStyle = 161;
        public static final int XUIGroupListSectionViewStyle = 162;
        public static final int XUIGroupListViewStyle = 163;
        public static final int XUITipNewStyle = 164;
        public static final int XUITipPointStyle = 165;
        public static final int ab_backgroundLayerImageRes = 166;
        public static final int ab_backgroundLayerLayout = 167;
        public static final int ab_bottomLineColor = 168;
        public static final int ab_bottomLineHeight = 169;
        public static final int ab_bottomLineOutside = 170;
        public static final int ab_bottomLineResId = 171;
        public static final int ab_clickToFinish = 172;
        public static final int ab_foregroundLayerLayout = 173;
        public static final int ab_immersion = 174;
        public static final int ab_statusBarColor = 175;
        public static final int ab_statusBarMode = 176;
        public static final int ab_statusBarVisible = 177;
        public static final int ab_titleBarHeight = 178;
        public static final int ab_titleBarLayout = 179;
        public static final int abc_leftIconClickToFinish = 180;
        public static final int abc_leftIconColor = 181;
        public static final int abc_leftIconMarginLeft = 182;
        public static final int abc_leftIconPadding = 183;
        public static final int abc_leftIconRes = 184;
        public static final int abc_leftText = 185;
        public static final int abc_leftTextClickToFinish = 186;
        public static final int abc_leftTextColor = 187;
        public static final int abc_leftTextPaddingLeft = 188;
        public static final int abc_leftTextPaddingRight = 189;
        public static final int abc_leftTextSize = 190;
        public static final int abc_rightIconColor = 191;
        public static final int abc_rightIconMarginRight = 192;
        public static final int abc_rightIconPadding = 193;
        public static final int abc_rightIconRes = 194;
        public static final int abc_rightText = 195;
        public static final int abc_rightTextColor = 196;
        public static final int abc_rightTextPaddingLeft = 197;
        public static final int abc_rightTextPaddingRight = 198;
        public static final int abc_rightTextSize = 199;
        public static final int abc_titleText = 200;
        public static final int abc_titleTextColor = 201;
        public static final int abc_titleTextMaxWidth = 202;
        public static final int abc_titleTextSize = 203;
        public static final int abs_leftIconClickToFinish = 204;
        public static final int abs_leftIconColor = 205;
        public static final int abs_leftIconPadding = 206;
        public static final int abs_leftIconRes = 207;
        public static final int abs_leftText = 208;
        public static final int abs_leftTextClickToFinish = 209;
        public static final int abs_leftTextColor = 210;
        public static final int abs_leftTextPaddingLeft = 211;
        public static final int abs_leftTextPaddingRight = 212;
        public static final int abs_leftTextSize = 213;
        public static final int abs_rightIconColor = 214;
        public static final int abs_rightIconPadding = 215;
        public static final int abs_rightIconRes = 216;
        public static final int abs_rightText = 217;
        public static final int abs_rightTextColor = 218;
        public static final int abs_rightTextPaddingLeft = 219;
        public static final int abs_rightTextPaddingRight = 220;
        public static final int abs_rightTextSize = 221;
        public static final int abs_titleBgRes = 222;
        public static final int abs_titleHintColor = 223;
        public static final int abs_titleHintText = 224;
        public static final int abs_titleMarginVertical = 225;
        public static final int abs_titlePaddingHorizontal = 226;
        public static final int abs_titleTextColor = 227;
        public static final int abs_titleTextSize = 228;
        public static final int absuper_iconColor = 229;
        public static final int absuper_iconMargin = 230;
        public static final int absuper_iconMarginBottom = 231;
        public static final int absuper_iconMarginLeft = 232;
        public static final int absuper_iconMarginRight = 233;
        public static final int absuper_iconMarginTop = 234;
        public static final int absuper_iconPadding = 235;
        public static final int absuper_iconPaddingBottom = 236;
        public static final int absuper_iconPaddingLeft = 237;
        public static final int absuper_iconPaddingRight = 238;
        public static final int absuper_iconPaddingTop = 239;
        public static final int absuper_left1Icon = 240;
        public static final int absuper_left1IconClickToFinish = 241;
        public static final int absuper_left1IconColor = 242;
        public static final int absuper_left1IconMargin = 243;
        public static final int absuper_left1IconMarginBottom = 244;
        public static final int absuper_left1IconMarginLeft = 245;
        public static final int absuper_left1IconMarginRight = 246;
        public static final int absuper_left1IconMarginTop = 247;
        public static final int absuper_left1IconPadding = 248;
        public static final int absuper_left1IconPaddingBottom = 249;
        public static final int absuper_left1IconPaddingLeft = 250;
        public static final int absuper_left1IconPaddingRight = 251;
        public static final int absuper_left1IconPaddingTop = 252;
        public static final int absuper_left1Text = 253;
        public static final int absuper_left1TextClickToFinish = 254;
        public static final int absuper_left1TextColor = 255;
        public static final int absuper_left1TextMargin = 256;
        public static final int absuper_left1TextMarginBottom = 257;
        public static final int absuper_left1TextMarginLeft = 258;
        public static final int absuper_left1TextMarginRight = 259;
        public static final int absuper_left1TextMarginTop = 260;
        public static final int absuper_left1TextPadding = 261;
        public static final int absuper_left1TextPaddingBottom = 262;
        public static final int absuper_left1TextPaddingLeft = 263;
        public static final int absuper_left1TextPaddingRight = 264;
        public static final int absuper_left1TextPaddingTop = 265;
        public static final int absuper_left1TextSize = 266;
        public static final int absuper_left1TextStyle = 267;
        public static final int absuper_left2Icon = 268;
        public static final int absuper_left2IconClickToFinish = 269;
        public static final int absuper_left2IconColor = 270;
        public static final int absuper_left2IconMargin = 271;
        public static final int absuper_left2IconMarginBottom = 272;
        public static final int absuper_left2IconMarginLeft = 273;
        public static final int absuper_left2IconMarginRight = 274;
        public static final int absuper_left2IconMarginTop = 275;
        public static final int absuper_left2IconPadding = 276;
        public static final int absuper_left2IconPaddingBottom = 277;
        public static final int absuper_left2IconPaddingLeft = 278;
        public static final int absuper_left2IconPaddingRight = 279;
        public static final int absuper_left2IconPaddingTop = 280;
        public static final int absuper_left2Text = 281;
        public static final int absuper_left2TextClickToFinish = 282;
        public static final int absuper_left2TextColor = 283;
        public static final int absuper_left2TextMargin = 284;
        public static final int absuper_left2TextMarginBottom = 285;
        public static final int absuper_left2TextMarginLeft = 286;
        public static final int absuper_left2TextMarginRight = 287;
        public static final int absuper_left2TextMarginTop = 288;
        public static final int absuper_left2TextPadding = 289;
        public static final int absuper_left2TextPaddingBottom = 290;
        public static final int absuper_left2TextPaddingLeft = 291;
        public static final int absuper_left2TextPaddingRight = 292;
        public static final int absuper_left2TextPaddingTop = 293;
        public static final int absuper_left2TextSize = 294;
        public static final int absuper_left2TextStyle = 295;
        public static final int absuper_left3Icon = 296;
        public static final int absuper_left3IconClickToFinish = 297;
        public static final int absuper_left3IconColor = 298;
        public static final int absuper_left3IconMargin = 299;
        public static final int absuper_left3IconMarginBottom = 300;
        public static final int absuper_left3IconMarginLeft = 301;
        public static final int absuper_left3IconMarginRight = 302;
        public static final int absuper_left3IconMarginTop = 303;
        public static final int absuper_left3IconPadding = 304;
        public static final int absuper_left3IconPaddingBottom = 305;
        public static final int absuper_left3IconPaddingLeft = 306;
        public static final int absuper_left3IconPaddingRight = 307;
        public static final int absuper_left3IconPaddingTop = 308;
        public static final int absuper_left3Text = 309;
        public static final int absuper_left3TextClickToFinish = 310;
        public static final int absuper_left3TextColor = 311;
        public static final int absuper_left3TextMargin = 312;
        public static final int absuper_left3TextMarginBottom = 313;
        public static final int absuper_left3TextMarginLeft = 314;
        public static final int absuper_left3TextMarginRight = 315;
        public static final int absuper_left3TextMarginTop = 316;
        public static final int absuper_left3TextPadding = 317;
        public static final int absuper_left3TextPaddingBottom = 318;
        public static final int absuper_left3TextPaddingLeft = 319;
        public static final int absuper_left3TextPaddingRight = 320;
        public static final int absuper_left3TextPaddingTop = 321;
        public static final int absuper_left3TextSize = 322;
        public static final int absuper_left3TextStyle = 323;
        public static final int absuper_left4Icon = 324;
        public static final int absuper_left4IconClickToFinish = 325;
        public static final int absuper_left4IconColor = 326;
        public static final int absuper_left4IconMargin = 327;
        public static final int absuper_left4IconMarginBottom = 328;
        public static final int absuper_left4IconMarginLeft = 329;
        public static final int absuper_left4IconMarginRight = 330;
        public static final int absuper_left4IconMarginTop = 331;
        public static final int absuper_left4IconPadding = 332;
        public static final int absuper_left4IconPaddingBottom = 333;
        public static final int absuper_left4IconPaddingLeft = 334;
        public static final int absuper_left4IconPaddingRight = 335;
        public static final int absuper_left4IconPaddingTop = 336;
        public static final int absuper_left4Text = 337;
        public static final int absuper_left4TextClickToFinish = 338;
        public static final int absuper_left4TextColor = 339;
        public static final int absuper_left4TextMargin = 340;
        public static final int absuper_left4TextMarginBottom = 341;
        public static final int absuper_left4TextMarginLeft = 342;
        public static final int absuper_left4TextMarginRight = 343;
        public static final int absuper_left4TextMarginTop = 344;
        public static final int absuper_left4TextPadding = 345;
        public static final int absuper_left4TextPaddingBottom = 346;
        public static final int absuper_left4TextPaddingLeft = 347;
        public static final int absuper_left4TextPaddingRight = 348;
        public static final int absuper_left4TextPaddingTop = 349;
        public static final int absuper_left4TextSize = 350;
        public static final int absuper_left4TextStyle = 351;
        public static final int absuper_left5Icon = 352;
        public static final int absuper_left5IconClickToFinish = 353;
        public static final int absuper_left5IconColor = 354;
        public static final int absuper_left5IconMargin = 355;
        public static final int absuper_left5IconMarginBottom = 356;
        public static final int absuper_left5IconMarginLeft = 357;
        public static final int absuper_left5IconMarginRight = 358;
        public static final int absuper_left5IconMarginTop = 359;
        public static final int absuper_left5IconPadding = 360;
        public static final int absuper_left5IconPaddingBottom = 361;
        public static final int absuper_left5IconPaddingLeft = 362;
        public static final int absuper_left5IconPaddingRight = 363;
        public static final int absuper_left5IconPaddingTop = 364;
        public static final int absuper_left5Text = 365;
        public static final int absuper_left5TextClickToFinish = 366;
        public static final int absuper_left5TextColor = 367;
        public static final int absuper_left5TextMargin = 368;
        public static final int absuper_left5TextMarginBottom = 369;
        public static final int absuper_left5TextMarginLeft = 370;
        public static final int absuper_left5TextMarginRight = 371;
        public static final int absuper_left5TextMarginTop = 372;
        public static final int absuper_left5TextPadding = 373;
        public static final int absuper_left5TextPaddingBottom = 374;
        public static final int absuper_left5TextPaddingLeft = 375;
        public static final int absuper_left5TextPaddingRight = 376;
        public static final int absuper_left5TextPaddingTop = 377;
        public static final int absuper_left5TextSize = 378;
        public static final int absuper_left5TextStyle = 379;
        public static final int absuper_leftIconColor = 380;
        public static final int absuper_leftIconMargin = 381;
        public static final int absuper_leftIconMarginBottom = 382;
        public static final int absuper_leftIconMarginLeft = 383;
        public static final int absuper_leftIconMarginRight = 384;
        public static final int absuper_leftIconMarginTop = 385;
        public static final int absuper_leftIconPadding = 386;
        public static final int absuper_leftIconPaddingBottom = 387;
        public static final int absuper_leftIconPaddingLeft = 388;
        public static final int absuper_leftIconPaddingRight = 389;
        public static final int absuper_leftIconPaddingTop = 390;
        public static final int absuper_leftPadding = 391;
        public static final int absuper_leftPaddingBottom = 392;
        public static final int absuper_leftPaddingLeft = 393;
        public static final int absuper_leftPaddingRight = 394;
        public static final int absuper_leftPaddingTop = 395;
        public static final int absuper_leftTextColor = 396;
        public static final int absuper_leftTextMargin = 397;
        public static final int absuper_leftTextMarginBottom = 398;
        public static final int absuper_leftTextMarginLeft = 399;
        public static final int absuper_leftTextMarginRight = 400;
        public static final int absuper_leftTextMarginTop = 401;
        public static final int absuper_leftTextPadding = 402;
        public static final int absuper_leftTextPaddingBottom = 403;
        public static final int absuper_leftTextPaddingLeft = 404;
        public static final int absuper_leftTextPaddingRight = 405;
        public static final int absuper_leftTextPaddingTop = 406;
        public static final int absuper_leftTextSize = 407;
        public static final int absuper_leftTextStyle = 408;
        public static final int absuper_right1Icon = 409;
        public static final int absuper_right1IconClickToFinish = 410;
        public static final int absuper_right1IconColor = 411;
        public static final int absuper_right1IconMargin = 412;
        public static final int absuper_right1IconMarginBottom = 413;
        public static final int absuper_right1IconMarginLeft = 414;
        public static final int absuper_right1IconMarginRight = 415;
        public static final int absuper_right1IconMarginTop = 416;
        public static final int absuper_right1IconPadding = 417;
        public static final int absuper_right1IconPaddingBottom = 418;
        public static final int absuper_right1IconPaddingLeft = 419;
        public static final int absuper_right1IconPaddingRight = 420;
        public static final int absuper_right1IconPaddingTop = 421;
        public static final int absuper_right1Text = 422;
        public static final int absuper_right1TextClickToFinish = 423;
        public static final int absuper_right1TextColor = 424;
        public static final int absuper_right1TextMargin = 425;
        public static final int absuper_right1TextMarginBottom = 426;
        public static final int absuper_right1TextMarginLeft = 427;
        public static final int absuper_right1TextMarginRight = 428;
        public static final int absuper_right1TextMarginTop = 429;
        public static final int absuper_right1TextPadding = 430;
        public static final int absuper_right1TextPaddingBottom = 431;
        public static final int absuper_right1TextPaddingLeft = 432;
        public static final int absuper_right1TextPaddingRight = 433;
        public static final int absuper_right1TextPaddingTop = 434;
        public static final int absuper_right1TextSize = 435;
        public static final int absuper_right1TextStyle = 436;
        public static final int absuper_right2Icon = 437;
        public static final int absuper_right2IconClickToFinish = 438;
        public static final int absuper_right2IconColor = 439;
        public static final int absuper_right2IconMargin = 440;
        public static final int absuper_right2IconMarginBottom = 441;
        public static final int absuper_right2IconMarginLeft = 442;
        public static final int absuper_right2IconMarginRight = 443;
        public static final int absuper_right2IconMarginTop = 444;
        public static final int absuper_right2IconPadding = 445;
        public static final int absuper_right2IconPaddingBottom = 446;
        public static final int absuper_right2IconPaddingLeft = 447;
        public static final int absuper_right2IconPaddingRight = 448;
        public static final int absuper_right2IconPaddingTop = 449;
        public static final int absuper_right2Text = 450;
        public static final int absuper_right2TextClickToFinish = 451;
        public static final int absuper_right2TextColor = 452;
        public static final int absuper_right2TextMargin = 453;
        public static final int absuper_right2TextMarginBottom = 454;
        public static final int absuper_right2TextMarginLeft = 455;
        public static final int absuper_right2TextMarginRight = 456;
        public static final int absuper_right2TextMarginTop = 457;
        public static final int absuper_right2TextPadding = 458;
        public static final int absuper_right2TextPaddingBottom = 459;
        public static final int absuper_right2TextPaddingLeft = 460;
        public static final int absuper_right2TextPaddingRight = 461;
        public static final int absuper_right2TextPaddingTop = 462;
        public static final int absuper_right2TextSize = 463;
        public static final int absuper_right2TextStyle = 464;
        public static final int absuper_right3Icon = 465;
        public static final int absuper_right3IconClickToFinish = 466;
        public static final int absuper_right3IconColor = 467;
        public static final int absuper_right3IconMargin = 468;
        public static final int absuper_right3IconMarginBottom = 469;
        public static final int absuper_right3IconMarginLeft = 470;
        public static final int absuper_right3IconMarginRight = 471;
        public static final int absuper_right3IconMarginTop = 472;
        public static final int absuper_right3IconPadding = 473;
        public static final int absuper_right3IconPaddingBottom = 474;
        public static final int absuper_right3IconPaddingLeft = 475;
        public static final int absuper_right3IconPaddingRight = 476;
        public static final int absuper_right3IconPaddingTop = 477;
        public static final int absuper_right3Text = 478;
        public static final int absuper_right3TextClickToFinish = 479;
        public static final int absuper_right3TextColor = 480;
        public static final int absuper_right3TextMargin = 481;
        public static final int absuper_right3TextMarginBottom = 482;
        public static final int absuper_right3TextMarginLeft = 483;
        public static final int absuper_right3TextMarginRight = 484;
        public static final int absuper_right3TextMarginTop = 485;
        public static final int absuper_right3TextPadding = 486;
        public static final int absuper_right3TextPaddingBottom = 487;
        public static final int absuper_right3TextPaddingLeft = 488;
        public static final int absuper_right3TextPaddingRight = 489;
        public static final int absuper_right3TextPaddingTop = 490;
        public static final int absuper_right3TextSize = 491;
        public static final int absuper_right3TextStyle = 492;
        public static final int absuper_right4Icon = 493;
        public static final int absuper_right4IconClickToFinish = 494;
        public static final int absuper_right4IconColor = 495;
        public static final int absuper_right4IconMargin = 496;
        public static final int absuper_right4IconMarginBottom = 497;
        public static final int absuper_right4IconMarginLeft = 498;
        public static final int absuper_right4IconMarginRight = 499;
        public static final int absuper_right4IconMarginTop = 500;
        public static final int absuper_right4IconPadding = 501;
        public static final int absuper_right4IconPaddingBottom = 502;
        public static final int absuper_right4IconPaddingLeft = 503;
        public static final int absuper_right4IconPaddingRight = 504;
        public static final int absuper_right4IconPaddingTop = 505;
        public static final int absuper_right4Text = 506;
        public static final int absuper_right4TextClickToFinish = 507;
        public static final int absuper_right4TextColor = 508;
        public static final int absuper_right4TextMargin = 509;
        public static final int absuper_right4TextMarginBottom = 510;
        public static final int absuper_right4TextMarginLeft = 511;
        public static final int absuper_right4TextMarginRight = 512;
        public static final int absuper_right4TextMarginTop = 513;
        public static final int absuper_right4TextPadding = 514;
        public static final int absuper_right4TextPaddingBottom = 515;
        /**
         * The blank lines between these declarations have no effect. This run counts up one at a
         * time from 1464 to paddingTopNoTitle at 1925.
         */
        public static final int inner_mask_color = 1464;

        public static final int inner_result_color = 1465;

        public static final int inner_result_point_color = 1466;

        public static final int inner_scan_animation_interval = 1467;

        public static final int inner_scan_bitmap = 1468;

        public static final int inner_scan_bitmap_tint = 1469;

        public static final int inner_scan_isCircle = 1470;

        public static final int inner_scan_speed = 1471;

        public static final int inner_width = 1472;

        public static final int inputRegex = 1473;

        public static final int insetForeground = 1474;

        public static final int invalidateTime = 1475;

        public static final int isFlipHorizontal = 1476;

        public static final int isFlipVertical = 1477;

        public static final int isLightTheme = 1478;

        public static final int isMaterialTheme = 1479;

        public static final int item_checkCircle_backgroundColor = 1480;

        public static final int item_checkCircle_borderColor = 1481;

        public static final int item_placeholder = 1482;

        public static final int itemBackground = 1483;

        public static final int itemFillColor = 1484;

        public static final int itemHorizontalPadding = 1485;

        public static final int itemHorizontalTranslationEnabled = 1486;

        public static final int itemIconPadding = 1487;

        public static final int itemIconSize = 1488;

        public static final int itemIconTint = 1489;

        public static final int itemMaxLines = 1490;

        public static final int itemPadding = 1491;

        public static final int itemRippleColor = 1492;

        public static final int itemShapeAppearance = 1493;

        public static final int itemShapeAppearanceOverlay = 1494;

        public static final int itemShapeFillColor = 1495;

        public static final int itemShapeInsetBottom = 1496;

        public static final int itemShapeInsetEnd = 1497;

        public static final int itemShapeInsetStart = 1498;

        public static final int itemShapeInsetTop = 1499;

        public static final int itemSpacing = 1500;

        public static final int itemStrokeColor = 1501;

        public static final int itemStrokeWidth = 1502;

        public static final int itemTextAppearance = 1503;

        public static final int itemTextAppearanceActive = 1504;

        public static final int itemTextAppearanceInactive = 1505;

        public static final int itemTextColor = 1506;

        public static final int keepAspectRatio = 1507;

        public static final int keyPositionType = 1508;

        public static final int keyboardIcon = 1509;

        public static final int keylines = 1510;

        public static final int ksv_auto_scroll = 1511;

        public static final int ksv_scroll_delay = 1512;

        public static final int ksv_scroll_height = 1513;

        public static final int ksv_scroll_hide = 1514;

        public static final int labelBehavior = 1515;

        public static final int labelStyle = 1516;

        public static final int labelVisibilityMode = 1517;

        public static final int label_backgroundColor = 1518;

        public static final int label_distance = 1519;

        public static final int label_height = 1520;

        public static final int label_orientation = 1521;

        public static final int label_strokeColor = 1522;

        public static final int label_strokeWidth = 1523;

        public static final int label_text = 1524;

        public static final int label_textColor = 1525;

        public static final int label_textFont = 1526;

        public static final int label_textSize = 1527;

        public static final int label_textStyle = 1528;

        public static final int label_visual = 1529;

        public static final int lastBaselineToBottomHeight = 1530;

        public static final int launchSingleTop = 1531;

        public static final int layout = 1532;

        public static final int layoutDescription = 1533;

        public static final int layoutDuringTransition = 1534;

        public static final int layoutManager = 1535;

        public static final int layout_anchor = 1536;

        public static final int layout_anchorGravity = 1537;

        public static final int layout_behavior = 1538;

        public static final int layout_collapseMode = 1539;

        public static final int layout_collapseParallaxMultiplier = 1540;

        /**
         * attr.layout_constrainedHeight is 1541. The styleable entries with this suffix are 9169
         * under ConstraintLayout_Layout and 9709 under Layout, three distinct numbers for one
         * attribute name.
         */
        public static final int layout_constrainedHeight = 1541;

        public static final int layout_constrainedWidth = 1542;

        public static final int layout_constraintBaseline_creator = 1543;

        public static final int layout_constraintBaseline_toBaselineOf = 1544;

        public static final int layout_constraintBottom_creator = 1545;

        public static final int layout_constraintBottom_toBottomOf = 1546;

        public static final int layout_constraintBottom_toTopOf = 1547;

        public static final int layout_constraintCircle = 1548;

        public static final int layout_constraintCircleAngle = 1549;

        public static final int layout_constraintCircleRadius = 1550;

        public static final int layout_constraintDimensionRatio = 1551;

        public static final int layout_constraintEnd_toEndOf = 1552;

        public static final int layout_constraintEnd_toStartOf = 1553;

        public static final int layout_constraintGuide_begin = 1554;

        public static final int layout_constraintGuide_end = 1555;

        public static final int layout_constraintGuide_percent = 1556;

        public static final int layout_constraintHeight_default = 1557;

        public static final int layout_constraintHeight_max = 1558;

        public static final int layout_constraintHeight_min = 1559;

        public static final int layout_constraintHeight_percent = 1560;

        public static final int layout_constraintHorizontal_bias = 1561;

        public static final int layout_constraintHorizontal_chainStyle = 1562;

        public static final int layout_constraintHorizontal_weight = 1563;

        public static final int layout_constraintLeft_creator = 1564;

        public static final int layout_constraintLeft_toLeftOf = 1565;

        public static final int layout_constraintLeft_toRightOf = 1566;

        public static final int layout_constraintRight_creator = 1567;

        public static final int layout_constraintRight_toLeftOf = 1568;

        public static final int layout_constraintRight_toRightOf = 1569;

        public static final int layout_constraintStart_toEndOf = 1570;

        public static final int layout_constraintStart_toStartOf = 1571;

        public static final int layout_constraintTag = 1572;

        public static final int layout_constraintTop_creator = 1573;

        public static final int layout_constraintTop_toBottomOf = 1574;

        public static final int layout_constraintTop_toTopOf = 1575;

        public static final int layout_constraintVertical_bias = 1576;

        public static final int layout_constraintVertical_chainStyle = 1577;

        public static final int layout_constraintVertical_weight = 1578;

        public static final int layout_constraintWidth_default = 1579;

        public static final int layout_constraintWidth_max = 1580;

        public static final int layout_constraintWidth_min = 1581;

        public static final int layout_constraintWidth_percent = 1582;

        public static final int layout_dodgeInsetEdges = 1583;

        public static final int layout_editor_absoluteX = 1584;

        public static final int layout_editor_absoluteY = 1585;

        public static final int layout_goneMarginBottom = 1586;

        public static final int layout_goneMarginEnd = 1587;

        public static final int layout_goneMarginLeft = 1588;

        public static final int layout_goneMarginRight = 1589;

        public static final int layout_goneMarginStart = 1590;

        public static final int layout_goneMarginTop = 1591;

        public static final int layout_insetEdge = 1592;

        public static final int layout_keyline = 1593;

        public static final int layout_optimizationLevel = 1594;

        public static final int layout_scrollFlags = 1595;

        public static final int layout_scrollInterpolator = 1596;

        public static final int layout_srlBackgroundColor = 1597;

        public static final int layout_srlSpinnerStyle = 1598;

        public static final int lgColor = 1599;

        public static final int liftOnScroll = 1600;

        public static final int liftOnScrollTargetViewId = 1601;

        public static final int limitBoundsTo = 1602;

        public static final int lineHeight = 1603;

        public static final int lineSpacing = 1604;

        public static final int linearProgressIndicatorStyle = 1605;

        public static final int listChoiceBackgroundIndicator = 1606;

        public static final int listChoiceIndicatorMultipleAnimated = 1607;

        public static final int listChoiceIndicatorSingleAnimated = 1608;

        public static final int listDividerAlertDialog = 1609;

        public static final int listItemLayout = 1610;

        public static final int listLayout = 1611;

        public static final int listMenuViewStyle = 1612;

        public static final int listPopupWindowStyle = 1613;

        public static final int listPreferredItemHeight = 1614;

        public static final int listPreferredItemHeightLarge = 1615;

        public static final int listPreferredItemHeightSmall = 1616;

        public static final int listPreferredItemPaddingEnd = 1617;

        public static final int listPreferredItemPaddingLeft = 1618;

        public static final int listPreferredItemPaddingRight = 1619;

        public static final int listPreferredItemPaddingStart = 1620;

        public static final int logo = 1621;

        public static final int logoDescription = 1622;

        public static final int lottieAnimationViewStyle = 1623;

        /**
         * The lottie_ attr values, 1624 to 1642, follow the same order as the LottieAnimationView
         * styleable values, 9793 to 9811, but the numbers differ.
         */
        public static final int lottie_autoPlay = 1624;

        public static final int lottie_cacheComposition = 1625;

        public static final int lottie_clipToCompositionBounds = 1626;

        public static final int lottie_colorFilter = 1627;

        public static final int lottie_defaultFontFileExtension = 1628;

        public static final int lottie_enableMergePathsForKitKatAndAbove = 1629;

        public static final int lottie_fallbackRes = 1630;

        public static final int lottie_fileName = 1631;

        public static final int lottie_ignoreDisabledSystemAnimations = 1632;

        public static final int lottie_imageAssetsFolder = 1633;

        public static final int lottie_loop = 1634;

        public static final int lottie_progress = 1635;

        public static final int lottie_rawRes = 1636;

        public static final int lottie_renderMode = 1637;

        public static final int lottie_repeatCount = 1638;

        public static final int lottie_repeatMode = 1639;

        public static final int lottie_speed = 1640;

        public static final int lottie_url = 1641;

        public static final int lottie_useCompositionFrameRate = 1642;

        public static final int lv_arc_degree = 1643;

        public static final int lv_arc_single = 1644;

        public static final int lv_auto = 1645;

        public static final int lv_color = 1646;

        public static final int lv_has_icon = 1647;

        public static final int lv_icon = 1648;

        public static final int lv_icon_scale = 1649;

        public static final int lv_speed = 1650;

        public static final int lv_width = 1651;

        public static final int lvl_icon = 1652;

        public static final int lvl_message = 1653;

        public static final int materialAlertDialogBodyTextStyle = 1654;

        public static final int materialAlertDialogTheme = 1655;

        public static final int materialAlertDialogTitleIconStyle = 1656;

        public static final int materialAlertDialogTitlePanelStyle = 1657;

        public static final int materialAlertDialogTitleTextStyle = 1658;

        public static final int materialButtonOutlinedStyle = 1659;

        public static final int materialButtonStyle = 1660;

        public static final int materialButtonToggleGroupStyle = 1661;

        public static final int materialCalendarDay = 1662;

        public static final int materialCalendarFullscreenTheme = 1663;

        public static final int materialCalendarHeaderCancelButton = 1664;

        public static final int materialCalendarHeaderConfirmButton = 1665;

        public static final int materialCalendarHeaderDivider = 1666;

        public static final int materialCalendarHeaderLayout = 1667;

        public static final int materialCalendarHeaderSelection = 1668;

        public static final int materialCalendarHeaderTitle = 1669;

        public static final int materialCalendarHeaderToggleButton = 1670;

        public static final int materialCalendarMonth = 1671;

        public static final int materialCalendarMonthNavigationButton = 1672;

        public static final int materialCalendarStyle = 1673;

        public static final int materialCalendarTheme = 1674;

        public static final int materialCalendarYearNavigationButton = 1675;

        public static final int materialCardViewStyle = 1676;

        public static final int materialCircleRadius = 1677;

        public static final int materialClockStyle = 1678;

        public static final int materialThemeOverlay = 1679;

        public static final int materialTimePickerStyle = 1680;

        public static final int materialTimePickerTheme = 1681;

        public static final int maxAcceleration = 1682;

        public static final int maxActionInlineWidth = 1683;

        public static final int maxButtonHeight = 1684;

        public static final int maxCharacterCount = 1685;

        public static final int maxHeight = 1686;

        public static final int maxImageSize = 1687;

        public static final int maxLines = 1688;

        public static final int maxSearchLength = 1689;

        public static final int maxValue = 1690;

        public static final int maxVelocity = 1691;

        public static final int maxWidth = 1692;

        public static final int md_background_color = 1693;

        public static final int md_btn_negative_selector = 1694;

        public static final int md_btn_neutral_selector = 1695;

        public static final int md_btn_positive_selector = 1696;

        public static final int md_btn_ripple_color = 1697;

        public static final int md_btn_stacked_selector = 1698;

        public static final int md_btnstacked_gravity = 1699;

        public static final int md_button_height = 1700;

        public static final int md_button_padding_horizontal = 1701;

        public static final int md_button_textsize = 1702;

        public static final int md_buttons_gravity = 1703;

        public static final int md_content_color = 1704;

        public static final int md_content_gravity = 1705;

        public static final int md_content_textsize = 1706;

        public static final int md_dark_theme = 1707;

        public static final int md_dialog_frame_margin = 1708;

        public static final int md_dialog_horizontal_margin = 1709;

        public static final int md_dialog_max_width = 1710;

        public static final int md_dialog_vertical_margin = 1711;

        public static final int md_divider = 1712;

        public static final int md_divider_color = 1713;

        public static final int md_explain_color = 1714;

        public static final int md_explain_textsize = 1715;

        public static final int md_icon = 1716;

        public static final int md_icon_limit_icon_to_default_size = 1717;

        public static final int md_icon_margin = 1718;

        public static final int md_icon_max_size = 1719;

        public static final int md_item_color = 1720;

        public static final int md_items_gravity = 1721;

        public static final int md_link_color = 1722;

        public static final int md_list_selector = 1723;

        public static final int md_listitem_textsize = 1724;

        public static final int md_medium_font = 1725;

        public static final int md_negative_color = 1726;

        public static final int md_neutral_color = 1727;

        public static final int md_positive_color = 1728;

        public static final int md_preference_content_inset = 1729;

        public static final int md_reduce_padding_no_title_no_buttons = 1730;

        public static final int md_regular_font = 1731;

        public static final int md_simpleitem_height = 1732;

        public static final int md_simplelist_icon = 1733;

        public static final int md_simplelist_icon_margin = 1734;

        public static final int md_simplelist_icon_padding = 1735;

        public static final int md_title_color = 1736;

        public static final int md_title_gravity = 1737;

        public static final int md_title_textsize = 1738;

        public static final int md_useStockLayout = 1739;

        public static final int md_widget_color = 1740;

        public static final int measureWithLargestChild = 1741;

        public static final int menu = 1742;

        public static final int menuGravity = 1743;

        /**
         * The 39 met_ attr values, 1744 to 1782, are in the same order as MaterialEditText's
         * styleable run, 9888 to 9926.
         */
        public static final int met_accentTypeface = 1744;

        public static final int met_allowEmpty = 1745;

        public static final int met_autoValidate = 1746;

        public static final int met_baseColor = 1747;

        public static final int met_bottomTextSize = 1748;

        public static final int met_checkCharactersCountAtBeginning = 1749;

        public static final int met_clearButton = 1750;

        public static final int met_errorColor = 1751;

        public static final int met_errorEmpty = 1752;

        public static final int met_errorMessage = 1753;

        public static final int met_floatingLabel = 1754;

        public static final int met_floatingLabelAlwaysShown = 1755;

        public static final int met_floatingLabelAnimating = 1756;

        public static final int met_floatingLabelPadding = 1757;

        public static final int met_floatingLabelText = 1758;

        public static final int met_floatingLabelTextColor = 1759;

        public static final int met_floatingLabelTextSize = 1760;

        public static final int met_helperText = 1761;

        public static final int met_helperTextAlwaysShown = 1762;

        public static final int met_helperTextColor = 1763;

        public static final int met_hideUnderline = 1764;

        public static final int met_iconLeft = 1765;

        public static final int met_iconPadding = 1766;

        public static final int met_iconRight = 1767;

        public static final int met_isAsteriskStyle = 1768;

        public static final int met_maxCharacters = 1769;

        public static final int met_minBottomTextLines = 1770;

        public static final int met_minCharacters = 1771;

        public static final int met_passWordButton = 1772;

        public static final int met_primaryColor = 1773;

        public static final int met_regexp = 1774;

        public static final int met_singleLineEllipsis = 1775;

        public static final int met_textColor = 1776;

        public static final int met_textColorHint = 1777;

        public static final int met_typeface = 1778;

        public static final int met_underlineColor = 1779;

        public static final int met_underlineHeight = 1780;

        public static final int met_underlineHeightFocused = 1781;

        public static final int met_validateOnFocusLost = 1782;

        public static final int mhPrimaryColor = 1783;

        public static final int mhShadowColor = 1784;

        public static final int mhShadowRadius = 1785;

        public static final int mhShowBezierWave = 1786;

        public static final int minHeight = 1787;

        public static final int minHideDelay = 1788;

        public static final int minSeparation = 1789;

        public static final int minTouchTargetSize = 1790;

        public static final int minWidth = 1791;

        public static final int mini_loading_view_size = 1792;

        public static final int mlet_contentBackground = 1793;

        public static final int mlet_contentPadding = 1794;

        public static final int mlet_contentText = 1795;

        public static final int mlet_contentTextColor = 1796;

        public static final int mlet_contentTextSize = 1797;

        public static final int mlet_contentViewHeight = 1798;

        public static final int mlet_hintText = 1799;

        public static final int mlet_hintTextColor = 1800;

        public static final int mlet_ignoreCnOrEn = 1801;

        public static final int mlet_isFixHeight = 1802;

        public static final int mlet_maxCount = 1803;

        public static final int mlet_showSurplusNumber = 1804;

        public static final int mlv_loading_view_color = 1805;

        public static final int mlv_loading_view_size = 1806;

        public static final int mock_diagonalsColor = 1807;

        public static final int mock_label = 1808;

        public static final int mock_labelBackgroundColor = 1809;

        public static final int mock_labelColor = 1810;

        public static final int mock_showDiagonals = 1811;

        public static final int mock_showLabel = 1812;

        public static final int motionDebug = 1813;

        public static final int motionDurationLong1 = 1814;

        public static final int motionDurationLong2 = 1815;

        public static final int motionDurationMedium1 = 1816;

        public static final int motionDurationMedium2 = 1817;

        public static final int motionDurationShort1 = 1818;

        public static final int motionDurationShort2 = 1819;

        public static final int motionEasingAccelerated = 1820;

        public static final int motionEasingDecelerated = 1821;

        public static final int motionEasingEmphasized = 1822;

        public static final int motionEasingLinear = 1823;

        public static final int motionEasingStandard = 1824;

        public static final int motionInterpolator = 1825;

        public static final int motionPath = 1826;

        public static final int motionPathRotate = 1827;

        public static final int motionProgress = 1828;

        public static final int motionStagger = 1829;

        public static final int motionTarget = 1830;

        public static final int motion_postLayoutCollision = 1831;

        public static final int motion_triggerOnCollision = 1832;

        public static final int moveWhenScrollAtTop = 1833;

        /**
         * The mpb_ attr values, 1834 to 1846, match MaterialProgressBar's thirteen styleable
         * entries, 9931 to 9943, name for name.
         */
        public static final int mpb_determinateCircularProgressStyle = 1834;

        public static final int mpb_indeterminateTint = 1835;

        public static final int mpb_indeterminateTintMode = 1836;

        public static final int mpb_progressBackgroundTint = 1837;

        public static final int mpb_progressBackgroundTintMode = 1838;

        public static final int mpb_progressStyle = 1839;

        public static final int mpb_progressTint = 1840;

        public static final int mpb_progressTintMode = 1841;

        public static final int mpb_secondaryProgressTint = 1842;

        public static final int mpb_secondaryProgressTintMode = 1843;

        public static final int mpb_setBothDrawables = 1844;

        public static final int mpb_showProgressBackground = 1845;

        public static final int mpb_useIntrinsicPadding = 1846;

        public static final int mq_animDuration = 1847;

        public static final int mq_animIn = 1848;

        public static final int mq_animOut = 1849;

        public static final int mq_interval = 1850;

        public static final int ms_arrow_image = 1851;

        public static final int ms_arrow_size = 1852;

        public static final int ms_arrow_tint = 1853;

        public static final int ms_background_color = 1854;

        public static final int ms_background_selector = 1855;

        public static final int ms_dropdown_bg = 1856;

        public static final int ms_dropdown_height = 1857;

        public static final int ms_dropdown_max_height = 1858;

        public static final int ms_dropdown_offset = 1859;

        public static final int ms_entries = 1860;

        public static final int ms_hide_arrow = 1861;

        public static final int ms_in_dialog = 1862;

        public static final int ms_item_height_size = 1863;

        public static final int ms_padding_left_size = 1864;

        public static final int ms_padding_top_size = 1865;

        public static final int ms_pop_anim_style = 1866;

        public static final int ms_text_color = 1867;

        public static final int msvPrimaryColor = 1868;

        public static final int msvViewportHeight = 1869;

        /**
         * One msv_ prefix covers two sets of names in this single class: contentView through
         * noNetworkView at 1870 to 1874, and the search entries at 1875 to 1880. They differ only
         * after the prefix.
         */
        public static final int msv_contentView = 1870;

        public static final int msv_emptyView = 1871;

        public static final int msv_errorView = 1872;

        public static final int msv_loadingView = 1873;

        public static final int msv_noNetworkView = 1874;

        public static final int msv_searchBackIcon = 1875;

        public static final int msv_searchBackground = 1876;

        public static final int msv_searchClearIcon = 1877;

        public static final int msv_searchSuggestionBackground = 1878;

        public static final int msv_searchSuggestionIcon = 1879;

        public static final int msv_searchVoiceIcon = 1880;

        public static final int mtv_isAutoDisplay = 1881;

        public static final int mtv_isAutoFit = 1882;

        public static final int multiChoiceItemLayout = 1883;

        public static final int mv_backgroundColor = 1884;

        public static final int mv_cornerRadius = 1885;

        public static final int mv_isRadiusHalfHeight = 1886;

        public static final int mv_isWidthHeightEqual = 1887;

        public static final int mv_strokeColor = 1888;

        public static final int mv_strokeWidth = 1889;

        public static final int navGraph = 1890;

        public static final int navigationContentDescription = 1891;

        public static final int navigationIcon = 1892;

        public static final int navigationIconTint = 1893;

        public static final int navigationMode = 1894;

        public static final int navigationRailStyle = 1895;

        public static final int navigationViewStyle = 1896;

        public static final int nestedScrollFlags = 1897;

        public static final int nestedScrollable = 1898;

        public static final int ngiv_imgGap = 1899;

        public static final int ngiv_maxSize = 1900;

        public static final int ngiv_showStyle = 1901;

        public static final int ngiv_singleImgSize = 1902;

        public static final int normalDrawable = 1903;

        public static final int nullable = 1904;

        public static final int numFilters = 1905;

        public static final int number = 1906;

        public static final int numericModifiers = 1907;

        public static final int onCross = 1908;

        public static final int onHide = 1909;

        public static final int onNegativeCross = 1910;

        public static final int onPositiveCross = 1911;

        public static final int onShow = 1912;

        public static final int onTouchUp = 1913;

        public static final int overlapAnchor = 1914;

        public static final int overlay = 1915;

        public static final int p_arc_endColor = 1916;

        public static final int p_arc_showImage = 1917;

        public static final int p_arc_startColor = 1918;

        public static final int paddingBottomNoButtons = 1919;

        public static final int paddingBottomSystemWindowInsets = 1920;

        public static final int paddingEnd = 1921;

        public static final int paddingLeftSystemWindowInsets = 1922;

        public static final int paddingRightSystemWindowInsets = 1923;

        public static final int paddingStart = 1924;

        public static final int paddingTopNoTitle = 1925;

        /**
         * The third attr run starts here at 2865 and ends with yearTodayStyle at 3016. bool then
         * continues from 3017.
         */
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
        public static final int yearSelectedStyle = 3014;
        public static final int yearStyle = 3015;
        public static final int yearTodayStyle = 3016;
  }


  public static final class anim {
        /**
         * The anim values run from 1, the lowest number shown in R2, to 119, one apart as
         * declared. array continues the count at 120.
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
        public static final int window_top_out = 119;
  }

  public static final class array {
        /**
         * The four array values, 120 to 123, sit between anim's last value, 119, and attr's first,
         * 124.
         */
        public static final int phoneType = 120;
        public static final int photo_editor_emoji = 121;
        public static final int simStatus = 122;
        public static final int statusName = 123;
  }
}
