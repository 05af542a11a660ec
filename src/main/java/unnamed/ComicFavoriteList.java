/*
 * Request body carrying comic favorites: the constructor copies the given list into its own,
 * leaving it empty for null or empty input, and getFavorites hands out a read-only view of that
 * list.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;
import com.wellatro.thor.domain.bean.BaseRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ComicFavoriteList extends BaseRequest {

    public final List<ComicFavoriteBean> favorites = new ArrayList<>();

    public ComicFavoriteList(List<ComicFavoriteBean> favorites) {
        if (favorites != null && !favorites.isEmpty()) {
            this.favorites.addAll(favorites);
        }
    }

    public List<ComicFavoriteBean> getFavorites() {
        return Collections.unmodifiableList(favorites);
    }
}
