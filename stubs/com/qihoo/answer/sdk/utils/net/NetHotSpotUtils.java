// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// whether the active network is metered (a phone's hotspot, a data plan).
package com.qihoo.answer.sdk.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;

import com.qihoo.answer.sdk.utils.ContextUtils;

public final class NetHotSpotUtils {

    private NetHotSpotUtils() {
    }

    public static boolean isNetMetered() {
        Context context = ContextUtils.getApplicationContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.isActiveNetworkMetered();
    }
}
