/*
 * Fetches one channel by id through the default-channel API with a GET request that asks for all
 * fields, and turns the response into a Channel. getChannel returns null until a response
 * containing a "result" object has been parsed.
 */
package unnamed;

import com.wellatro.news.data.Channel;

import org.json.JSONObject;

public class ChannelInfoRequest extends ApiRequestTask {
    public final String channelId;
    public Channel channel;

    public ChannelInfoRequest(String channelId, TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        this.apiName = "default-channel";
        this.apiRequest = new RequestBuilder("mysql/default-channel");
        this.apiRequest.addPara("fields", "*");
        this.apiRequest.addPara("edit", "*");
        this.apiRequest.addPara("id", channelId);
        this.apiRequest.setMethod("GET");
        this.channelId = channelId;
    }

    public Channel getChannel() {
        return this.channel;
    }

    @Override // unnamed.ApiRequestTask
    public void parseResponse(JSONObject jSONObject) {
        // A null response or a missing "result" object leaves channel unchanged.
        if (jSONObject != null) {
            JSONObject optJSONObject = jSONObject.optJSONObject("result");
            if (optJSONObject != null) {
                this.channel = new Channel();
                this.channel.id = optJSONObject.optString("id");
                // fromId keeps the id this request was made with, separately from the id the
                // response reports.
                this.channel.fromId = this.channelId;
                this.channel.name = optJSONObject.optString("topicName");
                this.channel.summary = optJSONObject.optString("topicSummary");
                this.channel.type = optJSONObject.optString("type");
                this.channel.image = optJSONObject.optString("cover");
            }
        }
    }
}
