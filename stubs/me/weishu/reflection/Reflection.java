// Stand-in for free_reflection (me.weishu:free_reflection, not served by any registry): lifts the
// hidden-API restriction through VMRuntime, reached by reflection on a reflected method.
package me.weishu.reflection;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public final class Reflection {
    private static final int ERROR_NONE = 0;
    private static final int ERROR_UNSEAL = -1;

    private Reflection() {
    }

    public static int unseal(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return ERROR_NONE;
        }
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null);
            Method setExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "setHiddenApiExemptions",
                    new Object[]{new Class[]{String[].class}});
            Object runtime = getRuntime.invoke(null);
            setExemptions.invoke(runtime, new Object[]{new String[]{"L"}});
            return ERROR_NONE;
        } catch (Throwable e) {
            return ERROR_UNSEAL;
        }
    }
}
