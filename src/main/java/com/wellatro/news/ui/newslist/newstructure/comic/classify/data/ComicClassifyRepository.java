/*
 * Repository behind the comic classification list; it passes requests to
 * ComicClassifyRemoteDataSource and keeps localList as the full list shown so far. A first-page
 * fetch replaces localList with that page's items. A next-page fetch prepends localList to the new
 * page's items, so each response carries the whole accumulated list. getItemList offers no cached
 * path and completes without items.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.data;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicTipBean;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.domain.ComicClassifyResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ComicClassifyRepository implements IRefreshListRepository<ComicAlbum, ComicClassifyRequest, ComicClassifyResponse> {
    public ComicClassifyRemoteDataSource remoteDataSource;
    public List<ComicAlbum> localList = new ArrayList<>();

    @Inject
    public ComicClassifyRepository(ComicClassifyRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<ComicClassifyResponse> fetchItemList(ComicClassifyRequest request) {
        return remoteDataSource.fetchFromServer(request)
                .doOnNext(new Consumer<ComicClassifyResponse>() {
                    @Override
                    public void accept(ComicClassifyResponse comicClassifyResponse) throws Exception {
                        // Items are copied into the existing list, so here the response's list and
                        // localList stay separate objects.
                        localList.clear();
                        localList.addAll(comicClassifyResponse.itemList);
                    }
                });
    }

    @Override
    public Observable<ComicClassifyResponse> fetchNextPage(ComicClassifyRequest request) {
        return remoteDataSource.fetchNextPage(request)
                .doOnNext(new Consumer<ComicClassifyResponse>() {
                    @Override
                    public void accept(ComicClassifyResponse comicClassifyResponse) throws Exception {
                        // When fewer than three items are held, every ComicTipBean is removed
                        // first, walking backward so a removal does not shift indexes not yet
                        // visited. Example: a filter bean plus an empty tip becomes just the
                        // filter bean, and the new albums follow it.
                        if (localList.size() < 3) {
                            for (int i = localList.size() - 1; i >= 0; i--) {
                                if (localList.get(i) instanceof ComicTipBean) {
                                    localList.remove(i);
                                }
                            }
                        }
                        comicClassifyResponse.itemList.addAll(0, localList);

                        // localList now is the response's own list object, so the next page
                        // appends to it. Example: 20 held items plus a 10-item page give an
                        // itemList of 30.
                        localList = comicClassifyResponse.itemList;
                    }
                });
    }

    @Override
    public Observable<ComicClassifyResponse> getItemList(ComicClassifyRequest request) {
        return Observable.empty();
    }

}
