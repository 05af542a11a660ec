package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.HomePageSettingCard;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.AddHomePageSettingCardConsumer;
import com.wellatro.thor.domain.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

/**
 * Adds the client-made (fake) cards of a channel to the response's card list: the home-page
 * setting card, through AddHomePageSettingCardConsumer, when the list holds none yet, so a list
 * that the repository already filled keeps a single one.
 */
public class AddFakeCardTransformer<Response extends BaseResponse<Card>> implements ObservableTransformer<Response, Response> {

    public final ChannelData channelData;

    public AddFakeCardTransformer(ChannelData channelData) {
        this.channelData = channelData;
    }

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) throws Exception {
                if (channelData == null || channelData.channel == null) {
                    return;
                }
                for (Card card : response.itemList) {
                    if (card instanceof HomePageSettingCard) {
                        return;
                    }
                }
                NormalChannelRequest request = NormalChannelRequest.newBuilder(channelData).build();
                // No news-list api response here, so the consumer puts the card first.
                new AddHomePageSettingCardConsumer(channelData.groupFromId, channelData.channel.fromId,
                        response.itemList, AddHomePageSettingCardConsumer.isInChannelNavibar(request)).accept(null);
            }
        });
    }
}
