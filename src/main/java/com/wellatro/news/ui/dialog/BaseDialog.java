/*
 * Base for dialogs that build their content view once in the constructor and can optionally
 * rescale the screen density so layouts size against a 360-unit-wide screen. The constructor
 * applies the custom density first when asked, then creates the Dialog and calls the subclass
 * hooks getContentView and initViews. show registers a configuration listener on the Application
 * before showing. The dismiss listener unregisters it, calls onDismiss and, for custom density,
 * rewrites the metrics again through setCustomDensity with isCustom false. The density baselines
 * are static, so every instance shares them.
 */
package com.wellatro.news.ui.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalrelia.wellatro.R;
import com.wellatro.news.util.DensityUtil;

import java.util.Objects;

public abstract class BaseDialog {
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so instances must be
     * created on a thread that has one, normally the main thread.
     */
    public final Handler mHandler = new Handler();
    /**
     * Captured from the Application metrics on the first setCustomDensity call only and never
     * reset, so it holds the density from before any rewrite.
     */
    public static float compatDensity;
    public static float compatScaledDensity;
    public View mRootView;
    public Dialog mDialog;
    public boolean isCustomDensity;
    public float targetDensity;
    public Context activity;
    public int screenWidth, screenHeight;
    private ComponentCallbacks mComponentCallbacks;

    public BaseDialog(Context context) {
        this(context, false);
    }

    /**
     * initDialog runs inside this constructor, so a subclass's getContentView and initViews
     * execute before that subclass's own constructor body and field initializers. The context is
     * cast to Activity here when isCustomDensity is true, and in show and on dismiss regardless.
     */
    public BaseDialog(Context context, boolean isCustomDensity) {
        this.activity = context;
        this.isCustomDensity = isCustomDensity;

        if (isCustomDensity) {
            setCustomDensity((Activity) context, ((Activity) context).getApplication(), true);
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        initDialog(context);
    }

    public float getTargetDensity() {
        return targetDensity;
    }

    /**
     * 适配不同尺寸屏幕
     */
    public final void setCustomDensity(@NonNull Activity activity, @NonNull final Application application, boolean isCustom) {
        // The same metrics objects are mutated in place, so every later layout in the app and the
        // activity sees the new values until they are rewritten.
        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        if (compatDensity == 0) {
            compatDensity = appDisplayMetrics.density;
            compatScaledDensity = appDisplayMetrics.scaledDensity;
        }

        // With isCustom the density is width/360 capped at 2.55: a 720 px wide screen gives 2.0, a
        // 1080 px one gives 3.0, which is capped to 2.55. Otherwise the value comes from
        // DensityUtil.getDensity().
        float targetDensity = isCustom ? appDisplayMetrics.widthPixels / 360f > 2.55f ? 2.55f : appDisplayMetrics.widthPixels / 360f : DensityUtil.getDensity();

        // Keeps the user's font scale: with baselines 3.0 and 3.3 the ratio is 1.1, so a target of
        // 2.55 gives a scaled density of 2.805, and the dpi becomes (int)(160 × 2.55) = 408.
        float targetScaledDensity = targetDensity * (compatScaledDensity / compatDensity);
        int targetDensityDpi = (int) (160 * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = this.targetDensity = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    /**
     * 横屏时关闭弹窗，字体缩放变化时更新 scaledDensity
     */
    public final void onConfigurationChanged(Application application) {
        // Guard so repeated show calls register at most one listener; the dismiss listener clears
        // the field so the next show registers again.
        if (mComponentCallbacks != null) {
            return;
        }
        mComponentCallbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    dismiss();
                }
                // Refreshes the shared scaled-density baseline from the Application metrics after
                // any font-scale change.
                if (newConfig != null && newConfig.fontScale > 0) {
                    compatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                }
            }

            @Override
            public void onLowMemory() {

            }
        };
        application.registerComponentCallbacks(mComponentCallbacks);
    }

    /**
     * 获取dialog的RootView
     */
    public abstract View getContentView(LayoutInflater inflater);

    /**
     * 初始化view
     */
    public abstract void initViews(View rootView);

    /**
     * dialog的dismiss回调
     */
    public abstract void onDismiss();

    public int getDialogStyle() {
        return R.style.Theme_Dialog;
    }

    /**
     * Throws NullPointerException with the given message when getContentView returns null. The
     * dismiss listener undoes work in order: unregister the configuration listener, run the
     * subclass hook, then rewrite the density metrics.
     */
    public final void initDialog(Context activity) {
        mDialog = new Dialog(activity, getDialogStyle());
        LayoutInflater inflater = LayoutInflater.from(activity);
        mRootView = getContentView(inflater);
        Objects.requireNonNull(mRootView, "getContentView is not override");
        mDialog.getWindow().setContentView(mRootView);
        initViews(mRootView);
        mDialog.setOnDismissListener(dialog -> {
            if (mComponentCallbacks != null) {
                ((Activity) activity).getApplication().unregisterComponentCallbacks(mComponentCallbacks);
                mComponentCallbacks = null;
            }
            onDismiss();
            if (isCustomDensity) {
                setCustomDensity((Activity) activity, ((Activity) activity).getApplication(), false);
            }
        });
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * Does nothing when the dialog is already showing. With custom density and a visible
     * navigation bar, the dialog is hidden right after show and shown again 16 ms later on the
     * handler's thread.
     */
    public synchronized void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            onConfigurationChanged(((Activity) activity).getApplication());
            mDialog.show();
            // 导航栏显示时先隐藏，稍后再重新显示
            if (isCustomDensity && isNavigationBarShown(activity)) {
                mDialog.hide();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDialog.show();
                    }
                }, 16);
            }
        }
    }

    public synchronized void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public Context getContext() {
        return mDialog.getContext();
    }

    /**
     * Returns true only when the activity has a navigationBarBackground view and that view is
     * VISIBLE; a missing view counts as hidden.
     */
    public boolean isNavigationBarShown(Context context) {
        Activity activity = (Activity) context;
        View view = activity.findViewById(android.R.id.navigationBarBackground);
        if (view == null) {
            return false;
        }
        int visibility = view.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {

            return false;
        } else {
            return true;
        }
    }
}
