/*
 * Handles clicks on a column card, which holds a list of child item cards, and on that card's
 * header. setColumnCard must be called first: the item list comes from that card's children, and
 * clickHeader reads its channel fields. An item click reports the tap and opens the child in
 * NewsActivity. A header click builds a Channel from the column card and routes to it through
 * ChannelRouter.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import com.wellatro.news.data.Channel;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.data.ColumnCard;
import com.wellatro.news.ui.newslist.data.ColumnItemCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class ColumnCardViewHelper extends NewsBaseCardViewHelper<ColumnCard> {
    /**
     * Column card currently bound; null until setColumnCard is called.
     */
    public ColumnCard mColumnCard;

    public ColumnCardViewHelper() {

    }

    public static ColumnCardViewHelper createFrom() {
        return new ColumnCardViewHelper();
    }

    public void setColumnCard(ColumnCard columnCard) {
        mColumnCard = columnCard;
    }

    public ArrayList<ColumnItemCard> getColumnItems() {
        // Without a bound card an empty list is returned, so clickItemDoc treats every position as
        // out of range.
        if (mColumnCard == null) {
            return new ArrayList<>();
        }
        //noinspection unchecked
        return mColumnCard.getChildren();
    }

    public void clickItemDoc(int columnItemPos) {
        // Out-of-range positions return at once. For example, with 3 children, positions 3 and -1
        // do nothing, while 0 to 2 go on. Items that are null or have an empty id are skipped
        // next.
        if (columnItemPos >= getColumnItems().size() || columnItemPos < 0) {
            return;
        }
        ColumnItemCard columnItemCard = getColumnItems().get(columnItemPos);
        if (columnItemCard == null || TextUtils.isEmpty(columnItemCard.id)) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("docId", columnItemCard.id);
        ReportProxy.logEvent(context, "clickColumnCard");
        // The real-time click is reported against both the parent column card and the tapped
        // child, keyed by the refresh's uniqueId.
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, mColumnCard, columnItemCard);
        Intent intent = new Intent(context, NewsActivity.class);
        // source_type is fixed at 1 here rather than taken from refreshData.
        intent.putExtra("source_type", 1);
        intent.putExtra("newsData", columnItemCard);
        context.startActivity(intent);
    }

    public void clickHeader() {
        // Returns unless context is a live Activity, because the router call below casts it to
        // Activity.
        if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        SearchActionTraceUtil.getInstance().setCurSearchEntry("channel_finance_fm");
        SearchActionTraceUtil.getInstance().createPendingEventId();
        Channel channel = new Channel();
        channel.name = mColumnCard.mChannelName;
        // The column's from id fills both the channel id and its fromId.
        channel.id = channel.fromId = mColumnCard.mFromId;
        channel.unshareFlag = mColumnCard.mChannelUnshare;

        if (context instanceof HipuBaseAppCompatActivity) {
            // The channel click is reported only when the host is a HipuBaseAppCompatActivity,
            // which supplies the page enum id.
            YdReportHelper.reportClickChannel(((HipuBaseAppCompatActivity) context).getPageEnumId(), 50, channel, mColumnCard, null, null, null);
        }

        ContentValues cv = new ContentValues();
        cv.put("chnId", channel.id);
        cv.put("chnPos", "columnCard");
        ChannelRouter.launchNormalChannel((Activity) context, channel, "");
    }
}
