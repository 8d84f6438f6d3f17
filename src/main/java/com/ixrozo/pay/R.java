package com.ixrozo.pay;

public final class R {
    private R() {}

    /**
     * Attribute IDs for the drawable text view. Each value must equal the entry at the same position
     * in R$styleable.DrawableTextView. For example, leftDrawable 0x7f010a03 sits at index 3.
     */
    public static final class attr {
      private attr() {}

      public static final int bottomDrawable = 0x7f010a00;

      public static final int bottomDrawableHeight = 0x7f010a01;

      public static final int bottomDrawableWidth = 0x7f010a02;

      public static final int leftDrawable = 0x7f010a03;

      public static final int leftDrawableHeight = 0x7f010a04;

      public static final int leftDrawableWidth = 0x7f010a05;

      public static final int rightDrawable = 0x7f010a06;

      public static final int rightDrawableHeight = 0x7f010a07;

      public static final int rightDrawableWidth = 0x7f010a08;

      public static final int topDrawable = 0x7f010a09;

      public static final int topDrawableHeight = 0x7f010a0a;

      public static final int topDrawableWidth = 0x7f010a0b;
    }

    /**
     * Color resource IDs. Each field is a compile-time constant, so Java copies its value into every
     * class that reads it. A class compiled against an older value keeps the old number until it is
     * recompiled.
     */
    public static final class color {
      private color() {}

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

    /**
     * Dimension resource IDs. The number inside a name such as pay_dp_48 is part of the key only. The
     * size it resolves to comes from the resource, not from this field.
     */
    public static final class dimen {
      private dimen() {}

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

    /**
     * Drawable resource IDs. A field value must match the packaged resource table. Hand-editing a
     * number makes the field point at a different resource or at none.
     */
    public static final class drawable {
      private drawable() {}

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

      public static final int cjjsw_ic_avatar_default = 0x7f081200;
    }

    /**
     * View IDs. An ID is only a key; which view it finds depends on the layout that was inflated.
     * Several names here look alike but are distinct: back, sub_back and title_bar_back each have
     * their own ID.
     */
    public static final class id {
      private id() {}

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

      public static final int subLoading = 0x7f090a00;

      public static final int tv_content = 0x7f090a01;
    }

    /**
     * Layout resource IDs. Each name matches a layout resource name, and the field is the key used
     * when that layout is inflated.
     */
    public static final class layout {
      private layout() {}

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

    /**
     * String resource IDs. A field holds only the key; the text, and any format placeholders in it,
     * come from the resource. Short names such as a_n are keys like any other and are used exactly as
     * they stand.
     */
    public static final class string {
      private string() {}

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

      public static final int pay_str_close = 0x7f130a00;

      public static final int pay_str_pay_unpaid = 0x7f130a01;

      public static final int pay_str_pay_success = 0x7f130a02;

      public static final int pay_str_give_up = 0x7f130a03;

      public static final int about_us_item = 0x7f131200;

      public static final int clean_notice_dialog_cancel = 0x7f131201;

      public static final int dereg_account = 0x7f131202;

      public static final int dereg_account_fail = 0x7f131203;

      public static final int dereg_account_success = 0x7f131204;

      public static final int login_fail = 0x7f131205;

      public static final int login_platform_authentication_not_pass = 0x7f131206;

      public static final int login_success = 0x7f131207;

      public static final int login_user_not_exists = 0x7f131208;

      public static final int logout_fail = 0x7f131209;

      public static final int logout_success = 0x7f13120a;

      public static final int net_error_tips = 0x7f13120b;

      public static final int no_subscription_information = 0x7f13120c;

      public static final int notification_enabled_settings = 0x7f13120d;

      public static final int online_customer = 0x7f13120e;

      public static final int open_other_web_app_error_tips = 0x7f13120f;

      public static final int please_login_to_dereg = 0x7f131210;

      public static final int push_tips = 0x7f131211;

      public static final int qa_feedback_toast_error = 0x7f131212;

      public static final int rc_activity_time_tips = 0x7f131213;

      public static final int rc_auto_renewal_subscription_manager = 0x7f131214;

      public static final int rc_conform_to_dereg = 0x7f131215;

      public static final int rc_go_notifat = 0x7f131216;

      public static final int rc_mine_notification_confirm = 0x7f131217;

      public static final int rc_mine_user_name = 0x7f131218;

      public static final int rc_mine_user_name_logined = 0x7f131219;

      public static final int rc_my_member = 0x7f13121a;

      public static final int rc_open_vip = 0x7f13121b;

      public static final int rc_open_vip_desc = 0x7f13121c;

      public static final int rc_vip_due_time = 0x7f13121d;

      public static final int rc_vip_end_time = 0x7f13121e;

      public static final int rc_vip_forever = 0x7f13121f;

      public static final int rc_watch_ad_to_dereg = 0x7f131220;

      public static final int cancel = 2131955213;
    }

    /**
     * Style and theme IDs. Capitals sort first, so bottomSheetStyleWrapper (2132018353) follows
     * TranslateTheme (2132017959). A new name can therefore shift later IDs.
     */
    public static final class style {
      private style() {}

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

    /**
     * Each index below is a position in the DrawableTextView array, not an attribute ID.
     */
    public static final class styleable {
      private styleable() {}

      public static final int DrawableTextView_bottomDrawable = 0;

      public static final int DrawableTextView_bottomDrawableHeight = 1;

      public static final int DrawableTextView_bottomDrawableWidth = 2;

      public static final int DrawableTextView_leftDrawable = 3;

      public static final int DrawableTextView_leftDrawableHeight = 4;

      public static final int DrawableTextView_leftDrawableWidth = 5;

      public static final int DrawableTextView_rightDrawable = 6;

      public static final int DrawableTextView_rightDrawableHeight = 7;

      public static final int DrawableTextView_rightDrawableWidth = 8;

      public static final int DrawableTextView_topDrawable = 9;

      public static final int DrawableTextView_topDrawableHeight = 10;

      public static final int DrawableTextView_topDrawableWidth = 11;

      /**
       * Index 4 holds 0x7f010a04, the value of R.attr.leftDrawableHeight. The array and the twelve
       * index constants must change together. Unlike the int indexes, the array is not inlined into
       * callers.
       */
      public static final int[] DrawableTextView = {
        0x7f010a00, 0x7f010a01, 0x7f010a02, 0x7f010a03, 0x7f010a04, 0x7f010a05, 0x7f010a06, 0x7f010a07, 0x7f010a08, 0x7f010a09, 0x7f010a0a, 0x7f010a0b
      };
    }

}
