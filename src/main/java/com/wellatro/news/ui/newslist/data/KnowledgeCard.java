/*
 * Maps the knowledge content type onto a QACardItem subclass whose createFrom fills a fresh
 * instance only through the base Card.fromJson, adding no fields of its own.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@SuppressWarnings("serial")
@CardFactory(category = "Core", contentType = "knowledge")
public class KnowledgeCard extends QACardItem {
    private static final long serialVersionUID = 1;

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        KnowledgeCard card = new KnowledgeCard();
        Card.fromJson(card, jsonObject);
        return card;
    }
}
