/*
 * Lazily creates a single static PushCallbackImp on first dispatch and forwards each push to its
 * onPush with a fixed first argument of 1, plus the caller's type and bundle; any exception is
 * printed and swallowed.
 */
package unnamed;

import android.os.Bundle;

import com.wellatro.news.replugin.export.imp.PushCallbackImp;

/**
 * push回调管理类
 */
public class PushCallbackManager {
    public static PushCallbackImp callback;

    public static void ensureCallback(){
        if (callback != null){
            return;
        }
        callback = new PushCallbackImp();
    }

    public static void dispatchPush(int type, Bundle bundle){
        ensureCallback();
        if (callback != null){
            try {
                callback.onPush(1,type, bundle);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


}
