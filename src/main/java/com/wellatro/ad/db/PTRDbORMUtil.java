/*
 * Stores promotional image configs in two tables: one row per config and channel id, and one row
 * per image URL holding its local file path and latest expiry. insertPTRData either refreshes
 * matching config rows or fans a new config out into one row per channel id, then records its
 * image through insertPTRImageDB. getAllPTRConigForChannel returns a channel's configs that
 * started before today, have not expired and were not shown since today began. updatePTRConfig
 * stamps the show time, so a config is returned at most once per local day. clearInvalidateData
 * and dropAllOutdatedData prune rows that are no longer sent or are past expiry, and the latter
 * also deletes expired image files.
 */
package com.wellatro.ad.db;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.PTRConfig;
import com.wellatro.ad.data.PTRConfigDao;
import com.wellatro.ad.data.PTRImageConfig;
import com.wellatro.ad.data.PTRImageConfigDao;
import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class PTRDbORMUtil {

    public static final String TAG = "PTRDbORMUtil";

    /**
     * Removes every config row but leaves the image table and the cached files on disk untouched.
     */
    public static void dropAllData() {
        Log.i("AdvertisementLog" + TAG, "dropAllData");
        AbstractDaoWrapper<PTRConfig, PTRConfigDao> dao = AdDaoDBHelper.getPTRConfigDao();
        if (dao == null)
            return;
        dao.deleteAll();
    }

    /**
     * Keeps only configs whose aid appears in the given list. A null or empty list deletes nothing
     * rather than everything. Example: stored aids 1, 2, 3 and list aids 2, 3 delete every row
     * with aid 1, including all of its channel copies.
     */
    public static void clearInvalidateData(ArrayList<PTRConfig> list) {
        Collection<Long> ids = new ArrayList<>();
        AbstractDaoWrapper<PTRConfig, PTRConfigDao> dao = AdDaoDBHelper.getPTRConfigDao();
        if (dao != null && list != null && !list.isEmpty()) {
            for (PTRConfig par : list) {
                if (par == null)
                    continue;
                ids.add(par.getAid());
            }
            List<PTRConfig> deleteTargets = dao.queryBuilder().where(PTRConfigDao.Properties.Aid.notIn(ids)).list();
            if (deleteTargets != null && !deleteTargets.isEmpty()) {
                dao.deleteInTx(deleteTargets);
            }
        }
    }

    /**
     * Expiry is tracked per image URL: a row is removed once its expire time is at or before now,
     * and its cached file is deleted first.
     */
    public static void dropAllOutdatedData() {
        Log.i("AdvertisementLog" + TAG, "dropAllOutDateData");
        AbstractDaoWrapper<PTRImageConfig, PTRImageConfigDao> ptrDao = AdDaoDBHelper.getPTRImageDao();
        if (ptrDao == null)
            return;
        long now = System.currentTimeMillis();

        List<PTRImageConfig> list = ptrDao.queryBuilder().where(PTRImageConfigDao.Properties.ExpireTime.le(now)).list();
        if (list != null && !list.isEmpty()) {
            for (PTRImageConfig ptr : list) {
                try {
                    // A failure on one file is caught, so the remaining files are still processed
                    // and all the matched rows are still deleted.
                    File file = new File(ptr.getImageLocalPath());
                    if (file.exists())
                        file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ptrDao.deleteInTx(list);
        }
    }

    public static List<PTRConfig> getAllPTRConigForChannel(String fromId) {
        AbstractDaoWrapper<PTRConfig, PTRConfigDao> dao = AdDaoDBHelper.getPTRConfigDao();
        if (dao == null)
            return null;
        // Both time cutoffs use the start of the current local day. For example, a config shown at
        // 09:00 today has a LastShowTime after the cutoff and is excluded until tomorrow.
        List<PTRConfig> list = dao.queryBuilder()
                .where(PTRConfigDao.Properties.FromId.eq(fromId))
                .where(PTRConfigDao.Properties.StartTime.lt(getTodayZero()))
                .where(PTRConfigDao.Properties.ExpireTime.gt(System.currentTimeMillis()))
                .where(PTRConfigDao.Properties.LastShowTime.lt(getTodayZero()))
                .list();
        // The monitor URLs are stored as one string and decoded into the in-memory array on each
        // returned entity; that array is not written back.
        for (PTRConfig ptr : list) {
            ptr.viewMonitorUrls = AdvertisementCard.convertStringArray(ptr.getViewMonitorUrlsStr());
        }
        return list;
    }

    /**
     * Returns true for any non-null config; its only effect is recording the show time.
     */
    public static boolean updatePTRConfig(PTRConfig config) {
        if (null == config) {
            return false;
        }
        updatePTRImageDb(config);
        return true;
    }

    public static void updatePTRImageDb(PTRConfig config) {
        if (null == config) {
            return;
        }
        AbstractDaoWrapper<PTRConfig, PTRConfigDao> dao = AdDaoDBHelper.getPTRConfigDao();
        if (dao == null)
            return;
        // Matching on both image URL and aid selects every channel copy of the config, so all of
        // them get the same show time and drop out for every channel.
        List<PTRConfig> list = dao.queryBuilder()
                .where(PTRConfigDao.Properties.ImageUrl.eq(config.getImageUrl()))
                .where(PTRConfigDao.Properties.Aid.eq(config.getAid()))
                .list();
        if (list != null && !list.isEmpty()) {
            for (PTRConfig ptrConfig : list) {
                ptrConfig.setLastShowTime(System.currentTimeMillis());
            }
        }
        dao.updateInTx(list);
    }

    /**
     * A stored config is identified by the pair of aid and image URL.
     */
    public static void insertPTRData(@NonNull String image_url, @NonNull PTRConfig config) {
        AbstractDaoWrapper<PTRConfig, PTRConfigDao> dao = AdDaoDBHelper.getPTRConfigDao();
        if (dao == null || config == null || TextUtils.isEmpty(image_url))
            return;

        List<PTRConfig> listTarget = dao.queryBuilder()
                .where(PTRConfigDao.Properties.Aid.eq(config.getAid()))
                .where(PTRConfigDao.Properties.ImageUrl.eq(image_url))
                .list();
        Log.d("AdvertisementLog" + "ptr", image_url);
        if (listTarget != null && !listTarget.isEmpty()) {
            for (PTRConfig par : listTarget) {
                // Rows are rewritten only when isEqual reports a difference, so re-sending an
                // unchanged config writes nothing, not even to the image table.
                if (!par.isEqual(config)) {
                    par.copyFromNewConfig(config);
                    par.setImageUrl(image_url);
                    dao.update(par);
                    // This can push the shared image row's expiry later when the updated config
                    // expires later.
                    insertPTRImageDB(par, image_url);
                    Log.d("AdvertisementLog" + "ptr", "imgurl： " + par.getImageUrl());
                    Log.d("AdvertisementLog" + "ptr", "updatePTRData");
                }
            }
        } else {
            // The local path is derived from the URL digest and also ensures the cache folder
            // exists; if no path comes back, nothing is stored.
            String localImagePath = getImagePath(image_url);
            if (TextUtils.isEmpty(localImagePath))
                return;
            config.setImageUrl(image_url);
            config.setLocalImageFilePath(localImagePath);
            // Each decoded channel id gets its own copy of the config. For example, two ids insert
            // two rows that differ only in fromId. With no ids, no config row is inserted but the
            // image row is still written.
            String[] fromIds = AdvertisementCard.convertStringArray(config.fromIdStr);
            if (fromIds != null && fromIds.length != 0) {
                for (String fromId : fromIds) {
                    PTRConfig tempPar = PTRConfig.copyToNewConig(config);
                    tempPar.setFromId(fromId);
                    dao.insert(tempPar);
                }
            }
            insertPTRImageDB(config, image_url);
            Log.d("AdvertisementLog" + "ptr", "insertPTRData");
        }
    }

    /**
     * All configs that use the same image URL share one image row. Its expiry only moves later, to
     * the longest-lived config, so dropAllOutdatedData keeps the file while any of them may still
     * need it. Example: stored 100 and a new config with 200 gives 200; a new config with 50
     * leaves 100.
     */
    public static void insertPTRImageDB(PTRConfig config, String image_url) {
        AbstractDaoWrapper<PTRImageConfig, PTRImageConfigDao> dao = AdDaoDBHelper.getPTRImageDao();
        if (dao == null)
            return;
        List<PTRImageConfig> list = dao.queryBuilder().where(PTRImageConfigDao.Properties.ImageUrl.eq(image_url)).list();
        if (list != null && !list.isEmpty()) {
            for (PTRImageConfig imagePTR : list) {
                if (imagePTR.getExpireTime() < config.getExpireTime()) {
                    imagePTR.setExpireTime(config.getExpireTime());
                    dao.update(imagePTR);
                }
            }
        } else {
            PTRImageConfig imagePTR = new PTRImageConfig();
            imagePTR.setExpireTime(config.getExpireTime());
            imagePTR.setImageUrl(image_url);
            imagePTR.setImageLocalPath(config.getLocalImageFilePath());
            dao.insert(imagePTR);
        }
    }

    /**
     * 获得当天0点时间
     **/
    public static long getTodayZero() {
        // Calendar.getInstance uses the default time zone. Because SECOND is set to 1, the result
        // is one second after local midnight.
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取下拉刷新图片的本地缓存路径
     */
    public static String getImagePath(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl))
            return null;
        // The file name is a digest of the URL, so the same URL always maps to the same cached
        // file.
        String imageMD5 = StorageUtil.getImageDigestName(imageUrl, 0, null);
        String cacheImagePath = StorageUtil.getImageCachePath() + "/ptr";
        File pathFile = new File(cacheImagePath);
        // mkdir creates only the last directory level; a failure is logged and the path is still
        // returned.
        if (!pathFile.exists()) {
            boolean result = pathFile.mkdir();
            if (!result) {
                Log.e("AdvertisementLog", "Create splash image temp folder failed.");
            }
        }
        return cacheImagePath + "/" + imageMD5;
    }
}
