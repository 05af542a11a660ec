/*
 * Keeps the process-wide Context for the video module and passes it on to VideoSettings during
 * setup.
 */
package com.wellatro.video;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

public class VideoApplication {

    public static Context mContext = null;

    public static void setContext(@NonNull Context context) {
        // Keeping the application context rather than the passed one stops the static field from
        // holding an Activity alive.
        mContext = context.getApplicationContext();
        VideoSettings.initContext(context);
    }

    public static Context getContext() {
        // Throws NullPointerException with a hint to run the init method first if setContext has
        // not been called.
        return Objects.requireNonNull(mContext, "先调用VideoManager的init方法");
    }

}
