/*
 * Process-wide cache of RefreshData keyed by a string, held in a lazily created singleton using
 * double-checked locking on a volatile field. The map is kept in access order and drops its least
 * recently used entry once it holds more than 20; put and get synchronize on the instance.
 */
package com.wellatro.news.ui.newslist.newstructure.common;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 用于存储RefreshData
 */
public class RefreshDataProvider {

    public static volatile RefreshDataProvider instance;

    public Map<String, RefreshData> map;

    public static RefreshDataProvider getInstance() {
        if (instance == null) {
            synchronized (RefreshDataProvider.class) {
                if (instance == null) {
                    instance = new RefreshDataProvider();
                }
            }
        }
        return instance;
    }

    public RefreshDataProvider() {
        // Passing true selects access order, so get also moves an entry to the most recent end; a
        // put that makes the size 21 evicts the key least recently read or written.
        map = new LinkedHashMap<String, RefreshData>(27, 0.75f, true) {
            // 超出上限时按LRU(Least Recently Used)清理最久未访问的数据
            @Override
            public boolean removeEldestEntry(Map.Entry eldest) {
                return size() > 20;
            }
        };
    }

    public synchronized void put(String uniqueKey, RefreshData data) {
        map.put(uniqueKey, data);
    }

    public synchronized RefreshData get(String uniqueKey) {
        return map.get(uniqueKey);
    }

}
