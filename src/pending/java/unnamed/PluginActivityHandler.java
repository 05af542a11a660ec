/*
 * Connects Android activity and service lifecycle events, and start requests, to a RePlugin-based
 * plugin system, using the held PluginManager for lookup, binding and launching. On create, the
 * activity's intent is checked against its target class. The activity is then bound to its plugin
 * record and the runtime, and the class loaders of saved state and intent extras are switched to
 * the activity's own loader before injection. Destroy undoes the binding. Start requests are
 * routed by resolving a plugin name and a target component, then rewriting the intent's component
 * before launching.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo360.i.Factory;
import com.qihoo360.i.Factory2;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.component.activity.ActivityInjector;
import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/**
 * 用来处理插件Activity事件
 */
public class PluginActivityHandler {

    /**
     * Used by every lookup, start and uninstall call; the activity registry in its host field
     * serves create, destroy and plugin-name lookup.
     */
    public PluginManager pluginManager;

    public PluginActivityHandler(PluginManager pluginManager) {
        this.pluginManager = pluginManager;
    }

    /**
     * Reads Theme_AppCompat by reflection from the androidx R class when the AppCompat flag is
     * set; if the flag is off or the class or field cannot be read, the platform Theme_NoTitleBar
     * is returned instead.
     */
    public static int getAppCompatTheme() {
        if (!TabStyleConstants.appCompatPresent) {
            return android.R.style.Theme_NoTitleBar;
        }
        try {
            Class clz = ReflectionUtils.forName("androidx.appcompat.R$style");
            Integer int_var = (Integer)ReflectionUtils.getStaticField(clz, "Theme_AppCompat");
            return int_var;
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return android.R.style.Theme_NoTitleBar;
    }

    /**
     * Takes the plugin name from the component's package, but an empty package or one containing a
     * dot is not used and the name is looked up from the activity's class loader instead. Example:
     * package "demo" is returned as is, while "a.b" triggers the loader lookup.
     */
    public static String getPluginNameForIntent(Activity activity, Intent intent) {
        String plugin = intent.getComponent() != null ? intent.getComponent().getPackageName() : "";
        if (TextUtils.isEmpty(plugin) || plugin.contains(".")) {
            plugin = RePlugin.fetchPluginNameByClassLoader(activity.getClassLoader());
        }
        return plugin;
    }

    /**
     * Finds the plugin that owns the activity class's loader and wraps base with that plugin's
     * context wrapper; returns null when no plugin matches, so callers must handle null.
     */
    public Context wrapContext(Activity that, Context base) {
        // 使用classloader来查找插件
        ClassLoader hostClassLoader = that.getClass().getClassLoader();
        PluginInstance pi = pluginManager.findPluginByClassLoader(hostClassLoader);
        if (pi == null) {
            return null;
        }
        return pi.contextWrapper.wrapContext(base);
    }

    /**
     * Maps the activity's component class name to its registry entry; returns null when the
     * component or the entry is absent.
     */
    public final String getPluginNameOf(Activity activity) {
        TabStyleConfig.ActivityInfo activityInfo = null;
        if (activity.getComponentName() != null) {
            final String className = activity.getComponentName().getClassName();
            activityInfo = pluginManager.host.mACM.findActivityInfo(className);
        }
        return activityInfo != null ? activityInfo.pluginName : null;
    }

    /**
     * An empty filter keeps every plugin, otherwise only exact name matches are kept; iteration
     * and JSON building run while holding the registry's plugins lock.
     */
    public JSONArray getPluginInfos(String filterByPluginName) {
        List<PluginInfo> infos = PluginBinderManager.listPlugins(false);
        JSONArray pluginArray = new JSONArray();
        synchronized (PluginInfoRegistry.plugins) {
            for (PluginInfo info : infos) {
                if (!TextUtils.isEmpty(filterByPluginName) && !TextUtils.equals(info.getName(), filterByPluginName)) {
                    continue;
                }
                pluginArray.put(info.getJSON());
            }
        }
        return pluginArray;
    }

    /**
     * Calls ContextThemeWrapper.getThemeResId by reflection; -1 means unknown (a null result or
     * any exception), and resolveTheme checks for that value.
     */
    public final int getThemeResId(Activity activity) {
        int theme = -1;
        try {
            Object obj = ReflectionUtils.invokeMethod(activity.getClassLoader(), "android.view.ContextThemeWrapper", "getThemeResId", activity, null);
            if (obj != null) {
                theme = (Integer)obj;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return theme;
    }

    public String resolvePluginPath(String component) {
        return pluginManager.getPluginPath(component);
    }

    /**
     * The default is the AppCompat theme, or Theme_Translucent_NoTitleBar when the requested theme
     * is translucent. A theme read from the activity wins unless it equals that default, in which
     * case a nonzero requested theme replaces it; with no readable activity theme, a nonzero
     * requested theme wins. Example: activity theme -1, no __themeId extra and application theme T
     * gives T; if T is 0, the default stays.
     */
    public final int resolveTheme(Activity activity, Intent intent) {
        int appCompatTheme;
        final int themeInClassLoader = getThemeResId(activity);
        // The __themeId extra takes precedence over the application theme; 0 means it was not
        // supplied.
        int themeResId = intent.getIntExtra("__themeId", 0);
        if (themeResId == 0) {
            themeResId = activity.getApplicationInfo().theme;
        }
        appCompatTheme = getAppCompatTheme();
        if (ThemeUtils.isTranslucentTheme(themeResId)) {
            appCompatTheme = android.R.style.Theme_Translucent_NoTitleBar;
        }
        if (themeInClassLoader != -1) {
            if (themeInClassLoader == appCompatTheme) {
                if (themeResId != 0) {
                    appCompatTheme = themeResId;
                }
            } else {
                appCompatTheme = themeInClassLoader;
            }
        } else if (themeResId != 0) {
            appCompatTheme = themeResId;
        }

        return appCompatTheme;
    }

    /**
     * Must run with the activity's real intent: a mismatch between the intent's target class and
     * this activity hands launching to the proxy and skips all binding below.
     */
    public void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        // 增加针对代理Activity的处理
        do {
            if (activity.getIntent() != null) {
                try {
                    // Works on a copy so that stripping the internal extras leaves the activity's
                    // own intent untouched; the stripped copy is what the proxy launch receives.
                    final Intent curIntent = new Intent(activity.getIntent());
                    // 先去掉无关的内部使用的附加信息
                    IntentParser states = new IntentParser(curIntent);
                    states.parse();
                    final String activityName = states.getTargetClass();
                    states.stripInternalExtras();
                    states.removeStubExtras();
                    states.removePluginExtras();

                    if (!TextUtils.equals(activityName, activity.getClass().getName())) {
                        Statistics.info("ws001", "a.c.1: a=" + activityName + " l=" + activity.getClass().getName());
                        // 目标类与当前Activity不一致，尝试把真正的Activity拉起来
                        ProxyLauncher.launchProxy(activity, curIntent);
                        return;
                    }
                }
                catch (Throwable ex) {
                    // A parse or launch failure is only logged, and processing continues as for a
                    // normal plugin activity.
                    Statistics.error("ws001", "a.c.2: exception: " + ex.getMessage(), ex);
                }
            }
        }
        while (false);
        // Activities not found in the registry are logged and left unbound, so no runtime
        // registration or injection happens for them.
        TabStyleConfig.ActivityInfo activityInfo = null;
        if (activity.getComponentName() != null) {
            activityInfo = pluginManager.host.mACM.findActivityInfo(activity.getComponentName().getClassName());
        }
        if (activityInfo == null) {
            Statistics.warn("ws001", "a.c1: l=" + activity.getClass().getName());
            return;
        }
        // Binding comes before runtime registration; a registration failure is logged but does not
        // stop the class loader setup or the injection.
        pluginManager.host.mACM.bindActivity(activityInfo.pluginName, activity, activityInfo.activityName);
        try {
            PluginRuntime.getInstance().regActivity(PluginConstants.DEFAULT_TAG, activityInfo.pluginName, activityInfo.activityName, activity.getClass().getName());
        }
        catch (Throwable e) {
            Statistics.error("ws001", "a.c2: " + e.getMessage(), e);
        }

        // Saved state and intent extras may hold plugin classes, so the activity's loader must be
        // set on them before any value is read.
        if (savedInstanceState != null) {
            savedInstanceState.setClassLoader(activity.getClassLoader());
        }
        Intent intent = activity.getIntent();
        if (intent != null) {
            intent.setExtrasClassLoader(activity.getClassLoader());
        }
        ActivityInjector.inject(activity, activityInfo.pluginName, activityInfo.proxyClassName);
    }

    /**
     * Runs before onCreate. Support fragment state is dropped from the saved bundle so no
     * fragments are restored from it, and the theme is resolved and applied only when an intent is
     * present; with a null intent the theme is left as is.
     */
    public void onActivityPreCreate(Activity activity, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.setClassLoader(activity.getClassLoader());
            try {
                savedInstanceState.remove("android:support:fragments");
            }
            catch (Throwable e) {
                Statistics.error("ws001", "a.c.b1: " + e.getMessage(), e);
            }
        }
        Intent intent = activity.getIntent();
        if (intent != null) {
            intent.setExtrasClassLoader(activity.getClassLoader());
            int themeId = resolveTheme(activity, intent);
            activity.setTheme(themeId);
        }
    }

    /**
     * Unbinding happens first, so it takes place even when the info lookup then fails; a runtime
     * unregistration error is logged and does not stop the final config call.
     */
    public void onActivityDestroy(Activity activity) {
        pluginManager.host.mACM.unbindActivity(activity);
        TabStyleConfig.ActivityInfo activityInfo = null;
        if (activity.getComponentName() != null) {
            activityInfo = pluginManager.host.mACM.findActivityInfo(activity.getComponentName().getClassName());
        }
        if (activityInfo == null) {
            Statistics.warn("ws001", "p a h a d c f p a " + activity.getClass().getName());
            return;
        }
        final String plugin = activityInfo.pluginName;
        final String ai = activityInfo.activityName;
        try {
            PluginRuntime.getInstance().unregActivity(PluginConstants.DEFAULT_TAG, plugin, ai, activity.getClass().getName());
        }
        catch (Throwable e) {
            Statistics.error("ws001", "ur.a: " + e.getMessage(), e);
        }
        RePlugin.getConfig().e().a(activity);
    }

    /**
     * Sets the activity's loader on the bundle and on each Bundle stored directly in it; bundles
     * nested deeper keep their own loader.
     */
    public void fixBundleClassLoaders(Activity activity, Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(activity.getClassLoader());

            Set<String> keys = bundle.keySet();
            if (keys == null) {
                return;
            }
            Iterator<String> iter = keys.iterator();

            while (iter.hasNext()) {
                String key = iter.next();
                Object obj = bundle.get(key);
                if (obj instanceof Bundle) {
                    Bundle bb = (Bundle)obj;
                    bb.setClassLoader(activity.getClassLoader());
                }
            }
        }
    }

    public void onServiceCreate(Service service) {
        pluginManager.onServiceCreate(service);
    }

    public void onServiceDestroy(Service service) {
        pluginManager.onServiceDestroy(service);
    }

    public boolean isPluginComponent(String plugin, String clazz) {
        return pluginManager.isPluginComponent(plugin, clazz);
    }

    /**
     * 判断插件文件是否缺失或无法解析
     */
    public final boolean isPluginMissing(Context ctx, String pluginName) {
        // The plugin counts as absent when no file with this name exists under the parent from
        // RePlugin.getConfig().f(), or when no plugin info is found for that file's absolute path;
        // both checks must pass for false.
        String mMainPluginFileName = PluginFile.fileNameOf(pluginName);
        // 看系统中当前是否有该插件的文件
        File f = new File(RePlugin.getConfig().f(), mMainPluginFileName);
        // 看必须的插件文件是否不存在
        if (!f.exists()) {
            return true;
        }

        PluginInfo info = PluginBinderManager.findPluginByPath(f.getAbsolutePath());
        if (info == null) {
            // 无法取到插件
            return true;
        }
        return false;
    }

    /**
     * Service starts pass an empty class name; activity starts pass a null process class.
     */
    public boolean startPluginService(String callingPkg, String name, String action, Class process) {
        return pluginManager.startPlugin(callingPkg, name, "", action, process);
    }

    public boolean startPluginActivity(String plugin, String instance, String clazz, String action) {
        return pluginManager.startPlugin(plugin, instance, clazz, action, null);
    }

    /**
     * Returns true only when the final plugin launch reports success; every earlier branch returns
     * false, including the explicit-plugin branch that has already started the activity. The
     * compatible extra marks an intent already rewritten here, so this method returns at this
     * check if such an intent comes back.
     */
    public boolean startActivityInternal(Context context, Intent intent) {
        boolean compatible = intent.getBooleanExtra("compatible", false);
        if (compatible) {
            // 说明已经将Intent处理过一次，因此不再按RePlugin的方式处理
            PluginManager.consumeIntent(intent);
            return false;
        }

        // 直接用Intent或用RePlugin.Extra处理
        String activityClass = intent.getStringExtra("activity");
        if (TextUtils.isEmpty(activityClass)) {
            ComponentName component = intent.getComponent();
            if (component != null) {
                activityClass = component.getClassName();
            }
        }

        // Host activities are left to the normal start path.
        if (pluginManager.isHostComponent(activityClass)) {
            PluginManager.consumeIntent(intent);
            return false;
        }

        // <2> 对于显式调用了插件组件的，支持
        String plugin = intent.getStringExtra("plugin");
        ComponentName component = intent.getComponent();
        if (component != null) {
            // An explicit plugin component is retargeted to the host package with the same class
            // name and flagged compatible before it is started.
            if (isPluginComponent(plugin, component.getClassName())) {
                intent.putExtra("compatible", true);
                intent.setComponent(new ComponentName(ProcessUtils.getPackageName(), component.getClassName()));
                context.startActivity(intent);
                return false;
            }
        }

        // <3> 不知道该由哪个插件来处理
        if (TextUtils.isEmpty(plugin) && context instanceof Activity) {
            // Plugin names are resolved in this order: the plugin extra, then the calling
            // activity's registry entry, then the caller's class loader; if none is found, the
            // start is left unhandled.
            plugin = getPluginNameOf((Activity)context);
        }
        if (TextUtils.isEmpty(plugin)) {
            plugin = RePlugin.fetchPluginNameByClassLoader(context.getClassLoader());
        }
        if (TextUtils.isEmpty(plugin)) {
            PluginManager.consumeIntent(intent);
            return false;
        }

        // Integer.MIN_VALUE stands for no process extra given.
        int process = intent.getIntExtra("process", Integer.MIN_VALUE);

        PluginManager.consumeIntent(intent);

        // 尝试启动插件中的Activity
        return Factory.startActivityWithNoInjectCN(context, intent, plugin, activityClass, process);
    }

    /**
     * 对插件中的Activity处理startActivity
     *
     * @return true 表示已经完成处理，false 表示未处理
     */
    public boolean startActivityInPlugin(Context context, Intent intent, String plugin, String activityClass, int process, boolean autoLaunch) {
        // <0.1> 如果该插件不存在，则走插件不存在的回调
        if (autoLaunch && PluginInfoRegistry.getPlugin(plugin) == null && isPluginMissing(context, plugin)) {
            // With autoLaunch, a plugin that is neither registered nor present on disk returns the
            // result of RePlugin.getConfig().c().g as is, without routing.
            return RePlugin.getConfig().c().g(context, plugin, intent, process);
        }

        // <1> 如果是动态类，则按普通方式进行处理
        if (Factory2.isDynamicClass(plugin, activityClass)) {
            // Dynamic classes bypass plugin routing: the intent is flagged compatible and started
            // under the host package with the same class name.
            intent.putExtra("compatible", true);
            intent.setComponent(new ComponentName(ProcessUtils.getPackageName(), activityClass));
            context.startActivity(intent);
            return true;
        }

        // <1.2> 如果插件状态异常，则同样走插件不存在的回调
        if (PluginStateStore.getStatus(plugin) < 0) {
            // A negative stored status takes the same path as an absent plugin.
            return RePlugin.getConfig().c().g(context, plugin, intent, process);
        }

        // <1.3> 如果插件未释放且未运行，则检查是否需要走加载回调
        if (!RePlugin.isPluginDexExtracted(plugin) && !RePlugin.isPluginRunning(plugin)) {
            // The c().f call is used instead of a normal launch only when the dex is not
            // extracted, the plugin is not running and its state reports ready.
            PluginState state = PluginState.fromName(plugin);
            if (state != null && state.isReady()) {
                return RePlugin.getConfig().c().f(context, plugin, intent, process);
            }
        }

        // 保存用户原始的Intent
        Intent intentV5 = new Intent(intent);
        // 原生插件特殊处理，可以用plugin name启动的
        if (!TextUtils.isEmpty(plugin) && !TextUtils.isEmpty(activityClass)) {
            // The copy keeps the caller's component, or one built from the plugin name and class,
            // for the completion notice, because intent itself is rewritten below.
            intentV5.setComponent(new ComponentName(plugin, activityClass));
        }

        // 解析最终要启动的插件Activity
        ComponentName component = pluginManager.router.resolveComponent(intent, plugin, activityClass, process);
        // If the router resolves no component, nothing is started and false is returned.
        if (component == null) {
            return false;
        }

        // 更改为要跳转的类名
        intent.setComponent(component);

        // 启动插件中的Activity
        context.startActivity(intent);

        // 通知启动完成
        RePlugin.getConfig().e().f(context, intentV5, intent);

        return true;
    }

    /**
     * 对插件中的Activity处理startActivityForResult
     *
     * @return true 表示已经完成处理，false 表示未处理
     */
    public boolean startActivityForResultInPlugin(Activity activity, Intent intent, int requestCode, Bundle options) {
        // <0.1> 拿到要启动的插件名
        String plugin = getPluginNameForIntent(activity, intent);
        // A request with no plugin name or no explicit component is left unhandled for the caller.
        if (TextUtils.isEmpty(plugin)) {
            return false;
        }

        // <0.2> 拿到要启动的类名
        ComponentName component = intent.getComponent();
        if (component == null) {
            return false;
        }

        // <0.3> 解析最终要启动的插件Activity
        ComponentName componentV5 = Factory.loadPluginActivity(intent, plugin, component.getClassName(), Integer.MIN_VALUE);
        // Resolution passes the same Integer.MIN_VALUE process value that stands for no process
        // extra elsewhere in this class.
        if (componentV5 == null) {
            return false;
        }

        // 更改为要跳转的类名
        intent.setComponent(componentV5);

        // 调用Activity同名方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The overload taking options exists from API 16 (Jelly Bean); on older releases the
            // options are dropped.
            activity.startActivityForResult(intent, requestCode, options);
        }
        else {
            activity.startActivityForResult(intent, requestCode);
        }

        return true;
    }

    public void uninstallPlugin(String plugin) {
        pluginManager.uninstallPlugin(plugin);
    }
}
