package com.ixrozo.pay;

/**
 * Layout resource IDs. Each name matches a layout resource name, and the field is the key used
 * when that layout is inflated.
 */
public final class R$layout {
  private R$layout() {}

  public static final int activity_noti_permission = 2131492897;

  public static final int activity_pay_vip_user_info = 2131492898;

  public static final int activity_sub_multi_productes_layout = 2131492904;

  public static final int activity_sub_renewal_manager = 2131492905;

  public static final int ai_dialog = 2131492908;

  public static final int dialog_feedback = 2131493008;

  public static final int dialog_loading_progress = 2131493010;

  public static final int dialog_logout_layout = 2131493013;

  public static final int dialog_pay_auto_renewal_notice = 2131493015;

  public static final int dialog_pay_success = 2131493016;

  public static final int dialog_renewal_protocol = 2131493017;

  public static final int dialog_retention_first = 2131493018;

  public static final int dialog_retention_second = 2131493019;

  public static final int fragment_msg_detail = 2131493024;

  public static final int fragment_msg_list = 2131493025;

  /**
   * Names sort as text, so products2 and products3 come before the unnumbered products_layout. The
   * unnumbered one gets the highest ID, 2131493033.
   */
  public static final int fragment_sub_multi_products2_layout = 2131493031;

  public static final int fragment_sub_multi_products3_layout = 2131493032;

  public static final int fragment_sub_multi_products_layout = 2131493033;

  public static final int item_message_top = 2131493049;

  public static final int item_message_tx = 2131493050;

  public static final int item_sub_page_good_layout = 2131493052;

  public static final int item_sub_page_vip_feature_layout = 2131493053;

  public static final int layout_banner_view = 2131493054;

  public static final int layout_sub_banner_item = 2131493066;

  public static final int layout_sub_banner_item3 = 2131493067;

  public static final int layout_sub_product_item = 2131493068;

  /**
   * layout_sub_product_item2 and layout_sub_product_item2_right are separate layouts with
   * consecutive IDs (2131493069, 2131493070). They are not variants of one resource.
   */
  public static final int layout_sub_product_item2 = 2131493069;

  public static final int layout_sub_product_item2_right = 2131493070;

  public static final int layout_sub_product_plan_three_item = 2131493071;

  public static final int layout_sub_product_plan_two_first_item = 2131493072;

  public static final int layout_sub_product_plan_two_item = 2131493073;

  public static final int pay_dialog_sub_renewal = 2131493134;

  public static final int pay_layout_confirm_dialog = 2131493135;

  public static final int pay_layout_no_sub = 2131493136;

  public static final int pay_toolbar_layout = 2131493143;
}
