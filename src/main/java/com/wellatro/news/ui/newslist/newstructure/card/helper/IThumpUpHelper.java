package com.wellatro.news.ui.newslist.newstructure.card.helper;

/**
 * Thumbs up a card, and reports it. thumbUpDoc tells whether the thumb-up was taken.
 */
public interface IThumpUpHelper<T> {
    boolean thumbUpDoc(T card);

    void reportThumbUpDoc(T card);
}
