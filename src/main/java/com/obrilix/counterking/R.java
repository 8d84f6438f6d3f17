package com.obrilix.counterking;

public final class R {
    private R() {}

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
    }
}
