/*
 * Static helpers that assign the presenter, adapter and listView fields of a XimaFavoriteFragment
 * directly. Each one writes a single field and nothing else, overwriting any earlier value and
 * accepting null as is. Because the fragment lives in another package, these fields must be public
 * for the assignments to compile.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteRefreshListView;

public final class XimaFavoriteFragmentMembersInjector implements MembersInjector<XimaFavoriteFragment> {

    public static void injectPresenter(XimaFavoriteFragment instance, XimaFavoritePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(XimaFavoriteFragment instance, XimaFavoriteAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectListView(XimaFavoriteFragment instance, XimaFavoriteRefreshListView listView) {
        instance.listView = listView;
    }

}
