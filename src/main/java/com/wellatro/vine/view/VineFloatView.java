/*
 * Frame layout that hosts one video view and a stack of controller views, each stretched to fill
 * it and centered. Entries marked IExtraControllerView are dropped from a list passed to
 * addControllerViews, and the list set by addExtraControllerView is placed at its front instead.
 * addPresenter reaches only that extra list. Touch events reset the video manager's full-screen
 * toggle on press and are copied to an optional listener before normal dispatch.
 */
package com.wellatro.vine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.video.VideoManager;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.IBaseVideoView;
import com.wellatro.video.view.IFloatView;
import com.wellatro.video.view.controller.IBaseVideoControllerView;
import com.wellatro.video.view.controller.IExtraControllerView;
import com.wellatro.video.view.controller.OnDispatchTouchEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VineFloatView extends FrameLayout implements IFloatView {

    /**
     * Holds the controllers attached by the last addControllerViews call; each call replaces the
     * whole set.
     */
    public final List<IBaseVideoControllerView> mVideoControllerViews = new ArrayList<>(4);
    public OnDispatchTouchEvent mOnDispatchTouchEvent;
    public IBaseVideoView mVideoView;
    public List<IBaseVideoControllerView> mExtraControllerViews;

    public VineFloatView(@NonNull Context context) {
        super(context);
    }

    public VineFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VineFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A view can have only one parent, and ViewGroup.addView throws if the child already has one,
     * so the child is detached first. LayoutParams here resolves to FrameLayout's class, which
     * fills the parent with centered gravity.
     */
    public static void safeAddView(final ViewGroup parent, final View child) {
        if (child.getParent() instanceof ViewGroup) {
            ((ViewManager) child.getParent()).removeView(child);
        }
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        parent.addView(child, lp);
    }

    @Override
    public void attachToRefreshLayout(RefreshLayout refreshLayout) {

    }

    @Override
    public void addVideoView(IBaseVideoView internalView) {
        // Objects that are not Android View instances are ignored, and the current video view
        // stays in place.
        if (!(internalView instanceof View)) {
            return;
        }
        removeView((View) mVideoView);
        safeAddView(this, (View) internalView);
        mVideoView = internalView;
    }

    @Override
    public void addControllerViews(List<IBaseVideoControllerView> videoControllerViews) {
        // Removing through the iterator avoids a ConcurrentModificationException, and the edit
        // changes the caller's own list.
        Iterator<IBaseVideoControllerView> it = videoControllerViews.iterator();
        while (it.hasNext()) {
            IBaseVideoControllerView controllerView = it.next();
            if (controllerView instanceof IExtraControllerView) {
                it.remove();
            }
        }
        if (mExtraControllerViews != null) {
            for (IBaseVideoControllerView controllerView : mExtraControllerViews) {
                if (!videoControllerViews.contains(controllerView)) {
                    // Each missing extra is inserted at index 0, so the extras end up reversed at
                    // the front. For example, extras [A, B] and list [C] become [A, C] and then
                    // [B, A, C].
                    videoControllerViews.add(0, controllerView);
                }
            }
        }
        // Old controllers are detached before the new ones are added. FrameLayout draws its
        // children in order, so later list entries sit above earlier ones.
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof View) {
                removeView((View) controllerView);
            }
        }
        for (IBaseVideoControllerView controllerView : videoControllerViews) {
            if (controllerView instanceof View) {
                safeAddView(this, (View) controllerView);
            }
        }
        mVideoControllerViews.clear();
        mVideoControllerViews.addAll(videoControllerViews);
    }

    @Override
    public void addPresenter(IVideoPresenter presenter) {
        if (mExtraControllerViews != null) {
            for (IBaseVideoControllerView controllerView : mExtraControllerViews) {
                controllerView.setPresenter(presenter);
            }
        }
    }

    @Override
    public void prepareForPlay(View thumbnail, View textureView, int videoWidth, int videoHeight) {

    }

    /**
     * Keeps a reference to the given list itself. Call this before addControllerViews and
     * addPresenter, which read the list.
     */
    public void addExtraControllerView(List<IBaseVideoControllerView> videoControllerViews) {
        this.mExtraControllerViews = videoControllerViews;
    }

    @Override
    public void switchScreen(boolean switchFullScreen, int textureViewWidth, int textureViewHeight) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Each new press clears the manager's full-screen-toggled flag before anything else
            // sees the event.
            VideoManager.getInstance().setFullScreenToggled(false);
        }
        if (mOnDispatchTouchEvent != null) {
            // The listener's return value is ignored, so it sees events but cannot consume them.
            mOnDispatchTouchEvent.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setOnDispatchTouchEvent(OnDispatchTouchEvent event) {
        this.mOnDispatchTouchEvent = event;
    }

    /**
     * Does nothing while the container has no layout params. Otherwise the container and every
     * child get the same width and height, for example 720 by 405 each.
     */
    public void updateContainerLayout(int width, int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            layoutParams.height = height;
            setLayoutParams(layoutParams);
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                ViewGroup.LayoutParams lp = childView.getLayoutParams();
                lp.width = width;
                lp.height = height;
                childView.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void removeGlobalLayoutListener() {

    }
}
