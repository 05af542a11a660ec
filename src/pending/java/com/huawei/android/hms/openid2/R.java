package com.huawei.android.hms.openid2;

public final class R {
    private R() {
    }

    public final static class color {
        public static final int emui_color_gray_1 = 2131100183;

        public static final int emui_color_gray_10 = 2131100184;

        public static final int emui_color_gray_7 = 2131100185;

        private color() {
        }
    }

    public final static class id {
        public static final int enable_service_text = 2131363341;

        private id() {
        }
    }

    public final static class layout {
        public static final int activity_endisable_service = 2131558455;

        private layout() {
        }
    }

    public final static class string {
        public static final int hms_apk_not_installed_hints = 2131886836;

        public static final int hms_bindfaildlg_message = 2131886837;

        public static final int hms_bindfaildlg_title = 2131886838;

        public static final int hms_confirm = 2131886839;

        public static final int hms_is_spoof = 2131886840;

        public static final int hms_spoof_hints = 2131886842;

        private string() {
        }
    }

    public final static class style {
        public static final int Base_Translucent = 2131951891;

        private style() {
        }
    }
}
