/*
 * Parses an "appcard" item into a card that reports app updates: the app's name, icon and update
 * texts, plus the id of its first channel and the title and docid of that channel's first related
 * document. The item's "id" is required and is stored as checkGroupFromId. Missing channel data
 * leaves those fields null.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@CreateByFactory(contentType = {"appcard"},
        createBy = "CardFactoryForAppRecommend")
public class AppRecommendCheckCard extends Card {
    private static final long serialVersionUID = 2L;

    public String id;
    public String checkGroupId;
    public String checkGroupFromId;
    public String appIcon;
    public String appName;
    public String updateSummary;
    public String channelId;
    public String update_number;
    public String relatedDocTitle;
    public String docId;
    public boolean hasReaded;

    @Nullable
    public static AppRecommendCheckCard fromJson(JSONObject jsonData) {
        if (jsonData == null) {
            return null;
        }

        AppRecommendCheckCard result = new AppRecommendCheckCard();
        fromJson(result, jsonData);

        // A missing or empty id rejects the whole item.
        String id = jsonData.optString("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        result.checkGroupFromId = id;
        result.appName = jsonData.optString("name");
        result.appIcon = jsonData.optString("image");
        result.updateSummary = jsonData.optString("update_quantity");
        result.update_number = jsonData.optString("update_number");
        // Only the first channel and its first related document are read; a parse error is logged,
        // and the card is still returned with whatever fields were set before it.
        try {
            JSONArray jsonArray = jsonData.optJSONArray("channels");
            if (jsonArray != null && jsonArray.length() > 0) {
                JSONObject object = (JSONObject) jsonArray.get(0);
                result.channelId = object.optString("id");
                JSONArray jsonArray1 = object.optJSONArray("related_doc");
                if (jsonArray1 != null && jsonArray1.length() > 0) {
                    JSONObject doc = (JSONObject) jsonArray1.get(0);
                    result.relatedDocTitle = doc.optString("title");
                    result.docId = doc.optString("docid");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
}
