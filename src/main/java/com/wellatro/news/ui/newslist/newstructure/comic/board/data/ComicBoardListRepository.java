/*
 * Serves the ranking-list data to the refresh list framework. fetchItemList and fetchNextPage both
 * request the whole rank list from the remote source and add the received boards to the in-memory
 * localList, and getItemList replays that list without going to the network.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.data;

import com.wellatro.news.data.comic.ComicBoardList;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardListRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardListResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ComicBoardListRepository
implements IRefreshListRepository<ComicBoardList, ComicBoardListRequest, ComicBoardListResponse> {
    /**
     * Nothing here ever clears this list, so it grows with each successful fetch. For example, two
     * fetchItemList calls that each return 5 boards leave 10 entries.
     */
    public List<ComicBoardList> localList = new ArrayList<ComicBoardList>();
    public ComicBoardListRemoteDataSource remoteDataSource;

    @Inject
    public ComicBoardListRepository(ComicBoardListRemoteDataSource comicBoardListRemoteDataSource) {
        this.remoteDataSource = comicBoardListRemoteDataSource;
    }

    @Override
    public Observable<ComicBoardListResponse> fetchItemList(ComicBoardListRequest comicBoardListRequest) {
        // The request argument is ignored. doOnNext adds the items for each emitted response
        // before downstream subscribers receive it.
        return this.remoteDataSource.fetchRankList().doOnNext(new Consumer<ComicBoardListResponse>(){

            public void accept(ComicBoardListResponse comicBoardListResponse) throws Exception {
                ComicBoardListRepository.this.localList.addAll(comicBoardListResponse.itemList);
            }
        });
    }

    @Override
    public Observable<ComicBoardListResponse> fetchNextPage(ComicBoardListRequest comicBoardListRequest) {
        // This makes the same unparameterised remote call as fetchItemList, so a "next page" is
        // the whole list again and is appended as well.
        return this.remoteDataSource.fetchRankList().doOnNext(new Consumer<ComicBoardListResponse>(){

            public void accept(ComicBoardListResponse comicBoardListResponse) throws Exception {
                ComicBoardListRepository.this.localList.addAll(comicBoardListResponse.itemList);
            }
        });
    }

    @Override
    public Observable<ComicBoardListResponse> getItemList(ComicBoardListRequest comicBoardListRequest) {
        // Emits one response built from localList at the time of the call. Before any fetch has
        // completed, that response is built from an empty list.
        return Observable.just(new ComicBoardListResponse(this.localList));
    }
}
