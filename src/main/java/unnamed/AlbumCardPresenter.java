/*
 * Handles a tap on an album inside a hot boutique audios card. openAlbumDetail builds a media
 * report element from the tapped card and the base helper's refreshData, submits a click report,
 * and then opens the album detail page. The parent card stored by setHotBoutiqueAudios only
 * supplies the report's pageId.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.data.XiMaFMHotBoutiqueAudiosCard;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.report.Report;

public class AlbumCardPresenter extends BaseCardViewActionHelper<XiMaFMHotBoutiqueAudiosCard> {
    /**
     * Parent card, used only for its pageId in the click report. It stays null until
     * setHotBoutiqueAudios is called.
     */
    public XiMaFMHotBoutiqueAudiosCard hotBoutiqueAudios;

    public void openAlbumDetail(Context mContext, XiMaFMAlbumCard card) {
        if (card == null) {
            return;
        }
        MediaReportElement element = MediaReportElementHelper.createFromAudio(card, this.refreshData);
        // The report is submitted before navigation, so it is sent even if launching the page
        // fails. The pageId falls back to "" when no parent card has been set.
        new Report.Builder(26)
                .page(203)
                .card(1205)
                .cType(card.cType)
                .docId(card.docid)
                .pageId(hotBoutiqueAudios == null ? "" : hotBoutiqueAudios.pageId)
                .submit();
        XimaRouterActivity.launchToAlbumDetailPage(mContext, card.docid, card.cType, card, null, element);
    }

    public void setHotBoutiqueAudios(XiMaFMHotBoutiqueAudiosCard hotBoutiqueAudios) {
        this.hotBoutiqueAudios = hotBoutiqueAudios;
    }
}
