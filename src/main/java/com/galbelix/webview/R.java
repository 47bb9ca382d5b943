package com.galbelix.webview;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int progress_bar = 2131296781;
        public static final int title_bar_container = 2131296986;
        public static final int web_view = 2131297135;

        private id() {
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

    public static final class layout {
        public static final int activity_web_view = 2131492905;

        private layout() {
        }
    }

    public static final class string {
        public static final int pickerview_cancel = 2131755161;

        private string() {
        }
    }

    public static final class color {
        public static final int colorPrimary = 2131099696;

        private color() {
        }
    }

    public static final class styleable {
        public static final int[] progress = {2130772578, 2130772680, 2130772683, 2130772684};
        public static final int progress_max = 0;
        public static final int progress_progress = 1;
        public static final int progress_progressColor = 2;
        public static final int progress_progressHeight = 3;

        private styleable() {
        }
    }
}
