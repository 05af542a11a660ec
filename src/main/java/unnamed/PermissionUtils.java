/*
 * Helpers for runtime permissions. getDeniedPermissions filters a list down to the permissions not
 * yet granted, and isAtLeastMarshmallow tells whether that API 23 check is available.
 * findAnnotatedMethod and matchesRequestCode find the PermissionSuccess or PermissionFail method
 * whose requestCode matches. getActivity resolves a Fragment or Activity source to its Activity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

public final class PermissionUtils {
    @TargetApi(Build.VERSION_CODES.M)
    public static List<String> getDeniedPermissions(Activity activity, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static <A extends Annotation> Method findAnnotatedMethod(Class clazz, Class<A> annotation, int requestCode) {
        // Searches only methods declared on clazz itself, not inherited ones. The first match in
        // getDeclaredMethods order wins, and null means none matched.
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.isAnnotationPresent(annotation) && matchesRequestCode(method, annotation, requestCode)) {
                return method;
            }
        }
        return null;
    }

    public static boolean matchesRequestCode(Method method, Class annotationClass, int code) {
        // Any annotation class other than these two never matches.
        if (annotationClass.equals(PermissionFail.class)) {
            PermissionFail anno = method.getAnnotation(PermissionFail.class);
            return anno.requestCode() == code;
        } else if (annotationClass.equals(PermissionSuccess.class)) {
            PermissionSuccess anno = method.getAnnotation(PermissionSuccess.class);
            return anno.requestCode() == code;
        }
        return false;
    }

    public static Activity getActivity(Object source) {
        if (source instanceof Fragment) {
            // A Fragment not attached to an Activity yields null, as does any source that is
            // neither a Fragment nor an Activity.
            return ((Fragment) source).getActivity();
        }
        if (source instanceof Activity) {
            return (Activity) source;
        }
        return null;
    }
}
