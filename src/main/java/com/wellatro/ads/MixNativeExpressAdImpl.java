/*
 * Combines several sdk-specific native express ads into a single ad and forwards every call to one
 * chosen "current" ad. Ads are registered by sdk type. A comma-separated priority list decides
 * which one is chosen. Each registered ad gets forwarding listeners that read this object's
 * listener fields when a callback fires, so listeners set on the mix reach the app whichever ad is
 * active. Map access and selection are synchronized on this instance.
 */
package com.wellatro.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixNativeExpressAdImpl extends YDNativeExpressAdImpl {

    /**
     * Holds one ad per sdk type; adding a second ad with the same type replaces the first.
     */
    private Map<String, YDNativeExpressAd> nativeAdMap = new HashMap<>();
    /**
     * Priority order of sdk types; earlier entries win when choosing the current ad.
     */
    private List<String> sdkTypeList = new ArrayList<>();

    /**
     * Cached choice; it stays in place until clear() or a new priority list resets it.
     */
    private YDNativeExpressAd curAd;

    /**
     * The forwarding listeners are attached here, so later calls to setListener on this mix need
     * not touch the inner ads.
     */
    public synchronized void addAd(String sdkType, YDNativeExpressAd ad) {
        ad.setListener(new CustomNativeExpressAdListener());
        ad.setDownloadListener(new CustomDownloadListener());
        ad.setVideoListener(new CustomVideoListener());
        nativeAdMap.put(sdkType, ad);
    }

    /**
     * Forgets all ads and the current choice but keeps the priority list.
     */
    public synchronized  void clear() {
        nativeAdMap.clear();
        curAd = null;
    }

    private synchronized YDNativeExpressAd getAdBySdk(String sdkType) {
        YDNativeExpressAd ad = nativeAdMap.get(sdkType);
        return ad;
    }

    @Override
    public View getAdView() {
        // Falls back to the base class, which returns null, when no ad is registered.
        curAd = getCurAd();
        if (curAd == null) return super.getAdView();
        return curAd.getAdView();
    }

    @Override
    public void render() {
        curAd = getCurAd();
        if (curAd != null) {
            curAd.render();
        }
    }

    @Override
    public void destroy() {
        curAd = getCurAd();
        if (curAd != null) {
            curAd.destroy();
        }
    }

    @Override
    public int getAdShowType() {
        curAd = getCurAd();
        // With no ad registered, the base default of -1 is returned; the same holds for
        // getAdActionType.
        if (curAd == null) return super.getAdShowType();
        return curAd.getAdShowType();
    }

    @Override
    public int getAdActionType() {
        curAd = getCurAd();
        if (curAd == null) return super.getAdActionType();
        return curAd.getAdActionType();
    }

    @Override
    public void setListener(NativeExpressAdListener nativeExpressAdListener) {
        // Only stores the listener; the inner ads already forward to this field through
        // CustomNativeExpressAdListener.
        this.nativeExpressAdListener = nativeExpressAdListener;
    }

    @Override
    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void bindDislike(Context context) {
        curAd = getCurAd();
        if (curAd != null) {
            curAd.bindDislike(context);
        }
    }

    @Override
    public synchronized void setSdkTypeList(String sdkTypes) {
        if (TextUtils.isEmpty(sdkTypes)) return;
        initSdkList(sdkTypes);
    }

    /**
     * Appends to any existing list rather than replacing it. Blank items are skipped. For example,
     * " 2, ,1" adds "2" then "1".
     */
    private void initSdkList(String sdkTypes) {
        String[] array = sdkTypes.split(",");
        for (String sdkType: array) {
            if (sdkType == null) continue;
            sdkType = sdkType.trim();
            if (!TextUtils.isEmpty(sdkType)) {
                sdkTypeList.add(sdkType);
            }
        }
        // Clears the cached choice so that the next call picks again under the new order.
        curAd = null;
    }

    /**
     * If an ad is cached, it is returned. Otherwise the priority list is walked and the first type
     * with a registered ad is taken; for example, order ["2","1"] with only "1" registered picks
     * the "1" ad. If the list is empty, an arbitrary map entry is taken, since HashMap order is
     * unspecified. The result is null when nothing is registered.
     */
    private synchronized YDNativeExpressAd getCurAd() {
        // Because the choice is cached, an ad added later with a higher priority is not used until
        // the cache is reset.
        if (curAd != null) return curAd;
        int size = sdkTypeList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                String type = sdkTypeList.get(i);
                YDNativeExpressAd ad = getAdBySdk(type);
                if (ad != null) {
                    curAd = ad;
                    break;
                }
            }
        } else if (!nativeAdMap.isEmpty()){
            String type = nativeAdMap.keySet().iterator().next();
            curAd = nativeAdMap.get(type);
        }
        return curAd;
    }

    /**
     * Forwards each native express callback to the mix's current listener, which is read at call
     * time, and does nothing while that listener is null.
     */
    class CustomNativeExpressAdListener implements NativeExpressAdListener {
        private CustomNativeExpressAdListener() {
        }

        @Override
        public void onAdShow() {
            if (nativeExpressAdListener != null) {
                nativeExpressAdListener.onAdShow();
            }
        }

        @Override
        public void onAdClick() {
            if (nativeExpressAdListener != null) {
                nativeExpressAdListener.onAdClick();
            }
        }

        @Override
        public void onAdClosed() {
            if (nativeExpressAdListener != null) {
                nativeExpressAdListener.onAdClosed();
            }
        }



        @Override
        public void onRenderSuccess(View adView) {
            if (nativeExpressAdListener != null) {
                nativeExpressAdListener.onRenderSuccess(adView);
            }
        }

        @Override
        public void onRenderFail() {
            if (nativeExpressAdListener != null) {
                nativeExpressAdListener.onRenderFail();
            }
        }

        @Override
        public void onDislikeClick() {
            if (nativeExpressAdListener != null) {
                nativeExpressAdListener.onDislikeClick();
            }
        }

    }

    /**
     * Forwards video callbacks in the same way, using the mix's videoListener field.
     */
    class CustomVideoListener implements VideoListener {
        private CustomVideoListener() {
        }

        @Override
        public void onVideoLoad() {
            if (videoListener != null) {
                videoListener.onVideoLoad();
            }
        }

        @Override
        public void onVideoError(int e, String eMsg) {
            if (videoListener != null) {
                videoListener.onVideoError(e, eMsg);
            }
        }

        @Override
        public void onVideoStartPlay() {
            if (videoListener != null) {
                videoListener.onVideoStartPlay();
            }
        }

        @Override
        public void onVideoPause() {
            if (videoListener != null) {
                videoListener.onVideoPause();
            }
        }

        @Override
        public void onVideoResume() {
            if (videoListener != null) {
                videoListener.onVideoResume();
            }
        }

        @Override
        public void onProgressUpdate(long playTime, long duration) {
            if (videoListener != null) {
                videoListener.onProgressUpdate(playTime, duration);
            }
        }

        @Override
        public void onVideoComplete() {
            if (videoListener != null) {
                videoListener.onVideoComplete();
            }
        }

        @Override
        public void onClickRetry() {
            if (videoListener != null) {
                videoListener.onClickRetry();
            }
        }
    }

    /**
     * Forwards download callbacks to the mix's downloadListener field and skips them while it is
     * null.
     */
    class CustomDownloadListener implements DownloadListener{
        private CustomDownloadListener() {
        }

        @Override
        public void onIdle() {
            if (downloadListener != null) {
                downloadListener.onIdle();
            }
        }

        @Override
        public void onProgressUpdate(int process) {
            if (downloadListener != null) {
                downloadListener.onProgressUpdate(process);
            }
        }

        @Override
        public void onDownloadPaused() {
            if (downloadListener != null) {
                downloadListener.onDownloadPaused();
            }
        }

        @Override
        public void onDownloadFailed() {
            if (downloadListener != null) {
                downloadListener.onDownloadFailed();
            }
        }

        @Override
        public void onDownloadFinished() {
            if (downloadListener != null) {
                downloadListener.onDownloadFinished();
            }
        }

        @Override
        public void onInstalled() {
            if (downloadListener != null) {
                downloadListener.onInstalled();
            }
        }
    }
}
