/*
 * Snapshot of a stock channel's quote fields, copied out of a Channel so they can be held, cloned
 * and compared apart from the source. fromChannel fills every field and keeps a reference to the
 * source Channel. equals decides when two snapshots show the same quote.
 */
package unnamed;

import com.wellatro.news.data.Channel;

public class StockChannelInfo implements Cloneable {
    public String fromId;
    public String name;

    public String stockCode;

    //是否指数
    public boolean stockIndex;

    public String stockType;

    public String stockMarket;

    public double stockRatio;

    public double stockRate;

    public double stockValue;

    public double stockMarketValue;

    public boolean stockHalt;

    public Channel channel;

    /**
     * Copies each stock field one to one, mapping isStockIndex and isStockHalt to the shorter
     * names. It stores the same Channel reference, not a copy. A null channel throws
     * NullPointerException on the first field read.
     */
    public static StockChannelInfo fromChannel(Channel channel) {
        StockChannelInfo stockChannelInfo = new StockChannelInfo();
        stockChannelInfo.fromId = channel.fromId;
        stockChannelInfo.name = channel.name;
        stockChannelInfo.stockCode = channel.stockCode;
        stockChannelInfo.stockIndex = channel.isStockIndex;
        stockChannelInfo.stockType = channel.stockType;
        stockChannelInfo.stockMarket = channel.stockMarket;
        stockChannelInfo.stockRatio = channel.stockRatio;
        stockChannelInfo.stockRate = channel.stockRate;
        stockChannelInfo.stockValue = channel.stockValue;
        stockChannelInfo.stockMarketValue = channel.stockMarketValue;
        stockChannelInfo.stockHalt = channel.isStockHalt;
        stockChannelInfo.channel = channel;
        return stockChannelInfo;
    }

    @Override
    public StockChannelInfo clone() throws CloneNotSupportedException {
        try {
            StockChannelInfo stockChannelInfo = (StockChannelInfo) super.clone();
            return stockChannelInfo;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StockChannelInfo)) {
            return false;
        }

        StockChannelInfo c = (StockChannelInfo) obj;
        // Double.compare treats NaN as equal to NaN but 0.0 and -0.0 as different, which differs
        // from ==.
        if (fromId != null && c.fromId != null
                && fromId.equals(c.fromId)
                && name != null && c.name != null
                && name.equals(c.name)
                && Double.compare(stockRatio, c.stockRatio) == 0
                && Double.compare(stockRate, c.stockRate) == 0
                && Double.compare(stockValue, c.stockValue) == 0
                && Double.compare(stockMarketValue, c.stockMarketValue) == 0
                && stockHalt == c.stockHalt) {
            return true;
        }
        return false;
    }
}
