/*
 * Loads ads for one position across the SDK list that StrategyManager gives for that position.
 * Splash and reward video use only the first SDK. loadNativeExpressAd asks every SDK, merges their
 * results by index into one shared list, and delivers that list once: on the first success, or
 * after all SDKs report an error. loadNativeExpressAd2 collects per-SDK lists in an
 * AllNativeExpressAds and reports it on the first non-empty result. Banner loading does nothing.
 * Native express state lives in fields that each loadNativeExpressAd call resets.
 */
package com.wellatro.ads.strategy;

import com.wellatro.ads.AdParams;
import com.wellatro.ads.AllNativeExpressAds;
import com.wellatro.ads.Errors;
import com.wellatro.ads.MixNativeExpressAdImpl;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDAdImpl;
import com.wellatro.ads.YDNativeExpressAd;
import com.wellatro.ads.helper.LogUtils;
import com.wellatro.ads.utils.ContextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LoadStrategyCompetition extends LoadStrategy {

    /**
     * Fixed in the constructor; its size is the count that completeSdks must reach before an
     * all-failed result is delivered.
     */
    private List<String> sdks;
    private List<YDNativeExpressAd> mixNativeExpressAdList = new ArrayList<>();
    private YDAd.NativeExpressAdLoadListener nativeExpressAdLoadListener;
    /**
     * Names of SDKs that have answered through NativeExpressListenerWrapper, whether with ads or
     * an error.
     */
    private Set<String> completeSdks = new HashSet<>();
    private AdParams params;
    private YDAd.BannerAdLoadListener bannerAdLoadListener;
    private YDAd.RewardVideoAdLoadListener rewardVideoAdLoadListener;
    private YDAd.SplashAdLoadListener splashAdLoadListener;
    private YDAdImpl ydAdImpl;

    public LoadStrategyCompetition(String posId) {
        sdks = StrategyManager.getInstance().getSdksByPosId(posId);
    }

    @Override
    public void loadSplashAd(final YDAdImpl ydAd, AdParams params, final YDAd.SplashAdLoadListener listener) {
        // Only the first SDK is used; an empty list makes get(0) throw before any callback.
        String sdk = sdks.get(0);
        YDAd ad = ydAd.getYdAd(ContextUtils.getApplicationContext(), sdk);
        if(ad != null){
            try {
                ad.loadSplashAd(params, listener);
            } catch (Exception e) {
                e.printStackTrace();
                // A synchronous exception from the SDK becomes a load error carrying the
                // exception's message.
                errorCallback(ydAd.getSdkType(), listener, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
            }
        }else{
            errorCallback(ydAd.getSdkType(), listener, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
        }

    }

    @Override
    public void loadRewardVideoAd(final YDAdImpl ydAd, AdParams params, final YDAd.RewardVideoAdLoadListener listener) {
        String sdk = sdks.get(0);
        YDAd ad = ydAd.getYdAd(ContextUtils.getApplicationContext(), sdk);
        if(ad != null){
            try {
                ad.loadRewardVideoAd(params, listener);
            } catch (Exception e) {
                e.printStackTrace();
                errorCallback(ydAd.getSdkType(), listener, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
            }
        }else{
            errorCallback(ydAd.getSdkType(), listener, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
        }
    }

    @Override
    public void loadNativeExpressAd(final YDAdImpl ydAd, final AdParams params,
                                    final YDAd.NativeExpressAdLoadListener nativeExpressAdLoadListener) {
        this.nativeExpressAdLoadListener = nativeExpressAdLoadListener;
        // Clearing resets the previous call's state. The list is the same object passed to earlier
        // listeners, so it is emptied for them too.
        mixNativeExpressAdList.clear();
        completeSdks.clear();
        for (String sdk : sdks) {
            YDAd ad = ydAd.getYdAd(ContextUtils.getApplicationContext(), sdk);
            if (ad != null) {
                try {
                    ad.loadNativeExpressAd(params, new NativeExpressListenerWrapper(sdk));
                } catch (Exception e) {
                    e.printStackTrace();
                    // This error goes straight to the caller's listener, and the SDK is not added
                    // to completeSdks, so it does not count toward the all-answered check.
                    errorCallback(ydAd.getSdkType(), nativeExpressAdLoadListener, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
                }
            }
            else{
                errorCallback(ydAd.getSdkType(), nativeExpressAdLoadListener, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
            }
        }
    }

    @Override
    public void loadNativeExpressAd2(final YDAdImpl ydAd, final AdParams params,
                                     final YDAd.NativeExpressAdLoadListener2 nativeExpressAdLoadListener2) {
        final AllResult result = new AllResult();
        result.listener = nativeExpressAdLoadListener2;
        for (String sdk : sdks) {
            YDAd ad = ydAd.getYdAd(ContextUtils.getApplicationContext(), sdk);
            if (ad != null) {
                // SDKs with no YDAd instance are skipped without any callback, and exceptions from
                // loadNativeExpressAd are not caught here.
                ad.loadNativeExpressAd(params, result.createListener(sdk));
            }
        }
    }

    @Override
    public void loadBannerAd(final YDAdImpl ydAd, final AdParams params, final YDAd.BannerAdLoadListener bannerAdListener) {

    }

    class NativeExpressListenerWrapper implements YDAd.NativeExpressAdLoadListener {
        private String  sdk;

        private NativeExpressListenerWrapper(String sdk) {
            this.sdk = sdk;
        }

        @Override
        public void onError(final int code, final String msg) {
            // The merged list is delivered only after every SDK has answered and none has
            // delivered yet. For example, with three SDKs all failing, the third error brings the
            // size to 3 and the listener receives an empty list.
            completeSdks.add(sdk);
            if (completeSdks.size() == sdks.size()) {
                if (nativeExpressAdLoadListener != null) {
                    nativeExpressAdLoadListener.onNativeExpressAdLoad(mixNativeExpressAdList);
                    nativeExpressAdLoadListener = null;
                }
            }
        }

        @Override
        public void onNativeExpressAdLoad(final List<YDNativeExpressAd> ydNativeExpressAdList) {
            completeSdks.add(sdk);
            // Ads are merged by index. If SDK A returns 2 ads and SDK B returns 3, the list holds
            // 3 mixed ads: the first two carry one ad from each SDK, and the third carries only
            // B's.
            for (int i = 0; i < ydNativeExpressAdList.size(); i++) {
                YDNativeExpressAd ydNativeExpressAd = ydNativeExpressAdList.get(i);
                // Locking the list keeps callbacks from different SDKs from growing or reading it
                // at the same time.
                synchronized (mixNativeExpressAdList) {
                    MixNativeExpressAdImpl mixNativeExpressAd;
                    if (i >= mixNativeExpressAdList.size()) {
                        mixNativeExpressAd = new MixNativeExpressAdImpl();
                        mixNativeExpressAdList.add(mixNativeExpressAd);
                    } else {
                        mixNativeExpressAd = (MixNativeExpressAdImpl)mixNativeExpressAdList.get(i);
                    }
                    mixNativeExpressAd.addAd(sdk, ydNativeExpressAd);
                }
            }
            // Only the first successful SDK triggers delivery. Later SDKs still merge into the
            // same list object the caller already holds.
            if (nativeExpressAdLoadListener != null) {
                nativeExpressAdLoadListener.onNativeExpressAdLoad(mixNativeExpressAdList);
                nativeExpressAdLoadListener = null;
            }
        }
    }

    /**
     * One per loadNativeExpressAd2 call, shared by that call's per-SDK listeners. The caller's
     * listener is nulled after the first delivery so it fires at most once.
     */
    class AllResult {
        private HashMap<String, CustomNativeExpressAdListener> listeners = new HashMap<>();
        private AllNativeExpressAds allNativeExpressAds = new AllNativeExpressAds();
        private YDAd.NativeExpressAdLoadListener2 listener;

        private AllResult() {
        }

        private CustomNativeExpressAdListener createListener(String sdk) {
            CustomNativeExpressAdListener listener = new CustomNativeExpressAdListener(this, sdk);
            listeners.put(sdk, listener);
            return listener;
        }
    }

    class CustomNativeExpressAdListener implements YDAd.NativeExpressAdLoadListener {
        private AllResult allResult;
        private String sdk;

        CustomNativeExpressAdListener(AllResult allResult, String sdk) {
            this.allResult = allResult;
            this.sdk = sdk;
        }

        @Override
        public void onError(int code, String msg) {
            // Errors are only logged; the caller's listener is never told, so if no SDK returns
            // ads it gets no callback.
            LogUtils.e(String.format(Locale.CHINA, "loadNativeExpressAd failed %s %d %s", sdk, code, msg));
        }

        @Override
        public void onNativeExpressAdLoad(final List<YDNativeExpressAd> ydNativeExpressAdList) {
            // A null or empty list is ignored. The first non-empty list triggers delivery, and
            // later lists are still added to the same AllNativeExpressAds.
            if (ydNativeExpressAdList != null && ydNativeExpressAdList.size() > 0) {
                allResult.allNativeExpressAds.addAdsBySdk(sdk, ydNativeExpressAdList);
                if (allResult.listener != null) {
                    allResult.listener.onNativeExpressAdLoad(allResult.allNativeExpressAds);
                    allResult.listener = null;
                }
            }
        }
    }
}
