/*
 * Injector for XimaRefreshListView whose static helper gives the view its playlist adapter through
 * setRefreshAdapter.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimalayaPlayListAdapter;

public final class  XimaRefreshListViewInjector  implements MembersInjector<XimaRefreshListView> {

    public static void injectRefreshAdapter(XimaRefreshListView ximaRefreshListView, XimalayaPlayListAdapter refreshAdapter) {
        ximaRefreshListView.setRefreshAdapter(refreshAdapter);
    }
}
