/*
 * Keeps the floating ad cards stored in the database in step with each fetched list, and holds the
 * cards that may show now in a shared static list. loadFloatingAds first marks stored cards that
 * are missing from the new list as offline. It then replaces the stored cards, starts image
 * downloads, rebuilds the in-memory list from the database and records the list for exposure. The
 * static card and view fields track whichever floating ad is on screen.
 */
package com.wellatro.ad.ui.floating;

import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdExposeDbUtil;
import com.wellatro.ad.db.FloatingDbORMUtil;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.news.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 浮层广告辅助类
 */
public class FloatingAdHelper {
    /**
     * Shared cache of the cards the database reports as showable now; only
     * loadFloatingAdsCouldShow clears and refills it.
     */
    public static final List<AdvertisementCard> mFloatingAdMap = new ArrayList<>();
    // 正在展示的浮层广告卡片，可能为空
    public static AdvertisementCard mAdCard = null;
    // 正在展示的浮层广告视图，可能为空
    public static View mFloatingView = null;

    /**
     * 拉取广告接口后更新本地缓存广告
     *
     * @param list 浮层广告
     */
    public static void loadFloatingAds(List<AdvertisementCard> list) {
        // Offline ids are computed before replaceAdCards, so the comparison runs against the cards
        // stored before this update.
        List<Object> offlineAIds = markOfflineAd(list);

        //1.标记离线
        if (offlineAIds != null && !offlineAIds.isEmpty()) {
            Log.d("FloatingAdLog", " mark " + offlineAIds + "offline");

            FloatingDbORMUtil.getInstance().markOfflineAds(offlineAIds);
        }

        //2.更新数据库
        if (list != null && !list.isEmpty()) {
            Log.d("FloatingAdLog", "replaceAdCards list size = " + list.size());

            FloatingDbORMUtil.getInstance().replaceAdCards(list);
            //3.下载图片
            for (AdvertisementCard card : list) {
                AdImageDownloadUtil.downloadHybridAdImage(card);
            }

        }
        //4.重新获取广告数组
        loadFloatingAdsCouldShow();

        //5.插入曝光数据库
        AdExposeDbUtil.insertAdExposeList(list);
    }

    /**
     * 标记离线广告
     *
     * @param list 广告list
     */
    public static List<Object> markOfflineAd(List<AdvertisementCard> list) {
        //1.取出db中的广告
        List<AdvertisementCard> dbCards = FloatingDbORMUtil.getInstance().retrieveAllAdCards();

        // Example: stored aids 1, 2, 3 and fetched aids 2, 4 give offline ids [1, 3]; a null or
        // empty fetched list marks every stored card offline.
        List<Object> offlineAids = new ArrayList<>();
        List<Long> newAids = new ArrayList<>();

        //2.遍历news中的广告卡片
        if (list != null && !list.isEmpty()) {
            for (AdvertisementCard card : list) {
                newAids.add(card.getAid());
            }
        }

        //3.遍历db中的广告卡片
        if (dbCards != null && !dbCards.isEmpty()) {
            for (AdvertisementCard card : dbCards) {
                if (!newAids.isEmpty()) {
                    if (newAids.contains(card.getAid())) {//4.news中的广告包含db广告卡片的广告则不标记
                        continue;
                    }
                }
                offlineAids.add(card.getAid());
            }
        }

        return offlineAids;
    }

    /**
     * 从数据库中更新当前广告缓存
     */
    public static void loadFloatingAdsCouldShow() {
        // Cleared first, so a null result from the database leaves the cache empty rather than
        // stale.
        mFloatingAdMap.clear();
        List<AdvertisementCard> list = FloatingDbORMUtil.getInstance().retrieveAdCardCouldShowNow();
        if (list != null) {
            Log.d("FloatingAdLog", "loadFloatingAdsCouldShow list size = " + list.size());

            mFloatingAdMap.addAll(list);
        }
    }

    public static boolean isFloatingAdShowing() {
        // isShown is true only when the view is attached to a window and it and all its ancestors
        // are visible.
        return mFloatingView != null && mFloatingView.isShown();
    }

}
