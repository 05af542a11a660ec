/*
 * Carries a vertical's id, name and template plus its parent channel's ids into the repository,
 * which reads them to build each request. All fields are final and set once in the constructor,
 * and fromVerticalData copies them one to one from a VerticalData.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.domain;

import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * <p>
 * Request for vertical data.
 */
public class VerticalRequest extends RefreshRequest {

    public final String verticalId;
    public final String verticalName;
    public final String verticalTemplate;

    //related to parent channel
    public final String groupFromId;
    public final String channelFromId;
    public final String channelId;
    public final String channelChildFromId;

    /**
     * Every parameter is a String, so order matters: groupId is stored as groupFromId, and
     * channelId comes before channelFromId; swapped arguments compile but land in the wrong
     * fields.
     */
    public VerticalRequest(String verticalId, String verticalName, String verticalTemplate, String groupId,
                           String channelId, String channelFromId, String channelChildFromId) {
        this.verticalId = verticalId;
        this.verticalName = verticalName;
        this.verticalTemplate = verticalTemplate;
        this.groupFromId = groupId;
        this.channelFromId = channelFromId;
        this.channelId = channelId;
        this.channelChildFromId = channelChildFromId;
    }

    public static VerticalRequest fromVerticalData(VerticalData data) {
        // Copies by position, with data.channelFromid feeding channelFromId.
        return new VerticalRequest(data.verticalId, data.verticalName, data.verticalTemplate, data.groupFromId,
                data.channelId, data.channelFromid, data.channelChildFromId);
    }
}
