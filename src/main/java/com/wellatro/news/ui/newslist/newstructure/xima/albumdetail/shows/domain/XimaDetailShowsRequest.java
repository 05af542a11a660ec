package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for a page of the shows of an album: the album's doc, the first show and how many (0
 * for the default page size), and whether a show was picked rather than paged to.
 */
public class XimaDetailShowsRequest extends RefreshRequest {
    public final String docId;
    public int start;
    public int count;
    public boolean selectShows;

    public XimaDetailShowsRequest(String docId) {
        this.docId = docId;
    }
}
