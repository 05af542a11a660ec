package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RequiresPermission;

public class NetworkUtils2 {

    /**
     * Lets you know whether the network is available.
     *
     * @param context application context.
     * @return net work connected or not.
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetwork = getActiveNetworkInfo(context);
        // With no active network, getActiveNetworkInfo returns null, which is reported as not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }


    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        // A missing manager is treated as having no network.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
