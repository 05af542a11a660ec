/*
 * Keeps a local table of BlosoomConfig rows, reached through AdDaoManager's DAO, and decides which
 * row may be shown now. saveConfig and updateLastShowTime upsert by the Aid, Eid and Tid triple.
 * findActiveConfig picks a row that is inside its time window and not yet shown today.
 * dropOutdatedData and clearAll prune the table. Each method that touches the DAO returns early
 * when it is null, giving false or null where it returns a value.
 */
package unnamed;

import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.BlosoomConfig;
import com.wellatro.ad.data.BlosoomConfigDao;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

public class BlossomConfigUtils {
    /**
     * Appended to the log tag only in clearAll.
     */
    public static String TAG = "wd1";

    /**
     * Deletes every row whose EndTime is below the cutoff in one transaction; returns true only if
     * at least one row was removed.
     */
    public static boolean dropOutdatedData() {
        LogUtils.d("AdvertisementLog", "dropOutdatedBlossomCacheData");
        DaoWrapper blossomConfigDao = AdDaoManager.getBlossomConfigDao();
        if (blossomConfigDao == null) {
            return false;
        }
        // The cutoff is the current time passed through TimeUtil.convertToServerTimeMillis.
        // findActiveConfig compares EndTime against the raw currentTimeMillis instead.
        long cutoffMillis = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        Collection<BlosoomConfig> expiredConfigs = blossomConfigDao.queryBuilder().where(BlosoomConfigDao.Properties.EndTime.lt(Long.valueOf(cutoffMillis))).list();
        if (expiredConfigs != null && !expiredConfigs.isEmpty()) {
            blossomConfigDao.deleteEntitiesInTx(expiredConfigs);
            return true;
        }
        return false;
    }

    /**
     * Wipes the whole table; true means only that the DAO was available, not that any row existed.
     */
    public static boolean clearAll() {
        LogUtils.e("AdvertisementLog" + TAG, "dropAllData");
        DaoWrapper blossomConfigDao = AdDaoManager.getBlossomConfigDao();
        if (blossomConfigDao == null) {
            return false;
        }
        blossomConfigDao.deleteAll();
        return true;
    }

    /**
     * Fields 11, 12, 13 and 14 are the Calendar hour-of-day, minute, second and millisecond. The
     * result is therefore 00:00:01.000 local time today, not midnight, so a LastShowTime inside
     * today's first second still counts as before today.
     */
    public static long getTodayStartMillis() {
        Date date = new Date();
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(11, 0);
        instance.set(13, 1);
        instance.set(12, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    public static boolean saveConfig(BlosoomConfig blosoomConfig) {
        if (blosoomConfig == null) {
            return false;
        }
        DaoWrapper blossomConfigDao = AdDaoManager.getBlossomConfigDao();
        if (blossomConfigDao == null) {
            return false;
        }
        // Rows with the same Aid, Eid and Tid count as the same config. On a match only their
        // EndTime is copied from the argument, and every other field of the argument is dropped.
        Collection<BlosoomConfig> matchingConfigs = blossomConfigDao.queryBuilder().where(BlosoomConfigDao.Properties.Aid.eq(blosoomConfig.getAid())).where(BlosoomConfigDao.Properties.Eid.eq(blosoomConfig.getEid())).where(BlosoomConfigDao.Properties.Tid.eq(blosoomConfig.getTid())).list();
        if (matchingConfigs != null && !matchingConfigs.isEmpty()) {
            for (BlosoomConfig existingConfig : matchingConfigs) {
                existingConfig.setEndTime(blosoomConfig.getEndTime());
            }
            blossomConfigDao.updateEntitiesInTx(matchingConfigs);
        } else {
            // With no match, the argument itself is stored as a new row.
            blossomConfigDao.insertEntity(blosoomConfig);
        }
        return true;
    }

    /**
     * Active means StartTime < now < EndTime and LastShowTime is before the start of today, so at
     * most one show per day. Returns the first such config whose FromId contains fromId. A null fromId
     * makes contains throw inside the try, so every row is skipped and null is returned.
     */
    public static BlosoomConfig findActiveConfig(String fromId) {
        DaoWrapper blossomConfigDao = AdDaoManager.getBlossomConfigDao();
        if (blossomConfigDao == null) {
            return null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // All three bounds are strict, so a config whose StartTime equals the current millisecond
        // is not yet active.
        Collection<BlosoomConfig> activeConfigs = blossomConfigDao.queryBuilder().where(BlosoomConfigDao.Properties.StartTime.lt(Long.valueOf(currentTimeMillis))).where(BlosoomConfigDao.Properties.EndTime.gt(Long.valueOf(currentTimeMillis))).where(BlosoomConfigDao.Properties.LastShowTime.lt(Long.valueOf(getTodayStartMillis()))).list();
        if (activeConfigs != null && !activeConfigs.isEmpty()) {
            for (BlosoomConfig blosoomConfig : activeConfigs) {
                if (blosoomConfig != null) {
                    try {
                        // This is a substring test, so FromId "12,34" also matches a fromId of
                        // "2".
                        if (!TextUtils.isEmpty(blosoomConfig.getFromId()) && blosoomConfig.getFromId().contains(fromId)) {
                            // The monitor URL arrays are built from their stored string forms only
                            // on the config being returned.
                            blosoomConfig.clickMonitorUrls = AdvertisementCard.convertStringArray(blosoomConfig.getClickMonitorUrlsStr());
                            blosoomConfig.viewMonitorUrls = AdvertisementCard.convertStringArray(blosoomConfig.getViewMonitorUrlsStr());
                            return blosoomConfig;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }
        return null;
    }

    public static void updateLastShowTime(BlosoomConfig blosoomConfig) {
        if (blosoomConfig == null) {
            return;
        }
        DaoWrapper blossomConfigDao = AdDaoManager.getBlossomConfigDao();
        if (blossomConfigDao == null) {
            return;
        }
        // Uses the same Aid, Eid and Tid key as saveConfig. Each matching row is stamped with the
        // current time from its own currentTimeMillis call.
        Collection<BlosoomConfig> matchingConfigs = blossomConfigDao.queryBuilder().where(BlosoomConfigDao.Properties.Aid.eq(blosoomConfig.getAid())).where(BlosoomConfigDao.Properties.Eid.eq(blosoomConfig.getEid())).where(BlosoomConfigDao.Properties.Tid.eq(blosoomConfig.getTid())).list();
        if (matchingConfigs != null && !matchingConfigs.isEmpty()) {
            for (BlosoomConfig existingConfig : matchingConfigs) {
                existingConfig.setLastShowTime(System.currentTimeMillis());
            }
            blossomConfigDao.updateEntitiesInTx(matchingConfigs);
            return;
        }
        // With no stored match, the argument is inserted with the current time as LastShowTime.
        // This keeps findActiveConfig from returning it again today.
        blosoomConfig.setLastShowTime(System.currentTimeMillis());
        blossomConfigDao.insertEntity(blosoomConfig);
    }
}
