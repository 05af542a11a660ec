/*
 * Holds the parameters of a news collection fetch on top of RefreshRequest. Two document ids, an
 * optional list of prefetched cards and an insight-collection flag are fixed by the constructor.
 * Range, catalogue, aside and episode values are changed afterwards through setters. All fields
 * are public, so the accessors are not the only way to read or change them.
 */
package com.wellatro.news.ui.newsmain.newscollection.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshRequest;

import java.util.List;

public class NewsCollectionRequest extends RefreshRequest {
    /**
     * cstart, cend and catalogue start at -1 and keep it until a setter or a direct field write
     * changes them.
     */
    public int cstart = -1;
    public int cend = -1;
    public int catalogue = -1;
    public String vcDocId;
    public String subDocId;
    public boolean isInsightCollection;
    /**
     * Starts as "NONE"; setInsightCollectionAside replaces it without validation.
     */
    public String insightCollectionAside = "NONE";
    public String insightCollectionEpisode = "";
    /**
     * Stored exactly as passed, not copied, so changes to the caller's list are visible through
     * getPrefetchList.
     */
    public List<Card> prefetchList;

    /**
     * Sets only these four fields; every other field keeps its initial value.
     */
    public NewsCollectionRequest(String vcDocId, String subDocId, List<Card> prefetchList, boolean isInsightCollection) {
        this.vcDocId = vcDocId;
        this.subDocId = subDocId;
        this.prefetchList = prefetchList;
        this.isInsightCollection = isInsightCollection;
    }

    public boolean isInsightCollection(){
        return isInsightCollection;
    }

    public String getVcDocId() {
        return vcDocId;
    }

    public String getSubDocId() {
        return subDocId;
    }

    public List<Card> getPrefetchList() {
        return prefetchList;
    }

    public String getInsightCollectionAside() {
        return insightCollectionAside;
    }

    public void setInsightCollectionAside(String insightCollectionAside) {
        this.insightCollectionAside = insightCollectionAside;
    }

    public String getInsightCollectionEpisode() {
        return insightCollectionEpisode;
    }

    public void setInsightCollectionEpisode(String insightCollectionEpisode) {
        this.insightCollectionEpisode = insightCollectionEpisode;
    }

    public int getCstart() {
        return cstart;
    }

    public void setCstart(int cstart) {
        this.cstart = cstart;
    }

    public int getCend() {
        return cend;
    }

    public void setCend(int cend) {
        this.cend = cend;
    }

    public int getCatalogue() {
        return catalogue;
    }

    public void setCatalogue(int catalogue) {
        this.catalogue = catalogue;
    }
}
