package com.wellatro.news.data;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.Serializable;

/** The media account that a card carries in its "wemedia_info" object. */
public class WemdiaInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public Channel weMediaChannel;

    /** Null when there is no object; image and name fall back to media_pic and media_name. */
    public static WemdiaInfo fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        WemdiaInfo info = new WemdiaInfo();
        Channel channel = Channel.fromJSON(json);
        if (channel != null) {
            if (TextUtils.isEmpty(channel.image)) {
                channel.image = json.optString("media_pic");
            }
            if (TextUtils.isEmpty(channel.name)) {
                channel.name = json.optString("media_name");
            }
        }
        info.weMediaChannel = channel;
        return info;
    }
}
