package talredex.com.islamicwallpapers_qurandua;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int changeblack = 2131034162;
        public static final int changewhite = 2131034163;
        public static final int colorAccent = 2131034164;
        public static final int colorPrimary = 2131034165;
        public static final int colorPrimaryDark = 2131034166;
        public static final int colorRed = 2131034167;
        public static final int teal_200 = 2131034769;
        public static final int teal_700 = 2131034770;
        public static final int white = 2131034773;

        private color() {
        }
    }

    public static final class mipmap {
        public static final int icon = 2131623936;

        private mipmap() {
        }
    }

    public static final class drawable {
        public static final int bg_button = 2131165307;
        public static final int bg_curve = 2131165308;
        public static final int data1 = 2131165336;
        public static final int data10 = 2131165337;
        public static final int data100 = 2131165338;
        public static final int data11 = 2131165339;
        public static final int data12 = 2131165340;
        public static final int data13 = 2131165341;
        public static final int data14 = 2131165342;
        public static final int data15 = 2131165343;
        public static final int data16 = 2131165344;
        public static final int data17 = 2131165345;
        public static final int data18 = 2131165346;
        public static final int data19 = 2131165347;
        public static final int data2 = 2131165348;
        public static final int data20 = 2131165349;
        public static final int data21 = 2131165350;
        public static final int data22 = 2131165351;
        public static final int data23 = 2131165352;
        public static final int data24 = 2131165353;
        public static final int data25 = 2131165354;
        public static final int data26 = 2131165355;
        public static final int data27 = 2131165356;
        public static final int data28 = 2131165357;
        public static final int data29 = 2131165358;
        public static final int data3 = 2131165359;
        public static final int data30 = 2131165360;
        public static final int data31 = 2131165361;
        public static final int data32 = 2131165362;
        public static final int data33 = 2131165363;
        public static final int data34 = 2131165364;
        public static final int data35 = 2131165365;
        public static final int data36 = 2131165366;
        public static final int data37 = 2131165367;
        public static final int data38 = 2131165368;
        public static final int data39 = 2131165369;
        public static final int data4 = 2131165370;
        public static final int data40 = 2131165371;
        public static final int data41 = 2131165372;
        public static final int data42 = 2131165373;
        public static final int data43 = 2131165374;
        public static final int data44 = 2131165375;
        public static final int data45 = 2131165376;
        public static final int data46 = 2131165377;
        public static final int data47 = 2131165378;
        public static final int data48 = 2131165379;
        public static final int data49 = 2131165380;
        public static final int data5 = 2131165381;
        public static final int data50 = 2131165382;
        public static final int data51 = 2131165383;
        public static final int data52 = 2131165384;
        public static final int data53 = 2131165385;
        public static final int data54 = 2131165386;
        public static final int data55 = 2131165387;
        public static final int data56 = 2131165388;
        public static final int data57 = 2131165389;
        public static final int data58 = 2131165390;
        public static final int data59 = 2131165391;
        public static final int data6 = 2131165392;
        public static final int data60 = 2131165393;
        public static final int data61 = 2131165394;
        public static final int data62 = 2131165395;
        public static final int data63 = 2131165396;
        public static final int data64 = 2131165397;
        public static final int data65 = 2131165398;
        public static final int data66 = 2131165399;
        public static final int data67 = 2131165400;
        public static final int data68 = 2131165401;
        public static final int data69 = 2131165402;
        public static final int data7 = 2131165403;
        public static final int data70 = 2131165404;
        public static final int data71 = 2131165405;
        public static final int data72 = 2131165406;
        public static final int data73 = 2131165407;
        public static final int data74 = 2131165408;
        public static final int data75 = 2131165409;
        public static final int data76 = 2131165410;
        public static final int data77 = 2131165411;
        public static final int data78 = 2131165412;
        public static final int data79 = 2131165413;
        public static final int data8 = 2131165414;
        public static final int data80 = 2131165415;
        public static final int data81 = 2131165416;
        public static final int data82 = 2131165417;
        public static final int data83 = 2131165418;
        public static final int data84 = 2131165419;
        public static final int data85 = 2131165420;
        public static final int data86 = 2131165421;
        public static final int data87 = 2131165422;
        public static final int data88 = 2131165423;
        public static final int data89 = 2131165424;
        public static final int data9 = 2131165425;
        public static final int data90 = 2131165426;
        public static final int data91 = 2131165427;
        public static final int data92 = 2131165428;
        public static final int data93 = 2131165429;
        public static final int data94 = 2131165430;
        public static final int data95 = 2131165431;
        public static final int data96 = 2131165432;
        public static final int data97 = 2131165433;
        public static final int data98 = 2131165434;
        public static final int data99 = 2131165435;
        public static final int ic_baseline_arrow_back_24 = 2131165444;
        public static final int ic_baseline_menu_24 = 2131165445;
        public static final int icon_download_white = 2131165457;
        public static final int icon_favourite_red = 2131165458;
        public static final int icon_favourite_white = 2131165459;
        public static final int icon_rating = 2131165460;
        public static final int icon_review = 2131165461;
        public static final int icon_setas_white = 2131165462;
        public static final int icon_share = 2131165463;
        public static final int loading = 2131165464;
        public static final int star = 2131165536;
        public static final int starwhite = 2131165537;

        private drawable() {
        }
    }

    public static final class id {
        public static final int backclick = 2131230809;
        public static final int btn_Download = 2131230826;
        public static final int btn_SetAs = 2131230827;
        public static final int btn_error = 2131230828;
        public static final int btn_favourite = 2131230829;
        public static final int btn_favouriteOffline = 2131230830;
        public static final int btn_more = 2131230831;
        public static final int btn_ok = 2131230832;
        public static final int btn_share = 2131230833;
        public static final int dnolaodbtn = 2131230894;
        public static final int favouriteIcon = 2131230919;
        public static final int first = 2131230924;
        public static final int icon1 = 2131230953;
        public static final int iconStar1 = 2131230954;
        public static final int iconStar2 = 2131230955;
        public static final int iconStar3 = 2131230956;
        public static final int iconStar4 = 2131230957;
        public static final int iconStar5 = 2131230958;
        public static final int imageThumbnail = 2131230965;
        public static final int image_viewpager = 2131230966;
        public static final int imageview = 2131230967;
        public static final int img_Fav = 2131230968;
        public static final int layout = 2131230980;
        public static final int layoutBannerAd = 2131230981;
        public static final int layout_Retry = 2131230982;
        public static final int menu_feedback = 2131231018;
        public static final int mianprogressBar = 2131231020;
        public static final int notdata = 2131231069;
        public static final int progressBar = 2131231094;
        public static final int recyclerView = 2131231100;
        public static final int set = 2131231145;
        public static final int settext = 2131231146;
        public static final int startAppBanner = 2131231175;
        public static final int text_error = 2131231207;
        public static final int textty = 2131231217;
        public static final int title = 2131231219;
        public static final int viewPager = 2131231240;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_favourite = 2131427356;
        public static final int activity_favourite__view_pager = 2131427357;
        public static final int activity_flag_url = 2131427358;
        public static final int activity_offline_wallpapers = 2131427359;
        public static final int activity_online_wallpapers = 2131427360;
        public static final int activity_splash = 2131427361;
        public static final int activity_view_pager = 2131427362;
        public static final int view_app_rating = 2131427443;
        public static final int view_dailog_thanks = 2131427444;
        public static final int view_feedback = 2131427445;
        public static final int view_image_pageview = 2131427446;
        public static final int view_image_thumbnails = 2131427447;
        public static final int view_progress_bar = 2131427448;
        public static final int view_retry_layout = 2131427449;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main_menu = 2131558400;

        private menu() {
        }
    }

    public static final class string {
        public static final int alert_AddToFav = 2131820571;
        public static final int alert_AlertTitle = 2131820572;
        public static final int alert_DownloadNotSuccess = 2131820573;
        public static final int alert_DownloadSuccessfully = 2131820574;
        public static final int alert_RemoveFromFav = 2131820575;
        public static final int alert_RemoveFromFavMessage = 2131820576;
        public static final int alert_exitMessage = 2131820577;
        public static final int alert_exitTitle = 2131820578;
        public static final int alert_ratingMessage = 2131820579;
        public static final int app_name = 2131820581;
        public static final int btn_Cancel = 2131820589;
        public static final int btn_Exit = 2131820590;
        public static final int btn_Retry = 2131820591;
        public static final int btn_ok = 2131820592;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820597;
        public static final int contentDescription = 2131820616;
        public static final int default_web_client_id = 2131820618;
        public static final int error_NoInternet = 2131820619;
        public static final int error_SlowInternet = 2131820620;
        public static final int error_favouriteListEmpty = 2131820622;
        public static final int error_requestNotComplete = 2131820624;
        public static final int error_somethingWentWrong = 2131820625;
        public static final int firebase_database_url = 2131820633;
        public static final int gcm_defaultSenderId = 2131820634;
        public static final int google_api_key = 2131820635;
        public static final int google_app_id = 2131820636;
        public static final int google_crash_reporting_api_key = 2131820637;
        public static final int google_storage_bucket = 2131820638;
        public static final int notify_Wallpapers = 2131820740;
        public static final int notify_app = 2131820741;
        public static final int project_id = 2131820754;
        public static final int text_Install = 2131820769;
        public static final int text_More = 2131820770;
        public static final int text_MoreWallpapers = 2131820771;
        public static final int text_No = 2131820772;
        public static final int text_PrivacyPolicy = 2131820773;
        public static final int text_Review = 2131820774;
        public static final int text_Share = 2131820775;
        public static final int text_ThankForReview = 2131820776;
        public static final int text_Wallpapers = 2131820777;
        public static final int text_Yes = 2131820778;
        public static final int text_download = 2131820779;
        public static final int text_favourite = 2131820780;
        public static final int text_feature = 2131820781;
        public static final int text_feedback = 2131820782;
        public static final int text_imageNotLoad = 2131820783;
        public static final int text_menu = 2131820784;
        public static final int text_setAs = 2131820785;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131886089;
        public static final int DialogAnimation = 2131886365;
        public static final int MyDialog = 2131886386;
        public static final int Theme_SampleWallpaper = 2131886694;
        public static final int ThemeOverlay_App_MaterialAlertDialog = 2131886695;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_descriptor = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int network_security_config = 2132017155;
        public static final int provider_paths = 2132017156;

        private xml() {
        }
    }
}
