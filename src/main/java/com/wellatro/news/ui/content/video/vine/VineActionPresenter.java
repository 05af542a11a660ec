/*
 * Presents a vertical video list opened from a single docid: start() refreshes by docid alone, and
 * loadMore() asks for related items anchored on the last card shown. Every result, including
 * errors, goes through updateList with a type code of 0, 1 or 2, and updateList records the last
 * card of each non-empty list. The next load-more request is built from that card. Both use cases
 * are bound to the view's lifecycle whenever a non-null view is set.
 */
package com.wellatro.news.ui.content.video.vine;

import android.text.TextUtils;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.NullDataException;

import java.util.ArrayList;
import java.util.List;

public class VineActionPresenter extends VineBasePresenter {
    private final String docid;
    private final boolean allowLoadRelated;
    private final RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> refreshUseCase;
    private final LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>> loadMoreUseCase;// 用于加载相关
    /**
     * Generated once per presenter in the constructor and sent unchanged with every related
     * request.
     */
    private final String reqId;
    /**
     * Last element of the most recent non-empty list passed to updateList; anchors the next
     * load-more request.
     */
    private Card lastCard;
    private String presetId;

    public VineActionPresenter(VineContract.View mView,
                               String docId,
                               boolean allowLoadRelated,
                               RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> refreshUseCase,
                               LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>> loadMoreUseCase,
                               int adapterType,
                               IncreaseRefCountUseCase mIncreaseRefCountUseCase,
                               DecreaseRefCountUseCase mDecreaseRefCountUseCase,
                               FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository fetchUpdatedListUseCaseWrapperForUpdatableCardListRepository,
                               String presetId) {
        super(adapterType, mIncreaseRefCountUseCase, mDecreaseRefCountUseCase, fetchUpdatedListUseCaseWrapperForUpdatableCardListRepository);
        this.docid = docId;
        this.allowLoadRelated = allowLoadRelated;
        this.refreshUseCase = refreshUseCase;
        this.loadMoreUseCase = loadMoreUseCase;
        // Must follow the use-case assignments above, because the overridden setView calls
        // setLifecycleOwner on both of them.
        setView(mView);
        this.reqId = generateReqId();
        this.presetId = presetId;
    }

    @Override
    public void setView(VineContract.View mView) {
        super.setView(mView);
        // A null view skips lifecycle binding, so the use cases keep any owner set earlier.
        if (mView != null) {
            refreshUseCase.setLifecycleOwner(mView);
            loadMoreUseCase.setLifecycleOwner(mView);
        }
    }

    @Override
    public void start() {
        super.start();
        refreshUseCase.execute(createRefreshRequest(), new DefaultDisposableObserver<RefreshResponse<Card>>() {
            @Override
            public void onError(Throwable e) {
                // Any refresh failure clears the list with type 0.
                updateList(null, 0);
            }

            @Override
            public void onNext(RefreshResponse<Card> vineResponse) {
                // The type depends only on allowLoadRelated, 2 when true and 1 otherwise, whatever
                // the response size.
                updateList(vineResponse.itemList, allowLoadRelated ? 2 : 1);
            }
        });
    }

    private VineDirectRequest createRefreshRequest() {
        // A null related request makes this a plain lookup by docid.
        return new VineDirectRequest(docid, null);
    }

    @Override
    public void loadMore() {
        loadMoreUseCase.execute(createLoadMoreRequest(), new DefaultDisposableObserver<RefreshResponse<Card>>() {
            @Override
            public void onError(Throwable e) {
                // NullDataException re-submits the cards already shown with type 1, so lastCard is
                // reset to the last Card in mDataList; any other error clears the list with type
                // 0.
                if (e instanceof NullDataException) {
                    updateList(getCurDataList(), 1);
                } else {
                    updateList(null, 0);
                }
            }

            @Override
            public void onNext(RefreshResponse<Card> relatedResponse) {
                updateList(relatedResponse.itemList, 2);
            }
        });
    }

    /**
     * Keeps only Card entries from mDataList, in order; returns an empty list when mDataList is
     * null.
     */
    private List<Card> getCurDataList() {
        List<Card> cards = new ArrayList<>();
        if (mDataList != null) {
            for (Object obj : mDataList) {
                if (obj instanceof Card) {
                    cards.add((Card) obj);
                }
            }
        }
        return cards;
    }

    @Override
    public void updateList(List<Card> data, int type) {
        super.updateList(data, type);
        // A null or empty list leaves lastCard unchanged, so a later loadMore stays anchored on
        // the same card.
        if (data != null && !data.isEmpty()) {
            lastCard = data.get(data.size() - 1);
        }
    }

    private VineDirectRequest createLoadMoreRequest() {
        // Only a VideoLiveCard anchor produces a request; any other last card, or none yet, yields
        // null.
        if (lastCard instanceof VideoLiveCard) {
            // Sources 1 and 3 send "theme" plus the refresh channel's fromId. For example, source
            // 3 with fromId "c1" sends "theme" and "c1", while source 2 sends two empty strings.
            boolean themeFlag = getSource() == 1 || getSource() == 3;
            NewsRelatedRequest newsRelatedRequest = new NewsRelatedRequest(((VideoLiveCard) lastCard).srcDocId, lastCard.id,
                    lastCard.cType, lastCard.videoType, reqId, "immersive",
                    false, themeFlag ? "theme" : "", (themeFlag && getRefreshData() != null && getRefreshData().channel != null
                            ? getRefreshData().channel.fromId : ""), "", "", presetId);//immersive 沉浸式页面
            // Channel and group identifiers are copied from the anchor card onto the request.
            newsRelatedRequest.setChannelId(lastCard.channelId);
            newsRelatedRequest.setChannelFromId(lastCard.channelFromId);
            newsRelatedRequest.setGroupId(lastCard.groupId);
            newsRelatedRequest.setGroupFromId(lastCard.groupFromId);
            return new VineDirectRequest(docid, newsRelatedRequest);
        }
        return null;
    }

    @Override
    public void afterUpdateDataSuccess(List<Card> newList) {
        // Updated lists always re-enter with type 2, which also refreshes lastCard.
        updateList(newList, 2);
    }

    @Override
    public void refresh() {
        // Re-running start also repeats super.start() and a full docid refresh.
        start();
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * Builds "utk_millis_playId", dropping the utk part and the playId part when they are empty;
     * an account utk "ab" at time 1000 with no play id gives "ab_1000".
     */
    private String generateReqId() {
        String uid = "";
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (account != null && !TextUtils.isEmpty(account.utk)) {
            uid = account.utk + "_";
        }
        uid += System.currentTimeMillis();
        if (!TextUtils.isEmpty(mPlayId)) {
            uid += "_" + mPlayId;
        }
        return uid;
    }
}
