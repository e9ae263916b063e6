package com.rendania.upup;

public final class R {
  private R() {}

  public static final class color {
    public static int black=0x7f05002b;
    public static int purple_200=0x7f05038c;
    public static int purple_500=0x7f05038d;
    public static int purple_700=0x7f05038e;
    public static int teal_200=0x7f05039e;
    public static int teal_700=0x7f05039f;
    public static int white=0x7f0503cc;
    private color() {}
  }

  public static final class string {
    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f120062;
    public static int default_web_client_id=0x7f1200b7;
    public static int gcm_defaultSenderId=0x7f1200e8;
    public static int google_api_key=0x7f1200e9;
    public static int google_app_id=0x7f1200ea;
    public static int google_crash_reporting_api_key=0x7f1200eb;
    public static int google_storage_bucket=0x7f1200ed;
    public static int main_app_name=0x7f120196;
    public static int project_id=0x7f12032c;
    private string() {}
  }

  public static final class style {
    public static int Theme_Architecturecomponents=0x7f130252;
    private style() {}
  }
}
