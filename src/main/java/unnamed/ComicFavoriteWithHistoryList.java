package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteWithHistoryBean;

import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;

public class ComicFavoriteWithHistoryList extends RefreshResponse<ComicFavoriteWithHistoryBean> {

    /**
     * Passes the items and the end-of-list flag directly to RefreshResponse.
     */
    public ComicFavoriteWithHistoryList(List<ComicFavoriteWithHistoryBean> list, boolean isEnd) {
        super(list, isEnd);
    }
}
