/*
 * Shows a stock market card as a web page inside a WebView, with a JavaScript bridge named android
 * that lets the page open the card's full page. The constructors inflate the layout through
 * FeedUiController and configure the WebView. setItemData picks a URL from the card type and loads
 * it only when it differs from the last one loaded. It also shows the top title unless the card is
 * flagged as first. openStockPage reads the card stored by the latest setItemData.
 */
package com.wellatro.news.ui.newslist.cardWidgets.stock;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.StockMarketCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportPage;

public class StockMarketCardView extends LinearLayout implements FeedUiController.ISupportPaddingAdjustment {

    public StockMarketCardView(Context context) {
        this(context, null);
    }

    public StockMarketCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockMarketCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        initWidgets();
    }


    public WebView mWebview;
    public LinearLayout mRootView;
    public StockMarketCard mCard;
    /**
     * Set only once the WebView is found, so initWidgets repeats the lookup on later calls until
     * it succeeds.
     */
    public boolean inited;


    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
    }

    public final void initWidgets() {
        if (inited) return;
        mWebview = findViewById(R.id.stockmarket_webview);
        mRootView = findViewById(R.id.stockmarket_rootview);
        if (mWebview != null) {
            inited = true;
            WebSettings settings = mWebview.getSettings();
            settings.setJavaScriptEnabled(true);
            // Registers the bridge under the name android so page scripts can call openStockPage;
            // this relies on JavaScript being enabled just above.
            mWebview.addJavascriptInterface(new JsInterface(), "android");
            mWebview.setHorizontalScrollBarEnabled(false);
            mWebview.setVerticalScrollBarEnabled(false);
        }
    }

    /**
     * isFirst controls the top title: true makes it INVISIBLE, keeping its space, and false shows
     * it.
     */
    public void setItemData(Card cardData, boolean isFirst) {
        bFirstItem = isFirst;
        initWidgets();
        if (mWebview != null) {
            mCard = (StockMarketCard) cardData;
            // A null card returns here, before the top title visibility is updated.
            if (mCard == null) {
                return;
            }
            String url = null;
            if ("individualstock".equals(mCard.cType)) {
                url = "file:///android_asset/";
                url = url + (NightModeConfig.getInstance().getNightMode() ? "stock_night.html" : "stock.html");
                url = url + "?stockCode=" + mCard.market + "_" + mCard.id;
            } else if ("individualstock2".equals(mCard.cType)) {
                url = mCard.url;
                mRootView.setPadding(0, 0, 0, 0);
                if (mCard.height != 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRootView.getLayoutParams();
                    int height_in_pix = (int) (mCard.height * DensityUtil.getDensity());
                    params.height = height_in_pix;
                    mRootView.setLayoutParams(params);
                }
            }
            // Any other card type leaves url null, so the WebView keeps whatever it last showed.
            if (url != null) {
                // The loaded URL is kept as a tag so the page is only reloaded when it changes
                String tag = (String) mWebview.getTag(R.id.stockmarket_tagurl);
                if (!url.equals(tag)) {
                    mWebview.loadUrl(url);
                    mWebview.setTag(R.id.stockmarket_tagurl, url);
                }
            }
        }
        if (!bFirstItem) findViewById(R.id.stockmarket_toptitle_layout).setVisibility(View.VISIBLE);
        else findViewById(R.id.stockmarket_toptitle_layout).setVisibility(View.INVISIBLE);
    }

    public class JsInterface {
        @JavascriptInterface
        public void openStockPage() {
            // Called from page JavaScript; it does nothing without a card or a non-empty url, and
            // otherwise opens the url in HipuWebViewActivity with the impression id and log
            // metadata as extras.
            if (mCard == null || TextUtils.isEmpty(mCard.url)) {
                return;
            }
            Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
            intent.putExtra("url", mCard.url);
            intent.putExtra("impid", mCard.impId);
            intent.putExtra("logmeta", mCard.log_meta);
            getContext().startActivity(intent);
            if (mWebview != null) {
                Context context = mWebview.getContext();
                // The click report is sent only when the WebView's context is a
                // HipuBaseAppCompatActivity, using that page's id, this card's log id and the
                // current group ids.
                if (context != null && context instanceof HipuBaseAppCompatActivity) {
                    int pageId = ((ReportPage) context).getPageEnumId();
                    YdReportHelper.reportClickOmniUrl(pageId, cardLogId, mCard,
                            CommonBusinessModule.getInstance().currentGroupId,
                            CommonBusinessModule.getInstance().currentGroupFromId, "");
                }
            }
        }
    }

    public int cardLogId = 30;
    public boolean bFirstItem = true;

    @Override
    public int getLayoutResId() {
        return R.layout.stockmarket_cardview;
    }

    /**
     * Does nothing, so the card keeps the padding from its layout or from setItemData.
     */
    @Override
    public void adjustCardViewPadding() {

    }
}
