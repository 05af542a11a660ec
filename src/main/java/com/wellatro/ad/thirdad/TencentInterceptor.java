/*
 * Handles clicks on ad cards: doSomeThing always reports the click first. For AD_TENCENT cards it
 * then either fetches download info (interactType 1) or tries a deep link. On the download path
 * the response may replace the card's actionUrl and download data. dealWithDownload then opens an
 * installed app, installs a waiting package, or starts a fresh download, asking for confirmation
 * when not on wifi. The card, context, helper and TencentAdData sit in public fields and are
 * changed across these steps.
 */
package com.wellatro.ad.thirdad;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdvertisementDbUtil;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.InstallPackageFileUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.NetworkUtil;

/**
 * Tencent adCard click proxy handler
 */
public class TencentInterceptor implements IOpenLandingPageInterceptor {

    public Context context;
    public AdvertisementCard adCard;
    public AdActionHelper helper;
    /**
     * Receives fetched download data and is then set back onto adCard.thirdAdData.
     */
    public TencentAdData tencentAdData;

    public TencentInterceptor(Context context, AdvertisementCard adCard, TencentAdData tencentAdData) {
        this.context = context;
        this.adCard = adCard;
        this.tencentAdData = tencentAdData;
        // The helper field is still null here, so this always creates a new AdActionHelper for the
        // card.
        this.helper = getActionHelper(adCard);
    }

    /**
     * 获取helper对象
     */
    public AdActionHelper getActionHelper(AdvertisementCard adCard) {
        // Reuses an existing helper by pointing it at the given card instead of creating another.
        if (helper == null) {
            helper = AdActionHelper.newInstance(adCard);
        } else {
            helper.setAdCard(adCard);
        }
        return helper;
    }

    @Override
    public boolean doSomeThing() {
        // Reported before any branch, so the click is recorded even when this returns false.
        reportClick();
        if (ThirdAdData.isTencentAd(adCard)) {
            if (adCard.interactType == 1) {
                // Returns true straight away; download handling runs later in the callback. An
                // empty click URL makes getDownloadUrl return without calling back, so
                // dealWithDownload then never runs.
                TencentAdMonitorHelper.getDownloadUrl(adCard.getClickUrl(), new TencentAdMonitorHelper.DownloadDataListener() {
                    @Override
                    public void onObtainData(TencentAdData.DownloadData data) {
                        // When the response has no action URL, the card keeps its previous
                        // actionUrl and data, but the download flow still proceeds.
                        if (data != null && !TextUtils.isEmpty(data.getActionUrl())) {
                            adCard.actionUrl = data.getActionUrl();
                            tencentAdData.setDownloadData(data);
                            adCard.thirdAdData = tencentAdData;
                        }
                        dealWithDownload();
                    }
                });
                return true;
            } else if (helper.openWithDeepLink(context)) {
                // Passes false to the two-argument report overload, unlike the deep-link path in
                // ThirdAdInterceptor.
                ThirdAdMonitorHelper.newInstance(adCard).reportThirdPartyEvents(adCard.getClickUrl(), false);
                return true;
            }
        }
        // False for cards that are not AD_TENCENT, or when the deep link did not open.
        return false;
    }

    @Override
    public void reportClick() {
        // Rebuilt from originClickUrl each time, so macros are filled from the raw URL rather than
        // from an already filled one.
        adCard.setClickUrl(ThirdAdMonitorHelper.newInstance(adCard).updateThirdPartyClickUrl(adCard.originClickUrl, tencentAdData));
        AdvertisementUtil.reportTencentClickEvent(adCard, true, DeviceInfoUtil.getYdUUID(), tencentAdData.getClickData(), tencentAdData.getAllClickParams());
    }

    public final void dealWithDownload() {
        // Sets download status 102 when the app can be opened, 101 when a waiting package is
        // installed, and 0 before a fresh download.
        if (AdvertisementUtil.appCanOpen(adCard, context)) {
            adCard.setDownloadStatus(102);
            helper.directOpenApk(context);
        } else {
            String path = InstallPackageFileUtil.waitForInstall(adCard);
            if (!TextUtils.isEmpty(path)) {
                adCard.setDownloadStatus(101);
                InstallPackageFileUtil.trySilentInstall(context, path, adCard, 1);
            } else {
                // With no waiting package, the old download record is deleted and status and
                // progress are reset to 0 before asking to download.
                AdvertisementDbUtil.deleteAdRecordByDownloadId(AdvertisementDbUtil.getAdCardNewDownloadId(adCard));
                adCard.setDownloadStatus(0);
                adCard.setDownloadProgress(0);
                confirmDownload();
            }
        }
    }

    public final void confirmDownload() {
        SimpleDialog.SimpleListener listener = new SimpleDialog.SimpleListener() {
            @Override
            public void onBtnLeftClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onBtnRightClick(Dialog dialog) {
                helper.downloadApk(context, 1, null);
                dialog.dismiss();
            }
        };

        String text = "\u60a8\u5f53\u524d\u5904\u4e8e\u975ewifi\u73af\u5883\u4e0b\uff0c\u4e0b\u8f7d\u5c06\u6d88\u8017\u60a8\u7684\u6570\u636e\u6d41\u91cf";
        // The network type is compared case-insensitively. On wifi the download starts at once
        // with a prompt; otherwise a dialog's right button downloads and its left button only
        // dismisses.
        if ("wifi".equalsIgnoreCase(NetworkUtil.getNetworkType())) {
            CustomizedToastUtil.showPrompt("立即下载", true);
            helper.downloadApk(context, 1, null);
        } else {
            Dialog dialog = new SimpleDialog.SimpleDialogBuilder().setLeftBtnStr("取消").setRightBtnStr("继续").setMessage(text)
                    .setSimpleListener(listener).createDialog(context);
            // If show() throws, the exception is printed and no download starts.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
