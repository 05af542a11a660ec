package com.wellatro.news.ui.newslist.newstructure.card.helper;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;

/**
 * Action helper of a card view: takes the adapter, context and refresh data that the card's
 * actions work against from each bind.
 */
public interface IActionHelper<T> {
    void updateRelatedData(ActionHelperRelatedData relatedData);
}
