/*
 * Injection helper that gives an XimaRankRefreshListView its XimaRankAdapter by calling
 * setRefreshAdapter on it.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankRefreshListView;

public final class XimaRankRefreshBinder implements MembersInjector<XimaRankRefreshListView> {
    /**
     * Static, so it can be called without creating a binder instance.
     */
    public static void bindRefreshAdapter(XimaRankRefreshListView instance, XimaRankAdapter adapter) {
        instance.setRefreshAdapter(adapter);
    }

}
