/*
 * Keeps the Context from the latest refresh in a public field; setCallback ignores its callback,
 * and RefreshPayload carries only a token string as action data.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class ContextHolderAdapter implements CardRefreshHandler<ContextHolderAdapter.RefreshPayload> {

    public Context context;

    @Override
    public void setCallback(ModelProvider<RefreshPayload> callback) {

    }

    @Override
    public void refresh(RefreshData refreshData, Context context) {
        // Overwritten on every refresh, so the field holds the most recent caller's Context and
        // stays null until refresh first runs.
        this.context = context;
    }


    public static class RefreshPayload implements IActionData {
        public String token;
    }

}
