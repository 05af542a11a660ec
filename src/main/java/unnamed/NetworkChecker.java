package unnamed;

import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.NewNetworkUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The connection state, read through NetworkUtil, and the listeners that are told when the
 * connection changes (the change comes from NewNetworkUtil's watch).
 */
public class NetworkChecker {

    public interface NetworkListener {
        void onNetworkChanged();
    }

    private static final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();

    private static final NewNetworkUtil.OnNetStatusChangedListener statusListener = new NewNetworkUtil.OnNetStatusChangedListener() {
        @Override
        public void onNetStatusChanged() {
            for (NetworkListener listener : listeners) {
                listener.onNetworkChanged();
            }
        }
    };

    public static boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable();
    }

    public static boolean isConnected() {
        return NetworkUtil.isNetworkAvailable();
    }

    /** ConnectivityManager.TYPE_WIFI, TYPE_MOBILE..., or -1 when there is no connection. */
    public static int getNetworkType() {
        return NetworkUtil.getActiveNetworkType();
    }

    public static int getNetType() {
        return NetworkUtil.getActiveNetworkType();
    }

    /** "wifi", "2g", "3g", "4g", "5g", "unknown" or "none". */
    public static String getNetworkTypeName() {
        return NetworkUtil.getNetworkType();
    }

    public static String getNetTypeName() {
        return NetworkUtil.getNetworkType();
    }

    public static void addListener(NetworkListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            NewNetworkUtil.registerNetStatusChangedListener(statusListener);
        }
    }

    public static void removeListener(NetworkListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            NewNetworkUtil.unregisterNetStatusChangedListener(statusListener);
        }
    }
}
