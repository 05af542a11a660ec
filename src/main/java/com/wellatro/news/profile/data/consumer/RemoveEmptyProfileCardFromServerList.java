/*
 * Drops null items and items whose unique identifier is null or empty from the server result list,
 * in place.
 */
package com.wellatro.news.profile.data.consumer;

import android.text.TextUtils;

import com.wellatro.news.data.base.IUnique;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RemoveEmptyProfileCardFromServerList<NewsListApi extends INewsListApi<UniqueItem>, UniqueItem extends IUnique>
        implements Consumer<NewsListApi> {
    @Override
    public void accept(NewsListApi newsListApi) throws Exception {
        List<UniqueItem> list = newsListApi.getResultList();
        // Walks backward so a removal at i never shifts items still to be checked; a list x,
        // empty, empty loses both empties at i=2 and i=1.
        for (int i = list.size() - 1; i >= 0; i--) {
            IUnique uniqueItem = list.get(i);
            if (uniqueItem == null || TextUtils.isEmpty(uniqueItem.getUniqueIdentify())) {
                list.remove(i);
            }
        }
    }
}
