/*
 * Pages the FM content list from the server. fetchItemList asks GetFMContentListRemoteDataSource
 * for the first page, passes it through OnRefreshComplete with the inherited localList, and
 * answers with that page's result list. fetchNextPage asks for the slice that starts at
 * localList's current size and answers with localList and the server's hasMore flag. getItemList
 * returns localList without any request. All three share localList, so the next-page offset
 * depends on what earlier calls left in it.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.data;

import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.FMContentListRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class FMContentRepository extends BaseCardRepository implements IRefreshListRepository<Card, FMContentListRequest, RefreshResponse<Card>> {

    public final GetFMContentListRemoteDataSource getFMContentListRemoteDataSource;

    @Inject
    public FMContentRepository(GenericCardRepositoryHelper genericRepoHelper,
                                  GetFMContentListRemoteDataSource getFMContentListRemoteDataSource) {
        super(genericRepoHelper);
        this.getFMContentListRemoteDataSource = getFMContentListRemoteDataSource;
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(FMContentListRequest dataRequest) {
        return getFMContentListRemoteDataSource.fetchFromServer(dataRequest)
                .compose(new OnRefreshComplete<>(localList))
                .flatMap(new Function<NewsListApi, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(NewsListApi api) throws Exception {
                        // The refresh answer carries the fetched page's own list rather than
                        // localList, and passes a constant true whatever the server reported.
                        return Observable.just(new RefreshResponse<Card>(api.getResultList(), true));
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(FMContentListRequest dataRequest) {
        // The offset equals the number of cards already held. With 30 cards in localList the
        // request is start 30, count 30. With an empty list it starts again at offset 0.
        return getFMContentListRemoteDataSource.fetchFromServer(dataRequest, localList.size(), 30)
                .compose(new OnLoadMoreComplete<>(localList))
                .flatMap(new Function<NewsListApi, ObservableSource<RefreshResponse<Card>>>() {
                    @Override
                    public ObservableSource<RefreshResponse<Card>> apply(NewsListApi api) throws Exception {
                        // Answers with the whole accumulated localList, not only the new page,
                        // paired with the server's hasMore.
                        return Observable.just(new RefreshResponse<Card>(localList, api.hasMore()));
                    }
                });
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(FMContentListRequest dataRequest) {
        // No request is made; the second argument is a constant true regardless of any earlier
        // response.
        return Observable.just(new RefreshResponse<Card>(localList, true));
    }
}
