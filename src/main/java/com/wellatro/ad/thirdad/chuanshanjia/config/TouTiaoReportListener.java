/*
 * Turns feed-ad download and interaction events for one advertisement card into app reports. A
 * click records the card's id in TouTiaoFeedAdData.lastClickId, a static shared by all instances.
 * Start and pause reports are sent only while that id matches this card, so downloads from other
 * ads are not charged to it. mStartDownload limits the start report to one per download; failure,
 * finish and a new show clear it.
 */
package com.wellatro.ad.thirdad.chuanshanjia.config;

import android.text.TextUtils;
import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LogUtils;

public class TouTiaoReportListener implements TouTiaoFeedAdData.OnTTNativeFeedAdListener {
    public static final String TAG = TouTiaoReportListener.class.getSimpleName();
    public AdvertisementCard mAdCard;
    public boolean mStartDownload;

    public TouTiaoReportListener(AdvertisementCard card) {
        mAdCard = card;
    }

    @Override
    public void onIdle() {
        LogUtils.d(TAG, "onIdle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (mAdCard != null && TextUtils.equals(mAdCard.getTouTiaoId(), TouTiaoFeedAdData.lastClickId)) {
            // Reports the start once, on the first progress event with zero bytes; a download
            // whose first progress is already past zero sends no start report.
            if (currBytes == 0 && !mStartDownload) {
                mStartDownload = true;
                AdvertisementUtil.reportAppStartDownload(mAdCard, 1);
            }
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onDownloadPaused");
        if (mAdCard != null && TextUtils.equals(mAdCard.getTouTiaoId(), TouTiaoFeedAdData.lastClickId)) {
            AdvertisementUtil.reportAppDownloadPause(mAdCard, 1);
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onDownloadFailed");
        mStartDownload = false;
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtils.d(TAG, "onDownloadFinished");
        // Unlike start and pause, finish and install reports do not check lastClickId.
        if (mAdCard != null) {
            AdvertisementUtil.reportAppDownloadSuccess(mAdCard);
        }
        mStartDownload = false;
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtils.d(TAG, "onInstalled");
        if (mAdCard != null) {
            AdvertisementUtil.reportAppInstallSuccess(mAdCard);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogUtils.d(TAG, "onRenderSuccess");
    }

    @Override
    public void onRenderFail(View view) {
        LogUtils.d(TAG, "onRenderFail");


    }

    @Override
    public void onAdShow() {
        LogUtils.d(TAG, "onAdShow");

        // Clearing the flag lets the next download after this show report its start again.
        mStartDownload = false;
        AdvertisementUtil.reportViewEvent(mAdCard);
    }

    @Override
    public void onAdClick(View view) {
        LogUtils.d(TAG, "onAdClicked");
        if (mAdCard != null) {
            // Stored before reporting so that the download callbacks that follow match this card.
            TouTiaoFeedAdData.lastClickId = mAdCard.getTouTiaoId();
            AdvertisementUtil.reportClickEvent(mAdCard, true, DeviceInfoUtil.getYdUUID(), true, null, null);
        }
    }
}
