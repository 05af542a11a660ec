/*
 * Shows three market index quotes and an update note from a StockIndexData payload. setItemData
 * unwraps the NewsItem into its CardItem and StockIndexData. bindViews then does one-time lookups,
 * applies scaled text sizes and logs a display event, and bindData writes each slot. In each of
 * the three slots, an unsigned change gets leading plus signs. The value and change texts share a
 * color that applyChangeColor picks based on whether the change is negative.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.NewsListView;

import unnamed.CardItem;
import unnamed.NewsItem;
import unnamed.StockIndexData;
import unnamed.StockIndexItem;
import com.wellatro.report.ReportProxy;

public class StockIndexCardView extends LinearLayout {

    public StockIndexCardView(Context context) {
        this(context, null);
    }

    public StockIndexCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public StockIndexCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Guards bindViews so the lookups, text sizing and display event run once per view instance.
     */
    public boolean initialized = false;
    private NewsListView newsListView = null;
    private NewsItem itemWrapper = null;
    private CardItem cardItem = null;
    StockIndexData stockData = null;

    TextView nameView1, nameView2, nameView3;
    TextView valueView1, valueView2, valueView3;
    TextView changeView1, changeView2, changeView3;
    TextView updateDescView;

    private void bindViews() {
        if (!initialized) {
            initialized = true;
            // The base sizes of 10, 17 and 13 are scaled once, on first bind, so a later change in
            // scaling does not reach this view instance.
            final float changeTextSize = HipuApplication.getInstance().getScaledTextSize(10);
            final float valueTextSize = HipuApplication.getInstance().getScaledTextSize(17);
            final float nameTextSize = HipuApplication.getInstance().getScaledTextSize(13);

            nameView1 = (TextView) findViewById(R.id.idxName1);
            nameView2 = (TextView) findViewById(R.id.idxName2);
            nameView3 = (TextView) findViewById(R.id.idxName3);
            nameView1.setTextSize(nameTextSize);
            nameView2.setTextSize(nameTextSize);
            nameView3.setTextSize(nameTextSize);

            valueView1 = (TextView) findViewById(R.id.idxValue1);
            valueView2 = (TextView) findViewById(R.id.idxValue2);
            valueView3 = (TextView) findViewById(R.id.idxValue3);
            valueView1.setTextSize(valueTextSize);
            valueView2.setTextSize(valueTextSize);
            valueView3.setTextSize(valueTextSize);

            changeView1 = (TextView) findViewById(R.id.idxChange1);
            changeView2 = (TextView) findViewById(R.id.idxChange2);
            changeView3 = (TextView) findViewById(R.id.idxChange3);
            changeView1.setTextSize(changeTextSize);
            changeView2.setTextSize(changeTextSize);
            changeView3.setTextSize(changeTextSize);

            updateDescView = (TextView) findViewById(R.id.updateDesc);

            // Logged once per view instance, on its first bind.
            ReportProxy.logEvent(null, "showStockIdxCard");
        }
    }

    /**
     * A change starting with '-' gets the second color, and any other change, including null, gets
     * the first. The parameters shadow the fields of the same names, so the views passed in are
     * the ones colored.
     */
    private void applyChangeColor(TextView valueView1, TextView changeView1, String change) {
        int color = Color.rgb(239, 82, 46);
        if (change != null && change.startsWith("-")) {
            color = Color.rgb(105, 186, 109);
        }

        valueView1.setTextColor(color);
        changeView1.setTextColor(color);
    }

    private void bindData() {
        if (itemWrapper == null)
            return;

        // items must hold at least three non-null entries; a null entry throws
        // NullPointerException when its name is read.
        StockIndexItem item = stockData.items[0];
        nameView1.setText(item.name);
        valueView1.setText(item.value);
        // A null or already signed change is shown as given; for example, -1.2 and -0.5 give "-1.2
        // -0.5%", and a null change prints "null". An unsigned change gets '+' on both numbers, so
        // 1.2 and 0.5 give "+1.2 +0.5%".
        if (item.change == null || item.change.startsWith("-") || item.change.startsWith("+")) {
            changeView1.setText(String.format("%s %s%%", item.change, item.changePercent));
        } else {
            changeView1.setText(String.format("+%s +%s%%", item.change, item.changePercent));
        }
        applyChangeColor(valueView1, changeView1, item.change);

        item = stockData.items[1];
        nameView2.setText(item.name);
        valueView2.setText(item.value);
        if (item.change == null || item.change.startsWith("-") || item.change.startsWith("+")) {
            changeView2.setText(String.format("%s %s%%", item.change, item.changePercent));
        } else {
            changeView2.setText(String.format("+%s +%s%%", item.change, item.changePercent));
        }
        applyChangeColor(valueView2, changeView2, item.change);

        item = stockData.items[2];
        nameView3.setText(item.name);
        valueView3.setText(item.value);
        if (item.change == null || item.change.startsWith("-") || item.change.startsWith("+")) {
            changeView3.setText(String.format("%s %s%%", item.change, item.changePercent));
        } else {
            changeView3.setText(String.format("+%s +%s%%", item.change, item.changePercent));
        }
        applyChangeColor(valueView3, changeView3, item.change);

        updateDescView.setText(stockData.updateDesc);
    }

    public void setItemData(NewsListView newsListView, NewsItem item) {
        this.newsListView = newsListView;
        this.itemWrapper = item;
        cardItem = (CardItem) item.data;
        // The casts assume item.data is a CardItem whose payload is StockIndexData.
        stockData = (StockIndexData) cardItem.payload;

        bindViews(); // do view bindings first
        bindData();
    }
}
