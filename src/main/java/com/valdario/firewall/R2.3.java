package com.valdario.firewall;

/**
 * This class holds only int constants. It is final and declares no methods, so nothing here runs
 * and no value can be overridden. Each field is a static final int set from a literal, which makes
 * it a Java compile-time constant. Its number is copied into every class that reads it when that
 * class is compiled, so a changed value reaches a reader only after the reader is rebuilt too.
 */
public final class R2 {

    /**
     * Because the fields are constant expressions, they can serve as case labels and annotation
     * arguments, which a non-constant static field could not. Every value in this class is
     * distinct. Two equal values used as labels in one switch would stop it compiling with a
     * duplicate case label.
     */
    public static final class styleable {

  /**
   * These ConstraintLayout_ entries rise in steps of one from 9774 to 9799, in the same order as
   * they are listed.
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
  public static final int ConstraintLayout_placeholder_content = 9798;
  public static final int ConstraintLayout_placeholder_emptyVisibility = 9799;
  /**
   * The ConstraintSet_ run covers 9800 to 9912, 113 values, continuing straight on from the
   * ConstraintLayout_ entries above. The android_ entries here are kept in value order rather than
   * name order, so orientation at 9800 comes before id at 9801.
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
  public static final int ConstraintSet_animate_relativeTo = 9829;
  public static final int ConstraintSet_barrierAllowsGoneWidgets = 9830;
  public static final int ConstraintSet_barrierDirection = 9831;
  public static final int ConstraintSet_barrierMargin = 9832;
  public static final int ConstraintSet_chainUseRtl = 9833;
  public static final int ConstraintSet_constraint_referenced_ids = 9834;
  /**
   * No single offset converts between the ConstraintSet_ and Constraint_ runs, because
   * deriveConstraintsFrom exists only in this one. Up to constraint_referenced_ids, each
   * ConstraintSet_ value is its Constraint_ twin plus 203, for example 9801 against 9598 for
   * android_id, or 9834 against 9631 for constraint_referenced_ids. From drawPath on, the gap is
   * 204 (9836 against 9632).
   */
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
  /**
   * The tail of this run does not pair by name with the Constraint_ tail. motionProgress is 9907
   * while Constraint_progress is 9706. motionStagger comes after it here (9908) but before
   * progress there (9703).
   */
  public static final int ConstraintSet_motionProgress = 9907;
  public static final int ConstraintSet_motionStagger = 9908;
  public static final int ConstraintSet_pathMotionArc = 9909;
  public static final int ConstraintSet_pivotAnchor = 9910;
  public static final int ConstraintSet_transitionEasing = 9911;
  public static final int ConstraintSet_transitionPathRotate = 9912;
  /**
   * The Constraint_ run covers 9597 to 9709, 113 values, and lies below both the ConstraintSet_
   * and ConstraintLayout_ entries even though it is listed after them. Its entries are listed by
   * name, so the values jump about: alpha is 9612, elevation 9625, id 9598. Read a value from its
   * own line, never from its position in the list.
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
  /**
   * orientation holds the lowest value of the Constraint_ run, 9597, and visibilityMode the
   * highest, 9709.
   */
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
   * From here each prefix takes the next values after ConstraintSet_ ends at 9912.
   * ConvenientBanner has 9913 and 9914 and CookieBar has 9915 to 9918, so no two groups overlap.
   */
  public static final int ConvenientBanner_autoTurningTime = 9913;
  public static final int ConvenientBanner_canLoop = 9914;
  public static final int CookieBar_cookieActionColor = 9915;
  public static final int CookieBar_cookieBackgroundColor = 9916;
  public static final int CookieBar_cookieMessageColor = 9917;
  public static final int CookieBar_cookieTitleColor = 9918;
  /**
   * These CoordinatorLayout_Layout_ entries (9921 to 9927) are listed before keylines and
   * statusBarBackground (9919 and 9920), the order a character-code sort gives since uppercase L
   * sorts before lowercase k. By value, the two plain entries come first.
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
   * CountDownButton (9928 to 9931), CustomAttribute (9932 to 9940) and DesignTheme (9941 and 9942)
   * follow one another without gaps.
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
  /**
   * DrawerArrowToggle holds 9943 to 9950, and DropBoxHeader follows at 9951.
   */
  public static final int DrawerArrowToggle_arrowHeadLength = 9943;
  public static final int DrawerArrowToggle_arrowShaftLength = 9944;
  public static final int DrawerArrowToggle_barLength = 9945;
  public static final int DrawerArrowToggle_color = 9946;
  public static final int DrawerArrowToggle_drawableSize = 9947;
  public static final int DrawerArrowToggle_gapBetweenBars = 9948;
  public static final int DrawerArrowToggle_spinBars = 9949;
  public static final int DrawerArrowToggle_thickness = 9950;
  /**
   * dhDrawable1 to dhDrawable3 are consecutive, 9951 to 9953, in the order of their trailing
   * digit.
   */
  public static final int DropBoxHeader_dhDrawable1 = 9951;
  public static final int DropBoxHeader_dhDrawable2 = 9952;
  public static final int DropBoxHeader_dhDrawable3 = 9953;
  /**
   * EasyIndicator spans 9954 to 9967, fourteen values in name order. select_textSize (9961) sorts
   * before selected_color (9962), and both come before textSize (9963).
   */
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
  /**
   * EditSpinner spans 9968 to 9981, also fourteen values.
   */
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
  /**
   * 9981 is the highest value in this class, so a constant numbered above it cannot clash with any
   * value listed here.
   */
  public static final int EditSpinner_es_textColor = 9981;
  }
}
