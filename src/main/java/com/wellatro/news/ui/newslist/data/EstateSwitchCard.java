/*
 * Parses a real-estate switch card: ContentCard fields first, then a list of city channels from
 * "realestate_channels" and the currently selected city from "current_city". Each channel carries
 * an id, a display name and a pinyin string, read as plain strings without validation. createFrom
 * returns a card even when both channel sources are absent.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(contentType = "estate_switch", category = "Core")
public class EstateSwitchCard extends ContentCard {
    private static final long serialVersionUID = 3633323486834884052L;
    /**
     * Filled only by parseJson; the getter returns this same list, so a caller that modifies it
     * changes the card's state.
     */
    private final ArrayList<RealEstateChannel> mRealEstateChannels = new ArrayList<>();
    private RealEstateChannel mCurrentRealEstateChannel;

    private static void parseJson(EstateSwitchCard card, JSONObject jsonObj) {
        if (card == null || jsonObj == null) {
            return;
        }
        ContentCard.fromJSON(card, jsonObj);
        JSONArray realEstates = jsonObj.optJSONArray("realestate_channels");
        // Entries that are not objects are skipped because fromJson returns null for them, while
        // channels with empty fields are still added.
        if (realEstates != null && realEstates.length() > 0) {
            for (int i = 0, length = realEstates.length(); i < length; i++) {
                RealEstateChannel channel = RealEstateChannel.fromJson(realEstates.optJSONObject(i));
                if (channel != null) {
                    card.mRealEstateChannels.add(channel);
                }
            }
        }
        // Null when "current_city" is missing or not an object, and getCurrentRealEstateChannel
        // passes that null on.
        card.mCurrentRealEstateChannel = RealEstateChannel.fromJson(jsonObj.optJSONObject("current_city"));
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        EstateSwitchCard card = new EstateSwitchCard();
        parseJson(card, json);
        return card;
    }

    public ArrayList<RealEstateChannel> getRealEstateChannels() {
        return mRealEstateChannels;
    }

    public RealEstateChannel getCurrentRealEstateChannel() {
        return mCurrentRealEstateChannel;
    }

    public static class RealEstateChannel implements Serializable {

        private static final long serialVersionUID = -2128198022942682798L;
        private final String fromId;
        private final String name;
        private final String pinyin;

        public RealEstateChannel(String fromId, String name, String pinyin) {
            this.fromId = fromId;
            this.name = name;
            this.pinyin = pinyin;
        }

        @Nullable
        public static RealEstateChannel fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            return new RealEstateChannel(
                    jsonObj.optString("fromId"),
                    jsonObj.optString("name"),
                    jsonObj.optString("pinyin"));
        }

        public String getFromId() {
            return fromId;
        }

        public String getName() {
            return name;
        }

        public String getPinyin() {
            return pinyin;
        }
    }

}
