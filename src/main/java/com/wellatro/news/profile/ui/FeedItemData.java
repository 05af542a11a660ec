/*
 * Holds a display card type code and its payload; the DisplayCard annotation is kept only in
 * source, so it marks the int for tooling and has no runtime effect.
 */
package com.wellatro.news.profile.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FeedItemData<T> {
    public int mType = -1;
    public T mData;

    public FeedItemData(@DisplayCard int type, T data) {
        mType = type;
        mData = data;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayCard {
    }
}
