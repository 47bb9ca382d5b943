package com.galbelix.setting;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_about = 2131492892;
        public static final int activity_personal_first = 2131492898;
        public static final int activity_personal_second = 2131492899;
        public static final int activity_setting = 2131492902;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_right_more = 2131623989;

        private mipmap() {
        }
    }

    public static final class id {
        public static final int cl_mine_setting_bottom = 2131296383;
        public static final int cl_mine_setting_middle = 2131296384;
        public static final int cl_mine_setting_top = 2131296385;
        public static final int fl_personal_first_container = 2131296455;
        public static final int fl_personal_second_container = 2131296456;
        public static final int iv_logo = 2131296639;
        public static final int iv_setting_about_more = 2131296651;
        public static final int iv_setting_about_us_more = 2131296652;
        public static final int iv_setting_cancel_privacy_more = 2131296653;
        public static final int iv_setting_collect_checklist_more = 2131296654;
        public static final int iv_setting_evaluate_more = 2131296655;
        public static final int iv_setting_exit_more = 2131296656;
        public static final int iv_setting_feedback_more = 2131296657;
        public static final int iv_setting_logoff_more = 2131296658;
        public static final int iv_setting_permission_more = 2131296659;
        public static final int iv_setting_privacy_more = 2131296660;
        public static final int iv_setting_share_checklist_more = 2131296661;
        public static final int ll_record_number = 2131296683;
        public static final int tv_agreement = 2131297007;
        public static final int tv_app_name = 2131297008;
        public static final int tv_privacy = 2131297057;
        public static final int tv_setting_about_title = 2131297065;
        public static final int tv_setting_about_us_title = 2131297066;
        public static final int tv_setting_bind_phone_number = 2131297067;
        public static final int tv_setting_bind_phone_title = 2131297068;
        public static final int tv_setting_cancel_privacy_title = 2131297069;
        public static final int tv_setting_collect_checklist_title = 2131297070;
        public static final int tv_setting_evaluate_title = 2131297071;
        public static final int tv_setting_exit_title = 2131297072;
        public static final int tv_setting_feedback_title = 2131297073;
        public static final int tv_setting_logoff_title = 2131297074;
        public static final int tv_setting_permission_title = 2131297075;
        public static final int tv_setting_privacy_title = 2131297076;
        public static final int tv_setting_share_checklist_title = 2131297077;
        public static final int tv_version = 2131297086;
        public static final int view_line_about = 2131297103;
        public static final int view_line_bind_phone = 2131297104;
        public static final int view_line_cancel_privacy = 2131297105;
        public static final int view_line_collect_checklist = 2131297106;
        public static final int view_line_evaluate = 2131297107;
        public static final int view_line_exit = 2131297108;
        public static final int view_line_permission = 2131297109;
        public static final int view_line_privacy = 2131297110;
        public static final int view_line_share_checklist = 2131297111;
        public static final int view_title_bar = 2131297123;

        private id() {
        }
    }

    public static final class drawable {
        public static final int bg_mine_setting_back_privacy_left = 2131230808;
        public static final int bg_mine_setting_back_privacy_right = 2131230809;
        public static final int shape_ffffff_2 = 2131230945;

        private drawable() {
        }
    }

    public static final class color {
        public static final int color_0056fe = 2131099699;
        public static final int color_f1f1f1 = 2131099740;

        private color() {
        }
    }

    public static final class string {
        public static final int mine_cancel_privacy = 2131755117;
        public static final int mine_cancel_privacy_content = 2131755118;
        public static final int mine_loginout_title = 2131755119;
        public static final int mine_logout = 2131755120;

        private string() {
        }
    }

    public static final class style {
        public static final int line_horiz_6dp = 2131821295;

        private style() {
        }
    }
}
