/*
 * Builds an explicit Intent on the application context that targets the service class the
 * notification service manager returns for the given name. The action string travels under the
 * "notification_action" extra.
 */
package unnamed;

import android.content.Intent;
import com.wellatro.news.push.notification.NotificationServiceManager;
import com.wellatro.news.util.ContextUtil;

public class NotificationIntentFactory2 {
    /**
     * Create intent for notifications.
     */
    public static Intent createNotificationIntent(String serviceName, String action) {
        Class<?> serviceClass = NotificationServiceManager.getInstance().getNotificationService(serviceName);
        Intent intent = new Intent(ContextUtil.getContext(), serviceClass);
        intent.putExtra("notification_action", action);
        return intent;
    }
}
