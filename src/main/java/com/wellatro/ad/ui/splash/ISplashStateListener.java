/*
 * Callback contract for a splash ad's lifecycle: material download, config processing, API results
 * and invalid data, display success or failure, skipping, and opening a landing page. The
 * source-retained annotation types below mark int parameters that carry status codes; they are
 * dropped after compilation and declare no values themselves.
 */
package com.wellatro.ad.ui.splash;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ISplashStateListener {

    void onFinishDownloadMaterial(@SPLASH_DOWNLOAD_STATUS int downloadStatus, long downLoadDuration);

    void onProcessConfigs(@CONFIG_STATUS int configStatus);

    /**
     * Receives the durations and timestamps measured for one splash showing, plus whether its data
     * came from cache.
     */
    void showSplash(long requestDuration, long downLoadDuration,
                    long configDuration, long materialDuration, boolean isFromCache,
                    long flipAnimationDuration, long showFullImageDuration, long showSkipLayoutDuration,
                    long animationTimeout, long showTime, long requestStartTime);

    void onShowSplashSuccess(String localId, String type, int openType);

    void onApiReturnResult(@SPLASH_API_RESULT int apiResult);

    void onApiReturnInvalidData(@FAIL_DATA_REASON int invalidDataReason);

    void onShowSplashFail();

    void onSkipSplash();

    void onShowLandingPage(int showType,String adInfo);

    @Retention(RetentionPolicy.SOURCE)
    @interface CONFIG_STATUS {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SPLASH_API_RESULT {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface FAIL_DATA_REASON {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SPLASH_TYPE {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SPLASH_DOWNLOAD_STATUS {
    }

}
