/*
 * Parses two recommended app card content types into a ContentCard that carries the app's id,
 * image and name from "group", the related "docid", and a flag set when "tags" contains "tag_app".
 * fromJson fills the base fields through fromJSON, then the app fields, and returns null when the
 * integrity check fails; createFrom delegates to it.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"recommend_appcard_add_newslike", "recommend_appcard_view_newslike"})
public class AppCardLikeNews extends ContentCard {
    private static final String APPRECOMMENDFLAG = "tag_app";
    private static final long serialVersionUID = 3L;

    public String app_id;
    public String app_image;
    public String app_name;
    public boolean showAppRecommedFlag;

    public String relevant_docId;

    @Nullable
    public static AppCardLikeNews fromJson(JSONObject jsonData) {
        if (jsonData == null) {
            return null;
        }
        AppCardLikeNews result = new AppCardLikeNews();
        fromJSON(result, jsonData);
        // The empty default lets the integrity check, rather than a null, reject a card that has
        // no docid.
        result.relevant_docId = jsonData.optString("docid", "");

        JSONObject groupObj = jsonData.optJSONObject("group");
        if (groupObj != null) {
            // A group without an id rejects the card; a missing group passes this step but then
            // fails the integrity check, because the image and name stay unset.
            if (TextUtils.isEmpty(groupObj.optString("id"))) {
                return null;
            }
            result.app_id = groupObj.optString("id");
            result.app_image = groupObj.optString("image");
            result.app_name = groupObj.optString("name");
        }

        JSONArray tagArray = jsonData.optJSONArray("tags");
        if (tagArray != null) {
            for (int i = 0; i < tagArray.length(); i++) {
                String tag = tagArray.optString(i);
                // The match ignores case, so "TAG_APP" also sets the flag, and scanning stops at
                // the first match.
                if (!TextUtils.isEmpty(tag) && APPRECOMMENDFLAG.equalsIgnoreCase(tag)) {
                    result.showAppRecommedFlag = true;
                    break;
                }
            }
        }

        if (!cardIntegralCheck(result)) {
            return null;
        }
        return result;
    }

    // Requires a non-empty image, name and related docid; app_id is not checked here.
    private static boolean cardIntegralCheck(AppCardLikeNews card) {
        if (card == null) {
            return false;
        }
        return !TextUtils.isEmpty(card.app_image) &&
                !TextUtils.isEmpty(card.app_name) &&
                !TextUtils.isEmpty(card.relevant_docId);
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }

}
