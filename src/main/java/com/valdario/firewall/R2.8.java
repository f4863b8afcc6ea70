package com.valdario.firewall;

/**
 * Holds only compile-time int constants and has no instance state. It is final so it cannot be
 * subclassed, and every value is read through the nested class.
 */
public final class R2 {

    /**
     * Each field here is a static final int with a literal initializer, so it is a compile-time
     * constant. That lets callers use these names in switch case labels and annotation values,
     * where a plain static int would not compile.
     */
    public static final class style {
        /**
         * Java copies constant values into every class that reads them. If a number here changes,
         * callers compiled against the old number keep it until they are recompiled too. Change
         * values only when all readers are rebuilt with this class.
         */
        public static final int Base_Theme_AppCompat_Light = 8373;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 8374;
        public static final int Base_Theme_AppCompat_Light_Dialog = 8375;
        /**
         * Declaration order is not numeric order. This name sorts after Dialog_MinWidth at 8378
         * but carries 8379, while Dialog_Alert, Dialog_FixedSize and Dialog_MinWidth take 8376 to
         * 8378. Code must not assume the next field holds the next number.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 8379;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 8376;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 8377;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 8378;
        public static final int Base_Theme_MaterialComponents = 8380;
        public static final int Base_Theme_MaterialComponents_Bridge = 8381;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 8382;
        public static final int Base_Theme_MaterialComponents_Dialog = 8383;
        /**
         * Same pattern as the AppCompat dialogs: DialogWhenLarge is 8387, one above
         * Dialog_MinWidth at 8386, though it is declared before Dialog_Alert at 8384.
         */
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 8387;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 8384;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 8385;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 8386;
        public static final int Base_Theme_MaterialComponents_Light = 8388;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 8389;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 8390;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8391;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 8392;
        /**
         * Again DialogWhenLarge is 8396, after the Light dialog variants 8392 to 8395, while its
         * declaration comes before them.
         */
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 8396;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 8393;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 8394;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 8395;
        /**
         * The two ThemeOverlay entries, 8413 and 8414, are declared ahead of the Theme entries
         * 8406 to 8412. Nothing between 8397 and 8405 is declared, so the values are not
         * contiguous and no range check over them is meaningful.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 8413;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 8414;
        /**
         * Base_V14_Theme_MaterialComponents is 8406 and the block runs to 8412. It sits just below
         * the ThemeOverlay pair declared above it.
         */
        public static final int Base_V14_Theme_MaterialComponents = 8406;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 8407;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 8408;
        public static final int Base_V14_Theme_MaterialComponents_Light = 8409;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 8410;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8411;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 8412;
        /**
         * The V21 ThemeOverlay value, 8419, is the highest of the V21 group (8415 to 8419),
         * although it is declared first. The same holds for V7 below: the overlay is 8433 and the
         * themes are 8429 to 8432.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 8419;
        public static final int Base_V21_Theme_AppCompat = 8415;
        public static final int Base_V21_Theme_AppCompat_Dialog = 8416;
        public static final int Base_V21_Theme_AppCompat_Light = 8417;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 8418;
        public static final int Base_V22_Theme_AppCompat = 8420;
        public static final int Base_V22_Theme_AppCompat_Light = 8421;
        public static final int Base_V23_Theme_AppCompat = 8422;
        public static final int Base_V23_Theme_AppCompat_Light = 8423;
        public static final int Base_V26_Theme_AppCompat = 8424;
        public static final int Base_V26_Theme_AppCompat_Light = 8425;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 8426;
        public static final int Base_V28_Theme_AppCompat = 8427;
        public static final int Base_V28_Theme_AppCompat_Light = 8428;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 8433;
        public static final int Base_V7_Theme_AppCompat = 8429;
        public static final int Base_V7_Theme_AppCompat_Dialog = 8430;
        public static final int Base_V7_Theme_AppCompat_Light = 8431;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 8432;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 8434;
        public static final int Base_V7_Widget_AppCompat_EditText = 8435;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 8436;
        public static final int Base_Widget_AppCompat_ActionBar = 8437;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 8438;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 8439;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 8440;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 8441;
        public static final int Base_Widget_AppCompat_ActionButton = 8442;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 8443;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 8444;
        public static final int Base_Widget_AppCompat_ActionMode = 8445;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 8446;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 8447;
        public static final int Base_Widget_AppCompat_Button = 8448;
        public static final int Base_Widget_AppCompat_Button_Borderless = 8449;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 8450;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 8451;
        public static final int Base_Widget_AppCompat_Button_Colored = 8452;
        public static final int Base_Widget_AppCompat_Button_Small = 8453;
        public static final int Base_Widget_AppCompat_ButtonBar = 8454;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 8455;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 8456;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 8457;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 8458;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 8459;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 8460;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 8461;
        public static final int Base_Widget_AppCompat_EditText = 8462;
        public static final int Base_Widget_AppCompat_ImageButton = 8463;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 8464;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 8465;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 8466;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 8467;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 8468;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 8469;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 8470;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 8471;
        public static final int Base_Widget_AppCompat_ListMenuView = 8472;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 8473;
        public static final int Base_Widget_AppCompat_ListView = 8474;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 8475;
        public static final int Base_Widget_AppCompat_ListView_Menu = 8476;
        public static final int Base_Widget_AppCompat_PopupMenu = 8477;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 8478;
        public static final int Base_Widget_AppCompat_PopupWindow = 8479;
        public static final int Base_Widget_AppCompat_ProgressBar = 8480;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 8481;
        public static final int Base_Widget_AppCompat_RatingBar = 8482;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 8483;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 8484;
        public static final int Base_Widget_AppCompat_SearchView = 8485;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 8486;
        public static final int Base_Widget_AppCompat_SeekBar = 8487;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 8488;
        public static final int Base_Widget_AppCompat_Spinner = 8489;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 8490;
        public static final int Base_Widget_AppCompat_TextView = 8491;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 8492;
        public static final int Base_Widget_AppCompat_Toolbar = 8493;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 8494;
        public static final int Base_Widget_Design_TabLayout = 8495;
        public static final int Base_Widget_MaterialComponents_Chip = 8496;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 8497;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 8498;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 8499;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 8500;
        /**
         * From here the numbers rise by one per line, except where a base or suffixed name is
         * placed out of step, as noted at the Button and EditText groups.
         */
        public static final int BottomActivityDialogTheme = 8501;
        public static final int BottomDialog = 8502;
        public static final int BottomDialog_Animation = 8503;
        public static final int BottomSheet = 8504;
        public static final int BottomSheetListItemTextStyle = 8505;
        public static final int BottomSheetListItemTextStyle_Center = 8506;
        public static final int BottomSheetTitleStyle = 8507;
        public static final int BottomSheetTitleStyle_Center = 8508;
        /**
         * Button is 8509, and its suffixed variants Button_Blue to Button_Style take 8510 to 8513.
         * ButtonBase, ButtonStyle and the ButtonView entries, declared between them, take 8514 to
         * 8519. A lookup that walks fields in declaration order therefore does not see ascending
         * values here.
         */
        public static final int Button = 8509;
        /**
         * ButtonBase is 8514, above Button_Style at 8513, even though it is declared four lines
         * earlier.
         */
        public static final int ButtonBase = 8514;
        public static final int ButtonStyle = 8515;
        public static final int ButtonView = 8516;
        public static final int ButtonView_Blue = 8517;
        public static final int ButtonView_Gray = 8518;
        public static final int ButtonView_Green = 8519;
        /**
         * Button_Blue continues directly from Button at 8509 and gives 8510. It does not continue
         * from ButtonView_Green at 8519, which is declared just before it.
         */
        public static final int Button_Blue = 8510;
        public static final int Button_Blue_wrap = 8511;
        public static final int Button_Radius = 8512;
        public static final int Button_Style = 8513;
        public static final int CPB = 8520;
        public static final int CardView = 8521;
        public static final int CardView_Dark = 8522;
        public static final int CardView_Light = 8523;
        public static final int CircleProgressView = 8524;
        public static final int CircularProgressBar = 8525;
        public static final int CircularThemeProgressBar = 8526;
        public static final int CountDownButton = 8527;
        public static final int DefaultGuideCaseTitleStyle = 8528;
        /**
         * The three Dialog_Loading entries take 8529 to 8531 and DialogWindowStyle takes 8532.
         * Dialog_Audio_StyleAnim follows at 8533, so the Dialog_ names do not share one block.
         */
        public static final int Dialog_Loading_Big_Tablet = 8529;
        public static final int Dialog_Loading_Phone = 8530;
        public static final int Dialog_Loading_Small_Tablet = 8531;
        public static final int DialogWindowStyle = 8532;
        public static final int Dialog_Audio_StyleAnim = 8533;
        public static final int DropDownListViewBase = 8534;
        public static final int EasyIndicator = 8535;
        public static final int EditSpinner = 8536;
        /**
         * EditText and its suffixed variants take 8537 to 8542. EditTextBase is declared last and
         * gets 8543, the reverse of ButtonBase, which is declared before the Button_ variants.
         */
        public static final int EditText = 8537;
        public static final int EditText_Clear = 8538;
        public static final int EditText_Material = 8539;
        public static final int EditText_Normal = 8540;
        public static final int EditText_Password = 8541;
        public static final int EditText_Validator = 8542;
        public static final int EditTextBase = 8543;
        public static final int GridView = 8544;
        public static final int GridViewBase = 8545;
        public static final int HorizontalProgressView = 8546;
        /**
         * Each Base-suffixed name sits next to its plain name here: ImageButton is 8547 and
         * ImageButtonBase is 8548. GridView and ListView follow the same pairing.
         */
        public static final int ImageButton = 8547;
        public static final int ImageButtonBase = 8548;
        public static final int ListView_Phone = 8549;
        public static final int ListView_Tablet = 8550;
        public static final int ListViewBase = 8551;
        public static final int MD_ActionButton = 8552;
        public static final int MD_ActionButton_Text = 8553;
        public static final int MD_Dark = 8554;
        public static final int MD_Light = 8555;
        public static final int MD_WindowAnimation = 8556;
        public static final int MSV_ImageButton = 8557;
        public static final int Material_SpinnerStyle = 8558;
        public static final int MiniLoadingView = 8559;
        public static final int MultipleStatusView = 8560;
        public static final int MyCheckBox = 8561;
        /**
         * The Platform entries run without gaps from 8562 to 8575, so adding or removing one would
         * shift nothing else here, but it would change the numbers any caller has inlined.
         */
        public static final int Platform_AppCompat = 8562;
        public static final int Platform_AppCompat_Light = 8563;
        public static final int Platform_MaterialComponents = 8564;
        public static final int Platform_MaterialComponents_Dialog = 8565;
        public static final int Platform_MaterialComponents_Light = 8566;
        public static final int Platform_MaterialComponents_Light_Dialog = 8567;
        public static final int Platform_ThemeOverlay_AppCompat = 8568;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 8569;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 8570;
        public static final int Platform_V21_AppCompat = 8571;
        public static final int Platform_V21_AppCompat_Light = 8572;
        public static final int Platform_V25_AppCompat = 8573;
        public static final int Platform_V25_AppCompat_Light = 8574;
        public static final int Platform_Widget_AppCompat_Spinner = 8575;
        public static final int ProgressBar_Horizontal = 8576;
        public static final int PuzzleDialog = 8577;
        public static final int RadiusImageView = 8578;
        public static final int RippleView = 8579;
        public static final int RoundButton = 8580;
        public static final int RoundButton_Auto = 8581;
        public static final int RoundButton_Blue = 8582;
        public static final int RoundButton_Gray = 8583;
        public static final int RoundButton_Green = 8584;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 8585;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 8586;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 8587;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 8588;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 8589;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 8590;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 8591;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 8592;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 8593;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 8594;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 8595;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 8596;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 8597;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 8598;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 8599;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 8600;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 8601;
        public static final int RulerView = 8602;
        /**
         * ShapeAppearance and ShapeAppearanceOverlay entries form one run, 8603 to 8619. The
         * overlay names follow the plain names in both declaration and value.
         */
        public static final int ShapeAppearance_MaterialComponents = 8603;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 8604;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 8605;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 8606;
        public static final int ShapeAppearance_MaterialComponents_Test = 8607;
        public static final int ShapeAppearanceOverlay = 8608;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 8609;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 8610;
        public static final int ShapeAppearanceOverlay_Cut = 8611;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 8612;
        public static final int ShapeAppearanceOverlay_MaterialComponents_AlertDialog = 8613;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet_Modal = 8614;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 8615;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 8616;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 8617;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 8618;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 8619;
        public static final int SpinnerStyle = 8620;
        public static final int SplashTheme = 8621;
        public static final int StatefulLayout = 8622;
        public static final int StatusView = 8623;
        public static final int SuperButton = 8624;
        public static final int SuperButton_Blue = 8625;
        public static final int SuperButton_Blue_Icon = 8626;
        public static final int SuperButton_Gray = 8627;
        public static final int SuperButton_Gray_Icon = 8628;
        public static final int SuperButton_Green = 8629;
        public static final int SuperButton_Green_Icon = 8630;
        public static final int SuperButton_Icon = 8631;
        public static final int SwitchButtonMD = 8632;
        public static final int TabSegment = 8633;
        public static final int TabSegment_CountView = 8634;
        /**
         * The TextAppearance_AppCompat entries run without gaps from 8635 to 8682, and the
         * Compat_Notification entries continue from 8683 to 8689.
         */
        public static final int TextAppearance_AppCompat = 8635;
        public static final int TextAppearance_AppCompat_Body1 = 8636;
        public static final int TextAppearance_AppCompat_Body2 = 8637;
        public static final int TextAppearance_AppCompat_Button = 8638;
        public static final int TextAppearance_AppCompat_Caption = 8639;
        public static final int TextAppearance_AppCompat_Display1 = 8640;
        public static final int TextAppearance_AppCompat_Display2 = 8641;
        public static final int TextAppearance_AppCompat_Display3 = 8642;
        public static final int TextAppearance_AppCompat_Display4 = 8643;
        public static final int TextAppearance_AppCompat_Headline = 8644;
        public static final int TextAppearance_AppCompat_Inverse = 8645;
        public static final int TextAppearance_AppCompat_Large = 8646;
        public static final int TextAppearance_AppCompat_Large_Inverse = 8647;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 8648;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 8649;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8650;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8651;
        public static final int TextAppearance_AppCompat_Medium = 8652;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 8653;
        public static final int TextAppearance_AppCompat_Menu = 8654;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 8655;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 8656;
        public static final int TextAppearance_AppCompat_Small = 8657;
        public static final int TextAppearance_AppCompat_Small_Inverse = 8658;
        public static final int TextAppearance_AppCompat_Subhead = 8659;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 8660;
        public static final int TextAppearance_AppCompat_Title = 8661;
        public static final int TextAppearance_AppCompat_Title_Inverse = 8662;
        public static final int TextAppearance_AppCompat_Tooltip = 8663;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 8664;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8665;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8666;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 8667;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8668;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8669;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 8670;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 8671;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 8672;
        public static final int TextAppearance_AppCompat_Widget_Button = 8673;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8674;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 8675;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 8676;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 8677;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 8678;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 8679;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 8680;
        public static final int TextAppearance_AppCompat_Widget_Switch = 8681;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8682;
        public static final int TextAppearance_Compat_Notification = 8683;
        public static final int TextAppearance_Compat_Notification_Info = 8684;
        public static final int TextAppearance_Compat_Notification_Info_Media = 8685;
        public static final int TextAppearance_Compat_Notification_Line2 = 8686;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 8687;
        public static final int TextAppearance_Compat_Notification_Media = 8688;
        public static final int TextAppearance_Compat_Notification_Time = 8689;
        /**
         * TextAppearanceBase is 8719, thirty above the previous field at 8689. Values 8690 to 8718
         * are not declared in this class, so the numbers here are not a dense table that can be
         * indexed by offset.
         */
        public static final int TextAppearanceBase = 8719;
    }
}
