/*
 * Holds the parameters of a kuaixun channel request. It is the request type for the refresh and
 * load-more use cases, extending BaseChannelRequest with a fromId and setting the inherited
 * isRequestHistory flag. fromKuaixunChannelData copies the channel, group ids and source type from
 * a ChannelData. It then chooses fromId: a non-empty requestFromId wins, and otherwise the
 * channel's own fromId is used.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.BaseChannelRequest;

public class KuaixunChannelRequest extends BaseChannelRequest {

    public final String fromId;

    public KuaixunChannelRequest(Channel channel, String groupId, String groupFromId, int sourceType,
                              String lastReadDocId, int refreshType, boolean isRequestHistory, String fromId) {
        // This constructor takes sourceType before lastReadDocId, but the base constructor wants
        // lastReadDocId first. The swap here keeps each value in its proper slot.
        super(channel, groupId, groupFromId, lastReadDocId, sourceType, refreshType);
        // isRequestHistory belongs to BaseChannelRequest but is not a parameter of its
        // constructor, so it is assigned here after super returns.
        this.isRequestHistory = isRequestHistory;
        this.fromId = fromId;
    }

    public static KuaixunChannelRequest fromKuaixunChannelData(ChannelData channelData, String lastReadDocId,
                                               int refreshType, boolean isRequestHistory, String requestFromId) {
        // TextUtils.isEmpty is true for both null and an empty string. A requestFromId of null or
        // "" therefore falls back to channelData.channel.fromId, while "abc" is used as given. The
        // fallback reads the channel's field, so channelData.channel must not be null on that
        // branch.
        if (!TextUtils.isEmpty(requestFromId)) {
            return new KuaixunChannelRequest(channelData.channel, channelData.groupId, channelData.groupFromId, channelData.sourceType,
                    lastReadDocId, refreshType, isRequestHistory, requestFromId);
        } else {
            return new KuaixunChannelRequest(channelData.channel, channelData.groupId, channelData.groupFromId, channelData.sourceType,
                    lastReadDocId, refreshType, isRequestHistory, channelData.channel.fromId);
        }

    }
}
