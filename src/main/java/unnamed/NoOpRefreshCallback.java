/*
 * Implements CardRefreshHandler with both methods ignoring their arguments, so setting a callback
 * or refreshing has no effect.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class NoOpRefreshCallback implements CardRefreshHandler {
    @Override
    public void setCallback(ModelProvider modelProvider) {
        // no callbacks
    }

    @Override
    public void refresh(RefreshData refreshData, Context context) {
        // no refresh needed
    }
}
