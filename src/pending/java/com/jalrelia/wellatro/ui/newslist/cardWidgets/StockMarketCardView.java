/*
 * Embeds a stock chart page in a card through a WebView found among the card's children. The
 * constructors try to look up the WebView, and setItemData retries that lookup. setItemData then
 * loads a bundled day or night HTML page, passing the stock code and market in the query string,
 * and shows or hides the top line.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.NewsListView;
import com.maa.android.agent.instrumentation.Instrumented;
import com.mato.sdk.instrumentation.WebviewInstrumentation;

import unnamed.NewsItem;
import unnamed.StockMarketData;

@Instrumented
public class StockMarketCardView extends LinearLayout {

    public StockMarketCardView(Context context) {
        this(context, null);
    }

    public StockMarketCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public StockMarketCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StockMarketCardView(Context context, AttributeSet attrs, int defStyle1, int defStyle2) {
        super(context, attrs, defStyle1, defStyle2);
        initWebView();
    }

    WebView webView = null;
    /**
     * Set only once a WebView is found, so the lookup is retried on each setItemData until the
     * child exists.
     */
    boolean initialized = false;
    boolean showTopLine = true;

    private void initWebView() {
        if (!initialized) {
            webView = (WebView) findViewById(R.id.webview);

            if (webView != null) {
                initialized = true;

                // JavaScript is enabled once, on the first successful lookup.
                webView.getSettings().setJavaScriptEnabled(true);
            }
        }
    }

    public void setItemData(NewsListView newsListView, NewsItem item, boolean showTopLine) {
        this.showTopLine = showTopLine;
        initWebView();

        if (webView != null) {
            // The cast assumes item.payload is StockMarketData.
            StockMarketData data = (StockMarketData) item.payload;
            final String stockMarketPage = "file:///android_asset/"
                    + (HipuApplication.getInstance().nightMode ? "stock_night.html" : "stock.html");
            // Code and market are joined with an underscore; for example, code 600000 and market
            // sh give "?stockCode=600000_sh".
            final String url = stockMarketPage + "?stockCode=" + data.code + "_" + data.market;
            if (!(webView instanceof WebView)) {
                webView.loadUrl(url);
            } else {
                WebviewInstrumentation.loadUrl((WebView) webView, url);
            }
        }

        // The flag is stored before use, so the top line follows the value passed in the latest
        // setItemData call.
        if (this.showTopLine) {
            findViewById(R.id.topLine).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so hiding it does not shift the
            // card's content.
            findViewById(R.id.topLine).setVisibility(View.INVISIBLE);
        }
    }
}
