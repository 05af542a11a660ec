/*
 * Keeps a process-wide pool of up to three ready native feed ads and fills it with independent
 * loads that run side by side. init must be called with a context first, or requestFeedAd does
 * nothing. requestFeedAd works out how many slots are missing and starts one loader per slot; each
 * loader's callback adds its ad under the list lock, or destroys the ad if the pool is already
 * full. getCachedAd and consumeCachedAd both purge bad entries first, then peek at or remove the
 * oldest ad, and consuming an ad starts a refill. Every access to the list locks on mCachedAds
 * itself.
 */
package com.wellatro.ad.thirdad.mediation;

import android.content.Context;

import com.synovan.main.info.NativeAdInfo;
import com.synovan.start.ZennovikGroupMobiInterface;
import com.synovan.start.ZennovikGroupNativeAdLoader;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Zennovik Group \u4fe1\u606f\u6d41\u5e7f\u544a\u5355\u4f8b\u7ba1\u7406\u5668\uff08\u5e76\u884c\u9884\u52a0\u8f7d\uff09
 * <p>
 * \u7ef4\u62a4\u4e00\u4e2a\u672c\u5730\u5e7f\u544a\u7f13\u5b58\u6c60\uff0c\u6700\u591a\u7f13\u5b58 {@link #MAX_CACHE_SIZE} \u4e2a\u5e7f\u544a\u3002
 * \u5f53\u6d88\u8017\u4e00\u4e2a\u5e7f\u544a\u540e\uff0c\u4f1a\u81ea\u52a8\u52a0\u8f7d\u65b0\u5e7f\u544a\u8865\u5145\u7f13\u5b58\u3002
 * </p>
 */
public class ZennovikGroupFeedAdDataManager {

    private static final String TAG = "ZennovikGroupFeedMgr";

    /**
     * \u6700\u5927\u9884\u52a0\u8f7d\u6570\u91cf
     */
    private static final int MAX_CACHE_SIZE = 3;

    /**
     * volatile lets the unlocked check in getInstance see only a fully built instance once another
     * thread has published it.
     */
    public static volatile ZennovikGroupFeedAdDataManager sInstance;

    /**
     * \u5e7f\u544a\u7f13\u5b58\u6c60
     */
    public final List<NativeAdInfo> mCachedAds = new ArrayList<>();

    /**
     * \u6301\u6709 Application Context\uff0c\u907f\u514d\u5185\u5b58\u6cc4\u6f0f
     */
    public Context mContext;

    /**
     * Uses double-checked locking: the outer check skips the lock after creation, and the inner
     * check stops two threads that both saw null from building two instances.
     */
    public static ZennovikGroupFeedAdDataManager getInstance() {
        if (sInstance == null) {
            synchronized (ZennovikGroupFeedAdDataManager.class) {
                if (sInstance == null) {
                    sInstance = new ZennovikGroupFeedAdDataManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * \u521d\u59cb\u5316\u7ba1\u7406\u5668
     *
     * @param context Application Context
     */
    public void init(Context context) {
        // Holds the application context so the singleton does not keep an Activity alive; passing
        // a null context throws here.
        mContext = context.getApplicationContext();
    }

    /**
     * \u6267\u884c\u5e76\u884c\u9884\u52a0\u8f7d\uff0c\u4ee5\u5373\u5c06\u7f13\u5b58\u51d1\u6ee1 {@link #MAX_CACHE_SIZE} \u4e2a
     */
    public void requestFeedAd() {
        if (mContext == null) {
            return;
        }

        // Example: with one ad cached, needCount is 3 - 1 = 2, so two loaders start. Loads still
        // in flight are not counted, so repeated calls can start more loads than there are free
        // slots.
        int needCount;
        synchronized (mCachedAds) {
            // \u8ba1\u7b97\u9700\u8981\u8865\u5145\u7684\u6570\u91cf
            needCount = MAX_CACHE_SIZE - mCachedAds.size();
        }

        if (needCount <= 0) {
            LogUtils.d(TAG, "\u7f13\u5b58\u5df2\u6ee1(" + mCachedAds.size() + ")\uff0c\u8df3\u8fc7\u9884\u52a0\u8f7d");
            return;
        }

        LogUtils.d(TAG, "\u542f\u52a8" + needCount + "\u4e2a\u5e76\u884c\u9884\u52a0\u8f7d... \u5f53\u524d\u7f13\u5b58="
                + mCachedAds.size() + "/" + MAX_CACHE_SIZE);

        // Each pass builds its own loader and listener, so loads proceed separately and their
        // callbacks can finish in any order.
        for (int i = 0; i < needCount; i++) {
            // \u521b\u5efa\u72ec\u7acb\u7684\u52a0\u8f7d\u5668
            ZennovikGroupNativeAdLoader loader = new ZennovikGroupNativeAdLoader(
                    mContext,
                    "YOUR_NATIVE_AD_ID",
                    100,
                    0,
                    new ZennovikGroupMobiInterface.NativeListener() {
                        @Override
                        public void onAdError(String error) {
                            LogUtils.d(TAG, "preload onAdError: " + error);
                        }

                        @Override
                        public void onNativeADLoad(NativeAdInfo nativeAdInfo) {
                            // Only non-null ads that report ready can enter the pool; anything
                            // else is logged and dropped.
                            if (nativeAdInfo != null && nativeAdInfo.isReady()) {
                                synchronized (mCachedAds) {
                                    // Checking the size again inside the lock caps the pool at
                                    // MAX_CACHE_SIZE however many loads finish.
                                    if (mCachedAds.size() < MAX_CACHE_SIZE) {
                                        mCachedAds.add(nativeAdInfo);
                                        LogUtils.d(TAG, "\u9884\u52a0\u8f7d\u6210\u529f: \u7f13\u5b58\u6570=" + mCachedAds.size()
                                                + " eCPM=" + (int) nativeAdInfo.getEcpm()
                                                + " \u7f51\u7edc=" + nativeAdInfo.getAdNetWork()
                                                + " title=" + nativeAdInfo.getTitle());
                                    } else {
                                        // \u8d85\u51fa\u7f13\u5b58\u4e0a\u9650\uff0c\u91ca\u653e\u5e7f\u544a
                                        LogUtils.d(TAG, "\u9884\u52a0\u8f7d\u6210\u529f\u4f46\u7f13\u5b58\u5df2\u6ee1\uff0c\u91ca\u653e\u591a\u4f59\u5e7f\u544a eCPM="
                                                + (int) nativeAdInfo.getEcpm());
                                        // The surplus ad is destroyed because no one else holds a
                                        // reference to it.
                                        nativeAdInfo.onDestroy();
                                    }
                                }
                            } else {
                                LogUtils.d(TAG, "\u9884\u52a0\u8f7d\u8fd4\u56de\u5e7f\u544a\u65e0\u6548\u6216\u672a\u5c31\u7eea");
                            }
                        }
                    });
            // The loaded ad is delivered through the listener above rather than returned here.
            loader.load();
        }
    }

    /**
     * \u83b7\u53d6\u7f13\u5b58\u6c60\u4e2d\u7684\u4e00\u4e2a\u5e7f\u544a\uff0c\u4e0d\u79fb\u9664\u7f13\u5b58
     *
     * @return \u5e7f\u544a\u5bf9\u8c61\uff0c\u6ca1\u6709\u5219\u8fd4\u56de null
     */
    public NativeAdInfo getCachedAd() {
        // Walks the list backwards so removing index i does not shift entries that have not been
        // visited yet. It destroys null, expired or not-ready ads before removing them.
        synchronized (mCachedAds) {
            // \u6e05\u9664\u8fc7\u671f/\u4e0d\u53ef\u7528\u7684\u5e7f\u544a
            for (int i = mCachedAds.size() - 1; i >= 0; i--) {
                NativeAdInfo ad = mCachedAds.get(i);
                if (ad == null || ad.isExpired() || !ad.isReady()) {
                    if (ad != null) {
                        ad.onDestroy();
                    }
                    mCachedAds.remove(i);
                }
            }

            if (mCachedAds.isEmpty()) {
                return null;
            }
            // Returns the oldest valid ad but leaves it in the pool, so repeated calls can return
            // the same object until it is consumed, purged or cleared.
            return mCachedAds.get(0);
        }
    }

    /**
     * \u6d88\u8017\u7f13\u5b58\u6c60\u4e2d\u7684\u4e00\u4e2a\u5e7f\u544a\uff08\u53d6\u51fa\u5e76\u4ece\u7f13\u5b58\u4e2d\u79fb\u9664\uff09\uff0c\u540c\u65f6\u89e6\u53d1\u9884\u52a0\u8f7d\u8865\u5145
     *
     * @return \u5e7f\u544a\u5bf9\u8c61\uff0c\u6ca1\u6709\u5219\u8fd4\u56de null
     */
    public NativeAdInfo consumeCachedAd() {
        NativeAdInfo ad;
        // Runs the same purge as getCachedAd, so expired or unready ads are never handed out.
        synchronized (mCachedAds) {
            // \u5148\u6e05\u9664\u8fc7\u671f/\u4e0d\u53ef\u7528\u7684\u5e7f\u544a
            for (int i = mCachedAds.size() - 1; i >= 0; i--) {
                NativeAdInfo a = mCachedAds.get(i);
                if (a == null || a.isExpired() || !a.isReady()) {
                    if (a != null) {
                        a.onDestroy();
                    }
                    mCachedAds.remove(i);
                }
            }

            if (mCachedAds.isEmpty()) {
                ad = null;
            } else {
                // Removes the oldest ad, so the pool stops tracking it and the caller now holds
                // it.
                ad = mCachedAds.remove(0);
            }
        }

        // An empty pool returns null without starting a refill.
        if (ad != null) {
            // \u6d88\u8017\u4e00\u4e2a\u540e\uff0c\u68c0\u67e5\u662f\u5426\u9700\u8981\u8865\u5145
            int currentSize;
            // Reads the size again under the lock because load callbacks may have added ads since
            // the first block released it.
            synchronized (mCachedAds) {
                currentSize = mCachedAds.size();
            }
            // Example: a pool of 3 drops to 2 after a consume, so requestFeedAd starts one load.
            // The call runs outside the lock because requestFeedAd takes the lock itself.
            if (currentSize < MAX_CACHE_SIZE) {
                requestFeedAd();
            }
        }
        return ad;
    }

    /**
     * \u6e05\u7a7a\u7f13\u5b58\u6c60
     */
    public void clearCache() {
        synchronized (mCachedAds) {
            // Destroys only ads still in the pool; ads already consumed are left alone, and loads
            // still in flight can fill the pool again afterwards.
            for (NativeAdInfo ad : mCachedAds) {
                if (ad != null) {
                    ad.onDestroy();
                }
            }
            mCachedAds.clear();
            LogUtils.d(TAG, "\u7f13\u5b58\u5df2\u6e05\u9664");
        }
    }
}
