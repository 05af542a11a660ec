/*
 * Reports whether the device has an active, connected network by asking the system
 * ConnectivityManager; both helpers need the ACCESS_NETWORK_STATE permission.
 */
package com.wellatro.player.utils;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RequiresPermission;

public class NetworkUtils {
    @RequiresPermission(ACCESS_NETWORK_STATE)
    public static NetworkInfo getActiveNetworkInfo(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return null;
        return cm.getActiveNetworkInfo();
    }

    @RequiresPermission(ACCESS_NETWORK_STATE)
    public static boolean isConnected(Context ctx) {
        NetworkInfo info = getActiveNetworkInfo(ctx);
        // Null info means there is no active network, so it counts as disconnected, as does a
        // network that exists but is still connecting.
        return info != null && info.isConnected();
    }
}
