/*
 * Re-checks every advertisement card in the caller's list through
 * ThirdAdUtil.addToutiaoCardYesOrNo, using the configured SDK position. Ads for which it returns
 * null are dropped, and non-ad cards are kept as they are. The list is rebuilt in its original
 * order and written back into the same instance.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.chuanshanjia.util.ThirdAdUtil;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.data.INewsListApi;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CheckTouTiaoAdCard<NewsListApi extends INewsListApi<GenericCard>, GenericCard extends Card>
        implements Consumer<NewsListApi> {
    public int adSdkPosition;


    public List<Card> localList;

    public CheckTouTiaoAdCard(List<Card> localList, int adSdkPosition) {
        this.localList = localList;
        this.adSdkPosition = adSdkPosition;
    }

    @Override
    public void accept(NewsListApi newsListApi) throws Exception {
        //若头条卡片初始化失败，不显示。并在本地缓存删除。
        List<Card> results = new ArrayList<>();
        if (localList != null) {
            for (Card card : localList) {
                if (card instanceof AdvertisementCard) {
                    // The returned card, not the original, goes back into the list, so the card
                    // object may be replaced.
                    AdvertisementCard advertisementCard1 = ThirdAdUtil.addToutiaoCardYesOrNo(null, (AdvertisementCard) card, adSdkPosition);
                    if (advertisementCard1 != null) {
                        results.add(advertisementCard1);
                    }
                } else {
                    results.add(card);
                }
            }
            // Clearing and refilling keeps the same list object, so every holder of this reference
            // sees the filtered cards.
            localList.clear();
            localList.addAll(results);

        }
    }
}
