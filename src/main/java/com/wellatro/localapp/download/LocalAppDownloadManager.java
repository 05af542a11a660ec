/*
 * Downloads and installs one APK at a time for the local-app feature, keeping its progress in a
 * process-wide singleton. download() either hands an APK already saved for the URL straight to the
 * installer, or empties the download folder and queues a new task with YDDownloadManager. That
 * task's listener moves downloadState and drives LocalAppDownloadNotificationMgr for progress,
 * finish and failure. On a finish it also submits a usage report whose source tag depends on the
 * type of payload given to download(). PathHelper turns a URL into the target file name and a path
 * inside a private files subfolder.
 */
package com.wellatro.localapp.download;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.ad.util.InstallPackageFileUtil;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.TalkInfo;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.OnlineReport;
import com.wellatro.yddownload.data.DownloadEntity;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;
import com.wellatro.yddownload.download.YDDownloadSimpleListener;

import java.io.File;
import java.io.Serializable;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class LocalAppDownloadManager {

    /**
     * Created eagerly at class load, and getInstance returns this same object, so the state below
     * is shared by every caller.
     */
    public static final LocalAppDownloadManager INSTANCE = new LocalAppDownloadManager();

    /**
     * Set only when a new download actually starts, not when an existing file is installed.
     */
    public String apkUrl;

    //下载状态 0未开始 1下载中 2失败 3已完成
    public int downloadState = 0;
    /**
     * Holds the last payload passed to download(), even when that call then returns early; the
     * listener reads the final parameter, not this field.
     */
    public Serializable data;

    public static LocalAppDownloadManager getInstance() {
        return INSTANCE;
    }

    public boolean isDownlading() {
        return downloadState == 1;
    }

    /**
     * Only state 1 blocks a new call, so a failed (2) or finished (3) download can be started
     * again. The local file name comes from the URL, so two URLs with the same last path segment
     * map to the same saved file.
     */
    public void download(String apkUrl, final Serializable data) {
        if (downloadState == 1) {
            return;
        }
        this.data = data;
        String apkFilePath = PathHelper.getApkFilePath(apkUrl);
        // Returns without changing state when the URL is empty or no folder path can be formed.
        if (TextUtils.isEmpty(apkFilePath)) {
            return;
        }
        File apkFile = new File(apkFilePath);
        // An APK already at the target path is installed at once, with no download and no state
        // change.
        if (apkFile.exists() && apkFile.isFile()) {
            registerReceiver();
            InstallPackageFileUtil.nonSilentInstall(apkFilePath, ContextUtil.getApplicationContext(), true);
            return;
        }

        ToastUtils.showShort(ContextUtil.getApplicationContext(), "正在为您下载身边APP");
        downloadState = 1;
        this.apkUrl = apkUrl;
        //先清空之前的下载
        String downDir = PathHelper.getDownloadDir();
        File dir = new File(downDir);
        // Every entry in the folder is deleted so only the new APK remains; listFiles gives null
        // when the folder cannot be read, and that case is skipped.
        File[] alreayDownload = dir.listFiles();
        if (alreayDownload != null && alreayDownload.length > 0) {
            for (File temp : alreayDownload) {
                temp.delete();
            }
        }
        // Saves under the same folder and name that getApkFilePath computes, so a later call with
        // this URL finds the file and installs it.
        DownloadEntity entity = new DownloadEntityBuilder().setUrl(this.apkUrl)
                .setPath(downDir)
                .setName(PathHelper.getApkFileName(this.apkUrl))
                .absolutePath(true)
                .build();
        YDDownloadManager.Companion.getInstance().addTask(
                entity,
                new YDDownloadSimpleListener() {

                    @Override
                    public void onStart(String downloadId, long current, long total, float progress) {
                        // Clears a finish or failure notice left by an earlier run before new
                        // progress is shown.
                        LocalAppDownloadNotificationMgr.getInstance().cancelInstallNotification();
                    }

                    @Override
                    public void onProgress(String downloadId, long current, long total, float progress) {
                        // Progress is multiplied by 100 and truncated to an int, e.g. 0.456
                        // becomes 45.
                        LocalAppDownloadNotificationMgr.getInstance().update((int) (progress * 100));
                    }

                    @Override
                    public void onFinish(String downloadId, File file) {
                        // A finish callback without an existing file counts as a failure and sets
                        // state 2.
                        if (file != null && file.exists()) {
                            downloadState = 3;
                            registerReceiver();
                            LocalAppDownloadNotificationMgr.getInstance().success(file.getPath());
                            OnlineUserActionReport report = new OnlineUserActionReport();
                            report.action = 20;
                            report.type = 9;
                            report.widgetName = "download_app";
                            report.status = "1";
                            // Uses the payload captured by this call, so a later download() that
                            // changes the field does not alter this report.
                            report.widgetFrom = getWidgetFromReportString(data);
                            OnlineReport.newBuilder(17).OnlineUserActionReport(report).submit();
                        } else {
                            downloadState = 2;
                            LocalAppDownloadNotificationMgr.getInstance().failed();
                        }
                    }

                    @Override
                    public void onError(String downloadId, String error) {
                        downloadState = 2;
                        LocalAppDownloadNotificationMgr.getInstance().failed();
                    }

                    @Override
                    public void onPause(String downloadId) {
                    }
                }
        );
    }

    public final void registerReceiver() {
    }

    /**
     * Checks run in order and null or any other type gives an empty string; a payload matching
     * more than one type gets the first tag.
     */
    public static String getWidgetFromReportString(Serializable data) {
        if (data instanceof Channel) {
            return "local_channel";
        } else if (data instanceof Card) {
            return "local_doc";
        } else if (data instanceof TalkInfo) {
            return "photo wall";
        }
        return "";
    }

    public static class PathHelper {
        /**
         * Only a URL whose text ends in apk uses its last path segment, e.g. a path ending
         * /dl/app.apk gives app.apk; any other URL, including one with a query string after .apk,
         * gets local.apk.
         */
        public static String getApkFileName(String downloadUrl) {
            if (downloadUrl.endsWith("apk")) {
                Uri uri = Uri.parse(downloadUrl);
                return uri.getLastPathSegment();
            }

            return "local.apk";
        }

        /**
         * Returns null for an empty URL or an empty folder path; otherwise joins the folder, a
         * separator and the name from getApkFileName.
         */
        @Nullable
        public static String getApkFilePath(String downloadUrl) {
            if (TextUtils.isEmpty(downloadUrl)) {
                return null;
            }
            String path = getDownloadDir();
            if (TextUtils.isEmpty(path)) {
                return null;
            } else {
                return path + File.separator + getApkFileName(downloadUrl);
            }
        }

        public static String getDownloadDir() {
            // Folder localapk under the app's internal files directory, created when absent.
            File file = new File(ContextUtil.getContext().getFilesDir(), "localapk");
            return ensureDirExists(file);
        }

        /**
         * Returns the path even when mkdirs fails, since its result is not checked; returns null
         * only for a null argument.
         */
        public static String ensureDirExists(File dir) {
            if (dir != null) {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                return dir.getPath();
            }
            return null;
        }
    }
}
