/*
 * Stores and cleans up pull-to-refresh ad configs and the records of their cached images, using
 * two DAO wrappers from AdDaoManager: one over PTRConfig rows and one over image rows read as
 * FeedItem. saveOrUpdatePTRData writes one config row per fromId, or updates rows already stored
 * for the same aid and image url, and then records the image through saveImageConfig.
 * queryConfigsByFromId returns the configs to show today, and markConfigShown stamps their last
 * show time so they drop out of that query until the next day. Methods that need a DAO wrapper
 * return early, or return null, when AdDaoManager gives none.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.PTRConfig;
import com.wellatro.ad.data.PTRConfigDao;
import com.wellatro.ad.data.PTRImageConfigDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.common.util.StorageUtil;

public class AdPtrDataHelper {
    public static final String TAG_SUFFIX = "";

    /**
     * Keeps only configs whose aid is in the given list and deletes every other stored config in
     * one transaction. For example, stored aids A, B and C with a list holding A and C removes all
     * B rows under every fromId. A null or empty list deletes nothing, and null entries are
     * skipped.
     */
    public static void deleteConfigsNotIn(ArrayList<PTRConfig> arrayList) {
        ArrayList aids = new ArrayList();
        DaoWrapper daoWrapper = AdDaoManager.getPTRConfigDao();
        if (daoWrapper != null && arrayList != null && !arrayList.isEmpty()) {
            Iterator<PTRConfig> it = arrayList.iterator();
            while (it.hasNext()) {
                PTRConfig next = it.next();
                if (next == null) {
                    continue;
                } else {
                    aids.add(next.getAid());
                }
            }
            List<PTRConfig> configs = daoWrapper.queryBuilder().where(PTRConfigDao.Properties.Aid.notIn(aids)).list();
            if (configs != null && !configs.isEmpty()) {
                daoWrapper.deleteEntitiesInTx(configs);
            }
        }
    }

    public static void dropAllData() {
        LogUtils.i("AdvertisementLog" + TAG_SUFFIX, "dropAllData");
        DaoWrapper daoWrapper = AdDaoManager.getPTRConfigDao();
        if (daoWrapper == null) {
            return;
        }
        daoWrapper.deleteAll();
    }

    /**
     * Removes image records whose ExpireTime is at or before now, deleting each record's local
     * file first; the FeedItem url holds the local path written by saveImageConfig. A failure on
     * one file is caught so the rest are still tried, and all matched rows are deleted even if
     * their files remain.
     */
    public static void dropOutDateData() {
        LogUtils.i("AdvertisementLog" + TAG_SUFFIX, "dropAllOutDateData");
        DaoWrapper daoWrapper = AdDaoManager.getPTRImageDao();
        if (daoWrapper == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        List<FeedItem> items = daoWrapper.queryBuilder().where(PTRImageConfigDao.Properties.ExpireTime.le(currentTimeMillis)).list();
        if (items == null || items.isEmpty()) {
            return;
        }
        for (FeedItem feedItem : items) {
            try {
                File file = new File(feedItem.getUrl());
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        daoWrapper.deleteEntitiesInTx(items);
    }

    /**
     * Returns configs for the fromId that started before today's start, have not expired, and were
     * last shown before today's start (00:00:01). For example, a config last shown yesterday at
     * 20:00 is returned, one shown today at 09:00 is not, and one starting later today waits until
     * tomorrow. Returns null without a DAO wrapper.
     */
    public static List<PTRConfig> queryConfigsByFromId(String fromId) {
        DaoWrapper daoWrapper = AdDaoManager.getPTRConfigDao();
        if (daoWrapper == null) {
            return null;
        }
        List<PTRConfig> list = daoWrapper.queryBuilder().where(PTRConfigDao.Properties.FromId.eq(fromId)).where(PTRConfigDao.Properties.StartTime.lt(getTodayStartMillis())).where(PTRConfigDao.Properties.ExpireTime.gt(System.currentTimeMillis())).where(PTRConfigDao.Properties.LastShowTime.lt(getTodayStartMillis())).list();
        for (PTRConfig config : list) {
            config.viewMonitorUrls = AdvertisementCard.convertStringArray(config.getViewMonitorUrlsStr());
        }
        return list;
    }

    /**
     * Maps an image url to a file in the ptr folder under the base cache path, named by
     * StorageUtil's digest of the url; a null or empty url gives null. If creating the folder
     * fails, the error is only logged and the path is still returned.
     */
    public static String buildLocalImagePath(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        String fileName = StorageUtil.getImageDigestName(imageUrl, 0, null);
        String folderPath = StorageUtil.getBaseCachePath() + "/ptr";
        File file = new File(folderPath);
        if (!file.exists() && !file.mkdir()) {
            LogUtils.e("AdvertisementLog", "Create splash image temp folder failed.");
        }
        return folderPath + "/" + fileName;
    }

    /**
     * Calendar fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the
     * result is today at 00:00:01.000 in the default time zone; called at 15:30 it returns
     * 00:00:01 of that day.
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

    /**
     * When no row matches the aid and url, the local path is set on the config, one copy per
     * fromId parsed from fromIdStr is inserted, and the image record is saved; if fromIdStr yields
     * no ids, no config row is inserted but the image record still is. Otherwise only rows that
     * differ from the new config are refreshed. A null config or empty url does nothing.
     */
    public static void saveOrUpdatePTRData(@NonNull String imageUrl, @NonNull PTRConfig config) {
        DaoWrapper daoWrapper = AdDaoManager.getPTRConfigDao();
        if (daoWrapper != null) {
            if (config != null && !TextUtils.isEmpty(imageUrl)) {
                List<PTRConfig> configs = daoWrapper.queryBuilder().where(PTRConfigDao.Properties.Aid.eq(config.getAid())).where(PTRConfigDao.Properties.ImageUrl.eq(imageUrl)).list();
                LogUtils.d("AdvertisementLogptr", imageUrl);
                if (configs == null || configs.isEmpty()) {
                    String localImagePath = buildLocalImagePath(imageUrl);
                    if (TextUtils.isEmpty(localImagePath)) {
                        return;
                    }
                    config.setImageUrl(imageUrl);
                    // Must be set before saveImageConfig, which copies this path into a new image
                    // record's url.
                    config.setLocalImageFilePath(localImagePath);
                    String[] fromIds = AdvertisementCard.convertStringArray(config.fromIdStr);
                    if (fromIds != null && fromIds.length != 0) {
                        for (String fromId : fromIds) {
                            PTRConfig newConig = PTRConfig.copyToNewConig(config);
                            newConig.setFromId(fromId);
                            daoWrapper.insertEntity(newConig);
                        }
                    }
                    saveImageConfig(config, imageUrl);
                    LogUtils.d("AdvertisementLogptr", "insertPTRData");
                    return;
                }
                for (PTRConfig existing : configs) {
                    if (!existing.isEqual(config)) {
                        existing.copyFromNewConfig(config);
                        existing.setImageUrl(imageUrl);
                        daoWrapper.updateEntity(existing);
                        saveImageConfig(existing, imageUrl);
                        LogUtils.d("AdvertisementLogptr", "" + existing.getImageUrl());
                        LogUtils.d("AdvertisementLogptr", "updatePTRData");
                    }
                }
                return;
            }
        }
    }

    /**
     * Keeps one image record per image url for every config using it. An existing record's
     * timestamp only rises to the config's expire time: stored 120 with expiry 80 stays 120, with
     * 200 becomes 200. Otherwise a record is inserted with the url as title and the config's local
     * path as url.
     */
    public static void saveImageConfig(PTRConfig config, String imageUrl) {
        DaoWrapper daoWrapper = AdDaoManager.getPTRImageDao();
        if (daoWrapper == null) {
            return;
        }
        List<FeedItem> items = daoWrapper.queryBuilder().where(PTRImageConfigDao.Properties.ImageUrl.eq(imageUrl)).list();
        if (items != null && !items.isEmpty()) {
            for (FeedItem feedItem : items) {
                if (feedItem.getTimestamp() < config.getExpireTime()) {
                    feedItem.setTimestamp(config.getExpireTime());
                    daoWrapper.updateEntity(feedItem);
                }
            }
            return;
        }
        FeedItem newItem = new FeedItem();
        newItem.setTimestamp(config.getExpireTime());
        newItem.setTitle(imageUrl);
        newItem.setUrl(config.getLocalImageFilePath());
        daoWrapper.insertEntity(newItem);
    }

    /**
     * Returns false only for a null config; otherwise true, whether or not any row was updated.
     */
    public static boolean markConfigShown(PTRConfig config) {
        if (config == null) {
            return false;
        }
        updateLastShowTime(config);
        return true;
    }

    /**
     * Stamps now on every row with the same image url and aid, across all fromIds, so showing the
     * ad under one fromId hides it from queryConfigsByFromId under all of them until the next day.
     */
    public static void updateLastShowTime(PTRConfig config) {
        if (config == null) {
            return;
        }
        DaoWrapper daoWrapper = AdDaoManager.getPTRConfigDao();
        if (daoWrapper == null) {
            return;
        }
        List<PTRConfig> configs = daoWrapper.queryBuilder().where(PTRConfigDao.Properties.ImageUrl.eq(config.getImageUrl())).where(PTRConfigDao.Properties.Aid.eq(config.getAid())).list();
        if (configs != null && !configs.isEmpty()) {
            for (PTRConfig existing : configs) {
                existing.setLastShowTime(System.currentTimeMillis());
            }
        }
        daoWrapper.updateEntitiesInTx(configs);
    }
}
