package com.bradafen.home;

public final class R {

    public static final class color {
        public static int black = 2131034154;
        public static int purple_200 = 2131034850;
        public static int purple_500 = 2131034851;
        public static int purple_700 = 2131034852;
        public static int teal_200 = 2131034866;
        public static int teal_700 = 2131034867;
        public static int white = 2131034906;

        private color() {
        }
    }

    public static final class dimen {
        public static int actionBarSize = 2131099729;
        public static int actionBarSizeSecondary = 2131099730;
        public static int coverSize = 2131099760;
        public static int listSpaceSize = 2131099900;
        public static int videoPlayerSize = 2131100378;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int border_gray_product = 2131165281;
        public static int fuka_all_merchant_bg = 2131165411;
        public static int fuka_menu_bg = 2131165412;
        public static int fuka_title_5_bg = 2131165413;
        public static int home_auth_mobile_bg = 2131165415;
        public static int home_btn_coupon_bg = 2131165416;
        public static int home_btn_yellow_bg = 2131165417;
        public static int home_coupon_bg = 2131165418;
        public static int home_group_message_item_num_bg = 2131165419;
        public static int home_item_label_bg = 2131165420;
        public static int home_label_bg = 2131165421;
        public static int home_menu_bg = 2131165422;
        public static int home_message_num_bg = 2131165423;
        public static int home_recommend_new_bg = 2131165424;
        public static int home_search_btn_bg = 2131165425;
        public static int home_search_round_bg = 2131165426;
        public static int home_search_round_line_bg = 2131165427;
        public static int home_seckill_bg = 2131165428;
        public static int home_seckill_item_round_bg = 2131165429;
        public static int home_tag_corner_bg = 2131165430;
        public static int ic_launcher_background = 2131165444;
        public static int product_background_corner = 2131165575;

        private drawable() {
        }
    }

    public static final class id {
        public static int banner = 2131230875;
        public static int cl_root = 2131230978;
        public static int classics_header = 2131230979;
        public static int container = 2131231003;
        public static int fl_home_content = 2131231135;
        public static int fl_list = 2131231137;
        public static int header = 2131231168;
        public static int home_menu_indicator = 2131231174;
        public static int home_menu_layout = 2131231175;
        public static int home_search_bg = 2131231178;
        public static int hot_search_view_flipper = 2131231182;
        public static int include_content = 2131231199;
        public static int item_menu_icon = 2131231212;
        public static int item_menu_title = 2131231214;
        public static int iv_banner = 2131231247;
        public static int iv_brand_img = 2131231251;
        public static int iv_cover = 2131231269;
        public static int iv_fix_coupon = 2131231277;
        public static int iv_flashlight = 2131231279;
        public static int iv_goods_img = 2131231284;
        public static int iv_home_logo = 2131231287;
        public static int iv_home_message = 2131231288;
        public static int iv_home_scan = 2131231289;
        public static int iv_home_search = 2131231290;
        public static int iv_home_slogan = 2131231291;
        public static int iv_icon = 2131231292;
        public static int iv_img = 2131231294;
        public static int iv_img1 = 2131231295;
        public static int iv_img2 = 2131231296;
        public static int iv_img3 = 2131231297;
        public static int iv_img4 = 2131231298;
        public static int iv_message_center = 2131231307;
        public static int iv_more = 2131231308;
        public static int iv_patch_img = 2131231322;
        public static int iv_to_top = 2131231358;
        public static int iv_top_bg = 2131231359;
        public static int iv_topic_img = 2131231360;
        public static int ll_bottom = 2131231408;
        public static int ll_container = 2131231421;
        public static int ll_top = 2131231483;
        public static int main_recycler_view = 2131231510;
        public static int main_refresh_layout = 2131231511;
        public static int main_search_icon = 2131231512;
        public static int main_search_layout = 2131231513;
        public static int main_toolbar = 2131231514;
        public static int menu_container = 2131231593;
        public static int menu_recyclerview = 2131231597;
        public static int refresh_view = 2131231827;
        public static int rl_bottom_login = 2131231862;
        public static int rl_message_center = 2131231889;
        public static int rv_goods_list = 2131231941;
        public static int rv_list = 2131231943;
        public static int search_content = 2131231967;
        public static int second_floor = 2131231974;
        public static int tab_layout = 2131232053;
        public static int titleBar = 2131232108;
        public static int title_bg = 2131232112;
        public static int tv_auth_protocol = 2131232190;
        public static int tv_cancel = 2131232203;
        public static int tv_confirm = 2131232232;
        public static int tv_content = 2131232236;
        public static int tv_home_logo = 2131232326;
        public static int tv_message_content = 2131232364;
        public static int tv_message_num = 2131232365;
        public static int tv_message_page_time = 2131232366;
        public static int tv_message_time = 2131232367;
        public static int tv_message_title = 2131232368;
        public static int tv_mobile = 2131232369;
        public static int tv_more = 2131232375;
        public static int tv_name = 2131232377;
        public static int tv_price = 2131232427;
        public static int tv_search = 2131232476;
        public static int tv_tip = 2131232528;
        public static int tv_title = 2131232530;
        public static int viewStatusBar = 2131232707;
        public static int vp_content = 2131232732;
        public static int zxing_view = 2131232760;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_home = 2131427374;
        public static int home_activity_message_list = 2131427504;
        public static int home_activity_message_page_list = 2131427505;
        public static int home_activity_scan = 2131427506;
        public static int home_banner_item = 2131427507;
        public static int home_brand_item = 2131427508;
        public static int home_coupon_item = 2131427509;
        public static int home_dialog_auth_tips = 2131427510;
        public static int home_dialog_disclaimer_tips = 2131427511;
        public static int home_fragment_common = 2131427512;
        public static int home_fragment_discovery = 2131427513;
        public static int home_fragment_feeds_list = 2131427514;
        public static int home_fragment_home_layout = 2131427515;
        public static int home_fragment_home_page = 2131427516;
        public static int home_fragment_menu_grid = 2131427517;
        public static int home_fragment_recommend = 2131427518;
        public static int home_fuka_item_top_component_layout = 2131427519;
        public static int home_group_message_item = 2131427520;
        public static int home_item_banner_layout = 2131427521;
        public static int home_item_magic_cube_layout = 2131427522;
        public static int home_item_menu_layout = 2131427523;
        public static int home_item_recommend_brand = 2131427524;
        public static int home_item_recommend_coupon = 2131427525;
        public static int home_item_recommend_patch_area_layout = 2131427526;
        public static int home_item_recommend_seckill = 2131427527;
        public static int home_item_recommend_topic = 2131427528;
        public static int home_item_tag_layout = 2131427529;
        public static int home_item_top_component_layout = 2131427530;
        public static int home_layout_common_list = 2131427531;
        public static int home_layout_space_header = 2131427532;
        public static int home_menu_item = 2131427533;
        public static int home_message_page_item = 2131427534;
        public static int home_patch_item = 2131427535;
        public static int home_seckill_item = 2131427536;
        public static int home_top_component_item = 2131427537;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int fuka_icon_brand_default = 2131558470;
        public static int fuka_icon_brand_title = 2131558471;
        public static int fuka_icon_merchant_img = 2131558472;
        public static int fuka_icon_msg = 2131558473;
        public static int fuka_icon_qrcode = 2131558474;
        public static int fuka_icon_shuaka = 2131558475;
        public static int fuka_icon_special = 2131558476;
        public static int fuka_icon_youhui = 2131558477;
        public static int fuka_item_scan = 2131558478;
        public static int home_bottom_login = 2131558479;
        public static int home_icon_arrow = 2131558480;
        public static int home_icon_brand_bg = 2131558481;
        public static int home_icon_buy_card = 2131558482;
        public static int home_icon_clear_message = 2131558483;
        public static int home_icon_close_flashlight = 2131558484;
        public static int home_icon_coupon = 2131558485;
        public static int home_icon_coupon_bg = 2131558486;
        public static int home_icon_flash_sale = 2131558487;
        public static int home_icon_logo_text = 2131558488;
        public static int home_icon_member_btn_bg = 2131558489;
        public static int home_icon_member_info_bg = 2131558490;
        public static int home_icon_menu = 2131558491;
        public static int home_icon_message = 2131558492;
        public static int home_icon_more = 2131558493;
        public static int home_icon_open_flashlight = 2131558494;
        public static int home_icon_qrcode_scan_line = 2131558495;
        public static int home_icon_scan = 2131558496;
        public static int home_icon_search = 2131558497;
        public static int home_icon_slogan = 2131558498;
        public static int home_icon_slogan_bg = 2131558499;
        public static int home_icon_to_login = 2131558500;
        public static int home_icon_to_top = 2131558501;
        public static int home_icon_top_bg = 2131558502;
        public static int home_img_message_empty = 2131558503;
        public static int home_second_floor = 2131558504;
        public static int home_top_bg = 2131558505;
        public static int ic_launcher = 2131558506;
        public static int ic_launcher_round = 2131558507;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755045;
        public static int hello_blank_fragment = 2131755179;
        public static int request_camera_desc = 2131755436;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Yufu_shop = 2131821200;

        private style() {
        }
    }

    private R() {
    }
}
