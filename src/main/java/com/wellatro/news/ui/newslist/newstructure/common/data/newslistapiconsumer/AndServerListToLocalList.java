/*
 * Puts the response's result list in front of the cards already in the caller's list, keeping the
 * server's order.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AndServerListToLocalList<ChannelNewsListResponse extends INewsListResponse<Item>, Item> implements Consumer<ChannelNewsListResponse> {

    public final List<Item> localList;

    public AndServerListToLocalList(List<Item> localList) {
        this.localList = localList;
    }

    @Override
    public void accept(ChannelNewsListResponse channelNewsListResponse) throws Exception {
        // With a local list of [a, b] and results [x, y], the list becomes [x, y, a, b].
        localList.addAll(0, channelNewsListResponse.getResultList());
    }
}
