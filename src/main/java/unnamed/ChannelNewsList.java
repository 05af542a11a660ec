/*
 * Builds request URLs for four channel news list endpoints, passes each to the inherited execute,
 * and turns the JSON reply into a list of News cards in onResponse. The only shared state is
 * newsList: onResponse replaces it, and getNewsList reads it, returning null if no usable reply
 * has been parsed yet. Every fetch method appends the same field list, refresh flag and common
 * parameters, differing only in path and paging or id arguments. Replies to the flash endpoint
 * also feed a newDoc flag into GlobalConfig.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.data.card.News;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.news.preference.GlobalConfig;

public class ChannelNewsList extends BaseJsonApiRequest {

    public static final String TAG;

    /**
     * Replaced, not appended to, by each parsed reply, so it only ever holds the articles of the
     * latest one.
     */
    public ArrayList<News> newsList;

    static {
        TAG = "to5";
    }

    @Override
    public void onResponse(JSONObject jSONObject, String url) {
        // A null reply leaves the previous list untouched.
        if (jSONObject == null) {
            return;
        }
        try {
            // Code 41 means an empty result: the list is reset to empty and the body is not read
            // further. A missing or non-integer code throws, which is logged, and parsing then
            // carries on with the result array.
            if (jSONObject.getInt("code") == 41) {
                this.newsList = new ArrayList<>();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.d(TAG, "parse get channel news list json result failed");
        }
        try {
            JSONArray jSONArray = jSONObject.getJSONArray("result");
            // The list is replaced only after "result" is found, so a reply without that array
            // keeps the old list.
            this.newsList = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                Card card = CardHelper.parseCard(optJSONObject);
                // Cards that parse to anything other than News are skipped, so the list can be
                // shorter than the array.
                if (card instanceof News) {
                    this.newsList.add((News) card);
                }
            }
            // Matched by substring against the request URL, so only replies to fetchFlashNews go
            // on to read newDoc. If that key is missing, the exception is logged but the list
            // already built is kept.
            if (url == null || !url.contains("channel/news-list-for-flash")) {
                return;
            }
            boolean newDoc = jSONObject.getBoolean("newDoc");
            // Only a true value is written, so a false reply never clears a flag set earlier.
            if (newDoc) {
                GlobalConfig.getInstance().setKuanXunHasNewDoc(newDoc);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            LogUtils.d(TAG, "parse get channel news list json result failed");
        }
    }

    /**
     * Each fetch method calls this last, after the "?"-led parameters, so the leading "&" always
     * joins an existing query.
     */
    public final void appendCommonParams(StringBuilder stringBuilder) {
        stringBuilder.append("&appid=").append("YOUR_APP_ID");
        stringBuilder.append("&version=").append("036600");
        stringBuilder.append("&platform=").append("1");
        stringBuilder.append("&cv=").append(ReportVersionUtil.getAppVersion());
    }

    public ArrayList<News> getNewsList() {
        return this.newsList;
    }

    /**
     * For (0, 20, "abc") this gives
     * ...news-list-for-channel?cstart=0&cend=20&channel_id=abc&fields=...&refresh=-1 plus the
     * common parameters. It returns whatever execute reports; the parsed list arrives later
     * through onResponse.
     */
    public boolean fetchChannelNews(int start, int end, String channelId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://a1.api.example/Website/channel/news-list-for-channel");
        stringBuilder.append("?cstart=").append(start);
        stringBuilder.append("&cend=").append(end);
        stringBuilder.append("&channel_id=").append(channelId);
        stringBuilder.append("&fields=docid&fields=date&fields=image&fields=image_urls&fields=like&fields=source&fields=title&fields=url&fields=comment_count&image_list=true&offline=true");
        stringBuilder.append("&refresh=-1");
        appendCommonParams(stringBuilder);
        String query = stringBuilder.toString();
        String urlLog = "url:\n" + query;
        return execute(query);
    }

    public boolean fetchHotChannelNews(int start, int end) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://a1.api.example/Website/channel/news-list-for-hot-channel");
        stringBuilder.append("?cstart=").append(start);
        stringBuilder.append("&cend=").append(end);
        stringBuilder.append("&fields=docid&fields=date&fields=image&fields=image_urls&fields=like&fields=source&fields=title&fields=url&fields=comment_count&image_list=true&offline=true");
        stringBuilder.append("&refresh=-1");
        appendCommonParams(stringBuilder);
        String query = stringBuilder.toString();
        String urlLog = "url:\n" + query;
        return execute(query);
    }

    /**
     * The path built here is the one onResponse looks for, which is what turns on the newDoc
     * handling.
     */
    public boolean fetchFlashNews(int cstart, int cend, String fromId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://a1.api.example/Website/channel/news-list-for-flash");
        stringBuilder.append("?cstart=").append(cstart);
        stringBuilder.append("&cend=").append(cend);
        stringBuilder.append("&fromid=").append(fromId);
        stringBuilder.append("&fields=docid&fields=date&fields=image&fields=image_urls&fields=like&fields=source&fields=title&fields=url&fields=comment_count&image_list=true&offline=true");
        stringBuilder.append("&refresh=-1");
        appendCommonParams(stringBuilder);
        String query = stringBuilder.toString();
        String urlLog = "url:\n" + query;
        return execute(query);
    }

    public boolean fetchBestChannelNews(int start, int end) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://a1.api.example/Website/channel/news-list-for-best-channel");
        stringBuilder.append("?cstart=").append(start);
        stringBuilder.append("&cend=").append(end);
        stringBuilder.append("&fields=docid&fields=date&fields=image&fields=image_urls&fields=like&fields=source&fields=title&fields=url&fields=comment_count&image_list=true&offline=true");
        stringBuilder.append("&refresh=-1");
        appendCommonParams(stringBuilder);
        String query = stringBuilder.toString();
        String urlLog = "url:\n" + query;
        return execute(query);
    }
}
