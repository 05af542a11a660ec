/*
 * Caches skin data supplied by the "skinplug" plugin through the ISkinProvider interface. The
 * singleton's constructor calls init, which gets the plugin binder either inline or on a worker
 * thread. Until that finishes, skinProvider is null: the getters return null, and the two flag
 * readers return their defaults. Each getter checks a HashMap first and calls the provider only on
 * a miss. Only non-null results are cached, so a failed lookup is tried again on the next call.
 * getBottomTabRes and both flag readers are built on the Bundle from getPlugSkinInfo.
 */
package com.wellatro.news.replugin;

import android.os.Bundle;
import android.os.IBinder;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.data.PlugSkinBottomTabRes;
import com.wellatro.news.data.PlugSkinHomeBottomTab;
import com.wellatro.news.data.PlugSkinTopInfoBar;
import com.wellatro.news.plugexport.ISkinProvider;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.util.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class ReplugSkinProvider {
    public final Map<String, PlugSkinHomeBottomTab> mHomeBottomTabCache = new HashMap<>();
    public final Map<String, PlugSkinTopInfoBar> mTopInfoBarCache = new HashMap<>();
    public final Map<String, Bundle> mSkinInfoCache = new HashMap<>();
    public final Map<String, PlugSkinBottomTabRes> mBottomTabResCache = new HashMap<>();


    /**
     * Stops a second init from starting while one is running. It is set on the calling thread and
     * cleared on the UI thread after the fetch, so init can be called again later to retry when no
     * provider was obtained.
     */
    public boolean bIniting;
    public ISkinProvider skinProvider;

    private ReplugSkinProvider() {
        init();
    }

    public static ReplugSkinProvider getInstance() {
        return InstanceHolder.instance;
    }

    public final void init() {
        if (bIniting) {
            return;
        }

        bIniting = true;
        Runnable initRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    IBinder binder = RePlugin.fetchBinder("skinplug", "SkinPlugin");
                    if (binder != null) {
                        skinProvider = ISkinProvider.Stub.asInterface(binder);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                // The flag is cleared even when the fetch threw or found no binder. skinProvider
                // then stays null until a later init succeeds.
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        bIniting = false;
                    }
                });
            }
        };

        // If RePlugin reports the plugin as already used, the fetch runs on the caller's thread.
        // skinProvider is then set before the constructor returns.
        if (RePlugin.isPluginUsed("skinplug")) {
            initRunnable.run();
        } else {
            //异步处理插件初始化
            ThreadUtils.exec(initRunnable);
        }
    }

    public PlugSkinHomeBottomTab getPlugHomeBottomTab(String channelId) {
        if (skinProvider == null) {
            return null;
        }
        PlugSkinHomeBottomTab result = mHomeBottomTabCache.get(channelId);
        if (result != null) {
            return result;
        }

        try {
            result = skinProvider.getPlugHomeBottomTab(channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result != null) {
            mHomeBottomTabCache.put(channelId, result);
        }

        return result;
    }

    /**
     * The cache key is the channel id followed by the state, e.g. "home" and "pressed" give
     * "homepressed". The state string is also the Bundle key of the Parcelable. Reading that
     * Parcelable depends on the class loader that getPlugSkinInfo sets.
     */
    public PlugSkinBottomTabRes getBottomTabRes(String channelId, String state) {
        if (skinProvider == null || TextUtils.isEmpty(channelId) || TextUtils.isEmpty(state)) {
            return null;
        }

        String key = channelId + state;
        PlugSkinBottomTabRes result = mBottomTabResCache.get(key);
        if (result != null) {
            return result;
        }

        try {
            Bundle bundle = getPlugSkinInfo(channelId);
            if (bundle != null) {
                result = bundle.getParcelable(state);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result != null) {
            LogUtils.v("ReplugSkinProvider", "result+" + result.hashCode());
            mBottomTabResCache.put(key, result);
        } else {
            LogUtils.v("ReplugSkinProvider", "result==null");
        }

        return result;
    }

    public PlugSkinTopInfoBar getPlugTopInfoBar(String channelId) {
        if (skinProvider == null) {
            return null;
        }
        PlugSkinTopInfoBar result = mTopInfoBarCache.get(channelId);
        if (result != null) {
            return result;
        }

        try {
            result = skinProvider.getPlugTopInfoBar(channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result != null) {
            mTopInfoBarCache.put(channelId, result);
        }

        return result;
    }

    public final Bundle getPlugSkinInfo(String channelId) {
        if (skinProvider == null) {
            return null;
        }
        Bundle bundle = mSkinInfoCache.get(channelId);
        if (bundle != null) {
            return bundle;
        }

        try {
            bundle = skinProvider.getPlugSkinInfo(channelId);
            // The class loader lets getParcelable in getBottomTabRes rebuild host classes such as
            // PlugSkinBottomTabRes. A null Bundle throws here, is caught, and stays uncached.
            bundle.setClassLoader(this.getClass().getClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bundle != null) {
            mSkinInfoCache.put(channelId, bundle);
        }

        return bundle;
    }

    public String getCorrespondingLocalSkinId(String channelId) {
        try {
            Bundle bundle = getPlugSkinInfo(channelId);
            if (bundle != null) {
                // Returns null if the Bundle lacks the key. Returns an empty string only when
                // there is no Bundle or an exception occurs.
                return bundle.getString("corresponding_normal_skinId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public boolean bottomTabUsingLocalSkin(String channelId) {
        try {
            Bundle bundle = getPlugSkinInfo(channelId);
            if (bundle != null) {
                return bundle.getBoolean("bottom_tab_using_normal_skin");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Defaults to true, so without skin info the bottom tab uses the local skin.
        return true;
    }

    /**
     * Holder idiom: the instance is built, and init first runs, when getInstance is first called.
     */
    public static class InstanceHolder {
        public static final ReplugSkinProvider instance = new ReplugSkinProvider();
    }
}
