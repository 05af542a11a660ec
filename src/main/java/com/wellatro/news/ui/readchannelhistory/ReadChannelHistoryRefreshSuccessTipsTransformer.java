/*
 * Rewrites the refresh tip on each channel response that came from a history request, and leaves
 * other responses and the emitted stream unchanged.
 */
package com.wellatro.news.ui.readchannelhistory;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.common.util.ResponseListUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.domain.bean.RefreshResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

public class ReadChannelHistoryRefreshSuccessTipsTransformer<Response extends RefreshResponse> implements ObservableTransformer<Response, Response> {

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        // doOnNext changes the response in place before downstream subscribers receive it.
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(final Response response) {
                if(response instanceof ChannelResponse) {
                    ChannelResponse channelResponse = (ChannelResponse) response;
                    if (channelResponse.isRequestHistory) {
                        // A positive refreshCount is used as is, and zero or less falls back to
                        // counting itemList with calculateRealCount. A count above 0 picks the
                        // first string resource, otherwise the second is used.
                        int successTipsNumber = channelResponse.refreshCount <= 0 ?
                                new ResponseListUtils<>().calculateRealCount(response.itemList) : channelResponse.refreshCount;
                        if (successTipsNumber > 0) {
                            response.refreshTip = ResourceUtil.getString(2131886365);
                        } else {
                            response.refreshTip = ResourceUtil.getString(2131886364);
                        }
                    }
                }
            }
        });
    }
}
