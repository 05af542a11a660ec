/*
 * Immutable record of a news item's id, raw JSON, offline flag and timestamp, with parseNews
 * turning the JSON into a News object on demand.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.News;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;

public class NewsContentHolder {
    public final String id;
    public final String json;
    public final boolean offline;
    public final long timestamp;

    public NewsContentHolder(String id, String json, boolean offline, long timestamp) {
        this.id = id;
        this.json = json;
        this.offline = offline;
        this.timestamp = timestamp;
    }

    /**
     * Parses afresh on every call. Returns null for empty JSON or for a JSONException, which is
     * logged; otherwise marks the News with this holder's offline flag.
     */
    @Nullable
    public News parseNews() {
        News news = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject root = new JSONObject(json);
                news = News.fromJSON(root);
                news.mOfflineContent = offline;

            } catch (JSONException e) {
                LogUtils.e("NewsContent", "Cannot parse data.");
            }
        }
        return news;
    }
}
