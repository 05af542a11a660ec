/*
 * Fills the fields of a SearchChannelFragment from values the caller passes in: its empty view and
 * that view's presenter, its news adapter, its list view and its own presenter. Each static method
 * writes exactly one field and does nothing else, so the caller chooses which fields are set and
 * in what order.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelsView;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

public final class SearchChannelFragmentInjector implements MembersInjector<SearchChannelFragment> {
  public static void injectEmptyView(SearchChannelFragment instance,
      EmptyViewWithRecommendChannelsView emptyView) {
    // These are plain field writes, so the fragment's fields must be reachable from this package;
    // no method here checks its argument for null.
    instance.emptyView = emptyView;
  }

  public static void injectEmptyViewPresenter(SearchChannelFragment instance,
      EmptyViewWithRecommendChannelPresenter emptyViewPresenter) {
    instance.emptyViewPresenter = emptyViewPresenter;
  }

  public static void injectNewsAdapter(SearchChannelFragment instance, INewsAdapter newsAdapter) {
    instance.newsAdapter = newsAdapter;
  }

  public static void injectNewsListView(SearchChannelFragment instance, INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectPresenter(SearchChannelFragment instance, SearchChannelPresenter presenter) {
    instance.presenter = presenter;
  }
}
