package com.rendania.module_login;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int login_countDownTextColor = 2130903875;
        public static int login_countDownTime = 2130903876;
        public static int login_initialText = 2130903877;
        public static int login_initialTextColor = 2130903878;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034155;
        public static int color_0A85FF = 2131034200;
        public static int color_8C8C8C = 2131034202;
        public static int purple_200 = 2131035020;
        public static int purple_500 = 2131035021;
        public static int purple_700 = 2131035022;
        public static int teal_200 = 2131035038;
        public static int teal_700 = 2131035039;
        public static int white = 2131035084;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165653;
        public static int ic_launcher_foreground = 2131165654;
        public static int login_check_selector = 2131165827;

        private drawable() {
        }
    }

    public static final class id {
        public static int autoLinkTextView = 2131296366;
        public static int cb_login = 2131296455;
        public static int cb_register = 2131296457;
        public static int cdv_countdown = 2131296458;
        public static int checkPolicy = 2131296468;
        public static int container = 2131296501;
        public static int emailBtn = 2131296561;
        public static int et_email = 2131296571;
        public static int et_password = 2131296578;
        public static int et_password_again = 2131296579;
        public static int et_verify_code = 2131296582;
        public static int googleBtn = 2131296620;
        public static int layout_title_bar = 2131296733;
        public static int login_imageview = 2131296769;
        public static int policyLayout = 2131296973;
        public static int tv_forget_password = 2131297306;
        public static int tv_password_tip = 2131297329;
        public static int tv_register = 2131297348;
        public static int tv_title = 2131297380;
        public static int wechatBtn = 2131297491;

        private id() {
        }
    }

    public static final class integer {
        public static int login_max_email_length = 2131361803;
        public static int login_max_pwd_length = 2131361804;
        public static int login_max_verify_code_length = 2131361805;

        private integer() {
        }
    }

    public static final class layout {
        public static int login_activity_email = 2131493013;
        public static int login_activity_register = 2131493014;
        public static int login_activity_welcome = 2131493015;
        public static int login_layout_policy_bottom = 2131493016;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int appicon_normal_login = 2131689477;
        public static int login_bg = 2131689523;
        public static int login_bg02 = 2131689524;
        public static int login_icon_apple = 2131689525;
        public static int login_icon_facebook = 2131689526;
        public static int login_icon_google = 2131689527;
        public static int login_icon_main = 2131689530;
        public static int login_icon_wechat = 2131689531;
        public static int login_icon_wechat1 = 2131689532;
        public static int login_user_icon_selcted = 2131689534;
        public static int login_user_icon_selction = 2131689535;

        private mipmap() {
        }
    }

    public static final class string {
        public static int login_app_name = 2131886351;
        public static int login_by_email = 2131886353;
        public static int login_email_no_empty = 2131886358;
        public static int login_forget_password = 2131886362;
        public static int login_get_verify_code = 2131886363;
        public static int login_get_verify_code_successfully = 2131886364;
        public static int login_go_to_login = 2131886365;
        public static int login_input_correct_format = 2131886370;
        public static int login_input_email_verify_code = 2131886371;
        public static int login_input_password_again = 2131886372;
        public static int login_input_password_tip = 2131886373;
        public static int login_input_verify_code_time_unit = 2131886374;
        public static int login_not_the_same_password = 2131886384;
        public static int login_register_email_account = 2131886400;
        public static int login_register_now = 2131886401;
        public static int login_register_welcome = 2131886402;
        public static int login_registered = 2131886403;
        public static int login_reset_password = 2131886406;
        public static int login_reset_successfully = 2131886408;
        public static int login_welcome_use_title = 2131886423;
        public static int login_wrong_number = 2131886424;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Architecturecomponents = 2131952210;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] LoginCountDownView = {2130903875, 2130903876, 2130903877, 2130903878};
        public static int LoginCountDownView_login_countDownTextColor = 0;
        public static int LoginCountDownView_login_countDownTime = 1;
        public static int LoginCountDownView_login_initialText = 2;
        public static int LoginCountDownView_login_initialTextColor = 3;

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132082695;

        private xml() {
        }
    }
}
