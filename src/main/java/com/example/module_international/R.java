package com.example.module_international;

public final class R {

    private R() {}

    public static final class mipmap {
        public static int list_mult_selcted = 2131689519;
	public static int login_icon_google1 = 2131689528;
	public static int login_icon_mailbox = 2131689529;
	public static int login_icon_wechat2 = 2131689533;
	public static int tran_toolsbar_icon_more = 2131689625;
	public static int warring_icon_close = 2131689645;

        private mipmap() {}
    }

    public static final class string {
	public static int Mark_title                      = 2131886084;
	public static int Microphone_record_title         = 2131886085;
        public static int ai_generate                     = 2131886122;
        public static int ai_generate_fail                = 2131886123;
        public static int ai_generating                   = 2131886124;
        public static int ai_prompt_empty_tips            = 2131886125;
        public static int ai_prompt_example               = 2131886126;
        public static int ai_prompt_example1              = 2131886127;
        public static int ai_prompt_lang                  = 2131886128;
        public static int ai_prompt_numbers               = 2131886129;
        public static int ai_prompt_sector                = 2131886130;
        public static int ai_prompt_tips                  = 2131886131;
        public static int ai_prompt_title                 = 2131886132;
        public static int ai_prompt_topic                 = 2131886133;
        public static int ai_prompt_update_tips           = 2131886134;
        public static int ai_re_generate                  = 2131886135;
        public static int ai_record_tips                  = 2131886136;
        public static int ai_title                        = 2131886137;
	public static int check_des_photo                 = 2131886175;
	public static int check_origin_iamge              = 2131886176;
	public static int dialog_redemption_time_purchase = 2131886268;
	public static int dialog_redemption_time_success_title = 2131886269;
	public static int dialog_redemption_time_tip      = 2131886270;
	public static int dialog_redemption_time_tip_is_use = 2131886271;
	public static int dialog_redemption_time_title    = 2131886272;
	public static int discover_ai_meeting             = 2131886273;
	public static int discover_ai_meeting_tips        = 2131886274;
	public static int discover_scene                  = 2131886275;
	public static int discover_teach                  = 2131886276;
	public static int discover_tips                   = 2131886277;
	public static int display_source_text             = 2131886278;
	public static int display_target_text             = 2131886279;
        public static int export_file_out_to              = 2131886298;
        public static int export_function                 = 2131886299;
        public static int fish_insufficient_balance       = 2131886309;
	public static int floating_subtitle_title         = 2131886311;
	public static int google_pay                      = 2131886316;
	public static int home_camera                     = 2131886321;
	public static int home_cancel                     = 2131886322;
	public static int home_common_functions           = 2131886323;
	public static int home_function_recognition       = 2131886324;
	public static int home_function_recognition_des   = 2131886325;
	public static int home_function_translate         = 2131886326;
	public static int home_function_translate_des     = 2131886327;
	public static int home_photo                      = 2131886330;
	public static int image_aspect_tips               = 2131886343;
	public static int inrecording_title               = 2131886345;
	public static int limit_tips                      = 2131886349;
	public static int login_google_way                = 2131886366;
	public static int lt_access                       = 2131886429;
	public static int lt_chinese                      = 2131886430;
	public static int lt_copy                         = 2131886431;
	public static int lt_discover_page                = 2131886432;
	public static int lt_english                      = 2131886433;
	public static int lt_french                       = 2131886434;
	public static int lt_german                       = 2131886435;
	public static int lt_home_page                    = 2131886436;
	public static int lt_in_record_start              = 2131886437;
	public static int lt_indonesian                   = 2131886438;
	public static int lt_israel                       = 2131886439;
	public static int lt_italian                      = 2131886440;
	public static int lt_japanese                     = 2131886441;
	public static int lt_korean                       = 2131886442;
	public static int lt_live_tips                    = 2131886443;
	public static int lt_malaysia                     = 2131886444;
	public static int lt_mine_page                    = 2131886445;
	public static int lt_netherlands                  = 2131886446;
	public static int lt_not_access                   = 2131886447;
	public static int lt_over_limit                   = 2131886448;
	public static int lt_phone_record                 = 2131886449;
	public static int lt_photo_size                   = 2131886450;
	public static int lt_pip_open                     = 2131886451;
	public static int lt_polish                       = 2131886452;
	public static int lt_portuguese_brazil            = 2131886453;
	public static int lt_recording_tips               = 2131886454;
	public static int lt_russian                      = 2131886455;
	public static int lt_search                       = 2131886456;
	public static int lt_spanish                      = 2131886457;
	public static int lt_start                        = 2131886458;
	public static int lt_start_float_trans            = 2131886459;
	public static int lt_start_trans                  = 2131886460;
	public static int lt_sure                         = 2131886461;
	public static int lt_thai                         = 2131886462;
	public static int lt_trans_switch                 = 2131886463;
	public static int lt_trans_tips                   = 2131886464;
	public static int lt_tts_tips                     = 2131886465;
	public static int lt_turkiye                      = 2131886466;
	public static int lt_use_skills                   = 2131886467;
	public static int lt_vietnamese                   = 2131886468;
	public static int lt_zh_TW                        = 2131886469;
	public static int mine_recoginze_detail_title     = 2131886717;
	public static int mine_trans_detail_title         = 2131886748;
	public static int mine_translate_record           = 2131886749;
	public static int now_free                        = 2131886876;
	public static int open_translate2                 = 2131886878;
	public static int permission_album                = 2131886885;
	public static int permission_camera               = 2131886886;
	public static int permission_camera1              = 2131886887;
	public static int redemption_time_card            = 2131886973;
	public static int redemption_time_hint            = 2131886974;
	public static int source_target_text              = 2131887079;
	public static int subtitle_display                = 2131887101;
	public static int text_font_size                  = 2131887102;
	public static int text_language_select            = 2131887105;
	public static int text_recognize_details          = 2131887106;
	public static int text_search                     = 2131887107;
	public static int text_translate_details          = 2131887108;
	public static int time_remaining                  = 2131887114;
	public static int toast_export_error              = 2131887117;
	public static int trans_now_is_listening          = 2131887137;
	public static int trans_now_is_listening_in_phone = 2131887138;
	public static int translate1                      = 2131887149;
	public static int translate2                      = 2131887150;
	public static int translate_mark_tips             = 2131887164;
	public static int translate_reco_tips_new         = 2131887174;
	public static int upgrade_button                  = 2131887189;
	public static int upgrade_content                 = 2131887190;
	public static int upgrade_description             = 2131887191;
	public static int upgrade_title                   = 2131887192;

        private string() {}
    }
}
