package com.wellatro.news.ui.navibar.homebottom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.news.event.IBaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionLogger;
import unnamed.BottomTabData;
import unnamed.FollowManager;
import unnamed.TabIconSet;
import unnamed.TabRefreshEvent;
import unnamed.TabType;

/**
 * Follow tab whose badge is only a red dot driven by FollowManager's unread state. The numeric
 * count is always hidden.
 */
public class FollowBottomTabView extends BaseBottomTabView {
    public FollowBottomTabView(Context context) {
        super(context);
    }

    public FollowBottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateBadge() {
        if (FollowManager.getInstance().hasUnread()) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
        updateCount.setVisibility(View.GONE);
    }

    @Override
    public void onTabClicked() {
        // Marks items read before updateBadge so the dot disappears at once on click.
        FollowManager.getInstance().markRead();
        ActionLogger.getInstance().log(47601);
        updateBadge();
    }

    @Override
    protected Drawable createIconDrawable(TabIconSet iconSet, BottomTabData tabData) {
        return iconSet.getIcon(TabType.FOLLOW);
    }

    @Override
    protected Drawable createHighIconDrawable(TabIconSet iconSet, BottomTabData tabData) {
        return iconSet.getHighIcon(TabType.FOLLOW);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach can repeat over the view's life. The guard avoids EventBus throwing on a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach keeps the bus from holding a reference to a detached view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because updateBadge changes views. Every IBaseEvent arrives
     * here, but only TabRefreshEvent refreshes the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof TabRefreshEvent) {
            updateBadge();
        }
    }
}
