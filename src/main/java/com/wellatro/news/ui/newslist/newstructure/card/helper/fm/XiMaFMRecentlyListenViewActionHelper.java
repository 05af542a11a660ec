/*
 * Routes taps on the recently-listened audio card to four places: the history tab or favourite tab
 * of the my-audio page, the leaderboard page, or direct playback of the remembered track. Each
 * path first submits a click report carrying the card's pageId. It then builds a
 * MediaReportElement from the card and the inherited refreshData, and passes it to the destination
 * so that page can attribute its own reporting.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.fm;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.newslist.data.XiMaFMRecentlyListenCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.report.Report;

public class XiMaFMRecentlyListenViewActionHelper extends BaseCardViewActionHelper<XiMaFMRecentlyListenCard> {
    public XiMaFMRecentlyListenViewActionHelper() {
    }

    /**
     * The card is read before any check, so mRecentCard must not be null here. Opens the my-audio
     * page at tab index 2.
     */
    public void launchHistory(final Context context, final XiMaFMRecentlyListenCard mRecentCard) {
        new Report.Builder(801).page(203).actionId("more").card(1208).pageId(mRecentCard.pageId).submit();
        MediaReportElement mediaReportElement = MediaReportElementHelper.createFromAudio(mRecentCard, this.refreshData);
        XimaRouterActivity.launchToMyAudioPage(context, 2, mediaReportElement);
    }

    public void launchNews(final Context context, final XiMaFMRecentlyListenCard mRecentCard) {
        if (mRecentCard == null) {
            return;
        }
        new Report.Builder(2502).page(203).card(1208).pageId(mRecentCard.pageId).cType(mRecentCard.cType).submit();
        MediaReportElement mediaReportElement = MediaReportElementHelper.createFromAudio(mRecentCard, this.refreshData);
        // Plays the card's track inside its album through the shared player helper. The context is
        // cast to Activity, so this must be called with an Activity context.
        XimaPlayerHelper.getInstance().click_Nth_Track_In_Album((Activity) context, true, mRecentCard.albumId, mRecentCard.isPaid, mRecentCard.trackId, mRecentCard.trackOrderNumber, 1, mRecentCard.docId, mRecentCard.cType, null, mediaReportElement);
    }

    /**
     * Works like launchHistory but opens the my-audio page at tab index 0. The card must also be
     * non-null here.
     */
    public void launchFavourite(final Context context, final XiMaFMRecentlyListenCard mRecentCard) {
        new Report.Builder(801).page(203).actionId("favorite").card(1208).pageId(mRecentCard.pageId).submit();
        MediaReportElement mediaReportElement = MediaReportElementHelper.createFromAudio(mRecentCard, this.refreshData);
        XimaRouterActivity.launchToMyAudioPage(context, 0, mediaReportElement);
    }

    public void launchRankList(final Context context, final XiMaFMRecentlyListenCard mRecentCard) {
        new Report.Builder(801).page(203).actionId("favorite").card(1208).pageId(mRecentCard.pageId).submit();
        MediaReportElement mediaReportElement = MediaReportElementHelper.createFromAudio(mRecentCard, this.refreshData);
        XimaRouterActivity.launchToLeaderboardPage(context, mediaReportElement);
    }
}
