package com.rendania.module_main;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034155;
        public static int main_tab_normal_text_color = 2131034731;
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
        public static int main_shape_tab_daily = 2131165843;
        public static int main_shape_tab_discover = 2131165844;
        public static int main_shape_tab_person = 2131165845;
        public static int main_shape_tab_text = 2131165846;
        public static int shape_bottom_nav_badge = 2131166055;

        private drawable() {
        }
    }

    public static final class id {
        public static int item_discovery = 2131296672;
        public static int item_home = 2131296673;
        public static int item_person = 2131296675;
        public static int llMainLayout = 2131296749;
        public static int mBottomNavigationView = 2131296774;
        public static int mContentFL = 2131296775;
        public static int tv_duration_unit = 2131297290;
        public static int tv_new_duration = 2131297321;
        public static int tv_plus = 2131297337;

        private id() {
        }
    }

    public static final class layout {
        public static int main_activity_splash = 2131493022;
        public static int main_activity_tab = 2131493023;
        public static int main_new_user_title = 2131493024;

        private layout() {
        }
    }

    public static final class menu {
        public static int main_menu_bottom_navigation = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int appicon_normal_login = 2131689477;
        public static int login_user_icon_selcted = 2131689534;
        public static int tab_icon_ai_def = 2131689594;
        public static int tab_icon_ai_sel = 2131689595;
        public static int tab_icon_found_def = 2131689596;
        public static int tab_icon_found_sel = 2131689597;
        public static int tab_icon_home_def = 2131689598;
        public static int tab_icon_home_sel = 2131689599;
        public static int tab_icon_message_def = 2131689600;
        public static int tab_icon_message_sel = 2131689601;
        public static int tab_icon_mine_def = 2131689602;
        public static int tab_icon_mine_sel = 2131689603;

        private mipmap() {
        }
    }

    public static final class string {
        public static int main_app_name = 2131886486;
        public static int main_minutes = 2131886490;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Architecturecomponents = 2131952210;

        private style() {
        }
    }
}
