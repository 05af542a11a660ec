// Stand-in for the Umeng push SDK (not served by any registry): a push that registers nothing.
package com.umeng.message;

import android.content.Context;

public final class UmengRegistrar {
    private UmengRegistrar() {
    }

    public static String getRegistrationId(Context context) {
        return "";
    }
}
