/*
 * WebChromeClient that mirrors page load progress onto the activity's e: it sets the value on each
 * update and hides e at 100.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sina.weibo.sdk.web.WebActivity;

public final class ProgressChromeClient extends WebChromeClient {

    private final WebActivity activity;

    public ProgressChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.e.setProgress(newProgress);
        // INVISIBLE keeps the view's space, so the layout does not shift when loading ends; any
        // value below 100 shows it again.
        if (newProgress == 100) {
            activity.e.setVisibility(View.INVISIBLE);
        } else {
            activity.e.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
