package com.wellatro.news.ui.content;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import unnamed.OverScrollListener;

/**
 * A WebView that tells of its vertical scrolling, of scrolling past its ends (with the speed of
 * the last fling) and can take a fake touch down, so a layout around it can hand a scroll on to the
 * list below it.
 */
public class ObservableWebView extends WebView {

    public interface OnWebviewVerticalScrollListener {
        void onWebviewVerticalScroll(int scrollY, int height, int contentHeight);
    }

    private OnWebviewVerticalScrollListener verticalScrollListener;
    private OverScrollListener<ObservableWebView> overScrollListener;
    private VelocityTracker velocityTracker;
    private int lastVelocityY;
    private boolean isFakeDown;
    /** The content height and scroll position a page reports about itself; -1 until it does. */
    public int webViewContentHeight = -1;
    public int webViewContentScrollY = -1;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnWebviewVerticalScrollListener(OnWebviewVerticalScrollListener listener) {
        verticalScrollListener = listener;
    }

    public void setOnOverScrolledListener(OverScrollListener<ObservableWebView> listener) {
        overScrollListener = listener;
    }

    /** The next touch down is taken by this view, once. */
    public void setFakeDown(boolean fakeDown) {
        isFakeDown = fakeDown;
    }

    public void setWebViewOverscrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setWebViewContentHeight(int height) {
        webViewContentHeight = height;
    }

    public void setWebViewContentScrollY(int scrollY) {
        webViewContentScrollY = scrollY;
    }

    public int getWebViewContentScrollY() {
        return webViewContentScrollY >= 0 ? webViewContentScrollY : getScrollY();
    }

    /** Hands the text selected in the page to the handler (as msg.obj); nothing when none is. */
    public void getSelectedText(final Handler handler) {
        evaluateJavascript("(function(){return window.getSelection().toString();})()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // The value comes as a JSON string literal.
                String text = value == null || "null".equals(value) ? "" : value.replaceAll("^\"|\"$", "");
                if (!TextUtils.isEmpty(text)) {
                    Message msg = handler.obtainMessage();
                    msg.obj = text;
                    handler.dispatchMessage(msg);
                }
            }
        });
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (isFakeDown && e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isFakeDown = false;
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            velocityTracker.computeCurrentVelocity(1000);
            // A fling towards the end of the page scrolls down, so its speed counts positive.
            lastVelocityY = -(int) velocityTracker.getYVelocity();
            velocityTracker.recycle();
            velocityTracker = null;
            if (overScrollListener != null) {
                overScrollListener.velocity(lastVelocityY);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (verticalScrollListener != null) {
            verticalScrollListener.onWebviewVerticalScroll(t, getHeight(), computeVerticalScrollRange());
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (overScrollListener != null) {
            overScrollListener.onOverScrolled(this, scrollX, clampedX, scrollY, 0, clampedY ? lastVelocityY : 0);
        }
    }
}
