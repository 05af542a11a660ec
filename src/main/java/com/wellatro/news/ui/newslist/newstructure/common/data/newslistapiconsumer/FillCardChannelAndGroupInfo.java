/*
 * Stamps every card in a response's result list with the group and channel ids this consumer was
 * built with. There are three constructors. One takes the full set with a child channel id, one
 * takes the set without it, and a group-only form leaves both channel ids empty.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FillCardChannelAndGroupInfo<ChannelNewsListResponse extends INewsListResponse<GenericCard>, GenericCard extends Card>
        implements Consumer<ChannelNewsListResponse> {
    public final String channelId;
    public final String channelFromId;
    public final String groupFromId;
    public final String groupId;
    /**
     * An empty value means each card's own channelChildFromId is left as it is.
     */
    public final String channelChildFromId;

    public FillCardChannelAndGroupInfo(String channelId, String channelFromId, String groupId, String groupFromId) {
        this.channelId = channelId;
        this.channelFromId = channelFromId;
        this.groupId = groupId;
        this.groupFromId = groupFromId;
        this.channelChildFromId = "";
    }

    public FillCardChannelAndGroupInfo(String channelId, String channelFromId, String groupId, String groupFromId, String channelChildFromId) {
        this.channelId = channelId;
        this.channelFromId = channelFromId;
        this.groupId = groupId;
        this.groupFromId = groupFromId;
        this.channelChildFromId = channelChildFromId;
    }


    /**
     * In the group-only form every card gets "" for channelId and channelFromId.
     */
    public FillCardChannelAndGroupInfo(String groupId, String groupFromId) {
        this.channelId = "";
        this.channelFromId = "";
        this.groupId = groupId;
        this.groupFromId = groupFromId;
        this.channelChildFromId = "";
    }

    @Override
    public void accept(ChannelNewsListResponse channelNewsListResponse) throws Exception {
        List<GenericCard> results = channelNewsListResponse.getResultList();
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                GenericCard card = results.get(i);
                // The argument order here differs from the constructors': group from-id, group id,
                // channel from-id, channel id.
                card.setCardGroupChannelIdAndFromId(groupFromId, groupId, channelFromId, channelId);
                // channelChildFromId 为空时不覆盖
                if (!TextUtils.isEmpty(channelChildFromId)) {
                    card.channelChildFromId = channelChildFromId;
                }

            }
        }
    }
}
