package com.bradafen.base;

public final class R {
    private R() {
    }

    public static final class color {
        public static int toast_default_text_color = 2131034871;
        public static int toast_error_color = 2131034872;
        public static int toast_info_color = 2131034873;
        public static int toast_normal_tint_color = 2131034874;
        public static int toast_success_color = 2131034875;
        public static int toast_warning_color = 2131034876;

        private color() {
        }
    }

    public static final class dimen {
        public static int dp_10 = 2131099825;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int base_empty = 2131165275;
        public static int base_error = 2131165276;
        public static int base_error_load_bg = 2131165277;
        public static int base_loading_dialog = 2131165278;
        public static int base_timeout = 2131165279;
        public static int base_toast_bg = 2131165280;
        public static int xtoast_ic_check_white_24dp = 2131165740;
        public static int xtoast_ic_clear_white_24dp = 2131165741;
        public static int xtoast_ic_error_outline_white_24dp = 2131165742;
        public static int xtoast_ic_info_outline_white_24dp = 2131165743;

        private drawable() {
        }
    }

    public static final class id {
        public static int colossus_custom_progress_dialog = 2131230988;
        public static int dialog_progress_layout_pb_message = 2131231054;
        public static int iv_empty = 2131231273;
        public static int ll_empty = 2131231425;
        public static int ll_error = 2131231426;
        public static int ll_loading = 2131231451;
        public static int ll_placeholder = 2131231460;
        public static int ll_timeout = 2131231481;
        public static int toast_icon = 2131232119;
        public static int toast_root = 2131232120;
        public static int toast_text = 2131232121;
        public static int tv_empty = 2131232271;

        private id() {
        }
    }

    public static final class layout {
        public static int base_layout_empty = 2131427382;
        public static int base_layout_error = 2131427383;
        public static int base_layout_loading = 2131427384;
        public static int base_layout_placeholder = 2131427385;
        public static int base_layout_timeout = 2131427386;
        public static int base_layout_toast = 2131427387;
        public static int base_loading_dialog_layout = 2131427388;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int base_img_empty = 2131558400;
        public static int base_img_net_error = 2131558401;
        public static int base_loading_0 = 2131558402;
        public static int base_loading_1 = 2131558403;
        public static int base_loading_10 = 2131558404;
        public static int base_loading_11 = 2131558405;
        public static int base_loading_12 = 2131558406;
        public static int base_loading_13 = 2131558407;
        public static int base_loading_14 = 2131558408;
        public static int base_loading_15 = 2131558409;
        public static int base_loading_2 = 2131558410;
        public static int base_loading_3 = 2131558411;
        public static int base_loading_4 = 2131558412;
        public static int base_loading_5 = 2131558413;
        public static int base_loading_6 = 2131558414;
        public static int base_loading_7 = 2131558415;
        public static int base_loading_8 = 2131558416;
        public static int base_loading_9 = 2131558417;

        private mipmap() {
        }
    }

    public static final class string {
        public static int base_activity_empty = 2131755048;
        public static int base_activity_placeholder = 2131755049;
        public static int base_activity_with_convertor = 2131755050;
        public static int base_animat_callback = 2131755051;
        public static int base_best_practices = 2131755052;
        public static int base_click_me_to_retry = 2131755053;
        public static int base_default_loadsir_callback = 2131755054;
        public static int base_empty_tips_btn = 2131755055;
        public static int base_empty_tips_netword = 2131755056;
        public static int base_empty_tips_null = 2131755057;
        public static int base_fine_no_data = 2131755058;
        public static int base_keep_title_bar = 2131755059;
        public static int base_keep_title_bar_in_activity = 2131755060;
        public static int base_keep_title_bar_in_fragment = 2131755061;
        public static int base_loadsir = 2131755062;
        public static int base_multiple_fragment = 2131755063;
        public static int base_multiple_fragment_viewpager = 2131755064;
        public static int base_name = 2131755065;
        public static int base_no_more_data = 2131755066;
        public static int base_single_fragment_custom = 2131755067;
        public static int base_success = 2131755068;
        public static int base_view_timeout = 2131755069;
        public static int day = 2131755143;
        public static int days_ago = 2131755144;
        public static int hour = 2131755188;
        public static int hours_ago = 2131755189;
        public static int minute = 2131755283;
        public static int minutes_ago = 2131755284;
        public static int month = 2131755285;
        public static int weeks_ago = 2131755536;
        public static int year = 2131755543;

        private string() {
        }
    }

    public static final class style {
        public static int PermissionActivity = 2131820856;
        public static int dialog_default_style = 2131821655;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 2131951616;
        public static int network_security_config = 2131951617;

        private xml() {
        }
    }
}
