/*
 * Reaches a RePlugin plugin's XYVodSDK class through the plugin's class loader and reflection, to
 * initialise it and to rewrite video URLs. INIT must succeed first: until initSuc is true, or
 * while close(true) is in effect, URL_REWRITE returns the URL unchanged. It also returns the URL
 * unchanged when the loader is missing or a reflective call throws. Once fetched, the loader is
 * cached in a static field.
 */
package com.wellatro.video;

import android.content.pm.PackageInfo;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.wellatro.news.util.ReflectUtil;

public class XYVodSDK {
    public static ClassLoader xuleiLoader = null;
    public static boolean initSuc = false;

    public static boolean manualClose = false;//设置手动关闭云加速

    public static int INIT() {
        if(!isInstalled()){
            return -1;
        }

        //判断插件版本
        if (isLowVersion("xunleiplug", 149, true)) {
            // A plugin below version 149 is refused. For example, version 148 gives -1 and leaves
            // initSuc false.
            initSuc = false;
            return -1;
        }

        if(xuleiLoader == null){
            xuleiLoader = RePlugin.fetchClassLoader("xunleiplug");
        }
        if (xuleiLoader != null) {
            try {
                // initSuc is set before the call. If the call throws, including when a null result
                // cannot be unboxed to int, control falls through and initSuc is reset to false.
                initSuc = true;
                return (int) ReflectUtil.invokeStaticMethod(xuleiLoader, "com.onething.xyvod.XYVodSDK",
                        "INIT", new Class[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        initSuc = false;
        return -1;
    }

    public static String URL_REWRITE(String url) {
        if(!initSuc){
            //初始化失败，直接走源url
            return url;
        }

        if(manualClose){
            //手动关闭，直接走源url
            return url;
        }

        if(xuleiLoader == null){
            xuleiLoader = RePlugin.fetchClassLoader("xunleiplug");
        }
        if (xuleiLoader != null) {
            try {
                PackageInfo packageInfo = RePlugin.fetchPackageInfo("xunleiplug");
                // From versionCode 145 onwards, the two-argument overload is called with 1 as the
                // extra int. Older plugins get the one-argument form.
                if (packageInfo != null && packageInfo.versionCode >= 145) {
                    return (String) ReflectUtil.invokeStaticMethod(xuleiLoader, "com.onething.xyvod.XYVodSDK",
                            "URL_REWRITE", new Class[]{String.class, int.class}, url, 1);
                } else {
                    return (String) ReflectUtil.invokeStaticMethod(xuleiLoader, "com.onething.xyvod.XYVodSDK",
                            "URL_REWRITE", new Class[]{String.class}, url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return url;
    }

    public static boolean isLowVersion(String pluginName, int lowVersion, boolean noInstalledOnly) {
        // With noInstalledOnly true, an absent plugin is not counted as low. A missing PluginInfo
        // is not counted as low either.
        if (!RePlugin.isPluginInstalled(pluginName) && noInstalledOnly) {
            return false;
        }
        PluginInfo pluginInfo = RePlugin.getPluginInfo(pluginName);
        if (pluginInfo == null) {
            return false;
        }
        return pluginInfo.getVersion() < lowVersion;
    }

    public static boolean isInstalled(){
        return RePlugin.isPluginInstalled("xunleiplug");
    }

    public static void close(boolean isClose){
        manualClose = isClose;
    }

}
