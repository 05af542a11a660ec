/*
 * Injection helper that writes a list view, an adapter and a presenter straight into a
 * LikeHistoryFragment's fields. Each static method sets one field to whatever value it receives,
 * with no null check.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryPresenter;

public final class LikeHistoryFragmentMembersInjector implements MembersInjector<LikeHistoryFragment> {
  public static void injectListView(LikeHistoryFragment instance, INewsListV2 listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(LikeHistoryFragment instance, INewsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(LikeHistoryFragment instance, LikeHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
