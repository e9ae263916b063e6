package co.rendania.speech;

public final class R {
    private R() {}

    public static final class id {
        public static int btn_asr=2131296409;
        public static int btn_asr_file=2131296410;
        public static int btn_asr_file_t1=2131296411;
        public static int btn_asr_mutil_channel=2131296412;
        public static int btn_asr_novad=2131296413;
        public static int btn_asr_pick1=2131296414;
        public static int btn_asr_pick2=2131296415;
        public static int btn_asr_t1=2131296416;
        public static int btn_custom_mt=2131296422;
        public static int btn_mt=2131296424;
        public static int btn_mt_offline=2131296425;
        public static int btn_offline_tryauth=2131296427;
        public static int btn_play=2131296428;
        public static int btn_switch_offline_tts=2131296434;
        public static int btn_switch_voicename=2131296435;
        public static int btn_test=2131296436;
        public static int btn_test_alltask=2131296437;
        public static int btn_test_audiofile_remix=2131296438;
        public static int btn_test_punctuation_segmentation=2131296439;
        public static int btn_toggle_offline=2131296442;
        public static int btn_tts=2131296443;
        public static int btn_update_host=2131296444;
        public static int btn_vad_file=2131296445;
        public static int et_engine=2131296572;
        public static int et_host=2131296574;
        public static int et_langcode=2131296576;
        public static int et_langcode_other=2131296577;
        public static int et_sample_text=2131296580;
        public static int et_type=2131296581;
        public static int img_loading=2131296656;
        public static int layout_langcode_other=2131296729;
        public static int layout_setting=2131296732;
        public static int list_msg=2131296747;
        public static int sb_volume=2131297058;
        public static int spin_engine=2131297133;
        public static int spin_host=2131297134;
        public static int spin_langcode=2131297135;
        public static int spin_langcode_other=2131297136;
        public static int spin_type=2131297137;
        public static int sw_opus=2131297175;
        public static int txt_log=2131297406;
        public static int txt_name=2131297408;
        public static int txt_setting=2131297409;
        public static int txt_tip=2131297410;

        private id() {}
    }

    public static final class layout {
        public static int tmkengine_adapter_msg=2131493143;
        public static int tmkengine_sample_activity=2131493144;
        public static int translate_sample_activity=2131493156;

        private layout() {}
    }

    public static final class mipmap {
        public static int logo=2131689536;

        private mipmap() {}
    }

    public static final class raw {
        public static int a00_comeon=2131820544;
        public static int a01_comeontryitagain=2131820545;
        public static int a02_onemoretime=2131820546;
        public static int a03_nice=2131820547;
        public static int a04_perfect=2131820548;
        public static int b00_speakinmother=2131820549;
        public static int b01_speakinyourmother=2131820550;
        public static int b02_taplr=2131820551;
        public static int b03_listencarefully=2131820552;
        public static int b04_followme=2131820553;
        public static int b05_mistakes=2131820554;
        public static int b07_startnewround=2131820555;
        public static int c01_copyyourownenglish=2131820556;
        public static int c02_goodjob=2131820557;
        public static int c03_taptoexciseagain=2131820558;
        public static int c04_victory=2131820559;
        public static int didong=2131820563;
        public static int mute=2131820566;

        private raw() {}
    }

    public static final class string {
        public static int notification_content=2131886872;
        public static int notification_title=2131886875;

        private string() {}
    }

    public static final class xml {
        public static int network_security_config=2132082695;

        private xml() {}
    }
}
