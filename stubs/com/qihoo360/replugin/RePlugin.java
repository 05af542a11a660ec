// Stand-in for RePlugin (com.qihoo360.replugin, not served by any registry): the plugin host answers that no plugin is installed.
package com.qihoo360.replugin;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.IBinder;

import com.qihoo360.replugin.model.PluginInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The plugin host. No plugin framework is present, so no plugin is ever installed: every query
 * answers "not installed", and a plugin activity cannot be started.
 */
public final class RePlugin {
    private static RePluginConfig sConfig = new RePluginConfig();
    private static IHostBinderFetcher sHostBinderFetcher;
    private static final Set<String> CERT_SIGNATURES = new HashSet<>();
    private static final Map<String, ComponentName> HOOKING_CLASSES = new HashMap<>();

    private RePlugin() {
    }

    public static RePluginConfig getConfig() {
        return sConfig;
    }

    public static boolean isPluginInstalled(String pluginName) {
        return false;
    }

    public static boolean isPluginUsed(String pluginName) {
        return false;
    }

    public static boolean isPluginRunning(String pluginName) {
        return false;
    }

    public static boolean isPluginDexExtracted(String pluginName) {
        return false;
    }

    public static ClassLoader fetchClassLoader(String pluginName) {
        return null;
    }

    public static Context fetchContext(String pluginName) {
        return null;
    }

    public static IBinder fetchBinder(String pluginName, String module) {
        return null;
    }

    public static PackageInfo fetchPackageInfo(String pluginName) {
        return null;
    }

    public static String fetchPluginNameByClassLoader(ClassLoader loader) {
        return null;
    }

    public static PluginInfo getPluginInfo(String pluginName) {
        return null;
    }

    public static List<PluginInfo> getPluginInfoList() {
        return new ArrayList<>();
    }

    public static int getPluginVersion(String pluginName) {
        return -1;
    }

    public static String[] getRunningProcessesByPlugin(String pluginName) {
        return new String[0];
    }

    /** Installing needs the plugin framework, which is not present: the install fails. */
    public static PluginInfo install(String path) {
        if (sConfig.getEventCallbacks() != null) {
            sConfig.getEventCallbacks().onInstallPluginFailed(path, RePluginEventCallbacks.InstallResult.READ_PKG_INFO_FAIL);
        }
        return null;
    }

    public static boolean uninstall(String pluginName) {
        return false;
    }

    public static boolean preload(String pluginName) {
        return false;
    }

    public static ComponentName createComponentName(String pluginName, String className) {
        return new ComponentName(pluginName, className);
    }

    public static Intent createIntent(String pluginName, String className) {
        Intent intent = new Intent();
        intent.setComponent(createComponentName(pluginName, className));
        return intent;
    }

    public static boolean startActivity(Context context, Intent intent) {
        return false;
    }

    public static boolean startActivity(Context context, Intent intent, String pluginName, String activity) {
        if (sConfig.getEventCallbacks() != null) {
            sConfig.getEventCallbacks().onStartActivityCompleted(pluginName, activity, false);
        }
        return false;
    }

    public static boolean startActivityForResult(Activity activity, Intent intent, int requestCode) {
        return false;
    }

    public static void registerHookingClass(String className, ComponentName target, Class<?> defaultClass) {
        HOOKING_CLASSES.put(className, target);
    }

    public static void registerHostBinder(IHostBinderFetcher fetcher) {
        sHostBinderFetcher = fetcher;
    }

    public static boolean addCertSignature(String signature) {
        return CERT_SIGNATURES.add(signature);
    }

    public static boolean enableDebugger(Context context, boolean enable) {
        return false;
    }

    /** Application hooks: the host keeps the config; there is no framework to start. */
    public static final class App {
        private App() {
        }

        public static void attachBaseContext(Application app, RePluginConfig config) {
            if (config != null) {
                sConfig = config;
            }
            if (sConfig.pnInstallDir == null) {
                sConfig.pnInstallDir = app.getFilesDir();
            }
        }

        public static void onCreate() {
        }

        public static void onConfigurationChanged(Configuration newConfig) {
        }

        public static void onLowMemory() {
        }

        public static void onTrimMemory(int level) {
        }
    }
}
