/*
 * Keeps a lazily created singleton that maps a name to a ServiceEntry. The map is filled from
 * ServiceRegistry2.getServices() when the router is constructed, and getServiceClass2 looks up a
 * service class by that name.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public class NotificationRouter {

    public HashMap<String, ServiceEntry> services;

    public NotificationRouter() {
        loadServices();
    }

    public static NotificationRouter instance;

    /**
     * The second null check inside the lock stops two threads that both saw null outside it from
     * each building an instance.
     */
    public static NotificationRouter getInstance() {
        if (instance == null) {
            synchronized (NotificationRouter.class) {
                if (instance == null) {
                    instance = new NotificationRouter();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public Class getServiceClass2(String uri) {
        if (services == null) {
            return null;
        }

        ServiceEntry entry = services.get(uri);
        if (entry == null) {
            return null;
        }
        return entry.getServiceClass();
    }

    @SuppressWarnings("unchecked")
    public final void loadServices() {
        if (services == null) {
            services = new HashMap<>();
        }
        List<Object> serviceList = ServiceRegistry2.getServices();
        if (serviceList == null || serviceList.isEmpty()) {
            return;
        }
        // Elements that are not ServiceEntry instances are skipped. A later entry with the same
        // name replaces an earlier one.
        for (Object obj : serviceList) {
            if (obj instanceof ServiceEntry) {
                services.put(((ServiceEntry) obj).name(), (ServiceEntry) obj);
            }
        }

    }

}
