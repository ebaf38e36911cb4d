package com.bradafen.mall;

public final class R {
  private R() {}

  public static final class layout {
    private layout() {}

    public static int activity_mall = 2131427377;

    public static int mall_activity_card_exchange = 2131427560;
    public static int mall_activity_category_list = 2131427561;
    public static int mall_activity_mall_topic = 2131427562;
    public static int mall_activity_mcdonald = 2131427563;
    public static int mall_activity_picture_view = 2131427564;
    public static int mall_activity_product_detail = 2131427565;
    public static int mall_activity_search = 2131427566;
    public static int mall_activity_shop = 2131427567;
    public static int mall_activity_shop_details = 2131427568;
    public static int mall_activity_shop_search = 2131427569;
    public static int mall_dialog_goods_choice = 2131427570;
    public static int mall_dialog_goods_filter = 2131427571;
    public static int mall_dialog_goods_out_of_stock = 2131427572;
    public static int mall_fragment_category = 2131427573;
    public static int mall_fragment_mall = 2131427574;
    public static int mall_fragment_topic_list = 2131427575;

    public static int mall_item_banner_child = 2131427576;
    public static int mall_item_category_child = 2131427577;
    public static int mall_item_category_menu = 2131427578;
    public static int mall_item_category_title = 2131427579;
    public static int mall_item_dialog_address = 2131427580;
    public static int mall_item_filter_child = 2131427581;
    public static int mall_item_goods_banner = 2131427582;
    public static int mall_item_goods_evaluate = 2131427583;
    public static int mall_item_goods_filter = 2131427584;
    public static int mall_item_goods_img = 2131427585;
    public static int mall_item_goods_img_title = 2131427586;
    public static int mall_item_goods_info = 2131427587;
    public static int mall_item_goods_shop = 2131427588;
    public static int mall_item_goods_spec = 2131427589;
    public static int mall_item_mcdonald_gird = 2131427590;
    public static int mall_item_mcdonald_img = 2131427591;
    public static int mall_item_mcdonald_list = 2131427592;
    public static int mall_item_mcdonald_title = 2131427593;
    public static int mall_item_search_history = 2131427594;
    public static int mall_item_search_hot = 2131427595;
    public static int mall_item_search_keyword = 2131427596;
    public static int mall_item_shop_goods = 2131427597;
    public static int mall_item_spec_child = 2131427598;

    public static int mall_search_empty_view = 2131427599;
    public static int mall_search_filter_empty_view = 2131427600;
    public static int mall_shop_search_empty_view = 2131427601;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher_round = 2131558507;
    public static int ic_launcher = 2131558506;
    public static int icon_launcher = 2131558515;

    public static int mall_icon_card_exchange = 2131558578;
    public static int mall_icon_card_exchange_top_bg = 2131558579;
    public static int mall_icon_card_go = 2131558580;
    public static int mall_icon_cart = 2131558581;
    public static int mall_icon_category_footer_arrow = 2131558582;
    public static int mall_icon_category_header_arrow = 2131558583;
    public static int mall_icon_category_menu_label = 2131558584;
    public static int mall_icon_category_search = 2131558585;
    public static int mall_icon_clear = 2131558586;
    public static int mall_icon_close = 2131558587;
    public static int mall_icon_copy = 2131558588;
    public static int mall_icon_delete = 2131558589;
    public static int mall_icon_detail_back = 2131558590;
    public static int mall_icon_detail_share = 2131558591;
    public static int mall_icon_discount = 2131558592;
    public static int mall_icon_go = 2131558593;
    public static int mall_icon_hot = 2131558594;
    public static int mall_icon_macdonald = 2131558595;
    public static int mall_icon_macdonald_flag = 2131558596;
    public static int mall_icon_merchant_cert = 2131558597;
    public static int mall_icon_red_right = 2131558598;
    public static int mall_icon_search = 2131558599;

    public static int mall_icon_search_left = 2131558600;
    public static int mall_icon_service = 2131558601;
    public static int mall_icon_topic_share = 2131558602;

    public static int mall_detail_open_member_bg = 2131558576;
    public static int mall_fixed_position = 2131558577;
  }

  public static final class string {
    private string() {}
    public static int app_name = 2131755045;
  }

  public static final class color {
    private color() {}
    public static int black = 2131034154;
    public static int purple_500 = 2131034851;
    public static int purple_700 = 2131034852;
    public static int teal_200 = 2131034866;
    public static int teal_700 = 2131034867;
    public static int white = 2131034906;

    public static int goods_spec_text_selector = 2131034288;
    public static int mall_search_demarcation = 2131034615;
    public static int mall_search_frame = 2131034616;
    public static int mall_search_hot_tag_gray_bg = 2131034617;
    public static int mall_search_tag_gray_bg = 2131034618;
    public static int purple_200 = 2131034850;
  }

  public static final class style {
    private style() {}
    public static int Theme_Yufu_shop = 2131821200;
    public static int mall_tabLayout_text_Style = 2131821659;
  }

  public static final class id {
    private id() {}

    public static int et_max_price = 2131231103;
    public static int et_min_price = 2131231104;
    public static int fl_hot_container = 2131231136;
    public static int iv_back = 2131231245;
    public static int iv_cart = 2131231254;
    public static int iv_close = 2131231263;
    public static int iv_empty = 2131231273;
    public static int iv_image = 2131231293;
    public static int iv_label = 2131231302;
    public static int iv_merchant_logo = 2131231306;
    public static int iv_normal_back = 2131231311;
    public static int rv_list = 2131231943;

    public static int refresh_layout = 2131231825;
    public static int refresh_view = 2131231827;
    public static int tabLayout = 2131232050;
    public static int tab_layout = 2131232053;
    public static int titleBar = 2131232108;
    public static int tv_flag = 2131232292;

    public static int appbar = 2131230848;
    public static int banner_view = 2131230877;
    public static int banner_view_pager = 2131230878;
    public static int checkbox = 2131230966;
    public static int container = 2131231003;
    public static int coordinator = 2131231008;
    public static int amount_view = 2131230842;
    public static int filter_list = 2131231122;
    public static int fl_brand_list = 2131231130;
    public static int fl_category_List = 2131231131;
    public static int fl_container = 2131231132;
    public static int fl_filter_list = 2131231133;
    public static int fl_spec_list = 2131231139;

    public static int iv_banner = 2131231247;
    public static int iv_category_img = 2131231255;

    public static int iv_clear = 2131231257;
    public static int iv_clear_history = 2131231260;

    public static int iv_edit_address = 2131231272;

    public static int iv_fky = 2131231278;
    public static int iv_goods_img = 2131231284;

    public static int iv_img_right = 2131231299;

    public static int iv_mute_switch = 2131231309;

    public static int iv_normal_share = 2131231312;
    public static int iv_search = 2131231343;
    public static int iv_search_left = 2131231344;
    public static int iv_share = 2131231349;
    public static int iv_shop_cover = 2131231350;
    public static int layout_recommend_title = 2131231371;
    public static int ll_amount = 2131231401;
    public static int ll_bottom = 2131231408;
    public static int ll_btn_all = 2131231411;
    public static int ll_cart_buy = 2131231415;
    public static int ll_change_address = 2131231416;
    public static int ll_content = 2131231422;
    public static int ll_digital_pay = 2131231424;
    public static int ll_instalments = 2131231446;
    public static int ll_integral_price = 2131231448;
    public static int ll_keyword_content = 2131231449;
    public static int ll_parent = 2131231458;
    public static int ll_safeguard = 2131231471;
    public static int ll_service = 2131231473;
    public static int ll_trans_price = 2131231485;
    public static int prepare_view = 2131231782;
    public static int rlParent = 2131231846;
    public static int rl_address_content = 2131231857;
    public static int rl_cart = 2131231864;
    public static int rl_cart_dialog = 2131231865;
    public static int rl_cert_info = 2131231866;

    public static int rl_goods_content = 2131231878;
    public static int rl_history_content = 2131231880;
    public static int rl_hot_content = 2131231881;
    public static int rl_search_content = 2131231908;
    public static int rl_shop_info = 2131231913;
    public static int rl_spec_content = 2131231915;
    public static int rl_title = 2131231916;

    public static int rv_category_menu = 2131231938;
    public static int rv_category_page = 2131231939;
    public static int rv_content = 2131231940;
    public static int rv_goods_list = 2131231941;
    public static int rv_normal_title = 2131231944;
    public static int rv_recommend_keyword = 2131231946;
    public static int rv_recommend_list = 2131231947;
    public static int rv_title = 2131231948;
    public static int sample_notice_view = 2131231950;
    public static int textview = 2131232102;

    public static int tv_add_cart = 2131232169;
    public static int tv_address = 2131232172;
    public static int tv_address_detail = 2131232174;
    public static int tv_address_name = 2131232176;
    public static int tv_address_title = 2131232177;
    public static int tv_all_evaluate = 2131232185;
    public static int tv_amount_title = 2131232186;
    public static int tv_brand_name = 2131232199;
    public static int tv_buy = 2131232201;
    public static int tv_card_name = 2131232211;
    public static int tv_cart_count = 2131232218;
    public static int tv_category_name = 2131232219;
    public static int tv_category_title = 2131232220;
    public static int tv_choice_title = 2131232226;
    public static int tv_confirm = 2131232232;
    public static int tv_default = 2131232254;
    public static int tv_digital_card_pay_content = 2131232265;
    public static int tv_digital_card_pay_tip = 2131232266;
    public static int tv_discount_price = 2131232267;
    public static int tv_filter_name = 2131232287;

    public static int tv_good_name = 2131232311;
    public static int tv_goods_code = 2131232313;
    public static int tv_goods_desc = 2131232315;
    public static int tv_goods_name = 2131232318;
    public static int tv_goods_onsale = 2131232320;
    public static int tv_goods_spec = 2131232323;
    public static int tv_goods_status = 2131232324;
    public static int tv_instalments_flag = 2131232328;
    public static int tv_instalments_num = 2131232329;
    public static int tv_instalments_title = 2131232330;
    public static int tv_keyword = 2131232338;
    public static int tv_label = 2131232339;
    public static int tv_market_price = 2131232351;
    public static int tv_mcdonal_name = 2131232355;
    public static int tv_merchant_go = 2131232362;
    public static int tv_merchant_name = 2131232363;
    public static int tv_name = 2131232377;
    public static int tv_open_vip = 2131232387;
    public static int tv_out_of_stock_tip = 2131232409;
    public static int tv_reset = 2131232467;
    public static int tv_safeguard = 2131232471;
    public static int tv_sale_count = 2131232472;
    public static int tv_sale_price = 2131232473;
    public static int tv_search = 2131232476;
    public static int tv_search_key = 2131232477;
    public static int tv_search_value = 2131232478;
    public static int tv_shop_details = 2131232496;
    public static int tv_shop_name = 2131232497;
    public static int tv_spec = 2131232508;
    public static int tv_spec_info = 2131232509;
    public static int tv_spec_name = 2131232510;
    public static int tv_start_time = 2131232512;
    public static int tv_storage_count = 2131232514;
    public static int tv_telephone = 2131232524;
    public static int tv_title = 2131232530;
    public static int tv_trans_price = 2131232542;
    public static int tv_trans_price_title = 2131232543;
    public static int tv_type = 2131232546;
    public static int v_line_address = 2131232693;
    public static int v_line_digital_pay = 2131232694;
    public static int v_line_instalments = 2131232695;
    public static int v_line_safeguard = 2131232696;
    public static int v_line_spec = 2131232697;
    public static int video_container = 2131232701;
    public static int viewStatusBar = 2131232707;
    public static int view_demarcation = 2131232708;
    public static int vp_content = 2131232732;
    public static int webView = 2131232738;

    public static int tvUserinfo = 2131232163;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 2131165444;
    public static int ic_launcher_foreground = 2131165445;
    public static int mall_add_cart_bg = 2131165477;
    public static int mall_add_cart_round_bg = 2131165478;
    public static int mall_address_default_bg = 2131165479;
    public static int mall_address_tag_bg = 2131165480;
    public static int mall_banner_indicator_bg = 2131165481;
    public static int mall_book_tag_gray_bg = 2131165482;
    public static int mall_book_tag_light_bg = 2131165483;
    public static int mall_book_text_selector = 2131165484;
    public static int mall_category_left_gray_bg = 2131165485;
    public static int mall_code_copy_bg = 2131165486;
    public static int mall_dialog_goods_choice_bg = 2131165487;
    public static int mall_dialog_goods_info_bg = 2131165488;
    public static int mall_dialog_goods_out_of_stock_bg = 2131165489;
    public static int mall_enter_shop_detail_bg = 2131165490;
    public static int mall_evaluate_tag_bg = 2131165491;
    public static int mall_filter_item_selector = 2131165492;
    public static int mall_filter_normal_bg = 2131165493;
    public static int mall_filter_select_bg = 2131165494;
    public static int mall_go_buy_bg = 2131165495;
    public static int mall_go_shop_bg = 2131165496;
    public static int mall_goods_choice_spec_bg = 2131165497;
    public static int mall_goods_shop_bg = 2131165498;
    public static int mall_gray_round_bg = 2131165499;
    public static int mall_hot_tag_gray_bg = 2131165500;
    public static int mall_mcdonald_buy_bg = 2131165501;
    public static int mall_out_of_stock_bg = 2131165502;
    public static int mall_out_of_stock_tip_bg = 2131165503;
    public static int mall_search_gray_bg = 2131165504;
    public static int mall_shop_search_bg = 2131165505;
    public static int mall_spec_bg_selector = 2131165506;
    public static int mall_spec_normal_bg = 2131165507;
    public static int mall_spec_select_bg = 2131165508;
    public static int mall_spec_unenable_bg = 2131165509;
  }
}
