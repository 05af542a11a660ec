/*
 * Contract for toolbar models: source document id, toolbar data, card and log id.
 */
package com.wellatro.news.ui.content.toolbar.data;

import com.wellatro.news.data.card.Card;

public interface IContentViewToolBarModel {
    String getSrcDoc();
    IContentViewToolBarData getChannel();
    Card getCard();
    int getLogId();
}
