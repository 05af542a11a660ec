/*
 * Process-wide holder for what the ad code needs from its host app: the shared business module,
 * listeners for splash, buoy and ad-related state, splash UI data, a weixin app id, a build flag
 * and bottom-tab sizes. The host gets the lazily created single instance and calls init before
 * other code reads these values. Only getCommonBusinessModule checks for this; the other getters
 * return null, false or 0 until init or the matching setter has run. The splash update flag and
 * the tab sizes are set separately at run time.
 */
package com.wellatro.ad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.wellatro.ad.buoy.IBuoyAdStatusListener;
import com.wellatro.ad.ui.splash.AdSplashScreenUIData;
import com.wellatro.ad.ui.splash.ISplashStateListener;
import com.wellatro.ad.util.IAdRelatedStatusListener;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.util.ContextUtil;

public final class AdvertisementModule {

    public CommonBusinessModule mModule;
    public ISplashStateListener mSplashStateListener;
    public IBuoyAdStatusListener mBuoyStateListener;
    public IAdRelatedStatusListener mAdRelatedStateListener;

    public AdSplashScreenUIData mAdSplashScreenUIData;

    public String mWeixinAppId;

    public boolean mIsZixuBuild;

    public int bottomTabItemWidth;

    public int bottomTabPadding;

    public int bottomTabHeight;

    /**
     * Used as a flag: 0 means no splash update yet, and 1 is written by setHasUpdateSplashScreen;
     * no other value is written here.
     */
    public int hasUpdateSplashScreen;

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile AdvertisementModule sInstance;

    /**
     * Only stores the arguments; calling it again overwrites every stored value, and the non-null
     * annotations are not checked at run time.
     */
    public void init(@NonNull CommonBusinessModule module,
                     ISplashStateListener splashStateListener,
                     IBuoyAdStatusListener buoyStateListener,
                     IAdRelatedStatusListener adRelatedStateListener,
                     boolean isZixunBuild,
                     @NonNull AdSplashScreenUIData adSplashScreenUIData,
                     String weixinAppId) {
        mModule = module;
        mSplashStateListener = splashStateListener;
        mBuoyStateListener = buoyStateListener;
        mAdRelatedStateListener = adRelatedStateListener;
        mIsZixuBuild = isZixunBuild;
        mAdSplashScreenUIData = adSplashScreenUIData;
        mWeixinAppId = weixinAppId;
    }

    public static AdvertisementModule getInstance() {
        if (sInstance == null) {
            synchronized (AdvertisementModule.class) {
                if (sInstance == null) {
                    sInstance = new AdvertisementModule();
                }
            }
        }
        return sInstance;
    }

    /**
     * Static, so it works before init, and it reads from ContextUtil rather than from the business
     * module.
     */
    public static Context getApplicationContext() {
        return ContextUtil.getContext();
    }

    public ISplashStateListener getSplashStateListener() {
        return mSplashStateListener;
    }

    public IBuoyAdStatusListener getBuoyStatusListener() {
        return mBuoyStateListener;
    }

    public IAdRelatedStatusListener getAdRelatedStateListener() {
        return mAdRelatedStateListener;
    }

    public CommonBusinessModule getCommonBusinessModule() {
        // Fails fast with a message naming init, since every caller depends on the module set
        // there.
        if (mModule == null) {
            throw new IllegalStateException("Initialization error. AdvertisementModule should call init method first!");
        }
        return mModule;
    }

    public boolean isZixunBuild() {
        return mIsZixuBuild;
    }

    public boolean hasNoUpdateSplashScreen() {
        return hasUpdateSplashScreen == 0;
    }

    public void resetHasUpdateSplashScreen() {
        hasUpdateSplashScreen = 0;
    }

    public void setHasUpdateSplashScreen() {
        hasUpdateSplashScreen = 1;
    }

    public AdSplashScreenUIData getSplashUIData() {
        return mAdSplashScreenUIData;
    }

    public String getweixinAppId() {
        return mWeixinAppId;
    }

    public int getBottomTabItemWidth() {
        return bottomTabItemWidth;
    }

    public int getBottomTabPadding() {
        return bottomTabPadding;
    }

    public int getBottomTabHeight() {
        return bottomTabHeight;
    }

    public void setBottomTabData(int bottomTabItemWidth, int bottomTabPadding, int bottomTabHeight) {
        this.bottomTabItemWidth = bottomTabItemWidth;
        this.bottomTabPadding = bottomTabPadding;
        this.bottomTabHeight = bottomTabHeight;
    }
}
