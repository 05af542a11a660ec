package unnamed;

import java.util.Map;

/**
 * Implementations put their routes into the caller's map under String keys.
 */
public interface RouteRoot {
    /**
     * Load routes to input
     *
     * @param routes input
     */
    void loadInto(Map<String, RouteInfo> routes);
}
