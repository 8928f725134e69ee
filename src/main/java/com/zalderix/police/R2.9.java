package com.zalderix.police;

/**
 * Constant resource ids for color, bool and attr resources.
 */
public final class R2 {

    /**
     * Color resources
     */
    public static final class color {
        /**
         * Declaration order here is shuffled, but the values follow the ASCII order of the names.
         * Sorted, the block runs from zhihu_album_empty_view = 3505 to zhihu_primary_dark = 3525.
         * That is 21 names on 21 consecutive values, with no gap and no repeat. A new color that
         * sorts in the middle would take a value already used here unless every later entry moves
         * up by one.
         */
        public static final int zhihu_bottom_toolbar_apply_text = 3508;
        public static final int zhihu_bottom_toolbar_apply_text_disable = 3509;
        public static final int zhihu_capture = 3514;
        public static final int zhihu_bottom_toolbar_preview = 3511;
        public static final int zhihu_album_popup_bg = 3506;
        public static final int zhihu_item_placeholder = 3518;
        public static final int zhihu_bottom_toolbar_bg = 3510;
        public static final int zhihu_item_checkCircle_backgroundColor = 3516;
        /**
         * zhihu_primary_dark holds the highest color value, 3525, because it sorts last after
         * zhihu_primary = 3524.
         */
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
         * Bool values are consecutive from 3017 to 3019 in name order. The abc_ prefix also
         * appears on names in attr, but each nested class is its own namespace, so the same simple
         * name may exist in both without a clash.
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
         * Attr values are consecutive from 124 to 515 in declaration order, which is 392 entries.
         * Their order is plain ASCII order of the name: capitals first, then underscore, then
         * lowercase. Every entry after an inserted or removed name shifts by one, so the whole
         * tail has to be renumbered together.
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
         * PileLayout_pileWidth and PileLayout_vertivalSpace are spelled as they stand. Renaming
         * either one changes where it sorts and therefore which value it should hold.
         */
        public static final int PileLayout_pileWidth = 141;
        public static final int PileLayout_vertivalSpace = 142;
        public static final int RadiusImageViewStyle = 143;
        public static final int RippleViewStyle = 144;
        public static final int RulerViewStyle = 145;
        public static final int ShineButtonStyle = 146;
        public static final int SmoothCheckBoxStyle = 147;
        public static final int SpinKitViewStyle = 148;
        /**
         * SpinKit_Color follows SpinKitViewStyle because 'V' sorts below '_' in ASCII. Sorting
         * these names without regard to case or symbols would swap them and break the numbering.
         */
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
        /**
         * Lowercase names start right after the last capitalised one at 165, because every capital
         * letter sorts below every lowercase letter.
         */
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
        /**
         * ab_ sorts before abc_ and abs_ because '_' sorts below 'c' and 's'. That is why the ab_
         * group ends at 179 and abc_ starts at 180.
         */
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
        /**
         * abs_ follows abc_ because 'c' < 's'. abc_titleTextSize = 203 is directly followed by
         * abs_leftIconClickToFinish = 204.
         */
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
        /**
         * absuper_ comes after every abs_ name because "abs_" is a prefix match only up to the
         * underscore, and '_' < 'u'. So absuper_iconColor takes 229, right after abs_titleTextSize
         * = 228.
         */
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
        /**
         * Each numbered absuper_leftN group has the same 28 suffixes in the same sorted order,
         * from Icon to TextStyle, so the groups sit 28 apart. leftN starts at 240 + 28 × (N − 1);
         * for example, left5Icon is 240 + 28 × 4 = 352. The stride holds only while every group
         * keeps all 28 suffixes.
         */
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
        /**
         * The un-numbered absuper_left names come after left5 because digits sort below capital
         * letters in ASCII. left5TextStyle = 379 is directly followed by leftIconColor = 380.
         */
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
        /**
         * The absuper_rightN groups keep the same 28 stride from 409. right2Icon is 409 + 28 = 437
         * and right4Icon is 409 + 28 × 3 = 493.
         */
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
        /**
         * absuper_right4TextPaddingBottom = 515 is the highest attr value in this class. A new
         * attr that sorts after it would take 516.
         */
        public static final int absuper_right4TextPaddingBottom = 515;
    }
}
