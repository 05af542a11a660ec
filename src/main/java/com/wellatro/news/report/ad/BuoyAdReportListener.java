/*
 * Reports click, close and display events of buoy ads through
 * YdReportHelper.reportAudioEventEntry. An event is sent only for a non-null card that
 * BuoyAdManager.isHongbaoFakedAdvertisementCard accepts. The three events differ only in their
 * first code and share the arguments 17, 70 and null. One lazily created shared instance is used.
 */
package com.wellatro.news.report.ad;

import com.wellatro.ad.buoy.BuoyAdManager;
import com.wellatro.ad.buoy.IBuoyAdStatusListener;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.report.YdReportHelper;

public class BuoyAdReportListener implements IBuoyAdStatusListener {
    public static volatile BuoyAdReportListener mInstance;

    public static BuoyAdReportListener getInstance() {
        if (mInstance == null) {
            synchronized (BuoyAdReportListener.class) {
                if (mInstance == null) {
                    mInstance = new BuoyAdReportListener();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void clickBuyoAd(AdvertisementCard advertisementCard) {
        // The null check runs first, so isHongbaoFakedAdvertisementCard never receives null here.
        if (advertisementCard != null && BuoyAdManager.isHongbaoFakedAdvertisementCard(advertisementCard)) {
            YdReportHelper.reportAudioEventEntry(1904, 17, 70, null);
        }
    }

    @Override
    public void closeBuyoAd(AdvertisementCard advertisementCard) {
        if (advertisementCard != null && BuoyAdManager.isHongbaoFakedAdvertisementCard(advertisementCard)) {
            YdReportHelper.reportAudioEventEntry(1906, 17, 70, null);
        }
    }

    @Override
    public void displayBuyoAd(AdvertisementCard advertisementCard) {
        if (advertisementCard != null && BuoyAdManager.isHongbaoFakedAdvertisementCard(advertisementCard)) {
            YdReportHelper.reportAudioEventEntry(1905, 17, 70, null);
        }
    }
}
