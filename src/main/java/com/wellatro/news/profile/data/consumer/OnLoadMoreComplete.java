/*
 * Builds the chain applied to a load-more reply. CheckIfNewsListApiSuccess,
 * RemoveEmptyProfileCardFromServerList and CheckIfServerListIsEmpty run first. Then, optionally,
 * local duplicates are removed. Last, the remaining server items are appended to localList. Each
 * step edits the server list in place, so the order matters: deduplication must precede the merge,
 * and it runs after empty cards are gone.
 */
package com.wellatro.news.profile.data.consumer;

import com.wellatro.news.data.base.IUnique;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfNewsListApiSuccess;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.CheckIfServerListIsEmpty;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * If isRemoveDuplicationCard is false, server cards already present in localList are not removed.
 */
public class OnLoadMoreComplete<NewsListApi extends INewsListApi<UniqueItem>, UniqueItem extends IUnique>
        implements ObservableTransformer<NewsListApi, NewsListApi> {
    public final List<UniqueItem> localList;
    /**
     * Read only inside apply, so changing it after the chain is built does not alter that chain.
     */
    public boolean isRemoveDuplicationCard = true;

    public OnLoadMoreComplete(List<UniqueItem> localList) {
        this.localList = localList;
    }

    /**
     * Call before compose uses this transformer.
     */
    public void isRemoveDuplicationCard(boolean isRemoveDuplicationCard) {
        this.isRemoveDuplicationCard = isRemoveDuplicationCard;
    }

    @Override
    public ObservableSource<NewsListApi> apply(Observable<NewsListApi> upstream) {
        // Example: local ids a,b and server list b,c give localList a,b,c with deduplication and
        // a,b,b,c without it.
        if (isRemoveDuplicationCard) {
            return upstream
                    .doOnNext(new CheckIfNewsListApiSuccess<>())
                    .doOnNext(new RemoveEmptyProfileCardFromServerList<>())
                    .doOnNext(new CheckIfServerListIsEmpty<>())
                    .doOnNext(new RemoveDuplicationCardFromServerListCompareWithLocalList<>(localList))
                    .doOnNext(new MergeProfileServerListIntoLocalList<>(localList));
        } else {
            return upstream
                    .doOnNext(new CheckIfNewsListApiSuccess<>())
                    .doOnNext(new RemoveEmptyProfileCardFromServerList<>())
                    .doOnNext(new CheckIfServerListIsEmpty<>())
                    .doOnNext(new MergeProfileServerListIntoLocalList<>(localList));
        }
    }
}
