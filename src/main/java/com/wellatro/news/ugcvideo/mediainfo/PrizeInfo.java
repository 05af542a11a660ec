package com.wellatro.news.ugcvideo.mediainfo;

import org.json.JSONObject;

/**
 * A prize activity a published video can take part in.
 */
public class PrizeInfo {
    public final String id;
    public final String name;

    /**
     * Reads "id" and "name"; a null object leaves both empty.
     */
    public PrizeInfo(JSONObject json) {
        id = json == null ? "" : json.optString("id");
        name = json == null ? "" : json.optString("name");
    }
}
