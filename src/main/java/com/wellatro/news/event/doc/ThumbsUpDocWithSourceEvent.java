/*
 * Thumb event tagged with an int for the page that raised it, so a receiver can call sameSource to
 * tell whether the event came from itself.
 */
package com.wellatro.news.event.doc;

public class ThumbsUpDocWithSourceEvent extends ThumbDocEvent {
    public final int mSource;

    public ThumbsUpDocWithSourceEvent(int srcPageHashCode, String docId, boolean isThumbUP, boolean isThumbDown, int upCount, int downCount) {
        super(docId, isThumbUP, isThumbDown, upCount, downCount);
        mSource = srcPageHashCode;
    }

    /**
     * Plain int equality, so two pages with equal hash codes count as the same source.
     */
    public boolean sameSource(int srcPageHashCode) {
        return mSource == srcPageHashCode;
    }
}
