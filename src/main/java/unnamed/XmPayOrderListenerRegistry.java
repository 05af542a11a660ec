/*
 * Process-wide holder that maps string keys to IXmPayOrderListener objects. getInstance creates
 * the single instance on its first call and checks again inside a class-level lock, so two racing
 * first calls still construct only one object.
 */
package unnamed;

import com.ximalaya.ting.android.xmpayordersdk.IXmPayOrderListener;

import java.util.HashMap;
import java.util.Map;

public class XmPayOrderListenerRegistry {

    public static XmPayOrderListenerRegistry instance;
    public Map<String, IXmPayOrderListener> listeners = new HashMap<>();

    public static XmPayOrderListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (XmPayOrderListenerRegistry.class) {
                if (instance == null) {
                    instance = new XmPayOrderListenerRegistry();
                }
            }
        }
        return instance;
    }


    public IXmPayOrderListener getListener(String key) {
        // Returns null when nothing is stored under the key, following HashMap.get.
        return listeners.get(key);
    }
}
