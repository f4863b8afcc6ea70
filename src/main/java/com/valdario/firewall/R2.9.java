package com.valdario.firewall;

/**
 * Holds int constants grouped by nested class and read by field name. The class is final, so no
 * subclass can add or shadow members. Every field is static final and set from a literal, which
 * makes it a compile-time constant. javac copies the number into each class that reads it, so a
 * changed value only reaches callers once they are recompiled as well. Being constants, the fields
 * can also serve as switch case labels or annotation values.
 */
public final class R2 {
    /**
     * Constants for styles, one per name. Across this class all 311 values are distinct and lie
     * between 8690 and 9001. A new entry needs a number not already used here. Two names with the
     * same value could not both be case labels in one switch and could not be told apart at run
     * time. Renaming a field breaks every caller that names it, even if the value stays the same.
     */
    public static final class style {
        /**
         * Lowest value in this class. The text appearance entries rise by one from 8690 here to
         * 8718 on TextAppearance_Widget_AppCompat_Toolbar_Title.
         */
        public static final int TextAppearance_Compat_Notification_Time_Media = 8690;
        public static final int TextAppearance_Compat_Notification_Title = 8691;
        public static final int TextAppearance_Compat_Notification_Title_Media = 8692;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 8693;
        public static final int TextAppearance_Design_Counter = 8694;
        public static final int TextAppearance_Design_Counter_Overflow = 8695;
        public static final int TextAppearance_Design_Error = 8696;
        public static final int TextAppearance_Design_HelperText = 8697;
        public static final int TextAppearance_Design_Hint = 8698;
        public static final int TextAppearance_Design_Snackbar_Message = 8699;
        public static final int TextAppearance_Design_Tab = 8700;
        public static final int TextAppearance_FontPath = 8701;
        public static final int TextAppearance_MaterialComponents_Body1 = 8702;
        public static final int TextAppearance_MaterialComponents_Body2 = 8703;
        public static final int TextAppearance_MaterialComponents_Button = 8704;
        public static final int TextAppearance_MaterialComponents_Caption = 8705;
        public static final int TextAppearance_MaterialComponents_Chip = 8706;
        public static final int TextAppearance_MaterialComponents_Headline1 = 8707;
        public static final int TextAppearance_MaterialComponents_Headline2 = 8708;
        public static final int TextAppearance_MaterialComponents_Headline3 = 8709;
        public static final int TextAppearance_MaterialComponents_Headline4 = 8710;
        public static final int TextAppearance_MaterialComponents_Headline5 = 8711;
        public static final int TextAppearance_MaterialComponents_Headline6 = 8712;
        public static final int TextAppearance_MaterialComponents_Overline = 8713;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 8714;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 8715;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8716;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8717;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 8718;
        /**
         * TextField and the TextStyle entries continue the count from 8720 through 8726.
         */
        public static final int TextField = 8720;
        public static final int TextStyle = 8721;
        public static final int TextStyle_Content = 8722;
        public static final int TextStyle_Content_wrap = 8723;
        public static final int TextStyle_Explain = 8724;
        public static final int TextStyle_Title = 8725;
        public static final int TextStyle_Title_wrap = 8726;
        /**
         * The ThemeOverlay entries are listed before the Theme_ entries but hold the higher
         * numbers, 8783 to 8811. Theme_AppCompat further down starts at 8727. Line order says
         * nothing about value order, so always find an entry by its name.
         */
        public static final int ThemeOverlay_AppCompat = 8783;
        public static final int ThemeOverlay_AppCompat_ActionBar = 8784;
        public static final int ThemeOverlay_AppCompat_Dark = 8785;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 8786;
        public static final int ThemeOverlay_AppCompat_DayNight = 8787;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 8788;
        public static final int ThemeOverlay_AppCompat_Dialog = 8789;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 8790;
        public static final int ThemeOverlay_AppCompat_Light = 8791;
        public static final int ThemeOverlay_Design_TextInputEditText = 8792;
        public static final int ThemeOverlay_MaterialComponents = 8793;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 8794;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 8795;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 8796;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 8797;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 8798;
        public static final int ThemeOverlay_MaterialComponents_Dark = 8799;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 8800;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 8801;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 8802;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Centered = 8803;
        public static final int ThemeOverlay_MaterialComponents_Light = 8804;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 8805;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 8806;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 8807;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 8808;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 8809;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 8810;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 8811;
        public static final int Theme_AppCompat = 8727;
        public static final int Theme_AppCompat_CompactMenu = 8728;
        public static final int Theme_AppCompat_DayNight = 8729;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 8730;
        public static final int Theme_AppCompat_DayNight_Dialog = 8731;
        /**
         * Value order inside a family differs from line order. DialogWhenLarge is 8734 although it
         * is listed before Dialog_Alert (8732) and Dialog_MinWidth (8733). The same shift repeats
         * in the Theme_AppCompat, Light, MaterialComponents, MaterialComponents_DayNight and
         * MaterialComponents_Light dialog groups below, e.g. 8739 after 8737 and 8738.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 8734;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 8732;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 8733;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 8735;
        public static final int Theme_AppCompat_Dialog = 8736;
        public static final int Theme_AppCompat_DialogWhenLarge = 8739;
        public static final int Theme_AppCompat_Dialog_Alert = 8737;
        public static final int Theme_AppCompat_Dialog_MinWidth = 8738;
        public static final int Theme_AppCompat_Light = 8740;
        public static final int Theme_AppCompat_Light_DarkActionBar = 8741;
        public static final int Theme_AppCompat_Light_Dialog = 8742;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 8745;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 8743;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 8744;
        public static final int Theme_AppCompat_Light_NoActionBar = 8746;
        public static final int Theme_AppCompat_NoActionBar = 8747;
        public static final int Theme_Design = 8748;
        public static final int Theme_Design_BottomSheetDialog = 8749;
        public static final int Theme_Design_Light = 8750;
        public static final int Theme_Design_Light_BottomSheetDialog = 8751;
        public static final int Theme_Design_Light_NoActionBar = 8752;
        public static final int Theme_Design_NoActionBar = 8753;
        public static final int Theme_MaterialComponents = 8754;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 8755;
        public static final int Theme_MaterialComponents_Bridge = 8756;
        public static final int Theme_MaterialComponents_CompactMenu = 8757;
        public static final int Theme_MaterialComponents_DayNight = 8758;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 8759;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 8760;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 8763;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 8761;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 8762;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 8764;
        public static final int Theme_MaterialComponents_Dialog = 8765;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 8768;
        public static final int Theme_MaterialComponents_Dialog_Alert = 8766;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 8767;
        public static final int Theme_MaterialComponents_Light = 8769;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 8770;
        public static final int Theme_MaterialComponents_Light_Bridge = 8771;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 8772;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8773;
        public static final int Theme_MaterialComponents_Light_Dialog = 8774;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 8777;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 8775;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 8776;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 8778;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 8779;
        public static final int Theme_MaterialComponents_NoActionBar = 8780;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 8781;
        /**
         * Ends the Theme_ run at 8782, one below the first ThemeOverlay value, 8783.
         */
        public static final int Theme_SmoothProgressBarDefaults = 8782;
        /**
         * Theme_dialog takes 8812, one above the last ThemeOverlay value (8811), not a number
         * inside the Theme_ run it is listed with.
         */
        public static final int Theme_dialog = 8812;
        public static final int TitleBar = 8813;
        public static final int VerifyCodeEditText = 8814;
        public static final int Widget_AppCompat_ActionBar = 8815;
        public static final int Widget_AppCompat_ActionBar_Solid = 8816;
        public static final int Widget_AppCompat_ActionBar_TabBar = 8817;
        public static final int Widget_AppCompat_ActionBar_TabText = 8818;
        public static final int Widget_AppCompat_ActionBar_TabView = 8819;
        public static final int Widget_AppCompat_ActionButton = 8820;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 8821;
        public static final int Widget_AppCompat_ActionButton_Overflow = 8822;
        public static final int Widget_AppCompat_ActionMode = 8823;
        public static final int Widget_AppCompat_ActivityChooserView = 8824;
        public static final int Widget_AppCompat_AutoCompleteTextView = 8825;
        public static final int Widget_AppCompat_Button = 8826;
        /**
         * ButtonBar and ButtonBar_AlertDialog take 8832 and 8833. That places them after the five
         * Button_ variants listed below them, which run from 8827 to 8831.
         */
        public static final int Widget_AppCompat_ButtonBar = 8832;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 8833;
        public static final int Widget_AppCompat_Button_Borderless = 8827;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 8828;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 8829;
        public static final int Widget_AppCompat_Button_Colored = 8830;
        public static final int Widget_AppCompat_Button_Small = 8831;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 8834;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 8835;
        public static final int Widget_AppCompat_CompoundButton_Switch = 8836;
        public static final int Widget_AppCompat_DrawerArrowToggle = 8837;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 8838;
        public static final int Widget_AppCompat_EditText = 8839;
        public static final int Widget_AppCompat_ImageButton = 8840;
        public static final int Widget_AppCompat_Light_ActionBar = 8841;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 8842;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 8843;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 8844;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 8845;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 8846;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 8847;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 8848;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 8849;
        public static final int Widget_AppCompat_Light_ActionButton = 8850;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 8851;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 8852;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 8853;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 8854;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 8855;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 8856;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 8857;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 8858;
        public static final int Widget_AppCompat_Light_PopupMenu = 8859;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 8860;
        public static final int Widget_AppCompat_Light_SearchView = 8861;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 8862;
        public static final int Widget_AppCompat_ListMenuView = 8863;
        public static final int Widget_AppCompat_ListPopupWindow = 8864;
        public static final int Widget_AppCompat_ListView = 8865;
        public static final int Widget_AppCompat_ListView_DropDown = 8866;
        public static final int Widget_AppCompat_ListView_Menu = 8867;
        public static final int Widget_AppCompat_PopupMenu = 8868;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 8869;
        public static final int Widget_AppCompat_PopupWindow = 8870;
        public static final int Widget_AppCompat_ProgressBar = 8871;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 8872;
        public static final int Widget_AppCompat_RatingBar = 8873;
        public static final int Widget_AppCompat_RatingBar_Indicator = 8874;
        public static final int Widget_AppCompat_RatingBar_Small = 8875;
        public static final int Widget_AppCompat_SearchView = 8876;
        public static final int Widget_AppCompat_SearchView_ActionBar = 8877;
        public static final int Widget_AppCompat_SeekBar = 8878;
        public static final int Widget_AppCompat_SeekBar_Discrete = 8879;
        public static final int Widget_AppCompat_Spinner = 8880;
        public static final int Widget_AppCompat_Spinner_DropDown = 8881;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 8882;
        public static final int Widget_AppCompat_Spinner_Underlined = 8883;
        public static final int Widget_AppCompat_TextView = 8884;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 8885;
        public static final int Widget_AppCompat_Toolbar = 8886;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 8887;
        public static final int Widget_Compat_NotificationActionContainer = 8888;
        public static final int Widget_Compat_NotificationActionText = 8889;
        public static final int Widget_Design_AppBarLayout = 8890;
        public static final int Widget_Design_BottomNavigationView = 8891;
        public static final int Widget_Design_BottomSheet_Modal = 8892;
        public static final int Widget_Design_CollapsingToolbar = 8893;
        public static final int Widget_Design_FloatingActionButton = 8894;
        public static final int Widget_Design_NavigationView = 8895;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 8896;
        public static final int Widget_Design_Snackbar = 8897;
        public static final int Widget_Design_TabLayout = 8898;
        public static final int Widget_Design_TextInputLayout = 8899;
        public static final int Widget_MaterialComponents_ActionBar_Primary = 8900;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 8901;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 8902;
        public static final int Widget_MaterialComponents_BottomAppBar = 8903;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 8904;
        public static final int Widget_MaterialComponents_BottomNavigationView = 8905;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 8906;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 8907;
        public static final int Widget_MaterialComponents_Button = 8908;
        public static final int Widget_MaterialComponents_Button_Icon = 8909;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 8910;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 8911;
        public static final int Widget_MaterialComponents_Button_TextButton = 8912;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 8913;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 8914;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 8915;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 8916;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 8917;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 8918;
        public static final int Widget_MaterialComponents_CardView = 8919;
        /**
         * ChipGroup is 8924, one above the four Chip_ entries (8920 to 8923) that follow it in the
         * list.
         */
        public static final int Widget_MaterialComponents_ChipGroup = 8924;
        public static final int Widget_MaterialComponents_Chip_Action = 8920;
        public static final int Widget_MaterialComponents_Chip_Choice = 8921;
        public static final int Widget_MaterialComponents_Chip_Entry = 8922;
        public static final int Widget_MaterialComponents_Chip_Filter = 8923;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 8925;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 8926;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 8927;
        public static final int Widget_MaterialComponents_FloatingActionButton = 8928;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 8929;
        public static final int Widget_MaterialComponents_NavigationView = 8930;
        public static final int Widget_MaterialComponents_PopupMenu = 8931;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 8932;
        public static final int Widget_MaterialComponents_Snackbar = 8933;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 8934;
        public static final int Widget_MaterialComponents_TabLayout = 8935;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 8936;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 8937;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 8938;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 8939;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 8940;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 8941;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 8942;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 8943;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 8944;
        public static final int Widget_MaterialComponents_Toolbar = 8945;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 8946;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 8947;
        public static final int Widget_Support_CoordinatorLayout = 8948;
        /**
         * WindowStyle, at 8949, closes the Widget run that began at 8815 with
         * Widget_AppCompat_ActionBar.
         */
        public static final int WindowStyle = 8949;
        /**
         * The XUI entries without an underscore directly after XUI take 8959 to 8974. The
         * XUI_Animation entries listed after them hold the lower numbers, 8950 to 8958.
         */
        public static final int XUIBaseTheme = 8959;
        public static final int XUICommonListItemView = 8960;
        public static final int XUIDialog = 8961;
        public static final int XUIDialog_Custom = 8962;
        public static final int XUIDialog_Custom_MiniLoading = 8963;
        public static final int XUIGroupListSectionView = 8964;
        public static final int XUIGroupListView = 8965;
        public static final int XUIRootTheme = 8966;
        public static final int XUITheme = 8967;
        public static final int XUITheme_Launch = 8968;
        public static final int XUITheme_Phone = 8969;
        public static final int XUITheme_Tablet = 8970;
        public static final int XUITheme_Tablet_Big = 8971;
        public static final int XUITheme_Tablet_Small = 8972;
        public static final int XUITipNew = 8973;
        public static final int XUITipPoint = 8974;
        /**
         * The XUI_Animation values fill the span between WindowStyle (8949) and XUIBaseTheme
         * (8959).
         */
        public static final int XUI_Animation = 8950;
        public static final int XUI_Animation_PopDownMenu = 8951;
        public static final int XUI_Animation_PopDownMenu_Center = 8952;
        public static final int XUI_Animation_PopDownMenu_Left = 8953;
        public static final int XUI_Animation_PopDownMenu_Right = 8954;
        public static final int XUI_Animation_PopUpMenu = 8955;
        public static final int XUI_Animation_PopUpMenu_Center = 8956;
        public static final int XUI_Animation_PopUpMenu_Left = 8957;
        public static final int XUI_Animation_PopUpMenu_Right = 8958;
        /**
         * The lowercase names continue the count from 8975, right after XUITipPoint at 8974.
         */
        public static final int anim_common_dialog_style = 8975;
        public static final int common_black = 8976;
        public static final int common_blue = 8977;
        public static final int common_deep_gray = 8978;
        public static final int common_gray = 8979;
        public static final int common_layout = 8980;
        public static final int common_red = 8981;
        public static final int common_white = 8982;
        public static final int custom_dialog2 = 8983;
        public static final int fullDialog = 8984;
        public static final int jz_popup_toast_anim = 8985;
        public static final int jz_style_dialog_progress = 8986;
        public static final int line = 8987;
        public static final int line1 = 8988;
        public static final int loading_dialog = 8989;
        public static final int my_actionbar_style = 8990;
        /**
         * picture_default_style and picture_alert_dialog are 8993 and 8994. They sit two above the
         * picker_view entries (8991 and 8992), which are listed after them.
         */
        public static final int picture_default_style = 8993;
        public static final int picture_alert_dialog = 8994;
        public static final int picker_view_scale_anim = 8991;
        public static final int picker_view_slide_anim = 8992;
        public static final int pop_animation = 8995;
        public static final int textBlack11 = 8996;
        public static final int textBlack12 = 8997;
        public static final int textBlack13 = 8998;
        public static final int textBlack14 = 8999;
        public static final int textBlack15 = 9000;
        /**
         * Highest value in this class.
         */
        public static final int textBlack16 = 9001;
    }
}
