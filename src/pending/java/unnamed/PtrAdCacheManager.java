/*
 * Keeps PTR ad images cached on disk. updatePtrMeta stores incoming configs through
 * AdPtrDataHelper and queues their distinct image URLs on a Timer. cacheImage then runs on the
 * timer thread, needs wifi, and skips URLs already claimed in the static cachedUrls set or already
 * on disk. For the rest it starts a PtrImageDownloadTask, whose callback releases the URL when the
 * download ends.
 */
package unnamed;

import com.wellatro.news.common.util.StorageUtil;

import android.text.TextUtils;

import com.wellatro.ad.data.PTRConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import com.wellatro.news.util.LogUtils;

public class PtrAdCacheManager {
    public static final String TAG = "yi1";
    /**
     * Created lazily by cacheImage; holds claimed URLs, so a repeat call for the same URL returns
     * early until a callback removes it.
     */
    public static Set<String> cachedUrls;

    public static Set getCache() {
        return cachedUrls;
    }

    public static class PtrImageDownloadTask {
        public final ImageDownloadCallback callback;
        public String url;

        public PtrImageDownloadTask(String url, ImageDownloadCallback callback) {
            this.url = url;
            this.callback = callback;
        }

        public void start() {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The file name is a digest of the URL, under the cache directory's ptr folder; a
            // failed mkdir is only logged and the download still starts.
            String fileName = StorageUtil.getImageDigestName(url, 0, null);
            String cacheDir = AppUtils2.getCacheDir() + "/ptr";
            File screenAdDirectory = new File(cacheDir);
            if (!screenAdDirectory.exists()) {
                if (!screenAdDirectory.mkdir()) {
                    LogUtils.w("AdvertisementLog", "Create splash image temp folder failed.");
                }
            }
            String cachePath = cacheDir + '/' + fileName;
            DownloadUtils.startDownloadToPath(url, cachePath, new DownloadCallback() {
                @Override
                public void onSuccess(String url, File file) {
                    super.onSuccess(url, file);
                    if (callback != null) {
                        // Reports the task's own url rather than the callback argument, so the
                        // listener removes exactly the key cacheImage added.
                        callback.onSuccess(PtrImageDownloadTask.this.url);
                    }

                    if (CommonModule.getInstance().isTestServer()) {
                        try {
                            ToastUtil.showLongToast(AdSplashManager.getAppContext(), "下载ptr广告图片" + PtrImageDownloadTask.this.url);
                        } catch (Exception e) {
                            LogUtils.w("AdvertisementLog", "Cannot show toast.");
                        }
                    }
                }

                @Override
                public void onError(String url, String err) {
                    super.onError(url, err);
                    if (callback != null) {
                        callback.onError2(PtrImageDownloadTask.this.url);
                    }

                    if (CommonModule.getInstance().isTestServer()) {
                        try {
                            ToastUtil.showLongToast(AdSplashManager.getAppContext(), "下载ptr广告图片 " + PtrImageDownloadTask.this.url + " 失败");
                        } catch (Exception e) {
                            LogUtils.w("AdvertisementLog", "Cannot show toast.");
                        }
                    }
                }
            });
        }
    }

    public interface ImageDownloadCallback {
        void onSuccess(String url);

        void onError2(String url);
    }

    public static void cacheImage(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String logTag = "AdvertisementLog" + TAG;
        String networkType = DeprecatedCardUtils.getFeatureName();
        // Proceeds only when DeprecatedCardUtils.getFeatureName() returns "wifi"; any other value
        // returns before the URL is claimed.
        if (!"wifi".equals(networkType)) {
            return;
        }

        if (cachedUrls == null) {
            cachedUrls = new HashSet<>();
        }

        if (cachedUrls.contains(url)) {
            return;
        }

        // The URL is claimed before the path and file checks, so when the local path is empty or
        // the file already exists, it stays in the set and later calls in this process skip it.
        cachedUrls.add(url);
        String localPath = AdPtrDataHelper.buildLocalImagePath(url);
        if (TextUtils.isEmpty(localPath)) {
            return;
        }

        File file = new File(localPath);
        if (!file.exists()) {
            // Success and failure both release the URL, so a failed download can be tried again on
            // a later call.
            PtrImageDownloadTask task = new PtrImageDownloadTask(url, new ImageDownloadCallback() {

                @Override
                public void onSuccess(String url) {
                    if (getCache() != null) {
                        getCache().remove(url);
                    }
                }

                @Override
                public void onError2(String url) {
                    if (getCache() != null) {
                        getCache().remove(url);
                    }
                }
            });
            task.start();
        }
    }


    public static List<PTRConfig> getConfigs(String docId) {
        return AdPtrDataHelper.queryConfigsByFromId(docId);
    }

    public static void updatePtrMeta(ArrayList<PTRConfig> configs) {
        LogUtils.i("AdvertisementLog" + TAG, "updatePTRMeta");
        // A non-empty list deletes stored configs not in it, saves every non-empty image URL with
        // its config, then prunes with dropOutDateData; a null or empty list drops all stored
        // data.
        if (configs != null && configs.size() > 0) {
            AdPtrDataHelper.deleteConfigsNotIn(configs);
            ArrayList<String> images = new ArrayList<>();
            int i = 0;
            for (int size = configs.size(); i < size; i++) {
                PTRConfig config = configs.get(i);
                if (config.image_urls != null && config.image_urls.length > 0) {
                    for (String url : config.image_urls) {
                        if (!TextUtils.isEmpty(url)) {
                            AdPtrDataHelper.saveOrUpdatePTRData(url, config);
                            // URLs are deduplicated in first-seen order: configs A {u1, u2} and B
                            // {u2, u3} save four pairs but queue [u1, u2, u3].
                            if (!images.contains(url)) {
                                images.add(url);
                            }
                        }
                    }
                }
            }

            scheduleImageDownloads(images);

            AdPtrDataHelper.dropOutDateData();
        } else {
            AdPtrDataHelper.dropAllData();
        }
    }

    public static void scheduleImageDownloads(ArrayList<String> images) {
        if (images != null && images.size() > 0) {
            String logTag = "AdvertisementLog" + TAG;
            String networkType = DeprecatedCardUtils.getFeatureName();
            // Only "2g" blocks scheduling here; on other non-wifi networks the tasks still fire,
            // but cacheImage returns at once.
            if ("2g".equals(networkType)) {
                return;
            }

            // One Timer runs every task on its single thread, each due 1000 ms after scheduling,
            // so they run back to back about a second later.
            Timer timer = new Timer();
            for (final String image : images) {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        cacheImage(image);
                    }
                }, 1000L);
            }
        }
    }

    public static boolean isConfigValid(PTRConfig config) {
        return AdPtrDataHelper.markConfigShown(config);
    }
}
