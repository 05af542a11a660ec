package com.wellatro.chameleon.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Looks up resource ids by name in the app's resources. 0 means that no such resource exists.
 */
public class ReflectionUtil {

    public static int getViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getRawId(Context context, String name) {
        return getId(context, name, "raw");
    }

    private static int getId(Context context, String name, String type) {
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
