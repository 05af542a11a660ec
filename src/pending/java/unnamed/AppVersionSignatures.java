/*
 * Gives each package a signature key built from its version code, computed once and cached in a
 * concurrent map under the package name. getSignature checks the cache, builds a key through
 * createSignature on a miss, and keeps whichever key reached the map first, so once a key is
 * stored every caller gets that same instance. If the package info cannot be read, the version
 * string is a random UUID, so the cached key is unique to this process.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Caches a version-based signature key per package name.
 */
public final class AppVersionSignatures {

    public static final ConcurrentMap<String, DataSpec2> signatureCache = new ConcurrentHashMap<>();

    @NonNull
    public static DataSpec2 getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        DataSpec2 result = signatureCache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // putIfAbsent returns null when this thread's key was stored; otherwise it returns the
            // key another thread stored first, and that key is returned instead.
            DataSpec2 existing = signatureCache.putIfAbsent(packageName, result);
            if (existing != null) {
                // signatureCache loaded while computing signature. Better to return the pre-existing one.
                result = existing;
            }
        }

        return result;
    }

    @NonNull
    public static DataSpec2 createSignature(@NonNull Context context) {
        String versionName = getVersionString(getPackageInfo2(context));
        DataSpec2 signature = new SignatureKey(versionName);
        return signature;
    }

    @Nullable
    public static PackageInfo getPackageInfo2(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        return null;
    }

    @NonNull
    public static String getVersionString(@Nullable PackageInfo packageInfo) {
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }
}
