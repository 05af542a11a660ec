/*
 * Loads the card list of an immersive video channel from the "channel/news-list-for-channel"
 * endpoint and shares it through the inherited localList. fetchRemote requests the first page of
 * 30 (cstart 0, cend 30) and passes the result through OnRefreshComplete, the live-card check and
 * the channel/group fill, all built on localList. It then emits a ChannelResponse with channel
 * extra info. fetchNextPage asks for the 30 items after endPosition, using OnLoadMoreComplete
 * instead, and adds no extra info. Both paths update endPosition from the response, so paging
 * depends on an earlier load; getItemList only re-emits localList.
 */
package com.wellatro.news.ui.content.video.data;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.content.video.domain.VideoImmerseChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfVideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@UserScope
public class VideoImmerseChannelListRepository extends BaseCardRepository
        implements IRefreshListRepository<Card, VideoImmerseChannelRequest, ChannelResponse> {

    /**
     * Start index of the next page, set only by calculateEndPosition; it is 0 before any response,
     * so an early fetchNextPage asks for items 0 to 30.
     */
    public int endPosition;

    @Inject
    public VideoImmerseChannelListRepository(GenericCardRepositoryHelper helper) {
        super(helper);
    }

    @Override
    public Observable<ChannelResponse> fetchItemList(VideoImmerseChannelRequest params) {
        // A first load always goes to the network; there is no cached path here.
        return fetchRemote(params);
    }

    public final Observable<ChannelResponse> fetchRemote(VideoImmerseChannelRequest params) {
        // The stages work on the single NewsListApi in order, and the flatMap runs after the
        // doOnNext steps, so the response is built from localList once they have run.
        return sendApiRequest(CHANNEL_PULL_COUNT_OFFSET, CHANNEL_PULL_COUNT, params.channelId, params.groupFromId)
                .compose(new OnRefreshComplete<>(localList))
                .doOnNext(new CheckIfVideoLiveCard<NewsListApi, Card>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<NewsListApi, Card>(params.channelId, params.channelFromId, params.groupId, params.groupFromId))
                .flatMap(new Function<NewsListApi, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(NewsListApi newsListApi) {
                        // endPosition is updated before the response goes out, so a next-page
                        // request made on receipt already starts at the new offset.
                        calculateEndPosition(newsListApi);
                        ChannelResponse.ExtraInfo extraInfo = new ChannelResponse.ExtraInfo();
                        fillExtraResult(newsListApi, extraInfo);
                        return Observable.just(ChannelResponse.newBuilder()
                                .extraInfo(extraInfo)
                                .newsList(localList)
                                .hasMore(newsListApi.hasMore())
                                .build());
                    }
                });
    }

    /**
     * Builds a new Channel that carries the server's disableSubscribe flag and, when given, the
     * keyword channel name, then wraps it in ChannelInfo. A null API leaves extraInfo untouched,
     * and a null extraInfo discards the Channel.
     */
    public void fillExtraResult(NewsListApi NewsListApi, ChannelResponse.ExtraInfo extraInfo) {
        if (NewsListApi == null) {
            return;
        }
        Channel finalChannel = new Channel();
        finalChannel.disableSubscribe = NewsListApi.getmDisableSubscribe();
        String keywordChannelName = NewsListApi.getKeywordChannelName();
        // finalChannel is new, so this compares the keyword name with the Channel's default name
        // and replaces it whenever the keyword name is non-empty and differs.
        if (!TextUtils.isEmpty(keywordChannelName) && !TextUtils.equals(finalChannel.name, keywordChannelName)) {
            finalChannel.name = keywordChannelName;
        }
        if (extraInfo != null) {
            FetchNewsListResponse.ChannelInfo.Builder channelInfoBuilder =
                    new FetchNewsListResponse.ChannelInfo.Builder();
            channelInfoBuilder.channel(finalChannel);
            extraInfo.channelInfo = channelInfoBuilder.build();
        }
    }

    /**
     * With offset 0 and count 30, the first request sends cstart 0 and cend 30.
     */
    private static final int CHANNEL_PULL_COUNT_OFFSET = 0;
    private static final int CHANNEL_PULL_COUNT = 30;

    /**
     * A cold Observable: each subscription builds and dispatches a new NewsListApi, emits the
     * finished task once and completes, and emits nothing after disposal.
     */
    public final Observable<NewsListApi> sendApiRequest(final int startPos, final int endPos, final String channelId, final String groupFromId) {
        return Observable.create(new ObservableOnSubscribe<NewsListApi>() {
            @Override
            public void subscribe(final ObservableEmitter<NewsListApi> e) {
                NewsListApi NewsListApi = new NewsListApi(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask bt) {
                        if (!e.isDisposed()) {
                            e.onNext((NewsListApi) bt);
                            e.onComplete();
                        }
                    }
                });
                NewsListApi.addParam("cstart", String.valueOf(startPos));
                NewsListApi.addParam("cend", String.valueOf(endPos));
                NewsListApi.addParam("infinite", "true");
                NewsListApi.addParam("channel_id", channelId);
                NewsListApi.addParam("group_fromid", groupFromId);
                // Selects the endpoint path; the task is sent only by the dispatch call that
                // follows.
                NewsListApi.queryGenericNews("channel/news-list-for-channel");
                NewsListApi.dispatch();
            }
        });
    }

    @Override
    public Observable<ChannelResponse> fetchNextPage(VideoImmerseChannelRequest request) {
        // Requests a window of CHANNEL_PULL_COUNT from endPosition; for example, endPosition 30
        // gives cstart 30 and cend 60.
        return sendApiRequest(endPosition, endPosition + CHANNEL_PULL_COUNT, request.channelId, request.groupFromId)
                .compose(new OnLoadMoreComplete<>(localList))
                .doOnNext(new CheckIfVideoLiveCard<NewsListApi, Card>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<NewsListApi, Card>(request.channelId, request.channelFromId, request.groupId, request.groupFromId))
                .flatMap(new Function<NewsListApi, ObservableSource<ChannelResponse>>() {
                    @Override
                    public ObservableSource<ChannelResponse> apply(NewsListApi newsListApi) {
                        calculateEndPosition(newsListApi);
                        // Next-page responses carry no extraInfo; the channel info comes only from
                        // the first load.
                        return Observable.just(ChannelResponse.newBuilder()
                                .newsList(localList)
                                .hasMore(newsListApi.hasMore())
                                .build());
                    }
                });
    }

    @Override
    public Observable<ChannelResponse> getItemList(VideoImmerseChannelRequest params) {
        // Makes no request and always reports hasMore true, whatever the last page said.
        return Observable.just(ChannelResponse.newBuilder()
                .newsList(localList)
                .hasMore(true)
                .build()
        );
    }

    /**
     * Uses the server's offset as the next start; -1 falls back to the number of cards held. For
     * example, offset -1 with 45 cards gives 45, so the next page asks for 45 to 75.
     */
    public final void calculateEndPosition(NewsListApi NewsListApi) {
        endPosition = NewsListApi.getOffset();
        if (endPosition == -1) {
            endPosition = localList.size();
        }
    }
}
