/*
 * Loads the talk feed in pages and keeps the cards in the inherited localList. fetchItemList asks
 * for the first 30 items and hands localList to OnRefreshComplete. fetchNextPage asks for 15 more
 * after the remembered lastDoclistId and hands localList to OnLoadMoreComplete. Both fetches store
 * the returned talk info and paging cursor, which getItemList later reuses to answer from memory
 * without a network call. fetchNextPage depends on an earlier successful fetch to set the cursor.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.data;

import com.wellatro.apidatasource.api.channel.response.TalkFeedApiResponse;
import com.wellatro.network.QueryMap;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.TalkInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedRequest;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@RefreshScope
public class TalkFeedRepository extends BaseCardRepository implements IRefreshListRepository<Card, TalkFeedRequest, TalkFeedResponse> {

    public final TalkFeedRemoteDataSource remoteDataSource;
    /**
     * Holds the most recent talk info from either fetch. It is null until the first response
     * arrives, and getItemList passes it on as it is.
     */
    public TalkInfo talkInfo;
    /**
     * Paging cursor sent as last_doclist_id. It stays 0 until a fetch succeeds, so a next-page
     * request made before any refresh sends 0.
     */
    public int lastDoclistId;

    @Inject
    public TalkFeedRepository(TalkFeedRemoteDataSource remoteDataSource, GenericCardRepositoryHelper helper) {

        super(helper);
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<TalkFeedResponse> fetchItemList(TalkFeedRequest talkFeedRequest) {
        QueryMap queryMap = QueryMap.newInstance()
                .putSafety("talk_id", talkFeedRequest.getTalkId())
                .putSafety("count", 30);
        return remoteDataSource.queryTalkFeed(queryMap).compose(new OnRefreshComplete<>(localList))
                .map(new Function<TalkFeedApiResponse, TalkFeedResponse>() {
                    @Override
                    public TalkFeedResponse apply(TalkFeedApiResponse apiResponse) throws Exception {
                        talkInfo = apiResponse.getTalkInfo();
                        updateLastDoclistId(apiResponse);
                        // Refresh always reports hasMore as true, whatever the server says, so
                        // load-more stays available after the first page.
                        return new TalkFeedResponse(localList, true, apiResponse.getTalkInfo());
                    }
                });
    }

    @Override
    public Observable<TalkFeedResponse> fetchNextPage(TalkFeedRequest talkFeedRequest) {
        QueryMap queryMap = QueryMap.newInstance()
                .putSafety("talk_id", talkFeedRequest.getTalkId())
                .putSafety("count", 15)
                .putSafety("last_doclist_id", lastDoclistId);
        return remoteDataSource.queryTalkFeed(queryMap).compose(new OnLoadMoreComplete<>(localList))
                .map(new Function<TalkFeedApiResponse, TalkFeedResponse>() {
                    @Override
                    public TalkFeedResponse apply(TalkFeedApiResponse apiResponse) {
                        talkInfo = apiResponse.getTalkInfo();
                        updateLastDoclistId(apiResponse);
                        // Here the server's hasMore is used, so a response with hasMore false ends
                        // paging.
                        return new TalkFeedResponse(localList, apiResponse.hasMore(), apiResponse.getTalkInfo());
                    }
                });
    }

    public final void updateLastDoclistId(TalkFeedApiResponse apiResponse) {
        lastDoclistId = apiResponse.getLastDoclistId();
    }

    @Override
    public Observable<TalkFeedResponse> getItemList(TalkFeedRequest request) {
        // Answers only from cached state: localList and the last talkInfo, with hasMore fixed at
        // true. The request argument is ignored.
        return Observable.just(new TalkFeedResponse(localList, true, talkInfo));
    }
}
