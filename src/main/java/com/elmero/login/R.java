package com.elmero.login;

public final class R {
    private R() {}

    public static final class attr {
        public static final int x_clearDrawable = 2130772981;
        public static final int x_disableClear = 2130772982;
        public static final int x_disableEmoji = 2130772983;
        public static final int x_hidePwdDrawable = 2130772984;
        public static final int x_pattern = 2130772985;
        public static final int x_separator = 2130772986;
        public static final int x_showPwdDrawable = 2130772987;
        public static final int x_togglePwdDrawableEnable = 2130772988;

        private attr() {}
    }

    public static final class color {
        public static final int app_color = 2131099677;
        public static final int colorAccent = 2131099695;
        public static final int color_000000 = 2131099697;
        public static final int color_00109F = 2131099698;
        public static final int color_060E41 = 2131099700;
        public static final int color_1F59F8 = 2131099705;
        public static final int color_1a00109F = 2131099706;
        public static final int color_3D3D3D = 2131099710;
        public static final int color_666666 = 2131099714;
        public static final int color_8A8D99 = 2131099720;
        public static final int color_999999 = 2131099723;
        public static final int color_99_FFFFFF = 2131099724;
        public static final int color_C5CBFF = 2131099725;
        public static final int color_E5E7F5 = 2131099728;
        public static final int color_F1F1F1 = 2131099729;
        public static final int color_FE6600 = 2131099731;
        public static final int color_FFEFEFEF = 2131099735;
        public static final int color_FFFFFF = 2131099737;
        public static final int color_cccccc = 2131099738;
        public static final int color_d2e3fd = 2131099739;
        public static final int text_app_color = 2131099964;
        public static final int transparent = 2131099967;
        public static final int white = 2131099968;

        private color() {}
    }

    public static final class dimen {
        public static final int divide_height = 2131165329;
        public static final int dp_0 = 2131165330;
        public static final int dp_1 = 2131165331;
        public static final int dp_10 = 2131165332;
        public static final int dp_100 = 2131165333;
        public static final int dp_104 = 2131165334;
        public static final int dp_107 = 2131165335;
        public static final int dp_11 = 2131165336;
        public static final int dp_110 = 2131165337;
        public static final int dp_112 = 2131165338;
        public static final int dp_12 = 2131165341;
        public static final int dp_120 = 2131165342;
        public static final int dp_121 = 2131165343;
        public static final int dp_122 = 2131165344;
        public static final int dp_125 = 2131165345;
        public static final int dp_13 = 2131165347;
        public static final int dp_132 = 2131165348;
        public static final int dp_133 = 2131165349;
        public static final int dp_134 = 2131165350;
        public static final int dp_136 = 2131165351;
        public static final int dp_138 = 2131165352;
        public static final int dp_14 = 2131165353;
        public static final int dp_140 = 2131165354;
        public static final int dp_145 = 2131165355;
        public static final int dp_146 = 2131165356;
        public static final int dp_15 = 2131165357;
        public static final int dp_150 = 2131165358;
        public static final int dp_152 = 2131165359;
        public static final int dp_16 = 2131165360;
        public static final int dp_160 = 2131165361;
        public static final int dp_162 = 2131165362;
        public static final int dp_17 = 2131165363;
        public static final int dp_170 = 2131165364;
        public static final int dp_172 = 2131165365;
        public static final int dp_173 = 2131165366;
        public static final int dp_175 = 2131165367;
        public static final int dp_177 = 2131165368;
        public static final int dp_18 = 2131165369;
        public static final int dp_180 = 2131165370;
        public static final int dp_19 = 2131165371;
        public static final int dp_193 = 2131165372;
        public static final int dp_2 = 2131165373;
        public static final int dp_20 = 2131165374;
        public static final int dp_200 = 2131165375;
        public static final int dp_208 = 2131165377;
        public static final int dp_21 = 2131165378;
        public static final int dp_218 = 2131165379;
        public static final int dp_22 = 2131165380;
        public static final int dp_226 = 2131165382;
        public static final int dp_23 = 2131165383;
        public static final int dp_230 = 2131165384;
        public static final int dp_238 = 2131165385;
        public static final int dp_24 = 2131165386;
        public static final int dp_240 = 2131165387;
        public static final int dp_25 = 2131165388;
        public static final int dp_26 = 2131165389;
        public static final int dp_266 = 2131165391;
        public static final int dp_267 = 2131165392;
        public static final int dp_27 = 2131165393;
        public static final int dp_272 = 2131165394;
        public static final int dp_28 = 2131165395;
        public static final int dp_280 = 2131165396;
        public static final int dp_288 = 2131165397;
        public static final int dp_29 = 2131165398;
        public static final int dp_3 = 2131165399;
        public static final int dp_30 = 2131165400;
        public static final int dp_300 = 2131165401;
        public static final int dp_311 = 2131165402;
        public static final int dp_32 = 2131165403;
        public static final int dp_320 = 2131165404;
        public static final int dp_34 = 2131165405;
        public static final int dp_343 = 2131165406;
        public static final int dp_35 = 2131165407;
        public static final int dp_351 = 2131165408;
        public static final int dp_36 = 2131165409;
        public static final int dp_37 = 2131165410;
        public static final int dp_375 = 2131165411;
        public static final int dp_390 = 2131165412;
        public static final int dp_4 = 2131165413;
        public static final int dp_40 = 2131165414;
        public static final int dp_41 = 2131165415;
        public static final int dp_44 = 2131165417;
        public static final int dp_45 = 2131165418;
        public static final int dp_46 = 2131165419;
        public static final int dp_48 = 2131165420;
        public static final int dp_5 = 2131165421;
        public static final int dp_50 = 2131165422;
        public static final int dp_52 = 2131165423;
        public static final int dp_54 = 2131165424;
        public static final int dp_56 = 2131165425;
        public static final int dp_58 = 2131165426;
        public static final int dp_6 = 2131165427;
        public static final int dp_60 = 2131165428;
        public static final int dp_62 = 2131165429;
        public static final int dp_64 = 2131165430;
        public static final int dp_65 = 2131165431;
        public static final int dp_67 = 2131165433;
        public static final int dp_68 = 2131165434;
        public static final int dp_7 = 2131165435;
        public static final int dp_70 = 2131165436;
        public static final int dp_72 = 2131165437;
        public static final int dp_73 = 2131165438;
        public static final int dp_74 = 2131165439;
        public static final int dp_75 = 2131165440;
        public static final int dp_76 = 2131165441;
        public static final int dp_78 = 2131165442;
        public static final int dp_79 = 2131165443;
        public static final int dp_8 = 2131165444;
        public static final int dp_80 = 2131165445;
        public static final int dp_84 = 2131165446;
        public static final int dp_85 = 2131165447;
        public static final int dp_86 = 2131165448;
        public static final int dp_88 = 2131165449;
        public static final int dp_9 = 2131165450;
        public static final int dp_90 = 2131165451;
        public static final int dp_92 = 2131165452;
        public static final int dp_95 = 2131165453;
        public static final int dp_96 = 2131165454;
        public static final int dp_n30 = 2131165455;
        public static final int home_attention_item_view_donation_margin = 2131165466;
        public static final int home_category_item_view_height = 2131165467;
        public static final int home_recycler_category_item_donate_height = 2131165468;
        public static final int home_recycler_category_item_donate_left = 2131165469;
        public static final int home_recycler_category_item_donate_text_size = 2131165470;
        public static final int home_recycler_category_item_donate_width = 2131165471;
        public static final int home_recycler_category_item_img_height = 2131165472;
        public static final int home_recycler_category_item_img_width = 2131165473;
        public static final int home_recycler_category_item_info_count_gap = 2131165474;
        public static final int home_recycler_category_item_info_count_text_size = 2131165475;
        public static final int home_recycler_category_item_title_text_size = 2131165476;
        public static final int home_recycler_category_side = 2131165477;
        public static final int loading_height = 2131165481;
        public static final int loading_width = 2131165482;
        public static final int px_1 = 2131165728;
        public static final int px_18 = 2131165729;
        public static final int px_20 = 2131165730;
        public static final int px_22 = 2131165731;
        public static final int px_24 = 2131165732;
        public static final int px_26 = 2131165733;
        public static final int px_28 = 2131165734;
        public static final int px_30 = 2131165735;
        public static final int px_32 = 2131165736;
        public static final int px_34 = 2131165737;
        public static final int px_36 = 2131165738;
        public static final int px_38 = 2131165739;
        public static final int px_40 = 2131165740;
        public static final int px_44 = 2131165741;
        public static final int px_50 = 2131165742;
        public static final int px_62 = 2131165743;
        public static final int sp_10 = 2131165837;
        public static final int sp_11 = 2131165838;
        public static final int sp_12 = 2131165839;
        public static final int sp_13 = 2131165840;
        public static final int sp_14 = 2131165841;
        public static final int sp_15 = 2131165842;
        public static final int sp_16 = 2131165843;
        public static final int sp_17 = 2131165844;
        public static final int sp_18 = 2131165845;
        public static final int sp_19 = 2131165846;
        public static final int sp_20 = 2131165847;
        public static final int sp_21 = 2131165848;
        public static final int sp_22 = 2131165849;
        public static final int sp_24 = 2131165850;
        public static final int sp_25 = 2131165851;
        public static final int sp_26 = 2131165852;
        public static final int sp_28 = 2131165853;
        public static final int sp_30 = 2131165854;
        public static final int sp_32 = 2131165855;
        public static final int sp_36 = 2131165856;
        public static final int sp_40 = 2131165857;
        public static final int sp_42 = 2131165858;
        public static final int sp_46 = 2131165859;
        public static final int sp_48 = 2131165860;
        public static final int sp_56 = 2131165861;
        public static final int sp_6 = 2131165862;
        public static final int sp_60 = 2131165863;
        public static final int sp_64 = 2131165864;
        public static final int sp_7 = 2131165865;
        public static final int sp_9 = 2131165866;
        public static final int state_bar_height = 2131165867;
        public static final int statusbar_view_height = 2131165868;
        public static final int title_height = 2131165885;

        private dimen() {}
    }

    public static final class drawable {
        public static final int blue_oval_bg = 2131230810;
        public static final int drawable_home = 2131230833;
        public static final int light_blue_oval_bg = 2131230871;
        public static final int selector_blue_oval_bg = 2131230931;
        public static final int shape_ffffff_4 = 2131230948;
        public static final int x_et_svg_ic_hide_password_24dp = 2131230960;
        public static final int x_et_svg_ic_show_password_24dp = 2131230961;

        private drawable() {}
    }

    public static final class id {
        public static final int cl_phone_code = 2131296386;
        public static final int et_phone_code = 2131296441;
        public static final int et_phone_num = 2131296442;
        public static final int fl_protocal_img = 2131296458;
        public static final int iv_back = 2131296621;
        public static final int iv_login_title = 2131296638;
        public static final int iv_third_login = 2131296664;
        public static final int ll_agreement_layout = 2131296681;
        public static final int loginProtocalView = 2131296689;
        public static final int login_agreement_operator = 2131296690;
        public static final int login_protocal_view = 2131296691;
        public static final int protocal_img = 2131296784;
        public static final int protocal_private = 2131296785;
        public static final int protocal_vip = 2131296786;
        public static final int third_agree_url_private = 2131296982;
        public static final int tv_content = 2131297016;
        public static final int tv_get_code = 2131297019;
        public static final int tv_login = 2131297033;
        public static final int tv_login_sure = 2131297034;
        public static final int tv_other_phone_login = 2131297051;
        public static final int tv_other_phone_num = 2131297052;
        public static final int tv_phone_bind = 2131297056;
        public static final int tv_show_phone_num = 2131297078;
        public static final int tv_third_login_tip = 2131297082;
        public static final int tv_title = 2131297083;

        private id() {}
    }

    public static final class layout {
        public static final int activity_login = 2131492894;
        public static final int activity_one_bind = 2131492896;
        public static final int activity_one_login_dialog = 2131492897;
        public static final int activity_wx_bind_by_code = 2131492906;
        public static final int layout_login_protocal = 2131492963;

        private layout() {}
    }

    public static final class mipmap {
        public static final int bg_login = 2131623940;
        public static final int circle_check = 2131623952;
        public static final int circle_un_check = 2131623953;
        public static final int clear_all = 2131623954;
        public static final int ic_back = 2131623962;
        public static final int ic_login_app_logo = 2131623977;
        public static final int ic_right_close = 2131623988;
        public static final int ic_wxchat = 2131624005;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131755035;
        public static final int text_agree = 2131755223;
        public static final int text_current_operator = 2131755227;
        public static final int text_disagree = 2131755228;
        public static final int text_free_collection = 2131755230;
        public static final int text_home_tab_tip = 2131755231;
        public static final int text_know = 2131755232;
        public static final int text_loading = 2131755233;
        public static final int text_login_content = 2131755234;
        public static final int text_login_dialog_content = 2131755235;
        public static final int text_login_dialog_operator = 2131755236;
        public static final int text_login_dialog_privacy = 2131755237;
        public static final int text_login_dialog_title = 2131755238;
        public static final int text_login_dialog_user = 2131755239;
        public static final int text_login_question = 2131755240;
        public static final int text_login_title = 2131755241;
        public static final int text_login_verification_code_not_receiver = 2131755242;
        public static final int text_login_verification_code_overtime = 2131755243;
        public static final int text_login_verification_code_where = 2131755244;
        public static final int text_one_login = 2131755245;
        public static final int text_phone_login = 2131755246;
        public static final int text_sure = 2131755248;
        public static final int text_wx_login = 2131755249;
        public static final int text_wx_login_fail = 2131755250;
        public static final int text_wx_login_not_install = 2131755251;

        private string() {}
    }

    public static final class style {
        public static final int Base_Theme_Demo = 2131820629;
        public static final int Theme_Demo = 2131820972;
        public static final int divider_line_1dp = 2131821291;

        private style() {}
    }

    public static final class styleable {
        public static final int[] XEditText = {
            2130772981,
            2130772982,
            2130772983,
            2130772984,
            2130772985,
            2130772986,
            2130772987,
            2130772988
        };
        public static final int XEditText_x_clearDrawable = 0;
        public static final int XEditText_x_disableClear = 1;
        public static final int XEditText_x_disableEmoji = 2;
        public static final int XEditText_x_hidePwdDrawable = 3;
        public static final int XEditText_x_pattern = 4;
        public static final int XEditText_x_separator = 5;
        public static final int XEditText_x_showPwdDrawable = 6;
        public static final int XEditText_x_togglePwdDrawableEnable = 7;

        private styleable() {}
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {}
    }
}
