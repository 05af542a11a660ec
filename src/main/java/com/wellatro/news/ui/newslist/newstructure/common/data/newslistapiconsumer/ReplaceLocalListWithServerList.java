/*
 * Replaces the contents of the shared local list with the server result list.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ReplaceLocalListWithServerList<ChannelNewsListResponse extends INewsListResponse<Item>, Item> implements Consumer<ChannelNewsListResponse> {

    public final List<Item> localList;

    public ReplaceLocalListWithServerList(List<Item> localList) {
        this.localList = localList;
    }

    @Override
    public void accept(ChannelNewsListResponse serverResponse) throws Exception {
        // Clearing and refilling keeps the same list object, so code holding localList sees the
        // new cards.
        localList.clear();
        localList.addAll(0, serverResponse.getResultList());
    }
}
