/*
 * Parameters for one related-news query. The constructor fixes twelve identifying values. The
 * remaining fields start as null or 0 and are filled through setters that return this, so calls
 * can be chained after construction. The repository reads channelId, channelFromId, groupId,
 * groupFromId and epidemic on every fetch.
 */
package com.wellatro.news.ui.newsmain.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

public class NewsRelatedRequest extends RefreshRequest {
    public final String cType;
    public final String docId;
    public final String entityId;
    public final String entityType;
    public final boolean needVideoAd;
    public final String rectype;
    public final String reqId;
    public final String source;
    public final String srcId;
    public final String videoType;
    public String channelFromId;
    /**
     * channelId, channelFromId, groupId and groupFromId are passed to FillCardChannelAndGroupInfo
     * on both refresh and load-more; they stay null unless their setters are called.
     */
    public String channelId;
    /**
     * Sent as the epidemic parameter of every news request; it stays 0 unless setEpidemic is
     * called.
     */
    public int epidemic;
    public String groupFromId;
    public String groupId;
    public String immersiveSource;
    public String openSource;
    /**
     * presetId and push_doc_type are not final, yet only the constructor assigns them; unlike the
     * fields below, they have no setter.
     */
    public String presetId;
    public String push_doc_type;
    public String wemediaId;

    public NewsRelatedRequest(String srcId, String docId, String cType, String videoType, String reqId, String rectype, boolean needVideoAd, String entityType, String entityId, String source, String push_doc_type, String presetId) {
        this.srcId = srcId;
        this.docId = docId;
        this.cType = cType;
        this.videoType = videoType;
        this.reqId = reqId;
        this.rectype = rectype;
        this.needVideoAd = needVideoAd;
        this.entityType = entityType;
        this.entityId = entityId;
        this.source = source;
        this.push_doc_type = push_doc_type;
        this.presetId = presetId;
    }

    /**
     * Each setter overwrites its field and returns the same request, for example new
     * NewsRelatedRequest(...).setChannelId(a).setGroupId(b).
     */
    public NewsRelatedRequest setWeMediaId(String wemediaId) {
        this.wemediaId = wemediaId;
        return this;
    }

    public NewsRelatedRequest setChannelFromId(String channelFromId) {
        this.channelFromId = channelFromId;
        return this;
    }

    public NewsRelatedRequest setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public NewsRelatedRequest setGroupFromId(String groupFromId) {
        this.groupFromId = groupFromId;
        return this;
    }

    public NewsRelatedRequest setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public NewsRelatedRequest setEpidemic(int epidemic) {
        this.epidemic = epidemic;
        return this;
    }

    public NewsRelatedRequest setImmersiveSource(String immersiveSource) {
        this.immersiveSource = immersiveSource;
        return this;
    }

    public NewsRelatedRequest setOpenSource(String openSource) {
        this.openSource = openSource;
        return this;
    }
}
