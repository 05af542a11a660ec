/*
 * Builds a connectivity monitor for a callback, choosing by whether the app holds
 * ACCESS_NETWORK_STATE. With the permission it returns a ReceiverRegistrationObserver on the given
 * context; without it, a NullMonitor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class NetworkMonitorFactory implements MonitorFactory {
    @NonNull
    @Override
    public VisibilityListener createMonitor(@NonNull Context contex,
                                            @NonNull VisibilityListener.Callback2 listener) {

        boolean hasPermission =
                ContextCompat.checkSelfPermission(contex, "android.permission.ACCESS_NETWORK_STATE")
                        == PackageManager.PERMISSION_GRANTED;

        // Logs the outcome only when the ConnectivityMonitor tag is loggable at DEBUG, which
        // Android's default INFO level does not allow.
        if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
            Log.d("ConnectivityMonitor",
                    hasPermission
                            ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor"
                            : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
        }

        return hasPermission
                ? new ReceiverRegistrationObserver(contex, listener)
                : new NullMonitor();

    }
}
