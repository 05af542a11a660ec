package com.wellatro.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the one provider registered for each data provider interface.
 */
public final class DataProviderManager {

    private static final Map<Class<?>, Object> providerMap = new HashMap<>();

    private DataProviderManager() {
    }

    /**
     * Replaces any provider registered earlier for the same interface.
     */
    public static synchronized <T> void register(Class<T> clazz, T provider) {
        providerMap.put(clazz, provider);
    }

    /**
     * Returns null for an interface that nothing registered.
     */
    public static synchronized <T> T get(Class<T> clazz) {
        return clazz.cast(providerMap.get(clazz));
    }
}
