package com.wellatro.news.profile.data;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/** A medal that a user won: its title, icon, summary, the time it was won and the user's medal count. */
public class MedalInfo {
    /** The medal of a user without one; its fields are null. */
    public static MedalInfo EMPTY_MEDAL_INFO = new MedalInfo();

    private String title;
    private String iconUrl;
    private String summary;
    private String createTime;
    private int count;

    /** A null object gives EMPTY_MEDAL_INFO; missing keys give "". */
    public static MedalInfo fromJSON(@Nullable JSONObject json) {
        if (json == null) {
            return EMPTY_MEDAL_INFO;
        }
        MedalInfo info = new MedalInfo();
        info.title = json.optString("title");
        info.iconUrl = json.optString("icon");
        info.summary = json.optString("summary");
        info.createTime = json.optString("create_time");
        info.count = json.optInt("count");
        return info;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getCreateTime() {
        return createTime;
    }

    /** How many medals the user has won (this one is the first). */
    public int getCount() {
        return count;
    }
}
