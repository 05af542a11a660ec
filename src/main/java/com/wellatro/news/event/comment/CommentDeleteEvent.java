/*
 * Event holding a document id, final after construction, and a comment count that stays writable
 * after construction.
 */
package com.wellatro.news.event.comment;

import com.wellatro.news.event.IBaseEvent;

public class CommentDeleteEvent implements IBaseEvent {

    public final String docId;
    public int commentCount;

    public CommentDeleteEvent(String docId, int count) {
        this.docId = docId;
        this.commentCount = count;
    }

    public String getDocId() {
        return docId;
    }

}
