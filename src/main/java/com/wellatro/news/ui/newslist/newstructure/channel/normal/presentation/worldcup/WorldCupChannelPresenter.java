/*
 * Loads the world cup channel and keeps a paging cursor made of the date and id of the last
 * ReBangCard seen in a load-more response. Each cache, refresh and load-more success marks the
 * final ReBangCard of its list as last. onLoadMoreSuccess also records that card's time and id,
 * and the next sendRequestWhenLoadMore spends them on a date-ranked request before clearing them.
 * Without a stored cursor, load-more falls back to the base presenter's request.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.util.TextUtils;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class WorldCupChannelPresenter extends BaseNormalChannelPresenter {
    /**
     * lastDocTime starts empty and lastDocId null, so the first load-more takes the base path;
     * both must be non-empty for the cursor request to be used.
     */
    private String lastDocTime = "";
    private String lastDocId;
    @Inject
    public WorldCupChannelPresenter(
            ChannelData channelData,
            ChannelBookStateChangeUseCase bookStateChangeUseCase,
            IncreaseRefCountUseCase increaseRefCountUseCase,
            DecreaseRefCountUseCase decreaseRefCountUseCase,
            ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
            NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
            NormalRefreshPresenter refreshPresenter) {
        super(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase,
                reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase,
                refreshPresenter);
    }

    @Override
    public void sendRequestWhenLoadMore() {
        if(!TextUtils.isEmpty(lastDocTime) && !TextUtils.isEmpty(lastDocId)) {
            // The request pages by date after the stored card and also carries the last read doc
            // id cached globally.
            NormalChannelRequest normalChannelRequest = NormalChannelRequest.newBuilder(channelData)
                    .lastDocId(lastDocId)
                    .lastDocTime(lastDocTime)
                    .ranker("date")
                    .lastReadDocId(addLastReadDocId())
                    .build();
            refreshPresenter.loadMoreDataWithRequest(normalChannelRequest);
            // The cursor is used once: both fields are reset after sending, so another load-more
            // before the next success goes back to the base request.
            lastDocTime = "";
            lastDocId = null;
        } else {
            super.sendRequestWhenLoadMore();
        }
    }

    @Override
    public void onReadCacheSuccess(ReadCacheResponse<Card> response) {
        super.onReadCacheSuccess(response);
        // The flag is set on the card objects in the response list after the base handler has run.
        filterLastReBang(response.itemList);
    }

    @Override
    public void onRefreshSuccess(ChannelResponse response) {
        super.onRefreshSuccess(response);
        filterLastReBang(response.itemList);
    }

    @Override
    public void onLoadMoreSuccess(ChannelResponse response) {
        super.onLoadMoreSuccess(response);
        List<Card> newsList = response.itemList;
        filterLastReBang(newsList);
        Card card = null;
        // Scans backwards so the latest ReBangCard wins; for a list [Card, ReBang r1, ReBang r2,
        // Card], r2 is flagged last and becomes the cursor. A response with no ReBangCard keeps
        // the earlier cursor.
        for (int i = newsList.size() - 1; i >= 0; i--) {
            Card item = newsList.get(i);
            if (item instanceof ReBangCard) {
                card = item;
                break;
            }
        }
        if(card != null) {
            // The card date is converted by TimeUtil.Date2s and joined to an empty string so it is
            // stored as text.
            lastDocTime = "" + TimeUtil.Date2s(card.date);
            lastDocId = card.id;
        }
    }

    /**
     * Sets isLast on the final ReBangCard of the list only, scanning from the end; earlier
     * ReBangCards are not touched, and a null list is skipped.
     */
    private void filterLastReBang(List<Card> newsList) {
        if (newsList == null) {
            return;
        }
        for (int i = newsList.size() - 1; i >= 0; i--) {
            Card card = newsList.get(i);
            if (card instanceof ReBangCard) {
                ((ReBangCard) card).isLast = true;
                break;
            }
        }
    }

    /**
     * Read at request time, so the value is whatever GlobalDataCache holds when load-more fires.
     */
    private String addLastReadDocId() {
        return GlobalDataCache.getInstance().mLastReadDocId;
    }
}
