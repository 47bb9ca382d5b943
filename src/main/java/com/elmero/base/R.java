package com.elmero.base;

public final class R {
  private R() {}

  public static final class attr {
    public static final int bgTitleColor = 0x7f01006f;

    public static final int bgTitleDrawable = 0x7f010070;

    public static final int flow_equally = 0x7f01016d;

    public static final int flow_equally_count = 0x7f01016e;

    public static final int flow_fold = 0x7f010173;

    public static final int flow_foldLines = 0x7f010174;

    public static final int flow_gravity = 0x7f010175;

    public static final int flow_horizontalSpacing = 0x7f010179;

    public static final int flow_verticalSpacing = 0x7f010184;

    public static final int leftDrawable = 0x7f01022c;

    public static final int leftText = 0x7f01022d;

    public static final int leftTextColor = 0x7f01022e;

    public static final int rightDrawable = 0x7f0102da;

    public static final int rightText = 0x7f0102db;

    public static final int rightTextColor = 0x7f0102dc;

    public static final int title = 0x7f0103b5;

    public static final int titleTextColor = 0x7f0103c0;

    private attr() {}
  }

  public static final class color {
    public static final int app_color = 0x7f06001d;

    public static final int colorAccent = 0x7f06002f;

    public static final int color_000000 = 0x7f060031;

    public static final int color_00109F = 0x7f060032;

    public static final int color_0056fe = 0x7f060033;

    public static final int color_060E41 = 0x7f060034;

    public static final int color_091149 = 0x7f060036;

    public static final int color_0d00109F = 0x7f060038;

    public static final int color_333333 = 0x7f06003b;

    public static final int color_3D3D3D = 0x7f06003e;

    public static final int color_4dFFFFFF = 0x7f06003f;

    public static final int color_757575 = 0x7f060043;

    public static final int color_875621 = 0x7f060047;

    public static final int color_8A8D99 = 0x7f060048;

    public static final int color_9900109F = 0x7f06004a;

    public static final int color_999999 = 0x7f06004b;

    public static final int color_99_FFFFFF = 0x7f06004c;

    public static final int color_CC000000 = 0x7f06004e;

    public static final int color_E4E7ED = 0x7f06004f;

    public static final int color_E5E7F5 = 0x7f060050;

    public static final int color_F1F1F1 = 0x7f060051;

    public static final int color_F3F5F9 = 0x7f060052;

    public static final int color_FFD1A1 = 0x7f060055;

    public static final int color_FFEFEFEF = 0x7f060057;

    public static final int color_FFFFFF = 0x7f060059;

    public static final int color_cccccc = 0x7f06005a;

    public static final int color_d2e3fd = 0x7f06005b;

    public static final int text_app_color = 0x7f06013c;

    public static final int transparent = 0x7f06013f;

    public static final int white = 0x7f060140;

    private color() {}
  }

  public static final class dimen {
    public static final int divide_height = 0x7f070091;

    public static final int dp_0 = 0x7f070092;

    public static final int dp_1 = 0x7f070093;

    public static final int dp_10 = 0x7f070094;

    public static final int dp_100 = 0x7f070095;

    public static final int dp_104 = 0x7f070096;

    public static final int dp_107 = 0x7f070097;

    public static final int dp_11 = 0x7f070098;

    public static final int dp_110 = 0x7f070099;

    public static final int dp_112 = 0x7f07009a;

    public static final int dp_12 = 0x7f07009d;

    public static final int dp_120 = 0x7f07009e;

    public static final int dp_121 = 0x7f07009f;

    public static final int dp_122 = 0x7f0700a0;

    public static final int dp_125 = 0x7f0700a1;

    public static final int dp_13 = 0x7f0700a3;

    public static final int dp_132 = 0x7f0700a4;

    public static final int dp_133 = 0x7f0700a5;

    public static final int dp_134 = 0x7f0700a6;

    public static final int dp_136 = 0x7f0700a7;

    public static final int dp_138 = 0x7f0700a8;

    public static final int dp_14 = 0x7f0700a9;

    public static final int dp_140 = 0x7f0700aa;

    public static final int dp_145 = 0x7f0700ab;

    public static final int dp_146 = 0x7f0700ac;

    public static final int dp_15 = 0x7f0700ad;

    public static final int dp_150 = 0x7f0700ae;

    public static final int dp_152 = 0x7f0700af;

    public static final int dp_16 = 0x7f0700b0;

    public static final int dp_160 = 0x7f0700b1;

    public static final int dp_162 = 0x7f0700b2;

    public static final int dp_17 = 0x7f0700b3;

    public static final int dp_170 = 0x7f0700b4;

    public static final int dp_172 = 0x7f0700b5;

    public static final int dp_173 = 0x7f0700b6;

    public static final int dp_175 = 0x7f0700b7;

    public static final int dp_177 = 0x7f0700b8;

    public static final int dp_18 = 0x7f0700b9;

    public static final int dp_180 = 0x7f0700ba;

    public static final int dp_19 = 0x7f0700bb;

    public static final int dp_193 = 0x7f0700bc;

    public static final int dp_2 = 0x7f0700bd;

    public static final int dp_20 = 0x7f0700be;

    public static final int dp_200 = 0x7f0700bf;

    public static final int dp_208 = 0x7f0700c1;

    public static final int dp_21 = 0x7f0700c2;

    public static final int dp_218 = 0x7f0700c3;

    public static final int dp_22 = 0x7f0700c4;

    public static final int dp_226 = 0x7f0700c6;

    public static final int dp_23 = 0x7f0700c7;

    public static final int dp_230 = 0x7f0700c8;

    public static final int dp_238 = 0x7f0700c9;

    public static final int dp_24 = 0x7f0700ca;

    public static final int dp_240 = 0x7f0700cb;

    public static final int dp_25 = 0x7f0700cc;

    public static final int dp_26 = 0x7f0700cd;

    public static final int dp_266 = 0x7f0700cf;

    public static final int dp_267 = 0x7f0700d0;

    public static final int dp_27 = 0x7f0700d1;

    public static final int dp_272 = 0x7f0700d2;

    public static final int dp_28 = 0x7f0700d3;

    public static final int dp_280 = 0x7f0700d4;

    public static final int dp_288 = 0x7f0700d5;

    public static final int dp_29 = 0x7f0700d6;

    public static final int dp_3 = 0x7f0700d7;

    public static final int dp_30 = 0x7f0700d8;

    public static final int dp_300 = 0x7f0700d9;

    public static final int dp_311 = 0x7f0700da;

    public static final int dp_32 = 0x7f0700db;

    public static final int dp_320 = 0x7f0700dc;

    public static final int dp_34 = 0x7f0700dd;

    public static final int dp_343 = 0x7f0700de;

    public static final int dp_35 = 0x7f0700df;

    public static final int dp_351 = 0x7f0700e0;

    public static final int dp_36 = 0x7f0700e1;

    public static final int dp_37 = 0x7f0700e2;

    public static final int dp_375 = 0x7f0700e3;

    public static final int dp_390 = 0x7f0700e4;

    public static final int dp_4 = 0x7f0700e5;

    public static final int dp_40 = 0x7f0700e6;

    public static final int dp_41 = 0x7f0700e7;

    public static final int dp_42 = 0x7f0700e8;

    public static final int dp_44 = 0x7f0700e9;

    public static final int dp_45 = 0x7f0700ea;

    public static final int dp_46 = 0x7f0700eb;

    public static final int dp_48 = 0x7f0700ec;

    public static final int dp_5 = 0x7f0700ed;

    public static final int dp_50 = 0x7f0700ee;

    public static final int dp_52 = 0x7f0700ef;

    public static final int dp_54 = 0x7f0700f0;

    public static final int dp_56 = 0x7f0700f1;

    public static final int dp_6 = 0x7f0700f3;

    public static final int dp_60 = 0x7f0700f4;

    public static final int dp_62 = 0x7f0700f5;

    public static final int dp_64 = 0x7f0700f6;

    public static final int dp_65 = 0x7f0700f7;

    public static final int dp_66 = 0x7f0700f8;

    public static final int dp_67 = 0x7f0700f9;

    public static final int dp_68 = 0x7f0700fa;

    public static final int dp_7 = 0x7f0700fb;

    public static final int dp_70 = 0x7f0700fc;

    public static final int dp_72 = 0x7f0700fd;

    public static final int dp_73 = 0x7f0700fe;

    public static final int dp_74 = 0x7f0700ff;

    public static final int dp_75 = 0x7f070100;

    public static final int dp_76 = 0x7f070101;

    public static final int dp_78 = 0x7f070102;

    public static final int dp_79 = 0x7f070103;

    public static final int dp_8 = 0x7f070104;

    public static final int dp_80 = 0x7f070105;

    public static final int dp_84 = 0x7f070106;

    public static final int dp_85 = 0x7f070107;

    public static final int dp_86 = 0x7f070108;

    public static final int dp_88 = 0x7f070109;

    public static final int dp_9 = 0x7f07010a;

    public static final int dp_90 = 0x7f07010b;

    public static final int dp_92 = 0x7f07010c;

    public static final int dp_95 = 0x7f07010d;

    public static final int dp_96 = 0x7f07010e;

    public static final int dp_n30 = 0x7f07010f;

    public static final int home_attention_item_view_donation_margin = 0x7f07011a;

    public static final int home_category_item_view_height = 0x7f07011b;

    public static final int home_recycler_category_item_donate_height = 0x7f07011c;

    public static final int home_recycler_category_item_donate_left = 0x7f07011d;

    public static final int home_recycler_category_item_donate_text_size = 0x7f07011e;

    public static final int home_recycler_category_item_donate_width = 0x7f07011f;

    public static final int home_recycler_category_item_img_height = 0x7f070120;

    public static final int home_recycler_category_item_img_width = 0x7f070121;

    public static final int home_recycler_category_item_info_count_gap = 0x7f070122;

    public static final int home_recycler_category_item_info_count_text_size = 0x7f070123;

    public static final int home_recycler_category_item_title_text_size = 0x7f070124;

    public static final int home_recycler_category_side = 0x7f070125;

    public static final int loading_height = 0x7f070129;

    public static final int loading_width = 0x7f07012a;

    public static final int px_1 = 0x7f070220;

    public static final int px_18 = 0x7f070221;

    public static final int px_20 = 0x7f070222;

    public static final int px_22 = 0x7f070223;

    public static final int px_24 = 0x7f070224;

    public static final int px_26 = 0x7f070225;

    public static final int px_28 = 0x7f070226;

    public static final int px_30 = 0x7f070227;

    public static final int px_32 = 0x7f070228;

    public static final int px_34 = 0x7f070229;

    public static final int px_36 = 0x7f07022a;

    public static final int px_38 = 0x7f07022b;

    public static final int px_40 = 0x7f07022c;

    public static final int px_44 = 0x7f07022d;

    public static final int px_50 = 0x7f07022e;

    public static final int px_62 = 0x7f07022f;

    public static final int sp_10 = 0x7f07028d;

    public static final int sp_11 = 0x7f07028e;

    public static final int sp_12 = 0x7f07028f;

    public static final int sp_13 = 0x7f070290;

    public static final int sp_14 = 0x7f070291;

    public static final int sp_15 = 0x7f070292;

    public static final int sp_16 = 0x7f070293;

    public static final int sp_17 = 0x7f070294;

    public static final int sp_18 = 0x7f070295;

    public static final int sp_19 = 0x7f070296;

    public static final int sp_20 = 0x7f070297;

    public static final int sp_21 = 0x7f070298;

    public static final int sp_22 = 0x7f070299;

    public static final int sp_24 = 0x7f07029a;

    public static final int sp_25 = 0x7f07029b;

    public static final int sp_28 = 0x7f07029d;

    public static final int sp_30 = 0x7f07029e;

    public static final int sp_32 = 0x7f07029f;

    public static final int sp_36 = 0x7f0702a0;

    public static final int sp_40 = 0x7f0702a1;

    public static final int sp_42 = 0x7f0702a2;

    public static final int sp_46 = 0x7f0702a3;

    public static final int sp_48 = 0x7f0702a4;

    public static final int sp_56 = 0x7f0702a5;

    public static final int sp_6 = 0x7f0702a6;

    public static final int sp_60 = 0x7f0702a7;

    public static final int sp_64 = 0x7f0702a8;

    public static final int sp_7 = 0x7f0702a9;

    public static final int sp_9 = 0x7f0702aa;

    public static final int state_bar_height = 0x7f0702ab;

    public static final int statusbar_view_height = 0x7f0702ac;

    public static final int title_height = 0x7f0702bd;

    private dimen() {}
  }

  public static final class drawable {
    public static final int dialog_common_agree = 0x7f08006c;

    public static final int dialog_common_cancel = 0x7f08006d;

    public static final int dialog_ffffff_10 = 0x7f08006e;

    public static final int dialog_sure_one_btn = 0x7f08006f;

    public static final int shape_toast_bg = 0x7f0800e7;

    private drawable() {}
  }

  public static final class id {
    public static final int LEFT = 0x7f09000b;

    public static final int RIGHT = 0x7f09000f;

    public static final int cl_title = 0x7f090084;

    public static final int ll_bottom = 0x7f0901aa;

    public static final int sl_content = 0x7f090282;

    public static final int statusbarutil_fake_status_bar_view = 0x7f0902a8;

    public static final int statusbarutil_translucent_view = 0x7f0902a9;

    public static final int title_bar_iv_left = 0x7f0902db;

    public static final int title_bar_iv_right = 0x7f0902dc;

    public static final int title_bar_title = 0x7f0902dd;

    public static final int title_bar_tv_left = 0x7f0902de;

    public static final int title_bar_tv_right = 0x7f0902df;

    public static final int toast_text = 0x7f0902e2;

    public static final int tv_content = 0x7f0902f8;

    public static final int tv_left = 0x7f090307;

    public static final int tv_right = 0x7f090327;

    public static final int tv_title = 0x7f09033b;

    private id() {}
  }

  public static final class layout {
    public static final int dialog_common = 0x7f0c003d;

    public static final int dialog_common_no_content = 0x7f0c003e;

    public static final int dialog_common_one_btn = 0x7f0c003f;

    public static final int dialog_common_one_btn_no_content = 0x7f0c0040;

    public static final int max_height_dialog_common = 0x7f0c0072;

    public static final int view_custom_title_bar = 0x7f0c00c5;

    public static final int view_toast_custom = 0x7f0c00cd;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_back = 0x7f0e001a;

    public static final int ic_defaule_header = 0x7f0e0021;

    public static final int ic_error = 0x7f0e0022;

    public static final int icon_app_logo = 0x7f0e0046;

    private mipmap() {}
  }

  public static final class string {
    public static final int text_common_dialog_agree = 0x7f1000d8;

    public static final int text_common_dialog_disagree = 0x7f1000d9;

    private string() {}
  }

  public static final class style {
    public static final int bottomDialogStyle = 0x7f1102e4;

    public static final int common_dialog_cancel = 0x7f1102e5;

    public static final int common_dialog_content = 0x7f1102e6;

    public static final int common_dialog_no_content = 0x7f1102e7;

    public static final int common_dialog_sure = 0x7f1102e8;

    public static final int common_dialog_title = 0x7f1102e9;

    public static final int dialog_activity = 0x7f1102ea;

    public static final int divider_line_1dp = 0x7f1102eb;

    public static final int global_title_bg_style = 0x7f1102ec;

    public static final int line_vert_1dp = 0x7f1102f0;

    private style() {}
  }

  public static final class styleable {
    public static final int[] FlowLayout;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#flow_equally}
     attribute's value can be found in the {@link #FlowLayout} array.


     @attr name com.elmero.base.R:attr#flow_equally
     */
    public static final int FlowLayout_flow_equally = 0;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#flow_equally_count}
     attribute's value can be found in the {@link #FlowLayout} array.


     @attr name com.elmero.base.R:attr#flow_equally_count
     */
    public static final int FlowLayout_flow_equally_count = 1;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#flow_fold}
     attribute's value can be found in the {@link #FlowLayout} array.


     @attr name com.elmero.base.R:attr#flow_fold
     */
    public static final int FlowLayout_flow_fold = 2;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#flow_foldLines}
     attribute's value can be found in the {@link #FlowLayout} array.


     @attr name com.elmero.base.R:attr#flow_foldLines
     */
    public static final int FlowLayout_flow_foldLines = 3;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#flow_gravity}
     attribute's value can be found in the {@link #FlowLayout} array.


     @attr name com.elmero.base.R:attr#flow_gravity
     */
    public static final int FlowLayout_flow_gravity = 4;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#flow_horizontalSpacing}
     attribute's value can be found in the {@link #FlowLayout} array.


     @attr name com.elmero.base.R:attr#flow_horizontalSpacing
     */
    public static final int FlowLayout_flow_horizontalSpacing = 5;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#flow_verticalSpacing}
     attribute's value can be found in the {@link #FlowLayout} array.


     @attr name com.elmero.base.R:attr#flow_verticalSpacing
     */
    public static final int FlowLayout_flow_verticalSpacing = 6;

    /**
     <p>This symbol is the offset where the itemSpacing
     attribute's value can be found in the {@link #FlowLayout} array.
     */
    public static final int FlowLayout_itemSpacing = 7;

    /**
     <p>This symbol is the offset where the lineSpacing
     attribute's value can be found in the {@link #FlowLayout} array.
     */
    public static final int FlowLayout_lineSpacing = 8;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#bgTitleColor}
     attribute's value can be found in the {@link #TitleBarViewStyle} array.


     @attr name com.elmero.base.R:attr#bgTitleColor
     */
    public static final int TitleBarViewStyle_bgTitleColor = 0;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#bgTitleDrawable}
     attribute's value can be found in the {@link #TitleBarViewStyle} array.


     @attr name com.elmero.base.R:attr#bgTitleDrawable
     */
    public static final int TitleBarViewStyle_bgTitleDrawable = 1;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#leftDrawable}
     attribute's value can be found in the {@link #TitleBarViewStyle} array.


     @attr name com.elmero.base.R:attr#leftDrawable
     */
    public static final int TitleBarViewStyle_leftDrawable = 2;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#leftText}
     attribute's value can be found in the {@link #TitleBarViewStyle} array.


     @attr name com.elmero.base.R:attr#leftText
     */
    public static final int TitleBarViewStyle_leftText = 3;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#leftTextColor}
     attribute's value can be found in the {@link #TitleBarViewStyle} array.


     @attr name com.elmero.base.R:attr#leftTextColor
     */
    public static final int TitleBarViewStyle_leftTextColor = 4;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#rightDrawable}
     attribute's value can be found in the {@link #TitleBarViewStyle} array.


     @attr name com.elmero.base.R:attr#rightDrawable
     */
    public static final int TitleBarViewStyle_rightDrawable = 5;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#rightText}
     attribute's value can be found in the {@link #TitleBarViewStyle} array.


     @attr name com.elmero.base.R:attr#rightText
     */
    public static final int TitleBarViewStyle_rightText = 6;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#rightTextColor}
     attribute's value can be found in the {@link #TitleBarViewStyle} array.


     @attr name com.elmero.base.R:attr#rightTextColor
     */
    public static final int TitleBarViewStyle_rightTextColor = 7;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#title}
     attribute's value can be found in the {@link #TitleBarViewStyle} array.


     @attr name com.elmero.base.R:attr#title
     */
    public static final int TitleBarViewStyle_title = 8;

    /**
     <p>This symbol is the offset where the {@link com.elmero.base.R.attr#titleTextColor}
     attribute's value can be found in the {@link #TitleBarViewStyle} array.


     @attr name com.elmero.base.R:attr#titleTextColor
     */
    public static final int TitleBarViewStyle_titleTextColor = 9;

    public static final int[] TitleBarViewStyle;

    static {
      FlowLayout = new int[]{
        0x7f01016d, 0x7f01016e, 0x7f010173, 0x7f010174, 0x7f010175, 0x7f010179, 
        0x7f010184, 0x7f0101db, 0x7f010233
      };
      TitleBarViewStyle = new int[]{
        0x7f01006f, 0x7f010070, 0x7f01022c, 0x7f01022d, 0x7f01022e, 0x7f0102da, 
        0x7f0102db, 0x7f0102dc, 0x7f0103b5, 0x7f0103c0
      };
    }

    private styleable() {}
  }
}
