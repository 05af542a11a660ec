package com.wellatro.news.ui.newslist.data;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The small-video theme that a video card belongs to: the theme channel's from id and name.
 */
public class ThemeVineInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String fromid;
    public String name;

    public static ThemeVineInfo fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        ThemeVineInfo info = new ThemeVineInfo();
        info.fromid = json.optString("fromid");
        info.name = json.optString("name");
        return info;
    }
}
