package com.valdario.firewall;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * Java copies such values into every class that reads them, so changing a number here only reaches
 * callers once they are rebuilt too. Being constants, they can also serve as annotation values and
 * switch case labels.
 */
public final class R2 {
  /**
   * Each name joins an owner prefix and an attribute name with an underscore. The values in this
   * block run from 9349 to 9773, and no shown value is used twice. New entries need distinct
   * numbers too: two names with the same value used as case labels in one switch will not compile.
   */
  public static final class styleable {
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 9349;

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

    public static final int CardItemLayout_im_visibility = 9363;

    public static final int CardItemLayout_info_text = 9364;

    public static final int CardItemLayout_title_text = 9365;

    public static final int CardItemLayout_view2_visibility = 9366;

    public static final int CardItemLayout_view_visibility = 9367;

    public static final int CardTitleLinearLayout_card_text = 9368;

    /**
     * Numeric order does not follow declaration order here: minHeight is 9370 and minWidth is
     * 9369. Code that pairs names and values by position would swap these two.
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
     * Chip's android_ entries occupy 9382 to 9387 in their own order, with textAppearance at 9382
     * and checkable at 9387. The remaining Chip entries continue from 9388.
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

    public static final int ChipGroup_checkedChip = 9422;

    public static final int ChipGroup_chipSpacing = 9423;

    public static final int ChipGroup_chipSpacingHorizontal = 9424;

    public static final int ChipGroup_chipSpacingVertical = 9425;

    public static final int ChipGroup_singleLine = 9426;

    public static final int ChipGroup_singleSelection = 9427;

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

    public static final int CircularProgressBar_cpbStyle = 9458;

    public static final int CircularProgressBar_cpb_color = 9459;

    public static final int CircularProgressBar_cpb_colors = 9460;

    public static final int CircularProgressBar_cpb_max_sweep_angle = 9461;

    public static final int CircularProgressBar_cpb_min_sweep_angle = 9462;

    public static final int CircularProgressBar_cpb_rotation_speed = 9463;

    public static final int CircularProgressBar_cpb_stroke_width = 9464;

    public static final int CircularProgressBar_cpb_sweep_speed = 9465;

    /**
     * Each owner prefix gets its own numbers, even for the same attribute name.
     * ClassicsFooter_srlAccentColor is 9466, while ClassicsHeader_srlAccentColor is 9477, so a
     * value for one owner cannot stand in for the other.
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

    public static final int ClearEditText_cet_clearIcon = 9491;

    public static final int ClearEditText_cet_clearIconSize = 9492;

    /**
     * The two CollapsingToolbarLayout_Layout entries are listed first but numbered last. They take
     * 9509 and 9510, after the plain CollapsingToolbarLayout entries at 9493 to 9508.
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
     * This group counts in reverse of its listing: android_color is 9511, android_alpha is 9512
     * and alpha is 9513.
     */
    public static final int ColorStateListItem_alpha = 9513;

    public static final int ColorStateListItem_android_alpha = 9512;

    public static final int ColorStateListItem_android_color = 9511;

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

    public static final int CompoundButton_android_button = 9593;

    public static final int CompoundButton_buttonCompat = 9594;

    public static final int CompoundButton_buttonTint = 9595;

    public static final int CompoundButton_buttonTintMode = 9596;

    /**
     * Numbering jumps here from 9596 (CompoundButton_buttonTintMode) to 9710. No name in this
     * block uses 9597 to 9709. The android_ entries fill 9710 to 9719 in their own order:
     * orientation 9710, padding 9711, then the four padding sides, then maxWidth 9716 ahead of
     * maxHeight 9717, and minWidth 9718 ahead of minHeight 9719.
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
     * The remaining ConstraintLayout_Layout entries run consecutively from 9720 in the order
     * listed.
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

    /**
     * At 9773 this is the highest value in the block.
     */
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 9773;
  }
}
