/*
 * Page of history items with a total count and a more-pages flag for refresh.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;

import java.util.List;

import com.wellatro.thor.domain.bean.RefreshResponse;

public class XiMaHistoryPage extends RefreshResponse<XiMaHistoryBean> {
    public XiMaHistoryPage(List<XiMaHistoryBean> data, int totalCount, boolean hasMore) {
        super(data, totalCount, hasMore);
    }
}
