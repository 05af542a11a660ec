package unnamed;

import java.util.List;

public final class ListUtils {

    /**
     * @return true if list is null --OR-- list is empty
     */
    public static boolean isNullOrEmpty(List<?> list) {
        // The || short-circuits, so isEmpty() is never called on null.
        return list == null || list.isEmpty();
    }
}
