package com.wellatro.news.push.fakedlg.fwnd;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.wellatro.news.push.fakedlg.base.FWindowParamsBuilder;
import com.wellatro.news.push.fakedlg.base.FwndLocalConfig;
import com.wellatro.news.push.fakedlg.base.IFWindow;
import com.wellatro.news.util.ContextUtil;

public abstract class FWindowView implements IFWindow {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public final IWindowType windowType = new IWindowType() {
        @Override
        public int getParamsType() {
            if (isSystemOverlay()) {
                return WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                return WindowManager.LayoutParams.TYPE_PHONE;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return WindowManager.LayoutParams.TYPE_PHONE;
            }
            return WindowManager.LayoutParams.TYPE_TOAST;
        }
    };
    public int mDuration;
    public View mContentView;
    public boolean showing;


    public abstract View onCreateView(Context context);

    public abstract FWindowParamsBuilder getParamsBuilder();

    public abstract boolean isSystemOverlay();

    @Override
    public void onCreate(Context context) {
        mContentView = onCreateView(context);
        if (mContentView == null) {
            throw new IllegalArgumentException("view can not be null!");
        }
        setContentView(mContentView);
        updateWindowStatus(true);
        if (mDuration > 0) {
            handler.postDelayed(hideRunnable, mDuration * 1000);
        }
    }

    public final void hide() {
        onDestroy();
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (mContentView != null) {
            WindowManager windowManager = (WindowManager) ContextUtil.getContext().getSystemService(Context.WINDOW_SERVICE);
            try {
                windowManager.removeView(mContentView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mContentView = null;
        }
        updateWindowStatus(false);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setDuration(int duration) {
        mDuration = duration;
    }

    public final void setContentView(View contentView) {
        WindowManager windowManager = (WindowManager) contentView
                .getContext().getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        FWindowParamsBuilder paramsBuilder = getParamsBuilder();
        if (paramsBuilder == null) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = windowType.getParamsType();
        params.flags = paramsBuilder.windowParamsFlag;
        params.format = paramsBuilder.windowParamsFormat;
        params.width = paramsBuilder.windowParamsWidth;
        params.height = paramsBuilder.windowParamsHeight;
        params.gravity = paramsBuilder.windowParamsGravity;
        params.x = paramsBuilder.windowParamsX;
        params.y = paramsBuilder.windowParamsY;

        if (paramsBuilder.windowAnimations != -1) {
            params.windowAnimations = paramsBuilder.windowAnimations;
        }
        if (paramsBuilder.screenOrientation != -1) {
            params.screenOrientation = paramsBuilder.screenOrientation;
        }
        try {
            windowManager.addView(contentView, params);
        } catch (Exception e) {
            FwndLocalConfig.getInstance().setOverlayPermission(false);
        }
    }

    public void updateWindowStatus(boolean shown) {
        this.showing = shown;
    }
}
