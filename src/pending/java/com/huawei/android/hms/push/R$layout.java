/*
 * Layout resource identifiers; hwpush_trans_activity is set in a static block, so it is read at
 * run time rather than inlined.
 */
package com.huawei.android.hms.push;

public final class R$layout {
    public static final int activity_endisable_service = 2131558455;

    public static final int hwpush_trans_activity;

    static {
        hwpush_trans_activity = 2131559479;
    }
}
