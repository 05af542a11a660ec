/*
 * Contract for filling a caller-supplied map from integer keys to ResultCallback3 classes.
 */
package unnamed;

import java.util.Map;

public interface RouteTableLoader {

	void loadInto(Map<Integer, Class<? extends ResultCallback3>> routeTable);

}
