package com.wellatro.chameleon.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map in access order that drops its least recently used entry once it holds more than maxSize
 * entries.
 */
public class BaseLRUCache<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public BaseLRUCache(int maxSize, float loadFactor) {
        super(maxSize, loadFactor, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
