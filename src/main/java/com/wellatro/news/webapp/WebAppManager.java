package com.wellatro.news.webapp;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.wellatro.news.HipuService;
import com.wellatro.news.common.exception.WebAppUpdateException;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FilesUtility;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.webapp.data.KeyValueStore;
import com.wellatro.news.webapp.data.LocationConvert;
import com.wellatro.news.webapp.network.YdFileDownloadRequest;
import com.wellatro.news.webapp.network.YdSimpleVolleyQueue;
import com.wellatro.news.webapp.util.MD5;
import com.wellatro.report.ReportProxy;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

/**
 * Single shared instance. getConfigJSON, getAdConfigJSON and the download listener rewrite the
 * version and from-asset fields, and getLocalPath reads them to pick the base folder.
 */
public class WebAppManager {
    public static final String TAG = "WebAppManager";

    /**
     * -1 means no check has been accepted yet, so the first non-null response always passes the
     * interval check in checkUpdate.
     */
    public long lastCheckTimeMillis = -1; // 上次检测日期，毫秒数
    public int mDefaultVersion = -1; // asset内置config.json版本
    /**
     * Stays -1 only while no config could be read; a config without a version key counts as 0
     * through getVersion.
     */
    public int mVersion = -1; // 当前使用的config版本
    public int mAdDefaultVersion = -1; // asset内置ads/config.json版本
    public int mAdVersion = -1; // 当前使用的ads config版本

    /**
     * When either from-asset flag is true, getLocalPath serves every page from the asset copy,
     * even if a downloaded folder is recorded.
     */
    public boolean mLastConfigJsonFromAsset; // 是否来自Asset内置config.json
    public boolean mLastAdConfigJsonFromAsset; // 是否来自Asset Ad内置config.json
    public boolean mUseDebugServer;
    public boolean mAccessJs;
    /**
     * Milliseconds taken by the most recent verifyWebAppFolder run, -1 until it has run once.
     */
    public long mVerificationSpentTime = -1;

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile WebAppManager _instance; // 单例
    /**
     * Starts as an immutable empty list, which parseLocationProperties replaces on first use
     * instead of adding to it.
     */
    public List<LocationConvert> mLocationConverts = Collections.emptyList();
    public final Context mContext;
    /**
     * Maps each extracted file's archive entry name to the hash computed while unzipping;
     * verifyWebAppFolder re-checks the files on disk against it.
     */
    public final KeyValueStore mMd5Store;// 文件MD5校验码缓存
    public final ThirdPartyManager mThirdPartyManager; // 3rd-party模块类

    public KeyValueStore getMd5Store() {
        return mMd5Store;
    }

    public WebAppManager() {
        this.mContext = ContextUtil.getContext();
        this.mMd5Store = new KeyValueStore(mContext, "hybrid_md5_store");
        this.mThirdPartyManager = new ThirdPartyManager();

        // getConfigJSON must run before getAdConfigJSON. When the asset copy wins, it clears the
        // stored folder location, so the ad lookup then finds no downloaded folder and reads its
        // config from assets as well.
        this.mThirdPartyManager.loadConfigurations(this, getConfigJSON(), false);
        this.mThirdPartyManager.loadConfigurations(this, getAdConfigJSON(), true);
    }

    public static WebAppManager getInstance() {
        // The unlocked check keeps the common path lock-free, and the second check inside the lock
        // stops two threads that both saw null from each building an instance.
        if (_instance == null) {
            synchronized (WebAppManager.class) {
                if (_instance == null) {
                    _instance = new WebAppManager();
                }
            }
        }
        return _instance;
    }

    public ThirdPartyManager getThirdPartyManager() {
        return mThirdPartyManager;
    }

    public int getVersion() {
        return mVersion;
    }

    public int getDefaultVersion() {
        return mDefaultVersion;
    }

    /**
     * 处理服务器返回的升级检测结果
     * @param jsonResponse
     *    "num" is 1: start a service to download "name" and compare the md5 sum with "md5"
     *    otherwise: skip the update
     */
    public void checkUpdate(@Nullable JSONObject jsonResponse) {
        Log.d(TAG, "checkUpdate is called. Current version = " + getInstance().getVersion());
        if (jsonResponse == null) {
            Log.d(TAG, "No Update find. Return");
            return;
        }

        // Calls closer than 10 seconds apart are dropped. For example, last accepted at 100000 ms
        // and a new call at 108000 ms gives 8000 < 10000, so it returns without updating
        // lastCheckTimeMillis.
        final int minMsgsBetweenChecks = 1000 * 10;
        final long currentTimeMillis = System.currentTimeMillis();
        if (lastCheckTimeMillis != -1 && (currentTimeMillis - lastCheckTimeMillis) < minMsgsBetweenChecks) {
            Log.e(TAG, "Update check exceed min check interval:" + minMsgsBetweenChecks);
            return;
        }

        // Set before the response is inspected, so a response whose num is not 1 still starts a
        // new interval.
        lastCheckTimeMillis = currentTimeMillis;

        int num = jsonResponse.optInt("num");
        if (num == 1) {
            Log.d(TAG, "One update found.");
            String downloadURL = jsonResponse.optString("name");
            String md5 = jsonResponse.optString("md5");
            // Both a URL and a hash are required; the hash is later compared against the whole
            // downloaded zip in FileDownloadListener.
            if (!TextUtils.isEmpty(downloadURL) && !TextUtils.isEmpty(md5)) {
                Log.d(TAG, "Start service to download " + downloadURL + " md5 = " + md5);
                Intent intent = new Intent(mContext, HipuService.class);
                // The download URL and expected hash reach HipuService as intent extras under
                // these keys, with service type 100.
                intent.putExtra("service_type", 100);
                intent.putExtra("download_url", downloadURL);
                intent.putExtra("md5", md5);
                HipuService.launchService(mContext, intent);
            }
        } else {
            Log.d(TAG, "No Update find.");
        }
    }

    /**
     * 下载新版本文件，并存入setting数据库中
     */
    public void doUpdateCheck(String downloadURL, String md5) {
        Log.d(TAG, "doUpdateCheck file = " + downloadURL);
        // All guards (empty input, failure limit) live in downloadWebApp; this only logs and
        // delegates.
        downloadWebApp(downloadURL, md5);
    }

    public String getLocalPath(String pageURL, boolean isAdHybridUrl) {
        final String urlLog = "getURL:" + pageURL;
        // Debug mode bypasses the location converts. It downgrades https to http and swaps the
        // production hosts for debug hosts, so pages load from a remote debug server instead of
        // disk.
        if (mUseDebugServer && pageURL != null) {
            ToastUtils.showShort(ContextUtil.getContext(), "remote:使用debug-web.example:5556");
            if (pageURL.startsWith("https")) {
                pageURL = pageURL.replace("https", "http");
            }
            pageURL = pageURL.replaceAll("static-src.example", "debug-static.example:7066");
            pageURL = pageURL.replaceAll("mobile-web.example", "debug-web.example:5556");
            return pageURL;
        }

        // LocationConvert.getURL maps the page URL to a relative path. An empty result skips both
        // prefixing and logging and is returned as is.
        String newValue = LocationConvert.getURL(pageURL, mLocationConverts);
        final String pathLog = "path:" + newValue;
        if (!TextUtils.isEmpty(newValue)) {
            String absoluteLocation = getWebAppAbsoluteLocation();
            if (absoluteLocation != null && !mLastConfigJsonFromAsset && !mLastAdConfigJsonFromAsset) {
                if (isAdHybridUrl) {
                    newValue = "file://" + absoluteLocation + "/ads/" + newValue;
                } else {
                    newValue = "file://" + absoluteLocation + "/" + newValue;
                }
            } else {
                // Ad URLs use the asset ads folder only when the ad config came from assets. Every
                // other case, including an ad URL while only the main config came from assets,
                // uses the asset www root.
                if (isAdHybridUrl && mLastAdConfigJsonFromAsset) {
                    // 使用asset内置的广告页面
                    newValue = "file:///android_asset/www/ads/" + newValue;
                } else {
                    // 使用asset内置的页面
                    newValue = "file:///android_asset/www/" + newValue;
                }
            }
        }

        if (!TextUtils.isEmpty(newValue)) {
            Log.d(TAG, "Find entry (" + pageURL + ", " + newValue + ") in store.");
        }
        return newValue;
    }

    public boolean isLastConfigJsonFromAsset() {
        return mLastConfigJsonFromAsset;
    }

    /**
     * 读取已下载的config.json和asset内置的config.json，返回版本较新的一个
     */
    @Nullable
    public JSONObject getConfigJSON() {
        JSONObject obj_from = null;
        JSONObject config_root_obj = null;

        // The downloaded copy is read first. Any read failure leaves obj_from null, which counts
        // as having no downloaded version.
        String webAppAbsoluteLocation = getWebAppAbsoluteLocation();
        if (!TextUtils.isEmpty(webAppAbsoluteLocation)) {
            FileInputStream inputStream = null;
            try {
                String filePath = webAppAbsoluteLocation + "/config.json";
                inputStream = new FileInputStream(filePath);
                obj_from = FilesUtility.readJSONFromFile(inputStream);
                config_root_obj = obj_from;
                String readLog = "readConfigFromPath:" + filePath;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        JSONObject configJSON = readConfigFromAssetFolder(); // 从Asset中读取
        // -1 marks a missing downloaded config; a readable one without a version key yields 0.
        mVersion = obj_from == null ? -1 : getVersion(config_root_obj);
        String versionLog = "configPathVersion:" + mVersion;
        if (configJSON != null) {
            mDefaultVersion = getVersion(configJSON);
            // The asset copy wins when nothing was downloaded or it is strictly newer, for example
            // downloaded 12 and asset 15. The downloaded folder, its stored location and the
            // failure counter are then dropped, so later lookups and downloads start from the
            // asset version.
            if (mVersion == -1 || mDefaultVersion > mVersion) {
                mLastConfigJsonFromAsset = true;
                FilesUtility.delete(getWebAppAbsoluteLocation());
                SettingsUtil.removeString("hybrid_app_location");
                resetDownloadFailureCount();
                config_root_obj = configJSON;
                mVersion = mDefaultVersion;
            }
        }

        // The chosen version is reported on every call, including the one made while building the
        // singleton.
        YdReportHelper.reportSimpleActionWithActionId(3008, String.valueOf(mVersion));
        ReportProxy.logEventWithParam(mContext, "webApp", "version", String.valueOf(mVersion));

        return config_root_obj;
    }

    @Nullable
    public JSONObject getAdConfigJSON() {
        JSONObject obj_from = null;
        String path;
        JSONObject config_root_obj =null;

        String webAppAbsoluteLocation = getWebAppAbsoluteLocation();
        // Same reading as getConfigJSON, but from the ads subfolder of the downloaded bundle.
        if (!TextUtils.isEmpty(webAppAbsoluteLocation)) {
            FileInputStream inputStream = null;
            try {
                path = webAppAbsoluteLocation + "/ads/config.json";
                inputStream = new FileInputStream(path);
                obj_from = FilesUtility.readJSONFromFile(inputStream);
                config_root_obj = obj_from;
                String readLog = "readAdConfigFromPath:" + path;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        JSONObject adConfigJSON = readAdConfigFromAssetFolder();
        mAdVersion = obj_from == null ? -1 : getVersion(config_root_obj);
        String versionLog = "adConfigPathVersion:" + mVersion;
        if (adConfigJSON != null) {
            mAdDefaultVersion = getVersion(adConfigJSON);
            // The asset ad config wins under the same rule as the main config, but nothing on disk
            // is deleted here and the stored location is kept.
            if (mAdVersion == -1 || mAdDefaultVersion > mAdVersion) {
                versionLog = "adConfigPathVersion:" + mAdVersion;
                mLastAdConfigJsonFromAsset = true;
                config_root_obj = adConfigJSON;
                mAdVersion = mAdDefaultVersion;
            }
        }

        return config_root_obj;
    }

    /**
     * 指定是否使用调试服务器
     */
    public void setUseDebugServer(boolean useDebugServer) {
        this.mUseDebugServer = useDebugServer;
    }

    public boolean isUsedDebugServer() {
        return mUseDebugServer;
    }

    public void setAccessJs(boolean flag) {
        this.mAccessJs = flag;
    }

    public boolean isAccessJs() {
        return this.mAccessJs;
    }

    /**
     * 读取asset内置config信息, 用于初始化config值。
     */
    public final JSONObject readConfigFromAssetFolder() {
        JSONObject configObj = null;
        AssetManager assets = mContext.getAssets();
        InputStream inputStream = null;
        try {
            // Asset read failures of any kind are logged and yield null, which the config getters
            // treat as having no built-in config.
            inputStream = assets.open("www/config.json");
            configObj = FilesUtility.readJSONFromFile(inputStream);
        } catch (Exception e) {
            Log.e(TAG, "Read webapp version failed.");
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close(); // 在finally中关闭读写管道
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return configObj;
    }

    public final JSONObject readAdConfigFromAssetFolder() {
        JSONObject configAdObj = null;
        AssetManager assets = mContext.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assets.open("www/ads/config.json");
            configAdObj = FilesUtility.readJSONFromFile(inputStream);
        } catch (Exception e) {
            Log.e(TAG, "Read webapp version failed.");
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close(); // 在finally中关闭读写管道
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return configAdObj;
    }

    /**
     * Returns null when the file is missing or cannot be read; the download listener uses that to
     * reject an archive without a config.json.
     */
    public final JSONObject readConfigFromPath(String filePath) {
        JSONObject obj_from = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            obj_from = FilesUtility.readJSONFromFile(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return obj_from;
    }

    public final int getVersion(JSONObject config) {
        // Null configs and configs without a version key both count as 0.
        return (config != null) ? config.optInt("version", 0) : 0;
    }

    /**
     * Validate downloaded webapp folder files.
     *
     * @return true if valid, false if corrupted
     */
    public boolean verifyWebAppFolder() {
        final long timeMillis = System.currentTimeMillis();
        try {
            // An empty hash store makes the loop run zero times, so the folder is reported valid.
            Map<String, String> md5Map = mMd5Store.getAllEntries();
            for (Map.Entry<String, String> entry : md5Map.entrySet()) {
                // Keys are archive entry names relative to the bundle root, so they are joined to
                // the current downloaded folder. The first mismatch ends the check with false.
                final String fileName = getWebAppAbsoluteLocation() + "/" + entry.getKey();
                String expectedHash = entry.getValue();
                if (!isFileValid(fileName, expectedHash)) {
                    return false;
                }
            }
        } finally {
            // Runs in finally so the time is recorded on the early false return too.
            mVerificationSpentTime = System.currentTimeMillis() - timeMillis;
            Log.d(TAG, "Verification files spent " + mVerificationSpentTime + "ms.");
        }

        return true;
    }

    public long getLastVerificationSpentTime() {
        return mVerificationSpentTime;
    }

    public String getWebAppAbsoluteLocation() {
        // The setting holds only a folder name such as www_42, resolved under the app files
        // directory. When it is empty the raw value is returned unchanged, so callers test it with
        // TextUtils.isEmpty or against null.
        String webAppLocation = SettingsUtil.readString("hybrid_app_location");
        if (!TextUtils.isEmpty(webAppLocation)) {
            webAppLocation = mContext.getFilesDir().getAbsolutePath() + "/" + webAppLocation;
        }

        android.util.Log.e(TAG, "webAppAbsoluteLocation: " + webAppLocation);
        return webAppLocation;
    }

    public void cleanUp() {
        // The folder is deleted before the location setting is removed, because
        // getWebAppAbsoluteLocation needs that setting to find the folder.
        FilesUtility.delete(getWebAppAbsoluteLocation()); // 删除已下载的webapp目录
        mMd5Store.clearAllData();
        SettingsUtil.removeString("hybrid_app_location");
        resetDownloadFailureCount();
    }

    /**
     * 重置下载失败的记录
     */
    public final void resetDownloadFailureCount() {
        // Clearing the tracked URL and zeroing the count lets reachMaxFailureCount allow any URL
        // again.
        SettingsUtil.removeString("hybrid_app_failure_url");
        SettingsUtil.writeInt("hybrid_app_failure_count", 0);
    }

    public final boolean isFileValid(String filePath, final String expectedHash) {
        boolean isValid = false;
        // An empty path or empty hash counts as invalid without touching the disk.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(expectedHash)) {
            return false;
        }

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            byte[] buf = new byte[5120];
            int len;
            MD5 md5 = new MD5();
            // read returns -1 at end of file, which ends the loop; every byte read is fed to the
            // hash in chunks of up to 5120 bytes.
            while ((len = inputStream.read(buf)) > 0) {
                md5.write(buf, len);
            }
            final String fileHash = md5.calculateHash();
            // Exact string comparison, so the expected hash must be in the same form that
            // MD5.calculateHash produces.
            isValid = expectedHash.equals(fileHash);
            if (Log.getLogLevel() <= android.util.Log.DEBUG) {
                final String logString = "File(" + filePath + ") is "
                        + (isValid ? "" : "NOT ") + "valid. Calculate hash is "
                        + fileHash + ". Expected value is " + expectedHash;
                Log.d(TAG, logString);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return isValid;
    }

    public final void downloadWebApp(String downloadUrl, String md5) {
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(md5)) {
            return;
        }

        // Checked before any network work, so a URL that has failed too often is not fetched again
        // until a different URL fails or the counter is reset.
        if (reachMaxFailureCount(downloadUrl)) {
            Log.d(TAG, "Reach max failure count. Don't download");
            return;
        }
        // 访问downloadUrl发请求拉取最新webapp的stream
        YdFileDownloadRequest request = new YdFileDownloadRequest(
                downloadUrl, new FileDownloadListener(downloadUrl, md5),
                new Response.ErrorListener() {
                    // Network errors are only logged. The failure counter rises only when
                    // processing in FileDownloadListener throws.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "Download web app zip error.");
                    }
                });
        // The request runs asynchronously; a successful body arrives in
        // FileDownloadListener.onResponse.
        YdSimpleVolleyQueue.getInstance().addTaskToQueue(request);
        Log.d(TAG, "Start to download file = " + downloadUrl);
    }

    /**
     * 解压zip文件到指定目录，并计算每个文件的MD5
     *
     * @return Return if success or failed. If success, map should not empty.
     */
    @NonNull
    public final Map<String, String> unzip(String zipFilePath, String unzipDirPath) {
        final long startTimeMills = System.currentTimeMillis();
        Log.d(TAG, "Start to unzip archive....");

        FileOutputStream outputStream = null; // 写出解压后的文件
        ZipInputStream zipInputStream = null; // 读取zip文件

        byte[] buffer = new byte[1024];
        // Keys are entry names as stored in the archive, and values are their hashes. Only file
        // entries are added, so directory entries leave no key.
        Map<String, String> md5Map = new HashMap<>(10);
        try {
            File unzipDir = new File(unzipDirPath);
            if (!unzipDir.exists()) {
                // mkdir creates only the last path level, so the parent must already exist. On
                // failure the empty map is returned, which callers treat as an error.
                if (!unzipDir.mkdir()) {
                    return md5Map;
                }
            }
            // Every entry's resolved path is checked against this canonical target path below.
            final String canonicalUnzipDirPath = unzipDir.getCanonicalPath();
            zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFilePath)));
            ZipEntry zipEntry;
            // 解压
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String archiveName = zipEntry.getName();
                File file = new File(unzipDirPath + File.separator + archiveName);
                String canonicalFilePath = file.getCanonicalPath();
                // An entry whose resolved path leaves the target folder, such as a name of ../x,
                // aborts the whole extraction with an IOException.
                if (!canonicalFilePath.equals(canonicalUnzipDirPath)
                        && !canonicalFilePath.startsWith(canonicalUnzipDirPath + File.separator)) {
                    throw new IOException("Entry is outside of the target dir: " + archiveName);
                }
                if (Log.getLogLevel() <= android.util.Log.DEBUG) {
                    Log.d(TAG, "file unzip : " + file.getAbsoluteFile());
                }

                if (zipEntry.isDirectory()) { // 判断是文件还是目录
                    file.mkdirs();
                } else {
                    // Parent folders are created here because an archive may list a file before
                    // its directory entry, or without one.
                    file.getParentFile().mkdirs();
                    outputStream = new FileOutputStream(file);
                    MD5 md5 = new MD5();
                    int byteCount;
                    // Each chunk is written and hashed in the same pass, so the recorded hash
                    // covers exactly the bytes written to disk.
                    while ((byteCount = zipInputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, byteCount);
                        md5.write(buffer, byteCount);
                    }
                    final String md5Hash = md5.calculateHash();
                    md5Map.put(archiveName, md5Hash);//缓存文件名+MD5

                    outputStream.close();
                }
            }
            zipInputStream.closeEntry(); // 释放
            zipInputStream.close();
            Log.d(TAG, "Unzip file spent " + (System.currentTimeMillis() - startTimeMills) + "ms.");
        } catch (IOException e) {
            // Any IOException, including an unsafe entry name, deletes the partly extracted folder
            // and empties the map, so an empty result signals failure. An archive with no file
            // entries also returns empty.
            e.printStackTrace();
            FilesUtility.delete(unzipDirPath);
            md5Map.clear();
        } finally {
            // Closes the stream again when an exception skipped the close above.
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return md5Map;
    }

    public final void increaseUpdateFailureCount(String downloadUrl) {
        // Only one URL is tracked at a time. A repeat failure of the same URL adds one, while a
        // different URL replaces it with a count of 1; failures on A, A, then B leave B at 1.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        String failureUrl = SettingsUtil.readString("hybrid_app_failure_url");
        if (downloadUrl.equals(failureUrl)) {
            int failureCount = SettingsUtil.readInt("hybrid_app_failure_count");
            SettingsUtil.writeInt("hybrid_app_failure_count", failureCount + 1);
        } else {
            SettingsUtil.writeString("hybrid_app_failure_url", downloadUrl);
            SettingsUtil.writeInt("hybrid_app_failure_count", 1);
        }
    }

    public final boolean reachMaxFailureCount(String pageUrl) {
        final String failureUrl = SettingsUtil.readString("hybrid_app_failure_url");
        if (TextUtils.equals(pageUrl, failureUrl)) {
            int failureCount = SettingsUtil.readInt("hybrid_app_failure_count");
            Log.d(TAG, "Url(" + failureUrl + ") failed count:" + failureCount);
            // Strictly greater than 5, so the sixth recorded failure of the same URL is the first
            // that blocks further downloads.
            return failureCount > 5;
        }

        return false;
    }

    /**
     * 取出
     */
    public List<LocationConvert> getLocationProperties() {
        return mLocationConverts;
    }

    /**
     * 放入
     */
    public synchronized void parseLocationProperties(JSONObject config) {
        // Synchronized so concurrent callers do not race on replacing or extending the shared
        // list.
        List<LocationConvert> converts = LocationConvert.parseLocationProperties(config);
        // The initial immutable empty list is replaced rather than appended to. Later configs add
        // their converts after the existing ones, and duplicates are kept.
        if (mLocationConverts == null || mLocationConverts.isEmpty()) {
            mLocationConverts = converts;
        } else {
            mLocationConverts.addAll(converts);
        }
    }

    /**
     * 下载成功回调：校验、解压并切换到新版本webapp
     */
    public class FileDownloadListener implements Response.Listener<byte[]> {
        /**
         * The URL keys the failure counter, and the hash is checked against the whole downloaded
         * zip.
         */
        public final String mDownloadUrl;
        public final String mMd5Hash;

        public FileDownloadListener(String url, String hash) {
            this.mDownloadUrl = url;
            this.mMd5Hash = hash;
        }

        @Override
        public void onResponse(byte[] response) {
            FileOutputStream outputStream = null;
            String tmpZipFilePath = null;
            String outputFolderPath = null;
            int downloadVersion = -1;

            try {
                // One timestamp names both the temp zip and the output folder, and is later
                // located in the folder name to swap it for the version.
                final long currentTimeMillis = System.currentTimeMillis();
                tmpZipFilePath = StorageUtil.getBaseCachePath() + "/tmp_" + currentTimeMillis + ".zip";
                outputStream = new FileOutputStream(tmpZipFilePath);
                outputStream.write(response); // 将下载内容写入临时zip文件
                outputStream.flush();
                outputStream.close();

                // The whole archive is checked against the server hash before anything is
                // extracted.
                if (!isFileValid(tmpZipFilePath, mMd5Hash)) { // 本地check校验和
                    throw new WebAppUpdateException("Download file is corrupted.");
                }

                // Create download slot under file system
                outputFolderPath = createOutputFolder(currentTimeMillis);
                // createOutputFolder returns null on failure, which the isEmpty test catches.
                if (TextUtils.isEmpty(outputFolderPath)) {
                    throw new WebAppUpdateException("Cannot create output folder");
                }

                // Extract zip file, and generate MD5-Hash table
                Map<String, String> md5Map = unzip(tmpZipFilePath, outputFolderPath);
                // An empty map means unzip failed and already deleted the folder, or the archive
                // held no files.
                if (md5Map.isEmpty()) {
                    throw new WebAppUpdateException("Extract failed. Quit");
                }

                // Read latest web app extraction info
                JSONObject webAppConfigJSON = readConfigFromPath(outputFolderPath +"/config.json");
                if (webAppConfigJSON == null) {
                    FilesUtility.delete(outputFolderPath);
                    throw new WebAppUpdateException("Cannot read config from new archive. Quit");
                }

                downloadVersion = webAppConfigJSON.optInt("version");
                // Only strictly newer versions are accepted; with current version 42, a downloaded
                // 42 is rejected and its folder removed.
                if (downloadVersion <= getVersion()) {// 只接受比当前更新的版本
                    FilesUtility.delete(outputFolderPath);
                    throw new WebAppUpdateException("Download an old version archive. Quit");
                }

                if (!md5Map.isEmpty()) {
                    // Cache MD5 value
                    mMd5Store.clearAllData();
                    mMd5Store.saveEntries(md5Map);
                }

                try {// 删除旧版本目录
                    // The previous downloaded folder is removed before the new location is saved.
                    // A delete error is logged and does not stop the switch.
                    FilesUtility.delete(getWebAppAbsoluteLocation());
                } catch (Exception e) {
                    Log.e(TAG, "Catch file delete exception:" + e.getMessage());
                }

                String location = "www_" + currentTimeMillis;
                File unzipDir = new File(outputFolderPath);
                // For example, timestamp 5000 and version 43 turn .../files/www_5000 into
                // .../files/www_43 and store www_43. If the rename fails, the folder keeps its
                // timestamp name and www_5000 is stored.
                int newVerPos = outputFolderPath.indexOf("_" + currentTimeMillis);
                if (newVerPos != -1) {
                    // 将目录名中的时间戳换成版本号
                    String versionFolderPath = outputFolderPath.substring(0, newVerPos) + "_" + downloadVersion;
                    File f = new File(versionFolderPath);
                    // An existing folder with the version name is removed first so the rename has
                    // a free target.
                    if (f.exists()) {
                        FilesUtility.delete(versionFolderPath);
                        Log.d(TAG, "Folder " + versionFolderPath + ". Delete it recursively.");
                    }
                    if (unzipDir.renameTo(f)) {
                        location = "www_" + downloadVersion;
                        outputFolderPath = versionFolderPath;
                    } else { // rename 失败
                        Log.d(TAG, "Cannot rename to new folder name:" + versionFolderPath);
                    }
                }

                // Save location into settings, and update version
                SettingsUtil.writeString("hybrid_app_location", location);
                // Storing the location switches getWebAppAbsoluteLocation and getLocalPath to the
                // new folder, and the success also clears the failure counter.
                resetDownloadFailureCount();
                Log.d(TAG, "Download and update web app to new version:" + downloadVersion);
                mVersion = downloadVersion;
                // Marks the main config as downloaded but leaves the ad flag as it was. Only the
                // main config is reloaded into the third-party manager.
                mLastConfigJsonFromAsset = false;

                mThirdPartyManager.loadConfigurations(WebAppManager.this, webAppConfigJSON, false);

                // 上报新版本号
                ContentValues params = new ContentValues();
                params.put("version", String.valueOf(downloadVersion));
                YdReportHelper.reportSimpleActionWithContentValues(3025, params);
                ReportProxy.logEventWithParam(mContext, "webAppUpdate", "version", String.valueOf(downloadVersion));
            } catch (Exception e) {
                Log.e(TAG, "Unable to extract file. Error = " + e.getMessage());
                e.printStackTrace();
                // Any failure counts against this URL and removes the output folder. deleteFolder
                // skips a null path when the failure came before the folder was made.
                increaseUpdateFailureCount(mDownloadUrl);
                deleteFolder(outputFolderPath);
                ReportProxy.logEventWithParam(mContext, "webAppUpdateFailed", "version", String.valueOf(downloadVersion));
            } finally {// 删除临时zip文件
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }

                // The temp zip is removed on success and failure alike.
                if (!TextUtils.isEmpty(tmpZipFilePath)) {
                    File tmpZip = new File(tmpZipFilePath);
                    if (tmpZip.exists()) {
                        tmpZip.delete();
                    }
                }
            }
        }

        public final void deleteFolder(String filePath) {
            if (filePath != null) {
                FilesUtility.delete(filePath);
            }
        }

        /**
         * 在files目录下创建www_<时间戳>目录；若已存在则尝试删除。
         * @return 目录路径，失败返回null
         */
        public final String createOutputFolder(final long currentTimeMillis) {
            String outputFolderPath = mContext.getFilesDir().getAbsolutePath() +
                    "/www_" + currentTimeMillis;
            File outputFolder = new File(outputFolderPath);
            // An existing folder is deleted, which File.delete only does for an empty directory.
            // The path is then returned without recreating it, and unzip creates it again with
            // mkdir.
            if (outputFolder.exists()) {
                Log.e(TAG, "File " + outputFolderPath + " is existed. Clean folder.");
                if (!outputFolder.delete()) {
                    return null;
                }
            } else {
                if (!outputFolder.mkdir()) {
                    return null;
                }
            }

            return outputFolderPath;
        }
    }
}
