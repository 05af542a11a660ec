/*
 * Keeps the most recently used OfflinePageEntity objects, keyed by a unique id, in one lazily
 * created shared instance. put and get lock on that instance, and the map holds at most 20
 * entries.
 */
package com.wellatro.news.report.card;

import java.util.LinkedHashMap;
import java.util.Map;

public class CardOfflinePageEntityProvider {

    public static volatile CardOfflinePageEntityProvider instance;
    /**
     * The third constructor argument true orders entries by access, so get also counts as a use.
     * When a put makes the size 21, the least recently used entry is dropped.
     */
    public Map<String, OfflinePageEntity> map = new LinkedHashMap<String, OfflinePageEntity>(27, .75f, true) {
        @Override
        public boolean removeEldestEntry(Map.Entry eldest) {
            return size() > 20;
        }
    };

    public static CardOfflinePageEntityProvider getInstance() {
        // The field is volatile, so this unlocked first check can skip the lock once the instance
        // exists. The check inside the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (CardOfflinePageEntityProvider.class) {
                if (instance == null) {
                    instance = new CardOfflinePageEntityProvider();
                }
            }
        }
        return instance;
    }

    public synchronized void put(String uniqueId, OfflinePageEntity refreshData) {
        map.put(uniqueId, refreshData);
    }

    public synchronized OfflinePageEntity get(String uniqueId) {
        return map.get(uniqueId);
    }
}
