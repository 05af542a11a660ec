/*
 * Opens an album detail page through the router activity, then submits a report event that carries
 * the album ID as its doc ID and the category as an extra parameter.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.report.Report;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;

public class XimaNavigator {


    public void openAlbumDetail(Context context, String albumID, String actionFrom, String category, MediaReportElement elementID) {
        // category is used only in the report, not in the launch call.
        XimaRouterActivity.launchToAlbumDetailPage(context, albumID, actionFrom, null, elementID);
        new Report.Builder(26).docId(albumID).extraParams("category", category).page(303).submit();
    }
}
