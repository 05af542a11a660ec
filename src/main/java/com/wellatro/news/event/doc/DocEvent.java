/*
 * Abstract base for document events that holds the document id, set once through the subclass
 * constructor's super call.
 */
package com.wellatro.news.event.doc;

import com.wellatro.news.event.IBaseEvent;

public abstract class DocEvent implements IBaseEvent {
    public final String docId;

    public DocEvent(String docId) {
        this.docId = docId;
    }

    public String getDocId() {
        return docId;
    }
}
