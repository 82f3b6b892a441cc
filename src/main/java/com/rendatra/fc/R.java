package com.rendatra.fc;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131034145;

    public static int ic_five_icon_background = 2131034219;

    public static int ic_icon_background = 2131034220;

    public static int white = 2131034869;

    private color() {}
  }

  public static final class drawable {
    public static int ic_five_icon_dark = 2131165349;

    public static int ic_five_icon_foreground = 2131165350;

    public static int ic_launcher_background = 2131165352;

    public static int ic_launcher_foreground = 2131165353;

    private drawable() {}
  }

  public static final class id {
    public static int FirstFragment = 2131230725;

    public static int SecondFragment = 2131230733;

    public static int action_FirstFragment_to_SecondFragment = 2131230773;

    public static int action_SecondFragment_to_FirstFragment = 2131230774;

    public static int nav_graph = 2131231031;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131427356;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_five_icon = 2131558400;

    public static int ic_five_icon_round = 2131558401;

    public static int ic_icon = 2131558402;

    public static int ic_icon_foreground = 2131558403;

    public static int ic_icon_round = 2131558404;

    public static int ic_icon_zd = 2131558405;

    public static int ic_icon_zd_background = 2131558406;

    public static int ic_icon_zd_foreground = 2131558407;

    public static int ic_icon_zd_round = 2131558408;

    public static int ic_launcher = 2131558409;

    public static int ic_launcher_round = 2131558410;

    private mipmap() {}
  }

  public static final class navigation {
    public static int nav_graph = 2131623936;

    private navigation() {}
  }

  public static final class string {
    public static int app_name = 2131820572;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131820591;

    public static int first_fragment_label = 2131820617;

    public static int gcm_defaultSenderId = 2131820618;

    public static int google_api_key = 2131820619;

    public static int google_app_id = 2131820620;

    public static int google_crash_reporting_api_key = 2131820621;

    public static int google_storage_bucket = 2131820622;

    public static int lorem_ipsum = 2131820626;

    public static int next = 2131820729;

    public static int previous = 2131820735;

    public static int project_id = 2131820736;

    public static int second_fragment_label = 2131820741;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131886091;

    public static int AppTheme_NoActionBar = 2131886092;

    public static int Base_Theme_Portable = 2131886202;

    public static int Theme_Portable = 2131886708;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2132017152;

    public static int data_extraction_rules = 2132017153;

    public static int file_paths = 2132017154;

    private xml() {}
  }
}
