package unnamed;

import java.util.Map;

/**
 * Implementations add their entries to the map passed in; nothing is returned.
 */
public interface RouteLoader2 {
  /**
   * Loads class maps of the router.
   */
  void loadInto(Map<String, Class<? extends RouteRoot>> routes2);
}
