package com.wellatro.news.event.doc;

/** The document was deleted. */
public class DeleteDocEvent extends DocEvent {
    public DeleteDocEvent(String docId) {
        super(docId);
    }
}
