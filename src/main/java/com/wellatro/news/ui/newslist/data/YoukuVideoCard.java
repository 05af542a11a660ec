package com.wellatro.news.ui.newslist.data;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A video that plays in the Youku app or its web page: title, cover, duration and the app and web
 * links, for a full screen and for an inline play.
 */
public class YoukuVideoCard implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String cover;
    public String duration;
    public String h5;
    public String h5_inline;
    public String urlAndroid;
    public String urlAndroid_inline;

    public static YoukuVideoCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        YoukuVideoCard card = new YoukuVideoCard();
        card.title = json.optString("title");
        card.cover = json.optString("cover");
        card.duration = json.optString("duration");
        card.h5 = json.optString("h5");
        card.h5_inline = json.optString("h5_inline");
        card.urlAndroid = json.optString("urlAndroid");
        card.urlAndroid_inline = json.optString("urlAndroid_inline");
        return card;
    }
}
