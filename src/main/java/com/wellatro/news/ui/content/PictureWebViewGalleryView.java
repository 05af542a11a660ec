package com.wellatro.news.ui.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.util.FontUtil;

/**
 * The article view of a picture gallery whose pictures stand in a web page (ContentContainer).
 */
public class PictureWebViewGalleryView extends FrameLayout {

    private final WebView mWebView;
    private ContentViewToolBarPresenter mToolBarPresenter;
    private View mBottomBar;

    public PictureWebViewGalleryView(Context context) {
        this(context, null);
    }

    public PictureWebViewGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void onPause() {
        mWebView.onPause();
    }

    /** Hands the reader's font size to the page, as the article web view does. */
    public void updateFontSize() {
        mWebView.loadUrl("javascript:window.wellatro && window.wellatro.HB_setFontSize('f-" + (FontUtil.getFontSize() + 1) + "');void(0);");
    }

    public void setTopBar(ContentViewToolBarPresenter presenter) {
        mToolBarPresenter = presenter;
    }

    public void setBottomBar(View bottomBar) {
        mBottomBar = bottomBar;
    }
}
