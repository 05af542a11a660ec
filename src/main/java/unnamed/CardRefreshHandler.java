/*
 * Contract for refreshing a card from RefreshData in a Context, with a ModelProvider for its
 * action data set as callback.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public interface CardRefreshHandler<T extends IActionData> {
    void refresh(RefreshData refreshData, Context context);

    void setCallback(ModelProvider<T> videoCardFetcher);
}
