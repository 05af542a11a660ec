package com.wellatro.news.ui.newslist.newstructure.card.helper;

/**
 * Opens the document of a card, and reports the opening.
 */
public interface IOpenDocHelper<T> {
    void openDoc(T card);

    void reportOpenDoc(T card);
}
