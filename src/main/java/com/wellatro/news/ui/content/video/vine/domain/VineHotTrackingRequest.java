package com.wellatro.news.ui.content.video.vine.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the hot-event tracking list of one document.
 */
public class VineHotTrackingRequest extends RefreshRequest {

    public final String docId;

    public VineHotTrackingRequest(String docId) {
        this.docId = docId;
    }
}
