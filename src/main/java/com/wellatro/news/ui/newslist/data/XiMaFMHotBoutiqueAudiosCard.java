/*
 * List card of audio albums parsed from "documents", with the same flow as the general audio list
 * card. Here the cap is six, and the card shows only when it holds exactly six.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "hot_boutique_audios")
public class XiMaFMHotBoutiqueAudiosCard extends ComplexListCard<XiMaFMAlbumCard> {
    public static final int MAX_COUNT = 6;

    public XiMaFMHotBoutiqueAudiosCard() {
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        XiMaFMHotBoutiqueAudiosCard card = new XiMaFMHotBoutiqueAudiosCard();
        ComplexListCard.fromJSON(card, jsonObject);
        // The list must exist before parsing, since parseContentCard does nothing while it is
        // null.
        card.contentList = new ArrayList<>();
        card.contentArray = jsonObject.optJSONArray("documents");
        card.parseContentCards();
        return card;
    }

    @Override
    public void parseContentCard(Card contentCard, int index) {
        if (contentList == null) {
            return;
        }
        // Children beyond the sixth album are ignored, and non-album children are never added.
        if (contentList.size() == MAX_COUNT) {
            return;
        }
        if (contentCard instanceof XiMaFMAlbumCard) {
            contentList.add((XiMaFMAlbumCard) contentCard);
        }
    }

    @Override
    public boolean canShowCard() {
        // 只有正好MAX_COUNT条时才显示
        return size() == MAX_COUNT;
    }
}
