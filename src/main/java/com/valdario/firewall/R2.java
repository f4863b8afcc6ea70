/*
 * Declares int constants in two nested holder classes, styleable and style, with no methods, no
 * mutable state and no required call order; other code reads them by qualified name such as
 * R2.styleable.Chip_chipIcon or R2.style.AppTheme. Each field is a static final int with a literal
 * initializer, so it is a compile-time constant that the Java compiler copies into every class
 * using it; changing a number here only takes effect in those classes once they are recompiled.
 * Values mix hexadecimal and decimal notation, yet each class continues one numbering across the
 * switch. Declaration order differs from numeric order in many places, so no code should compute
 * one constant from another by adding an offset.
 */
package com.valdario.firewall;

// Styleable and style resource ID constants.
public final class R2 {

    /**
     * Every constant down to ucrop_UCropView_ucrop_show_oval_crop_frame belongs to this nested
     * class, because its closing brace comes only after that last field; the indentation changes
     * at the BottomSheetBehavior_Layout_shapeAppearanceOverlay and
     * ConstraintLayout_Layout_layout_constraintRight_toLeftOf entries do not end the class. Names
     * join a prefix and a suffix, and the same suffix under different prefixes gets unrelated
     * values: shapeAppearance is 9348 under BottomSheetBehavior_Layout, 9417 under Chip, 10409
     * under MaterialButton and 10527 under MaterialShape.
     */
    public final static class styleable {
// Styleable resource ID constants, from ActionBarLayout through BottomSheetBehavior_Layout.


        public static final int ActionBarLayout_android_layout_gravity = 9065;
        /**
         * The ActionBar_ names on this and the next 28 lines take the 29 values 9036 through 9064,
         * in the same order as they are declared.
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
         * The numbering resumes at 9066, one past ActionBarLayout_android_layout_gravity. It then
         * runs through the ActionMode_ entries, which take 9067 to 9072.
         */
        public static final int ActionMenuItemView_android_minWidth = 9066;
        public static final int ActionMode_background = 9067;
        public static final int ActionMode_backgroundSplit = 9068;
        public static final int ActionMode_closeItemLayout = 9069;
        public static final int ActionMode_height = 9070;
        public static final int ActionMode_subtitleTextStyle = 9071;
        public static final int ActionMode_titleTextStyle = 9072;
        /**
         * ActivityChooserView_ takes 9073 and 9074, and the AlertDialog_ entries that follow take
         * 9075 to 9082. The numbering stays one step per line through this stretch.
         */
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
         * Within this group the value order is not the declaration order. dither is lowest at
         * 9083, then visible 9084, variablePadding 9085, constantSize 9086, enterFadeDuration 9087
         * and exitFadeDuration 9088.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 9086;
        public static final int AnimatedStateListDrawableCompat_android_dither = 9083;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9087;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9088;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9085;
        public static final int AnimatedStateListDrawableCompat_android_visible = 9084;
        /**
         * For the item entries, id (9089) is numbered below drawable (9090). For the transition
         * entries the order is drawable 9091, toId 9092, fromId 9093 and reversible 9094.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 9090;
        public static final int AnimatedStateListDrawableItem_android_id = 9089;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 9091;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 9093;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 9094;
        public static final int AnimatedStateListDrawableTransition_android_toId = 9092;
        /**
         * The state_ entries take 9102 to 9105, although the AppBarLayout_ entries declared
         * further down take lower values, 9095 to 9101. The two AppBarLayout_Layout_ entries that
         * follow take 9106 and 9107.
         */
        public static final int AppBarLayoutStates_state_collapsed = 9102;
        public static final int AppBarLayoutStates_state_collapsible = 9103;
        public static final int AppBarLayoutStates_state_liftable = 9104;
        public static final int AppBarLayoutStates_state_lifted = 9105;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 9106;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9107;
        /**
         * touchscreenBlocksFocus (9096) is numbered below keyboardNavigationCluster (9097) even
         * though it is declared after it.
         */
        public static final int AppBarLayout_android_background = 9095;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 9097;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 9096;
        public static final int AppBarLayout_elevation = 9098;
        public static final int AppBarLayout_expanded = 9099;
        public static final int AppBarLayout_liftOnScroll = 9100;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 9101;
        /**
         * AppCompatImageView_ takes 9108 to 9111 and AppCompatSeekBar_ takes 9112 to 9115. In both
         * groups the android_ entry comes first both in declaration and in value.
         */
        public static final int AppCompatImageView_android_src = 9108;
        public static final int AppCompatImageView_srcCompat = 9109;
        public static final int AppCompatImageView_tint = 9110;
        public static final int AppCompatImageView_tintMode = 9111;
        public static final int AppCompatSeekBar_android_thumb = 9112;
        public static final int AppCompatSeekBar_tickMark = 9113;
        public static final int AppCompatSeekBar_tickMarkTint = 9114;
        public static final int AppCompatSeekBar_tickMarkTintMode = 9115;
        /**
         * textAppearance is declared last here but holds the lowest value, 9116. The drawables
         * follow in the order Top 9117, Bottom 9118, Left 9119, Right 9120, Start 9121 and End
         * 9122.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 9118;
        public static final int AppCompatTextHelper_android_drawableEnd = 9122;
        public static final int AppCompatTextHelper_android_drawableLeft = 9119;
        public static final int AppCompatTextHelper_android_drawableRight = 9120;
        public static final int AppCompatTextHelper_android_drawableStart = 9121;
        public static final int AppCompatTextHelper_android_drawableTop = 9117;
        public static final int AppCompatTextHelper_android_textAppearance = 9116;
        /**
         * AppCompatTextView_ takes the 21 values 9123 to 9143, one per line in declaration order.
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
         * The AppCompatTheme_ group covers 125 values, 9144 to 9268. Its declaration starts at
         * 9146, because the two android_ entries numbered 9144 and 9145 are declared partway down
         * the list.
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
         * These two android_ entries are the lowest of the group. windowIsFloating is 9144 and
         * windowAnimationStyle is 9145, the reverse of their declaration order.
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
         * From here the numbering steps by one per line across several prefixes: AutoFitTextView_
         * takes 9269 to 9271, BallPulseFooter_ 9272 to 9274 and BannerLayout_ 9275 to 9291.
         */
        public static final int AutoFitTextView_aftv_enable = 9269;
        public static final int AutoFitTextView_aftv_minTextSize = 9270;
        public static final int AutoFitTextView_aftv_precision = 9271;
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
        /**
         * BaseBanner_ takes 9292 to 9307 and BaseIndicatorBanner_ takes 9308 to 9316. Both use the
         * bb_ suffix prefix, but indicatorGravity exists only under BaseBanner_, at 9298.
         */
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
        /**
         * BezierBannerView_ takes 9317 to 9321.
         */
        public static final int BezierBannerView_bbv_selectedColor = 9317;
        public static final int BezierBannerView_bbv_selectedRadius = 9318;
        public static final int BezierBannerView_bbv_spacing = 9319;
        public static final int BezierBannerView_bbv_unSelectedColor = 9320;
        public static final int BezierBannerView_bbv_unSelectedRadius = 9321;
        /**
         * The srlAccentColor suffix recurs under other prefixes with different values: 9322 here,
         * 9466 for ClassicsFooter_, 9477 for ClassicsHeader_ and 10862 for SmartRefreshLayout_.
         * Code has to use the fully prefixed name.
         */
        public static final int BezierRadarHeader_srlAccentColor = 9322;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 9323;
        public static final int BezierRadarHeader_srlPrimaryColor = 9324;
        /**
         * BottomAppBar_ takes 9325 to 9332. Its elevation (9326) is distinct from
         * ActionBar_elevation 9048, AppBarLayout_elevation 9098 and BottomNavigationView_elevation
         * 9333.
         */
        public static final int BottomAppBar_backgroundTint = 9325;
        public static final int BottomAppBar_elevation = 9326;
        public static final int BottomAppBar_fabAlignmentMode = 9327;
        public static final int BottomAppBar_fabAnimationMode = 9328;
        public static final int BottomAppBar_fabCradleMargin = 9329;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 9330;
        public static final int BottomAppBar_fabCradleVerticalOffset = 9331;
        public static final int BottomAppBar_hideOnScroll = 9332;
        /**
         * BottomNavigationView_ takes 9333 to 9342, one per line in declaration order.
         */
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
         * This group takes 9343 to 9349. Its last entry sits past the indentation change below but
         * is still in the same class and group.
         */
        public static final int BottomSheetBehavior_Layout_backgroundTint = 9343;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 9344;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 9345;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 9346;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 9347;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 9348;

    /**
     * The smaller indentation and the blank lines between fields from here on do not change scope:
     * this is still a member of styleable, and its value 9349 continues the group above.
     */
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 9349;

    /**
     * ButtonBarLayout_ takes 9350, and ButtonView_ then takes 9351 to 9362.
     */
    public static final int ButtonBarLayout_allowStacking = 9350;

    public static final int ButtonView_textDrawable = 9351;

    public static final int ButtonView_textLeftBottomRadius = 9352;

    public static final int ButtonView_textLeftTopRadius = 9353;

    public static final int ButtonView_textNormalTextColor = 9354;

    public static final int ButtonView_textRadius = 9355;

    public static final int ButtonView_textRightBottomRadius = 9356;

    public static final int ButtonView_textRightTopRadius = 9357;

    public static final int ButtonView_textSelectedSolidColor = 9358;

    public static final int ButtonView_textSelectedTextColor = 9359;

    public static final int ButtonView_textSolidColor = 9360;

    public static final int ButtonView_textStrokeColor = 9361;

    public static final int ButtonView_textStrokeWidth = 9362;

    /**
     * CardItemLayout_ takes 9363 to 9367 and CardTitleLinearLayout_ takes 9368.
     */
    public static final int CardItemLayout_im_visibility = 9363;

    public static final int CardItemLayout_info_text = 9364;

    public static final int CardItemLayout_title_text = 9365;

    public static final int CardItemLayout_view2_visibility = 9366;

    public static final int CardItemLayout_view_visibility = 9367;

    public static final int CardTitleLinearLayout_card_text = 9368;

    /**
     * minHeight (9370) is declared before minWidth (9369), so here the value order runs opposite
     * to the declaration order. The remaining CardView_ entries take 9371 to 9381.
     */
    public static final int CardView_android_minHeight = 9370;

    public static final int CardView_android_minWidth = 9369;

    public static final int CardView_cardBackgroundColor = 9371;

    public static final int CardView_cardCornerRadius = 9372;

    public static final int CardView_cardElevation = 9373;

    public static final int CardView_cardMaxElevation = 9374;

    public static final int CardView_cardPreventCornerOverlap = 9375;

    public static final int CardView_cardUseCompatPadding = 9376;

    public static final int CardView_contentPadding = 9377;

    public static final int CardView_contentPaddingBottom = 9378;

    public static final int CardView_contentPaddingLeft = 9379;

    public static final int CardView_contentPaddingRight = 9380;

    public static final int CardView_contentPaddingTop = 9381;

    /**
     * The Chip_ android_ entries are numbered in a different order from their declaration:
     * textAppearance 9382, textColor 9383, ellipsize 9384, maxWidth 9385, text 9386 and checkable
     * 9387. The non-android entries follow from 9388 to 9421.
     */
    public static final int Chip_android_checkable = 9387;

    public static final int Chip_android_ellipsize = 9384;

    public static final int Chip_android_maxWidth = 9385;

    public static final int Chip_android_text = 9386;

    public static final int Chip_android_textAppearance = 9382;

    public static final int Chip_android_textColor = 9383;

    public static final int Chip_checkedIcon = 9388;

    public static final int Chip_checkedIconEnabled = 9389;

    public static final int Chip_checkedIconVisible = 9390;

    public static final int Chip_chipBackgroundColor = 9391;

    public static final int Chip_chipCornerRadius = 9392;

    public static final int Chip_chipEndPadding = 9393;

    public static final int Chip_chipIcon = 9394;

    public static final int Chip_chipIconEnabled = 9395;

    public static final int Chip_chipIconSize = 9396;

    public static final int Chip_chipIconTint = 9397;

    public static final int Chip_chipIconVisible = 9398;

    public static final int Chip_chipMinHeight = 9399;

    public static final int Chip_chipMinTouchTargetSize = 9400;

    public static final int Chip_chipStartPadding = 9401;

    public static final int Chip_chipStrokeColor = 9402;

    public static final int Chip_chipStrokeWidth = 9403;

    public static final int Chip_chipSurfaceColor = 9404;

    public static final int Chip_closeIcon = 9405;

    public static final int Chip_closeIconEnabled = 9406;

    public static final int Chip_closeIconEndPadding = 9407;

    public static final int Chip_closeIconSize = 9408;

    public static final int Chip_closeIconStartPadding = 9409;

    public static final int Chip_closeIconTint = 9410;

    public static final int Chip_closeIconVisible = 9411;

    public static final int Chip_ensureMinTouchTargetSize = 9412;

    public static final int Chip_hideMotionSpec = 9413;

    public static final int Chip_iconEndPadding = 9414;

    public static final int Chip_iconStartPadding = 9415;

    public static final int Chip_rippleColor = 9416;

    public static final int Chip_shapeAppearance = 9417;

    public static final int Chip_shapeAppearanceOverlay = 9418;

    public static final int Chip_showMotionSpec = 9419;

    public static final int Chip_textEndPadding = 9420;

    public static final int Chip_textStartPadding = 9421;

    /**
     * ChipGroup_ takes 9422 to 9427, continuing straight after Chip_textStartPadding at 9421.
     */
    public static final int ChipGroup_checkedChip = 9422;

    public static final int ChipGroup_chipSpacing = 9423;

    public static final int ChipGroup_chipSpacingHorizontal = 9424;

    public static final int ChipGroup_chipSpacingVertical = 9425;

    public static final int ChipGroup_singleLine = 9426;

    public static final int ChipGroup_singleSelection = 9427;

    /**
     * CircleImageView_ takes 9428 to 9431 and CircleProgressBar_ takes 9432 to 9437.
     */
    public static final int CircleImageView_civ_border_color = 9428;

    public static final int CircleImageView_civ_border_overlay = 9429;

    public static final int CircleImageView_civ_border_width = 9430;

    public static final int CircleImageView_civ_circle_background_color = 9431;

    public static final int CircleProgressBar_bgColor = 9432;

    public static final int CircleProgressBar_drawStyle = 9433;

    public static final int CircleProgressBar_fgColor = 9434;

    public static final int CircleProgressBar_max = 9435;

    public static final int CircleProgressBar_myStrokeWidth = 9436;

    public static final int CircleProgressBar_r = 9437;

    /**
     * CircleProgressView_ takes the 20 values 9438 to 9457 in declaration order.
     */
    public static final int CircleProgressView_cpv_animate_type = 9438;

    public static final int CircleProgressView_cpv_circle_broken = 9439;

    public static final int CircleProgressView_cpv_end_color = 9440;

    public static final int CircleProgressView_cpv_end_progress = 9441;

    public static final int CircleProgressView_cpv_isFilled = 9442;

    public static final int CircleProgressView_cpv_isGraduated = 9443;

    public static final int CircleProgressView_cpv_isTracked = 9444;

    public static final int CircleProgressView_cpv_progress_duration = 9445;

    public static final int CircleProgressView_cpv_progress_textColor = 9446;

    public static final int CircleProgressView_cpv_progress_textSize = 9447;

    public static final int CircleProgressView_cpv_progress_textVisibility = 9448;

    public static final int CircleProgressView_cpv_progress_width = 9449;

    public static final int CircleProgressView_cpv_scaleZone_corner_radius = 9450;

    public static final int CircleProgressView_cpv_scaleZone_length = 9451;

    public static final int CircleProgressView_cpv_scaleZone_padding = 9452;

    public static final int CircleProgressView_cpv_scaleZone_width = 9453;

    public static final int CircleProgressView_cpv_start_color = 9454;

    public static final int CircleProgressView_cpv_start_progress = 9455;

    public static final int CircleProgressView_cpv_track_color = 9456;

    public static final int CircleProgressView_cpv_track_width = 9457;

    /**
     * CircularProgressBar_ takes 9458 to 9465.
     */
    public static final int CircularProgressBar_cpbStyle = 9458;

    public static final int CircularProgressBar_cpb_color = 9459;

    public static final int CircularProgressBar_cpb_colors = 9460;

    public static final int CircularProgressBar_cpb_max_sweep_angle = 9461;

    public static final int CircularProgressBar_cpb_min_sweep_angle = 9462;

    public static final int CircularProgressBar_cpb_rotation_speed = 9463;

    public static final int CircularProgressBar_cpb_stroke_width = 9464;

    public static final int CircularProgressBar_cpb_sweep_speed = 9465;

    /**
     * ClassicsFooter_ takes 9466 to 9476 and ClassicsHeader_ takes 9477 to 9490. The two groups
     * share most suffixes, but each suffix has a different number in each group.
     */
    public static final int ClassicsFooter_srlAccentColor = 9466;

    public static final int ClassicsFooter_srlClassicsSpinnerStyle = 9467;

    public static final int ClassicsFooter_srlDrawableArrow = 9468;

    public static final int ClassicsFooter_srlDrawableArrowSize = 9469;

    public static final int ClassicsFooter_srlDrawableMarginRight = 9470;

    public static final int ClassicsFooter_srlDrawableProgress = 9471;

    public static final int ClassicsFooter_srlDrawableProgressSize = 9472;

    public static final int ClassicsFooter_srlDrawableSize = 9473;

    public static final int ClassicsFooter_srlFinishDuration = 9474;

    public static final int ClassicsFooter_srlPrimaryColor = 9475;

    public static final int ClassicsFooter_srlTextSizeTitle = 9476;

    public static final int ClassicsHeader_srlAccentColor = 9477;

    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 9478;

    public static final int ClassicsHeader_srlDrawableArrow = 9479;

    public static final int ClassicsHeader_srlDrawableArrowSize = 9480;

    public static final int ClassicsHeader_srlDrawableMarginRight = 9481;

    public static final int ClassicsHeader_srlDrawableProgress = 9482;

    public static final int ClassicsHeader_srlDrawableProgressSize = 9483;

    public static final int ClassicsHeader_srlDrawableSize = 9484;

    public static final int ClassicsHeader_srlEnableLastTime = 9485;

    public static final int ClassicsHeader_srlFinishDuration = 9486;

    public static final int ClassicsHeader_srlPrimaryColor = 9487;

    public static final int ClassicsHeader_srlTextSizeTime = 9488;

    public static final int ClassicsHeader_srlTextSizeTitle = 9489;

    public static final int ClassicsHeader_srlTextTimeMarginTop = 9490;

    /**
     * ClearEditText_ takes 9491 and 9492.
     */
    public static final int ClearEditText_cet_clearIcon = 9491;

    public static final int ClearEditText_cet_clearIconSize = 9492;

    /**
     * The two _Layout_ entries are declared first but numbered last in this family, at 9509 and
     * 9510. The plain CollapsingToolbarLayout_ entries below take 9493 to 9508.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 9509;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 9510;

    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 9493;

    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 9494;

    public static final int CollapsingToolbarLayout_contentScrim = 9495;

    public static final int CollapsingToolbarLayout_expandedTitleGravity = 9496;

    public static final int CollapsingToolbarLayout_expandedTitleMargin = 9497;

    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 9498;

    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 9499;

    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 9500;

    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 9501;

    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 9502;

    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 9503;

    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 9504;

    public static final int CollapsingToolbarLayout_statusBarScrim = 9505;

    public static final int CollapsingToolbarLayout_title = 9506;

    public static final int CollapsingToolbarLayout_titleEnabled = 9507;

    public static final int CollapsingToolbarLayout_toolbarId = 9508;

    /**
     * All three entries here run in reverse: alpha is 9513, android_alpha 9512 and android_color
     * 9511.
     */
    public static final int ColorStateListItem_alpha = 9513;

    public static final int ColorStateListItem_android_alpha = 9512;

    public static final int ColorStateListItem_android_color = 9511;

    /**
     * CommonTextView_ takes 79 values, 9514 through 9592, in declaration order.
     */
    public static final int CommonTextView_cBackgroundColor = 9514;

    public static final int CommonTextView_cBackgroundDrawableRes = 9515;

    public static final int CommonTextView_cBothDividerLineMarginLeft = 9516;

    public static final int CommonTextView_cBothDividerLineMarginRight = 9517;

    public static final int CommonTextView_cBottomDividerLineMarginLR = 9518;

    public static final int CommonTextView_cBottomDividerLineMarginLeft = 9519;

    public static final int CommonTextView_cBottomDividerLineMarginRight = 9520;

    public static final int CommonTextView_cCenterBottomTextColor = 9521;

    public static final int CommonTextView_cCenterBottomTextSize = 9522;

    public static final int CommonTextView_cCenterBottomTextString = 9523;

    public static final int CommonTextView_cCenterIconDrawablePadding = 9524;

    public static final int CommonTextView_cCenterIconResForDrawableBottom = 9525;

    public static final int CommonTextView_cCenterIconResForDrawableLeft = 9526;

    public static final int CommonTextView_cCenterIconResForDrawableRight = 9527;

    public static final int CommonTextView_cCenterIconResForDrawableTop = 9528;

    public static final int CommonTextView_cCenterSpaceHeight = 9529;

    public static final int CommonTextView_cCenterTextColor = 9530;

    public static final int CommonTextView_cCenterTextSize = 9531;

    public static final int CommonTextView_cCenterTextString = 9532;

    public static final int CommonTextView_cCenterTextViewGravity = 9533;

    public static final int CommonTextView_cCenterTextViewLineSpacingExtra = 9534;

    public static final int CommonTextView_cCenterTopTextColor = 9535;

    public static final int CommonTextView_cCenterTopTextSize = 9536;

    public static final int CommonTextView_cCenterTopTextString = 9537;

    public static final int CommonTextView_cCenterViewIsClickable = 9538;

    public static final int CommonTextView_cCenterViewMarginLeft = 9539;

    public static final int CommonTextView_cCenterViewPaddingLeft = 9540;

    public static final int CommonTextView_cCenterViewPaddingRight = 9541;

    public static final int CommonTextView_cDividerLineColor = 9542;

    public static final int CommonTextView_cDividerLineHeight = 9543;

    public static final int CommonTextView_cIsCenterAlignLeft = 9544;

    public static final int CommonTextView_cLeftBottomTextColor = 9545;

    public static final int CommonTextView_cLeftBottomTextSize = 9546;

    public static final int CommonTextView_cLeftBottomTextString = 9547;

    public static final int CommonTextView_cLeftIconDrawablePadding = 9548;

    public static final int CommonTextView_cLeftIconResForDrawableBottom = 9549;

    public static final int CommonTextView_cLeftIconResForDrawableLeft = 9550;

    public static final int CommonTextView_cLeftIconResForDrawableRight = 9551;

    public static final int CommonTextView_cLeftIconResForDrawableTop = 9552;

    public static final int CommonTextView_cLeftImageViewDrawableRes = 9553;

    public static final int CommonTextView_cLeftImageViewMarginLeft = 9554;

    public static final int CommonTextView_cLeftTextColor = 9555;

    public static final int CommonTextView_cLeftTextSize = 9556;

    public static final int CommonTextView_cLeftTextString = 9557;

    public static final int CommonTextView_cLeftTextViewGravity = 9558;

    public static final int CommonTextView_cLeftTextViewLineSpacingExtra = 9559;

    public static final int CommonTextView_cLeftTopTextColor = 9560;

    public static final int CommonTextView_cLeftTopTextSize = 9561;

    public static final int CommonTextView_cLeftTopTextString = 9562;

    public static final int CommonTextView_cLeftViewIsClickable = 9563;

    public static final int CommonTextView_cLeftViewPaddingLeft = 9564;

    public static final int CommonTextView_cLeftViewPaddingRight = 9565;

    public static final int CommonTextView_cRightBottomTextColor = 9566;

    public static final int CommonTextView_cRightBottomTextSize = 9567;

    public static final int CommonTextView_cRightBottomTextString = 9568;

    public static final int CommonTextView_cRightIconDrawablePadding = 9569;

    public static final int CommonTextView_cRightIconResForDrawableBottom = 9570;

    public static final int CommonTextView_cRightIconResForDrawableLeft = 9571;

    public static final int CommonTextView_cRightIconResForDrawableRight = 9572;

    public static final int CommonTextView_cRightIconResForDrawableTop = 9573;

    public static final int CommonTextView_cRightTextColor = 9574;

    public static final int CommonTextView_cRightTextSize = 9575;

    public static final int CommonTextView_cRightTextString = 9576;

    public static final int CommonTextView_cRightTextViewGravity = 9577;

    public static final int CommonTextView_cRightTextViewLineSpacingExtra = 9578;

    public static final int CommonTextView_cRightTopTextColor = 9579;

    public static final int CommonTextView_cRightTopTextSize = 9580;

    public static final int CommonTextView_cRightTopTextString = 9581;

    public static final int CommonTextView_cRightViewIsClickable = 9582;

    public static final int CommonTextView_cRightViewPaddingLeft = 9583;

    public static final int CommonTextView_cRightViewPaddingRight = 9584;

    public static final int CommonTextView_cSetLines = 9585;

    public static final int CommonTextView_cSetMaxEms = 9586;

    public static final int CommonTextView_cSetSingleLine = 9587;

    public static final int CommonTextView_cShowDividerLineType = 9588;

    public static final int CommonTextView_cTopDividerLineMarginLR = 9589;

    public static final int CommonTextView_cTopDividerLineMarginLeft = 9590;

    public static final int CommonTextView_cTopDividerLineMarginRight = 9591;

    public static final int CommonTextView_cUseRipple = 9592;

    /**
     * CompoundButton_ takes 9593 to 9596. The next values, 9597 to 9709, belong to the Constraint_
     * entries declared much further down, not to the ConstraintLayout_Layout_ entries that follow
     * here.
     */
    public static final int CompoundButton_android_button = 9593;

    public static final int CompoundButton_buttonCompat = 9594;

    public static final int CompoundButton_buttonTint = 9595;

    public static final int CompoundButton_buttonTintMode = 9596;

    /**
     * The ten android_ entries of ConstraintLayout_Layout_ take 9710 to 9719 in this order:
     * orientation, padding, paddingLeft, paddingTop, paddingRight, paddingBottom, maxWidth,
     * maxHeight, minWidth and minHeight. So maxHeight, declared first, is 9717.
     */
    public static final int ConstraintLayout_Layout_android_maxHeight = 9717;

    public static final int ConstraintLayout_Layout_android_maxWidth = 9716;

    public static final int ConstraintLayout_Layout_android_minHeight = 9719;

    public static final int ConstraintLayout_Layout_android_minWidth = 9718;

    public static final int ConstraintLayout_Layout_android_orientation = 9710;

    public static final int ConstraintLayout_Layout_android_padding = 9711;

    public static final int ConstraintLayout_Layout_android_paddingBottom = 9715;

    public static final int ConstraintLayout_Layout_android_paddingLeft = 9712;

    public static final int ConstraintLayout_Layout_android_paddingRight = 9714;

    public static final int ConstraintLayout_Layout_android_paddingTop = 9713;

    /**
     * The non-android ConstraintLayout_Layout_ entries run from 9720 here to 9797 at
     * layout_optimizationLevel, one per line.
     */
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 9720;

    public static final int ConstraintLayout_Layout_barrierDirection = 9721;

    public static final int ConstraintLayout_Layout_barrierMargin = 9722;

    public static final int ConstraintLayout_Layout_chainUseRtl = 9723;

    public static final int ConstraintLayout_Layout_constraintSet = 9724;

    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 9725;

    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 9726;

    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 9727;

    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 9728;

    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 9729;

    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 9730;

    public static final int ConstraintLayout_Layout_flow_horizontalBias = 9731;

    public static final int ConstraintLayout_Layout_flow_horizontalGap = 9732;

    public static final int ConstraintLayout_Layout_flow_horizontalSeparator = 9733;

    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 9734;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 9735;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 9736;

    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 9737;

    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 9738;

    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 9739;

    public static final int ConstraintLayout_Layout_flow_verticalAlign = 9740;

    public static final int ConstraintLayout_Layout_flow_verticalBias = 9741;

    public static final int ConstraintLayout_Layout_flow_verticalGap = 9742;

    public static final int ConstraintLayout_Layout_flow_verticalSeparator = 9743;

    public static final int ConstraintLayout_Layout_flow_verticalStyle = 9744;

    public static final int ConstraintLayout_Layout_flow_wrapMode = 9745;

    public static final int ConstraintLayout_Layout_layoutDescription = 9746;

    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 9747;

    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 9748;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 9749;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 9750;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 9751;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 9752;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 9753;

    public static final int ConstraintLayout_Layout_layout_constraintCircle = 9754;

    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 9755;

    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 9756;

    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 9757;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 9758;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 9759;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 9760;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 9761;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 9762;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 9763;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 9764;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 9765;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 9766;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 9767;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 9768;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 9769;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 9770;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 9771;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 9772;

    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 9773;


  /**
   * The indentation narrows again but the field stays in styleable. Its value 9774 follows 9773
   * from ConstraintLayout_Layout_layout_constraintRight_creator.
   */
  public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 9774;
  public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 9775;
  public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 9776;
  public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 9777;
  public static final int ConstraintLayout_Layout_layout_constraintTag = 9778;
  public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 9779;
  public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 9780;
  public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 9781;
  public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 9782;
  public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 9783;
  public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 9784;
  public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 9785;
  public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 9786;
  public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 9787;
  public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 9788;
  public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 9789;
  public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 9790;
  public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 9791;
  public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 9792;
  public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 9793;
  public static final int ConstraintLayout_Layout_layout_goneMarginRight = 9794;
  public static final int ConstraintLayout_Layout_layout_goneMarginStart = 9795;
  public static final int ConstraintLayout_Layout_layout_goneMarginTop = 9796;
  public static final int ConstraintLayout_Layout_layout_optimizationLevel = 9797;
  /**
   * The two placeholder entries take 9798 and 9799, between the ConstraintLayout_Layout_ block and
   * ConstraintSet_.
   */
  public static final int ConstraintLayout_placeholder_content = 9798;
  public static final int ConstraintLayout_placeholder_emptyVisibility = 9799;
  /**
   * ConstraintSet_ takes 113 values, 9800 to 9912. Unlike ConstraintLayout_Layout_ and
   * Constraint_, its android_ entries are numbered in declaration order: orientation 9800, id
   * 9801, visibility 9802, and so on up to elevation 9828.
   */
  public static final int ConstraintSet_android_orientation = 9800;
  public static final int ConstraintSet_android_id = 9801;
  public static final int ConstraintSet_android_visibility = 9802;
  public static final int ConstraintSet_android_layout_width = 9803;
  public static final int ConstraintSet_android_layout_height = 9804;
  public static final int ConstraintSet_android_layout_marginLeft = 9805;
  public static final int ConstraintSet_android_layout_marginTop = 9806;
  public static final int ConstraintSet_android_layout_marginRight = 9807;
  public static final int ConstraintSet_android_layout_marginBottom = 9808;
  public static final int ConstraintSet_android_maxWidth = 9809;
  public static final int ConstraintSet_android_maxHeight = 9810;
  public static final int ConstraintSet_android_minWidth = 9811;
  public static final int ConstraintSet_android_minHeight = 9812;
  public static final int ConstraintSet_android_pivotX = 9813;
  public static final int ConstraintSet_android_pivotY = 9814;
  public static final int ConstraintSet_android_alpha = 9815;
  public static final int ConstraintSet_android_transformPivotX = 9816;
  public static final int ConstraintSet_android_transformPivotY = 9817;
  public static final int ConstraintSet_android_translationX = 9818;
  public static final int ConstraintSet_android_translationY = 9819;
  public static final int ConstraintSet_android_scaleX = 9820;
  public static final int ConstraintSet_android_scaleY = 9821;
  public static final int ConstraintSet_android_rotation = 9822;
  public static final int ConstraintSet_android_rotationX = 9823;
  public static final int ConstraintSet_android_rotationY = 9824;
  public static final int ConstraintSet_android_layout_marginStart = 9825;
  public static final int ConstraintSet_android_layout_marginEnd = 9826;
  public static final int ConstraintSet_android_translationZ = 9827;
  public static final int ConstraintSet_android_elevation = 9828;
  /**
   * After the android_ entries, ConstraintSet_ continues from 9829 to transitionPathRotate at
   * 9912.
   */
  public static final int ConstraintSet_animate_relativeTo = 9829;
  public static final int ConstraintSet_barrierAllowsGoneWidgets = 9830;
  public static final int ConstraintSet_barrierDirection = 9831;
  public static final int ConstraintSet_barrierMargin = 9832;
  public static final int ConstraintSet_chainUseRtl = 9833;
  public static final int ConstraintSet_constraint_referenced_ids = 9834;
  public static final int ConstraintSet_deriveConstraintsFrom = 9835;
  public static final int ConstraintSet_drawPath = 9836;
  public static final int ConstraintSet_flow_firstHorizontalBias = 9837;
  public static final int ConstraintSet_flow_firstHorizontalStyle = 9838;
  public static final int ConstraintSet_flow_firstVerticalBias = 9839;
  public static final int ConstraintSet_flow_firstVerticalStyle = 9840;
  public static final int ConstraintSet_flow_horizontalAlign = 9841;
  public static final int ConstraintSet_flow_horizontalBias = 9842;
  public static final int ConstraintSet_flow_horizontalGap = 9843;
  public static final int ConstraintSet_flow_horizontalSeparator = 9844;
  public static final int ConstraintSet_flow_horizontalStyle = 9845;
  public static final int ConstraintSet_flow_lastHorizontalBias = 9846;
  public static final int ConstraintSet_flow_lastHorizontalStyle = 9847;
  public static final int ConstraintSet_flow_lastVerticalBias = 9848;
  public static final int ConstraintSet_flow_lastVerticalStyle = 9849;
  public static final int ConstraintSet_flow_maxElementsWrap = 9850;
  public static final int ConstraintSet_flow_verticalAlign = 9851;
  public static final int ConstraintSet_flow_verticalBias = 9852;
  public static final int ConstraintSet_flow_verticalGap = 9853;
  public static final int ConstraintSet_flow_verticalSeparator = 9854;
  public static final int ConstraintSet_flow_verticalStyle = 9855;
  public static final int ConstraintSet_flow_wrapMode = 9856;
  public static final int ConstraintSet_layout_constrainedHeight = 9857;
  public static final int ConstraintSet_layout_constrainedWidth = 9858;
  public static final int ConstraintSet_layout_constraintBaseline_creator = 9859;
  public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 9860;
  public static final int ConstraintSet_layout_constraintBottom_creator = 9861;
  public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 9862;
  public static final int ConstraintSet_layout_constraintBottom_toTopOf = 9863;
  public static final int ConstraintSet_layout_constraintCircle = 9864;
  public static final int ConstraintSet_layout_constraintCircleAngle = 9865;
  public static final int ConstraintSet_layout_constraintCircleRadius = 9866;
  public static final int ConstraintSet_layout_constraintDimensionRatio = 9867;
  public static final int ConstraintSet_layout_constraintEnd_toEndOf = 9868;
  public static final int ConstraintSet_layout_constraintEnd_toStartOf = 9869;
  public static final int ConstraintSet_layout_constraintGuide_begin = 9870;
  public static final int ConstraintSet_layout_constraintGuide_end = 9871;
  public static final int ConstraintSet_layout_constraintGuide_percent = 9872;
  public static final int ConstraintSet_layout_constraintHeight_default = 9873;
  public static final int ConstraintSet_layout_constraintHeight_max = 9874;
  public static final int ConstraintSet_layout_constraintHeight_min = 9875;
  public static final int ConstraintSet_layout_constraintHeight_percent = 9876;
  public static final int ConstraintSet_layout_constraintHorizontal_bias = 9877;
  public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 9878;
  public static final int ConstraintSet_layout_constraintHorizontal_weight = 9879;
  public static final int ConstraintSet_layout_constraintLeft_creator = 9880;
  public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 9881;
  public static final int ConstraintSet_layout_constraintLeft_toRightOf = 9882;
  public static final int ConstraintSet_layout_constraintRight_creator = 9883;
  public static final int ConstraintSet_layout_constraintRight_toLeftOf = 9884;
  public static final int ConstraintSet_layout_constraintRight_toRightOf = 9885;
  public static final int ConstraintSet_layout_constraintStart_toEndOf = 9886;
  public static final int ConstraintSet_layout_constraintStart_toStartOf = 9887;
  public static final int ConstraintSet_layout_constraintTag = 9888;
  public static final int ConstraintSet_layout_constraintTop_creator = 9889;
  public static final int ConstraintSet_layout_constraintTop_toBottomOf = 9890;
  public static final int ConstraintSet_layout_constraintTop_toTopOf = 9891;
  public static final int ConstraintSet_layout_constraintVertical_bias = 9892;
  public static final int ConstraintSet_layout_constraintVertical_chainStyle = 9893;
  public static final int ConstraintSet_layout_constraintVertical_weight = 9894;
  public static final int ConstraintSet_layout_constraintWidth_default = 9895;
  public static final int ConstraintSet_layout_constraintWidth_max = 9896;
  public static final int ConstraintSet_layout_constraintWidth_min = 9897;
  public static final int ConstraintSet_layout_constraintWidth_percent = 9898;
  public static final int ConstraintSet_layout_editor_absoluteX = 9899;
  public static final int ConstraintSet_layout_editor_absoluteY = 9900;
  public static final int ConstraintSet_layout_goneMarginBottom = 9901;
  public static final int ConstraintSet_layout_goneMarginEnd = 9902;
  public static final int ConstraintSet_layout_goneMarginLeft = 9903;
  public static final int ConstraintSet_layout_goneMarginRight = 9904;
  public static final int ConstraintSet_layout_goneMarginStart = 9905;
  public static final int ConstraintSet_layout_goneMarginTop = 9906;
  public static final int ConstraintSet_motionProgress = 9907;
  public static final int ConstraintSet_motionStagger = 9908;
  public static final int ConstraintSet_pathMotionArc = 9909;
  public static final int ConstraintSet_pivotAnchor = 9910;
  public static final int ConstraintSet_transitionEasing = 9911;
  public static final int ConstraintSet_transitionPathRotate = 9912;
  /**
   * Constraint_ is declared after ConstraintSet_ but holds lower values, 9597 to 9709, also 113 in
   * number. Its android_ entries follow name order, not value order: alpha here is 9612, while
   * orientation (9597), declared further down, is the lowest.
   */
  public static final int Constraint_android_alpha = 9612;
  public static final int Constraint_android_elevation = 9625;
  public static final int Constraint_android_id = 9598;
  public static final int Constraint_android_layout_height = 9601;
  public static final int Constraint_android_layout_marginBottom = 9605;
  public static final int Constraint_android_layout_marginEnd = 9623;
  public static final int Constraint_android_layout_marginLeft = 9602;
  public static final int Constraint_android_layout_marginRight = 9604;
  public static final int Constraint_android_layout_marginStart = 9622;
  public static final int Constraint_android_layout_marginTop = 9603;
  public static final int Constraint_android_layout_width = 9600;
  public static final int Constraint_android_maxHeight = 9607;
  public static final int Constraint_android_maxWidth = 9606;
  public static final int Constraint_android_minHeight = 9609;
  public static final int Constraint_android_minWidth = 9608;
  public static final int Constraint_android_orientation = 9597;
  public static final int Constraint_android_pivotX = 9610;
  public static final int Constraint_android_pivotY = 9611;
  public static final int Constraint_android_rotation = 9619;
  public static final int Constraint_android_rotationX = 9620;
  public static final int Constraint_android_rotationY = 9621;
  public static final int Constraint_android_scaleX = 9617;
  public static final int Constraint_android_scaleY = 9618;
  public static final int Constraint_android_transformPivotX = 9613;
  public static final int Constraint_android_transformPivotY = 9614;
  public static final int Constraint_android_translationX = 9615;
  public static final int Constraint_android_translationY = 9616;
  public static final int Constraint_android_translationZ = 9624;
  public static final int Constraint_android_visibility = 9599;
  /**
   * The non-android Constraint_ entries run in declaration order from 9626 to visibilityMode at
   * 9709, ending just below ConstraintLayout_Layout_android_orientation at 9710.
   */
  public static final int Constraint_animate_relativeTo = 9626;
  public static final int Constraint_barrierAllowsGoneWidgets = 9627;
  public static final int Constraint_barrierDirection = 9628;
  public static final int Constraint_barrierMargin = 9629;
  public static final int Constraint_chainUseRtl = 9630;
  public static final int Constraint_constraint_referenced_ids = 9631;
  public static final int Constraint_drawPath = 9632;
  public static final int Constraint_flow_firstHorizontalBias = 9633;
  public static final int Constraint_flow_firstHorizontalStyle = 9634;
  public static final int Constraint_flow_firstVerticalBias = 9635;
  public static final int Constraint_flow_firstVerticalStyle = 9636;
  public static final int Constraint_flow_horizontalAlign = 9637;
  public static final int Constraint_flow_horizontalBias = 9638;
  public static final int Constraint_flow_horizontalGap = 9639;
  public static final int Constraint_flow_horizontalSeparator = 9640;
  public static final int Constraint_flow_horizontalStyle = 9641;
  public static final int Constraint_flow_lastHorizontalBias = 9642;
  public static final int Constraint_flow_lastHorizontalStyle = 9643;
  public static final int Constraint_flow_lastVerticalBias = 9644;
  public static final int Constraint_flow_lastVerticalStyle = 9645;
  public static final int Constraint_flow_maxElementsWrap = 9646;
  public static final int Constraint_flow_verticalAlign = 9647;
  public static final int Constraint_flow_verticalBias = 9648;
  public static final int Constraint_flow_verticalGap = 9649;
  public static final int Constraint_flow_verticalSeparator = 9650;
  public static final int Constraint_flow_verticalStyle = 9651;
  public static final int Constraint_flow_wrapMode = 9652;
  public static final int Constraint_layout_constrainedHeight = 9653;
  public static final int Constraint_layout_constrainedWidth = 9654;
  public static final int Constraint_layout_constraintBaseline_creator = 9655;
  public static final int Constraint_layout_constraintBaseline_toBaselineOf = 9656;
  public static final int Constraint_layout_constraintBottom_creator = 9657;
  public static final int Constraint_layout_constraintBottom_toBottomOf = 9658;
  public static final int Constraint_layout_constraintBottom_toTopOf = 9659;
  public static final int Constraint_layout_constraintCircle = 9660;
  public static final int Constraint_layout_constraintCircleAngle = 9661;
  public static final int Constraint_layout_constraintCircleRadius = 9662;
  public static final int Constraint_layout_constraintDimensionRatio = 9663;
  public static final int Constraint_layout_constraintEnd_toEndOf = 9664;
  public static final int Constraint_layout_constraintEnd_toStartOf = 9665;
  public static final int Constraint_layout_constraintGuide_begin = 9666;
  public static final int Constraint_layout_constraintGuide_end = 9667;
  public static final int Constraint_layout_constraintGuide_percent = 9668;
  public static final int Constraint_layout_constraintHeight_default = 9669;
  public static final int Constraint_layout_constraintHeight_max = 9670;
  public static final int Constraint_layout_constraintHeight_min = 9671;
  public static final int Constraint_layout_constraintHeight_percent = 9672;
  public static final int Constraint_layout_constraintHorizontal_bias = 9673;
  public static final int Constraint_layout_constraintHorizontal_chainStyle = 9674;
  public static final int Constraint_layout_constraintHorizontal_weight = 9675;
  public static final int Constraint_layout_constraintLeft_creator = 9676;
  public static final int Constraint_layout_constraintLeft_toLeftOf = 9677;
  public static final int Constraint_layout_constraintLeft_toRightOf = 9678;
  public static final int Constraint_layout_constraintRight_creator = 9679;
  public static final int Constraint_layout_constraintRight_toLeftOf = 9680;
  public static final int Constraint_layout_constraintRight_toRightOf = 9681;
  public static final int Constraint_layout_constraintStart_toEndOf = 9682;
  public static final int Constraint_layout_constraintStart_toStartOf = 9683;
  public static final int Constraint_layout_constraintTag = 9684;
  public static final int Constraint_layout_constraintTop_creator = 9685;
  public static final int Constraint_layout_constraintTop_toBottomOf = 9686;
  public static final int Constraint_layout_constraintTop_toTopOf = 9687;
  public static final int Constraint_layout_constraintVertical_bias = 9688;
  public static final int Constraint_layout_constraintVertical_chainStyle = 9689;
  public static final int Constraint_layout_constraintVertical_weight = 9690;
  public static final int Constraint_layout_constraintWidth_default = 9691;
  public static final int Constraint_layout_constraintWidth_max = 9692;
  public static final int Constraint_layout_constraintWidth_min = 9693;
  public static final int Constraint_layout_constraintWidth_percent = 9694;
  public static final int Constraint_layout_editor_absoluteX = 9695;
  public static final int Constraint_layout_editor_absoluteY = 9696;
  public static final int Constraint_layout_goneMarginBottom = 9697;
  public static final int Constraint_layout_goneMarginEnd = 9698;
  public static final int Constraint_layout_goneMarginLeft = 9699;
  public static final int Constraint_layout_goneMarginRight = 9700;
  public static final int Constraint_layout_goneMarginStart = 9701;
  public static final int Constraint_layout_goneMarginTop = 9702;
  public static final int Constraint_motionStagger = 9703;
  public static final int Constraint_pathMotionArc = 9704;
  public static final int Constraint_pivotAnchor = 9705;
  public static final int Constraint_progress = 9706;
  public static final int Constraint_transitionEasing = 9707;
  public static final int Constraint_transitionPathRotate = 9708;
  public static final int Constraint_visibilityMode = 9709;
  /**
   * The numbering picks up at 9913 after ConstraintSet_transitionPathRotate 9912.
   * ConvenientBanner_ takes 9913 and 9914, and CookieBar_ takes 9915 to 9918.
   */
  public static final int ConvenientBanner_autoTurningTime = 9913;
  public static final int ConvenientBanner_canLoop = 9914;
  public static final int CookieBar_cookieActionColor = 9915;
  public static final int CookieBar_cookieBackgroundColor = 9916;
  public static final int CookieBar_cookieMessageColor = 9917;
  public static final int CookieBar_cookieTitleColor = 9918;
  /**
   * The CoordinatorLayout_Layout_ entries, 9921 to 9927, are declared before keylines (9919) and
   * statusBarBackground (9920), even though they hold higher values.
   */
  public static final int CoordinatorLayout_Layout_android_layout_gravity = 9921;
  public static final int CoordinatorLayout_Layout_layout_anchor = 9922;
  public static final int CoordinatorLayout_Layout_layout_anchorGravity = 9923;
  public static final int CoordinatorLayout_Layout_layout_behavior = 9924;
  public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 9925;
  public static final int CoordinatorLayout_Layout_layout_insetEdge = 9926;
  public static final int CoordinatorLayout_Layout_layout_keyline = 9927;
  public static final int CoordinatorLayout_keylines = 9919;
  public static final int CoordinatorLayout_statusBarBackground = 9920;
  /**
   * From CountDownButton_ at 9928 the numbering again steps one per line through CustomAttribute_,
   * DesignTheme_, DrawerArrowToggle_, DropBoxHeader_, EasyIndicator_ and EditSpinner_, ending at
   * 9981.
   */
  public static final int CountDownButton_cdbt_countDown = 9928;
  public static final int CountDownButton_cdbt_countDownFormat = 9929;
  public static final int CountDownButton_cdbt_countDownInterval = 9930;
  public static final int CountDownButton_cdbt_enableCountDown = 9931;
  public static final int CustomAttribute_attributeName = 9932;
  public static final int CustomAttribute_customBoolean = 9933;
  public static final int CustomAttribute_customColorDrawableValue = 9934;
  public static final int CustomAttribute_customColorValue = 9935;
  public static final int CustomAttribute_customDimension = 9936;
  public static final int CustomAttribute_customFloatValue = 9937;
  public static final int CustomAttribute_customIntegerValue = 9938;
  public static final int CustomAttribute_customPixelDimension = 9939;
  public static final int CustomAttribute_customStringValue = 9940;
  public static final int DesignTheme_bottomSheetDialogTheme = 9941;
  public static final int DesignTheme_bottomSheetStyle = 9942;
  public static final int DrawerArrowToggle_arrowHeadLength = 9943;
  public static final int DrawerArrowToggle_arrowShaftLength = 9944;
  public static final int DrawerArrowToggle_barLength = 9945;
  public static final int DrawerArrowToggle_color = 9946;
  public static final int DrawerArrowToggle_drawableSize = 9947;
  public static final int DrawerArrowToggle_gapBetweenBars = 9948;
  public static final int DrawerArrowToggle_spinBars = 9949;
  public static final int DrawerArrowToggle_thickness = 9950;
  public static final int DropBoxHeader_dhDrawable1 = 9951;
  public static final int DropBoxHeader_dhDrawable2 = 9952;
  public static final int DropBoxHeader_dhDrawable3 = 9953;
  public static final int EasyIndicator_indicator_bottom_line_color = 9954;
  public static final int EasyIndicator_indicator_bottom_line_height = 9955;
  public static final int EasyIndicator_indicator_height = 9956;
  public static final int EasyIndicator_indicator_line_color = 9957;
  public static final int EasyIndicator_indicator_line_height = 9958;
  public static final int EasyIndicator_indicator_line_show = 9959;
  public static final int EasyIndicator_indicator_normal_color = 9960;
  public static final int EasyIndicator_indicator_select_textSize = 9961;
  public static final int EasyIndicator_indicator_selected_color = 9962;
  public static final int EasyIndicator_indicator_textSize = 9963;
  public static final int EasyIndicator_indicator_vertical_line_color = 9964;
  public static final int EasyIndicator_indicator_vertical_line_h = 9965;
  public static final int EasyIndicator_indicator_vertical_line_w = 9966;
  public static final int EasyIndicator_indicator_width = 9967;
  public static final int EditSpinner_es_arrowImage = 9968;
  public static final int EditSpinner_es_arrowMargin = 9969;
  public static final int EditSpinner_es_background = 9970;
  public static final int EditSpinner_es_dropdown_bg = 9971;
  public static final int EditSpinner_es_enable = 9972;
  public static final int EditSpinner_es_entries = 9973;
  public static final int EditSpinner_es_height = 9974;
  public static final int EditSpinner_es_hint = 9975;
  public static final int EditSpinner_es_isFilterKey = 9976;
  public static final int EditSpinner_es_isShowFilterData = 9977;
  public static final int EditSpinner_es_maxEms = 9978;
  public static final int EditSpinner_es_maxLength = 9979;
  public static final int EditSpinner_es_maxLine = 9980;
  public static final int EditSpinner_es_textColor = 9981;
        /**
         * The notation switches to hexadecimal here, but the sequence continues. 0x26fe is 38 ×
         * 256 + 254 = 9982, one above EditSpinner_es_textColor at 9981.
         */
        public static final int EditSpinner_es_textSize=0x26fe;
        /**
         * ExpandableLayout_ takes 0x26ff to 0x2702, that is 9983 to 9986. ExpandableTextView_
         * follows at 0x2703 to 0x2707 and FlatButton_ at 0x2708 to 0x270a.
         */
        public static final int ExpandableLayout_android_orientation=0x26ff;
        public static final int ExpandableLayout_el_duration=0x2700;
        public static final int ExpandableLayout_el_expanded=0x2701;
        public static final int ExpandableLayout_el_parallax=0x2702;
        public static final int ExpandableTextView_etv_animAlphaStart=0x2703;
        public static final int ExpandableTextView_etv_animDuration=0x2704;
        public static final int ExpandableTextView_etv_collapseDrawable=0x2705;
        public static final int ExpandableTextView_etv_expandDrawable=0x2706;
        public static final int ExpandableTextView_etv_maxCollapsedLines=0x2707;
        public static final int FlatButton_pb_colorNormal=0x2708;
        public static final int FlatButton_pb_colorPressed=0x2709;
        public static final int FlatButton_pb_cornerRadius=0x270a;
        /**
         * Declared first but numbered last in this family. 0x271a is 10010, while the
         * FloatingActionButton_ entries below run from 0x270b (9995) to 0x2719 (10009).
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide=0x271a;
        public static final int FloatingActionButton_backgroundTint=0x270b;
        public static final int FloatingActionButton_backgroundTintMode=0x270c;
        public static final int FloatingActionButton_borderWidth=0x270d;
        public static final int FloatingActionButton_elevation=0x270e;
        public static final int FloatingActionButton_fabCustomSize=0x270f;
        public static final int FloatingActionButton_fabSize=0x2710;
        public static final int FloatingActionButton_hideMotionSpec=0x2711;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ=0x2712;
        public static final int FloatingActionButton_maxImageSize=0x2713;
        public static final int FloatingActionButton_pressedTranslationZ=0x2714;
        public static final int FloatingActionButton_rippleColor=0x2715;
        public static final int FloatingActionButton_shapeAppearance=0x2716;
        public static final int FloatingActionButton_shapeAppearanceOverlay=0x2717;
        public static final int FloatingActionButton_showMotionSpec=0x2718;
        public static final int FloatingActionButton_useCompatPadding=0x2719;
        /**
         * FloatingSearchView_ takes 0x271b to 0x273a, which is 10011 to 10042, one per line.
         */
        public static final int FloatingSearchView_floatingSearch_actionMenuOverflowColor=0x271b;
        public static final int FloatingSearchView_floatingSearch_backgroundColor=0x271c;
        public static final int FloatingSearchView_floatingSearch_clearBtnColor=0x271d;
        public static final int FloatingSearchView_floatingSearch_close_search_on_keyboard_dismiss=0x271e;
        public static final int FloatingSearchView_floatingSearch_dimBackground=0x271f;
        public static final int FloatingSearchView_floatingSearch_dismissFocusOnItemSelection=0x2720;
        public static final int FloatingSearchView_floatingSearch_dismissOnOutsideTouch=0x2721;
        public static final int FloatingSearchView_floatingSearch_dividerColor=0x2722;
        public static final int FloatingSearchView_floatingSearch_hideOverflowMenuWhenFocused=0x2723;
        public static final int FloatingSearchView_floatingSearch_hintTextColor=0x2724;
        public static final int FloatingSearchView_floatingSearch_leftActionColor=0x2725;
        public static final int FloatingSearchView_floatingSearch_leftActionMode=0x2726;
        public static final int FloatingSearchView_floatingSearch_menu=0x2727;
        public static final int FloatingSearchView_floatingSearch_menuItemIconColor=0x2728;
        public static final int FloatingSearchView_floatingSearch_searchBarMarginLeft=0x2729;
        public static final int FloatingSearchView_floatingSearch_searchBarMarginRight=0x272a;
        public static final int FloatingSearchView_floatingSearch_searchBarMarginTop=0x272b;
        public static final int FloatingSearchView_floatingSearch_searchBarWidth=0x272c;
        public static final int FloatingSearchView_floatingSearch_searchHint=0x272d;
        public static final int FloatingSearchView_floatingSearch_searchInputTextSize=0x272e;
        public static final int FloatingSearchView_floatingSearch_searchSuggestionTextSize=0x272f;
        public static final int FloatingSearchView_floatingSearch_showMenuAction=0x2730;
        public static final int FloatingSearchView_floatingSearch_showMoveSuggestionUp=0x2731;
        public static final int FloatingSearchView_floatingSearch_showOverFlowMenu=0x2732;
        public static final int FloatingSearchView_floatingSearch_showSearchKey=0x2733;
        public static final int FloatingSearchView_floatingSearch_showVoiceInput=0x2734;
        public static final int FloatingSearchView_floatingSearch_suggestionRightIconColor=0x2735;
        public static final int FloatingSearchView_floatingSearch_suggestionsListAnimDuration=0x2736;
        public static final int FloatingSearchView_floatingSearch_viewSearchInputTextColor=0x2737;
        public static final int FloatingSearchView_floatingSearch_viewSuggestionItemTextColor=0x2738;
        public static final int FloatingSearchView_floatingSearch_viewTextColor=0x2739;
        public static final int FloatingSearchView_floatingSearch_voiceRecHint=0x273a;
        /**
         * FlowLayout_ takes 0x273b and 0x273c, and FlowTagLayout_ takes 0x273d to 0x273f.
         */
        public static final int FlowLayout_itemSpacing=0x273b;
        public static final int FlowLayout_lineSpacing=0x273c;
        public static final int FlowTagLayout_ftl_check_mode=0x273d;
        public static final int FlowTagLayout_ftl_entries=0x273e;
        public static final int FlowTagLayout_ftl_selecteds=0x273f;
        /**
         * FontFamilyFont_ (0x2746 to 0x274f) is declared before FontFamily_ (0x2740 to 0x2745).
         * Its android_ entries are numbered font 0x2746, fontWeight 0x2747, fontStyle 0x2748,
         * ttcIndex 0x2749 and fontVariationSettings 0x274a, which is not their declaration order.
         */
        public static final int FontFamilyFont_android_font=0x2746;
        public static final int FontFamilyFont_android_fontStyle=0x2748;
        public static final int FontFamilyFont_android_fontVariationSettings=0x274a;
        public static final int FontFamilyFont_android_fontWeight=0x2747;
        public static final int FontFamilyFont_android_ttcIndex=0x2749;
        public static final int FontFamilyFont_font=0x274b;
        public static final int FontFamilyFont_fontStyle=0x274c;
        public static final int FontFamilyFont_fontVariationSettings=0x274d;
        public static final int FontFamilyFont_fontWeight=0x274e;
        public static final int FontFamilyFont_ttcIndex=0x274f;
        public static final int FontFamily_fontProviderAuthority=0x2740;
        public static final int FontFamily_fontProviderCerts=0x2741;
        public static final int FontFamily_fontProviderFetchStrategy=0x2742;
        public static final int FontFamily_fontProviderFetchTimeout=0x2743;
        public static final int FontFamily_fontProviderPackage=0x2744;
        public static final int FontFamily_fontProviderQuery=0x2745;
        /**
         * ForegroundLinearLayout_ takes 0x2750 to 0x2752, right after FontFamilyFont_ttcIndex at
         * 0x274f.
         */
        public static final int ForegroundLinearLayout_android_foreground=0x2750;
        public static final int ForegroundLinearLayout_android_foregroundGravity=0x2751;
        public static final int ForegroundLinearLayout_foregroundInsidePadding=0x2752;
        /**
         * FunGameHitBlockHeader_ takes 0x2753 and 0x2754, and FunGameView_ takes 0x2755 to 0x2762.
         */
        public static final int FunGameHitBlockHeader_fghBallSpeed=0x2753;
        public static final int FunGameHitBlockHeader_fghBlockHorizontalNum=0x2754;
        public static final int FunGameView_fghBackColor=0x2755;
        public static final int FunGameView_fghLeftColor=0x2756;
        public static final int FunGameView_fghMaskTextBottom=0x2757;
        public static final int FunGameView_fghMaskTextSizeBottom=0x2758;
        public static final int FunGameView_fghMaskTextSizeTop=0x2759;
        public static final int FunGameView_fghMaskTextTop=0x275a;
        public static final int FunGameView_fghMaskTextTopPull=0x275b;
        public static final int FunGameView_fghMaskTextTopRelease=0x275c;
        public static final int FunGameView_fghMiddleColor=0x275d;
        public static final int FunGameView_fghRightColor=0x275e;
        public static final int FunGameView_fghTextGameOver=0x275f;
        public static final int FunGameView_fghTextLoading=0x2760;
        public static final int FunGameView_fghTextLoadingFailed=0x2761;
        public static final int FunGameView_fghTextLoadingFinished=0x2762;
        /**
         * GradientColorItem_ (0x276f and 0x2770) is declared before GradientColor_ (0x2763 to
         * 0x276e). Within GradientColor_, startColor (0x2763) is the lowest even though it is
         * declared near the end.
         */
        public static final int GradientColorItem_android_color=0x276f;
        public static final int GradientColorItem_android_offset=0x2770;
        public static final int GradientColor_android_centerColor=0x276a;
        public static final int GradientColor_android_centerX=0x2766;
        public static final int GradientColor_android_centerY=0x2767;
        public static final int GradientColor_android_endColor=0x2764;
        public static final int GradientColor_android_endX=0x276d;
        public static final int GradientColor_android_endY=0x276e;
        public static final int GradientColor_android_gradientRadius=0x2768;
        public static final int GradientColor_android_startColor=0x2763;
        public static final int GradientColor_android_startX=0x276b;
        public static final int GradientColor_android_startY=0x276c;
        public static final int GradientColor_android_tileMode=0x2769;
        public static final int GradientColor_android_type=0x2765;
        /**
         * HorizontalProgressView_ takes 0x2771 to 0x277f in declaration order, following
         * GradientColorItem_android_offset at 0x2770.
         */
        public static final int HorizontalProgressView_hpv_animate_type=0x2771;
        public static final int HorizontalProgressView_hpv_corner_radius=0x2772;
        public static final int HorizontalProgressView_hpv_end_color=0x2773;
        public static final int HorizontalProgressView_hpv_end_progress=0x2774;
        public static final int HorizontalProgressView_hpv_isTracked=0x2775;
        public static final int HorizontalProgressView_hpv_progress_duration=0x2776;
        public static final int HorizontalProgressView_hpv_progress_textColor=0x2777;
        public static final int HorizontalProgressView_hpv_progress_textSize=0x2778;
        public static final int HorizontalProgressView_hpv_progress_textVisibility=0x2779;
        public static final int HorizontalProgressView_hpv_start_color=0x277a;
        public static final int HorizontalProgressView_hpv_start_progress=0x277b;
        public static final int HorizontalProgressView_hpv_text_movedEnable=0x277c;
        public static final int HorizontalProgressView_hpv_text_padding_bottom=0x277d;
        public static final int HorizontalProgressView_hpv_track_color=0x277e;
        public static final int HorizontalProgressView_hpv_track_width=0x277f;
        /**
         * IconImageView_ takes 0x2780 to 0x2782, and ImageFilterView_ takes 0x2783 to 0x278b.
         */
        public static final int IconImageView_iiv_icon=0x2780;
        public static final int IconImageView_iiv_icon_scale=0x2781;
        public static final int IconImageView_iiv_is_show=0x2782;
        public static final int ImageFilterView_altSrc=0x2783;
        public static final int ImageFilterView_brightness=0x2784;
        public static final int ImageFilterView_contrast=0x2785;
        public static final int ImageFilterView_crossfade=0x2786;
        public static final int ImageFilterView_overlay=0x2787;
        public static final int ImageFilterView_round=0x2788;
        public static final int ImageFilterView_roundPercent=0x2789;
        public static final int ImageFilterView_saturation=0x278a;
        public static final int ImageFilterView_warmth=0x278b;
        /**
         * IndicatorSeekBar_ takes 0x278c to 0x27b1, which is 10124 to 10161, one per line.
         */
        public static final int IndicatorSeekBar_isb_clear_default_padding=0x278c;
        public static final int IndicatorSeekBar_isb_indicator_color=0x278d;
        public static final int IndicatorSeekBar_isb_indicator_content_layout=0x278e;
        public static final int IndicatorSeekBar_isb_indicator_text_color=0x278f;
        public static final int IndicatorSeekBar_isb_indicator_text_size=0x2790;
        public static final int IndicatorSeekBar_isb_indicator_top_content_layout=0x2791;
        public static final int IndicatorSeekBar_isb_max=0x2792;
        public static final int IndicatorSeekBar_isb_min=0x2793;
        public static final int IndicatorSeekBar_isb_only_thumb_draggable=0x2794;
        public static final int IndicatorSeekBar_isb_progress=0x2795;
        public static final int IndicatorSeekBar_isb_progress_value_float=0x2796;
        public static final int IndicatorSeekBar_isb_r2l=0x2797;
        public static final int IndicatorSeekBar_isb_seek_smoothly=0x2798;
        public static final int IndicatorSeekBar_isb_show_indicator=0x2799;
        public static final int IndicatorSeekBar_isb_show_thumb_text=0x279a;
        public static final int IndicatorSeekBar_isb_show_tick_marks_type=0x279b;
        public static final int IndicatorSeekBar_isb_show_tick_texts=0x279c;
        public static final int IndicatorSeekBar_isb_thumb_adjust_auto=0x279d;
        public static final int IndicatorSeekBar_isb_thumb_color=0x279e;
        public static final int IndicatorSeekBar_isb_thumb_drawable=0x279f;
        public static final int IndicatorSeekBar_isb_thumb_size=0x27a0;
        public static final int IndicatorSeekBar_isb_thumb_text_color=0x27a1;
        public static final int IndicatorSeekBar_isb_tick_marks_color=0x27a2;
        public static final int IndicatorSeekBar_isb_tick_marks_drawable=0x27a3;
        public static final int IndicatorSeekBar_isb_tick_marks_ends_hide=0x27a4;
        public static final int IndicatorSeekBar_isb_tick_marks_size=0x27a5;
        public static final int IndicatorSeekBar_isb_tick_marks_swept_hide=0x27a6;
        public static final int IndicatorSeekBar_isb_tick_texts_array=0x27a7;
        public static final int IndicatorSeekBar_isb_tick_texts_color=0x27a8;
        public static final int IndicatorSeekBar_isb_tick_texts_size=0x27a9;
        public static final int IndicatorSeekBar_isb_tick_texts_typeface=0x27aa;
        public static final int IndicatorSeekBar_isb_ticks_count=0x27ab;
        public static final int IndicatorSeekBar_isb_track_background_color=0x27ac;
        public static final int IndicatorSeekBar_isb_track_background_size=0x27ad;
        public static final int IndicatorSeekBar_isb_track_progress_color=0x27ae;
        public static final int IndicatorSeekBar_isb_track_progress_size=0x27af;
        public static final int IndicatorSeekBar_isb_track_rounded_corners=0x27b0;
        public static final int IndicatorSeekBar_isb_user_seekable=0x27b1;
        /**
         * JCameraView_ takes 0x27b2 to 0x27b7.
         */
        public static final int JCameraView_duration_max=0x27b2;
        public static final int JCameraView_iconLeft=0x27b3;
        public static final int JCameraView_iconMargin=0x27b4;
        public static final int JCameraView_iconRight=0x27b5;
        public static final int JCameraView_iconSize=0x27b6;
        public static final int JCameraView_iconSrc=0x27b7;
        /**
         * In the KeyAttribute_ android_ block, visibility (0x27b8) is the lowest value even though
         * it is declared last. It is followed by alpha 0x27b9, translationX 0x27ba and
         * translationY 0x27bb.
         */
        public static final int KeyAttribute_android_alpha=0x27b9;
        public static final int KeyAttribute_android_elevation=0x27c2;
        public static final int KeyAttribute_android_rotation=0x27be;
        public static final int KeyAttribute_android_rotationX=0x27bf;
        public static final int KeyAttribute_android_rotationY=0x27c0;
        public static final int KeyAttribute_android_scaleX=0x27bc;
        public static final int KeyAttribute_android_scaleY=0x27bd;
        public static final int KeyAttribute_android_translationX=0x27ba;
        public static final int KeyAttribute_android_translationY=0x27bb;
        public static final int KeyAttribute_android_translationZ=0x27c1;
        public static final int KeyAttribute_android_visibility=0x27b8;
        public static final int KeyAttribute_curveFit=0x27c3;
        public static final int KeyAttribute_framePosition=0x27c4;
        public static final int KeyAttribute_motionProgress=0x27c5;
        public static final int KeyAttribute_motionTarget=0x27c6;
        public static final int KeyAttribute_transitionEasing=0x27c7;
        public static final int KeyAttribute_transitionPathRotate=0x27c8;
        /**
         * KeyCycle_ has no android_visibility entry. Its numbering starts at alpha 0x27c9, one
         * past KeyAttribute_transitionPathRotate at 0x27c8, and its android_ entries keep the same
         * relative order as in KeyAttribute_.
         */
        public static final int KeyCycle_android_alpha=0x27c9;
        public static final int KeyCycle_android_elevation=0x27d2;
        public static final int KeyCycle_android_rotation=0x27ce;
        public static final int KeyCycle_android_rotationX=0x27cf;
        public static final int KeyCycle_android_rotationY=0x27d0;
        public static final int KeyCycle_android_scaleX=0x27cc;
        public static final int KeyCycle_android_scaleY=0x27cd;
        public static final int KeyCycle_android_translationX=0x27ca;
        public static final int KeyCycle_android_translationY=0x27cb;
        public static final int KeyCycle_android_translationZ=0x27d1;
        public static final int KeyCycle_curveFit=0x27d3;
        public static final int KeyCycle_framePosition=0x27d4;
        public static final int KeyCycle_motionProgress=0x27d5;
        public static final int KeyCycle_motionTarget=0x27d6;
        public static final int KeyCycle_transitionEasing=0x27d7;
        public static final int KeyCycle_transitionPathRotate=0x27d8;
        public static final int KeyCycle_waveOffset=0x27d9;
        public static final int KeyCycle_wavePeriod=0x27da;
        public static final int KeyCycle_waveShape=0x27db;
        public static final int KeyCycle_waveVariesBy=0x27dc;
        /**
         * KeyPosition_ takes 0x27dd to 0x27e8, in declaration order.
         */
        public static final int KeyPosition_curveFit=0x27dd;
        public static final int KeyPosition_drawPath=0x27de;
        public static final int KeyPosition_framePosition=0x27df;
        public static final int KeyPosition_keyPositionType=0x27e0;
        public static final int KeyPosition_motionTarget=0x27e1;
        public static final int KeyPosition_pathMotionArc=0x27e2;
        public static final int KeyPosition_percentHeight=0x27e3;
        public static final int KeyPosition_percentWidth=0x27e4;
        public static final int KeyPosition_percentX=0x27e5;
        public static final int KeyPosition_percentY=0x27e6;
        public static final int KeyPosition_sizePercent=0x27e7;
        public static final int KeyPosition_transitionEasing=0x27e8;
        /**
         * KeyTimeCycle_ starts at 0x27e9 and mirrors KeyCycle_'s android_ ordering, with elevation
         * at 0x27f2 as the highest. Its non-android entries run to 0x27fc.
         */
        public static final int KeyTimeCycle_android_alpha=0x27e9;
        public static final int KeyTimeCycle_android_elevation=0x27f2;
        public static final int KeyTimeCycle_android_rotation=0x27ee;
        public static final int KeyTimeCycle_android_rotationX=0x27ef;
        public static final int KeyTimeCycle_android_rotationY=0x27f0;
        public static final int KeyTimeCycle_android_scaleX=0x27ec;
        public static final int KeyTimeCycle_android_scaleY=0x27ed;
        public static final int KeyTimeCycle_android_translationX=0x27ea;
        public static final int KeyTimeCycle_android_translationY=0x27eb;
        public static final int KeyTimeCycle_android_translationZ=0x27f1;
        public static final int KeyTimeCycle_curveFit=0x27f3;
        public static final int KeyTimeCycle_framePosition=0x27f4;
        public static final int KeyTimeCycle_motionProgress=0x27f5;
        public static final int KeyTimeCycle_motionTarget=0x27f6;
        public static final int KeyTimeCycle_transitionEasing=0x27f7;
        public static final int KeyTimeCycle_transitionPathRotate=0x27f8;
        public static final int KeyTimeCycle_waveDecay=0x27f9;
        public static final int KeyTimeCycle_waveOffset=0x27fa;
        public static final int KeyTimeCycle_wavePeriod=0x27fb;
        public static final int KeyTimeCycle_waveShape=0x27fc;
        /**
         * KeyTrigger_ takes 0x27fd to 0x2806.
         */
        public static final int KeyTrigger_framePosition=0x27fd;
        public static final int KeyTrigger_motionTarget=0x27fe;
        public static final int KeyTrigger_motion_postLayoutCollision=0x27ff;
        public static final int KeyTrigger_motion_triggerOnCollision=0x2800;
        public static final int KeyTrigger_onCross=0x2801;
        public static final int KeyTrigger_onNegativeCross=0x2802;
        public static final int KeyTrigger_onPositiveCross=0x2803;
        public static final int KeyTrigger_triggerId=0x2804;
        public static final int KeyTrigger_triggerReceiver=0x2805;
        public static final int KeyTrigger_triggerSlack=0x2806;
        public static final int KingoitFlowLayout_flowLayoutBackgroundColor=0x2807;
        public static final int KingoitFlowLayout_flowLayoutBackgroundColorSelector=0x2808;
        public static final int KingoitFlowLayout_flowLayoutDeleteBtnColor=0x2809;
        public static final int KingoitFlowLayout_flowLayoutLineColor=0x280a;
        public static final int KingoitFlowLayout_flowLayoutLineWidth=0x280b;
        public static final int KingoitFlowLayout_flowLayoutRadius=0x280c;
        public static final int KingoitFlowLayout_flowLayoutTextColor=0x280d;
        public static final int KingoitFlowLayout_flowLayoutTextColorSelector=0x280e;
        public static final int KingoitFlowLayout_flowLayoutTextSize=0x280f;
        /**
         * LabelView_ takes 0x2810 to 0x281b, following the flow-layout entries that end at 0x280f.
         */
        public static final int LabelView_label_backgroundColor=0x2810;
        public static final int LabelView_label_distance=0x2811;
        public static final int LabelView_label_height=0x2812;
        public static final int LabelView_label_orientation=0x2813;
        public static final int LabelView_label_strokeColor=0x2814;
        public static final int LabelView_label_strokeWidth=0x2815;
        public static final int LabelView_label_text=0x2816;
        public static final int LabelView_label_textColor=0x2817;
        public static final int LabelView_label_textFont=0x2818;
        public static final int LabelView_label_textSize=0x2819;
        public static final int LabelView_label_textStyle=0x281a;
        public static final int LabelView_label_visual=0x281b;
        /**
         * The Layout_ android_ entries are numbered orientation 0x281c, layout_width 0x281d,
         * layout_height 0x281e, then the margins from 0x281f to 0x2824. So the lowest one,
         * orientation, is declared last.
         */
        public static final int Layout_android_layout_height=0x281e;
        public static final int Layout_android_layout_marginBottom=0x2822;
        public static final int Layout_android_layout_marginEnd=0x2824;
        public static final int Layout_android_layout_marginLeft=0x281f;
        public static final int Layout_android_layout_marginRight=0x2821;
        public static final int Layout_android_layout_marginStart=0x2823;
        public static final int Layout_android_layout_marginTop=0x2820;
        public static final int Layout_android_layout_width=0x281d;
        public static final int Layout_android_orientation=0x281c;
        /**
         * The non-android Layout_ entries start at 0x2825 and continue in declaration order
         * through the switch back to decimal below.
         */
        public static final int Layout_barrierAllowsGoneWidgets=0x2825;
        public static final int Layout_barrierDirection=0x2826;
        public static final int Layout_barrierMargin=0x2827;
        public static final int Layout_chainUseRtl=0x2828;
        public static final int Layout_constraint_referenced_ids=0x2829;
        public static final int Layout_layout_constrainedHeight=0x282a;
        public static final int Layout_layout_constrainedWidth=0x282b;
        public static final int Layout_layout_constraintBaseline_creator=0x282c;
        public static final int Layout_layout_constraintBaseline_toBaselineOf=0x282d;
        public static final int Layout_layout_constraintBottom_creator=0x282e;
        public static final int Layout_layout_constraintBottom_toBottomOf=0x282f;
        public static final int Layout_layout_constraintBottom_toTopOf=0x2830;
        public static final int Layout_layout_constraintCircle=0x2831;
        public static final int Layout_layout_constraintCircleAngle=0x2832;
        public static final int Layout_layout_constraintCircleRadius=0x2833;
        public static final int Layout_layout_constraintDimensionRatio=0x2834;
        public static final int Layout_layout_constraintEnd_toEndOf=0x2835;
        public static final int Layout_layout_constraintEnd_toStartOf=0x2836;
        public static final int Layout_layout_constraintGuide_begin=0x2837;
        public static final int Layout_layout_constraintGuide_end=0x2838;
        public static final int Layout_layout_constraintGuide_percent=0x2839;
        public static final int Layout_layout_constraintHeight_default=0x283a;
        public static final int Layout_layout_constraintHeight_max=0x283b;
        public static final int Layout_layout_constraintHeight_min=0x283c;
        public static final int Layout_layout_constraintHeight_percent=0x283d;
        public static final int Layout_layout_constraintHorizontal_bias=0x283e;
        public static final int Layout_layout_constraintHorizontal_chainStyle=0x283f;
        public static final int Layout_layout_constraintHorizontal_weight=0x2840;
        public static final int Layout_layout_constraintLeft_creator=0x2841;
        public static final int Layout_layout_constraintLeft_toLeftOf=0x2842;
        public static final int Layout_layout_constraintLeft_toRightOf=0x2843;
        public static final int Layout_layout_constraintRight_creator=0x2844;
        public static final int Layout_layout_constraintRight_toLeftOf=0x2845;
    /**
     * The notation returns to decimal without a break in the sequence. 0x2845 on the line above is
     * 40 × 256 + 69 = 10309, and this entry is 10310.
     */
    public static final int Layout_layout_constraintRight_toRightOf = 10310;
    public static final int Layout_layout_constraintStart_toEndOf = 10311;
    public static final int Layout_layout_constraintStart_toStartOf = 10312;
    public static final int Layout_layout_constraintTop_creator = 10313;
    public static final int Layout_layout_constraintTop_toBottomOf = 10314;
    public static final int Layout_layout_constraintTop_toTopOf = 10315;
    public static final int Layout_layout_constraintVertical_bias = 10316;
    public static final int Layout_layout_constraintVertical_chainStyle = 10317;
    public static final int Layout_layout_constraintVertical_weight = 10318;
    public static final int Layout_layout_constraintWidth_default = 10319;
    public static final int Layout_layout_constraintWidth_max = 10320;
    public static final int Layout_layout_constraintWidth_min = 10321;
    public static final int Layout_layout_constraintWidth_percent = 10322;
    public static final int Layout_layout_editor_absoluteX = 10323;
    public static final int Layout_layout_editor_absoluteY = 10324;
    public static final int Layout_layout_goneMarginBottom = 10325;
    public static final int Layout_layout_goneMarginEnd = 10326;
    public static final int Layout_layout_goneMarginLeft = 10327;
    public static final int Layout_layout_goneMarginRight = 10328;
    public static final int Layout_layout_goneMarginStart = 10329;
    public static final int Layout_layout_goneMarginTop = 10330;
    /**
     * The Layout_ group ends with its max and min entries at 10331 to 10334.
     */
    public static final int Layout_maxHeight = 10331;
    public static final int Layout_maxWidth = 10332;
    public static final int Layout_minHeight = 10333;
    public static final int Layout_minWidth = 10334;
    /**
     * The LinearLayoutCompat_Layout_ entries (10344 to 10347) are declared before the plain
     * LinearLayoutCompat_ entries (10335 to 10343). Within them, width (10345) is numbered below
     * height (10346) and weight (10347).
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 10344;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 10346;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 10347;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 10345;
    public static final int LinearLayoutCompat_android_baselineAligned = 10337;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 10338;
    /**
     * gravity (10335) is the lowest LinearLayoutCompat_ value, followed by orientation 10336, and
     * then baselineAligned 10337 and baselineAlignedChildIndex 10338, which are declared above it.
     */
    public static final int LinearLayoutCompat_android_gravity = 10335;
    public static final int LinearLayoutCompat_android_orientation = 10336;
    public static final int LinearLayoutCompat_android_weightSum = 10339;
    public static final int LinearLayoutCompat_divider = 10340;
    public static final int LinearLayoutCompat_dividerPadding = 10341;
    public static final int LinearLayoutCompat_measureWithLargestChild = 10342;
    public static final int LinearLayoutCompat_showDividers = 10343;
    /**
     * From ListPopupWindow_ at 10348 onward, the numbering steps one per line through several
     * small groups up to the MaterialAlertDialog_ entries at 10394.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 10348;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 10349;
    public static final int LittleCircleTextView_circleColor = 10350;
    public static final int LittleCircleTextView_circleSize = 10351;
    public static final int LittleCircleTextView_distance = 10352;
    public static final int LittleCircleTextView_textColor = 10353;
    public static final int LittleCircleTextView_textContent = 10354;
    public static final int LittleCircleTextView_textSize = 10355;
    public static final int LoadingView_lv_arc_degree = 10356;
    public static final int LoadingView_lv_arc_single = 10357;
    public static final int LoadingView_lv_auto = 10358;
    public static final int LoadingView_lv_color = 10359;
    public static final int LoadingView_lv_has_icon = 10360;
    public static final int LoadingView_lv_icon = 10361;
    public static final int LoadingView_lv_icon_scale = 10362;
    public static final int LoadingView_lv_speed = 10363;
    public static final int LoadingView_lv_width = 10364;
    public static final int LoadingViewLayout_lvl_icon = 10365;
    public static final int LoadingViewLayout_lvl_message = 10366;
    public static final int LottieAnimationView_lottie_autoPlay = 10367;
    public static final int LottieAnimationView_lottie_cacheComposition = 10368;
    public static final int LottieAnimationView_lottie_colorFilter = 10369;
    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 10370;
    public static final int LottieAnimationView_lottie_fallbackRes = 10371;
    public static final int LottieAnimationView_lottie_fileName = 10372;
    public static final int LottieAnimationView_lottie_imageAssetsFolder = 10373;
    public static final int LottieAnimationView_lottie_loop = 10374;
    public static final int LottieAnimationView_lottie_progress = 10375;
    public static final int LottieAnimationView_lottie_rawRes = 10376;
    public static final int LottieAnimationView_lottie_renderMode = 10377;
    public static final int LottieAnimationView_lottie_repeatCount = 10378;
    public static final int LottieAnimationView_lottie_repeatMode = 10379;
    public static final int LottieAnimationView_lottie_scale = 10380;
    public static final int LottieAnimationView_lottie_speed = 10381;
    public static final int LottieAnimationView_lottie_url = 10382;
    public static final int MDPreference_md_useStockLayout = 10383;
    public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 10384;
    public static final int MarqueeTextView_mtv_isAutoDisplay = 10385;
    public static final int MarqueeTextView_mtv_isAutoFit = 10386;
    public static final int MarqueeView_mq_animDuration = 10387;
    public static final int MarqueeView_mq_animIn = 10388;
    public static final int MarqueeView_mq_animOut = 10389;
    public static final int MarqueeView_mq_interval = 10390;
    public static final int MaterialAlertDialog_backgroundInsetBottom = 10391;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 10392;
    public static final int MaterialAlertDialog_backgroundInsetStart = 10393;
    public static final int MaterialAlertDialog_backgroundInsetTop = 10394;
    /**
     * The MaterialButton_ inset entries run insetLeft 10395, insetRight 10396, insetTop 10397 and
     * insetBottom 10398. So insetBottom, declared first, holds the highest of the four.
     */
    public static final int MaterialButton_android_insetBottom = 10398;
    public static final int MaterialButton_android_insetLeft = 10395;
    public static final int MaterialButton_android_insetRight = 10396;
    public static final int MaterialButton_android_insetTop = 10397;
    public static final int MaterialButton_backgroundTint = 10399;
    public static final int MaterialButton_backgroundTintMode = 10400;
    public static final int MaterialButton_cornerRadius = 10401;
    public static final int MaterialButton_icon = 10402;
    public static final int MaterialButton_iconGravity = 10403;
    public static final int MaterialButton_iconPadding = 10404;
    public static final int MaterialButton_iconSize = 10405;
    public static final int MaterialButton_iconTint = 10406;
    public static final int MaterialButton_iconTintMode = 10407;
    public static final int MaterialButton_rippleColor = 10408;
    public static final int MaterialButton_shapeAppearance = 10409;
    public static final int MaterialButton_shapeAppearanceOverlay = 10410;
    public static final int MaterialButton_strokeColor = 10411;
    public static final int MaterialButton_strokeWidth = 10412;
    public static final int MaterialCardView_shapeAppearance = 10413;
    public static final int MaterialCardView_shapeAppearanceOverlay = 10414;
    public static final int MaterialCardView_strokeColor = 10415;
    public static final int MaterialCardView_strokeWidth = 10416;
    /**
     * From MaterialCheckBox_ at 10417, the next groups, including MaterialComponentsTheme_ (10418
     * to 10462) and MaterialEditText_ (10463 to 10498), are numbered in declaration order.
     */
    public static final int MaterialCheckBox_useMaterialThemeColors = 10417;
    public static final int MaterialComponentsTheme_android_colorBackground = 10418;
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 10419;
    public static final int MaterialComponentsTheme_bottomSheetStyle = 10420;
    public static final int MaterialComponentsTheme_chipGroupStyle = 10421;
    public static final int MaterialComponentsTheme_chipStandaloneStyle = 10422;
    public static final int MaterialComponentsTheme_chipStyle = 10423;
    public static final int MaterialComponentsTheme_colorAccent = 10424;
    public static final int MaterialComponentsTheme_colorBackgroundFloating = 10425;
    public static final int MaterialComponentsTheme_colorError = 10426;
    public static final int MaterialComponentsTheme_colorOnBackground = 10427;
    public static final int MaterialComponentsTheme_colorOnError = 10428;
    public static final int MaterialComponentsTheme_colorOnPrimary = 10429;
    public static final int MaterialComponentsTheme_colorOnSecondary = 10430;
    public static final int MaterialComponentsTheme_colorOnSurface = 10431;
    public static final int MaterialComponentsTheme_colorPrimary = 10432;
    public static final int MaterialComponentsTheme_colorPrimaryDark = 10433;
    public static final int MaterialComponentsTheme_colorPrimaryVariant = 10434;
    public static final int MaterialComponentsTheme_colorSecondary = 10435;
    public static final int MaterialComponentsTheme_colorSecondaryVariant = 10436;
    public static final int MaterialComponentsTheme_colorSurface = 10437;
    public static final int MaterialComponentsTheme_editTextStyle = 10438;
    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 10439;
    public static final int MaterialComponentsTheme_materialButtonStyle = 10440;
    public static final int MaterialComponentsTheme_materialCardViewStyle = 10441;
    public static final int MaterialComponentsTheme_navigationViewStyle = 10442;
    public static final int MaterialComponentsTheme_scrimBackground = 10443;
    public static final int MaterialComponentsTheme_shapeAppearanceLargeComponent = 10444;
    public static final int MaterialComponentsTheme_shapeAppearanceMediumComponent = 10445;
    public static final int MaterialComponentsTheme_shapeAppearanceSmallComponent = 10446;
    public static final int MaterialComponentsTheme_snackbarButtonStyle = 10447;
    public static final int MaterialComponentsTheme_tabStyle = 10448;
    public static final int MaterialComponentsTheme_textAppearanceBody1 = 10449;
    public static final int MaterialComponentsTheme_textAppearanceBody2 = 10450;
    public static final int MaterialComponentsTheme_textAppearanceButton = 10451;
    public static final int MaterialComponentsTheme_textAppearanceCaption = 10452;
    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 10453;
    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 10454;
    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 10455;
    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 10456;
    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 10457;
    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 10458;
    public static final int MaterialComponentsTheme_textAppearanceOverline = 10459;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 10460;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 10461;
    public static final int MaterialComponentsTheme_textInputStyle = 10462;
    public static final int MaterialEditText_met_accentTypeface = 10463;
    public static final int MaterialEditText_met_allowEmpty = 10464;
    public static final int MaterialEditText_met_autoValidate = 10465;
    public static final int MaterialEditText_met_baseColor = 10466;
    public static final int MaterialEditText_met_bottomTextSize = 10467;
    public static final int MaterialEditText_met_checkCharactersCountAtBeginning = 10468;
    public static final int MaterialEditText_met_clearButton = 10469;
    public static final int MaterialEditText_met_errorColor = 10470;
    public static final int MaterialEditText_met_errorEmpty = 10471;
    public static final int MaterialEditText_met_errorMessage = 10472;
    public static final int MaterialEditText_met_floatingLabel = 10473;
    public static final int MaterialEditText_met_floatingLabelAlwaysShown = 10474;
    public static final int MaterialEditText_met_floatingLabelAnimating = 10475;
    public static final int MaterialEditText_met_floatingLabelPadding = 10476;
    public static final int MaterialEditText_met_floatingLabelText = 10477;
    public static final int MaterialEditText_met_floatingLabelTextColor = 10478;
    public static final int MaterialEditText_met_floatingLabelTextSize = 10479;
    public static final int MaterialEditText_met_helperText = 10480;
    public static final int MaterialEditText_met_helperTextAlwaysShown = 10481;
    public static final int MaterialEditText_met_helperTextColor = 10482;
    public static final int MaterialEditText_met_hideUnderline = 10483;
    public static final int MaterialEditText_met_iconLeft = 10484;
    public static final int MaterialEditText_met_iconPadding = 10485;
    public static final int MaterialEditText_met_iconRight = 10486;
    public static final int MaterialEditText_met_maxCharacters = 10487;
    public static final int MaterialEditText_met_minBottomTextLines = 10488;
    public static final int MaterialEditText_met_minCharacters = 10489;
    public static final int MaterialEditText_met_passWordButton = 10490;
    public static final int MaterialEditText_met_primaryColor = 10491;
    public static final int MaterialEditText_met_regexp = 10492;
    public static final int MaterialEditText_met_singleLineEllipsis = 10493;
    public static final int MaterialEditText_met_textColor = 10494;
    public static final int MaterialEditText_met_textColorHint = 10495;
    public static final int MaterialEditText_met_typeface = 10496;
    public static final int MaterialEditText_met_underlineColor = 10497;
    public static final int MaterialEditText_met_validateOnFocusLost = 10498;
    public static final int MaterialHeader_mhPrimaryColor = 10499;
    public static final int MaterialHeader_mhShadowColor = 10500;
    public static final int MaterialHeader_mhShadowRadius = 10501;
    public static final int MaterialHeader_mhShowBezierWave = 10502;
    public static final int MaterialProgressBar_mpb_determinateCircularProgressStyle = 10503;
    public static final int MaterialProgressBar_mpb_indeterminateTint = 10504;
    public static final int MaterialProgressBar_mpb_indeterminateTintMode = 10505;
    public static final int MaterialProgressBar_mpb_progressBackgroundTint = 10506;
    public static final int MaterialProgressBar_mpb_progressBackgroundTintMode = 10507;
    public static final int MaterialProgressBar_mpb_progressStyle = 10508;
    public static final int MaterialProgressBar_mpb_progressTint = 10509;
    public static final int MaterialProgressBar_mpb_progressTintMode = 10510;
    public static final int MaterialProgressBar_mpb_secondaryProgressTint = 10511;
    public static final int MaterialProgressBar_mpb_secondaryProgressTintMode = 10512;
    public static final int MaterialProgressBar_mpb_setBothDrawables = 10513;
    public static final int MaterialProgressBar_mpb_showProgressBackground = 10514;
    public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 10515;
    public static final int MaterialRadioButton_useMaterialThemeColors = 10516;
    /**
     * The MaterialSearchView_ android_ entries are numbered textColor 10517, textColorHint 10518,
     * hint 10519 and inputType 10520, the reverse of how the first two pairs are declared.
     */
    public static final int MaterialSearchView_android_hint = 10519;
    public static final int MaterialSearchView_android_inputType = 10520;
    public static final int MaterialSearchView_android_textColor = 10517;
    public static final int MaterialSearchView_android_textColorHint = 10518;
    public static final int MaterialSearchView_msv_searchBackIcon = 10521;
    public static final int MaterialSearchView_msv_searchBackground = 10522;
    public static final int MaterialSearchView_msv_searchClearIcon = 10523;
    public static final int MaterialSearchView_msv_searchSuggestionBackground = 10524;
    public static final int MaterialSearchView_msv_searchSuggestionIcon = 10525;
    public static final int MaterialSearchView_msv_searchVoiceIcon = 10526;
    public static final int MaterialShape_shapeAppearance = 10527;
    public static final int MaterialShape_shapeAppearanceOverlay = 10528;
    public static final int MaterialSpinner_ms_arrow_tint = 10529;
    public static final int MaterialSpinner_ms_background_color = 10530;
    public static final int MaterialSpinner_ms_background_selector = 10531;
    public static final int MaterialSpinner_ms_dropdown_bg = 10532;
    public static final int MaterialSpinner_ms_dropdown_height = 10533;
    public static final int MaterialSpinner_ms_dropdown_max_height = 10534;
    public static final int MaterialSpinner_ms_entries = 10535;
    public static final int MaterialSpinner_ms_hide_arrow = 10536;
    public static final int MaterialSpinner_ms_in_dialog = 10537;
    public static final int MaterialSpinner_ms_text_color = 10538;
    public static final int MaxLimitRecyclerView_limit_maxHeight = 10539;
    public static final int MaxLimitRecyclerView_limit_maxWidth = 10540;
    /**
     * Within MenuGroup_, the value order is enabled 10541, id 10542, visible 10543, menuCategory
     * 10544, orderInCategory 10545 and checkableBehavior 10546. So the first declared entry holds
     * the highest value.
     */
    public static final int MenuGroup_android_checkableBehavior = 10546;
    public static final int MenuGroup_android_enabled = 10541;
    public static final int MenuGroup_android_id = 10542;
    public static final int MenuGroup_android_menuCategory = 10544;
    public static final int MenuGroup_android_orderInCategory = 10545;
    public static final int MenuGroup_android_visible = 10543;
    /**
     * MenuItem_ interleaves two ranges. The non-android entries take 10560 to 10569, while the
     * android_ entries declared between them take the lower values 10547 (icon) to 10559
     * (onClick).
     */
    public static final int MenuItem_actionLayout = 10560;
    public static final int MenuItem_actionProviderClass = 10561;
    public static final int MenuItem_actionViewClass = 10562;
    public static final int MenuItem_alphabeticModifiers = 10563;
    public static final int MenuItem_android_alphabeticShortcut = 10556;
    public static final int MenuItem_android_checkable = 10558;
    public static final int MenuItem_android_checked = 10550;
    public static final int MenuItem_android_enabled = 10548;
    public static final int MenuItem_android_icon = 10547;
    public static final int MenuItem_android_id = 10549;
    public static final int MenuItem_android_menuCategory = 10552;
    public static final int MenuItem_android_numericShortcut = 10557;
    public static final int MenuItem_android_onClick = 10559;
    public static final int MenuItem_android_orderInCategory = 10553;
    public static final int MenuItem_android_title = 10554;
    public static final int MenuItem_android_titleCondensed = 10555;
    public static final int MenuItem_android_visible = 10551;
    public static final int MenuItem_contentDescription = 10564;
    public static final int MenuItem_iconTint = 10565;
    public static final int MenuItem_iconTintMode = 10566;
    public static final int MenuItem_numericModifiers = 10567;
    public static final int MenuItem_showAsAction = 10568;
    public static final int MenuItem_tooltipText = 10569;
    /**
     * windowAnimationStyle (10570) is the lowest MenuView_ value but is declared last among the
     * android_ entries. The two non-android entries take 10577 and 10578.
     */
    public static final int MenuView_android_headerBackground = 10574;
    public static final int MenuView_android_horizontalDivider = 10572;
    public static final int MenuView_android_itemBackground = 10575;
    public static final int MenuView_android_itemIconDisabledAlpha = 10576;
    public static final int MenuView_android_itemTextAppearance = 10571;
    public static final int MenuView_android_verticalDivider = 10573;
    public static final int MenuView_android_windowAnimationStyle = 10570;
    public static final int MenuView_preserveIconSpacing = 10577;
    public static final int MenuView_subMenuArrow = 10578;
    public static final int MiniLoadingView_mlv_loading_view_color = 10579;
    public static final int MiniLoadingView_mlv_loading_view_size = 10580;
    public static final int MockView_mock_diagonalsColor = 10581;
    public static final int MockView_mock_label = 10582;
    public static final int MockView_mock_labelBackgroundColor = 10583;
    public static final int MockView_mock_labelColor = 10584;
    public static final int MockView_mock_showDiagonals = 10585;
    public static final int MockView_mock_showLabel = 10586;
    /**
     * The Motion_ entries (10587 to 10592) come before MotionHelper_, MotionLayout_, MotionScene_
     * and MotionTelltales_, whose values continue one per line up to 10604.
     */
    public static final int Motion_animate_relativeTo = 10587;
    public static final int Motion_drawPath = 10588;
    public static final int Motion_motionPathRotate = 10589;
    public static final int Motion_motionStagger = 10590;
    public static final int Motion_pathMotionArc = 10591;
    public static final int Motion_transitionEasing = 10592;
    public static final int MotionHelper_onHide = 10593;
    public static final int MotionHelper_onShow = 10594;
    public static final int MotionLayout_applyMotionScene = 10595;
    public static final int MotionLayout_currentState = 10596;
    public static final int MotionLayout_layoutDescription = 10597;
    public static final int MotionLayout_motionDebug = 10598;
    public static final int MotionLayout_motionProgress = 10599;
    public static final int MotionLayout_showPaths = 10600;
    public static final int MotionScene_defaultDuration = 10601;
    public static final int MotionTelltales_telltales_tailColor = 10602;
    public static final int MotionTelltales_telltales_tailScale = 10603;
    public static final int MotionTelltales_telltales_velocityMode = 10604;
    public static final int MountainSceneView_msvPrimaryColor = 10605;
    public static final int MountainSceneView_msvViewportHeight = 10606;
    public static final int MultiLineEditText_mlet_contentBackground = 10607;
    public static final int MultiLineEditText_mlet_contentPadding = 10608;
    public static final int MultiLineEditText_mlet_contentText = 10609;
    public static final int MultiLineEditText_mlet_contentTextColor = 10610;
    public static final int MultiLineEditText_mlet_contentTextSize = 10611;
    public static final int MultiLineEditText_mlet_contentViewHeight = 10612;
    public static final int MultiLineEditText_mlet_hintText = 10613;
    public static final int MultiLineEditText_mlet_hintTextColor = 10614;
    public static final int MultiLineEditText_mlet_ignoreCnOrEn = 10615;
    public static final int MultiLineEditText_mlet_maxCount = 10616;
    public static final int MultiLineEditText_mlet_showSurplusNumber = 10617;
    public static final int MultipleStatusView_msv_contentView = 10618;
    public static final int MultipleStatusView_msv_emptyView = 10619;
    public static final int MultipleStatusView_msv_errorView = 10620;
    public static final int MultipleStatusView_msv_loadingView = 10621;
    public static final int MultipleStatusView_msv_noNetworkView = 10622;
    public static final int NavigationView_android_background = 10623;
    public static final int NavigationView_android_fitsSystemWindows = 10624;
    public static final int NavigationView_android_maxWidth = 10625;
    public static final int NavigationView_elevation = 10626;
    public static final int NavigationView_headerLayout = 10627;
    public static final int NavigationView_itemBackground = 10628;
    public static final int NavigationView_itemHorizontalPadding = 10629;
    public static final int NavigationView_itemIconPadding = 10630;
    public static final int NavigationView_itemIconSize = 10631;
    public static final int NavigationView_itemIconTint = 10632;
    public static final int NavigationView_itemTextAppearance = 10633;
    public static final int NavigationView_itemTextColor = 10634;
    public static final int NavigationView_menu = 10635;
    public static final int NineGridImageView_ngiv_imgGap = 10636;
    public static final int NineGridImageView_ngiv_maxSize = 10637;
    public static final int NineGridImageView_ngiv_showStyle = 10638;

    /**
     * The blank line above does not start a new section. 10639 follows 10638 and is still within
     * the NineGridImageView_ group.
     */
    public static final int NineGridImageView_ngiv_singleImgSize = 10639;
    public static final int OnClick_clickAction = 10640;
    public static final int OnClick_targetId = 10641;
    public static final int OnSwipe_dragDirection = 10642;
    public static final int OnSwipe_dragScale = 10643;
    public static final int OnSwipe_maxAcceleration = 10644;
    public static final int OnSwipe_maxVelocity = 10645;
    public static final int OnSwipe_moveWhenScrollAtTop = 10646;
    public static final int OnSwipe_onTouchUp = 10647;
    public static final int OnSwipe_touchAnchorId = 10648;
    public static final int OnSwipe_touchAnchorSide = 10649;
    public static final int OnSwipe_touchRegionId = 10650;
    public static final int PDFViewPager_assetFileName = 10651;
    public static final int PDFViewPager_pdfUrl = 10652;
    public static final int PDFViewPager_scale = 10653;
    public static final int PasswordEditText_pet_enableIconAlpha = 10654;
    public static final int PasswordEditText_pet_hoverShowsPw = 10655;
    public static final int PasswordEditText_pet_iconHide = 10656;
    public static final int PasswordEditText_pet_iconShow = 10657;
    public static final int PasswordEditText_pet_nonMonospaceFont = 10658;
    public static final int PhoenixHeader_phAccentColor = 10659;
    public static final int PhoenixHeader_phPrimaryColor = 10660;
    /**
     * PopupWindowBackgroundState_ is declared before PopupWindow_ but holds 10664, above the
     * PopupWindow_ values 10661 to 10663. Within PopupWindow_, popupBackground (10661) is below
     * popupAnimationStyle (10662).
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 10664;
    public static final int PopupWindow_android_popupAnimationStyle = 10662;
    public static final int PopupWindow_android_popupBackground = 10661;
    public static final int PopupWindow_overlapAnchor = 10663;
    public static final int ProcessButton_pb_colorComplete = 10665;
    public static final int ProcessButton_pb_colorError = 10666;
    public static final int ProcessButton_pb_colorProgress = 10667;
    public static final int ProcessButton_pb_textComplete = 10668;
    public static final int ProcessButton_pb_textError = 10669;
    public static final int ProcessButton_pb_textProgress = 10670;
    /**
     * alpha (10672) is declared before visibility but numbered one above it.
     */
    public static final int PropertySet_android_alpha = 10672;
    public static final int PropertySet_android_visibility = 10671;
    public static final int PropertySet_layout_constraintTag = 10673;
    public static final int PropertySet_motionProgress = 10674;
    public static final int PropertySet_visibilityMode = 10675;
    public static final int RadiusImageView_riv_border_color = 10676;
    public static final int RadiusImageView_riv_border_width = 10677;
    public static final int RadiusImageView_riv_corner_radius = 10678;
    public static final int RadiusImageView_riv_is_circle = 10679;
    public static final int RadiusImageView_riv_is_oval = 10680;
    public static final int RadiusImageView_riv_is_touch_select_mode_enabled = 10681;
    public static final int RadiusImageView_riv_selected_border_color = 10682;
    public static final int RadiusImageView_riv_selected_border_width = 10683;
    public static final int RadiusImageView_riv_selected_mask_color = 10684;
    public static final int RatingBar_srb_clearRatingEnabled = 10685;
    public static final int RatingBar_srb_clickable = 10686;
    public static final int RatingBar_srb_drawableEmpty = 10687;
    public static final int RatingBar_srb_drawableFilled = 10688;
    public static final int RatingBar_srb_isIndicator = 10689;
    public static final int RatingBar_srb_minimumStars = 10690;
    public static final int RatingBar_srb_numStars = 10691;
    public static final int RatingBar_srb_rating = 10692;
    public static final int RatingBar_srb_scrollable = 10693;
    public static final int RatingBar_srb_starHeight = 10694;
    public static final int RatingBar_srb_starPadding = 10695;
    public static final int RatingBar_srb_starWidth = 10696;
    public static final int RatingBar_srb_stepSize = 10697;
    public static final int RecycleListView_paddingBottomNoButtons = 10698;
    public static final int RecycleListView_paddingTopNoTitle = 10699;
    /**
     * RecyclerView_ numbers its android_ entries in declaration order, orientation 10700 to
     * descendantFocusability 10702. Its remaining entries run to 10711 and are followed by the
     * RecyclerViewBannerBase_ group at 10712.
     */
    public static final int RecyclerView_android_orientation = 10700;
    public static final int RecyclerView_android_clipToPadding = 10701;
    public static final int RecyclerView_android_descendantFocusability = 10702;
    public static final int RecyclerView_fastScrollEnabled = 10703;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 10704;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10705;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 10706;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 10707;
    public static final int RecyclerView_layoutManager = 10708;
    public static final int RecyclerView_reverseLayout = 10709;
    public static final int RecyclerView_spanCount = 10710;
    public static final int RecyclerView_stackFromEnd = 10711;
    public static final int RecyclerViewBannerBase_rvbb_autoPlaying = 10712;
    public static final int RecyclerViewBannerBase_rvbb_indicatorGravity = 10713;
    public static final int RecyclerViewBannerBase_rvbb_indicatorMarginBottom = 10714;
    public static final int RecyclerViewBannerBase_rvbb_indicatorMarginLeft = 10715;
    public static final int RecyclerViewBannerBase_rvbb_indicatorMarginRight = 10716;
    public static final int RecyclerViewBannerBase_rvbb_indicatorSelectedColor = 10717;
    public static final int RecyclerViewBannerBase_rvbb_indicatorSelectedSrc = 10718;
    public static final int RecyclerViewBannerBase_rvbb_indicatorSize = 10719;
    public static final int RecyclerViewBannerBase_rvbb_indicatorSpace = 10720;
    public static final int RecyclerViewBannerBase_rvbb_indicatorUnselectedColor = 10721;
    public static final int RecyclerViewBannerBase_rvbb_indicatorUnselectedSrc = 10722;
    public static final int RecyclerViewBannerBase_rvbb_interval = 10723;
    public static final int RecyclerViewBannerBase_rvbb_orientation = 10724;
    public static final int RecyclerViewBannerBase_rvbb_showIndicator = 10725;
    public static final int RedTipTextView_redTipsVisibility = 10726;
    public static final int RippleView_rv_alpha = 10727;
    public static final int RippleView_rv_centered = 10728;
    public static final int RippleView_rv_color = 10729;
    public static final int RippleView_rv_frameRate = 10730;
    public static final int RippleView_rv_rippleDuration = 10731;
    public static final int RippleView_rv_ripplePadding = 10732;
    public static final int RippleView_rv_type = 10733;
    public static final int RippleView_rv_zoom = 10734;
    public static final int RippleView_rv_zoomDuration = 10735;
    public static final int RippleView_rv_zoomScale = 10736;
    public static final int RoundButton_rb_backgroundColor = 10737;
    public static final int RoundButton_rb_borderColor = 10738;
    public static final int RoundButton_rb_borderWidth = 10739;
    public static final int RoundButton_rb_isRadiusAdjustBounds = 10740;
    public static final int RoundButton_rb_radius = 10741;
    public static final int RoundButton_rb_radiusBottomLeft = 10742;
    public static final int RoundButton_rb_radiusBottomRight = 10743;
    public static final int RoundButton_rb_radiusTopLeft = 10744;
    public static final int RoundButton_rb_radiusTopRight = 10745;
    public static final int RoundCornerProgress_rcBackgroundColor = 10746;
    public static final int RoundCornerProgress_rcBackgroundPadding = 10747;
    public static final int RoundCornerProgress_rcMax = 10748;
    public static final int RoundCornerProgress_rcProgress = 10749;
    public static final int RoundCornerProgress_rcProgressColor = 10750;
    public static final int RoundCornerProgress_rcRadius = 10751;
    public static final int RoundCornerProgress_rcReverse = 10752;
    public static final int RoundCornerProgress_rcSecondaryProgress = 10753;
    public static final int RoundCornerProgress_rcSecondaryProgressColor = 10754;
    public static final int RoundTextView_rtvBackground = 10755;
    public static final int RoundTextView_rtvBorderColor = 10756;
    public static final int RoundTextView_rtvBorderWidth = 10757;
    public static final int RoundTextView_rtvCornerSize = 10758;
    public static final int RoundTextView_rtvIsCircle = 10759;
    public static final int RoundTextView_rtvIsWithBorder = 10760;
    public static final int RoundTextView_rtvText = 10761;
    public static final int RoundTextView_rtvTextColor = 10762;
    public static final int RoundTextView_rtvTextSize = 10763;
    public static final int RulerView_rv_bgColor = 10764;
    public static final int RulerView_rv_firstScale = 10765;
    public static final int RulerView_rv_isBgRoundRect = 10766;
    public static final int RulerView_rv_largeScaleColor = 10767;
    public static final int RulerView_rv_largeScaleStroke = 10768;
    public static final int RulerView_rv_maxScale = 10769;
    public static final int RulerView_rv_midScaleColor = 10770;
    public static final int RulerView_rv_midScaleStroke = 10771;
    public static final int RulerView_rv_minScale = 10772;
    public static final int RulerView_rv_resultNumColor = 10773;
    public static final int RulerView_rv_resultNumTextSize = 10774;
    public static final int RulerView_rv_roundRadius = 10775;
    public static final int RulerView_rv_rulerHeight = 10776;
    public static final int RulerView_rv_rulerToResultGap = 10777;
    public static final int RulerView_rv_scaleCount = 10778;
    public static final int RulerView_rv_scaleGap = 10779;
    public static final int RulerView_rv_scaleLimit = 10780;
    public static final int RulerView_rv_scaleNumColor = 10781;
    public static final int RulerView_rv_scaleNumTextSize = 10782;
    public static final int RulerView_rv_showScaleResult = 10783;
    public static final int RulerView_rv_smallScaleColor = 10784;
    public static final int RulerView_rv_smallScaleStroke = 10785;
    public static final int RulerView_rv_unit = 10786;
    public static final int RulerView_rv_unitColor = 10787;
    public static final int RulerView_rv_unitTextSize = 10788;
    public static final int ScrimInsetsFrameLayout_insetForeground = 10789;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 10790;
    /**
     * The SearchView_ android_ entries also follow declaration order, from focusable 10791 to
     * imeOptions 10794. The rest of the group continues to voiceIcon at 10807.
     */
    public static final int SearchView_android_focusable = 10791;
    public static final int SearchView_android_maxWidth = 10792;
    public static final int SearchView_android_inputType = 10793;
    public static final int SearchView_android_imeOptions = 10794;
    public static final int SearchView_closeIcon = 10795;
    public static final int SearchView_commitIcon = 10796;
    public static final int SearchView_defaultQueryHint = 10797;
    public static final int SearchView_goIcon = 10798;
    public static final int SearchView_iconifiedByDefault = 10799;
    public static final int SearchView_layout = 10800;
    public static final int SearchView_queryBackground = 10801;
    public static final int SearchView_queryHint = 10802;
    public static final int SearchView_searchHintIcon = 10803;
    public static final int SearchView_searchIcon = 10804;
    public static final int SearchView_submitBackground = 10805;
    public static final int SearchView_suggestionRowLayout = 10806;
    public static final int SearchView_voiceIcon = 10807;
    public static final int ShadowButton_sb_alpha_pressed = 10808;
    public static final int ShadowButton_sb_color_pressed = 10809;
    public static final int ShadowButton_sb_color_unpressed = 10810;
    public static final int ShadowButton_sb_radius = 10811;
    public static final int ShadowButton_sb_ripple_alpha = 10812;
    public static final int ShadowButton_sb_ripple_color = 10813;
    public static final int ShadowButton_sb_ripple_duration = 10814;
    public static final int ShadowButton_sb_shape_type = 10815;
    public static final int ShadowDrawable_sd_bgColor = 10816;
    public static final int ShadowDrawable_sd_offsetX = 10817;
    public static final int ShadowDrawable_sd_offsetY = 10818;
    public static final int ShadowDrawable_sd_secondBgColor = 10819;
    public static final int ShadowDrawable_sd_shadowColor = 10820;
    public static final int ShadowDrawable_sd_shadowRadius = 10821;
    public static final int ShadowDrawable_sd_shapeRadius = 10822;
    public static final int ShadowDrawable_sd_shapeType = 10823;
    public static final int ShapeAppearance_cornerFamily = 10824;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 10825;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 10826;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 10827;
    public static final int ShapeAppearance_cornerFamilyTopRight = 10828;
    public static final int ShapeAppearance_cornerSize = 10829;
    public static final int ShapeAppearance_cornerSizeBottomLeft = 10830;
    public static final int ShapeAppearance_cornerSizeBottomRight = 10831;
    public static final int ShapeAppearance_cornerSizeTopLeft = 10832;
    public static final int ShapeAppearance_cornerSizeTopRight = 10833;
    public static final int SlideNestedPanelLayout_anchorPoint = 10834;
    public static final int SlideNestedPanelLayout_clipPanel = 10835;
    public static final int SlideNestedPanelLayout_fadeColor = 10836;
    public static final int SlideNestedPanelLayout_flingVelocity = 10837;
    public static final int SlideNestedPanelLayout_initialState = 10838;
    public static final int SlideNestedPanelLayout_interpolator = 10839;
    public static final int SlideNestedPanelLayout_overlay = 10840;
    public static final int SlideNestedPanelLayout_panelHeight = 10841;
    public static final int SlideNestedPanelLayout_parallaxOffset = 10842;
    public static final int SlideNestedPanelLayout_scrollView = 10843;
    public static final int SlideToConfirm_border_radius = 10844;
    public static final int SlideToConfirm_border_width = 10845;
    public static final int SlideToConfirm_completed_text = 10846;
    public static final int SlideToConfirm_completed_text_color = 10847;
    public static final int SlideToConfirm_completed_text_font = 10848;
    public static final int SlideToConfirm_completed_text_size = 10849;
    public static final int SlideToConfirm_engage_text = 10850;
    public static final int SlideToConfirm_engage_text_color = 10851;
    public static final int SlideToConfirm_engage_text_size = 10852;
    public static final int SlideToConfirm_engaged_text_font = 10853;
    public static final int SlideToConfirm_slider_background_color = 10854;
    public static final int SlideToConfirm_slider_color = 10855;
    public static final int SlideToConfirm_slider_image = 10856;
    public static final int SlideToConfirm_slider_lottie = 10857;
    public static final int SlideToConfirm_slider_reset_duration = 10858;
    public static final int SlideToConfirm_slider_threshold = 10859;
    public static final int SlideToConfirm_slider_vibration_duration = 10860;
    public static final int SlideToConfirm_slider_width = 10861;
    public static final int SmartRefreshLayout_srlAccentColor = 10862;
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 10863;
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 10864;
    public static final int SmartRefreshLayout_srlDragRate = 10865;
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 10866;
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 10867;
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 10868;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 10869;
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 10870;
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 10871;
    public static final int SmartRefreshLayout_srlEnableLoadMore = 10872;
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 10873;
    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 10874;
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 10875;
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 10876;
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 10877;
    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 10878;
    public static final int SmartRefreshLayout_srlEnableRefresh = 10879;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 10880;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 10881;
    public static final int SmartRefreshLayout_srlFixedFooterViewId = 10882;
    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 10883;
    public static final int SmartRefreshLayout_srlFooterHeight = 10884;
    public static final int SmartRefreshLayout_srlFooterInsetStart = 10885;
    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 10886;
    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 10887;
    public static final int SmartRefreshLayout_srlFooterTriggerRate = 10888;
    public static final int SmartRefreshLayout_srlHeaderHeight = 10889;
    public static final int SmartRefreshLayout_srlHeaderInsetStart = 10890;
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 10891;
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 10892;
    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 10893;
    public static final int SmartRefreshLayout_srlPrimaryColor = 10894;
    public static final int SmartRefreshLayout_srlReboundDuration = 10895;
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 10896;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 10897;
    public static final int Snackbar_snackbarButtonStyle = 10898;
    public static final int Snackbar_snackbarStyle = 10899;
    public static final int SnackbarLayout_android_maxWidth = 10900;
    public static final int SnackbarLayout_actionTextColorAlpha = 10901;
    public static final int SnackbarLayout_animationMode = 10902;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 10903;
    public static final int SnackbarLayout_elevation = 10904;
    public static final int SnackbarLayout_maxActionInlineWidth = 10905;
    /**
     * The Spinner_ android_ entries take 10906 to 10909 in declaration order, and popupTheme takes
     * 10910.
     */
    public static final int Spinner_android_entries = 10906;
    public static final int Spinner_android_popupBackground = 10907;
    public static final int Spinner_android_prompt = 10908;
    public static final int Spinner_android_dropDownWidth = 10909;
    public static final int Spinner_popupTheme = 10910;
    public static final int SplitEditText_setBorderColor = 10911;
    public static final int SplitEditText_setBorderCornerRadius = 10912;
    public static final int SplitEditText_setBorderSpacing = 10913;
    public static final int SplitEditText_setBorderStyle = 10914;
    public static final int SplitEditText_setBoxBackgroundColor = 10915;
    public static final int SplitEditText_setCipherMask = 10916;
    public static final int SplitEditText_setFakeBoldText = 10917;
    public static final int SplitEditText_setFocusBorderColor = 10918;
    public static final int SplitEditText_setInputBorderColor = 10919;
    public static final int SplitEditText_setMaxLength = 10920;
    public static final int SplitEditText_setStrokeWidth = 10921;
    public static final int SplitEditText_setTextStyle = 10922;
    public static final int State_android_id = 10923;
    public static final int State_constraints = 10924;
    /**
     * These six entries keep the same relative order as the AnimatedStateListDrawableCompat_ ones
     * (dither, visible, variablePadding, constantSize, enterFadeDuration, exitFadeDuration), but
     * each is 1842 higher. For example, dither is 9083 there and 10925 here.
     */
    public static final int StateListDrawable_android_dither = 10925;
    public static final int StateListDrawable_android_visible = 10926;
    public static final int StateListDrawable_android_variablePadding = 10927;
    public static final int StateListDrawable_android_constantSize = 10928;
    public static final int StateListDrawable_android_enterFadeDuration = 10929;
    public static final int StateListDrawable_android_exitFadeDuration = 10930;
    public static final int StateListDrawableItem_android_drawable = 10931;
    public static final int StateSet_defaultState = 10932;
    public static final int StatefulLayout_stf_animationEnabled = 10933;
    public static final int StatefulLayout_stf_inAnimation = 10934;
    public static final int StatefulLayout_stf_outAnimation = 10935;
    public static final int StatusView_sv_complete = 10936;
    public static final int StatusView_sv_custom = 10937;
    public static final int StatusView_sv_dismissOnComplete = 10938;
    public static final int StatusView_sv_error = 10939;
    public static final int StatusView_sv_loading = 10940;
    public static final int StoreHouseHeader_shhDropHeight = 10941;
    public static final int StoreHouseHeader_shhEnableFadeAnimation = 10942;
    public static final int StoreHouseHeader_shhLineWidth = 10943;
    public static final int StoreHouseHeader_shhText = 10944;
    public static final int SubsamplingScaleImageView_assetName = 10945;
    public static final int SubsamplingScaleImageView_panEnabled = 10946;
    public static final int SubsamplingScaleImageView_quickScaleEnabled = 10947;
    public static final int SubsamplingScaleImageView_src = 10948;
    public static final int SubsamplingScaleImageView_tileBackgroundColor = 10949;
    public static final int SubsamplingScaleImageView_zoomEnabled = 10950;
    /**
     * SuperButton_ entries take 10951 upward in declaration order, ending at 10966 for sGravity,
     * the last decimal value in this class.
     */
    public static final int SuperButton_sCornersBottomLeftRadius = 10951;
    public static final int SuperButton_sCornersBottomRightRadius = 10952;
    public static final int SuperButton_sCornersRadius = 10953;
    public static final int SuperButton_sCornersTopLeftRadius = 10954;
    public static final int SuperButton_sCornersTopRightRadius = 10955;
    public static final int SuperButton_sGradientAngle = 10956;
    public static final int SuperButton_sGradientCenterColor = 10957;
    public static final int SuperButton_sGradientCenterX = 10958;
    public static final int SuperButton_sGradientCenterY = 10959;
    public static final int SuperButton_sGradientEndColor = 10960;
    public static final int SuperButton_sGradientGradientRadius = 10961;
    public static final int SuperButton_sGradientOrientation = 10962;
    public static final int SuperButton_sGradientStartColor = 10963;
    public static final int SuperButton_sGradientType = 10964;
    public static final int SuperButton_sGradientUseLevel = 10965;
    public static final int SuperButton_sGravity = 10966;
        /**
         * Hex notation returns, and the value is not adjacent to the line above: 0x2c2a is 44 ×
         * 256 + 42 = 11306, while SuperButton_sGravity is 10966. Code must not assume that
         * neighbouring declarations hold neighbouring numbers.
         */
        public static final int Toolbar_titleMargin = 0x2c2a;
        public static final int Toolbar_titleMarginBottom = 0x2c2b;
        public static final int Toolbar_titleMarginEnd = 0x2c2c;
        public static final int Toolbar_titleMarginStart = 0x2c2d;
        public static final int Toolbar_titleMarginTop = 0x2c2e;
        public static final int Toolbar_titleMargins = 0x2c2f;
        public static final int Toolbar_titleTextAppearance = 0x2c30;
        public static final int Toolbar_titleTextColor = 0x2c31;
        /**
         * The Transform_ android_ entries run from transformPivotX at 0x2c32 up to elevation at
         * 0x2c3c, which is declared first. The plain pivotX and pivotY entries (0x2c3e and 0x2c3f)
         * are separate constants from android_transformPivotX and android_transformPivotY.
         */
        public static final int Transform_android_elevation = 0x2c3c;
        public static final int Transform_android_rotation = 0x2c38;
        public static final int Transform_android_rotationX = 0x2c39;
        public static final int Transform_android_rotationY = 0x2c3a;
        public static final int Transform_android_scaleX = 0x2c36;
        public static final int Transform_android_scaleY = 0x2c37;
        public static final int Transform_android_transformPivotX = 0x2c32;
        public static final int Transform_android_transformPivotY = 0x2c33;
        public static final int Transform_android_translationX = 0x2c34;
        public static final int Transform_android_translationY = 0x2c35;
        public static final int Transform_android_translationZ = 0x2c3b;
        public static final int Transform_pivotAnchor = 0x2c3d;
        public static final int Transform_pivotX = 0x2c3e;
        public static final int Transform_pivotY = 0x2c3f;
        /**
         * Transition_ takes 0x2c40 to 0x2c47, and the following groups step one per line through
         * to the Variant_ entries ending at 0x2c59.
         */
        public static final int Transition_android_id = 0x2c40;
        public static final int Transition_autoTransition = 0x2c41;
        public static final int Transition_constraintSetEnd = 0x2c42;
        public static final int Transition_constraintSetStart = 0x2c43;
        public static final int Transition_duration = 0x2c44;
        public static final int Transition_motionInterpolator = 0x2c45;
        public static final int Transition_staggered = 0x2c46;
        public static final int Transition_transitionDisable = 0x2c47;
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 0x2c48;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 0x2c49;
        public static final int TwoLevelHeader_srlFloorDuration = 0x2c4a;
        public static final int TwoLevelHeader_srlFloorRage = 0x2c4b;
        public static final int TwoLevelHeader_srlMaxRage = 0x2c4c;
        public static final int TwoLevelHeader_srlRefreshRage = 0x2c4d;
        public static final int ValidatorEditText_vet_autoValidate = 0x2c4e;
        public static final int ValidatorEditText_vet_errorIcon = 0x2c4f;
        public static final int ValidatorEditText_vet_errorIconSize = 0x2c50;
        public static final int ValidatorEditText_vet_errorMessage = 0x2c51;
        public static final int ValidatorEditText_vet_regexp = 0x2c52;
        public static final int ValidatorEditText_vet_show_errorIcon = 0x2c53;
        public static final int ValidatorEditText_vet_tipPosition = 0x2c54;
        public static final int Variant_constraints = 0x2c55;
        public static final int Variant_region_heightLessThan = 0x2c56;
        public static final int Variant_region_heightMoreThan = 0x2c57;
        public static final int Variant_region_widthLessThan = 0x2c58;
        public static final int Variant_region_widthMoreThan = 0x2c59;
        public static final int VerifyCodeEditText_vcet_bg_focus = 0x2c5a;
        public static final int VerifyCodeEditText_vcet_bg_normal = 0x2c5b;
        public static final int VerifyCodeEditText_vcet_divider = 0x2c5c;
        public static final int VerifyCodeEditText_vcet_is_pwd = 0x2c5d;
        public static final int VerifyCodeEditText_vcet_number = 0x2c5e;
        public static final int VerifyCodeEditText_vcet_pwd_radius = 0x2c5f;
        public static final int VerifyCodeEditText_vcet_text_color = 0x2c60;
        public static final int VerifyCodeEditText_vcet_text_size = 0x2c61;
        public static final int VerifyCodeEditText_vcet_width = 0x2c62;
        public static final int VerticalTabLayout_vtl_indicator_color = 0x2c63;
        public static final int VerticalTabLayout_vtl_indicator_corners = 0x2c64;
        public static final int VerticalTabLayout_vtl_indicator_gravity = 0x2c65;
        public static final int VerticalTabLayout_vtl_indicator_width = 0x2c66;
        public static final int VerticalTabLayout_vtl_tab_height = 0x2c67;
        public static final int VerticalTabLayout_vtl_tab_margin = 0x2c68;
        public static final int VerticalTabLayout_vtl_tab_mode = 0x2c69;
        /**
         * theme (0x2c6a) is numbered one below focusable (0x2c6b) even though it is declared after
         * it. The View_ group ends at 0x2c6e.
         */
        public static final int View_android_focusable = 0x2c6b;
        public static final int View_android_theme = 0x2c6a;
        public static final int View_paddingEnd = 0x2c6c;
        public static final int View_paddingStart = 0x2c6d;
        public static final int View_theme = 0x2c6e;
        public static final int ViewBackgroundHelper_android_background = 0x2c6f;
        public static final int ViewBackgroundHelper_backgroundTint = 0x2c70;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x2c71;
        public static final int ViewPagerIndicator_vpi_animation = 0x2c72;
        public static final int ViewPagerIndicator_vpi_default_color = 0x2c73;
        public static final int ViewPagerIndicator_vpi_distance = 0x2c74;
        public static final int ViewPagerIndicator_vpi_distanceType = 0x2c75;
        public static final int ViewPagerIndicator_vpi_indicatorType = 0x2c76;
        public static final int ViewPagerIndicator_vpi_length = 0x2c77;
        public static final int ViewPagerIndicator_vpi_num = 0x2c78;
        public static final int ViewPagerIndicator_vpi_radius = 0x2c79;
        public static final int ViewPagerIndicator_vpi_selected_color = 0x2c7a;
        /**
         * The ViewStubCompat_ values run id 0x2c7b, layout 0x2c7c and inflatedId 0x2c7d, so
         * inflatedId, declared second, holds the highest value.
         */
        public static final int ViewStubCompat_android_id = 0x2c7b;
        public static final int ViewStubCompat_android_inflatedId = 0x2c7d;
        public static final int ViewStubCompat_android_layout = 0x2c7c;
        public static final int ViewfinderView_inner_corner_color = 0x2c7e;
        public static final int ViewfinderView_inner_corner_length = 0x2c7f;
        public static final int ViewfinderView_inner_corner_width = 0x2c80;
        public static final int ViewfinderView_inner_height = 0x2c81;
        public static final int ViewfinderView_inner_margintop = 0x2c82;
        public static final int ViewfinderView_inner_scan_bitmap = 0x2c83;
        public static final int ViewfinderView_inner_scan_iscircle = 0x2c84;
        public static final int ViewfinderView_inner_scan_speed = 0x2c85;
        public static final int ViewfinderView_inner_width = 0x2c86;
        public static final int WaveSideBarView_sidebarBackgroundColor = 0x2c87;
        public static final int WaveSideBarView_sidebarBallRadius = 0x2c88;
        public static final int WaveSideBarView_sidebarChooseTextColor = 0x2c89;
        public static final int WaveSideBarView_sidebarLargeTextSize = 0x2c8a;
        public static final int WaveSideBarView_sidebarRadius = 0x2c8b;
        public static final int WaveSideBarView_sidebarTextColor = 0x2c8c;
        public static final int WaveSideBarView_sidebarTextSize = 0x2c8d;
        public static final int WaveSwipeHeader_wshAccentColor = 0x2c8e;
        public static final int WaveSwipeHeader_wshPrimaryColor = 0x2c8f;
        public static final int WaveSwipeHeader_wshShadowColor = 0x2c90;
        public static final int WaveSwipeHeader_wshShadowRadius = 0x2c91;
        public static final int WheelView_wv_dividerColor = 0x2c92;
        public static final int WheelView_wv_gravity = 0x2c93;
        public static final int WheelView_wv_lineSpacingMultiplier = 0x2c94;
        public static final int WheelView_wv_textColorCenter = 0x2c95;
        public static final int WheelView_wv_textColorOut = 0x2c96;
        public static final int WheelView_wv_textSize = 0x2c97;
        public static final int XTabLayout_xTabBackgroundColor = 0x2c98;
        public static final int XTabLayout_xTabContentStart = 0x2c99;
        public static final int XTabLayout_xTabDisplayNum = 0x2c9a;
        public static final int XTabLayout_xTabDividerColor = 0x2c9b;
        public static final int XTabLayout_xTabDividerGravity = 0x2c9c;
        public static final int XTabLayout_xTabDividerHeight = 0x2c9d;
        public static final int XTabLayout_xTabDividerWidth = 0x2c9e;
        public static final int XTabLayout_xTabDividerWidthWidthText = 0x2c9f;
        public static final int XTabLayout_xTabGravity = 0x2ca0;
        public static final int XTabLayout_xTabIndicatorColor = 0x2ca1;
        public static final int XTabLayout_xTabIndicatorHeight = 0x2ca2;
        public static final int XTabLayout_xTabIndicatorWidth = 0x2ca3;
        public static final int XTabLayout_xTabMaxWidth = 0x2ca4;
        public static final int XTabLayout_xTabMinWidth = 0x2ca5;
        public static final int XTabLayout_xTabMode = 0x2ca6;
        public static final int XTabLayout_xTabPadding = 0x2ca7;
        public static final int XTabLayout_xTabPaddingBottom = 0x2ca8;
        public static final int XTabLayout_xTabPaddingEnd = 0x2ca9;
        public static final int XTabLayout_xTabPaddingStart = 0x2caa;
        public static final int XTabLayout_xTabPaddingTop = 0x2cab;
        public static final int XTabLayout_xTabSelectedBackgroundColor = 0x2cac;
        public static final int XTabLayout_xTabSelectedTextColor = 0x2cad;
        public static final int XTabLayout_xTabSelectedTextSize = 0x2cae;
        public static final int XTabLayout_xTabTextAllCaps = 0x2caf;
        public static final int XTabLayout_xTabTextAppearance = 0x2cb0;
        public static final int XTabLayout_xTabTextBold = 0x2cb1;
        public static final int XTabLayout_xTabTextColor = 0x2cb2;
        public static final int XTabLayout_xTabTextSelectedBold = 0x2cb3;
        public static final int XTabLayout_xTabTextSize = 0x2cb4;
        public static final int XUICommonListItemView_xui_accessory_type = 0x2cb5;
        public static final int XUICommonListItemView_xui_commonList_detailColor = 0x2cb6;
        public static final int XUICommonListItemView_xui_commonList_titleColor = 0x2cb7;
        public static final int XUICommonListItemView_xui_orientation = 0x2cb8;
        public static final int XUIGroupListView_xui_separatorStyle = 0x2cb9;
        public static final int XUIKeyboardScrollView_ksv_auto_scroll = 0x2cba;
        public static final int XUIKeyboardScrollView_ksv_scroll_delay = 0x2cbb;
        public static final int XUIKeyboardScrollView_ksv_scroll_height = 0x2cbc;
        public static final int XUIKeyboardScrollView_ksv_scroll_hide = 0x2cbd;
        /**
         * These four android_ entries run maxWidth 0x2cbe, maxHeight 0x2cbf, minWidth 0x2cc0 and
         * minHeight 0x2cc1. That is the same width-before-height order that
         * ConstraintLayout_Layout_ uses at 9716 to 9719.
         */
        public static final int XUILayout_android_maxHeight = 0x2cbf;
        public static final int XUILayout_android_maxWidth = 0x2cbe;
        public static final int XUILayout_android_minHeight = 0x2cc1;
        public static final int XUILayout_android_minWidth = 0x2cc0;
        public static final int XUILayout_xui_borderColor = 0x2cc2;
        public static final int XUILayout_xui_borderWidth = 0x2cc3;
        public static final int XUILayout_xui_bottomDividerColor = 0x2cc4;
        public static final int XUILayout_xui_bottomDividerHeight = 0x2cc5;
        public static final int XUILayout_xui_bottomDividerInsetLeft = 0x2cc6;
        public static final int XUILayout_xui_bottomDividerInsetRight = 0x2cc7;
        public static final int XUILayout_xui_hideRadiusSide = 0x2cc8;
        public static final int XUILayout_xui_leftDividerColor = 0x2cc9;
        public static final int XUILayout_xui_leftDividerInsetBottom = 0x2cca;
        public static final int XUILayout_xui_leftDividerInsetTop = 0x2ccb;
        public static final int XUILayout_xui_leftDividerWidth = 0x2ccc;
        public static final int XUILayout_xui_outerNormalColor = 0x2ccd;
        public static final int XUILayout_xui_outlineExcludePadding = 0x2cce;
        public static final int XUILayout_xui_outlineInsetBottom = 0x2ccf;
        public static final int XUILayout_xui_outlineInsetLeft = 0x2cd0;
        public static final int XUILayout_xui_outlineInsetRight = 0x2cd1;
        public static final int XUILayout_xui_outlineInsetTop = 0x2cd2;
        public static final int XUILayout_xui_radius = 0x2cd3;
        public static final int XUILayout_xui_rightDividerColor = 0x2cd4;
        public static final int XUILayout_xui_rightDividerInsetBottom = 0x2cd5;
        public static final int XUILayout_xui_rightDividerInsetTop = 0x2cd6;
        public static final int XUILayout_xui_rightDividerWidth = 0x2cd7;
        public static final int XUILayout_xui_shadowAlpha = 0x2cd8;
        public static final int XUILayout_xui_shadowElevation = 0x2cd9;
        public static final int XUILayout_xui_showBorderOnlyBeforeL = 0x2cda;
        public static final int XUILayout_xui_topDividerColor = 0x2cdb;
        public static final int XUILayout_xui_topDividerHeight = 0x2cdc;
        public static final int XUILayout_xui_topDividerInsetLeft = 0x2cdd;
        public static final int XUILayout_xui_topDividerInsetRight = 0x2cde;
        public static final int XUILayout_xui_useThemeGeneralShadowElevation = 0x2cdf;
        /**
         * The two wrap-content entries take 0x2ce0 and 0x2ce1, directly after the layout group
         * that ends at 0x2cdf.
         */
        public static final int XUIWrapContentListView_wclv_max_height = 0x2ce0;
        public static final int XUIWrapContentScrollView_wcsv_max_height = 0x2ce1;
        /**
         * The lowercase-prefixed names start here, after every uppercase one, and the values
         * continue from 0x2ce2.
         */
        public static final int pickerview_wheelview_dividerColor = 0x2ce2;
        public static final int pickerview_wheelview_gravity = 0x2ce3;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 0x2ce4;
        public static final int pickerview_wheelview_textColorCenter = 0x2ce5;
        public static final int pickerview_wheelview_textColorOut = 0x2ce6;
        public static final int pickerview_wheelview_textSize = 0x2ce7;
        public static final int play_com_style_delete_view = 0x2ce8;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0x2ce9;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 0x2cea;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 0x2ceb;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0x2cec;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 0x2ced;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 0x2cee;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 0x2cef;
        public static final int ucrop_UCropView_ucrop_frame_color = 0x2cf0;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 0x2cf1;
        public static final int ucrop_UCropView_ucrop_grid_color = 0x2cf2;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 0x2cf3;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 0x2cf4;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 0x2cf5;
        public static final int ucrop_UCropView_ucrop_show_frame = 0x2cf6;
        public static final int ucrop_UCropView_ucrop_show_grid = 0x2cf7;
        /**
         * This is the highest value in styleable: 0x2cf8 is 44 × 256 + 248 = 11512. The lowest is
         * ActionBar_background at 9036.
         */
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 0x2cf8;
    }

    /**
     * This second nested class is numbered separately from styleable. Its values start at 0x2055
     * (32 × 256 + 85 = 8277) and end at textBlack16 with 9001, so all of them lie below
     * styleable's lowest value of 9036. Like styleable, it switches from hexadecimal to decimal
     * partway through without a break in the numbering.
     */
    public static final class style {

        public static final int ActionBarBase = 0x2055;
        public static final int ActionBarTitleTextBase = 0x2056;
        public static final int ActivityTranslucent = 0x2057;
        public static final int AlertDialog = 0x2058;
        public static final int AlertDialog_AppCompat = 0x2059;
        public static final int AlertDialog_AppCompat_Light = 0x205a;
        public static final int AlertDialog_MaterialComponents = 0x205b;
        public static final int AlertDialog_MaterialComponents_Title_Icon = 0x205c;
        public static final int AlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x205d;
        public static final int AlertDialog_MaterialComponents_Title_Panel = 0x205e;
        public static final int AlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x205f;
        public static final int AlertDialog_MaterialComponents_Title_Text = 0x2060;
        public static final int AlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x2061;
        public static final int Animation_AppCompat_Dialog = 0x2062;
        public static final int Animation_AppCompat_DropDownUp = 0x2063;
        public static final int Animation_AppCompat_Tooltip = 0x2064;
        public static final int Animation_Design_BottomSheetDialog = 0x2065;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 0x2066;
        public static final int AppBaseTheme = 0x2067;
        public static final int AppTheme = 0x2068;
        public static final int AppTheme_AppBarOverlay = 0x2069;
        public static final int AppTheme_NoActionBar = 0x206a;
        public static final int AppTheme_PopupOverlay = 0x206b;
        public static final int AppTheme_Widget_TextView = 0x206c;
        public static final int AutoCompleteTextViewBase = 0x206d;
        public static final int AutoFitTextView = 0x206e;
        public static final int BannerLayout = 0x206f;
        public static final int Base_AlertDialog_AppCompat = 0x2070;
        public static final int Base_AlertDialog_AppCompat_Light = 0x2071;
        public static final int Base_AlertDialog_MaterialComponents_Title_Icon = 0x2072;
        public static final int Base_AlertDialog_MaterialComponents_Title_Panel = 0x2073;
        public static final int Base_AlertDialog_MaterialComponents_Title_Text = 0x2074;
        public static final int Base_Animation_AppCompat_Dialog = 0x2075;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x2076;
        public static final int Base_Animation_AppCompat_Tooltip = 0x2077;
        public static final int Base_CardView = 0x2078;
        /**
         * Declared before Base_DialogWindowTitle_AppCompat but numbered one above it: 0x207a
         * (8314) here against 0x2079 (8313).
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x207a;
        public static final int Base_DialogWindowTitle_AppCompat = 0x2079;
        public static final int Base_TextAppearance_AppCompat = 0x207b;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x207c;
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x207d;
        public static final int Base_TextAppearance_AppCompat_Button = 0x207e;
        public static final int Base_TextAppearance_AppCompat_Caption = 0x207f;
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x2080;
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x2081;
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x2082;
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x2083;
        public static final int Base_TextAppearance_AppCompat_Headline = 0x2084;
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x2085;
        public static final int Base_TextAppearance_AppCompat_Large = 0x2086;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x2087;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x2088;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x2089;
        public static final int Base_TextAppearance_AppCompat_Medium = 0x208a;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x208b;
        public static final int Base_TextAppearance_AppCompat_Menu = 0x208c;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x208d;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x208e;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x208f;
        public static final int Base_TextAppearance_AppCompat_Small = 0x2090;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x2091;
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x2092;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x2093;
        public static final int Base_TextAppearance_AppCompat_Title = 0x2094;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x2095;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x2096;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x2097;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x2098;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x2099;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x209a;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x209b;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x209c;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x209d;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x209e;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x209f;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x20a0;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x20a1;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x20a2;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x20a3;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x20a4;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x20a5;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x20a6;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x20a7;
        public static final int Base_TextAppearance_MaterialComponents_Button = 0x20a8;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x20a9;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x20aa;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x20ab;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x20ac;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x20ad;
        /**
         * The Base_ThemeOverlay_ entries are declared before Base_Theme_ but take 0x20cd to
         * 0x20d5, that is 8397 to 8405. Those values lie beyond the Base_Theme_ entries, which run
         * from 0x20ae (8366) through the decimal block to 8396.
         */
        public static final int Base_ThemeOverlay_AppCompat = 0x20cd;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x20ce;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x20cf;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x20d0;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x20d1;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x20d2;
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x20d3;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x20d4;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x20d5;
        public static final int Base_Theme_AppCompat = 0x20ae;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x20af;
        public static final int Base_Theme_AppCompat_Dialog = 0x20b0;
        /**
         * DialogWhenLarge is 0x20b4 (8372), above Dialog_Alert 0x20b1, Dialog_FixedSize 0x20b2 and
         * Dialog_MinWidth 0x20b3, even though it is declared before them.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x20b4;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x20b1;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x20b2;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x20b3;

        /**
         * The notation returns to decimal here. 8373 is one above
         * Base_Theme_AppCompat_DialogWhenLarge at 0x20b4, which is 8372.
         */
        public static final int Base_Theme_AppCompat_Light = 8373;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 8374;
        public static final int Base_Theme_AppCompat_Light_Dialog = 8375;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 8379;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 8376;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 8377;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 8378;
        public static final int Base_Theme_MaterialComponents = 8380;
        public static final int Base_Theme_MaterialComponents_Bridge = 8381;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 8382;
        public static final int Base_Theme_MaterialComponents_Dialog = 8383;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 8387;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 8384;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 8385;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 8386;
        public static final int Base_Theme_MaterialComponents_Light = 8388;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 8389;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 8390;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8391;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 8392;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 8396;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 8393;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 8394;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 8395;
        /**
         * The Base_V14_ThemeOverlay_ entries (8413 and 8414) are declared before the
         * Base_V14_Theme_ entries (8406 to 8412). The same pattern repeats for V21 at 8419 and for
         * V7 at 8433.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 8413;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 8414;
        public static final int Base_V14_Theme_MaterialComponents = 8406;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 8407;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 8408;
        public static final int Base_V14_Theme_MaterialComponents_Light = 8409;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 8410;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8411;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 8412;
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
        public static final int BottomActivityDialogTheme = 8501;
        public static final int BottomDialog = 8502;
        public static final int BottomDialog_Animation = 8503;
        public static final int BottomSheet = 8504;
        public static final int BottomSheetListItemTextStyle = 8505;
        public static final int BottomSheetListItemTextStyle_Center = 8506;
        public static final int BottomSheetTitleStyle = 8507;
        public static final int BottomSheetTitleStyle_Center = 8508;
        /**
         * The plain Button style is 8509, and the Button_ variants declared after the ButtonView_
         * entries take 8510 to 8513. ButtonBase and ButtonStyle take 8514 and 8515, and
         * ButtonView_ runs 8516 to 8519.
         */
        public static final int Button = 8509;
        public static final int ButtonBase = 8514;
        public static final int ButtonStyle = 8515;
        public static final int ButtonView = 8516;
        public static final int ButtonView_Blue = 8517;
        public static final int ButtonView_Gray = 8518;
        public static final int ButtonView_Green = 8519;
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
        public static final int Dialog_Loading_Big_Tablet = 8529;
        public static final int Dialog_Loading_Phone = 8530;
        public static final int Dialog_Loading_Small_Tablet = 8531;
        public static final int DialogWindowStyle = 8532;
        public static final int Dialog_Audio_StyleAnim = 8533;
        public static final int DropDownListViewBase = 8534;
        public static final int EasyIndicator = 8535;
        public static final int EditSpinner = 8536;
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
         * TextAppearanceBase sits in the middle of the Notification block but holds 8719, the
         * value between TextAppearance_Widget_AppCompat_Toolbar_Title (8718) and TextField (8720).
         */
        public static final int TextAppearanceBase = 8719;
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
        public static final int TextField = 8720;
        public static final int TextStyle = 8721;
        public static final int TextStyle_Content = 8722;
        public static final int TextStyle_Content_wrap = 8723;
        public static final int TextStyle_Explain = 8724;
        public static final int TextStyle_Title = 8725;
        public static final int TextStyle_Title_wrap = 8726;
        /**
         * The ThemeOverlay_ entries (8783 to 8811) are declared before the Theme_ entries, which
         * hold the lower range 8727 to 8782.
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
        public static final int Theme_SmoothProgressBarDefaults = 8782;
        /**
         * Theme_dialog takes 8812, continuing from ThemeOverlay_MaterialComponents_Toolbar_Surface
         * at 8811 rather than from the Theme_ block just above it.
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
        public static final int WindowStyle = 8949;
        /**
         * These theme names take 8959 to 8974. The animation names declared below them take the
         * lower range 8950 to 8958.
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
         * The lowercase names run from 8975 to 9001 and come after every uppercase one in
         * declaration.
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
         * The two picture_ entries (8993 and 8994) are declared before the picker_view_ entries,
         * which hold 8991 and 8992.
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
         * This is the highest style value, 9001. styleable numbering starts above it at 9036, so
         * the two classes shown do not share any number.
         */
        public static final int textBlack16 = 9001;
    }
}
