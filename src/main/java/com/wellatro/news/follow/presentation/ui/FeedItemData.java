/*
 * Wraps one list row as a display-type code plus a payload, and is the element type of the
 * follow-list adapter's lists. Two rows are equal when both their type and their payload are
 * equal. Cloning copies the wrapper and replaces a UserFriend payload with that payload's own
 * clone(), so the copy does not share that object with its source.
 */
package com.wellatro.news.follow.presentation.ui;

import com.wellatro.news.ui.follow.UserFriend;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 封装列表的之后的DATA
 */
public class FeedItemData<T> implements Cloneable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayCard {

    }

    @DisplayCard
    public int mType = -1;

    public T mData;

    public FeedItemData(@DisplayCard int type, T data) {
        mType = type;
        mData = data;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        // The classes must match exactly, so a subclass instance never equals this class. Rows
        // with the same type whose payloads are both null are equal.
        if (null != o && FeedItemData.class == o.getClass()) {
            FeedItemData entry = (FeedItemData) o;
            if (mType != entry.mType) {
                return false;
            }

            Object myData = mData;
            Object itsData = entry.mData;
            if (null != myData) {
                result = myData.equals(itsData);
            } else if (null == itsData) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public FeedItemData clone() {
        FeedItemData o = null;
        try {
            o = (FeedItemData) super.clone();
            // Only UserFriend payloads are cloned. Any other payload, such as a Boolean or String,
            // stays shared between the original and the copy.
            if (o.mData instanceof UserFriend) {
                o.mData = ((UserFriend) mData).clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
