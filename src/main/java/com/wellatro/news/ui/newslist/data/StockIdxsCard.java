/*
 * Parses a stock-market card holding three index quotes, a status text, a newsletter source and an
 * optional list of ranked stocks. fromJSON runs the ContentCard parsing and reads the top-level
 * strings. It then requires an "indexes" array of at least three elements and turns the first
 * three into StockIndexItem objects, tagging each with a market code derived from its name. equals
 * compares the status text, news list and index items on top of the inherited comparison.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "stockindex")
public class StockIdxsCard extends ContentCard {
    private static final long serialVersionUID = 1L;
    // 更新的状态描述
    public String updateDesc;
    // 股票信息 [上证指数，深成指数, 创业板指]
    public StockIndexItem[] items;

	/**
	 * Read from "newsletterUrl"; newsLandingPage below comes from "newsletterLandingPage".
	 */
	public String newsSource;
    public String newsLandingPage;
    /**
     * Read from the top-level "fromId" key with that exact capitalization, while each index item
     * reads its own id from "from_id".
     */
    public String fromId;

    // 股票排行榜
    public String[] rankStocks;

    /**
     * Starts empty and is not filled by fromJSON; equals compares it as it is left by other code.
     */
    public List<String> stockNewsList;

    /**
     * The items array always has three slots, matching the three indexes that fromJSON requires.
     */
    public StockIdxsCard() {
        // below three stock is must
        items = new StockIndexItem[3];
        stockNewsList = new ArrayList<>();
    }

    @Nullable
    public static StockIdxsCard fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        StockIdxsCard stockCard = new StockIdxsCard();
        ContentCard.fromJSON(stockCard, jsonObject);

        stockCard.updateDesc = jsonObject.optString("status");
        // url is an inherited field, overwritten with the top-level "url" value, or with an empty
        // string when the key is absent.
        stockCard.url = jsonObject.optString("url");
        stockCard.fromId = jsonObject.optString("fromId");

        stockCard.newsSource = jsonObject.optString("newsletterUrl");
        stockCard.newsLandingPage = jsonObject.optString("newsletterLandingPage");

        JSONArray stockIndices = jsonObject.optJSONArray("indexes");
        // Fewer than three indexes rejects the whole card, so an array of two returns null. More
        // than three is accepted and the extras are ignored.
        if (stockIndices == null || stockIndices.length() < 3) {
            return null;
        }
        // Given the length check above, minLength is always 3 here.
        for (int i = 0, minLength = Math.min(3, stockIndices.length()); i < minLength; i++) {
            JSONObject stockItem = stockIndices.optJSONObject(i);
            StockIndexItem item = new StockIndexItem();
            item.currentValue = stockItem.optString("currentPrice");
            item.changeRate = stockItem.optString("priceChangeRatio");
            item.changedValue = stockItem.optString("changeAmount");
            item.name = stockItem.optString("name");
            item.fromId = stockItem.optString("from_id");
            item.type = stockItem.optString("type");
            item.stockCode = stockItem.optString("code");
            // add stockMarket based on name
            String oStockName = stockItem.optString("name");
            // Names are matched ignoring case: 上证指数 maps to "sh", and 深证成指 and 创业板指 map to "sz".
            // Any other name leaves stockMarket unset.
            if ("上证指数".equalsIgnoreCase(oStockName)) {
                // 上证指数
                item.stockMarket = "sh";
            } else if ("深证成指".equalsIgnoreCase(oStockName)) {
                item.stockMarket = "sz";
            } else if ("创业板指".equalsIgnoreCase(oStockName)) {
                item.stockMarket = "sz";
            }
            stockCard.items[i] = item;
        }
        // Ranked stocks are optional: without "extra" or its "stocksRank" array, rankStocks stays
        // null. Each entry is read as a string through optString.
        JSONObject extra = jsonObject.optJSONObject("extra");
        if (extra != null) {
            JSONArray rankStocks = extra.optJSONArray("stocksRank");
            if (rankStocks != null) {
                stockCard.rankStocks = new String[rankStocks.length()];
                for (int j = 0; j < rankStocks.length(); j++) {
                    stockCard.rankStocks[j] = rankStocks.optString(j);
                }
            }
        }
        return stockCard;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StockIdxsCard)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StockIdxsCard oStockIdx = (StockIdxsCard) o;
        if (this.updateDesc != null && oStockIdx.updateDesc != null) {
            if (!this.updateDesc.equals(oStockIdx.updateDesc)) {
                return false;
            }
            if (!this.stockNewsList.equals(oStockIdx.stockNewsList)) {
                return false;
            }
            if (this.items.length != oStockIdx.items.length) {
                return false;
            }
            for (int i = 0; i < items.length; i++) {
                if (!this.items[i].equals(oStockIdx.items[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }
}
