/*
 * Keeps one shared registry that gives each registered IEventReceiver a generated key and later
 * sends events to it by that key. getInstance builds the single instance lazily, using
 * double-checked locking on the volatile field. register, dispatch and unregister all lock on the
 * class object, so the counter and the HashMap change one thread at a time.
 */
package unnamed;

import com.wellatro.protocal.IEventReceiver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventCallbackRegistry {
    public static volatile EventCallbackRegistry instance;
    public Map<String, IEventReceiver> listeners = new HashMap<>();
    public long eventCounter = 0;

    public static EventCallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (EventCallbackRegistry.class) {
                if (instance == null) {
                    instance = new EventCallbackRegistry();
                }
            }
        }
        return instance;
    }

    public String register(IEventReceiver listener) {
        synchronized (EventCallbackRegistry.class) {
            // Keys run evt-0, evt-1 and so on for each instance, so each register call gets a new
            // key.
            String key = "evt-" + eventCounter++;
            listeners.put(key, listener);
            return key;
        }
    }

    public void dispatch(String key, String eventType, String channelId, JSONObject params) {
        synchronized (EventCallbackRegistry.class) {
            // An unknown or already removed key is ignored, and onEvent runs while the class lock
            // is held.
            if (listeners.containsKey(key)) {
                listeners.get(key).onEvent(eventType, channelId, params);
            }
        }
    }

    public void unregister(String key) {
        synchronized (EventCallbackRegistry.class) {
            listeners.remove(key);
        }
    }
}
