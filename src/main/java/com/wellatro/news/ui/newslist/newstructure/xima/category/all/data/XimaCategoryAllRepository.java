/*
 * Repository that fetches the category cards once and keeps them in memory for later reads.
 * fetchItemList asks the remote data source for the list, replaces the cached list with what
 * arrives, then wraps it in a response. fetchNextPage and getItemList make no network call and
 * wrap whatever is cached, so they return an empty list until a fetch has emitted.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.data;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFMCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaCategoryAllRepository implements IRefreshListRepository<XiMaFMCategoryCard, XimaCategoryAllRequest, XimaCategoryAllResponse> {
    public XimaCategoryAllRemoteDataSource remoteDataSource;
    /**
     * Cache shared by all three fetch methods; the same list instance is handed to every response
     * built here.
     */
    public List<XiMaFMCategoryCard> localList = new ArrayList<>();

    @Inject
    public XimaCategoryAllRepository(XimaCategoryAllRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<XimaCategoryAllResponse> fetchItemList(final XimaCategoryAllRequest request) {
        return remoteDataSource.fetchFromServer(request)
                .doOnNext(new Consumer<List<XiMaFMCategoryCard>>() {
                    @Override
                    public void accept(List<XiMaFMCategoryCard> xiMaFMCategoryCards) throws Exception {
                        // Clearing before addAll makes each emission replace the cache instead of
                        // appending to it; on an error doOnNext does not run and the previous
                        // contents stay.
                        localList.clear();
                        localList.addAll(xiMaFMCategoryCards);
                    }
                })
                .flatMap(new Function<List<XiMaFMCategoryCard>, ObservableSource<XimaCategoryAllResponse>>() {
                    @Override
                    public ObservableSource<XimaCategoryAllResponse> apply(List<XiMaFMCategoryCard> xiMaFMCategoryCards) {
                        // Count is the list size and the flag is true only when the list is
                        // non-empty, so five cards give (list, 5, true) and none give (list, 0,
                        // false).
                        return Observable.just(new XimaCategoryAllResponse(xiMaFMCategoryCards, xiMaFMCategoryCards.size(), !xiMaFMCategoryCards.isEmpty()));
                    }
                });
    }

    @Override
    public Observable<XimaCategoryAllResponse> fetchNextPage(XimaCategoryAllRequest request) {
        // Serves the cached list with a count of 0 and the flag fixed at true, whatever the
        // request holds.
        return Observable.just(new XimaCategoryAllResponse(localList, 0, true));
    }

    @Override
    public Observable<XimaCategoryAllResponse> getItemList(XimaCategoryAllRequest request) {
        return Observable.just(new XimaCategoryAllResponse(localList, 0, true));
    }
}
