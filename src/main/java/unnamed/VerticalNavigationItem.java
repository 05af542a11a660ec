/*
 * Pairs an interest id with a navigation template on top of the refresh presenter base.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationData;

public class VerticalNavigationItem extends DefaultRefreshPresenter
{
    public FullContentNaviItem.TEMPLATE template;
    public String interestId;
    
    public VerticalNavigationItem(final String interestId, final FullContentNaviItem.TEMPLATE template) {
        this.interestId = interestId;
        this.template = template;
    }
    
    /**
     * Copies both fields from the navigation data into a new item; the data must be non-null or
     * this throws NullPointerException.
     */
    public static VerticalNavigationItem fromNavigationData(final VerticalNavigationData verticalNavigationData) {
        return new VerticalNavigationItem(verticalNavigationData.interestId, verticalNavigationData.template);
    }
}
