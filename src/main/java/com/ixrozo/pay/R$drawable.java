package com.ixrozo.pay;

/**
 * Drawable resource IDs. A field value must match the packaged resource table. Hand-editing a
 * number makes the field point at a different resource or at none.
 */
public final class R$drawable {
  private R$drawable() {}

  public static final int a_i_l = 2131230760;

  public static final int b_p_b = 2131230858;

  public static final int b_p_p_c = 2131230859;

  public static final int b_p_p_n = 2131230860;

  public static final int b_p_p_s = 2131230861;

  public static final int bg_black_16 = 2131230863;

  public static final int bg_blue_16 = 2131230864;

  public static final int bg_count_down = 2131230869;

  public static final int bg_pay_button_plan_two = 2131230878;

  public static final int bg_pay_dialog_renewal = 2131230879;

  /**
   * This field, bg_pay_product_item_normal and bg_pay_product_item_selected are three separate
   * IDs. Choosing one of them decides which resource is drawn; they do not alias each other.
   */
  public static final int bg_pay_product_item = 2131230880;

  public static final int bg_pay_product_item_bottom_area_normal = 2131230881;

  public static final int bg_pay_product_item_bottom_area_selected = 2131230882;

  public static final int bg_pay_product_item_bottom_area_selector = 2131230883;

  public static final int bg_pay_product_item_normal = 2131230884;

  public static final int bg_pay_product_item_plan3 = 2131230885;

  public static final int bg_pay_product_item_plan3_normal = 2131230886;

  public static final int bg_pay_product_item_plan3_selected = 2131230887;

  public static final int bg_pay_product_item_selected = 2131230888;

  public static final int bg_pay_theme_10 = 2131230889;

  public static final int bg_pay_white_10 = 2131230890;

  public static final int bg_plan3_mask_counting = 2131230891;

  public static final int bg_plan3_mask_document = 2131230892;

  public static final int bg_plan3_mask_ocr = 2131230893;

  public static final int bg_plan3_mask_recognize = 2131230894;

  public static final int bg_plan_three_pay_btn = 2131230895;

  public static final int bg_refund_label = 2131230902;

  public static final int bg_retention_cancel = 2131230903;

  public static final int bg_retention_confirm = 2131230904;

  public static final int bg_retention_dialog = 2131230905;

  public static final int bg_retention_dialog_coupon = 2131230906;

  public static final int bg_retention_dialog_desc = 2131230907;

  public static final int bg_retention_dialog_upgrade = 2131230908;

  public static final int bg_retention_dilaog2_title_underline = 2131230909;

  public static final int bg_retention_dilaog2_top_left = 2131230910;

  public static final int bg_retention_dilaog2_top_right = 2131230911;

  public static final int bg_sub_bt_script = 2131230913;

  public static final int bg_sub_count_down = 2131230914;

  public static final int bg_sub_page_content = 2131230916;

  public static final int bg_sub_plan2_script = 2131230917;

  public static final int bg_sub_plan_two_item = 2131230918;

  public static final int bg_sub_plan_two_item_normal = 2131230919;

  public static final int bg_sub_plan_two_item_selected = 2131230920;

  public static final int bg_sub_plan_two_mask = 2131230921;

  public static final int bg_sub_prodcut_plan_three_top_script = 2131230922;

  public static final int bg_sub_prodcut_top_script = 2131230923;

  public static final int bg_sub_prodcut_top_script2 = 2131230924;

  public static final int bg_tag_left_blue = 2131230925;

  public static final int bg_top_radius_white_20 = 2131230927;

  public static final int bg_vip_info_content = 2131230929;

  public static final int bg_white_radius_3 = 2131230935;

  public static final int g_c_b_b = 2131231169;

  public static final int i_a_r_c = 2131231188;

  public static final int i_b_b = 2131231189;

  public static final int i_c_d = 2131231190;

  public static final int i_c_i = 2131231191;

  public static final int i_n = 2131231192;

  public static final int i_p = 2131231193;

  public static final int i_pay_plan3_product_title = 2131231194;

  public static final int i_s = 2131231195;

  /**
   * Entries sort by name, so the ID order here is four, one, three, two. Code that needs banners
   * in display order must list them explicitly rather than walk IDs.
   */
  public static final int ic_banner_four = 2131231200;

  public static final int ic_banner_one = 2131231201;

  public static final int ic_banner_three = 2131231202;

  public static final int ic_banner_two = 2131231203;

  public static final int ic_bottom_protocol_normal = 2131231204;

  public static final int ic_bottom_protocol_selected = 2131231205;

  public static final int ic_pay_arrow_right = 2131231246;

  public static final int ic_pay_close = 2131231247;

  public static final int ic_pay_help = 2131231248;

  public static final int ic_pay_img_top_bg = 2131231249;

  public static final int ic_pay_msg_empty = 2131231250;

  public static final int ic_pay_msg_next_grey = 2131231251;

  public static final int ic_pay_msg_ring = 2131231252;

  public static final int ic_pay_no_network = 2131231253;

  public static final int ic_pay_user_head_img = 2131231254;

  public static final int ic_pay_vip_feature_1 = 2131231255;

  /**
   * Text ordering puts _10 between _1 and _2 (2131231255, 2131231256, 2131231257). Mapping a
   * feature number to an icon must name each field rather than rely on position. The
   * pay_str_vip_feature strings follow the same 1, 10, 2 ... 9 order, so the nth icon and nth
   * string by ID do line up.
   */
  public static final int ic_pay_vip_feature_10 = 2131231256;

  public static final int ic_pay_vip_feature_2 = 2131231257;

  public static final int ic_pay_vip_feature_3 = 2131231258;

  public static final int ic_pay_vip_feature_4 = 2131231259;

  public static final int ic_pay_vip_feature_5 = 2131231260;

  public static final int ic_pay_vip_feature_6 = 2131231261;

  public static final int ic_pay_vip_feature_7 = 2131231262;

  public static final int ic_pay_vip_feature_8 = 2131231263;

  public static final int ic_pay_vip_feature_9 = 2131231264;

  public static final int ic_retention_dialog_arrow = 2131231281;

  public static final int ic_retention_dialog_crown = 2131231282;

  public static final int ic_retention_dialog_top = 2131231283;

  public static final int ic_sub_page_close = 2131231285;

  public static final int ic_sub_page_plan_two_banner = 2131231286;

  public static final int ic_sub_page_plan_two_bg = 2131231287;

  public static final int ic_sub_page_plan_two_close = 2131231288;

  public static final int ic_sub_page_plan_two_script = 2131231289;

  public static final int ic_sub_page_star = 2131231290;

  /**
   * The five user-review icons pair by number with pay_str_user_good_name_N and
   * pay_str_user_good_msg_N. Single digits keep text order equal to numeric order here.
   */
  public static final int ic_sub_user_good_1 = 2131231291;

  public static final int ic_sub_user_good_2 = 2131231292;

  public static final int ic_sub_user_good_3 = 2131231293;

  public static final int ic_sub_user_good_4 = 2131231294;

  public static final int ic_sub_user_good_5 = 2131231295;

  public static final int ic_vip_info_right_arrow = 2131231299;

  public static final int icon_bottom_agreement_check_selector = 2131231303;

  public static final int icon_bottom_check_selected = 2131231304;

  public static final int icon_bottom_check_unselect = 2131231305;

  public static final int icon_clock_colon = 2131231307;

  public static final int icon_pay_dialog_bg_10 = 2131231314;

  public static final int icon_pay_vip_flag = 2131231315;

  public static final int icon_white_pay_alipay = 2131231324;

  public static final int img_pay_success = 2131231333;

  public static final int img_plan_3_bg = 2131231334;

  /**
   * The four banner images sort as counting, document, ocr, recognize. The plan3_banner colors,
   * masks and strings use the same four words in the same order.
   */
  public static final int img_plan_three_banner_counting = 2131231335;

  public static final int img_plan_three_banner_document = 2131231336;

  public static final int img_plan_three_banner_ocr = 2131231337;

  public static final int img_plan_three_banner_recognize = 2131231338;

  public static final int img_sub_page_top_bg = 2131231339;

  public static final int img_sub_vip_compare = 2131231340;

  public static final int p_c_b_b = 2131231421;

  public static final int p_d_a_r_b = 2131231422;

  public static final int p_i_b_b = 2131231423;

  public static final int plan2_left = 2131231446;

  public static final int plan2_right = 2131231447;

  public static final int shape_bg_msg_item = 2131231453;

  public static final int sub_bottom_protocol_selector = 2131231467;

  public static final int v_u_d = 2131231507;
}
