package com.rendania.module_translate;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int dot_scale_with_alpha = 2130772015;
        public static int fade_in = 2130772016;
        public static int fade_out = 2130772017;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034155;
        public static int purple_200 = 2131035020;
        public static int purple_500 = 2131035021;
        public static int purple_700 = 2131035022;
        public static int teal_200 = 2131035038;
        public static int teal_700 = 2131035039;
        public static int translate_color_FF8C8C8C = 2131035042;
        public static int translate_color_FFFOFO = 2131035043;
        public static int translate_color_ff097aec = 2131035044;
        public static int white = 2131035084;

        private color() {
        }
    }

    public static final class dimen {
        public static int translate_bottom_control_height = 2131100521;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_arrow = 2131165605;
        public static int ic_launcher_background = 2131165653;
        public static int ic_launcher_foreground = 2131165654;
        public static int ic_msg_collect = 2131165795;
        public static int ic_msg_copy = 2131165796;
        public static int ic_msg_delete = 2131165797;
        public static int ic_msg_forward = 2131165798;
        public static int ic_msg_quote = 2131165799;
        public static int ic_msg_resend = 2131165800;
        public static int ic_msg_rollback = 2131165801;
        public static int ic_msg_select = 2131165802;
        public static int ic_msg_select_all = 2131165803;
        public static int ic_msg_set_top = 2131165804;
        public static int ic_msg_translate = 2131165805;
        public static int indicator_blue_radius = 2131165822;
        public static int indicator_gray_radius = 2131165823;
        public static int layer_stop_translate = 2131165825;
        public static int pop_arrow_inverted = 2131165967;
        public static int rect_white_bg_bfbfbf_corner_15 = 2131166050;
        public static int shape_blue_left_radius = 2131166052;
        public static int shape_color_4c4c4c_radius_8 = 2131166056;
        public static int shape_progress_drawable = 2131166063;
        public static int shape_rect_d9d9d9_2_corner = 2131166064;
        public static int shape_rule_seekbar_bg = 2131166065;
        public static int shape_rule_seekbar_scale = 2131166066;
        public static int shape_tag_item = 2131166068;
        public static int shape_tag_item_checked = 2131166069;
        public static int shape_thumb_icon = 2131166070;
        public static int tran_pop_icon_copy = 2131166092;
        public static int tran_pop_icon_custom = 2131166093;
        public static int tran_pop_icon_delete = 2131166094;
        public static int tran_pop_icon_edit = 2131166095;
        public static int tran_toolsbar_icon_phone2 = 2131166096;
        public static int translate_bottom_component_bg = 2131166097;
        public static int translate_common_float_shape = 2131166098;
        public static int translate_float_button_24_radius = 2131166099;
        public static int translate_float_button_24_radius_border = 2131166100;
        public static int translate_float_button_tips = 2131166101;
        public static int translate_recycler_scrollbar = 2131166102;
        public static int translate_recycler_scrollbar_bg = 2131166103;
        public static int translate_round_point_bg = 2131166104;
        public static int translate_shape_blur_bg = 2131166105;
        public static int translate_shape_card_tips = 2131166106;
        public static int volume_seekbar = 2131166131;

        private drawable() {
        }
    }

    public static final class id {
        public static int bl_root = 2131296379;
        public static int btn_close = 2131296418;
        public static int btn_play = 2131296428;
        public static int btn_self_speaking = 2131296433;
        public static int btn_text_show = 2131296440;
        public static int btn_text_size = 2131296441;
        public static int cb_confirm = 2131296452;
        public static int cl_bottom_container = 2131296475;
        public static int cl_bottom_recognize_container = 2131296477;
        public static int cl_language_container = 2131296481;
        public static int cl_main = 2131296482;
        public static int cl_text_content = 2131296484;
        public static int cl_tips_main = 2131296485;
        public static int cl_top_container = 2131296486;
        public static int close = 2131296492;
        public static int divider = 2131296541;
        public static int fbw_button = 2131296587;
        public static int group_no_duration = 2131296626;
        public static int group_normal = 2131296627;
        public static int ivLogo = 2131296680;
        public static int iv_audio_record = 2131296689;
        public static int iv_back = 2131296690;
        public static int iv_change_font = 2131296692;
        public static int iv_checked = 2131296696;
        public static int iv_close = 2131296698;
        public static int iv_float = 2131296701;
        public static int iv_icon = 2131296704;
        public static int iv_language_change = 2131296705;
        public static int iv_play = 2131296710;
        public static int iv_recording = 2131296715;
        public static int iv_tab_bg = 2131296717;
        public static int iv_tts_switch = 2131296722;
        public static int lcv_view = 2131296734;
        public static int ll_content = 2131296753;
        public static int ll_re_connect = 2131296761;
        public static int main = 2131296778;
        public static int open_mode_page = 2131296938;
        public static int open_sample_page = 2131296939;
        public static int pag_anim = 2131296959;
        public static int pag_intro = 2131296960;
        public static int rv_recognize_data = 2131297049;
        public static int rv_routes_info = 2131297051;
        public static int rv_source = 2131297052;
        public static int rv_target = 2131297053;
        public static int rv_translate_data = 2131297054;
        public static int seekBar = 2131297077;
        public static int sl_new_translate = 2131297118;
        public static int tabLayout = 2131297176;
        public static int text = 2131297191;
        public static int tvContent = 2131297243;
        public static int tvContentTwo = 2131297244;
        public static int tvExplain = 2131297245;
        public static int tvExplainTwo = 2131297246;
        public static int tvTips = 2131297249;
        public static int tvValue1 = 2131297252;
        public static int tvValue3 = 2131297253;
        public static int tvValue5 = 2131297254;
        public static int tv_additional_tip = 2131297258;
        public static int tv_bottom = 2131297262;
        public static int tv_bottom_language = 2131297263;
        public static int tv_btn_tips = 2131297264;
        public static int tv_button = 2131297265;
        public static int tv_content = 2131297271;
        public static int tv_float_no_sound = 2131297304;
        public static int tv_get_duration = 2131297307;
        public static int tv_language_tips = 2131297314;
        public static int tv_no_sound_tip = 2131297323;
        public static int tv_other_language = 2131297325;
        public static int tv_other_speaking = 2131297326;
        public static int tv_pause_or_linsten = 2131297330;
        public static int tv_recognize = 2131297344;
        public static int tv_recording = 2131297345;
        public static int tv_routes = 2131297350;
        public static int tv_self_language = 2131297353;
        public static int tv_source = 2131297354;
        public static int tv_target = 2131297366;
        public static int tv_time = 2131297370;
        public static int tv_time_total = 2131297371;
        public static int tv_tips = 2131297373;
        public static int tv_title = 2131297380;
        public static int tv_top = 2131297381;
        public static int tv_top_language = 2131297382;
        public static int tv_top_tips = 2131297383;
        public static int tv_translate_numbers = 2131297385;
        public static int tv_tts_play_tips = 2131297389;
        public static int v_bg = 2131297452;
        public static int v_end_pointer = 2131297455;
        public static int v_middle_pointer = 2131297458;
        public static int v_rule_seek_bar = 2131297461;
        public static int v_seek_bar_bg = 2131297463;
        public static int v_start_pointer = 2131297467;
        public static int vp2_indicator = 2131297487;
        public static int vp_translate_intro = 2131297489;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_audio_convert = 2131492892;
        public static int activity_lingcast_translate = 2131492895;
        public static int activity_translate_float = 2131492907;
        public static int audio_pop_window_view = 2131492909;
        public static int fragment_translate_intro = 2131492974;
        public static int item_float_footer = 2131492983;
        public static int item_interaction_header = 2131492984;
        public static int item_live_footer = 2131492986;
        public static int layout_audio_record_dialog = 2131492990;
        public static int layout_font_size_setting = 2131493007;
        public static int layout_rule_seekbar = 2131493010;
        public static int layout_translate_intro_dialog = 2131493012;
        public static int tips_popup_window = 2131493142;
        public static int translate_activity_main = 2131493145;
        public static int translate_duration_tips_layout = 2131493146;
        public static int translate_float_common = 2131493147;
        public static int translate_fragment_home = 2131493148;
        public static int translate_interaction_activity = 2131493149;
        public static int translate_item_recognize_single = 2131493150;
        public static int translate_item_result = 2131493151;
        public static int translate_item_result_single = 2131493152;
        public static int translate_item_translate_single = 2131493153;
        public static int translate_layout_routes_info_item = 2131493154;
        public static int translate_popup_routes_info = 2131493155;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int floating_windows_bar_icon_close = 2131689488;
        public static int floating_windows_bar_icon_front = 2131689489;
        public static int floating_windows_bar_icon_scale = 2131689490;
        public static int floating_windows_bar_icon_text = 2131689491;
        public static int floating_windows_bar_icon_text02 = 2131689492;
        public static int floating_windows_bar_icon_text03 = 2131689493;
        public static int tran_notifcation_icon_arrow = 2131689616;
        public static int tran_set_icon_font = 2131689617;
        public static int tran_status_icon_record = 2131689619;
        public static int tran_status_icon_recording = 2131689620;
        public static int tran_toolsbar_icon_continue = 2131689622;
        public static int tran_toolsbar_icon_continue2 = 2131689623;
        public static int tran_toolsbar_icon_front = 2131689624;
        public static int tran_toolsbar_icon_pause = 2131689626;
        public static int tran_toolsbar_icon_phone = 2131689627;
        public static int tran_toolsbar_icon_phone2 = 2131689628;
        public static int tran_toolsbar_icon_play = 2131689629;
        public static int tran_toolsbar_icon_setting = 2131689630;
        public static int tran_toolsbar_icon_smallwindows = 2131689631;
        public static int tran_toolsbar_icon_ttsdisable = 2131689632;
        public static int tran_toolsbar_icon_ttsoff = 2131689633;
        public static int tran_toolsbar_icon_ttson = 2131689634;
        public static int trantext_card_icon_exchang = 2131689636;
        public static int trantext_nav_icon_arrow = 2131689637;

        private mipmap() {
        }
    }

    public static final class string {
        public static int language_file = 2131886348;
        public static int translate_audio_record_content = 2131887151;
        public static int translate_audio_record_content2 = 2131887152;
        public static int translate_audio_record_tip = 2131887153;
        public static int translate_audio_record_tips = 2131887154;
        public static int translate_audio_record_title = 2131887155;
        public static int translate_audio_record_use_button = 2131887156;
        public static int translate_audio_record_use_title = 2131887157;
        public static int translate_audio_record_use_title2 = 2131887158;
        public static int translate_blue_tip = 2131887159;
        public static int translate_duration_tips = 2131887162;
        public static int translate_exit_confirm_tip = 2131887163;
        public static int translate_network_disconnected = 2131887165;
        public static int translate_no_sound_tip = 2131887166;
        public static int translate_no_use_audio_tips = 2131887167;
        public static int translate_paused = 2131887169;
        public static int translate_pay = 2131887170;
        public static int translate_pay_for_duration = 2131887171;
        public static int translate_routes_info = 2131887175;
        public static int translate_start = 2131887176;
        public static int translate_time_start = 2131887177;
        public static int translate_tips_new = 2131887178;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_SpeechDemo = 2131952296;
        public static int TranslateRecyclerStyle = 2131952419;

        private style() {
        }
    }
}
