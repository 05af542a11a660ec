/*
 * Parses a forum post card: fills the shared Card fields, then sets reply count, id, title,
 * source, URL, media type and date from explicit keys. No field is required, so any non-null
 * object yields an item.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(contentType = "forum", category = "Core")
public class ForumItem extends Card {
    private static final long serialVersionUID = 4413947669565304625L;

    public String replyCount;
    public String source;

    @Nullable
    public static ForumItem fromJson(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        ForumItem ret = new ForumItem();
        Card.fromJson(ret, jsonObj);

        // The reply count is kept as a string and is "" when the key is missing.
        ret.replyCount = jsonObj.optString("c_reply");
        ret.id = jsonObj.optString("docid");
        ret.title = jsonObj.optString("title");
        ret.source = jsonObj.optString("source");
        ret.url = jsonObj.optString("url");
        // optInt gives 0 when "mtype" is missing or not numeric.
        ret.mediaType = jsonObj.optInt("mtype");
        ret.date = jsonObj.optString("date");

        return ret;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
}
