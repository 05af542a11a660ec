/*
 * Carries the parameters of one profile feed request. profileId and tab are passed to the fetch,
 * and the channel and group values are copied onto the returned cards.
 */
package com.wellatro.news.profile.business.domain;

import com.wellatro.news.data.Channel;
import com.wellatro.thor.domain.bean.RefreshRequest;

public class BProfileRequest extends RefreshRequest {
    // B Profile id
    public String profileId;
    // 当前的tab
    public String tab;
    // 用来填充card 的一些属性
    public final Channel channel;
    // card回流上报统计
    public final String groupId;
    public final String groupFromId;
    public final String channelChildFromId;



    /**
     * channel must not be null, because the repository reads channel.id and channel.fromId on
     * every refresh and load-more.
     */
    public BProfileRequest(String profileId, String tab, Channel channel, String groupId, String groupFromId, String channelChildFromId) {
        this.profileId = profileId;
        this.tab = tab;

        this.channel = channel;
        this.groupId = groupId;
        this.groupFromId = groupFromId;
        this.channelChildFromId = channelChildFromId;
    }
}
