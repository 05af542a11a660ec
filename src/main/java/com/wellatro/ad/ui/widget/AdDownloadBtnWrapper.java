package com.wellatro.ad.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.wellatro.news.util.SchemeUtil;

import java.util.HashMap;

/**
 * Drives an {@link AdDownloadProgressButton} for a download ad, the way
 * {@link AdDownloadWithIconButton} drives its own views: a click starts, pauses or resumes the
 * download, installs the finished file or opens the installed app, and each status change redraws
 * the button. lastEvent holds the last status applied; 0 means none yet.
 */
public class AdDownloadBtnWrapper implements View.OnClickListener {

    public interface DownloadBtnClickListener {
        void onButtonClick(AdvertisementCard adCard);

        void onInstallFinish();
    }

    public AdDownloadProgressButton mButton;
    public AdvertisementCard mAdData;
    public AdActionHelper mActionHelper;
    public ViewReportManager mViewReportManager;
    public DownloadBtnClickListener mClickListener;
    public int lastEvent = 0;
    public int mDownloadSource = 1;
    /**
     * The page the button is shown on, sent with the click reports; null sends none.
     */
    public String mPage;

    public final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            onProgressChange(0, -1);
        }
    };

    public AdDownloadBtnWrapper(AdDownloadProgressButton button) {
        updateView(button);
    }

    /**
     * Moves the wrapper onto another button, for layouts that swap their download button.
     */
    public void updateView(AdDownloadProgressButton button) {
        if (mButton != null) {
            mButton.setOnClickListener(null);
            mButton.removeCallbacks(mProgressRunnable);
        }
        mButton = button;
        if (mButton != null) {
            mButton.setOnClickListener(this);
        }
    }

    public void setPage(String page) {
        mPage = page;
    }

    public void setDownloadBtnClickListener(DownloadBtnClickListener listener) {
        mClickListener = listener;
    }

    public void bindData(AdvertisementCard data, ViewReportManager reportManager) {
        bindData(data, reportManager, 1);
    }

    public void bindData(AdvertisementCard data, ViewReportManager reportManager, int downloadSource) {
        if (data == null || mButton == null) {
            return;
        }
        mViewReportManager = reportManager;
        mDownloadSource = downloadSource;
        if (mAdData != data) {
            lastEvent = 0;
        }
        mAdData = data;
        if (TextUtils.isEmpty(mAdData.huodongButtonName)) {
            mAdData.huodongButtonName = mButton.getResources().getString(R.string.ad_download_default);
        }
        mActionHelper = AdActionHelper.newInstance(mAdData);
        mButton.removeCallbacks(mProgressRunnable);
        checkButtonStatus(mAdData);
        // A download still running from before carries on.
        if (mAdData.getDownloadStatus() == 2) {
            mActionHelper.downloadApk(getContext(), mDownloadSource, null);
        }
    }

    private Context getContext() {
        return mButton.getContext();
    }

    /**
     * Aligns the stored status with the device: an installed package is 102, a waiting install
     * file 103, and a status whose file or app is gone falls back to 0.
     */
    public final void checkButtonStatus(AdvertisementCard ad) {
        int status = ad.getDownloadStatus();
        Context context = getContext();
        if (!AdvertisementUtil.isAppInstalledAccordingToPackageName(ad.getPackageName(), context) && AdDownloadUtil.installAdList.contains(ad.getAid())) {
            AdDownloadUtil.installAdList.remove(ad.getAid());
        }
        if (shouldUseMiniCard() && AdvertisementUtil.isAppInstalledAccordingToPackageName(ad.getPackageName(), context)
                || !shouldUseMiniCard() && AdvertisementUtil.appCanOpen(ad, context)) {
            ad.setDownloadStatus(102);
            ad.setDownloadProgress(100);
        } else if (!TextUtils.isEmpty(InstallPackageFileUtil.waitForInstall(ad))) {
            ad.setDownloadStatus(103);
            ad.setDownloadProgress(100);
        } else if (status == 102 || status == 103 || status == 8 || status == 101) {
            ad.setDownloadStatus(0);
            ad.setDownloadProgress(0);
        }
        lastEvent = ad.getDownloadStatus();
        onProgressChange(ad.getDownloadStatus(), ad.getDownloadProgress());
    }

    public final boolean shouldUseMiniCard() {
        boolean result = AdvertisementModule.getInstance().isZixunBuild();
        if (mActionHelper instanceof XiaomiAdActionHelper) {
            result |= ((XiaomiAdActionHelper) mActionHelper).isMiniCardServiceConnected();
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        if (mViewReportManager != null) {
            mViewReportManager.doViewReport();
        }
        if (mAdData == null) {
            return;
        }
        if (mClickListener != null) {
            mClickListener.onButtonClick(mAdData);
        }
        checkButtonStatus(mAdData);
        if (lastEvent == 2 && !shouldUseMiniCard()) {
            onProgressChange(4, mAdData.getDownloadProgress());
            AdDownloadUtil.pauseDownload(mAdData);
        } else if (lastEvent == 16) {
            onProgressChange(0, -1);
        } else if (lastEvent == 102) {
            AdvertisementUtil.reportClickEvent(mAdData, true, null, true, pageParameters(), null);
            AdvertisementUtil.reportReserveEvent(mAdData, null, null, DeviceInfoUtil.getYdUUID());
            AdActionHelper.newInstance(mAdData).directOpenApk(v.getContext());
        } else if (lastEvent == 103 || lastEvent == 8) {
            String apkPath = InstallPackageFileUtil.waitForInstall(mAdData);
            if (!TextUtils.isEmpty(apkPath)) {
                InstallPackageFileUtil.trySilentInstall(getContext(), apkPath, mAdData, mDownloadSource);
                onProgressChange(101, 100);
            } else {
                onProgressChange(0, 0);
            }
        } else if (!TextUtils.isEmpty(mAdData.getOpenUrl()) && SchemeUtil.openAppWithUrl(v.getContext(), mAdData.getOpenUrl())) {
            AdvertisementUtil.reportClickEvent(mAdData, true, null, true, pageParameters(), null);
            AdvertisementUtil.reportOpenMarketEvent(mAdData);
            AdvertisementUtil.reportReserveEvent(mAdData, null, null, DeviceInfoUtil.getYdUUID());
        } else if (lastEvent == 0 || lastEvent == 4) {
            if (lastEvent == 0 && mAdData.supportAppInfo && getContext() instanceof FragmentActivity) {
                Bundle args = new Bundle();
                args.putSerializable("ad_card", mAdData);
                AdAppInfoDialog.newInstance(args, new AdAppInfoDialog.DownloadConfirmListener() {
                    @Override
                    public void downloadConfirm() {
                        downloadApk();
                    }
                }).show(((FragmentActivity) getContext()).getSupportFragmentManager(), "app_info_dialog");
            } else {
                downloadApk();
            }
        }
    }

    public final void downloadApk() {
        if (ThirdAdData.getAdType(mAdData) == 0) {
            AdvertisementUtil.reportClickEvent(mAdData, true, null, true, pageParameters(), null);
        }
        AdvertisementUtil.reportReserveEvent(mAdData, null, null, DeviceInfoUtil.getYdUUID());
        if (!shouldUseMiniCard()) {
            onProgressChange(104, mAdData.getDownloadProgress());
        }
        mActionHelper.downloadApk(getContext(), mDownloadSource, null);
    }

    private HashMap<String, String> pageParameters() {
        if (TextUtils.isEmpty(mPage)) {
            return null;
        }
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("page", mPage);
        return parameters;
    }

    /**
     * Redraws the button for a download status. Null status or progress is ignored; 104 (about to
     * start) changes only the label.
     */
    public void onProgressChange(Integer status, Integer progress) {
        if (status == null || progress == null || mButton == null || mAdData == null) {
            return;
        }
        String text;
        if (status == 4) {
            text = mButton.getResources().getString(R.string.ad_download_to_continue);
        } else if (status == 16) {
            text = mButton.getResources().getString(R.string.ad_download_failed);
            mButton.postDelayed(mProgressRunnable, 1000);
        } else if (status == 1 || status == 104) {
            text = mButton.getResources().getString(R.string.ad_download_pending);
        } else if (status == 101) {
            text = mButton.getResources().getString(R.string.ad_download_installing);
        } else if (status == 0) {
            text = mAdData.huodongButtonName;
        } else if (status == 102) {
            if (AdvertisementModule.getInstance().isZixunBuild() && !AdvertisementUtil.isAppInstalledAccordingToPackageName(mAdData.getPackageName(), getContext())) {
                text = mAdData.huodongButtonName;
            } else {
                text = mButton.getResources().getString(R.string.ad_download_open);
            }
            if (lastEvent != 102 && mClickListener != null) {
                mClickListener.onInstallFinish();
            }
        } else if (status == 103 || status == 8) {
            if (TextUtils.isEmpty(InstallPackageFileUtil.waitForInstall(mAdData))) {
                onProgressChange(0, -1);
                return;
            }
            text = mButton.getResources().getString(R.string.ad_download_install);
        } else {
            text = mButton.getResources().getString(R.string.ad_download_to_pause);
        }

        if (status != 104) {
            lastEvent = status;
            mAdData.setDownloadStatus(status);
            mAdData.setDownloadProgress(progress);
        }
        mButton.setProgressText(status, text, progress);
    }
}
