package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;

/**
 * External methods to open the xima album list page
 */
public class XimaAlbumNavigator {

    public void openAlbumList(Context context, String channelId, String category) {
        // The open action is reported with its category before the page launches. No router extras
        // are passed.
        new ActionLogger.Builder(2502)
                .setAction(301)
                .addParam("category", category)
                .report();
        XimaRouterActivity.launchToAlbumListPage(context, channelId, category, RouterExtras.create(null, null));
    }
}
