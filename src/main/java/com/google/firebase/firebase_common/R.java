package com.google.firebase.firebase_common;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int font = 0x7f030152;
    public static final int fontProviderAuthority = 0x7f030154;
    public static final int fontProviderCerts = 0x7f030155;
    public static final int fontProviderFetchStrategy = 0x7f030156;
    public static final int fontProviderFetchTimeout = 0x7f030157;
    public static final int fontProviderPackage = 0x7f030158;
    public static final int fontProviderQuery = 0x7f030159;
    public static final int fontStyle = 0x7f03015a;
    public static final int fontWeight = 0x7f03015c;
  }

  public static final class bool {
    private bool() {}

    public static final int abc_action_bar_embed_tabs = 0x7f040000;
  }

  public static final class color {
    private color() {}

    public static final int notification_action_color_filter = 0x7f0500ce;
    public static final int notification_icon_bg_color = 0x7f0500cf;
    public static final int notification_material_background_media_default_color = 0x7f0500d0;
    public static final int primary_text_default_material_dark = 0x7f050102;
    public static final int ripple_material_light = 0x7f05010d;
    public static final int secondary_text_default_material_dark = 0x7f050110;
    public static final int secondary_text_default_material_light = 0x7f050111;
  }

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 0x7f060053;
    public static final int compat_button_inset_vertical_material = 0x7f060054;
    public static final int compat_button_padding_horizontal_material = 0x7f060055;
    public static final int compat_button_padding_vertical_material = 0x7f060056;
    public static final int compat_control_corner_material = 0x7f060057;
    public static final int notification_action_icon_size = 0x7f06012e;
    public static final int notification_action_text_size = 0x7f06012f;
    public static final int notification_big_circle_margin = 0x7f060130;
    public static final int notification_content_margin_start = 0x7f060131;
    public static final int notification_large_icon_height = 0x7f060132;
    public static final int notification_large_icon_width = 0x7f060133;
    public static final int notification_main_column_padding_top = 0x7f060134;
    public static final int notification_media_narrow_margin = 0x7f060135;
    public static final int notification_right_icon_size = 0x7f060136;
    public static final int notification_right_side_padding_top = 0x7f060137;
    public static final int notification_small_icon_background_padding = 0x7f060138;
    public static final int notification_small_icon_size_as_large = 0x7f060139;
    public static final int notification_subtext_size = 0x7f06013a;
    public static final int notification_top_pad = 0x7f06013b;
    public static final int notification_top_pad_large_text = 0x7f06013c;
  }

  public static final class drawable {
    private drawable() {}

    public static final int notification_action_background = 0x7f07011d;
    public static final int notification_bg = 0x7f07011e;
    public static final int notification_bg_low = 0x7f07011f;
    public static final int notification_bg_low_normal = 0x7f070120;
    public static final int notification_bg_low_pressed = 0x7f070121;
    public static final int notification_bg_normal = 0x7f070122;
    public static final int notification_bg_normal_pressed = 0x7f070123;
    public static final int notification_icon_background = 0x7f070124;
    public static final int notification_template_icon_bg = 0x7f070125;
    public static final int notification_template_icon_low_bg = 0x7f070126;
    public static final int notification_tile_bg = 0x7f070127;
    public static final int notify_panel_notification_icon_bg = 0x7f070128;
  }

  public static final class id {
    private id() {}

    public static final int action0 = 0x7f08003f;
    public static final int action_container = 0x7f080047;
    public static final int action_divider = 0x7f080049;
    public static final int action_image = 0x7f08004a;
    public static final int action_text = 0x7f080050;
    public static final int actions = 0x7f080051;
    public static final int async = 0x7f08005d;
    public static final int blocking = 0x7f080069;
    public static final int cancel_action = 0x7f080077;
    public static final int chronometer = 0x7f080088;
    public static final int end_padder = 0x7f0800b8;
    public static final int forever = 0x7f0800e3;
    public static final int icon = 0x7f0800f2;
    public static final int icon_group = 0x7f0800f3;
    public static final int info = 0x7f08013f;
    public static final int italic = 0x7f080142;
    public static final int line1 = 0x7f080165;
    public static final int line3 = 0x7f080166;
    public static final int media_actions = 0x7f08019e;
    public static final int normal = 0x7f0801cb;
    public static final int notification_background = 0x7f0801cc;
    public static final int notification_main_column = 0x7f0801cd;
    public static final int notification_main_column_container = 0x7f0801ce;
    public static final int right_icon = 0x7f0801fc;
    public static final int right_side = 0x7f0801fd;
    public static final int status_bar_latest_event_content = 0x7f08025c;
    public static final int text = 0x7f080273;
    public static final int text2 = 0x7f080274;
    public static final int time = 0x7f080282;
    public static final int title = 0x7f080284;
  }

  public static final class integer {
    private integer() {}

    public static final int cancel_button_image_alpha = 0x7f090005;
    public static final int google_play_services_version = 0x7f090009;
    public static final int status_bar_notification_info_maxnum = 0x7f090016;
  }

  public static final class layout {
    private layout() {}

    public static final int notification_action = 0x7f0c00e2;
    public static final int notification_action_tombstone = 0x7f0c00e3;
    public static final int notification_media_action = 0x7f0c00e4;
    public static final int notification_media_cancel_action = 0x7f0c00e5;
    public static final int notification_template_big_media = 0x7f0c00e6;
    public static final int notification_template_big_media_custom = 0x7f0c00e7;
    public static final int notification_template_big_media_narrow = 0x7f0c00e8;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c00e9;
    public static final int notification_template_custom_big = 0x7f0c00ea;
    public static final int notification_template_icon_group = 0x7f0c00eb;
    public static final int notification_template_lines_media = 0x7f0c00ec;
    public static final int notification_template_media = 0x7f0c00ed;
    public static final int notification_template_media_custom = 0x7f0c00ee;
    public static final int notification_template_part_chronometer = 0x7f0c00ef;
    public static final int notification_template_part_time = 0x7f0c00f0;
  }

  public static final class string {
    private string() {}

    public static final int common_google_play_services_unknown_issue = 0x7f11002f;
    public static final int status_bar_notification_info_overflow = 0x7f1100bc;
  }

  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 0x7f12016a;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f12016b;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f12016c;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f12016d;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f12016e;
    public static final int TextAppearance_Compat_Notification_Media = 0x7f12016f;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f120170;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f120171;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f120172;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f120173;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f120252;
    public static final int Widget_Compat_NotificationActionText = 0x7f120253;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] FontFamily = { 0x7f030154, 0x7f030155, 0x7f030156, 0x7f030157, 0x7f030158, 0x7f030159 };
    public static final int FontFamilyFont_android_font = 0x00000000;
    public static final int FontFamilyFont_android_fontStyle = 0x00000002;
    public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
    public static final int FontFamilyFont_android_fontWeight = 0x00000001;
    public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
    public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f030152, 0x7f03015a, 0x7f03015b, 0x7f03015c, 0x7f030365 };
    public static final int FontFamilyFont_font = 0x00000005;
    public static final int FontFamilyFont_fontStyle = 0x00000006;
    public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
    public static final int FontFamilyFont_fontWeight = 0x00000008;
    public static final int FontFamilyFont_ttcIndex = 0x00000009;
    public static final int FontFamily_fontProviderAuthority = 0x00000000;
    public static final int FontFamily_fontProviderCerts = 0x00000001;
    public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
    public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
    public static final int FontFamily_fontProviderPackage = 0x00000004;
    public static final int FontFamily_fontProviderQuery = 0x00000005;
  }
}
