/*
 * Requests paged news lists from four channel endpoints. They cover the best channel, a given
 * channel, the hot channel and the flash list, and all share the same field selection, cstart/cend
 * range, refresh and standard parameters. parseResponseContent turns the "result" array into News
 * items in mResultList. Code 41 instead yields an empty list. For the flash endpoint, the parser
 * also copies a true "newDoc" flag into GlobalConfig, detecting that endpoint from the request
 * URL.
 */
package com.wellatro.news.ui.offline;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.data.card.News;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.ReportVersionUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * get news list for channel API
 */
public class BlockedNewsListApi extends BaseBlockedNetworkApi {

    /**
     * Hides the base TAG, so only logs written in this class use this class name.
     */
    public static final String TAG = BlockedNewsListApi.class.getSimpleName();

    /**
     * Null before the first parse. It is replaced by a new list when code is 41 or when "result"
     * is present, and it keeps its previous value when "result" is missing.
     */
    public ArrayList<News> mResultList;

    public ArrayList<News> getResultList() {
        return mResultList;
    }

    /**
     * start and end are sent unchanged as cstart and cend, with no range check.
     */
    public boolean queryPopularNewsList(int start, int end) {
        StringBuilder builder = new StringBuilder();
        builder.append(APIRequest.getApiServer()).append("channel/news-list-for-best-channel");

        // cstart
        builder.append("?cstart=" + start);
        // cend
        builder.append("&cend=" + end);

        // Each field is requested by repeating the fields key.
        builder.append("&fields=docid"
                + "&fields=date"
                + "&fields=image"
                + "&fields=image_urls"
                + "&fields=like"
                + "&fields=source"
                + "&fields=title"
                + "&fields=url"
                + "&fields=comment_count"
                + "&image_list=true"
                + "&offline=true");
        builder.append("&refresh=-1");
        addStandardParas(builder);

        String sURL = builder.toString();
        return doGet(sURL);
    }

    /**
     * channelId is concatenated without URL encoding, and a null id is sent as the text "null".
     */
    public boolean queryChannelNewsList(int start, int end, String channelId) {
        StringBuilder builder = new StringBuilder();
        builder.append(APIRequest.getApiServer()).append("channel/news-list-for-channel");

        // cstart
        builder.append("?cstart=" + start);
        // cend
        builder.append("&cend=" + end);
        // channel id
        builder.append("&channel_id=" + channelId);

        builder.append("&fields=docid"
                + "&fields=date"
                + "&fields=image"
                + "&fields=image_urls"
                + "&fields=like"
                + "&fields=source"
                + "&fields=title"
                + "&fields=url"
                + "&fields=comment_count"
                + "&image_list=true"
                + "&offline=true");
        builder.append("&refresh=-1");
        addStandardParas(builder);

        String sURL = builder.toString();
        return doGet(sURL);
    }

    public boolean queryHotNewsList(int start, int end) {
        StringBuilder builder = new StringBuilder();
        builder.append(APIRequest.getApiServer()).append("channel/news-list-for-hot-channel");

        // cstart
        builder.append("?cstart=" + start);
        // cend
        builder.append("&cend=" + end);

        builder.append("&fields=docid"
                + "&fields=date"
                + "&fields=image"
                + "&fields=image_urls"
                + "&fields=like"
                + "&fields=source"
                + "&fields=title"
                + "&fields=url"
                + "&fields=comment_count"
                + "&image_list=true"
                + "&offline=true");
        builder.append("&refresh=-1");

        addStandardParas(builder);

        String sURL = builder.toString();
        return doGet(sURL);
    }

    public boolean queryKuaiXunNewsList(int start, int end, String channelId) {
        StringBuilder builder = new StringBuilder();
        // This path string is what parseResponseContent matches to apply the newDoc flag.
        builder.append(APIRequest.getApiServer()).append("channel/news-list-for-flash");

        // cstart
        builder.append("?cstart=" + start);
        // cend
        builder.append("&cend=" + end);
        // channel id
        builder.append("&fromid=" + channelId);

        builder.append("&fields=docid"
                + "&fields=date"
                + "&fields=image"
                + "&fields=image_urls"
                + "&fields=like"
                + "&fields=source"
                + "&fields=title"
                + "&fields=url"
                + "&fields=comment_count"
                + "&image_list=true"
                + "&offline=true");
        builder.append("&refresh=-1");
        addStandardParas(builder);

        String sURL = builder.toString();
        return doGet(sURL);
    }

    /**
     * parse json result according to different conditions;
     */
    @Override
    public void parseResponseContent(JSONObject json, String sUrl) {
        if (json == null) {
            return;
        }

        try {
            // getInt throws when "code" is missing. That is logged below, and parsing still
            // continues to "result".
            int code = json.getInt("code");

            // readStream lets code 41 through its status check, and here it produces an empty list
            // without reading "result".
            if (code == 41) {
                mResultList = new ArrayList<News>();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.w(TAG, "parse get channel news list json result failed");
        }

        try {
            JSONArray jsonArr = json.getJSONArray("result");
            mResultList = new ArrayList<News>();
            for (int i = 0; i < jsonArr.length(); i++) {
                // optJSONObject yields null for non-object elements, and cards that are not News
                // are dropped.
                Card card = CardHelper.parseCard(jsonArr.optJSONObject(i));
                if (card instanceof News) {
                    mResultList.add((News) card);
                }
            }

            if (sUrl != null && sUrl.contains("channel/news-list-for-flash")) {
                // getBoolean throws when "newDoc" is missing, but mResultList is already filled by
                // then, so only the flag update is lost.
                boolean hasNewDoc = json.getBoolean("newDoc");
                if (hasNewDoc) {
                    // Only a true value is written; a false response never clears an earlier flag.
                    GlobalConfig.getInstance().setKuanXunHasNewDoc(hasNewDoc);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.w(TAG, "parse get channel news list json result failed");
        }
    }

    /**
     * Appended last by all four query methods, after their endpoint-specific parameters.
     */
    public final void addStandardParas(StringBuilder builder) {
        // append some standard parameters
        builder.append("&appid=YOUR_APP_ID");
        builder.append("&version=036700");
        builder.append("&platform=1");
        builder.append("&cv=" + ReportVersionUtil.getAppVersion());
    }
}
