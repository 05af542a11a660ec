/*
 * Builds a group card from a JSON object's documents array, keeping only children that are
 * XiMaFMAlbumCard instances. fromJson fills the base Card fields and installs an empty content
 * list. It then stores the documents array before calling parseContentCards, so the list exists
 * when children are added. The card never scrolls and always reports that it can be shown, even
 * with no albums.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * A combined card that aggregates multiple Album contents
 */
@CardFactory(category = "Core", contentType = "audio_group")
public class AudioGroupCard extends ComplexListCard<XiMaFMAlbumCard> {
    @Override
    public void parseContentCard(Card card, int position) {
        if (card instanceof XiMaFMAlbumCard) {
            contentList.add((XiMaFMAlbumCard) card);
        }
    }

    public static AudioGroupCard fromJson(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }

        AudioGroupCard card = new AudioGroupCard();
        Card.fromJson(card, jsonObj);
        card.contentList = new ArrayList<>();

        card.contentArray = jsonObj.optJSONArray("documents");
        card.parseContentCards();

        return card;
    }

    @Override
    public boolean canScroll() {
        return false;
    }

    @Override
    public boolean canShowCard() {
        return true;
    }

    @Override
    public Card createFrom(@NonNull @NotNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
