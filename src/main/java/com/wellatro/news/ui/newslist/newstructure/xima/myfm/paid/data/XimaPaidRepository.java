/*
 * Repository that serves the paid list from the remote data source and keeps the last fetched
 * result in memory. A refresh replaces that cached list and wraps it in a response. A cached read
 * returns it without a network call, and the next-page request never emits, so the whole list
 * arrives in one fetch.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.data;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain.XimaPaidRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain.XimaPaidResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaPaidRepository implements IRefreshListRepository<XiMaPaidBean, XimaPaidRequest, XimaPaidResponse> {

    private XimaPaidRemoteDataSource remoteDataSource;

    /**
     * Holds the result of the last successful fetch; it stays empty until fetchItemList has
     * emitted once.
     */
    List<XiMaPaidBean> localList = new ArrayList<>();


    @Inject
    public XimaPaidRepository(XimaPaidRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }


    @Override
    public Observable<XimaPaidResponse> fetchItemList(XimaPaidRequest request) {
        return remoteDataSource.fetchFromServer(request)
                .flatMap(new Function<List<XiMaPaidBean>, ObservableSource<XimaPaidResponse>>() {
                    @Override
                    public ObservableSource<XimaPaidResponse> apply(List<XiMaPaidBean> xiMaPaidCards) {
                        // Clearing before adding makes the cache mirror exactly the latest server
                        // list, with no items left over from a previous fetch.
                        localList.clear();
                        localList.addAll(xiMaPaidCards);
                        // The response gets localList itself, and the count is the size of this
                        // fetch, e.g. 4 fetched items give a count of 4.
                        return Observable.just(new
                                XimaPaidResponse(localList, xiMaPaidCards.size(), true));
                    }
                });
    }

    @Override
    public Observable<XimaPaidResponse> fetchNextPage(XimaPaidRequest request) {
        // Completes at once with no items, so load-more adds nothing.
        return Observable.empty();
    }

    @Override
    public Observable<XimaPaidResponse> getItemList(XimaPaidRequest request) {
        // Returns whatever the last fetch cached, possibly empty, with a count of 0 because
        // nothing new was fetched.
        final XimaPaidResponse response = new XimaPaidResponse(localList, 0, true);
        return Observable.just(response);
    }

}
