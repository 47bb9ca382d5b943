package com.zenvotia.sdbridge;

public final class R {
  private R() {}

  public static final class dimen {
    public static final int dp_100 = 0x7f070095;

    public static final int dp_15 = 0x7f0700ad;

    public static final int dp_30 = 0x7f0700d8;

    public static final int dp_50 = 0x7f0700ee;

    public static final int sp_16 = 0x7f070293;

    private dimen() {}
  }

  public static final class id {
    public static final int iv_back = 0x7f09016d;

    public static final int iv_closed = 0x7f090173;

    public static final int iv_share = 0x7f090196;

    public static final int ll_actionbar_right = 0x7f0901a8;

    public static final int rl_actionbar_root = 0x7f09021b;

    public static final int title_container = 0x7f0902e0;

    public static final int tv_right = 0x7f090327;

    public static final int tv_title = 0x7f09033b;

    public static final int v_status_bar = 0x7f090346;

    private id() {}
  }

  public static final class layout {
    public static final int sd_actionbar = 0x7f0c00a1;

    private layout() {}
  }

  public static final class mipmap {
    public static final int sd_iv_closed_icon = 0x7f0e004c;

    public static final int sd_login_back = 0x7f0e004d;

    public static final int sd_share = 0x7f0e004e;

    private mipmap() {}
  }
}
