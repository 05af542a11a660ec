/*
 * Page of favorite items with a total count and a more-pages flag, used as a refresh response.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;

import java.util.List;

import com.wellatro.thor.domain.bean.RefreshResponse;

public class XiMaFavoritePage extends RefreshResponse<XiMaFavoriteBean> {
    public XiMaFavoritePage(List<XiMaFavoriteBean> data, int totalCount, boolean hasMore) {
        super(data, totalCount, hasMore);
    }
}
