/*
 * Static helpers that assign a list view, an adapter and a presenter straight onto the fields of
 * an FMStationFragment instance. Each method sets exactly one field with the value passed in, and
 * none depends on another having run first.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationFragment;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationPresenter;

public final class FMStationFragmentMembersInjector implements MembersInjector<FMStationFragment> {

    public static void injectListView(FMStationFragment instance, INewsListV2 listView) {
        instance.listView = listView;
    }

    public static void injectAdapter(FMStationFragment instance, INewsAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectPresenter(FMStationFragment instance, FMStationPresenter presenter) {
        instance.presenter = presenter;
    }
}
