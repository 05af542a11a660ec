/*
 * Holds one process-wide set of splash-ad collaborators and state. A lazily created singleton
 * receives the ad service, listeners, data provider, preload flag, UI data and position id through
 * init, then hands them out through getters. Image dimensions are stored separately by
 * setImageSize, and a pause flag tracks whether the splash is running. Callers must call init
 * before getAdService, which throws otherwise; the other getters just return null or zero until
 * their setters run.
 */
package unnamed;

import com.wellatro.news.CommonBusinessModule;
import android.content.Context;

import androidx.annotation.NonNull;

import com.wellatro.ad.buoy.IBuoyAdStatusListener;
import com.wellatro.ad.ui.splash.AdSplashScreenUIData;
import com.wellatro.ad.ui.splash.ISplashStateListener;
import com.wellatro.news.util.ContextUtil;

public final class AdSplashManager {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully constructed object
     * to other threads.
     */
    public volatile static AdSplashManager INSTANCE;

    public static Context getAppContext() {
        return ContextUtil.getContext();
    }

    public CommonBusinessModule adService;
    public IBuoyAdStatusListener loader;
    public AdActionHandler dataProvider;
    public ISplashStateListener stateListener;
    public boolean preloaded;
    public AdSplashScreenUIData uiData;
    public String positionId;
    public int imageSize;
    public int imageHeight;
    public int imageWidth;

    /**
     * Only 0 and 1 are written, by resume and pause. isRunning treats any value other than 0 as
     * not running, and a new instance starts at 0, so it counts as running.
     */
    public int pauseState;//0: resume 1:pause

    public static AdSplashManager getInstance() {
        if (null == INSTANCE) {
            synchronized (AdSplashManager.class) {
                if (null == INSTANCE) {
                    INSTANCE = new AdSplashManager();
                }
            }
        }
        return INSTANCE;
    }

    public void init(@NonNull CommonBusinessModule adService, ISplashStateListener stateListener,
                     IBuoyAdStatusListener loader, AdActionHandler dataProvider, boolean preloaded, @NonNull AdSplashScreenUIData uiData,
                     String positionId) {
        this.adService = adService;
        this.stateListener = stateListener;
        this.loader = loader;
        this.dataProvider = dataProvider;
        this.preloaded = preloaded;
        this.uiData = uiData;
        this.positionId = positionId;
    }


    public boolean isPreloaded() {
        return preloaded;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getImageSize() {
        return imageSize;
    }

    public void setImageSize(int width, int height, int size) {
        this.imageWidth = width;
        this.imageHeight = height;
        this.imageSize = size;
    }

    public AdActionHandler getDataProvider() {
        return dataProvider;
    }

    public IBuoyAdStatusListener getLoader() {
        return loader;
    }

    public ISplashStateListener getStateListener() {
        return stateListener;
    }



    public AdSplashScreenUIData getUiData() {
        return uiData;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * The only getter that guards against use before init: a null service raises
     * IllegalStateException instead of returning null.
     */
    public CommonBusinessModule getAdService() {
        if (adService == null) {
            throw new IllegalStateException("Initialization error. AdvertisementModule should call init method first!");
        } else {
            return adService;
        }
    }

    public boolean isRunning() {
        return pauseState == 0;
    }

    public void resume() {
        pauseState = 0;
    }

    public void pause() {
        pauseState = 1;
    }
}
