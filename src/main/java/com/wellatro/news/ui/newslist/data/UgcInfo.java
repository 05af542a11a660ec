package com.wellatro.news.ui.newslist.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The author of user content, as the "author_info" object names it: the user token, the profile
 * picture, the nickname and the area.
 */
public class UgcInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String utk;
    public String profile;
    @SerializedName("nickname")
    public String nikeName;
    public String area;

    public String getNikeName() {
        return nikeName;
    }

    public String getProfile() {
        return profile;
    }
}
