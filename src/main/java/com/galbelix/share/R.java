package com.galbelix.share;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int bottom_in = 2130968588;
        public static final int bottom_out = 2130968589;

        private anim() {
        }
    }

    public static final class attr {
        public static final int max = 2130772578;
        public static final int progress = 2130772680;
        public static final int progressColor = 2130772683;
        public static final int progressHeight = 2130772684;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorPrimary = 2131099696;
        public static final int color_CC000000 = 2131099726;

        private color() {
        }
    }

    public static final class drawable {
        public static final int share_background = 2131230952;

        private drawable() {
        }
    }

    public static final class id {
        public static final int iv_cancel = 2131296623;
        public static final int rl_circle = 2131296796;
        public static final int rl_session = 2131296797;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_share = 2131492903;
        public static final int activity_wxshare = 2131492907;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int icon_cancel = 2131624007;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int emp_no_data = 2131755049;
        public static final int pickerview_cancel = 2131755161;
        public static final int share_description = 2131755196;
        public static final int social_cancel = 2131755197;
        public static final int social_error = 2131755198;
        public static final int social_img_not_found = 2131755199;
        public static final int social_qq_uninstall = 2131755200;
        public static final int social_share_error = 2131755201;
        public static final int social_wb_uninstall = 2131755202;
        public static final int social_wx_uninstall = 2131755203;
        public static final int social_wx_version_low_error = 2131755204;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] progress = new int[]{ 2130772578, 2130772680, 2130772683, 2130772684};
        public static final int progress_max = 0;
        public static final int progress_progress = 1;
        public static final int progress_progressColor = 2;
        public static final int progress_progressHeight = 3;

        private styleable() {
        }
    }
}
