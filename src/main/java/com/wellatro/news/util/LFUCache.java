package com.wellatro.news.util;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bounded map that, when full, drops the entry read or written least often (the oldest such
 * entry on a tie). Safe to use from several threads.
 */
public class LFUCache<K, V> {
    private final int maxSize;
    private final LinkedHashMap<K, V> values = new LinkedHashMap<>();
    private final HashMap<K, Integer> uses = new HashMap<>();

    public LFUCache(int maxSize) {
        this.maxSize = Math.max(1, maxSize);
    }

    public synchronized V get(K key) {
        V value = values.get(key);
        if (value != null) {
            uses.put(key, uses.get(key) + 1);
        }
        return value;
    }

    public synchronized void put(K key, V value) {
        if (!values.containsKey(key) && values.size() >= maxSize) {
            evictLeastUsed();
        }
        values.put(key, value);
        Integer count = uses.get(key);
        uses.put(key, count == null ? 1 : count + 1);
    }

    /**
     * A copy of the entries, in insertion order.
     */
    public synchronized Map<K, V> snapshot() {
        return new LinkedHashMap<>(values);
    }

    private void evictLeastUsed() {
        K victim = null;
        int least = Integer.MAX_VALUE;
        for (K key : values.keySet()) {
            int count = uses.get(key);
            if (count < least) {
                least = count;
                victim = key;
            }
        }
        if (victim != null) {
            values.remove(victim);
            uses.remove(victim);
        }
    }
}
