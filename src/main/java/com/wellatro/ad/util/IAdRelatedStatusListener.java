package com.wellatro.ad.util;

import android.content.Context;

import com.wellatro.ad.data.AdvertisementCard;

/**
 * Told of the app-install, third-party report and bad-feedback steps of ads, so the app can report
 * them.
 */
public interface IAdRelatedStatusListener {
    void waitForInstallApp(AdvertisementCard advertisementCard, boolean needEnqueue);

    void silentInstallApp(String path, boolean silent);

    void nonSilentInstallApp(String path, boolean launched);

    void checkDownloadAppByPackageName(String monitorUrl, boolean correct);

    void reportThirdPartyEvent(String url, boolean result);

    void badFeedbackOnAd(Context context);
}
