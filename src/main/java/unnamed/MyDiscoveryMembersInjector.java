/*
 * Static helpers that assign an adapter, a refresh list view and a presenter to the same-named
 * fields of a MyDiscoveryFragment. Each one writes exactly one field without checks. Nothing here
 * requires a call order, so the fragment must not read these fields before all three have been
 * injected.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.DiscoveryRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryViewAdapter;

public final class MyDiscoveryMembersInjector implements MembersInjector<MyDiscoveryFragment> {
  public static void injectAdapter(MyDiscoveryFragment instance, MyDiscoveryViewAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectListView(MyDiscoveryFragment instance,
      DiscoveryRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectPresenter(MyDiscoveryFragment instance, MyDiscoveryPresenter presenter) {
    instance.presenter = presenter;
  }
}
