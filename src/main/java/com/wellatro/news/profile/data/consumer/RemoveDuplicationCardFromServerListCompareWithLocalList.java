/*
 * Removes from the server result list every item whose unique identifier already appears in
 * localList, so merging the rest adds no repeats. It collects the local ids into a set once, then
 * walks the server list and removes matches through its iterator. Removed advertisement cards are
 * reported with the reason "deduplication".
 */
package com.wellatro.news.profile.data.consumer;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.data.base.IUnique;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * remove duplication card
 */
public class RemoveDuplicationCardFromServerListCompareWithLocalList<NewsListApi extends INewsListApi<UniqueItem>, UniqueItem extends IUnique> implements Consumer<NewsListApi> {

    public final List<UniqueItem> localList;

    public RemoveDuplicationCardFromServerListCompareWithLocalList(List<UniqueItem> localList) {
        this.localList = localList;
    }

    @Override
    public void accept(NewsListApi newsListApi) throws Exception {
        // A set makes each lookup constant time, so the pass is linear in local plus server size
        // rather than their product.
        Set<String> identifierSet = new HashSet<>();
        for (UniqueItem uniqueItem : localList) {
            identifierSet.add(uniqueItem.getUniqueIdentify());
        }

        // Only local ids are collected, so repeats within the server list survive: local a with
        // server a,b,b leaves b,b.
        Iterator<UniqueItem> serverListIterator = newsListApi.getResultList().iterator();
        while (serverListIterator.hasNext()) {
            UniqueItem uniqueItem = serverListIterator.next();
            // 去重，如果此card已经存在于本地列表里，则不将其加入
            if (identifierSet.contains(uniqueItem.getUniqueIdentify())) {
                // Iterator.remove avoids the ConcurrentModificationException that removing from
                // the list during iteration would cause; the returned list must be modifiable.
                serverListIterator.remove();
                //If duplicate, report verify fail
                if (uniqueItem instanceof AdvertisementCard) {
                    AdvertisementUtil.reportVerifyFail((AdvertisementCard) uniqueItem,
                            "deduplication");
                }
            }
        }
    }
}
