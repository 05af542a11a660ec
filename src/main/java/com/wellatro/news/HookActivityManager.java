package com.wellatro.news;

import android.os.DeadObjectException;

import com.wellatro.news.util.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Puts a proxy in front of the process's IActivityManager binder. Every call goes to the original;
 * when the system server has died (DeadObjectException, DeadSystemException), the call answers the
 * return type's default instead of crashing, as MyInstrumentation does for activity callbacks.
 */
public class HookActivityManager {
    private static final String TAG = "HookActivityManager";

    /**
     * Any reflection failure leaves the original IActivityManager in place.
     */
    public void init() {
        try {
            Class<?> activityManager = Class.forName("android.app.ActivityManager");
            Field singletonField = activityManager.getDeclaredField("IActivityManagerSingleton");
            singletonField.setAccessible(true);
            Object singleton = singletonField.get(null);

            Class<?> singletonClass = Class.forName("android.util.Singleton");
            Method get = singletonClass.getDeclaredMethod("get");
            get.setAccessible(true);
            final Object original = get.invoke(singleton);
            if (original == null || Proxy.isProxyClass(original.getClass())) {
                return;
            }

            Class<?> iActivityManager = Class.forName("android.app.IActivityManager");
            Object proxy = Proxy.newProxyInstance(iActivityManager.getClassLoader(),
                    new Class<?>[]{iActivityManager}, new InvocationHandler() {
                        @Override
                        public Object invoke(Object p, Method method, Object[] args) throws Throwable {
                            try {
                                return method.invoke(original, args);
                            } catch (InvocationTargetException e) {
                                Throwable cause = e.getCause();
                                if (cause instanceof DeadObjectException) {
                                    LogUtils.e(TAG, "system server died in " + method.getName());
                                    return defaultValue(method.getReturnType());
                                }
                                throw cause != null ? cause : e;
                            }
                        }
                    });

            Field instanceField = singletonClass.getDeclaredField("mInstance");
            instanceField.setAccessible(true);
            instanceField.set(singleton, proxy);
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }
}
