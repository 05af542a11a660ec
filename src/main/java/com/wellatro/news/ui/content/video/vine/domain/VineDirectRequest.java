/*
 * Carries the inputs for a direct vine video load: copies of the full and cover card lists, plus
 * one source, which is a channel request, a related-news request or a document id. Each
 * constructor sets the fields for its own source and fills the rest with null, an empty docId or
 * false. isWithDoc is true only when the document-id constructor was used, so readers can tell the
 * forms apart without null checks.
 */
package com.wellatro.news.ui.content.video.vine.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.thor.domain.bean.RefreshRequest;

import java.util.ArrayList;
import java.util.List;

public class VineDirectRequest extends RefreshRequest{
    public final List<Card> fullList = new ArrayList<>();
    public final List<Card> coverList = new ArrayList<>();
    public final NormalChannelRequest normalChannelRequest;
    public final NewsRelatedRequest relatedRequest;
    public final String docId;
    public final boolean isWithDoc;
    public final String videoSourceFrom;

    /**
     * A null list leaves the matching field empty. addAll copies the references into this object's
     * own list, so later changes to the caller's list do not show here.
     */
    public VineDirectRequest(List<Card> fullList, List<Card> coverList, NormalChannelRequest request, boolean showVideoPlaylist, String from) {
        if (fullList != null)
            this.fullList.addAll(fullList);
        if (coverList != null)
            this.coverList.addAll(coverList);
        this.normalChannelRequest = request;
        this.relatedRequest = null;
        this.docId = "";
        isWithDoc = false;
        videoSourceFrom = from;
    }

    /**
     * Same list handling as the channel form, but the source is a related-news request and
     * normalChannelRequest stays null.
     */
    public VineDirectRequest(List<Card> fullList, List<Card> coverList, NewsRelatedRequest request, String from) {
        if (fullList != null)
            this.fullList.addAll(fullList);
        if (coverList != null)
            this.coverList.addAll(coverList);
        this.normalChannelRequest = null;
        this.relatedRequest = request;
        this.docId = "";
        isWithDoc = false;
        videoSourceFrom = from;
    }

    /**
     * Both card lists stay empty here and videoSourceFrom is an empty string, so callers must
     * check isWithDoc before relying on either.
     */
    public VineDirectRequest(String docId, NewsRelatedRequest request) {
        this.relatedRequest = request;
        this.normalChannelRequest = null;
        this.docId = docId;
        this.isWithDoc = true;
        videoSourceFrom = "";
    }
}
