/*
 * Starts, pauses and cancels app downloads for ad cards through one shared YDDownloadManager, and
 * decides when an ad may show as a profile ad or an install prompt. downloadAd first fills the
 * monitor URL arrays, cancels a stale task and checks the card's download status. It may then ask
 * for confirmation on a metered network before handing off to downloadApk. downloadApk shows the
 * start toast, posts a DownloadEvent and adds the task on the logic thread after a short delay.
 * Every download call keys its task by the action URL when present, else by the new download id,
 * so pause and cancel must use the same key.
 */
package com.wellatro.ad.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdvertisementDbUtil;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.InstallPackageFileUtil;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.yddownload.data.DownloadEntity;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AdDownloadUtil {
    /**
     * One manager instance, created in the static block, is shared by every method here.
     */
    public static YDDownloadManager manager;
    public static ArrayList<Long> installAdList;
    static {
        manager = YDDownloadManager.Companion.getInstance();
        installAdList = new ArrayList<>();
    }

    /**
     * Nothing is downloaded for a null card or when the card has neither an action URL nor a new
     * download id. realDownloadListener is only forwarded; it fires later from
     * showStartDownloadToast, and only when the start tip is shown.
     */
    public static void downloadAd(final Context context, final AdvertisementCard card, final int downloadSource, final RealDownloadListener realDownloadListener) {
        if (card == null ||
                (TextUtils.isEmpty(card.actionUrl) &&
                        TextUtils.isEmpty(card.getNewDownloadId()))) {
            return;
        }
        // Only empty monitor arrays are refilled from the stored strings, so arrays already set on
        // the card are kept.
        updateDownloadMonitorUrl(card);
        //删除过期的下载连接
        cancelOldDownload(context, card, downloadSource);
        boolean downloadReady = false;
        //如果本地有任务，继续下载，如果没有重试下载
        String newId = AdvertisementDbUtil.getAdCardNewDownloadId(card);
        // Statuses 0, 4 and 2 go straight to download. Status 16 deletes the record first. Status
        // 8 re-downloads only when no package file is waiting. Any other status returns without
        // action. Example: status 8 with a package path found leaves downloadReady false, so the
        // method ends here.
        if (card.getDownloadStatus() == 0 ||
                card.getDownloadStatus() == 4 ||
                card.getDownloadStatus() == 2) {
            downloadReady = true;
        } else if (card.getDownloadStatus() == 16) {
            //删除数据库中的记录，重新下载
            AdvertisementDbUtil.deleteAdRecordByDownloadId(newId);
            downloadReady = true;
        } else if (card.getDownloadStatus() == 8) {
            String packagePath = InstallPackageFileUtil.waitForInstall(card);
            //如果下载过却没有安装包，重新走下载逻辑
            if (TextUtils.isEmpty(packagePath)) {
                AdvertisementDbUtil.deleteAdRecordByDownloadId(newId);
                downloadReady = true;
            }
        }
        if (!downloadReady) {
            return;
        }
        // On a metered network the user must confirm, except at status 2. The left button only
        // closes the dialog. If the context is not a live Activity, no dialog appears, so
        // downloadApk is never reached on this path.
        if (NetworkUtil.isNetworkMetered() && card.getDownloadStatus() != 2) {
            showDownloadAutoTip(context, new SimpleDialog.SimpleListener() {
                @Override
                public void onBtnLeftClick(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onBtnRightClick(Dialog dialog) {
                    dialog.dismiss();
                    downloadApk(context, card, downloadSource, realDownloadListener);
                }
            });
        } else {
            downloadApk(context, card, downloadSource, realDownloadListener);
        }
    }

    /**
     * Example: a stored id of "a" and an action URL of "b" cancel the task under "a". An empty
     * stored id, or one equal to the action URL, leaves the tasks untouched.
     */
    public static void cancelOldDownload(Context context, AdvertisementCard card, int downloadSource) {
        String newId = AdvertisementDbUtil.getAdCardNewDownloadId(card);
        if (!TextUtils.isEmpty(newId) && !TextUtils.equals(newId, card.actionUrl)) {
            cancelDownload(context, card, newId, downloadSource);
        }
    }

    /**
     * This only pauses; the task stays registered under the same key that downloadApk used.
     */
    public static void pauseDownload(AdvertisementCard adCard) {
        // Same task key as downloadApk: the action URL when present, else the new download id.
        String downloadUrl = TextUtils.isEmpty(adCard.actionUrl) ? adCard.getNewDownloadId() : adCard.actionUrl;
        manager.pause(downloadUrl);
    }

    /**
     * Cancels under the card's new download id only, and skips an empty id. The third argument to
     * cancel is passed as false in both overloads.
     */
    public static void cancelDownload(Context context, AdvertisementCard adCard, int downloadSource) {
        if (!TextUtils.isEmpty(adCard.getNewDownloadId())) {
            manager.cancel(adCard.getNewDownloadId(), new AdDownloadListener(context, adCard, downloadSource), false);
        }
    }
    /**
     * Same as the other overload, but it cancels an explicitly given id. cancelOldDownload uses it
     * with the id read from the database.
     */
    public static void cancelDownload(Context context, AdvertisementCard adCard, String downloadId, int downloadSource) {
        if (!TextUtils.isEmpty(downloadId)) {
            manager.cancel(downloadId, new AdDownloadListener(context, adCard, downloadSource), false);
        }
    }

    /**
     * Shows nothing when the context is not an Activity or is finishing. The listener alone
     * decides what each button does.
     */
    public static void showDownloadAutoTip(Context context, SimpleDialog.SimpleListener listener) {
        if (!(context instanceof Activity) || ((Activity)context).isFinishing()) {
            return;
        }
        SimpleDialog simpleDialog = new SimpleDialog.SimpleDialogBuilder()
                .setMessage(context.getString(R.string.ad_tip_download_auto))
                .setLeftBtnStr(context.getString(R.string.ad_cancel))
                .setRightBtnStr(context.getString(R.string.ad_ok))
                .setSimpleListener(listener)
                .createDialog(context);
        simpleDialog.show();
    }

    /**
     * Called just before the progress toast, and only when needShowTip is true.
     */
    public interface RealDownloadListener {
        void onDownload();
    }
    /**
     * When the tip applies, the callback runs and the progress toast shows. Otherwise only source
     * 2 gets the short start toast, and other sources show nothing.
     */
    public static void showStartDownloadToast(Context context, AdvertisementCard adCard, int downloadSource, RealDownloadListener realDownloadListener) {
        if (needShowTip(context, adCard, downloadSource)) {
            if (realDownloadListener != null) {
                realDownloadListener.onDownload();
            }
            CustomizedToastUtil.showPrompt("正在下载，请在个人中心查看进度", true);
        } else if (downloadSource == 2) {
            CustomizedToastUtil.showPrompt("开始下载", true);
        }
    }

    /**
     * The DownloadEvent, carrying code 104 and the card's current progress, is posted before the
     * task is queued. The task is added on the logic thread 600 ms later when the start tip was
     * shown, else with no delay.
     */
    public static void downloadApk(final Context context, final AdvertisementCard adCard, final int downloadSource, RealDownloadListener realDownloadListener) {
        showStartDownloadToast(context, adCard, downloadSource, realDownloadListener);
        final String downloadUrl = TextUtils.isEmpty(adCard.actionUrl) ? adCard.getNewDownloadId() : adCard.actionUrl;
        EventBus.getDefault().post(new DownloadEvent(downloadUrl, adCard.getPackageName(), 104, adCard.getDownloadProgress()));
        long delay = 0;
        if (needShowTip(context, adCard, downloadSource)) {
            delay = 600;
        }
        ThreadUtils.postDelayed2Logic(new Runnable() {
            @Override
            public void run() {
                // This runs after the delay, so a second call for the same URL that lands while
                // its task is already executing adds no duplicate task.
                if (manager.isExcuting(downloadUrl)) {
                    return;
                }
                // The task's validity is taken from the card's expire time.
                DownloadEntity entity = new DownloadEntityBuilder().setUrl(downloadUrl)
                        .setValidate(adCard.getExpireTime())
                        .build();
                manager.addTask(entity, new AdDownloadListener(context, adCard, downloadSource));
            }
        }, delay);

    }

    /**
     * True only when the card passes profileAdCanShow, its status is not 2 and the source is not
     * 3. Note that adIsValid inside can delete an expired record.
     */
    public static boolean needShowTip(Context context, AdvertisementCard adCard, int downloadSource) {
        return profileAdCanShow(adCard, context) && adCard.getDownloadStatus() != 2 && downloadSource != 3;
    }

    /**
     * All four checks must pass: a package is waiting, no tip was shown for this aid, the home
     * popup slot allows it and the app is not installed. After showing, the aid is recorded so the
     * same ad prompts only once. The home tip flag is set, and AdInstallTipDialog.dismiss clears
     * it.
     */
    public static void showAdInstallTip(Activity context, @NonNull AdvertisementCard adCard) {
        //验证广告有效性
        if (!adIsValid(adCard)) {
            return;
        }
        //未安装成功，并且未弹出过，尝试弹出
        if (!TextUtils.isEmpty(InstallPackageFileUtil.waitForInstall(adCard))
                && !GlobalConfig.getInstance().adInstallTipShown(adCard.getAid())
                && PopupTipsManager.getInstance().homeBaseAllowed()
                && !AdvertisementUtil.isAppInstalledAccordingToPackageName(adCard.getPackageName(), context)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ad_card", adCard);
            AdInstallTipDialog.newInstance(bundle).show(context.getFragmentManager(), "ad_install_tip");
            GlobalConfig.getInstance().setShowAdInstallTip(adCard.getAid());
            PopupTipsManager.getInstance().setHomeTipShowing(true);
        }
    }

    /**
     * Has a side effect: an expired card's record is removed. Example: an expire time of 1000
     * against a current time of 2000 deletes the record and returns false.
     */
    public static boolean adIsValid(AdvertisementCard adCard) {
        if (adCard.getExpireTime() < System.currentTimeMillis()) {
            AdvertisementDbUtil.removeAdRecord(adCard);
            return false;
        }
        return true;
    }

    /**
     * A new handler is created for each call, bound to the calling thread's Looper, so the calling
     * thread must have one. Its first check runs five minutes later.
     */
    public static void startCheckInstallStatus(AdvertisementCard adCard) {
        AdInstallCheckHandler handler = new AdInstallCheckHandler();
        handler.checkInstallStatus(adCard);
    }

    public static void updateDownloadMonitorUrl(AdvertisementCard card) {
        if (card.startDownloadMonitorUrls == null || card.startDownloadMonitorUrls.length == 0) {
            card.startDownloadMonitorUrls = (AdvertisementCard.convertStringArray(card.getStdMonitorUrlStr()));
        }
        if (card.finishDownloadMonitorUrls == null || card.finishDownloadMonitorUrls.length == 0) {
            card.finishDownloadMonitorUrls = (AdvertisementCard.convertStringArray(card.getFidMonitorUrlStr()));
        }
        if (card.startInstallMonitorUrls == null || card.startInstallMonitorUrls.length == 0) {
            card.startInstallMonitorUrls = (AdvertisementCard.convertStringArray(card.getStiMonitorUrlStr()));
        }
        if (card.finishInstallMonitorUrls == null || card.finishInstallMonitorUrls.length == 0) {
            card.finishInstallMonitorUrls = (AdvertisementCard.convertStringArray(card.getFiiMonitorUrlStr()));
        }
    }

    /**
     * Keeps the database's showable ads that also pass profileAdCanShow. Each check may delete
     * expired records while filtering.
     */
    public static ArrayList<AdvertisementCard> getValidProfileAdList(Context context) {
        ArrayList<AdvertisementCard> adList = AdvertisementDbUtil.getValidAdsCanShow();
        ArrayList<AdvertisementCard> list = new ArrayList<>();
        for (int i = 0; i < adList.size(); i++) {
            AdvertisementCard adCard = adList.get(i);
            if (profileAdCanShow(adCard, context)) {
                list.add(adCard);
            }
        }
        return list;
    }

    /**
     * The checks are evaluated in order and stop at the first failure, so an expired card is
     * removed before the other checks run. A card whose app can already be opened is never shown.
     */
    public static boolean profileAdCanShow(AdvertisementCard adCard, Context context) {
        return adIsValid(adCard)
                && ThirdAdData.isLingXiAd(adCard)
                && AdImpressionManager.getInstance().profileAdCanShow(adCard)
                && !AdvertisementUtil.appCanOpen(adCard, context);
    }
}
