/*
 * Pages a WebView one view height at a time: it captures the visible page before each downward
 * scroll and drops the last capture on each upward one. initData uses the scaled content height
 * and the starting scroll offset to work out how many full pages fit and how many pixels remain.
 * Those two numbers decide when the bottom is reached and how tall the merged image is. The merge
 * runs on the logic thread and resets the helper afterwards.
 */
package com.wellatro.news.util.longscreenshot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;

import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.longscreenshot.BitmapUtil;
import com.wellatro.news.util.longscreenshot.LongShortCutHelperFactory;

public class WebViewLongScreenShotHelper extends LongScreenShotBaseHelper {

    public WebView mWebView;
    public int mContentHeight;
    public int scrollNum;
    public int lastHeight;


    @Override
    public void initData(View view) {
        if (view == null || !(view instanceof WebView)) {
            CustomizedToastUtil.showPrompt("获取webview失败", false);
            return;
        }
        WebView webView = (WebView) view;
        mWebView = webView;
        // getContentHeight is multiplied by the scale to match the view's pixel height.
        mContentHeight = (int) (webView.getContentHeight() * webView.getScale());
        if (mContentHeight <= 0) {
            CustomizedToastUtil.showPrompt("获取webview内容高度失败", false);
            return;
        }
        // Example: with a content height of 5000, mTopY of 200 and a view height of 1800, this
        // gives scrollNum 2 and lastHeight 1200.
        scrollNum = (mContentHeight - mTopY) / mViewHeight;
        lastHeight = (mContentHeight - mTopY) % mViewHeight;
    }

    @Override
    public void updateDataWhenScrollUp() {
        bitmaps.remove(bitmaps.size() - 1);
    }

    @Override
    public boolean isReachBottomEdge() {
        // In the example above, downward paging stops once two pages are stored.
        return bitmaps.size() == scrollNum;
    }

    @Override
    public void updateDataWhenScrollDown() {
        addBitmap(mWebView);
    }

    @Override
    public void doScrollAction(boolean up) {
        // Animates scrollY by one view height over one second; isScrolling is released only in
        // onAnimationEnd.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(mWebView, "scrollY",
                mWebView.getScrollY(),
                up ? mWebView.getScrollY() - mViewHeight : mWebView.getScrollY() + mViewHeight);
        objectAnimator.setDuration(1000).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isScrolling = false;
            }
        });
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    @Override
    public void getFinalShortCut(LongShortCutHelperFactory.onCallBackListener callback) {
        // The page currently on screen is stored last, so the list runs from mTopY down to the
        // current position.
        addBitmap(mWebView);
        int bitmapHeight;
        int lastBitmapHeight;
        if (bitmaps.size() == 1) {
            bitmapHeight = mViewHeight;
            lastBitmapHeight = 0;
        } else {
            // If every full page plus the current one is stored, the height is all the content
            // below mTopY; otherwise it runs from mTopY to the bottom of the screen. Using the
            // example above, three bitmaps give 4800 with a final part of 1200. Two bitmaps at
            // scrollY 2000 give 2000 - 200 + 1800 = 3600 with a final part of 0.
            bitmapHeight = bitmaps.size() == scrollNum + 1 ? mContentHeight - mTopY : (mWebView.getScrollY() - mTopY + mViewHeight);
            lastBitmapHeight = bitmaps.size() >= scrollNum + 1 ? lastHeight : 0;
        }
        // The merge reads bitmaps on the logic thread, and reset clears them only after the
        // callback has returned.
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                callback.mergeFinish(BitmapUtil.mergeBitmap(bitmaps
                        , mViewWidth, bitmapHeight, lastBitmapHeight, mDocTitle, mDocUrl));
                reset();
            }
        });
    }


    @Override
    public void reset() {
        super.reset();
        mContentHeight = 0;
        scrollNum = 0;
        lastHeight = 0;
    }
}
