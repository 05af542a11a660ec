/*
 * Starts a scrolling screenshot of the current page. createScreenCapture returns null with no
 * scroller when the activity is null, when external storage cannot be written (with a toast), or
 * when the zxing plugin is missing, in which case it starts that plugin's download. Otherwise it
 * searches the window's view tree for the first visible WebView or vertically scrollable
 * RecyclerView. Only a WebView gets a WebViewScroller, which is shown with the HTML and title and
 * returned; any other result shows a toast asking the user to scroll into the article body, and
 * returns null.
 */
package unnamed;

import com.wellatro.news.util.CommonStorageUtil;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.plugin.DownloadDialogMgr;

public final class ScreenshotUtils {
    public interface ResultCallback {
        void onResult(String result);
    }

    public static CardActionView2 createScreenCapture(Activity context, String htmlContent, String title) {
        if (context == null) {
            return null;
        } else if (!CommonStorageUtil.isExternalStorageWritable()) {
            CustomizedToastUtil.showPrompt(R.string.toast_save_to_external_failed, false);
            return null;
        }
        if (!QrCodeHelper.isZxingPluginInstalled()) {
            DownloadDialogMgr.startLoadPlugin(context, "zxingplug", null);
            return null;
        }
        View contentView = findContentView(context);
        CardActionView2 scroller = null;
        // A RecyclerView found by the search also reaches the else branch, so only WebView pages
        // can be captured here.
        if (contentView instanceof WebView) {
            scroller = new WebViewScroller();
        } else {

            CustomizedToastUtil.showPrompt("请将页面滑动到正文范围内再开始截图", false);

        }

        if (scroller != null) {
            scroller.showActionTip(contentView, htmlContent, title);
        }
        return scroller;
    }

    public static View findContentView(Activity activity) {
        // The search starts at the window's decor view, so it covers the whole window hierarchy.
        ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
        return findVisibleScrollable(container);
    }

    public static View findVisibleScrollable(ViewGroup container) {
        // Depth-first, in child order; the first match wins.
        for (int i = 0, count = container.getChildCount(); i < count; i++) {
            View child = container.getChildAt(i);
            // A WebView or scrollable RecyclerView that fails the visibility check is not searched
            // inside. A RecyclerView that cannot scroll vertically falls to the ViewGroup branch
            // and its children are searched.
            if ((child instanceof WebView)
                    || (child instanceof RecyclerView && ((RecyclerView) child).getLayoutManager().canScrollVertically())) {
                Rect rect = new Rect();
                // getGlobalVisibleRect is true only if part of the view is on screen, and isShown
                // needs it and every ancestor to be visible.
                if (child.getGlobalVisibleRect(rect) && child.isShown()) {
                    return child;
                }
            } else if (child instanceof ViewGroup) {
                View scrollable = findVisibleScrollable((ViewGroup) child);
                if (scrollable != null) {
                    return scrollable;
                }
            }
        }
        return null;
    }
}
