/*
 * Builds a sports live card on top of VideoLiveCard but fills base fields through
 * ContentCard.fromJSON. It then adds the status, the viewer count and two feature flags.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "zhibo_sports")
public class WorldcupLiveCard extends VideoLiveCard {
    private static final long serialVersionUID = 3631982914228093129L;
    public int liveStatus;
    public long onlineUsers;
    public boolean hasChatRoom;
    public boolean hasAnchor;

    public WorldcupLiveCard() {
    }

    @Nullable
    public static WorldcupLiveCard fromJson(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        WorldcupLiveCard worldcupLiveCard = new WorldcupLiveCard();
        ContentCard.fromJSON(worldcupLiveCard, jo);
        // When keys are missing, status defaults to 0, online users to 0, and both flags to false.
        // The key "has_compere" maps to hasAnchor.
        worldcupLiveCard.liveStatus = jo.optInt("status", 0);
        worldcupLiveCard.onlineUsers = jo.optLong("online_users", 0);
        worldcupLiveCard.hasChatRoom = jo.optBoolean("has_chatroom", false);
        worldcupLiveCard.hasAnchor = jo.optBoolean("has_compere", false);
        // id is overwritten from "docid" after the base parse, and becomes "" when the key is
        // absent.
        worldcupLiveCard.id = jo.optString("docid", "");
        return worldcupLiveCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return WorldcupLiveCard.fromJson(jsonObject);
    }

}
