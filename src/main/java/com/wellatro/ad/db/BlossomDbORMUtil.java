/*
 * Static helpers that keep a table of BlosoomConfig rows through the DAO from
 * AdDaoDBHelper.getBlossomConfigDao(); every method gives up early, returning false, null or
 * nothing, when that DAO is null. Rows are matched on Aid, Eid and Tid. An insert either adds a
 * row or copies its end time onto the matches, and updateBlossomExposeRecord stamps a last show
 * time the same way. readFromLocal uses that last show time with getTodayZero so a row is returned
 * at most once per local day, and dropOutDatedCacheData removes rows whose end time has passed.
 */
package com.wellatro.ad.db;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.BlosoomConfig;
import com.wellatro.ad.data.BlosoomConfigDao;
import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.TimeUtil;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

public class BlossomDbORMUtil {
    /**
     * Appended to the "AdvertisementLog" prefix in dropAllBlossom only; it is not final, so an
     * assignment anywhere changes that tag.
     */
    public static String TAG = "BlossomDbORMUtil";

    //删除所有的的缓存数据
    public static boolean dropAllBlossom() {
        Log.i("AdvertisementLog" + TAG, "dropAllData");
        AbstractDaoWrapper abstractDaoWrapper = AdDaoDBHelper.getBlossomConfigDao();
        // A null DAO returns false, so a caller can tell nothing was cleared; true means deleteAll
        // was called.
        if (abstractDaoWrapper == null) {
            return false;
        }
        abstractDaoWrapper.deleteAll();
        return true;
    }

    //向缓存中添加一条数据
    public static boolean insertBlossomConfig(BlosoomConfig blosoomConfig) {
        if (blosoomConfig == null) {
            return false;
        }
        AbstractDaoWrapper abstractDaoWrapper = AdDaoDBHelper.getBlossomConfigDao();
        if (abstractDaoWrapper == null) {
            return false;
        }
        // Rows are looked up by the argument's Aid, Eid and Tid together, the same key
        // updateBlossomExposeRecord uses.
        Collection<BlosoomConfig> blosoomConfigs = abstractDaoWrapper.queryBuilder().where(BlosoomConfigDao.Properties.Aid.eq(blosoomConfig.getAid())).where(BlosoomConfigDao.Properties.Eid.eq(blosoomConfig.getEid())).where(BlosoomConfigDao.Properties.Tid.eq(blosoomConfig.getTid())).list();
        if (blosoomConfigs == null || blosoomConfigs.isEmpty()) {
            abstractDaoWrapper.insert(blosoomConfig);
        } else {
            // For existing rows only the end time is copied; no other field of the argument is
            // written, and the argument itself is not stored.
            for (BlosoomConfig b : blosoomConfigs) {
                b.setEndTime(blosoomConfig.getEndTime());
            }
            abstractDaoWrapper.updateInTx(blosoomConfigs);
        }
        return true;
    }

    //从缓存中读取一条数据
    public static BlosoomConfig readFromLocal(String fromId) {
        AbstractDaoWrapper abstractDaoWrapper = AdDaoDBHelper.getBlossomConfigDao();
        if (abstractDaoWrapper == null) {
            return null;
        }
        // The time window here is checked against the device clock, while dropOutDatedCacheData
        // uses the server-adjusted clock.
        long now = System.currentTimeMillis();
        long zero = getTodayZero();
        // A row qualifies when StartTime < now < EndTime and its LastShowTime is before today's
        // zero, so a row shown at 09:00 today is skipped until tomorrow.
        Collection<BlosoomConfig> blosoomConfigs = abstractDaoWrapper.queryBuilder().where(BlosoomConfigDao.Properties.StartTime.lt(now)).where(BlosoomConfigDao.Properties.EndTime.gt(now)).where(BlosoomConfigDao.Properties.LastShowTime.lt(zero)).list();
        if (blosoomConfigs != null && !blosoomConfigs.isEmpty()) {
            for (BlosoomConfig b : blosoomConfigs) {
                if (b != null) {
                    try {
                        // contains is a substring test: a stored fromId of "1001,1002" matches an
                        // argument of "100". A null argument makes contains throw, which the catch
                        // absorbs, so the method then returns null.
                        if (!TextUtils.isEmpty(b.getFromId()) && b.getFromId().contains(fromId)) {
                            // The monitor URL arrays are filled from their stored strings only on
                            // the row that is returned.
                            b.clickMonitorUrls = AdvertisementCard.convertStringArray(b.getClickMonitorUrlsStr());
                            b.viewMonitorUrls = AdvertisementCard.convertStringArray(b.getViewMonitorUrlsStr());
                            return b;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return null;
    }

    //获取今天零点的时间戳
    public static long getTodayZero() {
        Date currentDate = new Date();
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(currentDate);
        targetCalendar.set(Calendar.HOUR_OF_DAY, 0);
        targetCalendar.set(Calendar.SECOND, 1);
        targetCalendar.set(Calendar.MINUTE, 0);
        targetCalendar.set(Calendar.MILLISECOND, 0);
        return targetCalendar.getTimeInMillis();
    }

    //删除所有过时的缓存数据
    public static boolean dropOutDatedCacheData() {
        Log.d("AdvertisementLog", "dropOutdatedBlossomCacheData");
        boolean isDataRemoved = false;
        AbstractDaoWrapper imageDaoWrapper = AdDaoDBHelper.getBlossomConfigDao();
        if (imageDaoWrapper == null) {
            return false;
        }

        // Expiry is judged on the server-adjusted clock.
        long now = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        Collection<BlosoomConfig> blossomConfigList = imageDaoWrapper.queryBuilder()
                .where(BlosoomConfigDao.Properties.EndTime.lt(now))
                .list();
        //移除表中过期的数据
        if (blossomConfigList != null && !blossomConfigList.isEmpty()) {
            imageDaoWrapper.deleteInTx(blossomConfigList);
            isDataRemoved = true;
        }
        // false means either no DAO or no row had an EndTime before now.
        return isDataRemoved;
    }

    //更新数据库中展示记录
    public static void updateBlossomExposeRecord(BlosoomConfig blosoomConfig) {
        if (blosoomConfig == null) {
            return;
        }

        AbstractDaoWrapper abstractDaoWrapper = AdDaoDBHelper.getBlossomConfigDao();

        if (abstractDaoWrapper == null) {
            return;
        }

        Collection<BlosoomConfig> blosoomConfigs = abstractDaoWrapper.queryBuilder().where(BlosoomConfigDao.Properties.Aid.eq(blosoomConfig.getAid())).where(BlosoomConfigDao.Properties.Eid.eq(blosoomConfig.getEid())).where(BlosoomConfigDao.Properties
                .Tid.eq(blosoomConfig.getTid())).list();

        // With no matching row, the argument itself is inserted with the current time as its last
        // show time.
        if (blosoomConfigs == null || blosoomConfigs.isEmpty()) {
            blosoomConfig.setLastShowTime(System.currentTimeMillis());
            abstractDaoWrapper.insert(blosoomConfig);
        } else {
            for (BlosoomConfig b : blosoomConfigs) {
                // Each matching row gets its own currentTimeMillis reading; all are saved in one
                // transaction.
                b.setLastShowTime(System.currentTimeMillis());
            }
            abstractDaoWrapper.updateInTx(blosoomConfigs);
        }
    }
}
