package com.rendania.upup.base;

public final class R {
  private R() {}

  public static final class anim {
    public static int base_anim_fade_in=0x7f01001c;
    public static int base_anim_fade_out=0x7f01001d;
    public static int comm_shake_checkbox=0x7f01002a;
    public static int pop_dismiss_alpha=0x7f010044;
    public static int pop_dismiss_bottom=0x7f010045;
    public static int pop_dismiss_top=0x7f010046;
    public static int pop_show_alpha=0x7f010047;
    public static int pop_show_bottom=0x7f010048;
    public static int pop_show_top=0x7f010049;
    public static int shake_interpolator=0x7f01005a;
    public static int slide_in_from_bottom=0x7f01005b;
    public static int slide_in_from_left=0x7f01005c;
    public static int slide_in_from_right=0x7f01005d;
    public static int slide_in_from_top=0x7f01005e;
    public static int slide_out_to_bottom=0x7f01005f;
    public static int slide_out_to_left=0x7f010060;
    public static int slide_out_to_right=0x7f010061;
    public static int slide_out_to_top=0x7f010062;
    private anim() {}
  }

  public static final class attr {
    public static int background_color=0x7f03005b;
    private attr() {}
  }

  public static final class drawable {
    public static int base_ic_default_empty=0x7f070155;
    public static int base_ic_default_error=0x7f070156;
    public static int base_ic_default_net_error=0x7f070157;
    public static int base_ic_default_wait_push=0x7f070158;
    public static int base_ic_empty=0x7f070159;
    public static int base_ic_error=0x7f07015a;
    public static int base_ic_loading=0x7f07015b;
    public static int base_rect_000000_50_10=0x7f07015c;
    public static int base_rect_000000_aa_12=0x7f07015d;
    public static int base_rect_cc000000_16_corner=0x7f07015e;
    public static int base_rect_white_18_grey_corner=0x7f07015f;
    public static int network_img_unpty=0x7f070300;
    private drawable() {}
  }

  public static final class id {
    public static int base_statusbarutil_fake_status_bar_view=0x7f090074;
    public static int base_statusbarutil_translucent_view=0x7f090075;
    public static int fl_empty_layout=0x7f09015c;
    public static int ll_retry=0x7f0901f6;
    public static int rl_empty_container=0x7f090304;
    public static int tv_no_data=0x7f09042a;
    public static int tv_retry=0x7f090445;
    public static int vDefIv=0x7f09049b;
    public static int vLoadingIv=0x7f09049e;
    public static int vMsgTv=0x7f0904a0;
    public static int vStateLayout=0x7f0904a2;
    public static int vWarnImage=0x7f0904aa;
    public static int view_press_release_manual_release=0x7f0904c5;
    private id() {}
  }

  public static final class layout {
    public static int base_include_status_layout=0x7f0c002e;
    public static int base_layout_state_view=0x7f0c002f;
    public static int base_round_toast=0x7f0c0030;
    public static int base_toast=0x7f0c0031;
    public static int base_warn_toast=0x7f0c0032;
    private layout() {}
  }

  public static final class mipmap {
    public static int pop_scran_icon_notice=0x7f0f0067;
    private mipmap() {}
  }

  public static final class string {
    public static int common_network_error_check_it=0x7f120095;
    public static int common_retry=0x7f1200a2;
    private string() {}
  }

  public static final class style {
    public static int base_activity_translate=0x7f1304a1;
    public static int base_theme=0x7f1304a2;
    public static int base_transparent_dialog=0x7f1304a3;
    private style() {}
  }

  public static final class styleable {
    public static int[] StateLayout={
      0x7f03005b
    };
    public static int StateLayout_background_color=0;
    private styleable() {}
  }

  public static final class xml {
    public static int base_network_security_config=0x7f150000;
    private xml() {}
  }
}
