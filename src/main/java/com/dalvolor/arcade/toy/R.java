package com.dalvolor.arcade.toy;

public final class R {

    public static final class array {
        public static int http_type = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static int poor_bottomDrawable = 2130969498;
        public static int poor_bottomDrawableHeight = 2130969499;
        public static int poor_bottomDrawableWidth = 2130969500;
        public static int poor_cornerRadius = 2130969501;
        public static int poor_fillColor = 2130969502;
        public static int poor_leftBottomCornerRadius = 2130969503;
        public static int poor_leftDrawable = 2130969504;
        public static int poor_leftDrawableHeight = 2130969505;
        public static int poor_leftDrawableWidth = 2130969506;
        public static int poor_leftTopCornerRadius = 2130969507;
        public static int poor_rightBottomCornerRadius = 2130969508;
        public static int poor_rightDrawable = 2130969509;
        public static int poor_rightDrawableHeight = 2130969510;
        public static int poor_rightDrawableWidth = 2130969511;
        public static int poor_rightTopCornerRadius = 2130969512;
        public static int poor_shapeMode = 2130969513;
        public static int poor_strokeColor = 2130969514;
        public static int poor_strokeWidth = 2130969515;
        public static int poor_topDrawable = 2130969516;
        public static int poor_topDrawableHeight = 2130969517;
        public static int poor_topDrawableWidth = 2130969518;
        public static int poor_wrapContent = 2130969519;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int login_sign_up_text_hint = 2131099772;
        public static int poor_egg_tabc = 2131100430;
        public static int purple_500 = 2131100439;
        public static int text_white_b3b6c2 = 2131100453;
        public static int white = 2131100456;

        private color() {
        }
    }

    public static final class drawable {
        public static int back = 2131230841;
        public static int bg_input = 2131230842;
        public static int button_pos = 2131230852;
        public static int close_unity = 2131230853;
        public static int ic_launcher = 2131230910;
        public static int ic_push = 2131230918;
        public static int input = 2131230922;
        public static int ios_bg = 2131230923;
        public static int loading = 2131230924;
        public static int loading_icon = 2131230925;
        public static int login_bg = 2131230926;
        public static int login_bg_content = 2131230927;
        public static int login_btn = 2131230928;
        public static int login_btn_able = 2131230929;
        public static int login_btn_unable = 2131230930;
        public static int login_contract = 2131230931;
        public static int login_contract_normal = 2131230932;
        public static int login_contract_selected = 2131230933;
        public static int login_edit_normal = 2131230934;
        public static int login_edt = 2131230935;
        public static int login_edt_select = 2131230936;
        public static int login_email = 2131230937;
        public static int login_facebook = 2131230938;
        public static int login_indicator = 2131230939;
        public static int login_input_clear = 2131230940;
        public static int login_pwd_invisible = 2131230941;
        public static int login_pwd_visible = 2131230942;
        public static int login_pwd_visible_status = 2131230943;
        public static int poor_egg_blue6 = 2131231016;
        public static int poor_egg_blue_cbc = 2131231017;
        public static int poor_egg_blue_fff = 2131231018;
        public static int poor_egg_rech_list = 2131231019;
        public static int poor_egg_rech_top = 2131231020;
        public static int poor_egg_ro_he = 2131231021;
        public static int poor_egg_ttab_bottom = 2131231022;
        public static int poor_egg_white12 = 2131231023;
        public static int poor_egg_yellow14 = 2131231024;
        public static int splash_bg = 2131231026;
        public static int splash_center = 2131231027;
        public static int splash_login = 2131231028;
        public static int unity_loading_icon = 2131231032;
        public static int update_bg = 2131231033;
        public static int update_cancel = 2131231034;
        public static int update_head = 2131231035;

        private drawable() {
        }
    }

    public static final class id {
        public static int LINE = 2131296261;
        public static int OVAL = 2131296264;
        public static int RECTANGLE = 2131296265;
        public static int RING = 2131296266;
        public static int back = 2131296351;
        public static int cyt_loading = 2131296430;
        public static int cyt_login_type = 2131296431;
        public static int edittext = 2131296471;
        public static int edt = 2131296472;
        public static int fyt = 2131296501;
        public static int fyt_error = 2131296502;
        public static int fyt_loading = 2131296503;
        public static int guide_error_x0 = 2131296513;
        public static int guide_error_x1 = 2131296514;
        public static int guide_error_y0 = 2131296515;
        public static int guide_line_height = 2131296516;
        public static int guide_x0 = 2131296517;
        public static int guide_x0_progress = 2131296518;
        public static int guide_x1 = 2131296519;
        public static int guide_x1_progress = 2131296520;
        public static int guide_y0 = 2131296521;
        public static int guide_y0_progress = 2131296522;
        public static int img_bg = 2131296540;
        public static int img_center = 2131296541;
        public static int img_center_loading = 2131296542;
        public static int img_close = 2131296543;
        public static int img_login = 2131296544;
        public static int iv = 2131296557;
        public static int iv_cancel = 2131296558;
        public static int line = 2131296568;
        public static int ll_bottom_btn = 2131296574;
        public static int ll_content = 2131296575;
        public static int ll_login = 2131296576;
        public static int login_y0 = 2131296577;
        public static int lyt_contract = 2131296578;
        public static int lyt_email = 2131296579;
        public static int lyt_facebook = 2131296580;
        public static int lyt_or = 2131296581;
        public static int mEdtCodeSignUp = 2131296583;
        public static int mEdtEmail = 2131296584;
        public static int mEdtEmailSignUp = 2131296585;
        public static int mEdtForgePwdCode = 2131296586;
        public static int mEdtForgePwdEmail = 2131296587;
        public static int mEdtForgetPwdSetPwd = 2131296588;
        public static int mEdtPwd = 2131296589;
        public static int mEdtSignUpSetPwd = 2131296590;
        public static int mImgPwdVisibleForgetPwd = 2131296591;
        public static int mImgPwdVisibleSignUp = 2131296592;
        public static int mTxtClickSendCodeSignUp = 2131296593;
        public static int mTxtForgetPwd = 2131296594;
        public static int mTxtSendCodeForgetPwd = 2131296595;
        public static int mViewEmail = 2131296596;
        public static int mViewEmailClear = 2131296597;
        public static int mViewEmailClearSignUp = 2131296598;
        public static int mViewEmailLogin = 2131296599;
        public static int mViewEmailSignUp = 2131296600;
        public static int mViewEmailSignUpSetPwd = 2131296601;
        public static int mViewEmailSignUpSetPwdNext = 2131296602;
        public static int mViewForgePwd = 2131296603;
        public static int mViewForgePwdSetPwdConfirm = 2131296604;
        public static int mViewForgetPwdCancel = 2131296605;
        public static int mViewForgetPwdClear = 2131296606;
        public static int mViewForgetPwdEmail = 2131296607;
        public static int mViewForgetPwdSetPwd = 2131296608;
        public static int mViewLogin = 2131296609;
        public static int mViewNextForgetPwd = 2131296610;
        public static int mViewNextSignUP = 2131296611;
        public static int playerPayout = 2131296731;
        public static int player_layout = 2131296732;
        public static int progress = 2131296737;
        public static int space_bottom = 2131296792;
        public static int spinner = 2131296795;
        public static int tab_layout = 2131296819;
        public static int ti = 2131296850;
        public static int tv_content = 2131296870;
        public static int tv_negative = 2131296871;
        public static int tv_positive = 2131296872;
        public static int tv_title = 2131296873;
        public static int tv_update = 2131296874;
        public static int txt = 2131296875;
        public static int txt_contract = 2131296876;
        public static int txt_enter = 2131296877;
        public static int txt_forget_pwd_tip = 2131296878;
        public static int txt_hide = 2131296879;
        public static int txt_log_in_tip = 2131296880;
        public static int txt_other_login_method = 2131296881;
        public static int txt_sign_up_tip = 2131296882;
        public static int txt_tip = 2131296883;
        public static int view_email_space = 2131296892;
        public static int view_input = 2131296893;
        public static int view_root = 2131296895;
        public static int web = 2131296903;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_game = 2131492892;
        public static int activity_login = 2131492893;
        public static int activity_main = 2131492894;
        public static int activity_pay = 2131492895;
        public static int activity_unity = 2131492896;
        public static int activity_unity_pay = 2131492897;
        public static int activity_web = 2131492898;
        public static int dialog_input = 2131492926;
        public static int dialog_ios_style = 2131492927;
        public static int dialog_loading = 2131492928;
        public static int dialog_update = 2131492929;
        public static int weight_logind = 2131493005;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820577;
        public static int cancel = 2131820592;
        public static int click_to_verify = 2131820598;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820599;
        public static int common_yes = 2131820641;
        public static int default_notification_channel_id = 2131820642;
        public static int default_web_client_id = 2131820643;
        public static int email_address = 2131820644;
        public static int facebook_app_id = 2131820650;
        public static int facebook_client_token = 2131820651;
        public static int fcm_message = 2131820653;
        public static int forgot_password = 2131820654;
        public static int game_view_content_description = 2131820655;
        public static int gcm_defaultSenderId = 2131820656;
        public static int google_api_key = 2131820657;
        public static int google_app_id = 2131820658;
        public static int google_crash_reporting_api_key = 2131820659;
        public static int google_not_available = 2131820660;
        public static int google_storage_bucket = 2131820661;
        public static int input_hint = 2131820664;
        public static int log_in = 2131820666;
        public static int log_in_email_error = 2131820667;
        public static int log_in_pwd_error = 2131820668;
        public static int log_in_set_pwd_error = 2131820669;
        public static int log_in_sign_up_account_exit = 2131820670;
        public static int log_in_tip = 2131820671;
        public static int login_contract_bottom = 2131820672;
        public static int login_contract_click = 2131820673;
        public static int login_contract_tip = 2131820674;
        public static int login_email = 2131820675;
        public static int login_facebook = 2131820676;
        public static int login_failed_tip = 2131820677;
        public static int login_give_ip_registration = 2131820678;
        public static int login_or = 2131820679;
        public static int login_over_max_count = 2131820680;
        public static int login_reset_password_successfully = 2131820681;
        public static int login_validation_passed = 2131820682;
        public static int main_error_retry = 2131820699;
        public static int main_error_retry_click = 2131820700;
        public static int next = 2131820787;
        public static int ok = 2131820788;
        public static int other_login_methods = 2131820789;
        public static int password = 2131820790;
        public static int pay_for_failure = 2131820796;
        public static int project_id = 2131820797;
        public static int resend = 2131820798;
        public static int reset_login_password = 2131820799;
        public static int server_client_id = 2131820804;
        public static int sign_up = 2131820807;
        public static int splash_loading = 2131820808;
        public static int ssl_cert_invalid = 2131820809;
        public static int time_second = 2131820811;
        public static int update_now = 2131820812;
        public static int update_title = 2131820813;
        public static int verification_code = 2131820814;

        private string() {
        }
    }

    public static final class style {
        public static int DIALOG = 2131886371;
        public static int DIALOG_TRANSLATE = 2131886372;
        public static int DLG_BASE = 2131886373;
        public static int LoginTabStyle = 2131886389;
        public static int Theme_MyApplication = 2131886733;
        public static int Theme_MyApplication_Pay = 2131886734;
        public static int Theme_MyApplication_Splash = 2131886735;
        public static int Translate = 2131886851;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] PoorEggTView = {R.attr.poor_bottomDrawable, R.attr.poor_bottomDrawableHeight, R.attr.poor_bottomDrawableWidth, R.attr.poor_cornerRadius, R.attr.poor_fillColor, R.attr.poor_leftBottomCornerRadius, R.attr.poor_leftDrawable, R.attr.poor_leftDrawableHeight, R.attr.poor_leftDrawableWidth, R.attr.poor_leftTopCornerRadius, R.attr.poor_rightBottomCornerRadius, R.attr.poor_rightDrawable, R.attr.poor_rightDrawableHeight, R.attr.poor_rightDrawableWidth, R.attr.poor_rightTopCornerRadius, R.attr.poor_shapeMode, R.attr.poor_strokeColor, R.attr.poor_strokeWidth, R.attr.poor_topDrawable, R.attr.poor_topDrawableHeight, R.attr.poor_topDrawableWidth, R.attr.poor_wrapContent};
        public static int PoorEggTView_poor_bottomDrawable = 0;
        public static int PoorEggTView_poor_bottomDrawableHeight = 1;
        public static int PoorEggTView_poor_bottomDrawableWidth = 2;
        public static int PoorEggTView_poor_cornerRadius = 3;
        public static int PoorEggTView_poor_fillColor = 4;
        public static int PoorEggTView_poor_leftBottomCornerRadius = 5;
        public static int PoorEggTView_poor_leftDrawable = 6;
        public static int PoorEggTView_poor_leftDrawableHeight = 7;
        public static int PoorEggTView_poor_leftDrawableWidth = 8;
        public static int PoorEggTView_poor_leftTopCornerRadius = 9;
        public static int PoorEggTView_poor_rightBottomCornerRadius = 10;
        public static int PoorEggTView_poor_rightDrawable = 11;
        public static int PoorEggTView_poor_rightDrawableHeight = 12;
        public static int PoorEggTView_poor_rightDrawableWidth = 13;
        public static int PoorEggTView_poor_rightTopCornerRadius = 14;
        public static int PoorEggTView_poor_shapeMode = 15;
        public static int PoorEggTView_poor_strokeColor = 16;
        public static int PoorEggTView_poor_strokeWidth = 17;
        public static int PoorEggTView_poor_topDrawable = 18;
        public static int PoorEggTView_poor_topDrawableHeight = 19;
        public static int PoorEggTView_poor_topDrawableWidth = 20;
        public static int PoorEggTView_poor_wrapContent = 21;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017153;
        public static int data_extraction_rules = 2132017155;
        public static int net_config = 2132017157;

        private xml() {
        }
    }

    private R() {
    }
}
