/*
 * Keeps one instance per package name in a static map guarded by a lock, each wrapping the
 * PackageInstanceCache for that package. getDefaultInstance resolves the application's own package
 * and looks it up through getInstanceForPackage.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PackageInstanceCache2 extends InstanceBase {

    public static String packageName;
    public static final Map<String, InstanceBase> instances = new HashMap<>();
    public PackageInstanceCache preferences;
    public static final Object lock = new Object();

    public PackageInstanceCache2(Context context, String packageName) {
        preferences = PackageInstanceCache.getInstanceForPackage(context, packageName);
    }

    public static InstanceBase getDefaultInstance(Context context) {
        // The application context is preferred when available, and the package name is also stored
        // in the static packageName field.
        Context ctx = context.getApplicationContext();
        if (ctx != null) {
            context = ctx;
        }
        packageName = context.getPackageName();
        return getInstanceForPackage(context, packageName);
    }

    public static InstanceBase getInstanceForPackage(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("packageName can not be empty");
        }
        synchronized (lock) {
            InstanceBase instance = instances.get(packageName);
            // Each instance is created once per name. Later calls with the same name return the
            // cached instance and ignore their context.
            if (instance == null) {
                instance = new PackageInstanceCache2(context, packageName);
                instances.put(packageName, instance);
            }
            return instance;
        }
    }
}
