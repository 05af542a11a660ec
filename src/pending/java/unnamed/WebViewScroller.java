/*
 * Takes a long screenshot of a WebView. onPrepare measures the page and splits it into full
 * view-height pages plus a remainder, onScrolled animates the view one view height at a time, and
 * scrollForward and startCapture call captureView. startCapture then hands the bitmaps to
 * BitmapUtils.composeImageList with a top offset and a cut height. Inherited fields such as
 * bitmaps, scrollY and viewHeight hold the shared state, and reset clears the measured values
 * after composing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.thread.ThreadUtils;

/**
 * 长截屏时web的页面上下控制滑动
 */
public class WebViewScroller extends ScrollCapture {
    public WebView webView;
    //webview实际高度
    public int contentHeight;
    //出去第一页外的截图次数
    public int pageCount;
    //最后一页，可能不是完整的一页，剩余的高度
    public int remainderHeight;

    @Override
    public void onScrolled(boolean moveEnd) {
        final ObjectAnimator animator;
        // True moves up by one view height and false moves down; the 1000 ms linear animation
        // clears capturing only when it ends.
        if(moveEnd){
            animator = ObjectAnimator.ofInt(webView, "scrollY",
				webView.getScrollY(), webView.getScrollY() - viewHeight);
        }else {
            animator = ObjectAnimator.ofInt(webView, "scrollY",
				webView.getScrollY(), webView.getScrollY() + viewHeight);
        }
        animator.setDuration(1000).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                capturing = false;
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void startCapture(final ScreenshotUtils.ResultCallback callback) {
        captureView(webView);
        int webViewTop = 0;
        int cutHeight = 0;
        // Example: content height 2500, scrollY 0 and view height 1000 give pageCount 2 and a
        // remainder of 500; with three bitmaps the top is 2500 and the cut is 500.
        if (bitmaps.size() == 1) {
            //当前截屏为第一页
            webViewTop = viewHeight;
        } else {
            if (bitmaps.size() == pageCount + 1) {
                //最后一页
                webViewTop = contentHeight - scrollY;
            } else {
                webViewTop = webView.getScrollY() - scrollY + viewHeight;
            }
            if (bitmaps.size() >= pageCount + 1) {
                cutHeight = remainderHeight;
            } else {
                cutHeight = 0;
            }
        }

        // These copies are needed because webViewTop and cutHeight are reassigned, so the
        // anonymous Runnable cannot capture them directly.
        final int tempWebViewTop = webViewTop;
        final int tempCutHeight = cutHeight;
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                String result = BitmapUtils.composeImageList(bitmaps, viewWidth, tempWebViewTop, tempCutHeight, pageTag, pageKey);
                callback.onResult(result);
                // reset runs only after the callback has received the result.
                reset();
            }
        });
    }

    @Override
    public void onPrepare(final View dumpView) {
        //确定webview内容高度和滚动位置；
        if (dumpView == null || !(dumpView instanceof WebView)) {
            CustomizedToastUtil.showPrompt("获取webview失败", false);
            return;
        }

        webView = (WebView) dumpView;
        // The content height is multiplied by the current scale; viewHeight must be non-zero, or
        // the divisions below throw ArithmeticException.
        contentHeight = (int) (webView.getContentHeight() * webView.getScale());
        if (contentHeight <= 0) {
            CustomizedToastUtil.showPrompt("获取webview内容高度失败", false);
            return;
        }
        pageCount = (contentHeight - scrollY) / viewHeight;
        remainderHeight = (contentHeight - scrollY) % viewHeight;
    }

    @Override
    public boolean isAtEnd() {
        return bitmaps.size() == pageCount;
    }

    @Override
    public void scrollForward() {
        captureView(webView);
    }

    @Override
    public void scrollBack() {
        // Drops the last bitmap by keeping a subList view of the rest; at least one bitmap must be
        // present.
        bitmaps=bitmaps.subList(0,bitmaps.size()-1);
    }

    @Override
    public void reset() {
        super.reset();
        contentHeight=0;
        pageCount=0;
        remainderHeight=0;
    }
}
