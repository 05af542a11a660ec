/*
 * Keeps splash-ad configurations in an in-memory cache split into normal, slide and session lists,
 * mirrors them to a local database through SplashDbORMUtil, and downloads their media files into
 * local storage. Database writes are serialized on one background HandlerThread, which init and
 * getDBOpHanlder create lazily and destroy tears down. The first call to a get*SplashScreens
 * getter reads the database and fills every cached list through addToCurrentConfigs; later calls
 * filter the cached lists by server time instead. A caller then narrows the result to configs
 * whose files exist on disk and draws one entry at random, weighted by display probability. A
 * fresh server response replaces the stored rows in updateSplashScreenDB, reusing files already
 * downloaded, and a delayed job then queues downloads for whatever is still missing.
 */
package com.wellatro.ad.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.R;
import com.wellatro.ad.api.misc.GetLaunchSplashAdsApi;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.db.PTRDbORMUtil;
import com.wellatro.ad.db.SplashDbORMUtil;
import com.wellatro.ad.ui.AdResourceDownloadManager;
import com.wellatro.ad.ui.splash.SplashAdActivity;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Class to manage splash screen resource in local DB
 */
public class SplashScreenDbUtil {

    public static String TAG = "SplashScreen";
    /**
     * Set to true by addToCurrentConfigs and back to false by clearCurrentConfigs; while true, the
     * getters filter the in-memory lists instead of querying the database.
     */
    public static boolean sbReadMemCache = false;

    /**
     * Holds every loaded config whatever its screen type. Copy-on-write lists let the getters
     * iterate while another thread adds or removes entries, without a
     * ConcurrentModificationException.
     */
    public static final List<SplashScreenConfig> currentConfigs = new CopyOnWriteArrayList<>();
    /**
     * Receives screen types 0 and 1.
     */
    public static final List<SplashScreenConfig> currentNormalConfigs = new CopyOnWriteArrayList<>();
    /**
     * Receives screen types 0 and 2.
     */
    public static final List<SplashScreenConfig> currentSlideConfigs = new CopyOnWriteArrayList<>();
    /**
     * Receives screen types 0 and 1, but only configs with no correlated ad.
     */
    public static final List<SplashScreenConfig> currentSessionConfigs = new CopyOnWriteArrayList<>();
    /**
     * The thread and its handler form one serial queue for database work, so tasks posted for the
     * same config run in the order they were posted.
     */
    public static HandlerThread sDBOpThread;
    public static Handler sDBOpHanlder;
    /**
     * Cleared by destroy; init returns early only while this flag is set and a handler exists.
     */
    public static boolean sbInited;

    /**
     * Safe to call repeatedly. Otherwise it starts a new thread when there is none or the old one
     * has died, binds a fresh handler to its looper, and empties the in-memory caches so that the
     * next getter call reloads from the database.
     */
    public static void init() {
        if (sbInited && sDBOpHanlder != null) {
            return;
        }
        sbInited = true;
        if (sDBOpThread == null || !sDBOpThread.isAlive()) {
            sDBOpThread = new HandlerThread("splash_db_op");
            sDBOpThread.start();
        }

        // HandlerThread.getLooper blocks until the started thread has prepared its looper, so
        // start must run before this line.
        sDBOpHanlder = new Handler(sDBOpThread.getLooper());
        clearCurrentConfigs();
    }

    /**
     * Pending posts are removed first, so queued inserts and updates are discarded rather than
     * run. The looper is then stopped, with quitSafely on API 18 and above and quit below. The
     * cached config lists are left as they are; the next init clears them.
     */
    public static void destroy() {
        if (sDBOpHanlder != null) {
            sDBOpHanlder.removeCallbacksAndMessages(null);
            sDBOpHanlder = null;
        }

        if (sDBOpThread != null && sDBOpThread.isAlive()) {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                sDBOpThread.quitSafely();
            } else {
                sDBOpThread.quit();
            }
            sDBOpThread = null;
        }

        // After this, the next getDBOpHanlder call rebuilds the thread and the handler through
        // init.
        sbInited = false;
    }

    //非空！
    @NonNull
    public static Handler getDBOpHanlder() {
        // The test is on the handler rather than sbInited, so a handler nulled by destroy is
        // recreated on demand and callers can post without checking.
        if (sDBOpHanlder == null) {
            init();
        }
        return sDBOpHanlder;
    }

    /**
     * Empties all four lists and resets sbReadMemCache, so the next getter call takes the database
     * path again.
     */
    public static void clearCurrentConfigs() {
        currentNormalConfigs.clear();
        currentSlideConfigs.clear();
        currentSessionConfigs.clear();
        currentConfigs.clear();
        sbReadMemCache = false;
    }

    /**
     * Sets the cache flag even when configs is null or empty, so a database read that found
     * nothing is not repeated until clearCurrentConfigs runs. Entries are appended, and earlier
     * entries are kept.
     */
    public static void addToCurrentConfigs(SplashScreenConfig[] configs) {
        sbReadMemCache = true;//首次访问 db 之后，这个设置为true。

        if (configs != null && configs.length > 0) {
            for (SplashScreenConfig config : configs) {
                // Routing example: a type-0 config with no correlated ad lands in all four lists,
                // a type-1 config in normal and session, a type-2 config in slide only, and any
                // other type only in currentConfigs.
                if (config.getScreenType() == 0) {
                    currentNormalConfigs.add(config);
                    currentSlideConfigs.add(config);
                    // 有关联广告的不进入当前的session队列
                    if (TextUtils.isEmpty(config.getCorrelatedAd())) {
                        currentSessionConfigs.add(config);
                    }
                } else if (config.getScreenType() == 1) {
                    currentNormalConfigs.add(config);
                    // 同上
                    if (TextUtils.isEmpty(config.getCorrelatedAd())) {
                        currentSessionConfigs.add(config);
                    }
                } else if (config.getScreenType() == 2) {
                    currentSlideConfigs.add(config);
                }
                // Every element that reaches this point is added here, including unknown screen
                // types.
                currentConfigs.add(config);
            }
        }
    }

    /**
     * Removes the first element equal to config from each of the three typed lists, so the getters
     * stop offering it while the memory cache is in use. currentConfigs keeps it.
     */
    public static void updataCurrentConfigs(SplashScreenConfig config) {
        if (config != null) {
            currentNormalConfigs.remove(config);
            currentSlideConfigs.remove(config);
            currentSessionConfigs.remove(config);
        }
    }

    /**
     * The stored rows are dropped synchronously on the calling thread, so a null or empty array
     * still clears the database and leaves nothing to show. For each non-null config that passes
     * the filter, previously downloaded files are reattached, and an insert is posted to the
     * database thread.
     */
    public static void updateSplashScreenDB(@Nullable SplashScreenConfig[] configs) {
        boolean bUpdateDB = configs != null && configs.length > 0;

        // The url-to-local-path map must be read before the drop below, otherwise the paths of
        // files already on disk would be lost and every file would be downloaded again.
        final Map<String, String> existImagePathMap = new HashMap<>();
        SplashDbORMUtil.getAllSplashImagesMap(existImagePathMap);

        //drop all previous cache then add the new image.
        SplashDbORMUtil.dropAllSplashData();
        if (bUpdateDB) {
            for (final SplashScreenConfig config : configs) {
                if (config == null) {
                    continue;
                }
                // type 3 只在 API 19 及以上支持
                if (!(config.getType() == 3 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                        && (config.getTemplate() == 106 ? !TextUtils.isEmpty(config.getCodeSiteUrl())
                        : !TextUtils.isEmpty(config.getImageUrl()) || 36 == config.getTemplate() && !TextUtils.isEmpty(config.getVideoUrl()))) {
                    // Reached only for configs that pass the filter above. Type 3 is excluded
                    // below API 19 (KITKAT). Template 106 needs a code-site URL. Other templates
                    // need an image URL, or template 36 with a video URL. For example, a
                    // template-36 config with an empty image URL but a video URL passes.
                    String url = config.getImageUrl();
                    // The image URL is looked up for every template, and a hit counts only when
                    // the file is still on disk.
                    if (existImagePathMap.containsKey(url)) {
                        String localPath = existImagePathMap.get(url);
                        if (isFileExists(localPath)) {
                            String msg = "Local Image Exist : " + localPath + " for " + url;
                            Log.d("AdvertisementLog", msg);
                            config.setLocalImageFilePath(localPath);
                        }
                    }
                    // Template 106 also reuses a stored zip file that is keyed by its code-site
                    // URL.
                    if (config.getTemplate() == 106 && !TextUtils.isEmpty(config.getCodeSiteUrl())) {
                        url = config.getCodeSiteUrl();
                        if (existImagePathMap.containsKey(url)) {
                            String localPath = existImagePathMap.get(url);
                            if (isFileExists(localPath)) {
                                String msg = "Local zip Exist : " + localPath + " for " + url;
                                Log.d("AdvertisementLog", msg);
                                config.setZipLocalPath(localPath);
                            }
                        }
                    }
                    // Template 36 reuses a stored video file that is keyed by its video URL.
                    if (config.getTemplate() == 36 && !TextUtils.isEmpty(config.getVideoUrl())) {
                        url = config.getVideoUrl();
                        if (existImagePathMap.containsKey(url)) {
                            String localPath = existImagePathMap.get(url);
                            if (isFileExists(localPath)) {
                                String msg = "Local Video Exist : " + localPath + " for " + url;
                                Log.d("AdvertisementLog", msg);
                                config.setVideoLocalPath(localPath);
                            }
                        }
                    }
                    // When fewer local video paths are known than there are video URLs, the ORM
                    // helper is asked to fill them in. Both multiVideoLocalPath and
                    // getMultiVideoUrl must be non-null here.
                    if (config.getTemplate() == 86
                            && config.multiVideoLocalPath.size() < config.getMultiVideoUrl().size()) {
                        SplashDbORMUtil.setMultiVideoPath(config);
                    }
                    //多图
                    if (config.isMultiImage() && config.multiImageLocalPath.size() < config.getImageUrls().length) {
                        // The same completion step for multi-image configs, comparing known local
                        // paths with the length of getImageUrls.
                        SplashDbORMUtil.setMultiImagePath(config);
                    }

                    // Template 85 configs with missing mixed media paths get them filled in by the
                    // ORM helper.
                    if (config.getTemplate() == 85 && config.missMixLocalPath()) {
                        SplashDbORMUtil.setMixPath(config);
                    }

                    // Inserts are queued, so they run after the synchronous drop above and in
                    // array order. Each insert captures the config after its local paths have been
                    // set.
                    getDBOpHanlder().post(new Runnable() {
                        @Override
                        public void run() {
                            SplashDbORMUtil.insertSplashScreenConfigs(config);
                        }
                    });
                }
            }
        }
    }

    /**
     * Posted at the front of the queue, so this task runs before any database work that is already
     * pending, such as queued inserts.
     */
    public static void loadImageCacheInfo() {
        getDBOpHanlder().postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                SplashDbORMUtil.loadSplashImageCacheInfo();
            }
        });
    }

    /**
     * All three drops run inside one posted task, one after the other, after whatever was queued
     * earlier.
     */
    public static void dropAllLocalImagesAndSplashDBData() {
        getDBOpHanlder().post(new Runnable() {
            @Override
            public void run() {
                SplashDbORMUtil.dropAllSplashData();
                SplashDbORMUtil.dropAppSplashLocalData();
                PTRDbORMUtil.dropAllData();
            }
        });
    }

    /**
     * A queued version of the drop; updateSplashScreenDB instead drops synchronously on its
     * caller's thread.
     */
    public static void dropAllSplashData() {
        getDBOpHanlder().post(new Runnable() {
            @Override
            public void run() {
                SplashDbORMUtil.dropAllSplashData();
            }
        });
    }

    /**
     * Does nothing on a "2g" connection. Otherwise, on the calling thread, it removes outdated
     * rows and then starts a downloader for each config the ORM helper reports as needing files.
     */
    public static void downloadSplashImagesIfNecessary() {
        String info = "downloadSplashImagesIfNecessary at thread " + ThreadUtils.getThreadName();
        if ("2g".equals(NetworkUtil.getNetworkConnectionType())) {
            return;
        }
        init();

        SplashDbORMUtil.dropOutdatedCacheData();
        SplashScreenConfig[] configs = SplashDbORMUtil.retrieveSplashConfigNeedImageDownload();
        if (configs != null && configs.length > 0) {
            for (SplashScreenConfig config : configs) {
                if (config == null) continue;
                // Built with no listener, so a finished download only updates the config and the
                // database.
                SplashImageDownloader downloader = new SplashImageDownloader(config, null);
                downloader.downloadSplashImage();
            }
        }
    }

    /**
     * Returns false on any exception, including the NullPointerException that new File(null)
     * throws, so a null path counts as missing.
     */
    public static boolean isFileExists(String path) {
        boolean b = false;

        try {
            File file = new File(path);
            b = file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return b;
    }

    @Nullable
    public static SplashScreenConfig[] filterCacheSplashCouldShow(final int splashType) {
        List<SplashScreenConfig> list = new ArrayList<>();
        SplashScreenConfig[] splashScreenConfigs = null;
        long currentTimeMs = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());//use server time to compare

        List<SplashScreenConfig> useList;
        if (splashType == 3) {
            useList = currentSlideConfigs;
        } else if (splashType == 2) {
            useList = currentSessionConfigs;
        } else {
            useList = currentNormalConfigs;
        }

        for (SplashScreenConfig config : useList) {
            if ((config.getStartTime() < currentTimeMs) && (config.getEndTime() > currentTimeMs)) {
                list.add(config);
            }
        }

        if (!list.isEmpty()) {
            splashScreenConfigs = list.toArray(new SplashScreenConfig[list.size()]);
        }
        return splashScreenConfigs;
    }

    @Nullable
    public static SplashScreenConfig[] getNormalSplashScreens() {
        SplashScreenConfig[] result = null;

        if (sbReadMemCache) {
            result = filterCacheSplashCouldShow(1);
        } else {
            SplashScreenConfig[] configFromStorage = SplashDbORMUtil.getSplashScreenConfigCouldShow();
            // The database read covers all screen types at once, so whichever getter runs first
            // primes all the lists for the others.
            addToCurrentConfigs(configFromStorage);//all
            if (!currentNormalConfigs.isEmpty()) {
                result = currentNormalConfigs.toArray(new SplashScreenConfig[currentNormalConfigs.size()]);
            }
        }

        return result;
    }

    @Nullable
    public static SplashScreenConfig[] getSessionSplashScreens() {
        SplashScreenConfig[] result = null;

        if (sbReadMemCache) {
            result = filterCacheSplashCouldShow(2);
        } else {
            SplashScreenConfig[] configFromStorage = SplashDbORMUtil.getSplashScreenConfigCouldShow();
            addToCurrentConfigs(configFromStorage);//all
            if (!currentSessionConfigs.isEmpty()) {
                result = currentSessionConfigs.toArray(new SplashScreenConfig[currentSessionConfigs.size()]);
            }
        }

        return result;
    }

    @Nullable
    public static SplashScreenConfig[] getValidSlideSplashScreens() {
        SplashScreenConfig[] result = null;

        if (sbReadMemCache) {
            result = filterCacheSplashCouldShow(3);
        } else {
            SplashScreenConfig[] configFromStorage = SplashDbORMUtil.getSplashScreenConfigCouldShow();
            addToCurrentConfigs(configFromStorage);//all
            if (!currentSlideConfigs.isEmpty()) {
                result = currentSlideConfigs.toArray(new SplashScreenConfig[currentSlideConfigs.size()]);
            }
        }

        return result;
    }

    /**
     * Get probability splash screen from a series of configs
     */
    @Nullable
    public static SplashScreenConfig getSplashScreenForStartUp(@Nullable SplashScreenConfig[] screenConfigList) {
        ArrayList<SplashScreenConfig> candidates = getValidSplashScreenList(screenConfigList);

        if (candidates != null && !candidates.isEmpty()) {
            SplashScreenConfig[] array = candidates.toArray(new SplashScreenConfig[candidates.size()]);
            return shuffleRandomSplash(array, false);
        }

        return null;
    }

    /**
     * Get a slide splash screen which is valid and checked with its displayed probability times.
     *
     * @param screenConfigList @Nullable candidate screen list
     */
    @Nullable
    public static SplashScreenConfig getSlideSplashScreenForStartUp(@Nullable SplashScreenConfig[] screenConfigList) {
        ArrayList<SplashScreenConfig> candidates = getValidSplashScreenList(screenConfigList);

        if (candidates != null && !candidates.isEmpty()) {
            SplashScreenConfig[] array = candidates.toArray(new SplashScreenConfig[candidates.size()]);
            return shuffleRandomSplash(array, true);
        }

        return null;
    }

    @Nullable
    public static ArrayList<SplashScreenConfig> getValidSplashScreenList(@Nullable SplashScreenConfig[] screenConfigList) {
        if (screenConfigList == null) return null;

        Log.d("AdvertisementLog", "*** Found splash configs count:" + screenConfigList.length);

        int len = screenConfigList.length;
        ArrayList<SplashScreenConfig> candidates = new ArrayList<>(screenConfigList.length);
        if (len > 0) {
            for (SplashScreenConfig config : screenConfigList) {
                if (hasLocalFile(config)) {
                    candidates.add(config);
                }
            }
            if (logLevelSupport()) {
                String info = "Find " + candidates.size() + " splash candidates:";
                for (SplashScreenConfig config : candidates) {
                    info = config.toString();
                }
            }
        }//endof if (len > 0)
        return candidates;
    }

    /**
     * Branches are tested in order (36, 86, multi-image, 106, 85, then the rest), and the first
     * match decides. A multi-image config with template 36 is therefore checked only as a video.
     * On a miss, the stale path is cleared in memory and a database update is posted, so the row
     * again looks like it needs a download.
     */
    public static boolean hasLocalFile(final SplashScreenConfig config) {
        if (config.getTemplate() == 36) {
            if (isVideoFileExists(config)) {
                return true;
            }
            // Download file
            Log.e("AdvertisementLog", "Local video exists in db but it is not found on disk. Download file again.");
            // Cleared before the post, so the queued update writes the null video path.
            config.setVideoLocalPath(null);
            getDBOpHanlder().post(new Runnable() {
                @Override
                public void run() {
                    SplashDbORMUtil.updateSplashScreenLocalImage(config, true);
                }
            });
            //视频不存在时：未隐藏图片且图片存在，也可以展示
            if (config.getHideSplashImage() != 1 && isImageFileExists(config)) {
                return true;
            }
        } else if (config.getTemplate() == 86) {
            // When a file is missing, isMultiVideoFileExists has already removed that URL's map
            // entry; the posted task clears the stored paths as well.
            if (isMultiVideoFileExists(config)) {
                return true;
            }
            //删除本次的多视频本地地址
            getDBOpHanlder().post(new Runnable() {
                @Override
                public void run() {
                    SplashDbORMUtil.clearMultiVideoFilePath(config);
                }
            });
        } else if (config.isMultiImage()) {
            //多图，库的值和本地不同就删除。
            if (isMultiImageFileExists(config)) {
                return true;
            }
            //删除多图的本地文件
            getDBOpHanlder().post(new Runnable() {
                @Override
                public void run() {
                    SplashDbORMUtil.clearMultiImageFilePath(config);
                }
            });
        } else if (config.getTemplate() == 106) {
            //exists zip file
            if (isFileExists(config.getZipLocalPath())) {
                return true;
            } else {
                config.setZipLocalPath(null);
                getDBOpHanlder().post(new Runnable() {
                    @Override
                    public void run() {
                        SplashDbORMUtil.updateSplashScreenLocalImage(config, true);
                    }
                });
            }
        } else if (config.getTemplate() == 85) {
            // Template 85 counts as present when either the single video or all of the multi
            // images exist.
            if (isVideoFileExists(config) || isMultiImageFileExists(config)) {
                return true;
            }
            config.setVideoLocalPath(null);
            getDBOpHanlder().post(new Runnable() {
                @Override
                public void run() {
                    SplashDbORMUtil.clearMultiImageFilePath(config);
                }
            });
        } else {
            // The default branch relies on the single local image file.
            if (isImageFileExists(config)) {
                return true;
            }

            // No image found with local file path. Download file again
            Log.e("AdvertisementLog", "Local image exists in db but it is not found on disk. Download file again.");
            config.setLocalImageFilePath(null);
            getDBOpHanlder().post(new Runnable() {
                @Override
                public void run() {
                    SplashDbORMUtil.updateSplashScreenLocalImage(config, false);
                }
            });
        }

        return false;
    }

    /**
     * Pick up a random splash screen config by its rate of occurrence from db.
     *
     * @param splashConfigListFromDb: cannot be empty (null or length==0)
     * @return splash screen which is chosen randomly
     */
    @Nullable
    public static SplashScreenConfig shuffleRandomSplashFromDb(@NonNull SplashScreenConfig[] splashConfigListFromDb) {
        return shuffleRandomSplash(splashConfigListFromDb, false);
    }

    /**
     * Pick up a random slide splash screen by its rate of occurrence from given list.
     *
     * @param splashConfigList : cannot be empty (null or length==0) and all files exist (has local file)
     * @param isSlideSplash    是否为左滑启动页
     * @return splash screen which is chosen randomly
     */
    public static SplashScreenConfig shuffleRandomSplash(@NonNull SplashScreenConfig[] splashConfigList, boolean isSlideSplash) {
        int probabilityTimes = 0;
        if (splashConfigList.length >= 1) {
            for (SplashScreenConfig item : splashConfigList) {
                probabilityTimes += item.getDisplayProbability() * 1000.0;
            }
            // A zero or negative total returns null here, because Random.nextInt throws
            // IllegalArgumentException for a bound of zero or less.
            if (probabilityTimes <= 0) {
                return null;
            }
            if (!isSlideSplash && probabilityTimes < 1000) {
                probabilityTimes = 1000;
            }

            if (logLevelSupport()) {
                StringBuilder sb = new StringBuilder();
                String info = splashConfigList.length + "Ads. Total count of probability * 1000 = "
                        + probabilityTimes;
                for (SplashScreenConfig item : splashConfigList) {
                    String ad = "[aid=" + item.getAid() + ", probability=" + item.getDisplayProbability() + "]\t";
                    sb.append(ad);
                }
                sb.toString();
            }

            Random random = new Random();
            int count = 0;
            int number = random.nextInt(probabilityTimes);
            SplashScreenConfig splashScreen = null;
            for (SplashScreenConfig item : splashConfigList) {
                // The running total uses the same *1000 truncation as the sum above, so the last
                // threshold meets the total exactly.
                count += item.getDisplayProbability() * 1000.0;
                if (count > number) {
                    splashScreen = item;//只能这里赋值，如果在循环完成后赋值，有可能不正确。
                    break;
                }
            }

            String info;
            if (splashScreen != null) {
                info = "Random number = " + number + ". Show splash aid = " + splashScreen.getAid();
            } else {
                info = "Random number = " + number + ". No splash shown.";
            }
            return splashScreen;
        }

        // An empty array returns null.
        return null;
    }

    /**
     * True when the current log level is 2 or lower; it gates the verbose string building above.
     */
    public static boolean logLevelSupport() {
        return Log.getLogLevel() <= 2;
    }

    /**
     * Returns false for a null or empty path and when a SecurityException blocks the check.
     */
    public static boolean isImageFileExists(SplashScreenConfig config) {
        if (TextUtils.isEmpty(config.getLocalImageFilePath()))
            return false;
        try {
            File f = new File(config.getLocalImageFilePath());
            return f.exists();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same rules as isImageFileExists, applied to the video path.
     */
    public static boolean isVideoFileExists(SplashScreenConfig config) {
        if (TextUtils.isEmpty(config.getVideoLocalPath()))
            return false;
        try {
            File f = new File(config.getVideoLocalPath());
            return f.exists();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Every URL needs a non-empty local path whose file exists. On the first miss, that URL's
     * entry is removed from the map and the method returns false without checking the rest. For
     * example, with three URLs and the second missing, the map loses one entry, so the size check
     * in updateSplashScreenDB later sees the config as incomplete.
     */
    public static boolean isMultiVideoFileExists(SplashScreenConfig config) {
        List<String> multiVideoUrl = config.getMultiVideoUrl();
        if (multiVideoUrl == null || multiVideoUrl.isEmpty()) {
            return false;
        }
        if (config.multiVideoLocalPath == null || config.multiVideoLocalPath.size() == 0) {
            return false;
        }
        for (String url : multiVideoUrl) {
            String localPath = config.multiVideoLocalPath.get(url);
            if (TextUtils.isEmpty(localPath)) {
                config.multiVideoLocalPath.remove(url);
                return false;
            }
            try {
                File f = new File(localPath);
                if (!f.exists()) {
                    config.multiVideoLocalPath.remove(url);
                    return false;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Same rules and map pruning as isMultiVideoFileExists, reading the image_urls field directly.
     */
    public static boolean isMultiImageFileExists(SplashScreenConfig config) {

        String[] multiImageUrl = config.image_urls;
        if (multiImageUrl == null || multiImageUrl.length == 0) {
            return false;
        }
        if (config.multiImageLocalPath == null || config.multiImageLocalPath.size() == 0) {
            return false;
        }

        for (String url : multiImageUrl) {
            String localPath = config.multiImageLocalPath.get(url);
            if (TextUtils.isEmpty(localPath)) {
                config.multiImageLocalPath.remove(url);
                return false;
            }
            try {
                File f = new File(localPath);
                if (!f.exists()) {
                    config.multiImageLocalPath.remove(url);
                    return false;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                return false;
            }

        }
        return true;
    }

    /**
     * Matches by exact string through TextUtils.equals, which also treats two nulls as equal.
     */
    public static boolean isMultiImageUrl(SplashScreenConfig config, String url) {
        if (config != null && config.getImageUrls() != null && config.getImageUrls().length != 0) {
            String[] multiImageUrl = config.getImageUrls();
            for (String murl : multiImageUrl) {
                if (TextUtils.equals(url, murl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches only when the mix length is non-zero, and then against the video URL or any image
     * URL. In that case getImageUrls is expected to be non-null.
     */
    public static boolean isMixUrl(SplashScreenConfig config, String url) {
        if (config != null && config.getMixLength() != 0) {
            if (TextUtils.equals(config.getVideoUrl(), url)) {
                return true;
            }
            String[] multiImageUrl = config.getImageUrls();
            for (String murl : multiImageUrl) {
                if (TextUtils.equals(url, murl)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Converts the config's start and end to server time and compares them with the device clock.
     * Both bounds are inclusive, so start = end = now returns true.
     */
    public static boolean isSplashDateValid(@NonNull SplashScreenConfig config) {
        long currentTimeMs = System.currentTimeMillis();
        // dateStart should always be equal or before current time
        // dateEnd should always be equal or after current time
        if (TimeUtil.convertToServerTimeMillis(config.getStartTime()) <= currentTimeMs
                && currentTimeMs <= TimeUtil.convertToServerTimeMillis(config.getEndTime())) {
            return true;
        }
        return false;
    }

    /**
     * Resets the module's update flag, then after 15 seconds on the logic thread runs the download
     * only if hasNoUpdateSplashScreen reports true, and then marks the flag as set.
     */
    public static void scheduleSplashImageDownload() {
        AdvertisementModule.getInstance().resetHasUpdateSplashScreen();
        ThreadUtils.postDelayed2Logic(new Runnable() {
            @Override
            public void run() {
                if (AdvertisementModule.getInstance().hasNoUpdateSplashScreen()) {
                    SplashScreenDbUtil.downloadSplashImagesIfNecessary();
                    AdvertisementModule.getInstance().setHasUpdateSplashScreen();
                }
            }
        }, 15000L);
    }

    /**
     * Returns -1 when an ad was started, 2 when session configs existed but no config was picked
     * (missing files or a missed draw), and 1 when there were no session configs. Every path also
     * requests fresh configs from the server.
     */
    public static int showSessionSplashScreen(Context context) {
        Intent intent = new Intent(context, SplashAdActivity.class);

        SplashScreenConfig[] splashScreenConfigs = SplashScreenDbUtil.getSessionSplashScreens();

        if (splashScreenConfigs != null && splashScreenConfigs.length >= 1) {
            SplashScreenConfig splashConfig = SplashScreenDbUtil.getSplashScreenForStartUp(splashScreenConfigs);
            if (splashConfig == null) {
                getLaunchSplashAdsApi();
                return 2;
            }

            // Set before putExtra so that the extra carries it.
            splashConfig.session = 2;
            intent.putExtra("splashConfig", splashConfig);
            context.startActivity(intent);

            String info = "showSessionSplashScreen 显示开屏广告成功Valid更新为0 ex = "
                    + EncryptUtil.generateMD5(splashConfig.getEx());

            // Runs on the calling thread, after the activity has been started.
            SplashDbORMUtil.updataSplashScreenConfigValid(splashConfig);

            getLaunchSplashAdsApi();

            return -1;
        } else {
            getLaunchSplashAdsApi();

            return 1;
        }
    }

    /**
     * Requests splash type 2. Only when both the task result and the API result succeed are the
     * database rows replaced and a delayed download scheduled. The synchronous drop inside
     * updateSplashScreenDB runs on the thread that delivers onAllFinish.
     */
    public static void getLaunchSplashAdsApi() {
        BaseTaskListener getLaunchSplashAdsApiListener = new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (task.getResult().isSuccessful()) {
                    GetLaunchSplashAdsApi api = (GetLaunchSplashAdsApi) task;
                    if (api.getAPIResult().isSuccessful()) {
                        Log.i("AdvertisementLog", "Fetch API response time(success)");
                        SplashScreenDbUtil.updateSplashScreenDB(api.getResults());
                        SplashScreenDbUtil.scheduleSplashImageDownload();
                    }
                }
            }
        };

        GetLaunchSplashAdsApi api = new GetLaunchSplashAdsApi(getLaunchSplashAdsApiListener);
        api.setParams();
        api.setSplashType(2);
        api.dispatch();
    }

    /**
     * A null or empty path is ignored; the deletion itself is queued on the database thread.
     */
    public static void deleteSpecificMateriel(final String localPath) {
        if (!TextUtils.isEmpty(localPath)) {
            getDBOpHanlder().post(new Runnable() {
                @Override
                public void run() {
                    SplashDbORMUtil.deleteProblematicMateriel(localPath);//直接删除这里的记录
                }
            });
        }
    }

    /**
     * Called once for each file, not once for each config, because every URL queued by a
     * downloader gets its own listener.
     */
    public interface SplashImageDownloadListener {
        void onDownloadFinished();

        void onDownloadFailed();
    }

    /**
     * One downloader per config. Download callbacks write local paths into mConfig and then
     * persist it through the database thread.
     */
    public static class SplashImageDownloader {
        public final SplashImageDownloadListener mListener;
        public SplashScreenConfig mConfig;

        public SplashImageDownloader(@NonNull SplashScreenConfig config, SplashImageDownloadListener listener) {
            mConfig = config;
            mListener = listener;
        }

        /**
         * The image URL is always offered first, and an empty URL is skipped inside
         * putIntoDownloadQueue. Extra files follow by template, in the same branch order as
         * hasLocalFile. Videos are queued with aSync true. Template 85 skips its video when a
         * local path is already set but always requeues its images. Template 86 needs a non-null
         * video list.
         */
        public void downloadSplashImage() {
            putIntoDownloadQueue(mConfig.getImageUrl(), false);
            if (mConfig.getTemplate() == 36) {
                putIntoDownloadQueue(mConfig.getVideoUrl(), true);
            } else if (mConfig.getTemplate() == 86) {
                for (String url : mConfig.getMultiVideoUrl()) {
                    putIntoDownloadQueue(url, true);
                }
            } else if (mConfig.isMultiImage()) {
                String[] imageUrls = mConfig.getImageUrls();
                for (String imageurl : imageUrls) {
                    putIntoDownloadQueue(imageurl, false);
                }
            } else if (mConfig.getTemplate() == 106) {
                putIntoDownloadQueue(mConfig.getCodeSiteUrl(), false);
            } else if (mConfig.getTemplate() == 85) {
                if (TextUtils.isEmpty(mConfig.getVideoLocalPath())) {
                    putIntoDownloadQueue(mConfig.getVideoUrl(), true);
                }
                String[] imageUrls = mConfig.getImageUrls();
                for (String imageurl : imageUrls) {
                    putIntoDownloadQueue(imageurl, false);
                }
            }
        }

        /**
         * The target path depends on the config rather than the URL. For a template-106 config
         * every URL, including the image, gets a zip path. Otherwise the image path gets ".mp4"
         * appended when aSync is true.
         */
        public final void putIntoDownloadQueue(final String downloadUrl, boolean aSync) {
            if (TextUtils.isEmpty(downloadUrl)) {
                return;
            }
            String cacheImagePath;
            if (mConfig.getTemplate() == 106) {
                cacheImagePath = getCacheZipFilePath(downloadUrl);
            } else {
                cacheImagePath = getCacheImageFilePath(downloadUrl, aSync);
            }

            String msg = "downloadSplashImage : " + downloadUrl;

            AdResourceDownloadManager.AdResourceDownloadListener downloadListener = new AdResourceDownloadManager.AdResourceDownloadListener() {
                @Override
                public void onDownloadFinished(@NonNull final String url, final String localFilePath) {
                    // Example: template 86 with two video URLs. When the first finishes, the map
                    // has one entry and the check fails on the second, so the method returns. When
                    // the second finishes, the check passes and the listener fires.
                    if (mConfig.getTemplate() == 86 && mConfig.getMultiVideoUrl().contains(url)) {
                        mConfig.multiVideoLocalPath.put(url, localFilePath);
                        getDBOpHanlder().post(new Runnable() {
                            @Override
                            public void run() {
                                // The debug-only UI post happens only when this update returns
                                // true and the app is pointed at a debug server.
                                boolean bShowToast = SplashDbORMUtil.updateMultiFilePath(mConfig, url, localFilePath);
                                if (bShowToast) {
                                    if (CommonBusinessModule.getInstance().isDebugServer()) {
                                        try {
                                            ThreadUtils.post2UI(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdvertisementModule.getApplicationContext().getResources().getString(R.string.ad_debug_msg_download_splash_complete, "aid=" + mConfig.getAid() + ", from:" + mConfig.getAdsFrom());
                                                }
                                            });
                                        } catch (Exception e) {
                                            Log.e("AdvertisementLog", "Cannot show toast.");
                                        }
                                    }
                                }
                            }
                        });
                        if (!isMultiVideoFileExists(mConfig)) {
                            return;
                        }
                    } else if (mConfig.isMultiImage() && isMultiImageUrl(mConfig, url)) {
                        mConfig.multiImageLocalPath.put(url, localFilePath);
                        getDBOpHanlder().post(new Runnable() {
                            @Override
                            public void run() {
                                boolean bShowToast = SplashDbORMUtil.updateMultiFilePath(mConfig, url, localFilePath);
                                if (bShowToast) {
                                    if (CommonBusinessModule.getInstance().isDebugServer()) {
                                        try {
                                            ThreadUtils.post2UI(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdvertisementModule.getApplicationContext().getResources().getString(R.string.ad_debug_msg_download_splash_complete, "aid=" + mConfig.getAid() + ", from:" + mConfig.getAdsFrom());
                                                }
                                            });
                                        } catch (Exception e) {
                                            Log.e("AdvertisementLog", "Cannot show toast.");
                                        }
                                    }
                                }
                            }
                        });
                        if (!isMultiImageFileExists(mConfig)) {
                            return;
                        }
                    } else if (mConfig.getTemplate() == 85
                            && isMixUrl(mConfig, url)) {
                        // For template 85, both the video and the image paths are stored in
                        // multiImageLocalPath.
                        mConfig.multiImageLocalPath.put(url, localFilePath);
                        getDBOpHanlder().post(new Runnable() {
                            @Override
                            public void run() {
                                boolean bShowToast = SplashDbORMUtil.updateMultiFilePath(mConfig, url, localFilePath);
                                if (bShowToast) {
                                    if (CommonBusinessModule.getInstance().isDebugServer()) {
                                        try {
                                            ThreadUtils.post2UI(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdvertisementModule.getApplicationContext().getResources().getString(R.string.ad_debug_msg_download_splash_complete, "aid=" + mConfig.getAid() + ", from:" + mConfig.getAdsFrom());
                                                }
                                            });
                                        } catch (Exception e) {
                                            Log.e("AdvertisementLog", "Cannot show toast.");
                                        }
                                    }
                                }
                            }
                        });
                        if (!isMultiVideoFileExists(mConfig)) {
                            return;
                        }
                    } else if (mConfig.getTemplate() == 106 && mConfig.getCodeSiteUrl().equals(url)) {
                        //解压缩
                        AdZipFileUtil.unZip(localFilePath, getUnZipFolderPath(localFilePath));
                        // The unzip above runs on the callback thread and finishes before the zip
                        // path is recorded. For example, /x/splash/abc.zip unpacks into
                        // /x/splash/abc.
                        mConfig.setZipLocalPath(localFilePath);
                        getDBOpHanlder().post(new Runnable() {
                            @Override
                            public void run() {
                                boolean bShowToast = SplashDbORMUtil.updateSplashScreenZip(mConfig);
                                if (bShowToast) {
                                    if (CommonBusinessModule.getInstance().isDebugServer()) {
                                        try {
                                            ThreadUtils.post2UI(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdvertisementModule.getApplicationContext().getResources().getString(R.string.ad_debug_msg_download_splash_complete, "aid=" + mConfig.getAid() + ", from:" + mConfig.getAdsFrom());
                                                }
                                            });
                                        } catch (Exception e) {
                                            Log.e("AdvertisementLog", "Cannot show toast.");
                                        }
                                    }
                                }
                            }
                        });
                    } else if (mConfig.getTemplate() == 36 && !url.equals(mConfig.getImageUrl())) {
                        // 如果是视频模版并且url不等于图片url,只设置视频本地地址
                        if (mConfig.getTemplate() == 36 && mConfig.getVideoUrl().equals(url)) {
                            // Only the video URL reaches this point. Any other template-36 URL
                            // that is not the image URL records nothing, but the listener still
                            // fires.
                            mConfig.setVideoLocalPath(localFilePath);
                            getDBOpHanlder().post(new Runnable() {
                                @Override
                                public void run() {
                                    boolean bShowToast = SplashDbORMUtil.updateSplashScreenLocalImage(mConfig, true);
                                    if (bShowToast) {
                                        if (CommonBusinessModule.getInstance().isDebugServer()) {
                                            try {
                                                ThreadUtils.post2UI(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AdvertisementModule.getApplicationContext().getResources().getString(R.string.ad_debug_msg_download_splash_complete, "aid=" + mConfig.getAid() + ", from:" + mConfig.getAdsFrom());
                                                    }
                                                });
                                            } catch (Exception e) {
                                                Log.e("AdvertisementLog", "Cannot show toast.");
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        // Catches every remaining URL, including the image of a template-36
                        // config, and stores it as the single local image.
                        mConfig.setLocalImageFilePath(localFilePath);
                        getDBOpHanlder().post(new Runnable() {
                            @Override
                            public void run() {
                                boolean bShowToast = SplashDbORMUtil.updateSplashScreenLocalImage(mConfig, false);
                                if (bShowToast) {
                                    if (CommonBusinessModule.getInstance().isDebugServer()) {
                                        try {
                                            ThreadUtils.post2UI(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdvertisementModule.getApplicationContext().getResources().getString(R.string.ad_debug_msg_download_splash_complete, "aid=" + mConfig.getAid() + ", from:" + mConfig.getAdsFrom());
                                                }
                                            });
                                        } catch (Exception e) {
                                            Log.e("AdvertisementLog", "Cannot show toast.");
                                        }
                                    }
                                }
                            }
                        });
                    }

                    // Reached once for each finished file that did not return early above.
                    if (mListener != null) {
                        mListener.onDownloadFinished();
                    }
                }

                @Override
                public void onDownloadFailed(String url) {
                    if (mListener != null) {
                        mListener.onDownloadFailed();
                    }
                    if (CommonBusinessModule.getInstance().isDebugServer()) {
                        ThreadUtils.post2UI(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }
            };

            // Videos (aSync true) go through enqueueWifiDownloadRequest, and everything else
            // through enqueueDownloadRequest.
            if (!aSync) {
                AdResourceDownloadManager.getInstance().enqueueDownloadRequest(downloadUrl, cacheImagePath, downloadListener);
            } else {
                AdResourceDownloadManager.getInstance().enqueueWifiDownloadRequest(downloadUrl, cacheImagePath, downloadListener);
            }
        }

        /**
         * Builds <image cache>/splash/<digest>, with ".mp4" added for video. The same URL always
         * maps to the same path, so downloading it again writes to the same file.
         */
        public static String getCacheImageFilePath(String imageUrl, boolean isVideo) {
            final String imageDigest = StorageUtil.getImageDigestName(imageUrl, 0, null);
            String image_cache_folder = StorageUtil.getImageCachePath() + "/splash";
            return image_cache_folder + "/" + imageDigest + (isVideo ? ".mp4" : "");
        }

        /**
         * Names the file with the 32-character MD5 of the URL under <zip folder>/splash, and uses
         * the name "null" when the digest is empty.
         */
        public static String getCacheZipFilePath(String fileUrl) {
            String name = "null";
            String urlDigest = EncryptUtil.getMD5_32(fileUrl);
            if (!TextUtils.isEmpty(urlDigest)) {
                name = urlDigest;
            }
            final String zipFolder = StorageUtil.getZipFolderPath() + "/splash";
            final String zipFile = zipFolder + "/" + name + ".zip";
            return zipFile;
        }

        public static String getUnZipFolderPath(String zipFilePath) {
            String unZipFolderPath;
            // String.replace removes every ".zip" occurrence, not only the suffix: /a/b.zip
            // becomes /a/b.
            unZipFolderPath = zipFilePath.replace(".zip", "");
            return unZipFolderPath;
        }
    }
}
