package com.wellatro.news.profile.data;

import org.json.JSONObject;

/**
 * The coins an action earned: coinflag tells whether any were given, coinNum how many.
 */
public class CoinItem {
    public static final CoinItem EMPTY_ITEM = new CoinItem(false, 0);

    public final boolean coinflag;
    public final int coinNum;

    public CoinItem(boolean coinflag, int coinNum) {
        this.coinflag = coinflag;
        this.coinNum = coinNum;
    }

    /**
     * Reads "coinflag" and "coin_num"; a null object gives EMPTY_ITEM.
     */
    public static CoinItem fromJSON(JSONObject json) {
        if (json == null) {
            return EMPTY_ITEM;
        }
        return new CoinItem(json.optBoolean("coinflag"), json.optInt("coin_num"));
    }
}
