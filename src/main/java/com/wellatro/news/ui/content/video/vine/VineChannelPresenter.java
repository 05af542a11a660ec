/*
 * Drives a video channel list: on start it either refreshes from the network or reads cached
 * cards, later pages come from load-more requests keyed by the time of the last content card, and
 * every result goes through updateList, which records that card. A refresh sends a doc id and
 * optional cover and full card lists once, then clears them so they are not sent again;
 * clickRefresh refills them from VineDataCache slot 99. The three use cases are bound to the
 * view's lifecycle in setView, which the constructor calls only after assigning them.
 */
package com.wellatro.news.ui.content.video.vine;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.TabMiniAutoPlayExperiment;
import com.wellatro.news.ugcvideo.CommonUploadVideoTaskManager;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.exception.NullDataException;

import java.util.LinkedList;
import java.util.List;

public class VineChannelPresenter extends VineBasePresenter {
    private static final String TAG = "VineChannelPresenter";

    private final ReadCacheUseCase<Card> readCacheUseCase;
    private final RefreshUseCase<Card, NormalChannelRequest, ChannelResponse> refreshUseCase;
    private final LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> loadMoreUseCase;

    /**
     * Guard that keeps a second load-more from starting while one is in flight; both load-more
     * callbacks reset it and refresh clears it.
     */
    private boolean isLoadingMore = false;
    /**
     * Card whose date drives the next load-more request, set by updateList to the last ContentCard
     * in the latest list, or to the first card when the list holds no ContentCard.
     */
    private Card lastCard;
    /**
     * Set only for sources 10 and 11 at start, and cleared to an empty string once any refresh
     * returns.
     */
    private String docId;
    /**
     * Cover and full lists are attached to the next refresh request only; both refresh callbacks
     * null them, and clickRefresh reloads them from VineDataCache.
     */
    private List<Card> mCoverList;
    private List<Card> mFullList;

    public VineChannelPresenter(
            @NonNull VineContract.View view,
            String playId,
            RefreshData refreshData,
            RefreshUseCase<Card, NormalChannelRequest, ChannelResponse> refreshUseCase,
            LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> loadMoreUseCase,
            ReadCacheUseCase<Card> readCacheUseCase,
            int mSource, String videoFromSource,
            IncreaseRefCountUseCase mIncreaseRefCountUseCase,
            DecreaseRefCountUseCase mDecreaseRefCountUseCase,
            FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository fetchUpdated,
            List<Card> coverList, List<Card> fullList) {
        super(mSource, videoFromSource, mIncreaseRefCountUseCase, mDecreaseRefCountUseCase, fetchUpdated);
        mPlayId = playId;
        this.refreshData = refreshData;
        this.refreshUseCase = refreshUseCase;
        this.loadMoreUseCase = loadMoreUseCase;
        this.readCacheUseCase = readCacheUseCase;

        mCoverList = coverList;
        mFullList = fullList;
        // Called last because setView dereferences the three use cases assigned above.
        setView(view);
    }

    @Override
    public void setView(VineContract.View view) {
        super.setView(view);
        // A null view skips the lifecycle binding, so the use cases keep any owner they had
        // before.
        if (view != null) {
            refreshUseCase.setLifecycleOwner(view);
            loadMoreUseCase.setLifecycleOwner(view);
            readCacheUseCase.setLifecycleOwner(view);
        }
    }

    @Override
    public void start() {
        super.start();
        //从mini播放进入且实验打开时，直接刷新
        if (ExperimentManager.getInstance().getExperiment(TabMiniAutoPlayExperiment.class).jumpVineMain() && getSource() == 4) {
            refresh();
            return;
        }
        // Sources 10 and 11 skip the cache and refresh at once, taking the doc id from refreshData
        // so the refresh request carries it.
        if (getSource() == 10 || getSource() == 11) {
            docId = refreshData.docId;
            refresh();
        } else {
            // Other sources show cached cards first: a NullDataException redisplays the current
            // cards with status 1, any other error passes a null list with status 0, and a cached
            // result is shown with status 2.
            readCacheUseCase.execute(createReadCacheRequest(), new DefaultDisposableObserver<ReadCacheResponse<Card>>() {
                @Override
                public void onError(Throwable e) {
                    if (e instanceof NullDataException) {
                        updateList(getCurDataList(), 1);
                    } else {
                        updateList(null, 0);
                    }
                }

                @Override
                public void onNext(ReadCacheResponse<Card> cardReadCacheResponse) {
                    updateList(
                            cardReadCacheResponse.itemList,
                            2);
                }
            });
        }
    }

    /**
     * Builds the cache request from refreshData by way of a ChannelData built from it.
     */
    private ReadCacheRequest createReadCacheRequest() {
        ChannelData channelData = ChannelData.newBuilder(refreshData)
                .build();
        return ReadChannelCacheRequest.fromChannelData(channelData);
    }

    @Override
    public void refresh() {
        CommonUploadVideoTaskManager.getInstance().cleanFinishedTasks();
        init = true;
        // Clears the load-more guard so load-more works again after this refresh, even if an
        // earlier load-more never reported back.
        isLoadingMore = false;
        refreshUseCase.execute(createRefreshRequest(), new DefaultDisposableObserver<ChannelResponse>() {
            @Override
            public void onError(Throwable e) {
                // On failure the cards already shown stay on screen; only the status differs, 1
                // for NullDataException and 0 for any other error.
                if (e instanceof NullDataException) {
                    updateList(getCurDataList(), 1);
                } else {
                    updateList(getCurDataList(), 0);
                }
                // These resets run on both outcomes, so the doc id, the shared preload doc id and
                // the cover and full lists reach the server at most once.
                docId = "";
                CommonBusinessModule.getInstance().currentPreloadDocId = "";
                mCoverList = null;
                mFullList = null;
            }

            @Override
            public void onNext(ChannelResponse response) {
                // Status 2 when the server reports more pages, otherwise 1.
                updateList(response.itemList, response.hasMore ? 2 : 1);
                docId = "";
                CommonBusinessModule.getInstance().currentPreloadDocId = "";
                mCoverList = null;
                mFullList = null;
            }
        });
    }

    /**
     * Source 10 with the shared preload tab id equal to "newshipin" takes the doc id and video
     * source from CommonBusinessModule; every other case uses this presenter's docId and
     * videoFromSource. channelFake is empty when the user channel for the fromId is not found.
     */
    private NormalChannelRequest createRefreshRequest() {
        Channel channel = GroupDataManager.getInstance().getUserChannel(refreshData.channel.fromId);
        String tDocId;
        String tSource;
        if (getSource() == 10
                && "newshipin".equals(CommonBusinessModule.getInstance().currentPreloadTabId)) {
            tDocId = CommonBusinessModule.getInstance().currentPreloadDocId;
            tSource = CommonBusinessModule.getInstance().currentTabVideoSourceFrom;
        } else {
            tDocId = docId;
            tSource = videoFromSource;
        }
        LogUtils.d("videoLog", "createRefreshRequest mDocId = " + tDocId + " , mVideoFromSource = " + tSource);
        return NormalChannelRequest.newBuilder()
                .channel(refreshData.channel)
                .channelFake(channel != null ? channel.getChannelFake() : "")
                .lastReadDocId(GlobalDataCache.getInstance().mLastReadDocId)
                .groupFromId(refreshData.groupFromId)
                .videoSourceFrom(tSource)
                .docId(tDocId)
                .coverList(mCoverList)
                .fullList(mFullList)
                .build();
    }

    /**
     * Copies only the Card entries of mDataList into a new list and returns an empty list when
     * mDataList is null, so the error paths never pass null to updateList.
     */
    private List<Card> getCurDataList() {
        List<Card> cards = new LinkedList<>();
        if (mDataList != null) {
            for (Object itemView : mDataList) {
                if (itemView instanceof Card) {
                    cards.add((Card) itemView);
                }
            }
        }

        return cards;
    }

    @Override
    public void loadMore() {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        loadMoreUseCase.execute(createLoadMoreRequest(), new DefaultDisposableObserver<ChannelResponse>() {
            @Override
            public void onError(Throwable e) {
                // Reset before updateList in both callbacks so a failed page does not block later
                // load-more calls.
                isLoadingMore = false;
                if (e instanceof NullDataException) {
                    updateList(getCurDataList(), 1);
                } else {
                    updateList(getCurDataList(), 0);
                }
            }

            @Override
            public void onNext(ChannelResponse response) {
                isLoadingMore = false;
                updateList(response.itemList, response.hasMore ? 2 : 1);
            }
        });
    }

    /**
     * Unlike refresh, this request carries no doc id, cover or full list, only the channel, group,
     * video source and the time of the last card.
     */
    private NormalChannelRequest createLoadMoreRequest() {
        String tSource;
        if (getSource() == 10
                && "newshipin".equals(CommonBusinessModule.getInstance().currentPreloadTabId)) {
            tSource = CommonBusinessModule.getInstance().currentTabVideoSourceFrom;
        } else {
            tSource = videoFromSource;
        }

        // Uses date, falling back to ddate when date is empty; with no card seen yet it sends an
        // empty string. Example: a card with an empty date and ddate "x" yields "x".
        String lastDocTime = lastCard != null ? (TextUtils.isEmpty(lastCard.date) ? lastCard.ddate : lastCard.date) : "";

        LogUtils.d("videoLog", "createLoadMoreRequest, mVideoFromSource = " + tSource + " ,lastDocTime = " + lastDocTime);
        return NormalChannelRequest.newBuilder()
                .channel(refreshData.channel)
                .groupFromId(refreshData.groupFromId)
                .videoSourceFrom(tSource)
                .lastDocTime(lastDocTime)
                .build();
    }

    @Override
    public void updateList(List<Card> cards, int status) {
        super.updateList(cards, status);
        // A null or empty list leaves lastCard unchanged, so the next load-more keeps using the
        // previous card's time.
        if (cards != null && !cards.isEmpty()) {
            int index = cards.size() - 1;
            while (index >= 0) {
                lastCard = cards.get(index);
                if (lastCard instanceof ContentCard) {
                    break;
                }
                index--;
            }
        }
    }

    @Override
    public void afterUpdateDataSuccess(List<Card> cards) {
        updateList(cards, 2);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the cache-read use case is disposed here, after the base class detach.
        if (readCacheUseCase != null) {
            readCacheUseCase.dispose();
        }
    }

    @Override
    public void clickRefresh() {
        mPlayId = VineDataCache.getInstance().getCachePlayCardId();
        VineDataCache.Data data = VineDataCache.getInstance().getAndClear(99);
        if (data != null) {
            mCoverList = data.coverList;
            mFullList = data.fullList;
        } else {
            mCoverList = null;
            mFullList = null;
        }
        refresh();
    }

    @Override
    public int getType() {
        return 0;
    }
}
