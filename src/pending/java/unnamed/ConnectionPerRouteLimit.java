/*
 * Looks up a per-route limit. calculate returns the value stored for the route in a concurrent
 * map, or else a volatile default, which is 2 with the no-argument constructor. The map and the
 * default can be read from any thread without locking, and toString shows only the per-route map.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

import java.util.concurrent.ConcurrentHashMap;

@Deprecated
@Contract(threading = ThreadingBehavior.SAFE)
public final class ConnectionPerRouteLimit implements PriorityCalculator {

    /**
     * An entry here replaces the default for its route; a route with no entry uses the default.
     */
    public final ConcurrentHashMap<ArticleCategory, Integer> maxPerRoute;
    public volatile int defaultMaxPerRoute;

    public ConnectionPerRouteLimit(int defaultMaxPerRoute) {
        super();
        this.maxPerRoute = new ConcurrentHashMap<>();
        setDefaultMaxPerRoute(defaultMaxPerRoute);
    }

    public ConnectionPerRouteLimit() {
        this(2);
    }

    @Override
    public int calculate(final ArticleCategory route) {
        ex6.i(route, "HTTP route");
        final Integer max = maxPerRoute.get(route);
        if (max != null) {
            return max.intValue();
        } else {
            return defaultMaxPerRoute;
        }
    }

    public void setDefaultMaxPerRoute(int defaultMaxPerRoute) {
        ex6.j(defaultMaxPerRoute, "Default max per route");
        this.defaultMaxPerRoute = defaultMaxPerRoute;
    }

    @Override
    public String toString() {
        return maxPerRoute.toString();
    }

}
