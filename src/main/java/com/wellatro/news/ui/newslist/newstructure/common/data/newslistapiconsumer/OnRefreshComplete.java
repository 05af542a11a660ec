/*
 * Builds the refresh pipeline for a channel. The response is checked, empty cards are stripped,
 * the list is checked again and then it replaces the shared local list. Unlike load-more, this
 * pipeline does not remove sticky or duplicate cards, so a refresh keeps sticky cards from the
 * server.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.base.IUnique;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class OnRefreshComplete<ChannelNewsListResponse extends INewsListResponse<Item>, Item extends IUnique> implements ObservableTransformer<ChannelNewsListResponse, ChannelNewsListResponse> {

    public final List<Item> localList;

    public OnRefreshComplete(List<Item> localList) {
        this.localList = localList;
    }

    @Override
    public ObservableSource<ChannelNewsListResponse> apply(Observable<ChannelNewsListResponse> upstream) {
        return upstream
                .doOnNext(new CheckIfNewsListApiSuccess<ChannelNewsListResponse>())
                .doOnNext(new RemoveEmptyCardFromServerList<ChannelNewsListResponse, Item>())
                .doOnNext(new CheckIfServerListIsEmpty<ChannelNewsListResponse>())
                .doOnNext(new ReplaceLocalListWithServerList<ChannelNewsListResponse, Item>(localList));
    }
}
