/*
 * Request task for the recommended we-media channel list. The constructor points the request at
 * the channel/recommend-wemedia path and sets the API name, and setFromId adds a fromId parameter
 * to that request. parseResponse turns the result array into the Channel objects that getChannels
 * returns.
 */
package unnamed;

import com.wellatro.news.data.Channel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendWeMediaChannelsRequest extends ApiRequestTask {
    public List<Channel> channels;

    public RecommendWeMediaChannelsRequest(TaskFinishListener completeListener) {
        super(completeListener);
        apiRequest = new RequestBuilder("channel/recommend-wemedia");
        apiName = "recommend-wemedia";
    }

    @Override
    public void parseResponse(JSONObject jsonObject) {
        // A fresh list is made on every parse, so a missing or empty result array yields an empty
        // list, not null. Null entries and entries that fromJSON rejects are skipped.
        channels = new ArrayList<>();
        JSONArray result = jsonObject.optJSONArray("result");
        if (result != null && result.length() > 0) {
            int len = result.length();
            for (int i = 0; i < len; i++) {
                JSONObject channelObj = result.optJSONObject(i);
                if (channelObj != null) {
                    Channel channel = Channel.fromJSON(channelObj);
                    if (channel != null) {
                        channels.add(channel);
                    }
                }
            }
        }
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public void setFromId(String fromId) {
        apiRequest.addPara("fromId", fromId);
    }
}
