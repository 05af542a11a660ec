/*
 * Parses one live TV programme card: title, start and end times, channel id, URL and action type,
 * plus the channel's name from the nested "tv_channel_info" object. A null object returns the card
 * straight after Card.fromJson.
 */
package com.wellatro.news.ui.migu;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "tv_live")
public class MiguProgramCard extends ContentCard {

    public String tvChannelId ;
    public String channelName;
    public long startTime;
    public long endTime;
    public String actionType;
    public String url;

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return parentCard(json);
    }

    /**
     * Builds and returns a new card rather than filling the receiver.
     */
    private Card parentCard(JSONObject json) {
        final MiguProgramCard card = new MiguProgramCard();
        Card.fromJson(card, json);

        if (json == null) {
            return card;
        }

        card.title = json.optString("title");
        card.startTime = json.optLong("start_date");
        card.endTime =json.optLong("end_date");
        card.tvChannelId = json.optString("tv_channel_id");
        card.url = json.optString("url");
        // Read from the camelCase key "actionType", unlike the snake_case keys around it.
        card.actionType = json.optString("actionType");
        JSONObject json2 = json.optJSONObject("tv_channel_info");
        // Without channel info, channelName stays null.
        if (json2 != null) {
            card.channelName =json2.optString("name");
        }
        return card;
    }

    /**
     * Source-only string constants for the two programme action kinds.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MiguProgramActionType {
        public static final String NATIVE = "native";
        public static final String H5 = "h5";
    }

}
