/*
 * Implements the refresh-list repository contract for play history and keeps the latest history in
 * localList. fetchItemList pulls fresh cards from the data source and replaces the cache.
 * getItemList answers at once from that cache, so it reflects only what the last successful fetch
 * stored. fetchNextPage emits nothing, which leaves history as a single page.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.data;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain.XimaHistoryRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain.XimaHistoryResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaHistoryRepository implements IRefreshListRepository<XiMaHistoryBean,
        XimaHistoryRequest, XimaHistoryResponse> {

    public XimaHistoryRemoteDataSource remoteDataSource;

    @Inject
    public XimaHistoryRepository(XimaHistoryRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    public List<XiMaHistoryBean> localList = new ArrayList<>();

    @Override
    public Observable<XimaHistoryResponse> getItemList(XimaHistoryRequest itemListRequest) {
        // The response is given the localList object itself with 0 and true, unlike
        // fetchItemList's size and false. Before any fetch the list is empty.
        return Observable.just(new XimaHistoryResponse(localList, 0, true));
    }

    @Override
    public Observable<XimaHistoryResponse> fetchItemList(XimaHistoryRequest ximaHistoryRequest) {
        return remoteDataSource.fetchFromServer(ximaHistoryRequest)
                .flatMap(new Function<List<XiMaHistoryBean>, ObservableSource<XimaHistoryResponse>>() {
                    @Override
                    public ObservableSource<XimaHistoryResponse> apply(List<XiMaHistoryBean> ximaHistoryCards) {
                        // Cleared and refilled in place rather than reassigned, so any holder of
                        // the same list reference sees the new contents. An empty fetch empties
                        // the cache.
                        localList.clear();
                        localList.addAll(ximaHistoryCards);
                        Observable<XimaHistoryResponse> observable = Observable.just(new XimaHistoryResponse(localList, ximaHistoryCards.size(), false));
                        return observable;
                    }
                });
    }

    @Override
    public Observable<XimaHistoryResponse> fetchNextPage(XimaHistoryRequest ximaHistoryRequest) {
        // Completes without emitting an item.
        return Observable.empty();
    }
}
