/*
 * A WebView whose loadUrl adds a fixed Referer header and whose computeVerticalScrollRange records
 * the last range it returned in lastVerticalRange.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.jalrelia.wellatro.R;
import com.maa.android.agent.instrumentation.Instrumented;
import com.mato.sdk.instrumentation.WebviewInstrumentation;

import java.util.HashMap;
import java.util.Map;

@Instrumented
public class ScrollWebView extends WebView {
    public static String TAG = ScrollWebView.class.getSimpleName();
    /**
     * Static, so every instance shares it. Only the constructor taking a style writes it, from a
     * dimension resource; the two-argument constructor reaches that one too, but the one-argument
     * constructor does not.
     */
    public static int addressBarMinHeight = 0;
    private int lastVerticalRange = -1;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addressBarMinHeight = (int)getResources().getDimension(R.dimen.address_bar_min_height);
    }

    public int computeVerticalScrollRange() {
        lastVerticalRange = super.computeVerticalScrollRange();
        return lastVerticalRange;
    }

    @Override
    public void loadUrl(String url) {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        String referer = "http://www.newsportal.example/";
        extraHeaders.put("Referer", referer);
        // Since this is always a WebView, the instrumented branch runs, passing the url and the
        // Referer map to WebviewInstrumentation.loadUrl.
        if(!(this instanceof WebView)){ super.loadUrl(url, extraHeaders); }else{ WebviewInstrumentation.loadUrl((WebView)this, url, extraHeaders); }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }
}
