/*
 * Holds the query for one comment list call, built only through Builder. The network calls read
 * docId and from, and the load-more calls also read lastCommendId.
 */
package com.wellatro.news.ui.comment.datasource;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * 评论请求参数实体，api请求中docId 为文章id from为评论页进入来源
 * lastCommendId上次请求最后一条评论id
 */

public class CommentListRequest extends RefreshRequest{
    public String docId;
    public String lastCommendId;
    public String from;

    /**
     * Copies the builder's values, so any field left unset on the builder stays null.
     */
    private CommentListRequest(Builder builder) {
        docId = builder.docId;
        lastCommendId = builder.lastCommendId;
        from = builder.from;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Each setter returns the builder so calls chain, and every build call gives a new request.
     */
    public static final class Builder {
        public String docId;
        public String lastCommendId;
        public String from;

        private Builder() {
        }

        public Builder docId(String val) {
            docId = val;
            return this;
        }

        public Builder lastCommendId(String val) {
            lastCommendId = val;
            return this;
        }

        public Builder from(String val) {
            from = val;
            return this;
        }

        public CommentListRequest build() {
            return new CommentListRequest(this);
        }
    }
}
