package com.rendania.module_mine;

/** Resource IDs.
 * */
public final class R {
    private R() {
    }

    /** Animation resources.
     * */
    public static final class anim {
        public static int item_animation_from_bottom = 0x7f010033;
        public static int layout_animation_from_bottom = 0x7f010034;
        private anim() {}
    }
    /** Colors used in the app.
     * */
    public static final class color {
        public static int black = 0x7f05002b;
        public static int color_FF49B625 = 0x7f05005d;
        public static int color_FFAD4507 = 0x7f05005e;
        public static int color_FFEBEBEB = 0x7f050060;
        public static int color_FFFFCF66 = 0x7f050063;
        public static int color_fffff0d1 = 0x7f050064;
        public static int mine_color_fff6f6f7 = 0x7f05030b;
        public static int purple_200 = 0x7f05038c;
        public static int purple_500 = 0x7f05038d;
        public static int purple_700 = 0x7f05038e;
        public static int teal_200 = 0x7f05039e;
        public static int teal_700 = 0x7f05039f;
        public static int white = 0x7f0503cc;
        private color() {}
    }
    /** Dimension constants.
     * */
    public static final class dimen {
        public static int mine_confirm_item_height = 0x7f060273;
        public static int mine_order_detail_item_height = 0x7f060274;
        private dimen() {}
    }
    /** Drawable resources.
     * */
    public static final class drawable {
        public static int aboutwechat_img_qrcode = 0x7f070134;
        public static int bg_button_get = 0x7f070160;
        public static int bg_package_card = 0x7f070163;
        public static int ic_launcher_background = 0x7f0701d5;
        public static int ic_launcher_foreground = 0x7f0701d6;
        public static int mine_bg_fish = 0x7f0702a1;
        public static int mine_bug_sucess_shadow = 0x7f0702a2;
        public static int mine_buy_sucess_card_bg_16corner = 0x7f0702a3;
        public static int mine_duration_bg = 0x7f0702a4;
        public static int mine_duration_btn_bg = 0x7f0702a5;
        public static int mine_duration_card_bg = 0x7f0702a6;
        public static int mine_duration_item_checked = 0x7f0702a7;
        public static int mine_duration_tv_bg = 0x7f0702a8;
        public static int mine_fish_item_bg = 0x7f0702a9;
        public static int mine_fish_unchecked_bg = 0x7f0702aa;
        public static int mine_get_duration_btn_bg = 0x7f0702ab;
        public static int mine_item_badge = 0x7f0702ac;
        public static int mine_layout_fish_recharge_bg = 0x7f0702ad;
        public static int mine_list_checkbox = 0x7f0702ae;
        public static int mine_offline_icon_pakage = 0x7f0702af;
        public static int mine_offline_img_bg = 0x7f0702b0;
        public static int mine_order_card_left_shadow = 0x7f0702b1;
        public static int mine_order_card_right_shadow = 0x7f0702b2;
        public static int mine_order_card_top_shadow = 0x7f0702b3;
        public static int mine_paid_item_bg = 0x7f0702b4;
        public static int mine_pay_bottom_bg = 0x7f0702b5;
        public static int mine_pay_item_bg = 0x7f0702b6;
        public static int mine_pay_item_top_icon = 0x7f0702b7;
        public static int mine_record_uncheck = 0x7f0702b8;
        public static int mine_red_bg_8corner = 0x7f0702b9;
        public static int mine_whitebg_12corder = 0x7f0702ba;
        public static int shape_product_image_border_bg = 0x7f07036e;
        public static int tab_indicator = 0x7f07037c;
        public static int time_popup_gtettime_bg = 0x7f07037f;
        public static int time_popup_img_gettime = 0x7f070380;
        public static int uikit_control_radio = 0x7f0703b1;
        private drawable() {}
    }
    /** Identifiers for views.
     * */
    public static final class id {
        public static int tv_source = 0x7f09044a;
        public static int tv_target = 0x7f090456;
        public static int badge = 0x7f090070;
        public static int bkg = 0x7f09007a;
        public static int box_bkg = 0x7f090088;
        public static int box_button = 0x7f09008a;
        public static int box_content = 0x7f09008b;
        public static int box_custom = 0x7f09008c;
        public static int box_list = 0x7f09008f;
        public static int box_root = 0x7f090091;
        public static int btn_get = 0x7f0900a7;
        public static int btn_selectNegative = 0x7f0900ae;
        public static int btn_selectOther = 0x7f0900af;
        public static int btn_selectPositive = 0x7f0900b0;
        public static int cb_confirm = 0x7f0900c4;
        public static int cb_copy = 0x7f0900c5;
        public static int cb_delete_account = 0x7f0900c6;
        public static int cl_bottom_container = 0x7f0900db;
        public static int cl_bottom_group = 0x7f0900dc;
        public static int cl_info = 0x7f0900df;
        public static int cl_info_group = 0x7f0900e0;
        public static int cl_root = 0x7f0900e3;
        public static int cl_text_content = 0x7f0900e4;
        public static int continueBtn = 0x7f0900f9;
        public static int divider = 0x7f09011d;
        public static int et_email = 0x7f09013b;
        public static int et_feedback = 0x7f09013d;
        public static int et_input = 0x7f09013f;
        public static int fcv_delete_account_container = 0x7f09014c;
        public static int fiv = 0x7f09015a;
        public static int group = 0x7f090170;
        public static int iconReport = 0x7f090181;
        public static int img_tab = 0x7f090191;
        public static int inflated_domestic = 0x7f090199;
        public static int inflated_google = 0x7f09019a;
        public static int item_package = 0x7f0901a2;
        public static int ivQrErrorTip = 0x7f0901ab;
        public static int ivQrLoginText = 0x7f0901ac;
        public static int ivScanCode = 0x7f0901ad;
        public static int iv_add_img = 0x7f0901af;
        public static int iv_app_icon = 0x7f0901b0;
        public static int iv_back = 0x7f0901b2;
        public static int iv_checkbox = 0x7f0901b7;
        public static int iv_choose = 0x7f0901b9;
        public static int iv_close = 0x7f0901ba;
        public static int iv_del = 0x7f0901bb;
        public static int iv_icon = 0x7f0901c0;
        public static int iv_logout = 0x7f0901c3;
        public static int iv_pro = 0x7f0901ca;
        public static int iv_selected = 0x7f0901cc;
        public static int iv_toolbar_more = 0x7f0901ce;
        public static int iv_top_bg = 0x7f0901cf;
        public static int iv_top_image = 0x7f0901d1;
        public static int line1 = 0x7f0901e4;
        public static int line2 = 0x7f0901e5;
        public static int llPerson = 0x7f0901ee;
        public static int llReport = 0x7f0901ef;
        public static int llTitle = 0x7f0901f0;
        public static int ll_empty = 0x7f0901f2;
        public static int ll_protocol = 0x7f0901f5;
        public static int ll_time_content = 0x7f0901f8;
        public static int main = 0x7f09020a;
        public static int mine_constraintlayout = 0x7f09022b;
        public static int mine_imageview = 0x7f09022c;
        public static int mine_radiogroup = 0x7f09022d;
        public static int mine_view = 0x7f09022e;
        public static int nsl_main = 0x7f0902a5;
        public static int nsv_content = 0x7f0902a6;
        public static int previewView = 0x7f0902d3;
        public static int radio_google_pay = 0x7f0902f0;
        public static int radio_upload_log = 0x7f0902f1;
        public static int radio_we_chat_pay = 0x7f0902f2;
        public static int rootLayout = 0x7f090306;
        public static int rv_duration_data = 0x7f090314;
        public static int rv_duration_details_data = 0x7f090315;
        public static int rv_image = 0x7f090316;
        public static int rv_pay_info = 0x7f090317;
        public static int rv_recharge_data = 0x7f090318;
        public static int rv_record_data = 0x7f09031a;
        public static int scrollView = 0x7f090329;
        public static int sl_more_settings = 0x7f09035d;
        public static int space_other_button = 0x7f09036a;
        public static int stub_domestic = 0x7f09038f;
        public static int stub_google_duration = 0x7f090390;
        public static int stub_google_subscription = 0x7f090391;
        public static int toolbar = 0x7f0903c7;
        public static int tvReport = 0x7f0903e0;
        public static int tvUserName = 0x7f0903e3;
        public static int tv_about_us = 0x7f0903e7;
        public static int tv_account_setting = 0x7f0903e8;
        public static int tv_ai_summary = 0x7f0903eb;
        public static int tv_cancel = 0x7f0903f2;
        public static int tv_card_title = 0x7f0903f3;
        public static int tv_checked_status = 0x7f0903f4;
        public static int tv_contact_us = 0x7f0903f6;
        public static int tv_content = 0x7f0903f7;
        public static int tv_current_remain_time = 0x7f0903fa;
        public static int tv_custom_words = 0x7f0903fc;
        public static int tv_delete = 0x7f0903fe;
        public static int tv_delete_account = 0x7f0903ff;
        public static int tv_delete_tips = 0x7f090400;
        public static int tv_delete_title = 0x7f090401;
        public static int tv_details_title = 0x7f090402;
        public static int tv_duration = 0x7f090405;
        public static int tv_duration_detail = 0x7f090406;
        public static int tv_duration_info = 0x7f090407;
        public static int tv_duration_time = 0x7f090408;
        public static int tv_duration_type = 0x7f090409;
        public static int tv_duration_unit = 0x7f09040a;
        public static int tv_duration_value = 0x7f09040b;
        public static int tv_empty_placeholder = 0x7f09040c;
        public static int tv_empty_tips = 0x7f09040d;
        public static int tv_end_time = 0x7f09040e;
        public static int tv_exit = 0x7f09040f;
        public static int tv_expire_time = 0x7f090410;
        public static int tv_expire_tips = 0x7f090411;
        public static int tv_export_tip = 0x7f090412;
        public static int tv_feed_back = 0x7f090413;
        public static int tv_fish_count = 0x7f090414;
        public static int tv_fish_current = 0x7f090415;
        public static int tv_fish_price = 0x7f090416;
        public static int tv_fish_tip = 0x7f090417;
        public static int tv_info = 0x7f09041c;
        public static int tv_instruction = 0x7f09041d;
        public static int tv_instruction_title = 0x7f09041e;
        public static int tv_logout = 0x7f090423;
        public static int tv_mine_duration = 0x7f090425;
        public static int tv_mine_storage = 0x7f090426;
        public static int tv_my_duration = 0x7f090427;
        public static int tv_name = 0x7f090428;
        public static int tv_ori_price = 0x7f09042c;
        public static int tv_p1_tips = 0x7f09042f;
        public static int tv_paid = 0x7f090430;
        public static int tv_pay_content = 0x7f090433;
        public static int tv_pay_item_current_title = 0x7f090434;
        public static int tv_pay_item_name_title = 0x7f090435;
        public static int tv_pay_item_price_title = 0x7f090436;
        public static int tv_pay_now = 0x7f090437;
        public static int tv_price_fish = 0x7f09043a;
        public static int tv_price_month = 0x7f09043b;
        public static int tv_privacy_protocol = 0x7f09043c;
        public static int tv_rate_us = 0x7f09043e;
        public static int tv_recharge_tips = 0x7f09043f;
        public static int tv_redemption_time = 0x7f090443;
        public static int tv_select_all = 0x7f090447;
        public static int tv_start_time = 0x7f09044d;
        public static int tv_storage_current = 0x7f09044e;
        public static int tv_sub_title = 0x7f09044f;
        public static int tv_subtitle = 0x7f090450;
        public static int tv_success = 0x7f090451;
        public static int tv_success_time = 0x7f090452;
        public static int tv_summary = 0x7f090453;
        public static int tv_support_mac = 0x7f090454;
        public static int tv_support_win = 0x7f090455;
        public static int tv_thanks_feedback = 0x7f090459;
        public static int tv_tip = 0x7f09045c;
        public static int tv_tips1 = 0x7f09045e;
        public static int tv_tips2 = 0x7f09045f;
        public static int tv_tips3 = 0x7f090460;
        public static int tv_tips4 = 0x7f090461;
        public static int tv_tips5 = 0x7f090462;
        public static int tv_title = 0x7f090464;
        public static int tv_total_duration = 0x7f090468;
        public static int tv_translate_record = 0x7f09046a;
        public static int tv_translate_result = 0x7f09046b;
        public static int tv_translate_target = 0x7f09046c;
        public static int tv_use_first = 0x7f09046e;
        public static int tv_user_improvement = 0x7f09046f;
        public static int tv_user_protocol = 0x7f090470;
        public static int tv_version = 0x7f090471;
        public static int tv_version_number = 0x7f090472;
        public static int tv_web_link = 0x7f090473;
        public static int txt_dialog_tip = 0x7f090475;
        public static int txt_dialog_title = 0x7f090476;
        public static int vBackIv = 0x7f090491;
        public static int vCancelBtn = 0x7f090492;
        public static int vCloseIv = 0x7f090494;
        public static int vConfirmLayout = 0x7f090495;
        public static int vConfirmTv = 0x7f090496;
        public static int vContinueBtn = 0x7f09049a;
        public static int vHeadImage = 0x7f09049c;
        public static int vImageComputer = 0x7f09049d;
        public static int vScrollView = 0x7f0904a1;
        public static int vSwipeRefreshLayout = 0x7f0904a4;
        public static int vTitleBar = 0x7f0904a5;
        public static int vTitleLayout = 0x7f0904a6;
        public static int vTitleRightTv = 0x7f0904a8;
        public static int vTitleTv = 0x7f0904a9;
        public static int v_card = 0x7f0904ad;
        public static int v_card_view = 0x7f0904ae;
        public static int v_recycleView = 0x7f0904b3;
        public static int v_root = 0x7f0904b4;
        public static int v_scroll_view = 0x7f0904b6;
        public static int v_show_select = 0x7f0904b9;
        public static int v_space_line = 0x7f0904ba;
        public static int v_upload_log = 0x7f0904bc;
        public static int v_version = 0x7f0904bd;
        public static int viewfinderView = 0x7f0904cb;
        public static int vp_duration_info = 0x7f0904d0;
        private id() {}
    }
    /** Layout resources.
     * */
    public static final class layout {
        public static int mine_layout_trans_detail_item = 0x7f0c0e14;
        public static int activity_duration_details = 0x7f0c001d;
        public static int activity_feedback_success = 0x7f0c001e;
        public static int activity_mine_about_us = 0x7f0c0020;
        public static int activity_mine_duration = 0x7f0c0021;
        public static int activity_mine_feedback = 0x7f0c0022;
        public static int activity_mine_link = 0x7f0c0023;
        public static int activity_mine_pay = 0x7f0c0024;
        public static int activity_mine_report = 0x7f0c0025;
        public static int activity_mine_scan_code = 0x7f0c0026;
        public static int activity_mine_setting = 0x7f0c0027;
        public static int activity_mine_subscription = 0x7f0c0028;
        public static int activity_mine_trans_record = 0x7f0c0029;
        public static int activity_mine_trans_record_detail = 0x7f0c002a;
        public static int dialog_redemption_time = 0x7f0c0061;
        public static int dialog_redemption_time_success = 0x7f0c0062;
        public static int dialog_title_pay_success = 0x7f0c0064;
        public static int dialog_user_improvement = 0x7f0c0065;
        public static int fragment_bottom_pay = 0x7f0c006a;
        public static int fragment_bottom_recharge = 0x7f0c006b;
        public static int fragment_duration_info = 0x7f0c006c;
        public static int fragment_mine_account_delete = 0x7f0c006d;
        public static int gv_filter_image = 0x7f0c006f;
        public static int item_question_category = 0x7f0c007d;
        public static int layout_dialogx_bottom_material = 0x7f0c007f;
        public static int layout_dialogx_bottom_material_dark = 0x7f0c0080;
        public static int layout_domestic_duration = 0x7f0c008e;
        public static int layout_google_duration = 0x7f0c0090;
        public static int layout_google_subscription = 0x7f0c0091;
        public static int mine_fragment_home = 0x7f0c00af;
        public static int mine_layout_duration_details_item = 0x7f0c00b0;
        public static int mine_layout_duration_info_expired_item = 0x7f0c00b1;
        public static int mine_layout_duration_info_item = 0x7f0c00b2;
        public static int mine_layout_fish_item = 0x7f0c00b3;
        public static int mine_layout_pay_item = 0x7f0c00b4;
        public static int mine_layout_record_item = 0x7f0c00b5;
        public static int mine_layout_record_time_item = 0x7f0c00b6;
        private layout() {}
    }
    /** mipmap resources.
     * */
    public static final class mipmap {
        public static int about_support_icon_mac = 0x7f0f0001;
        public static int about_support_icon_win = 0x7f0f0002;
        public static int aboutwechat_icon_download = 0x7f0f0003;
        public static int charge_icon_google = 0x7f0f0006;
        public static int charge_img_fishcard = 0x7f0f0007;
        public static int contact_icon_mail = 0x7f0f0009;
        public static int contact_icon_online = 0x7f0f000a;
        public static int contact_icon_telephone = 0x7f0f000b;
        public static int coupon_img_unpty = 0x7f0f000c;
        public static int custom_img_arrow_effect = 0x7f0f000d;
        public static int feedback_icon_seccess = 0x7f0f000e;
        public static int home_topbar_icon_list_up = 0x7f0f0019;
        public static int list_item_selected = 0x7f0f002d;
        public static int list_mine_icon_more = 0x7f0f002e;
        public static int list_right_icon_next0 = 0x7f0f0031;
        public static int logoff_icon_notification = 0x7f0f0042;
        public static int mine_customize_bg_img = 0x7f0f0043;
        public static int mine_head_img_bg = 0x7f0f0044;
        public static int mine_head_img_def = 0x7f0f0045;
        public static int mine_more_icon_manual = 0x7f0f0046;
        public static int mine_more_icon_onlinehelp = 0x7f0f0047;
        public static int mine_more_icon_setting = 0x7f0f0048;
        public static int mine_offline_icon_exchange = 0x7f0f0049;
        public static int mine_offline_icon_nextpage = 0x7f0f004a;
        public static int mine_offline_img_bg = 0x7f0f004b;
        public static int mine_shopping_icon_chat = 0x7f0f004c;
        public static int mine_shopping_icon_coupon = 0x7f0f004d;
        public static int mine_shopping_icon_fishcard = 0x7f0f004e;
        public static int mine_shopping_icon_order = 0x7f0f004f;
        public static int mine_tab_icon_screan = 0x7f0f0050;
        public static int mine_time_icon_getime = 0x7f0f0051;
        public static int mine_userid_icon_copy = 0x7f0f0052;
        public static int mine_userid_icon_copy_grey = 0x7f0f0053;
        public static int mine_userid_icon_edit = 0x7f0f0054;
        public static int newuser_img_unpty = 0x7f0f0057;
        public static int offline_button_buy = 0x7f0f0058;
        public static int offline_icon_exchange_direction = 0x7f0f0059;
        public static int offline_pacgage_icon_download = 0x7f0f005a;
        public static int offline_pacgage_icon_ready = 0x7f0f005b;
        public static int offline_purchace_icon_success = 0x7f0f005c;
        public static int order_charge_icon_admin = 0x7f0f005d;
        public static int order_charge_icon_apple = 0x7f0f005e;
        public static int order_charge_icon_fishcard = 0x7f0f005f;
        public static int order_charge_icon_google = 0x7f0f0060;
        public static int order_charge_icon_wechat = 0x7f0f0061;
        public static int pay_icon_google = 0x7f0f0062;
        public static int pay_icon_wechat = 0x7f0f0063;
        public static int pay_popup_img_fish = 0x7f0f0064;
        public static int pay_popup_sku_icon_selcted = 0x7f0f0065;
        public static int question_icon_addimg = 0x7f0f006b;
        public static int question_icon_deleteimg = 0x7f0f006c;
        public static int records_duration_img = 0x7f0f006d;
        public static int records_img_empty = 0x7f0f006e;
        public static int scan_img_login = 0x7f0f006f;
        public static int set_clear_icon_chat = 0x7f0f0070;
        public static int set_clear_icon_history = 0x7f0f0071;
        public static int set_clear_icon_offline = 0x7f0f0072;
        public static int set_clear_icon_storage = 0x7f0f0073;
        public static int setting_score_icon_star_def = 0x7f0f0074;
        public static int setting_score_icon_star_full = 0x7f0f0075;
        public static int showing_img_edge = 0x7f0f0076;
        public static int sys_no_network = 0x7f0f0079;
        public static int time_head_img_bg = 0x7f0f0085;
        public static int tools_nav_icon_more_black_def = 0x7f0f008d;
        public static int tools_nav_icon_qa = 0x7f0f008e;
        public static int uikit_control_picker2_sel = 0x7f0f00a8;
        public static int uikit_control_picker_sel = 0x7f0f00a9;
        public static int uikit_control_picker_selction = 0x7f0f00aa;
        private mipmap() {}
    }
    /** String resources.
     * */
    public static final class string {
        public static int mine_about_us = 0x7f1201b5;
        public static int mine_account_setting = 0x7f1201b7;
        public static int mine_add_duration = 0x7f1201b9;
        public static int mine_add_duration_unit = 0x7f1201ba;
        public static int mine_app_name = 0x7f1201bd;
        public static int mine_confirm_delete_account = 0x7f1201d0;
        public static int mine_confirm_logout = 0x7f1201d1;
        public static int mine_copied = 0x7f1201d5;
        public static int mine_delete_account_title = 0x7f1201dc;
        public static int mine_delete_tips1 = 0x7f1201de;
        public static int mine_delete_tips2 = 0x7f1201df;
        public static int mine_delete_tips3 = 0x7f1201e0;
        public static int mine_delete_tips4 = 0x7f1201e1;
        public static int mine_delete_tips5 = 0x7f1201e2;
        public static int mine_desktop = 0x7f1201e3;
        public static int mine_duration_detail = 0x7f1201e5;
        public static int mine_duration_remain = 0x7f1201eb;
        public static int mine_email = 0x7f1201ec;
        public static int mine_feedback = 0x7f1201f8;
        public static int mine_feedback_edit_text_hint = 0x7f1201f9;
        public static int mine_feedback_failure = 0x7f1201fa;
        public static int mine_feedback_recharge = 0x7f1201fb;
        public static int mine_feedback_suggestion = 0x7f1201fc;
        public static int mine_fish_current = 0x7f120202;
        public static int mine_fish_pay_duration = 0x7f120203;
        public static int mine_fish_recharge = 0x7f120204;
        public static int mine_hour_card_pay_item = 0x7f12021a;
        public static int mine_no_record = 0x7f120241;
        public static int mine_no_record_details = 0x7f120242;
        public static int mine_pay = 0x7f120255;
        public static int mine_pay_confirm = 0x7f120257;
        public static int mine_pay_item_name = 0x7f12025a;
        public static int mine_pay_item_price = 0x7f12025b;
        public static int mine_pay_no_enough = 0x7f12025c;
        public static int mine_pay_price = 0x7f12025e;
        public static int mine_pay_title = 0x7f120262;
        public static int mine_price_unit = 0x7f12026d;
        public static int mine_qr_login_error_tip = 0x7f120271;
        public static int mine_qr_login_text = 0x7f120272;
        public static int mine_record_detail = 0x7f12027e;
        public static int mine_request_delete_account = 0x7f12027f;
        public static int mine_support_mac = 0x7f12028a;
        public static int mine_support_windows = 0x7f12028b;
        public static int mine_system_delete = 0x7f12028d;
        public static int mine_system_give = 0x7f12028e;
        public static int mine_time_new_user = 0x7f120293;
        public static int mine_time_other = 0x7f120294;
        public static int mine_time_paid = 0x7f120295;
        public static int mine_rendania_email = 0x7f120297;
        public static int mine_rendania_link = 0x7f120298;
        public static int mine_trans_detail_title = 0x7f12029c;
        public static int mine_translate_record = 0x7f12029d;
        public static int mine_used_time = 0x7f1202a5;
        public static int profile_log_upload_content = 0x7f120329;
        public static int profile_log_upload_switch_tip = 0x7f12032a;
        public static int profile_log_upload_title = 0x7f12032b;
        private string() {}
    }
    /** Style definitions.
     * */
    public static final class style {
        public static int Theme_Architecturecomponents = 0x7f130252;
        private style() {}
    }
    /** XML resources.
     * */
    public static final class xml {
        public static int file_paths = 0x7f150002;
        private xml() {}
    }
}
