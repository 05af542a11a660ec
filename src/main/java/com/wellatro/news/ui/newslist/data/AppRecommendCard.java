/*
 * Parses an "appcard" item, built through CardFactoryForAppRecommend, into a card that describes a
 * recommended app and its list of Channels. fromJson fills the base Card fields first, then the
 * app fields and the channels. It discards the card unless every field tested by cardIntegralCheck
 * is set and at least one channel was parsed.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CreateByFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CreateByFactory(contentType = {"appcard"},
        createBy = "CardFactoryForAppRecommend")
public class AppRecommendCard extends Card {
    private static final long serialVersionUID = 3L;
    public String app_image;
    public String app_name;
    public String app_description;
    public String type;
    // cardIntegralCheck treats -1 as invalid.
    public int appcard_type = -1;
    public boolean has_added;
    public String update_quantity;
    public List<Channel> chnList;

    @Nullable
    public static AppRecommendCard fromJson(JSONObject jsonData) {
        if (jsonData == null) {
            return null;
        }
        AppRecommendCard result = new AppRecommendCard();
        fromJson(result, jsonData);

        result.app_image = jsonData.optString("image");
        result.app_name = jsonData.optString("name");
        result.app_description = jsonData.optString("summary");
        // The id is assigned from the item's own "id" after the base fields have been filled from
        // the same object.
        result.id = jsonData.optString("id");
        result.type = jsonData.optString("type");
        result.appcard_type = jsonData.optInt("appcard_type");
        result.has_added = jsonData.optBoolean("has_added");
        result.update_quantity = jsonData.optString("update_quantity");

        JSONArray channelArray = jsonData.optJSONArray("channels");
        if (channelArray != null) {
            result.chnList = new ArrayList<>();
            // Entries that are not objects, and channels for which Channel.fromJSON returns null,
            // are skipped; the list is created whenever the array exists, even if it ends up
            // empty.
            for (int i = 0; i < channelArray.length(); i++) {
                JSONObject obj = channelArray.optJSONObject(i);
                if (obj != null) {
                    Channel channel = Channel.fromJSON(obj);
                    if (channel != null) {
                        result.chnList.add(channel);
                    }
                }
            }
        }

        if (!cardIntegralCheck(result)) {
            return null;
        }
        return result;
    }

    // Every condition must hold, and displayType comes from the base fields set by fromJson; for
    // example, an item with all its strings present but "channels": [] fails because chnList is
    // empty.
    private static boolean cardIntegralCheck(AppRecommendCard card) {
        if (card == null) {
            return false;
        }
        if (TextUtils.isEmpty(card.app_image)
                || TextUtils.isEmpty(card.app_name)
                || TextUtils.isEmpty(card.app_description)
                || TextUtils.isEmpty(card.id)
                || TextUtils.isEmpty(card.type)
                || card.displayType == -1
                || card.appcard_type == -1
                || card.chnList == null
                || card.chnList.isEmpty()) {
            return false;
        }

        return true;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
}
