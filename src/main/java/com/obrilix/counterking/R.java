package com.obrilix.counterking;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int cjjsw_camera_scan_tabs = 2130903040;
    }

    public static final class color {
        private color() {}

        public static final int cjjsw_camera_tab_selected = 2131099903;

        public static final int cjjsw_ai_color_debug_status_bar = 2131099713;
    }

    public static final class dimen {
        private dimen() {}
    }

    public static final class style {
        private style() {}

        public static final int BottomAnim = 2132020224;

        public static final int PopDialog = 2132020225;
    }

    public static final class drawable {
        private drawable() {}

        public static final int cjjsw_a_b_a = 2131230946;

        public static final int cjjsw_a_b_b_b_w = 2131230947;

        public static final int cjjsw_a_b_d = 2131230948;

        public static final int cjjsw_a_b_f_p = 2131230949;

        public static final int cjjsw_a_b_h_o = 2131230950;

        public static final int cjjsw_a_b_p_h_r_s = 2131230951;

        public static final int cjjsw_a_b_r_f = 2131230952;

        public static final int cjjsw_a_b_r_j = 2131230953;

        public static final int cjjsw_a_b_r_s_a = 2131230954;

        public static final int cjjsw_a_b_r_s_s = 2131230955;

        public static final int cjjsw_a_b_t_k = 2131230956;

        public static final int cjjsw_a_b_w_r_q = 2131230957;

        public static final int cjjsw_a_c_r_f = 2131230958;

        public static final int cjjsw_a_f_g_b = 2131230959;

        public static final int cjjsw_a_f_r = 2131230960;

        public static final int cjjsw_a_f_y_c = 2131230961;

        public static final int cjjsw_a_g_c_b_b_z = 2131230962;

        public static final int cjjsw_a_h_t_x = 2131230963;

        public static final int cjjsw_a_i_a_u_h = 2131230964;

        public static final int cjjsw_a_i_b_b_q = 2131230965;

        public static final int cjjsw_a_i_l = 2131230966;

        public static final int cjjsw_a_i_l_a_z = 2131230967;

        public static final int cjjsw_a_i_r_a_g = 2131230968;

        public static final int cjjsw_a_i_r_r_a = 2131230969;

        public static final int cjjsw_a_i_s_p = 2131230970;

        public static final int cjjsw_a_l_b = 2131230971;

        public static final int cjjsw_a_l_p = 2131230972;

        public static final int cjjsw_a_n_m_d = 2131230973;

        public static final int cjjsw_a_p_c_b_b = 2131230974;

        public static final int cjjsw_a_r_s_o_c = 2131230975;

        public static final int cjjsw_a_r_s_o_x = 2131230976;

        public static final int cjjsw_a_s = 2131230977;

        public static final int cjjsw_a_s_b_x = 2131230978;

        public static final int cjjsw_a_t = 2131230979;

        public static final int cjjsw_a_t_p_m_b = 2131230980;

        public static final int cjjsw_a_w_b_b = 2131230981;

        public static final int cjjsw_about_app_logo = 2131230982;

        public static final int cjjsw_app_ic_right_allow_black = 2131230983;

        public static final int cjjsw_app_unread_dot = 2131230984;

        public static final int cjjsw_bg_apply_to_all = 2131230985;

        public static final int cjjsw_bg_bottom_item_dialog = 2131230986;

        public static final int cjjsw_bg_dialog_document_share = 2131230987;

        public static final int cjjsw_bg_document_grid_selected_selector = 2131230988;

        public static final int cjjsw_bg_document_selected_selector = 2131230989;

        public static final int cjjsw_bg_document_top_search_edit = 2131230990;

        public static final int cjjsw_bg_filter_item_selected = 2131230991;

        public static final int cjjsw_bg_filter_page = 2131230992;

        public static final int cjjsw_bg_home_card_scanner = 2131230993;

        public static final int cjjsw_bg_home_excel_scanner = 2131230994;

        public static final int cjjsw_bg_home_file_scanner = 2131230995;

        public static final int cjjsw_bg_home_multi_classify = 2131230996;

        public static final int cjjsw_bg_home_object_ranging = 2131230997;

        public static final int cjjsw_bg_home_text_scanner = 2131230998;

        public static final int cjjsw_bg_item_document_bg_selected_selector = 2131230999;

        public static final int cjjsw_bg_item_document_grid = 2131231000;

        public static final int cjjsw_bg_item_document_grid_selected = 2131231001;

        public static final int cjjsw_bg_item_document_normal = 2131231002;

        public static final int cjjsw_bg_item_document_selected = 2131231003;

        public static final int cjjsw_bg_item_shared_selected_selector = 2131231004;

        public static final int cjjsw_bg_main_tab_document = 2131231005;

        public static final int cjjsw_bg_main_tab_home = 2131231006;

        public static final int cjjsw_bg_main_tab_setting = 2131231007;

        public static final int cjjsw_bg_scan_btn_selector = 2131231008;

        public static final int cjjsw_bg_scan_clip_btn_selector = 2131231009;

        public static final int cjjsw_bg_scan_take_photo_btn_selector = 2131231010;

        public static final int cjjsw_bg_seekbar = 2131231011;

        public static final int cjjsw_bg_sort_dialog = 2131231012;

        public static final int cjjsw_bg_white_radius_20 = 2131231013;

        public static final int cjjsw_bit_use_all_chage_state = 2131231014;

        public static final int cjjsw_document_search_input_cursor_bg = 2131231015;

        public static final int cjjsw_home_top_bg = 2131231016;

        public static final int cjjsw_i_e_o = 2131231017;

        public static final int cjjsw_ic_add_watermark = 2131231018;

        public static final int cjjsw_ic_apply_all_flag = 2131231019;

        public static final int cjjsw_ic_apply_all_flag_selected = 2131231020;

        public static final int cjjsw_ic_back_black = 2131231021;

        public static final int cjjsw_ic_bg_go_to_vip_center = 2131231022;

        public static final int cjjsw_ic_black_back = 2131231023;

        public static final int cjjsw_ic_black_close = 2131231024;

        public static final int cjjsw_ic_black_img = 2131231025;

        public static final int cjjsw_ic_camera_flash_close = 2131231026;

        public static final int cjjsw_ic_camera_flash_open = 2131231027;

        public static final int cjjsw_ic_camera_take_photo_focus = 2131231028;

        public static final int cjjsw_ic_close_black = 2131231029;

        public static final int cjjsw_ic_copy = 2131231030;

        public static final int cjjsw_ic_crop_edge = 2131231031;

        public static final int cjjsw_ic_crop_flag = 2131231032;

        public static final int cjjsw_ic_crop_flag_unenable = 2131231033;

        public static final int cjjsw_ic_dialog_save_large_pic = 2131231034;

        public static final int cjjsw_ic_dialog_save_pic = 2131231035;

        public static final int cjjsw_ic_document_delete = 2131231036;

        public static final int cjjsw_ic_document_dialog_close = 2131231037;

        public static final int cjjsw_ic_document_edit_search = 2131231038;

        public static final int cjjsw_ic_document_grid_layout_manager = 2131231039;

        public static final int cjjsw_ic_document_grid_num = 2131231040;

        public static final int cjjsw_ic_document_item_normal = 2131231041;

        public static final int cjjsw_ic_document_item_selected = 2131231042;

        public static final int cjjsw_ic_document_linear_layout_manager = 2131231043;

        public static final int cjjsw_ic_document_num = 2131231044;

        public static final int cjjsw_ic_document_search = 2131231045;

        public static final int cjjsw_ic_document_share = 2131231046;

        public static final int cjjsw_ic_document_share_half = 2131231047;

        public static final int cjjsw_ic_document_sort_tag = 2131231048;

        public static final int cjjsw_ic_edit_flag = 2131231049;

        public static final int cjjsw_ic_excel = 2131231050;

        public static final int cjjsw_ic_exprot_pdf_flag = 2131231051;

        public static final int cjjsw_ic_filter = 2131231052;

        public static final int cjjsw_ic_gray_close = 2131231053;

        public static final int cjjsw_ic_guide_dialog_close = 2131231054;

        public static final int cjjsw_ic_home_file_scanner = 2131231055;

        public static final int cjjsw_ic_home_text_scanner = 2131231056;

        public static final int cjjsw_ic_home_vip = 2131231057;

        public static final int cjjsw_ic_notifications_flag = 2131231058;

        public static final int cjjsw_ic_online_dialog_btn_bg = 2131231059;

        public static final int cjjsw_ic_origin_img = 2131231060;

        public static final int cjjsw_ic_pdf = 2131231061;

        public static final int cjjsw_ic_preview_album = 2131231062;

        public static final int cjjsw_ic_re_take_photo_flag = 2131231063;

        public static final int cjjsw_ic_re_take_photo_flag_unenable = 2131231064;

        public static final int cjjsw_ic_save_large_pic = 2131231065;

        public static final int cjjsw_ic_save_pic = 2131231066;

        public static final int cjjsw_ic_save_pic_flag = 2131231067;

        public static final int cjjsw_ic_scanner_take_photo = 2131231068;

        public static final int cjjsw_ic_seek_bar_thumb = 2131231069;

        public static final int cjjsw_ic_selected_black_tick = 2131231070;

        public static final int cjjsw_ic_selected_white_tick = 2131231071;

        public static final int cjjsw_ic_setting_right_arrow = 2131231072;

        public static final int cjjsw_ic_shadow_white_bg = 2131231073;

        public static final int cjjsw_ic_share_item_normal = 2131231074;

        public static final int cjjsw_ic_share_item_selected = 2131231075;

        public static final int cjjsw_ic_sort_dialog_close = 2131231076;

        public static final int cjjsw_ic_sort_selected = 2131231077;

        public static final int cjjsw_ic_tab_document_normal = 2131231078;

        public static final int cjjsw_ic_tab_document_selected = 2131231079;

        public static final int cjjsw_ic_tab_home_normal = 2131231080;

        public static final int cjjsw_ic_tab_home_selected = 2131231081;

        public static final int cjjsw_ic_tab_setting_normal = 2131231082;

        public static final int cjjsw_ic_tab_setting_selected = 2131231083;

        public static final int cjjsw_ic_text_show_down = 2131231084;

        public static final int cjjsw_ic_text_show_up = 2131231085;

        public static final int cjjsw_ic_to_pdf = 2131231086;

        public static final int cjjsw_ic_upgrade_vip = 2131231087;

        public static final int cjjsw_ic_user_head_img = 2131231088;

        public static final int cjjsw_ic_user_next = 2131231089;

        public static final int cjjsw_icon_back_operator_img = 2131231090;

        public static final int cjjsw_icon_bank_card_img = 2131231091;

        public static final int cjjsw_icon_camera_help_img = 2131231092;

        public static final int cjjsw_icon_camera_overturn_img = 2131231093;

        public static final int cjjsw_icon_card_emblem_img = 2131231094;

        public static final int cjjsw_icon_card_person_img = 2131231095;

        public static final int cjjsw_icon_down_arrow = 2131231096;

        public static final int cjjsw_icon_folder_selected = 2131231097;

        public static final int cjjsw_icon_home_animal_scan_img = 2131231098;

        public static final int cjjsw_icon_home_botany_scan_img = 2131231099;

        public static final int cjjsw_icon_home_card_scan_img = 2131231100;

        public static final int cjjsw_icon_home_cuisine_scan_img = 2131231101;

        public static final int cjjsw_icon_home_distance_scan_img = 2131231102;

        public static final int cjjsw_icon_home_excel_scan_img = 2131231103;

        public static final int cjjsw_icon_home_file_scan_img = 2131231104;

        public static final int cjjsw_icon_home_operate_num_scan_img = 2131231105;

        public static final int cjjsw_icon_home_plant_scan_img = 2131231106;

        public static final int cjjsw_icon_home_recognize_scan_img = 2131231107;

        public static final int cjjsw_icon_home_stuff_scan_img = 2131231108;

        public static final int cjjsw_icon_open_vip_next = 2131231109;

        public static final int cjjsw_icon_page_next_enable = 2131231110;

        public static final int cjjsw_icon_page_next_unenable = 2131231111;

        public static final int cjjsw_icon_page_pre_enable = 2131231112;

        public static final int cjjsw_icon_page_pre_unenable = 2131231113;

        public static final int cjjsw_icon_person_card_img = 2131231114;

        public static final int cjjsw_icon_preview_finish_img = 2131231115;

        public static final int cjjsw_icon_vip_flag = 2131231116;

        public static final int cjjsw_icon_white_back_img = 2131231117;

        public static final int cjjsw_img_had_no_document = 2131231118;

        public static final int cjjsw_img_home_top_bg = 2131231119;

        public static final int cjjsw_scan_share_icon_selector = 2131231120;

        public static final int cjjsw_scanner_blue_color_bg_10 = 2131231121;

        public static final int cjjsw_scanner_ededed_color_bg_10 = 2131231122;

        public static final int cjjsw_scanner_finish_bt_bg = 2131231123;

        public static final int cjjsw_scanner_write_bg_10 = 2131231124;

        public static final int cjjsw_scanner_write_bg_12 = 2131231125;

        public static final int cjjsw_scanner_write_bg_8 = 2131231126;

        public static final int cjjsw_sel_all_bg_state = 2131231127;

        public static final int cjjsw_selector_page_num_next = 2131231128;

        public static final int cjjsw_selector_page_num_pre = 2131231129;

        public static final int cjjsw_shape_0660fc_radius6 = 2131231130;

        public static final int cjjsw_shape_0660fc_radius_4 = 2131231131;

        public static final int cjjsw_shape_circle_black = 2131231132;

        public static final int cjjsw_shape_circle_blue = 2131231133;

        public static final int cjjsw_shape_circle_green = 2131231134;

        public static final int cjjsw_shape_circle_orange = 2131231135;

        public static final int cjjsw_shape_circle_pink = 2131231136;

        public static final int cjjsw_shape_circle_white = 2131231137;

        public static final int cjjsw_shape_confirm_dialog_bg = 2131231138;

        public static final int cjjsw_shape_indicator_yellow_bg = 2131231139;

        public static final int cjjsw_shape_mask_radius_4 = 2131231140;

        public static final int cjjsw_shape_rect10_ededed = 2131231141;

        public static final int cjjsw_shape_rect10_f8f8f8 = 2131231142;

        public static final int cjjsw_shape_scan_btn_bg = 2131231143;

        public static final int cjjsw_shape_scan_btn_unenable_bg = 2131231144;

        public static final int cjjsw_shape_scan_result_text_bg = 2131231145;

        public static final int cjjsw_shape_set_vip_bg = 2131231146;

        public static final int cjjsw_shape_toast_bg = 2131231147;

        public static final int cjjsw_shape_white_bg_10 = 2131231148;

        public static final int cjjsw_shape_white_bg_16 = 2131231149;

        public static final int cjjsw_shape_white_radius14 = 2131231150;

        public static final int cjjsw_splash_app_logo = 2131231151;

        public static final int cjjsw_splash_app_screen = 2131231152;

        public static final int document_change_icon = 2131233792;

        public static final int ic_excel_share_icon = 2131233793;

        public static final int item_document_to_list = 2131233794;

        public static final int dbw_icon4_up = 2131234304;

        public static final int dbw_icon4_down = 2131234305;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131951712;

        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131951645;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131951646;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131951647;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131951648;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131951649;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131951650;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131951651;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131951652;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131951653;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131951654;
        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131951655;
        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131951656;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131951657;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131951658;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131951659;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131951660;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131951661;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131951662;
        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131951663;
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131951664;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131951665;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131951666;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131951667;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131951668;
        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131951669;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131951670;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131951671;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131951672;
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131951673;
        public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131951674;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131951675;
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131951676;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131951677;
        public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131951678;
        public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131951679;
        public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131951680;
        public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131951681;
        public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131951682;
        public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131951683;
        public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131951684;
        public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131951685;
        public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131951686;
        public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131951687;
        public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131951688;
        public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131951689;
        public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131951690;
        public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131951691;
        public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131951692;
        public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131951693;
        public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131951694;
        public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131951695;
        public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131951696;
        public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131951697;
        public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131951698;
        public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131951699;
        public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131951700;
        public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131951701;
        public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131951702;
        public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131951703;
        public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131951704;
        public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131951705;
        public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131951706;
        public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131951707;
        public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131951708;
        public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131951709;
        public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131951710;

        public static final int cjjsw_a = 2131951746;
        public static final int cjjsw_a_a = 2131951747;
        public static final int cjjsw_a_a_c = 2131951748;
        public static final int cjjsw_a_a_c_d = 2131951749;
        public static final int cjjsw_a_a_t = 2131951750;
        public static final int cjjsw_a_a_u = 2131951751;
        public static final int cjjsw_a_c = 2131951752;
        public static final int cjjsw_a_c_c_s = 2131951753;
        public static final int cjjsw_a_c_f = 2131951754;
        public static final int cjjsw_a_c_l = 2131951755;
        public static final int cjjsw_a_c_n = 2131951756;
        public static final int cjjsw_a_c_u = 2131951757;
        public static final int cjjsw_a_d = 2131951758;
        public static final int cjjsw_a_d_c = 2131951759;
        public static final int cjjsw_a_d_c_d = 2131951760;
        public static final int cjjsw_a_f_c = 2131951761;
        public static final int cjjsw_a_f_c_d = 2131951762;
        public static final int cjjsw_a_f_o = 2131951763;
        public static final int cjjsw_a_h = 2131951764;
        public static final int cjjsw_a_h_d_d = 2131951765;
        public static final int cjjsw_a_h_d_t = 2131951766;
        public static final int cjjsw_a_i_i = 2131951767;
        public static final int cjjsw_a_m_c = 2131951768;
        public static final int cjjsw_a_m_c_d = 2131951769;
        public static final int cjjsw_a_m_c_t = 2131951770;
        public static final int cjjsw_a_m_t = 2131951771;
        public static final int cjjsw_a_n_d = 2131951772;
        public static final int cjjsw_a_n_e = 2131951773;
        public static final int cjjsw_a_n_l_o = 2131951774;
        public static final int cjjsw_a_n_s = 2131951775;
        public static final int cjjsw_a_o = 2131951776;
        public static final int cjjsw_a_o_c = 2131951777;
        public static final int cjjsw_a_o_c_d = 2131951778;
        public static final int cjjsw_a_o_r = 2131951779;
        public static final int cjjsw_a_o_r_d = 2131951780;
        public static final int cjjsw_a_p = 2131951781;
        public static final int cjjsw_a_p_c = 2131951782;
        public static final int cjjsw_a_p_c_d = 2131951783;
        public static final int cjjsw_a_p_c_d_p = 2131951784;
        public static final int cjjsw_a_p_c_t = 2131951785;
        public static final int cjjsw_a_p_d = 2131951786;
        public static final int cjjsw_a_p_h = 2131951787;
        public static final int cjjsw_a_p_h_d = 2131951788;
        public static final int cjjsw_a_p_m = 2131951789;
        public static final int cjjsw_a_p_p_u = 2131951790;
        public static final int cjjsw_a_p_r = 2131951791;
        public static final int cjjsw_a_p_u = 2131951792;
        public static final int cjjsw_a_r_o_h = 2131951793;
        public static final int cjjsw_a_r_o_r_h = 2131951794;
        public static final int cjjsw_a_r_p = 2131951795;
        public static final int cjjsw_a_r_r_t = 2131951796;
        public static final int cjjsw_a_r_r_t_r = 2131951797;
        public static final int cjjsw_a_r_s = 2131951798;
        public static final int cjjsw_a_r_t_1 = 2131951799;
        public static final int cjjsw_a_r_t_2 = 2131951800;
        public static final int cjjsw_a_r_t_3 = 2131951801;
        public static final int cjjsw_a_s = 2131951802;
        public static final int cjjsw_a_s_i = 2131951803;
        public static final int cjjsw_a_u_a_p_p = 2131951804;
        public static final int cjjsw_a_u_a_u = 2131951805;
        public static final int cjjsw_app_str_clear_vip = 2131951806;
        public static final int cjjsw_app_str_clear_vip_success = 2131951807;
        public static final int cjjsw_app_str_document_sort = 2131951808;
        public static final int cjjsw_app_str_document_sort_create_time_1 = 2131951809;
        public static final int cjjsw_app_str_document_sort_create_time_2 = 2131951810;
        public static final int cjjsw_app_str_document_sort_modif_time_1 = 2131951811;
        public static final int cjjsw_app_str_document_sort_modif_time_2 = 2131951812;
        public static final int cjjsw_app_str_document_sort_name_1 = 2131951813;
        public static final int cjjsw_app_str_document_sort_name_2 = 2131951814;
        public static final int cjjsw_app_str_person_info = 2131951815;
        public static final int cjjsw_app_str_third_party_information = 2131951816;
        public static final int cjjsw_app_url_auto_renew = 2131951817;
        public static final int cjjsw_app_url_person_info = 2131951818;
        public static final int cjjsw_app_url_third_party = 2131951819;
        public static final int cjjsw_app_url_vip_service = 2131951820;
        public static final int cjjsw_c = 2131951821;
        public static final int cjjsw_c_a = 2131951822;
        public static final int cjjsw_c_p = 2131951823;
        public static final int cjjsw_c_s_a_i = 2131951824;
        public static final int cjjsw_cnllgx_app_str_permission_denied = 2131951825;
        public static final int cjjsw_e_a = 2131951826;
        public static final int cjjsw_f = 2131951827;
        public static final int cjjsw_f_m = 2131951828;
        public static final int cjjsw_f_n = 2131951829;
        public static final int cjjsw_f_t = 2131951830;
        public static final int cjjsw_l_o = 2131951831;
        public static final int cjjsw_l_o_c = 2131951832;
        public static final int cjjsw_l_o_f = 2131951833;
        public static final int cjjsw_l_o_s = 2131951834;
        public static final int cjjsw_l_p = 2131951835;
        public static final int cjjsw_n_h_c = 2131951836;
        public static final int cjjsw_n_l_a = 2131951837;
        public static final int cjjsw_o_a_e = 2131951838;
        public static final int cjjsw_p_p = 2131951839;
        public static final int cjjsw_p_p_u = 2131951840;
        public static final int cjjsw_s = 2131951841;
        public static final int cjjsw_s_m = 2131951842;
        public static final int cjjsw_s_m_t = 2131951843;
        public static final int cjjsw_str_abadon_pic_change = 2131951844;
        public static final int cjjsw_str_abadon_pic_change_des = 2131951845;
        public static final int cjjsw_str_add_watermark = 2131951846;
        public static final int cjjsw_str_apply_to_all_pages = 2131951847;
        public static final int cjjsw_str_auto_renew = 2131951848;
        public static final int cjjsw_str_back_text = 2131951849;
        public static final int cjjsw_str_bank_card_text = 2131951850;
        public static final int cjjsw_str_black_img = 2131951851;
        public static final int cjjsw_str_box_choose = 2131951852;
        public static final int cjjsw_str_cancel_box_choose = 2131951853;
        public static final int cjjsw_str_cancel_crop_edge = 2131951854;
        public static final int cjjsw_str_card_scan_info = 2131951855;
        public static final int cjjsw_str_card_scan_title = 2131951856;
        public static final int cjjsw_str_change_watermark = 2131951857;
        public static final int cjjsw_str_click_login = 2131951858;
        public static final int cjjsw_str_color = 2131951859;
        public static final int cjjsw_str_confirm_delete_content = 2131951860;
        public static final int cjjsw_str_crop_edge = 2131951861;
        public static final int cjjsw_str_edit_idcard_back = 2131951862;
        public static final int cjjsw_str_edit_idcard_front = 2131951863;
        public static final int cjjsw_str_edit_watermark = 2131951864;
        public static final int cjjsw_str_emblem_card_info = 2131951865;
        public static final int cjjsw_str_excel_discern_info = 2131951866;
        public static final int cjjsw_str_export = 2131951867;
        public static final int cjjsw_str_export_excel = 2131951868;
        public static final int cjjsw_str_file_name_cannt_be_empty = 2131951869;
        public static final int cjjsw_str_filter = 2131951870;
        public static final int cjjsw_str_idcard = 2131951871;
        public static final int cjjsw_str_origin_img = 2131951872;
        public static final int cjjsw_str_permission_denied = 2131951873;
        public static final int cjjsw_str_person_card_info = 2131951874;
        public static final int cjjsw_str_person_card_text = 2131951875;
        public static final int cjjsw_str_please_input_watermark = 2131951876;
        public static final int cjjsw_str_recognize_table = 2131951877;
        public static final int cjjsw_str_recognize_table_empty = 2131951878;
        public static final int cjjsw_str_recognize_table_fail = 2131951879;
        public static final int cjjsw_str_remove_watermark = 2131951880;
        public static final int cjjsw_str_rotate = 2131951881;
        public static final int cjjsw_str_save_img = 2131951882;
        public static final int cjjsw_str_scanning_toast = 2131951883;
        public static final int cjjsw_str_size = 2131951884;
        public static final int cjjsw_str_transparency = 2131951885;
        public static final int cjjsw_str_unlock_premium = 2131951886;
        public static final int cjjsw_str_upgrade_to = 2131951887;
        public static final int cjjsw_str_vip_service = 2131951888;
        public static final int cjjsw_str_visitor = 2131951889;
        public static final int cjjsw_string_all_document_with_size = 2131951890;
        public static final int cjjsw_string_camera_no_permission = 2131951891;
        public static final int cjjsw_string_camera_warning = 2131951892;
        public static final int cjjsw_string_cancel_clip = 2131951893;
        public static final int cjjsw_string_choose_share_app = 2131951894;
        public static final int cjjsw_string_clip = 2131951895;
        public static final int cjjsw_string_copy = 2131951896;
        public static final int cjjsw_string_copy_success = 2131951897;
        public static final int cjjsw_string_copy_to_clipboard_done = 2131951898;
        public static final int cjjsw_string_delete = 2131951899;
        public static final int cjjsw_string_delete_dialog_msg = 2131951900;
        public static final int cjjsw_string_delete_dialog_title = 2131951901;
        public static final int cjjsw_string_delete_this_page = 2131951902;
        public static final int cjjsw_string_dial_phone = 2131951903;
        public static final int cjjsw_string_document = 2131951904;
        public static final int cjjsw_string_document_scanner = 2131951905;
        public static final int cjjsw_string_document_scanner_guide_desc = 2131951906;
        public static final int cjjsw_string_document_scanner_guide_title = 2131951907;
        public static final int cjjsw_string_document_search_ed_hint = 2131951908;
        public static final int cjjsw_string_document_share_pdf_bt = 2131951909;
        public static final int cjjsw_string_document_share_size = 2131951910;
        public static final int cjjsw_string_edit_not_save_hint = 2131951911;
        public static final int cjjsw_string_edit_not_save_title = 2131951912;
        public static final int cjjsw_string_export = 2131951913;
        public static final int cjjsw_string_export_failed = 2131951914;
        public static final int cjjsw_string_export_pdf = 2131951915;
        public static final int cjjsw_string_export_success = 2131951916;
        public static final int cjjsw_string_file_scanner_desc = 2131951917;
        public static final int cjjsw_string_finish = 2131951918;
        public static final int cjjsw_string_hint = 2131951919;
        public static final int cjjsw_string_home = 2131951920;
        public static final int cjjsw_string_if_abandon_choose = 2131951921;
        public static final int cjjsw_string_if_abandon_scanning = 2131951922;
        public static final int cjjsw_string_internet_content_provider_title = 2131951923;
        public static final int cjjsw_string_my_document = 2131951924;
        public static final int cjjsw_string_no_document = 2131951925;
        public static final int cjjsw_string_ocr_finish = 2131951926;
        public static final int cjjsw_string_ocr_finish_desc = 2131951927;
        public static final int cjjsw_string_one_more_back = 2131951928;
        public static final int cjjsw_string_online_custom_info_str = 2131951929;
        public static final int cjjsw_string_online_custom_str = 2131951930;
        public static final int cjjsw_string_online_custom_time = 2131951931;
        public static final int cjjsw_string_only_use = 2131951932;
        public static final int cjjsw_string_permission_camera_dec = 2131951933;
        public static final int cjjsw_string_permission_camera_tag = 2131951934;
        public static final int cjjsw_string_permission_storage_dec = 2131951935;
        public static final int cjjsw_string_permission_storage_download_dec = 2131951936;
        public static final int cjjsw_string_permission_storage_tag = 2131951937;
        public static final int cjjsw_string_photo_album_import = 2131951938;
        public static final int cjjsw_string_quit_abandon_choose = 2131951939;
        public static final int cjjsw_string_quit_abandon_scanning = 2131951940;
        public static final int cjjsw_string_re_take_photo = 2131951941;
        public static final int cjjsw_string_rename = 2131951942;
        public static final int cjjsw_string_save = 2131951943;
        public static final int cjjsw_string_save_dialog_msg = 2131951944;
        public static final int cjjsw_string_save_dialog_title = 2131951945;
        public static final int cjjsw_string_save_document_certificate_name = 2131951946;
        public static final int cjjsw_string_save_document_idcard_name = 2131951947;
        public static final int cjjsw_string_save_document_name = 2131951948;
        public static final int cjjsw_string_save_document_scanner_name = 2131951949;
        public static final int cjjsw_string_save_document_table_name = 2131951950;
        public static final int cjjsw_string_save_failed = 2131951951;
        public static final int cjjsw_string_save_large_pic = 2131951952;
        public static final int cjjsw_string_save_long_pic = 2131951953;
        public static final int cjjsw_string_save_pdf = 2131951954;
        public static final int cjjsw_string_save_pdf_false = 2131951955;
        public static final int cjjsw_string_save_pdf_success = 2131951956;
        public static final int cjjsw_string_save_pic = 2131951957;
        public static final int cjjsw_string_save_xlsx = 2131951958;
        public static final int cjjsw_string_scan = 2131951959;
        public static final int cjjsw_string_selected_all = 2131951960;
        public static final int cjjsw_string_selected_num = 2131951961;
        public static final int cjjsw_string_share_failed = 2131951962;
        public static final int cjjsw_string_shared = 2131951963;
        public static final int cjjsw_string_show_image = 2131951964;
        public static final int cjjsw_string_store_perm_info = 2131951965;
        public static final int cjjsw_string_store_perm_title = 2131951966;
        public static final int cjjsw_string_table_scanner_guide_desc = 2131951967;
        public static final int cjjsw_string_table_scanner_guide_title = 2131951968;
        public static final int cjjsw_string_take_photo_failed = 2131951969;
        public static final int cjjsw_string_take_photo_now = 2131951970;
        public static final int cjjsw_string_talk_to_you_later_str = 2131951971;
        public static final int cjjsw_string_text_full_screen = 2131951972;
        public static final int cjjsw_string_text_scanner = 2131951973;
        public static final int cjjsw_string_text_scanner_desc = 2131951974;
        public static final int cjjsw_string_text_scanner_guide_desc = 2131951975;
        public static final int cjjsw_string_text_scanner_guide_title = 2131951976;
        public static final int cjjsw_string_to_look = 2131951977;
        public static final int cjjsw_string_to_open_camera_permission = 2131951978;
        public static final int cjjsw_string_to_open_write_permission = 2131951979;
        public static final int cjjsw_string_to_pdf = 2131951980;
        public static final int cjjsw_string_tv_fast_set_str = 2131951981;
        public static final int cjjsw_string_unfind_support_app = 2131951982;
        public static final int cjjsw_string_write_no_permission = 2131951983;
        public static final int cjjsw_u_a_u = 2131951984;

        public static final int cjjsw_ai_privacy = 2131952640;

        public static final int cjjsw_ai_tip = 2131952641;

        public static final int cjjsw_privacy_1 = 2131952642;

        public static final int cjjsw_privacy_2 = 2131952643;

        public static final int cjjsw_url_user_agreement = 2131952644;

        public static final int cjjsw_url_privacy_policy = 2131952645;

        public static final int cjjsw_string_setting = 2131952646;

        public static final int cjjsw_dialog_cancel = 2131954688;

        public static final int cjjsw_dialog_go_setting = 2131954689;

        public static final int content_is_empty = 2131954690;

        public static final int no_apps_for_pdf = 2131954691;

        public static final int rename_please_input_name_hint = 2131954692;

        public static final int share_excel_string = 2131954693;

        public static final int share_no_type_support_app = 2131954694;

        public static final int app_name_with_version = 2131954695;

        public static final int cjjs_v2_share_doc = 2131954696;

        public static final int cjjsw_document_view_tile_default_with_num = 2131954697;

        public static final int cjjsw_document_view_tile_select_with_num = 2131954698;

        public static final int document_num = 2131954699;

        public static final int histroy_share = 2131954700;

        public static final int photo_album = 2131954701;

        public static final int scranner_need_perssion = 2131954702;

        public static final int share_or_print_failed = 2131954703;

        public static final int share_send_failed = 2131954704;

        public static final int unsupported_function = 2131954705;
        public static final int capture_failed = 2131955200;

        public static final int camera_preview_writeStorage = 2131955201;

        public static final int camera_preview_writeStorageDesc = 2131955202;

        public static final int cjjsw_ocr_api_base_url = 2131955203;

        public static final int cjjsw_string_ocr_finish_edit = 2131955204;

        public static final int cjjsw_string_ocr_finish_history = 2131955205;

        public static final int cjjsw_ui_doc_topic_default_value = 2131955206;

        public static final int ocr_ui_collapse = 2131955207;

        public static final int ocr_ui_expand = 2131955208;

        public static final int cancel_edit_title = 2131955209;

        public static final int cancel_edit_message = 2131955210;

        public static final int common_ui_cancel = 2131955211;

        public static final int common_ui_confirm = 2131955212;

        public static final int cancel = 2131955213;

        public static final int rename = 2131955214;

        public static final int copy_success = 2131955215;

        public static final int common_permission_video_no_capture = 2131955216;

        public static final int common_permission_video_no_capture_app = 2131955217;

        public static final int common_permission_video_no_capture_reason = 2131955218;

        public static final int common_permission_video_no_capture_app_reason = 2131955219;

        public static final int file_export_success = 2131955220;

        public static final int file_export_fail = 2131955221;

        public static final int file_save_fail = 2131955222;

        public static final int zongshu = 2131956736;

        public static final int zongshu2 = 2131956737;

        public static final int zongshu3 = 2131956738;

        public static final int zongshu4 = 2131956739;

        public static final int zongshu5 = 2131956740;

        public static final int zongshu6 = 2131956741;

        public static final int zongshu7 = 2131956742;

        public static final int zongshu8 = 2131956743;

        public static final int zongshu9 = 2131956744;

        public static final int cjjsw_ai_result_count = 2131956745;

        public static final int cjjsw_ai_result_item = 2131956746;

        public static final int cjjsw_ai_range_user_height = 2131956747;

        public static final int cjjsw_ai_range_distance = 2131956748;

        public static final int cjjsw_ai_range_object_height = 2131956749;

        public static final int cjjsw_ai_save = 2131956750;

        public static final int cjjsw_ai_cancel = 2131956751;

        public static final int cjjsw_ai_multi_classify = 2131956752;

        public static final int cjjsw_ai_plant_help = 2131956753;
        public static final int about_version = 0x7f131221;

        public static final int online_customer_phone = 0x7f131222;
    }

    public static final class anim {
        private anim() {}

        public static final int slide_in_right = 2130837504;

        public static final int slide_out_left = 2130837505;
    }

    public static final class layout {
        private layout() {}

        public static final int cjjsw_ai_dialog_ua_privacy = 2131493376;

        public static final int cjjsw_ixrozo_fragment_home = 2131493377;

        public static final int cjjsw_activity_home = 2131493378;

        public static final int cjjsw_dialog_rename = 2131495937;

        public static final int cjjsw_view_for___pdf = 2131495938;

        public static final int cjjsw_dialog_document_share_layout = 2131495939;

        public static final int cjjsw_dialog_document_sort = 2131495940;

        public static final int cjjsw_item_document = 2131495941;

        public static final int cjjsw_item_document_grid = 2131495942;

        public static final int cjjsw_item_document_share_layout = 2131495943;

        public static final int cjjsw_item_document_sort = 2131495944;

        public static final int cjjsw_ixrozo_fragment_document = 2131495945;
        public static final int cjjsw_fragment_camera_preview_layout = 2131496448;

        public static final int cjjsw_activity_camera_preview_layout = 2131496449;

        public static final int cjjsw_dialog_permission_dec = 2131496450;

        public static final int cjjsw_activity_ocr_finish = 2131492915;

        public static final int cjjsw_dialog_edit_watermark = 2131495946;
        public static final int cjjsw_activity_scan_image = 2131496451;

        public static final int cjjsw_activity_scan_result = 2131496452;

        public static final int cjjsw_layout_upgrade_vip = 2131496453;
        public static final int cjjsw_activity_cards = 2131496960;

        public static final int cjjsw_item_cards = 2131496961;

        public static final int cjjsw_view_for_cards = 2131496962;

        public static final int cjjsw_view_for_id_card = 2131496963;

        public static final int cjjsw_activity_card_crop = 2131496964;

        public static final int cjjsw_item_crop_cards = 2131496965;

        public static final int cjjsw_activity_id_card = 2131496966;

        public static final int cjjsw_activity_show_cards = 2131496967;

        public static final int cjjsw_item_card_image = 2131496968;

        public static final int cjjsw_dialog_bottom_item = 2131496969;

        public static final int cjjsw_item_dialog_item = 2131496970;

        public static final int cjjsw_ai_settings_item_txt = 2131493379;

        public static final int cjjsw_ai_settings_item_radio = 2131493380;

        public static final int cjjsw_ai_fragment_crop = 2131497984;

        public static final int cjjsw_ai_fragment_picture_range = 2131497985;

        public static final int cjjsw_ai_activity_debug = 2131497986;

        public static final int cjjsw_ai_activity_classify = 2131497987;

        public static final int cjjsw_ai_activity_range = 2131497988;

        public static final int cjjsw_ai_activity_plant = 2131497989;

        public static final int cjjsw_ai_fragment_picture_take = 2131497990;

        public static final int cjjsw_ai_fragment_result = 2131497991;

        public static final int cjjsw_ai_fragment_range_result = 2131497992;

        public static final int cjjsw_ai_item_plant_detail_title = 2131497993;

        public static final int cjjsw_ai_item_plant_detail_subtitle = 2131497994;

        public static final int cjjsw_ai_item_plant_detail_text = 2131497995;

        public static final int cjjsw_ai_item_plant_detail_image = 2131497996;

        public static final int cjjsw_ai_fragment_loading = 2131497997;

        public static final int cjjsw_ai_media_picker_item = 2131497998;
        public static final int cjjsw_ixrozo_fragment_setting = 0x7f0c1200;

        public static final int cjjsw_activity_setting_layout = 0x7f0c1201;

        public static final int cjjsw_activity_about = 0x7f0c1202;

        public static final int cjjsw_dialog_online_customer = 0x7f0c1203;
    }

    public static final class id {
        private id() {}

        public static final int tv_title = 2131298048;

        public static final int tv_message = 2131298049;

        public static final int btn_confirm = 2131298050;

        public static final int btn_cancel = 2131298051;

        public static final int fl_container = 2131298052;

        public static final int ll_tabs = 2131298053;

        public static final int tab_home = 2131298054;

        public static final int tab_document = 2131298055;

        public static final int tab_setting = 2131298056;

        public static final int ll_selection = 2131298057;

        public static final int tv_select_cancel = 2131298058;

        public static final int tv_select_share = 2131298059;

        public static final int tv_select_delete = 2131298060;

        public static final int et_name = 2131299328;

        public static final int iv_clear = 2131299329;

        public static final int pdf_text = 2131299330;

        public static final int action_icon = 2131299331;

        public static final int action_text = 2131299332;

        public static final int divider_second = 2131299333;

        public static final int divider_third = 2131299334;

        public static final int grid_ic_selected = 2131299335;

        public static final int grid_ll_item = 2131299336;

        public static final int grid_siv_img = 2131299337;

        public static final int grid_tv_count = 2131299338;

        public static final int grid_tv_time = 2131299339;

        public static final int grid_tv_title = 2131299340;

        public static final int header_icon = 2131299341;

        public static final int header_layout = 2131299342;

        public static final int header_text = 2131299343;

        public static final int ic_selected = 2131299344;

        public static final int include_empty = 2131299345;

        public static final int iv = 2131299346;

        public static final int iv_close = 2131296934;

        public static final int iv_layout_mode = 2131299348;

        public static final int iv_share_file = 2131299349;

        public static final int ll_item = 2131299350;

        public static final int ll_share_file = 2131299351;

        public static final int ll_share_second = 2131299352;

        public static final int ll_share_third = 2131299353;

        public static final int ll_sort_items = 2131299354;

        public static final int loading_layout = 2131299355;

        public static final int recycler_view = 2131299356;

        public static final int rv_document = 2131299357;

        public static final int search_input = 2131299358;

        public static final int search_layout = 2131299359;

        public static final int search_view = 2131299360;

        public static final int selected_title = 2131299361;

        public static final int selection_action_text = 2131299362;

        public static final int selection_layout = 2131299363;

        public static final int selection_option_text = 2131299364;

        public static final int siv_img = 2131299365;

        public static final int tv_count = 2131299366;

        public static final int tv_document_count = 2131299367;

        public static final int tv_share_file = 2131299368;

        public static final int tv_time = 2131299369;
        public static final int camera_status_bar = 2131299840;

        public static final int camera_top_elastic_space = 2131299841;

        public static final int camera_back_button = 2131299842;

        public static final int camera_panel_top = 2131299843;

        public static final int camera_flash_button = 2131299844;

        public static final int camera_switch_camera_button = 2131299845;

        public static final int camera_preview_view = 2131299846;

        public static final int camera_mask_view = 2131299847;

        public static final int camera_album_button = 2131299848;

        public static final int camera_hint_text = 2131299849;

        public static final int camera_indicator = 2131299850;

        public static final int camera_bottom_panel = 2131299851;

        public static final int camera_settings_button = 2131299852;

        public static final int camera_avatar_image = 2131299853;

        public static final int camera_tv_img_count = 2131299854;

        public static final int camera_option_four_text = 2131299855;

        public static final int camera_divider = 2131299856;

        public static final int camera_thumbnail_image = 2131299857;

        public static final int camera_result_group = 2131299858;

        public static final int camera_empty_group = 2131299859;

        public static final int camera_group_pre_bottom = 2131299860;

        public static final int camera_card_group = 2131299861;

        public static final int camera_guide_group = 2131299862;

        public static final int camera_fl_card_guide = 2131299863;

        public static final int camera_preview_container = 2131299864;

        public static final int camera_scan_animation = 2131299865;

        public static final int camera_loading_animation = 2131299866;

        public static final int camera_close_button = 2131299867;

        public static final int camera_help_button = 2131299868;

        public static final int camera_option_two_text = 2131299869;

        public static final int camera_toolbar_layout = 2131299870;

        public static final int camera_option_one_text = 2131299871;

        public static final int camera_action_layout = 2131299872;

        public static final int camera_option_three_text = 2131299873;

        public static final int camera_title_text = 2131299874;

        public static final int camera_overlay_container = 2131299875;

        public static final int camera_cover_image = 2131299876;

        public static final int camera_guide_animation = 2131299877;

        public static final int camera_result_text = 2131299878;

        public static final int camera_tip_text = 2131299879;

        public static final int camera_count_text = 2131299880;

        public static final int home_title = 2131299881;

        public static final int home_menu_text = 2131299882;

        public static final int home_menu_document = 2131299883;

        public static final int home_menu_table = 2131299884;

        public static final int home_menu_card = 2131299885;

        public static final int cjjsw_simple_activity_ocr_finish_back_iv = 2131297161;

        public static final int cjjsw_simple_activity_ocr_finish_image = 2131297162;

        public static final int cjjsw_simple_activity_ocr_finish_status_bar = 2131297163;

        public static final int cjjsw_simple_activity_ocr_finish_card = 2131297164;

        public static final int cjjsw_simple_activity_ocr_finish_title = 2131297165;

        public static final int cjjsw_simple_activity_ocr_finish_desc = 2131297166;

        public static final int cjjsw_simple_activity_ocr_finish_edit = 2131297167;

        public static final int cjjsw_simple_activity_ocr_finish_history_btn = 2131297168;

        public static final int et_watermark = 2131299370;

        public static final int sb_text_size = 2131299371;

        public static final int sb_transparency = 2131299372;

        public static final int v_color_0 = 2131299373;

        public static final int v_color_1 = 2131299374;

        public static final int v_color_2 = 2131299375;

        public static final int v_color_3 = 2131299376;

        public static final int v_color_4 = 2131299377;

        public static final int v_color_5 = 2131299378;
        public static final int btn_unlock = 2131299886;

        public static final int ivscan = 2131299887;

        public static final int obtain_textLinearLayout = 2131299888;

        public static final int result_bottom_bar = 2131299889;

        public static final int result_cl_content = 2131299890;

        public static final int result_et_content = 2131299891;

        public static final int result_iv_back = 2131299892;

        public static final int result_iv_show_flag = 2131299893;

        public static final int result_ll_copy = 2131299894;

        public static final int result_ll_file_name = 2131299895;

        public static final int result_ll_show_flag = 2131299896;

        public static final int result_llto_pdf = 2131299897;

        public static final int result_status_bar = 2131299898;

        public static final int result_tv_file_name = 2131299899;

        public static final int result_tv_save = 2131299900;

        public static final int result_tv_show_flag = 2131299901;

        public static final int scan_animation_view = 2131299902;

        public static final int scan_blur_root = 2131299903;

        public static final int scan_blur_view = 2131299904;

        public static final int scan_bottom_btn_cover = 2131299905;

        public static final int scan_crop_image_view = 2131299906;

        public static final int scan_iv_back = 2131299907;

        public static final int scan_iv_clip_img = 2131299908;

        public static final int scan_iv_crop = 2131299909;

        public static final int scan_iv_re_take_photo = 2131299910;

        public static final int scan_layout_unlock = 2131299911;

        public static final int scan_ll_clip_img = 2131299912;

        public static final int scan_ll_file_name = 2131299913;

        public static final int scan_ll_re_take_photo = 2131299914;

        public static final int scan_result_image_view = 2131299915;

        public static final int scan_root_layout = 2131299916;

        public static final int scan_status_bar = 2131299917;

        public static final int scan_tv_clip_img = 2131299918;

        public static final int scan_tv_file_name = 2131299919;

        public static final int scan_tv_re_take_photo = 2131299920;

        public static final int scan_tv_scan = 2131299921;

        public static final int upgrade_text = 2131299922;

        public static final int card_iv_back = 2131300352;

        public static final int card_ll_file_name = 2131300353;

        public static final int card_tv_file_name = 2131300354;

        public static final int card_container = 2131300355;

        public static final int card_view_pager = 2131300356;

        public static final int card_page_number = 2131300357;

        public static final int card_ll_filter = 2131300358;

        public static final int card_ll_origin_img = 2131300359;

        public static final int card_ll_black_img = 2131300360;

        public static final int card_ll_all_apply = 2131300361;

        public static final int card_ll_clip_img = 2131300362;

        public static final int card_ll_add_water_mark = 2131300363;

        public static final int card_tv_water_mark = 2131300364;

        public static final int card_tv_export = 2131300365;

        public static final int card_ll_export_options = 2131300366;

        public static final int card_tv_export_pdf = 2131300367;

        public static final int card_tv_save_pic = 2131300368;

        public static final int card_tv_save_large_pic = 2131300369;

        public static final int card_iv_card = 2131300370;

        public static final int card_iv_water_mark = 2131300371;

        public static final int card_cv_print = 2131300372;

        public static final int card_cv_print_back = 2131300373;

        public static final int card_iv_front = 2131300374;

        public static final int card_ll_crop = 2131300375;

        public static final int card_tv_crop = 2131300376;

        public static final int card_tv_delete = 2131300377;

        public static final int card_tv_done = 2131300378;

        public static final int card_crop_image_view = 2131300379;

        public static final int card_image_view = 2131300380;

        public static final int card_iv_card_front = 2131300381;

        public static final int card_iv_card_back = 2131300382;

        public static final int card_iv_preview_front = 2131300383;

        public static final int card_iv_preview_back = 2131300384;

        public static final int card_rv_cards = 2131300385;

        public static final int card_card_image = 2131300386;

        public static final int card_tv_dialog_title = 2131300387;

        public static final int card_rv_items = 2131300388;

        public static final int card_item_text = 2131300389;

        public static final int card_view_root = 2131300390;

        public static final int card_cl_root = 2131300391;

        public static final int title = 2131297524;

        public static final int divider = 2131296653;

        public static final int radio_button = 2131298061;

        public static final int fl_content = 2131301376;

        public static final int iv_crop = 2131301377;

        public static final int crop_image_view = 2131301378;

        public static final int lottie_scan = 2131301379;

        public static final int blur_view = 2131301380;

        public static final int layout_upgrade_vip = 2131301381;

        public static final int iv_back = 2131301382;

        public static final int ll_re_take_photo = 2131301383;

        public static final int iv_re_take_photo = 2131301384;

        public static final int tv_re_take_photo = 2131301385;

        public static final int tv_scan = 2131301386;

        public static final int ll_clip_img = 2131301387;

        public static final int iv_clip_img = 2131301388;

        public static final int tv_clip_img = 2131301389;

        public static final int bottom_btn_cover = 2131301390;

        public static final int top_elastic_space = 2131301391;

        public static final int preview_container = 2131301392;

        public static final int preview_view = 2131301393;

        public static final int bottom_panel = 2131301394;

        public static final int tv_album = 2131301395;

        public static final int iv_shutter = 2131301396;

        public static final int b = 2131301397;

        public static final int c = 2131301398;

        public static final int d = 2131301399;

        public static final int e = 2131301400;

        public static final int f = 2131301401;

        public static final int g = 2131301402;

        public static final int h = 2131301403;

        public static final int i = 2131301404;

        public static final int j = 2131301405;

        public static final int k = 2131301406;

        public static final int l = 2131301407;

        public static final int m = 2131301408;

        public static final int iv_photo = 2131301409;

        public static final int tv_result = 2131301410;

        public static final int bt_plant_help = 2131301411;

        public static final int tv_distance = 2131301412;

        public static final int tv_height = 2131301413;

        public static final int bt_again = 2131301414;

        public static final int toolbar = 2131297536;

        public static final int switch_debug = 2131301416;

        public static final int bt_debug_on = 2131301417;

        public static final int bt_debug_off = 2131301418;

        public static final int bt_debug_reset = 2131301419;

        public static final int bt_clear_vip = 2131301420;

        public static final int bt_toast = 2131301421;

        public static final int bt_origin_toast = 2131301422;

        public static final int bt_plan_two = 2131301423;

        public static final int bt_plan_three = 2131301424;

        public static final int tool_bar = 2131301425;

        public static final int plant_list = 2131301426;

        public static final int title_text = 2131301427;

        public static final int subtitle_text = 2131301428;

        public static final int content_text = 2131301429;

        public static final int detail_image = 2131301430;

        public static final int loading_image = 2131301431;

        public static final int nav_host = 2131301432;

        public static final int action_pictureTakeFragment_to_cropFragment = 2131301433;

        public static final int action_cropFragment_to_objectClassifyFragment = 2131301434;

        public static final int action_cropFragment_to_multiClassifyFragment = 2131301435;

        public static final int action_cropFragment_to_commonClassifyFragment = 2131301436;

        public static final int action_rangeFragment_to_rangeResultFragment = 2131301437;

        public static final int home_menu_multi_classify = 2131301438;

        public static final int home_menu_object_ranging = 2131301439;

        public static final int objectClassifyFragment = 2131301440;

        public static final int multiClassifyFragment = 2131301441;

        public static final int commonClassifyFragment = 2131301442;

        public static final int media_image = 2131301443;

        public static final int home_menu_object_classify = 2131301444;

        public static final int home_menu_animal_classify = 2131301445;

        public static final int home_menu_plant_classify = 2131301446;

        public static final int home_menu_dish_classify = 2131301447;

        public static final int view_1 = 2131299923;

        public static final int view_2 = 2131299924;
        public static final int iv_unread_dot = 0x7f091200;

        public static final int rv_setting = 0x7f091201;

        public static final int cl_vip = 0x7f091202;

        public static final int cl_person_info = 0x7f091203;

        public static final int iv_customer_service = 0x7f091204;

        public static final int iv_avatar = 0x7f091205;

        public static final int tv_nick_name = 0x7f091206;

        public static final int tv_click_login = 0x7f091207;

        public static final int iv_vip_tag = 0x7f091208;

        public static final int tv_vip_title = 0x7f091209;

        public static final int tv_vip_time = 0x7f09120a;

        public static final int tv_vip_action = 0x7f09120b;

        public static final int about_iv_back = 0x7f09120c;

        public static final int about_tv_version = 0x7f09120d;

        public static final int about_rv_links = 0x7f09120e;

        public static final int online_tv_phone = 0x7f09120f;

        public static final int online_tv_copy = 0x7f091210;

        public static final int online_tv_dial = 0x7f091211;
    }
}
