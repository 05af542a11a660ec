/*
 * Assigns dependencies into a MiguTvChannelListFragment's adapter, list view and presenter fields,
 * with one static method per field. Each method writes the given value straight into its field
 * with no checks, so a null argument leaves the field null, and the calls can run in any order.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.adapter.MiguTvChannelItemAdapter;

public final class MiguTvChannelListFragment_MembersInjector implements MembersInjector<MiguTvChannelListFragment> {

  public static void injectNewsAdapter(MiguTvChannelListFragment instance,
      MiguTvChannelItemAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }

  public static void injectNewsListView(MiguTvChannelListFragment instance,
      INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectPresenter(MiguTvChannelListFragment instance,
      MiguTvChannelListPresenter presenter) {
    instance.presenter = presenter;
  }
}
