/*
 * Handles clicks on the boiling list card: it reports the click and then opens the boil-video
 * screen at the chosen item. It holds the bound card and the horizontal adapter, both of which the
 * view holder sets on each bind, so launchVine relies on setBoilingListCard and
 * setThemeSpecialHorizontalScrollAdapter having run first. launchVine returns early while no
 * adapter has been set.
 */
package com.wellatro.news.ui.newslist.cardWidgets.boilinglist;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.BoilingListCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.adapter.ThemeSpecialHorizontalScrollAdapter;

public class BoilingListActionHelper extends BaseCardViewActionHelper<BoilingListCard> {
    public BoilingListCard mThemeSpecialTopicCard;
    public ThemeSpecialHorizontalScrollAdapter mThemeSpecialHorizontalScrollAdapter;

    public static BoilingListActionHelper createFrom() {
        return new BoilingListActionHelper();
    }

    public void setBoilingListCard(BoilingListCard card) {
        mThemeSpecialTopicCard = card;
    }

    public void setThemeSpecialHorizontalScrollAdapter(ThemeSpecialHorizontalScrollAdapter adapter) {
        mThemeSpecialHorizontalScrollAdapter = adapter;
    }

    public void launchVine(Context context, int position) {
        // Without an adapter no item can be looked up, so the click is ignored.
        if (mThemeSpecialHorizontalScrollAdapter == null) {
            return;
        }
        // a negative position stands for the "more" entry
        boolean more = false;
        if (position < 0) {
            // The "more" entry resolves to the item two from the end; with 7 adapter items,
            // position becomes 5.
            position = mThemeSpecialHorizontalScrollAdapter.getItemCount() - 2;
            more = true;
        }

        ThemeItemData themeItemData = mThemeSpecialHorizontalScrollAdapter.getItem(position);
        if (themeItemData == null) {
            return;
        }

        Card card = themeItemData.data;

        // The click is reported before navigation, even when the context is not an Activity and
        // nothing is launched.
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, mThemeSpecialTopicCard, card);

        if (context instanceof Activity) {
            // The "more" entry passes the literal id "more" instead of the resolved card's id; the
            // card's content list is passed as both list arguments.
            final String videoId = more ? "more" : card.id;
            NavibarHomeActivity.launchToBoilVideo(((Activity) context), mThemeSpecialTopicCard.contentList, mThemeSpecialTopicCard.contentList, true, videoId);
        }
    }
}
