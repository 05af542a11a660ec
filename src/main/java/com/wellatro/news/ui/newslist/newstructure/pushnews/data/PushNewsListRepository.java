/*
 * Card list repository for push news: a refresh fetches the topic through the data source, passes
 * each result through refresh and feedback steps, records its push type, and wraps the inherited
 * localList in a PushNewsListResponse. getItemList replays localList with the last recorded push
 * type without a request, and paging yields nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.data;

import com.wellatro.news.api.newslist.PushNewsListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.lists.push.PushType;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.SetCardForbiddenFeedback;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListRequest;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@RefreshScope
public class PushNewsListRepository extends BaseCardRepository implements
        IRefreshListRepository<Card, PushNewsListRequest, PushNewsListResponse> {
    /**
     * Written by each fetchItemList result and read by getItemList; it stays null until the first
     * fetch delivers.
     */
    public PushType pushType;
    public final PushNewsListDataSource dataSource;

    @Inject
    public PushNewsListRepository(PushNewsListDataSource dataSource,
                                  GenericCardRepositoryHelper helper) {
        super(helper);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<PushNewsListResponse> fetchItemList(PushNewsListRequest requestValue) {
        // The API result passes through OnRefreshComplete, built over localList, and then
        // SetCardForbiddenFeedback before the response is built; the response itself holds
        // localList rather than fields read from the API object.
        return dataSource.fetchPushNewsListData(requestValue.topicId)
                .compose(new OnRefreshComplete<>(localList))
                .doOnNext(new SetCardForbiddenFeedback<>())
                .flatMap(new Function<PushNewsListApi, ObservableSource<PushNewsListResponse>>() {
                    @Override
                    public ObservableSource<PushNewsListResponse> apply(PushNewsListApi pushNewsListApi) {
                        // Kept on the repository so later getItemList calls can report it without
                        // another request.
                        pushType = pushNewsListApi.getPushType();
                        return Observable.just(new PushNewsListResponse(localList, true, pushType));
                    }
                });
    }

    @Override
    public Observable<PushNewsListResponse> fetchNextPage(PushNewsListRequest requestValue) {
        // Completes at once without emitting, so push news has no next page.
        return Observable.empty();
    }

    @Override
    public Observable<PushNewsListResponse> getItemList(PushNewsListRequest requestValue) {
        // Builds a fresh response object each call, but around the same localList instance the
        // last fetch used.
        return Observable.just(new PushNewsListResponse(localList, true, pushType));
    }
}
