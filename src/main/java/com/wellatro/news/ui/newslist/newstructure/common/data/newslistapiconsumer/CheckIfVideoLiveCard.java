/*
 * Strips the caller's card list down to video live cards and advertisement cards, removing
 * everything else in place through an iterator. The response passed to accept is not read, and a
 * null list is left alone.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public class CheckIfVideoLiveCard<NewsListApi extends INewsListApi<GenericCard>, GenericCard extends Card>
        implements Consumer<NewsListApi> {

    public List<GenericCard> localList;

    public CheckIfVideoLiveCard(List<GenericCard> localList) {
        this.localList = localList;
    }

    @Override
    public void accept(NewsListApi newsListApi) throws Exception {
        // 只保留直播卡片和广告卡片
        if(localList != null){
            Iterator<GenericCard> iterator = localList.iterator();
            while (iterator.hasNext()){
                GenericCard genericCard = iterator.next();
                // A list of [news, live, ad, news] becomes [live, ad].
                if(!(genericCard instanceof VideoLiveCard) && !(genericCard instanceof AdvertisementCard)){
                    iterator.remove();
                }
            }
        }
    }
}
