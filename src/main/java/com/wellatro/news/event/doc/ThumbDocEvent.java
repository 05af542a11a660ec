/*
 * Document event with thumb state: two flags for whether the document is thumbed up or down, plus
 * the two counts, all final after construction.
 */
package com.wellatro.news.event.doc;

public class ThumbDocEvent extends DocEvent {
    public final boolean isThumbUp;
    public final boolean isThumbDown;
    public final int upCount;
    public final int downCount;

    /**
     * Arguments run up flag, down flag, up count, down count, and nothing stops both flags from
     * being true together.
     */
    public ThumbDocEvent(String docId, boolean isThumbUP, boolean isThumbDown, int upCount, int downCount) {
        super(docId);
        this.isThumbDown = isThumbDown;
        this.isThumbUp = isThumbUP;
        this.upCount = upCount;
        this.downCount = downCount;
    }

    public boolean isThumbUp() {
        return isThumbUp;
    }

    public boolean isThumbDown() {
        return isThumbDown;
    }

    public int getDownCount() {
        return downCount;
    }

    public int getUpCount() {
        return upCount;
    }
}
