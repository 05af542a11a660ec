/*
 * Static helpers that put already-built collaborators into a ComicClassifyFragment's presenter,
 * adapter and list view fields, one field per method.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyRefreshListView;

/**
 * Holds no state; each method only assigns its argument to the fragment, so the calls can come in
 * any order and the fragment fields must be reachable from this package.
 */
public final class ComicClassifyFragmentMembersInjector implements MembersInjector<ComicClassifyFragment> {
  public static void injectPresenter(ComicClassifyFragment fragment, ComicClassifyPresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void injectAdapter(ComicClassifyFragment fragment, ComicClassifyAdapter adapter) {
    fragment.adapter = adapter;
  }

  public static void injectListView(ComicClassifyFragment fragment, ComicClassifyRefreshListView listView) {
    fragment.listView = listView;
  }
}
