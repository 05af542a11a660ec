/*
 * Returns a new list on each call holding one freshly made NotificationRecommendService, so
 * callers never share instances.
 */
package unnamed;

import com.wellatro.news.push.notification.recommend.NotificationRecommendService;

import java.util.ArrayList;
import java.util.List;

public final class ServiceRegistry2 {

    public static List<Object> getServices() {
        List<Object> list = new ArrayList<>();
        list.add(new NotificationRecommendService());
        return list;
    }
}
