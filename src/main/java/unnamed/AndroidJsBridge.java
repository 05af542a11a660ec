package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.wellatro.news.util.LogUtils;

/**
 * The "android" object of a web page: lets the page write to the app's log, under the given tag
 * or "js log" when none is given.
 */
public class AndroidJsBridge {
    private final String tag;

    public AndroidJsBridge(Activity activity, String tag) {
        this.tag = TextUtils.isEmpty(tag) ? "js log" : tag;
    }

    @android.webkit.JavascriptInterface
    public void printLog(String msg) {
        LogUtils.w(tag, "web log:" + msg);
    }
}
