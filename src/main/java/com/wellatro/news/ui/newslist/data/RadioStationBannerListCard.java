/*
 * Parses the "boiling_card" layout, which carries two lists, banners from "banner" and broadcast
 * entries from "toplist", plus a card title. displayType picks which list size() reports, and
 * canShowCard depends on that size. The lists are filled directly in fromJSON, so parseContentCard
 * does nothing.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "boiling_card")
public class RadioStationBannerListCard extends ComplexListCard implements ICardFactory {

    public ArrayList<RadioStationBannerCard> mBannerList;
    public ArrayList<RadioStationListCard> mBroadCastList;
    public String mCardTitle;

    @Nullable
    public static RadioStationBannerListCard fromJSON(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        RadioStationBannerListCard instance = new RadioStationBannerListCard();
        // Only Card.fromJson is used, so none of the ComplexListCard parsing runs on this card.
        Card.fromJson(instance, jsonObj);
        JSONArray bannerArray = jsonObj.optJSONArray("banner");
        // Each list stays null when its key is absent, and size() relies on that.
        if (bannerArray != null) {
            instance.mBannerList = new ArrayList<>();
            for (int i = 0; i < bannerArray.length(); i++) {
                // RadioStationBannerCard.fromJSON returns null for entries that are not objects,
                // so the list can hold null elements.
                instance.mBannerList.add(RadioStationBannerCard.fromJSON(bannerArray.optJSONObject(i)));
            }
        }
        JSONArray castArray = jsonObj.optJSONArray("toplist");
        if (castArray != null) {
            instance.mBroadCastList = new ArrayList<>();
            for (int i = 0; i < castArray.length(); i++) {
                // RadioStationListCard.fromJSON also returns null for non-object entries, so
                // mBroadCastList can hold null elements.
                instance.mBroadCastList.add(RadioStationListCard.fromJSON(castArray.optJSONObject(i)));
            }
        }

        instance.mCardTitle = jsonObj.optString("card_title");
        return instance;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }

    @Override
    public boolean needNarrowDivider(Card upCard) {
        return false;
    }

    @Override
    public boolean canShowCard() {
        // size() is -1 only when the chosen list is null, so a card whose list exists but is empty
        // still shows.
        return size() >= 0;
    }

    @Override
    public int size() {
        // Display type 900 counts the broadcast list; every other display type counts the banner
        // list.
        if (900 == displayType) {
            return mBroadCastList != null ? mBroadCastList.size() : -1;
        } else {
            return mBannerList != null ? mBannerList.size() : -1;
        }
    }

    @Override
    public void parseContentCard(Card card, int index) {

    }
}
