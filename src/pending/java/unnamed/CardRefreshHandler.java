package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * Refreshes card data, with results going to the provider passed to setCallback.
 */
public interface CardRefreshHandler<T extends ActionData> {
    void refresh(RefreshData refreshData, Context context);

    void setCallback(ModelProvider<T> videoCardFetcher);
}
