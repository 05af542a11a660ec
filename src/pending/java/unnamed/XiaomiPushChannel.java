/*
 * Push service that controls a RePlugin-hosted push plugin through ThirdPushManager, always with
 * first argument 1 and a different action code per method, some with a Bundle of extras. init runs
 * once per instance: if a stored flag is set and the plugin is present, it clears the flag,
 * unregisters and uninstalls the plugin, then registers again and enables or disables push to
 * match PushHelper.
 */
package unnamed;

import android.os.Bundle;

import com.qihoo360.replugin.RePlugin;

import java.io.File;
import com.wellatro.news.util.LogUtils;

public class XiaomiPushChannel implements PushService {
    private static final String TAG = "Xiaomi_Push";
    private final static String XIAOMI_PLUGIN_NAME = "xiaomiplug";
    private final static String APP_SECRET = "YOUR_XIAOMI_APP_SECRET";
    private final static String APP_ID = "YOUR_XIAOMI_APP_ID";
    private final static String APP_KEY = "YOUR_XIAOMI_APP_KEY";

    public boolean initialized;

    /**
     * True when RePlugin lists the plugin as installed, or otherwise when a folder named after it
     * exists under plugins_v3_data in the directory from the RePlugin config; a missing directory
     * or any exception yields false.
     */
    public static boolean isXiaomiPluginInstalled() {
        if (RePlugin.isPluginInstalled(XIAOMI_PLUGIN_NAME)) {
            return true;
        }
        try {
            File pluginDir = RePlugin.getConfig().f();
            if (pluginDir == null || !pluginDir.exists()) {
                return false;
            }
            String xiaomiFolder = pluginDir.getAbsolutePath() + "/plugins_v3_data/" + XIAOMI_PLUGIN_NAME;
            LogUtils.d(TAG, "xiaomiFolder = " + xiaomiFolder);
            return new File(xiaomiFolder).exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void init() {
        if (initialized) {
            return;
        }
        // The flag is set before any work, so a repeated call returns at once even if something
        // below throws.
        initialized = true;
        LogUtils.d(TAG, "XiaomiPush init");
        // Clean up a previously installed Xiaomi push plugin.
        if (GlobalPrefs.getInstance().isXiaomiPushInit() && isXiaomiPluginInstalled()) {
            LogUtils.d(TAG, "XiaomiPush isPluginInstalled");
            GlobalPrefs.getInstance().setXiaomiPushInit(false);
            //Unregister current Xiaomi Push
            unregisterApp();
            //Uninstall xiaomi plugin
            try {
                // Uninstall failures are printed and ignored, and registration below still goes
                // ahead.
                RePlugin.uninstall(XIAOMI_PLUGIN_NAME);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Registration passes the app id, key and secret constants in a Bundle before push is
        // switched on or off.
        registerApp();
        if (PushHelper.getInstance().isPushEnabled()) {
            enablePush();
        } else {
            disablePush();
        }
    }

    @Override
    public String getToken() {
        return ThirdPushManager.getToken(1);
    }

    @Override
    public void enablePush() {
        ThirdPushManager.notifyStatus(1, 2, null);
    }

    @Override
    public void disablePush() {
        ThirdPushManager.notifyStatus(1, 3, null);
    }

    @Override
    public void setTopics(String[] topics) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("topics", topics);
        ThirdPushManager.notifyStatus(1, 4, bundle);
    }

    @Override
    public void uploadToken(String token) {
        Bundle bundle = new Bundle();
        bundle.putString("xiaomi_push_token", token);
        ThirdPushManager.notifyStatus(1, 5, bundle);
    }

    public void registerApp() {
        Bundle bundle = new Bundle();
        bundle.putString("app_id", APP_ID);
        bundle.putString("app_key", APP_KEY);
        bundle.putString("app_secret", APP_SECRET);
        ThirdPushManager.notifyStatus(1, 0, bundle);
    }

    public void unregisterApp() {
        ThirdPushManager.notifyStatus(1, 1, null);
    }
}
