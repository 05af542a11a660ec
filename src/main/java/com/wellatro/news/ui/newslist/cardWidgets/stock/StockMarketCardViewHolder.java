/*
 * Holds the stock market web card as a list view holder. The constructor looks up the WebView and
 * root layout and enables JavaScript with a bridge named android. Each bind picks a URL from the
 * card type and loads it only when it has changed. The top title is hidden at adapter position 0
 * and shown elsewhere, and the bridge's openStockPage uses the card from the latest bind.
 */
package com.wellatro.news.ui.newslist.cardWidgets.stock;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.StockMarketCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.terra.BaseViewHolder;

public class StockMarketCardViewHolder extends BaseViewHolder<StockMarketCard> {


    public WebView mWebview;
    public LinearLayout mRootView;
    public StockMarketCard mCard;

    public StockMarketCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.stockmarket_cardview);
        initWidgets();
    }

    public final void initWidgets() {
        mWebview = itemView.findViewById(R.id.stockmarket_webview);
        mRootView = itemView.findViewById(R.id.stockmarket_rootview);

        // Runs once per holder, so the bridge object is added a single time and stays in place
        // across rebinds.
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebview.addJavascriptInterface(new JsInterface(), "android");
        mWebview.setHorizontalScrollBarEnabled(false);
        mWebview.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onBindViewHolder(StockMarketCard card) {
        // card must be non-null, since its type is read right away.
        mCard = card;
        String url = null;
        if ("individualstock".equals(mCard.cType)) {
            url = "file:///android_asset/";
            url += NightModeConfig.getInstance().getNightMode() ? "stock_night.html" : "stock.html";
            url += "?stockCode=" + mCard.market + "_" + mCard.id;
        } else if ("individualstock2".equals(mCard.cType)) {
            url = mCard.url;
            mRootView.setPadding(0, 0, 0, 0);
            // A zero height keeps the current layout height; otherwise a height of 50 at density
            // 3.0 sets 150 pixels.
            if (mCard.height != 0) {
                ViewGroup.LayoutParams params = mRootView.getLayoutParams();
                int height_in_pix = (int) (mCard.height * DensityUtil.getDensity());
                params.height = height_in_pix;
                mRootView.setLayoutParams(params);
            }
        }
        // The tag stays on the holder's WebView, so rebinding to a card with the same URL skips
        // the reload; other card types leave url null and load nothing.
        if (url != null) {
            // The loaded URL is kept as a tag so the page is only reloaded when it changes
            String tag = (String) mWebview.getTag(R.id.stockmarket_tagurl);
            if (!url.equals(tag)) {
                mWebview.loadUrl(url);
                mWebview.setTag(R.id.stockmarket_tagurl, url);
            }
        }

        // INVISIBLE keeps the title's space at the top of the list instead of removing it.
        if (getAdapterPosition() == 0) {
            itemView.findViewById(R.id.stockmarket_toptitle_layout).setVisibility(View.INVISIBLE);
        } else {
            itemView.findViewById(R.id.stockmarket_toptitle_layout).setVisibility(View.VISIBLE);
        }
    }

    public class JsInterface {
        @JavascriptInterface
        public void openStockPage() {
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
                // Reports the click only from a HipuBaseAppCompatActivity context, with its page
                // id, this holder's cardLogId and the current group ids.
                if (context != null && context instanceof HipuBaseAppCompatActivity) {
                    int pageId = ((HipuBaseAppCompatActivity) context).getPageEnumId();
                    YdReportHelper.reportClickOmniUrl(pageId, cardLogId, mCard,
                            CommonBusinessModule.getInstance().currentGroupId,
                            CommonBusinessModule.getInstance().currentGroupFromId, "");
                }
            }
        }
    }

    public int cardLogId = 30;
}
