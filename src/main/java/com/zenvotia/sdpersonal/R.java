package com.zenvotia.sdpersonal;

public final class R {
  private R() {}

  public static final class color {
    public static final int sd_personal_color_000000 = 0x7f06011e;

    public static final int sd_personal_color_0056fe = 0x7f06011f;

    public static final int sd_personal_color_078CFE = 0x7f060120;

    public static final int sd_personal_color_1C73FE = 0x7f060121;

    public static final int sd_personal_color_333333 = 0x7f060122;

    public static final int sd_personal_color_666666 = 0x7f060123;

    public static final int sd_personal_color_80000000 = 0x7f060124;

    public static final int sd_personal_color_848484 = 0x7f060125;

    public static final int sd_personal_color_999999 = 0x7f060126;

    public static final int sd_personal_color_B8BBBF = 0x7f060127;

    public static final int sd_personal_color_CC000000 = 0x7f060128;

    public static final int sd_personal_color_CECECE = 0x7f060129;

    public static final int sd_personal_color_D2E3FD = 0x7f06012a;

    public static final int sd_personal_color_E5E5E5 = 0x7f06012b;

    public static final int sd_personal_color_F1F1F1 = 0x7f06012c;

    public static final int sd_personal_color_FF306FF42 = 0x7f06012d;

    public static final int sd_personal_color_FFFFFF = 0x7f06012e;

    public static final int sd_personal_color_transparent = 0x7f06012f;

    private color() {
    }
  }

  public static final class dimen {
    public static final int sd_personal_dp_0_5 = 0x7f07026d;

    public static final int sd_personal_dp_1 = 0x7f07026e;

    public static final int sd_personal_dp_10 = 0x7f07026f;

    public static final int sd_personal_dp_12 = 0x7f070270;

    public static final int sd_personal_dp_15 = 0x7f070271;

    public static final int sd_personal_dp_16 = 0x7f070272;

    public static final int sd_personal_dp_17 = 0x7f070273;

    public static final int sd_personal_dp_18 = 0x7f070274;

    public static final int sd_personal_dp_20 = 0x7f070275;

    public static final int sd_personal_dp_24 = 0x7f070276;

    public static final int sd_personal_dp_3 = 0x7f070277;

    public static final int sd_personal_dp_30 = 0x7f070278;

    public static final int sd_personal_dp_311 = 0x7f070279;

    public static final int sd_personal_dp_32 = 0x7f07027a;

    public static final int sd_personal_dp_40 = 0x7f07027b;

    public static final int sd_personal_dp_44 = 0x7f07027c;

    public static final int sd_personal_dp_48 = 0x7f07027d;

    public static final int sd_personal_dp_5 = 0x7f07027e;

    public static final int sd_personal_dp_50 = 0x7f07027f;

    public static final int sd_personal_dp_77 = 0x7f070280;

    public static final int sd_personal_dp_8 = 0x7f070281;

    public static final int sd_personal_sp_12 = 0x7f070282;

    public static final int sd_personal_sp_13 = 0x7f070283;

    public static final int sd_personal_sp_14 = 0x7f070284;

    public static final int sd_personal_sp_15 = 0x7f070285;

    public static final int sd_personal_sp_16 = 0x7f070286;

    public static final int sd_personal_sp_18 = 0x7f070287;

    public static final int sd_personal_sp_20 = 0x7f070288;

    public static final int sd_personal_sp_24 = 0x7f070289;

    public static final int sd_personal_sp_28 = 0x7f07028a;

    public static final int sd_personal_sp_33 = 0x7f07028b;

    public static final int sd_personal_sp_36 = 0x7f07028c;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int icon_arrow_left = 0x7f080093;

    public static final int icon_arrow_right = 0x7f080094;

    public static final int icon_triangle_down = 0x7f080095;

    public static final int icon_triangle_up = 0x7f080096;

    public static final int sd_personal_bule_rect_bg_button = 0x7f0800ce;

    public static final int sd_personal_error = 0x7f0800cf;

    public static final int sd_personal_shape_0056fe_board_20 = 0x7f0800d0;

    public static final int sd_personal_shape_f1f1f1_board_20 = 0x7f0800d1;

    public static final int shape_board = 0x7f0800dd;

    private drawable() {
    }
  }

  public static final class id {
    public static final int item_sd_personal_first_line = 0x7f09013a;

    public static final int item_sd_personal_first_text = 0x7f09013b;

    public static final int item_sd_personal_second_content = 0x7f09013c;

    public static final int item_sd_personal_second_purpose = 0x7f09013d;

    public static final int item_sd_personal_second_scene = 0x7f09013e;

    public static final int item_sd_personal_second_situation = 0x7f09013f;

    public static final int item_sd_personal_second_title = 0x7f090140;

    public static final int sd_personal_error_retry = 0x7f09025d;

    public static final int sd_personal_first_error = 0x7f09025e;

    public static final int sd_personal_first_list = 0x7f09025f;

    public static final int sd_personal_first_tip = 0x7f090260;

    public static final int sd_personal_first_title_layout = 0x7f090261;

    public static final int sd_personal_second_error = 0x7f090262;

    public static final int sd_personal_second_list = 0x7f090263;

    public static final int sd_personal_second_time = 0x7f090264;

    public static final int sd_personal_second_time_bg = 0x7f090265;

    public static final int sd_personal_second_time_select = 0x7f090266;

    public static final int sd_personal_second_time_select_one = 0x7f090267;

    public static final int sd_personal_second_time_select_three = 0x7f090268;

    public static final int sd_personal_second_time_select_two = 0x7f090269;

    public static final int sd_personal_second_time_text = 0x7f09026a;

    public static final int sd_personal_second_time_text_icon = 0x7f09026b;

    public static final int sd_personal_second_title_layout = 0x7f09026c;

    public static final int sd_personal_title_back = 0x7f09026d;

    public static final int sd_personal_title_text = 0x7f09026e;

    private id() {
    }
  }

  public static final class layout {
    public static final int item_sd_personal_first_view = 0x7f0c005c;

    public static final int item_sd_personal_second_view = 0x7f0c005d;

    public static final int sd_personal_first_view = 0x7f0c00aa;

    public static final int sd_personal_second_view = 0x7f0c00ab;

    public static final int sd_personal_title_view = 0x7f0c00ac;

    public static final int sd_personal_view_error = 0x7f0c00ad;

    private layout() {
    }
  }

  public static final class string {
    public static final int sd_personal_load_error = 0x7f1000b8;

    public static final int sd_personal_title = 0x7f1000b9;

    public static final int sd_personal_view_state_retry = 0x7f1000ba;

    private string() {
    }
  }

  public static final class style {
    public static final int SDPersonalMyDialogStyle = 0x7f11011a;

    private style() {
    }
  }
}
