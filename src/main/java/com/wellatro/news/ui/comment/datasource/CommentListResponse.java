/*
 * Carries one page of comments back to the list in two sections, the user's own comments first and
 * hot comments second. Each section has a flag saying whether a load-more call may find more. Data
 * sources build it only through Builder and set just the parts their call returns, so unset lists
 * stay null, flags false and totalCount 0. totalCount is set only by the first-load calls, and
 * hotCommentEvent only by the my-and-hot first load.
 */
package com.wellatro.news.ui.comment.datasource;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.HotCommentEvent;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

public class CommentListResponse extends RefreshResponse<Object> {

    /**
     * Comes from the server reply on a first load; on load-more pages it is never set, so it stays
     * 0.
     */
    public int totalCount;

    /**
     * 是否有更多我的评论
     */
    public boolean firstSectionHasMore;

    /**
     * 是否还有更多热门（精彩）评论
     */
    public boolean secondSectionHasMore;

    public List<Comment> firstSectionComments;


    public List<Comment> secondSectionComments;

    public HotCommentEvent hotCommentEvent;



    private CommentListResponse(Builder builder) {
        // Hands null and false to the parent constructor; every field of this class is copied from
        // the builder.
        super(null,false);
        totalCount = builder.totalCount;
        firstSectionHasMore = builder.firstSectionHasMore;
        secondSectionHasMore = builder.secondSectionHasMore;
        firstSectionComments = builder.firstSectionComments;
        secondSectionComments = builder.secondSectionComments;
        hotCommentEvent = builder.commentEvent;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public int totalCount;
        public boolean firstSectionHasMore;
        public boolean secondSectionHasMore;
        public List<Comment> firstSectionComments;
        public List<Comment> secondSectionComments;
        /**
         * Named commentEvent here, but the constructor copies it into hotCommentEvent.
         */
        public HotCommentEvent commentEvent;

        private Builder() {
        }

        public Builder totalCount(int val) {
            totalCount = val;
            return this;
        }

        public Builder firstSectionHasMore(boolean val) {
            firstSectionHasMore = val;
            return this;
        }

        public Builder secondSectionHasMore(boolean val) {
            secondSectionHasMore = val;
            return this;
        }

        public Builder firstSectionComments(List<Comment> val) {
            firstSectionComments = val;
            return this;
        }

        public Builder secondSectionComments(List<Comment> val) {
            secondSectionComments = val;
            return this;
        }

        public Builder hotCommentEvent(HotCommentEvent val) {
            commentEvent = val;
            return this;
        }

        public CommentListResponse build() {
            return new CommentListResponse(this);
        }
    }
}
