/*
 * Static helpers that each write one value straight into a XimaFragment field: the adapter, the
 * list view or the presenter. Each call replaces the old value, and the fields must be public
 * because the fragment lives in another package.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimalayaPlayListAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaRefreshListView;

public final class XimaFragmentMembersInjector implements MembersInjector<XimaFragment> {

    public static void injectAdapter(XimaFragment instance, XimalayaPlayListAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectListView(XimaFragment instance, XimaRefreshListView listView) {
        instance.listView = listView;
    }

    public static void injectPresenter(XimaFragment instance, XimaPresenter presenter) {
        instance.presenter = presenter;
    }
}
