/*
 * Builds a long-screenshot helper for an activity by first checking that external storage is
 * writable and that QR encoding is available, starting a plugin download if it is not. It then
 * walks the window's view tree for the first visible WebView or vertically scrollable
 * RecyclerView. Only a WebView yields a helper, which is initialised with the view, title and URL.
 * Every other outcome returns null, usually after a prompt or the download start.
 */
package com.wellatro.news.util.longscreenshot;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.plugin.DownloadDialogMgr;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.longscreenshot.helper.ILongScreenShotHelper;
import com.wellatro.news.util.longscreenshot.helper.WebViewLongScreenShotHelper;

public final class LongShortCutHelperFactory {

    public static ILongScreenShotHelper create(Activity activity, String title, String url) {
        if (activity == null) {
            return null;
        }
        ILongScreenShotHelper longScreenShotHelper = null;
        if (!StorageUtil.isExternalStorageWritable()) {
            CustomizedToastUtil.showPrompt(2131887689, false);
            return null;
        }
        //长图能力所依赖的外挂包未下载
        if (!QrUtils.canEncode()) {
            // The download is started with a null listener and null is returned, so the caller
            // gets no helper for this attempt.
            DownloadDialogMgr.startLoadPlugin(activity, "zxingplug", null);
            return null;
        }

        View scrollView = findView(activity);
        // A RecyclerView found by findView also ends up in the else branch, because only a WebView
        // gets a helper; the prompt asks the user to scroll into the article body.
        if (scrollView instanceof WebView) {
            longScreenShotHelper = new WebViewLongScreenShotHelper();
        } else {
            CustomizedToastUtil.showPrompt("请将页面滑动到正文范围内再开始截图", false);
        }
        if (longScreenShotHelper != null) {
            longScreenShotHelper.setViewAndInitData(scrollView, title, url);
        }
        return longScreenShotHelper;
    }

    public static View findView(Activity activity) {
        return findView((ViewGroup) activity.getWindow().getDecorView());
    }

    /**
     * Searches depth-first in child order. A matching scroll view ends the search only if it is
     * shown and has a visible rect on screen. A matching view that is hidden is skipped without
     * searching its children. Other ViewGroups are searched recursively, and null is returned when
     * nothing matches.
     */
    public static View findView(ViewGroup viewGroup) {
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof WebView
                    || (child instanceof RecyclerView && ((RecyclerView) child).getLayoutManager().canScrollVertically())) {
                Rect rect = new Rect();
                //只返回在屏幕上可见且已显示的滚动view
                boolean visibleLocal = child.getGlobalVisibleRect(rect);
                if (visibleLocal && child.isShown()) {
                    return child;
                }
            } else {
                if (child instanceof ViewGroup) {
                    View targetView = findView((ViewGroup) child);
                    if (targetView != null) {
                        return targetView;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Receives the path of the merged image; LongShortCutFragment treats an empty path as a failed
     * merge.
     */
    public interface onCallBackListener {
        /**
         * 长图合成回调
         */
        void mergeFinish(String path);
    }
}
