/*
 * Drives a download-style ad button. bindData stores the ad card and report manager, builds an
 * action helper, and reconciles the stored download status with what is installed or waiting to
 * install. A click runs the same reconciliation, then branches on lastEvent to pause, reset, open,
 * install, open a URL, or start a download, sometimes after an app-info dialog. onProgressChange
 * turns a status and progress pair into the label, the percent text and the icon, and writes the
 * status into both lastEvent and the card. A delayed runnable resets the button after a failure
 * status.
 */
package com.wellatro.ad.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.download.AdDownloadUtil;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.InstallPackageFileUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.ad.util.action.XiaomiAdActionHelper;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.SchemeUtil;

public class AdDownloadWithIconButton extends LinearLayout implements View.OnClickListener {
    public TextView mDownloadProcessView;
    public TextView mDownloadStatusView;
    public AdActionHelper mActionHelper;
    public AdvertisementCard mAdData;
    /**
     * Drawn left of the status text only in status 0; every other status clears it and zeroes its
     * bounds.
     */
    public Drawable mDownloadIcon;
    /**
     * Holds the last status applied to the UI; 0 is the idle state that shows huodongButtonName
     * with the icon, and onClick dispatches on this value.
     */
    public int lastEvent = 0;
    public ViewReportManager mViewReportManager;

    public AdDownloadWithIconButton(Context context) {
        super(context);
        init(context);
    }

    public AdDownloadWithIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AdDownloadWithIconButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated into this view before the findViewById calls can find the
     * children. Only the status text view gets the click listener, not the whole layout.
     */
    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ad_download_with_icon_btn, this);
        mDownloadProcessView = findViewById(R.id.download_process);
        mDownloadStatusView = findViewById(R.id.download_status);
        mDownloadIcon = getResources().getDrawable(R.drawable.ad_download_icon);
        mDownloadStatusView.setOnClickListener(this);

        mDownloadProcessView.setTextSize(FontUtil.getAdjustFixedFontSize(12));
        mDownloadStatusView.setTextSize(FontUtil.getAdjustFixedFontSize(12));
        lastEvent = 0;
    }

    /**
     * An empty label is replaced with a default string, so status 0 always has text to show.
     */
    public void bindData(AdvertisementCard data, ViewReportManager reportManager) {
        mViewReportManager = reportManager;
        mAdData = data;
        if (TextUtils.isEmpty(mAdData.huodongButtonName)) {
            mAdData.huodongButtonName = mDownloadStatusView.getResources().getString(R.string.ad_download_default);
        }
        if (lastEvent == 0) {
            mDownloadStatusView.setText(mAdData.huodongButtonName);
        }
        mActionHelper = AdActionHelper.newInstance(mAdData);

        // Cancels a failure reset posted for a previous card, so it cannot overwrite the state
        // worked out for this one.
        mDownloadStatusView.removeCallbacks(mProgressRunnable);
        checkButtonStatus(data);
        // Status 2 left after reconciliation means a download is still running, so the request is
        // sent again through the new helper, with the same arguments downloadAkp uses.
        if (mAdData.getDownloadStatus() == 2) {
            mActionHelper.downloadApk(getContext(), 1, null);
        }
    }

    /**
     * Checks the card against the device in priority order: an installed or openable app gives 102
     * at 100; a package waiting to install gives 103 at 100; a stored 102 whose app is gone gives
     * 0; and 103, 8 or 101 with nothing waiting also gives 0. Any other status is kept. The method
     * always ends in onProgressChange. For example, a card stored at 102 whose app was removed and
     * has no file waiting becomes 0 and shows huodongButtonName with the icon.
     */
    public final void checkButtonStatus(AdvertisementCard ad) {
        int status = ad.getDownloadStatus();
        // Removes the aid from the shared install list once its package is not installed, so the
        // ad no longer counts as installed there.
        if (!AdvertisementUtil.isAppInstalledAccordingToPackageName(ad.getPackageName(), mDownloadStatusView.getContext()) && AdDownloadUtil.installAdList.contains(ad.getAid())) {
            AdDownloadUtil.installAdList.remove(ad.getAid());
        }
        // if mini card service connected, check package from device
        if (shouldUseMiniCard() && AdvertisementUtil.isAppInstalledAccordingToPackageName(ad.getPackageName(), mDownloadStatusView.getContext())
                || !shouldUseMiniCard() && AdvertisementUtil.appCanOpen(ad, mDownloadStatusView.getContext())) {
            ad.setDownloadStatus(102);
            ad.setDownloadProgress(100);
            lastEvent = ad.getDownloadStatus();
        } else if (!TextUtils.isEmpty(InstallPackageFileUtil.waitForInstall(ad))) {
            ad.setDownloadStatus(103);
            ad.setDownloadProgress(100);
            lastEvent = ad.getDownloadStatus();
        } else if (status == 102) {
            ad.setDownloadStatus(0);
            ad.setDownloadProgress(0);
            lastEvent = ad.getDownloadStatus();
        } else if (status == 103 || status == 8 || status == 101) {
            if (TextUtils.isEmpty(InstallPackageFileUtil.waitForInstall(mAdData))) {
                ad.setDownloadStatus(0);
                ad.setDownloadProgress(0);
                lastEvent = ad.getDownloadStatus();
            }
        }
        onProgressChange(ad.getDownloadStatus(), ad.getDownloadProgress());
    }

    /**
     * Returns true on a Zixun build, or when the helper is the subclass checked here and reports
     * its mini-card service connected. When true, installs are checked by package name, and the
     * pause and pending UI steps are skipped.
     */
    public final boolean shouldUseMiniCard() {
        boolean result = AdvertisementModule.getInstance().isZixunBuild();
        if (mActionHelper instanceof XiaomiAdActionHelper) {
            result |= ((XiaomiAdActionHelper) mActionHelper).isMiniCardServiceConnected();
        }
        return result;
    }

    /**
     * Status is refreshed first so lastEvent matches the device before branching. The open URL is
     * tried only when none of the earlier status branches match, and a successful open takes
     * priority over starting a download.
     */
    public void onClick(View v) {
        mViewReportManager.doViewReport();
        if (mAdData == null) {
            return;
        }

        checkButtonStatus(mAdData);
        if (lastEvent == 2 && !shouldUseMiniCard()) {
            // Shows paused (4) at once with the current progress, before asking the download
            // utility to pause.
            onProgressChange(4, mAdData.getDownloadProgress());
            AdDownloadUtil.pauseDownload(mAdData);
        } else if (lastEvent == 16) {
            // After a failure (16), a click only resets the button to idle; progress -1 hides the
            // percent text.
            onProgressChange(0, -1);
        } else if (lastEvent == 102) {
            AdvertisementUtil.reportClickEvent(mAdData, true, null, true, null, null);
            AdvertisementUtil.reportReserveEvent(mAdData, null, null, DeviceInfoUtil.getYdUUID());
            AdActionHelper.newInstance(mAdData).directOpenApk(v.getContext());
        } else if (lastEvent == 103 || lastEvent == 8) {
            // The waiting package is looked up again because it may be gone. With a path, the UI
            // moves to installing (101) at 100; without one, it goes back to idle.
            String apkPath = InstallPackageFileUtil.waitForInstall(mAdData);
            if (!TextUtils.isEmpty(apkPath)) {
                InstallPackageFileUtil.trySilentInstall(mDownloadStatusView.getContext(), apkPath, mAdData, 1);
                onProgressChange(101, 100);
            } else {
                onProgressChange(0, 0);
            }
        } else if (!TextUtils.isEmpty(mAdData.getOpenUrl()) && SchemeUtil.openAppWithUrl(v.getContext(), mAdData.getOpenUrl())) {
            AdvertisementUtil.reportClickEvent(mAdData, true, null, true, null, null);
            AdvertisementUtil.reportOpenMarketEvent(mAdData);
            AdvertisementUtil.reportReserveEvent(mAdData, null, null, DeviceInfoUtil.getYdUUID());
        } else if (lastEvent == 0 || lastEvent == 4) {
            // A new download (0) on a card with supportAppInfo shows a confirmation dialog first,
            // and the download starts only from its callback. Resuming from pause (4) skips the
            // dialog. The cast needs the host context to be a FragmentActivity.
            if (lastEvent == 0 && mAdData.supportAppInfo) {
                Bundle args = new Bundle();
                args.putSerializable("ad_card", mAdData);
                AdAppInfoDialog.newInstance(args, new AdAppInfoDialog.DownloadConfirmListener() {
                    @Override
                    public void downloadConfirm() {
                        downloadAkp();
                    }
                }).show(((FragmentActivity) getContext()).getSupportFragmentManager(), "app_info_dialog");
            } else {
                downloadAkp();
            }
        }
    }

    /**
     * Sends a click report only when getAdType returns 0, and always sends a reserve report. It
     * shows pending (104) unless the mini card is in use, then asks the helper to download.
     */
    public final void downloadAkp(){
        if (ThirdAdData.getAdType(mAdData) == 0) {
            AdvertisementUtil.reportClickEvent(mAdData, true, null, true, null, null);
        }
        AdvertisementUtil.reportReserveEvent(mAdData, null, null, DeviceInfoUtil.getYdUUID());
        if (!shouldUseMiniCard()) {
            onProgressChange(104, mAdData.getDownloadProgress());
        }
        mActionHelper.downloadApk(getContext(), 1, null);
    }
    /**
     * Maps status codes to the UI. 4 is paused with a continue label, 16 is failed and resets
     * after 1 s, 1 and 104 are pending, and 101 is installing. 0 shows the idle label. 102 shows
     * open, or the idle label on a Zixun build when the app is absent. 103 and 8 show install only
     * if a package is waiting. Any other code means downloading, with a pause label. Null
     * arguments are ignored.
     */
    public void onProgressChange(Integer status, Integer progress) {
        if (status == null || progress == null) {
            return;
        }
        String downloadText = "";
        String process = "";
        String existingText = mDownloadStatusView.getText().toString();
        if (status == 4) {
            downloadText = mDownloadStatusView.getResources().getString(R.string.ad_download_to_continue);
            // Negative progress means unknown, so the percent line stays hidden. For example,
            // status 4 with progress 35 shows a fixed prefix followed by "35%".
            if (progress >= 0) {
                process = "\u5df2\u4e0b\u8f7d" + progress + "%";
            }
        } else if (status == 16) {
            downloadText = mDownloadStatusView.getResources().getString(R.string.ad_download_failed);
            // Posted on the status view so the failed label goes back to idle after 1000 ms;
            // bindData removes it when the card changes.
            mDownloadStatusView.postDelayed(mProgressRunnable, 1000);
        } else if (status == 1 || status == 104) {
            downloadText = mDownloadStatusView.getResources().getString(R.string.ad_download_pending);
        } else if (status == 101) {
            downloadText = mDownloadStatusView.getResources().getString(R.string.ad_download_installing);
        } else if (status == 0) {
            downloadText = mAdData.huodongButtonName;
        } else if (status == 102) {
            if (AdvertisementModule.getInstance().isZixunBuild() && !AdvertisementUtil.isAppInstalledAccordingToPackageName(mAdData.getPackageName(), mDownloadStatusView.getContext())) {
                downloadText = mAdData.huodongButtonName;
            } else {
                downloadText = mDownloadStatusView.getResources().getString(R.string.ad_download_open);
            }
        } else if (status == 103 || status == 8) {
            if (TextUtils.isEmpty(InstallPackageFileUtil.waitForInstall(mAdData))) {
                // With no package waiting, the idle state is applied and stored through a
                // recursive call, and the return stops this call from overwriting it.
                onProgressChange(0, -1);
                return;
            }
            downloadText = mDownloadStatusView.getResources().getString(R.string.ad_download_install);
        } else {
            downloadText = getResources().getString(R.string.ad_download_to_pause);
            if (progress >= 0) {
                process = "\u4e0b\u8f7d\u4e2d" + progress + "%";
            }
        }

        // 104 is display-only and is not stored, so lastEvent and the card keep the previous
        // status; an idle card stays 0 until download callbacks report something else.
        if (status != 104) {
            lastEvent = status;
            mAdData.setDownloadStatus(status);
            mAdData.setDownloadProgress(progress);
        }

        // setText is skipped when the label is empty or unchanged.
        if (!TextUtils.isEmpty(downloadText) && !existingText.equals(downloadText)) {
            mDownloadStatusView.setText(downloadText);
        }
        if (!TextUtils.isEmpty(process)) {
            mDownloadProcessView.setVisibility(VISIBLE);
            mDownloadProcessView.setText(process);
        } else {
            mDownloadProcessView.setVisibility(GONE);
        }
        if (status == 0) {
            mDownloadIcon.setBounds(0, 0, mDownloadIcon.getMinimumWidth(), mDownloadIcon.getMinimumHeight());
            mDownloadStatusView.setCompoundDrawables(mDownloadIcon, null, null, null);
        } else {
            mDownloadIcon.setBounds(0, 0, 0, 0);
            mDownloadStatusView.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * Resets the button to idle with the percent text hidden. It is posted on the status view, the
     * same view bindData removes it from.
     */
    public final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            onProgressChange(0, -1);
        }

    };
}
