/*
 * Parses "appcard_with_news" items into a ContentCard with app fields from "group", a has_added
 * flag and the related docid, and rejects cards that are incomplete. getNews builds a minimal News
 * for the related document that carries this card's log_meta and impId.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"appcard_with_news"})
public class AppCardWithNews extends ContentCard {
    private static final long serialVersionUID = 3L;

    public String app_id;
    public boolean has_added;

    public String app_image;
    public String app_name;
    public String app_description;
    public String relevant_docId;

    @Nullable
    public static AppCardWithNews fromJson(JSONObject jsonData) {
        if (jsonData == null) {
            return null;
        }
        AppCardWithNews result = new AppCardWithNews();
        fromJSON(result, jsonData);
        // optBoolean gives false when the key is missing.
        result.has_added = jsonData.optBoolean("has_added");
        result.relevant_docId = jsonData.optString("docid", "");

        JSONObject groupObj = jsonData.optJSONObject("group");
        // A group without an id is not rejected here, so app_id can be empty.
        if (groupObj != null) {
            result.app_image = groupObj.optString("image");
            result.app_name = groupObj.optString("name");
            // The description is taken from the group's "bookcount" key.
            result.app_description = groupObj.optString("bookcount");
            result.app_id = groupObj.optString("id");
        }

        if (!cardIntegralCheck(result)) {
            return null;
        }
        return result;
    }

    // For example, a group with an image and a name but an empty "bookcount" fails this check, so
    // fromJson returns null.
    private static boolean cardIntegralCheck(AppCardWithNews card) {
        if (card == null) {
            return false;
        }
        return !TextUtils.isEmpty(card.app_image) &&
                !TextUtils.isEmpty(card.app_name) &&
                !TextUtils.isEmpty(card.app_description) &&
                !TextUtils.isEmpty(card.relevant_docId);
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }

    // Creates a new object on each call and sets only id, log_meta and impId; all other News
    // fields keep their defaults.
    public News getNews() {
        News news = new News();
        news.id = relevant_docId;
        news.log_meta = log_meta;
        news.impId = impId;
        return news;
    }
}
