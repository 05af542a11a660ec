/*
 * Receives the callbacks for one ad's app download and turns each into a DownloadEvent on the
 * default EventBus, a database status update, a report, or a mix of these for the ad card.
 * onProgress and onResume pass 2, onPause 4, onCancel and onError 0, and onFinish 8 or 102. On
 * finish it reads the package name from the downloaded file, then either notes that the app is
 * already installed or starts an install. On success it starts install-status checking.
 */
package com.wellatro.ad.download;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdvertisementDbUtil;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.InstallPackageFileUtil;
import com.wellatro.yddownload.download.YDDownloadListener;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AdDownloadListener implements YDDownloadListener {

    public Context context;
    public AdvertisementCard adCard;
    /**
     * Passed unchanged into every report and into the silent install call.
     */
    public int downloadSource;


    public AdDownloadListener(Context context, @NonNull AdvertisementCard adCard, int source) {
        this.context = context;
        this.adCard = adCard;
        this.downloadSource = source;
    }


    @Override
    public void onStart(String downloadId, long completeSize, long totalSize, float progress) {
        AdvertisementUtil.reportAppStartDownload(adCard, downloadSource);
        AdvertisementDbUtil.createAdRecord(adCard, "app_start_download", downloadId, true);
    }

    @Override
    public void onProgress(String downloadId, long completeSize, long totalSize, float progress) {
        // Progress is truncated to an int, so 42.7 is posted as 42.
        DownloadEvent event = new DownloadEvent(downloadId, adCard.getPackageName(), 2, (int) progress);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onPause(String downloadId) {
        // onPause receives no progress, so the card's stored progress is used for both the event
        // and the database row.
        EventBus.getDefault().post(new DownloadEvent(downloadId, adCard.getPackageName(), 4, adCard.getDownloadProgress()));
        AdvertisementDbUtil.updateDownloadAdStatus(adCard, downloadId, 4, adCard.getDownloadProgress());
        AdvertisementUtil.reportAppDownloadPause(adCard, downloadSource);
    }

    @Override
    public void onCancel(String downloadId) {
        EventBus.getDefault().post(new DownloadEvent(downloadId, adCard.getPackageName(), 0, 0));
        AdvertisementDbUtil.deleteAdRecordByDownloadId(downloadId);
        AdvertisementUtil.reportAppDownloadCancel(adCard, downloadSource);
    }

    @Override
    public void onFinish(String downloadId, File file) {
        // The package name read from the file replaces the card's, so the installed check below
        // tests the package that was actually downloaded.
        if (file != null && file.exists()) {
            String packageName = InstallPackageFileUtil.getPackageName(context, file.getAbsolutePath());
            adCard.setPackageName(packageName);
        }
        boolean isSuccess = false;
        // the app is already installed, so no install is started
        if (AdvertisementUtil.isAppInstalledAccordingToPackageName(adCard.getPackageName(), context)) {
            EventBus.getDefault().post(new DownloadEvent(downloadId, adCard.getPackageName(), 102, 100));
            isSuccess = true;
        } else {
            // Returns true only when the downloaded file is found and the install call returns
            // without throwing.
            isSuccess = handleDownloadFinished(adCard, downloadId);
        }
        if (isSuccess) {
            EventBus.getDefault().post(new DownloadEvent(downloadId, adCard.getPackageName(), 8, 100));
            adCard.setDownloadFinishTime(System.currentTimeMillis());
            AdDownloadUtil.startCheckInstallStatus(adCard);
        }
        // The success report and the status update to 8 run only when the card's reportEvent is 1.
        // The event name is set before the record is updated.
        if (adCard.getReportEvent() == 1 && isSuccess) {
            AdvertisementUtil.reportAppDownloadSuccess(adCard);
            adCard.setEvent("app_download_success");
            AdvertisementDbUtil.updateDownloadAdStatus(adCard, downloadId, 8, 100);
        }
    }


    @Override
    public void onError(String downloadId, String errMsg) {
        // Unlike cancel, an error posts the reset event but leaves the database record in place
        // and sends no report.
        EventBus.getDefault().post(new DownloadEvent(downloadId, adCard.getPackageName(), 0, 0));
    }

    /**
     * The adCard parameter shadows the field. A null card falls back to a non-silent install with
     * no package record.
     */
    public final boolean handleDownloadFinished(@Nullable AdvertisementCard adCard, String downloadId) {
        try {
            // Any exception is logged and turns into a false result.
            File file = YDDownloadManager.Companion.getInstance().getFile(downloadId, false);
            if (file != null && file.exists()) {
                String filePath = file.getAbsolutePath();
                if (adCard == null) {
                    InstallPackageFileUtil.nonSilentInstall(filePath, context, true);
                } else {
                    AdvertisementDbUtil.addDownloadPackageRecord(adCard.getPackageName(), filePath);
                    InstallPackageFileUtil.trySilentInstall(context, filePath, adCard, downloadSource);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onResume(@NonNull String downloadId, long completeSize, long totalSize, float progress) {
        // Resume only updates the stored status and progress; no event is posted.
        AdvertisementDbUtil.updateDownloadAdStatus(adCard, downloadId, 2, (int) progress);
    }
}
