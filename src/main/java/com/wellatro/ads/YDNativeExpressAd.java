package com.wellatro.ads;

import android.content.Context;
import android.view.View;

/**
 * A loaded native express ad: its view, rendering, and the listeners of its events.
 */
public interface YDNativeExpressAd {

    View getAdView();

    void render();

    void bindDislike(Context context);

    void destroy();

    int getAdShowType();

    int getAdActionType();

    void setListener(NativeExpressAdListener listener);

    void setVideoListener(VideoListener listener);

    void setDownloadListener(DownloadListener listener);

    void setSdkTypeList(String sdkTypes);

    interface NativeExpressAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onRenderSuccess(View adView);

        void onRenderFail();

        void onDislikeClick();
    }

    interface VideoListener {
        void onVideoLoad();

        void onVideoError(int errorCode, String errorMsg);

        void onVideoStartPlay();

        void onVideoPause();

        void onVideoResume();

        void onProgressUpdate(long playTime, long duration);

        void onVideoComplete();

        void onClickRetry();
    }

    interface DownloadListener {
        void onIdle();

        void onProgressUpdate(int process);

        void onDownloadPaused();

        void onDownloadFailed();

        void onDownloadFinished();

        void onInstalled();
    }
}
