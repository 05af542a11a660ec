/*
 * Opens a card's web action in HipuWebViewActivity. refresh only stores the Context, and
 * setCallback uses it to build the intent, so refresh must run first. setCallback then takes a
 * WebPayload from the provider and launches with its url, title and referrer.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;
import android.content.Context;

import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class WebViewNavigator implements CardRefreshHandler<WebViewNavigator.WebPayload> {

    public Context context;

    @Override
    public void refresh(RefreshData data, Context context) {
        this.context = context;
    }

    @Override
    public void setCallback(ModelProvider<WebPayload> callback) {
        if (callback == null) {
            // A null provider launches nothing.
            return;
        }
        WebPayload data = callback.get();
        // The title is passed to logMata and the referrer to impId; the fields go through
        // unchanged.
        HipuWebViewActivity.IntentBuilder intent = new HipuWebViewActivity.IntentBuilder(this.context).setUrl(data.url)
                .logMata(data.title)
                .impId(data.referrer);
        HipuWebViewActivity.launch(intent);
    }

    public static class WebPayload implements IActionData {
        public String url;
        public String title;
        public String referrer;
    }
}
