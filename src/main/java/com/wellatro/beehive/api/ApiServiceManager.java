/*
 * Static registry mapping each service class to one registered implementation.
 */
package com.wellatro.beehive.api;

import java.util.HashMap;
import java.util.Map;

public final class ApiServiceManager {

    public static Map<Class<? extends ApiService>, ApiService> apiMap = new HashMap<>();

    public static void register(Class<? extends ApiService> clazz, ApiService api) {
        apiMap.put(clazz, api);
    }

    /**
     * Returns null when nothing is registered; a mismatched value throws ClassCastException.
     */
    public static <T extends ApiService> T get(Class<T> clazz) {
        Object obj = apiMap.get(clazz);
        return clazz.cast(obj);
    }
}
