/*
 * Repository for the vertical navigation list, which keeps the loaded items in localList.
 * fetchItemList runs the data source request, passes it through OnRefreshComplete together with
 * localList, and answers with a RefreshResponse wrapping that same list. getItemList answers from
 * localList without making a request, and fetchNextPage offers no further pages.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.data;

import com.wellatro.news.api.navi.NavigationForVerticalApi;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.common.BaseRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.news.ui.newslist.newstructure.navigation.domain.VerticalNavigationRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.IgnoreException;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 垂类导航页 仓库
 */
@RefreshScope
public class VerticalNavigationRepository extends BaseRepository implements IRefreshListRepository<FullContentNaviItem, VerticalNavigationRequest, RefreshResponse<FullContentNaviItem>> {

    /**
     * The same list object is handed to OnRefreshComplete and to every RefreshResponse built here.
     */
    public final List<FullContentNaviItem> localList;
    public final VerticalNavigationDataSource dataSource;

    @Inject
    public VerticalNavigationRepository(VerticalNavigationDataSource dataSource) {
        this.dataSource = dataSource;
        localList = new ArrayList<>();
    }

    @Override
    public Observable<RefreshResponse<FullContentNaviItem>> fetchItemList(VerticalNavigationRequest params) {
        return dataSource.fetchVerticalNavigationData(params.interestId, params.template)
                .compose(new OnRefreshComplete<>(localList))
                .flatMap(new Function<NavigationForVerticalApi, ObservableSource<RefreshResponse<FullContentNaviItem>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<FullContentNaviItem>> apply(NavigationForVerticalApi navigationForVerticalApi) {
                        // The API result itself is not read here; the response carries whatever
                        // localList holds once the earlier step has run.
                        return Observable.just(new RefreshResponse<>(localList, false));
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<FullContentNaviItem>> fetchNextPage(VerticalNavigationRequest params) {
        // Completes at once without emitting an item, so a request for a next page yields nothing.
        return Observable.empty();
    }

    @Override
    public Observable<RefreshResponse<FullContentNaviItem>> getItemList(VerticalNavigationRequest params) {
        // While nothing is held, the call fails with IgnoreException instead of emitting an empty
        // list. Once localList holds items, they are returned without a new request.
        if (localList.isEmpty()) {
            return Observable.error(new IgnoreException(""));
        } else {
            return Observable.just(new RefreshResponse<>(localList, false));
        }
    }
}
