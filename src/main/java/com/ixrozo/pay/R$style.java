package com.ixrozo.pay;

/**
 * Style and theme IDs. Capitals sort first, so bottomSheetStyleWrapper (2132018353) follows
 * TranslateTheme (2132017959). A new name can therefore shift later IDs.
 */
public final class R$style {
  private R$style() {}

  public static final int BottomSheetDialog = 2132017454;

  public static final int CommonDialogAnim = 2132017460;

  public static final int CustomLoginWarnDialogStyle = 2132017462;

  public static final int CustomSubStyle = 2132017463;

  public static final int DialogAnim = 2132017464;

  public static final int DialogTheme = 2132017467;

  public static final int HWLoginPageStyle = 2132017468;

  public static final int HonorLoginPageStyle = 2132017469;

  public static final int LoginParentStyle = 2132017479;

  public static final int PayCustomDialog = 2132017503;

  public static final int Theme_CustomDialog = 2132017755;

  public static final int Theme_VideoRing = 2132017844;

  public static final int TranslateTheme = 2132017959;

  public static final int bottomSheetStyleWrapper = 2132018353;

  public static final int circle = 2132018354;

  public static final int dialogStyle = 2132018357;

  public static final int roundedCornerStyle = 2132018365;

  public static final int show_bottom_in_out = 2132018366;
}
