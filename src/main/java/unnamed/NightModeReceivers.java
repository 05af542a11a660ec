/*
 * Registers and unregisters a receiver for the night-mode switch action on the app-local
 * LocalBroadcastManager, so only broadcasts sent through that manager reach it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NightModeReceivers {

  public static BroadcastReceiver registerNightModeReceiver(
          Context context, BroadcastReceiver broadcastReceiver) {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH_ASSIST");
    LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter);
    // The same receiver is returned so the caller can keep it and later hand it to
    // unregisterNightModeReceiver.
    return broadcastReceiver;
  }

  public static void unregisterNightModeReceiver(
          Context context, BroadcastReceiver broadcastReceiver) {
    // A null receiver is skipped, so unregistering before any registration does nothing.
    if (broadcastReceiver != null) {
      LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }
  }
}
