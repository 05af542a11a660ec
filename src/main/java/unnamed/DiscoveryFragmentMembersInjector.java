/*
 * Static setters that each write one dependency (list view, adapter or presenter) straight into a
 * DiscoveryFragment's fields. They check nothing and return nothing, so the caller decides the
 * order, and a null argument is stored as given.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryPresenter;

/**
 * Only the static setters are shown here; each one overwrites its field on every call, so
 * injecting twice keeps the last value.
 */
public final class DiscoveryFragmentMembersInjector implements MembersInjector<DiscoveryFragment> {
  public static void injectListView(DiscoveryFragment instance, INewsListV2 listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(DiscoveryFragment instance, INewsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(DiscoveryFragment instance,
      DiscoveryPresenter presenter) {
    instance.presenter = presenter;
  }

}
