/*
 * Presenter for a single normal channel. Cache read, click, timer and pull refresh all end up in
 * one refreshDataWithRequest call, while load more and refetch use their own refreshPresenter
 * calls. Each of these builds a fresh request through createRequest. That method reads and then
 * clears the global force-doc values in CacheUtil, so only the first request after they are set
 * can carry the forced doc, and only when this channel's id or fromId matches. Pull to refresh is
 * allowed only while the channel is booked in its group.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal;

import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.util.TextUtils;

import javax.inject.Inject;

@RefreshScope
public class SingleNormalChannelPresenter extends BaseNormalChannelPresenter {

    @Inject
    public SingleNormalChannelPresenter(ChannelData channelData,
                                        ChannelBookStateChangeUseCase channelBookStateChangeUseCase,
                                        IncreaseRefCountUseCase increaseRefCountUseCase,
                                        DecreaseRefCountUseCase decreaseRefCountUseCase,
                                        ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                                        NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
                                        NormalRefreshPresenter refreshPresenter) {
        super(channelData, channelBookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase,
                reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
    }

    /**
     * Reading the cache does not reuse cached items here; it sends the same network refresh as a
     * pull.
     */
    @Override
    public void sendRequestWhenReadCache() {
        sendRequestWhenPullRefresh();
    }

    @Override
    public void sendRequestWhenClickRefresh() {
        sendRequestWhenPullRefresh();
    }

    @Override
    public void sendRequestWhenTimerRefresh() {
        sendRequestWhenPullRefresh();
    }

    @Override
    public void sendRequestWhenPullRefresh() {
        // Each call builds a new request, so any pending forced doc is used up by whichever
        // trigger fires first.
        refreshPresenter.refreshDataWithRequest(createRequest());
    }

    @Override
    public void sendRequestWhenLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(createRequest());
    }

    @Override
    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(createRequest());
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    /**
     * Depends on the shared GroupDataManager state, so the answer can change while the fragment is
     * alive.
     */
    @Override
    public boolean allowPullToRefresh() {
        return GroupDataManager.getInstance().isChannelBookedInGroup(channelData.channel, channelData.groupFromId);
    }

    /**
     * Worked example: with forceDocIdInChannelId "a", forceDocId "d" and channel.id "a", the
     * request carries "d". With channel.id "b" and fromId "c" it carries "", yet both values are
     * still cleared.
     */
    private NormalChannelRequest createRequest() {
        boolean isPinnedForceDoc = TextUtils.equals(channelData.channel.id, CacheUtil.getForceDocIdInChannelId())
                || TextUtils.equals(channelData.channel.fromId, CacheUtil.getForceDocIdInChannelId());
        String forceDocId = CacheUtil.getForceDocId();
        // Empty when there is no forced doc or it is pinned to another channel; an empty string is
        // sent, never null.
        String requestForceDocId = TextUtils.isEmpty(forceDocId) || !isPinnedForceDoc ? "" : forceDocId;
        // the forced doc is consumed only once
        CacheUtil.setForceDocId(null);
        // Both values are cleared on every call, even when the forced doc was not used, so a
        // mismatched channel drops it.
        CacheUtil.setForceDocIdInChannelId(null);
        // The ranker is always "search" and isInChannelNavibar is always false for this channel
        // type.
        return NormalChannelRequest.newBuilder(channelData)
                .forceDocId(requestForceDocId)
                .ranker("search")
                .isInChannelNavibar(false)
                .build();
    }

    /**
     * The switch on sourceType decides first: 4 gives 8, and 11, 14, 16 and 30 give 7. Any other
     * value falls through to the action-source check. Example: sourceType 0 with actionSource
     * "SearchResultView" gives 8; the same with a null actionSource and a non-null pushMeta gives
     * 7; otherwise the result is 4.
     */
    @Override
    public int getOnlineActionSrc() {
        int sourceType = channelData.sourceType;
        switch (sourceType) {
            case 4:
                return 8;
            case 11:
            case 14:
            case 16:
            case 30:
                return 7;
            default:
                break;
        }

        // Calling equalsIgnoreCase on the literal means a null actionSource simply fails the test
        // instead of throwing.
        if ("searchResultView".equalsIgnoreCase(channelData.actionSource)) {
            return 8;
        } else if (channelData.pushMeta != null) {
            return 7;
        }
        return 4;
    }
}
