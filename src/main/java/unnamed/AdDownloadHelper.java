/*
 * Starts, gates and reports app downloads for ad cards through one shared YDDownloadManager whose
 * tasks are keyed by a string id. onAdClicked fills the card's monitor URLs, cancels a recorded
 * task whose id differs from actionUrl, and decides from the download status whether to start. It
 * then calls doDownload directly or after a confirm dialog. doDownload shows a prompt, posts a
 * DownloadEvent and, after a delay, adds a task with an AppDownloadListener. isNotExpired removes
 * expired cards from AdDownloadRecords, so every check built on it can prune those records.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.download.AdDownloadUtil;
import com.wellatro.ad.download.AdInstallTipDialog;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.InstallPackageFileUtil;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.yddownload.data.DownloadEntity;
import com.wellatro.news.preference.GlobalConfig;

public class AdDownloadHelper {
    public static ArrayList<Long> pendingDownloadIds = new ArrayList<>();
    /**
     * The single manager that every start, cancel and pause in this class goes through.
     */
    public static YDDownloadManager downloadManager = YDDownloadManager.Companion.getInstance();

    /**
     * Thin entry to doDownload; the confirm button of the auto-download dialog starts downloads
     * through it.
     */
    public static void startDownload(Context context, AdvertisementCard advertisementCard, int adptype, DownloadCallback downloadCallback) {
        doDownload(context, advertisementCard, adptype, downloadCallback);
    }

    /**
     * The comparison is strict, so expireTime equal to now still counts as valid (expireTime 1000,
     * now 1000 gives true). An expired card is also deleted from AdDownloadRecords.
     */
    public static boolean isNotExpired(AdvertisementCard advertisementCard) {
        if (advertisementCard.getExpireTime() < System.currentTimeMillis()) {
            AdDownloadRecords.removeCard(advertisementCard);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Cancels the task under the new download id; the listener hears the cancel. Nothing is
     * started here.
     */
    public static void downloadByNewId(Context context, AdvertisementCard advertisementCard, int adptype) {
        if (!TextUtils.isEmpty(advertisementCard.getNewDownloadId())) {
            downloadManager.cancel(advertisementCard.getNewDownloadId(), DownloadUtils.toListener(new AppDownloadListener(context, advertisementCard, adptype)), false);
        }
    }

    /**
     * Only cancels the manager task keyed by downloadUrl, with a fresh listener for this card. A
     * null or empty url does nothing.
     */
    public static void downloadByUrl(Context context, AdvertisementCard advertisementCard, String downloadUrl,
                                     int adType) {
        if (!TextUtils.isEmpty(downloadUrl)) {
            downloadManager.cancel(downloadUrl, DownloadUtils.toListener(new AppDownloadListener(context, advertisementCard, adType)), false);
        }
    }

    /**
     * Cancels the task under the recorded new download id only when that id is non-empty and
     * differs from actionUrl, so an older task under another id is stopped before a start under
     * actionUrl.
     */
    public static void downloadByActionUrl(Context context, AdvertisementCard advertisementCard, int adType) {
        String queryNewDownloadId = AdDownloadRecords.queryNewDownloadId(advertisementCard);
        if (!TextUtils.isEmpty(queryNewDownloadId) && !TextUtils.equals(queryNewDownloadId, advertisementCard.actionUrl)) {
            downloadByUrl(context, advertisementCard, queryNewDownloadId, adType);
        }
    }

    public static void onAdClicked(Context context, AdvertisementCard advertisementCard, int adType, DownloadCallback downloadCallback) {
        // Because && binds tighter than ||, this returns for a null card or for a card whose
        // actionUrl and new download id are both empty.
        if (advertisementCard == null || TextUtils.isEmpty(advertisementCard.actionUrl) && TextUtils.isEmpty(advertisementCard.getNewDownloadId())) {
            return;
        }
        fillMonitorUrls(advertisementCard);
        downloadByActionUrl(context, advertisementCard, adType);
        // Read after the cancel step; only the status 16 and status 8 branches use it, to delete
        // the card's records before restarting.
        String queryNewDownloadId = AdDownloadRecords.queryNewDownloadId(advertisementCard);
        boolean showDownloadDialog = false;
        // Statuses 0, 4 and 2 start without cleanup. Status 16 deletes the records first. Status 8
        // does the same, but only when waitForInstall returns empty. Any other status leaves
        // showDownloadDialog false, so the click does nothing more.
        if (advertisementCard.getDownloadStatus() == 0 || advertisementCard.getDownloadStatus() == 4
                || advertisementCard.getDownloadStatus() == 2) {
            showDownloadDialog = true;
        } else if (advertisementCard.getDownloadStatus() == 16) {
            AdDownloadRecords.deleteCardsByNewDownloadId(queryNewDownloadId);
            showDownloadDialog = true;
        } else if (advertisementCard.getDownloadStatus() == 8 &&
                TextUtils.isEmpty(InstallPackageFileUtil.waitForInstall(advertisementCard))) {
            AdDownloadRecords.deleteCardsByNewDownloadId(queryNewDownloadId);
            showDownloadDialog = true;
        }

        if (showDownloadDialog) {
            // Status 2 bypasses the dialog even when the feature is active. The dialog appears
            // only for a non-finishing Activity context, so for any other context nothing starts.
            // The left button only dismisses.
            if (!DeprecatedCardUtils.isFeatureActive() || advertisementCard.getDownloadStatus() == 2) {
                doDownload(context, advertisementCard, adType, downloadCallback);
            } else {
                showAutoDownloadDialog(context, new SimpleDialog.ButtonClickListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        dialog.dismiss();
                        startDownload(context, advertisementCard, adType, downloadCallback);
                    }
                });
            }
        }
    }

    public static void doDownload(Context context, final AdvertisementCard advertisementCard, int adType, DownloadCallback downloadCallback) {
        // The prompt and the optional callback come first, synchronously, before the delayed task
        // is queued.
        showDownloadToast(context, advertisementCard, adType, downloadCallback);
        // The task id prefers actionUrl and falls back to the new download id; cancelDownload
        // picks them in the same order.
        String downloadId = TextUtils.isEmpty(advertisementCard.actionUrl)
                ?
                advertisementCard.getNewDownloadId() : advertisementCard.actionUrl;
        // Announces the chosen id, package name, code 104 and the card's current progress to
        // EventBus subscribers before the task exists.
        EventBus.getDefault().post(new DownloadEvent(downloadId, advertisementCard.getPackageName(),
                104, advertisementCard.getDownloadProgress()));
        final String mDownloadId = downloadId;
        // Downloadable cards wait 600 ms before the task is added; all others are queued with no
        // delay.
        long delayMillis = isDownloadable(context, advertisementCard, adType) ? 600L : 0L;
        ThreadUtils.postDelayed2UI(new Runnable() {
            public void run() {
                // Runs on the UI thread after the delay; if the manager already executes this id,
                // no second task is added.
                if (downloadManager.isExcuting(mDownloadId)) {
                    return;
                }
                // The card's expire time is passed to the request builder as its interval value.
                DownloadEntity downloadEntity = new DownloadRequestBuilder()
                        .setUrl(mDownloadId)
                        .setInterval(advertisementCard.getExpireTime())
                        .build();
                downloadManager.addTask(downloadEntity, DownloadUtils.toListener(new AppDownloadListener(context, advertisementCard, adType)));
            }
        }, delayMillis);
    }

    /**
     * Filters AdDownloadRecords' downloading cards through isLingXiDownloadable into a new list,
     * which is empty when none pass. Expired cards are removed from the records during the scan.
     */
    public static ArrayList<AdvertisementCard> getLingXiAds(Context context) {
        ArrayList<AdvertisementCard> downloadingCards = AdDownloadRecords.queryDownloadingCards();
        ArrayList<AdvertisementCard> arrayList = new ArrayList<>();
        for (int i = 0; i < downloadingCards.size(); i++) {
            AdvertisementCard advertisementCard = downloadingCards.get(i);
            if (isLingXiDownloadable(advertisementCard, context)) {
                arrayList.add(advertisementCard);
            }
        }
        return arrayList;
    }

    /**
     * Requires isLingXiDownloadable, a download status other than 2 and an adType other than 3.
     * The result decides both the prompt and the 600 ms delay in doDownload.
     */
    public static boolean isDownloadable(Context context, AdvertisementCard advertisementCard, int adType) {
        return isLingXiDownloadable(advertisementCard, context) &&
                advertisementCard.getDownloadStatus() != 2 &&
                adType != 3;
    }

    /**
     * Calls pause, not cancel, on the task under the id chosen like doDownload's.
     */
    public static void cancelDownload(AdvertisementCard advertisementCard) {
        String downloadId = TextUtils.isEmpty(advertisementCard.actionUrl) ?
                advertisementCard.getNewDownloadId() : advertisementCard.actionUrl;
        downloadManager.pause(downloadId);
    }

    public static boolean isLingXiDownloadable(AdvertisementCard advertisementCard, Context context) {
        // isNotExpired runs first, so an expired card is pruned and the later checks are skipped.
        // A card whose app can already be opened is excluded.
        return isNotExpired(advertisementCard) && ThirdAdData.isLingXiAd(advertisementCard)
                && AdImpressionManager.getInstance().profileAdCanShow(advertisementCard) && !AdvertisementUtil.appCanOpen(advertisementCard, context);
    }

    public static void showInstallTip(Activity activity, @NonNull AdvertisementCard advertisementCard) {
        // Shows the tip only for an unexpired card that has a package waiting to install, that has
        // not had a tip for its aid, and whose package is not installed. PopupTipsManager must
        // also allow home popups.
        if (isNotExpired(advertisementCard) && !TextUtils.isEmpty(InstallPackageFileUtil.waitForInstall(advertisementCard)) &&
                !GlobalConfig.getInstance().adInstallTipShown(advertisementCard.getAid()) &&
                PopupTipsManager.getInstance().homeBaseAllowed()
                && !AdvertisementUtil.isAppInstalledAccordingToPackageName(advertisementCard.getPackageName(), activity)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ad_card", advertisementCard);
            AdInstallTipDialog adInstallTipDialog = AdInstallTipDialog.newInstance(bundle);
            // Uses the platform FragmentManager of the activity, not a support one.
            FragmentManager fragmentManager = activity.getFragmentManager();
            adInstallTipDialog.show(fragmentManager, "ad_install_tip");
            // Recording the aid makes the adInstallTipShown check reject this card on later calls.
            // The home tip is then marked as showing.
            GlobalConfig.getInstance().setShowAdInstallTip(advertisementCard.getAid());
            PopupTipsManager.getInstance().setHomeTipShowing(true);
        }
    }

    public static void showAutoDownloadDialog(Context context, SimpleDialog.ButtonClickListener buttonClickListener) {
        // For a non-Activity or finishing context, no dialog is built and the listener is never
        // called.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder();
            builder.setMessage(context.getString(R.string.ad_tip_download_auto))
                    .setLeftText(context.getString(R.string.ad_cancel))
                    .setRightText(context.getString(R.string.ad_ok))
                    .setListener(buttonClickListener).build(context).show();
        }
    }

    public static void showDownloadToast(Context context, AdvertisementCard advertisementCard, int adType,
                                         DownloadCallback downloadCallback) {
        // The callback fires only in the downloadable branch. adType 2 gets a different prompt
        // without the callback, and every other case shows nothing.
        if (isDownloadable(context, advertisementCard, adType)) {
            if (downloadCallback != null) {
                downloadCallback.onDownloadAction();
            }
            CustomizedToastUtil.showPrompt("\u6b63\u5728\u4e0b\u8f7d\uff0c\u8bf7\u5728\u4e2a\u4eba\u4e2d\u5fc3\u67e5\u770b\u8fdb\u5ea6", true);
        } else if (adType == 2) {
            CustomizedToastUtil.showPrompt("开始下载", true);
        }
    }

    /**
     * Only starts AdDownloadUtil's install-status check for the card.
     */
    public static void reportClick(AdvertisementCard advertisementCard) {
        AdDownloadUtil.startCheckInstallStatus(advertisementCard);
    }

    /**
     * Each of the four monitor arrays is replaced only when it is null or empty, converted from
     * the matching stored string. A non-empty array is kept as is.
     */
    public static void fillMonitorUrls(AdvertisementCard advertisementCard) {
        String[] startDownloadMonitorUrls = advertisementCard.startDownloadMonitorUrls;
        if (startDownloadMonitorUrls == null || startDownloadMonitorUrls.length == 0) {
            advertisementCard.startDownloadMonitorUrls = AdvertisementCard.convertStringArray(advertisementCard.getStdMonitorUrlStr());
        }
        String[] finishDownloadMonitorUrls = advertisementCard.finishDownloadMonitorUrls;
        if (finishDownloadMonitorUrls == null || finishDownloadMonitorUrls.length == 0) {
            advertisementCard.finishDownloadMonitorUrls = AdvertisementCard.convertStringArray(advertisementCard.getFidMonitorUrlStr());
        }
        String[] startInstallMonitorUrls = advertisementCard.startInstallMonitorUrls;
        if (startInstallMonitorUrls == null || startInstallMonitorUrls.length == 0) {
            advertisementCard.startInstallMonitorUrls = AdvertisementCard.convertStringArray(advertisementCard.getStiMonitorUrlStr());
        }
        String[] finishInstallMonitorUrls = advertisementCard.finishInstallMonitorUrls;
        if (finishInstallMonitorUrls == null || finishInstallMonitorUrls.length == 0) {
            advertisementCard.finishInstallMonitorUrls = AdvertisementCard.convertStringArray(advertisementCard.getFiiMonitorUrlStr());
        }
    }

    public interface DownloadCallback {
        void onDownloadAction();
    }
}
