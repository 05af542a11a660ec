/*
 * Handles taps on albums inside a hot boutique audios card. The enclosing card set through
 * setMaFMHotBoutiqueAudiosCard supplies the pageId for the click report. The tapped album then
 * opens on its detail page with a MediaReportElement built from that album and the refresh data.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.fm;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.data.XiMaFMHotBoutiqueAudiosCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.report.Report;

public class XimaHotBoutiqueAudiosHelper extends BaseCardViewActionHelper<XiMaFMHotBoutiqueAudiosCard> {
    /**
     * This is the enclosing card. onclick's parameter of the same name shadows it, so the code
     * reads this.mCard for the pageId and falls back to an empty string when it is unset.
     */
    public XiMaFMHotBoutiqueAudiosCard mCard;

    public XimaHotBoutiqueAudiosHelper() {
    }

    public void setMaFMHotBoutiqueAudiosCard(XiMaFMHotBoutiqueAudiosCard mCard) {
        this.mCard = mCard;
    }

    public void onclick(final Context context, final XiMaFMAlbumCard mCard) {
        if (mCard == null) {
            return;
        }
        MediaReportElement mediaReportElement = MediaReportElementHelper.createFromAudio(mCard, this.refreshData);
        new Report.Builder(26).page(203).card(1205).cType(mCard.cType).docId(mCard.docid).pageId(this.mCard == null ? "" : this.mCard.pageId).submit();
        XimaRouterActivity.launchToAlbumDetailPage(context, mCard.docid, mCard.cType, mCard, null, mediaReportElement);
    }
}
