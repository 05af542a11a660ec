/*
 * Waits for a plugin's context after it loads and, if the plugin matches the device vendor, starts
 * vendor system push.
 */
package com.wellatro.news.plugin;

import android.content.Context;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.RomUtil;

import java.util.HashMap;
import java.util.Map;

public class YdPluginJobScheduler {

    public static final Map<String, Boolean> plugPreLoad = new HashMap<>();

    public static void tryToInitPush() {
        // 推送插件初始化
        // 初始化厂商 sdk
        LogUtils.d("allpush", "tryToInitPush initPush");
        PushHelper.getInstance().initSystemPush();
    }

    /**
     * Synchronized, so calls run one at a time. Each call blocks 1 to 3 seconds, since it sleeps
     * even after a successful fetch: a context found on the first try still costs 1 second. Push
     * starts even if the context is still null after three tries. Nothing happens when isLoaded is
     * true.
     */
    public static synchronized void preload(String pluginName, boolean isLoaded) {
        if (!isLoaded) {
            int i = 0;
            Context pluginContext;
            do { // 最多尝试3次获取插件context，每次后等待1秒
                pluginContext = RePlugin.fetchContext(pluginName);
                i++;
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (pluginContext == null && i < 3);
            if (isPushPlugin(pluginName)) {
                tryToInitPush();
            }
        }
    }


    public static boolean isPushPlugin(String pluginName) {
        // Only the plugin name for the detected vendor matches; on any other ROM the result is
        // always false.
        if (RomUtil.isOppo()) {
            return "oppoplug".equals(pluginName);
        } else if (RomUtil.isHuawei()) {
            return "huaweiplug".equals(pluginName);
        } else if (RomUtil.isVivo()) {
            return "vivoplug".equals(pluginName);
        } else {
            return false;
        }
    }
}
