/*
 * Returns an immutable empty map and ignores the dataSource argument.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapsKt {
    public static Map getEmptyMap(DataSource3 dataSource) {
        return Collections.emptyMap();
    }
}
