/*
 * Event pairing a document id with a flag saying whether the tip for that document is shown.
 */
package com.wellatro.video.event;

import com.wellatro.news.event.IBaseEvent;

public class ContinueTipShow implements IBaseEvent {
    public String docId;
    public boolean show;

    public ContinueTipShow(String docId, boolean show) {
        this.docId = docId;
        this.show = show;
    }
}
