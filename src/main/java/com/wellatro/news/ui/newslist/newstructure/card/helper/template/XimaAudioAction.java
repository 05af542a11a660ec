/*
 * Opens an audio album page or plays a track from parsed action data, using refresh data and
 * context stored by updateRefreshDataAndContext, which must run first. A report element built from
 * the refresh data goes with either launch.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;

public class XimaAudioAction implements ITemplateAction<XimaAudioAction.Data> {
    public static class Data implements IActionData {
        public long albumId;
        public long trackId;
        public String docId;
        public boolean isPaid = false;
        public boolean playInAlbum = false;
        public int orderNum;
        public boolean autoPlay = false;
        public boolean isTransit = false;
    }

    public Context context;
    public RefreshData refreshData;

    @Override
    public void processAction(IActionDataParser<Data> parser) {
        if (parser == null) {
            return;
        }
        Data data = parser.parse();
        long albumId = data.albumId;
        long trackId = data.trackId;
        String docId = data.docId;
        MediaReportElement reportElement = MediaReportElementHelper.createFromAudio(null, refreshData);

        // The album detail page opens when playInAlbum is set or either id is 0; for example,
        // albumId 12 with trackId 0 opens the album. The second-to-last argument is true only when
        // playInAlbum is false.
        if(data.playInAlbum || albumId == 0 || trackId == 0){
            XimaRouterActivity.launchToAlbumDetailPage(context, docId, "album", null,
                    data.autoPlay, null, reportElement, data.orderNum, data.trackId,
                    albumId, !data.playInAlbum, true);
        } else {
            int orderNum = data.orderNum;
            boolean isPaid = data.isPaid;
            // Both ids are non-zero here, so the player helper starts the given track with its
            // order number, the paid flag, and the source type and push meta from refreshData.
            // context must be an Activity.
            XimaPlayerHelper.getInstance()
                    .click_Nth_Track_In_Album((Activity) context, true,
                            albumId, isPaid, trackId, orderNum,
                            refreshData.sourceType, docId, "album",
                            refreshData.pushMeta, reportElement);
        }
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        // Null becomes empty refresh data, since both branches read its fields.
        refreshData = refreshData == null ? RefreshData.emptyData("") : refreshData;
        this.context = context;
        this.refreshData = refreshData;
    }
}
