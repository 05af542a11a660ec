package com.wellatro.news.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's web view as Android's is for the app: it takes the frame that its parent lays it
 * out in (Robolectric's stand-in for the web engine drops it, so every web view would stay 0 high),
 * and it keeps the urls and scripts that the app loads into it, in order.
 */
@Implements(WebView.class)
public class PageWebView extends ShadowWebView {

    @RealObject
    private WebView webView;

    public final List<String> loaded = new ArrayList<>();

    @Override
    @Implementation
    protected void loadUrl(String url) {
        loaded.add(url);
        super.loadUrl(url);
    }

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, webView).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
