/*
 * Tracks, per ad id, how many more times an ad may be shown, keeping a database table and an
 * in-memory map in step. loadAllExposeAds first deletes rows whose expiry has passed, then fills
 * the map from the rows that remain. It should therefore run before getRemainingViewNum is relied
 * on. The insert methods replace stored rows for each ad id with one new row built from the given
 * data, and updateAdExpose lowers the count by one. The map changes on the calling thread, but
 * insertAdExpose and updateAdExpose write the table later on the IO thread pool, so the map can
 * run ahead of the table.
 */
package com.wellatro.ad.db;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.AdvertisementExpose;
import com.wellatro.ad.data.AdvertisementExposeDao;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.thread.NamedRunnable;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.TimeUtil;

import java.util.HashMap;
import java.util.List;

public class AdExposeDbUtil {

    /**
     * Key is the ad id and value the remaining view count; entries are added and lowered but never
     * removed here, not even when expired rows are deleted.
     */
    public static HashMap<Long, Integer> adExposeList = new HashMap<>();

    public static void loadAllExposeAds() {
        AbstractDaoWrapper adExposeDao = AdDaoDBHelper.getAdExposeDao();
        if (adExposeDao == null) {
            return;
        }
        // Expired rows are deleted first so they never reach the map.
        dropOutdatedCacheData();
        List list = adExposeDao.queryBuilder().list();
        if (list != null && !list.isEmpty()) {
            for (AdvertisementExpose expose : (List<AdvertisementExpose>) list) {
                // If several rows share an aid, each overwrites the last, so the map keeps
                // whichever row the query returned last.
                adExposeList.put(expose.getAid(), expose.getRemainingViewNum());
            }
        }
    }

    public static void dropOutdatedCacheData() {
        AbstractDaoWrapper adExposeDao = AdDaoDBHelper.getAdExposeDao();
        if (adExposeDao == null) {
            return;
        }
        // Device time is converted to server time so it is compared on the same clock as the
        // stored expiry times.
        long serverTimeMillis = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        List list = adExposeDao.queryBuilder()
                .where(AdvertisementExposeDao.Properties.ExpireTime.lt(serverTimeMillis)).list();
        if (list != null && !list.isEmpty()) {
            adExposeDao.deleteInTx(list);
        }
    }

    public static void insertAdExposeList(List<AdvertisementCard> adList) {
        AbstractDaoWrapper adExposeDao = AdDaoDBHelper.getAdExposeDao();
        // Runs synchronously on the caller's thread with one query and delete per item; a null or
        // empty list does nothing.
        if (adExposeDao != null && adList != null && !adList.isEmpty()) {
            for (AdvertisementCard card : adList) {
                // Deleting every row with this aid before inserting leaves a single row per ad
                // after the loop.
                List list = adExposeDao.queryBuilder().where(AdvertisementExposeDao.Properties.Aid.eq(card.getAid()))
                        .list();
                if (list != null && !list.isEmpty()) {
                    adExposeDao.deleteInTx(list);
                }
                AdvertisementExpose expose = new AdvertisementExpose();
                expose.setAid(card.getAid());
                expose.setRemainingViewNum(card.getRemainingViewNum());
                expose.setExpireTime(card.getExpireTime());
                // The incoming count replaces any locally lowered count, both in the table and in
                // the map.
                adExposeDao.insertOrReplace(expose);
                adExposeList.put(card.getAid(), card.getRemainingViewNum());
            }
        }
    }

    public static void insertAdExpose(@NonNull final AdvertisementCard card) {
        final AdvertisementExpose adExpose = new AdvertisementExpose();
        adExpose.setAid(card.getAid());
        adExpose.setRemainingViewNum(card.getRemainingViewNum());
        adExpose.setExpireTime(card.getExpireTime());
        // The map is updated before the background write, so reads made right after this call
        // already see the new count.
        adExposeList.put(card.getAid(), card.getRemainingViewNum());
        // The delete-and-insert runs later on the IO pool; if the DAO is unavailable then, only
        // the map holds the value.
        ThreadUtils.post2IoThreadPool(new NamedRunnable("insertAdExpose") {
            @Override
            public void execute() {
                AbstractDaoWrapper adExposeDao = AdDaoDBHelper.getAdExposeDao();
                if (adExposeDao == null) {
                    return;
                }
                List list = adExposeDao.queryBuilder().where(AdvertisementExposeDao.Properties.Aid.eq(card.getAid()))
                        .list();
                if (list != null && !list.isEmpty()) {
                    adExposeDao.deleteInTx(list);
                }
                adExposeDao.insertOrReplace(adExpose);
            }
        });
    }

    public static void insertSplashExposeDataList(List<SplashScreenConfig> adList) {
        AbstractDaoWrapper adExposeDao = AdDaoDBHelper.getAdExposeDao();
        if (adExposeDao != null && adList != null && !adList.isEmpty()) {
            for (SplashScreenConfig config : adList) {
                List list = adExposeDao.queryBuilder().where(AdvertisementExposeDao.Properties.Aid.eq(config.getAid()))
                        .list();
                if (list != null && !list.isEmpty()) {
                    adExposeDao.deleteInTx(list);
                }
                AdvertisementExpose expose = new AdvertisementExpose();
                expose.setAid(config.getAid());
                expose.setRemainingViewNum(config.getRemainingViewNum());
                // Splash configs store their end time as the expiry, so dropOutdatedCacheData
                // removes them once that time passes.
                expose.setExpireTime(config.getEndTime());
                adExposeDao.insertOrReplace(expose);
                adExposeList.put(config.getAid(), config.getRemainingViewNum());
            }
        }
    }

    public static void updateAdExpose(@NonNull final AdvertisementCard card) {
        final long aid = card.getAid();
        // For example, a map value of 3 becomes 2; with no entry and a card count of 5, the map
        // starts at 4. Nothing stops the value at zero.
        if (adExposeList.get(aid) != null) {
            adExposeList.put(aid, adExposeList.get(aid).intValue() - 1);
        } else {
            adExposeList.put(aid, card.getRemainingViewNum() - 1);
        }
        ThreadUtils.post2IoThreadPool(new NamedRunnable("updateExpose") {
            @Override
            public void execute() {
                try {
                    AbstractDaoWrapper adExposeDao = AdDaoDBHelper.getAdExposeDao();
                    if (adExposeDao == null) {
                        return;
                    }
                    List list = adExposeDao.queryBuilder().where(AdvertisementExposeDao.Properties.Aid.eq(aid)).list();
                    if (list != null && !list.isEmpty()) {
                        for (AdvertisementExpose expose : (List<AdvertisementExpose>) list) {
                            // Every row matching the aid is lowered by one, mirroring the single
                            // map decrement above.
                            expose.setRemainingViewNum(expose.getRemainingViewNum() - 1);
                        }
                        adExposeDao.updateInTx(list);
                    } else {
                        // With no stored row, a new one starts at the card's count minus one,
                        // matching the map's first-time value.
                        AdvertisementExpose expose = new AdvertisementExpose();
                        expose.setAid(card.getAid());
                        expose.setRemainingViewNum(card.getRemainingViewNum() - 1);
                        // Splash ads expire at their end time
                        if (card instanceof SplashScreenConfig) {
                            expose.setExpireTime(((SplashScreenConfig) card).getEndTime());
                        } else {
                            expose.setExpireTime(card.getExpireTime());
                        }
                        adExposeDao.insertOrReplace(expose);
                    }
                } catch (Exception e) {
                    // database errors are ignored
                }
            }
        });
    }

    public static int getRemainingViewNum(long aid) {
        // An ad that was never loaded or inserted reports 0 remaining views.
        if (!adExposeList.containsKey(aid)) {
            return 0;
        }
        return adExposeList.get(aid).intValue();
    }
}
