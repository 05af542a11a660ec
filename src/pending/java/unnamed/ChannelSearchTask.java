/*
 * Network task for the channel search endpoint. The caller adds query parameters through one of
 * the add methods before the task runs. parseJsonResponse then turns the reply's channels array
 * into Channel objects, which are read back through getChannels. Both add methods write into the
 * apiRequest built by the constructor.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;

import java.net.URLEncoder;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelSearchTask extends BaseNetworkTask {
    /**
     * Null until a response with a channels array is parsed, and replaced with a new list on each
     * parse that gets that far.
     */
    public CopyOnWriteArrayList<Channel> channels;

    public ChannelSearchTask(TaskCallback callback) {
        super(callback);
        this.apiRequest = new ApiParams("channel/search-channel");
        this.apiName = "search-channel";
    }

    @Override
    public void parseJsonResponse(JSONObject data) {
        if (data == null) {
            return;
        }

        try {
            // getJSONArray throws JSONException when the key is missing or is not an array. The
            // catch below then leaves channels as it was.
            JSONArray channelArray = data.getJSONArray("channels");
            if (channelArray == null) {
                return;
            }

            channels = new CopyOnWriteArrayList<>();
            for (int i = 0; i < channelArray.length(); ++i) {
                Channel channel = Channel.fromJSON(channelArray.getJSONObject(i));
                // Entries that fromJSON cannot turn into a Channel are skipped rather than
                // stopping the loop.
                if (channel == null) {
                    continue;
                }
                channels.add(channel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public CopyOnWriteArrayList<Channel> getChannels() {
        return channels;
    }

    /**
     * Optional values that are null or empty are left out of the request. hotWordSource adds
     * fromId only if ChannelManager finds that channel.
     */
    public void addSearchParams(String word, String groupId, String groupFromId, String hotWordSource) {
        apiRequest.addParam("word", URLEncoder.encode(word));
        if (!TextUtils.isEmpty(groupId)) {
            apiRequest.addParam("group_id", groupId);
        }
        if (!TextUtils.isEmpty(groupFromId)) {
            apiRequest.addParam("group_fromid", groupFromId);
        }
        if (!TextUtils.isEmpty(hotWordSource)) {
            Channel channel = ChannelManager.getInstance().findChannel(hotWordSource);
            if (channel != null) {
                apiRequest.addParam("fromId", channel.fromId);
            }
        }
    }

    /**
     * Stock searches send the keyword as stock_keyword but reuse the group_id and group_fromid
     * keys.
     */
    public void addStockSearchParams(String word, String stockGroupId, String stockFromId) {
        apiRequest.addParam("stock_keyword", URLEncoder.encode(word));
        if (!TextUtils.isEmpty(stockGroupId)) {
            apiRequest.addParam("group_id", stockGroupId);
        }
        if (!TextUtils.isEmpty(stockFromId)) {
            apiRequest.addParam("group_fromid", stockFromId);
        }
    }
}
