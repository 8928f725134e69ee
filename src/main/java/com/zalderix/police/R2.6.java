package com.zalderix.police;

/**
 * Every member is a static final int with a literal value, so Java treats each one as a
 * compile-time constant and copies the number into any class that reads it. Changing a value here
 * has no effect on already-compiled callers until they are rebuilt too. Because they are
 * constants, they can also be used in annotation attributes and as switch case labels, which a
 * non-constant field could not.
 */
public final class R2 {
  /**
   * This nested class is static, so its constants can be read as R2.style.NAME with no instance of
   * the outer class. It is final, so no subclass can add or hide a name in this group. Reading a
   * field never fails and never yields null, because every field is a primitive int fixed at
   * compile time.
   */
  public static final class style {
    /**
     * Values begin at 0x1c78 and rise by exactly one per line through Theme_AppCompat_Empty at
     * 0x1d77. That run is 0x1d77 - 0x1c78 + 1 = 256 constants. No two fields in this class share a
     * value. Keep it that way: two of them used as case labels in one switch would be a compile
     * error. Two used as keys in one map would also overwrite each other without any warning.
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
    /**
     * The numbers follow the order of declaration here, so inserting a name in the middle of a run
     * shifts the values of every later name by one. Callers compiled against the old numbers then
     * hold a different entry's value for the same name until they are rebuilt.
     */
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
    /**
     * This is the last value of the first contiguous run. The next field does not continue at
     * 0x1d78.
     */
    public static final int Theme_AppCompat_Empty=0x1d77;
    /**
     * The numbering jumps from 0x1d77 to 0x1db7, so the 63 values 0x1d78 through 0x1db6 belong to
     * no name in this class. Code that walks from the lowest to the highest value and expects a
     * name for each step must allow for this gap. From here the values again rise by one per line:
     * 0x1db7 through 0x1de7 is 0x1de7 - 0x1db7 + 1 = 49 constants.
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
     * This is the highest value in the class, 0x1de7. Counting both runs, the class declares 256 +
     * 49 = 305 constants, all within 0x1c78 to 0x1de7. A range check over that span still accepts
     * the unnamed values inside the gap.
     */
    public static final int ThemeOverlayColorAccentRed=0x1de7;
  }
}
