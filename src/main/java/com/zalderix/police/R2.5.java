package com.zalderix.police;

/**
 * Holds style identifiers as public static final int fields initialised from literals. Java
 * therefore treats each one as a compile-time constant, so it can appear in annotation arguments
 * and switch case labels. Because such constants are copied into every class that reads them,
 * changing a value here has no effect on already-compiled callers until they are recompiled too.
 */
public final class R2 {

  /**
   * Referenced as R2.style.Name. Every value in this class is distinct: 308 fields cover 0x1b44 to
   * 0x1c77, and 0x1c77 - 0x1b44 + 1 = 308, so each number in that span is used exactly once. Keep
   * values unique, because two equal values used as case labels in one switch will not compile.
   */
  public static final class style {
    /**
     * The lowest value in the block is 0x1b44 (6980 decimal). These numbers lack the 0xPPTTEEEE
     * package/type/entry layout of Android resource ids, so no package or type can be read out of
     * them. Treat each value only as an opaque key.
     */
    public static final int AppTheme_StartingWindowTheme = 0x1b44;
    public static final int AppTheme_Widget_TextView = 0x1b45;
    public static final int AutoCompleteTextViewBase = 0x1b46;
    public static final int AutoFitTextView = 0x1b47;
    public static final int BannerLayout = 0x1b48;
    /**
     * Declaration order is not numeric order. This field sits between 0x1b48 and 0x1b49 but holds
     * 0x1c25, one past the last Base_Widget value 0x1c24. Never derive one style id from another
     * by arithmetic, and never assume a neighbouring field is numerically adjacent.
     */
    public static final int BaseDialogTheme = 0x1c25;
    public static final int Base_AlertDialog_AppCompat = 0x1b49;
    public static final int Base_AlertDialog_AppCompat_Light = 0x1b4a;
    public static final int Base_Animation_AppCompat_Dialog = 0x1b4b;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x1b4c;
    public static final int Base_Animation_AppCompat_Tooltip = 0x1b4d;
    public static final int Base_CardView = 0x1b4e;
    /**
     * Another case where order differs: this field is declared first but holds 0x1b50, while the
     * next field, Base_DialogWindowTitle_AppCompat, holds 0x1b4f. Reordering the lines leaves the
     * values unchanged, and any code that sorts by value will see the reverse order.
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
     * The ThemeOverlay group is declared before the Theme group but numbered after it. The
     * overlays run 0x1ba9 to 0x1bb4, while Base_Theme_AppCompat starts at 0x1b88. Their range
     * checks therefore cannot use the declaration order.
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
     * The Base_Theme group fills 0x1b88 to 0x1ba8, which is 33 values. Within it, each
     * DialogWhenLarge entry is declared before the Dialog_* entries but numbered after them. For
     * example, Base_Theme_AppCompat_DialogWhenLarge is 0x1b8e and comes after Dialog_MinWidth at
     * 0x1b8d.
     */
    public static final int Base_Theme_AppCompat = 0x1b88;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x1b89;
    public static final int Base_Theme_AppCompat_Dialog = 0x1b8a;
    /**
     * Numbered after the three Dialog_* variants declared below it (0x1b8b to 0x1b8d). Any lookup
     * keyed on this value must use 0x1b8e, not the position of the field.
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
     * Holds 0x1c26, directly after BaseDialogTheme (0x1c25), even though the two are declared far
     * apart. The block from 0x1c27 upward starts with BottomAnimStyle.
     */
    public static final int Base_Translucent = 0x1c26;
    /**
     * The V14 overlays (0x1bbe to 0x1bc1) are numbered after the V14 themes (0x1bb5 to 0x1bbd),
     * although they are declared first. The V21 and V7 groups follow the same pattern: the V21
     * overlays are 0x1bca and 0x1bcb, after themes 0x1bc2 to 0x1bc9, and the V7 overlay is 0x1bd9,
     * after themes 0x1bd5 to 0x1bd8.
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
    /**
     * This is the only Base_Widget_Design entry. It sits at 0x1c17, between the AppCompat widgets
     * ending at 0x1c16 and the MaterialComponents widgets starting at 0x1c18.
     */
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
     * From here to the end of the class, values rise by exactly one per declared field, from
     * 0x1c27 to 0x1c77. Within this run, declaration order and numeric order agree.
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
    /**
     * The highest value in the block is 0x1c77 (7287 decimal). A value added above it, such as
     * 0x1c78, keeps the block dense and cannot collide with any existing field. A value inside
     * 0x1b44 to 0x1c77 always duplicates one, because every number in that span is already taken.
     */
    public static final int MiniLoadingView = 0x1c77;

  }
}
