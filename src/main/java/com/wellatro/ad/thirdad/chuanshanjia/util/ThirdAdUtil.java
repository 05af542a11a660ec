/*
 * Helpers that decide how feed ad cards are handled. dontCacheTemplate flags cards with template
 * 74 or 76, or with the DSP name "ZhongShi". addToutiaoCardYesOrNo decides whether a card is kept.
 * For product 2 it compares the card's rankPrice with the eCPM of a cached aggregated ad and
 * either swaps the card to template 76 with that ad, or reports the loss and clears the cache, or
 * starts a preload. A kept card is added to the list and returned; a dropped one yields null.
 */
package com.wellatro.ad.thirdad.chuanshanjia.util;

import android.text.TextUtils;

import com.synovan.main.info.NativeAdInfo;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.mediation.ZennovikGroupFeedAdDataManager;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.LogUtils;

import java.util.List;

public class ThirdAdUtil {

    public static boolean dontCacheTemplate(AdvertisementCard card) {
        return card.getTemplate() == 74 || card.getTemplate() == 76
                || TextUtils.equals(card.getDspName(), "ZhongShi");
    }


    public static AdvertisementCard addToutiaoCardYesOrNo(List<Card> resultList, AdvertisementCard mAdCard, int position) {

        // A null card returns null and leaves the list untouched.
        if (mAdCard == null) {
            return null;
        }

        int originalTemplate = mAdCard.getTemplate();
        float rankPrice = mAdCard.rankPrice;


        if (mAdCard.productId == 2) {
            ZennovikGroupFeedAdDataManager zennovikManager = ZennovikGroupFeedAdDataManager.getInstance();
            NativeAdInfo cachedAd = zennovikManager.getCachedAd();

            // The eCPM is cut to an int before comparing; rankPrice 12.5 against eCPM 13.9
            // compares 12.5 < 13, so the aggregated ad wins, while 13.2 against 13.9 keeps the
            // self-rendered card.
            if (cachedAd != null && rankPrice < (int) cachedAd.getEcpm()) {
                // 聚合eCPM更高 → 使用聚合广告
                LogUtils.d("ThirdAdUtil", "信息流比价 → 聚合竞胜: productId=2 rankPrice=" + rankPrice
                        + " 聚合eCPM=" + (int) cachedAd.getEcpm() + " 原模板=" + originalTemplate + " → 模板76(聚合)");
                // Template 76 is one of those dontCacheTemplate flags, so swapped cards are not
                // cached.
                mAdCard.setTemplate(76);
                // The winning card is kept even with a negative rankPrice, because the drop check
                // sits only in the other branch.
                mAdCard.mediationFeedAd = zennovikManager.consumeCachedAd();
            } else {
                // DSP竞胜 或 无缓存：保持自渲染不变
                if (cachedAd != null) {
                    LogUtils.d("ThirdAdUtil", "信息流比价 → DSP竞胜: productId=2 rankPrice=" + rankPrice
                            + " 聚合eCPM=" + (int) cachedAd.getEcpm() + " → 保留自渲染(原模板=" + originalTemplate + ")");
                    // The loss notice gets rankPrice cut to an int; clearing the cache means the
                    // next call finds no cache and requests a new ad.
                    cachedAd.failNotice((int) rankPrice, "自渲染价格更高");
                    zennovikManager.clearCache();
                } else {
                    LogUtils.d("ThirdAdUtil", "信息流比价 → 无聚合缓存: productId=2 rankPrice=" + rankPrice
                            + " 触发预加载,本次走自渲染(原模板=" + originalTemplate + ")");
                    // With no cached ad, a request is started so a later call can compare prices;
                    // this card stays self-rendered.
                    zennovikManager.requestFeedAd();
                }
                // This drops negative prices and also NaN, since every comparison with NaN is
                // false.
                if (!(rankPrice >= 0)) {
                    mAdCard = null;
                }
            }
        } else if (rankPrice >= 0) {
            if (mAdCard.productId == 2) {
                LogUtils.d("ThirdAdUtil", "信息流展示 → 默认自渲染: productId=2 rankPrice=" + rankPrice + " 模板=" + originalTemplate);
            } else {
                LogUtils.d("ThirdAdUtil", "信息流展示 → 非竞价广告: productId=" + mAdCard.productId + " rankPrice=" + rankPrice + " 模板=" + originalTemplate);
            }
        } else {
            // Cards of other products are dropped on the same negative or NaN price rule.
            mAdCard = null;
        }

        // With a null list the card is still returned but not stored anywhere.
        if (mAdCard != null && resultList != null)
            resultList.add(mAdCard);
        return mAdCard;
    }
}
