package com.bradafen.blockchain;

public final class R {

    public static final class id {
        public static int colossus_custom_progress_dialog = 2131230988;
        public static int csl_parent = 2131231020;
        public static int dialog_progress_layout_pb_message = 2131231054;
        public static int et_pwd = 2131231108;
        public static int guideline_vertical = 2131231167;
        public static int iv_arrow_right = 2131231244;
        public static int iv_bank_receiver = 2131231246;
        public static int iv_chain_receiver = 2131231256;
        public static int iv_clear = 2131231257;
        public static int iv_clear_get = 2131231259;
        public static int iv_coin_cover = 2131231265;
        public static int iv_copy = 2131231266;
        public static int iv_cover = 2131231269;
        public static int iv_empty = 2131231273;
        public static int iv_fuka_receiver = 2131231280;
        public static int iv_fukayuan_logo = 2131231281;
        public static int iv_logo = 2131231305;
        public static int iv_select_currency = 2131231345;
        public static int ll_block_recharge = 2131231407;
        public static int ll_empty = 2131231425;
        public static int ll_error = 2131231426;
        public static int ll_filter = 2131231430;
        public static int ll_loading = 2131231451;
        public static int ll_nft = 2131231455;
        public static int ll_tab_layout = 2131231478;
        public static int ll_timeout = 2131231481;
        public static int ll_trans = 2131231484;
        public static int ll_wallet_address = 2131231486;
        public static int ll_wallet_manager = 2131231487;
        public static int ll_withdraw = 2131231488;
        public static int recycler = 2131231812;
        public static int rl_get = 2131231876;
        public static int rl_pay = 2131231897;
        public static int rl_receiver_address = 2131231902;
        public static int rv_bill = 2131231937;
        public static int rv_wallet_manager = 2131231949;
        public static int tab_type = 2131232056;
        public static int title_bar = 2131232110;
        public static int toast_icon = 2131232119;
        public static int toast_root = 2131232120;
        public static int toast_text = 2131232121;
        public static int tv_agreement = 2131232183;
        public static int tv_bank_title = 2131232194;
        public static int tv_block_money = 2131232196;
        public static int tv_chain_address = 2131232221;
        public static int tv_chain_title = 2131232222;
        public static int tv_coin_name = 2131232229;
        public static int tv_confirm_recharge = 2131232233;
        public static int tv_copy = 2131232237;
        public static int tv_create_wallet = 2131232249;
        public static int tv_empty = 2131232271;
        public static int tv_fuka_title = 2131232298;
        public static int tv_gas_title = 2131232302;
        public static int tv_gas_value = 2131232303;
        public static int tv_get = 2131232304;
        public static int tv_get_content = 2131232305;
        public static int tv_me_get_title = 2131232356;
        public static int tv_me_get_unit = 2131232357;
        public static int tv_me_pay_title = 2131232358;
        public static int tv_me_pay_unit = 2131232359;
        public static int tv_money2 = 2131232372;
        public static int tv_money_title = 2131232373;
        public static int tv_money_value = 2131232374;
        public static int tv_receiver = 2131232437;
        public static int tv_receiver_address = 2131232438;
        public static int tv_receiver_address_title = 2131232439;
        public static int tv_save = 2131232474;
        public static int tv_save_content = 2131232475;
        public static int tv_sender = 2131232483;
        public static int tv_sender_address = 2131232484;
        public static int tv_serial = 2131232485;
        public static int tv_serial_value = 2131232486;
        public static int tv_service_fee = 2131232494;
        public static int tv_sub_title = 2131232516;
        public static int tv_subtitle = 2131232518;
        public static int tv_tab = 2131232519;
        public static int tv_time = 2131232526;
        public static int tv_time_value = 2131232527;
        public static int tv_title = 2131232530;
        public static int tv_transaction = 2131232544;
        public static int tv_transaction_value = 2131232545;
        public static int tv_wallet_address = 2131232562;
        public static int tv_wallet_money = 2131232563;
        public static int tv_wallet_name = 2131232564;
        public static int viewStatusBar = 2131232707;
        public static int vs_mine_coin = 2131232735;
        public static int wallet_recyclerview = 2131232737;
        private id() {
        }
    }

    public static final class mipmap {
        public static int icon_block_chain_logo = 2131558511;
        public static int icon_user_wallet_arrow_right_white = 2131558542;
        public static int icon_user_wallet_copy = 2131558543;
        public static int icon_user_wallet_nft = 2131558544;
        public static int icon_user_wallet_recharge = 2131558545;
        public static int icon_user_wallet_top_bg = 2131558546;
        public static int icon_user_wallet_trans = 2131558547;
        public static int icon_user_wallet_withdraw = 2131558548;
        public static int icon_wallet_arrow_right_black = 2131558550;
        public static int icon_wallet_bill_filter = 2131558551;
        public static int icon_wallet_bill_recharge = 2131558552;
        public static int icon_wallet_close_black = 2131558553;
        private mipmap() {
        }
    }

    public static final class layout {
        public static int block_activity_create_wallet = 2131427389;
        public static int block_activity_test_wallet = 2131427390;
        public static int block_activity_user_wallet = 2131427391;
        public static int block_activity_wallet_bill = 2131427392;
        public static int block_activity_wallet_edit = 2131427393;
        public static int block_activity_wallet_manager = 2131427394;
        public static int block_activity_wallet_recharge = 2131427395;
        public static int block_base_layout_empty = 2131427396;
        public static int block_base_layout_error = 2131427397;
        public static int block_base_layout_loading = 2131427398;
        public static int block_base_layout_timeout = 2131427399;
        public static int block_base_layout_toast = 2131427400;
        public static int block_base_loading_dialog_layout = 2131427401;
        public static int block_item_filter_type_layout = 2131427402;
        public static int block_item_layout_block_chain_bill = 2131427403;
        public static int block_item_layout_block_chain_coin = 2131427404;
        public static int block_item_layout_block_chain_trans_record = 2131427405;
        public static int block_item_layout_wallet_manager = 2131427406;
        public static int block_item_vs_layout_block_chain_mine = 2131427407;
        public static int block_item_vs_layout_mine_trans_record = 2131427408;
        public static int block_layout_bill_type = 2131427409;
        public static int block_layout_user_wallet_header = 2131427410;
        public static int block_wallet_dialog_select_pay_method = 2131427411;
        public static int block_wallet_dialog_select_rechrge_currency = 2131427412;
        private layout() {
        }
    }

    public static final class string {
        public static int fukayuan_name = 2131755176;
        private string() {
        }
    }

    private R() {
    }
}
