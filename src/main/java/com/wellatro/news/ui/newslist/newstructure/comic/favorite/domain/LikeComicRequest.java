/*
 * Holds the document id of a comic to like, and reports its target type as the fixed string "doc"
 * for every instance.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain;

import com.wellatro.thor.domain.bean.BaseRequest;

public class LikeComicRequest extends BaseRequest {

    public final String docId;

    public LikeComicRequest(String docId) {
        this.docId = docId;
    }

    public String getDocId() {
        return docId;
    }

    public String getType() {
        return "doc";
    }
}
