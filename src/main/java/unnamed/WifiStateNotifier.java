/*
 * Keeps one process-wide notifier that passes a Wi-Fi availability flag to its registered
 * listeners, in the order they were added. The instance is created lazily on the first getInstance
 * call, and listeners stay in the plain list until they are removed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WifiStateNotifier {
    public static WifiStateNotifier instance;
    public final List<WifiChangeListener> listeners = new ArrayList<>(2);

    public static WifiStateNotifier getInstance() {
        // The field is checked once without the lock and again inside it, so only the first caller
        // that finds it null creates the instance.
        if (instance == null) {
            synchronized (WifiStateNotifier.class) {
                if (instance == null) {
                    instance = new WifiStateNotifier();
                }
            }
        }
        return instance;
    }

    public void notifyWifiChanged(final boolean hasWifi) {
        for (final WifiChangeListener listener : listeners) {
            if (listener != null) {
                listener.onWifiChange(hasWifi);
            }
        }
    }

    public void addListener(final WifiChangeListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(final WifiChangeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public interface WifiChangeListener {
        void onWifiChange(boolean hasWifi);
    }
}
