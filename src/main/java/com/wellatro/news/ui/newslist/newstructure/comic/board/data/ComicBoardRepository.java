/*
 * Provides a ranking list's albums to the refresh list framework, caching them in localList.
 * fetchItemList loads the first page and replaces the cache, fetchNextPage loads a later page and
 * appends it, and getItemList re-emits the cache without a network call. Callers are expected to
 * start with fetchItemList before paging, since that is the only call that resets the cache.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.data;

import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ComicBoardRepository
implements IRefreshListRepository<ComicComplexListAlbum, ComicBoardRequest, ComicBoardResponse> {
    /**
     * Holds the albums loaded since the last fetchItemList. For example, a first page of 20 and
     * one next page of 20 give 40 albums, and a new fetchItemList resets the list to its own page
     * only.
     */
    public List<ComicComplexListAlbum> localList = new ArrayList<ComicComplexListAlbum>();
    public ComicBoardRemoteDataSource remoteDataSource;

    @Inject
    public ComicBoardRepository(ComicBoardRemoteDataSource comicBoardRemoteDataSource) {
        this.remoteDataSource = comicBoardRemoteDataSource;
    }

    @Override
    public Observable<ComicBoardResponse> fetchItemList(ComicBoardRequest comicBoardRequest) {
        return this.remoteDataSource.fetchFromServer(comicBoardRequest).doOnNext(new Consumer<ComicBoardResponse>(){

            public void accept(ComicBoardResponse comicBoardResponse) throws Exception {
                // Clearing before addAll makes a refresh replace the cached albums instead of
                // adding to them.
                ComicBoardRepository.this.localList.clear();
                ComicBoardRepository.this.localList.addAll(comicBoardResponse.itemList);
            }
        });
    }

    @Override
    public Observable<ComicBoardResponse> fetchNextPage(ComicBoardRequest comicBoardRequest) {
        return this.remoteDataSource.fetchNextPage(comicBoardRequest).doOnNext(new Consumer<ComicBoardResponse>(){

            public void accept(ComicBoardResponse comicBoardResponse) throws Exception {
                // There is no clear here, so pages are appended in arrival order, and fetching the
                // same page twice duplicates its albums.
                ComicBoardRepository.this.localList.addAll(comicBoardResponse.itemList);
            }
        });
    }

    @Override
    public Observable<ComicBoardResponse> getItemList(ComicBoardRequest comicBoardRequest) {
        List<ComicComplexListAlbum> localList = this.localList;
        // A null list counts as 0 items, and in this cached response newItemCount is the full list
        // size while hasMore is always true.
        int size = localList == null ? 0 : localList.size();
        return Observable.just(new ComicBoardResponse(localList, size, true));
    }
}
