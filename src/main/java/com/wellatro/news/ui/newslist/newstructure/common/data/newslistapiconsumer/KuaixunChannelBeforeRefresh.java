/*
 * Runs as an RxJava consumer on a channel's list response and posts a KuaiXunDataNotRefreshedEvent
 * on the default EventBus when the server's second card equals the local second card. It reads
 * both lists and changes neither.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.event.KuaiXunDataNotRefreshedEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KuaixunChannelBeforeRefresh<ChannelNewsListResponse extends INewsListResponse<GenericCard>, GenericCard extends Card>
        implements Consumer<ChannelNewsListResponse> {

    public final List<GenericCard> localList;

    public KuaixunChannelBeforeRefresh(List<GenericCard> localList) {
        this.localList = localList;
    }

    @Override
    public void accept(ChannelNewsListResponse serverResponse) throws Exception {
        // A refresh type of 0 never posts the event.
        if (serverResponse.getChannelRefreshType() == 0) {
            return;
        }
        // Both lists need at least three items, and only index 1 is compared, using Card.equals.
        // For example, local [a,b,c] and server [x,b,y] post the event.
        if (localList.size() > 2 && serverResponse.getResultList().size() > 2
                && localList.get(1) != null && localList.get(1).equals(serverResponse.getResultList().get(1))) {
            EventBus.getDefault().post(new KuaiXunDataNotRefreshedEvent());
        }
    }
}
