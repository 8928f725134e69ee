package com.zalderix.police;

// This file shows part of the class R2, a resource-ID holder. It contains the nested
// styleable class, with integer constants for attributes from FloatingActionButton
// through MaterialButton. The other parts of R2 hold its remaining members.
public final class R2 {
  /**
   * Each constant here is a static final int set from a literal, so it is a compile-time constant.
   * Java copies the value into any class that reads it, and it can serve as a switch case label or
   * an annotation argument. If a value changes, every class that reads it must be recompiled, or
   * it keeps the old number. No two constants in this class share a value. Each group takes one
   * unbroken run of numbers, and the runs follow each other, such as FloatingActionButton 9491 to
   * 9508 and then FlowLayout 9509.
   */
  public static final class styleable {
    /**
     * This entry is listed first, but its number, 9508, is the highest in the FloatingActionButton
     * run of 9491 to 9508. The listing is sorted by name, not by value. Look for the largest or
     * smallest value of a group by number, never by position in the list.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 9508;
    /**
     * The FloatingActionButton run starts here at 9491. Entries with the android_ prefix take the
     * low numbers of a group, and the unprefixed attributes follow.
     */
    public static final int FloatingActionButton_android_enabled = 9491;
    public static final int FloatingActionButton_backgroundTint = 9492;
    public static final int FloatingActionButton_backgroundTintMode = 9493;
    public static final int FloatingActionButton_borderWidth = 9494;
    /**
     * FloatingActionButton_elevation (9495) and MaterialButton_elevation (9839) share an attribute
     * name but have different values. A constant is only valid with its own group prefix and must
     * not be reused for another group.
     */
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
    public static final int FlowLayout_itemSpacing = 9509;
    public static final int FlowLayout_lineSpacing = 9510;
    public static final int FlowTagLayout_ftl_check_mode = 9511;
    public static final int FlowTagLayout_ftl_entries = 9512;
    public static final int FlowTagLayout_ftl_selecteds = 9513;
    public static final int FlowTagLayout_ftl_single_cancelable = 9514;
    /**
     * FontFamilyFont is listed before FontFamily, but its values, 9522 to 9531, come after
     * FontFamily's 9515 to 9521. The android_ entries here are not in name order by number either.
     * android_font is 9522, fontWeight 9523, fontStyle 9524, ttcIndex 9525 and
     * fontVariationSettings 9526.
     */
    public static final int FontFamilyFont_android_font = 9522;
    public static final int FontFamilyFont_android_fontStyle = 9524;
    public static final int FontFamilyFont_android_fontVariationSettings = 9526;
    public static final int FontFamilyFont_android_fontWeight = 9523;
    public static final int FontFamilyFont_android_ttcIndex = 9525;
    /**
     * FontFamilyFont_font (9527) and FontFamilyFont_android_font (9522) are separate constants
     * with separate values, even though the names differ only by the prefix. The same holds for
     * fontStyle, fontWeight, fontVariationSettings and ttcIndex.
     */
    public static final int FontFamilyFont_font = 9527;
    public static final int FontFamilyFont_fontStyle = 9528;
    public static final int FontFamilyFont_fontVariationSettings = 9529;
    public static final int FontFamilyFont_fontWeight = 9530;
    public static final int FontFamilyFont_ttcIndex = 9531;
    /**
     * FontFamily takes seven numbers in a row, 9515 to 9521, placed between FlowTagLayout (ending
     * at 9514) and FontFamilyFont (starting at 9522).
     */
    public static final int FontFamily_fontProviderAuthority = 9515;
    public static final int FontFamily_fontProviderCerts = 9516;
    public static final int FontFamily_fontProviderFetchStrategy = 9517;
    public static final int FontFamily_fontProviderFetchTimeout = 9518;
    public static final int FontFamily_fontProviderPackage = 9519;
    public static final int FontFamily_fontProviderQuery = 9520;
    public static final int FontFamily_fontProviderSystemFontFamily = 9521;
    public static final int ForegroundLinearLayout_android_foreground = 9532;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 9533;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 9534;
    /**
     * In this run, android_name has the lowest value (9535), then android_id (9536) and
     * android_tag (9537). The name-sorted listing puts id first.
     */
    public static final int Fragment_android_id = 9536;
    public static final int Fragment_android_name = 9535;
    public static final int Fragment_android_tag = 9537;
    /**
     * FragmentContainerView is a separate group with its own values, 9538 and 9539.
     * Fragment_android_name and FragmentContainerView_android_name are never interchangeable.
     */
    public static final int FragmentContainerView_android_name = 9538;
    public static final int FragmentContainerView_android_tag = 9539;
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
     * GradientColorItem (9565 to 9566) is listed before GradientColor, but its numbers follow
     * GradientColor's run of 9553 to 9564.
     */
    public static final int GradientColorItem_android_color = 9565;
    public static final int GradientColorItem_android_offset = 9566;
    public static final int GradientColor_android_centerColor = 9560;
    public static final int GradientColor_android_centerX = 9556;
    public static final int GradientColor_android_centerY = 9557;
    public static final int GradientColor_android_endColor = 9554;
    public static final int GradientColor_android_endX = 9563;
    public static final int GradientColor_android_endY = 9564;
    public static final int GradientColor_android_gradientRadius = 9558;
    /**
     * android_startColor is the lowest GradientColor value, 9553, and android_endY is the highest,
     * 9564. That gives twelve entries in all.
     */
    public static final int GradientColor_android_startColor = 9553;
    public static final int GradientColor_android_startX = 9561;
    public static final int GradientColor_android_startY = 9562;
    public static final int GradientColor_android_tileMode = 9559;
    public static final int GradientColor_android_type = 9555;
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
     * KeyAttribute covers 9602 to 9619. The twelve android_ entries fill 9602 to 9613, and the six
     * unprefixed ones fill 9614 to 9619.
     */
    public static final int KeyAttribute_android_alpha = 9602;
    /**
     * android_elevation, at 9613, is the last android_ value in this group, even though it is
     * listed second.
     */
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
    public static final int KeyAttribute_curveFit = 9614;
    public static final int KeyAttribute_framePosition = 9615;
    public static final int KeyAttribute_motionProgress = 9616;
    public static final int KeyAttribute_motionTarget = 9617;
    public static final int KeyAttribute_transitionEasing = 9618;
    public static final int KeyAttribute_transitionPathRotate = 9619;
    /**
     * KeyCycle (9620 to 9639) and KeyTimeCycle (9652 to 9671) declare many of the same attribute
     * names with different numbers. Their android_ entries are numbered in the same relative
     * order, starting with alpha, then translationX and translationY.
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
    public static final int KeyTimeCycle_waveDecay = 9668;
    public static final int KeyTimeCycle_waveOffset = 9669;
    public static final int KeyTimeCycle_wavePeriod = 9670;
    public static final int KeyTimeCycle_waveShape = 9671;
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
     * The Layout run spans 9694 to 9761, sixty-eight values. android_orientation, listed near the
     * end of the android_ block, holds the lowest value, 9694. android_layout_width is 9695 and
     * android_layout_height is 9696.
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
     * The unprefixed Layout attributes start at 9703, directly after android_layout_marginEnd at
     * 9702.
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
    public static final int LightOpenGlView_isFlipHorizontal = 9762;
    public static final int LightOpenGlView_isFlipVertical = 9763;
    public static final int LightOpenGlView_keepAspectRatio = 9764;
    /**
     * LinearLayoutCompat_Layout (9774 to 9777) is listed before LinearLayoutCompat but numbered
     * after its run of 9765 to 9773.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 9774;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 9776;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 9777;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 9775;
    public static final int LinearLayoutCompat_android_baselineAligned = 9767;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 9768;
    /**
     * android_gravity, at 9765, is the lowest LinearLayoutCompat value, although
     * android_baselineAligned is listed first.
     */
    public static final int LinearLayoutCompat_android_gravity = 9765;
    public static final int LinearLayoutCompat_android_orientation = 9766;
    public static final int LinearLayoutCompat_android_weightSum = 9769;
    public static final int LinearLayoutCompat_divider = 9770;
    public static final int LinearLayoutCompat_dividerPadding = 9771;
    public static final int LinearLayoutCompat_measureWithLargestChild = 9772;
    public static final int LinearLayoutCompat_showDividers = 9773;
    public static final int LinearProgressIndicator_indeterminateAnimationType = 9778;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 9779;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 9780;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 9781;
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
     * MDPreference and MDRootLayout each hold a single value, 9812 and 9813.
     */
    public static final int MDPreference_md_useStockLayout = 9812;
    public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 9813;
    public static final int MarqueeTextView_mtv_isAutoDisplay = 9814;
    public static final int MarqueeTextView_mtv_isAutoFit = 9815;
    public static final int MarqueeView_mq_animDuration = 9816;
    public static final int MarqueeView_mq_animIn = 9817;
    public static final int MarqueeView_mq_animOut = 9818;
    public static final int MarqueeView_mq_interval = 9819;
    public static final int MaterialAlertDialog_backgroundInsetBottom = 9820;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 9821;
    public static final int MaterialAlertDialog_backgroundInsetStart = 9822;
    public static final int MaterialAlertDialog_backgroundInsetTop = 9823;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 9824;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 9825;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 9826;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 9827;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 9828;
    /**
     * MaterialAutoCompleteTextView holds a single value, 9829, placed just before the
     * MaterialButton run that starts at 9830.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 9829;
    /**
     * MaterialButtonToggleGroup takes 9851 to 9853. It is listed before MaterialButton, but its
     * numbers are higher than every MaterialButton value in this class. No constant here uses 9840
     * to 9850.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 9851;
    public static final int MaterialButtonToggleGroup_selectionRequired = 9852;
    public static final int MaterialButtonToggleGroup_singleSelection = 9853;
    /**
     * MaterialButton's android_ entries fill 9830 to 9835. android_checkable is the highest at
     * 9835, and android_insetBottom is 9834, above insetLeft, insetRight and insetTop.
     */
    public static final int MaterialButton_android_background = 9830;
    public static final int MaterialButton_android_checkable = 9835;
    public static final int MaterialButton_android_insetBottom = 9834;
    public static final int MaterialButton_android_insetLeft = 9831;
    public static final int MaterialButton_android_insetRight = 9832;
    public static final int MaterialButton_android_insetTop = 9833;
    /**
     * The unprefixed MaterialButton values start at 9836. MaterialButton_elevation, at 9839, is
     * the highest MaterialButton value in this class.
     */
    public static final int MaterialButton_backgroundTint = 9836;
    public static final int MaterialButton_backgroundTintMode = 9837;
    public static final int MaterialButton_cornerRadius = 9838;
    public static final int MaterialButton_elevation = 9839;
  }
}
