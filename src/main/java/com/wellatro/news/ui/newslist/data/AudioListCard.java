/*
 * Builds a list card of audio items from a JSON object's documents array. It fills the base Card
 * fields first, then sets up a fresh content list, then calls parseContentCards. Only AudioCard
 * children are kept.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "audiolist")
public class AudioListCard extends ComplexListCard<AudioCard> {
    private static final long serialVersionUID = 1;

    @Nullable
    public static AudioListCard fromJSON(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }

        AudioListCard v = new AudioListCard();
        Card.fromJson(v, jsonObj);
        v.contentList = new ArrayList<>();

        v.contentArray = jsonObj.optJSONArray("documents");
        v.parseContentCards();

        return v;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    @Override
    public void parseContentCard(Card card, int position) {
        if (card instanceof AudioCard) {
            contentList.add((AudioCard) card);
        }
        // When the list holds exactly one entry, the list card takes that entry's dislike reasons
        // and id, so both come from the first audio card added.
        if (size() == 1) {
            dislikeReasons = contentList.get(0).dislikeReasons;
            id = ((Card) contentList.get(0)).id;
        }
    }

    @Override
    public boolean canShowCard() {
        // Shown only when exactly three audio cards were kept; fewer or more hides the card.
        return size() == 3;
    }
}
