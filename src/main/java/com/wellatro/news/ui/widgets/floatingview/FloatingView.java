package com.wellatro.news.ui.widgets.floatingview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * The one floating view of the app (for example the audio player bar). It is put on the content of
 * the activity in front and moved along as the user goes from activity to activity: each activity
 * attaches it when it resumes and detaches it when it pauses.
 */
public class FloatingView {
    private static final FloatingView INSTANCE = new FloatingView();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private FloatingMagnetView mView;
    private ViewGroup.LayoutParams mLayoutParams;
    private WeakReference<FrameLayout> mContainer;
    private WeakReference<Activity> mActivity;

    private FloatingView() {
    }

    public static FloatingView get() {
        return INSTANCE;
    }

    public FloatingMagnetView getView() {
        return mView;
    }

    public Activity getCurrentActivity() {
        return mActivity == null ? null : mActivity.get();
    }

    /** The view to float; it takes the place of any earlier one. */
    public FloatingView customView(FloatingMagnetView view) {
        if (mView != null && mView != view) {
            remove();
        }
        mView = view;
        return this;
    }

    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        mLayoutParams = params;
        if (mView != null) {
            mView.setLayoutParams(params);
        }
        return this;
    }

    public FloatingView setTowable(boolean towable) {
        if (mView != null) {
            mView.setTowable(towable);
        }
        return this;
    }

    public FloatingView listener(MagnetViewListener listener) {
        if (mView != null) {
            mView.setMagnetViewListener(listener);
        }
        return this;
    }

    /** Shows the floating view (if there is one) on the content of the activity. */
    public FloatingView attach(Activity activity) {
        if (activity == null) {
            return this;
        }
        mActivity = new WeakReference<>(activity);
        FrameLayout container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (container == null) {
            return this;
        }
        if (mView != null && mView.getParent() != container) {
            if (mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
            container.addView(mView, mLayoutParams != null ? mLayoutParams : defaultLayoutParams());
        }
        mContainer = new WeakReference<>(container);
        return this;
    }

    /** Takes the floating view off the activity; it stays kept for the next one. */
    public FloatingView detach(Activity activity) {
        FrameLayout container = mContainer == null ? null : mContainer.get();
        if (activity != null && container != null && mView != null && mView.getParent() == container
                && activity.getWindow().getDecorView().findViewById(android.R.id.content) == container) {
            container.removeView(mView);
        }
        if (getCurrentActivity() == activity) {
            mContainer = null;
        }
        return this;
    }

    /** Closes the floating view for good. Must run on the main thread. */
    public FloatingView remove() {
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
        mLayoutParams = null;
        return this;
    }

    /** Same as remove, from any thread. */
    public void removeOnMain() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            remove();
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    remove();
                }
            });
        }
    }

    private static FrameLayout.LayoutParams defaultLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        return params;
    }
}
