package unnamed;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;

public class XimaNavigator {


    public void openAlbumDetail(Context context, String albumID, String actionFrom, String category, MediaReportElement elementID) {
        // Opens the album page first, then sends a user-action report with albumID as docId;
        // category only goes into the report.
        XimaRouterActivity.launchToAlbumDetailPage(context, albumID, actionFrom, null, elementID);
        new UserActionReporter.Builder(26).setDocId(albumID).addParam("category", category).setPageId(303).send();
    }
}
