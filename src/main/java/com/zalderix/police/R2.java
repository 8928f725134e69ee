package com.zalderix.police;

/*
 * Integer constants for the styleable attributes of several UI components.
 */
public final class R2 {

  /**
   * Each constant is a compile-time int, so Java copies its value into every class that uses it.
   * Changing a number here only reaches callers that are recompiled. Because they are constant
   * expressions, these names can also be used in annotation values and switch case labels. Every
   * value in this class is distinct, and the numbering is nearly consecutive but not fully, so
   * code must use the names and never derive one constant from another by adding an offset.
   */
  public static final class styleable
  {
    /**
     * Names follow the pattern Component_attribute, and each constant belongs only to the
     * component named in its prefix. The footer block runs from 8851 to 8857, so the first header
     * constant is 8851 + 7 = 8858.
     */
    public static final int ClassicsFooter_srlDrawableMarginRight = 8851;
    public static final int ClassicsFooter_srlDrawableProgress = 8852;
    public static final int ClassicsFooter_srlDrawableProgressSize = 8853;
    public static final int ClassicsFooter_srlDrawableSize = 8854;
    public static final int ClassicsFooter_srlFinishDuration = 8855;
    public static final int ClassicsFooter_srlPrimaryColor = 8856;
    public static final int ClassicsFooter_srlTextSizeTitle = 8857;
    /**
     * The header repeats several footer attribute names, such as srlDrawableSize,
     * srlFinishDuration and srlPrimaryColor, but with its own values. For example, the footer's
     * srlDrawableSize is 8854 and the header's is 8865, so the two prefixes cannot be swapped.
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
     * Entries are ordered by component name and then mostly by attribute name, and the values rise
     * with that order. A new name placed in sorted position would need every value after it
     * renumbered to keep both orderings.
     */
    public static final int ClearEditText_cet_clearIcon = 8872;
    public static final int ClearEditText_cet_clearIconSize = 8873;
    public static final int ClockFaceView_clockFaceBackgroundColor = 8874;
    public static final int ClockFaceView_clockNumberTextColor = 8875;
    public static final int ClockHandView_clockHandColor = 8876;
    public static final int ClockHandView_materialCircleRadius = 8877;
    public static final int ClockHandView_selectorSize = 8878;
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
    /**
     * The Layout part of these two names separates them from the CollapsingToolbarLayout block
     * above. They take the next two values, 8899 and 8900, and are not interchangeable with the
     * ones above.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 8899;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 8900;
    /**
     * In this group the values run opposite to the declaration order. android_color is the lowest
     * at 8901, then android_alpha at 8902, then alpha at 8903. Sorting these lines by value or
     * name must not change which number each name holds.
     */
    public static final int ColorStateListItem_alpha = 8903;
    public static final int ColorStateListItem_android_alpha = 8902;
    public static final int ColorStateListItem_android_color = 8901;
    /**
     * CommonTabLayout fills 8904 to 8935, which is 32 constants. Its attribute names all keep the
     * tl_ part after the prefix.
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
     * CommonTextView is the largest run here, 8936 to 9014, or 79 constants. Its attribute names
     * all begin with c after the prefix.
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
     * The CompoundButton block ends at 9018. The next constant jumps to 9129, so the 110 values
     * from 9019 to 9128 belong to no name in this class. Code that loops over or range-checks
     * these values must not assume the run is unbroken.
     */
    public static final int CompoundButton_android_button = 9015;
    public static final int CompoundButton_buttonCompat = 9016;
    public static final int CompoundButton_buttonTint = 9017;
    public static final int CompoundButton_buttonTintMode = 9018;
    /**
     * The first fourteen entries of this block, the android_ ones from 9129 to 9142, follow
     * neither alphabetical order nor the order used below. Their values still rise by one per
     * line, so the line order is what fixes each number.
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
     * From here the block returns to alphabetical order, starting at 9143 and running without gaps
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
    /**
     * The _creator entries sit between the related toBaselineOf, toBottomOf and toLeftOf entries
     * purely by alphabetical position. Their values follow that position like every other entry.
     */
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 9171;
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
    /**
     * The editor_absoluteX and editor_absoluteY names are ordinary entries in the sequence, 9211
     * and 9212, and are numbered like the rest.
     */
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
     * These two placeholder constants, 9220 and 9221, come between the ConstraintLayout_Layout
     * block and the ConstraintSet block. The prefix, not the nearby numbers, says which component
     * each one belongs to.
     */
    public static final int ConstraintLayout_placeholder_content = 9220;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 9221;
    /**
     * As in the ConstraintLayout_Layout block, the android_ entries here are not alphabetical.
     * layout_marginStart and layout_marginEnd, at 9247 and 9248, come after rotationY, and
     * translationZ and elevation come last. The block covers 9222 to 9250, which is 29 constants.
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
     * Alphabetical order resumes at 9251 and continues to the last constant shown,
     * flow_firstVerticalStyle at 9263.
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
    /**
     * Several ConstraintSet names repeat ConstraintLayout_Layout names with different values. For
     * example, flow_firstHorizontalBias is 9150 for ConstraintLayout_Layout and 9260 for
     * ConstraintSet, so the prefix must match the component being read.
     */
    public static final int ConstraintSet_flow_firstHorizontalBias = 9260;
    public static final int ConstraintSet_flow_firstHorizontalStyle = 9261;
    public static final int ConstraintSet_flow_firstVerticalBias = 9262;
    public static final int ConstraintSet_flow_firstVerticalStyle = 9263;
  }
}
