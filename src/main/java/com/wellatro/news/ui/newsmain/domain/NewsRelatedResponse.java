package com.wellatro.news.ui.newsmain.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import org.json.JSONObject;

import java.util.List;

/**
 * The related news of an article: the cards so far, and the part of the server answer that the
 * article page reads besides them (such as "hot_subject"). More can be loaded while the list is
 * not empty.
 */
public class NewsRelatedResponse extends RefreshResponse<Card> {
    public final JSONObject requiredJsonObject;

    public NewsRelatedResponse(List<Card> itemList, JSONObject requiredJsonObject) {
        super(itemList, itemList != null && !itemList.isEmpty());
        this.requiredJsonObject = requiredJsonObject;
    }
}
