/*
 * Relays the download lifecycle of one advertisement card to the rest of the app. Each callback
 * posts a DownloadEvent with a numeric status code on the default EventBus, updates the stored
 * card records in AdDownloadRecords, and sends reports through AdvertisementUtil. When a download
 * finishes, it reads the package name from the downloaded file. It then either treats the app as
 * already installed or starts installing the file, and on success it starts the install-status
 * check. The context, card and list position passed to the constructor are shared by every
 * callback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.download.AdDownloadUtil;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.InstallPackageFileUtil;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载监听回调类
 */
public class AppDownloadListener implements DownloadCallback {
    public Context context;
    public AdvertisementCard advertisement;
    public int position;

    public AppDownloadListener(Context context, @NonNull AdvertisementCard advertisement, int position) {
        this.context = context;
        this.advertisement = advertisement;
        this.position = position;
    }

    @Override
    public void onProgressUpdate(@NonNull String newDownloadId, long current, long allLength, float progress) {
        // The float progress is truncated, not rounded, so 42.9 is stored as 42.
        AdDownloadRecords.updateCardStatus(advertisement, newDownloadId, 2, (int) progress);
    }

    @Override
    public void onSpeedChanged(String singleUrl, long current, long total, float progress) {
        AdvertisementUtil.reportAppStartDownload(advertisement, position);
        // Runs on every speed callback, so the start-download report and the record replacement
        // repeat for as long as these callbacks arrive.
        AdDownloadRecords.replaceCardWithNewDownloadId(advertisement, "app_start_download", singleUrl, true);
    }

    @Override
    public void onCancel(String singleUrl) {
        EventBus.getDefault().post(new DownloadEvent(singleUrl, advertisement.getPackageName(), 0, 0));
        // Stored cards are removed by download id after the event is posted, so listeners see the
        // cancel first.
        AdDownloadRecords.deleteCardsByNewDownloadId(singleUrl);
        AdvertisementUtil.reportAppDownloadCancel(advertisement, position);
    }

    @Override
    public void onStart(String singleUrl) {
        // Both the event and the stored record reuse the card's own saved progress rather than a
        // value from the callback.
        EventBus.getDefault().post(new DownloadEvent(singleUrl, advertisement.getPackageName(), 4, advertisement.getDownloadProgress()));
        AdDownloadRecords.updateCardStatus(advertisement, singleUrl, 4, advertisement.getDownloadProgress());
        AdvertisementUtil.reportAppDownloadPause(advertisement, position);
    }

    @Override
    public void onFinish(String singleUrl, File targetFile) {
        // The package name is replaced only when the file exists; otherwise the installed check
        // below uses whatever name the card already had.
        if (null != targetFile && targetFile.exists()) {
            String pkgName = InstallPackageFileUtil.getPackageName(context, targetFile.getAbsolutePath());
            advertisement.setPackageName(pkgName);
        }
        boolean result;
        // result becomes true either when the app is already installed or when
        // installDownloadedFile managed to start an install.
        if (AdvertisementUtil.isAppInstalledAccordingToPackageName(advertisement.getPackageName(), context)) {
            EventBus.getDefault().post(new DownloadEvent(singleUrl, advertisement.getPackageName(), 102, 100));
            result = true;
        } else {
            result = installDownloadedFile(advertisement, singleUrl);
        }

        if (result) {
            EventBus.getDefault().post(new DownloadEvent(singleUrl, advertisement.getPackageName(), 8, 100));
            advertisement.setDownloadFinishTime(System.currentTimeMillis());
            AdDownloadUtil.startCheckInstallStatus(advertisement);
        }
        // The success report and the status-8 record update need both result and a report flag of
        // 1, so a failed install never records success.
        if (advertisement.getReportEvent() == 1 && result) {
            AdvertisementUtil.reportAppDownloadSuccess(advertisement);
            advertisement.setEvent("app_download_success");
            AdDownloadRecords.updateCardStatus(advertisement, singleUrl, 8, 100);
        }
    }

    @Override
    public void onBuffering(String singleUrl, long current, long total, float progress) {
        EventBus.getDefault().post(new DownloadEvent(singleUrl, advertisement.getPackageName(), 2, (int) progress));
    }

    /**
     * Looks the file up by download id in YDDownloadManager. With a null card it starts a
     * non-silent install; otherwise it records the package and path, then tries a silent install.
     * It returns true once the install call returns, and false when the file is missing or any
     * exception is thrown.
     */
    public final boolean installDownloadedFile(@Nullable AdvertisementCard card, String downloadId) {
        try {
            File targetFile = YDDownloadManager.Companion.getInstance().getFile(downloadId, false);
            if (targetFile != null && targetFile.exists()) {
                String apkPath = targetFile.getAbsolutePath();
                if (card == null) {
                    InstallPackageFileUtil.nonSilentInstall(apkPath, context, true);
                } else {
                    AdDownloadRecords.insertDownloadRecord(card.getPackageName(), apkPath);
                    InstallPackageFileUtil.trySilentInstall(context, apkPath, card, position);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onError(String singleUrl, String reason) {
        // Posts the same zeroed event as onCancel but leaves the stored records and reports
        // untouched.
        EventBus.getDefault().post(new DownloadEvent(singleUrl, advertisement.getPackageName(), 0, 0));
    }
}
