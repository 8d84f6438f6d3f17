package com.ixrozo.pay;

/**
 * View IDs. An ID is only a key; which view it finds depends on the layout that was inflated.
 * Several names here look alike but are distinct: back, sub_back and title_bar_back each have
 * their own ID.
 */
public final class R$id {
  private R$id() {}

  public static final int ai_container = 2131296355;

  public static final int ai_msg_content = 2131296371;

  public static final int ai_msg_time = 2131296372;

  public static final int ai_msg_title = 2131296373;

  public static final int ai_rv = 2131296398;

  /**
   * IDs are assigned in name order as text, with capitals before lowercase and before the
   * underscore. Examples are clEmpty before clock, and ivUpgrade before iv_close. Renaming a field
   * can therefore shift every later ID.
   */
  public static final int back = 2131296458;

  public static final int bottomMask = 2131296477;

  public static final int bottomTextFirstLine = 2131296478;

  public static final int bottomViewList = 2131296479;

  public static final int btnGiveUp = 2131296501;

  public static final int btnOk = 2131296502;

  public static final int btnRethink = 2131296503;

  public static final int btnUpgrade = 2131296505;

  public static final int btn_go_on = 2131296506;

  public static final int clEmpty = 2131296554;

  public static final int clNetError = 2131296557;

  public static final int clock = 2131296570;

  /**
   * confirm, sub_confirm, tv_confirm and confirm_ok_btn are four different IDs. Code must use the
   * one defined in the layout it searches, or the lookup finds nothing.
   */
  public static final int confirm = 2131296578;

  public static final int confirm_cancel_btn = 2131296580;

  public static final int confirm_message = 2131296581;

  public static final int confirm_ok_btn = 2131296582;

  public static final int container = 2131296584;

  public static final int content = 2131296585;

  public static final int content_bg = 2131296587;

  public static final int crown_center = 2131296605;

  public static final int descriptionTv = 2131296624;

  public static final int dialog_msg = 2131296635;

  public static final int dialog_open_notification = 2131296637;

  public static final int dialog_title = 2131296641;

  public static final int divide1 = 2131296652;

  public static final int divider = 2131296653;

  public static final int flContent = 2131296729;

  public static final int glCouponDivider = 2131296745;

  public static final int glCouponEnd = 2131296746;

  public static final int glCouponStart = 2131296747;

  public static final int guideline = 2131296766;

  public static final int hint_text = 2131296777;

  /**
   * hours, mins and secs are unrelated keys whose IDs happen to rise in that order (2131296814,
   * 2131297075, 2131297346). Nothing may assume they are adjacent.
   */
  public static final int hours = 2131296814;

  public static final int indicator_group = 2131296845;

  public static final int itemSubPageGoodIvHeader = 2131296873;

  public static final int itemSubPageGoodIvStar = 2131296874;

  public static final int itemSubPageGoodTvMsg = 2131296875;

  public static final int itemSubPageGoodTvName = 2131296876;

  public static final int itemSubVipFeatureIv = 2131296877;

  public static final int itemSubVipFeatureTv = 2131296878;

  public static final int ivCoupon = 2131296896;

  public static final int ivNext = 2131296910;

  public static final int ivRenewalTopLeft = 2131296919;

  public static final int ivRenewalTopRight = 2131296920;

  public static final int ivRing = 2131296922;

  public static final int ivTop = 2131296925;

  public static final int ivTopCenter = 2131296926;

  public static final int ivUpgrade = 2131296927;

  public static final int iv_close = 2131296934;

  public static final int iv_crown = 2131296935;

  public static final int iv_empty_view = 2131296936;

  public static final int iv_net_error_view = 2131296939;

  public static final int lastText = 2131296961;

  public static final int maskGuideline = 2131297042;

  public static final int message = 2131297071;

  public static final int mins = 2131297075;

  public static final int msg = 2131297084;

  public static final int paySuccessContent = 2131297204;

  public static final int paySuccessLine = 2131297205;

  public static final int prefixText = 2131297230;

  /**
   * Spelled priceGuideLine with a capital L, while the neighbouring guideline names use a
   * lowercase l. References must match each name exactly.
   */
  public static final int priceGuideLine = 2131297233;

  public static final int priceStartGuideline = 2131297234;

  public static final int product_item = 2131297243;

  public static final int productsTitle = 2131297248;

  public static final int protocol_area = 2131297252;

  public static final int rbAutoRenewal = 2131297259;

  public static final int rbOpenRecord = 2131297263;

  public static final int renewal_avatar = 2131297278;

  public static final int renewal_expire_date = 2131297281;

  public static final int renewal_nick_name = 2131297282;

  public static final int renewal_view_pager = 2131297286;

  public static final int renewal_vip_badge = 2131297287;

  public static final int rgRenewalPage = 2131297305;

  public static final int secs = 2131297346;

  public static final int space_statusbar = 2131297376;

  /**
   * statusBar, status_view, subStatusView, space_statusbar and vipInfoStatusBar are five separate
   * IDs. A change to one does not reach the others.
   */
  public static final int statusBar = 2131297400;

  public static final int status_view = 2131297402;

  public static final int subBannerIv = 2131297406;

  public static final int subDesc = 2131297407;

  public static final int subMultiProductsContainer = 2131297408;

  public static final int subPageBannerView = 2131297409;

  public static final int subPageDotsIndicator = 2131297410;

  public static final int subPageGoodIndicator = 2131297411;

  public static final int subPageIvTopBg = 2131297412;

  public static final int subPageIvVipCompare = 2131297413;

  public static final int subPageRenewalInfoArea = 2131297414;

  public static final int subPageRvVipFeature = 2131297415;

  public static final int subPageTopPlaceholder = 2131297416;

  public static final int subPageVp2Good = 2131297417;

  public static final int subStatusView = 2131297418;

  public static final int subTitle = 2131297419;

  public static final int sub_back = 2131297420;

  public static final int sub_back_countDown = 2131297421;

  public static final int sub_bottom_script = 2131297422;

  public static final int sub_bt_pay = 2131297423;

  public static final int sub_bt_pay_script = 2131297424;

  public static final int sub_cancel = 2131297425;

  public static final int sub_confirm = 2131297428;

  public static final int sub_custom_describe = 2131297430;

  public static final int sub_custom_name = 2131297431;

  public static final int sub_custom_price = 2131297432;

  public static final int sub_custom_script = 2131297433;

  public static final int sub_describe = 2131297434;

  public static final int sub_item_box = 2131297439;

  public static final int sub_manager_empty = 2131297441;

  public static final int sub_name = 2131297442;

  public static final int sub_origin_price = 2131297443;

  public static final int sub_pay_btn = 2131297444;

  /**
   * sub_price (2131297446) and sub_price_fake (2131297447) are distinct entries. Setting text on
   * one leaves the other untouched.
   */
  public static final int sub_price = 2131297446;

  public static final int sub_price_fake = 2131297447;

  public static final int sub_real_script = 2131297448;

  public static final int sub_recyclerView = 2131297449;

  public static final int sub_renewal_check_box = 2131297450;

  public static final int sub_script = 2131297453;

  public static final int time = 2131297515;

  public static final int tips = 2131297523;

  public static final int title = 2131297524;

  public static final int title_bar = 2131297526;

  public static final int title_bar_back = 2131297527;

  public static final int title_bar_btn = 2131297528;

  public static final int title_bar_title = 2131297529;

  public static final int title_right_btn_container = 2131297531;

  public static final int toolbar = 2131297536;

  public static final int tvDesc1 = 2131297567;

  public static final int tvDesc2 = 2131297568;

  public static final int tvDetail = 2131297569;

  public static final int tvOriginalPrice = 2131297590;

  public static final int tvOriginalPriceTitle = 2131297591;

  public static final int tvShowPrice = 2131297607;

  public static final int tvShowPriceSymbol = 2131297608;

  public static final int tvTitle = 2131297613;

  public static final int tvUpgrade = 2131297617;

  public static final int tv_cancel = 2131297631;

  public static final int tv_confirm = 2131297632;

  public static final int tv_empty_view = 2131297638;

  public static final int tv_logout_info = 2131297647;

  public static final int tv_net_error_view = 2131297657;

  public static final int tv_perm_title = 2131297661;

  public static final int tv_protocol = 2131297665;

  /**
   * view_pager, renewal_view_pager, subPageVp2Good and vipInfoVp2Good are separate IDs. Each must
   * be looked up in its own layout.
   */
  public static final int view_pager = 2131297755;

  public static final int vipInfoExpireDate = 2131297768;

  public static final int vipInfoGoodIndicator = 2131297769;

  public static final int vipInfoIvBack = 2131297770;

  public static final int vipInfoIvHeader = 2131297771;

  public static final int vipInfoIvLogo = 2131297772;

  public static final int vipInfoIvTopBg = 2131297773;

  public static final int vipInfoName = 2131297774;

  public static final int vipInfoRvVipFeature = 2131297775;

  public static final int vipInfoStatusBar = 2131297776;

  public static final int vipInfoToolbar = 2131297777;

  public static final int vipInfoTvRenewalManager = 2131297778;

  public static final int vipInfoVp2Good = 2131297779;
}
