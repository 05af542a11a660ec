/*
 * Holds the application context for video code. init must run before getContext, which otherwise
 * throws NullPointerException; init stores the application context rather than the caller's
 * context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

public class VideoManager2 {

    public static Context context;

    public static Context getContext() {
        return Objects.requireNonNull(context, "先调用VideoManager的init方法");
    }

    public static void init(@NonNull Context context) {
        VideoManager2.context = context.getApplicationContext();
        PlaybackTipPreferences.init(context);
    }

}
