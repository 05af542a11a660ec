/*
 * Integer identifier of one layout resource, as a compile-time constant.
 */
package com.huawei.android.hms.openid;

public final class R$layout {
    public static final int activity_endisable_service = 2131558455;
}
