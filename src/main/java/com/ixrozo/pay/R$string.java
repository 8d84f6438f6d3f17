package com.ixrozo.pay;

/**
 * String resource IDs. A field holds only the key; the text, and any format placeholders in it,
 * come from the resource. Short names such as a_n are keys like any other and are used exactly as
 * they stand.
 */
public final class R$string {
  private R$string() {}

  public static final int a_n = 2131951616;

  public static final int b_f = 2131951724;

  public static final int b_v_f = 2131951725;

  public static final int b_v_s = 2131951726;

  public static final int c_c_s = 2131951733;

  public static final int f_d = 2131951990;

  public static final int f_m = 2131951991;

  public static final int f_t = 2131951992;

  public static final int f_t_d = 2131951993;

  public static final int h_l_b_t = 2131951996;

  public static final int l_c = 2131952030;

  public static final int l_f = 2131952031;

  public static final int l_f_k = 2131952032;

  public static final int l_i = 2131952033;

  public static final int l_p_f = 2131952034;

  public static final int l_s = 2131952035;

  public static final int l_s_o = 2131952036;

  public static final int m_v = 2131952053;

  /**
   * main_pay_honor, main_pay_honor_ali and main_pay_honor_protocol are three separate strings. A
   * change to one leaves the others as they were.
   */
  public static final int main_pay_honor = 2131952054;

  public static final int main_pay_honor_ali = 2131952055;

  public static final int main_pay_honor_protocol = 2131952056;

  public static final int main_pay_sub_special_discount = 2131952057;

  public static final int n_f_p = 2131952157;

  public static final int n_p = 2131952158;

  public static final int n_s_m = 2131952159;

  public static final int o = 2131952163;

  public static final int o_a_e = 2131952164;

  public static final int o_k_l_f_s_t_s_l = 2131952165;

  public static final int pay_day_des = 2131952172;

  public static final int pay_forever_des = 2131952173;

  /**
   * This entry begins with pay_srt_, not pay_str_. A search by the prefix pay_str_bottom_protocol
   * finds only the once entry at 2131952241.
   */
  public static final int pay_srt_bottom_protocol_renewal = 2131952236;

  /**
   * pay_str_app_protocol_renewal and pay_string_app_protocol_renewal are different keys
   * (2131952237 against 2131952283). The same holds for the two vip_service entries.
   */
  public static final int pay_str_app_protocol_renewal = 2131952237;

  public static final int pay_str_app_protocol_vip_service = 2131952238;

  public static final int pay_str_auto_renewal_hua_wei_info = 2131952239;

  public static final int pay_str_auto_renewal_tag = 2131952240;

  public static final int pay_str_bottom_protocol_once = 2131952241;

  public static final int pay_str_continue_buy = 2131952242;

  public static final int pay_str_done = 2131952243;

  public static final int pay_str_free_count_finish = 2131952244;

  public static final int pay_str_free_remainder_count = 2131952245;

  public static final int pay_str_member_notice_bottom_forever = 2131952246;

  public static final int pay_str_member_notice_dialog_renewal = 2131952247;

  public static final int pay_str_msg_empty = 2131952248;

  public static final int pay_str_not_vip = 2131952249;

  public static final int pay_str_notice_net_error = 2131952250;

  public static final int pay_str_original_price = 2131952251;

  public static final int pay_str_retention_desc1 = 2131952252;

  public static final int pay_str_retention_desc2 = 2131952253;

  public static final int pay_str_rethink = 2131952254;

  public static final int pay_str_sub_money_symbol = 2131952255;

  public static final int pay_str_user_good_msg_1 = 2131952256;

  public static final int pay_str_user_good_msg_2 = 2131952257;

  public static final int pay_str_user_good_msg_3 = 2131952258;

  public static final int pay_str_user_good_msg_4 = 2131952259;

  public static final int pay_str_user_good_msg_5 = 2131952260;

  public static final int pay_str_user_good_name_1 = 2131952261;

  public static final int pay_str_user_good_name_2 = 2131952262;

  public static final int pay_str_user_good_name_3 = 2131952263;

  public static final int pay_str_user_good_name_4 = 2131952264;

  public static final int pay_str_user_good_name_5 = 2131952265;

  public static final int pay_str_vip_compare = 2131952266;

  public static final int pay_str_vip_feature_1 = 2131952267;

  /**
   * Text ordering puts feature_10 at 2131952268, between feature_1 and feature_2. This matches the
   * order of ic_pay_vip_feature icons, so index-based pairing of the two lists holds only while
   * both keep the same names.
   */
  public static final int pay_str_vip_feature_10 = 2131952268;

  public static final int pay_str_vip_feature_2 = 2131952269;

  public static final int pay_str_vip_feature_3 = 2131952270;

  public static final int pay_str_vip_feature_4 = 2131952271;

  public static final int pay_str_vip_feature_5 = 2131952272;

  public static final int pay_str_vip_feature_6 = 2131952273;

  public static final int pay_str_vip_feature_7 = 2131952274;

  public static final int pay_str_vip_feature_8 = 2131952275;

  public static final int pay_str_vip_feature_9 = 2131952276;

  public static final int pay_str_vip_info_renewal_manager_tag = 2131952277;

  public static final int pay_str_vip_interests = 2131952278;

  public static final int pay_str_vip_user_good_reviews = 2131952279;

  public static final int pay_str_vip_user_info = 2131952280;

  public static final int pay_str_zfb_auto_sub_dialog_info = 2131952281;

  public static final int pay_strike_origin_price_info = 2131952282;

  public static final int pay_string_app_protocol_renewal = 2131952283;

  public static final int pay_string_app_protocol_vip_service = 2131952284;

  public static final int pay_string_renewal_hint = 2131952285;

  public static final int pay_year_des = 2131952286;

  public static final int plan2_countdown_close = 2131952296;

  public static final int plan2_tips = 2131952297;

  /**
   * Within each banner pair, desc sorts before title. Each desc ID is therefore one below its
   * title, for example counting desc 2131952298 and title 2131952299.
   */
  public static final int plan3_banner_counting_desc = 2131952298;

  public static final int plan3_banner_counting_title = 2131952299;

  public static final int plan3_banner_document_desc = 2131952300;

  public static final int plan3_banner_document_title = 2131952301;

  public static final int plan3_banner_ocr_desc = 2131952302;

  public static final int plan3_banner_ocr_title = 2131952303;

  public static final int plan3_banner_recognize_desc = 2131952304;

  public static final int plan3_banner_recognize_title = 2131952305;

  /**
   * The prefix and suffix are separate strings, placed around the countdown value.
   */
  public static final int plan3_countdown_prefix = 2131952306;

  public static final int plan3_countdown_suffix = 2131952307;

  public static final int plan3_title = 2131952308;

  public static final int s_a_r_d = 2131952311;

  public static final int s_a_r_d_t = 2131952312;

  public static final int s_a_r_h = 2131952313;

  public static final int s_a_r_p = 2131952314;

  public static final int s_g_o = 2131952315;

  public static final int s_p_v_d = 2131952316;

  public static final int str_more_benefit = 2131952357;

  public static final int str_pay_already_vip = 2131952366;

  public static final int str_pay_exit_login = 2131952367;

  public static final int str_pay_exit_login_info = 2131952368;

  public static final int str_pay_lock_vip_info_str = 2131952369;

  public static final int str_pay_lock_vip_title_str = 2131952370;

  public static final int str_pay_no_nickname_str = 2131952371;

  public static final int str_pay_no_sub_manager = 2131952372;

  public static final int str_pay_open_vip_now = 2131952373;

  public static final int str_pay_renewal_manager = 2131952374;

  public static final int str_pay_setting_vip_forever = 2131952375;

  public static final int str_pay_setting_vip_look_now = 2131952376;

  public static final int str_pay_setting_vip_senior = 2131952377;

  public static final int str_pay_vip_finish_time_info = 2131952378;

  public static final int str_pay_vip_vip = 2131952379;

  public static final int str_pay_visitor = 2131952380;

  public static final int v_a_r_c = 2131952553;

  public static final int v_c = 2131952554;

  public static final int v_c_c = 2131952555;

  public static final int v_c_d = 2131952556;

  public static final int v_c_e = 2131952557;

  public static final int v_c_s = 2131952558;

  public static final int v_c_u = 2131952559;

  public static final int v_d_1 = 2131952560;

  public static final int v_d_2 = 2131952561;

  public static final int v_d_3 = 2131952562;

  public static final int v_d_4 = 2131952563;

  public static final int v_d_t = 2131952564;

  public static final int v_f_t = 2131952565;

  public static final int v_f_v = 2131952566;

  public static final int v_l_m_t_a = 2131952567;

  public static final int v_m_c = 2131952568;

  public static final int v_m_s = 2131952569;

  public static final int v_m_t = 2131952570;

  public static final int v_n_p = 2131952571;

  public static final int v_n_p_d = 2131952572;

  public static final int v_n_v = 2131952573;

  public static final int v_o = 2131952574;

  public static final int v_p_d_t = 2131952575;

  public static final int v_p_p = 2131952576;

  public static final int v_p_t_a = 2131952577;

  public static final int v_p_t_h = 2131952578;

  public static final int v_p_t_l = 2131952579;

  public static final int v_s_b = 2131952580;

  public static final int v_s_c_f = 2131952581;

  public static final int v_s_c_m = 2131952582;

  public static final int v_s_d = 2131952583;

  public static final int v_s_f_d = 2131952584;

  public static final int v_s_f_t_d = 2131952585;

  public static final int v_s_m = 2131952586;

  public static final int v_s_m_w = 2131952587;

  public static final int v_s_n_m_l = 2131952588;

  public static final int v_s_n_p_l = 2131952589;

  public static final int v_s_n_t = 2131952590;

  public static final int v_s_n_t_l = 2131952591;

  public static final int v_s_n_t_s = 2131952592;

  public static final int v_s_p = 2131952593;

  public static final int v_s_u_d = 2131952594;

  public static final int v_s_u_d_o = 2131952595;

  public static final int v_s_u_f = 2131952596;

  public static final int v_s_u_f_s = 2131952597;

  public static final int v_s_u_h = 2131952598;

  public static final int v_s_u_m = 2131952599;

  public static final int v_s_u_m_h = 2131952600;

  public static final int v_s_u_m_j = 2131952601;

  public static final int v_s_u_m_o = 2131952602;

  public static final int v_s_u_m_y = 2131952603;

  public static final int v_s_u_w = 2131952604;

  public static final int v_s_u_w_o = 2131952605;

  public static final int v_s_u_y = 2131952606;

  public static final int v_s_u_y_o = 2131952607;

  public static final int v_s_w = 2131952608;

  public static final int v_s_y = 2131952609;

  public static final int v_t_f = 2131952610;

  public static final int v_u_a = 2131952611;

  public static final int v_u_w = 2131952612;

  public static final int v_u_y = 2131952613;

  public static final int w_v = 2131952616;

  public static final int y_v = 2131952618;
}
