/*
 * Carries the parameters of a comic catalog request on top of RefreshRequest: the comic's docId,
 * the sort direction, forceOrderNum and changeOrder.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

public class ComicCatalogRequest extends RefreshRequest {
    public String docId;

    public int forceOrderNum;
    public boolean isAscendingOrder;
    public boolean changeOrder;

    public ComicCatalogRequest(String docId, boolean isAscendingOrder) {
        this.isAscendingOrder = isAscendingOrder;
        this.docId = docId;
        // The two-argument form fixes forceOrderNum at -1 and changeOrder at false; other values
        // need the four-argument constructor.
        this.forceOrderNum = -1;
        changeOrder = false;
    }

    public ComicCatalogRequest(String docId, int forceOrderNum, boolean isAscendingOrder, boolean changeOrder) {
        this.isAscendingOrder = isAscendingOrder;
        this.docId = docId;
        this.forceOrderNum = forceOrderNum;
        this.changeOrder = changeOrder;
    }



}
