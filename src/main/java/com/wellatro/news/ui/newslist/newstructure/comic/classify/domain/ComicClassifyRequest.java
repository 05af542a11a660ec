/*
 * Request for a page of comic classification results: ctype is fixed to comic and count to 20 per
 * page. The setters normalise the filter fields so they never hold empty text. requestParams
 * starts as an empty map and filterBean as null until they are set.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicAlbumFilterBean;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.util.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ComicClassifyRequest extends RefreshRequest {
    public final String ctype;
    public Map<String, String> requestParams;
    public ComicAlbumFilterBean filterBean;
    public int page;
    public String albumTags;
    public String isFinished;
    public String albumOrder;
    public int count;

    /**
     * Goes through the setters so the same defaults apply at construction as on later updates.
     */
    public ComicClassifyRequest(int page, String albumTags, String isFinished, String albumOrder) {
        this.ctype = "comic";
        this.requestParams = new HashMap<>();
        setPage(page);
        this.count = 20;
        setAlbumTags(albumTags);
        setIsFinished(isFinished);
        setAlbumOrder(albumOrder);
    }

    public void setPage(int page) {
        // Pages start at 1: a page of 0 or -3 is stored as 1, while 2 stays 2.
        this.page = page < 1 ? 1 : page;
    }

    public void setAlbumTags(String albumTags) {
        this.albumTags = TextUtils.isEmpty(albumTags) ? "全部" : albumTags;
    }

    public void setIsFinished(String isFinished) {
        this.isFinished = TextUtils.isEmpty(isFinished) ? "全部" : isFinished;
    }

    public void setAlbumOrder(String albumOrder) {
        // Unlike the two filters above, an empty order falls back to a different default literal.
        this.albumOrder = TextUtils.isEmpty(albumOrder) ? "最热" : albumOrder;
    }

    public void setRequestParams(Map<String, String> requestParams) {
        // Replaces the whole map rather than merging into it, and stores whatever reference is
        // given.
        this.requestParams = requestParams;
    }

    public void setFilterBean(ComicAlbumFilterBean filterBean) {
        this.filterBean = filterBean;
    }
}
