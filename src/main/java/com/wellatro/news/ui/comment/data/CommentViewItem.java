/*
 * Wraps one row of a comment list: an int type, the row's data, an optional ContentAdType, a
 * bottom flag and a position. The shorter constructors fill in position -1, isBottom false and
 * adType null. The ad constructor always uses type 1024 with isBottom false.
 */
package com.wellatro.news.ui.comment.data;

import com.wellatro.ad.ContentAdType;

public class CommentViewItem<E> {
    public final int type;
    public final ContentAdType adType;
    /**
     * data, isBottom and mPosition can be changed, yet they feed equals and hashCode. Changing
     * them alters the hash of an item already stored in a hash-based collection.
     */
    public E data;
    public boolean isBottom;
    public int mPosition;

    public CommentViewItem(int type, E data) {
        this(type, data, -1, false, null);
    }

    public CommentViewItem(int type, E data, int position) {
        this(type, data, position, false, null);
    }

    public CommentViewItem(int type, E data, boolean isBottom) {
        this(type, data, -1, isBottom, null);
    }

    public CommentViewItem(ContentAdType adType, E data, int position) {
        this(1024, data, position, false, adType);
    }

    public CommentViewItem(int type, E data, int position, boolean isBottom, ContentAdType adType) {
        this.type = type;
        this.data = data;
        this.isBottom = isBottom;
        this.adType = adType;
        this.mPosition = position;
    }

    public void setIsBottom(boolean flag) {
        isBottom = flag;
    }

    @Override
    public String toString() {
        // isBottom and adType are not printed, so two items can print the same text and still be
        // unequal.
        return "CommentViewItem{" +
                "type=" + type +
                ", data=" + data +
                ", position=" + mPosition +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommentViewItem item = (CommentViewItem) o;

        if (type != item.type) return false;
        if (isBottom != item.isBottom) return false;
        if (data != null ? !data.equals(item.data) : item.data != null) return false;
        if (mPosition != item.mPosition) return false;
        // adType is compared by reference identity, not by equals.
        return adType == item.adType;

    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (isBottom ? 1 : 0);
        result = 31 * result + (adType != null ? adType.hashCode() : 0);
        // Position is added together with an extra 1, so the default -1 contributes 0. This keeps
        // hashCode consistent with equals, since equal positions still add the same amount.
        result = 31 * result + mPosition + 1;
        return result;
    }
}
