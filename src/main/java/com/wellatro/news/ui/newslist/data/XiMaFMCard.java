/*
 * List card of audio albums. createFrom reads the base fields and the "documents" array, then
 * calls parseContentCards. The parseContentCard override keeps album children only, capped at
 * MAX_COUNT, and the card shows once it holds at least four.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "fm_card")
public class XiMaFMCard extends ComplexListCard<XiMaFMAlbumCard> {
    public static final int MAX_COUNT = 10;

    public XiMaFMCard() {
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        XiMaFMCard card = new XiMaFMCard();
        ComplexListCard.fromJSON(card, jsonObject);
        // The list is created before parsing because parseContentCard returns early while it is
        // null.
        card.contentList = new ArrayList<>();
        // optJSONArray leaves contentArray null when "documents" is missing or not an array.
        card.contentArray = jsonObject.optJSONArray("documents");
        card.parseContentCards();
        return card;
    }

    @Override
    public void parseContentCard(Card contentCard, int i) {
        if (contentList == null) {
            return;
        }
        // Once ten are held, further children are dropped. Non-album children never count toward
        // the cap.
        if (contentList.size() == MAX_COUNT) {
            return;
        }
        if (contentCard instanceof XiMaFMAlbumCard) {
            contentList.add((XiMaFMAlbumCard) contentCard);
        }
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public boolean canShowCard() {
        // 至少4条才显示
        return size() >= 4;
    }
}
