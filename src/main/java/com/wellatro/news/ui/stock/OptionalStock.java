/*
 * Models one watched stock as a plain value object. fromChannel fills it from a Channel, equals
 * compares it field by field, and clone copies it. The price fields are public doubles that
 * callers read and overwrite directly.
 */
package com.wellatro.news.ui.stock;

import com.wellatro.news.data.Channel;

public class OptionalStock implements Cloneable {
    public String id;
    public String name;
    public String stockCode;
    public boolean isStockIndex;
    public String stockType;
    public String stockMarket;
    public double stockRatio;
    public double stockRate;
    public double stockValue;
    public double stockMarketValue;
    public boolean isStockHalt;
    public Channel channel;  //当前股票的channel

    /**
     * Copies each stock field from the channel, taking id from channel.fromId. The channel itself
     * is kept so the stock can lead back to it.
     */
    public static OptionalStock fromChannel(Channel channel) {
        OptionalStock optionalStock = new OptionalStock();
        optionalStock.id = channel.fromId;
        optionalStock.name = channel.name;
        optionalStock.stockCode = channel.stockCode;
        optionalStock.isStockIndex = channel.isStockIndex;
        optionalStock.stockType = channel.stockType;
        optionalStock.stockMarket = channel.stockMarket;
        optionalStock.stockRatio = channel.stockRatio;
        optionalStock.stockRate = channel.stockRate;
        optionalStock.stockValue = channel.stockValue;
        optionalStock.stockMarketValue = channel.stockMarketValue;
        optionalStock.isStockHalt = channel.isStockHalt;
        optionalStock.channel = channel;
        return optionalStock;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OptionalStock)) {
            return false;
        }
        OptionalStock o = (OptionalStock)obj;
        // Two stocks are equal only when both ids and both names are non-null and match, the four
        // numeric fields compare equal under Double.compare, and the halt flags agree. Code, index
        // flag, type, market and channel are ignored. So the same stock quoted at 10.5 and at 10.6
        // is unequal, and a stock with a null id is unequal even to itself.
        if (id != null && o.id != null && id.equals(o.id) &&
                name != null && o.name != null && name.equals(o.name) &&
                Double.compare(stockRatio, o.stockRatio) == 0 &&
                Double.compare(stockRate, o.stockRate) == 0 &&
                Double.compare(stockValue, o.stockValue) == 0 &&
                Double.compare(stockMarketValue, o.stockMarketValue) == 0 &&
                isStockHalt == o.isStockHalt) {
            return true;
        }
        return false;
    }

    @Override
    public OptionalStock clone() throws CloneNotSupportedException {
        OptionalStock o = null;
        try{
            o = (OptionalStock)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
