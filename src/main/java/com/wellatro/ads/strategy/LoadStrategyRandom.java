/*
 * Loads each ad from one SDK chosen at random from the configured list, with no fallback. Every
 * load method calls getYdAd, which draws an SDK name and asks the YDAdImpl for its ad object, then
 * passes the caller's listener straight to that object. A thrown exception or a missing ad object
 * is reported through errorCallback, and only when the listener is not null. No state is kept
 * between calls apart from the SDK list.
 */
package com.wellatro.ads.strategy;

import com.wellatro.ads.AdParams;
import com.wellatro.ads.Errors;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDAdImpl;
import com.wellatro.ads.utils.ContextUtils;

import java.util.List;
import java.util.Random;

public class LoadStrategyRandom extends LoadStrategy {
    /**
     * Candidate SDK names; each call draws from the whole list, so the same SDK can be picked on
     * consecutive loads.
     */
    private List<String> sdks;

    LoadStrategyRandom(String posId) {
        sdks = StrategyManager.getInstance().getSdksByPosId(posId);
    }

    private String getNextSdk() {
        // A fresh Random per call; nextInt(size) gives an index from 0 to size - 1, for example 0,
        // 1 or 2 for three SDKs, and throws IllegalArgumentException when the list is empty.
        Random random = new Random();
        int index = random.nextInt(sdks.size());
        return sdks.get(index);
    }

    private YDAd getYdAd(YDAdImpl ydAdImpl, AdParams params) {
        // Checked before drawing, so a null params or missing app context fails here with this
        // RuntimeException instead of reaching ydAdImpl.getYdAd.
        if (params == null || ContextUtils.getApplicationContext() == null) {
            throw new RuntimeException("params and app context could not be null");
        }

        String sdk = getNextSdk();
        // May return null for the drawn name, which the load methods report as
        // ERR_AD_NOT_READY_ERROR.
        return ydAdImpl.getYdAd(ContextUtils.getApplicationContext(), sdk);
    }

    @Override
    public void loadSplashAd(YDAdImpl ydAdImpl, AdParams params, YDAd.SplashAdLoadListener listener) {
        YDAd ydAd = getYdAd(ydAdImpl, params);
        if (ydAd != null) {
            try {
                // The caller's listener goes straight to the SDK, so an error reported by the SDK
                // ends the load; no other SDK is tried.
                ydAd.loadSplashAd(params, listener);
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions from the SDK call become ERR_AD_LOAD_ERROR carrying the exception
                // message.
                if (listener != null) {
                    errorCallback(ydAdImpl.getSdkType(), listener, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
                }
            }
        } else {
            if (listener != null) {
                errorCallback(ydAdImpl.getSdkType(), listener, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
            }
        }
    }

    @Override
    public void loadRewardVideoAd(YDAdImpl ydAdImpl, AdParams params, YDAd.RewardVideoAdLoadListener listener) {
        YDAd ydAd = getYdAd(ydAdImpl, params);
        if (ydAd != null) {
            try {
                ydAd.loadRewardVideoAd(params, listener);
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    errorCallback(ydAdImpl.getSdkType(), listener, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
                }
            }
        } else {
            if (listener != null) {
                errorCallback(ydAdImpl.getSdkType(), listener, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
            }
        }
    }

    @Override
    public void loadNativeExpressAd(YDAdImpl ydAdImpl, AdParams params, YDAd.NativeExpressAdLoadListener listener) {
        YDAd ydAd = getYdAd(ydAdImpl, params);
        if (ydAd != null) {
            try {
                ydAd.loadNativeExpressAd(params, listener);
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    errorCallback(ydAdImpl.getSdkType(), listener, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
                }
            }
        } else {
            if (listener != null) {
                errorCallback(ydAdImpl.getSdkType(), listener, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
            }
        }
    }

    @Override
    public void loadNativeExpressAd2(YDAdImpl ydAdImpl, AdParams params, YDAd.NativeExpressAdLoadListener2 listener) {
        if (listener != null) {
            errorCallback(ydAdImpl.getSdkType(), listener, Errors.ERR_AD_NOT_IMPLEMENTED.getError(), Errors.ERR_AD_NOT_IMPLEMENTED.getMessage());
        }
    }

    @Override
    public void loadBannerAd(YDAdImpl ydAdImpl, AdParams params, YDAd.BannerAdLoadListener listener) {
        YDAd ydAd = getYdAd(ydAdImpl, params);
        if (ydAd != null) {
            try {
                ydAd.loadBannerAd(params, listener);
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    errorCallback(ydAdImpl.getSdkType(), listener, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
                }
            }
        } else {
            if (listener != null) {
                errorCallback(ydAdImpl.getSdkType(), listener, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
            }
        }
    }

}
