package com.bradafen.cart;

public final class R {
    private R() {
    }
    public static final class color {
        public static int cart_bg_white=2131034180;
        private color() {}
    }
    public static final class drawable {
        public static int cart_address_label_bg=2131165293;
        public static int cart_address_tag_bg=2131165294;
        public static int cart_amount_border=2131165295;
        public static int cart_checkbox_bg_selector=2131165296;
        public static int cart_coupon_type_bg=2131165298;
        public static int cart_goods_attribute_bg=2131165300;
        public static int cart_goods_round_bg=2131165301;
        public static int cart_not_sale_bg=2131165302;
        public static int cart_notice_bg=2131165303;
        public static int cart_out_of_stock_bg=2131165304;
        public static int cart_safe_guard_bg=2131165305;
        public static int cart_select_address_round_bg=2131165306;
        public static int cart_service_charge_tip_bg=2131165307;
        public static int cart_single_card_bg=2131165308;
        public static int ic_launcher_background=2131165444;
        public static int ic_launcher_foreground=2131165445;
        private drawable() {}
    }
    public static final class id {
        public static int amount_view=2131230842;
        public static int cart_item_goods_ll=2131230942;
        public static int cart_refresh_layout=2131230943;
        public static int cbAgree=2131230944;
        public static int cb_all=2131230946;
        public static int cb_check_all=2131230947;
        public static int cb_goods=2131230950;
        public static int cb_integral=2131230951;
        public static int cb_shop=2131230954;
        public static int checkbox=2131230966;
        public static int cl_content=2131230977;
        public static int csl_goods_info=2131231019;
        public static int csl_parent=2131231020;
        public static int et_card_num=2131231094;
        public static int et_name=2131231105;
        public static int et_recharge_mobile=2131231109;
        public static int et_remark=2131231111;
        public static int fl_root=2131231138;
        public static int goodsRecycler=2131231158;
        public static int ivEditAddress=2131231220;
        public static int iv_back=2131231245;
        public static int iv_close=2131231263;
        public static int iv_coupon_go=2131231267;
        public static int iv_coupon_tip=2131231268;
        public static int iv_goods_img=2131231284;
        public static int iv_icon=2131231292;
        public static int iv_integral_icon=2131231300;
        public static int iv_integral_tip=2131231301;
        public static int iv_not_buy=2131231313;
        public static int iv_not_sale=2131231314;
        public static int iv_out_of_stock=2131231321;
        public static int iv_shop_icon=2131231351;
        public static int iv_single_card_tip=2131231353;
        public static int llFlag=2131231390;
        public static int ll_bottom=2131231408;
        public static int ll_cart_address=2131231414;
        public static int ll_coupon_amount=2131231423;
        public static int ll_fky=2131231435;
        public static int ll_fukayuan_price=2131231439;
        public static int ll_goods_tag_name=2131231443;
        public static int ll_input_mobile=2131231445;
        public static int ll_money_content=2131231453;
        public static int ll_pay_choice=2131231459;
        public static int ll_replace_coupon_type=2131231470;
        public static int ll_tag=2131231479;
        public static int payment_buy_card_confirm_count=2131231727;
        public static int payment_buy_card_confirm_fuka_name=2131231728;
        public static int payment_buy_card_confirm_img=2131231729;
        public static int payment_buy_card_confirm_info=2131231730;
        public static int payment_buy_card_confirm_phone=2131231731;
        public static int payment_buy_card_confirm_total_amount=2131231732;
        public static int protocol_ll=2131231789;
        public static int recyclerView=2131231813;
        public static int rlAddressInfo=2131231839;
        public static int rlGoods=2131231842;
        public static int rlOrderInfo=2131231845;
        public static int rlToPay=2131231851;
        public static int rl_bill=2131231860;
        public static int rl_bottom=2131231861;
        public static int rl_coupon_info=2131231869;
        public static int rl_delivery_fee=2131231870;
        public static int rl_instalments=2131231882;
        public static int rl_integral=2131231883;
        public static int rl_parent=2131231896;
        public static int rl_title=2131231916;
        public static int rl_title_bar=2131231917;
        public static int rl_total_price=2131231918;
        public static int rv_list=2131231943;
        public static int title=2131232107;
        public static int titleBar=2131232108;
        public static int tvAgreement=2131232142;
        public static int tvDeductible=2131232145;
        public static int tvIntegral=2131232149;
        public static int tvOrderRemarks=2131232157;
        public static int tv_address_name=2131232176;
        public static int tv_btn=2131232200;
        public static int tv_card_integral=2131232210;
        public static int tv_check_all=2131232223;
        public static int tv_confirm=2131232232;
        public static int tv_content=2131232236;
        public static int tv_coupon_amount=2131232238;
        public static int tv_coupon_date=2131232239;
        public static int tv_coupon_disable=2131232240;
        public static int tv_coupon_info=2131232242;
        public static int tv_coupon_limit_amount=2131232243;
        public static int tv_coupon_limit_type=2131232244;
        public static int tv_coupon_tip=2131232245;
        public static int tv_coupon_usable=2131232246;
        public static int tv_credit_card_integral=2131232250;
        public static int tv_delivery_fee=2131232259;
        public static int tv_desc=2131232263;
        public static int tv_detail_address=2131232264;
        public static int tv_discount_price=2131232267;
        public static int tv_edit=2131232270;
        public static int tv_equity_content=2131232274;
        public static int tv_equity_title=2131232275;
        public static int tv_first_address=2131232291;
        public static int tv_flag=2131232292;
        public static int tv_good_name=2131232311;
        public static int tv_goods_integral=2131232317;
        public static int tv_goods_price=2131232321;
        public static int tv_goods_real_price=2131232322;
        public static int tv_goods_spec=2131232323;
        public static int tv_instalments_flag=2131232328;
        public static int tv_instalments_num=2131232329;
        public static int tv_label=2131232339;
        public static int tv_left=2131232340;
        public static int tv_market_price=2131232351;
        public static int tv_name_phone=2131232378;
        public static int tv_no_address_tip=2131232380;
        public static int tv_num=2131232384;
        public static int tv_over_sea_tag=2131232410;
        public static int tv_price=2131232427;
        public static int tv_price_title=2131232428;
        public static int tv_right=2131232470;
        public static int tv_safeguard=2131232471;
        public static int tv_sale_price=2131232473;
        public static int tv_self_support_tag=2131232480;
        public static int tv_service_charge_content=2131232490;
        public static int tv_service_charge_tip=2131232491;
        public static int tv_service_charge_title=2131232492;
        public static int tv_shop_name=2131232497;
        public static int tv_single_card_balance=2131232501;
        public static int tv_single_card_date=2131232502;
        public static int tv_single_card_info=2131232504;
        public static int tv_submit=2131232517;
        public static int tv_tip=2131232528;
        public static int tv_title=2131232530;
        public static int tv_to_pay=2131232531;
        public static int tv_total_integral=2131232535;
        public static int tv_total_money=2131232536;
        public static int tv_total_price=2131232537;
        public static int viewStatusBar=2131232707;
        public static int view_line=2131232711;
        private id() {}
    }
    public static final class layout {
        public static int cart_activity_cart=2131427416;
        public static int cart_activity_order_confirm=2131427417;
        public static int cart_dialog_coupon_choice=2131427418;
        public static int cart_dialog_out_of_stock_tip=2131427419;
        public static int cart_dialog_real_name=2131427420;
        public static int cart_dialog_service_charge=2131427421;
        public static int cart_dialog_single_card_choice=2131427422;
        public static int cart_fragment_cart=2131427423;
        public static int cart_item_confirm_goods_recharge_layout=2131427424;
        public static int cart_item_dialog_add_single_card=2131427425;
        public static int cart_item_dialog_coupon=2131427426;
        public static int cart_item_dialog_service_charge=2131427427;
        public static int cart_item_dialog_single_card=2131427428;
        public static int cart_item_empty_layout=2131427429;
        public static int cart_item_goods_layout=2131427430;
        public static int cart_item_notice_layout=2131427431;
        public static int cart_item_order_confirm_goods_layout=2131427432;
        public static int cart_item_order_confirm_shop_layout=2131427433;
        public static int cart_item_order_confirm_shop_remarks_layout=2131427434;
        public static int cart_item_out_of_stock_layout=2131427435;
        public static int cart_item_recommend_goods_layout=2131427436;
        public static int cart_item_shop_layout=2131427437;
        public static int cart_item_type_error_empty_layout=2131427438;
        private layout() {}
    }
    public static final class mipmap {
        public static int cart_icon_checkbox_checked=2131558418;
        public static int cart_icon_checkbox_unchecked=2131558419;
        public static int cart_icon_down=2131558420;
        public static int cart_icon_not_buy=2131558421;
        public static int cart_icon_notice=2131558422;
        public static int cart_icon_notice_arrow=2131558423;
        public static int cart_icon_notice_close=2131558424;
        public static int cart_icon_right=2131558425;
        public static int cart_icon_shop=2131558426;
        public static int cart_icon_shop_go=2131558427;
        public static int cart_img_coupon_left_bg=2131558428;
        public static int cart_img_coupon_right_bg=2131558429;
        public static int cart_service_charge_tip=2131558430;
        public static int ic_launcher=2131558506;
        public static int ic_launcher_round=2131558507;
        public static int icon_cart_select_address=2131558512;
        public static int user_icon_payment_confim_fuka=2131558681;
        private mipmap() {}
    }
    public static final class string {
        public static int all_select=2131755043;
        public static int app_name=2131755045;
        public static int cart=2131755087;
        public static int cart_confirm_out_of_tip_text=2131755088;
        public static int delete_X=2131755147;
        public static int edit=2131755160;
        public static int edit_done=2131755161;
        public static int go_settle=2131755177;
        public static int go_settle_X=2131755178;
        public static int normal_tip_X=2131755325;
        public static int rmb_X=2131755438;
        public static int total_=2131755482;
        private string() {}
    }
    public static final class style {
        public static int cart_order_confirm_content=2131821652;
        public static int cart_order_confirm_title=2131821653;
        public static int cart_view_add_address=2131821654;
        private style() {}
    }
}
