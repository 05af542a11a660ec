/*
 * Holds process-wide static flags that other code reads. init sets them from the Application's
 * debuggable flag and the stored GlobalConfig modes. Test UI is on when either the config's test
 * mode is set or the build is debuggable. Gray skin mirrors the config and can be re-read later
 * through initGrayMode. All flags start false and the provider starts null, so getters return
 * those defaults until init or the setters run.
 */
package com.wellatro.news.common;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.HipuBaseAppCompatActivityListenerProvider;

public class CommonModule {

    public static Application app = null;
    public static boolean mIsDebugBuild = false;
    public static boolean mTestUIEnabled = false;
    /**
     * Static, stays null until setHipuBaseAppCompatActivityListenerProvider is called.
     */
    public static HipuBaseAppCompatActivityListenerProvider provider;
    public static boolean mNeedGraySkin = false;
    public static boolean mAllowGetAppList = false;

    public static void init(final Application application) {
        app = application;
        // A nonzero result of masking FLAG_DEBUGGABLE means the manifest marks the app debuggable.
        mIsDebugBuild = (0 != (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        mTestUIEnabled = GlobalConfig.getInstance().isTestMode() || mIsDebugBuild;
        mNeedGraySkin = GlobalConfig.getInstance().isGrayMode();
    }

    public static void initGrayMode() {
        mNeedGraySkin = GlobalConfig.getInstance().isGrayMode();
    }

    public static boolean isNeedGraySkin() {
        return mNeedGraySkin;
    }

    public static boolean isDebugBuild() {
        return mIsDebugBuild;
    }

    public static boolean isTestUIEnabled() {
        return mTestUIEnabled;
    }

    /**
     * Updates both the in-memory flag and GlobalConfig, so the stored test mode agrees with what
     * isTestUIEnabled returns.
     */
    public static void setTestUIEnabled(boolean enabled) {
        mTestUIEnabled = enabled;
        GlobalConfig.getInstance().setTestMode(enabled);
    }

    public static void setHipuBaseAppCompatActivityListenerProvider(HipuBaseAppCompatActivityListenerProvider provider) {
        CommonModule.provider = provider;
    }

    public static HipuBaseAppCompatActivityListenerProvider getHipuBaseAppCompatActivityListenerProvider(){
        return provider;
    }

    public static boolean getAllowGetAppList() {
        return mAllowGetAppList;
    }

    public static void setAllowGetAppList(boolean allowGetAppList) {
        mAllowGetAppList = allowGetAppList;
    }
}
