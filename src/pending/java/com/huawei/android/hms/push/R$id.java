/*
 * Integer identifier of one view id resource, as a compile-time constant.
 */
package com.huawei.android.hms.push;

public final class R$id {
    public static final int enable_service_text = 2131363341;
}
