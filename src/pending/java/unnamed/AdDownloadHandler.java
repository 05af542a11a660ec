/*
 * Intercepts the opening of an ad's landing page to turn the click into a deeplink or an app
 * download. doSomeThing first reports the click, which rewrites the card's click URL, then either
 * fetches download data and hands off to handleDownload, or tries a deeplink; returning false lets
 * the caller open the page normally. handleDownload opens an installed app, installs a package
 * already saved, or resets the card and goes through showDownloadDialog. The card is changed along
 * the way, and every action goes through the one downloader.
 */
package unnamed;

import com.wellatro.ad.thirdad.IOpenLandingPageInterceptor;
import com.wellatro.ad.thirdad.TencentAdMonitorHelper;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.InstallPackageFileUtil;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.TencentAdData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DeviceInfoUtil;

public class AdDownloadHandler implements IOpenLandingPageInterceptor {

    public Context context;
    public AdClickHandler2 downloader;
    public AdvertisementCard adCard;
    public TencentAdData tencentAdData;

    public AdDownloadHandler(Context context, AdvertisementCard adCard, TencentAdData tencentAdData) {
        this.context = context;
        this.adCard = adCard;
        this.tencentAdData = tencentAdData;
        // downloader is still null at this point, so this creates a new one for the card.
        downloader = initDownloader(adCard);
    }

    @Override
    public boolean doSomeThing() {
        // Runs before the branches because getDownloadUrl and the deeplink report both read the
        // click URL that reportClick rebuilds.
        reportClick();
        if (ThirdAdData.isTencentAd(adCard)) {
            if (adCard.interactType == 1) {
                TencentAdMonitorHelper.getDownloadUrl(adCard.getClickUrl(),
                        new TencentAdMonitorHelper.DownloadDataListener() {
                            @Override
                            public void onObtainData(TencentAdData.DownloadData downloadData) {
                                if (null != downloadData && !TextUtils.isEmpty(
                                        downloadData.getActionUrl())) {
                                    adCard.actionUrl = downloadData.getActionUrl();
                                    tencentAdData.setDownloadData(downloadData);
                                    adCard.thirdAdData = tencentAdData;
                                }
                                // Runs even when no usable download data arrived, in which case
                                // the card keeps its earlier action URL.
                                handleDownload();
                            }
                        });
                // Returns at once, although the handling finishes later in the callback.
                return true;
            } else {
                // Only a successful deeplink counts as handled; otherwise control falls to the
                // false return below.
                if (downloader.openDeeplink(context)) {
                    AdvertisementTracker.create(adCard).reportUrl(adCard.getClickUrl(), false);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void reportClick() {
        adCard.setClickUrl(AdvertisementTracker.create(adCard).buildClickUrl(adCard.originClickUrl, tencentAdData));
        AdEventReporter.reportClickWithOffset(adCard, true, DeviceInfoUtil.getDeviceId(),
                tencentAdData.getClickData(), tencentAdData.getAllClickParams());
    }

    public final void showDownloadDialog() {
        SimpleDialog.ButtonClickListener listener = new SimpleDialog.ButtonClickListener() {
            @Override
            public void onBtnLeftClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onBtnRightClick(Dialog dialog) {
                downloader.onAction(context, 1, null);
                dialog.dismiss();
            }
        };

        // When the feature tag equals wifi in any letter case, the download starts at once with a
        // prompt and no dialog.
        if ("wifi".equalsIgnoreCase(DeprecatedCardUtils.getFeatureTag())) {
            CustomizedToastUtil.showPrompt("立即下载", true);
            downloader.onAction(context, 1, null);
        } else {
            Dialog dialog = new SimpleDialog.Builder()
                    .setLeftText("取消")
                    .setRightText("继续")
                    .setMessage("您当前处于非wifi环境下，下载将消耗您的数据流量")
                    .setListener(listener)
                    .build(context);

            // An exception while showing is printed and swallowed, so no download starts.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void handleDownload() {
        if (AdvertisementUtil.appCanOpen(adCard, context)) {
            adCard.setDownloadStatus(102);
            downloader.openApp(context);
        } else {
            String savedPath = InstallPackageFileUtil.waitForInstall(adCard);
            // A non-empty saved path means a package is waiting for install, so it is installed
            // instead of being downloaded again.
            if (!TextUtils.isEmpty(savedPath)) {
                adCard.setDownloadStatus(101);
                InstallPackageFileUtil.trySilentInstall(context, savedPath, adCard, 1);
            } else {
                // 重新下载需要删除旧的下载记录
                AdDownloadRecords.deleteCardsByNewDownloadId(AdDownloadRecords.queryNewDownloadId(adCard));
                adCard.setDownloadStatus(0);
                adCard.setDownloadProgress(0);
                showDownloadDialog();
            }
        }
    }

    /**
     * Reuses an existing downloader by pointing it at the given card, otherwise creates one.
     */
    public AdClickHandler2 initDownloader(AdvertisementCard adCard) {
        if (downloader == null) {
            downloader = AdClickHandler2.create(adCard);
        } else {
            downloader.setAdCard(adCard);
        }
        return downloader;
    }
    
}
