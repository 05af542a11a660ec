/*
 * Handles taps on the albums listed in an FM card. setXimaFmCard should be called first with the
 * enclosing card, which supplies the display header name and pageId for the click report before
 * the album detail page opens. The tapped item is passed to onclick separately; if no enclosing
 * card was set, the report uses an empty pageId.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.fm;

import android.content.ContentValues;
import android.content.Context;

import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.newslist.data.XiMaFMCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.report.Report;

public class XimaFmCardHelper extends BaseCardViewActionHelper<XiMaFMCard> {

    public XiMaFMCard mFMCard;

    public XimaFmCardHelper() {
    }

    public void setXimaFmCard(XiMaFMCard mFMCard) {
        this.mFMCard = mFMCard;
    }

    public void onclick(final Context context, final com.wellatro.news.data.card.Card mCard) {
        if (mCard == null) {
            return;
        }
        ContentValues extraParams = new ContentValues();
        // A missing enclosing card or missing display info only leaves head_name out of the extra
        // report params; it does not fail.
        CardDisplayInfo mDisplayInfo = mFMCard == null ? null : mFMCard.mDisplayInfo;
        if (mDisplayInfo != null) {
            extraParams.put("head_name", mDisplayInfo.headerName);
        }
        MediaReportElement mediaReportElement = MediaReportElementHelper.createFromAudio(mCard, this.refreshData);
        new Report.Builder(26).page(203).card(1206).cType(mCard.cType).docId(mCard.docid).extraParams(extraParams).pageId(mFMCard == null ? "" : mFMCard.pageId).submit();
        XimaRouterActivity.launchToAlbumDetailPage(context, mCard.docid, mCard.cType, mCard, null, mediaReportElement);
    }
}
