/*
 * Profile tab of the bottom bar. Its title becomes the not_login string for anonymous accounts.
 * Its badge shows FollowManager's unread count capped at "99+", or a plain red dot when there is
 * no count but a dot is flagged. Icons are always the PROFILE entries of the supplied TabIconSet.
 * While attached, the tab listens on EventBus for profile, login and badge events and re-runs
 * refresh or updateBadge on the main thread.
 */
package com.wellatro.news.ui.navibar.homebottom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.news.R;
import com.wellatro.news.event.IBaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContext;
import unnamed.ProfileRefreshEvent;
import unnamed.LoginStateEvent;
import unnamed.BadgeEvent;
import unnamed.BottomTabData;
import unnamed.TabType;
import unnamed.TabIconSet;
import unnamed.FollowManager;
import unnamed.ColorUtils;
import unnamed.ActionTracker;

public class ProfileBottomTabView extends BaseBottomTabView {
    public ProfileBottomTabView(Context context) {
        super(context);
    }

    public ProfileBottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getTitleText(BottomTabData bottomTabData) {
        // Null data gives an empty title; otherwise anonymous accounts see the not_login string
        // instead of the configured title.
        if (bottomTabData == null) {
            return "";
        }
        if (AppContext.getInstance().getAccount().isAnonymous()) {
            return ColorUtils.getString(R.string.not_login);
        } else {
            return bottomTabData.title;
        }
    }

    @Override
    protected void updateBadge() {
        // The unread count takes priority over the dot. Both fallback branches reset attrFlag and
        // defaultIndex, so the next positive count is treated as a change.
        int badgeNum = FollowManager.getInstance().getUnreadCount();
        if (badgeNum > 0) {
            showBadge(badgeNum);
        } else if (FollowManager.getInstance().hasRedDot()) {
            attrFlag = false;
            defaultIndex = 0;
            redDot.setVisibility(View.VISIBLE);
            updateCount.setVisibility(View.GONE);
        } else {
            attrFlag = false;
            defaultIndex = 0;
            redDot.setVisibility(View.GONE);
            updateCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabClicked() {
        updateBadge();
    }

    @Override
    protected Drawable createIconDrawable(TabIconSet v2Icons, BottomTabData tabData) {
        // Ignores tabData, and requires v2Icons to be non-null.
        return v2Icons.getIcon(TabType.PROFILE);
    }

    @Override
    protected Drawable createHighIconDrawable(TabIconSet v2Icons, BottomTabData tabData) {
        return v2Icons.getHighIcon(TabType.PROFILE);
    }

    private void showBadge(int count) {
        if (count > 0) {

            // defaultIndex holds the last count shown, so the tracking call fires only when the
            // count changes, e.g. from 0 to 5 but not from 5 to 5.
            if (defaultIndex != count) {
                updateIconMargins();
            }
            attrFlag = true;
            defaultIndex = count;
            redDot.setVisibility(View.GONE);
            updateCount.setVisibility(View.VISIBLE);
            // Counts above 99 are capped, e.g. 150 shows "99+".
            if (count > 99) {
                updateCount.setText("99+");
            } else {
                updateCount.setText(String.valueOf(count));
            }
        }
    }

    private void updateIconMargins() {
        // Only sends an ActionTracker event with action 3252 and source 17; no layout is changed.
        new ActionTracker.Builder(3252).setSource(17).send();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Non-sticky, unlike GroupBottomTabView, so events posted while the tab is detached are not
     * received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // Both events go to the base refresh(); login state changes the title that getTitleText
        // returns.
        if (event instanceof ProfileRefreshEvent || event instanceof LoginStateEvent) {
            refresh();
        }

        if (event instanceof BadgeEvent) {
            updateBadge();
        }
    }
}
