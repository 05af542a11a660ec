/*
 * Keeps one app-wide Context, stored by init and returned by getApplicationContext, and checks
 * whether a Context belongs to a finished Activity.
 */
package com.wellatro.news.helper.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public class ImageContextUtil {
    /**
     * Null until init runs; getApplicationContext returns whatever init last stored.
     */
    public static Context mContext;

    public static void init(Context context){
        mContext = context;
    }

    public static Context getApplicationContext(){
        return mContext;
    }

    /**
     * 判断这个Activity是否已经结束
     */
    public static boolean isActivityFinish(Context activity) {
        // Null counts as finished and a non-Activity context never does; an Activity counts as
        // finished when finishing or, from API 17, also when destroyed.
        boolean finish = true;

        if(activity == null) {
            return finish;
        }
        if(activity instanceof Activity) {
            Activity aInstance = (Activity)activity;
            if(!aInstance.isFinishing()) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    finish = aInstance.isDestroyed();
                } else {
                    finish = false;
                }
            }
        } else {
            finish = false;
        }
        return finish;
    }
}
