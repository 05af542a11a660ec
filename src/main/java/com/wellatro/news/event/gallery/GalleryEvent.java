/*
 * Mutable holder with no constructor arguments, so the sender sets the public fields directly and
 * the getters read them back. Fields left unset keep Java defaults of 0, null and false.
 */
package com.wellatro.news.event.gallery;

import com.wellatro.news.event.IBaseEvent;

public class GalleryEvent implements IBaseEvent {
    public int sourceType;
    public long readTime;
    public String actionSrc;
    public String docId;
    public boolean reportOnPause;

    public int getSourceType() {
        return sourceType;
    }

    public long getReadTime() {
        return readTime;
    }

    public String getActionSrc() {
        return actionSrc;
    }

    public String getDocId() {
        return docId;
    }

    public boolean isReportOnPause() {
        return reportOnPause;
    }
}
