package com.ixrozo.pay;

/**
 * Color resource IDs. Each field is a compile-time constant, so Java copies its value into every
 * class that reads it. A class compiled against an older value keeps the old number until it is
 * recompiled.
 */
public final class R$color {
  private R$color() {}

  public static final int black = 2131099682;

  public static final int colorTranslate = 2131099711;

  /**
   * A hex-looking name is only a key. The field holds a resource ID, not an ARGB value, and the
   * color it yields is whatever the resource defines.
   */
  public static final int color_2E76FD = 2131099738;

  public static final int color_3F3F3F = 2131099748;

  public static final int color_4D000000 = 2131099750;

  public static final int color_585858 = 2131099757;

  public static final int color_60_333333 = 2131099764;

  public static final int color_99000000 = 2131099779;

  public static final int color_E4E7EB = 2131099792;

  public static final int color_F4F6FA = 2131099800;

  public static final int color_FF007AFF = 2131099813;

  public static final int color_FF1D48FF = 2131099819;

  public static final int color_FF2782FF = 2131099820;

  public static final int color_FF3B6CFD = 2131099824;

  public static final int color_FF4C49 = 2131099826;

  public static final int color_FF6C6C60 = 2131099831;

  public static final int color_FF7A00 = 2131099834;

  public static final int color_FFACA9A4 = 2131099840;

  public static final int color_FFD04B = 2131099845;

  public static final int color_FFE6E6E6 = 2131099848;

  public static final int color_FFE6EDFF = 2131099849;

  public static final int color_FFFF063C = 2131099867;

  public static final int color_FFFF2900 = 2131099868;

  public static final int color_desc_text = 2131099884;

  /**
   * This name differs from color_FFD04B only in letter case, yet it is a separate entry with its
   * own ID (2131099905 against 2131099845). The two cannot be swapped.
   */
  public static final int color_ffd04b = 2131099905;

  /**
   * This field and pay_color_price are distinct keys with distinct IDs (2131099918 against
   * 2131100682). Changing one resource leaves the other as it was.
   */
  public static final int color_price = 2131099918;

  public static final int color_ua = 2131099922;

  public static final int pay_auto_renewal_bg_gradient = 2131100662;

  public static final int pay_color_026FF9 = 2131100663;

  public static final int pay_color_0660FC = 2131100664;

  public static final int pay_color_1091FF = 2131100665;

  public static final int pay_color_40_0660FC = 2131100666;

  public static final int pay_color_464749 = 2131100667;

  public static final int pay_color_60_black = 2131100668;

  public static final int pay_color_6B6B6B = 2131100669;

  public static final int pay_color_777777 = 2131100670;

  public static final int pay_color_8A8A8A = 2131100671;

  public static final int pay_color_A5CCEA = 2131100672;

  public static final int pay_color_E4EEFF = 2131100673;

  public static final int pay_color_FF056F = 2131100674;

  public static final int pay_color_FF0B51 = 2131100675;

  public static final int pay_color_FF4D00 = 2131100676;

  public static final int pay_color_black = 2131100677;

  public static final int pay_color_btn = 2131100678;

  public static final int pay_color_desc_text = 2131100679;

  public static final int pay_color_manage_btn_text = 2131100680;

  public static final int pay_color_manage_text = 2131100681;

  public static final int pay_color_price = 2131100682;

  /**
   * IDs are not consecutive. pay_color_price plus 1 is 2131100683, not this field's 2131100685, so
   * never derive one ID from another by arithmetic.
   */
  public static final int pay_color_status_bar = 2131100685;

  public static final int pay_color_tool_bar = 2131100686;

  public static final int pay_color_translate = 2131100687;

  public static final int pay_color_white = 2131100688;

  public static final int plan3_banner_counting_color = 2131100692;

  public static final int plan3_banner_document_color = 2131100693;

  public static final int plan3_banner_ocr_color = 2131100694;

  public static final int plan3_banner_recognize_color = 2131100695;

  public static final int product_bottom_text_color_selector = 2131100705;

  public static final int product_cycle_color_selector = 2131100706;

  public static final int product_price_color_selector = 2131100707;

  public static final int product_price_plan_two_color = 2131100708;

  public static final int time_tx = 2131100733;

  public static final int white = 2131100767;
}
