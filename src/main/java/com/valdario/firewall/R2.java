package com.valdario.firewall;

// Styleable resource ID constants, from ActionBarLayout through BottomSheetBehavior_Layout.
public final class R2 {

    /**
     * Every field here is a static final int with a literal initializer, so each one is a
     * compile-time constant. The compiler copies the number into every class that reads it.
     * Changing a value here does not update those classes until they are recompiled too. Being
     * constants is also what lets these names appear in annotation arguments and switch case
     * labels.
     */
    public final static class styleable {

        /**
         * Fields are declared in name order, but their values are not. ActionBarLayout is declared
         * first, yet its value, 9065, comes right after the ActionBar run, whose last value is
         * 9064. Code that pairs values with declaration positions goes wrong here.
         */
        public static final int ActionBarLayout_android_layout_gravity = 9065;
        /**
         * The ActionBar constants form one unbroken run from 9036 to 9064, so 9064 - 9036 + 1 = 29
         * entries, one per line below. No value in this class is repeated. Two equal values would
         * make two names indistinguishable, and using both as case labels in one switch would fail
         * to compile.
         */
        public static final int ActionBar_background = 9036;
        public static final int ActionBar_backgroundSplit = 9037;
        public static final int ActionBar_backgroundStacked = 9038;
        public static final int ActionBar_contentInsetEnd = 9039;
        public static final int ActionBar_contentInsetEndWithActions = 9040;
        public static final int ActionBar_contentInsetLeft = 9041;
        public static final int ActionBar_contentInsetRight = 9042;
        public static final int ActionBar_contentInsetStart = 9043;
        public static final int ActionBar_contentInsetStartWithNavigation = 9044;
        public static final int ActionBar_customNavigationLayout = 9045;
        public static final int ActionBar_displayOptions = 9046;
        public static final int ActionBar_divider = 9047;
        public static final int ActionBar_elevation = 9048;
        public static final int ActionBar_height = 9049;
        public static final int ActionBar_hideOnContentScroll = 9050;
        public static final int ActionBar_homeAsUpIndicator = 9051;
        public static final int ActionBar_homeLayout = 9052;
        public static final int ActionBar_icon = 9053;
        public static final int ActionBar_indeterminateProgressStyle = 9054;
        public static final int ActionBar_itemPadding = 9055;
        public static final int ActionBar_logo = 9056;
        public static final int ActionBar_navigationMode = 9057;
        public static final int ActionBar_popupTheme = 9058;
        public static final int ActionBar_progressBarPadding = 9059;
        public static final int ActionBar_progressBarStyle = 9060;
        public static final int ActionBar_subtitle = 9061;
        public static final int ActionBar_subtitleTextStyle = 9062;
        public static final int ActionBar_title = 9063;
        public static final int ActionBar_titleTextStyle = 9064;
        /**
         * This single-entry group takes 9066, between ActionBarLayout at 9065 and the ActionMode
         * run that starts at 9067. One value per name, with no gaps, holds across the whole class.
         */
        public static final int ActionMenuItemView_android_minWidth = 9066;
        public static final int ActionMode_background = 9067;
        public static final int ActionMode_backgroundSplit = 9068;
        public static final int ActionMode_closeItemLayout = 9069;
        public static final int ActionMode_height = 9070;
        public static final int ActionMode_subtitleTextStyle = 9071;
        public static final int ActionMode_titleTextStyle = 9072;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9073;
        public static final int ActivityChooserView_initialActivityCount = 9074;
        public static final int AlertDialog_android_layout = 9075;
        public static final int AlertDialog_buttonIconDimen = 9076;
        public static final int AlertDialog_buttonPanelSideLayout = 9077;
        public static final int AlertDialog_listItemLayout = 9078;
        public static final int AlertDialog_listLayout = 9079;
        public static final int AlertDialog_multiChoiceItemLayout = 9080;
        public static final int AlertDialog_showTitle = 9081;
        public static final int AlertDialog_singleChoiceItemLayout = 9082;
        /**
         * Within this group the numbers follow a different order from the names. dither is 9083,
         * visible 9084, variablePadding 9085 and constantSize 9086, though constantSize is
         * declared first. Look each attribute up by name, never by its position in the list.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 9086;
        public static final int AnimatedStateListDrawableCompat_android_dither = 9083;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9087;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9088;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9085;
        public static final int AnimatedStateListDrawableCompat_android_visible = 9084;
        /**
         * In the item group, id is 9089 and drawable is 9090, the reverse of their declaration
         * order.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 9090;
        public static final int AnimatedStateListDrawableItem_android_id = 9089;
        /**
         * The transition group runs drawable 9091, toId 9092, fromId 9093, reversible 9094. fromId
         * and toId are swapped between name order and value order.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 9091;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 9093;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 9094;
        public static final int AnimatedStateListDrawableTransition_android_toId = 9092;
        /**
         * AppBarLayoutStates (9102 to 9105) and AppBarLayout_Layout (9106 to 9107) are declared
         * here, yet their values come after the plain AppBarLayout group, which spans 9095 to
         * 9101. The three groups share one name prefix but do not interleave their numbers.
         */
        public static final int AppBarLayoutStates_state_collapsed = 9102;
        public static final int AppBarLayoutStates_state_collapsible = 9103;
        public static final int AppBarLayoutStates_state_liftable = 9104;
        public static final int AppBarLayoutStates_state_lifted = 9105;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 9106;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9107;
        /**
         * In AppBarLayout the android_ entries take the lowest values: background 9095,
         * touchscreenBlocksFocus 9096, keyboardNavigationCluster 9097. The remaining entries
         * follow from elevation at 9098 through liftOnScrollTargetViewId at 9101.
         */
        public static final int AppBarLayout_android_background = 9095;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 9097;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 9096;
        public static final int AppBarLayout_elevation = 9098;
        public static final int AppBarLayout_expanded = 9099;
        public static final int AppBarLayout_liftOnScroll = 9100;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 9101;
        public static final int AppCompatImageView_android_src = 9108;
        public static final int AppCompatImageView_srcCompat = 9109;
        public static final int AppCompatImageView_tint = 9110;
        public static final int AppCompatImageView_tintMode = 9111;
        public static final int AppCompatSeekBar_android_thumb = 9112;
        public static final int AppCompatSeekBar_tickMark = 9113;
        public static final int AppCompatSeekBar_tickMarkTint = 9114;
        public static final int AppCompatSeekBar_tickMarkTintMode = 9115;
        /**
         * In AppCompatTextHelper the value order is textAppearance 9116, then drawableTop, Bottom,
         * Left, Right, Start and End at 9117 to 9122. Alphabetical declaration order puts
         * drawableBottom first, so adjacent lines here are not adjacent numbers.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 9118;
        public static final int AppCompatTextHelper_android_drawableEnd = 9122;
        public static final int AppCompatTextHelper_android_drawableLeft = 9119;
        public static final int AppCompatTextHelper_android_drawableRight = 9120;
        public static final int AppCompatTextHelper_android_drawableStart = 9121;
        public static final int AppCompatTextHelper_android_drawableTop = 9117;
        public static final int AppCompatTextHelper_android_textAppearance = 9116;
        /**
         * AppCompatTextView picks up at 9123, one past the last AppCompatTextHelper value (9122),
         * even though the two groups share a prefix.
         */
        public static final int AppCompatTextView_android_textAppearance = 9123;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 9124;
        public static final int AppCompatTextView_autoSizeMinTextSize = 9125;
        public static final int AppCompatTextView_autoSizePresetSizes = 9126;
        public static final int AppCompatTextView_autoSizeStepGranularity = 9127;
        public static final int AppCompatTextView_autoSizeTextType = 9128;
        public static final int AppCompatTextView_drawableBottomCompat = 9129;
        public static final int AppCompatTextView_drawableEndCompat = 9130;
        public static final int AppCompatTextView_drawableLeftCompat = 9131;
        public static final int AppCompatTextView_drawableRightCompat = 9132;
        public static final int AppCompatTextView_drawableStartCompat = 9133;
        public static final int AppCompatTextView_drawableTint = 9134;
        public static final int AppCompatTextView_drawableTintMode = 9135;
        public static final int AppCompatTextView_drawableTopCompat = 9136;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 9137;
        public static final int AppCompatTextView_fontFamily = 9138;
        public static final int AppCompatTextView_fontVariationSettings = 9139;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 9140;
        public static final int AppCompatTextView_lineHeight = 9141;
        public static final int AppCompatTextView_textAllCaps = 9142;
        public static final int AppCompatTextView_textLocale = 9143;
        /**
         * AppCompatTheme spans 9144 to 9268, giving 9268 - 9144 + 1 = 125 entries. The two lowest
         * values, 9144 and 9145, belong to the android_ entries declared further down, so this
         * first line holds 9146, not the start of the range.
         */
        public static final int AppCompatTheme_actionBarDivider = 9146;
        public static final int AppCompatTheme_actionBarItemBackground = 9147;
        public static final int AppCompatTheme_actionBarPopupTheme = 9148;
        public static final int AppCompatTheme_actionBarSize = 9149;
        public static final int AppCompatTheme_actionBarSplitStyle = 9150;
        public static final int AppCompatTheme_actionBarStyle = 9151;
        public static final int AppCompatTheme_actionBarTabBarStyle = 9152;
        public static final int AppCompatTheme_actionBarTabStyle = 9153;
        public static final int AppCompatTheme_actionBarTabTextStyle = 9154;
        public static final int AppCompatTheme_actionBarTheme = 9155;
        public static final int AppCompatTheme_actionBarWidgetTheme = 9156;
        public static final int AppCompatTheme_actionButtonStyle = 9157;
        public static final int AppCompatTheme_actionDropDownStyle = 9158;
        public static final int AppCompatTheme_actionMenuTextAppearance = 9159;
        public static final int AppCompatTheme_actionMenuTextColor = 9160;
        public static final int AppCompatTheme_actionModeBackground = 9161;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 9162;
        public static final int AppCompatTheme_actionModeCloseDrawable = 9163;
        public static final int AppCompatTheme_actionModeCopyDrawable = 9164;
        public static final int AppCompatTheme_actionModeCutDrawable = 9165;
        public static final int AppCompatTheme_actionModeFindDrawable = 9166;
        public static final int AppCompatTheme_actionModePasteDrawable = 9167;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 9168;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 9169;
        public static final int AppCompatTheme_actionModeShareDrawable = 9170;
        public static final int AppCompatTheme_actionModeSplitBackground = 9171;
        public static final int AppCompatTheme_actionModeStyle = 9172;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 9173;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 9174;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 9175;
        public static final int AppCompatTheme_activityChooserViewStyle = 9176;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 9177;
        public static final int AppCompatTheme_alertDialogCenterButtons = 9178;
        public static final int AppCompatTheme_alertDialogStyle = 9179;
        public static final int AppCompatTheme_alertDialogTheme = 9180;
        /**
         * windowAnimationStyle (9145) is declared before windowIsFloating (9144), which is the
         * reverse of their numeric order. Both still sit below every other AppCompatTheme value.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 9145;
        public static final int AppCompatTheme_android_windowIsFloating = 9144;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 9181;
        public static final int AppCompatTheme_borderlessButtonStyle = 9182;
        public static final int AppCompatTheme_buttonBarButtonStyle = 9183;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 9184;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 9185;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 9186;
        public static final int AppCompatTheme_buttonBarStyle = 9187;
        public static final int AppCompatTheme_buttonStyle = 9188;
        public static final int AppCompatTheme_buttonStyleSmall = 9189;
        public static final int AppCompatTheme_checkboxStyle = 9190;
        public static final int AppCompatTheme_checkedTextViewStyle = 9191;
        public static final int AppCompatTheme_colorAccent = 9192;
        public static final int AppCompatTheme_colorBackgroundFloating = 9193;
        public static final int AppCompatTheme_colorButtonNormal = 9194;
        public static final int AppCompatTheme_colorControlActivated = 9195;
        public static final int AppCompatTheme_colorControlHighlight = 9196;
        public static final int AppCompatTheme_colorControlNormal = 9197;
        public static final int AppCompatTheme_colorError = 9198;
        public static final int AppCompatTheme_colorPrimary = 9199;
        public static final int AppCompatTheme_colorPrimaryDark = 9200;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 9201;
        public static final int AppCompatTheme_controlBackground = 9202;
        public static final int AppCompatTheme_dialogCornerRadius = 9203;
        public static final int AppCompatTheme_dialogPreferredPadding = 9204;
        public static final int AppCompatTheme_dialogTheme = 9205;
        public static final int AppCompatTheme_dividerHorizontal = 9206;
        public static final int AppCompatTheme_dividerVertical = 9207;
        public static final int AppCompatTheme_dropDownListViewStyle = 9208;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 9209;
        public static final int AppCompatTheme_editTextBackground = 9210;
        public static final int AppCompatTheme_editTextColor = 9211;
        public static final int AppCompatTheme_editTextStyle = 9212;
        public static final int AppCompatTheme_homeAsUpIndicator = 9213;
        public static final int AppCompatTheme_imageButtonStyle = 9214;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 9215;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 9216;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 9217;
        public static final int AppCompatTheme_listDividerAlertDialog = 9218;
        public static final int AppCompatTheme_listMenuViewStyle = 9219;
        public static final int AppCompatTheme_listPopupWindowStyle = 9220;
        public static final int AppCompatTheme_listPreferredItemHeight = 9221;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 9222;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 9223;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 9224;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 9225;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 9226;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 9227;
        public static final int AppCompatTheme_panelBackground = 9228;
        public static final int AppCompatTheme_panelMenuListTheme = 9229;
        public static final int AppCompatTheme_panelMenuListWidth = 9230;
        public static final int AppCompatTheme_popupMenuStyle = 9231;
        public static final int AppCompatTheme_popupWindowStyle = 9232;
        public static final int AppCompatTheme_radioButtonStyle = 9233;
        public static final int AppCompatTheme_ratingBarStyle = 9234;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 9235;
        public static final int AppCompatTheme_ratingBarStyleSmall = 9236;
        public static final int AppCompatTheme_searchViewStyle = 9237;
        public static final int AppCompatTheme_seekBarStyle = 9238;
        public static final int AppCompatTheme_selectableItemBackground = 9239;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 9240;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 9241;
        public static final int AppCompatTheme_spinnerStyle = 9242;
        public static final int AppCompatTheme_switchStyle = 9243;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 9244;
        public static final int AppCompatTheme_textAppearanceListItem = 9245;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 9246;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 9247;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 9248;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 9249;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 9250;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 9251;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 9252;
        public static final int AppCompatTheme_textColorSearchUrl = 9253;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 9254;
        public static final int AppCompatTheme_toolbarStyle = 9255;
        public static final int AppCompatTheme_tooltipForegroundColor = 9256;
        public static final int AppCompatTheme_tooltipFrameBackground = 9257;
        public static final int AppCompatTheme_viewInflaterClass = 9258;
        public static final int AppCompatTheme_windowActionBar = 9259;
        public static final int AppCompatTheme_windowActionBarOverlay = 9260;
        public static final int AppCompatTheme_windowActionModeOverlay = 9261;
        public static final int AppCompatTheme_windowFixedHeightMajor = 9262;
        public static final int AppCompatTheme_windowFixedHeightMinor = 9263;
        public static final int AppCompatTheme_windowFixedWidthMajor = 9264;
        public static final int AppCompatTheme_windowFixedWidthMinor = 9265;
        public static final int AppCompatTheme_windowMinWidthMajor = 9266;
        public static final int AppCompatTheme_windowMinWidthMinor = 9267;
        public static final int AppCompatTheme_windowNoTitle = 9268;
        /**
         * AutoFitTextView continues at 9269, straight after the last AppCompatTheme value, 9268.
         * Groups follow one another without gaps.
         */
        public static final int AutoFitTextView_aftv_enable = 9269;
        public static final int AutoFitTextView_aftv_minTextSize = 9270;
        public static final int AutoFitTextView_aftv_precision = 9271;
        /**
         * BallPulseFooter and BezierRadarHeader both carry srl-prefixed names, but each group has
         * its own numbers. No value is shared between groups.
         */
        public static final int BallPulseFooter_srlAnimatingColor = 9272;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 9273;
        public static final int BallPulseFooter_srlNormalColor = 9274;
        public static final int BannerLayout_bl_autoPlaying = 9275;
        public static final int BannerLayout_bl_centerScale = 9276;
        public static final int BannerLayout_bl_indicatorGravity = 9277;
        public static final int BannerLayout_bl_indicatorMarginBottom = 9278;
        public static final int BannerLayout_bl_indicatorMarginLeft = 9279;
        public static final int BannerLayout_bl_indicatorMarginRight = 9280;
        public static final int BannerLayout_bl_indicatorSelectedColor = 9281;
        public static final int BannerLayout_bl_indicatorSelectedSrc = 9282;
        public static final int BannerLayout_bl_indicatorSize = 9283;
        public static final int BannerLayout_bl_indicatorSpace = 9284;
        public static final int BannerLayout_bl_indicatorUnselectedColor = 9285;
        public static final int BannerLayout_bl_indicatorUnselectedSrc = 9286;
        public static final int BannerLayout_bl_interval = 9287;
        public static final int BannerLayout_bl_itemSpace = 9288;
        public static final int BannerLayout_bl_moveSpeed = 9289;
        public static final int BannerLayout_bl_orientation = 9290;
        public static final int BannerLayout_bl_showIndicator = 9291;
        public static final int BaseBanner_bb_barColor = 9292;
        public static final int BaseBanner_bb_barPaddingBottom = 9293;
        public static final int BaseBanner_bb_barPaddingLeft = 9294;
        public static final int BaseBanner_bb_barPaddingRight = 9295;
        public static final int BaseBanner_bb_barPaddingTop = 9296;
        public static final int BaseBanner_bb_delay = 9297;
        public static final int BaseBanner_bb_indicatorGravity = 9298;
        public static final int BaseBanner_bb_isAutoScrollEnable = 9299;
        public static final int BaseBanner_bb_isBarShowWhenLast = 9300;
        public static final int BaseBanner_bb_isIndicatorShow = 9301;
        public static final int BaseBanner_bb_isLoopEnable = 9302;
        public static final int BaseBanner_bb_isTitleShow = 9303;
        public static final int BaseBanner_bb_period = 9304;
        public static final int BaseBanner_bb_scale = 9305;
        public static final int BaseBanner_bb_textColor = 9306;
        public static final int BaseBanner_bb_textSize = 9307;
        public static final int BaseIndicatorBanner_bb_indicatorCornerRadius = 9308;
        public static final int BaseIndicatorBanner_bb_indicatorGap = 9309;
        public static final int BaseIndicatorBanner_bb_indicatorHeight = 9310;
        public static final int BaseIndicatorBanner_bb_indicatorSelectColor = 9311;
        public static final int BaseIndicatorBanner_bb_indicatorSelectRes = 9312;
        public static final int BaseIndicatorBanner_bb_indicatorStyle = 9313;
        public static final int BaseIndicatorBanner_bb_indicatorUnselectColor = 9314;
        public static final int BaseIndicatorBanner_bb_indicatorUnselectRes = 9315;
        public static final int BaseIndicatorBanner_bb_indicatorWidth = 9316;
        public static final int BezierBannerView_bbv_selectedColor = 9317;
        public static final int BezierBannerView_bbv_selectedRadius = 9318;
        public static final int BezierBannerView_bbv_spacing = 9319;
        public static final int BezierBannerView_bbv_unSelectedColor = 9320;
        public static final int BezierBannerView_bbv_unSelectedRadius = 9321;
        public static final int BezierRadarHeader_srlAccentColor = 9322;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 9323;
        public static final int BezierRadarHeader_srlPrimaryColor = 9324;
        /**
         * BottomAppBar_elevation (9326), BottomNavigationView_elevation (9333),
         * AppBarLayout_elevation (9098) and ActionBar_elevation (9048) share a suffix but have
         * distinct values. A value only identifies an attribute together with its group prefix.
         */
        public static final int BottomAppBar_backgroundTint = 9325;
        public static final int BottomAppBar_elevation = 9326;
        public static final int BottomAppBar_fabAlignmentMode = 9327;
        public static final int BottomAppBar_fabAnimationMode = 9328;
        public static final int BottomAppBar_fabCradleMargin = 9329;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 9330;
        public static final int BottomAppBar_fabCradleVerticalOffset = 9331;
        public static final int BottomAppBar_hideOnScroll = 9332;
        public static final int BottomNavigationView_elevation = 9333;
        public static final int BottomNavigationView_itemBackground = 9334;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 9335;
        public static final int BottomNavigationView_itemIconSize = 9336;
        public static final int BottomNavigationView_itemIconTint = 9337;
        public static final int BottomNavigationView_itemTextAppearanceActive = 9338;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 9339;
        public static final int BottomNavigationView_itemTextColor = 9340;
        public static final int BottomNavigationView_labelVisibilityMode = 9341;
        public static final int BottomNavigationView_menu = 9342;
        /**
         * The last group here, BottomSheetBehavior_Layout, runs from 9343 to 9348, or 6 entries.
         * It closes the contiguous range that began at 9036: 9348 - 9036 + 1 = 313 values, and the
         * class declares 313 constants, each used once.
         */
        public static final int BottomSheetBehavior_Layout_backgroundTint = 9343;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 9344;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 9345;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 9346;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 9347;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 9348;

    }
}
