/*
 * Builds a list card of question-and-answer items from the "documents" array. After the base list
 * fields are read, contentList is reset to a fresh list and contentArray is pointed at the array
 * before parseContentCards runs. parseContentCard keeps only QACardItem entries, in the order it
 * is handed them, and canShowCard lets the card display even when nothing was collected.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "qalist")
public class QAListCard extends ComplexListCard<QACardItem> {

    private static final long serialVersionUID = 1L;

    @Nullable
    public static QAListCard fromJSON(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        QAListCard instance = new QAListCard();
        ComplexListCard.fromJSON(instance, jsonObj);
        // The list must exist before parseContentCards, because parseContentCard appends to it.
        instance.contentList = new ArrayList<>();
        instance.contentArray = jsonObj.optJSONArray("documents");
        instance.parseContentCards();
        return instance;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }

    @Override
    public boolean canShowCard() {
        // Returns true with no size check, so an empty "documents" array still yields a
        // displayable card.
        return true;
    }

    private transient QACardItem lastItem;

    @Override
    public void parseContentCard(Card card, int index) {
        try {
            // Entries of any other Card type are silently dropped.
            if (card instanceof QACardItem) {
                QACardItem item = (QACardItem) card;
                contentList.add(item);
                lastItem = item;
            }
        } catch (Exception e) {
        }
    }
}
