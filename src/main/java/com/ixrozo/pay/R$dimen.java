package com.ixrozo.pay;

/**
 * Dimension resource IDs. The number inside a name such as pay_dp_48 is part of the key only. The
 * size it resolves to comes from the resource, not from this field.
 */
public final class R$dimen {
  private R$dimen() {}

  public static final int app_dimen_10 = 2131165315;

  public static final int app_dimen_11 = 2131165316;

  /**
   * IDs follow name order as plain text, so app_dimen_7 comes after app_dimen_11 and gets the
   * higher ID (2131165317 against 2131165316).
   */
  public static final int app_dimen_7 = 2131165317;

  public static final int dimen_12 = 2131165422;

  public static final int dimen_8 = 2131165423;

  public static final int dp_44 = 2131165428;

  /**
   * Same digits as pay_dp_48, but a separate entry (2131165429 against 2131166188). Switching a
   * reference between them can change the size shown.
   */
  public static final int dp_48 = 2131165429;

  public static final int pay_dimen_14 = 2131166148;

  public static final int pay_dimen_16 = 2131166149;

  public static final int pay_dimen_18 = 2131166150;

  public static final int pay_dimen_19 = 2131166151;

  public static final int pay_dimen_23 = 2131166152;

  public static final int pay_dimen_39 = 2131166153;

  public static final int pay_dimen_4 = 2131166154;

  public static final int pay_dp_1 = 2131166155;

  public static final int pay_dp_10 = 2131166156;

  public static final int pay_dp_100 = 2131166157;

  public static final int pay_dp_104 = 2131166158;

  public static final int pay_dp_108 = 2131166159;

  public static final int pay_dp_11 = 2131166160;

  public static final int pay_dp_118 = 2131166161;

  public static final int pay_dp_12 = 2131166162;

  public static final int pay_dp_13 = 2131166163;

  public static final int pay_dp_14 = 2131166164;

  public static final int pay_dp_150 = 2131166165;

  public static final int pay_dp_16 = 2131166166;

  public static final int pay_dp_17 = 2131166167;

  public static final int pay_dp_18 = 2131166168;

  public static final int pay_dp_1_5 = 2131166169;

  public static final int pay_dp_2 = 2131166170;

  public static final int pay_dp_20 = 2131166171;

  public static final int pay_dp_22 = 2131166172;

  public static final int pay_dp_24 = 2131166173;

  public static final int pay_dp_26 = 2131166174;

  public static final int pay_dp_264 = 2131166175;

  public static final int pay_dp_27 = 2131166176;

  public static final int pay_dp_270 = 2131166177;

  public static final int pay_dp_28 = 2131166178;

  public static final int pay_dp_3 = 2131166179;

  public static final int pay_dp_30 = 2131166180;

  public static final int pay_dp_31 = 2131166181;

  public static final int pay_dp_32 = 2131166182;

  public static final int pay_dp_34 = 2131166183;

  public static final int pay_dp_36 = 2131166184;

  public static final int pay_dp_4 = 2131166185;

  public static final int pay_dp_40 = 2131166186;

  public static final int pay_dp_46 = 2131166187;

  public static final int pay_dp_48 = 2131166188;

  public static final int pay_dp_5 = 2131166189;

  public static final int pay_dp_51 = 2131166190;

  public static final int pay_dp_56 = 2131166191;

  public static final int pay_dp_6 = 2131166192;

  public static final int pay_dp_70 = 2131166193;

  public static final int pay_dp_73 = 2131166194;

  public static final int pay_dp_8 = 2131166195;

  public static final int pay_dp_9 = 2131166196;

  public static final int product_item_price_margin_bottom = 2131166311;

  public static final int product_item_price_margin_top = 2131166312;

  public static final int sub_plan_two_mask_height = 2131166434;

  public static final int top_placeholder_height = 2131166445;
}
