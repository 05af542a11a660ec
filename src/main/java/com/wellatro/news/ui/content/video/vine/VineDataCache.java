/*
 * Process-wide store of a play card id and of Data bundles (refresh data plus cover and full card
 * lists) keyed by int, created lazily with double-checked locking on a volatile field. Readers use
 * get to peek or getAndClear to take an entry once, which also resets the play id.
 */
package com.wellatro.news.ui.content.video.vine;

import android.util.SparseArray;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import java.util.List;

public class VineDataCache {
    public String cachePlayCardId = "";
    public SparseArray<Data> cacheList = new SparseArray<>();
    public static volatile VineDataCache sInstance;

    public static VineDataCache getInstance() {
        if (sInstance == null) {
            synchronized (VineDataCache.class) {
                if (sInstance == null) {
                    sInstance = new VineDataCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * The key is the current entry count; with two entries the new key is 2.
     */
    public int put(Data data) {
        int key = cacheList.size();
        cacheList.put(key, data);
        return key;
    }

    public void put(int key, Data data) {
        cacheList.put(key, data);
    }

    public void setCachePlayCardId(String cachePlayCardId) {
        this.cachePlayCardId = cachePlayCardId;
    }

    public String getCachePlayCardId() {
        return cachePlayCardId;
    }

    public Data get(int key) {
        return cacheList.get(key);
    }

    /**
     * Returns null for an absent key, yet still clears the play id.
     */
    public Data getAndClear(int key) {
        Data data = cacheList.get(key);
        cacheList.remove(key);
        cachePlayCardId = "";
        return data;
    }

    public static class Data {
        public RefreshData refreshData;
        public List<Card> coverList;
        public List<Card> fullList;
    }
}
