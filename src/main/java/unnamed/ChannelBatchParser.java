/*
 * Builds a ChannelListResult from a JSON response. Entries under created_channels become Channels
 * in channels, entries under failed_channels go to cachedChannels, and the raw object is kept in
 * json. createParser wraps this in an RxJava Function that makes a new parser for each object, so
 * results are never shared.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.util.LogUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelBatchParser {

    public ChannelListResult result;

    public static Function<JSONObject, ChannelListResult> createParser() {
        return new Function<JSONObject, ChannelListResult>() {
            @Override
            public ChannelListResult apply(JSONObject object) throws Exception {
                return new ChannelBatchParser().parse(object);
            }
        };
    }

    public ChannelListResult parse(JSONObject object) {
        // parseResponse writes into this field, so it must be set first. A new result on each call
        // also keeps a reused parser from mixing two responses.
        result = new ChannelListResult();
        parseResponse(object);
        return result;
    }

    public final void parseResponse(JSONObject object) {
        result.channels = new ArrayList<>(2);
        result.cachedChannels = new ArrayList<>();
        result.json = object;
        boolean existOfflineChannelWithError;

        try {
            // org.json throws JSONException for a missing key. The catch then leaves both lists
            // empty, with json already set.
            JSONArray normalChannels = object.getJSONArray("created_channels");
            int length = normalChannels != null ? normalChannels.length() : 0;
            for (int i = 0; i < length; i++) {
                Channel channel = Channel.fromJSON((JSONObject) normalChannels.get(i));
                result.channels.add(channel);
            }
            JSONArray specialChannels = object.getJSONArray("failed_channels");
            int sLength = specialChannels != null ? specialChannels.length() : 0;
            for (int i = 0; i < sLength; i++) {
                JSONObject json = (JSONObject) specialChannels.get(i);
                Channel channel = Channel.fromJSON(json);
                result.cachedChannels.add(channel);

                // A missing code or msg throws here, after this channel was added. Later failed
                // entries are then skipped.
                int code = json.getInt("code");
                String reason = json.getString("msg");
                if (!StringUtils.isNullOrEmpty(reason)) {
                    // Each failed entry with a non-empty msg overwrites hasMore, so the last one
                    // decides. For example, (41, matching text) followed by (12, other text) ends
                    // false.
                    existOfflineChannelWithError = reason.contains("找不到频道")
                            && code == 41;
                    result.hasMore = existOfflineChannelWithError;
                }
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }
}
