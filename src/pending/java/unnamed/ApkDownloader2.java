/*
 * Downloads one APK at a time into a "localapk" folder under the app's files directory. The single
 * INSTANCE tracks progress in downloadState. If the target file already exists, startDownload
 * installs it through AdPackageHelper; otherwise it empties the folder and starts a
 * YDDownloadManager download. The download listener keeps a notification up to date and, on a
 * successful finish, sends an online action report tagged with getSourceType of the data passed
 * in.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.TalkInfo;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;
import java.io.Serializable;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;
import com.wellatro.news.util.ContextUtil;

public class ApkDownloader2 {

    public static final ApkDownloader2 INSTANCE = new ApkDownloader2();
    /**
     * Holds one of the DOWNLOAD_STATE_* values; only ONGOING stops a new startDownload.
     */
    public int downloadState = DOWNLOAD_STATE_NONE;
    public String downloadUrl;
    private static final int DOWNLOAD_STATE_NONE = 0;
    private static final int DOWNLOAD_STATE_ONGOING = 1;
    private static final int DOWNLOAD_STATE_FAILED = 2;
    private static final int DOWNLOAD_STATE_COMPLETE = 3;
    /**
     * Records the data of the latest startDownload that got past the ongoing check, even when that
     * call returns early afterwards.
     */
    public Serializable payload;

    public static class ApkPathUtil {
        public static String ensureDirectory(File dir) {
            // Creates missing parent folders too; returns null only for a null dir.
            if (dir != null) {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                return dir.getPath();
            }
            return null;
        }

        public static String getFileName(String url) {
            String fileName = "local.apk";
            if (url.endsWith("apk")) {
                fileName = Uri.parse(url).getLastPathSegment();
            }
            return fileName;
        }

        /**
         * Null for an empty URL or when no folder path is available; otherwise the folder, the
         * separator and getFileName's result.
         */
        @Nullable
        public static String getApkPath(String url) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            String downloadDir = getDownloadDir();

            if (TextUtils.isEmpty(downloadDir)) {
                return null;
            }

            return downloadDir + File.separator + getFileName(url);
        }

        public static String getDownloadDir() {
            return ensureDirectory(new File(ContextUtil.getApplicationContext().getFilesDir(), "localapk"));
        }
    }

    public static ApkDownloader2 getInstance() {
        return INSTANCE;
    }

    /**
     * Supplies the report's widgetFrom value; any other type, or null, maps to "".
     */
    public static String getSourceType(Serializable data) {
        if (data instanceof Channel) {
            return "local_channel";
        }else if (data instanceof Card) {
            return "local_doc";
        }else if(data instanceof TalkInfo){
            return "photo wall";
        }
        return "";
    }

    public void startDownload(String url, Serializable data) {

        // A call made during a download is ignored entirely, including its data.
        if (downloadState == DOWNLOAD_STATE_ONGOING) {
            return;
        }
        payload = data;
        String downloadPath = ApkPathUtil.getApkPath(url);

        if (TextUtils.isEmpty(downloadPath)) {
            return;
        }

        File file = new File(downloadPath);

        // An earlier download for the same file name is installed straight away; downloadState
        // does not change.
        if (file.exists() && file.isFile()) {
            onStateChanged();
            AdPackageHelper.installApk(downloadPath, ContextUtil.getContext(), true);
            return;
        }
        ToastUtil.showShortToast(ContextUtil.getContext(), "正在为您下载身边APP");
        downloadState = DOWNLOAD_STATE_ONGOING;
        downloadUrl = url;
        String dir = ApkPathUtil.getDownloadDir();

        // Deletes every file in the folder so that only the new APK is kept; the matching file was
        // already handled above.
        File[] children = new File(dir).listFiles();
        if (children != null && children.length > 0) {
            for (File child : children) {
                child.delete();
            }
        }

        // Names the file with the same getFileName, so the next startDownload for this URL finds
        // it through getApkPath.
        ExtraInfo info = new DownloadRequestBuilder()
                .setUrl(downloadUrl)
                .setPath(dir)
                .setName(ApkPathUtil.getFileName(downloadUrl))
                .setForceDownload(true)
                .build();

        YDDownloadManager.Companion.getInstance().download(info, new DownloadListenerAdapter() {
            @Override
            public void onError(String id, String error) {
                // FAILED lets a later startDownload try again, because only ONGOING blocks.
                downloadState = DOWNLOAD_STATE_FAILED;
                DownloadNotificationHelper.getInstance().showNotification();
            }

            @Override
            public void onFinish(String id, File file) {
                // A finish that reports a missing file is handled as a failure.
                if(file == null || !file.exists()){
                    downloadState = DOWNLOAD_STATE_FAILED;
                    DownloadNotificationHelper.getInstance().showNotification();
                }else{
                    downloadState = DOWNLOAD_STATE_COMPLETE;
                    onStateChanged();
                    DownloadNotificationHelper.getInstance().showDownloadComplete(file.getPath());
                    OnlineUserActionReport onlineUserActionReport = new OnlineUserActionReport();
                    onlineUserActionReport.action = 20;
                    onlineUserActionReport.type = 9;
                    onlineUserActionReport.widgetName = "download_app";
                    onlineUserActionReport.status = "1";
                    // Uses the data argument captured by this call rather than the payload field.
                    onlineUserActionReport.widgetFrom = getSourceType(data);
                    OnlineLogBuilders.newBuilder(17).setActionReport(onlineUserActionReport).send();
                }
            }

            @Override
            public void onBuffering(String id, long length, long limit, float percent) {
                // Scales percent by 100 and truncates, so 0.456 becomes 45.
                DownloadNotificationHelper.getInstance().updateProgress((int) (percent * 100));
            }

            @Override
            public void onSpeedChanged(String id, long length, long limit, float speed) {
                DownloadNotificationHelper.getInstance().cancelNotification();
            }

            @Override
            public void onStart(String id) {

            }
        });

    }

    public boolean isDownloading() {
        return downloadState == DOWNLOAD_STATE_ONGOING;
    }
    public final void onStateChanged() {
    }
}
