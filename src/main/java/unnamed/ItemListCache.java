/*
 * Abstract file cache for lists of items, in which subclasses map either a refresh request or a
 * cache-read request to a file path. Reads go through an Observable that turns a missing,
 * unreadable or empty file into an error. Writes skip empty lists, so an existing file is kept.
 */
package unnamed;

import com.wellatro.thor.domain.bean.ReadCacheRequest;

import com.wellatro.news.util.SerializeUtil;

import com.wellatro.thor.domain.exception.ReadFileCacheFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListCache<CacheReq extends ReadCacheRequest, Request extends DefaultRefreshPresenter, Item> {
    public abstract String createCacheFilePath(final Request request);

    public abstract String createCacheFilePath(final CacheReq request);

    public Observable<ArrayList<Item>> readItemListFromCache(CacheReq request) {
        // The path is built and the file read inside flatMap, so this happens on each
        // subscription, and any exception thrown in apply reaches subscribers as an error.
        return Observable.just(request).flatMap(new Function<CacheReq, ObservableSource<ArrayList<Item>>>() {
            @Override
            public ObservableSource<ArrayList<Item>> apply(CacheReq cacheRequest) throws Exception {
                String filePath = createCacheFilePath(cacheRequest);
                ArrayList<Item> itemArrayList = restoreItemListFromFile(filePath);
                if (itemArrayList == null || itemArrayList.isEmpty()) {
                    return Observable.error(new ReadFileCacheFailException("file memory is null"));
                }
                return Observable.just(itemArrayList);
            }
        });
    }

    /**
     * Any restore failure yields an empty list, which readItemListFromCache then reports as
     * ReadFileCacheFailException.
     */
    public ArrayList<Item> restoreItemListFromFile(String filePath) {
        try {
            return (ArrayList<Item>) SerializeUtil.restoreObjectFromCache(filePath);
        } catch (Exception ignore) {
            return new ArrayList<>();
        }
    }

    public void saveItemListToFile(List<Item> items, Request request) {
        // Empty lists are not written, which leaves any earlier file in place.
        if (!items.isEmpty())
            saveItemListToFile(items, createCacheFilePath(request));
    }

    public void saveItemListToFile(List<Item> items, CacheReq cacheRequest) {
        if (!items.isEmpty())
            saveItemListToFile(items, createCacheFilePath(cacheRequest));
    }

    private void saveItemListToFile(List<Item> channelNewsList, String filePath) {
        SerializeUtil.saveObjectToFile(channelNewsList, filePath);
    }
}
