/*
 * Drives a paged channel whose next page is requested by the date and id of the last ReBang card
 * instead of by the default paging. onDataLoaded records that cursor after each load, and loadMore
 * spends it on a single request sorted by date, then clears it. When no cursor is held, loadMore
 * falls back to the base loadMore. Every result path also flags the final ReBang card in its list
 * as the last one.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.rebang;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;

import java.util.List;

import unnamed.ChannelModel;
import unnamed.ChannelRepository;
import unnamed.ChannelRouter;
import unnamed.ChannelStats;
import unnamed.ChannelTracker;
import unnamed.ChannelLoadResult;
import unnamed.BaseListResult;
import unnamed.DateUtils;
import unnamed.ListResult;
import unnamed.RequestBuilder;
import unnamed.StringUtils;
import unnamed.UserManager;

public class ReBangChannelPresenter extends BaseNormalChannelPresenter {

    /**
     * A value of -1 means there is no cursor; cursor paging needs both this field set and a
     * non-empty lastId.
     */
    private long lastDate = -1;
    private String lastId;

    public ReBangChannelPresenter(ChannelData data,
                                  ChannelModel model,
                                  ChannelRepository repository,
                                  ChannelTracker tracker,
                                  ChannelStats stats,
                                  ChannelRouter router,
                                  NormalRefreshPresenter refresh) {
        super(data, model, repository, tracker, stats, router, refresh);
    }

    @Override
    public void loadMore() {
        // Continue paging from the date and id of the last ReBang card, once
        if (lastDate != -1 && !StringUtils.isEmpty(lastId)) {
            RequestBuilder requestBuilder = RequestBuilder.from(channelData)
                    .setLastId(lastId)
                    .setLastDate(lastDate)
                    .setSortField("date")
                    .setUserId(getUserId())
                    .build();
            refreshPresenter.loadMoreDataWithRequest(requestBuilder);

            // Clearing the fields here makes each cursor usable only once, so a second loadMore
            // before new data arrives goes through the base class.
            lastDate = -1;
            lastId = null;
        } else {
            super.loadMore();
        }
    }

    @Override
    public void onRefreshed(BaseListResult result) {
        // Refresh results are routed to onLoadMoreResult, and load-more results to onDataLoaded,
        // so both paths reach markLastCard.
        this.onLoadMoreResult((ChannelLoadResult) result);
    }

    @Override
    public void onRefreshedResult(ListResult<Card> lr) {
        super.onRefreshedResult(lr);
        markLastCard(lr.resultList);
    }

    @Override
    public void onLoadMoreResult(ChannelLoadResult clr) {
        super.onLoadMoreResult(clr);
        markLastCard(clr.resultList);
    }

    @Override
    public void onLoadMored(BaseListResult result) {
        this.onDataLoaded((ChannelLoadResult) result);
    }


    @Override
    public void onDataLoaded(ChannelLoadResult clr) {
        super.onDataLoaded(clr);
        List<Card> cards = clr.resultList;
        markLastCard(cards);

        // Remember the last ReBang card as the cursor for the next page
        Card reBangCard = null;
        // Scanning from the end picks the lowest-placed ReBang card; for cards [A, R1, B, R2, C]
        // it picks R2.
        for (int i = cards.size() - 1; i >= 0; i--) {
            Card card = cards.get(i);
            if (card instanceof ReBangCard) {
                reBangCard = cards.get(i);
                break;
            }
        }
        // If the page has no ReBang card, the cursor fields are left unchanged.
        if (reBangCard != null) {
            lastDate = DateUtils.parseDate(reBangCard.date);
            lastId = reBangCard.id;
        }
    }

    private void markLastCard(List<Card> cards) {
        // Only the final ReBang card in the list is flagged, and a null list is ignored.
        if (cards == null) return;

        for (int i = cards.size() - 1; i >= 0; i--) {
            Card card = cards.get(i);

            if (card instanceof ReBangCard) {
                ((ReBangCard) card).isLast = true;
                break;
            }
        }
    }

    private String getUserId() {
        return UserManager.getInstance().userId;
    }
}
