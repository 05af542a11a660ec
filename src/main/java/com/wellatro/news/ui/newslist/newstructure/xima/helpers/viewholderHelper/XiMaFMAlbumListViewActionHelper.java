package com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.report.Report;

/**
 * Action helper of an album row in a category's album list.
 */
public class XiMaFMAlbumListViewActionHelper {

    /**
     * Reports the album tap (event 26, page 303, the category's album list) with the category name,
     * then opens the album detail page.
     */
    public void onClick(final Context context, final String albumDocId, final String cType,
                        final String categoryName, final MediaReportElement mediaReportElement) {
        new Report.Builder(26)
                .page(303)
                .docId(albumDocId)
                .extraParams("category", categoryName)
                .submit();
        XimaRouterActivity.launchToAlbumDetailPage(context, albumDocId, cType, null, mediaReportElement);
    }
}
