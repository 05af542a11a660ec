/*
 * Downloads an app update package and installs it once the package passes checks. setCallback
 * stores the UpdateInfo from the provider and calls downloadUpdate with the built-in listener and
 * the user-initiated flag set. downloadUpdate picks a directory, names the file from the version
 * code and starts a download whose events are filtered by URL and passed to the listener.
 * onComplete fires only if the finished file exists and has the running app's package name and
 * signing set; it then records install flags, starts installation and updates the notification.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SettingsUtil;

public class AppUpdateDownloader implements CardRefreshHandler<AppUpdateDownloader.UpdateInfo> {

    public Context context;

    /**
     * Set by setCallback and read by the download callbacks to match URLs. A later setCallback
     * replaces it, and events for the earlier URL then fail the URL checks.
     */
    public UpdateInfo updateInfo;

    public static class UpdateInfo implements IActionData {
        public String downloadUrl;
        public int versionCode;
    }

    @Override
    public void refresh(RefreshData data, Context context) {
        this.context = context;
    }

    @Override
    public void setCallback(ModelProvider<UpdateInfo> model) {
        if (model == null) return;
        updateInfo = model.get();
        // Passes true as forceUpdate, which the listener receives as userInitiated, so progress
        // and completion notifications are shown.
        downloadUpdate(downloadListener, true);
    }

    /**
     * Turns download events into notifications; userInitiated is the forceUpdate value that was
     * given to downloadUpdate.
     */
    public final AppUpdateManager.DownloadCallback downloadListener = new AppUpdateManager.DownloadCallback() {
        @Override
        public void onStart(boolean userInitiated) {
            // Driven by onSpeedChanged below, so this clears the notification on every speed
            // update, not only once.
            DownloadNotifier.getInstance().cancelNotification();
        }

        @Override
        public void onProgress(int progress, boolean userInitiated) {
            if (userInitiated) {
                DownloadNotifier.getInstance().updateProgress(progress);
            }
        }

        @Override
        public void onCancel(boolean userInitiated) {
        }

        @Override
        public void onComplete(String localFilePath, boolean userInitiated) {
            // Marks the package as no longer pending download and as ready to install before
            // installation begins.
            SettingsUtil.writeBoolean("client_update_pkg_download_available", false);
            SettingsUtil.writeBoolean("client_update_pkg_install_available", true);
                // Installation starts for both user-initiated and background downloads; only the
                // follow-up notification differs.
                installApk(localFilePath);
                if (userInitiated) {
                    DownloadNotifier.getInstance().startServiceWithFile(localFilePath);
                } else {
                    DownloadNotifier.getInstance().showOngoing(localFilePath);
                }
        }

        @Override
        public void onFailure(boolean userInitiated) {
            // Background failures produce no notification; only user-initiated ones show the start
            // notification again.
            if (userInitiated) {
                DownloadNotifier.getInstance().showStart();
            }
        }
    };

    /**
     * Does nothing when no UpdateInfo or download URL is set. If no directory can be resolved, it
     * shows a failure prompt, logs an event and returns without downloading.
     */
    public final void downloadUpdate(AppUpdateManager.DownloadCallback listener, boolean forceUpdate) {
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.downloadUrl)) {
            String path = resolveDownloadDir();
            if (TextUtils.isEmpty(path)) {
                CustomizedToastUtil.showPrompt(R.string.app_update_pkg_download_fail, false);
                ReportProxy.logEvent(null, "DownloadNewVersionFail_LocalPathNull");
                return;
            }

            // The https form is computed but the original URL is downloaded.
            String originUrl = this.updateInfo.downloadUrl;
            String toUrl = originUrl.replace("http://", "https://");

            // setForceDownload(true) applies whatever the forceUpdate argument is; forceUpdate
            // only changes what the listener is told.
            ExtraInfo model = new DownloadRequestBuilder()
                    .setUrl(this.updateInfo.downloadUrl)
                    .setPath(path)
                    .setName(buildFileName())
                    .setForceDownload(true)
                    .build();

            // Every callback below ignores events whose URL differs from the current updateInfo
            // URL.
            YDDownloadManager.Companion.getInstance().download(model, new DownloadListenerAdapter() {
                @Override
                public void onBuffering(String url, long speed, long size, float rateInPercent) {
                    if (TextUtils.equals(url, updateInfo.downloadUrl)) {
                        if (listener != null) {
                            // Progress is rateInPercent times 100, truncated, e.g. 0.425 becomes
                            // 42.
                            listener.onProgress((int) (rateInPercent * 100), forceUpdate);
                        }
                    }
                }

                @Override
                public void onSpeedChanged(String url, long speed, long size, float rateInPercent) {
                    if (TextUtils.equals(url, updateInfo.downloadUrl)) {
                        if (listener != null) {
                            listener.onStart(forceUpdate);
                        }
                    }
                }

                @Override
                public void onFinish(String url, File file) {
                    if (!TextUtils.equals(url, updateInfo.downloadUrl)) {
                        return;
                    }
                    if (listener != null) { {
                        // Besides existing, the file must read as an APK with this app's package
                        // name and exactly the same signing-certificate set. Otherwise it is
                        // reported as a failure and never installed.
                        if (file != null && file.exists() && isSignedAsInstalledApp(ContextUtil.getContext(), file)) {
                            listener.onComplete(file.getAbsolutePath(), forceUpdate);
                        } else {
                            listener.onFailure(forceUpdate);
                        }
                    }
                    }
                }

                @Override
                public void onError(String url, String message) {
                    if (TextUtils.equals(url, updateInfo.downloadUrl)) {
                        if (listener != null) {
                            listener.onFailure(forceUpdate);
                        }
                    }
                }

                @Override
                public void onCancel(String url) {
                    if (TextUtils.equals(url, updateInfo.downloadUrl)) {
                        if (listener != null) {
                            listener.onCancel(forceUpdate);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns null only for a null directory; otherwise it returns the path after trying to create
     * any missing folders.
     */
    public final String ensureDirectory(File dir) {
        if (dir == null) return null;

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getPath();
    }

    public final String buildFileName() {
        // With no UpdateInfo, the version code stored in settings is used, or 0 if none is stored.
        // For example, version code 512 gives a name ending in "_512.apk".
        int versionCode = updateInfo == null ? SettingsUtil.readInt("client_update_pkg_version_code", 0) : updateInfo.versionCode;
        return "newsapp_" + versionCode + ".apk";
    }

    public final String resolveDownloadDir() {
        Context context = ContextUtil.getContext();
        try {
            // Prefers an update folder under external storage when external storage may be used
            // and its root is writable. Any exception there falls through to an "update" folder in
            // the internal files directory.
            if (AppUtils2.canUseExternalStorage()) {
                File externalDir = Environment.getExternalStorageDirectory();
                if (externalDir != null && externalDir.canWrite()) {
                    String path = externalDir.getAbsolutePath() + File.separator + ".newsapp" + File.separator + "update";
                    return ensureDirectory(new File(path));
                }
            }
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
        // Uses ContextUtil's context here, not the field set by refresh.
        return ensureDirectory(new File(context.getFilesDir(), "update"));
    }

    /**
     * Signatures are compared as sets, so order does not matter but every certificate must match.
     * Any exception, including the installed package not being found, returns false.
     */
    private static boolean isSignedAsInstalledApp(Context context, File apk) {
        if (context == null || apk == null) return false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !TextUtils.equals(archive.packageName, context.getPackageName())) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
            return false;
        }
    }

    /**
     * Passes the file to AdPackageHelper with the Context stored by refresh, then clears the
     * download notification.
     */
    public final void installApk(String localFilePath) {
        AdPackageHelper.install(localFilePath, context, false);
        DownloadNotifier.getInstance().cancelNotification();
    }
}
