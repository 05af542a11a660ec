/*
 * Contract for filling a map supplied by the caller with RouteInfo entries keyed by string.
 */
package unnamed;

import java.util.Map;

public interface RouteLoader {
  void loadInto(Map<String, RouteInfo> routes);
}
