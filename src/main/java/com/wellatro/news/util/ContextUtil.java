package com.wellatro.news.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

/** Holds the application context for code that has none at hand. */
public class ContextUtil {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static Context getApplicationContext() {
        return sApplication;
    }

    public static SharedPreferences getSharedPreferences(String name) {
        return sApplication.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** True when the context is no activity any more: null, finishing or destroyed. */
    public static boolean isActivityFinish(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        if (!(context instanceof Activity)) {
            return context == null;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
