/*
 * A lazily created singleton that maps resource-type keys to StaticResInfo entries. init fills the
 * map with fixed URLs plus two supplied by the caller, and computes each local cache path up
 * front. When permission is granted and the device is on Wi-Fi, every resource whose local file is
 * missing is queued for download into the cache directory. Leaving Wi-Fi pauses each resource's
 * download by URL. init must run before any download or lookup, because until then the map is
 * empty and every lookup returns null.
 */
package com.wellatro.news.ui;

import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.wellatro.news.common.util.DebugUtil;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.yddownload.data.DownloadEntity;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class StaticUiResourceManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile StaticUiResourceManager sInstance;

    // 资源类型枚举
    @IntDef({ResType.BEAUTY_DIALOG_IMG, ResType.OPEN_PUSHSET_SYS, ResType.OPEN_PUSHSET_YDRESET,
            ResType.CARD_WEATHER_BG_IMG, ResType.RES_BOOK_BILL_BTN, ResType.RES_SHARE_GUIDE_TIPS, ResType.SEARCH_HOT_TAG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResType {
        // These values are used as SparseArray keys, so they need not be contiguous.
        int BEAUTY_DIALOG_IMG = 0;
        int OPEN_PUSHSET_SYS = 1;
        int OPEN_PUSHSET_YDRESET = 2;
        int CARD_WEATHER_BG_IMG = 3;
        int RES_BOOK_BILL_BTN = 9;
        int RES_SHARE_GUIDE_TIPS = 10;
        int SEARCH_HOT_TAG = 11;
    }

    //存放资源信息
    public final SparseArray<StaticResInfo> mResInfoList = new SparseArray<>();


    //当前应用中所有静态资源
    public void init(String openPushYdUrl, String openPushSysUrl) {
        // Local paths are fixed here; if no download dir is available the path is null and that
        // resource always counts as missing. Calling init again replaces entries with the same
        // keys.
        mResInfoList.put(ResType.BEAUTY_DIALOG_IMG,
                new StaticResInfo("http://static.example/c/popup_beauty.png",
                        getFullLocalPath("http://static.example/c/popup_beauty.png"),
                        true)
        );
        mResInfoList.put(ResType.OPEN_PUSHSET_SYS,
                new StaticResInfo(openPushSysUrl,
                        getFullLocalPath(openPushSysUrl),
                        true)
        );
        mResInfoList.put(ResType.OPEN_PUSHSET_YDRESET,
                new StaticResInfo(openPushYdUrl,
                        getFullLocalPath(openPushYdUrl),
                        true)
        );
        mResInfoList.put(ResType.CARD_WEATHER_BG_IMG,
                new StaticResInfo("http://static.example/c/card_weather_bg.png",
                        getFullLocalPath("http://static.example/c/card_weather_bg.png"),
                        true)
        );
        mResInfoList.put(ResType.RES_BOOK_BILL_BTN,
                new StaticResInfo("http://static.example/c/book_hint_in_content.png",
                        getFullLocalPath("http://static.example/c/book_hint_in_content.png"),
                        true)
        );
        mResInfoList.put(ResType.RES_SHARE_GUIDE_TIPS,
                new StaticResInfo("http://static.example/c/tips_article_share.png",
                        getFullLocalPath("http://static.example/c/tips_article_share.png"),
                        true)
        );
        mResInfoList.put(ResType.SEARCH_HOT_TAG,
                new StaticResInfo("http://static.example/c/fenleiqipao.png",
                        getFullLocalPath("http://static.example/c/fenleiqipao.png"),
                        true)
        );
    }

    // 获得本地文件的绝对路径
    public static String getFullLocalPath(String resUrl) {
        // Returns null when there is no download dir; otherwise the result is the dir, a separator
        // and the digest name of the URL.
        final String downloadDir = getDownloadDir();
        if (TextUtils.isEmpty(downloadDir)) {
            return null;
        }
        final String fileName = getFileName(resUrl);
        return downloadDir + File.separator + fileName;
    }

    @Nullable
    public static String getDownloadDir() {
        // The static images live in a "static_image" subfolder of the image cache path, and
        // ensureDirExists decides the returned dir.
        final String dir = StorageUtil.getImageCachePath() + File.separator + "static_image";
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        return FileUtil.ensureDirExists(new File(dir));
    }

    public static String getFileName(String url) {
        // The name depends only on the URL, so downloadImg writes to the same file name that
        // getFullLocalPath precomputed and later lookups check.
        return StorageUtil.getImageDigestName(url, 0, null);
    }

    public StaticResInfo getStaticResInfo(@ResType int nResType) {
        return mResInfoList.get(nResType);
    }

    public static StaticUiResourceManager getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists yet.
        if (null == sInstance) {
            synchronized (StaticUiResourceManager.class) {
                if (null == sInstance) {
                    sInstance = new StaticUiResourceManager();
                }
            }
        }
        return sInstance;
    }

    public void onNetworkChanged() {
        DebugUtil.printLog(false, "onNetworkChanged");
        // On Wi-Fi, missing files are downloaded; on any other network state, every registered
        // URL's download is paused.
        if (isWifiState()) {
            downloadResourceInWifi();
        } else {
            for (int i = 0; i < mResInfoList.size(); i++) {
                final int key = mResInfoList.keyAt(i);
                final StaticResInfo info = mResInfoList.get(key);
                if (null != info) {
                    YDDownloadManager.Companion.getInstance().pause(info.mUrl);
                }
            }
        }
    }

    public void startDownload() {
        // downloadResourceInWifi checks the permission again because onNetworkChanged calls it
        // directly, bypassing this gate.
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }
        downloadResourceInWifi();
    }

    public final void downloadResourceInWifi() {
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }
        DebugUtil.printLog(false, "downloadResourceInWifi");
        if (!isWifiState()) {
            return;
        }

        for (int i = 0; i < mResInfoList.size(); i++) {
            final int key = mResInfoList.keyAt(i);
            final StaticResInfo info = mResInfoList.get(key);
            if (null != info) {
                // Only missing files are queued, so repeated network changes do not download files
                // that already exist.
                if (TextUtils.isEmpty(info.mLocalFilePath) || !new File(info.mLocalFilePath).exists()) {
                    synchronized (this) {
                        downloadImg(info.mUrl, info.mbDisposable);
                    }
                }
            }
        }
    }

    private void downloadImg(String url, boolean bDisposable) {
        String path = getDownloadDir();
        final String fileName = getFileName(url);

        DownloadEntityBuilder builder = new DownloadEntityBuilder()
                .setUrl(url)
                .setName(fileName);

        DownloadEntity entity;

        // Without a dir the entity carries no path, so the download manager chooses the location.
        if (TextUtils.isEmpty(path)) {
            entity = builder.build();
        } else {
            entity = builder.setPath(path)
                    .absolutePath(true)
                    .build();
        }

        YDDownloadManager.Companion.getInstance().addTask(entity, null);
    }

    public boolean checkLocalResFile(@ResType int[] nArrayResType) {
        // A null or empty array means nothing is required, so the check passes.
        if ((null == nArrayResType) || (0 == nArrayResType.length)) {
            return true;
        }
        // Stops at the first type with no local file, e.g. {0, 3} with type 3 missing returns
        // false.
        for (int nResType : nArrayResType) {
            final String path = getLocalResFilePath(nResType);
            if (null == path) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    public String getLocalResFilePath(@ResType int nResType) {
        final StaticResInfo info = getStaticResInfo(nResType);
        if (null != info) {
            // Returns a path only when it is non-empty and the file exists; a type missing from
            // the map (for example before init) gives null.
            if ((!TextUtils.isEmpty(info.mLocalFilePath)) && (new File(info.mLocalFilePath).exists())) {
                return info.mLocalFilePath;
            }
        }
        return null;
    }

    private boolean isWifiState() {
        // Only a Wi-Fi active network counts; mobile data or no network gives false.
        return NetworkUtil.getActiveNetworkType() == ConnectivityManager.TYPE_WIFI;
    }
}
