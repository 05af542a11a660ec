/*
 * Loads an SDK class from a RePlugin plugin and calls it by reflection. initSdk checks that the
 * plugin is installed and not below version 149, fetches and caches its class loader, and calls
 * INIT, returning its result or -1. rewriteUrl passes a URL through URL_REWRITE only after a
 * successful init and while rewriting is enabled; if anything fails, it returns the URL unchanged.
 * All state is kept in static fields shared by every caller.
 */
package unnamed;

import android.content.pm.PackageInfo;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

public class PluginSdkBridge {
    public static boolean sdkLoaded = false;
    public static ClassLoader classLoader = null;

    public static boolean urlRewriteDisabled = false;

    // 插件尚未加载成功 -1
    public static int initSdk() {
        if (!isPluginInstalled()) {
            return -1;
        }

        // isPluginVersionBelow returns false when the plugin or its info is missing, so only a
        // known version under 149 blocks init here.
        if (isPluginVersionBelow("xunleiplug", 149, true)) {
            sdkLoaded = false;
            return -1;
        }

        // The class loader is fetched once and cached; a null result is fetched again on the next
        // call.
        if (classLoader == null) {
            classLoader = RePlugin.fetchClassLoader("xunleiplug");
        }

        if (classLoader != null) {
            // 通过ClassLoader调用目标类的静态方法
            try {
                sdkLoaded = true;
                // sdkLoaded is set before INIT runs and is cleared below if INIT throws.
                return (Integer) PluginReflectUtil.invokeStaticMethod(classLoader, "com.onething.xyvod.XYVodSDK", "INIT", new Class[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        sdkLoaded = false;

        return -1;
    }

    // 通过插件改写地址
    public static String rewriteUrl(String url) {
        if (!sdkLoaded) {
            return url;
        }

        if (urlRewriteDisabled) {
            return url;
        }

        if (classLoader == null) {
            classLoader = RePlugin.fetchClassLoader("xunleiplug");
        }

        if (classLoader != null) {
            // 通过ClassLoader调用目标类的静态方法
            try {
                PackageInfo packageInfo = RePlugin.fetchPackageInfo("xunleiplug");
                // Plugins at version 145 or later get URL_REWRITE(url, 1); older ones get the
                // one-argument form.
                if (packageInfo != null && packageInfo.versionCode >= 145) {
                    return (String) PluginReflectUtil.invokeStaticMethod(classLoader, "com.onething.xyvod.XYVodSDK", "URL_REWRITE", new Class[]{String.class, int.class}, url, 1);
                } else {
                    return (String) PluginReflectUtil.invokeStaticMethod(classLoader, "com.onething.xyvod.XYVodSDK", "URL_REWRITE", new Class[]{String.class}, url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return url;
    }

    public static void setUrlRewriteDisabled(boolean disabled) {
        urlRewriteDisabled = disabled;
    }

    public static boolean isPluginInstalled() {
        return RePlugin.isPluginInstalled("xunleiplug");
    }

    /**
     * With requireInstalled set, an uninstalled plugin counts as not below; otherwise the version
     * check still runs whenever the plugin info exists.
     */
    public static boolean isPluginVersionBelow(String pluginName, int version, boolean requireInstalled) {
        boolean installed = RePlugin.isPluginInstalled(pluginName);
        if (!installed && requireInstalled) {
            return false;
        }

        PluginInfo info = RePlugin.getPluginInfo(pluginName);
        if (info == null) {
            return false;
        }

        return info.getVersion() < version;
    }
}
