/*
 * Maps one purchased-content JSON object to a flat bean of strings. Top-level docid, update_time
 * and url fill id, purchaseDate and url. Image, title, description, bought, updated and removed
 * track values come from the nested detail_info object. fromJSON returns null only for a null
 * object. Without detail_info those fields stay null, and missing keys become empty strings
 * through optString.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONObject;

public class XiMaPaidBean implements Serializable {
    private static final long serialVersionUID = 2052298706916949164L;

    public String image;
    public String title;
    public String briefInfo;
    public String boughtTracks;
    public String updateEpisodes;
    public String id;
    public String url;
    public String purchaseDate;
    public String removedDescribe;

    /**
     * Ignores the instance it is called on and returns a new bean built by fromJSON.
     */
    public XiMaPaidBean createFrom(@NonNull JSONObject jsonObjectCard) {
        return fromJSON(jsonObjectCard);
    }

    public static XiMaPaidBean fromJSON(JSONObject jsonObjectCard) {
        if (jsonObjectCard == null) {
            return null;
        }
        XiMaPaidBean xiMaPaidBean = new XiMaPaidBean();
        xiMaPaidBean.id = jsonObjectCard.optString("docid");
        xiMaPaidBean.purchaseDate = jsonObjectCard.optString("update_time");
        xiMaPaidBean.url = jsonObjectCard.optString("url");

        JSONObject detail_info = jsonObjectCard.optJSONObject("detail_info");
        if (detail_info != null) {
            xiMaPaidBean.image = detail_info.optString("img180_240");
            xiMaPaidBean.title = detail_info.optString("programName");
            xiMaPaidBean.briefInfo = detail_info.optString("programDetails");
            xiMaPaidBean.boughtTracks = detail_info.optString("bought_tracks");
            // Track values are kept as the strings read, with no numeric parsing, so numbers in
            // the JSON arrive as their text form.
            xiMaPaidBean.updateEpisodes = detail_info.optString("updated_tracks");
            xiMaPaidBean.removedDescribe = detail_info.optString("bought_removed_tracks");
        }
        return xiMaPaidBean;
    }
}
