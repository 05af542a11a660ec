/*
 * Tracks the device's network type as a small integer code and notifies weakly held listeners when
 * it changes. A connectivity broadcast receiver, registered in the constructor, recomputes the
 * code from ConnectivityManager on each broadcast. When ByteUtil.sdkInt is at least 31, a code of
 * 5 is refined through a one-shot telephony display-info callback that stores 10 or 5.
 * setNetworkType stores the value under networkTypeLock, then calls listeners outside the lock on
 * the caller's thread. Newly added listeners get the current value posted to the main thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkTypeMonitor {
    @Nullable
    public static NetworkTypeMonitor instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Listeners are held weakly, so registering does not keep them alive. Cleared entries are
     * pruned by removeDeadListeners and setNetworkType. CopyOnWriteArrayList lets those loops
     * remove entries while iterating over a snapshot.
     */
    public final CopyOnWriteArrayList<WeakReference<NetworkTypeMonitor.NetworkTypeListener>> listeners;
    public final Object networkTypeLock;
    /**
     * Stays 0 until the receiver first handles a broadcast. It is read and written only while
     * holding networkTypeLock.
     */
    @GuardedBy("networkTypeLock")
    public int networkType;

    /**
     * Synchronized lazy singleton. Only the first caller's context is used to register the
     * receiver; contexts passed later are ignored.
     */
    public static synchronized NetworkTypeMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkTypeMonitor(context);
        }

        return instance;
    }

    public final void removeDeadListeners() {
        for (WeakReference<NetworkTypeMonitor.NetworkTypeListener> reference : listeners) {
            if (reference.get() == null) {
                listeners.remove(reference);
            }
        }
    }

    /**
     * The receiver is an inner class, so every broadcast it handles updates this instance.
     */
    public NetworkTypeMonitor(Context context) {
        this.listeners = new CopyOnWriteArrayList<>();
        this.networkTypeLock = new Object();
        this.networkType = 0;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new NetworkTypeMonitor.ConnectivityReceiver(), filter);
    }

    public int getNetworkType() {
        synchronized (networkTypeLock) {
            return networkType;
        }
    }

    /**
     * Each new listener is told the current code once, on the main thread, even if nothing changes
     * afterwards. The posted runnable holds the listener strongly until it runs. Adding the same
     * listener twice registers it twice, so it then hears each change twice.
     */
    public void addListener(NetworkTypeListener listener) {
        removeDeadListeners();
        listeners.add(new WeakReference<>(listener));
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyListener(listener);
            }
        });
    }

    private void notifyListener(NetworkTypeMonitor.NetworkTypeListener listener) {
        listener.onNetworkTypeChanged(this.getNetworkType());
    }

    /**
     * Returns early on an unchanged value, so listeners hear only real changes. The receiver and
     * the telephony callback both call this on the main thread.
     */
    public final void setNetworkType(int newNetworkType) {
        synchronized (networkTypeLock) {
            if (networkType == newNetworkType) {
                return;
            }

            networkType = newNetworkType;
        }

        for (WeakReference<NetworkTypeMonitor.NetworkTypeListener> reference : listeners) {
            NetworkTypeMonitor.NetworkTypeListener listener = reference.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(newNetworkType);
            } else {
                listeners.remove(reference);
            }
        }
    }

    public interface NetworkTypeListener {
        void onNetworkTypeChanged(int networkType);
    }

    /**
     * Returns 0 when the connectivity service is missing or getActiveNetworkInfo throws
     * SecurityException, and 1 when there is no connected active network. Otherwise it maps the
     * network type: type 1 gives 2, type 6 gives 5, type 9 gives 7, types 0, 4 and 5 defer to the
     * subtype, and any other type gives 8.
     */
    public static int computeNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return 0;
        } else {
            NetworkInfo networkInfo;
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
                return 0;
            }

            if (networkInfo != null && networkInfo.isConnected()) {
                switch (networkInfo.getType()) {
                    case 0 :
                    case 4:
                    case 5:
                        return mapSubtypeToType(networkInfo);
                    case 1:
                        return 2;
                    case 6:
                        return 5;
                    case 9:
                        return 7;
                    default:
                        return 8;
                }
            } else {
                return 1;
            }
        }
    }

    // Maps the mobile network subtype to the monitor's own network type codes.
    public static int mapSubtypeToType(NetworkInfo info) {
        // Subtype 13 yields 5, which can then trigger the display-info check in the receiver.
        // Subtype 20 yields 9 only when ByteUtil.sdkInt is at least 29, and 0 below that. Unlisted
        // subtypes, such as 16 and 19, yield 6.
        switch (info.getSubtype()) {
            case 1:
            case 2:
                return 3;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 17:
                return 4;
            case 13:
                return 5;
            case 18:
                return 2;
            case 20:
                return ByteUtil.sdkInt >= 29 ? 9 : 0;
            default:
                return 6;
        }
    }

    /**
     * Routes every update from the receiver and the telephony callback through setNetworkType, so
     * the same change check applies to both.
     */
    public static void updateNetworkType(NetworkTypeMonitor monitor, int networkType) {
        monitor.setNetworkType(networkType);
    }

    public static int getCurrentNetworkType(Context context) {
        return computeNetworkType(context);
    }

    @RequiresApi(api = 31)
    public static final class DisplayInfoRegistrar
    {
        // Reads the display override type once; falls back to type 5 if the callback cannot be registered.
        public static void registerDisplayInfoListener(final Context context, final NetworkTypeMonitor networkMonitor) {
            try {
                // Any RuntimeException from here through the unregister is caught below, and 5 is
                // recorded.
                TelephonyManager telephonyManager = Assertions.requireNonNull((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                NetworkTypeMonitor.DisplayInfoRegistrar.DisplayInfoCallback callback = new NetworkTypeMonitor.DisplayInfoRegistrar.DisplayInfoCallback(networkMonitor);
                telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                // The callback is unregistered right after registering, so it is not kept for
                // later display-info changes.
                telephonyManager.unregisterTelephonyCallback(callback);
            } catch (RuntimeException e) {
                updateNetworkType(networkMonitor, 5);
            }

        }

        public static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
            public final NetworkTypeMonitor networkMonitor;

            @Override
            public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
                // Override types 3, 4 and 5 store 10; every other override value stores 5.
                boolean isNsaNetwork = overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5;
                updateNetworkType(networkMonitor, isNsaNetwork ? 10 : 5);
            }

            public DisplayInfoCallback(NetworkTypeMonitor networkMonitor) {
                this.networkMonitor = networkMonitor;
            }
        }
    }

    /**
     * Recomputes the code on every connectivity broadcast. When ByteUtil.sdkInt is at least 31, a
     * result of 5 is not stored directly but handed to the display-info check, which stores 10 or
     * 5.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int currentNetworkType = NetworkTypeMonitor.getCurrentNetworkType(context);
            if (ByteUtil.sdkInt >= 31 && currentNetworkType == 5) {
                NetworkTypeMonitor.DisplayInfoRegistrar.registerDisplayInfoListener(context, NetworkTypeMonitor.this);
            } else {
                NetworkTypeMonitor.updateNetworkType(NetworkTypeMonitor.this, currentNetworkType);
            }
        }
    }
}
