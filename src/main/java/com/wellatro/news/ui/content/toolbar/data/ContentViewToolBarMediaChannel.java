/*
 * Toolbar data for a media channel. It is filled from a JSON object and converted into a Channel
 * for other code.
 */
package com.wellatro.news.ui.content.toolbar.data;

import com.wellatro.news.data.Channel;

import org.json.JSONObject;

public class ContentViewToolBarMediaChannel implements IContentViewToolBarData {
    public String id;
    public String fromId;
    public String chnId;
    public String image;
    public String chnName;
    public String summary;
    public String mediaDomain;
    public String slogan;
    public int sourceType;
    public String type;
    public int wemediaVPlus;
    public boolean isBooked;

    /**
     * Copies only some of the fields. The Channel id comes from chnId, not id. mediaDomain,
     * slogan, sourceType and isBooked are not copied.
     */
    public Channel getChannel() {
        Channel channel = new Channel();
        channel.id = chnId;
        channel.fromId = fromId;
        channel.name = chnName;
        channel.image = image;
        channel.summary = summary;
        channel.type = type;
        channel.wemediaVPlus = wemediaVPlus;

        return channel;
    }

    /**
     * Through the opt methods, a missing string key becomes an empty string and a missing int
     * becomes 0. isBooked is not set here, so it stays false.
     */
    public static ContentViewToolBarMediaChannel fromJSON(JSONObject jobj) {
        if (jobj == null) {
            return null;
        }
        ContentViewToolBarMediaChannel mediaChannel = new ContentViewToolBarMediaChannel();
        mediaChannel.id = jobj.optString("id");
        mediaChannel.fromId = jobj.optString("fromId");
        mediaChannel.chnId = jobj.optString("channel_id");
        mediaChannel.image = jobj.optString("media_pic");
        mediaChannel.chnName = jobj.optString("media_name");
        mediaChannel.summary = jobj.optString("media_summary");
        mediaChannel.mediaDomain = jobj.optString("media_domain");
        mediaChannel.slogan = jobj.optString("slogan");
        mediaChannel.sourceType = jobj.optInt("source_type");
        mediaChannel.type = jobj.optString("type");
        mediaChannel.wemediaVPlus = jobj.optInt("plus_v", 0);
        return mediaChannel;
    }
}
