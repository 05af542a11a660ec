package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteWithHistoryBean;

import java.util.List;

public class ComicFavoriteWithHistoryList extends ItemListResult<ComicFavoriteWithHistoryBean> {

    /**
     * Passes the items and the end-of-list flag directly to ItemListResult.
     */
    public ComicFavoriteWithHistoryList(List<ComicFavoriteWithHistoryBean> list, boolean isEnd) {
        super(list, isEnd);
    }
}
