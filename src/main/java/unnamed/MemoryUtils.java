/*
 * Reads total device memory from an ActivityManager.MemoryInfo. The static initializer picks one
 * implementation when the class loads: API 16 and later read totalMem, and older releases get a
 * base implementation that returns 0.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.os.Build;

public class MemoryUtils {
    public static BaseImpl impl;

    public static class BaseImpl {
        public BaseImpl() {
        }

        public long getTotalMemory(ActivityManager.MemoryInfo memInfo) {
            // Returns 0 on releases before JELLY_BEAN, because the totalMem field exists only from
            // API 16.
            return 0;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static class Api16Impl extends BaseImpl {
        public Api16Impl() {
            super();
        }

        @Override
        public long getTotalMemory(ActivityManager.MemoryInfo memInfo) {
            return memInfo.totalMem;
        }
    }

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            impl = new Api16Impl();
        } else {
            impl = new BaseImpl();
        }
    }

    public static long getTotalMemory(ActivityManager.MemoryInfo memInfo) {
        return impl.getTotalMemory(memInfo);
    }
}
