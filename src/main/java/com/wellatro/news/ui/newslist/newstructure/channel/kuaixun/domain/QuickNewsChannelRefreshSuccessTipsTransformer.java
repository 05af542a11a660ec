/*
 * Sets a refresh tip on a channel response for one fixed channel id when the first QuickNewsCard
 * in its list has the doc id recorded earlier. The recorded id lives in a static field shared by
 * every instance and every stream. While that field is empty, the first response carrying a
 * QuickNewsCard fills it and gets no tip. The response is changed in place and passes downstream
 * as the same object.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.domain.bean.RefreshResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.List;

public class QuickNewsChannelRefreshSuccessTipsTransformer<Response extends RefreshResponse> implements ObservableTransformer<Response, Response> {

    /**
     * Starts as null and is written only while empty, so later refreshes keep comparing against
     * the first id recorded.
     */
    public static String topDocId;

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) {
                // Any other response type passes through untouched.
                if (response instanceof ChannelResponse) {
                    ChannelResponse channelResponse = (ChannelResponse) response;
                    Channel channel = channelResponse.channel;
                    // Responses with no channel or with another fromId are left unchanged.
                    if (channel == null || !TextUtils.equals("t2433472", channel.fromId)) {
                        return;
                    }
                    List<Card> itemList = channelResponse.itemList;
                    if (itemList == null) {
                        return;
                    }
                    // Stays empty if no QuickNewsCard is found; the comparison below then fails
                    // against any non-empty stored id.
                    String topDocId = "";
                    for (int i = 0, total = itemList.size(); i < total; i++) {
                        if (itemList.get(i) instanceof QuickNewsCard) {
                            // the first quick-news card seen only records its doc id
                            if(TextUtils.isEmpty(QuickNewsChannelRefreshSuccessTipsTransformer.topDocId)) {
                                QuickNewsChannelRefreshSuccessTipsTransformer.topDocId = itemList.get(i).docid;
                                return;
                            } else {
                                topDocId = itemList.get(i).docid;
                            }
                            break;
                        }
                    }
                    // Example: with stored id A, a refresh whose first quick card is A gets the
                    // tip, while one whose first card is B gets none, and the stored id stays A.
                    if(TextUtils.equals(topDocId, QuickNewsChannelRefreshSuccessTipsTransformer.topDocId)){
                        response.refreshTip = ResourceUtil.getString(2131887615);
                    }
                }
            }
        });
    }
}
