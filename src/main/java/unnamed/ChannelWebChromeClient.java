package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.wellatro.news.ui.settings.HuoDongActivity;

/**
 * Shows the load progress of the events page in the page's progress bar, and hides the bar once
 * the page is complete.
 */
public class ChannelWebChromeClient extends WebChromeClient {
    private final HuoDongActivity activity;

    public ChannelWebChromeClient(HuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (activity.progressBar == null) {
            return;
        }
        activity.progressBar.setProgress(newProgress);
        if (newProgress >= 100) {
            activity.loading = false;
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.loading = true;
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
