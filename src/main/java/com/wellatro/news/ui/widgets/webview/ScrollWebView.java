/*
 * A WebView that adds a Referer header to every single-argument loadUrl call, keeps the last
 * vertical scroll range it computed, and stops re-measuring after a fixed number of layout passes.
 * mBottomRange is static, so the dimension read by the constructors that take attrs is shared by
 * all instances.
 */
package com.wellatro.news.ui.widgets.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class ScrollWebView extends WebView {
    public static String TAG = ScrollWebView.class.getSimpleName();

    public int mMeasureCount;
    public boolean mbStopMeasure;

    /**
     * Stays at -1 until computeVerticalScrollRange first runs; after that it holds the latest
     * range.
     */
    public int mVerticalScrollRange = -1;
    static public int mBottomRange;

    public ScrollWebView(Context context) {
        super(context);
        init();
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only the constructors taking attrs set this; the context-only constructor leaves
        // whatever value earlier instances stored, or zero.
        mBottomRange = (int) getResources().getDimension(2131165327);
        init();
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public void init() {
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
                                  boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void loadUrl(String url) {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "http://www.yidianzixun.com/");
        // Delegates to the two-argument overload, which this class does not override, so the call
        // does not recurse.
        this.loadUrl(url, extraHeaders);
    }

    @Override
    public int computeVerticalScrollRange() {
        mVerticalScrollRange = super.computeVerticalScrollRange();
        return mVerticalScrollRange;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once frozen, the view reports its previous measured size and ignores the new specs.
        if (mbStopMeasure) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The count belongs to this instance and is never reset, so 26 passes measure normally
            // and every later pass keeps the size fixed.
            mMeasureCount++;
            // stop re-measuring after too many passes
            if (mMeasureCount > 25) {
                mbStopMeasure = true;
            }
            getMeasuredHeight();
        }
    }
}
