/*
 * Holds a class logger and a route state map keyed by ConnectionChannel that starts empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class RouteConnectionHolder {
    public Logger4 logger = new Logger4(RouteConnectionHolder.class);

    public final Map<ConnectionChannel, ?> routeStates;

    public RouteConnectionHolder() {
        routeStates = new HashMap<>();
    }
}
