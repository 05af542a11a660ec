/*
 * Builds the load-more pipeline. Each response goes through the filters in order, and the shown
 * filters change the response's result list in place. The last step appends what is left to the
 * shared local list. Duplicates are removed by comparing against localList before the merge, so
 * the appended page holds no card already shown. Sticky cards are dropped, so load-more never
 * appends them.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class OnLoadMoreComplete<ChannelNewsListResponse extends INewsListResponse<GenericCard>, GenericCard extends Card>
        implements ObservableTransformer<ChannelNewsListResponse, ChannelNewsListResponse> {

    public final List<GenericCard> localList;

    public OnLoadMoreComplete(List<GenericCard> localList) {
        this.localList = localList;
    }

    @Override
    public ObservableSource<ChannelNewsListResponse> apply(Observable<ChannelNewsListResponse> upstream) {
        return upstream
                .doOnNext(new CheckIfNewsListApiSuccess<ChannelNewsListResponse>())
                .doOnNext(new RemoveEmptyCardFromServerList<ChannelNewsListResponse, GenericCard>())
                .doOnNext(new RemoveStickyCardFromServerList<ChannelNewsListResponse, GenericCard>())
                .doOnNext(new RemoveDuplicateCardFromServerListCompareWithLocalList<ChannelNewsListResponse, GenericCard>(localList))
                .doOnNext(new CheckIfServerListIsEmpty<ChannelNewsListResponse>())
                .doOnNext(new MergeServerListIntoLocalList<ChannelNewsListResponse, GenericCard>(localList));
    }
}
