/*
 * Keeps an in-memory list of ranking albums and a page counter, and fills both from
 * XimaRankRemoteDataSource. fetchItemList clears the list, resets the counter and loads the first
 * page. fetchNextPage requests the page held in the counter and appends what comes back.
 * getItemList answers from the held list without a network call, so fetchNextPage's page numbers
 * line up only after a fetchItemList.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.data;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain.XimaRankRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain.XimaRankResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaRankRepository implements IRefreshListRepository<AlbumBean, XimaRankRequest, XimaRankResponse> {
    /**
     * Accumulates albums across pages; only fetchItemList clears it.
     */
    public List<AlbumBean> localList = new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 and rises by one after each successful load.
     */
    public int page = 1;

    public XimaRankRemoteDataSource remoteDataSource;

    @Inject
    public XimaRankRepository(XimaRankRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<XimaRankResponse> fetchItemList(XimaRankRequest request) {
        // The reset runs when this method is called, not when the request completes, so the held
        // list is already empty even if the refresh later fails.
        page = 1;
        localList.clear();
        return remoteDataSource.fetchFromServer(request)
                .flatMap(new Function<List<AlbumBean>, ObservableSource<XimaRankResponse>>() {
                    @Override
                    public ObservableSource<XimaRankResponse> apply(List<AlbumBean> albums) {
                        localList.addAll(albums);
                        // After a first load the counter is 2, so the next fetchNextPage asks for
                        // page 2 and then moves the counter to 3.
                        page++;
                        return Observable.just(new XimaRankResponse(localList, albums.size(), true));
                    }
                });
    }

    @Override
    public Observable<XimaRankResponse> fetchNextPage(XimaRankRequest request) {
        return remoteDataSource.fetchNextPage(request, page)
                .flatMap(new Function<List<AlbumBean>, ObservableSource<XimaRankResponse>>() {
                    @Override
                    public ObservableSource<XimaRankResponse> apply(List<AlbumBean> albums) {
                        localList.addAll(albums);
                        page++;
                        // The last argument is true only when this page held at least one album,
                        // whereas fetchItemList passes true whatever the size.
                        return Observable.just(new XimaRankResponse(localList, albums.size(), !albums.isEmpty()));
                    }
                });
    }

    @Override
    public Observable<XimaRankResponse> getItemList(XimaRankRequest request) {
        // Returns the held list with a count of 0 and makes no request.
        return Observable.just(new XimaRankResponse(localList, 0, true));
    }

}
