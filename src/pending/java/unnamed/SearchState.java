/*
 * Process-wide static store for search values: keyword texts, JSON event and pending arrays, a
 * config object, channel, ad and campaign ids, and two ratios. Most values start empty or zero and
 * are read through static getters. setEncodedKeyword URL-encodes a keyword and, when refreshable
 * is set, clears its cached client info.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;

public class SearchState {
    public static String keyword = "";
    public static String fallbackKeyword = "";

    public static String encodedKeyword = "";
    public static JSONArray eventList = new JSONArray();
    public static JSONArray pendingList = new JSONArray();
    /**
     * May be null; getConfigString then returns an empty string instead of calling toString.
     */
    public static JSONObject config;
    public static Callback2 callback;
    public static String channel = "";
    public static String adId = "";
    public static String campaignId = "";

    public static double primaryRatio;
    public static double secondaryRatio;
    public static CommonModule refreshable;

    public static JSONArray getPendingList() {
        return pendingList;
    }

    public static String getAdId() {
        return adId;
    }

    public static JSONObject getConfig() {
        return config;
    }

    public static String getConfigString() {
        return config == null ? "" : config.toString();
    }

    public static JSONArray getEventList() {
        return eventList;
    }

    public static String getKeyword() {
        return keyword;
    }

    public static String getQuery() {
        // The encoded keyword wins unless it is null or empty; with encodedKeyword "" and
        // fallbackKeyword "news", the query is news.
        return TextUtils.isEmpty(encodedKeyword) ? fallbackKeyword : encodedKeyword;
    }

    public static String getCampaignId() {
        return campaignId;
    }

    public static String getEncodedKeyword() {
        return encodedKeyword;
    }

    public static String getChannel() {
        return channel;
    }

    public static double getSecondaryRatio() {
        return secondaryRatio;
    }

    public static double getPrimaryRatio() {
        return primaryRatio;
    }

    public static void setCallback(Callback2 callback) {
        // A null argument is ignored, so the previous callback stays.
        if (callback != null) {
            SearchState.callback = callback;
        }
    }

    public static void setEncodedKeyword(String keyword) {
        try {
            // URLEncoder uses form encoding, so "a b" becomes a+b; a null keyword throws
            // NullPointerException, which this catch does not handle.
            encodedKeyword = URLEncoder.encode(keyword, "utf-8");
            if (refreshable != null) {
                refreshable.clearCachedClientInfo();
            }
        } catch (UnsupportedEncodingException e) {
            // On failure the old encodedKeyword stays and refreshable is not touched.
            LogUtils.printStackTrace(e);
        }
    }

    public static void clearState() {
    }

    public static String getPlaceholderWithContext(Context context) {
        return "";
    }

    public static void onKeywordChanged(String data) {
    }


    public static void onPause() {
    }

    public static String getPlaceholder() {
        return "";
    }

    public interface Callback2 {
    }

}
