/*
 * Replaces the contents of the shared local list with the server result list. It keeps the same
 * list object, so every holder of that reference sees the new items.
 */
package com.wellatro.news.profile.data.consumer;

import com.wellatro.news.data.base.IUnique;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ReplaceProfileLocalListWithServerList<NewsListApi extends INewsListApi<UniqueItem>, UniqueItem extends IUnique>
        implements Consumer<NewsListApi> {
    public final List<UniqueItem> localList;

    public ReplaceProfileLocalListWithServerList(List<UniqueItem> localList) {
        this.localList = localList;
    }

    @Override
    public void accept(NewsListApi newsListApi) throws Exception {
        // Clearing first means an empty server list leaves localList empty.
        localList.clear();
        localList.addAll(newsListApi.getResultList());
    }
}
