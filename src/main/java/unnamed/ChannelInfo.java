/*
 * Parses a media channel entry from a JSON object into flat public fields and converts it into a
 * Channel for the rest of the app. The JSON keys differ from the field names, for example
 * "media_pic" becomes image.
 */
package unnamed;

import com.wellatro.news.data.Channel;

import org.json.JSONObject;

public class ChannelInfo implements AiPlayItem {
    public String id;
    public String fromId;
    public String channelId;
    public String image;
    public String name;
    public String summary;
    public String domain;
    public String slogan;
    public int sourceType;
    public String type;
    public int wemediaVPlus;
    public boolean isVerified;

    /**
     * A null object returns null. Keys that are missing come back as "" for strings and 0 for
     * ints, because optString and optInt supply those defaults.
     */
    public static ChannelInfo fromJson(JSONObject j) {
        if (j == null) {
            return null;
        }

        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.id = j.optString("id");
        channelInfo.fromId = j.optString("fromId");
        // channelId, not id, becomes Channel.id in toChannel.
        channelInfo.channelId = j.optString("channel_id");
        channelInfo.image = j.optString("media_pic");
        channelInfo.name = j.optString("media_name");
        channelInfo.summary = j.optString("media_summary");
        channelInfo.domain = j.optString("media_domain");
        channelInfo.slogan = j.optString("slogan");
        channelInfo.sourceType = j.optInt("source_type");
        channelInfo.type = j.optString("type");
        channelInfo.wemediaVPlus = j.optInt("plus_v", 0);
        return channelInfo;
    }

    /**
     * Copies only channelId (as id), fromId, name, image, summary, type and wemediaVPlus. The
     * domain, slogan, sourceType and the entry's own id are dropped.
     */
    public Channel toChannel() {
        Channel c = new Channel();
        c.id = channelId;
        c.fromId = fromId;
        c.name = name;
        c.image = image;
        c.summary = summary;
        c.type = type;
        c.wemediaVPlus = wemediaVPlus;
        return c;
    }
}
