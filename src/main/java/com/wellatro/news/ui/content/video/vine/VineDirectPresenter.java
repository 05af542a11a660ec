/*
 * Drives the vine video screen when it is opened with a given cover list and full list: start and
 * refresh fetch the first page, and loadMore fetches the next page. Each result is passed to
 * updateList with a numeric update type. updateList also remembers the last VideoLiveCard in every
 * batch it receives. createLoadMoreRequest uses that card to build a request for related content,
 * or a channel-based request when the source is 8. The loadMoreDocId field stops a second
 * load-more for the same card while one is still pending, and is cleared when that load finishes
 * or fails.
 */
package com.wellatro.news.ui.content.video.vine;

import android.text.TextUtils;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.NullDataException;

import java.util.LinkedList;
import java.util.List;

public class VineDirectPresenter extends VineBasePresenter {
    private final RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> refreshUseCase;
    private final LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>> loadMoreUseCase;
    private String presetId;

    private final List<Card> mCoverList;
    private final List<Card> mFullList;

    /**
     * Anchor for load-more, taken from the most recent non-empty batch passed to updateList; when
     * it is not a VideoLiveCard, createLoadMoreRequest returns null.
     */
    private Card lastCard;

    /**
     * Id of the card whose load-more is in flight; an empty value means none is pending.
     */
    private String loadMoreDocId = "";

    private final String reqId;

    public VineDirectPresenter(VineContract.View view, RefreshData refreshData, List<Card> coverList, List<Card> fullList,
                               String playId, RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> vineRefreshUseCase,
                               LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>> loadMoreUseCase, int source,
                               String videoFromSource, IncreaseRefCountUseCase increaseRefCountUseCase,
                               DecreaseRefCountUseCase decreaseRefCountUseCase,
                               FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase, String presetId) {
        super(source, videoFromSource, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase);
        this.refreshData = refreshData;
        mCoverList = coverList;
        mFullList = fullList;
        // mPlayId must be assigned before generateReqId runs, because the request id includes it.
        mPlayId = playId;
        this.refreshUseCase = vineRefreshUseCase;
        this.loadMoreUseCase = loadMoreUseCase;
        // Both use cases are assigned above because setView dereferences them; moving this call
        // earlier would throw.
        setView(view);
        reqId = generateReqId();
        this.presetId = presetId;
    }

    @Override
    public void setView(VineContract.View view) {
        super.setView(view);
        if (view != null) {
            // The view doubles as the lifecycle owner, so both use cases follow the screen's
            // lifecycle; a null view leaves their previous owner untouched.
            refreshUseCase.setLifecycleOwner(view);
            loadMoreUseCase.setLifecycleOwner(view);
        }
    }

    @Override
    public void start() {
        super.start();
        refreshUseCase.execute(createRefreshRequest(), new DefaultDisposableObserver<RefreshResponse<Card>>() {
            @Override
            public void onError(Throwable e) {
                // A NullDataException re-posts whatever cards are already shown with type 1
                // instead of clearing the list; any other error posts null with type 0.
                if (!(e instanceof NullDataException)) {
                    updateList(null, 0);
                } else {
                    updateList(getCurDataList(), 1);
                }
            }

            @Override
            public void onNext(RefreshResponse<Card> vineResponse) {
                updateList(vineResponse.itemList, 2);
            }
        });
    }

    private VineDirectRequest createRefreshRequest() {
        // The null third argument means the first page carries no related-news request.
        return new VineDirectRequest(mFullList, mCoverList, null, videoFromSource);
    }

    @Override
    public void loadMore() {
        loadMoreUseCase.execute(createLoadMoreRequest(), new DefaultDisposableObserver<RefreshResponse<Card>>() {
            @Override
            public void onError(Throwable e) {
                // Cleared on both paths so a later loadMore for the same anchor card is not
                // rejected as a duplicate.
                loadMoreDocId = "";
                if (!(e instanceof NullDataException)) {
                    updateList(null, 0);
                } else {
                    updateList(getCurDataList(), 1);
                }
            }

            @Override
            public void onNext(RefreshResponse<Card> relatedResponse) {
                loadMoreDocId = "";
                updateList(relatedResponse.itemList, 2);
            }
        });
    }

    /**
     * Copies only the Card elements of mDataList into a new list and skips other item types; it
     * returns an empty list when mDataList is null.
     */
    private List<Card> getCurDataList() {
        List<Card> list = new LinkedList<>();
        if (mDataList != null) {
            for (Object o : mDataList) {
                if (o instanceof Card) {
                    list.add((Card) o);
                }
            }
        }
        return list;
    }

    @Override
    public void updateList(List<Card> cards, int clickType) {
        super.updateList(cards, clickType);
        if (cards != null && !cards.isEmpty()) {
            // Walks backwards and stops at the first VideoLiveCard. For [A(live), B, C] it checks
            // C, then B, then stops at A, so lastCard = A. With no live card, lastCard ends as
            // element 0. A null or empty batch leaves lastCard unchanged.
            for (int i = cards.size() - 1; i >= 0; i--) {
                lastCard = cards.get(i);
                if (lastCard instanceof VideoLiveCard) {
                    break;
                }
            }
        }
    }

    /**
     * Builds "utk_time_playId" and drops each optional part when it is empty. For utk "u1", time T
     * and playId "p9" the result is "u1_T_p9"; with no account it is "T_p9". It is computed once
     * per presenter, so every related request shares it.
     */
    private String generateReqId() {
        String result = "";
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (account != null && !TextUtils.isEmpty(account.utk)) {
            result = account.utk + "_";
        }
        result += System.currentTimeMillis();
        if (!TextUtils.isEmpty(mPlayId)) {
            result += "_" + mPlayId;
        }
        return result;
    }

    private VineDirectRequest createLoadMoreRequest() {
        NewsRelatedRequest newsRelatedRequest = null;
        VineDirectRequest vineRequest;
        if (lastCard instanceof VideoLiveCard) {
            // For source 8 the next page comes from the channel described by refreshData, and
            // loadMoreDocId is neither checked nor set on this path.
            if (getSource() == 8 && refreshData != null) {
                NormalChannelRequest feedFlowChannelRequest = NormalChannelRequest.newBuilder()
                        .channel(refreshData.channel)
                        .groupId(refreshData.groupId)
                        .groupFromId(refreshData.groupFromId)
                        .build();
                return new VineDirectRequest(mFullList, mCoverList, feedFlowChannelRequest, false, videoFromSource);
            } else {
                // The same anchor id means a load-more for it is still pending, so null is
                // returned and no second request is built.
                if (loadMoreDocId.equals(lastCard.id)) {
                    return null;
                }
                loadMoreDocId = lastCard.id;
                String from = "";
                // Sources 1 and 3 are treated as theme entries; the channel fromId is sent only in
                // that case, and only when a channel is present.
                boolean isTheme = getSource() == 1 || getSource() == 3;
                if (isTheme) {
                    from = "theme";
                }
                boolean isChannelNotNill = getRefreshData() != null && getRefreshData().channel != null;
                String channelFromId = "";
                if (isTheme && isChannelNotNill) {
                    channelFromId = getRefreshData().channel.fromId;
                }
                newsRelatedRequest = new NewsRelatedRequest(((VideoLiveCard) lastCard).srcDocId, lastCard.id, lastCard.cType,
                        lastCard.videoType, reqId, "microvideo", false, from, channelFromId, "", "", presetId);
                vineRequest = new VineDirectRequest(mFullList, mCoverList, newsRelatedRequest, videoFromSource);
            }
        } else {
            vineRequest = null;
        }

        return vineRequest;
    }

    @Override
    public void afterUpdateDataSuccess(List<Card> cards) {
        // Refreshed data uses the same update type 2 as a successful network load.
        updateList(cards, 2);
    }

    @Override
    public void refresh() {
        start();
    }

    @Override
    public int getType() {
        return 1;
    }
}
