package com.galbelix.mine;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int app_color = 2131099677;
        public static final int colorAccent = 2131099695;
        public static final int color_000000 = 2131099697;
        public static final int color_0D4698;
        public static final int color_3D3D3D = 2131099710;
        public static final int color_66429C;
        public static final int color_7D5423 = 2131099716;
        public static final int color_904712;
        public static final int color_99_FFFFFF = 2131099724;
        public static final int color_FFEFEFEF = 2131099735;
        public static final int color_FFFFFF = 2131099737;
        public static final int text_app_color = 2131099964;
        public static final int transparent = 2131099967;
        public static final int white = 2131099968;

        static {
            color_0D4698 = 2131099703;
            color_66429C = 2131099713;
            color_904712 = 2131099721;
        }

        private color() {
        }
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
        public static final int dp_42 = 2131165416;
        public static final int dp_44 = 2131165417;
        public static final int dp_45 = 2131165418;
        public static final int dp_46 = 2131165419;
        public static final int dp_48 = 2131165420;
        public static final int dp_5 = 2131165421;
        public static final int dp_50 = 2131165422;
        public static final int dp_52 = 2131165423;
        public static final int dp_54 = 2131165424;
        public static final int dp_56 = 2131165425;
        public static final int dp_6 = 2131165427;
        public static final int dp_60 = 2131165428;
        public static final int dp_62 = 2131165429;
        public static final int dp_64 = 2131165430;
        public static final int dp_65 = 2131165431;
        public static final int dp_66 = 2131165432;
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

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int gradient_mine_login = 2131230835;
        public static final int oval_shape_00109f;
        public static final int oval_shape_c5cbff;
        public static final int shape_00109f_42 = 2131230936;
        public static final int shape_ffffff_2 = 2131230945;
        public static final int shape_ffffff_20 = 2131230946;

        static {
            oval_shape_00109f = 2131230905;
            oval_shape_c5cbff = 2131230906;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int bg_user_rank;
        public static final int bg_user_rank_top;
        public static final int group_assessment;
        public static final int group_immigration_comp;
        public static final int group_login;
        public static final int group_no_login;
        public static final int include_mine_empty_order;
        public static final int include_mine_order;
        public static final int include_mine_order_agree_protocol;
        public static final int include_mine_order_bind_phone;
        public static final int include_mine_order_item;
        public static final int item_tv_order_download;
        public static final int item_tv_order_number;
        public static final int item_tv_order_number_tip;
        public static final int item_tv_order_time;
        public static final int item_tv_order_time_tip;
        public static final int item_tv_order_title;
        public static final int item_tv_order_user_name;
        public static final int item_tv_order_user_name_tip;
        public static final int item_view_mine_order_bg;
        public static final int iv_avatar;
        public static final int iv_avatar_frame;
        public static final int iv_empty_order;
        public static final int iv_empty_order_top;
        public static final int iv_immigration_comp;
        public static final int iv_invite_friend;
        public static final int iv_mine_assessment;
        public static final int iv_mine_assessment_tip;
        public static final int iv_order_agree_protocol;
        public static final int iv_order_agree_protocol_bottom;
        public static final int iv_order_agree_protocol_title;
        public static final int iv_setting;
        public static final int iv_user_rank;
        public static final int tv_go_to_bind_order;
        public static final int tv_go_to_login;
        public static final int tv_immigration_comp_details;
        public static final int tv_immigration_comp_title;
        public static final int tv_mine_assessment_details;
        public static final int tv_mine_assessment_title;
        public static final int tv_mine_login;
        public static final int tv_mine_login_nickname;
        public static final int tv_mine_login_tip;
        public static final int tv_mine_order_more;
        public static final int tv_mine_order_title;
        public static final int tv_mine_user_center;
        public static final int tv_mine_user_points;
        public static final int tv_order_bind_phone_title;
        public static final int tv_order_empty;
        public static final int tv_order_empty_login;
        public static final int tv_order_to_bind_phone;
        public static final int tv_user_rank_upgrade;
        public static final int view_immigration_comp;
        public static final int view_mine_assessment;
        public static final int view_mine_header;
        public static final int view_mine_order;
        public static final int view_mine_order_bg;
        public static final int view_mine_order_divider;
        public static final int view_user_rank;
        public static final int view_user_rank_upgrade;

        static {
            bg_user_rank = 2131296359;
            bg_user_rank_top = 2131296360;
            group_assessment = 2131296471;
            group_immigration_comp = 2131296474;
            group_login = 2131296475;
            group_no_login = 2131296476;
            include_mine_empty_order = 2131296542;
            include_mine_order = 2131296543;
            include_mine_order_agree_protocol = 2131296544;
            include_mine_order_bind_phone = 2131296545;
            include_mine_order_item = 2131296546;
            item_tv_order_download = 2131296587;
            item_tv_order_number = 2131296588;
            item_tv_order_number_tip = 2131296589;
            item_tv_order_time = 2131296590;
            item_tv_order_time_tip = 2131296591;
            item_tv_order_title = 2131296592;
            item_tv_order_user_name = 2131296593;
            item_tv_order_user_name_tip = 2131296594;
            item_view_mine_order_bg = 2131296615;
            iv_avatar = 2131296619;
            iv_avatar_frame = 2131296620;
            iv_empty_order = 2131296629;
            iv_empty_order_top = 2131296630;
            iv_immigration_comp = 2131296636;
            iv_invite_friend = 2131296637;
            iv_mine_assessment = 2131296640;
            iv_mine_assessment_tip = 2131296641;
            iv_order_agree_protocol = 2131296642;
            iv_order_agree_protocol_bottom = 2131296643;
            iv_order_agree_protocol_title = 2131296644;
            iv_setting = 2131296650;
            iv_user_rank = 2131296665;
            tv_go_to_bind_order = 2131297020;
            tv_go_to_login = 2131297021;
            tv_immigration_comp_details = 2131297029;
            tv_immigration_comp_title = 2131297030;
            tv_mine_assessment_details = 2131297036;
            tv_mine_assessment_title = 2131297037;
            tv_mine_login = 2131297038;
            tv_mine_login_nickname = 2131297039;
            tv_mine_login_tip = 2131297040;
            tv_mine_order_more = 2131297041;
            tv_mine_order_title = 2131297042;
            tv_mine_user_center = 2131297043;
            tv_mine_user_points = 2131297044;
            tv_order_bind_phone_title = 2131297045;
            tv_order_empty = 2131297046;
            tv_order_empty_login = 2131297047;
            tv_order_to_bind_phone = 2131297048;
            tv_user_rank_upgrade = 2131297085;
            view_immigration_comp = 2131297101;
            view_mine_assessment = 2131297112;
            view_mine_header = 2131297113;
            view_mine_order = 2131297114;
            view_mine_order_bg = 2131297115;
            view_mine_order_divider = 2131297116;
            view_user_rank = 2131297127;
            view_user_rank_upgrade = 2131297128;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int empty_mine_order;
        public static final int empty_order_agree_protocol;
        public static final int empty_order_bind_phone;
        public static final int empty_order_login;
        public static final int fragment_mine;
        public static final int item_mine_order;
        public static final int view_mine_header;
        public static final int view_mine_order;

        static {
            empty_mine_order = 2131492930;
            empty_order_agree_protocol = 2131492931;
            empty_order_bind_phone = 2131492932;
            empty_order_login = 2131492933;
            fragment_mine = 2131492935;
            item_mine_order = 2131492954;
            view_mine_header = 2131493064;
            view_mine_order = 2131493065;
        }

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_mine_not_login;
        public static final int bg_mine_rank_diamonds;
        public static final int bg_mine_rank_gold;
        public static final int bg_mine_rank_platinum;
        public static final int bg_order_agree_prot_bottom = 2131623945;
        public static final int bg_order_agree_protocol = 2131623946;
        public static final int card_mine_diamonds;
        public static final int card_mine_gold;
        public static final int card_mine_platinum;
        public static final int ic_assessment_tip = 2131623961;
        public static final int ic_immigration_comp = 2131623973;
        public static final int ic_invite_friend = 2131623976;
        public static final int ic_look_assessment = 2131623978;
        public static final int ic_mine_assessment = 2131623979;
        public static final int ic_mine_more = 2131623980;
        public static final int ic_order_agree_protocol_title = 2131623982;
        public static final int ic_order_empty = 2131623983;
        public static final int ic_setting = 2131623995;

        static {
            bg_mine_not_login = 2131623941;
            bg_mine_rank_diamonds = 2131623942;
            bg_mine_rank_gold = 2131623943;
            bg_mine_rank_platinum = 2131623944;
            card_mine_diamonds = 2131623949;
            card_mine_gold = 2131623950;
            card_mine_platinum = 2131623951;
        }

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755035;
        public static final int empty_mine_order = 2131755050;
        public static final int empty_order_agree_protocol_and;
        public static final int empty_order_agree_protocol_content;
        public static final int empty_order_agree_protocol_exit;
        public static final int empty_order_agree_protocol_title;
        public static final int empty_order_agree_protocol_youcai;
        public static final int empty_order_bind_phone = 2131755056;

        static {
            empty_order_agree_protocol_and = 2131755051;
            empty_order_agree_protocol_content = 2131755052;
            empty_order_agree_protocol_exit = 2131755053;
            empty_order_agree_protocol_title = 2131755054;
            empty_order_agree_protocol_youcai = 2131755055;
        }

        private string() {
        }
    }

    public static final class style {
        public static final int NoActionBar = 2131820792;
        public static final int SplashTheme = 2131820849;

        private style() {
        }
    }
}
