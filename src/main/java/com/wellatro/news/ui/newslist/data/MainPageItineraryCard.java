/*
 * Parses the itinerary reminder card. Display fields come from the nested cardDisplayInfo object
 * and trip fields from the top level. The card is then rejected with null unless its action is
 * usable and every display field is present.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "remind_itinerary")
public class MainPageItineraryCard extends Card {
    /**
     * Action types with extra requirements: a url action needs a non-empty action, and a channel
     * action needs a non-empty fromid.
     */
    private static final String ACTION_TO_URL = "url";
    private static final String ACTION_TO_CHANNEL = "channel";

    private static final long serialVersionUID = -8196873845445240169l;

    public String actionType;//定义操作类型
    public String action;//定义操作的附属信息
    public String name;//定义卡片标题
    public String location;
    public String date;
    public String route;
    public String image_url;
    public String fromId;

    @Nullable
    public static MainPageItineraryCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        final MainPageItineraryCard card = new MainPageItineraryCard();
        Card.fromJson(card, json);
        // Without cardDisplayInfo, actionType stays null and the final check rejects the card.
        JSONObject content = json.optJSONObject("cardDisplayInfo");
        if (content != null) {
            card.actionType = content.optString("actionType");
            card.action = content.optString("action");
            card.name = content.optString("headerName");
            card.image_url = content.optString("headerImage");
        }
        card.date = json.optString("date");
        card.location = json.optString("location");
        card.route = json.optString("text");
        card.fromId = json.optString("fromid");
        if (TextUtils.equals(card.actionType, MainPageItineraryCard.ACTION_TO_CHANNEL) && TextUtils.isEmpty(card.fromId)) {
            return null;
        }
        if (TextUtils.equals(card.actionType, MainPageItineraryCard.ACTION_TO_URL) && TextUtils.isEmpty(card.action)) {
            return null;
        }
        // Example: a channel action with fromid set but an empty date still fails here. Other
        // action types skip the two checks above and need only these fields.
        if (TextUtils.isEmpty(card.actionType) || TextUtils.isEmpty(card.name) || TextUtils.isEmpty(card.date) ||
                TextUtils.isEmpty(card.route) || TextUtils.isEmpty(card.image_url)) {
            return null;
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
