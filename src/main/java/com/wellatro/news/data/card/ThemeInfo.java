package com.wellatro.news.data.card;

import org.json.JSONObject;

import java.io.Serializable;

/** The theme (topic channel) that a card belongs to. */
public class ThemeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String themeName;
    public String themeFromId;
    public String themeType;
    public String themeCoverUrl;
    public String showTag;
    public String slideWord;
    public String slideIcon;
    public int themeDocCount;
    public int themeReadCount;
    public int disableSubscribe;

    public static ThemeInfo fromJSON(JSONObject json) {
        ThemeInfo info = new ThemeInfo();
        if (json == null) {
            return info;
        }
        info.themeName = json.optString("theme_name");
        info.themeFromId = json.optString("theme_fromid");
        info.themeType = json.optString("theme_type");
        info.themeCoverUrl = json.optString("theme_cover_url");
        info.showTag = json.optString("show_tag");
        info.slideWord = json.optString("slide_word");
        info.slideIcon = json.optString("slide_icon");
        info.themeDocCount = json.optInt("theme_doc_count");
        info.themeReadCount = json.optInt("theme_read_count");
        info.disableSubscribe = json.optInt("disable_subscribe");
        return info;
    }
}
