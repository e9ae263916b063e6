package com.rendania.module_home;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131034155;
    public static int black_33 = 2131034168;
    public static int purple_200 = 2131035020;
    public static int purple_500 = 2131035021;
    public static int purple_700 = 2131035022;
    public static int teal_200 = 2131035038;
    public static int teal_700 = 2131035039;
    public static int white = 2131035084;

    private color() {}
  }

  public static final class dimen {
    public static int home_device_header_height = 2131099849;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_model_selected = 2131165537;
    public static int bg_model_unselected = 2131165538;
    public static int home_common_card_bg = 2131165602;
    public static int home_go_to_translate_btn = 2131165603;
    public static int home_top_bg = 2131165604;
    public static int pro_bg = 2131165968;
    public static int selector_model_background = 2131166051;

    private drawable() {}
  }

  public static final class id {
    public static int cb_confirm = 2131296452;
    public static int checkIcon = 2131296467;
    public static int icon = 2131296640;
    public static int iv_banner_bg = 2131296691;
    public static int iv_close = 2131296698;
    public static int mFrameLayout = 2131296776;
    public static int modelOptionContainer = 2131296818;
    public static int model_babel = 2131296819;
    public static int model_deepseek = 2131296820;
    public static int subtitle = 2131297172;
    public static int title = 2131297217;
    public static int tv_pro = 2131297341;
    public static int tv_title = 2131297380;

    private id() {}
  }

  public static final class layout {
    public static int empty_header_4dp = 2131492966;
    public static int empty_header_8dp = 2131492967;
    public static int home_activity_main = 2131492976;
    public static int home_layout_banner_data = 2131492977;
    public static int item_model_option = 2131492987;
    public static int layout_select_ai_model_dialog = 2131493011;

    private layout() {}
  }

  public static final class mipmap {
    public static int home_more_records_icon = 2131689495;
    public static int home_tarn_img_enter = 2131689496;
    public static int model_list_icon_babel = 2131689557;
    public static int model_list_icon_deepseek = 2131689558;

    private mipmap() {}
  }

  public static final class string {
    public static int home_app_name = 2131886320;
    public static int home_more = 2131886328;
    public static int home_record_default = 2131886331;
    public static int home_record_details = 2131886332;
    public static int home_slogan = 2131886333;
    public static int home_to_translate = 2131886334;
    public static int home_translate_record_title = 2131886335;
    public static int home_update_content = 2131886336;
    public static int home_update_now_button = 2131886337;
    public static int home_update_version = 2131886338;

    private string() {}
  }

  public static final class style {
    public static int Theme_Architecturecomponents = 2131952210;

    private style() {}
  }
}
