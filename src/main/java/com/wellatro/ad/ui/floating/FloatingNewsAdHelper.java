/*
 * Picks, from a fetched news-stream list, the first card whose time window contains the current
 * server time, keeps it in adCard and starts its image download.
 */
package com.wellatro.ad.ui.floating;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdExposeDbUtil;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

import java.util.List;

/**
 * News浮层广告
 */
public class FloatingNewsAdHelper {

    public static AdvertisementCard adCard = null;

    /**
     * 拉取广告接口后更新本地缓存广告
     *
     * @param list news流浮层广告
     */
    public static void loadFloatingAds(List<AdvertisementCard> list) {
        // Reset first, so a null list or a list with no match leaves no stale card from an earlier
        // fetch.
        adCard = null;

        //1.插入曝光数据库
        AdExposeDbUtil.insertAdExposeList(list);

        //2.遍历找出合适的广告展示
        if (list != null) {
            for (AdvertisementCard card : list) {
                long serverTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
                //3.将广告时间与当前服务器时间比较,大于广告开始时间，且小于广告结束时间
                if (card.getStartTime() < serverTime && serverTime < card.getExpireTime()) {
                    adCard = card;
                    break;
                }
            }

            //4.下载图片
            if(adCard!=null) {
                AdImageDownloadUtil.downloadHybridAdImage(adCard);
                LogUtils.d("FloatingAdLog", "FloatingNewsAdHelper loadFloatingAds aid = " + adCard.getAid());
            }

        }
    }

}
