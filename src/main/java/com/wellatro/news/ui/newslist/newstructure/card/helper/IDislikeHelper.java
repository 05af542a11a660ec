package com.wellatro.news.ui.newslist.newstructure.card.helper;

import com.wellatro.news.ui.badfeedback.BadFeedbackReason;

/**
 * Dislikes a card with the reason the user picked, and reports it.
 */
public interface IDislikeHelper<T> {
    void dislikeDoc(T card, BadFeedbackReason callBackData);

    void reportDislikeDoc(T card);
}
