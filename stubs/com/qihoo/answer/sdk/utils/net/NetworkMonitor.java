// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// the active network, read from ConnectivityManager and kept until a refresh is asked for.
package com.qihoo.answer.sdk.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qihoo.answer.sdk.utils.ContextUtils;

public final class NetworkMonitor {
    private static volatile NetworkInfo sNetworkInfo;
    private static volatile boolean sRead;

    private NetworkMonitor() {
    }

    public static NetworkInfo getNetworkInfo(boolean refresh) {
        if (refresh || !sRead) {
            Context context = ContextUtils.getApplicationContext();
            if (context == null) {
                return null;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            sNetworkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
            sRead = true;
        }
        return sNetworkInfo;
    }
}
