/*
 * Receives download, install and launch callbacks from the system landing-page service for one ad
 * card. It turns them into analytics reports through AdvertisementUtil and into sticky
 * DownloadEvents flagged as coming from the mini card. MiniCardAdCardStore keeps one instance per
 * package and repoints it with setAdCard, so each callback reports against the card most recently
 * shown for that package. Each event carries the card's action URL, package name, a status code
 * and a progress value, and the store's subscriber copies the status and progress onto watched
 * cards. Download fail and cancel also drop the card from the store on the main thread.
 */
package com.wellatro.ad.util.store;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.miui.systemAdSolution.landingPage.ILandingPageListener;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class LandingPageListener extends ILandingPageListener.Stub {
    /**
     * Not final, so the per-package instance can be pointed at a newer card for the same package.
     */
    private AdvertisementCard mAdCard;

    public LandingPageListener(AdvertisementCard adCard) {
        this.mAdCard = adCard;
    }

    @Override
    @Deprecated
    public void onDownloadPause(String packageName) throws RemoteException {
        // No-op. Pauses are posted from onDownloadPaused instead.
        return;
    }

    @Override
    public void onDownloadStart() {
        LogUtils.v("AdvertisementLog", "onDownloadStart");
        AdvertisementUtil.reportAppStartDownload(mAdCard, 1);
    }

    @Override
    public void onDownloadSuccess() {
        LogUtils.v("AdvertisementLog", "onDownloadSuccess");
        AdvertisementUtil.reportAppDownloadSuccess(mAdCard);
        // Reported before the event is posted, with progress fixed at 100.
        postEvent(mAdCard, 101, 100);
    }

    @Override
    public void onDownloadFail(String packageName) {
        LogUtils.v("AdvertisementLog", "onDownloadFail");
        AdvertisementUtil.reportEvent(mAdCard, "app_download_fail", true);
        // The event is posted before the card is removed, while the store may still be registered.
        // Removing the last card unregisters the store. The store is read and changed on the main
        // thread, so the card is removed there.
        postEvent(mAdCard, 0, 0);
        // Copied to a local so the posted task removes this card even if setAdCard replaces
        // mAdCard before the task runs.
        AdvertisementCard failedCard = mAdCard;
        ThreadUtils.post2UI(() -> MiniCardAdCardStore.getInstance().remove(failedCard));
    }

    @Override
    public void onDownloadCancel() {
        LogUtils.v("AdvertisementLog", "onDownloadCancel");
        postEvent(mAdCard, 0, 0);
        AdvertisementUtil.reportAppDownloadCancel(mAdCard, 1);
        // Same local copy as in onDownloadFail. Here the event is also posted before the removal,
        // while the store can still receive it.
        AdvertisementCard cancelledCard = mAdCard;
        ThreadUtils.post2UI(() -> MiniCardAdCardStore.getInstance().remove(cancelledCard));
    }

    @Override
    public void onDownloadProgress(int progress) {
        LogUtils.v("AdvertisementLog", "onDownloadProgress (miniCard)");
        // The service's progress value is passed through unchanged.
        postEvent(mAdCard, 2, progress);
    }

    @Override
    public void onDownloadPaused() {
        LogUtils.v("AdvertisementLog", "onDownloadPause");
        postEvent(mAdCard, 4, 0);
    }

    @Override
    public void onDownloadResume() throws RemoteException {
        // Resume is only logged. No event is posted, so the card keeps its paused status until the
        // next progress callback.
        LogUtils.v("AdvertisementLog", "onDownloadResume");
    }

    @Override
    public void onInstallSuccess() {
        LogUtils.v("AdvertisementLog", "onInstallSuccess");
        AdvertisementUtil.reportAppInstallSuccess(mAdCard);
        postEvent(mAdCard, 102, 100);
    }

    @Override
    public void onInstallFail(String packageName) {
        LogUtils.v("AdvertisementLog", "onInstallFail");
        postEvent(mAdCard, 16, 0);
    }

    @Override
    public void onDeeplinkSuccess() {
        LogUtils.v("AdvertisementLog", "onDeeplinkSuccess");
    }

    @Override
    public void onDeeplinkFail() {
        LogUtils.v("AdvertisementLog", "onDeeplinkFail");
    }

    @Override
    public void onH5Success() {
        LogUtils.v("AdvertisementLog", "onH5Success");
    }

    @Override
    public void onH5Fail() {
        LogUtils.v("AdvertisementLog", "onH5Fail");
    }

    @Override
    public void onLanuchAppSuccess() {
        LogUtils.v("AdvertisementLog", "onLanuchAppSuccess");
        // A launch start is reported together with the result, because the service reports only
        // the outcome.
        AdvertisementUtil.reportAppLaunchStartEvent(mAdCard, 1);
        AdvertisementUtil.reportAppLaunchSuccessEvent(mAdCard, 1);
    }

    @Override
    public void onLanuchAppFail() {
        LogUtils.v("AdvertisementLog", "onLanuchAppFail");
        AdvertisementUtil.reportAppLaunchStartEvent(mAdCard, 1);
        AdvertisementUtil.reportAppLaunchFailEvent(mAdCard, 1);
    }

    @Override
    public void onInstallStart() throws RemoteException {
        LogUtils.v("AdvertisementLog", "onInstallStart");
        AdvertisementUtil.reportAppStartInstall(mAdCard, 1);
    }

    @Override
    public void onMarketDownloadDenied() throws RemoteException {
        LogUtils.v("AdvertisementLog", "onMarketDownloadDenied");
        postEvent(mAdCard, 0, 0);
    }

    @Override
    public void onStartDownloadFail() throws RemoteException {
        LogUtils.v("AdvertisementLog", "onStartDownloadFail");
        postEvent(mAdCard, 0, 0);
    }

    public void setAdCard(AdvertisementCard adCard) {
        this.mAdCard = adCard;
    }

    private static void postEvent(@NonNull AdvertisementCard adCard, int downloadStatus, int downProgress) {
        // Sticky, so a subscriber that registers later still receives the last event. EventBus
        // keeps one sticky event per class, so each post replaces the previous one whatever its
        // package.
        EventBus.getDefault().postSticky(new DownloadEvent(adCard.actionUrl, adCard.getPackageName(), downloadStatus,  downProgress, true));
    }
}
