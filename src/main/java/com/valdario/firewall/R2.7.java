package com.valdario.firewall;

/**
 * Holds only int constants. Each field is static final with a literal initializer, so each is a
 * compile-time constant. It can appear in switch case labels and annotation arguments, and the
 * compiler copies the value into every class that uses it. A changed value here has no effect on
 * already compiled users until they are rebuilt as well.
 */
public final class R2 {
    /**
     * Each name joins a group prefix and an attribute name, for example Toolbar plus titleMargin.
     * Values belong to names, not positions: the fields are declared in name order, but the
     * numbers do not always follow that order. Re-sorting or renumbering by position would pair
     * names with the wrong values.
     */
    public static final class styleable {
        /**
         * The Toolbar entries run from 0x2c2a to 0x2c31, eight consecutive values for eight names;
         * 0x2c2a is 11306 in decimal. The block then continues without a gap up to 0x2cf8, 207
         * fields in all, and no two fields share a value. A switch over these constants would not
         * compile if two of them became equal.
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
         * In this group the android_ attributes hold the lowest values, 0x2c32 through 0x2c3c, in
         * an order unrelated to their names. Elevation is declared first but has the highest of
         * them, while transformPivotX holds the lowest. The group's own attributes pivotAnchor,
         * pivotX and pivotY follow at 0x2c3d to 0x2c3f.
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
         * The android_ attribute again takes the first value of its group, 0x2c40, ahead of the
         * group's own attributes at 0x2c41 to 0x2c47.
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
         * Here too the android_ attributes come first in value but not by name. Theme is 0x2c6a
         * and focusable 0x2c6b, although focusable is declared first. paddingEnd and paddingStart
         * follow at 0x2c6c and 0x2c6d.
         */
        public static final int View_android_focusable = 0x2c6b;
        public static final int View_android_theme = 0x2c6a;
        public static final int View_paddingEnd = 0x2c6c;
        public static final int View_paddingStart = 0x2c6d;
        /**
         * View_theme at 0x2c6e and View_android_theme at 0x2c6a are separate constants with
         * different values; one cannot stand in for the other.
         */
        public static final int View_theme = 0x2c6e;
        /**
         * The single android_ attribute holds the lowest value of the group, 0x2c6f, before
         * backgroundTint and backgroundTintMode.
         */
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
         * By value the order is id 0x2c7b, layout 0x2c7c, inflatedId 0x2c7d, which does not match
         * the order of the declarations by name.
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
        /**
         * These six attribute names recur under the pickerview_wheelview_ prefix further down.
         * Those fields hold their own values, 0x2ce2 to 0x2ce7 against 0x2c92 to 0x2c97 here, so
         * they are not aliases of these.
         */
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
         * By value the order is maxWidth 0x2cbe, maxHeight 0x2cbf, minWidth 0x2cc0, minHeight
         * 0x2cc1. Width precedes height in value, while height precedes width in the declarations.
         * The xui_ attributes start after them at 0x2cc2 and run to 0x2cdf.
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
        public static final int XUIWrapContentListView_wclv_max_height = 0x2ce0;
        public static final int XUIWrapContentScrollView_wcsv_max_height = 0x2ce1;
        /**
         * Lowercase group names sort after every uppercase one, which is why these fields come
         * last by name. Their values also come last, from 0x2ce2 onward.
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
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 0x2cf8;
    }

    /**
     * A second table of constants, kept apart from styleable, with the same compile-time constant
     * behaviour. Values here run from 0x2055 and no two fields share one. The names are sorted,
     * but the values again do not always follow them; see the Base_DialogWindowTitle and
     * Base_Theme entries below.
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
         * Declared first, yet it holds 0x207a, one above Base_DialogWindowTitle_AppCompat at
         * 0x2079. The declarations place 'B' before '_', while the values run the other way.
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
         * These Base_ThemeOverlay entries are declared before the Base_Theme_ ones because 'O'
         * sorts before '_'. Their values, 0x20cd to 0x20d5, are nevertheless above those of
         * Base_Theme_, 0x20ae to 0x20b4. Code that needs a range or an order of these constants
         * must not infer it from declaration position.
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
         * DialogWhenLarge is declared before Dialog_Alert but holds 0x20b4, the highest of the
         * Base_Theme_AppCompat_Dialog entries. Dialog_Alert, Dialog_FixedSize and Dialog_MinWidth
         * sit below it at 0x20b1 to 0x20b3.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x20b4;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x20b1;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x20b2;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x20b3;
    }
}
