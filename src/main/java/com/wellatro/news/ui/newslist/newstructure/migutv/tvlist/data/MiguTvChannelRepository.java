/*
 * Holds the channel's card list and loads it from the remote data source in pages of 30.
 * fetchItemList records the request's channel and group info, runs the first page through an
 * ordered chain of checks and list replacement, then builds a refresh response from localList.
 * fetchNextPage appends later pages to localList and advances mCstart. localList, mCstart and
 * hasCategory carry over between calls. Paging before any load asks from offset 0, because
 * getEndPosition returns 0 while localList is empty.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.apidatasource.api.channel.response.MiguChannelResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.BaseCardRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfNewsListApiSuccess;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.ReplaceLocalListWithServerList;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase.MiguChannelListRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject.MiGuScope;
import com.wellatro.thor.domain.repository.IRefreshListRepository;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@MiGuScope
public class MiguTvChannelRepository extends BaseCardRepository implements IRefreshListRepository<Card, MiguChannelListRequest, MiguChannelRefreshResponse> {

    public final MiguTvChannelRemoreDataSource dataSource;
    /**
     * The offset of the next page. The first load sets it to 30, and each later page adds 30.
     */
    public int mCstart;
    public boolean hasCategory;
    public String groupId, groupFromId;
    public Channel channel;
    public int sourceType;

    @Inject
    public MiguTvChannelRepository(MiguTvChannelRemoreDataSource dataSource, GenericCardRepositoryHelper genericRepoHelper) {
        super(genericRepoHelper);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<MiguChannelRefreshResponse> fetchItemList(final MiguChannelListRequest request) {
        updateData(request.channel, request.groupId, request.groupFromId, request.sourceType);
        // The doOnNext steps run in this order on each response before flatMap.
        // CheckMiguInValidCategory prunes the classify list, then CheckMovieCategoryCard sets
        // hasMovieCategory and may drop a lone category card, all before
        // ReplaceLocalListWithServerList receives the response.
        return dataSource.fetchFromServer(request, 0, 30)
                .doOnNext(new CheckIfNewsListApiSuccess<MiguChannelResponse>())
                .doOnNext(new CheckMiguInValidCategory<MiguChannelResponse>())
                .doOnNext(new CheckMovieCategoryCard<MiguChannelResponse>())
                .doOnNext(new CheckMiguServerListIsEmpty<MiguChannelResponse>())
                .doOnNext(new ReplaceLocalListWithServerList<>(this.localList))
                .flatMap(new Function<MiguChannelResponse, ObservableSource<MiguChannelRefreshResponse>>() {
                    @Override
                    public ObservableSource<MiguChannelRefreshResponse> apply(MiguChannelResponse response) {
                        hasCategory = response.hasMovieCategory;
                        // The position is the full list size, and hasMore is true whenever
                        // localList holds any cards.
                        MiguChannelRefreshResponse miguChannelRefreshResponse = new MiguChannelRefreshResponse(localList, localList.size(), !localList.isEmpty());
                        miguChannelRefreshResponse.miguClassifyList = response.miguClassifyList;
                        // When the channel stored by updateData is non-null, this call updates it
                        // in place. The channel returned below then carries the server's image,
                        // header and subscribe settings.
                        fillExtraChannelInfo(channel, response.fetchNewsListResponse);
                        miguChannelRefreshResponse.channel = channel;
                        // The offset is set to the requested page size, not to the number of
                        // cards received.
                        mCstart = 30;
                        return Observable.just(miguChannelRefreshResponse);
                    }
                });
    }

    @Override
    public Observable<MiguChannelRefreshResponse> fetchNextPage(MiguChannelListRequest request) {
        // Paging starts at getEndPosition, for example 30 after the first load, so the query sends
        // cstart 30 and cend 60. After this page, mCstart becomes 60.
        return dataSource.fetchNextPage(request, getEndPosition(), 30)
                .flatMap(new Function<MiguChannelResponse, ObservableSource<MiguChannelRefreshResponse>>() {
                    @Override
                    public ObservableSource<MiguChannelRefreshResponse> apply(MiguChannelResponse fetchNewsListResponse) throws Exception {
                        localList.addAll(fetchNewsListResponse.getResultList());
                        mCstart += 30;
                        // hasMore depends on this page alone. An empty page reports no more, even
                        // though localList still holds the earlier cards.
                        return Observable.just(new MiguChannelRefreshResponse(localList, localList.size(), !fetchNewsListResponse.getResultList().isEmpty()));
                    }
                });
    }

    /**
     * Returns 0 while localList is empty, so paging from an empty list starts at the first offset
     * instead of using a leftover mCstart.
     */
    public int getEndPosition() {
        return localList.size() == 0 ? 0 : mCstart;
    }

    @Override
    public Observable<MiguChannelRefreshResponse> getItemList(MiguChannelListRequest request) {
        // Serves the cached list without a network call and reports position 0.
        return Observable.just(new MiguChannelRefreshResponse(localList, 0, !localList.isEmpty()));
    }

    /**
     * Copies the image, header background image and color, and the subscribe switch onto the
     * channel. It also copies the keyword name, but only when that name is non-empty and differs
     * from the current one.
     */
    public void fillExtraChannelInfo(Channel channel, FetchNewsListResponse response) {
        if (channel == null) {
            channel = new Channel();
        }
        channel.image = response.keywordChannelImage;
        channel.wemediaHeaderBgImg = response.wemediaHeaderBgImage;
        channel.wemediaHeaderBgColor = response.wemediaHeaderBgColor;
        channel.disableSubscribe = response.mDisableSubscribe;
        String keywordName = response.keywordChannelName;
        if (!TextUtils.isEmpty(keywordName) && !TextUtils.equals(channel.name, keywordName)) {
            channel.name = keywordName;
        }
    }

    public void updateData(Channel channel, String groupId, String groupFromId, int sourceType) {
        this.channel = channel;
        this.groupId = groupId;
        this.groupFromId = groupFromId;
        this.sourceType = sourceType;
    }
}
