/*
 * Builds an image-text live card from a JSON object. The shared content parse runs first. Then it
 * reads the live status, online user count, chat room flag and anchor flag, each defaulting to
 * zero or false when absent, and takes the id from docid.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "zhibo_imagetext")
public class ImageTextLiveCard extends VideoLiveCard {
    private static final long serialVersionUID = -7679374224826209538L;
    public int liveStatus;
    public long onlineUsers;
    public boolean hasChatRoom; // 图文直播是否有聊天室
    public boolean hasAnchor; // 是否有主播

    @Nullable
    public static ImageTextLiveCard fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        ImageTextLiveCard card = new ImageTextLiveCard();
        ContentCard.fromJSON(card, object);

        card.liveStatus = object.optInt("status", 0);

        card.onlineUsers = object.optLong("online_users", 0);

        card.hasChatRoom = object.optBoolean("has_chatroom", false);

        card.hasAnchor = object.optBoolean("has_compere", false);

        // Replaces any id the shared parse set; a missing docid leaves an empty string rather than
        // the earlier value.
        card.id = object.optString("docid", "");

        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return ImageTextLiveCard.fromJson(jsonObject);
    }
}
