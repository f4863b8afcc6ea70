package com.valdario.firewall;

/**
 * Every field in this class is a static final int set from a literal, so Java copies each value
 * into any class that reads it when that class is compiled. A changed value is only seen by
 * callers after they are recompiled; until then they keep using the old number.
 */
public final class R2 {
    /**
     * The values run without gaps or repeats from 0x26fe to 0x2845, which is 0x148 = 328
     * constants, one per field below. They are constant expressions, so they can be used as switch
     * case labels and annotation arguments. Two equal values in the same switch would stop it
     * compiling, so a new entry needs a value that is not already taken.
     */
    public static final class styleable{
        /**
         * This is the lowest value in the block. Fields are listed by name, not by value, so
         * neither the first nor the last line shows the range. Check every value before picking a
         * free number.
         */
        public static final int EditSpinner_es_textSize=0x26fe;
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
         * The name sorts before the other FloatingActionButton entries, but its value 0x271a comes
         * after all of them. The group's other constants run 0x270b to 0x2719, so this field
         * closes the run. Do not read the value order from the line order.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide=0x271a;
        /**
         * The backgroundTint value 0x270b follows FlatButton_pb_cornerRadius at 0x270a. Inserting
         * a value here would shift nothing, since each field holds its own literal. Changing one
         * literal can still collide with a neighbour.
         */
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
        public static final int FlowLayout_itemSpacing=0x273b;
        public static final int FlowLayout_lineSpacing=0x273c;
        public static final int FlowTagLayout_ftl_check_mode=0x273d;
        public static final int FlowTagLayout_ftl_entries=0x273e;
        public static final int FlowTagLayout_ftl_selecteds=0x273f;
        /**
         * The FontFamilyFont entries, 0x2746 to 0x274f, are listed before the FontFamily entries,
         * 0x2740 to 0x2745, although their values are higher. The android_ ones in this group are
         * not in value order either. For example, android_fontWeight is 0x2747 while
         * android_fontStyle is 0x2748.
         */
        public static final int FontFamilyFont_android_font=0x2746;
        public static final int FontFamilyFont_android_fontStyle=0x2748;
        public static final int FontFamilyFont_android_fontVariationSettings=0x274a;
        public static final int FontFamilyFont_android_fontWeight=0x2747;
        public static final int FontFamilyFont_android_ttcIndex=0x2749;
        /**
         * FontFamilyFont_font (0x274b) and FontFamilyFont_android_font (0x2746) are separate
         * constants with different values. The same holds for the other android_/plain pairs in
         * this group. Treating one pair as the same key would read the wrong value.
         */
        public static final int FontFamilyFont_font=0x274b;
        public static final int FontFamilyFont_fontStyle=0x274c;
        public static final int FontFamilyFont_fontVariationSettings=0x274d;
        public static final int FontFamilyFont_fontWeight=0x274e;
        public static final int FontFamilyFont_ttcIndex=0x274f;
        /**
         * The FontFamily group takes 0x2740 to 0x2745, which is 6 values, directly below
         * FontFamilyFont's 0x2746. Together the two groups fill 0x2740 to 0x274f with no gap.
         */
        public static final int FontFamily_fontProviderAuthority=0x2740;
        public static final int FontFamily_fontProviderCerts=0x2741;
        public static final int FontFamily_fontProviderFetchStrategy=0x2742;
        public static final int FontFamily_fontProviderFetchTimeout=0x2743;
        public static final int FontFamily_fontProviderPackage=0x2744;
        public static final int FontFamily_fontProviderQuery=0x2745;
        public static final int ForegroundLinearLayout_android_foreground=0x2750;
        public static final int ForegroundLinearLayout_android_foregroundGravity=0x2751;
        public static final int ForegroundLinearLayout_foregroundInsidePadding=0x2752;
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
         * The two GradientColorItem entries, 0x276f and 0x2770, are the highest values of the
         * gradient entries, yet they are listed first. GradientColor itself spans 0x2763, at
         * startColor, to 0x276e, at endY, in an order that differs from its line order.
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
         * HorizontalProgressView starts at 0x2771, one past GradientColorItem_android_offset at
         * 0x2770. From here through IndicatorSeekBar, the values follow the line order.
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
        public static final int JCameraView_duration_max=0x27b2;
        public static final int JCameraView_iconLeft=0x27b3;
        public static final int JCameraView_iconMargin=0x27b4;
        public static final int JCameraView_iconRight=0x27b5;
        public static final int JCameraView_iconSize=0x27b6;
        public static final int JCameraView_iconSrc=0x27b7;
        /**
         * In KeyAttribute the lowest value, 0x27b8, belongs to android_visibility, which is listed
         * last among the android_ entries. The android_ entries cover 0x27b8 to 0x27c2, and the
         * non-android entries continue from 0x27c3.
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
         * KeyCycle's android_ entries are numbered in a different order than KeyAttribute's. Here
         * android_alpha is the lowest, at 0x27c9. An offset learned from one group does not carry
         * over to another.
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
         * KeyTimeCycle repeats KeyCycle's layout. It begins at 0x27e9, and waveDecay (0x27f9) sits
         * where KeyCycle has no counterpart, so the two groups do not line up entry by entry.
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
         * In Layout, android_orientation holds the lowest value, 0x281c, though it is listed ninth
         * among the android_ entries. The android_ entries fill 0x281c to 0x2824, and the
         * remaining entries run on from 0x2825.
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
        /**
         * This is the highest value in the block, 0x2845. A value added above it will not clash
         * with any field shown here. A value added inside the range must avoid all 328 existing
         * ones.
         */
        public static final int Layout_layout_constraintRight_toLeftOf=0x2845;
    }
}
