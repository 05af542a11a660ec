/*
 * Maps a feed position to its ad data manager; getManager ignores position and returns the one
 * ToutiaoFeedAdDataManager instance for every position.
 */
package com.wellatro.ad.thirdad.chuanshanjia.feeds;

import com.wellatro.ad.thirdad.chuanshanjia.base.AbsFeedAdDataManager;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;
import com.wellatro.ad.thirdad.chuanshanjia.data.ToutiaoFeedAdRequest;

public class TouTiaoFeedManagerFactory {

    public static AbsFeedAdDataManager<ToutiaoFeedAdRequest, TouTiaoFeedAdData> getManager(int position) {
        return ToutiaoFeedAdDataManager.getInstance();
    }
}
