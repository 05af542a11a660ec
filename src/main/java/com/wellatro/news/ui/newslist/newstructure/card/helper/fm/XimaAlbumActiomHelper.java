/*
 * Opens the album detail page for an FM album card and reports the click. onclick chooses between
 * two reporting paths: album cards with displayType 1010 go through CardClickReporter with the
 * refresh's uniqueId, and all others submit a plain Report event. openDoc is the base-class entry
 * point and uses the CardClickReporter path only when refreshData is set.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.fm;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.report.Report;

public class XimaAlbumActiomHelper extends NewsBaseCardViewHelper<XiMaFMAlbumCard> {
    public void onclick(final Context context, final com.wellatro.news.data.card.Card mCard) {
        if (mCard == null) {
            return;
        }
        MediaReportElement mediaReportElement = MediaReportElementHelper.createFromAudio(mCard, this.refreshData);
        // Example: cType "album" with displayType 1010 takes the online branch, while the same
        // cType with any other displayType is reported offline.
        if ("album".equals(mCard.cType) && 1010 == mCard.displayType) {
            reportOnlineClick(mCard);
        } else {
            reportOfflineCLick(mCard);
        }
        XimaRouterActivity.launchToAlbumDetailPage(context, mCard.docid, mCard.cType, mCard, null, mediaReportElement);
    }

    /**
     * refreshData is read without a null check, so it must be set before a card of the online kind
     * is clicked.
     */
    public final void reportOnlineClick(com.wellatro.news.data.card.Card mCard) {
        CardClickReporter.getInstance().reportClickEvent(this.refreshData.uniqueId, mCard, 42);
    }

    public final void reportOfflineCLick(com.wellatro.news.data.card.Card mCard) {
        new Report.Builder(26).page(203).card(1207).cType(mCard.cType).docId(mCard.docid).pageId(mCard.pageId).submit();
    }

    @Override
    public void openDoc(XiMaFMAlbumCard mCard) {
        MediaReportElement mediaReportElement = MediaReportElementHelper.createFromAudio(mCard, this.refreshData);
        XimaRouterActivity.launchToAlbumDetailPage(context, mCard.docid, true, mCard, null, mediaReportElement);
        if (this.refreshData != null) {
            CardClickReporter.getInstance().reportClickEvent(this.refreshData.uniqueId, mCard, 42);
        }
    }

    @Override
    public void reportOpenDoc(XiMaFMAlbumCard mCard) {
        super.reportOpenDoc(mCard);
    }
}
