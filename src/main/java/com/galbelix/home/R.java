package com.galbelix.home;

public final class R
{
    private R()
    {
    }
    
    public static final class attr
    {
        public static final int indicator_count = 2130772414;
        public static final int indicator_margins = 2130772415;
        public static final int indicator_normal_color = 2130772416;
        public static final int indicator_normal_height = 2130772417;
        public static final int indicator_normal_width = 2130772418;
        public static final int indicator_select_color = 2130772419;
        public static final int indicator_select_height = 2130772420;
        public static final int indicator_select_width = 2130772421;
        
        private attr()
        {
        }
    }
    
    public static final class color
    {
        public static final int app_color = 2131099677;
        public static final int colorAccent = 2131099695;
        public static final int color_000000 = 2131099697;
        public static final int color_00109F = 2131099698;
        public static final int color_060E41 = 2131099700;
        public static final int color_081076 = 2131099701;
        public static final int color_0d00109F = 2131099704;
        public static final int color_333333 = 2131099707;
        public static final int color_33A5835E = 2131099708;
        public static final int color_33FFFFFF = 2131099709;
        public static final int color_3D3D3D = 2131099710;
        public static final int color_4dffffff = 2131099712;
        public static final int color_666666 = 2131099714;
        public static final int color_80000000 = 2131099717;
        public static final int color_80FFFFFF = 2131099718;
        public static final int color_99_FFFFFF = 2131099724;
        public static final int color_FFBF7C = 2131099732;
        public static final int color_FFECD5 = 2131099734;
        public static final int color_FFEFEFEF = 2131099735;
        public static final int color_FFFBF7 = 2131099736;
        public static final int color_FFFFFF = 2131099737;
        public static final int text_app_color = 2131099964;
        public static final int transparent = 2131099967;
        public static final int white = 2131099968;
        
        private color()
        {
        }
    }
    
    public static final class dimen
    {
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
        public static final int dp_116 = 2131165339;
        public static final int dp_118 = 2131165340;
        public static final int dp_12 = 2131165341;
        public static final int dp_120 = 2131165342;
        public static final int dp_121 = 2131165343;
        public static final int dp_122 = 2131165344;
        public static final int dp_125 = 2131165345;
        public static final int dp_126 = 2131165346;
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
        public static final int dp_220 = 2131165381;
        public static final int dp_226 = 2131165382;
        public static final int dp_23 = 2131165383;
        public static final int dp_230 = 2131165384;
        public static final int dp_238 = 2131165385;
        public static final int dp_24 = 2131165386;
        public static final int dp_240 = 2131165387;
        public static final int dp_25 = 2131165388;
        public static final int dp_26 = 2131165389;
        public static final int dp_260 = 2131165390;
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
        
        private dimen()
        {
        }
    }
    
    public static final class drawable
    {
        public static final int custom_ratingbar_style = 2131230821;
        public static final int dialog_33ffffff_18 = 2131230827;
        public static final int shape_00109f_1 = 2131230932;
        public static final int shape_00109f_2 = 2131230933;
        public static final int shape_0d00109f = 2131230937;
        public static final int shape_4dffffff_40 = 2131230938;
        public static final int shape_80000000_30 = 2131230939;
        public static final int shape_ffecd5_40 = 2131230943;
        public static final int shape_ffffff_12 = 2131230944;
        public static final int shape_ffffff_2 = 2131230945;
        public static final int shape_ffffff_2_shadow = 2131230947;
        public static final int shape_indicator_select = 2131230949;
        public static final int shape_indicator_unselect = 2131230950;
        
        private drawable()
        {
        }
    }
    
    public static final class id
    {
        public static final int bg_home_search = 2131296356;
        public static final int bg_immigration_assessment = 2131296357;
        public static final int bg_immigration_assessment_finish = 2131296358;
        public static final int ch_refresh_header = 2131296370;
        public static final int cl_hot_professional = 2131296382;
        public static final int cl_professional_login = 2131296387;
        public static final int fl_professional_tag = 2131296457;
        public static final int group_assessment = 2131296471;
        public static final int group_assessment_finish = 2131296472;
        public static final int home_fragment_refresh_header = 2131296527;
        public static final int home_indicator = 2131296528;
        public static final int home_view_pager = 2131296529;
        public static final int hot_professional_login = 2131296532;
        public static final int item_assessment_project = 2131296552;
        public static final int item_fl_assessment_project_tag = 2131296553;
        public static final int item_fl_other_project_tag = 2131296554;
        public static final int item_fl_professional_tag = 2131296555;
        public static final int item_fl_project_tag = 2131296556;
        public static final int item_iv_assessment_project = 2131296557;
        public static final int item_iv_assessment_project_best = 2131296558;
        public static final int item_iv_country = 2131296559;
        public static final int item_iv_hot_news = 2131296560;
        public static final int item_iv_indicator = 2131296561;
        public static final int item_iv_other_project = 2131296562;
        public static final int item_iv_other_project_tag_bg = 2131296563;
        public static final int item_iv_professional_head = 2131296564;
        public static final int item_iv_professional_tag = 2131296565;
        public static final int item_iv_project = 2131296566;
        public static final int item_rb_assessment_project_rating = 2131296569;
        public static final int item_select_flag_bg = 2131296577;
        public static final int item_tv_assessment_project_rating = 2131296579;
        public static final int item_tv_assessment_project_title = 2131296580;
        public static final int item_tv_assessment_rating_points = 2131296581;
        public static final int item_tv_country_title = 2131296582;
        public static final int item_tv_hot_news_num = 2131296583;
        public static final int item_tv_hot_news_time = 2131296584;
        public static final int item_tv_hot_news_title = 2131296585;
        public static final int item_tv_indicator = 2131296586;
        public static final int item_tv_other_project_charge = 2131296595;
        public static final int item_tv_other_project_charge_seat = 2131296596;
        public static final int item_tv_other_project_desc = 2131296597;
        public static final int item_tv_other_project_identity = 2131296598;
        public static final int item_tv_other_project_identity_seat = 2131296599;
        public static final int item_tv_other_project_quota = 2131296600;
        public static final int item_tv_other_project_quota_seat = 2131296601;
        public static final int item_tv_other_project_time = 2131296602;
        public static final int item_tv_other_project_time_seat = 2131296603;
        public static final int item_tv_other_project_title = 2131296604;
        public static final int item_tv_other_project_type = 2131296605;
        public static final int item_tv_professional_desc = 2131296606;
        public static final int item_tv_professional_free = 2131296607;
        public static final int item_tv_professional_name = 2131296608;
        public static final int item_tv_project_country = 2131296609;
        public static final int item_tv_project_name = 2131296610;
        public static final int item_tv_select_flag = 2131296613;
        public static final int item_tv_tag = 2131296614;
        public static final int item_view_other_project_divider = 2131296616;
        public static final int iv_app_mark = 2131296617;
        public static final int iv_assessment_free_tip = 2131296618;
        public static final int iv_back_top = 2131296622;
        public static final int iv_close = 2131296625;
        public static final int iv_close_select_country = 2131296626;
        public static final int iv_customer_service = 2131296628;
        public static final int iv_home_back = 2131296632;
        public static final int iv_home_banner_bg = 2131296633;
        public static final int iv_home_header_bg = 2131296634;
        public static final int iv_professional_login_head = 2131296645;
        public static final int iv_search = 2131296646;
        public static final int iv_select_country_guide = 2131296648;
        public static final int iv_select_country_more = 2131296649;
        public static final int iv_tab_other_bg = 2131296663;
        public static final int llRoot = 2131296679;
        public static final int nsv_scroll_view = 2131296761;
        public static final int rv_hot_news = 2131296801;
        public static final int rv_hot_professional = 2131296802;
        public static final int rv_hot_project = 2131296803;
        public static final int rv_other_project = 2131296804;
        public static final int rv_select_country = 2131296806;
        public static final int srl_refresh_layout = 2131296925;
        public static final int status_bar = 2131296934;
        public static final int stv_scroll_text = 2131296940;
        public static final int tab_hot_banner = 2131296944;
        public static final int tab_hot_header_view = 2131296945;
        public static final int tab_hot_immigration_act = 2131296946;
        public static final int tab_hot_immigration_project = 2131296947;
        public static final int tab_hot_immigration_strategy = 2131296948;
        public static final int tv_assessment_finish_title = 2131297009;
        public static final int tv_assessment_free = 2131297010;
        public static final int tv_banner1 = 2131297011;
        public static final int tv_banner2 = 2131297012;
        public static final int tv_check_all_assessment = 2131297015;
        public static final int tv_entry_other_details = 2131297017;
        public static final int tv_entry_other_title = 2131297018;
        public static final int tv_home_search = 2131297022;
        public static final int tv_hot_news = 2131297023;
        public static final int tv_hot_professional = 2131297024;
        public static final int tv_hot_professional_more = 2131297025;
        public static final int tv_hot_project = 2131297026;
        public static final int tv_hot_project_more = 2131297027;
        public static final int tv_immigration_assessment_title = 2131297028;
        public static final int tv_other_assessment_details = 2131297049;
        public static final int tv_other_assessment_title = 2131297050;
        public static final int tv_other_project = 2131297053;
        public static final int tv_other_tab_title = 2131297054;
        public static final int tv_phone = 2131297055;
        public static final int tv_professional_login_desc = 2131297058;
        public static final int tv_professional_login_free = 2131297059;
        public static final int tv_professional_login_name = 2131297060;
        public static final int tv_reset_assessment = 2131297062;
        public static final int tv_title = 2131297083;
        public static final int tv_wx = 2131297087;
        public static final int tv_wx_tip = 2131297088;
        public static final int view_assessment_finish_free = 2131297096;
        public static final int view_assessment_free = 2131297097;
        public static final int view_bg = 2131297098;
        public static final int view_entry_other = 2131297099;
        public static final int view_home_search = 2131297100;
        public static final int view_indicator = 2131297102;
        public static final int view_other_assessment = 2131297118;
        public static final int view_professional_free = 2131297119;
        public static final int view_professional_login_free = 2131297120;
        public static final int view_vertical_line_one = 2131297129;
        public static final int view_vertical_line_second = 2131297130;
        public static final int view_vertical_line_third = 2131297131;
        public static final int vpContent = 2131297134;
        
        private id()
        {
        }
    }
    
    public static final class layout
    {
        public static final int activity_country_center = 2131492893;
        public static final int activity_select_country = 2131492901;
        public static final int dialog_fragment_customer_service = 2131492929;
        public static final int fragment_home = 2131492934;
        public static final int fragment_tab_hot = 2131492936;
        public static final int fragment_tab_other = 2131492937;
        public static final int item_assessment_project = 2131492949;
        public static final int item_home_indicator_layout = 2131492950;
        public static final int item_hot_news = 2131492951;
        public static final int item_hot_professional = 2131492952;
        public static final int item_immigration_project = 2131492953;
        public static final int item_other_tab_project = 2131492955;
        public static final int item_select_country = 2131492960;
        public static final int item_tags_layout = 2131492961;
        public static final int layout_hot_professional_login = 2131492962;
        public static final int view_home_search = 2131493063;
        public static final int view_scroll_text_layout = 2131493066;
        public static final int view_tab_hot_header = 2131493068;
        
        private layout()
        {
        }
    }
    
    public static final class mipmap
    {
        public static final int bg_entry_other_details = 2131623936;
        public static final int bg_home_banner = 2131623937;
        public static final int bg_home_header = 2131623938;
        public static final int bg_home_search_guide = 2131623939;
        public static final int bg_other_assessment = 2131623947;
        public static final int bg_tab_other = 2131623948;
        public static final int ic_app_mark = 2131623958;
        public static final int ic_assessment_finish = 2131623959;
        public static final int ic_assessment_project_best = 2131623960;
        public static final int ic_back_top = 2131623963;
        public static final int ic_close_custom_service = 2131623966;
        public static final int ic_close_select_country = 2131623967;
        public static final int ic_customer_service = 2131623968;
        public static final int ic_free_assess_tip = 2131623971;
        public static final int ic_immigration_activities = 2131623972;
        public static final int ic_immigration_project = 2131623974;
        public static final int ic_immigration_strategy = 2131623975;
        public static final int ic_offical_cert = 2131623981;
        public static final int ic_professional_tag = 2131623984;
        public static final int ic_project_location = 2131623985;
        public static final int ic_reset_assessment = 2131623986;
        public static final int ic_right_arrow = 2131623987;
        public static final int ic_search = 2131623990;
        public static final int ic_select_country_more = 2131623994;
        public static final int ic_tab_hk = 2131623998;
        public static final int ic_tab_other_arrow = 2131624003;
        public static final int ic_white_back = 2131624004;
        public static final int ratingbar_empty = 2131624009;
        public static final int ratingbar_filled = 2131624010;
        public static final int ratingbar_half = 2131624011;
        
        private mipmap()
        {
        }
    }
    
    public static final class string
    {
        public static final int app_name = 2131755035;
        
        private string()
        {
        }
    }
    
    public static final class style
    {
        public static final int CustomRatingBar = 2131820778;
        public static final int NoActionBar = 2131820792;
        public static final int SplashTheme = 2131820849;
        public static final int bottomDialogStyle = 2131821284;
        
        private style()
        {
        }
    }
    
    public static final class styleable
    {
        public static final int[] BannerIndicatorView = {2130772414, 2130772415, 2130772416, 2130772417, 2130772418,
                2130772419, 2130772420, 2130772421};
        public static final int BannerIndicatorView_indicator_count = 0;
        public static final int BannerIndicatorView_indicator_margins = 1;
        public static final int BannerIndicatorView_indicator_normal_color = 2;
        public static final int BannerIndicatorView_indicator_normal_height = 3;
        public static final int BannerIndicatorView_indicator_normal_width = 4;
        public static final int BannerIndicatorView_indicator_select_color = 5;
        public static final int BannerIndicatorView_indicator_select_height = 6;
        public static final int BannerIndicatorView_indicator_select_width = 7;
        
        private styleable()
        {
        }
    }
}
