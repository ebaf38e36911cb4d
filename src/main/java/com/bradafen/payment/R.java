package com.bradafen.payment;

public final class R {
    private R() {}

    public static final class color {
        public static int payment_back_bg = 2131034791;
        public static int payment_dialog_tv1 = 2131034792;
        public static int payment_dialog_tv2 = 2131034793;
        public static int payment_trans_92877F = 2131034794;
        public static int payment_trans_F0F0F0 = 2131034795;
        public static int payment_trans_FAFAFA = 2131034796;
        public static int payment_trans_FE5E10 = 2131034797;
        public static int payment_white = 2131034798;

        private color() {}
    }

    public static final class drawable {
        public static int payment_btn_selecter_bg = 2131165568;
        public static int payment_instalment_free_service_bg = 2131165569;
        public static int payment_instalment_select_bg = 2131165570;
        public static int payment_instalment_unselect_bg = 2131165571;
        public static int payment_pay_channel_bg = 2131165572;
        public static int payment_tag_line_bg = 2131165573;
        public static int shape_loading_bg = 2131165644;
        public static int shape_password_radius_5dp_bg = 2131165645;
        public static int shape_trans_btn_bg = 2131165649;
        public static int shape_trans_fukaandbank_select_bg = 2131165650;
        public static int shape_trans_fukaandbank_unselect_bg = 2131165651;

        private drawable() {}
    }

    public static final class id {
        public static int banner_view = 2131230877;
        public static int buy_card_discount_money = 2131230915;
        public static int buy_card_item_ll = 2131230916;
        public static int buy_card_money_total = 2131230917;
        public static int cb_check_all = 2131230947;
        public static int cb_fukayuan = 2131230949;
        public static int cb_single_card = 2131230955;
        public static int checkbox = 2131230966;
        public static int cl_content = 2131230977;
        public static int credit_info_Ll = 2131231012;
        public static int cslAgreement = 2131231013;
        public static int imageView = 2131231189;
        public static int iv_bind_sing_card = 2131231250;
        public static int iv_close = 2131231263;
        public static int iv_pay_fukayuan_icon = 2131231323;
        public static int iv_pay_img = 2131231324;
        public static int iv_pay_select_status = 2131231325;
        public static int iv_pay_status = 2131231326;
        public static int iv_single_card_tip = 2131231353;
        public static int layout_commen_title = 2131231368;
        public static int ll_add_single_card = 2131231399;
        public static int ll_bottom = 2131231408;
        public static int ll_choice_single_card = 2131231417;
        public static int ll_fukayuan_pay = 2131231438;
        public static int ll_recharge_top = 2131231466;
        public static int ll_single_pay = 2131231475;
        public static int loading_img = 2131231499;
        public static int loading_tv = 2131231502;
        public static int nestscrollview = 2131231655;
        public static int payment_addbank_btn = 2131231703;
        public static int payment_addbank_cardCVV2_et = 2131231704;
        public static int payment_addbank_cardCVV2_tv = 2131231705;
        public static int payment_addbank_cardPhone_et = 2131231706;
        public static int payment_addbank_cardPhone_tv = 2131231707;
        public static int payment_addbank_card_expiree_arrow = 2131231708;
        public static int payment_addbank_card_expiree_et = 2131231709;
        public static int payment_addbank_card_expiree_ll = 2131231710;
        public static int payment_addbank_card_expiree_tv = 2131231711;
        public static int payment_addbank_cardname_et = 2131231712;
        public static int payment_addbank_cardname_ll = 2131231713;
        public static int payment_addbank_cardname_tv = 2131231714;
        public static int payment_addbank_cardno_et = 2131231715;
        public static int payment_addbank_cardno_tv = 2131231716;
        public static int payment_addbank_cardsms_et = 2131231717;
        public static int payment_addbank_cardsms_tv = 2131231718;
        public static int payment_addbank_cardtype_et = 2131231719;
        public static int payment_addbank_cardtype_ll = 2131231720;
        public static int payment_addbank_cardtype_tv = 2131231721;
        public static int payment_addbank_idno_et = 2131231722;
        public static int payment_addbank_idno_tv = 2131231723;
        public static int payment_addbank_name_et = 2131231724;
        public static int payment_addbank_name_tv = 2131231725;
        public static int payment_addbank_sendsms_tv = 2131231726;
        public static int payment_buy_card_invoice_arrow = 2131231733;
        public static int payment_exit_dialog_cancel = 2131231736;
        public static int payment_first_desc_tv = 2131231737;
        public static int payment_first_fukainfo_tv = 2131231738;
        public static int payment_first_icon_tv = 2131231739;
        public static int payment_first_state_tv = 2131231740;
        public static int payment_first_title_tv = 2131231741;
        public static int payment_pass_title_tv = 2131231745;
        public static int payment_pay_btn = 2131231746;
        public static int payment_phone_recharge_et = 2131231747;
        public static int payment_phone_recharge_hint_tv = 2131231748;
        public static int payment_phone_recharge_hinttip_tv = 2131231749;
        public static int payment_phone_recharge_line = 2131231750;
        public static int payment_recharge_btn = 2131231751;
        public static int payment_recharge_recylerview = 2131231752;
        public static int payment_second_fukabalance_tv = 2131231753;
        public static int payment_second_fukadesc_tv = 2131231754;
        public static int payment_second_fukainfo_img = 2131231755;
        public static int payment_second_fukainfo_tv = 2131231756;
        public static int payment_second_ll = 2131231757;
        public static int payment_success_active_tv = 2131231758;
        public static int payment_success_btn_ll = 2131231759;
        public static int payment_success_order_tv = 2131231760;
        public static int payment_success_recycleview = 2131231761;
        public static int payment_success_refreshlayout = 2131231762;
        public static int payment_success_tv = 2131231763;
        public static int payment_titleBar = 2131231764;
        public static int paymeny_exit_dialog_hint_tv = 2131231767;
        public static int paymeny_exit_dialog_leave = 2131231768;
        public static int rl_root_view = 2131231907;
        public static int rl_title = 2131231916;
        public static int rv_list = 2131231943;
        public static int rv_pay_channel_list = 2131231945;
        public static int spin_kit = 2131232009;
        public static int titleBar = 2131232108;
        public static int tvTitle = 2131232161;
        public static int tv_check_all = 2131232223;
        public static int tv_choice_single_card_balance = 2131232224;
        public static int tv_choice_single_card_num = 2131232225;
        public static int tv_confirm = 2131232232;
        public static int tv_error_tip = 2131232276;
        public static int tv_fee_service = 2131232284;
        public static int tv_fukayuan_money = 2131232299;
        public static int tv_pay_amount = 2131232415;
        public static int tv_pay_fukayuan_money = 2131232417;
        public static int tv_pay_fukayuan_recharge = 2131232418;
        public static int tv_pay_fukayuan_title = 2131232419;
        public static int tv_pay_name = 2131232420;
        public static int tv_pay_status = 2131232421;
        public static int tv_price = 2131232427;
        public static int tv_service_amount = 2131232488;
        public static int tv_service_desc = 2131232493;
        public static int tv_service_price = 2131232495;
        public static int tv_sing_card_pay_tip = 2131232498;
        public static int tv_sing_card_service_amount = 2131232499;
        public static int tv_sing_card_service_tip = 2131232500;
        public static int tv_single_card_balance = 2131232501;
        public static int tv_single_card_date = 2131232502;
        public static int tv_single_card_info = 2131232504;
        public static int tv_single_card_num = 2131232505;
        public static int v_line = 2131232692;
        public static int viewLoginStatusBar = 2131232705;

        private id() {}
    }

    public static final class layout {
        public static int payment_add_bank = 2131427677;
        public static int payment_buy_card_item = 2131427678;
        public static int payment_dialog_single_card_choice = 2131427679;
        public static int payment_exit_dialog = 2131427680;
        public static int payment_item_dialog_add_single_card = 2131427681;
        public static int payment_item_dialog_single_card = 2131427682;
        public static int payment_item_instalment_option = 2131427683;
        public static int payment_item_node_first = 2131427684;
        public static int payment_item_node_second = 2131427685;
        public static int payment_item_pay_channel = 2131427686;
        public static int payment_loading_dialog = 2131427687;
        public static int payment_paysuccess = 2131427688;
        public static int payment_phone_recharge = 2131427689;
        public static int payment_select_paytype = 2131427690;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558506;
        public static int ic_launcher_round = 2131558507;
        public static int icon_pay_type_fukayuan_recharge = 2131558516;
        public static int icon_payment_bank = 2131558517;
        public static int icon_payment_card_add = 2131558518;
        public static int icon_payment_card_camera = 2131558519;
        public static int icon_payment_confirm_fuka = 2131558520;
        public static int icon_payment_fuka = 2131558521;
        public static int icon_payment_pay = 2131558522;
        public static int icon_payment_pay_success = 2131558523;
        public static int icon_payment_success_jifen = 2131558524;
        public static int payment_icon_add_bank_card = 2131558603;
        public static int payment_icon_card_select = 2131558604;
        public static int payment_icon_card_unselect = 2131558605;
        public static int payment_icon_pay_fail = 2131558606;
        public static int payment_icon_sing_card_pay = 2131558607;
        public static int payment_icon_singcard_left = 2131558608;
        public static int payment_icon_single_right_arrow = 2131558609;

        private mipmap() {}
    }

    public static final class string {
        public static int payment_paysuccess_active = 2131755335;
        public static int payment_paysuccess_more_recommond = 2131755336;
        public static int payment_paysuccess_order = 2131755337;
        public static int payment_paysuccess_righttitle = 2131755338;
        public static int payment_paysuccess_success_tip = 2131755339;
        public static int payment_phone_recharge_phone_hint = 2131755340;
        public static int payment_phone_recharge_phone_hint_rulestip = 2131755341;
        public static int payment_phone_recharge_phone_hint_tip = 2131755342;
        public static int payment_phone_recharge_rechargebtn = 2131755343;
        public static int payment_phone_recharge_title = 2131755344;
        public static int payment_select_paytype_equity_content = 2131755345;
        public static int payment_select_paytype_equity_title = 2131755346;
        public static int payment_select_paytype_paybtn = 2131755347;
        public static int payment_select_paytype_title = 2131755348;

        private string() {}
    }
}
