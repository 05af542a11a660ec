/*
 * Static setters that put an adapter, a refresh list view and a presenter straight into a
 * ComicFavoriteFragment's fields, serving as its MembersInjector. Each method writes exactly one
 * field and does nothing else, so they can run in any order. Passing null simply stores null.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshListView;

public final class ComicFavoriteFragmentInjector implements MembersInjector<ComicFavoriteFragment> {
  public static void injectAdapter(ComicFavoriteFragment instance, ComicFavoriteAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectListView(ComicFavoriteFragment instance, ComicFavoriteRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectPresenter(ComicFavoriteFragment instance, ComicFavoritePresenter presenter) {
    instance.presenter = presenter;
  }
}
