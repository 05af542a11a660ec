package com.wellatro.news.plugin;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;
import com.wellatro.yddownload.download.YDDownloadSimpleListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads and installs the plugins that the server lists. Plugins waiting for download are keyed
 * by name; downloaded files are keyed by their absolute path until the install is done.
 */
public class YdPluginManager {
    private static final String TAG = "YdPluginManager";
    public static final String PACKAGE_NAME_TV_LIVE = "tvlive";

    private static volatile YdPluginManager sInstance;
    private final Map<String, YdPluginInfo> mPendingPlugins = new HashMap<>();
    private final Map<String, YdPluginInfo> mInstallCache = new HashMap<>();

    public static YdPluginManager getInstance() {
        if (sInstance == null) {
            synchronized (YdPluginManager.class) {
                if (sInstance == null) {
                    sInstance = new YdPluginManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * An empty name is ignored; the same name replaces the earlier entry.
     */
    public synchronized void addPlugin(String name, YdPluginInfo info) {
        if (!TextUtils.isEmpty(name) && info != null) {
            mPendingPlugins.put(name, info);
        }
    }

    /**
     * The downloaded plugins waiting for install, keyed by file path.
     */
    public Map<String, YdPluginInfo> getPluginList() {
        return mInstallCache;
    }

    public YdPluginInfo getInstallCachePlugin(String path) {
        return mInstallCache.get(path);
    }

    /**
     * Starts every listed plugin except those with load_time 2, which load only on demand.
     */
    public void silentdownloadPlugin() {
        for (YdPluginInfo info : snapshot()) {
            if (info.loadTime != 2 && !isInstalledUpToDate(info)) {
                startDownload(info);
            }
        }
    }

    /**
     * Picks up the background downloads again once the network is back.
     */
    public void onNetworkChanged() {
        if (NetworkUtil.isNetworkAvailable()) {
            silentdownloadPlugin();
        }
    }

    /**
     * Returns true only when the plugin is listed, so a download could start.
     */
    public boolean download(String name, boolean force) {
        YdPluginInfo info;
        synchronized (this) {
            info = mPendingPlugins.get(name);
        }
        if (info == null || TextUtils.isEmpty(info.url)) {
            return false;
        }
        if (force || !isInstalledUpToDate(info)) {
            startDownload(info);
        }
        return true;
    }

    public void cancelDownload(String url) {
        if (!TextUtils.isEmpty(url)) {
            YDDownloadManager.Companion.getInstance().cancel(url, null, false);
        }
    }

    public static boolean isLowVersion(String plugin, int version) {
        return isLowVersion(plugin, version, true);
    }

    /**
     * False when the plugin is not installed and def is true, or when it has no info; otherwise
     * low when the installed version is below the given one.
     */
    public static boolean isLowVersion(String plugin, int version, boolean def) {
        if (!RePlugin.isPluginInstalled(plugin) && def) {
            return false;
        }
        PluginInfo info = RePlugin.getPluginInfo(plugin);
        return info != null && info.getVersion() < version;
    }

    private synchronized ArrayList<YdPluginInfo> snapshot() {
        return new ArrayList<>(mPendingPlugins.values());
    }

    private static boolean isInstalledUpToDate(YdPluginInfo info) {
        PluginInfo installed = RePlugin.getPluginInfo(info.name);
        return installed != null && info.version <= installed.getVersion();
    }

    private void startDownload(final YdPluginInfo info) {
        if (TextUtils.isEmpty(info.url)) {
            return;
        }
        LogUtils.i(TAG, "ready download: " + info.packageName);
        YDDownloadManager.Companion.getInstance().addTask(new DownloadEntityBuilder()
                .setUrl(info.url)
                .setPath(getPluginDirectory())
                .setName(info.packageName + "_" + info.md5 + ".apk")
                .absolutePath(true)
                .build(), new YDDownloadSimpleListener() {
            @Override
            public void onStart(String url, long currentSize, long totalSize, float progress) {
                DownloadDialogMgr.onStart(info.name, url);
            }

            @Override
            public void onProgress(String url, long currentSize, long totalSize, float progress) {
                DownloadDialogMgr.onProgress(info.name, progress, url);
            }

            @Override
            public void onCancel(String url) {
                DownloadDialogMgr.onCancel(url);
            }

            @Override
            public void onError(String url, String error) {
                LogUtils.i(TAG, "onError: " + error + " " + info.packageName);
            }

            @Override
            public void onFinish(String url, final File file) {
                final String path = file.getAbsolutePath();
                synchronized (YdPluginManager.this) {
                    if (mInstallCache.containsKey(path)) {
                        return;
                    }
                    mInstallCache.put(path, info);
                }
                ThreadUtils.post2Logic(new Runnable() {
                    @Override
                    public void run() {
                        install(info, file);
                    }
                });
            }
        });
    }

    /**
     * A file whose md5 differs from the listed one is deleted instead of installed.
     */
    private void install(YdPluginInfo info, File file) {
        if (info.md5 == null || !info.md5.equalsIgnoreCase(fileMd5(file))) {
            LogUtils.i(TAG, "PluginMD5Wrong: " + info.packageName);
            mInstallCache.remove(file.getAbsolutePath());
            file.delete();
            return;
        }
        PluginInfo installed = RePlugin.install(file.getAbsolutePath());
        synchronized (this) {
            mInstallCache.remove(file.getAbsolutePath());
        }
        if (installed != null) {
            DownloadDialogMgr.onFinish(info.name);
        }
    }

    private static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    /**
     * External files when storage is mounted, else the app's files directory.
     */
    private static String getPluginDirectory() {
        Context ctx = ContextUtil.getContext();
        File dir = null;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = ctx.getExternalFilesDir("re_wellatro_plugins");
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        if (dir == null) {
            dir = new File(ctx.getFilesDir(), "re_wellatro_plugins");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }
}
