/*
 * Launches the boiling-video screen when an item of a horizontal card list is clicked, or its
 * "more" entry. setCard and setAdapter must be called first. launchBoilingVideo then resolves the
 * clicked item through the adapter and reports the click with refreshData's uniqueId. When the
 * context is an Activity, it starts NavibarHomeActivity with the card's content list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.BoilingListCard;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.adapter.ThemeSpecialHorizontalScrollAdapter;

import java.util.ArrayList;

/**
 * 开锅视频may_like卡片
 */
public class BoilingVideoLauncher extends CardActionHelper<BoilingListCard> {

    public BoilingListCard boilingCard;
    public ThemeSpecialHorizontalScrollAdapter adapter;


    public static BoilingVideoLauncher create() {
        BoilingVideoLauncher launcher = new BoilingVideoLauncher();
        return launcher;
    }

    public void launchBoilingVideo(Context context, int position) {
        // Without an adapter no item can be resolved, so the click is ignored.
        if (adapter == null) {
            return;
        }
        boolean moreLayout = false;
        // A negative position stands for the "more" entry: the item two from the end is used
        // instead, e.g. 10 items give index 8, and docId becomes "more".
        if (position < 0) {         //<0点击更多
            moreLayout = true;
            position = adapter.getItemCount() - 2;
        }

        ThemeItemData data = adapter.getItem(position);
        // An empty adapter slot ends the click before anything is reported.
        if (data == null) {
            return;
        }
        Card card = data.data;
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, boilingCard, card);
        if (context instanceof Activity) {
            String docId = moreLayout ? "more" : card.id;
            ArrayList<Card> contentList = boilingCard.contentList;
            NavibarHomeActivity.launchToBoilVideo((Activity) context, contentList,
                    contentList, true, docId);
        }
    }

    public void setCard(BoilingListCard card) {
        this.boilingCard = card;
    }

    public void setAdapter(ThemeSpecialHorizontalScrollAdapter adapter) {
        this.adapter = adapter;
    }
}
