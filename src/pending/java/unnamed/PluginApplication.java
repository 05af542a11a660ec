/*
 * Wraps a plugin's own Application object so the host can create it, attach a base context to it
 * and forward lifecycle events to it. getOrCreate returns null for framework version 1 or lower
 * and reuses a still-live wrapper cached by plugin name. Otherwise it builds a new one, caches it
 * and registers host component callbacks that forward trim, configuration and low-memory events.
 * The wrapped Application is either the plugin's declared class, loaded through the plugin class
 * loader with its public no-argument constructor, or a plain Application as a fallback. The hidden
 * Application.attach(Context) is looked up once by reflection and later used by attachBaseContext.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.qihoo360.replugin.component.ComponentList;
import com.qihoo360.replugin.model.PluginInfo;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 为了能够支持 插件Application的onCreate()、onConfigurationChanged()方法的回调
 */
public class PluginApplication {

    /**
     * Guards only the one-time reflective lookup in ensureAttachMethod.
     */
    public static final byte[] LOCK = new byte[0];

    /**
     * Keyed by plugin name; weak references let a wrapper be collected, and getInstance and the
     * dispatch methods treat a cleared reference as absent.
     */
    public static CompatArrayMap<String, WeakReference<PluginApplication>> instances = new CompatArrayMap<String, WeakReference<PluginApplication>>();

    /**
     * volatile makes the unlocked first check in ensureAttachMethod see the flag only after
     * attachMethod was assigned inside the lock.
     */
    public static volatile boolean sAttached;
    public static Method attachMethod;

    public final ClassLoader classLoader;

    public final ApplicationInfo appInfo;

    public Constructor appConstructor;

    public Application application;

    public static PluginApplication getOrCreate(String name, ClassLoader classLoader, ComponentList componentList, PluginInfo pi) {
        if (pi.getFrameworkVersion() <= 1) {
            // 如果是老的插件，则不需要在此绕了
            return null;
        }
        // 先复用老的
        PluginApplication pa = getInstance(name);
        if (pa != null) {
            return pa;
        }
        // 构建一个新的 PluginApplication
        try {
            // If the attach method cannot be resolved, no wrapper is created and null is returned.
            ensureAttachMethod();
        } catch (Throwable e) {
            return null;
        }
        final PluginApplication plugin = new PluginApplication(classLoader, componentList, pi);
        // Only wrappers that ended up with an Application are cached and hooked. For example, a
        // framework-2 plugin that declares no Application class returns null, while a framework-3
        // one gets a plain Application and is registered.
        if (plugin.hasApplication()) {
            instances.put(name, new WeakReference<>(plugin));
            // 宿主 Application 的回调转发给插件 Application
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                PluginPaths.getHostContext().registerComponentCallbacks(new ComponentCallbacks2() {
                    @Override
                    public void onTrimMemory(int level) {
                        plugin.onTrimMemory2(level);
                    }

                    @Override
                    public void onConfigurationChanged(Configuration newConfig) {
                        plugin.onConfigurationChanged2(newConfig);
                    }

                    @Override
                    public void onLowMemory() {
                        plugin.onLowMemory2();
                    }
                });
            }
            return plugin;
        } else {
            return null;
        }
    }

    public static PluginApplication getInstance(String pluginName) {
        WeakReference<PluginApplication> wr = instances.get(pluginName);
        if (wr == null) {
            return null;
        }
        return wr.get();
    }

    public static void ensureAttachMethod() throws NoSuchMethodException {
        if (sAttached) {
            return;
        }
        // Double-checked so that, after the first success, later calls return without taking the
        // lock.
        synchronized (LOCK) {
            if (sAttached) {
                return;
            }
            attachMethod = Application.class.getDeclaredMethod("attach", Context.class);
            attachMethod.setAccessible(true);
            sAttached = true;
        }
    }

    public PluginApplication(ClassLoader classLoader, ComponentList componentList, PluginInfo pi) {
        this.classLoader = classLoader;
        this.appInfo = componentList.getApplication();
        try {
            // The plugin's class is loaded only when its manifest names one; loadApplication
            // handles its own failures and leaves application null if anything goes wrong.
            if (appInfo != null && !TextUtils.isEmpty(appInfo.className)) {
                loadApplication();
            }
            if (!hasApplication() && pi.getFrameworkVersion() >= 3) {
                // Base 3.x 以上，没有 Application 时自动提供一个
                application = new Application();
            }
        } catch (Throwable e) {
            // Anything thrown here falls back to a plain Application, whatever the framework
            // version.
            application = new Application();
        }
    }

    public static void dispatchConfigurationChanged(Configuration newConfig) {
        // Walks every cached wrapper whose reference is still live; the low-memory and trim-memory
        // dispatchers below do the same.
        for (WeakReference<PluginApplication> wr : instances.values()) {
            PluginApplication ca = wr.get();
            if (ca == null) {
                continue;
            }
            ca.onConfigurationChanged2(newConfig);
        }
    }

    public static void dispatchLowMemory() {
        for (WeakReference<PluginApplication> wr : instances.values()) {
            PluginApplication ca = wr.get();
            if (ca == null) {
                continue;
            }
            ca.onLowMemory2();
        }
    }

    public static void dispatchTrimMemory(int level) {
        for (WeakReference<PluginApplication> wr : instances.values()) {
            PluginApplication ca = wr.get();
            if (ca == null) {
                continue;
            }
            ca.onTrimMemory2(level);
        }
    }

    /**
     * attachMethod must already be set by ensureAttachMethod, which getOrCreate runs before
     * constructing any wrapper.
     */
    public void attachBaseContext(Context context) {
        try {
            attachMethod.setAccessible(true);
            attachMethod.invoke(application, context);
        } catch (Throwable e) {
        }
    }

    public void onConfigurationChanged2(Configuration newConfig) {
        application.onConfigurationChanged(newConfig);
    }

    public void onCreate() {
        application.onCreate();
    }

    public void onLowMemory2() {
        application.onLowMemory();
    }

    public void onTrimMemory2(int level) {
        // Application.onTrimMemory exists only from API 14, so older devices skip the call.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return;
        }
        application.onTrimMemory(level);
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Returns true only when the class loads, its constructor runs and the result is an
     * Application; any failure returns false.
     */
    public final boolean loadApplication() {
        try {
            loadApplicationClass();
            instantiateApplication();
            return hasApplication();
        } catch (Throwable th) {
        }
        return false;
    }

    public final void loadApplicationClass() throws ClassNotFoundException, NoSuchMethodException {
        Class<?> c = classLoader.loadClass(appInfo.className);
        // getConstructor requires a public no-argument constructor, so a class without one fails
        // here.
        appConstructor = c.getConstructor();
    }

    public final void instantiateApplication() throws IllegalAccessException, InvocationTargetException, InstantiationException {
        Object o = appConstructor.newInstance();
        // An instance that is not an Application is dropped, leaving application unset.
        if (o instanceof Application) {
            application = (Application) o;
        }
    }

    public final boolean hasApplication() {
        return application != null;
    }
}
