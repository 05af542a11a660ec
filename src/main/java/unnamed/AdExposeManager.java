/*
 * Tracks how many more times each ad, keyed by its aid, may be shown, holding the counts both in
 * the static exposeCounts map and in a database table reached through
 * AdDaoManager.getAdvertisementExposeDao(). The insert methods overwrite an ad's count with the
 * card's remaining view number, recordExpose lowers it by one per display, and getRemainingCount
 * reads it back from the map alone. loadExposes first deletes rows past their expire time and then
 * copies the rest into the map, so counts are meant to be read after it has run. Splash configs
 * take their expire time from getEndTime, other cards from getExpireTime.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.AdvertisementExposeDao;
import com.wellatro.ad.data.SplashScreenConfig;

import java.util.HashMap;
import java.util.List;
import com.wellatro.ad.data.AdvertisementExpose;
import com.wellatro.news.thread.NamedRunnable;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.TimeUtil;

//广告曝光记录数据管理
public class AdExposeManager {

    /**
     * Maps aid to remaining view count; the methods here read and write it on their calling
     * thread, while recordExpose and insertExpose do their database work on a ThreadUtils worker.
     */
    public static HashMap<Long, Integer> exposeCounts = new HashMap<>();  //本地曝光记录

    //获得该广告剩余广告曝光的次数
    public static int getRemainingCount(long aid) {
        // An aid that was never inserted, loaded or exposed reads as 0.
        if (exposeCounts.containsKey(aid)) {
            return exposeCounts.get(aid);
        } else {
            return 0;
        }
    }

    //更新曝光记录
    public static void recordExpose(@NonNull final AdvertisementCard advertisementCard) {
        final long aid = advertisementCard.getAid();
        // The map is changed at once, before the database write, so getRemainingCount sees the new
        // value right away. With no entry yet the count is seeded from the card: a card with
        // remaining view number 3 stores 2, and the next call stores 1. There is no floor, so
        // calls past zero store negative counts.
        if (exposeCounts.get(aid) != null) {
            exposeCounts.put(aid, exposeCounts.get(aid) - 1);
        } else {
            exposeCounts.put(aid, advertisementCard.getRemainingViewNum() - 1);
        }
        ThreadUtils.exec(new NamedRunnable("updateExpose") {
            @Override
            public void execute() {
                // Any exception in the database work is swallowed, and the map stays decremented.
                try {
                    DaoWrapper exposeDao = AdDaoManager.getAdvertisementExposeDao();
                    if (exposeDao == null) {
                        return;
                    }

                    // Every row stored for this aid is lowered by one and written back in one
                    // transaction; with no row yet, a new one is inserted with the card's
                    // remaining view number minus one, matching the map.
                    List<AdvertisementExpose> list = exposeDao.queryBuilder()
                            .where(AdvertisementExposeDao.Properties.Aid.eq(aid))
                            .list();

                    if (list != null && !list.isEmpty()) {
                        for (AdvertisementExpose expose : list) {
                            int times = expose.getRemainingViewNum() - 1;
                            expose.setRemainingViewNum(times);
                        }
                        exposeDao.updateEntitiesInTx(list);
                    } else {
                        AdvertisementExpose expose = new AdvertisementExpose();
                        expose.setAid(advertisementCard.getAid());
                        expose.setRemainingViewNum(advertisementCard.getRemainingViewNum() - 1);

                        if (advertisementCard instanceof SplashScreenConfig) {
                            expose.setExpireTime(((SplashScreenConfig) advertisementCard).getEndTime());
                        } else {
                            expose.setExpireTime(advertisementCard.getExpireTime());
                        }
                        exposeDao.insertOrReplaceEntity(expose);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    //存入数据库
    public static void insertExpose(@NonNull final AdvertisementCard card) {
        // The row is built and the map set on the caller's thread; only the database work runs in
        // the background.
        final AdvertisementExpose expose = new AdvertisementExpose();
        expose.setAid(card.getAid());
        expose.setRemainingViewNum(card.getRemainingViewNum());
        expose.setExpireTime(card.getExpireTime());
        exposeCounts.put(card.getAid(), card.getRemainingViewNum());

        ThreadUtils.exec(new NamedRunnable("insertAdExpose") {
            @Override
            public void execute() {
                DaoWrapper exposeDao = AdDaoManager.getAdvertisementExposeDao();
                if (exposeDao == null) {
                    return;
                }

                // Deleting every row for the aid before inserting leaves at most one row per aid,
                // holding the card's full remaining view number.
                List<AdvertisementExpose> list = exposeDao.queryBuilder()
                        .where(AdvertisementExposeDao.Properties.Aid.eq(card.getAid()))
                        .list();
                if (list != null && !list.isEmpty()) {
                    exposeDao.deleteEntitiesInTx(list);
                }
                exposeDao.insertOrReplaceEntity(expose);
            }
        });
    }

    //批量存入数据库
    public static void insertExposes(List<AdvertisementCard> advertisementCards) {
        // Unlike insertExpose, all database work runs on the calling thread. If the DAO is
        // unavailable the method returns before touching the map, so the counts for these cards
        // stay as they were.
        DaoWrapper exposeDao = AdDaoManager.getAdvertisementExposeDao();
        if (exposeDao == null || advertisementCards == null || advertisementCards.isEmpty()) {
            return;
        }
        for (AdvertisementCard advertisementCard : advertisementCards) {
            List<AdvertisementExpose> list = exposeDao.queryBuilder()
                    .where(AdvertisementExposeDao.Properties.Aid.eq(advertisementCard.getAid()))
                    .list();
            if (list != null && !list.isEmpty()) {
                exposeDao.deleteEntitiesInTx(list);
            }

            AdvertisementExpose expose = new AdvertisementExpose();
            expose.setAid(advertisementCard.getAid());
            expose.setRemainingViewNum(advertisementCard.getRemainingViewNum());
            expose.setExpireTime(advertisementCard.getExpireTime());
            exposeDao.insertOrReplaceEntity(expose);
            // The map entry is written only after the row for this card is stored.
            exposeCounts.put(advertisementCard.getAid(), advertisementCard.getRemainingViewNum());
        }
    }

    //开屏配置批量存入数据库
    public static void insertSplashExposes(List<SplashScreenConfig> splashes) {
        DaoWrapper exposeDao = AdDaoManager.getAdvertisementExposeDao();
        if (exposeDao == null || splashes == null || splashes.isEmpty()) {
            return;
        }
        for (SplashScreenConfig splashScreenConfig : splashes) {
            List<AdvertisementExpose> list = exposeDao.queryBuilder()
                    .where(AdvertisementExposeDao.Properties.Aid.eq(splashScreenConfig.getAid()))
                    .list();
            if (list != null && !list.isEmpty()) {
                exposeDao.deleteEntitiesInTx(list);
            }

            AdvertisementExpose expose = new AdvertisementExpose();
            expose.setAid(splashScreenConfig.getAid());
            expose.setRemainingViewNum(splashScreenConfig.getRemainingViewNum());
            // Splash rows expire at the config's end time rather than at getExpireTime.
            expose.setExpireTime(splashScreenConfig.getEndTime());
            exposeDao.insertOrReplaceEntity(expose);
            exposeCounts.put(splashScreenConfig.getAid(), splashScreenConfig.getRemainingViewNum());
        }
    }

    //载入
    public static void loadExposes() {
        DaoWrapper exposeDao = AdDaoManager.getAdvertisementExposeDao();
        if (exposeDao == null) {
            return;
        }

        //清理过期数据
        removeExpiredExposes();

        //重新载入
        List<AdvertisementExpose> list = exposeDao.queryBuilder().list();
        // Entries are overwritten per aid but the map is never cleared, so aids whose rows were
        // just deleted keep any count already held in the map.
        if (list != null && !list.isEmpty()) {
            for (AdvertisementExpose expose : list) {
                exposeCounts.put(expose.getAid(), expose.getRemainingViewNum());
            }
        }
    }

    public static void removeExpiredExposes() {
        DaoWrapper exposeDao = AdDaoManager.getAdvertisementExposeDao();
        if (exposeDao == null) {
            return;
        }
        // Rows whose expire time is below the value TimeUtil.getDayFirstTimestamp gives for the
        // current time are removed in one transaction; rows at or above it are kept.
        long todayFirstSec = TimeUtil.getDayFirstTimestamp(System.currentTimeMillis());
        List<AdvertisementExpose> list = exposeDao.queryBuilder().where(AdvertisementExposeDao.Properties.ExpireTime.lt(todayFirstSec)).list();
        if (list == null || list.isEmpty()) {
            return;
        }

        exposeDao.deleteEntitiesInTx(list);
    }

}
