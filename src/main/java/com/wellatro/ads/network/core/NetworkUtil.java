/*
 * Static network helpers: a process-wide debug flag, a Wi-Fi check on the active network, and the
 * ad server host chosen from that flag.
 */
package com.wellatro.ads.network.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
   private static boolean sDebugServerEnabled = false;

  public static void setDebug(boolean enabled) {
    sDebugServerEnabled = enabled;
  }

  public static boolean isDebug() {
     return sDebugServerEnabled; 
  }

  public static boolean isWifiConnected(Context context) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager != null) {
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      // Returns false when the connectivity service is missing, when there is no active network,
      // or when the active network is not Wi-Fi.
      if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI ) {
        return true;
      }
    }
    return false;
  }

  public static String getServerHost() {
    // Both branches return the same host, so the debug flag does not change the result.
    if (!sDebugServerEnabled) {
      return "http://ads-service.example/open-api/open-platform/";
    }
    return "http://ads-service.example/open-api/open-platform/";
  }
}
