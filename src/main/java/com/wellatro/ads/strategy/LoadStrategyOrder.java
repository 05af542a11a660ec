/*
 * Loads an ad by trying the configured SDKs one after another until one succeeds or the list runs
 * out. Each load method picks the next SDK through getYdAd and getNextSdk, asks the YDAdImpl for
 * that SDK's ad object, and loads with a private wrapper listener instead of the caller's. The
 * wrapper forwards success to the caller's stored listener. On error it either reports to the
 * caller, once curSdkIndex has passed the end of the list, or schedules the same load method again
 * so the next SDK is tried. The index, params and YDAdImpl are instance state shared by every
 * attempt, and the index is never reset, so one instance walks the list only once.
 */
package com.wellatro.ads.strategy;

import android.text.TextUtils;

import com.wellatro.ads.AdParams;
import com.wellatro.ads.Errors;
import com.wellatro.ads.SDKManager;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDAdImpl;
import com.wellatro.ads.YDBannerAd;
import com.wellatro.ads.YDNativeExpressAd;
import com.wellatro.ads.YDRewardVideoAd;
import com.wellatro.ads.YDSplashAd;
import com.wellatro.ads.mapping.AdParamsMapping;
import com.wellatro.ads.utils.ContextUtils;
import com.wellatro.ads.utils.ThreadUtils;

import java.util.List;

public class LoadStrategyOrder extends LoadStrategy {
    /**
     * Candidate SDK names, taken from StrategyManager for the position; their order is the
     * fallback order.
     */
    private List<String> sdks;
    /**
     * Index of the next SDK to try; it only grows, and one counter serves all ad types on this
     * instance.
     */
    private int curSdkIndex = 0;
    /**
     * Set by getYdAd on each attempt so the wrapper listeners can rerun the load with the same
     * implementation and params.
     */
    private YDAdImpl ydAdImpl;
    private AdParams params;

    /**
     * Caller listeners; each load method stores one on the first call, and the wrappers forward
     * the final result to it.
     */
    private YDAd.SplashAdLoadListener splashAdLoadListener;
    private YDAd.RewardVideoAdLoadListener rewardVideoAdLoadListener;
    private YDAd.NativeExpressAdLoadListener nativeExpressAdLoadListener;
    private YDAd.BannerAdLoadListener bannerAdLoadListener;

    LoadStrategyOrder(String posId) {
        // posId is passed along, but getSdksByPosId returns the configured supported SDK list for
        // every position.
        sdks = StrategyManager.getInstance().getSdksByPosId(posId);
    }

    // Takes the sdk at the current index and advances, skipping unusable entries
    private String getNextSdk() {
        String sdk;
        // An entry is skipped only when its SDK failed to init and it also has no name or no
        // mapped position id for params.getPosId(); an entry meeting just one of those is
        // returned. The loop also stops at the end of the list and returns the last entry taken,
        // even an unusable one. For [A, B] with A skippable, starting at 0: take A, index becomes
        // 1, skip; take B, index becomes 2, stop and return B.
        do {
            // curSdkIndex must be below sdks.size() on entry, or get throws
            // IndexOutOfBoundsException; the retry path only comes here after allSdksLoaded
            // returned false.
            sdk = sdks.get(curSdkIndex++);
        } while (curSdkIndex >= 0
                && curSdkIndex < sdks.size()
                && SDKManager.isInitFailed(sdk)
                && (TextUtils.isEmpty(sdk) || TextUtils.isEmpty(AdParamsMapping.getPosId(sdk, params.getPosId()))));

        return sdk;
    }

    /**
     * True once every entry has been taken; the wrappers then pass the error to the caller instead
     * of starting another attempt.
     */
    private boolean allSdksLoaded() {
        return curSdkIndex >= sdks.size();
    }

    private YDAd getYdAd(YDAdImpl ydAdImpl, AdParams params) {
        this.ydAdImpl = ydAdImpl;
        this.params = params;

        // Both are needed later: params.getPosId() feeds the skip test in getNextSdk, and the
        // context is passed to ydAdImpl.getYdAd.
        if (params == null || ContextUtils.getApplicationContext() == null) {
            throw new RuntimeException("params and app context could not be null");
        }

        // Each call consumes at least one list entry, so every attempt, failing or not, moves the
        // walk forward.
        String sdk = getNextSdk();
        if (!TextUtils.isEmpty(sdk)) {
            return ydAdImpl.getYdAd(ContextUtils.getApplicationContext(), sdk);
        }

        // A null return makes the caller report ERR_AD_NOT_READY_ERROR through its wrapper, which
        // then moves on to the next SDK if any remain.
        return null;
    }

    @Override
    public void loadSplashAd(final YDAdImpl ydAdImpl, final AdParams params, final YDAd.SplashAdLoadListener listener) {
        // Retries pass the wrapper itself as the listener; this guard keeps the caller's listener
        // from being replaced by the wrapper.
        if (listener != splashListenerWrapper) {
            this.splashAdLoadListener = listener;
        }

        YDAd ydAd = getYdAd(ydAdImpl, params);
        if (ydAd != null) {
            try {
                // The wrapper, not the caller's listener, receives the SDK's result, so a failure
                // can fall through to the next SDK.
                ydAd.loadSplashAd(params, splashListenerWrapper);
            } catch (Exception e) {
                e.printStackTrace();
                // A thrown exception is routed to the wrapper as ERR_AD_LOAD_ERROR with the
                // exception message, so it counts as one failed SDK rather than ending the whole
                // load.
                errorCallback(ydAdImpl.getSdkType(), splashListenerWrapper, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
            }
        } else {
            errorCallback(ydAdImpl.getSdkType(), splashListenerWrapper, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
        }
    }

    /**
     * Shared by every splash attempt on this instance; it reads ydAdImpl and params from the
     * fields set by the last getYdAd call.
     */
    private YDAd.SplashAdLoadListener splashListenerWrapper = new YDAd.SplashAdLoadListener() {
        @Override
        public void onError(int error, String message) {
            if (allSdksLoaded()) {
                errorCallback(ydAdImpl.getSdkType(), splashAdLoadListener, error, message);
            } else {
                // The retry is handed to ThreadUtils.post2Logic instead of calling loadSplashAd
                // directly inside the SDK's callback. With three SDKs, after the first fails the
                // index is 1, so the retry tries the second; after the third fails the index is 3
                // and the error goes to the caller.
                ThreadUtils.post2Logic(new Runnable() {
                    @Override
                    public void run() {
                        loadSplashAd(ydAdImpl, params, splashListenerWrapper);
                    }
                });
            }
        }

        @Override
        public void onSplashAdLoad(YDSplashAd ad) {
            // Success on any attempt ends the walk; the ad goes to the caller's listener if one
            // was given.
            if (splashAdLoadListener != null) {
                splashAdLoadListener.onSplashAdLoad(ad);
            }
        }
    };

    /**
     * Same fallback flow as loadSplashAd, using rewardListenerWrapper and
     * rewardVideoAdLoadListener.
     */
    @Override
    public void loadRewardVideoAd(final YDAdImpl ydAdImpl, final AdParams params, final YDAd.RewardVideoAdLoadListener listener) {
        if (listener != rewardListenerWrapper) {
            this.rewardVideoAdLoadListener = listener;
        }

        YDAd ydAd = getYdAd(ydAdImpl, params);
        if (ydAd != null) {
            try {
                ydAd.loadRewardVideoAd(params, rewardListenerWrapper);
            } catch (Exception e) {
                e.printStackTrace();
                errorCallback(ydAdImpl.getSdkType(), rewardListenerWrapper, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
            }
        } else {
            errorCallback(ydAdImpl.getSdkType(), rewardListenerWrapper, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
        }
    }

    /**
     * Mirrors the splash wrapper: the final error goes to the caller, otherwise a retry is posted
     * with this wrapper as the listener.
     */
    private YDAd.RewardVideoAdLoadListener rewardListenerWrapper = new YDAd.RewardVideoAdLoadListener() {
        @Override
        public void onError(int error, String message) {
            if (allSdksLoaded()) {
                errorCallback(ydAdImpl.getSdkType(), rewardVideoAdLoadListener, error, message);
            } else {
                ThreadUtils.post2Logic(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardVideoAd(ydAdImpl, params, rewardListenerWrapper);
                    }
                });
            }
        }

        @Override
        public void onRewardVideoAdLoad(YDRewardVideoAd ad) {
            if (rewardVideoAdLoadListener != null) {
                rewardVideoAdLoadListener.onRewardVideoAdLoad(ad);
            }
        }
    };

    /**
     * Same fallback flow for native express ads, using nativeExpressListenerWrapper.
     */
    @Override
    public void loadNativeExpressAd(final YDAdImpl ydAdImpl, final AdParams params, final YDAd.NativeExpressAdLoadListener listener) {
        if (listener != nativeExpressListenerWrapper) {
            this.nativeExpressAdLoadListener = listener;
        }

        YDAd ydAd = getYdAd(ydAdImpl, params);
        if (ydAd != null) {
            try {
                ydAd.loadNativeExpressAd(params, nativeExpressListenerWrapper);
            } catch (Exception e) {
                e.printStackTrace();
                errorCallback(ydAdImpl.getSdkType(), nativeExpressListenerWrapper, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
            }
        } else {
            errorCallback(ydAdImpl.getSdkType(), nativeExpressListenerWrapper, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
        }
    }

    private YDAd.NativeExpressAdLoadListener nativeExpressListenerWrapper = new YDAd.NativeExpressAdLoadListener() {
        @Override
        public void onError(int error, String message) {
            if (allSdksLoaded()) {
                errorCallback(ydAdImpl.getSdkType(), nativeExpressAdLoadListener, error, message);
            } else {
                ThreadUtils.post2Logic(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the stored caller listener rather than the wrapper; the guard in
                        // loadNativeExpressAd stores that same listener again, and the attempt
                        // still reports through nativeExpressListenerWrapper.
                        loadNativeExpressAd(ydAdImpl, params, nativeExpressAdLoadListener);
                    }
                });
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<YDNativeExpressAd> ads) {
            if (nativeExpressAdLoadListener != null) {
                nativeExpressAdLoadListener.onNativeExpressAdLoad(ads);
            }
        }
    };

    /**
     * Tries no SDK; it reports ERR_AD_NOT_IMPLEMENTED to a non-null listener and does nothing for
     * null.
     */
    @Override
    public void loadNativeExpressAd2(final YDAdImpl ydAdImpl, final AdParams params, final YDAd.NativeExpressAdLoadListener2 listener) {
        if (listener != null) {
            errorCallback(ydAdImpl.getSdkType(), listener, Errors.ERR_AD_NOT_IMPLEMENTED.getError(), Errors.ERR_AD_NOT_IMPLEMENTED.getMessage());
        }
    }

    /**
     * Same fallback flow for banners, using bannerListenerWrapper.
     */
    @Override
    public void loadBannerAd(final YDAdImpl ydAdImpl, final AdParams params, final YDAd.BannerAdLoadListener listener) {
        if (listener != bannerListenerWrapper) {
            this.bannerAdLoadListener = listener;
        }

        YDAd ydAd = getYdAd(ydAdImpl, params);
        if (ydAd != null) {
            try {
                ydAd.loadBannerAd(params, bannerListenerWrapper);
            } catch (Exception e) {
                e.printStackTrace();
                errorCallback(ydAdImpl.getSdkType(), bannerListenerWrapper, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
            }
        } else {
            errorCallback(ydAdImpl.getSdkType(), bannerListenerWrapper, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
        }
    }

    private YDAd.BannerAdLoadListener bannerListenerWrapper = new YDAd.BannerAdLoadListener() {
        @Override
        public void onError(int error, String message) {
            if (allSdksLoaded()) {
                errorCallback(ydAdImpl.getSdkType(), bannerAdLoadListener, error, message);
            } else {
                ThreadUtils.post2Logic(new Runnable() {
                    @Override
                    public void run() {
                        // As with native ads, the retry passes bannerAdLoadListener, which the
                        // guard in loadBannerAd stores again unchanged.
                        loadBannerAd(ydAdImpl, params, bannerAdLoadListener);
                    }
                });
            }
        }

        @Override
        public void onBannerAdLoad(YDBannerAd ad) {
            if (bannerAdLoadListener != null) {
                bannerAdLoadListener.onBannerAdLoad(ad);
            }
        }
    };

}
