/*
 * Holds the document id of the comic to dislike; DislikeComicUseCase passes the whole request to
 * the repository.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain;

import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.BaseRequest;

@RefreshScope
public class DislikeComicRequest extends BaseRequest {

    public final String docId;

    public DislikeComicRequest(String docId) {
        this.docId = docId;
    }

    public String getDocId() {
        return docId;
    }
}
