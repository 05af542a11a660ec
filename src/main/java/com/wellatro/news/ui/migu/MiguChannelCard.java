/*
 * Parses a channel card whose "documents" array lists programmes, turning each into a ProgramInfo
 * with a start, an end and a title. The card's uid becomes its favourite id, and the "removed"
 * flag is copied as read. A null object returns the card straight after Card.fromJson, with no
 * programmes.
 */
package com.wellatro.news.ui.migu;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "migu_category")
public class MiguChannelCard extends ContentCard implements IFavorite{

    public boolean removed;
    /**
     * Filled in array order and starts empty, so a card without "documents" has no programmes.
     */
    public List<ProgramInfo> programInfoList = new ArrayList<ProgramInfo>();

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return parentCard(json);
    }

    public static Card parentCard(JSONObject json) {
        final MiguChannelCard card = new MiguChannelCard();
        Card.fromJson(card, json);

        if (json == null) {
            return card;
        }

        JSONArray jsonArr = json.optJSONArray("documents");
        if ( jsonArr != null) {
            for ( int i = 0 ; i < jsonArr.length() ; i++) {

                JSONObject jsonItem = jsonArr.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so list indices may not match
                // array indices.
                if (jsonItem != null) {
                    ProgramInfo info = new ProgramInfo();
                    // Missing times read as 0.
                    info.startTime = jsonItem.optLong("start_date");
                    info.endTime = jsonItem.optLong("end_date");
                    info.programTitle = jsonItem.optString("title");
                    card.programInfoList.add(info);
                }

            }
        }
        card.favoriteId = json.optString("uid");
        card.removed = json.optBoolean("removed");

        return card;
    }

    @Override
    public String getFavoriteId() {
        return favoriteId;
    }

    /**
     * One scheduled programme, with times kept as the longs read from JSON.
     */
    public static class ProgramInfo implements Serializable{
        public long  startTime;
        public long  endTime;
        public String programTitle;
    }

    /**
     * Source-only string constants naming the two channel action kinds.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MiguChannelActionType {
        public static final String NATIVE = "native";
        public static final String H5 = "h5";
    }

}
