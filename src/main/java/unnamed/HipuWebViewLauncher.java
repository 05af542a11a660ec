package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * The context is only captured in refresh, so setCallback needs a prior refresh to have one.
 */
public class HipuWebViewLauncher implements CardRefreshHandler<HipuWebViewLauncher.WebViewItem> {
    public Context context;

    @Override
    public void refresh(RefreshData data, Context context) {
        this.context = context;
    }

    @Override
    public void setCallback(ModelProvider<WebViewItem> provider) {
        if (provider == null) {
            return;
        }
        final WebViewItem item = provider.get();

        final HipuWebViewActivity.IntentBuilder newBuilder;
        // Fullscreen is chosen when fullscreen is "1" or the URL carries fullscreenFlag=1; url
        // must be non-null.
        if (!TextUtils.equals("1", item.fullscreen) && !item.url.contains("fullscreenFlag=1")) {
            newBuilder = new HipuWebViewActivity.IntentBuilder(context)
                    .setUrl(item.url)
                    .logMata(item.title)
                    .impId(item.summary)
                    .card(item.card)
                    .toolbarType(HipuWebViewActivity.TOOLBAR_TYPE_TOP);
        } else {
            // Fullscreen variant: excitation toolbar, visible back button and an empty title
            // instead of the default style.
            newBuilder = new HipuWebViewActivity.IntentBuilder(context)
                    .setUrl(item.url)
                    .logMata(item.title)
                    .impId(item.summary)
                    .card(item.card)
                    .toolbarType(HipuWebViewActivity.TOOLBAR_TYPE_EXCITATION)
                    .fullScreenBackBtnGone(false)
                    .title("");
        }
        HipuWebViewActivity.launch(newBuilder);
    }

    public static class WebViewItem implements IActionData {
        public String url;
        public String title;
        public String summary;
        public String fullscreen;
        public Card card;
    }
}
