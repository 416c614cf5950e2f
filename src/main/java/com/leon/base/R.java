package com.leon.base;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_left = 2130771980;
        public static final int anim_right = 2130771981;
        public static final int dialog_in_anim = 2130772011;
        public static final int dialog_out_anim = 2130772012;
        public static final int dialog_top_in = 2130772015;
        public static final int dialog_top_out = 2130772016;
        public static final int down = 2130772017;
        public static final int up = 2130772053;

        private anim() {
        }
    }

    public static final class attr {
        public static final int bg_color = 2130903136;
        public static final int color_f9f9f9 = 2130903309;
        public static final int divider_color = 2130903398;
        public static final int image_tint = 2130903573;
        public static final int input_bg_color = 2130903584;
        public static final int input_hint_color = 2130903585;
        public static final int panel_bg_color = 2130903963;
        public static final int secondary_text_color = 2130904028;
        public static final int text_color = 2130904243;
        public static final int transparent = 2130904310;

        private attr() {
        }
    }

    public static final class color {
        public static final int C333333 = 2131034112;
        public static final int C757575 = 2131034113;
        public static final int CF0B83D = 2131034114;
        public static final int black = 2131034150;
        public static final int color_101010 = 2131034167;
        public static final int color_f9f9f9 = 2131034180;
        public static final int color_f9f9fa = 2131034181;
        public static final int grey_A6A6A6 = 2131034230;
        public static final int purple_200 = 2131034745;
        public static final int purple_500 = 2131034746;
        public static final int purple_700 = 2131034747;
        public static final int teal_200 = 2131034761;
        public static final int teal_700 = 2131034762;
        public static final int transparent = 2131034773;
        public static final int white = 2131034854;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_0 = 2131099798;
        public static final int dp_10 = 2131099799;
        public static final int dp_12 = 2131099800;
        public static final int dp_15 = 2131099801;
        public static final int dp_16 = 2131099802;
        public static final int dp_20 = 2131099804;
        public static final int dp_3 = 2131099806;
        public static final int dp_30 = 2131099807;
        public static final int dp_4 = 2131099809;
        public static final int dp_45 = 2131099810;
        public static final int dp_5 = 2131099811;
        public static final int dp_50 = 2131099812;
        public static final int dp_6 = 2131099813;
        public static final int dp_7 = 2131099814;
        public static final int dp_8 = 2131099815;
        public static final int dp_80 = 2131099816;
        public static final int home_book_margin = 2131099828;
        public static final int sp_16 = 2131100471;
        public static final int sp_18 = 2131100472;
        public static final int sp_20 = 2131100473;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ad_cover_btn_bg = 2131165570;
        public static final int back_black = 2131165577;
        public static final int bg_btn_classify_add = 2131165665;
        public static final int bg_edt_feedback = 2131165666;
        public static final int btn_bg_blue = 2131165670;
        public static final int btn_bg_creative = 2131165671;
        public static final int btn_bg_red = 2131165672;
        public static final int default_img = 2131165686;
        public static final int demo_dislike_icon = 2131165689;
        public static final int demo_mute = 2131165690;
        public static final int dialog_btn_bg = 2131165696;
        public static final int dislike_icon = 2131165697;
        public static final int ic_launcher_background = 2131165706;
        public static final int ic_launcher_foreground = 2131165707;
        public static final int loading_1 = 2131166270;
        public static final int loading_2 = 2131166271;
        public static final int loading_3 = 2131166272;
        public static final int loading_4 = 2131166273;
        public static final int loading_5 = 2131166274;
        public static final int loading_6 = 2131166275;
        public static final int loading_7 = 2131166276;
        public static final int loading_8 = 2131166277;
        public static final int loading_dialog_cycle_corner = 2131166278;
        public static final int loading_drawable = 2131166279;
        public static final int mediation_btn_bg_creative = 2131166301;
        public static final int shape_corner_10_ffffff = 2131166335;
        public static final int shape_corner_15_ffffff = 2131166336;
        public static final int shape_dialog_bg = 2131166346;
        public static final int shape_my_toast = 2131166361;
        public static final int shape_no_btn_bg = 2131166362;
        public static final int shape_rectangle_0370ec = 2131166363;
        public static final int shape_rectangle_999999 = 2131166365;
        public static final int shape_rectangle_e2e2e2 = 2131166366;
        public static final int shape_rectangle_eeeeee = 2131166367;
        public static final int shape_rectangle_f59503 = 2131166369;
        public static final int shape_rectangle_ff69a6 = 2131166371;
        public static final int shape_rectangle_ff9c3a = 2131166372;
        public static final int shape_rectangle_ffffff = 2131166373;
        public static final int shape_rectangle_solid_ff69a6 = 2131166374;
        public static final int shape_rectangle_stroke_6d63b2 = 2131166375;
        public static final int shape_rectangle_stroke_ff69a6 = 2131166377;
        public static final int shape_user_agree_bg = 2131166380;
        public static final int shape_yes_btn_bg = 2131166381;
        public static final int splash = 2131166383;
        public static final int splash_bg = 2131166384;
        public static final int splash_progress_bg = 2131166385;
        public static final int start_page_splash = 2131166386;
        public static final int tt_ad_cover_btn_begin_bg = 2131166391;
        public static final int tt_dislike = 2131166428;
        public static final int tt_mute = 2131166456;
        public static final int user_agree_top_bg = 2131166571;
        public static final int video = 2131166572;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_contentPanel = 2131230795;
        public static final int ad_layout = 2131230798;
        public static final int ad_title_creative_btn_layout = 2131230804;
        public static final int app_info = 2131230834;
        public static final int app_name = 2131230836;
        public static final int appname = 2131230841;
        public static final int appversion = 2131230842;
        public static final int author_name = 2131230848;
        public static final int back_iv = 2131230853;
        public static final int base_content_layout = 2131230859;
        public static final int btn_commit = 2131230883;
        public static final int btn_listitem_creative = 2131230884;
        public static final int btn_listitem_remove = 2131230885;
        public static final int btn_listitem_stop = 2131230886;
        public static final int btn_notification = 2131230887;
        public static final int cancel_tv = 2131230900;
        public static final int close_tv = 2131230925;
        public static final int code_tv = 2131230927;
        public static final int comment_iv = 2131230930;
        public static final int confirm_tv = 2131230936;
        public static final int content_tv = 2131230946;
        public static final int developername = 2131230975;
        public static final int edt_contact = 2131231004;
        public static final int edt_message = 2131231005;
        public static final int email_tv = 2131231007;
        public static final int fb_iv = 2131231019;
        public static final int feed_type = 2131231021;
        public static final int fl_content = 2131231029;
        public static final int function_desc_url = 2131231038;
        public static final int guide_iv = 2131231052;
        public static final int header_view = 2131231058;
        public static final int icon_source_layout = 2131231072;
        public static final int img_logo = 2131231079;
        public static final int img_rv = 2131231080;
        public static final int iv_listitem_dislike = 2131231109;
        public static final int iv_listitem_dislike_layout = 2131231110;
        public static final int iv_listitem_icon = 2131231112;
        public static final int iv_listitem_image = 2131231113;
        public static final int iv_listitem_image1 = 2131231114;
        public static final int iv_listitem_image2 = 2131231115;
        public static final int iv_listitem_image3 = 2131231116;
        public static final int iv_listitem_video = 2131231117;
        public static final int layout_image_group = 2131231787;
        public static final int listitem_ad_compliance_layout = 2131231799;
        public static final int notify_tv = 2131231910;
        public static final int package_size = 2131231927;
        public static final int permissionlist = 2131231943;
        public static final int permissions_content = 2131231944;
        public static final int permissions_url = 2131231945;
        public static final int permissionurl = 2131231946;
        public static final int privacy_agreement = 2131231958;
        public static final int privacyurl = 2131231960;
        public static final int progress_bar = 2131231963;
        public static final int progressBar1 = 2131231962;
        public static final int refuse_iv = 2131231988;
        public static final int remove_iv = 2131231989;
        public static final int title_tv = 2131232186;
        public static final int toast_tv = 2131232187;
        public static final int tt_ad_logo = 2131232203;
        public static final int tv_card_tag = 2131232238;
        public static final int tv_contact = 2131232239;
        public static final int tv_listitem_ad_desc = 2131232247;
        public static final int tv_listitem_ad_source = 2131232248;
        public static final int tv_listitem_ad_title = 2131232249;
        public static final int tv_message = 2131232251;
        public static final int tv_message_number = 2131232252;
        public static final int tv_source_desc_layout = 2131232255;
        public static final int type_0_tv = 2131232257;
        public static final int type_1_tv = 2131232258;
        public static final int type_2_tv = 2131232259;
        public static final int type_3_tv = 2131232260;
        public static final int version_name = 2131232270;
        public static final int view_pager = 2131232280;
        public static final int web_view = 2131232290;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_app_looper_ad = 2131427357;
        public static final int activity_base = 2131427358;
        public static final int activity_feedback = 2131427363;
        public static final int activity_guide = 2131427367;
        public static final int activity_main = 2131427372;
        public static final int activity_market_comment = 2131427374;
        public static final int activity_web = 2131427382;
        public static final int dialog_ad_complaint = 2131427401;
        public static final int dialog_loading = 2131427411;
        public static final int dialog_notify = 2131427413;
        public static final int dialog_permission = 2131427414;
        public static final int dialog_user_agree = 2131427417;
        public static final int dialog_yes_no = 2131427418;
        public static final int fragment_guide = 2131427421;
        public static final int item_feedback_add = 2131427433;
        public static final int item_feedback_img = 2131427434;
        public static final int listitem_ad_compliance_layout = 2131429623;
        public static final int listitem_ad_download_btn_layout = 2131429624;
        public static final int listitem_ad_group_pic = 2131429625;
        public static final int listitem_ad_icon_source_layout = 2131429626;
        public static final int listitem_ad_large_pic = 2131429627;
        public static final int listitem_ad_large_video = 2131429628;
        public static final int listitem_ad_small_pic = 2131429629;
        public static final int listitem_ad_title_creative_btn_layout = 2131429630;
        public static final int listitem_ad_vertical_pic = 2131429631;
        public static final int mediation_activity_foreground = 2131429650;
        public static final int mediation_listitem_ad_download_btn_layout = 2131429651;
        public static final int mediation_listitem_ad_group_pic = 2131429652;
        public static final int mediation_listitem_ad_icon_source_layout = 2131429653;
        public static final int mediation_listitem_ad_large_pic = 2131429654;
        public static final int mediation_listitem_ad_large_video = 2131429655;
        public static final int mediation_listitem_ad_small_pic = 2131429656;
        public static final int mediation_listitem_ad_title_creative_btn_layout = 2131429657;
        public static final int mediation_listitem_ad_vertical_pic = 2131429658;
        public static final int widget_header_view = 2131429756;
        public static final int widget_my_toast = 2131429758;
        public static final int widget_splash_progressbar = 2131429760;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int back_black = 2131558400;
        public static final int feedback_add_img = 2131558401;
        public static final int feedback_remove_img = 2131558402;
        public static final int float_menu = 2131558403;
        public static final int float_menu_close = 2131558404;
        public static final int float_obtain_time = 2131558405;
        public static final int float_obtain_time_close = 2131558406;
        public static final int ic_launcher = 2131558415;
        public static final int ic_launcher_round = 2131558416;
        public static final int icon_free_ad_time_fixed = 2131558454;
        public static final int icon_free_ad_time_float = 2131558455;
        public static final int icon_free_ad_time_float_close = 2131558456;
        public static final int market_comment_bg = 2131558534;
        public static final int market_comment_btn = 2131558535;
        public static final int market_comment_refuse_btn = 2131558536;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755038;
        public static final int email_content = 2131755049;
        public static final int share_app_msg = 2131755498;
        public static final int share_app_title = 2131755499;
        public static final int share_with = 2131755500;

        private string() {
        }
    }

    public static final class style {
        public static final int AppLooperAdTransparentTheme = 2131820554;
        public static final int AppTheme = 2131820555;
        public static final int BottomDialogAnimation = 2131820823;
        public static final int MyAppTheme = 2131820865;
        public static final int SplashTheme = 2131820937;
        public static final int Theme_BaseLibrary = 2131821074;
        public static final int TopDialogAnimation = 2131821256;
        public static final int TransparentTheme = 2131821258;
        public static final int application_theme_dark = 2131821606;
        public static final int application_theme_light = 2131821607;
        public static final int dialog = 2131821615;
        public static final int dialog2 = 2131821618;
        public static final int dialog_dark = 2131821616;
        public static final int dialog_light = 2131821617;
        public static final int loadingDialogStyle = 2131821626;
        public static final int splash_progress_style = 2131821628;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int bd_file_paths = 2131951617;
        public static final int data_extraction_rules = 2131951618;
        public static final int gdt_file_path = 2131951619;
        public static final int network_security_config = 2131951622;
        public static final int pangle_file_paths = 2131951623;
        public static final int provider_paths = 2131951624;

        private xml() {
        }
    }
}
