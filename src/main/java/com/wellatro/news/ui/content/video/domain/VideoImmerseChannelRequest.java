package com.wellatro.news.ui.content.video.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the immersive video channel list: the channel and the group it is shown in.
 */
public class VideoImmerseChannelRequest extends RefreshRequest {

    public final String channelId;
    public final String channelFromId;
    public final String groupId;
    public final String groupFromId;

    public VideoImmerseChannelRequest(String channelId, String channelFromId, String groupId, String groupFromId) {
        this.channelId = channelId;
        this.channelFromId = channelFromId;
        this.groupId = groupId;
        this.groupFromId = groupFromId;
    }
}
