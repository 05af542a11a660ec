/*
 * Requests recommended channels and keeps the "channels" array as raw JSON text for
 * getChannelsJson.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendChannelRequest extends ApiRequestTask {
    private String channelsJson;

    public RecommendChannelRequest(TaskFinishListener listener) {
        super(listener);
        apiRequest = new RequestBuilder("channel/recommend-channel");
        apiName = "recommend-channel";
    }

    @Override
    public void parseResponse(JSONObject json) {
        if (json == null)
            return;

        JSONArray channelsArray;
        try {
            // A missing array makes length throw, and the catch returns with channelsJson
            // untouched; an empty array also leaves it as before, null if never set.
            channelsArray = json.optJSONArray("channels");
            if (channelsArray.length() > 0)
                channelsJson = channelsArray.toString();
        } catch (Exception e) {
            return;
        }
    }

    public String getChannelsJson() {
        return channelsJson;
    }

    public void addRequestParams() {
        apiRequest.putString("position", "feed_head");
        apiRequest.putInt("channel_id", 0);
    }
}
