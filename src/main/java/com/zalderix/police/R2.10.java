package com.zalderix.police;

/**
 * Each nested class holds only static final int fields with literal initializers. These are
 * compile-time constants: any class compiled against them stores the number itself, not a
 * reference to this field. If a value here changes, every class that uses it must be recompiled,
 * or it keeps the old number.
 */
public final class R2 {
    public static final class attr {
        /**
         * The field order does not follow a plain character-code sort. For example,
         * item_placeholder at 1482 comes before itemBackground at 1483. Do not re-sort the names
         * on the assumption that the numbers will stay attached to the same names.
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

        /**
         * Several short names here, such as layout, menu, logo, number and overlay, sit in the
         * same flat namespace as the prefixed ones. A new field must not reuse any existing name,
         * since two fields with the same name in one class will not compile.
         */
        public static final int layout = 1532;

        public static final int layoutDescription = 1533;

        public static final int layoutDuringTransition = 1534;

        public static final int layoutManager = 1535;

        public static final int layout_anchor = 1536;

        public static final int layout_anchorGravity = 1537;

        public static final int layout_behavior = 1538;

        public static final int layout_collapseMode = 1539;

        public static final int layout_collapseParallaxMultiplier = 1540;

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

        /**
         * Despite its name, nullable is an ordinary int constant like the rest, 1904 in this
         * sequence. It is not an annotation and has no effect on null checks.
         */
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

        /**
         * This is the last constant in the block, and its value, 1925, is the highest. A field
         * appended after it with the next free number would get 1926. Inserting a field anywhere
         * else means renumbering everything after the insertion point, and every class that uses
         * any of these constants must then be recompiled.
         */
        public static final int paddingTopNoTitle = 1925;

    }
}
