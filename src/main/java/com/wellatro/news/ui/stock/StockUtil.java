/*
 * Maps stock type and market codes to numbers or market icons, and fills an index row's text
 * views. Every lookup upper-cases its input, so case does not matter, and returns -1 or null for
 * null or unknown input. The two bindIndexData overloads share the same text rules but mark rises
 * and falls differently: one colors the whole index layout and sets an arrow icon, the other
 * colors the texts.
 */
package com.wellatro.news.ui.stock;

import com.jalrelia.wellatro.R;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.ui.newslist.data.StockIndexItem;
import com.wellatro.news.util.ResourceUtil;

public class StockUtil {

    /**
     * Returns one fixed integer per known type name; for example, fund and Fund both give
     * 805306368.
     */
    public static int getStockType(String type) {
        if (type == null) {
            return -1;
        }
        switch (type.toUpperCase()) {
            case "ZG":
                return 1073741824;
            case "STOCK":
                return 536870912;
            case "FUND":
                return 805306368;
            case "INDEX":
                return 268435456;
            default:
                return -1;
        }
    }

    /**
     * Markets SH, SZ, HK and US map to 1 through 4, in that order.
     */
    public static int getMarketType(String market) {
        if (market == null) {
            return -1;
        }
        switch (market.toUpperCase()) {
            case "SH":
                return 1;
            case "SZ":
                return 2;
            case "HK":
                return 3;
            case "US":
                return 4;
            default:
                return -1;
        }
    }

    /**
     * Resolves the icon through ResourceUtil for the same four markets that getMarketType knows.
     */
    public static Drawable getMarketDrawable(String market ){
        if (market == null){
            return null;
        }
        switch (market.toUpperCase()) {
            case "SH":
                return ResourceUtil.getDrawable(R.drawable.icon_shangzheng);
            case "SZ":
                return ResourceUtil.getDrawable(R.drawable.icon_shenzheng);
            case "HK":
                return ResourceUtil.getDrawable(R.drawable.icon_xianggang);
            case "US":
                return ResourceUtil.getDrawable(R.drawable.icon_meiguo);
            default:
                return null;
        }
    }

    /**
     * A null item leaves every view as it was, keeping any earlier binding.
     */
    public static void bindIndexData(TextView name, TextView value,
                                     TextView rate, TextView ratio,
                                     LinearLayout indexView, StockIndexItem indexItem) {
        if (indexItem == null) {
            return;
        }

        name.setText(indexItem.name);

        value.setText(indexItem.currentValue);

        // A sign is added only when it is missing: 12.5 becomes +12.5, while -3.1 and +3.1 stay
        // unchanged.
        if(indexItem.changedValue == null || indexItem.changedValue.startsWith("-") || indexItem.changedValue.startsWith("+")) {
            rate.setText(String.format("%s", indexItem.changedValue));
        } else {
            rate.setText(String.format("+%s", indexItem.changedValue));
        }

        ratio.setText(indexItem.changeRate);

        // Null or negative change rates count as a fall: the layout takes the green_down color and
        // the down arrow sits at the end of the name. For -0.8 the ratio reads -0.8%, and for 1.2
        // it reads +1.2% on red_up.
        if(indexItem.changeRate == null || indexItem.changeRate.startsWith("-")) { // down
            ratio.setText(String.format("%s%%", indexItem.changeRate));
            indexView.setBackgroundColor(ResourceUtil.getColor(R.color.wellatro_color_v3_color_v3_green_down));
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.stock_down_icon, 0);
        } else { // up
            ratio.setText(String.format(indexItem.changeRate.startsWith("+") ? "%s%%" : "+%s%%", indexItem.changeRate));
            indexView.setBackgroundColor(ResourceUtil.getColor(R.color.wellatro_color_v3_color_v3_red_up));
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.stock_up_icon, 0);
        }
    }

    /**
     * This overload leaves the backgrounds alone and colors the text instead; value follows the
     * sign of changedValue, while name follows changeRate.
     */
    public static void bindIndexData(TextView name, TextView value,
                                     TextView rate, TextView ratio,
                                     StockIndexItem indexItem) {
        if (indexItem == null) {
            return;
        }

        int upColor = ResourceUtil.getColor(R.color.wellatro_color_v3_color_v3_red_up);
        int downColor = ResourceUtil.getColor(R.color.wellatro_color_v3_color_v3_green_down);
        name.setText(indexItem.name);

        value.setText(indexItem.currentValue);

        // Here a null changedValue is treated as a fall and colors rate and value with downColor.
        if(indexItem.changedValue != null && !indexItem.changedValue.startsWith("-")) {
            rate.setText(String.format(indexItem.changedValue.startsWith("+") ? "%s" : "+%s", indexItem.changedValue));
            rate.setTextColor(upColor);
            value.setTextColor(upColor);
        } else {
            rate.setText(String.format("%s", indexItem.changedValue));
            rate.setTextColor(downColor);
            value.setTextColor(downColor);
        }

        ratio.setText(indexItem.changeRate);

        // The same sign rule as above applies: for example, 2.05 shows +2.05% and colors ratio and
        // name with upColor.
        if(indexItem.changeRate != null && !indexItem.changeRate.startsWith("-")) { // up
            ratio.setText(String.format(indexItem.changeRate.startsWith("+") ? "%s%%" : "+%s%%", indexItem.changeRate));
            ratio.setTextColor(upColor);
            name.setTextColor(upColor);
        } else { // down
            ratio.setText(String.format("%s%%", indexItem.changeRate));
            ratio.setTextColor(downColor);
            name.setTextColor(downColor);
        }
    }
}
