/*
 * Lazily created singleton that maps each INotificationService's name() to its instance and
 * resolves a notification type to that service's class. initData runs in the constructor and fills
 * the map from NotificationServiceListCreator, skipping entries that don't implement the
 * interface. If two services share a name, the later one replaces the earlier.
 */
package com.wellatro.news.push.notification;

import java.util.HashMap;
import java.util.List;

public class NotificationServiceManager {

    public HashMap<String, INotificationService> maps;

    public static NotificationServiceManager manager;

    public NotificationServiceManager() {
        initData();
    }

    /**
     * 单例获取
     */
    public static NotificationServiceManager getInstance() {
        if (manager == null) {
            synchronized (NotificationServiceManager.class) {
                if (manager == null) {
                    manager = new NotificationServiceManager();
                }
            }
        }
        return manager;
    }

    public final void initData() {
        if (maps == null) {
            maps = new HashMap<>();
        }
        List<Object> list = NotificationServiceListCreator.createNotificationServiceList();
        if (list != null && !list.isEmpty()) {
            for (Object notificationService : list) {
                if (notificationService instanceof INotificationService) {
                    //跟主name的MAP 根据name 取实例
                    maps.put(((INotificationService) notificationService).name(),
                            (INotificationService) notificationService);
                }
            }
        }
    }

    /**
     * 根据通知类型获取对应的Service类
     */
    public Class getNotificationService(String notificationType) {
        if (maps == null) {
            return null;
        }
        // Expects notificationType to be a registered name(); for any other value maps.get yields
        // null.
        return maps.get(notificationType).getServiceClass();
    }
}
