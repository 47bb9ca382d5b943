package com.zenvotia.login;

public final class R {
    private R() {
    }

    public static final class array {
        public static final /* array type */ int sd_login_send_code_array = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static final /* color */ int sd_login_color_078CFE = 2131099921;
        public static final /* color */ int sd_login_color_1C73FE = 2131099922;
        public static final /* color */ int sd_login_color_333333 = 2131099923;
        public static final /* color */ int sd_login_color_848484 = 2131099924;
        public static final /* color */ int sd_login_color_999999 = 2131099925;
        public static final /* color */ int sd_login_color_B8BBBF = 2131099926;
        public static final /* color */ int sd_login_color_CC000000 = 2131099927;
        public static final /* color */ int sd_login_color_CECECE = 2131099928;
        public static final /* color */ int sd_login_color_D2E3FD = 2131099929;
        public static final /* color */ int sd_login_color_E5E5E5 = 2131099930;
        public static final /* color */ int sd_login_color_FF306FF42 = 2131099931;
        public static final /* color */ int sd_login_color_FFFFFF = 2131099932;
        public static final /* color */ int sd_login_color_transparent = 2131099933;

        private color() {
        }
    }

    public static final class dimen {
        public static final /* dimen */ int sd_login_dp_10 = 2131165777;
        public static final /* dimen */ int sd_login_dp_12 = 2131165778;
        public static final /* dimen */ int sd_login_dp_15 = 2131165779;
        public static final /* dimen */ int sd_login_dp_16 = 2131165780;
        public static final /* dimen */ int sd_login_dp_18 = 2131165781;
        public static final /* dimen */ int sd_login_dp_20 = 2131165782;
        public static final /* dimen */ int sd_login_dp_24 = 2131165783;
        public static final /* dimen */ int sd_login_dp_3 = 2131165784;
        public static final /* dimen */ int sd_login_dp_30 = 2131165785;
        public static final /* dimen */ int sd_login_dp_311 = 2131165786;
        public static final /* dimen */ int sd_login_dp_32 = 2131165787;
        public static final /* dimen */ int sd_login_dp_40 = 2131165788;
        public static final /* dimen */ int sd_login_dp_48 = 2131165789;
        public static final /* dimen */ int sd_login_dp_5 = 2131165790;
        public static final /* dimen */ int sd_login_dp_50 = 2131165791;
        public static final /* dimen */ int sd_login_dp_77 = 2131165792;
        public static final /* dimen */ int sd_login_dp_8 = 2131165793;
        public static final /* dimen */ int sd_login_sp_12 = 2131165794;
        public static final /* dimen */ int sd_login_sp_13 = 2131165795;
        public static final /* dimen */ int sd_login_sp_14 = 2131165796;
        public static final /* dimen */ int sd_login_sp_15 = 2131165797;
        public static final /* dimen */ int sd_login_sp_16 = 2131165798;
        public static final /* dimen */ int sd_login_sp_18 = 2131165799;
        public static final /* dimen */ int sd_login_sp_20 = 2131165800;
        public static final /* dimen */ int sd_login_sp_24 = 2131165801;
        public static final /* dimen */ int sd_login_sp_28 = 2131165802;
        public static final /* dimen */ int sd_login_sp_33 = 2131165803;
        public static final /* dimen */ int sd_login_sp_36 = 2131165804;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final /* drawable */ int sd_login_circle_check = 2131230908;
        public static final /* drawable */ int sd_login_circle_un_check = 2131230909;
        public static final /* drawable */ int sd_login_dialog_loading = 2131230910;
        public static final /* drawable */ int sd_login_dialog_loading_img = 2131230911;
        public static final /* drawable */ int sd_login_icon_one_login_close = 2131230912;
        public static final /* drawable */ int sd_login_icon_one_login_logo = 2131230913;
        public static final /* drawable */ int sd_login_icon_phone_login_back = 2131230914;
        public static final /* drawable */ int sd_login_loading_bg = 2131230915;
        public static final /* drawable */ int sd_login_one_login_right_arrow = 2131230916;
        public static final /* drawable */ int sd_login_phone_login_btn = 2131230917;
        public static final /* drawable */ int sd_login_phone_login_btn_normal = 2131230918;
        public static final /* drawable */ int sd_login_phone_login_btn_select = 2131230919;
        public static final /* drawable */ int sd_login_phone_login_logo = 2131230920;
        public static final /* drawable */ int sd_login_shape_0056fe_bg_30dp = 2131230921;
        public static final /* drawable */ int sd_login_shape_cecece_bg_30dp = 2131230922;
        public static final /* drawable */ int sd_login_shape_ffffff_bg_top_12dp = 2131230923;
        public static final /* drawable */ int sd_login_weixin = 2131230924;

        private drawable() {
        }
    }

    public static final class id {
        public static final /* id */ int dialog_loading_view = 2131296417;
        public static final /* id */ int progressBar1 = 2131296780;
        public static final /* id */ int sd_login_auth_code_confirm = 2131296818;
        public static final /* id */ int sd_login_auth_code_edit = 2131296819;
        public static final /* id */ int sd_login_auth_code_phone = 2131296820;
        public static final /* id */ int sd_login_auth_code_second = 2131296821;
        public static final /* id */ int sd_login_fl_protocal_img = 2131296822;
        public static final /* id */ int sd_login_ll_agreement_layout = 2131296823;
        public static final /* id */ int sd_login_login_agreement_operator = 2131296824;
        public static final /* id */ int sd_login_one_bind_back = 2131296825;
        public static final /* id */ int sd_login_one_bind_btn = 2131296826;
        public static final /* id */ int sd_login_one_bind_logo = 2131296827;
        public static final /* id */ int sd_login_one_bind_operator = 2131296828;
        public static final /* id */ int sd_login_one_bind_phone = 2131296829;
        public static final /* id */ int sd_login_one_bind_proto_view = 2131296830;
        public static final /* id */ int sd_login_one_login_btn = 2131296831;
        public static final /* id */ int sd_login_one_login_close = 2131296832;
        public static final /* id */ int sd_login_one_login_content = 2131296833;
        public static final /* id */ int sd_login_one_login_logo = 2131296834;
        public static final /* id */ int sd_login_one_login_operator = 2131296835;
        public static final /* id */ int sd_login_one_login_other_phone = 2131296836;
        public static final /* id */ int sd_login_one_login_phone = 2131296837;
        public static final /* id */ int sd_login_one_login_proto_view = 2131296838;
        public static final /* id */ int sd_login_one_login_root = 2131296839;
        public static final /* id */ int sd_login_one_login_title = 2131296840;
        public static final /* id */ int sd_login_one_login_wechat = 2131296841;
        public static final /* id */ int sd_login_other_bind_btn = 2131296842;
        public static final /* id */ int sd_login_phone_bind_back = 2131296843;
        public static final /* id */ int sd_login_phone_bind_btn = 2131296844;
        public static final /* id */ int sd_login_phone_bind_edit = 2131296845;
        public static final /* id */ int sd_login_phone_bind_logo = 2131296846;
        public static final /* id */ int sd_login_phone_bind_proto_view = 2131296847;
        public static final /* id */ int sd_login_phone_bind_title = 2131296848;
        public static final /* id */ int sd_login_phone_login_back = 2131296849;
        public static final /* id */ int sd_login_phone_login_btn = 2131296850;
        public static final /* id */ int sd_login_phone_login_edit = 2131296851;
        public static final /* id */ int sd_login_phone_login_logo = 2131296852;
        public static final /* id */ int sd_login_phone_login_proto_view = 2131296853;
        public static final /* id */ int sd_login_phone_login_title = 2131296854;
        public static final /* id */ int sd_login_phone_login_wechat = 2131296855;
        public static final /* id */ int sd_login_protocal_img = 2131296856;
        public static final /* id */ int sd_login_protocal_private = 2131296857;
        public static final /* id */ int sd_login_protocal_vip = 2131296858;
        public static final /* id */ int sd_login_third_agree_url_private = 2131296859;
        public static final /* id */ int sd_login_tv_login_title_1 = 2131296860;
        public static final /* id */ int title = 2131296984;
        public static final /* id */ int tv_loading = 2131297032;

        private id() {
        }
    }

    public static final class layout {
        public static final /* layout */ int sd_login_agreement_view = 2131493027;
        public static final /* layout */ int sd_login_auth_code_view = 2131493028;
        public static final /* layout */ int sd_login_dialog_loading_layout = 2131493029;
        public static final /* layout */ int sd_login_one_bind_view = 2131493030;
        public static final /* layout */ int sd_login_one_login_view = 2131493031;
        public static final /* layout */ int sd_login_phone_bind_view = 2131493032;
        public static final /* layout */ int sd_login_phone_login_view = 2131493033;

        private layout() {
        }
    }

    public static final class string {
        public static final /* string */ int sd_login_bind_fail = 2131755162;
        public static final /* string */ int sd_login_bind_now = 2131755163;
        public static final /* string */ int sd_login_bind_phone = 2131755164;
        public static final /* string */ int sd_login_change_word_fail = 2131755165;
        public static final /* string */ int sd_login_check_bind_agreement = 2131755166;
        public static final /* string */ int sd_login_check_login_agreement = 2131755167;
        public static final /* string */ int sd_login_enter_auth_code = 2131755168;
        public static final /* string */ int sd_login_enter_phone_number = 2131755169;
        public static final /* string */ int sd_login_fail = 2131755170;
        public static final /* string */ int sd_login_hello = 2131755171;
        public static final /* string */ int sd_login_login_now = 2131755172;
        public static final /* string */ int sd_login_login_other_login = 2131755173;
        public static final /* string */ int sd_login_login_protect_service = 2131755174;
        public static final /* string */ int sd_login_login_use_wechat = 2131755175;
        public static final /* string */ int sd_login_next_step = 2131755176;
        public static final /* string */ int sd_login_not_phone_number_text = 2131755177;
        public static final /* string */ int sd_login_one_bind_btn = 2131755178;
        public static final /* string */ int sd_login_other_bind_btn = 2131755179;
        public static final /* string */ int sd_login_phone_login_title = 2131755180;
        public static final /* string */ int sd_login_please_bind_phone = 2131755181;
        public static final /* string */ int sd_login_please_enter_auth_code = 2131755182;
        public static final /* string */ int sd_login_refresh_token_fail = 2131755183;
        public static final /* string */ int sd_login_resend_text = 2131755184;
        public static final /* string */ int sd_login_second_send = 2131755185;
        public static final /* string */ int sd_login_send_auth_code_tip = 2131755186;
        public static final /* string */ int sd_login_send_code_fail = 2131755187;
        public static final /* string */ int sd_login_social_wx_uninstall = 2131755188;
        public static final /* string */ int sd_login_we_chat_bind_fail = 2131755189;
        public static final /* string */ int sd_login_we_chat_fail = 2131755190;
        public static final /* string */ int sd_login_wx_login_not_install = 2131755191;

        private string() {
        }
    }

    public static final class style {
        public static final /* style */ int SDLoginMyDialogStyle = 2131820825;

        private style() {
        }
    }
}
