/*
 * Pairs a display card type with its data item for a feed list.
 */
package com.wellatro.news.ui.message.presentation.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FeedItemData<T> implements Cloneable {

    @DisplayCard
    public int mType = -1;
    public T mData;

    public FeedItemData(@DisplayCard int type, T data) {
        mType = type;
        mData = data;
    }

    /**
     * SOURCE retention drops this annotation at compile time, so it is not present at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayCard {
    }
}
