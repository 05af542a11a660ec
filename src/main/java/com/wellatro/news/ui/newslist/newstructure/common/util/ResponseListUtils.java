package com.wellatro.news.ui.newslist.newstructure.common.util;

import com.wellatro.news.data.card.Card;

import java.util.List;

/**
 * Counts the items of a response that are real content, for the "n new items" tip.
 */
public class ResponseListUtils<T> {

    public int calculateRealCount(List<? extends T> list) {
        if (list == null) {
            return 0;
        }
        int count = 0;
        for (T item : list) {
            if (item instanceof Card && ((Card) item).isRealContent()) {
                count++;
            }
        }
        return count;
    }
}
