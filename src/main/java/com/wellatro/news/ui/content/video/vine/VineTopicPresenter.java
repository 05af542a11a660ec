/*
 * Loads a channel's video feed for the vine player page by page. start() builds a refresh request
 * from the stored RefreshData, the user's channel entry and the globally cached last-read doc id.
 * loadMore() sends a lighter request with only the channel and group id. Both pass their results
 * to updateList with a code derived from hasMore, or a null list and 0 on error. refresh() clears
 * the play id before re-running start(), and both use cases take the view as their lifecycle
 * owner.
 */
package com.wellatro.news.ui.content.video.vine;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.domain.VineResponse;
import com.wellatro.news.ui.content.video.vine.domain.VineTopicRequest;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;

import java.util.List;

public class VineTopicPresenter extends VineBasePresenter {
    private final RefreshUseCase<Card, VineTopicRequest, VineResponse> refreshUseCase;
    private final LoadMoreUseCase<Card, VineTopicRequest, VineResponse> loadMoreUseCase;

    public VineTopicPresenter(VineContract.View vineView,
                              RefreshData refreshData,
                              String playCardId,
                              RefreshUseCase<Card, VineTopicRequest, VineResponse> refreshUseCase,
                              LoadMoreUseCase<Card, VineTopicRequest, VineResponse> loadMoreUseCase,
                              int fromSource,
                              IncreaseRefCountUseCase increaseRefCountUseCase,
                              DecreaseRefCountUseCase decreaseRefCountUseCase,
                              FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updatedListItemCases) {
        super(fromSource, increaseRefCountUseCase, decreaseRefCountUseCase, updatedListItemCases);
        mPlayId = playCardId;
        this.refreshUseCase = refreshUseCase;
        this.loadMoreUseCase = loadMoreUseCase;
        // refreshData is a base-class field and must be set before start(), since both request
        // builders dereference it and its channel.
        this.refreshData = refreshData;
        // setView comes after both use cases are assigned because the override registers the view
        // with each of them.
        setView(vineView);
    }

    @Override
    public void setView(VineContract.View vineView) {
        super.setView(vineView);
        if (vineView != null) {
            refreshUseCase.setLifecycleOwner(vineView);
            loadMoreUseCase.setLifecycleOwner(vineView);
        }
    }

    @Override
    public void start() {
        super.start();
        refreshUseCase.execute(createRefreshRequest(), new DefaultDisposableObserver<VineResponse>() {
            @Override
            public void onNext(VineResponse VineResponse) {
                // On a first page, more data maps to 2 and exhaustion to 3; for example, hasMore
                // false gives 3.
                updateList(VineResponse.itemList, VineResponse.hasMore ? 2 : 3);
            }

            @Override
            public void onError(Throwable e) {
                updateList(null, 0);
            }
        });

    }

    @Override
    public void afterUpdateDataSuccess(List<Card> list) {
        // Updated data is always reported with code 2, whatever the last page said.
        updateList(list, 2);
    }

    private VineTopicRequest createRefreshRequest() {
        // Looks up the user's channel by the feed channel's fromId; if none is found, channelFake
        // falls back to the empty string.
        Channel channel = GroupDataManager.getInstance().getUserChannel(refreshData.channel.fromId);
        return VineTopicRequest.newBuilder()
                .channel(refreshData.channel)
                .channelFake(channel != null ? channel.getChannelFake() : "")
                .lastReadDocId(GlobalDataCache.getInstance().mLastReadDocId)
                .groupFromId(refreshData.groupFromId)
                .build();
    }

    @Override
    public void loadMore() {
        loadMoreUseCase.execute(createLoadMoreRequest(), new DefaultDisposableObserver<VineResponse>() {
            @Override
            public void onNext(VineResponse VineResponse) {
                // Exhaustion during load-more maps to 1, not the 3 used after a refresh, while
                // more data still maps to 2.
                updateList(VineResponse.itemList, VineResponse.hasMore ? 2 : 1);
            }

            @Override
            public void onError(Throwable e) {
                updateList(null, 0);
            }
        });
    }

    private VineTopicRequest createLoadMoreRequest() {
        // Unlike the refresh request, this one carries no channelFake or lastReadDocId.
        return VineTopicRequest.newBuilder()
                .channel(refreshData.channel)
                .groupFromId(refreshData.groupFromId)
                .build();
    }

    @Override
    public void refresh() {
        // The play id given at construction is cleared, so the re-run of start() no longer carries
        // it.
        mPlayId = "";
        start();
    }

    @Override
    public int getType() {
        // Type code 2 distinguishes this presenter from the single (3) and collection (7)
        // presenters.
        return 2;
    }

}
