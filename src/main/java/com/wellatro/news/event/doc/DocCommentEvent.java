/*
 * Document event that adds a mutable comment count to the document id kept by DocEvent.
 */
package com.wellatro.news.event.doc;

public class DocCommentEvent extends DocEvent {
    public int commentCount;

    public DocCommentEvent(String docId, int commentCount) {
        super(docId);
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
