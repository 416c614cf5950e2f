package com.seldelin.zwslq;

public final class R {

    public static final class id {
        private id() {}

        public static final @androidx.annotation.IdRes int ad_layout = 2131230798;

        public static final @androidx.annotation.IdRes int add_folder_iv = 2131230810;

        public static final @androidx.annotation.IdRes int add_tv = 2131230811;

        public static final @androidx.annotation.IdRes int all_tv = 2131230826;

        public static final @androidx.annotation.IdRes int apk_tv = 2131230832;

        public static final @androidx.annotation.IdRes int arrow_iv = 2131230844;

        public static final @androidx.annotation.IdRes int audio_tv = 2131230847;

        public static final @androidx.annotation.IdRes int back_iv = 2131230853;

        public static final @androidx.annotation.IdRes int baidu_layout = 2131230855;

        public static final @androidx.annotation.IdRes int bei_an_hao_tv = 2131230867;

        public static final @androidx.annotation.IdRes int bg_iv = 2131230869;

        public static final @androidx.annotation.IdRes int bing_layout = 2131230871;

        public static final @androidx.annotation.IdRes int blurView = 2131230873;

        public static final @androidx.annotation.IdRes int bottom_bar = 2131230876;

        public static final @androidx.annotation.IdRes int cancel_tv = 2131230900;

        public static final @androidx.annotation.IdRes int center_layout = 2131230904;

        public static final @androidx.annotation.IdRes int close_iv = 2131230924;

        public static final @androidx.annotation.IdRes int complete_tv = 2131230931;

        public static final @androidx.annotation.IdRes int confirm_tv = 2131230936;

        public static final @androidx.annotation.IdRes int content_layout = 2131230942;

        public static final @androidx.annotation.IdRes int count_tv = 2131230951;

        public static final @androidx.annotation.IdRes int cover_iv = 2131230953;

        public static final @androidx.annotation.IdRes int date_tv = 2131230960;

        public static final @androidx.annotation.IdRes int delete_tv = 2131230965;

        public static final @androidx.annotation.IdRes int dot_rv = 2131230985;

        public static final @androidx.annotation.IdRes int dot_view = 2131230986;

        public static final @androidx.annotation.IdRes int edit_menu_layout = 2131231001;

        public static final @androidx.annotation.IdRes int edit_tv = 2131231003;

        public static final @androidx.annotation.IdRes int empty_layout = 2131231008;

        public static final @androidx.annotation.IdRes int engin_iv = 2131231011;

        public static final @androidx.annotation.IdRes int float_menu = 2131231031;

        public static final @androidx.annotation.IdRes int folder_name_et = 2131231033;

        public static final @androidx.annotation.IdRes int folder_tv = 2131231034;

        public static final @androidx.annotation.IdRes int gbckbq_switch_iv = 2131231039;

        public static final @androidx.annotation.IdRes int gxhts_switch_iv = 2131231054;

        public static final @androidx.annotation.IdRes int gywm_layout = 2131231055;

        public static final @androidx.annotation.IdRes int header = 2131231056;

        public static final @androidx.annotation.IdRes int history_tv = 2131231060;

        public static final @androidx.annotation.IdRes int home_iv = 2131231063;

        public static final @androidx.annotation.IdRes int hot_rv = 2131231067;

        public static final @androidx.annotation.IdRes int icon_iv = 2131231070;

        public static final @androidx.annotation.IdRes int icon_tv = 2131231073;

        public static final @androidx.annotation.IdRes int image_tv = 2131231078;

        public static final @androidx.annotation.IdRes int item_layout = 2131231096;

        public static final @androidx.annotation.IdRes int kspqgg_layout = 2131231780;

        public static final @androidx.annotation.IdRes int like_rv = 2131231792;

        public static final @androidx.annotation.IdRes int magic_indicator = 2131231805;

        public static final @androidx.annotation.IdRes int mark_tv = 2131231807;

        public static final @androidx.annotation.IdRes int marker_iv = 2131231808;

        public static final @androidx.annotation.IdRes int markers_iv = 2131231809;

        public static final @androidx.annotation.IdRes int menu_add_iv = 2131231832;

        public static final @androidx.annotation.IdRes int menu_folder_iv = 2131231833;

        public static final @androidx.annotation.IdRes int menu_iv = 2131231834;

        public static final @androidx.annotation.IdRes int menu_layout = 2131231835;

        public static final @androidx.annotation.IdRes int menu_left_iv = 2131231836;

        public static final @androidx.annotation.IdRes int menu_main_iv = 2131231837;

        public static final @androidx.annotation.IdRes int menu_right_iv = 2131231838;

        public static final @androidx.annotation.IdRes int menu_tv = 2131231839;

        public static final @androidx.annotation.IdRes int more_iv = 2131231851;

        public static final @androidx.annotation.IdRes int name_et = 2131231878;

        public static final @androidx.annotation.IdRes int name_tv = 2131231879;

        public static final @androidx.annotation.IdRes int new_folder_tv = 2131231893;

        public static final @androidx.annotation.IdRes int news_1_iv = 2131231894;

        public static final @androidx.annotation.IdRes int news_2_iv = 2131231895;

        public static final @androidx.annotation.IdRes int news_3_iv = 2131231896;

        public static final @androidx.annotation.IdRes int news_iv = 2131231897;

        public static final @androidx.annotation.IdRes int next_iv = 2131231898;

        public static final @androidx.annotation.IdRes int normal_menu_layout = 2131231903;

        public static final @androidx.annotation.IdRes int obtain_time_close_iv = 2131231911;

        public static final @androidx.annotation.IdRes int obtain_time_menu = 2131231912;

        public static final @androidx.annotation.IdRes int operate_iv = 2131231917;

        public static final @androidx.annotation.IdRes int path_cv = 2131231937;

        public static final @androidx.annotation.IdRes int path_layout = 2131231938;

        public static final @androidx.annotation.IdRes int path_tv = 2131231939;

        public static final @androidx.annotation.IdRes int pjyx_layout = 2131231948;

        public static final @androidx.annotation.IdRes int placeholder_view = 2131231949;

        public static final @androidx.annotation.IdRes int progress_bar = 2131231963;

        public static final @androidx.annotation.IdRes int qszt_iv = 2131231967;

        public static final @androidx.annotation.IdRes int qszt_layout = 2131231968;

        public static final @androidx.annotation.IdRes int recycler_view = 2131231986;

        public static final @androidx.annotation.IdRes int refresh_iv = 2131231987;

        public static final @androidx.annotation.IdRes int right_menu_iv = 2131231998;

        public static final @androidx.annotation.IdRes int root_layout = 2131232025;

        public static final @androidx.annotation.IdRes int sdkqd_layout = 2131232048;

        public static final @androidx.annotation.IdRes int search_cursor_view = 2131232053;

        public static final @androidx.annotation.IdRes int search_engine_iv = 2131232055;

        public static final @androidx.annotation.IdRes int search_et = 2131232056;

        public static final @androidx.annotation.IdRes int search_layout = 2131232058;

        public static final @androidx.annotation.IdRes int search_tv = 2131232062;

        public static final @androidx.annotation.IdRes int select_all_indicator_tv = 2131232065;

        public static final @androidx.annotation.IdRes int select_all_layout = 2131232066;

        public static final @androidx.annotation.IdRes int select_indicator_tv = 2131232068;

        public static final @androidx.annotation.IdRes int select_iv = 2131232069;

        public static final @androidx.annotation.IdRes int select_layout = 2131232070;

        public static final @androidx.annotation.IdRes int setting_iv = 2131232074;

        public static final @androidx.annotation.IdRes int share_iv = 2131232075;

        public static final @androidx.annotation.IdRes int shortcuts_rv = 2131232079;

        public static final @androidx.annotation.IdRes int size_tv = 2131232084;

        public static final @androidx.annotation.IdRes int sjqd_layout = 2131232085;

        public static final @androidx.annotation.IdRes int sougou_layout = 2131232099;

        public static final @androidx.annotation.IdRes int source_tv = 2131232100;

        public static final @androidx.annotation.IdRes int splash_pbv = 2131232109;

        public static final @androidx.annotation.IdRes int sszt_iv = 2131232122;

        public static final @androidx.annotation.IdRes int sszt_layout = 2131232123;

        public static final @androidx.annotation.IdRes int swiperefresh = 2131232136;

        public static final @androidx.annotation.IdRes int tab_layout = 2131232138;

        public static final @androidx.annotation.IdRes int theme_iv = 2131232174;

        public static final @androidx.annotation.IdRes int threesixzero_layout = 2131232175;

        public static final @androidx.annotation.IdRes int time_tv = 2131232177;

        public static final @androidx.annotation.IdRes int title_et = 2131232183;

        public static final @androidx.annotation.IdRes int title_tv = 2131232186;

        public static final @androidx.annotation.IdRes int top_bg_iv = 2131232192;

        public static final @androidx.annotation.IdRes int top_layout = 2131232193;

        public static final @androidx.annotation.IdRes int tv_text = 2131232256;

        public static final @androidx.annotation.IdRes int url_et = 2131232266;

        public static final @androidx.annotation.IdRes int url_tv = 2131232267;

        public static final @androidx.annotation.IdRes int version_tv = 2131232271;

        public static final @androidx.annotation.IdRes int video_tv = 2131232275;

        public static final @androidx.annotation.IdRes int view_pager = 2131232280;

        public static final @androidx.annotation.IdRes int web_view = 2131232290;

        public static final @androidx.annotation.IdRes int webview_progressbar = 2131232291;

        public static final @androidx.annotation.IdRes int wtfk_layout = 2131232298;

        public static final @androidx.annotation.IdRes int xin_xi_liu_ad_layout = 2131232301;

        public static final @androidx.annotation.IdRes int xtzt_iv = 2131232302;

        public static final @androidx.annotation.IdRes int xtzt_layout = 2131232303;

        public static final @androidx.annotation.IdRes int yhxy_layout = 2131232304;

        public static final @androidx.annotation.IdRes int yszc_layout = 2131232305;

        public static final @androidx.annotation.IdRes int yxxstp_switch_iv = 2131232306;

        public static final @androidx.annotation.IdRes int zmms_switch_iv = 2131232308;
    }

    public static final class layout {

        public static final @androidx.annotation.LayoutRes int activity_about = 2131427356;

        public static final @androidx.annotation.LayoutRes int activity_book_marker = 2131427359;

        public static final @androidx.annotation.LayoutRes int activity_browser = 2131427360;

        public static final @androidx.annotation.LayoutRes int activity_download_folder = 2131427361;

        public static final @androidx.annotation.LayoutRes int activity_download_manager = 2131427362;

        public static final @androidx.annotation.LayoutRes int activity_file = 2131427364;

        public static final @androidx.annotation.LayoutRes int activity_file_manager = 2131427365;

        public static final @androidx.annotation.LayoutRes int activity_folder = 2131427366;

        public static final @androidx.annotation.LayoutRes int activity_home = 2131427368;

        public static final @androidx.annotation.LayoutRes int activity_home_new = 2131427369;

        public static final @androidx.annotation.LayoutRes int activity_image_video = 2131427370;

        public static final @androidx.annotation.LayoutRes int activity_mark_history = 2131427373;

        public static final @androidx.annotation.LayoutRes int activity_setting = 2131427377;

        public static final @androidx.annotation.LayoutRes int activity_shortcuts = 2131427378;

        public static final @androidx.annotation.LayoutRes int activity_splash = 2131427379;

        public static final @androidx.annotation.LayoutRes int dialog_add_collect = 2131427402;

        public static final @androidx.annotation.LayoutRes int dialog_add_folder = 2131427403;

        public static final @androidx.annotation.LayoutRes int dialog_add_mark = 2131427404;

        public static final @androidx.annotation.LayoutRes int dialog_add_mark_folder = 2131427405;

        public static final @androidx.annotation.LayoutRes int dialog_add_shortcuts = 2131427406;

        public static final @androidx.annotation.LayoutRes int dialog_engine = 2131427410;

        public static final @androidx.annotation.LayoutRes int dialog_menu = 2131427412;

        public static final @androidx.annotation.LayoutRes int dialog_shortcuts = 2131427415;

        public static final @androidx.annotation.LayoutRes int dialog_theme = 2131427416;

        public static final @androidx.annotation.LayoutRes int fragment_download = 2131427420;

        public static final @androidx.annotation.LayoutRes int fragment_history = 2131427422;

        public static final @androidx.annotation.LayoutRes int fragment_mark = 2131427423;

        public static final @androidx.annotation.LayoutRes int fragment_news_list = 2131427424;

        public static final @androidx.annotation.LayoutRes int fragment_shortcuts = 2131427425;

        public static final @androidx.annotation.LayoutRes int item_add_collect_path = 2131427428;

        public static final @androidx.annotation.LayoutRes int item_book_marker = 2131427429;

        public static final @androidx.annotation.LayoutRes int item_download_child = 2131427430;

        public static final @androidx.annotation.LayoutRes int item_download_folder = 2131427431;

        public static final @androidx.annotation.LayoutRes int item_download_parent = 2131427432;

        public static final @androidx.annotation.LayoutRes int item_file_directory = 2131427435;

        public static final @androidx.annotation.LayoutRes int item_file_file = 2131427436;

        public static final @androidx.annotation.LayoutRes int item_file_manager = 2131427437;

        public static final @androidx.annotation.LayoutRes int item_history = 2131427438;

        public static final @androidx.annotation.LayoutRes int item_home_menu_view = 2131427439;

        public static final @androidx.annotation.LayoutRes int item_home_shortcuts = 2131427440;

        public static final @androidx.annotation.LayoutRes int item_image_video = 2131427441;

        public static final @androidx.annotation.LayoutRes int item_mark = 2131427442;

        public static final @androidx.annotation.LayoutRes int item_mark_folder = 2131427443;

        public static final @androidx.annotation.LayoutRes int item_menu_dialog = 2131427444;

        public static final @androidx.annotation.LayoutRes int item_news_list_pic = 2131427445;

        public static final @androidx.annotation.LayoutRes int item_news_list_pics = 2131427446;

        public static final @androidx.annotation.LayoutRes int item_news_list_text = 2131427447;

        public static final @androidx.annotation.LayoutRes int item_search_history = 2131427452;

        public static final @androidx.annotation.LayoutRes int item_shortcuts = 2131427453;

        public static final @androidx.annotation.LayoutRes int item_shortcuts_dialog = 2131427454;

        public static final @androidx.annotation.LayoutRes int item_shortcuts_dot = 2131427455;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_amcjwi8 = 2131427456;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_cckbjh7 = 2131427457;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_chctvm12 = 2131427458;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_daubao14 = 2131427459;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_dyqfma0 = 2131427460;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_etbllq16 = 2131427461;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_gbgbff5 = 2131427462;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_kbnolk10 = 2131427463;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_mptzrg6 = 2131427464;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_nkyykl11 = 2131427465;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_ptmmfn13 = 2131427466;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_qhpmrc2 = 2131427467;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_rcwnlr17 = 2131427468;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_rizdte4 = 2131427469;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_rnlrwp15 = 2131427470;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_uzquwd3 = 2131427471;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_vhckwb1 = 2131427472;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahgjyqb42_activity_xytrbj9 = 2131427473;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_abbdpo14 = 2131427474;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_anmlml11 = 2131427475;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_ggjxlp15 = 2131427476;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_gkfaeb1 = 2131427477;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_hmickk10 = 2131427478;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_kaeaze4 = 2131427479;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_kmzlfm12 = 2131427480;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_lttyoj9 = 2131427481;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_lwrbxc2 = 2131427482;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_lxrmfa0 = 2131427483;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_mojteg6 = 2131427484;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_ozwdun13 = 2131427485;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_qoknxq16 = 2131427486;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_qpinzi8 = 2131427487;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_uerqrd3 = 2131427488;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_vqqror17 = 2131427489;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_vvbgcf5 = 2131427490;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_ahsary24_activity_ylvwsh7 = 2131427491;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_bayjvb1 = 2131427492;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_cbkjtf5 = 2131427493;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_fkfcrj9 = 2131427494;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_fsumfa0 = 2131427495;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_hkbeyi8 = 2131427496;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_jofied3 = 2131427497;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_lechpq16 = 2131427498;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_lfudeh7 = 2131427499;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_mmqtkl11 = 2131427500;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_mvgtsr17 = 2131427501;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_mzaixe4 = 2131427502;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_nitrbm12 = 2131427503;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_qiipjp15 = 2131427504;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_qufyrc2 = 2131427505;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_ujvovo14 = 2131427506;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_xfqltk10 = 2131427507;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_xqjacn13 = 2131427508;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_awndplc63_activity_ybbvwg6 = 2131427509;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_aauqjb1 = 2131427510;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_bsefun13 = 2131427511;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_cyryyd3 = 2131427512;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_fihtjg6 = 2131427513;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_ieofyj9 = 2131427514;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_ilymfa0 = 2131427515;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_leumpq16 = 2131427516;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_lsoeer17 = 2131427517;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_npydsl11 = 2131427518;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_nqrxhf5 = 2131427519;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_rcivdm12 = 2131427520;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_rigyvo14 = 2131427521;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_vaanip15 = 2131427522;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_vyhzui8 = 2131427523;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_xqhume4 = 2131427524;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_xwcjwk10 = 2131427525;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_xxpwdc2 = 2131427526;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_bapkohd85_activity_ziqsjh7 = 2131427527;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_ankayn13 = 2131427528;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_avwvdm12 = 2131427529;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_gzngsr17 = 2131427530;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_ivpixk10 = 2131427531;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_kdqabp15 = 2131427532;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_llgand3 = 2131427533;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_ltlfcl11 = 2131427534;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_mprfna0 = 2131427535;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_mrjzkg6 = 2131427536;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_rqohob1 = 2131427537;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_sknrmh7 = 2131427538;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_spyzfo14 = 2131427539;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_tnberi8 = 2131427540;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_tnqvkf5 = 2131427541;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_ufjdqc2 = 2131427542;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_ymwjej9 = 2131427543;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_znnoaq16 = 2131427544;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_caopee4_activity_ztbuce4 = 2131427545;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_abotrp15 = 2131427546;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_akammf5 = 2131427547;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_apoxud3 = 2131427548;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_astqej9 = 2131427549;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_bgwani8 = 2131427550;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_dhtejc2 = 2131427551;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_efdnlk10 = 2131427552;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_fazbkh7 = 2131427553;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_hcyktm12 = 2131427554;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_oftlyn13 = 2131427555;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_rsrlfg6 = 2131427556;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_skcpre4 = 2131427557;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_vqomub1 = 2131427558;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_weczzr17 = 2131427559;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_xetipl11 = 2131427560;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_xqhara0 = 2131427561;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_xtexkq16 = 2131427562;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cebjubd79_activity_yxndfo14 = 2131427563;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_dcyzzm12 = 2131427564;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_dhvyda0 = 2131427565;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_dvycyg6 = 2131427566;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_eimdkc2 = 2131427567;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_fqvkih7 = 2131427568;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_iaexdb1 = 2131427569;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_jfsyor17 = 2131427570;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_obdbtk10 = 2131427571;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_ohrrxf5 = 2131427572;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_onndpi8 = 2131427573;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_phgarq16 = 2131427574;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_qkrpre4 = 2131427575;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_rfberd3 = 2131427576;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_snacuj9 = 2131427577;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_ufqxio14 = 2131427578;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_xgvihn13 = 2131427579;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_xmdffl11 = 2131427580;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_cklfvgd84_activity_zdbknp15 = 2131427581;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_coxcbfb31_activity_ajowpk10 = 2131427582;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_coxcbfb31_activity_djmokj9 = 2131427583;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_coxcbfb31_activity_ejkvtb1 = 2131427584;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_coxcbfb31_activity_elrhkr17 = 2131427585;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_coxcbfb31_activity_ewaqfh7 = 2131427586;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_coxcbfb31_activity_ftwqpm12 = 2131427587;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_coxcbfb31_activity_gssadg6 = 2131427588;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_coxcbfb31_activity_hdhyec2 = 2131427589;

        public static final @androidx.annotation.LayoutRes int junk_com_code_junk_coxcbfb31_activity_hydibf5 = 2131427590;

    }

}
