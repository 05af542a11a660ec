/*
 * Static helpers that each write one dependency (adapter, list view or presenter) straight into
 * the matching field of a MiguTvChannelFragment. Those fields must therefore be reachable from
 * this package, and the values are assigned without any null check.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.adapter.MiguTvChannelClassifyAdapter;

public final class MiguTvChannelFragmentInjector implements MembersInjector<MiguTvChannelFragment> {

  public static void injectNewsAdapter(MiguTvChannelFragment instance, MiguTvChannelClassifyAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }

  public static void injectNewsListView(MiguTvChannelFragment instance, INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectPresenter(MiguTvChannelFragment instance, MiguTvChannelPresenter presenter) {
    instance.presenter = presenter;
  }
}
