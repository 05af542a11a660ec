/*
 * Lazily creates one shared PushDelegate that holds the application context; getPlatformName
 * returns the push token that PushInfoUtil keeps under a fixed key.
 */
package unnamed;

import com.wellatro.news.util.PushInfoUtil;
import android.content.Context;

import androidx.annotation.NonNull;

public class PushDelegate {

    public static PushDelegate instance;
    public static  String logTag = "UmengPushDelegateLog";
    public final Context appContext;


    public PushDelegate(@NonNull Context context) {
        // The application context is stored instead of the caller's, so an Activity passed in is
        // not held by the static instance.
        appContext = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the stored instance whatever
     * context they pass.
     */
    public static PushDelegate getInstance(@NonNull Context context) {
        if (null == instance) {
            synchronized (PushDelegate.class) {
                if (null == instance) {
                    instance = new PushDelegate(context);
                }
            }
        }
        return instance;
    }


    public void init(Context context) {
    }

    public void register() {
    }

    public void unregister() {
    }

    public String getPlatformName() {
        return PushInfoUtil.getPushToken("umeng");
    }

    public void setDebugEnabled(boolean enable) {
    }
}
