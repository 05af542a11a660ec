package com.wellatro.news.ui.comment.utils;

import com.wellatro.news.data.card.Card;

/**
 * Told when the replies of a comment are expanded, so that it can be reported.
 */
public interface OnReportExpandReplyListener {
    void onExpand(Card card);
}
