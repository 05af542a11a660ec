/*
 * Reads and writes item lists as serialized files, and subclasses choose the file path for each
 * cache request or refresh request. readItemListFromCache wraps the file read in an Observable
 * that emits an error when nothing usable comes back. The save overloads skip empty lists and hand
 * the rest to SerializeUtil under the derived path.
 */
package com.wellatro.thor.data;

import com.wellatro.news.util.SerializeUtil;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.exception.ReadFileCacheFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据源
 * 可以实现基于本地文件进行读取缓存，以及进行本地文件缓存的写入。
 */
public abstract class BaseLocalDataSource<CacheRequest extends ReadCacheRequest,
        Request extends RefreshRequest, Item> {

    /**
     * 根据request获取对应的缓存key。
     */
    public abstract String createCacheFilePath(CacheRequest cacheRequest);

    /**
     * A list saved after a refresh can only be read back by readItemListFromCache if this overload
     * returns the same path as the CacheRequest overload for that data.
     */
    public abstract String createCacheFilePath(Request cacheRequest);

    public Observable<ArrayList<Item>> readItemListFromCache(CacheRequest cacheRequest) {
        // Only the flatMap function touches the file, and it runs on subscription, on the
        // subscriber's scheduler; anything it throws becomes onError.
        return Observable.just(cacheRequest)
                .flatMap(new Function<CacheRequest, ObservableSource<ArrayList<Item>>>() {
                    @Override
                    public ObservableSource<ArrayList<Item>> apply(CacheRequest request) throws Exception {
                        ArrayList<Item> newsList = restoreItemListFromFile(createCacheFilePath(request));
                        // A null result and an empty list both end in ReadFileCacheFailException,
                        // so a missing, unreadable or empty cache gives downstream the same
                        // failure.
                        if (newsList == null || newsList.isEmpty()) {
                            return Observable.error(new ReadFileCacheFailException("file memory is null"));
                        }
                        return Observable.just(newsList);
                    }
                });
    }

    public void saveItemListToFile(List<Item> newsList, Request refreshRequest) {
        // Empty lists are never written, so any earlier non-empty file at that path stays; a null
        // list throws NullPointerException here.
        if (newsList.isEmpty()) {
            return;
        }
        saveItemListToFile(newsList, createCacheFilePath(refreshRequest));
    }

    public void saveItemListToFile(List<Item> newsList, CacheRequest refreshRequest) {
        if (newsList.isEmpty()) {
            return;
        }
        saveItemListToFile(newsList, createCacheFilePath(refreshRequest));
    }

    private void saveItemListToFile(List<Item> itemList, String controlId) {
        SerializeUtil.saveObjectToFile(itemList, controlId);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<Item> restoreItemListFromFile(String controlId) {
        ArrayList<Item> newsList;
        try {
            // Any exception from the restore or from the cast to ArrayList yields an empty list
            // instead. A null from SerializeUtil passes through as null, and element types are not
            // checked.
            newsList = (ArrayList<Item>) SerializeUtil.restoreObjectFromCache(controlId);
        } catch (Exception e) {
            newsList = new ArrayList<>();
        }
        return newsList;
    }
}
