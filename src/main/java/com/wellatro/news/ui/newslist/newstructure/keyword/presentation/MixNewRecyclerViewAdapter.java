/*
 * Recycler adapter for the keyword feed that reuses NewRecyclerViewAdapter and only changes the
 * span size each card takes.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

@RefreshScope
public class MixNewRecyclerViewAdapter extends NewRecyclerViewAdapter implements IMixFeedIndex {
    @Inject
    public MixNewRecyclerViewAdapter(ActionHelperRelatedData relatedData, AdvertisementReport adReport) {
        super(relatedData, adReport);
    }

    /**
     * Live video cards in display mode 3 take a single column; other cards span the full row.
     */
    @Override
    public int getSpanSize(int position) {
        // Positions outside dataList fall through to the final return of 1, so a stale index never
        // throws. For example, a position equal to dataList.size() yields 1.
        if (position >= 0 && position < dataList.size()) {
            Card card = dataList.get(position);
            // All three checks must hold for a span of 1. A VideoLiveCard with displayType 25 but
            // mDisplayMode 2 still gets 2.
            if (card instanceof VideoLiveCard
                    && card.displayType == 25
                    && ((VideoLiveCard) card).mDisplayMode == 3) {
                return 1;
            } else {
                return 2;
            }
        }

        return 1;
    }

}
