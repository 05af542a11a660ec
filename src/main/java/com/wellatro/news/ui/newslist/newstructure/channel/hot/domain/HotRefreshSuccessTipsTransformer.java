/*
 * Sets the refreshTip text on each ChannelResponse in an Rx stream and passes the same objects on
 * in the same order. The count comes from ResponseListUtils.calculateRealCount applied to
 * itemList. A positive count selects a string resource formatted with that count; a count of zero
 * or less selects a different string that takes no argument.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.common.util.ResponseListUtils;
import com.wellatro.news.util.ResourceUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

public class HotRefreshSuccessTipsTransformer implements ObservableTransformer<ChannelResponse, ChannelResponse> {

    @Override
    public ObservableSource<ChannelResponse> apply(Observable<ChannelResponse> upstream) {
        // doOnNext changes the response in place as a side effect; downstream receives the same
        // object, now with its tip set.
        return upstream.doOnNext(new Consumer<ChannelResponse>() {
            @Override
            public void accept(ChannelResponse channelResponse) {
                int realUpdate = new ResponseListUtils<>().calculateRealCount(channelResponse.itemList);
                // For a count of 3, the tip is the first resource formatted with 3; a count of 0
                // goes to the else branch and uses the argument-free resource.
                if (realUpdate > 0) {
                    channelResponse.refreshTip = ResourceUtil.getString(2131886828, Integer.valueOf(realUpdate));
                } else {
                    channelResponse.refreshTip = ResourceUtil.getString(2131886853);
                }
            }
        });
    }
}
