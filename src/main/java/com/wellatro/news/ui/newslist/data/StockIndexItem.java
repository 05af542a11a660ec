/*
 * Holds one stock index quote as strings: name, current value, change amount, change rate, market,
 * code and type. It is Serializable so it can be stored or passed whole, and stockType defaults to
 * "index". Equality is value-based over six of the fields.
 */
package com.wellatro.news.ui.newslist.data;

import java.io.Serializable;

import org.json.JSONObject;

public class StockIndexItem implements Serializable {
    private static final long serialVersionUID = 72485042563715685L;
    public String fromId;
    public String name;
    public String currentValue;
    public String changedValue;
    public String changeRate;
    public String stockMarket;
    public String stockCode;
    public String type;
    public String stockType = "index";

    public static StockIndexItem fromJSON(JSONObject data) {
        StockIndexItem item = new StockIndexItem();
        return item;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StockIndexItem)) {
            return false;
        }
        StockIndexItem item = (StockIndexItem) obj;
        // Two items are equal only when name, currentValue, changedValue, changeRate, fromId and
        // type are all non-null on both sides and equal pair by pair. A null in any of them makes
        // the result false, even when an item is compared with itself. stockMarket, stockCode and
        // stockType are not compared.
        return name != null && item.name != null && name.equals(item.name)
                && currentValue != null && item.currentValue != null && currentValue.equals(item.currentValue)
                && changedValue != null && item.changedValue != null && changedValue.equals(item.changedValue)
                && changeRate != null && item.changeRate != null && changeRate.equals(item.changeRate)
                && fromId != null && item.fromId != null && fromId.equals(item.fromId)
                && type != null && item.type != null && type.equals(item.type);
    }
}
