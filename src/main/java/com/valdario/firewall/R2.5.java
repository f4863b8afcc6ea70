package com.valdario.firewall;

/**
 * Holds only `static final int` constants, and the class is final. Values of this kind are
 * compile-time constants, so they can be used where Java demands a constant expression, such as
 * annotation arguments and switch case labels. Callers have each value copied into their own
 * compiled code, so changing a number here has no effect on classes that were compiled against the
 * old value until they are rebuilt.
 */
public final class R2 {
  /**
   * The lowercase nested class name is part of every reference, as in
   * `R2.styleable.LoadingView_lv_color`, so renaming it breaks all callers. Each constant name is
   * a container name, an underscore, then an attribute name, for example LoadingView plus
   * lv_color.
   */
  public static final class styleable {
    /**
     * The 329 constants in this class use every number from 10310 to 10638 exactly once. Giving a
     * new constant a number already in use makes two names equal, and a switch that lists both as
     * case labels then fails to compile with a duplicate label.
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
    public static final int Layout_maxHeight = 10331;
    public static final int Layout_maxWidth = 10332;
    public static final int Layout_minHeight = 10333;
    public static final int Layout_minWidth = 10334;
    /**
     * Numeric order here does not follow the order of the names. Gravity is 10344, width 10345,
     * height 10346 and weight 10347, while the listing puts width last. Code must look a value up
     * by its name and never assume that alphabetical order of names matches numeric order.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 10344;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 10346;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 10347;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 10345;
    /**
     * The LinearLayoutCompat constants without the Layout part span 10335 to 10343, nine values.
     * The android-prefixed ones come first numerically (gravity 10335, orientation 10336,
     * baselineAligned 10337, baselineAlignedChildIndex 10338, weightSum 10339), and divider,
     * dividerPadding, measureWithLargestChild and showDividers follow at 10340 to 10343. The
     * LinearLayoutCompat_Layout group then continues at 10344.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 10337;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 10338;
    public static final int LinearLayoutCompat_android_gravity = 10335;
    public static final int LinearLayoutCompat_android_orientation = 10336;
    public static final int LinearLayoutCompat_android_weightSum = 10339;
    public static final int LinearLayoutCompat_divider = 10340;
    public static final int LinearLayoutCompat_dividerPadding = 10341;
    public static final int LinearLayoutCompat_measureWithLargestChild = 10342;
    public static final int LinearLayoutCompat_showDividers = 10343;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 10348;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 10349;
    /**
     * The same attribute name under different containers gets different numbers.
     * LittleCircleTextView_textColor is 10353, MaterialEditText_met_textColor is 10494 and
     * MaterialSearchView_android_textColor is 10517, so the container prefix must match the
     * container being read.
     */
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
    /**
     * The Lottie constants are consecutive and in name order, sixteen values from lottie_autoPlay
     * at 10367 to lottie_url at 10382.
     */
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
     * As with LinearLayoutCompat, listing order differs from numeric order. The insets run Left
     * 10395, Right 10396, Top 10397, Bottom 10398, followed by backgroundTint at 10399.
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
    /**
     * shapeAppearance appears three times with distinct values: MaterialButton 10409,
     * MaterialCardView 10413 and MaterialShape 10527. The same holds for shapeAppearanceOverlay at
     * 10410, 10414 and 10528, so these constants are not interchangeable between containers.
     */
    public static final int MaterialCardView_shapeAppearance = 10413;
    public static final int MaterialCardView_shapeAppearanceOverlay = 10414;
    public static final int MaterialCardView_strokeColor = 10415;
    public static final int MaterialCardView_strokeWidth = 10416;
    /**
     * useMaterialThemeColors is 10417 here and 10516 for MaterialRadioButton. Each is one value
     * under its own container and must not be reused for the other.
     */
    public static final int MaterialCheckBox_useMaterialThemeColors = 10417;
    /**
     * The MaterialComponentsTheme group spans 10418 to 10462, forty-five values. Its
     * android-prefixed colorBackground takes the lowest number, and the rest follow in name order.
     */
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
     * In MaterialSearchView the android-prefixed values are ordered textColor 10517, textColorHint
     * 10518, hint 10519, inputType 10520. The msv_ values follow in name order from 10521 to
     * 10526.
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
     * MenuGroup runs from enabled at 10541 to checkableBehavior at 10546. The listing order is
     * alphabetical, but the numeric order is enabled, id, visible, menuCategory, orderInCategory,
     * checkableBehavior.
     */
    public static final int MenuGroup_android_checkableBehavior = 10546;
    public static final int MenuGroup_android_enabled = 10541;
    public static final int MenuGroup_android_id = 10542;
    public static final int MenuGroup_android_menuCategory = 10544;
    public static final int MenuGroup_android_orderInCategory = 10545;
    public static final int MenuGroup_android_visible = 10543;
    /**
     * Within MenuItem, every android-prefixed value (10547 to 10559) sits below every value
     * without that prefix (10560 to 10569). So actionLayout, listed first, has a higher number
     * than android_icon at 10547.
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
     * MenuView starts at windowAnimationStyle 10570 and ends at subMenuArrow 10578. The two values
     * without the android prefix, preserveIconSpacing 10577 and subMenuArrow 10578, come last.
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
    /**
     * MountainSceneView and MultipleStatusView both use an msv prefix, as does MaterialSearchView.
     * They are told apart only by the container part of the name:
     * MountainSceneView_msvPrimaryColor is 10605, and MultipleStatusView_msv_contentView is 10618.
     */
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
    /**
     * NavigationView follows the same pattern, with its three android-prefixed values first at
     * 10623 to 10625 and elevation through menu at 10626 to 10635.
     */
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
    /**
     * These are the highest numbers in the class; ngiv_showStyle at 10638 is the last value used.
     */
    public static final int NineGridImageView_ngiv_imgGap = 10636;
    public static final int NineGridImageView_ngiv_maxSize = 10637;
    public static final int NineGridImageView_ngiv_showStyle = 10638;
  }
}
