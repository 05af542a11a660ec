package unnamed;

import android.webkit.JavascriptInterface;

import com.wellatro.news.ui.settings.HuoDongActivity;

/**
 * The "container" object of the events page: the page opens a channel (or a keyword search when
 * no channel name is given) and closes itself through it.
 */
public class ContainerJsBridge {
    private final HuoDongActivity activity;

    public ContainerJsBridge(HuoDongActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void openChannel(final String name, final String query, final String channelInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.openChannel(name, query, channelInfo);
                }
            }
        });
    }

    @JavascriptInterface
    public void close() {
        activity.finish();
    }
}
