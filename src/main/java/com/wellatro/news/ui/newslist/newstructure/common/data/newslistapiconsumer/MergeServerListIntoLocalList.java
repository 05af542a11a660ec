/*
 * Appends the server response's result list to the end of the shared local list. In
 * OnLoadMoreComplete it is the last step, so it adds only the cards left after the empty, sticky
 * and duplicate filters.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.base.IUnique;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MergeServerListIntoLocalList<ChannelNewsListResponse extends INewsListResponse<UniqueItem>, UniqueItem extends IUnique>
        implements Consumer<ChannelNewsListResponse> {

    public final List<UniqueItem> localList;

    public MergeServerListIntoLocalList(List<UniqueItem> localList) {
        this.localList = localList;
    }

    @Override
    public void accept(ChannelNewsListResponse serverResponse) throws Exception {
        localList.addAll(serverResponse.getResultList());
    }
}
