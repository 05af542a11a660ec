/*
 * Keeps one PackageInstanceCacheImpl per package name in a static map guarded by lock. The
 * instance is created on the first request and reused afterwards. getInstance swaps in the
 * application context when one exists and keys by its package name.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

@Deprecated
@SuppressWarnings("deprecation")
public abstract class PackageInstanceCache implements ResourceHost {
    public static final Map<String, PackageInstanceCache> instances = new HashMap<>();
    public static final Object lock = new Object();

    public static PackageInstanceCache getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }

        return getInstanceForPackage(context, context.getPackageName());
    }

    public static PackageInstanceCache getInstanceForPackage(Context context, String packageName) {
        synchronized (lock) {
            PackageInstanceCache instance = instances.get(packageName);
            if (instance == null) {
                // The first caller's context for a package is the one handed to the
                // implementation; later callers with other contexts get that same instance.
                instance = new PackageInstanceCacheImpl(context, packageName);
                instances.put(packageName, instance);
            }

            return instance;
        }
    }
}
