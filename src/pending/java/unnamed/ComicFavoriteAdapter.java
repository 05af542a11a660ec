/*
 * Binds ComicFavoriteWithHistoryBean items through BaseComicAdapter, passing the edit-mode
 * controller straight to the base class.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteWithHistoryBean;

public class ComicFavoriteAdapter extends BaseComicAdapter<ComicFavoriteWithHistoryBean> {
    public ComicFavoriteAdapter(EditModeController<ComicFavoriteWithHistoryBean> editModeController) {
        super(editModeController);
    }
}
