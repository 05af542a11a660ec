/*
 * Handles a tap on a category entry. It submits a report event carrying the category title, then
 * opens the album list page for that category id, passing a media report element built from two
 * null arguments.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper;

import android.content.Context;

import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.report.Report;

public class XiMaFMCategoryViewActionHelper {

    public void onClick(final Context context, final String category_id,final String category_title) {
        new Report.Builder(2502)
                .page(301)
                .extraParams("category", category_title)
                .submit();
        XimaRouterActivity.launchToAlbumListPage(context,category_id,category_title, MediaReportElementHelper.createFromAudio(null,null));
    }
}
