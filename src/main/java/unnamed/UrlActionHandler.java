/*
 * Opens a card's URL with an ACTION_VIEW intent. refresh only stores the Context. setCallback then
 * reads the UrlData from the provider and starts the activity, so refresh must run first or
 * nothing opens. If no activity can handle the URL, it falls back to an app-market search for the
 * URL's scheme.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.MarketUtil;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RomUtil;

public class UrlActionHandler implements CardRefreshHandler<UrlActionHandler.UrlData> {
    /**
     * Null until refresh sets it, which makes setCallback do nothing.
     */
    public Context context;

    @Override
    public void refresh(RefreshData data, Context context) {
        this.context = context;
    }

    @Override
    public void setCallback(ModelProvider<UrlData> modelProvider) {
        if (modelProvider == null) {
            return;
        }

        UrlData model = modelProvider.get();
        if (context != null && model != null && !TextUtils.isEmpty(model.url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets the intent start from a Context that is not an Activity, which
                // Android otherwise rejects.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(model.url));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // With no handler for the full URL, it falls back to the app market, searched by scheme.
                // Failures here are logged, not thrown.
                try {
                    Uri uri = Uri.parse(model.url);
                    String scheme = uri.getScheme();

                    // Samsung devices are sent to their own store, and all others go to the
                    // generic market search.
                    if (RomUtil.isSamsung()) {
                        MarketUtil.goToSamsungMarket(context, scheme);
                    } else {
                        MarketUtil.searchInMarket(context, scheme);
                    }
                } catch (Exception e1) {
                    LogUtils.printStackTrace(e1);
                }
            }
        }
    }

    /**
     * Action payload for this handler. A null or empty url makes setCallback skip the launch.
     */
    public static class UrlData implements IActionData {
        public String url;
    }
}
