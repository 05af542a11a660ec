/*
 * Downloads an app update package named in the parsed action data and starts installing it once
 * the download completes. processAction stores the parsed Data in mNewVersion and queues a
 * download task. That task's listener forwards events for the matching url to mDownloadUiListener,
 * which updates settings flags and the download notification and calls install. The context used
 * for install comes from updateRefreshDataAndContext, so it must be set before the download
 * finishes.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.ad.util.InstallPackageFileUtil;
import com.wellatro.news.plugin.DownloadNotificationMgr;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.CheckAvailableUpdateUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.yddownload.data.DownloadEntity;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;
import com.wellatro.yddownload.download.YDDownloadSimpleListener;

import java.io.File;

public class UpgrageAction implements ITemplateAction<UpgrageAction.Data>{
    public static class Data implements IActionData {
        public String url;
        public int versionCode;
    }

    /**
     * Set by updateRefreshDataAndContext and passed to the installer; the download itself does not
     * use it.
     */
    public Context context;
    /**
     * The last parsed update data. downloadNewVersion rewrites its url to https, and every
     * download callback compares the reported url against it.
     */
    public Data mNewVersion;

    @Override
    public void processAction(IActionDataParser<Data> parser) {
        if (parser == null) {
            return;
        }

        Data data = parser.parse();
        mNewVersion = data;
        // Always passes true, so every UI callback from this path receives true as its
        // notification flag.
        downloadNewVersion(mDownloadUiListener, true);
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        this.context = context;
    }


    public final CheckAvailableUpdateUtil.OnDownloadUiListener mDownloadUiListener = new CheckAvailableUpdateUtil.OnDownloadUiListener() {
        @Override
        public void onStart(boolean onlyShowInNotification) {
            DownloadNotificationMgr.getInstance().cancelInstallNotification();
        }

        @Override
        public void onPause(boolean onlyShowInNotification) {
        }

        @Override
        public void onDownloadSucceeded(String filePath, boolean onlyShowInNotification) {
            // Marks the package as no longer pending download and ready to install before the
            // installer is launched.
            SettingsUtil.writeBoolean("client_update_pkg_download_available", false);
            SettingsUtil.writeBoolean("client_update_pkg_install_available", true);
            install(filePath);
            // processAction always passes true, so this path reports success in the notification;
            // the install-prompt notification is used only when the flag is false.
            if (onlyShowInNotification) {
                DownloadNotificationMgr.getInstance().success(filePath);
            } else {
                DownloadNotificationMgr.getInstance().showInstallNotification(filePath);
            }
        }

        @Override
        public void onDownloadFailed(boolean onlyShowInNotification) {
            // A failure changes the notification only when the flag is true; otherwise it is
            // ignored here.
            if (onlyShowInNotification) {
                DownloadNotificationMgr.getInstance().failed();
            }
        }

        @Override
        public void onDownloadProgress(int progress, boolean showInNotification) {
            if (showInNotification) {
                DownloadNotificationMgr.getInstance().update(progress);
            }
        }
    };

    public final void install(String filePath) {
        // Installation is non-silent and uses the stored context; the install notification is
        // cleared right after the installer is called.
        InstallPackageFileUtil.nonSilentInstall(filePath, context, false);
        DownloadNotificationMgr.getInstance().cancelInstallNotification();
    }

    public final void downloadNewVersion(final CheckAvailableUpdateUtil.OnDownloadUiListener uiListener, final boolean showNotification) {
        // Nothing happens without parsed data or with an empty url.
        if (mNewVersion == null || TextUtils.isEmpty(mNewVersion.url)) {
            return;
        }
        final String localPath = getUpdateDir();
        // An empty path shows a prompt, logs a failure event and stops before any task is queued.
        if (TextUtils.isEmpty(localPath)) {
            CustomizedToastUtil.showPrompt(2131886578, false);
            ReportProxy.logEvent(null, "DownloadNewVersionFail_LocalPathNull");
            return;
        }
        mNewVersion.url = mNewVersion.url.replace("http://", "https://");
        DownloadEntity entity = new DownloadEntityBuilder()
                .setUrl(mNewVersion.url)
                .setPath(localPath)
                .setName(getLocalFileName())
                .absolutePath(true)
                .build();
        // Each callback acts only when the reported url equals mNewVersion.url and a UI listener
        // was given.
        YDDownloadManager.Companion.getInstance().addTask(entity, new YDDownloadSimpleListener() {

            @Override
            public void onStart(String url, long downloaded, long total, float progress) {
                if (TextUtils.equals(url, mNewVersion.url) && uiListener != null) {
                    uiListener.onStart(showNotification);
                }
            }

            @Override
            public void onProgress(String url, long downloaded, long total, float progress) {
                if (TextUtils.equals(url, mNewVersion.url) && uiListener != null) {
                    // Progress arrives as a fraction; for example, 0.425 gives (int) 42.5 = 42
                    // percent.
                    uiListener.onDownloadProgress((int) (100f * progress), showNotification);
                }
            }

            @Override
            public void onPause(String url) {
                if (TextUtils.equals(url, mNewVersion.url) && uiListener != null) {
                    uiListener.onPause(showNotification);
                }
            }

            @Override
            public void onFinish(String url, File file) {
                if (TextUtils.equals(url, mNewVersion.url) && uiListener != null) {
                    // A finished task whose file is null or absent counts as a failure.
                    if (file == null || !file.exists()) {
                        uiListener.onDownloadFailed(showNotification);
                        return;
                    }
                    uiListener.onDownloadSucceeded(file.getAbsolutePath(), showNotification);
                }
            }

            @Override
            public void onError(String url, String errorMessage) {
                if (TextUtils.equals(url, mNewVersion.url) && uiListener != null) {
                    uiListener.onDownloadFailed(showNotification);
                }
            }

        });
    }

    public final String getLocalFileName() {
        // Falls back to the stored version code, default 0, when no data was parsed; for example,
        // versionCode 512 gives a name ending in "_512.apk".
        int versionCode = mNewVersion != null ? mNewVersion.versionCode : SettingsUtil.readInt("client_update_pkg_version_code", 0);
        return "wellatro" + '_' + versionCode + ".apk";
    }

    /**
     * The package is kept in the app's own files, the folder CheckAvailableUpdateUtil uses, where
     * no other app can replace it before it is installed.
     */
    public final String getUpdateDir() {
        return ensureDirExists(new File(ContextUtil.getContext().getFilesDir(), "update"));
    }

    public final String ensureDirExists(File dir) {
        // A non-null dir yields its path after the creation attempt; only a null dir yields null,
        // which downloadNewVersion treats as an error.
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir.getPath();
        } else {
            return null;
        }
    }
}
