/*
 * Builds a horizontal list of recommended apps from the "groups" object, one item card per key.
 * Each group is parsed by RecommendedAppsInHorizontalItemCard.fromJSON with its key and this
 * card's pageId and impId, which Card.fromJson has to fill first. A failure on one group only
 * skips that group; a missing "groups" object leaves the list empty. The card shows only when it
 * has at least one item and a non-empty title.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "applist")
public class RecommendedAppsInHorizontalCard extends ComplexListCard<RecommendedAppsInHorizontalItemCard> {

    private static final long serialVersionUID = 1L;

    public String title;
    private transient JSONObject groupJson;

    @Nullable
    public static RecommendedAppsInHorizontalCard fromJSON(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }

        RecommendedAppsInHorizontalCard instance = new RecommendedAppsInHorizontalCard();
        // Must run before the loop, because pageId and impId are passed to every item.
        Card.fromJson(instance, jsonObj);
        instance.title = JsonUtil.readStringFromJson(jsonObj, "title");
        instance.contentList = new ArrayList<>();

        try {
            // getJSONObject throws when "groups" is missing or not an object; the outer catch then
            // leaves contentList empty.
            JSONObject groupJson = jsonObj.getJSONObject("groups");
            if (groupJson != null) {
                Iterator<String> iterator = groupJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    RecommendedAppsInHorizontalItemCard appCard = null;
                    try {
                        JSONObject json = groupJson.getJSONObject(key);
                        appCard = RecommendedAppsInHorizontalItemCard.fromJSON(key, instance.pageId, instance.impId, json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (appCard != null) {
                        instance.contentList.add(appCard);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Items are already in contentList here, and parseContentCard does nothing for this card.
        instance.parseContentCards();
        return instance;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }

    @Override
    public void parseContentCard(Card card, int index) {
        // card content is parsed in fromJSON()
    }

    @Override
    public boolean canShowCard() {
        // An empty list hides the card, and so does an empty title.
        if (size() < 1) {
            return false;
        }
        return !TextUtils.isEmpty(title);
    }
}
