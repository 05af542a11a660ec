/*
 * Integer identifiers for string resources. The two push_cat fields are assigned in the static
 * initializer rather than inline, so they are not constant variables and references read them at
 * run time.
 */
package com.huawei.android.hms.openid;

public final class R$string {
    public static final int hms_apk_not_installed_hints = 2131886836;

    public static final int hms_bindfaildlg_message = 2131886837;

    public static final int hms_bindfaildlg_title = 2131886838;

    public static final int hms_confirm = 2131886839;

    public static final int hms_is_spoof = 2131886840;

    public static final int hms_spoof_hints = 2131886842;

    public static final int push_cat_body;

    public static final int push_cat_head;

    static {
        push_cat_body = 2131887557;
        push_cat_head = 2131887558;
    }
}
