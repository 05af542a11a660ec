/*
 * Starts vendor push after a RePlugin plugin becomes available. When the plugin is not yet
 * fetched, initPluginPush polls RePlugin.fetchContext and then calls initPush, but only if the
 * plugin name is the push plugin for the current phone vendor.
 */
package unnamed;

import com.wellatro.news.util.RomUtil;
import android.content.Context;

import com.qihoo360.replugin.RePlugin;

import java.util.HashMap;
import java.util.Map;
import com.wellatro.news.util.LogUtils;

public class PushPluginHelper {

    public static final Map<String, Boolean> pluginStates = new HashMap<>();

    /**
     * 不同厂商的push实例
     */
    public static boolean isVendorPlugin(String pluginName) {
        // Only the first matching ROM check counts, and each vendor accepts exactly one plugin
        // name; any other ROM returns false.
        if (RomUtil.isOppo()) {
            return "oppoplug".equals(pluginName);
        }
        if (RomUtil.isHuawei()) {
            return "huaweiplug".equals(pluginName);
        }
        if (RomUtil.isVivo()) {
            return "vivoplug".equals(pluginName);
        }
        return false;
    }

    /**
     * 插件未 fetch 时轮询获取插件 Context（最多 3 次，每次间隔 1 秒），之后为厂商插件初始化推送
     *
     * @param isFetched 插件是否已 fetch
     */
    public synchronized static void initPluginPush(String pluginName, boolean isFetched) {
        // A plugin that is already fetched skips both the polling and initPush.
        if (!isFetched) {
            Context appContext;
            int count = 0;
            // Each try sleeps one second even after a successful fetch, so the loop blocks for 1
            // to 3 seconds. Because the method is synchronized, other callers also wait that long.
            do {
                appContext = RePlugin.fetchContext(pluginName);
                count++;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (appContext == null && count < 3);
            // 轮询结束后进行推送初始化
            if (isVendorPlugin(pluginName)) {
                initPush();
            }
        }
    }

    public static void initPush() {
        LogUtils.d("allpush", "tryToInitPush initPush");
        PushHelper.getInstance().initSystemPush();
    }
}
