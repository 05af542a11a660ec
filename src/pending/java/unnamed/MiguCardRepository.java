/*
 * A card repository for one channel that keeps loaded cards in the inherited localList and pages
 * 30 at a time. fetchItemList stores the request's channel data and fetches the first 30. It
 * passes the response through checking and filtering consumers, refills localList and resets
 * offset to 30. fetchNextPage requests from getEndPosition and appends. getItemList only rewraps
 * the current localList, with no request made.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject.MiGuScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import com.wellatro.thor.domain.repository.IRefreshListRepository;

/**
 * The first fetch and next-page fetches build their results from localList. offset is set to 30
 * after a successful first fetch and grows by 30 after each successful next-page fetch.
 */
@MiGuScope
public class MiguCardRepository extends BaseCardRepository
        implements IRefreshListRepository<Card, ChannelListRequest, ChannelCardList2> {

    public final ChannelNewsListRepository3 api;
    public int offset;
    public boolean hasMore;
    public String groupId;
    public String groupFromId;
    public int sourceType;
    public Channel channel;

    @Inject
    public MiguCardRepository(ChannelNewsListRepository3 api, GenericCardRepositoryHelper helper) {
        super(helper);
        this.api = api;
    }

    /**
     * The start index for the next page. It is 0 when nothing is loaded, so an empty list restarts
     * from the top whatever offset holds. Otherwise it is offset, for example 60 after a first
     * fetch and one next page.
     */
    public int getEndPosition() {
        return (localList.size() == 0) ? 0 : offset;
    }

    @Override
    public Observable<ChannelCardList2> fetchItemList(final ChannelListRequest request) {
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        // The consumers run in order on each response before the flatMap. ListReplaceConsumer is
        // given localList, and the function below reads localList after it has run.
        return api.fetchChannelNews(request, 0, 30)
                .doOnNext(new ApiResponseChecker<>())
                .doOnNext(new MiguClassifyFilter<>())
                .doOnNext(new MiguMovieCategoryFilter<>())
                .doOnNext(new NullDataChecker<>())
                .doOnNext(new ListReplaceConsumer<>(localList))
                .flatMap(new Function<NewsListWithCards, ObservableSource<ChannelCardList2>>() {
                    @Override
                    public ObservableSource<ChannelCardList2> apply(NewsListWithCards newsListWithLives) {
                        hasMore = newsListWithLives.hasMore;
                        // The third argument is true only when localList holds at least one card
                        // after the fetch.
                        ChannelCardList2 channelCardList2 = new ChannelCardList2(localList, localList.size(), !localList.isEmpty());
                        channelCardList2.cards = newsListWithLives.cards;
                        applyChannelInfo(channel, newsListWithLives.response);
                        channelCardList2.channel = channel;
                        // offset is reset, not added to, so after any first fetch the next page
                        // starts at 30.
                        offset = 30;
                        return Observable.just(channelCardList2);
                    }
                });
    }

    /**
     * Image, header background, header colour and the subscribe flag are copied from the response
     * unconditionally. The name changes only when the response carries a non-empty name that
     * differs from the current one, so an empty name keeps the existing one.
     */
    public void applyChannelInfo(Channel channel, FetchNewsListResponse response) {
        if (channel == null) {
            channel = new Channel();
        }
        channel.image = response.image;
        channel.wemediaHeaderBgImg = response.wemediaHeaderBgImg;
        channel.wemediaHeaderBgColor = response.wemediaHeaderBgColor;
        channel.disableSubscribe = response.disableSubscribe;

        String name = response.channelName;
        if (!CharSequenceUtils.isEmpty(name) && !CharSequenceUtils.contentEquals(channel.name, name)) {
            channel.name = name;
        }
    }

    @Override
    public Observable<ChannelCardList2> fetchNextPage(ChannelListRequest request) {
        // Next pages go through a different API call and skip the checkers and filters applied on
        // the first fetch.
        return api.fetchMiguChannelNews(request, getEndPosition(), 30)
                .flatMap(new Function<NewsListWithCards, ObservableSource<ChannelCardList2>>() {
                    @Override
                    public ObservableSource<ChannelCardList2> apply(NewsListWithCards newsListWithLives) throws Exception {
                        // Cards are appended rather than replaced. offset grows by 30 whatever the
                        // page size, so it is 90 after two next pages. The result's flag is true
                        // when this page returned any cards.
                        localList.addAll(newsListWithLives.getCardList());
                        offset += 30;
                        return Observable.just(new ChannelCardList2(localList, localList.size(), !newsListWithLives.getCardList().isEmpty()));
                    }
                });
    }

    @Override
    public Observable<ChannelCardList2> getItemList(ChannelListRequest request) {
        // Reports position 0, and the flag is true whenever the cached list is non-empty.
        return Observable.just(new ChannelCardList2(localList, 0, !localList.isEmpty()));
    }

    public void updateData(Channel channel, String groupId, String groupFromId, int sourceType) {
        this.channel = channel;
        this.groupId = groupId;
        this.groupFromId = groupFromId;
        this.sourceType = sourceType;
    }
}
