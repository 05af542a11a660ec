/*
 * Repository for a keyword channel's card list. Both fetch methods take a page from
 * NewKeywordRemoteDataSource and pass it through shared consumers that work on the inherited
 * localList. The consumers also stamp group info and the forbidden-feedback flag on the cards. The
 * result is localList wrapped with a Channel built from the response metadata. endPosition carries
 * paging state between calls, because each response sets it and fetchNextPage reads it as the
 * start, so next pages line up only after a first fetch has succeeded. getItemList returns the
 * cached list without any network call.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.data;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.FillCardChannelAndGroupInfo;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnLoadMoreComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.OnRefreshComplete;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.SetCardForbiddenFeedback;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordRequest;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@RefreshScope
public class KeywordChannelRepository extends BaseCardRepository
        implements IRefreshListRepository<Card, KeywordRequest, KeywordResponse> {

    public final NewKeywordRemoteDataSource remoteDataSource;
    /**
     * Holds 0 until the first response arrives, so a next-page call made before any fetch asks
     * from position 0.
     */
    public int endPosition; // 这是真正拉数据的时候使用的position。

    @Inject
    public KeywordChannelRepository(NewKeywordRemoteDataSource remoteDataSource,
                                    GenericCardRepositoryHelper genericCardRepositoryHelper) {
        super(genericCardRepositoryHelper);
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<KeywordResponse> fetchItemList(KeywordRequest request) {
        // The first page asks for positions 0 to 30 and always reports hasMore as true, whatever
        // the server says.
        return remoteDataSource.fetchFromServer(request)
                .compose(new OnRefreshComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(request.groupId, request.groupFromId))
                .doOnNext(new SetCardForbiddenFeedback<>())
                .flatMap(new Function<FetchNewsListResponse, ObservableSource<KeywordResponse>>() {
                    @Override
                    public ObservableSource<KeywordResponse> apply(FetchNewsListResponse newsListApi) {
                        // This runs downstream of the list consumers, so the local size fallback
                        // sees localList as those consumers left it.
                        calculateEndPosition(newsListApi);
                        Channel channel = createChannelFromApi(newsListApi);
                        return Observable.just(new KeywordResponse(localList, true, channel));
                    }
                });
    }

    @Override
    public Observable<KeywordResponse> fetchNextPage(KeywordRequest request) {
        // Asks for 15 cards starting at endPosition. For example, after a first page whose offset
        // was 30, this sends cstart 30 and cend 45.
        return remoteDataSource.fetchNextPage(request, endPosition, 15)
                .compose(new OnLoadMoreComplete<>(localList))
                .doOnNext(new FillCardChannelAndGroupInfo<>(request.groupId, request.groupFromId))
                .doOnNext(new SetCardForbiddenFeedback<>())
                .flatMap(new Function<FetchNewsListResponse, ObservableSource<KeywordResponse>>() {
                    @Override
                    public ObservableSource<KeywordResponse> apply(FetchNewsListResponse newsListApi) {
                        calculateEndPosition(newsListApi);
                        Channel channel = createChannelFromApi(newsListApi);
                        // Unlike the first page, hasMore here comes from the server response.
                        return Observable.just(new KeywordResponse(localList, newsListApi.hasMore(), channel));
                    }
                });
    }

    @Override
    public Observable<KeywordResponse> getItemList(KeywordRequest keywordRequest) {
        return Observable.just(new KeywordResponse(localList));
    }

    public final void calculateEndPosition(FetchNewsListResponse newsListApi) {
        // Example: offset 42 gives endPosition 42, while offset -1 with 30 cards in localList
        // gives 30.
        endPosition = newsListApi.getOffset();
        if (endPosition == -1) {// 如果 server 没有给offset, 就本地模拟。
            endPosition = localList.size();
        }
    }

    /**
     * A fresh Channel is built for every response, so no fields carry over from earlier pages.
     */
    public Channel createChannelFromApi(FetchNewsListResponse newsListApi) {
        Channel channel = new Channel();
        channel.image = newsListApi.keywordChannelImage;
        channel.wemediaHeaderBgImg = newsListApi.wemediaHeaderBgImage;
        channel.wemediaHeaderBgColor = newsListApi.wemediaHeaderBgColor;
        channel.disableSubscribe = newsListApi.mDisableSubscribe;

        String channelName = newsListApi.keywordChannelName;
        // The comparison is against the name field of the Channel just created above. When the
        // response name is empty, the name falls back to the keyword the data source sent last.
        if (TextUtils.isEmpty(channelName) || TextUtils.equals(channel.name, channelName)) {
            channel.name = remoteDataSource.searchKeyword;
        } else {
            channel.name = channelName;
        }

        return channel;
    }
}
