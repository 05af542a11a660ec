package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellatro.news.ui.settings.HuoDongActivity;
import com.wellatro.news.util.LogUtils;

/**
 * Keeps web links of the events page inside the page's WebView and hands any other scheme to the
 * app that handles it.
 */
public class ChannelWebViewClient extends WebViewClient {
    private static final String TAG = "ChannelWebViewClient";
    private final HuoDongActivity activity;

    public ChannelWebViewClient(HuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        String lowUrl = url.toLowerCase();
        if (lowUrl.startsWith("http://") || lowUrl.startsWith("https://")) {
            activity.url = url;
            view.loadUrl(url);
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.w(TAG, "No activity for " + url);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loading = false;
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
