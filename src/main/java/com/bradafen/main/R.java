package com.bradafen.main;

/**
 * Auto-generated resource.
 */
@SuppressWarnings("all")
public final class R {
    private R() {
    }

    public static final class color {

        public static int black = 2131034154;

        public static int main_bottom_check_color = 2131034611;

        public static int main_bottom_default_color = 2131034612;

        public static int main_guide_first_color = 2131034613;

        public static int main_guide_other_color = 2131034614;

        public static int purple_200 = 2131034850;

        public static int purple_500 = 2131034851;

        public static int purple_700 = 2131034852;

        public static int teal_200 = 2131034866;

        public static int teal_700 = 2131034867;

        public static int white = 2131034906;

        private color() {
        }

    }

    public static final class drawable {

        public static int ic_launcher_background = 2131165444;

        public static int ic_launcher_foreground = 2131165445;

        public static int main_bottom_round_white_bg = 2131165473;

        public static int main_splash_bg = 2131165474;

        public static int main_top_round_red_bg = 2131165475;

        public static int main_version_bg = 2131165476;

        private drawable() {
        }

    }

    public static final class id {

        public static int banner_guide = 2131230876;

        public static int bottom_view = 2131230896;

        public static int btn_join = 2131230908;

        public static int cv_content_view = 2131231028;

        public static int ivSplashPicture = 2131231236;

        public static int iv_guide = 2131231285;

        public static int ll_parent = 2131231458;

        public static int permission_desc_dialog_content_tip = 2131231772;

        public static int tv_agree = 2131232182;

        public static int tv_cancel = 2131232203;

        public static int tv_content = 2131232236;

        public static int tv_tip = 2131232528;

        public static int tv_version_tip = 2131232556;

        private id() {
        }

    }

    public static final class layout {

        public static int activity_main = 2131427376;

        public static int activity_splash = 2131427380;

        public static int main_activity_guide = 2131427556;

        public static int main_dialog_app_update = 2131427557;

        public static int main_dialog_privacy_agreement = 2131427558;

        public static int main_item_guide = 2131427559;

        private layout() {
        }

    }

    public static final class mipmap {

        public static int ic_launcher = 2131558506;

        public static int ic_launcher_round = 2131558507;

        public static int main_guide_bg = 2131558555;

        public static int main_icon_advertise_close = 2131558556;

        public static int main_icon_cloud = 2131558557;

        public static int main_icon_rocket = 2131558558;

        public static int main_img_guide_1 = 2131558559;

        public static int main_img_guide_2 = 2131558560;

        public static int main_img_guide_3 = 2131558561;

        public static int main_img_guide_4 = 2131558562;

        public static int main_splash_img = 2131558563;

        public static int main_tab_cart_checked = 2131558564;

        public static int main_tab_cart_unchecked = 2131558565;

        public static int main_tab_category_checked = 2131558566;

        public static int main_tab_category_unchecked = 2131558567;

        public static int main_tab_fcard_checked = 2131558568;

        public static int main_tab_fcard_unchecked = 2131558569;

        public static int main_tab_fuka_checked = 2131558570;

        public static int main_tab_fuka_unchecked = 2131558571;

        public static int main_tab_home_checked = 2131558572;

        public static int main_tab_home_unchecked = 2131558573;

        public static int main_tab_mine_checked = 2131558574;

        public static int main_tab_mine_unchecked = 2131558575;

        private mipmap() {
        }

    }

    public static final class string {

        public static int app_name = 2131755045;

        public static int main_app_upgrade_now_tv = 2131755221;

        public static int main_app_upgrade_talk_later_tv = 2131755222;

        public static int permission_desc_dialog_content_tip = 2131755350;

        public static int permission_desc_dialog_title = 2131755351;

        public static int permission_recheck_dialog_title = 2131755352;

        private string() {
        }

    }

    public static final class style {

        public static int SplashTheme = 2131820979;

        public static int Theme_Yufu_shop = 2131821200;

        public static int main_dialog = 2131821658;

        private style() {
        }

    }

}
