/*
 * Keeps splash screen configs in memory, keeps them in step with a persistent store through
 * SplashScreenCache, downloads their media and picks one to show. New configs come from
 * requestSplashAds and pass through updateSplashScreenDb, which reuses files already on disk and
 * queues saves. downloadSplashImagesIfNecessary then runs a SplashDownloadTask for each config;
 * its callbacks record local paths and post store updates. Most store writes go through
 * getHandler, which lazily starts a single HandlerThread. Readers such as getFullScreenConfigs
 * fill the static lists once through loadConfigs, and showSessionSplashScreen keeps only configs
 * whose files exist before making a weighted random pick.
 */
package unnamed;

import com.wellatro.news.util.TimeUtil;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.util.CommonStorageUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.ui.splash.SplashAdActivity;
import com.wellatro.news.tasks.BaseTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.EncryptUtil;

/**
 * Keeps splash screen configs in memory and runs their database work on one background thread.
 */
public class LocalSplashCache {

    public static String TAG = "SplashScreen";

    /**
     * handlerThread and handler are created together by initHandler and torn down by
     * releaseHandler. handlerStarted stops initHandler from rebuilding the handler, and clearing
     * the lists, while a handler already exists.
     */
    public static HandlerThread handlerThread;
    public static Handler handler;
    public static boolean handlerStarted = false;

    /**
     * allConfigs receives every loaded config whatever its screen type. Copy-on-write lists let
     * readers iterate while the handler thread or download callbacks change them.
     */
    public static final List<SplashScreenConfig> allConfigs = new CopyOnWriteArrayList<>();

    /**
     * loadConfigs fills the three per-screen lists from each config's screen type, and
     * getConfigsByType reads them: type 3 reads typeTwoConfigs, 2 reads uncorrelatedConfigs and
     * any other value reads adConfigs.
     */
    public static final List<SplashScreenConfig> adConfigs = new CopyOnWriteArrayList<>();
    public static final List<SplashScreenConfig> typeTwoConfigs = new CopyOnWriteArrayList<>();
    public static final List<SplashScreenConfig> uncorrelatedConfigs = new CopyOnWriteArrayList<>();

    /**
     * loadConfigs sets this even for an empty input, and clearAllLists resets it. While it is
     * false, the getters load from the store and skip the time-window filter.
     */
    public static boolean initialized = false;

    /**
     * Called once per file, not once per task, so a task with several files can report several
     * successes and failures. Tasks started by downloadSplashImagesIfNecessary pass a null
     * listener.
     */
    public interface DownloadListener {
        void onSuccess();
        void onFailure();
    }

    /**
     * Downloads every remote file one config needs and writes each local path back into the config
     * and, through the handler thread, into the store.
     */
    public static class SplashDownloadTask {

        public final DownloadListener listener;
        public SplashScreenConfig config;

        /**
         * The config is mutated in place by the download callbacks, so callers holding the same
         * instance see the new local paths.
         */
        public SplashDownloadTask(@NonNull SplashScreenConfig config, DownloadListener listener) {
            this.config = config;
            this.listener = listener;
        }

        /**
         * The cover image is requested first for every template, and downloadFile skips it when
         * empty. Branch order then decides the extra files: a config whose isMultiImage is true
         * takes the multi-image branch even with template 106 or 85, because that check comes
         * first.
         */
        public void download() {
            downloadFile(config.getImageUrl(), false);
            if (config.getTemplate() == 36) {
                downloadFile(config.getVideoUrl(), true);
            } else if (config.getTemplate() == 86) {
                for (String url : config.getMultiVideoUrl()) {
                    downloadFile(url, true);
                }
            } else if (config.isMultiImage()) {
                for (String url : config.getImageUrls()) {
                    downloadFile(url, false);
                }
            } else if (config.getTemplate() == 106) {
                downloadFile(config.getCodeSiteUrl(), false);
            } else if (config.getTemplate() == 85) {
                // For template 85 the video is fetched only while no local video path is recorded,
                // but its images are requested every time.
                if (TextUtils.isEmpty(config.getVideoLocalPath())) {
                    downloadFile(config.getVideoUrl(), true);
                }
                for (String url : config.getImageUrls()) {
                    downloadFile(url, false);
                }
            }
        }

        /**
         * Builds a deterministic local path from the URL and enqueues the download. The callback
         * below decides, from the template and the URL that finished, which config field to fill
         * and which store update to post.
         */
        public final void downloadFile(String url, boolean isVideo) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String localPath;
            // For template 106 every file, the cover image included, gets a zip path under the
            // internal cache; other templates use the digest-named media path.
            if (config.getTemplate() == 106) {
                localPath = buildZipPath(url);
            } else {
                localPath = buildMediaPath(url, isVideo);
            }
            String message = "downloadSplashImage : " + url;
            AdDownloadManager.DownloadCallback downloadCallBack = new AdDownloadManager.DownloadCallback() {
                @Override
                public void onFailure(String errMsg) {
                    // A failed file reports failure at once, while the task's other files,
                    // enqueued separately, keep downloading.
                    if ( listener != null) {
                        listener.onFailure();
                    }
                    if (CommonModule.getInstance().isTestServer()) {
                        ThreadUtils.exec(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }

                @Override
                public void onSuccess(@NonNull final String imageUrl, final String localPath) {
                    // Branches are tried in order: multi-video, multi-image, mixed media, zip,
                    // then the template-36 video. Anything left, including the cover image of a
                    // template-36 config, is stored as the single local image.
                    if (config.getTemplate() == 86
                            && config.getMultiVideoUrl().contains(imageUrl)) {
                        // The in-memory map is written at once so checks on this thread see the
                        // file right away; the store write is posted to the handler thread.
                        config.multiVideoLocalPath.put(imageUrl, localPath);
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                boolean updateOnce = SplashScreenCache.updateMediaPath(config, imageUrl, localPath);
                                if (updateOnce && CommonModule.getInstance().isTestServer()){
                                    try {
                                        ThreadUtils.exec(new Runnable() {
                                            @Override
                                            public void run() {
                                                AdSplashManager.getContext().getResources().getString(
                                                        R.string.ad_debug_msg_download_splash_complete,
                                                        "aid=" + config.getAid() + ", from:" + config.getAdsFrom());
                                            }
                                        });
                                    } catch (Exception e) {
                                        LogUtils.w("AdvertisementLog", "Cannot show toast.");
                                    }
                                }
                            }
                        });
                        // The listener's onSuccess is reached only once every multi-video URL maps
                        // to an existing file. For example, with two of three videos done, this
                        // returns without a callback.
                        if (!LocalSplashCache.checkMultiVideoFiles(config)) {
                            return;
                        }
                    } else if (config.isMultiImage() && LocalSplashCache.containsImageUrl(config, imageUrl)) {
                        config.multiImageLocalPath.put(imageUrl, localPath);
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                boolean updateOnce = SplashScreenCache.updateMediaPath(config, imageUrl, localPath);
                                if (updateOnce && CommonModule.getInstance().isTestServer()){
                                    try {
                                        ThreadUtils.exec(new Runnable() {
                                            @Override
                                            public void run() {
                                                AdSplashManager.getContext().getResources().getString(
                                                        R.string.ad_debug_msg_download_splash_complete,
                                                        "aid=" + config.getAid() + ", from:" + config.getAdsFrom());
                                            }
                                        });
                                    } catch (Exception e) {
                                        LogUtils.w("AdvertisementLog", "Cannot show toast.");
                                    }
                                }
                            }
                        });
                        if (!LocalSplashCache.checkMultiVideoFiles(config)) {
                            return;
                        }
                    } else if (config.getTemplate() == 85
                            && LocalSplashCache.containsMixUrl(config, imageUrl)) {
                        // The mixed template keeps both its video URL and its image URLs in
                        // multiImageLocalPath, because containsMixUrl matches either kind.
                        config.multiImageLocalPath.put(imageUrl, localPath);
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                boolean updateOnce = SplashScreenCache.updateMediaPath(config, imageUrl, localPath);
                                if (updateOnce && CommonModule.getInstance().isTestServer()){
                                    try {
                                        ThreadUtils.exec(new Runnable() {
                                            @Override
                                            public void run() {
                                                AdSplashManager.getContext().getResources().getString(
                                                        R.string.ad_debug_msg_download_splash_complete,
                                                        "aid=" + config.getAid() + ", from:" + config.getAdsFrom());
                                            }
                                        });
                                    } catch (Exception e) {
                                        LogUtils.w("AdvertisementLog", "Cannot show toast.");
                                    }
                                }
                            }
                        });
                        if (!LocalSplashCache.checkMultiVideoFiles(config)) {
                            return;
                        }
                    } else if (config.getTemplate() == 106 && config.getCodeSiteUrl().equals(imageUrl)) {
                        // Unpack the downloaded zip into a folder named like the zip
                        ZipUtil.unzip(localPath, stripZipSuffix(localPath));
                        // 保存SplashScreenConfig的zip path
                        config.setZipLocalPath(localPath);

                        // Posted only after unzipping and setting the zip path on the config, so
                        // updateZipPath reads the new path. Example: /splash/abc.zip is unpacked
                        // into /splash/abc.
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                boolean updateOnce = SplashScreenCache.updateZipPath(config);
                                if (updateOnce && CommonModule.getInstance().isTestServer()){
                                    try {
                                        ThreadUtils.exec(new Runnable() {
                                            @Override
                                            public void run() {
                                                AdSplashManager.getContext().getResources().getString(
                                                        R.string.ad_debug_msg_download_splash_complete,
                                                        "aid=" + config.getAid() + ", from:" + config.getAdsFrom());
                                            }
                                        });
                                    } catch (Exception e) {
                                        LogUtils.w("AdvertisementLog", "Cannot show toast.");
                                    }
                                }
                            }
                        });
                    } else if (config.getTemplate() == 36 && !imageUrl.equals(config.getImageUrl())) {
                        // The outer check already excluded the cover image, so only the video URL
                        // is recorded here. Any other URL leaves the config unchanged but still
                        // reaches the listener's onSuccess below.
                        if (config.getTemplate() == 36
                                && config.getVideoUrl().equals(imageUrl)) {
                            config.setVideoLocalPath(localPath);
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // true selects the video-path update, the same flag
                                    // isConfigCached uses after clearing a video path.
                                    boolean updateOnce = SplashScreenCache.updateConfig(config, true);
                                    if (updateOnce && CommonModule.getInstance().isTestServer()){
                                        try {
                                            ThreadUtils.exec(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AdSplashManager.getContext().getResources().getString(
                                                            R.string.ad_debug_msg_download_splash_complete,
                                                            "aid=" + config.getAid() + ", from:" + config.getAdsFrom());
                                                }
                                            });
                                        } catch (Exception e) {
                                            LogUtils.w("AdvertisementLog", "Cannot show toast.");
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        // Covers single-image templates and the cover image of template 36;
                        // updateConfig with false writes the image path.
                        config.setLocalImageFilePath(localPath);
                        // Save the image file path after succeeding
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                boolean updateOnce = SplashScreenCache.updateConfig(config, false);
                                if (updateOnce && CommonModule.getInstance().isTestServer()){
                                    try {
                                        ThreadUtils.exec(new Runnable() {
                                            @Override
                                            public void run() {
                                                AdSplashManager.getContext().getResources().getString(
                                                        R.string.ad_debug_msg_download_splash_complete,
                                                        "aid=" + config.getAid() + ", from:" + config.getAdsFrom());
                                            }
                                        });
                                    } catch (Exception e) {
                                        LogUtils.w("AdvertisementLog", "Cannot show toast.");
                                    }
                                }
                            }
                        });
                    }
                    // Reached by every branch except the early returns above, so one task can call
                    // onSuccess several times.
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            };

            // Videos and small files go to separate AdDownloadManager queues, chosen by the
            // isVideo flag that download passes.
            if (!isVideo) {
                AdDownloadManager.getInstance().enqueueSmall(url, localPath, downloadCallBack);
            } else {
                AdDownloadManager.getInstance().enqueueVideo(url, localPath, downloadCallBack);
            }
        }

        /**
         * The file name is the digest of the URL, so the same URL always maps to the same file.
         * Videos get .mp4 and images no extension, for example base/splash/digest.mp4.
         */
        public static String buildMediaPath(String url, boolean video) {
            String hashKey = StorageUtil.getImageDigestName(url, 0, null);

            String dirPath = StorageUtil.getBaseCachePath() + "/splash";
            return dirPath + "/" + hashKey + (video ? ".mp4" : "");
        }

        /**
         * Keyed by the MD5 of the URL under the internal cache. An empty hash falls back to the
         * literal key null, giving internal/splash/null.zip.
         */
        public static String buildZipPath(String url) {
            String key = EncryptUtil.generateMD5(url);

            if (TextUtils.isEmpty(key)) {
                key = "null";
            }

            String mZipRootPath = CommonStorageUtil.getInternalCacheBasePath() + "/splash/";
            return mZipRootPath + key + ".zip";
        }

        /**
         * Removes every occurrence of .zip, not only a trailing one: /splash/abc.zip becomes
         * /splash/abc, the folder the unzip step writes to.
         */
        public static String stripZipSuffix(String path){
            return path.replace(".zip", "");
        }

    }

    /**
     * Any exception counts as missing. A null path makes the File constructor throw
     * NullPointerException, so a cleared path yields false.
     */
    public static boolean fileExists(String filePath) {
        try {
            if (new File(filePath).exists()) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false for a null config or a null or empty URL array. TextUtils.equals is used, so a
     * null url matches a null entry.
     */
    public static boolean containsImageUrl(SplashScreenConfig config, String url) {
        boolean found = false;
        if (config != null && config.getImageUrls() != null && config.getImageUrls().length != 0) {
            for (String u : config.getImageUrls()) {
                if (TextUtils.equals(url, u)) {
                    found = true;
                    break;
                }
            }
        }

        return found;
    }

    /**
     * Only configs with a nonzero mix length qualify, and the video URL is checked before the
     * image URLs.
     */
    public static boolean containsMixUrl(SplashScreenConfig config, String url) {
        boolean found = false;
        if (config != null && config.getMixLength() != 0) {
            if (TextUtils.equals(config.getVideoUrl(), url)) {
                return true;
            }
            for (String u : config.getImageUrls()) {
                if (TextUtils.equals(url, u)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * True only when every multi-video URL maps to a file that exists. At the first empty or
     * missing entry, that entry is removed from the map and false is returned, so later entries go
     * unchecked. A SecurityException also gives false but keeps the entry.
     */
    public static boolean checkMultiVideoFiles(SplashScreenConfig config) {
        List<String> multiVideoUrls = config.getMultiVideoUrl();
        if (multiVideoUrls == null || multiVideoUrls.isEmpty()
                || config.multiVideoLocalPath == null || config.multiVideoLocalPath.size() == 0) {
            return false;
        }
        for (String originVideoUrl : multiVideoUrls) {
            String localVideoPath = config.multiVideoLocalPath.get(originVideoUrl);
            if (TextUtils.isEmpty(localVideoPath)) {
                config.multiVideoLocalPath.remove(originVideoUrl);
               return false;
            }
            try {
                if (!new File(localVideoPath).exists()) {
                    config.multiVideoLocalPath.remove(originVideoUrl);
                    return false;
                }
            }catch (SecurityException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Same rules as checkMultiVideoFiles, applied to image_urls and multiImageLocalPath: an empty
     * list or empty map counts as incomplete, and only the first stale entry is dropped.
     */
    public static boolean isMultiImageComplete(SplashScreenConfig config) {
        if (config.image_urls == null || config.image_urls.length == 0
                || config.multiImageLocalPath == null || config.multiImageLocalPath.size() == 0) {
            return false;
        }
        for (String imageUrl : config.image_urls) {
            String localPath = config.multiImageLocalPath.get(imageUrl);
            if (TextUtils.isEmpty(localPath)) {
                config.multiImageLocalPath.remove(imageUrl);
                return false;
            }
            try {
                if (!new File(localPath).exists()) {
                    config.multiImageLocalPath.remove(imageUrl);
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
     * Checks only the recorded path; an empty path or a SecurityException counts as missing.
     */
    public static boolean isVideoFileExists(SplashScreenConfig config) {
        if (TextUtils.isEmpty(config.getVideoLocalPath())) {
            return false;
        }
        try {
            if (new File(config.getVideoLocalPath()).exists()) {
                return true;
            }
        }catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same check as isVideoFileExists, applied to the single local image path.
     */
    @SuppressWarnings("RedundantIfStatement")
    public static boolean isLocalImageExists(SplashScreenConfig config) {
        if (TextUtils.isEmpty(config.getLocalImageFilePath())) {
            return false;
        }
        try {
            if (new File(config.getLocalImageFilePath()).exists()) {
                return true;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Replaces the stored configs with a new server list. Local paths are read from the store
     * before it is cleared and matched by URL, so a config keeps its cover, zip or video file
     * while that file still exists. Multi-file templates whose path maps are short are refreshed
     * from the store. A null or empty list leaves the store cleared with nothing saved.
     */
    public static void updateSplashScreenDb(@Nullable SplashScreenConfig[] configs) {
        String message = "updateSplashScreenDB configs = " + (configs == null ? 0 : configs.length);
        boolean hasConfigs = configs != null && configs.length > 0;
        final Map<String, String> localCaches = new HashMap<>();
        // Must run before clearConfigs, because it reads the local paths that the clear removes.
        SplashScreenCache.loadLocalFilePaths(localCaches);
        SplashScreenCache.clearConfigs();
        if (hasConfigs) {
            for (final SplashScreenConfig config : configs) {
                // 在 SDK 19 以下排除 type=3 的闪屏
                if (config == null || (config.getType() == 3 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
                    continue;
                }

                // Invalid image address
                if (config.getTemplate() == 106) {
                    // Template 106 needs only its zip URL; a missing cover image does not drop it.
                    if (TextUtils.isEmpty(config.getCodeSiteUrl())) {
                        continue;
                    }
                } else {
                    // 没有图片地址时，只允许有视频地址的视频模板
                    if (TextUtils.isEmpty(config.getImageUrl())
                            && !(36 == config.getTemplate()
                            && !TextUtils.isEmpty(config.getVideoUrl()))) {
                        continue;
                    }
                }

                String imageUrl = config.getImageUrl();
                // Cached paths are keyed by remote URL, so a config whose URL changed reuses no
                // file and is downloaded again.
                if (localCaches.containsKey(imageUrl)) {
                    String localPath = localCaches.get(imageUrl);
                    if (fileExists(localPath)) {
                        LogUtils.i("AdvertisementLog", "Local Image Exist : " + localPath + " for " + imageUrl);
                        config.setLocalImageFilePath(localPath);
                    }
                }
                // The zip path is reused only for template 106, and the video path only for
                // template 36 with a video URL.
                if (config.getTemplate() == 106 && !TextUtils.isEmpty(config.getCodeSiteUrl())) {
                    String codeSiteUrl = config.getCodeSiteUrl();
                    if (localCaches.containsKey(codeSiteUrl)) {
                        String localPath = localCaches.get(codeSiteUrl);
                        if (fileExists(localPath)) {
                            LogUtils.i("AdvertisementLog", "Local zip Exist : " + localPath + " for " + codeSiteUrl);
                            config.setZipLocalPath(localPath);
                        }
                    }
                }
                if (config.getTemplate() == 36 && !TextUtils.isEmpty(config.getVideoUrl())) {
                    String videoUrl = config.getVideoUrl();
                    if (localCaches.containsKey(videoUrl)) {
                        String localPath = localCaches.get(videoUrl);
                        if (fileExists(localPath)) {
                            LogUtils.i("AdvertisementLog", "Local Video Exist : " + localPath + " for " + videoUrl);
                            config.setVideoLocalPath(localPath);
                        }
                    }
                }
                if (config.getTemplate() == 86) {
                    // A short map, for example one local path for two video URLs, asks the store
                    // for any paths it already holds.
                    if (config.multiVideoLocalPath.size() < config.getMultiVideoUrl().size()) {
                        SplashScreenCache.refreshMultiVideo(config);
                    }
                }
                if (config.isMultiImage()) {
                    // Compares the number of recorded image paths with the image URL count, so a
                    // partly downloaded set is refreshed.
                    if (config.multiImageLocalPath.size() < config.getImageUrls().length) {
                        SplashScreenCache.refreshMultiImage(config);
                    }
                }
                if (config.getTemplate() == 85) {
                    if (config.missMixLocalPath()) {
                        SplashScreenCache.refreshMixMedia(config);
                    }
                }
                // Saves are queued in list order on the handler thread. The clear above ran
                // directly on the caller thread, before any of them.
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        SplashScreenCache.saveConfig(config);
                    }
                });
            }
        }
    }

    /**
     * Pending posts, including unsaved configs, are dropped. quitSafely exists only from API 18,
     * hence the version check. After this, the next getHandler call starts a new thread and clears
     * the in-memory lists.
     */
    public static void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (handlerThread != null && handlerThread.isAlive()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                handlerThread.quitSafely();
            } else {
                handlerThread.quit();
            }
            handlerThread = null;
        }
        handlerStarted = false;
    }

    /**
     * Does nothing when the feature name is 2g. initHandler runs first so download callbacks have
     * a handler to post to. prepareDownloads is called before getConfigsToDownload, and each
     * returned config gets a task with no listener.
     */
    public static void downloadSplashImagesIfNecessary() {
        String message = "downloadSplashImagesIfNecessary at thread " + ThreadUtils.getThreadName();
        if ("2g".equals(DeprecatedCardUtils.getFeatureName())) {
            return;
        }
        initHandler();
        SplashScreenCache.prepareDownloads();

        SplashScreenConfig[] configs = SplashScreenCache.getConfigsToDownload();
        if ( configs != null && configs.length > 0) {
            for (SplashScreenConfig config : configs) {
                if (config != null) {
                    new SplashDownloadTask(config, null).download();
                }
            }
        }
    }

    /**
     * Runs on the handler thread behind earlier posts. Besides clearing stored configs, it deletes
     * cached files and drops AdPtrDataHelper data, whereas clearLocalCache only clears configs.
     * In-memory lists are untouched by both.
     */
    public static void clearCacheData() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                SplashScreenCache.clearConfigs();
                SplashScreenCache.clearFiles();
                AdPtrDataHelper.dropAllData();
            }
        });
    }

    public static void clearLocalCache() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                SplashScreenCache.clearConfigs();
            }
        });
    }


    /**
     * Returns null instead of an empty array when nothing is active.
     */
    public static SplashScreenConfig[] getConfigsByType(int screenType) {
        List<SplashScreenConfig> configs = new ArrayList<>();
        // Device time is converted to server time before it is compared with the config bounds.
        long now = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        for (SplashScreenConfig c : screenType == 3 ? typeTwoConfigs : (
                screenType == 2 ? uncorrelatedConfigs : adConfigs
        )) {
            // Both bounds are strict, so a config whose start time equals now is left out.
            if (c.getStartTime() < now && c.getEndTime() > now) {
                // only get the spots in time range.
                configs.add(c);
            }
        }
        if (configs.isEmpty()) {
            return null;
        }
        return configs.toArray(new SplashScreenConfig[configs.size()]);
    }

    /**
     * Unlike getConfigsByType, this converts the config bounds and compares them with raw device
     * time, and both ends are inclusive.
     */
    public static boolean isInTimeRange(@NonNull SplashScreenConfig config) {
        long now = System.currentTimeMillis();
        return TimeUtil.convertToServerTimeMillis(config.getStartTime()) <= now
                && now <= TimeUtil.convertToServerTimeMillis(config.getEndTime());
    }

    /**
     * Pauses the splash manager. After 15000 ms on the logic thread, it downloads new media and
     * stops the manager, but only if the manager is still running then.
     */
    public static void refreshSplashScreens() {
        AdSplashManager.getInstance().pause();
        ThreadUtils.postDelayed2Logic(new Runnable() {
            @Override
            public void run() {
                if (AdSplashManager.getInstance().isRunning()) {
                    downloadSplashImagesIfNecessary();
                    AdSplashManager.getInstance().stop();
                }
            }
        }, 15 * 1000);
    }

    /**
     * Before the first load, returns the whole ad list with no time filter; after it, the same
     * list goes through getConfigsByType's time window. Returns null when empty.
     */
    public static SplashScreenConfig[] getAdConfigs() {
        if (initialized) {
            return getConfigsByType(1);
        }
        loadConfigs(SplashScreenCache.getAllConfigs());
        if (adConfigs.isEmpty()) {
            return null;
        }
        return adConfigs.toArray(new SplashScreenConfig[adConfigs.size()]);
    }

    /**
     * Same pattern for uncorrelatedConfigs, which holds only screen types 0 and 1 that name no
     * correlated ad.
     */
    public static SplashScreenConfig[] getFullScreenConfigs() {
        if (initialized) {
            return getConfigsByType(2);
        }
        loadConfigs(SplashScreenCache.getAllConfigs());
        if (uncorrelatedConfigs.isEmpty()) {
            return null;
        }
        return uncorrelatedConfigs.toArray(new SplashScreenConfig[uncorrelatedConfigs.size()]);
    }

    /**
     * Keeps only cached configs, then draws with padding to 1000. The result can be null even with
     * candidates when their probabilities sum below 1.
     */
    public static SplashScreenConfig pickSplashCandidate(SplashScreenConfig[] configs) {
        List<SplashScreenConfig> candidateList = filterValidConfigs(configs);
        if (candidateList == null || candidateList.isEmpty()) {
            return null;
        }
        return pickWeightedConfig(candidateList.toArray(new SplashScreenConfig[candidateList.size()]), false);
    }

    /**
     * Same filter, but with alwaysPick, so a candidate is chosen whenever the scaled probabilities
     * sum above zero.
     */
    public static SplashScreenConfig pickSplashRandom(SplashScreenConfig[] configs) {
        List<SplashScreenConfig> candidateList = filterValidConfigs(configs);
        if (candidateList == null || candidateList.isEmpty()) {
            return null;
        }
        return pickWeightedConfig(candidateList.toArray(new SplashScreenConfig[candidateList.size()]), true);
    }

    /**
     * The type-two list holds screen types 0 and 2.
     */
    public static SplashScreenConfig[] getTypeTwoConfigs() {
        if (initialized) {
            return getConfigsByType(3);
        }
        loadConfigs(SplashScreenCache.getAllConfigs());
        if (typeTwoConfigs.isEmpty()) {
            return null;
        }
        return typeTwoConfigs.toArray(new SplashScreenConfig[typeTwoConfigs.size()]);
    }

    /**
     * Runs asynchronously. Only a successful task with an OK API result replaces the stored
     * configs and schedules the delayed media refresh; other outcomes change nothing.
     */
    public static void requestSplashAds() {
        TaskFinishListener listener = new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (task.getResult().isSuccessful()) {
                    SplashAdsResponse s = (SplashAdsResponse) task;
                    if (s.getApiResult().isOk()) {
                        LogUtils.e("AdvertisementLog", "Fetch API response time(success)");
                        updateSplashScreenDb(s.getConfigs());  // 更新数据
                        refreshSplashScreens();
                    }
                }
            }
        };
        SplashAdsResponse response = new SplashAdsResponse(listener);
        response.prepare();
        response.setRequestType(2);  // 请求开屏广告
        response.execute();
    };

    /**
     * No cache filtering and no forced pick; an empty array gives null.
     */
    public static SplashScreenConfig pickRandomConfig(SplashScreenConfig[] configs) {
        return pickWeightedConfig(configs, false);
    }

    // 按显示概率加权抽取
    public static SplashScreenConfig pickWeightedConfig(@NonNull SplashScreenConfig[] configs, boolean alwaysPick) {
        // Each probability is scaled by 1000 and laid end to end as bands. Example: 0.2 and 0.3
        // give running sums 200 and 500; without alwaysPick the total is padded to 1000, so draws
        // 0 to 199 pick the first, 200 to 499 the second, and 500 to 999 nothing. With alwaysPick
        // the draw is in 0 to 499, so one is always picked.
        if (configs.length < 1) {
            return null;
        }
        int probTotal = 0;
        for (SplashScreenConfig config : configs) {
            // The compound assignment truncates each sum back to int, so a probability of 0.2345
            // adds 234.
            probTotal += config.getDisplayProbability() * 1000.0;
        }
        if (probTotal <= 0) {  // Probability = 0 means splash will be skipped.
            return null;
        }
        if (!alwaysPick && probTotal < 1000) {
            // Pad the total to 1000; the remaining share means no splash is shown.
            probTotal = 1000;
        }

        if (isDebugLogEnabled()) {
            String summary = configs.length + "Ads. Total count of probability * 1000 = " + probTotal;
            StringBuilder sb = new StringBuilder();
            for (SplashScreenConfig config : configs) {
                sb.append("[aid=").append(config.getAid()).append(", probability=").append(config.getDisplayProbability()).append("]\t");
            }
            sb.toString();
        }
        Random rand = new Random();
        // nextInt needs a positive bound, which the probTotal check above ensures.
        int rndNum = rand.nextInt(probTotal);
        SplashScreenConfig config = null;
        int sum = 0;
        for (SplashScreenConfig c : configs) {
            sum += c.getDisplayProbability() * 1000.0;
            // The comparison is strict, so a zero-probability config widens no band and can never
            // be chosen.
            if (sum > rndNum) {
                config = c;
                break;
            }
        }
        if (config != null) {
            String message = "Random number = " + rndNum + ". Show splash aid = " + config.getAid();
        } else {
            String message = "Random number = " + rndNum + ". No splash shown.";
        }
        return config;
    }

    /**
     * Returns 1 when no full-screen configs exist, 2 when no cached candidate was picked, and -1
     * after starting the activity. Every path requests fresh ads, so a later session can use newer
     * configs.
     */
    public static int showSessionSplashScreen(Context context) {
        // 启动activity SplashAdActivity
        Intent intent = new Intent(context, SplashAdActivity.class);
        SplashScreenConfig[] configs = getFullScreenConfigs();
        if (configs == null || configs.length < 1) { // 没有广告配置,不显示
            requestSplashAds();
            return 1;
        }
        SplashScreenConfig fullScreen = pickSplashCandidate(configs); // 计算检查与选取广告对象
        if (fullScreen == null) {
            // No cached candidate was picked this time.
            requestSplashAds();
            return 2;
        }
        // Set before the config is put into the intent, so the activity receives the session
        // value.
        fullScreen.session = 2;
        intent.putExtra("splashConfig", fullScreen);
        context.startActivity(intent);

        String message = "showSessionSplashScreen 显示开屏广告成功Valid更新为0 ex = "
                + EncryptUtil.generateMD5(fullScreen.getEx());

        // Recorded in the store only after startActivity has been called.
        SplashScreenCache.markShown(fullScreen);

        requestSplashAds();
        return -1;
    }

    /**
     * Appends to the lists; only clearAllLists empties them. Screen type 0 joins the ad and
     * type-two lists, type 1 only the ad list, and type 2 only the type-two list. Types 0 and 1
     * also join the uncorrelated list when no correlated ad is named, and every config, whatever
     * its type, joins allConfigs.
     */
    public static void loadConfigs(SplashScreenConfig[] configs) {
        initialized = true;
        if (configs == null || configs.length <= 0) {
            return;
        }
        for (SplashScreenConfig config : configs) {
            if (config.getScreenType() == 0) {
                adConfigs.add(config);
                typeTwoConfigs.add(config);
                if (TextUtils.isEmpty(config.getCorrelatedAd())) {
                    uncorrelatedConfigs.add(config);
                }
            } else if (config.getScreenType() == 1) {
                adConfigs.add(config);
                if (TextUtils.isEmpty(config.getCorrelatedAd())) {
                    uncorrelatedConfigs.add(config);
                }
            } else if (config.getScreenType() == 2) {
                typeTwoConfigs.add(config);
            }
            allConfigs.add(config);
        }
    }

    /**
     * Resetting initialized makes the next getter reload from the store.
     */
    public static void clearAllLists() {
        adConfigs.clear();
        typeTwoConfigs.clear();
        uncorrelatedConfigs.clear();
        allConfigs.clear();
        initialized = false;
    }

    /**
     * Returns early only when a handler already exists and handlerStarted is set. Otherwise a
     * missing or dead thread is replaced, the handler is rebuilt and all lists are cleared, so the
     * getters reload from the store.
     */
    public static void initHandler() {
        if (handlerStarted && handler != null) {
            return;
        }
        handlerStarted = true;
        if (handlerThread == null || !handlerThread.isAlive()) {
            handlerThread = new HandlerThread("splash_db_op");
            handlerThread.start();
        }
        // HandlerThread.getLooper waits until the started thread has prepared its looper, so the
        // handler is usable at once.
        handler = new Handler(handlerThread.getLooper());
        clearAllLists();
    }

    /**
     * A null or empty path is ignored; the deletion runs on the handler thread.
     */
    public static void deleteLocalFile(final String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    SplashScreenCache.deleteFile(filePath);
                }
            });
        }
    }

    /**
     * Controls only whether pickWeightedConfig and filterValidConfigs build their summary strings.
     */
    public static boolean isDebugLogEnabled() {
        return Log.getLogLevel() <= 2;
    }

    /**
     * postAtFrontOfQueue makes the reload run ahead of saves and updates already queued.
     */
    public static void scheduleCacheReload() {
        getHandler().postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                SplashScreenCache.reload();
            }
        });
    }

    /**
     * Returns null for null input and an empty list for an empty array.
     */
    @Nullable
    public static ArrayList<SplashScreenConfig> filterValidConfigs(SplashScreenConfig[] configs) {
        if (configs != null) {  // 过滤配置项
            LogUtils.i("AdvertisementLog", "*** Found splash configs count:" + configs.length);
            final int configCount = configs.length;
            ArrayList<SplashScreenConfig> validConfigs = new ArrayList<>(configs.length);
            if (configCount > 0) {
                for (SplashScreenConfig c : configs) {
                    // isConfigCached has side effects: configs missing files get their stale paths
                    // cleared and store updates posted.
                    if (isConfigCached(c)) {  // 选取已缓存的闪屏广告
                        validConfigs.add(c);
                    }
                }
                if (isDebugLogEnabled()) {
                    String summary = "Find " + validConfigs.size() + " splash candidates:";
                    for (SplashScreenConfig c : validConfigs) {
                        c.toString();
                    }
                }
            }
            return validConfigs;
        }
        return null;
    }

    // Templates: 36 video, 86 multiple videos, 106 zip package, 85 video with images.
    public static boolean isConfigCached(final SplashScreenConfig config) {
        // Reports whether the files needed to show the config exist. When they don't, it clears
        // the stale path in memory and posts a store update, so the config can be downloaded
        // again.
        if (config.getTemplate() == 36) {
            if (isVideoFileExists(config)) {
                return true;
            }
            LogUtils.w("AdvertisementLog", "Local video exists in db but it is not found on disk. Download file again.");
            config.setVideoLocalPath(null);
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    SplashScreenCache.updateConfig(config, true);
                }
            });
            // A missing video still allows the cover image to be shown, unless hideSplashImage is
            // 1.
            return (config.getHideSplashImage() == 1 ? false : isLocalImageExists(config));
        } else if (config.getTemplate() == 86) {
            if (checkMultiVideoFiles(config)) {
                return true;
            }
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    SplashScreenCache.updateMultiVideo(config);
                }
            });
            return false;
        } else if (config.isMultiImage()) {
            if (isMultiImageComplete(config)) {
                return true;
            }
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    SplashScreenCache.updateMultiImage(config);
                }
            });
            return false;
        } else if (config.getTemplate() == 106) {
            if (fileExists(config.getZipLocalPath())) {
                return true;
            }
            config.setZipLocalPath(null);
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    SplashScreenCache.updateConfig(config, true);
                }
            });
            return false;
        } else if (config.getTemplate() == 85) {
            // For template 85, either the video or a complete image set is enough. When both are
            // missing, only the video path is cleared, and the update posted is the multi-image
            // one.
            if (isVideoFileExists(config)) {
                return true;
            }
            if (isMultiImageComplete(config)) {
                return true;
            }
            config.setVideoLocalPath(null);
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    SplashScreenCache.updateMultiImage(config);
                }
            });
            return false;
        } else {
            if (isLocalImageExists(config)) {
                return true;
            }
            LogUtils.w("AdvertisementLog", "Local image exists in db but it is not found on disk. Download file again.");
            config.setLocalImageFilePath(null);
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    SplashScreenCache.updateConfig(config, false);
                }
            });
            return false;
        }
    }

    /**
     * Lazily starts the thread; starting it through initHandler also clears the in-memory lists.
     */
    public static Handler getHandler() {
        if (handler == null) {
            initHandler();
        }
        return handler;
    }

    /**
     * Removes the config from the three per-screen lists only; allConfigs still holds it.
     */
    public static void removeConfig(SplashScreenConfig config) {
        if (config != null) {
            adConfigs.remove(config);
            typeTwoConfigs.remove(config);
            uncorrelatedConfigs.remove(config);
        }
    }

}
