package com.bradafen.common;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034154;
        public static int blackAlpha20 = 2131034155;
        public static int blackAlpha45 = 2131034156;
        public static int blackAlpha50 = 2131034157;
        public static int blackAlpha55 = 2131034158;
        public static int blackAlpha60 = 2131034159;
        public static int blackAlpha70 = 2131034160;
        public static int blackAlpha80 = 2131034161;
        public static int blackAlpha85 = 2131034162;
        public static int blackAlpha95 = 2131034163;
        public static int blue = 2131034164;
        public static int common_color_btn_start = 2131034217;
        public static int common_color_header_bg = 2131034218;
        public static int common_color_light = 2131034219;
        public static int common_color_light_weak = 2131034220;
        public static int common_color_line = 2131034221;
        public static int common_color_main_15 = 2131034222;
        public static int common_color_page_bg = 2131034223;
        public static int common_color_placeholder = 2131034224;
        public static int common_color_primary = 2131034225;
        public static int common_color_text_hint = 2131034226;
        public static int common_hui_bg = 2131034227;
        public static int common_hui_txt = 2131034228;
        public static int common_text_black = 2131034229;
        public static int common_text_dark_gray = 2131034230;
        public static int common_text_gray = 2131034231;
        public static int common_white = 2131034232;
        public static int common_whiteAlpha50 = 2131034233;
        public static int gray = 2131034289;
        public static int grayDark = 2131034290;
        public static int loading = 2131034295;
        public static int transparent = 2131034879;
        public static int white = 2131034906;
        public static int whiteAlpha10 = 2131034907;
        public static int whiteAlpha20 = 2131034908;
        public static int whiteAlpha25 = 2131034909;
        public static int whiteAlpha35 = 2131034910;
        public static int whiteAlpha60 = 2131034911;
        public static int whiteAlpha80 = 2131034912;
        public static int whiteAlpha85 = 2131034913;

        private color() {
        }
    }

    public static final class dimen {
        public static int common_padding = 2131099741;
        public static int common_page_margin = 2131099742;
        public static int common_text_10 = 2131099743;
        public static int common_text_18 = 2131099744;
        public static int common_text_20 = 2131099745;
        public static int common_text_22 = 2131099746;
        public static int common_text_25 = 2131099747;
        public static int common_text_8 = 2131099748;
        public static int common_text_9 = 2131099749;
        public static int common_text_big = 2131099750;
        public static int common_text_middle = 2131099751;
        public static int common_text_small = 2131099752;
        public static int dp_14 = 2131099831;
        public static int dp_48 = 2131099862;
        public static int dp_50 = 2131099864;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int common_address_default_bg = 2131165309;
        public static int common_address_tag_bg = 2131165310;
        public static int common_back = 2131165311;
        public static int common_bottom_dialog_bg = 2131165312;
        public static int common_btn_enable_selector = 2131165313;
        public static int common_btn_not_click_bg = 2131165314;
        public static int common_btn_not_click_red_bg = 2131165315;
        public static int common_btn_primary_bg = 2131165316;
        public static int common_btn_primary_line_bg = 2131165317;
        public static int common_btn_selector_bg = 2131165318;
        public static int common_btn_selector_red_bg = 2131165319;
        public static int common_btn_unselect = 2131165320;
        public static int common_buy_card_money_bg = 2131165321;
        public static int common_card_item_select_bg = 2131165322;
        public static int common_card_item_unselect_bg = 2131165323;
        public static int common_checkbox_bg_selector = 2131165324;
        public static int common_checkbox_hor_bg_selector = 2131165325;
        public static int common_custom_dialog_bg = 2131165326;
        public static int common_dialog_btn_bg = 2131165327;
        public static int common_dialog_goods_choice_bg = 2131165328;
        public static int common_dialog_picker_bg = 2131165329;
        public static int common_dialog_top_radius20_bg = 2131165330;
        public static int common_dis_black_bg = 2131165331;
        public static int common_edittext_bg_selector = 2131165332;
        public static int common_edittext_gray_line_bg = 2131165333;
        public static int common_edittext_primary_line_bg = 2131165334;
        public static int common_equity_content_bg = 2131165335;
        public static int common_equity_title_bg = 2131165336;
        public static int common_equity_title_round_bg = 2131165337;
        public static int common_goods_line_bg = 2131165338;
        public static int common_gray_line_round_bg = 2131165339;
        public static int common_gray_round_bg = 2131165340;
        public static int common_hui_bg = 2131165341;
        public static int common_image_bg = 2131165342;
        public static int common_instalments_flag_bg = 2131165343;
        public static int common_member_checkbox_bg_selector = 2131165344;
        public static int common_message_num_bg = 2131165345;
        public static int common_page_header_bg = 2131165346;
        public static int common_primary_round_bg = 2131165347;
        public static int common_refresh_loading_left_bg = 2131165348;
        public static int common_refresh_loading_right_bg = 2131165349;
        public static int common_share_cancel_bg = 2131165350;
        public static int common_special_red_bg = 2131165351;
        public static int common_switch_track_selector = 2131165352;
        public static int common_tag_light_bg = 2131165353;
        public static int common_tag_line_bg = 2131165354;
        public static int common_tag_over_sea_bg = 2131165355;
        public static int common_tag_white_bg = 2131165356;
        public static int common_text_enable_selector = 2131165357;
        public static int common_white_bottom_round_bg = 2131165358;
        public static int common_white_round_bg = 2131165359;
        public static int common_white_top_round_bg = 2131165360;
        public static int goods_item_integral_icon = 2131165414;
        public static int permission_description_popup_bg = 2131165574;
        public static int transparent_bg = 2131165656;

        private drawable() {
        }
    }

    public static final class id {
        public static int bank_name_bottom_confirm_tv = 2131230869;
        public static int bank_name_dialog_item_img = 2131230870;
        public static int bank_name_dialog_item_state = 2131230871;
        public static int bank_name_dialog_item_tv = 2131230872;
        public static int bank_name_list_close = 2131230873;
        public static int bank_recyclerview = 2131230874;
        public static int btnCancel = 2131230902;
        public static int call_phone_btn = 2131230921;
        public static int call_phone_cancel_tv = 2131230922;
        public static int call_phone_title = 2131230923;
        public static int call_phone_tv = 2131230924;
        public static int cbAgree = 2131230944;
        public static int checkbox = 2131230966;
        public static int credit_card_tv = 2131231011;
        public static int date_picker = 2131231033;
        public static int date_picker_cancel = 2131231035;
        public static int date_picker_confirm = 2131231036;
        public static int deposit_card_tv = 2131231044;
        public static int dialog_cancel = 2131231053;
        public static int dialog_title = 2131231057;
        public static int editCode = 2131231080;
        public static int iv_advertise_cover = 2131231242;
        public static int iv_banner = 2131231247;
        public static int iv_close = 2131231263;
        public static int iv_close_right_top = 2131231264;
        public static int iv_edit_address = 2131231272;
        public static int iv_empty = 2131231273;
        public static int iv_filter_dialog = 2131231276;
        public static int iv_goods_img = 2131231284;
        public static int iv_price_sort = 2131231332;
        public static int iv_recommend_title = 2131231334;
        public static int iv_topic_img = 2131231360;
        public static int ll_anim = 2131231402;
        public static int ll_bottom = 2131231408;
        public static int ll_empty = 2131231425;
        public static int ll_error = 2131231426;
        public static int ll_filter_more = 2131231431;
        public static int ll_filter_price = 2131231432;
        public static int ll_filter_title = 2131231433;
        public static int ll_goods_tag_name = 2131231443;
        public static int ll_integral_price = 2131231448;
        public static int ll_loading = 2131231451;
        public static int load_more_load_complete_view = 2131231492;
        public static int load_more_load_end_view = 2131231493;
        public static int load_more_load_fail_view = 2131231494;
        public static int load_more_loading_view = 2131231495;
        public static int loading_anim_left = 2131231497;
        public static int loading_anim_right = 2131231498;
        public static int loading_progress = 2131231500;
        public static int loading_text = 2131231501;
        public static int payment_error_pass_dialog_forget = 2131231734;
        public static int payment_error_pass_dialog_retry = 2131231735;
        public static int payment_pass_amount_tv = 2131231742;
        public static int payment_pass_close_img = 2131231743;
        public static int payment_pass_input_tv = 2131231744;
        public static int payment_pass_title_tv = 2131231745;
        public static int progress = 2131231785;
        public static int protocol_ll = 2131231789;
        public static int refresh_status = 2131231826;
        public static int refresh_view = 2131231827;
        public static int rl_edit = 2131231873;
        public static int rl_title = 2131231916;
        public static int root_bottom_ll = 2131231928;
        public static int rv_list = 2131231943;
        public static int sheet_bottom_cancel_tv = 2131231985;
        public static int sheet_dialog_item_img = 2131231986;
        public static int sheet_dialog_item_tv = 2131231987;
        public static int sheet_recyclerview = 2131231988;
        public static int sw_if_integral = 2131232046;
        public static int titleBar = 2131232108;
        public static int title_ll = 2131232115;
        public static int tvAgreement = 2131232142;
        public static int tvDeductible = 2131232145;
        public static int tvIntegral = 2131232149;
        public static int tvSendVerificationCode = 2131232159;
        public static int tv_address = 2131232172;
        public static int tv_address_detail = 2131232174;
        public static int tv_camera = 2131232202;
        public static int tv_confirm = 2131232232;
        public static int tv_content = 2131232236;
        public static int tv_default = 2131232254;
        public static int tv_desc = 2131232263;
        public static int tv_discount_price = 2131232267;
        public static int tv_empty = 2131232271;
        public static int tv_file = 2131232285;
        public static int tv_filter_dialog = 2131232286;
        public static int tv_filter_overall = 2131232288;
        public static int tv_filter_price = 2131232289;
        public static int tv_filter_sale = 2131232290;
        public static int tv_good_name = 2131232311;
        public static int tv_label = 2131232339;
        public static int tv_left = 2131232340;
        public static int tv_over_sea_tag = 2131232410;
        public static int tv_permission_description_message = 2131232425;
        public static int tv_prompt = 2131232429;
        public static int tv_right = 2131232470;
        public static int tv_sale_price = 2131232473;
        public static int tv_tip = 2131232528;
        public static int tv_title = 2131232530;
        public static int user_bank_yzm_cancel = 2131232643;
        public static int user_bank_yzm_hint = 2131232644;
        public static int user_bank_yzm_title = 2131232645;
        public static int web_view = 2131232739;

        private id() {
        }
    }

    public static final class layout {
        public static int base_layout_empty = 2131427382;
        public static int base_layout_error = 2131427383;
        public static int base_layout_loading = 2131427384;
        public static int common_activity_web = 2131427439;
        public static int common_activity_web_protrol = 2131427440;
        public static int common_bank_sheet_dialog = 2131427441;
        public static int common_bank_sheet_dialog_item = 2131427442;
        public static int common_bottom_sheet_dialog = 2131427443;
        public static int common_bottom_sheet_dialog_item = 2131427444;
        public static int common_callphone_sheet_dialog = 2131427445;
        public static int common_date_picker_dialog = 2131427446;
        public static int common_dialog_address_choice = 2131427447;
        public static int common_dialog_advertisement = 2131427448;
        public static int common_dialog_cardtype = 2131427449;
        public static int common_dialog_confirm_cancel = 2131427450;
        public static int common_error_pass_dialog = 2131427451;
        public static int common_filter_list_layout = 2131427452;
        public static int common_integral_layout = 2131427453;
        public static int common_item_banner = 2131427454;
        public static int common_item_dialog_address = 2131427455;
        public static int common_item_goods_layout = 2131427456;
        public static int common_item_img_banner = 2131427457;
        public static int common_item_recommend_topic = 2131427458;
        public static int common_password_dialog = 2131427459;
        public static int common_protrol_layout = 2131427460;
        public static int common_recommend_title_layout = 2131427461;
        public static int common_refresh_list_layout = 2131427462;
        public static int common_refresh_loading_anim = 2131427463;
        public static int common_req_permissions = 2131427464;
        public static int common_view_load_more = 2131427465;
        public static int common_yzm_dialog = 2131427466;
        public static int permission_description_popup = 2131427691;
        public static int user_dialog_picker_pictrue = 2131427807;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int comm_switch_close = 2131558431;
        public static int comm_switch_open = 2131558432;
        public static int common_card_select = 2131558433;
        public static int common_icon_add_card = 2131558434;
        public static int common_icon_arrow_small = 2131558435;
        public static int common_icon_checkbox_checked = 2131558436;
        public static int common_icon_checkbox_horizontal_select = 2131558437;
        public static int common_icon_checkbox_horizontal_unselect = 2131558438;
        public static int common_icon_checkbox_unchecked = 2131558439;
        public static int common_icon_close = 2131558440;
        public static int common_icon_coupon_tip = 2131558441;
        public static int common_icon_filter = 2131558442;
        public static int common_icon_filter_light = 2131558443;
        public static int common_icon_integral_tip = 2131558444;
        public static int common_icon_member_checkbox_checked = 2131558445;
        public static int common_icon_member_checkbox_unchecked = 2131558446;
        public static int common_icon_member_password = 2131558447;
        public static int common_icon_member_phone_code = 2131558448;
        public static int common_icon_over_sea = 2131558449;
        public static int common_icon_price_asc = 2131558450;
        public static int common_icon_price_desc = 2131558451;
        public static int common_icon_price_none = 2131558452;
        public static int common_icon_recommend_title = 2131558453;
        public static int common_icon_self_support = 2131558454;
        public static int common_icon_shop = 2131558455;
        public static int common_icon_single_card_tip = 2131558456;
        public static int common_icon_white_arrow = 2131558457;
        public static int common_icon_white_close = 2131558458;
        public static int common_img_address_empty = 2131558459;
        public static int common_img_cart_empty = 2131558460;
        public static int common_img_goods_placeholder = 2131558461;
        public static int common_img_net_error = 2131558462;
        public static int common_img_order_empty = 2131558463;
        public static int common_img_recommend_left_line = 2131558464;
        public static int common_img_recommend_right_line = 2131558465;
        public static int common_img_search_empty = 2131558466;
        public static int common_instalments_bg = 2131558467;
        public static int common_right_arrow = 2131558468;
        public static int common_tip_icon = 2131558469;
        public static int icon_bank_zs = 2131558510;
        public static int icon_share_copy_link = 2131558525;
        public static int icon_share_wechat = 2131558526;
        public static int icon_share_wechat_cirle = 2131558527;

        private mipmap() {
        }
    }

    public static final class string {
        public static int common_confirm_max_return = 2131755099;
        public static int common_dialog_close = 2131755100;
        public static int common_dialog_forget_password = 2131755101;
        public static int common_dialog_password_hint = 2131755102;
        public static int common_dialog_title = 2131755103;
        public static int common_error_pass_dialog_title = 2131755104;
        public static int common_exit_dialog_title = 2131755105;
        public static int common_footer_not_more = 2131755106;
        public static int common_max_return = 2131755107;
        public static int common_send_sms_txt = 2131755108;

        private string() {
        }
    }

    public static final class style {
        public static int BottomSheetDialogBg = 2131820823;
        public static int Card_Dialog_Style = 2131820827;
        public static int DialogTheme = 2131820831;
        public static int card_integral_tv = 2131821649;
        public static int equity_content_tv = 2131821656;
        public static int equity_title_tv = 2131821657;
        public static int ui_btn = 2131821668;
        public static int ui_order_confirm_send_sms_btn = 2131821672;
        public static int ui_send_sms_btn = 2131821673;
        public static int ui_special_big_unselect_btn = 2131821674;
        public static int ui_special_select_btn = 2131821675;
        public static int ui_special_unselect_btn = 2131821676;
        public static int ui_speical_big_select_btn = 2131821677;

        private style() {
        }
    }
}
