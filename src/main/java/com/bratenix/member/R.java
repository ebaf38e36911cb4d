package com.bratenix.member;

public final class R {
    private R() {}

    public static final class anim {
        public static int dialog_alpha_enter_anim = 2130771998;
        public static int dialog_alpha_out_anim = 2130771999;
        public static int dialog_bottom_in_anim = 2130772000;
        public static int dialog_bottom_out_anim = 2130772001;
        public static int member_cycle_2 = 2130772005;
        public static int text_shake = 2130772031;
        private anim() {}
    }

    public static final class color {
        public static int member_back_color = 2131034719;
        public static int member_btn_bg = 2131034720;
        public static int member_btn_unusable_bg = 2131034721;
        public static int member_color_trans = 2131034722;
        public static int member_edittext_bg = 2131034723;
        public static int member_hint_color = 2131034724;
        public static int member_line_color = 2131034725;
        public static int member_login_bottom = 2131034726;
        public static int member_protrol_text_color = 2131034727;
        public static int member_tv_color = 2131034728;
        public static int member_txt_black = 2131034729;
        public static int member_txt_gray = 2131034730;
        public static int member_txt_hint = 2131034731;
        public static int member_txt_red = 2131034732;
        public static int member_unselect_color = 2131034733;
        public static int member_white_color = 2131034734;
        public static int member_yzm_text_color = 2131034735;
        private color() {}
    }

    public static final class dimen {
        public static int dp_20 = 2131099839;
        public static int dp_40 = 2131099858;
        public static int member_margin_16 = 2131100103;
        public static int member_margin_24 = 2131100104;
        public static int member_margin_40 = 2131100105;
        public static int member_margin_8 = 2131100106;
        public static int member_page_margin = 2131100107;
        public static int member_text_12 = 2131100108;
        public static int member_text_14 = 2131100109;
        public static int member_text_15 = 2131100110;
        public static int member_text_16 = 2131100111;
        public static int member_text_18 = 2131100112;
        public static int member_text_22 = 2131100113;
        public static int member_title_height = 2131100114;
        public static int normal_space = 2131100311;

        private dimen() {}
    }

    public static final class drawable {
        public static int icon_login_biometric_face = 2131165456;
        public static int icon_login_biometric_finger = 2131165457;
        public static int icon_login_top_pwd_logo = 2131165458;
        public static int icon_login_top_sms_logo = 2131165459;
        public static int icon_member_back = 2131165460;
        public static int icon_register_mobile_step_tip = 2131165462;
        public static int icon_register_pwd_step_tip = 2131165463;
        public static int login_top_radius_15_white_bg = 2131165464;
        public static int member_box_selector = 2131165521;
        public static int member_default_logo = 2131165522;
        public static int member_dialog_bg = 2131165523;
        public static int member_edittext_bg = 2131165524;
        public static int member_icon_back = 2131165525;
        public static int member_icon_checked = 2131165526;
        public static int member_icon_clear = 2131165527;
        public static int member_icon_close = 2131165528;
        public static int member_icon_header_bg = 2131165529;
        public static int member_icon_line_left = 2131165530;
        public static int member_icon_line_right = 2131165531;
        public static int member_icon_mobile_login = 2131165532;
        public static int member_icon_pwd_login = 2131165533;
        public static int member_icon_uncheck = 2131165534;
        public static int member_input_boild = 2131165535;
        public static int member_login_tab_line_bg = 2131165536;
        public static int member_protrol_select = 2131165537;
        public static int member_protrol_unselect = 2131165538;
        public static int member_submit_btn2_bg = 2131165539;
        public static int member_submit_btn2_unclick_bg = 2131165540;
        public static int member_submit_btn_bg = 2131165541;
        public static int member_submit_btn_bg_cancel = 2131165542;
        public static int member_yzm_bg = 2131165543;
        public static int member_yzm_circle = 2131165544;
        public static int shape_radius_5_bg_red = 2131165646;
        public static int shape_radius_5_bg_white_cancel = 2131165647;
        private drawable() {}
    }

    public static final class id {
        public static int auth_layout = 2131230855;
        public static int auto_line = 2131230860;
        public static int certno_layout = 2131230961;
        public static int common_dialog_bottom_ll = 2131230989;
        public static int common_dialog_cancel_tv = 2131230990;
        public static int common_dialog_confirm_tv = 2131230991;
        public static int common_dialog_vertical_line = 2131230996;
        public static int iv_login_top_logo = 2131231303;
        public static int iv_step = 2131231355;
        public static int iv_step_first = 2131231356;
        public static int layout_mobile_pwd = 2131231369;
        public static int layout_mobile_sms = 2131231370;
        public static int ll_btn_content = 2131231412;
        public static int ll_face_login = 2131231429;
        public static int ll_finger_print_login = 2131231434;
        public static int ll_forget = 2131231437;
        public static int ll_login_content = 2131231452;
        public static int ll_new_account_register = 2131231454;
        public static int ll_other_account_login = 2131231457;
        public static int ll_pwd_login = 2131231463;
        public static int ll_sms_login = 2131231476;
        public static int ll_start_layout = 2131231477;
        public static int login_auth_sms_et = 2131231505;
        public static int login_auth_sms_hint = 2131231506;
        public static int login_auth_sms_img = 2131231507;
        public static int login_auth_sms_title = 2131231508;
        public static int member_cb = 2131231538;
        public static int member_common_dialog_btn = 2131231539;
        public static int member_common_dialog_btn_cancel = 2131231540;
        public static int member_common_dialog_content = 2131231541;
        public static int member_common_dialog_title = 2131231542;
        public static int member_et_get_security_sms_code = 2131231543;
        public static int member_et_login_account = 2131231544;
        public static int member_et_pic_code = 2131231545;
        public static int member_et_pwd = 2131231546;
        public static int member_et_pwd_login_account = 2131231547;
        public static int member_et_pwd_login_security_code = 2131231548;
        public static int member_et_sms_code = 2131231549;
        public static int member_forget_btn = 2131231550;
        public static int member_forget_code_et = 2131231551;
        public static int member_forget_name_tv = 2131231552;
        public static int member_forget_phone_et = 2131231553;
        public static int member_forget_send_tv = 2131231554;
        public static int member_fotget_idno_et = 2131231555;
        public static int member_iv_login_type = 2131231556;
        public static int member_iv_pic_code = 2131231557;
        public static int member_ll_find_register = 2131231558;
        public static int member_login_btn = 2131231559;
        public static int member_login_cb = 2131231560;
        public static int member_login_close_face = 2131231561;
        public static int member_login_custom_view = 2131231562;
        public static int member_login_desc = 2131231563;
        public static int member_login_forget = 2131231564;
        public static int member_login_register = 2131231565;
        public static int member_login_title = 2131231566;
        public static int member_middle_layout = 2131231567;
        public static int member_pwdlogin_img = 2131231568;
        public static int member_pwdlogin_title_layout = 2131231569;
        public static int member_pwdlogin_tv = 2131231570;
        public static int member_reg_code_et = 2131231571;
        public static int member_reg_phone_et = 2131231572;
        public static int member_reg_piccode_et = 2131231573;
        public static int member_reg_piccode_img = 2131231574;
        public static int member_reg_piccode_layout = 2131231575;
        public static int member_reg_setpwd = 2131231576;
        public static int member_reg_setpwd_et = 2131231577;
        public static int member_reg_surepwd = 2131231578;
        public static int member_reg_surepwd_et = 2131231579;
        public static int member_register_btn = 2131231580;
        public static int member_register_sure_btn = 2131231581;
        public static int member_return = 2131231582;
        public static int member_rl_pic_code = 2131231583;
        public static int member_rl_pwd_login_security_code = 2131231584;
        public static int member_send_tv = 2131231585;
        public static int member_title = 2131231586;
        public static int member_tv_get_sms_code = 2131231587;
        public static int member_tv_privacy = 2131231588;
        public static int member_user_name = 2131231589;
        public static int member_yzmlogin_img = 2131231590;
        public static int member_yzmlogin_title_layout = 2131231591;
        public static int member_yzmlogin_tv = 2131231592;
        public static int name_layout = 2131231645;
        public static int phone_reg_layout = 2131231773;
        public static int title_layout = 2131232114;
        public static int tv_cancel = 2131232203;
        public static int tv_login_title = 2131232342;
        public static int tv_login_type_tip = 2131232343;
        public static int tv_more_login_type = 2131232376;
        public static int tv_new_account_register = 2131232379;
        public static int tv_pwd_hide_phone = 2131232430;
        public static int tv_sms_hide_phone = 2131232507;
        public static int viewLoginStatusBar = 2131232705;
        public static int webview = 2131232740;
        public static int yzm_Login_info_layout = 2131232758;
        private id() {}
    }

    public static final class layout {
        public static int dialog_select_login_type = 2131427488;
        public static int member_biometric_login = 2131427616;
        public static int member_common_dialog = 2131427617;
        public static int member_forget_layout = 2131427618;
        public static int member_login_layout = 2131427619;
        public static int member_login_layout2 = 2131427620;
        public static int member_middle_title_layout = 2131427621;
        public static int member_mobile_login_layout = 2131427622;
        public static int member_protocol_layout = 2131427623;
        public static int member_pwd_login_layout = 2131427624;
        public static int member_register_layout = 2131427625;
        public static int member_register_next_layout = 2131427626;
        public static int member_title_layout = 2131427627;
        public static int member_yzm_dialog = 2131427628;
        private layout() {}
    }

    public static final class string {
        public static int member_biometric_face_login = 2131755244;
        public static int member_biometric_face_setting = 2131755245;
        public static int member_biometric_fingerprint_login = 2131755246;
        public static int member_biometric_fingerprint_setting = 2131755247;
        public static int member_biometric_no_remind_again = 2131755248;
        public static int member_biometric_open_desc = 2131755249;
        public static int member_biometric_open_desc_fail = 2131755250;
        public static int member_biometric_open_face_button = 2131755251;
        public static int member_biometric_open_face_button_again = 2131755252;
        public static int member_biometric_open_face_desc_success = 2131755253;
        public static int member_biometric_open_face_title = 2131755254;
        public static int member_biometric_open_face_title_again = 2131755255;
        public static int member_biometric_open_face_title_success = 2131755256;
        public static int member_biometric_open_finger_desc_success = 2131755257;
        public static int member_biometric_open_finger_title_success = 2131755258;
        public static int member_biometric_open_fingerprint_button = 2131755259;
        public static int member_biometric_open_fingerprint_button_again = 2131755260;
        public static int member_biometric_open_fingerprint_title = 2131755261;
        public static int member_biometric_open_fingerprint_title_again = 2131755262;
        public static int member_biometric_open_title_fail = 2131755263;
        public static int member_code_str = 2131755264;
        public static int member_login_forget = 2131755265;
        public static int member_login_hint = 2131755266;
        public static int member_login_password_hint = 2131755267;
        public static int member_login_register = 2131755268;
        public static int member_login_text = 2131755269;
        public static int member_phone_hint = 2131755270;
        public static int member_privacy_protrol = 2131755271;
        public static int member_protrol_agree = 2131755272;
        public static int member_pwd_hint = 2131755273;
        public static int member_quickpay_protrol = 2131755274;
        public static int member_reg_setpwd = 2131755275;
        public static int member_reg_surepwd = 2131755276;
        public static int member_register_next_title = 2131755277;
        public static int member_register_protrol = 2131755278;
        public static int member_register_title = 2131755279;
        public static int member_sure_text = 2131755280;
        public static int member_yzm_text = 2131755281;
        private string() {}
    }

    public static final class style {
        public static int DialogAlphaInAnim = 2131820829;
        public static int DialogBottomInAnim = 2131820830;
        public static int MEMBER_Dialog_Common = 2131820836;
        public static int dialog_default_style = 2131821655;
        private style() {}
    }
}
