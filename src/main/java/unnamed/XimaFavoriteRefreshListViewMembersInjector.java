/*
 * Supplies the adapter for a favorite refresh list view by passing it to setRefreshAdapter; the
 * view must already exist when injectAdapter is called, and the injector holds no state.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteRefreshListView;

public final class XimaFavoriteRefreshListViewMembersInjector
        implements MembersInjector<XimaFavoriteRefreshListView> {

    public XimaFavoriteRefreshListViewMembersInjector() {}

    public static void injectAdapter(XimaFavoriteRefreshListView instance, XimaFavoriteAdapter adapter) {
        instance.setRefreshAdapter(adapter);
    }
}
