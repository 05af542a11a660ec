/*
 * Appends every item of the server result list to the end of the shared local list, without
 * filtering. Callers run the removal steps first when duplicates or empty cards must stay out.
 */
package com.wellatro.news.profile.data.consumer;

import com.wellatro.news.data.base.IUnique;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MergeProfileServerListIntoLocalList<NewsListApi extends INewsListApi<UniqueItem>, UniqueItem extends IUnique>
        implements Consumer<NewsListApi> {
    /**
     * Held by reference, so the caller's own list is the one that grows.
     */
    public final List<UniqueItem> localList;

    public MergeProfileServerListIntoLocalList(List<UniqueItem> localList) {
        this.localList = localList;
    }

    @Override
    public void accept(NewsListApi newsListApi) throws Exception {
        localList.addAll(newsListApi.getResultList());
    }
}
