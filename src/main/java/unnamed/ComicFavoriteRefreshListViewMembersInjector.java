/*
 * Injection helper for ComicFavoriteRefreshListView: its static method hands the given
 * ComicFavoriteAdapter to the view through setRefreshAdapter, so the view instance must already
 * exist.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteRefreshListView;

public final class ComicFavoriteRefreshListViewMembersInjector
        implements MembersInjector<ComicFavoriteRefreshListView> {

    public static void injectRefreshAdapter(
            ComicFavoriteRefreshListView instance, ComicFavoriteAdapter refreshAdapter) {
        instance.setRefreshAdapter(refreshAdapter);
    }
}
