package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListPresenter;

public final class MiguTvChannelListFragment_MembersInjector implements MembersInjector<MiguTvChannelListFragment> {

  public static void injectNewsAdapter(MiguTvChannelListFragment instance,
      MiguCardAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }

  public static void injectNewsListView(MiguTvChannelListFragment instance,
      ScrollableListView newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectPresenter(MiguTvChannelListFragment instance,
      MiguTvChannelListPresenter presenter) {
    instance.presenter = presenter;
  }
}
