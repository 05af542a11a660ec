/*
 * Downloads plugin APKs and installs them with RePlugin through one process-wide instance. Callers
 * register plugin descriptions with addPlugin, keyed by package name, then start downloads one by
 * one by id or in resume and restore passes. Each download gets a listener from
 * createDownloadListener that sends progress to DownloadDialogManager and events to ReportProxy. A
 * finished file is recorded in installedPlugins by its absolute path, its MD5 is checked on a
 * worker thread, and only a matching file goes to RePlugin.install. Files are saved under external
 * app storage when it is mounted, and under internal files otherwise.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

public class PluginManager {
    /**
     * Created lazily by getInstance; volatile so that the double-checked lock publishes a fully
     * built object.
     */
    public static volatile PluginManager instance;
    /**
     * Plugins registered for download, keyed by package name; every download, resume and restore
     * path reads from this map.
     */
    public final Map<String, PluginInfo2> installingPlugins = new HashMap<>();
    /**
     * Plugins whose file finished downloading, keyed by the file's absolute path; the entry is
     * removed again when the MD5 check or the install fails.
     */
    public final Map<String, PluginInfo2> installedPlugins = new HashMap<>();

    public static String defaultPackageName = "com.wellatro.news.tvlive.sample";

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static PluginManager getInstance() {
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    public void addPlugin(String packageName, PluginInfo2 info) {
        // Null or empty package names are dropped, and a repeated name replaces the earlier entry.
        if (!TextUtils.isEmpty(packageName)) {
            installingPlugins.put(packageName, info);
        }
    }

    /**
     * For every registered plugin, a fresh listener is attached to the download manager under the
     * one given package name; only addListener is called here.
     */
    public void downloadAll(String packageName) {
        if (!installingPlugins.isEmpty()) {
            Collection<PluginInfo2> infos = installingPlugins.values();
            DownloadCallback callback;
            for(PluginInfo2 info: infos) {
                callback = createDownloadListener(info);
                YDDownloadManager.Companion.getInstance().addListener(packageName, callback, false);
            }
        }
    }

    public boolean startDownloadById(String packageName) {
        return downloadById(packageName, false);
    }

    /**
     * Returns true when the package is registered and was handed to downloadPlugin, which can
     * still skip it if the installed version is current; resume is passed as the force flag.
     */
    public boolean downloadById(String packageName, boolean resume) {
        if (!installingPlugins.isEmpty()) {
            PluginInfo2 info = installingPlugins.get(packageName);
            if (info != null) {
                downloadPlugin(info, resume);
                return true;
            }
        }
        return false;
    }

    public final void startDownload(PluginInfo2 info) {
        downloadPlugin(info, false);
    }

    /**
     * Unless forced, skips the download when the installed version is greater than or equal to the
     * requested one. For example, installed 5 and requested 5 skips, while requested 6 downloads.
     * The file is named packageName_md5.apk.
     */
    public final void downloadPlugin(PluginInfo2 info, boolean forceDownload) {
        PluginInfo pl = RePlugin.getPluginInfo(info.name);
        if (!forceDownload && pl != null && info.version <= pl.getVersion()) {
            if (LogUtils.isDebug()) {
                log("local plugin: " + pl);
            }
        } else {
            log("ready download: " + info.packageName);
            // The lock makes request building and enqueueing one step when several threads call on
            // the same manager.
            synchronized (this) {

                DownloadRequestBuilder builder = new DownloadRequestBuilder();
                // setForceDownload(true) on the request is separate from the forceDownload
                // argument, which only decides whether the version check above may skip the
                // download.
                ExtraInfo extra = builder.setUrl(info.url).setPath(getPluginDirectory())
                        .setName(info.packageName + "_" + info.md5 + ".apk").setForceDownload(true)
                        .build();

                DownloadCallback callback = createDownloadListener(info);
                YDDownloadManager.Companion.getInstance().download(extra, callback);
            }
        }
    }

    /**
     * When the feature value is 1, the restore pass starts the downloads; otherwise only plugins
     * with loadTime 0 are resumed by URL.
     */
    public void resumeDownloads() {
        int featureId = DeprecatedCardUtils.getFeatureValue();
        if (1 == featureId) {
            restoreDownloads();
        } else {
            Iterator<Map.Entry<String, PluginInfo2>> itr = installingPlugins.entrySet().iterator();
            while (itr.hasNext()) {
                Map.Entry<String, PluginInfo2> infoPair = itr.next();
                PluginInfo2 info = infoPair.getValue();
                if (info != null) {
                    if (info.loadTime == 0) {
                        YDDownloadManager.Companion.getInstance().resume(info.url);
                    }
                }
            }
        }
    }

    /**
     * Entries with loadTime 2 are skipped. Entries with loadTime 0 start after 500 ms, and only
     * when the feature value is 1. Any other value starts at once, so a plugin with loadTime 1
     * downloads immediately unless its installed version is already at least the requested one.
     */
    public void restoreDownloads() {
        Iterator<Map.Entry<String, PluginInfo2>> itr = installingPlugins.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<String, PluginInfo2> infoPair = itr.next();
            final PluginInfo2 info = infoPair.getValue();
            if (info == null) {
                continue;
            }
            if (info.loadTime == 2) {
                continue;
            }

            if (info.loadTime == 0) {
                int featureId = DeprecatedCardUtils.getFeatureValue();
                if (1 == featureId) {

                    ThreadUtils.executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startDownload(info);
                        }
                    }, 500L);
                }
                continue;
            }
            startDownload(info);
        }
    }

    /**
     * Creates the directory when it is missing and returns its path; null input gives null.
     */
    public final String ensureDirectory(File location) {
        if (location != null) {
            if (!location.exists()) {
                location.mkdirs();
            }
            return location.getPath();
        }
        return null;
    }

    public DownloadCallback createDownloadListener(final PluginInfo2 plugin) {
        // Read once when the listener is built, so pl records whether a version was installed
        // before this download.
        final PluginInfo pl = RePlugin.getPluginInfo(plugin.name);
        final Map<String, String> params = new HashMap<>();
        // Every report from this listener carries this map, for example "pkg : 3" for version 3.
        params.put("packageName", plugin.packageName + " : " + plugin.version);

        return new DownloadListenerAdapter() {
            @Override
            public void onSpeedChanged(String id, long totalBytes, long downSize, float speed) {

                log("onStart: " + plugin.packageName);

                DownloadDialogManager.resetDownloadProgress(plugin.name, id);
                ReportProxy.logEventWithParams(ApplicationHolder.INSTANCE.getApplication(), "PluginDownloadStart", params);
            }

            @Override
            public void onCancel(String id) {
                LogUtils.d("YdPluginManager", "onCancel");
                DownloadDialogManager.cancelPendingDialog(id);
                log("onCancel: " + plugin.packageName);
                ReportProxy.logEventWithParams(ApplicationHolder.INSTANCE.getApplication(), "PluginDownloadCancel", params);
            }

            @Override
            public void onStart(String id) {
                log("onPause: " + plugin.packageName);
                DownloadDialogManager.clearState();
                ReportProxy.logEventWithParams(ApplicationHolder.INSTANCE.getApplication(), "PluginDownloadPause", params);
            }

            @Override
            public void onBuffering(String id, long fileSize, long downloadedSize, float progress) {
                // Progress goes to the dialog manager unchanged, keyed by plugin name and download
                // id.
                DownloadDialogManager.updateDownloadProgress(plugin.name, progress, id);
            }

            @Override
            public void onError(String id, String errorMsg) {
                ReportProxy.logEventWithParams(ApplicationHolder.INSTANCE.getApplication(), "PluginDownloadError", params);
                log("onError: " + errorMsg + plugin.packageName);
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onFinish(String id, final File file) {
                // A path already in the map has been handled before, so a second finish for the
                // same file is only logged.
                if (installedPlugins.containsKey(file.getAbsolutePath())) {
                    LogUtils.d("YdPluginManager", plugin.packageName + "is exist");
                } else {
                    log("onFinish: " + plugin.packageName);
                    ReportProxy.logEventWithParams(ApplicationHolder.INSTANCE.getApplication(), "PluginDownloadSuccess", params);
                    // Recorded before the background MD5 check, so a repeated finish that arrives
                    // while the check runs takes the branch above.
                    installedPlugins.put(file.getAbsolutePath(), plugin);
                    ThreadUtils.exec(new Runnable() {
                        @Override
                        public void run() {
                            String md5 = null;
                            try {
                                // A hashing failure leaves md5 null, which never equals plugin.md5
                                // and so falls to the mismatch branch.
                                md5 = ExtraKeyParser.getFileMd5(file);
                            } catch (Exception e) {
                                LogUtils.printStackTrace(e);
                            }
                            if (plugin.md5 != null && plugin.md5.equals(md5)) {
                                log("onFinish: " + plugin.packageName + " ,path:" + file.getAbsolutePath());
                                // RePlugin.install gives null on failure; the path is then dropped
                                // from installedPlugins so that a later finish for it is processed
                                // again.
                                PluginInfo info = RePlugin.install(file.getAbsolutePath());
                                if (info != null) {
                                    DownloadDialogManager.notifyFinish(plugin.name);
                                    ReportProxy.logEventWithParams(ApplicationHolder.INSTANCE.getApplication(), "PluginInstallSuccess", params);

                                    if (plugin.preload) {
                                        // Preloaded plugins get push set up, and are told whether
                                        // a version was installed before this download.
                                        PushPluginHelper.initPluginPush(info.getName(), pl != null);
                                    }
                                } else {
                                    installedPlugins.remove(file.getAbsolutePath());
                                }

                                // This event is posted for that package whenever the MD5 matched,
                                // even when install returned null.
                                if (TextUtils.equals("com.wellatro.news.oppoplug", plugin.packageName)) {
                                    EventBus.getDefault().post(new OppoPluginInstalledEvent());
                                }
                            } else {
                                log("PluginMD5Wrong: " + plugin.packageName);
                                ReportProxy.logEventWithParams(ApplicationHolder.INSTANCE.getApplication(), "PluginMD5Wrong", params);
                                installedPlugins.remove(file.getAbsolutePath());
                                // The mismatched file is deleted after its path is removed from
                                // the map.
                                file.delete();
                            }
                        }
                    });
                }
            }
        };
    }

    /**
     * The app-specific folder on mounted external storage is tried first; if that folder is null
     * or the lookup throws, the same-named folder under internal files is used.
     */
    public final String getPluginDirectory() {
        Context ctx = ContextUtil.getContext();

        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File fp = ctx.getExternalFilesDir("re_wellatro_plugins");
                if (fp != null) {
                    return ensureDirectory(fp);
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        File fp = new File(ctx.getFilesDir(), "re_wellatro_plugins");
        return ensureDirectory(fp);
    }

    public PluginInfo2 getPlugin(String path) {
        return installedPlugins.get(path);
    }

    public Map<String, PluginInfo2> getPlugins() {
        // Returns the live map rather than a copy, so callers see later additions and removals.
        return installedPlugins;
    }

    public final void log(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        LogUtils.i("YdPluginManager", message);
    }

    /**
     * Passes def as true, so a plugin that RePlugin reports as not installed is never outdated.
     */
    public static boolean isPluginOutdated(String plugin, int version) {
        return isPluginOutdated(plugin, version, true);
    }

    /**
     * With def false, an uninstalled plugin still reaches the info lookup. The result is true only
     * when the installed version is below the given one: installed 4 with 5 given returns true, 4
     * with 4 returns false, and missing info returns false.
     */
    public static boolean isPluginOutdated(String plugin, int version, boolean def) {
        if (!RePlugin.isPluginInstalled(plugin) && def) {
            return false;
        }
        PluginInfo info = RePlugin.getPluginInfo(plugin);
        if (info == null) {
            return false;
        }
        return info.getVersion() < version;
    }

}
