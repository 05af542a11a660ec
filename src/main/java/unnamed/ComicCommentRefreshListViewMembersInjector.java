/*
 * Static helpers that hand dependencies to a ComicCommentRefreshListView: one passes an adapter to
 * setRefreshAdapter, the other passes an item decoration through getDecoration.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentItemDecoration;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshListView;

public final class ComicCommentRefreshListViewMembersInjector implements MembersInjector<ComicCommentRefreshListView> {
  /**
   * Each method only forwards its argument, with no null check and no reference kept.
   */
  public static void injectRefreshAdapter(
      ComicCommentRefreshListView instance, ComicCommentAdapter refreshAdapter) {
    instance.setRefreshAdapter(refreshAdapter);
  }

  /**
   * The argument is handed to getDecoration.
   */
  public static void injectListener(
      ComicCommentRefreshListView instance, ComicCommentItemDecoration listener) {
    instance.getDecoration(listener);
  }
}
