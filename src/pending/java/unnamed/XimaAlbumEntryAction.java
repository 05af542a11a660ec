/*
 * Opens an audio album detail page for a pushed card after reporting the click. The card set
 * through setXimaCard supplies the header name and page id for the report and may be null.
 * refreshData for the media report element comes from the CardActionHelper parent.
 */
package unnamed;

import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.report.Report;
import android.content.ContentValues;
import android.content.Context;

import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.data.XiMaFMCard;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;

public class XimaAlbumEntryAction extends CardActionHelper<XiMaFMCard> {
    public XiMaFMCard ximaCard;

    public void openAlbumDetail(Context context, com.wellatro.news.data.card.Card pushCard) {
        // A null card neither reports nor navigates.
        if (pushCard == null) {
            return;
        }

        ContentValues values = new ContentValues();
        // A null card or null display info leaves head_name out of the report extras.
        CardDisplayInfo displayInfo = ximaCard == null ? null : ximaCard.mDisplayInfo;
        if (displayInfo != null) {
            values.put("head_name", displayInfo.headerName);
        }
        MediaReportElement reportElement = MediaReportElementHelper.createFromAudio(pushCard, refreshData);
        // Reports action 26 on page 203, card 1206, with the pushed card's ctype and docid. The
        // page id is "" when no card was set.
        new Report.Builder(26).page(203)
                .card(1206).cType(pushCard.cType).docId(pushCard.docid).extraParams(values).pageId(ximaCard == null ? "" : ximaCard.pageId).submit();

        // Navigation happens only after the report is submitted, with the same report element
        // passed on to the album page.
        XimaRouterActivity.launchToAlbumDetailPage(context, pushCard.docid, pushCard.cType, pushCard, null, reportElement);
    }

    public void setXimaCard(XiMaFMCard ximaCard) {
        this.ximaCard = ximaCard;
    }
}
