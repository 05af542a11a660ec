/*
 * Builds a card for one recommended channel from JSON and copies its display fields (image, name,
 * meta, impid) into the nested Channel. The shared Card fields are then filled by fromJson, and
 * the card id becomes the channel's fromId.
 */
package com.wellatro.news.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.JsonUtil;

import org.json.JSONObject;

public class RecommendChannelCard extends Card {
    private static final long serialVersionUID = 2L;

    /**
     * Created in the constructor, so it is never null after construction and fromJSON can write
     * into it directly.
     */
    public Channel channel;
    public String category;
    public String tag;
    public String reason;
    public String name;
    public String type;


    public RecommendChannelCard() {
        channel = new Channel();
    }

    @Nullable
    public static RecommendChannelCard fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        RecommendChannelCard card = new RecommendChannelCard();

        card.image = JsonUtil.readStringFromJson(jsonObject, "image");
        card.channel.id = JsonUtil.readStringFromJson(jsonObject, "id");
        card.name = JsonUtil.readStringFromJson(jsonObject, "name");
        // Takes "bookcount" when it is non-empty and falls back to "description" otherwise.
        card.reason = JsonUtil.readStringFromJson(jsonObject, "bookcount");
        if (TextUtils.isEmpty(card.reason)) {
            card.reason = JsonUtil.readStringFromJson(jsonObject, "description");
        }
        card.channel.type = JsonUtil.readStringFromJson(jsonObject, "type");
        card.log_meta = JsonUtil.readStringFromJson(jsonObject, "meta");
        card.impId = JsonUtil.readStringFromJson(jsonObject, "impid");
        // optString with a null fallback leaves category and tag null when the keys are absent.
        card.category = jsonObject.optString("category", null);
        card.tag = jsonObject.optString("tag", null);

        card.channel.image = card.image;
        card.channel.name = card.name;
        card.channel.log_meta = card.log_meta;
        card.channel.impid = card.impId;

        // Runs after the copies into channel, so anything this call sets on the card does not
        // reach channel, except the card id, which channel takes as its fromId below.
        fromJson(card, jsonObject);
        card.channel.fromId = card.id;
        return card;
    }
}
