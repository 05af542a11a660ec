package com.wellatro.news.push.fakedlg.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.wellatro.news.push.fakedlg.base.FWindowParamsBuilder;
import com.wellatro.news.push.fakedlg.base.IFWindow;

/**
 * A floating window for when the app may not draw over other apps: its view is shown as a toast,
 * placed by the gravity and offsets of getParamsBuilder, until the duration has passed or
 * onDestroy is called.
 */
public abstract class EnhancedToast implements IFWindow {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toast toast;
    private int mDuration;
    private boolean showing;

    public abstract View onCreateView(Context context);

    public abstract FWindowParamsBuilder getParamsBuilder();

    @Override
    public void onCreate(Context context) {
        View view = onCreateView(context);
        if (view == null) {
            throw new IllegalArgumentException("view can not be null!");
        }
        toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        FWindowParamsBuilder params = getParamsBuilder();
        if (params != null) {
            toast.setGravity(params.windowParamsGravity, params.windowParamsX, params.windowParamsY);
        }
        toast.show();
        showing = true;
        if (mDuration > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onDestroy();
                }
            }, mDuration * 1000L);
        }
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        showing = false;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setDuration(int duration) {
        mDuration = duration;
    }
}
