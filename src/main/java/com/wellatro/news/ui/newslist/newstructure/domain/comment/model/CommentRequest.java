/*
 * Parameter object shared by the comment use cases, assembled through its Builder. The builder
 * keeps each object paired with its id. Setting a card, comment or reply fills in the matching id.
 * Setting an id instead creates a bare Card or Comment that holds only that id. Whichever half of
 * a pair is set last decides the object, so card(x) followed by docId(y) drops x for a new card.
 * The fields stay public and writable after build.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.comment.model;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;

public class CommentRequest {

    public Card mCard;
    public String docId;
    public String mContent;
    public Comment mComment;
    public String commentId;
    public Comment mReply;
    public String replyId;
    public boolean mbShowWemedia;
    public boolean mbIsTopic;
    public double mLongitude;
    public double mLatitude;
    /**
     * Only the cancel value is interpreted, through isCancel; any other value, including null,
     * counts as a plain action.
     */
    public String op;//op:String cancel
    /**
     * The literal is the receiver, so a null op returns false instead of throwing, and "CANCEL" or
     * "Cancel" also match.
     */
    public boolean isCancel(){
        return "cancel".equalsIgnoreCase(op);
    }

    /**
     * Only the references are copied, so the card and comments are the same objects the builder
     * held.
     */
    private CommentRequest(final Builder builder) {
        this.mCard = builder.card;
        this.docId = builder.docId;
        this.mContent = builder.content;
        this.mComment = builder.comment;
        this.commentId = builder.commentId;
        this.mReply = builder.reply;
        this.replyId = builder.replyId;
        this.mbShowWemedia = builder.showWemedia;
        this.mbIsTopic = builder.isTopic;
        this.mLongitude = builder.longitude;
        this.mLatitude = builder.latitude;
        this.op = builder.op;
    }

    public static Builder newBuilder(){
        return new Builder();
    }


    public static final class Builder {
        public Card card;
        public String docId;
        public String content;
        public Comment comment;
        public String commentId;
        public Comment reply;
        public String replyId;
        public boolean showWemedia;
        public boolean isTopic;
        public double longitude;
        public double latitude;
        public String op;

        private Builder() {
        }

        /**
         * card() copies the card's docid field into docId; passing null clears the card but keeps
         * any earlier docId.
         */
        public Builder card(Card val) {
            card = val;
            if(val!=null)this.docId=card.docid;
            return this;
        }
        /**
         * docId() replaces any earlier card with a new Card whose id field holds the value; for
         * example, docId("a1") gives mCard.id "a1" and non-null mCard.
         */
        public Builder docId(String val) {
            docId = val;
            this.card=new Card();
            this.card.id=docId;
            return this;
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        public Builder comment(Comment val) {
            comment = val;
            if(val!=null)this.commentId=comment.id;
            return this;
        }
        /**
         * Like docId, this replaces any comment object with a new Comment carrying only the id.
         */
        public Builder commentId(String val) {
            commentId = val;
            this.comment=new Comment();
            this.comment.id=commentId;
            return this;
        }

        public Builder reply(Comment val) {
            reply = val;
            if(val!=null)this.replyId=reply.id;
            return this;
        }
        /**
         * Setting a reply id makes mReply non-null, which sends ThumbUpCommentUseCase down the
         * reply branch.
         */
        public Builder replyId(String val) {
            replyId = val;
            this.reply=new Comment();
            this.reply.id=replyId;
            return this;
        }

        public Builder showWededia(boolean val) {
            showWemedia = val;
            return this;
        }

        public Builder isTopic(boolean val) {
            isTopic = val;
            return this;
        }

        /**
         * Longitude comes first, then latitude.
         */
        public Builder setLocation(double longitude, double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
            return this;
        }

        public Builder setOp(String op) {
            this.op = op;
            return this;
        }

        public CommentRequest build() {
            return new CommentRequest(this);
        }
    }
}
