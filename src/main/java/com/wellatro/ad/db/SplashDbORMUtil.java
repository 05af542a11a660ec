/*
 * Stores splash-screen ad configs and tracks which remote media files (image, video, zip and
 * multi-image or multi-video URLs) have been downloaded to local paths, with an end time for each
 * file. Two tables hold this data, and the static splashImageCache holds a URL-to-path copy of the
 * local-file table in memory. loadSplashImageCacheInfo rebuilds that map from the table. The
 * update methods change the map and the table together. The retrieval methods read the map to find
 * configs that still need downloads and to attach local paths to configs that can be shown.
 * dropOutdatedCacheData removes expired files and rows, then reloads the map. Every time check
 * compares against TimeUtil.convertToServerTimeMillis applied to the device clock.
 */
package com.wellatro.ad.db;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashLocalImage;
import com.wellatro.ad.data.SplashLocalImageDao;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.data.SplashScreenConfigDao;
import com.wellatro.ad.util.SplashScreenDbUtil;
import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.data.persistence.sqlite.QueryBuilderWrapper;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Every member is static, so all callers share one splashImageCache and work through the same DAOs
 * from AdDaoDBHelper.
 */
public class SplashDbORMUtil {

    /**
     * Maps a remote media URL to the path of its downloaded file. loadSplashImageCacheInfo assigns
     * a new map to this field, so a reference taken before a reload still points at the old map.
     */
    public static Map<String, String> splashImageCache = new HashMap<>();
    /**
     * Shared zero-length result for the array-returning queries, so callers get an empty array
     * instead of null when nothing matches.
     */
    public static final SplashScreenConfig[] EMPTY_SPLASH_CONFIG = new SplashScreenConfig[0];

    /**
     * A fresh map is assigned before the DAO check, so when the DAO is null the cache ends up
     * empty rather than stale. Only rows with a non-null LocalFilePath are loaded. If two rows
     * share a URL, the one iterated later overwrites the earlier path.
     */
    public static void loadSplashImageCacheInfo() {
        splashImageCache = new HashMap<>();
        AbstractDaoWrapper splashLocalImageDao = AdDaoDBHelper.getSplashLocalImageDao();
        if (splashLocalImageDao == null) {
            return;
        }
        Collection<SplashLocalImage> splashScreenConfigList = splashLocalImageDao.queryBuilder().where(SplashLocalImageDao.Properties.LocalFilePath.isNotNull()).list();

        if (splashScreenConfigList != null && !splashScreenConfigList.isEmpty()) {
            splashImageCache.clear();
            for (SplashLocalImage splashLocalImage : splashScreenConfigList) {
                splashImageCache.put(splashLocalImage.getImageUrl(), splashLocalImage.getLocalFilePath());
            }
        }
    }

    /**
     * Copies the current cache entries into the caller's map and overwrites any keys the caller
     * already had. Later changes to the cache do not reach the copied entries.
     */
    public static void getAllSplashImagesMap(Map<String, String> map) {
        map.putAll(splashImageCache);
    }

    /**
     * Removes only the config rows. Local-file rows, the files on disk and splashImageCache are
     * left as they are. Any exception is printed and swallowed, so the caller cannot tell whether
     * the delete succeeded.
     */
    public static void dropAllSplashData() {
        try {
            AbstractDaoWrapper splashScreenConfigDao = AdDaoDBHelper.getSplashScreenConfigDao();
            if (splashScreenConfigDao == null) {
                return;
            }
            splashScreenConfigDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every file on disk that a local-file row points to, then deletes all those rows.
     * splashImageCache is not touched here, so it keeps the old URL-to-path entries until
     * loadSplashImageCacheInfo runs again.
     */
    public static void dropAppSplashLocalData() {
        AbstractDaoWrapper splashLocalImageDao = AdDaoDBHelper.getSplashLocalImageDao();
        if (splashLocalImageDao == null) {
            return;
        }
        List<SplashLocalImage> images = splashLocalImageDao.loadAll();
        for (SplashLocalImage image : images) {
            // Rows with an empty path, and paths whose file is already gone, are skipped. No
            // delete is attempted for them.
            if (!TextUtils.isEmpty(image.getLocalFilePath()) && new File(image.getLocalFilePath()).exists()) {
                new File(image.getLocalFilePath()).delete();
            }
        }
        splashLocalImageDao.deleteAll();
    }

    /**
     * Inserts the config, then, if the config has a local image path, extends the end time of
     * existing local-file rows for the same image URL. This keeps dropOutdatedCacheData from
     * deleting a file that the new config still needs. The config is inserted before any later
     * check, so a false result can still mean the insert happened.
     */
    public static boolean insertSplashScreenConfigs(SplashScreenConfig splashScreenConfig) {
        AbstractDaoWrapper splashScreenConfigDao = AdDaoDBHelper.getSplashScreenConfigDao();
        if (splashScreenConfigDao == null || splashScreenConfig == null) {
            return false;
        }
        splashScreenConfigDao.insert(splashScreenConfig);

        // Logs only an MD5 hash of the config's ex value, not the value itself.
        Log.d("AdvertisementLog", "insertSplashScreenConfigs ex = " + EncryptUtil.generateMD5(splashScreenConfig.getEx()));

        AbstractDaoWrapper splashLocalImageDao = AdDaoDBHelper.getSplashLocalImageDao();
        if (splashLocalImageDao == null || TextUtils.isEmpty(splashScreenConfig.getLocalImageFilePath())) {
            return false;
        }
        long endTime = splashScreenConfig.getEndTime();
        // Both where calls are ANDed. Example: with a config end time of 5000, a row for the same
        // URL ending at 1000 is selected and moved to 5000. A row ending at 6000 is not selected
        // and keeps its later end time.
        Iterable<SplashLocalImage> splashLocalImageList = splashLocalImageDao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(splashScreenConfig.getImageUrl()))
                .where(SplashLocalImageDao.Properties.EndTime.lt(endTime))
                .list();
        if (splashLocalImageList == null) {
            return false;
        }
        for (SplashLocalImage entity : splashLocalImageList) {
            entity.setEndTime(endTime);
        }
        splashLocalImageDao.updateInTx(splashLocalImageList);

        Log.d("AdvertisementLog", "insertSplashScreenConfigs - update end time : " + String.valueOf(splashScreenConfig.getEndTime()));
        return true;
    }

    /**
     * Records the local state of a config's zip download, keyed by its code-site URL, in one of
     * three ways. An empty local path means the file is absent, so the rows and the cache entry
     * for that URL are removed. A URL missing from the cache gets a new row and a cache entry. A
     * cached URL has the path rewritten on each matching row. The cache, not the table, chooses
     * between insert and update, so a URL missing from the cache gets a new row even if the table
     * already has one.
     */
    public static boolean updateSplashScreenZip(@NonNull SplashScreenConfig config) {
        AbstractDaoWrapper splashLocalImageDao = AdDaoDBHelper.getSplashLocalImageDao();
        String zipImageLocalPath = config.getZipLocalPath();
        String codeSiteUrl = config.getCodeSiteUrl();
        if (splashLocalImageDao == null || TextUtils.isEmpty(codeSiteUrl)) {
            return false;
        }
        if (TextUtils.isEmpty(zipImageLocalPath)) {
            List<SplashLocalImage> list = splashLocalImageDao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(codeSiteUrl)).list();
            if (list == null) {
                return false;
            }
            splashLocalImageDao.deleteInTx(list);
            splashImageCache.remove(codeSiteUrl);
            Log.d("AdvertisementLog", "updateSplashScreenZip : " + codeSiteUrl + " file is null on disk");
            return true;
        }
        //Insert
        if (!splashImageCache.containsKey(codeSiteUrl)) {
            splashImageCache.put(codeSiteUrl, zipImageLocalPath);
            SplashLocalImage localImage = new SplashLocalImage();
            localImage.setEndTime(config.getEndTime());
            localImage.setImageUrl(codeSiteUrl);
            localImage.setLocalFilePath(zipImageLocalPath);
            // The new row takes the config's end time, which is the time dropOutdatedCacheData
            // later compares against.
            splashLocalImageDao.insertInTx(localImage);
            Log.d("AdvertisementLog", "updateSplashScreenZip : " + codeSiteUrl + " new cache file added " + zipImageLocalPath);
            return true;
        }

        Collection<SplashLocalImage> splashLocalImageList = splashLocalImageDao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(codeSiteUrl)).list();
        if (splashLocalImageList == null) {
            return false;
        }
        if (!splashLocalImageList.isEmpty()) {
            for (SplashLocalImage localImage : splashLocalImageList) {
                localImage.setLocalFilePath(zipImageLocalPath);
            }
            splashLocalImageDao.updateInTx(splashLocalImageList);
        }
        Log.d("AdvertisementLog", "updateSplashScreenZip : " + codeSiteUrl + " update cache file" + zipImageLocalPath);
        return true;
    }

    /**
     * Applies the same three-way delete, insert or update logic as updateSplashScreenZip.
     * isVideoImage selects the pair used: the video URL and video local path when true, or the
     * image URL and local image path when false. An empty URL for the chosen kind returns false
     * before anything is changed.
     */
    public static boolean updateSplashScreenLocalImage(@NonNull SplashScreenConfig config, boolean isVideoImage) {
        AbstractDaoWrapper splashLocalImageDao = AdDaoDBHelper.getSplashLocalImageDao();
        String newImageLocalPath = isVideoImage ? config.getVideoLocalPath() : config.getLocalImageFilePath();
        String imageUrl = isVideoImage ? config.getVideoUrl() : config.getImageUrl();
        if (splashLocalImageDao == null || TextUtils.isEmpty(imageUrl)) {
            return false;
        }
        if (TextUtils.isEmpty(newImageLocalPath)) {
            List<SplashLocalImage> list = splashLocalImageDao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(imageUrl)).list();
            if (list == null) {
                return false;
            }
            splashLocalImageDao.deleteInTx(list);
            splashImageCache.remove(imageUrl);
            Log.d("AdvertisementLog", "updateSplashScreenLocalImage : " + imageUrl + " file is null on disk");
            return true;
        }
        //Insert
        if (!splashImageCache.containsKey(imageUrl)) {
            splashImageCache.put(imageUrl, newImageLocalPath);
            SplashLocalImage localImage = new SplashLocalImage();
            localImage.setEndTime(config.getEndTime());
            localImage.setImageUrl(imageUrl);
            localImage.setLocalFilePath(newImageLocalPath);
            splashLocalImageDao.insertInTx(localImage);
            Log.d("AdvertisementLog", "updateSplashScreenLocalImage : " + imageUrl + " new cache file added " + newImageLocalPath);
            return true;
        }

        Collection<SplashLocalImage> splashLocalImageList = splashLocalImageDao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(imageUrl)).list();
        if (splashLocalImageList == null) {
            return false;
        }
        if (!splashLocalImageList.isEmpty()) {
            for (SplashLocalImage localImage : splashLocalImageList) {
                localImage.setLocalFilePath(newImageLocalPath);
            }
            splashLocalImageDao.updateInTx(splashLocalImageList);
        }
        Log.d("AdvertisementLog", "updateSplashScreenLocalImage : " + imageUrl + " update cache file" + newImageLocalPath);
        return true;
    }

    /**
     * Applies the same insert or update logic for a URL and path given directly by the caller. The
     * config supplies only the end time for a new row. An empty path returns false at the first
     * check, so no rows are deleted through this method.
     */
    public static boolean updateMultiFilePath(@NonNull SplashScreenConfig config, String imageUrl, String newImageLocalPath) {
        AbstractDaoWrapper splashLocalImageDao = AdDaoDBHelper.getSplashLocalImageDao();
        if (splashLocalImageDao == null || TextUtils.isEmpty(newImageLocalPath)) {
            return false;
        }
        if (TextUtils.isEmpty(newImageLocalPath)) {
            List<SplashLocalImage> list = splashLocalImageDao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(imageUrl)).list();
            if (list == null) {
                return false;
            }
            splashLocalImageDao.deleteInTx(list);
            splashImageCache.remove(imageUrl);
            Log.d("AdvertisementLog", "updateSplashScreenLocalImage : " + imageUrl + " file is null on disk");
            return true;
        }
        //Insert
        if (!splashImageCache.containsKey(imageUrl)) {
            splashImageCache.put(imageUrl, newImageLocalPath);
            SplashLocalImage localImage = new SplashLocalImage();
            localImage.setEndTime(config.getEndTime());
            localImage.setImageUrl(imageUrl);
            localImage.setLocalFilePath(newImageLocalPath);
            splashLocalImageDao.insertInTx(localImage);
            Log.d("AdvertisementLog", "updateSplashScreenLocalImage : " + imageUrl + " new cache file added " + newImageLocalPath);
            return true;
        }

        Collection<SplashLocalImage> splashLocalImageList = splashLocalImageDao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(imageUrl)).list();
        if (splashLocalImageList == null) {
            return false;
        }
        if (!splashLocalImageList.isEmpty()) {
            for (SplashLocalImage localImage : splashLocalImageList) {
                localImage.setLocalFilePath(newImageLocalPath);
            }
            splashLocalImageDao.updateInTx(splashLocalImageList);
        }
        Log.d("AdvertisementLog", "updateSplashScreenLocalImage : " + imageUrl + " update cache file" + newImageLocalPath);
        return true;
    }

    /**
     * Runs the delete, insert or update logic once for each URL in image_urls, with the path taken
     * from multiImageLocalPath. A URL with no entry in that map gets a null path, which counts as
     * empty, so its rows and cache entry are removed. Example: for URLs [a, b] and the map {a:
     * /p}, a is inserted or updated and b's rows are deleted. A null query result skips only that
     * URL, and the method returns true once the loop ends.
     */
    public static boolean clearMultiImageFilePath(@NonNull SplashScreenConfig config) {
        String[] multiImageUrls = config.image_urls;
        HashMap<String, String> multiImageFilePath = config.multiImageLocalPath;
        AbstractDaoWrapper splashLocalImageDao = AdDaoDBHelper.getSplashLocalImageDao();
        // multiImageUrls and multiImageFilePath are dereferenced without null checks, so the
        // config must carry both.
        if (splashLocalImageDao == null || multiImageUrls.length == 0) {
            return false;
        }
        for (String urls : multiImageUrls) {
            //update image file
            String imageUrl = urls;
            String imageLocalPath = multiImageFilePath.get(imageUrl);
            if (TextUtils.isEmpty(imageLocalPath)) {
                List<SplashLocalImage> list = splashLocalImageDao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(imageUrl)).list();
                if (list == null) {
                    continue;
                }
                splashLocalImageDao.deleteInTx(list);
                splashImageCache.remove(imageUrl);
                Log.d("AdvertisementLog", "updateSplashScreenLocalImage : " + imageUrl + " file is null on disk");
                continue;
            }

            //Insert
            if (!splashImageCache.containsKey(imageUrl)) {
                splashImageCache.put(imageUrl, imageLocalPath);
                SplashLocalImage localImage = new SplashLocalImage();
                localImage.setEndTime(config.getEndTime());
                localImage.setImageUrl(imageUrl);
                localImage.setLocalFilePath(imageLocalPath);
                splashLocalImageDao.insertInTx(localImage);
                Log.d("AdvertisementLog", "updateSplashScreenLocalImage : " + imageUrl + " new cache file added " + imageLocalPath);
                continue;
            }

            Collection<SplashLocalImage> splashLocalImageList = splashLocalImageDao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(imageUrl)).list();
            if (splashLocalImageList == null) {
                continue;
            }
            if (!splashLocalImageList.isEmpty()) {
                for (SplashLocalImage localImage : splashLocalImageList) {
                    localImage.setLocalFilePath(imageLocalPath);
                }
                splashLocalImageDao.updateInTx(splashLocalImageList);
            }
            Log.d("AdvertisementLog", "updateSplashScreenLocalImage : " + imageUrl + " update cache file" + imageLocalPath);
        }
        return true;
    }

    /**
     * Video counterpart of clearMultiImageFilePath. It walks getMultiVideoUrl and looks up paths
     * in multiVideoLocalPath, using the same per-URL delete, insert or update rules and the same
     * rule that every loop iteration ends in a continue.
     */
    public static boolean clearMultiVideoFilePath(@NonNull SplashScreenConfig config) {
        ArrayList<String> multiVideoUrls = config.getMultiVideoUrl();;
        HashMap<String, String> multiVideoFilePath = config.multiVideoLocalPath;
        AbstractDaoWrapper splashLocalImageDao = AdDaoDBHelper.getSplashLocalImageDao();
        if (splashLocalImageDao == null || multiVideoUrls.isEmpty()) {
            return false;
        }
        for (String urls : multiVideoUrls) {
            //update image file
            String imageUrl = urls;
            String imageLocalPath = multiVideoFilePath.get(imageUrl);
            if (TextUtils.isEmpty(imageLocalPath)) {
                List<SplashLocalImage> list = splashLocalImageDao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(imageUrl)).list();
                if (list == null) {
                    continue;
                }
                splashLocalImageDao.deleteInTx(list);
                splashImageCache.remove(imageUrl);
                Log.d("AdvertisementLog", "updateSplashScreenLocalImage : " + imageUrl + " file is null on disk");
                continue;
            }

            //Insert
            if (!splashImageCache.containsKey(imageUrl)) {
                splashImageCache.put(imageUrl, imageLocalPath);
                SplashLocalImage localImage = new SplashLocalImage();
                localImage.setEndTime(config.getEndTime());
                localImage.setImageUrl(imageUrl);
                localImage.setLocalFilePath(imageLocalPath);
                splashLocalImageDao.insertInTx(localImage);
                Log.d("AdvertisementLog", "updateSplashScreenLocalImage : " + imageUrl + " new cache file added " + imageLocalPath);
                continue;
            }

            Collection<SplashLocalImage> splashLocalImageList = splashLocalImageDao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(imageUrl)).list();
            if (splashLocalImageList == null) {
                continue;
            }
            if (!splashLocalImageList.isEmpty()) {
                for (SplashLocalImage localImage : splashLocalImageList) {
                    localImage.setLocalFilePath(imageLocalPath);
                }
                splashLocalImageDao.updateInTx(splashLocalImageList);
            }
            Log.d("AdvertisementLog", "updateSplashScreenLocalImage : " + imageUrl + " update cache file" + imageLocalPath);
        }
        return true;
    }

    /**
     * Returns unexpired configs that still have at least one file to download. The main query
     * checks the single image URL, the video URL for template 36 and the code-site URL for
     * template 106 against the cache keys. The two helper methods then append template-86 configs
     * and template-96, 87 and 89 configs that have any uncached URL in their lists. Each config
     * returned has its monitor URL arrays filled by convertStringArray.
     */
    public static SplashScreenConfig[] retrieveSplashConfigNeedImageDownload() {
        SplashScreenConfig[] splashScreenConfigs = EMPTY_SPLASH_CONFIG;
        AbstractDaoWrapper splashScreenConfigDao = AdDaoDBHelper.getSplashScreenConfigDao();
        if (splashScreenConfigDao == null) {
            return splashScreenConfigs;
        }
        long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());

        QueryBuilderWrapper queryBuilder = splashScreenConfigDao.queryBuilder();
        WhereCondition endTimeCondition = SplashScreenConfigDao.Properties.EndTime.gt(currentTime);
        // Under SQL NOT IN rules, a NULL image URL makes this test unknown rather than true. A
        // config without an image URL can therefore match only through the video or zip branch.
        WhereCondition localImageCondition = SplashScreenConfigDao.Properties.ImageUrl.notIn(splashImageCache.keySet());
        WhereCondition videoCondition = queryBuilder.and(SplashScreenConfigDao.Properties.Template.eq(36),
                SplashScreenConfigDao.Properties.VideoUrl.notIn(splashImageCache.keySet()));

        WhereCondition zipCondition = queryBuilder.and(SplashScreenConfigDao.Properties.Template.eq(106),
                SplashScreenConfigDao.Properties.CodeSiteUrl.notIn(splashImageCache.keySet()));

        // The two arguments are ANDed. The result is: end time after now, and at least one of the
        // three uncached-URL branches.
        queryBuilder.where(endTimeCondition, queryBuilder.or(localImageCondition, videoCondition, zipCondition));
        List<SplashScreenConfig> list = queryBuilder.list();

        // Both helpers add configs to this same list, so the result can include configs that the
        // main query did not select.
        retrieveMultiVideoSplashNeedDownload(splashScreenConfigDao, list);
        retrieveMultiImageSplashNeedDownload(splashScreenConfigDao, list);

        if (list == null || list.isEmpty()) {
            return splashScreenConfigs;
        }
        splashScreenConfigs = new SplashScreenConfig[list.size()];
        for (int i = 0; i < list.size(); i++) {
            SplashScreenConfig config = list.get(i);
            convertStringArray(config);
            splashScreenConfigs[i] = config;
        }

        return splashScreenConfigs;
    }

    /**
     * Appends each unexpired template-86 config that has at least one video URL not yet in
     * splashImageCache. The list.contains check keeps a config from being added twice when it is
     * already in the list. The inner loop breaks at the first uncached URL, because one missing
     * file is enough to need a download.
     */
    public static void retrieveMultiVideoSplashNeedDownload(@NonNull AbstractDaoWrapper splashScreenConfigDao, @NonNull List<SplashScreenConfig> list) {
        long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());

        WhereCondition endTimeCondition = SplashScreenConfigDao.Properties.EndTime.gt(currentTime);
        WhereCondition videoTemplate = SplashScreenConfigDao.Properties.Template.eq(86);

        List<SplashScreenConfig> temp = splashScreenConfigDao.queryBuilder()
                .where(endTimeCondition, videoTemplate)
                .list();
        if (temp != null) {
            for (SplashScreenConfig splash : temp) {
                // Sets multiClickType on each config before its video list is read.
                parseMultiVideoUrl(splash);
                if (splash.getMultiVideoUrl() == null || splash.getMultiVideoUrl().size() == 0) {
                    continue;
                }
                for (String videoUrl : splash.getMultiVideoUrl()) {
                    if (!splashImageCache.containsKey(videoUrl)) {
                        if (!list.contains(splash)) {
                            list.add(splash);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Image counterpart of retrieveMultiVideoSplashNeedDownload. It selects unexpired configs
     * whose template is 96, 87 or 89, then appends each one that has at least one image URL
     * missing from the cache. Configs with a null or empty image URL array are never added.
     */
    public static void retrieveMultiImageSplashNeedDownload(@NonNull AbstractDaoWrapper splashScreenConfigDao, @NonNull List<SplashScreenConfig> list) {
        long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());

        QueryBuilderWrapper queryBuilder = splashScreenConfigDao.queryBuilder();
        WhereCondition endTimeCondition = SplashScreenConfigDao.Properties.EndTime.gt(currentTime);
        WhereCondition multiCondition = queryBuilder.or(SplashScreenConfigDao.Properties.Template.eq(96),
                SplashScreenConfigDao.Properties.Template.eq(87),
                SplashScreenConfigDao.Properties.Template.eq(89));

        List<SplashScreenConfig> multiImageList = queryBuilder
                .where(endTimeCondition, multiCondition)
                .list();

        if (multiImageList != null) {
            String str = "multiImageList size = " + multiImageList.size();

            for (SplashScreenConfig config : multiImageList) {
                String[] imageUrls = config.getImageUrls();
                if (imageUrls != null && imageUrls.length != 0) {
                    for (String imageUrl : imageUrls) {
                        if (!splashImageCache.containsKey(imageUrl)) {
                            if (!list.contains(config)) {
                                list.add(config);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets only multiClickType, parsed from the stored click-type string. No video URL fields are
     * changed.
     */
    public static void parseMultiVideoUrl(@NonNull SplashScreenConfig config) {
        config.multiClickType = AdvertisementCard.stringToMultiClickType(config.getMultiClickTypeStr());
    }

    /**
     * Fills multiVideoLocalPath from the local-file table, one query per video URL. A new query
     * builder is taken on each pass so that the where condition from the previous URL does not
     * stay on the builder. URLs with no row are skipped. With several rows, the first row's path
     * is used.
     */
    public static void loadMultiVideoLocalPath(@NonNull SplashScreenConfig config) {
        AbstractDaoWrapper splashLocalImageDao = AdDaoDBHelper.getSplashLocalImageDao();
        if (splashLocalImageDao == null || config.getMultiVideoUrl() == null || config.getMultiVideoUrl().size() == 0) {
            return;
        }
        for (String videoUrl : config.getMultiVideoUrl()) {
            List<SplashLocalImage> localImages = new ArrayList<>();
            QueryBuilderWrapper queryBuilder = splashLocalImageDao.queryBuilder();
            if (queryBuilder != null) {
                queryBuilder.where(SplashLocalImageDao.Properties.ImageUrl.eq(videoUrl));
                localImages = queryBuilder.list();
            }

            if (localImages == null || localImages.isEmpty()) {
                continue;
            }
            config.multiVideoLocalPath.put(videoUrl, localImages.get(0).getLocalFilePath());
        }

    }

    /**
     * Image counterpart of loadMultiVideoLocalPath. It writes the first matching row's path for
     * each image URL into multiImageLocalPath and skips URLs that have no row.
     */
    public static void loadMultiImageLocalPath(@NonNull SplashScreenConfig config) {
        AbstractDaoWrapper splashLocalImageDao = AdDaoDBHelper.getSplashLocalImageDao();
        if (splashLocalImageDao == null || config.getImageUrls() == null || config.getImageUrls().length == 0) {
            return;
        }
        for (String imageUrl : config.getImageUrls()) {
            List<SplashLocalImage> localImages = new ArrayList<>();
            QueryBuilderWrapper queryBuilder = splashLocalImageDao.queryBuilder();
            if (queryBuilder != null) {
                queryBuilder.where(SplashLocalImageDao.Properties.ImageUrl.eq(imageUrl));
                localImages = queryBuilder.list();
            }

            if (localImages == null || localImages.isEmpty()) {
                continue;
            }
            config.multiImageLocalPath.put(imageUrl, localImages.get(0).getLocalFilePath());
        }

    }

    /**
     * Reads the table directly rather than the cache. Returns the first row's path for the
     * config's video URL when isVideoImage is true, or for its image URL otherwise. Returns null
     * when there is no DAO or no matching row.
     */
    public static String getImageLocalPath(@NonNull SplashScreenConfig config, boolean isVideoImage) {
        String imageLocalPath;
        AbstractDaoWrapper splashLocalImageDao = AdDaoDBHelper.getSplashLocalImageDao();
        if (splashLocalImageDao == null) {
            return null;
        }

        List<SplashLocalImage> splashLocalImageList = new ArrayList<>();
        QueryBuilderWrapper queryBuilder = splashLocalImageDao.queryBuilder();
        if (queryBuilder != null) {
            if (isVideoImage) {
                queryBuilder.where(SplashLocalImageDao.Properties.ImageUrl.eq(config.getVideoUrl()));
            } else {
                queryBuilder.where(SplashLocalImageDao.Properties.ImageUrl.eq(config.getImageUrl()));
            }
            splashLocalImageList = queryBuilder.list();
        }

        if (splashLocalImageList == null || splashLocalImageList.isEmpty()) {
            return null;
        }
        imageLocalPath = splashLocalImageList.get(0).getLocalFilePath();
        return imageLocalPath;
    }

    /**
     * Sets isValid to 0 and writes the config back, then passes it to
     * SplashScreenDbUtil.updataCurrentConfigs. After this, getSplashScreenConfigCouldShow no
     * longer returns the config, because that query requires IsValid equal to 1.
     */
    public static void updataSplashScreenConfigValid(SplashScreenConfig config) {
        AbstractDaoWrapper splashScreenConfigDao = AdDaoDBHelper.getSplashScreenConfigDao();
        if (splashScreenConfigDao == null) {
            return;
        }
        config.setIsValid(0);
        splashScreenConfigDao.updateInTx(config);
        SplashScreenDbUtil.updataCurrentConfigs(config);
    }

    /**
     * Returns valid configs whose time window contains now, ordered by Aid from highest to lowest.
     * Both bounds are inclusive: with now at 1000, a config running from 900 to 1000 is included.
     * Local paths are attached from splashImageCache only, not from the table, except in the
     * multi-image and multi-video helpers, which query the table as well.
     */
    public static SplashScreenConfig[] getSplashScreenConfigCouldShow() {
        SplashScreenConfig[] splashScreenConfigs = EMPTY_SPLASH_CONFIG;
        AbstractDaoWrapper splashScreenConfigDao = AdDaoDBHelper.getSplashScreenConfigDao();
        if (splashScreenConfigDao == null) {
            return splashScreenConfigs;
        }
        long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());

        List<SplashScreenConfig> splashScreenConfigsList = splashScreenConfigDao.queryBuilder()
                .where(SplashScreenConfigDao.Properties.StartTime.le(currentTime))
                .where(SplashScreenConfigDao.Properties.EndTime.ge(currentTime))
                .where(SplashScreenConfigDao.Properties.IsValid.eq(1))
                .orderDesc(SplashScreenConfigDao.Properties.Aid)
                .list();
        LogUtils.d("AdvertisementLog", "query splash screen data size = " + (splashScreenConfigsList == null ? 0 : splashScreenConfigsList.size()));

        if (splashScreenConfigsList == null || splashScreenConfigsList.isEmpty()) {
            return splashScreenConfigs;
        }
        splashScreenConfigs = new SplashScreenConfig[splashScreenConfigsList.size()];

        for (int i = 0; i < splashScreenConfigsList.size(); i++) {
            splashScreenConfigs[i] = splashScreenConfigsList.get(i);
            convertStringArray(splashScreenConfigs[i]);
            // The single image path is attached whenever the image URL is cached, whatever the
            // template.
            if (splashImageCache.containsKey(splashScreenConfigs[i].getImageUrl())) {
                splashScreenConfigs[i].setLocalImageFilePath(splashImageCache.get(splashScreenConfigs[i].getImageUrl()));
            }
            // A template-36 config whose video URL is not cached fails this test and goes on to
            // the isMultiImage and template-85 checks.
            if (splashScreenConfigs[i].getTemplate() == 36 && splashImageCache.containsKey(splashScreenConfigs[i].getVideoUrl())) {
                splashScreenConfigs[i].setVideoLocalPath(splashImageCache.get(splashScreenConfigs[i].getVideoUrl()));
            } else if (splashScreenConfigs[i].getTemplate() == 86) {
                setMultiVideoPath(splashScreenConfigs[i]);
            } else if (splashScreenConfigs[i].isMultiImage()) {
                setMultiImagePath(splashScreenConfigs[i]);
            } else if (splashScreenConfigs[i].getTemplate() == 85) {
                setMixPath(splashScreenConfigs[i]);
            }
        }
        return splashScreenConfigs;
    }

    /**
     * Sets multiClickType, loads paths from the table and then overlays cache entries. When both
     * sources hold a URL, the cache path wins. Nothing is done when the video list is null or
     * empty, and in that case multiClickType is still set first.
     */
    public static void setMultiVideoPath(@NonNull SplashScreenConfig splashScreenConfig) {
        splashScreenConfig.multiClickType = AdvertisementCard.stringToMultiClickType(splashScreenConfig.getMultiClickTypeStr());
        ArrayList<String> videos =  splashScreenConfig.getMultiVideoUrl();
        if (videos == null || videos.size() == 0) {
            return;
        }
        loadMultiVideoLocalPath(splashScreenConfig);
        for (String video : videos) {
            if (splashImageCache.containsKey(video)) {
                splashScreenConfig.multiVideoLocalPath.put(video, splashImageCache.get(video));
            }
        }
    }

    /**
     * Loads multi-image paths from the table, then overwrites them with any cache entries for the
     * same URLs. A null or empty image URL array leaves multiImageLocalPath unchanged.
     */
    public static void setMultiImagePath(@NonNull SplashScreenConfig splashScreenConfig) {
        String[] images = splashScreenConfig.getImageUrls();
        if (images == null || images.length == 0) {
            return;
        }
        loadMultiImageLocalPath(splashScreenConfig);
        for (String image : images) {
            if (splashImageCache.containsKey(image)) {
                splashScreenConfig.multiImageLocalPath.put(image, splashImageCache.get(image));
            }
        }
    }

    public static void setMixPath(@NonNull SplashScreenConfig splashScreenConfig) {
        // mix sets the video path, then the multi-image paths
        String video = splashScreenConfig.getVideoUrl();
        // The path comes only from the cache. When the video URL is not cached, get returns null
        // and that null replaces any earlier video local path.
        splashScreenConfig.setVideoLocalPath(splashImageCache.get(video));
        setMultiImagePath(splashScreenConfig);
    }

    /**
     * Returns every stored config, with no time or validity filter, after filling its monitor
     * arrays. Unlike getSplashScreenConfigCouldShow, the single image and template-36 video paths
     * are read from the table through getImageLocalPath, but only when splashImageCache holds the
     * URL. The remaining template branches use the same helpers as getSplashScreenConfigCouldShow.
     */
    public static SplashScreenConfig[] getAllSplashScreens() {
        SplashScreenConfig[] splashScreenConfigs = EMPTY_SPLASH_CONFIG;
        AbstractDaoWrapper splashScreenConfigDao = AdDaoDBHelper.getSplashScreenConfigDao();
        if (splashScreenConfigDao == null) {
            return splashScreenConfigs;
        }
        List<SplashScreenConfig> splashScreenConfigsList = splashScreenConfigDao.loadAll();
        if (splashScreenConfigsList == null || splashScreenConfigsList.isEmpty()) {
            return splashScreenConfigs;
        }
        splashScreenConfigs = new SplashScreenConfig[splashScreenConfigsList.size()];
        for (int i = 0; i < splashScreenConfigsList.size(); i++) {
            splashScreenConfigs[i] = splashScreenConfigsList.get(i);
            convertStringArray(splashScreenConfigs[i]);
            String debugLog = "getAllSplashScreens config:" + String.valueOf(splashScreenConfigs[i]);
            if (splashImageCache.containsKey(splashScreenConfigs[i].getImageUrl())) {
                splashScreenConfigs[i].setLocalImageFilePath(getImageLocalPath(splashScreenConfigs[i], false));
            }
            if (splashScreenConfigs[i].getTemplate() == 36 && splashImageCache.containsKey(splashScreenConfigs[i].getVideoUrl())) {
                splashScreenConfigs[i].setVideoLocalPath(getImageLocalPath(splashScreenConfigs[i], true));
            } else if (splashScreenConfigs[i].getTemplate() == 86) {
                setMultiVideoPath(splashScreenConfigs[i]);
            } else if (splashScreenConfigs[i].isMultiImage()) {
                setMultiImagePath(splashScreenConfigs[i]);
            } else if (splashScreenConfigs[i].getTemplate() == 85) {
                setMixPath(splashScreenConfigs[i]);
            }
        }
        return splashScreenConfigs;
    }


    /**
     * Deletes every local-file row whose end time is strictly before now, together with its file
     * on disk. Example: with now at 5000, a row ending at 4999 is removed and a row ending at 5000
     * is kept. The cache is reloaded only when something was deleted, and the return value reports
     * whether anything was deleted.
     */
    public static boolean dropOutdatedCacheData() {
        Log.d("AdvertisementLog", "dropOutdatedCacheData");

        AbstractDaoWrapper splashLocalImageDao = AdDaoDBHelper.getSplashLocalImageDao();
        if (splashLocalImageDao == null) {
            return false;
        }

        long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        List<SplashLocalImage> listOuts = splashLocalImageDao.queryBuilder()
                .where(SplashLocalImageDao.Properties.EndTime.lt(currentTime))
                .list();
        boolean isDeleted = false;
        if (listOuts != null && !listOuts.isEmpty()) {
            isDeleted = true;
            for (int i = 0; i < listOuts.size(); i++) {
                String path = listOuts.get(i).getLocalFilePath();
                // File deletion results are ignored. The rows are deleted even when a file could
                // not be removed.
                File file = new File(path);
                file.delete();
            }
            splashLocalImageDao.deleteInTx(listOuts);
        }

        if (isDeleted) {
            Log.d("AdvertisementLog", "Need to load splashImageCache again");
            // Rebuilding from the table drops the URLs of the deleted rows from splashImageCache.
            loadSplashImageCacheInfo();
        }

        return isDeleted;
    }

    /**
     * Deletes the file at the path first, even when no DAO is available, and then removes every
     * local-file row whose LocalFilePath equals that path. splashImageCache is not changed here,
     * so the URL may stay mapped to the deleted path until the next reload.
     */
    public static void deleteProblematicMateriel(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        //delete file anyway
        File file = new File(path);
        file.delete();

        AbstractDaoWrapper splashLocalImageDao = AdDaoDBHelper.getSplashLocalImageDao();
        if (splashLocalImageDao == null) {
            return;
        }

        Collection<SplashLocalImage> splashLocalImageList = splashLocalImageDao.queryBuilder().where(SplashLocalImageDao.Properties.LocalFilePath.eq(path)).list();
        if (splashLocalImageList == null || splashLocalImageList.isEmpty()) {
            return;
        }

        splashLocalImageDao.deleteInTx(splashLocalImageList);
    }

    /**
     * Converts the seven stored monitor-URL strings into the config's array fields through
     * AdvertisementCard.convertStringArray. A null config is ignored. The retrieval methods call
     * this on each config they return, so those arrays are not filled for configs obtained by
     * other means.
     */
    public static void convertStringArray(SplashScreenConfig splashScreenConfig) {
        if (splashScreenConfig == null) {
            return;
        }
        splashScreenConfig.clickMonitorUrls = AdvertisementCard.convertStringArray(splashScreenConfig.getClickMonitorUrlsStr());
        splashScreenConfig.viewMonitorUrls = AdvertisementCard.convertStringArray(splashScreenConfig.getViewMonitorUrlsStr());

        splashScreenConfig.firstMonitorUrls = AdvertisementCard.convertStringArray(splashScreenConfig.getFirstMonitorUrlStr());
        splashScreenConfig.midMonitorUrls = AdvertisementCard.convertStringArray(splashScreenConfig.getMidMonitorUrlStr());
        splashScreenConfig.thirdMonitorUrls = AdvertisementCard.convertStringArray(splashScreenConfig.getThirdMonitorUrlStr());
        splashScreenConfig.playMonitorUrls = AdvertisementCard.convertStringArray(splashScreenConfig.getPlayMonitorUrlStr());
        splashScreenConfig.finishMonitorUrls = AdvertisementCard.convertStringArray(splashScreenConfig.getFinishMonitorUrlStr());
    }
}
