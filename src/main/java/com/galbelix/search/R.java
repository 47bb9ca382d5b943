package com.galbelix.search;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int shape_00109f_30 = 2131230934;

    public static final int shape_0d00109f = 2131230937;

    public static final int shape_9900109f_1 = 2131230940;

    public static final int shape_f3f5f9_30 = 2131230942;

    private drawable() {
    }
  }

  public static final class id {
    public static final int bg_home_search = 2131296356;

    public static final int et_search = 2131296443;

    public static final int fl_search_history_tag = 2131296459;

    public static final int group_search_history = 2131296477;

    public static final int item_iv_search_fuzzy = 2131296567;

    public static final int item_iv_search_fuzzy_more = 2131296568;

    public static final int item_tv_search_fuzzy_content = 2131296611;

    public static final int item_tv_search_fuzzy_tags = 2131296612;

    public static final int item_tv_tag = 2131296614;

    public static final int iv_clear_input = 2131296624;

    public static final int iv_search = 2131296646;

    public static final int iv_search_history_clear = 2131296647;

    public static final int rv_search_fuzzy = 2131296805;

    public static final int tv_cancel_search = 2131297014;

    public static final int tv_search_history_title = 2131297064;

    public static final int tv_to_search = 2131297084;

    public static final int view_search_fuzzy = 2131297121;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_search = 2131492900;

    public static final int item_search_fuzzy = 2131492958;

    public static final int item_search_history_tag = 2131492959;

    public static final int view_fuzzy_search = 2131493062;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int ic_clear_input = 2131623964;

    public static final int ic_clear_search_history = 2131623965;

    public static final int ic_right_more = 2131623989;

    public static final int ic_search_imm_product = 2131623991;

    public static final int ic_search_region = 2131623992;

    public static final int ic_search_tip = 2131623993;

    private mipmap() {
    }
  }
}
