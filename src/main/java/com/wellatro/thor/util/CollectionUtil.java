package com.wellatro.thor.util;

import java.util.List;

/**
 * Class to provide utility functions on collection
 */
public final class CollectionUtil {
    /**
     * Is the list empty or null
     */
    public static boolean isListEmpty(List list) {
        // Treats null the same as an empty list, so callers need no separate null check.
        return list == null || list.isEmpty();
    }
}
