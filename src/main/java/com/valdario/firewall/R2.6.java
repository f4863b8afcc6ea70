package com.valdario.firewall;

/**
 * Every field below is a public static final int initialised with a literal, so Java treats each
 * one as a compile-time constant. Its value is copied into every class that reads it when that
 * class is compiled. Changing a number here reaches a caller only after the caller is recompiled
 * too. The class is final, so it cannot be subclassed to add or shadow entries.
 */
public final class R2 {
  /**
   * The values run from 10639 to 10966 inclusive, 328 fields, and each number appears exactly
   * once. Because they are constant expressions, they may be used as switch case labels and
   * annotation arguments. Giving two fields the same number would make any switch that lists both
   * fail to compile with a duplicate case label.
   */
  public static final class styleable {

    /**
     * This is the lowest value in the class. Counting down the declarations, most entries are
     * exactly one higher than the entry above, but not all, so a value should never be worked out
     * from its position.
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
     * This group is out of step with the declaration order.
     * PopupWindowBackgroundState_state_above_anchor is 10664, while the three PopupWindow entries
     * after it are 10662, 10661 and 10663. Together the four fill 10661 to 10664, and re-sorting
     * the lines must not renumber them.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 10664;
    /**
     * The prefix here is PopupWindow, which is a different group from PopupWindowBackgroundState
     * above, even though one name starts with the other.
     */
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
     * PropertySet_android_alpha is 10672 and the visibility entry after it is 10671. Numbering
     * resumes in declaration order at 10673 on the next line.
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
    /**
     * RecycleListView and RecyclerView are two separate prefixes. The spelling difference is part
     * of the name and must be kept as it stands.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 10698;
    public static final int RecycleListView_paddingTopNoTitle = 10699;
    /**
     * The android_ entries in this group follow the order orientation, clipToPadding,
     * descendantFocusability, which is not alphabetical. Their numbers follow that order, so
     * reordering the lines alphabetically would make the numbers appear out of sequence.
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
    /**
     * RecyclerViewBannerBase is its own prefix, distinct from RecyclerView above. A search for the
     * RecyclerView_ prefix with its trailing underscore does not match these entries.
     */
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
    /**
     * The part before the first underscore is not always the whole group name, as the next line
     * shows.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 10789;
    /**
     * Here the group is ScrollingViewBehavior_Layout and the attribute is behavior_overlapTop.
     * Splitting the name at the first underscore gives the wrong group.
     */
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 10790;
    /**
     * As with RecyclerView, the android_ entries here keep their listed order rather than
     * alphabetical order, and the numbers 10791 to 10794 follow that order.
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
    /**
     * The group for these two fields is SmartRefreshLayout_Layout, not SmartRefreshLayout. Code
     * that strips a fixed SmartRefreshLayout_ prefix would be left with
     * Layout_layout_srlBackgroundColor.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 10896;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 10897;
    /**
     * Snackbar and SnackbarLayout are separate prefixes, numbered one after the other from 10898
     * to 10905.
     */
    public static final int Snackbar_snackbarButtonStyle = 10898;
    public static final int Snackbar_snackbarStyle = 10899;
    public static final int SnackbarLayout_android_maxWidth = 10900;
    public static final int SnackbarLayout_actionTextColorAlpha = 10901;
    public static final int SnackbarLayout_animationMode = 10902;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 10903;
    public static final int SnackbarLayout_elevation = 10904;
    public static final int SnackbarLayout_maxActionInlineWidth = 10905;
    public static final int Spinner_android_entries = 10906;
    public static final int Spinner_android_popupBackground = 10907;
    public static final int Spinner_android_prompt = 10908;
    public static final int Spinner_android_dropDownWidth = 10909;
    public static final int Spinner_popupTheme = 10910;
    /**
     * These are int fields like all the others, not setter methods. The leading "set" is part of
     * each name.
     */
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
    /**
     * State, StateListDrawable, StateListDrawableItem, StateSet and StatefulLayout all begin with
     * the same letters but are five separate prefixes. Match on the full prefix up to its
     * underscore.
     */
    public static final int State_android_id = 10923;
    public static final int State_constraints = 10924;
    public static final int StateListDrawable_android_dither = 10925;
    public static final int StateListDrawable_android_visible = 10926;
    public static final int StateListDrawable_android_variablePadding = 10927;
    public static final int StateListDrawable_android_constantSize = 10928;
    public static final int StateListDrawable_android_enterFadeDuration = 10929;
    public static final int StateListDrawable_android_exitFadeDuration = 10930;
    /**
     * StateListDrawableItem holds a single entry, 10931, directly after the six StateListDrawable
     * entries.
     */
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
    /**
     * This is the highest value in the class. Any entry appended after it that keeps the sequence
     * would take 10967, and a value inside 10639 to 10966 would collide with an existing field.
     */
    public static final int SuperButton_sGravity = 10966;
  }
}
