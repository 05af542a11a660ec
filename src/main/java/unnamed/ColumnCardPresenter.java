/*
 * Handles clicks on a column card. openChannel builds a Channel from the card and opens it through
 * ChannelRouter, and openItem opens one child item in NewsActivity. Both read the ColumnCard given
 * to setColumnCard and the inherited context, so setColumnCard should be called before either.
 * getItemCards turns a missing card into an empty list, so openItem then returns without doing
 * anything.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.data.ColumnCard;
import com.wellatro.news.ui.newslist.data.ColumnItemCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newsmain.NewsActivity;

import java.util.ArrayList;
import com.wellatro.report.ReportProxy;

public class ColumnCardPresenter extends NewsCardClickHandler<ColumnCard> {

    public ColumnCard columnCard;

    public static ColumnCardPresenter create() {
        return new ColumnCardPresenter();
    }

    /**
     * open the channel of this column
     */
    public void openChannel() {
        // Nothing happens without a context, or when the context is not an Activity that is still
        // running.
        if (context == null) {
            return;
        }

        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Activity activity = (Activity) context;

            SearchEventTracker.getInstance().setCurSearchEntry("channel_finance_fm");
            SearchEventTracker.getInstance().createPendingEventId();

            // openChannel needs columnCard to be set, because it is read here with no null check.
            Channel channel = new Channel();
            channel.name = columnCard.mChannelName;
            channel.id = channel.fromId = columnCard.mFromId;
            channel.unshareFlag = columnCard.mChannelUnshare;

            // The channel click is reported only when the host is a HipuBaseAppCompatActivity,
            // using its page id; the channel opens either way.
            if(context instanceof HipuBaseAppCompatActivity){
                YdReportHelper.reportClickChannel(
                        ((HipuBaseAppCompatActivity) context).getPageEnumId(),
                        50,  channel,
                        columnCard,
                        null, null, null);
            }

            ContentValues values = new ContentValues();
            values.put("chnId", channel.id);
            values.put("chnPos", "columnCard");

            ChannelRouter.launchNormalChannel(activity, channel, "");
        }
    }

    /**
     * open the detail page of the column item at the given index
     *
     * @param index target position
     */
    public void openItem(int index) {
        // Indexes outside 0..size-1 are ignored; with no card set the size is 0, so every index
        // returns here.
        if (index < 0 || index >= getItemCards().size()) {
            return;
        }
        Card card = (ColumnItemCard) getItemCards().get(index);
        // Items without an id are skipped before any event is logged or any activity is started.
        if (card == null || CharSequenceUtils.isEmpty(card.id)) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put("docId", card.id);

        ReportProxy.logEvent(context, "clickColumnCard");

        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, columnCard, card);

        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("source_type", 1);
        intent.putExtra("newsData", card);
        context.startActivity(intent);
    }

    /**
     * Returns a new empty list instead of null when no card is set, and otherwise the card's own
     * child list.
     */
    public ArrayList<ColumnItemCard> getItemCards() {
        if (columnCard == null) {
            return new ArrayList<>();
        }
        return columnCard.getChildren();
    }

    public void setColumnCard(ColumnCard card) {
        this.columnCard = card;
    }


}
