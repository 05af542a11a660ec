/*
 * Loads FM station lists from two remote sources, chosen per request. fetchItemList and
 * fetchNextPage compare the request's fromId with the ordinal of
 * FMStationActivity.ItemType.MY_STATIONS. A match goes to GetMyStationRemoteDataSource, and any
 * other value goes to GetClassificationStationRemoteDataSource. A refresh clears the inherited
 * localList before asking for the first page, and a next-page request uses localList's size as its
 * offset. Paging therefore continues from whatever the last refresh and later pages left in that
 * list. getItemList and isListUpdated answer without any request.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.data;

import com.wellatro.news.api.fm.GetFMClassificationStationApi;
import com.wellatro.news.api.fm.GetMyFMStationApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.FMStationRequest;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationActivity;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@RefreshScope
public class FMStationRepository extends BaseCardRepository implements IRefreshListRepository<Card, FMStationRequest, RefreshResponse<Card>> {

    /**
     * Source for the user's own stations, used only when fromId equals the MY_STATIONS ordinal.
     */
    public final GetMyStationRemoteDataSource getMyStationRemoteDataSource;
    /**
     * Source for stations by classification, used for every other fromId; its query carries the
     * request's subtype.
     */
    public final GetClassificationStationRemoteDataSource getClassificationStationRemoteDataSource;

    @Inject
    public FMStationRepository(GenericCardRepositoryHelper genericRepoHelper,
                               GetMyStationRemoteDataSource getMyStationRemoteDataSource,
                               GetClassificationStationRemoteDataSource getClassificationStationRemoteDataSource) {
        super(genericRepoHelper);
        this.getMyStationRemoteDataSource = getMyStationRemoteDataSource;
        this.getClassificationStationRemoteDataSource = getClassificationStationRemoteDataSource;
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(FMStationRequest dataRequest) {
        // The clear runs when fetchItemList is called, before anything subscribes, so the old list
        // is gone even if the returned Observable is never subscribed or fails.
        localList.clear();
        // Comparing with ordinal() ties this branch to the declaration order of ItemType;
        // reordering that enum changes which fromId values select my stations.
        if (dataRequest.getFromId() == FMStationActivity.ItemType.MY_STATIONS.ordinal()) {
            return getMyStationRemoteDataSource.fetchFromServer(dataRequest)
                    .compose(new OnRefreshComplete<>(localList))
                    .flatMap(new Function<GetMyFMStationApi, ObservableSource<RefreshResponse<Card>>>() {
                        @Override
                        public ObservableSource<RefreshResponse<Card>> apply(GetMyFMStationApi api) throws Exception {
                            // The first-page answer carries the page's result list and the
                            // server's hasMore, not localList.
                            return Observable.just(new RefreshResponse<Card>(api.getResultList(), api.hasMore()));
                        }
                    });
        } else {
            return getClassificationStationRemoteDataSource.fetchFromServer(dataRequest)
                    .compose(new OnRefreshComplete<>(localList))
                    .flatMap(new Function<GetFMClassificationStationApi, ObservableSource<RefreshResponse<Card>>>() {
                        @Override
                        public ObservableSource<RefreshResponse<Card>> apply(GetFMClassificationStationApi api) throws Exception {
                            return Observable.just(new RefreshResponse<Card>(api.getResultList(), api.hasMore()));
                        }
                    });
        }
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(FMStationRequest dataRequest) {
        // The branch must match the one fetchItemList took; otherwise the offset from localList
        // would be applied to the other source.
        if (dataRequest.getFromId() == FMStationActivity.ItemType.MY_STATIONS.ordinal()) {
            // The offset is the count of cards already in localList, so after a first page of 30
            // the request is start 30, count 30.
            return getMyStationRemoteDataSource.fetchFromServer(dataRequest, localList.size(), 30)
                    .compose(new OnLoadMoreComplete<>(localList))
                    .flatMap(new Function<GetMyFMStationApi, ObservableSource<RefreshResponse<Card>>>() {
                        @Override
                        public ObservableSource<RefreshResponse<Card>> apply(GetMyFMStationApi api) throws Exception {
                            // Answers with the whole accumulated localList plus the server's
                            // hasMore.
                            return Observable.just(new RefreshResponse<Card>(localList, api.hasMore()));
                        }
                    });
        } else {
            // Same paging as the my-stations branch, but against the classification source, which
            // also sends the request's subtype.
            return getClassificationStationRemoteDataSource.fetchFromServer(dataRequest, localList.size(), 30)
                    .compose(new OnLoadMoreComplete<>(localList))
                    .flatMap(new Function<GetFMClassificationStationApi, ObservableSource<RefreshResponse<Card>>>() {
                        @Override
                        public ObservableSource<RefreshResponse<Card>> apply(GetFMClassificationStationApi api) throws Exception {
                            return Observable.just(new RefreshResponse<Card>(localList, api.hasMore()));
                        }
                    });
        }
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(FMStationRequest dataRequest) {
        // No request is made, and the second argument is a constant true.
        return Observable.just(new RefreshResponse<Card>(localList, true));
    }

    /**
     * Overrides the base answer with a constant true, so callers see this list as changed on every
     * check.
     */
    @Override
    public boolean isListUpdated() {
        return true;
    }
}
