/*
 * Three static methods set a ComicCommentFragment's adapter, list view and presenter fields from
 * the objects passed in. Each method is a plain field write with no checks, so a null argument is
 * stored as it is.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentRefreshListView;

public final class ComicCommentMembersInjector implements MembersInjector<ComicCommentFragment> {
  /**
   * The three inject methods write separate fields, so the order in which they are called does not
   * change the result.
   */
  public static void injectAdapter(ComicCommentFragment instance,
      ComicCommentAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectListView(ComicCommentFragment instance,
      ComicCommentRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectPresenter(ComicCommentFragment instance,
      ComicCommentPresenter presenter) {
    instance.presenter = presenter;
  }
}
