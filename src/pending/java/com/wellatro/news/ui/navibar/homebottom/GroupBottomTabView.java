/*
 * Bottom-bar tab for a content group that shows a red dot when FollowManager reports an update for
 * the tab's groupId, and clears that dot when the tab is clicked. Icons come from the supplied
 * TabIconSet by tab type, with the home drawables as fallback. While attached to a window, the tab
 * listens on the default EventBus for sticky events. Pull-to-refresh state drives a refresh
 * animation on the selected tab's icon. RedDotEvent toggles a count of "1", and ShortVideoTabEvent
 * lights the dot on the short video tab.
 */
package com.wellatro.news.ui.navibar.homebottom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.event.IBaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ChannelInfo;
import unnamed.RedDotEvent;
import unnamed.PullRefreshEvent;
import unnamed.ShortVideoTabEvent;
import unnamed.ThreadUtil;
import unnamed.BottomTabData;
import unnamed.TabType;
import unnamed.TabIconSet;
import unnamed.AnimationUtil;
import unnamed.LogUtil;
import unnamed.FollowManager;
import unnamed.ColorUtils;
import unnamed.PrefHelper;
import unnamed.TextUtil;

public class GroupBottomTabView extends BaseBottomTabView {
    private final static String TAG = GroupBottomTabView.class.getSimpleName();

    public GroupBottomTabView(Context context) {
        super(context);
    }

    public GroupBottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateBadge() {
        // Builds a temporary ChannelInfo holding the tab's title and groupId, used as both id and
        // fallbackId, only to ask FollowManager whether that group has updates. Unlike
        // onTabClicked, this reads tabData without a null check.
        ChannelInfo group = new ChannelInfo();
        group.title = tabData.title;
        group.id = group.fallbackId = tabData.groupId;
        boolean showUpdateCount = FollowManager.getInstance().hasUpdate(group);
        if (showUpdateCount) {
            redDot.setVisibility(VISIBLE);
        } else {
            redDot.setVisibility(GONE);
        }
        // This method never shows the numeric count, only the dot; the RedDotEvent handler below
        // is what can show a count.
        updateCount.setVisibility(GONE);

        // The short video override runs after the update check, so it can only turn the dot on.
        // The dot stays lit while the intro animation has been shown but the tab has never been
        // clicked; both PrefHelper flags default to false.
        if (PrefHelper.getBoolean("has_shortvideoanimation_showed", false)
                && !PrefHelper.getBoolean("has_click_shortvideo_tab", false)
                && TextUtil.isEqual(group.id, ChannelInfo.SHORT_VIDEO_ID)) {
            redDot.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onTabClicked() {
        if (tabData != null) {
            // Uses the same temporary ChannelInfo as updateBadge. Clearing the update first means
            // the following updateBadge call hides the dot, unless the short video override still
            // applies.
            ChannelInfo group = new ChannelInfo();
            group.title = tabData.title;
            group.id = group.fallbackId = tabData.groupId;
            FollowManager.getInstance().clearUpdate(group);
            updateBadge();
        }
    }

    @Override
    protected Drawable createIconDrawable(TabIconSet v2Icons, BottomTabData tabData) {
        Drawable iconDrawable;
        // Null inputs, and any tab type other than the three cases below, keep the default home
        // drawable.
        if (tabData == null || v2Icons == null) {
            iconDrawable = ColorUtils.getDrawable(R.drawable.tab_home);
        } else {
            iconDrawable = ColorUtils.getDrawable(R.drawable.tab_home);
            switch (tabData.type) {
                case HOME_PAGE:
                    iconDrawable = v2Icons.getIcon(TabType.HOME_PAGE);
                    break;
                case VIDEO:
                    iconDrawable = v2Icons.getIcon(TabType.VIDEO);
                    break;
                case SHORT_VIDEO:
                    iconDrawable = v2Icons.getIcon(TabType.SHORT_VIDEO);
                    break;
                default:
                    break;
            }
        }
        return iconDrawable;
    }

    @Override
    protected Drawable createHighIconDrawable(TabIconSet v2Icons, BottomTabData tabData) {
        Drawable iconDrawable;
        if (tabData == null || v2Icons == null) {
            iconDrawable = ColorUtils.getDrawable(R.drawable.tab_home_h);
        } else {
            iconDrawable = ColorUtils.getDrawable(R.drawable.tab_home_h);
            switch (tabData.type) {
                case HOME_PAGE:
                    // The home page's selected icon becomes the refresh icon while the
                    // application-wide mNeedShowRefresh flag is set;
                    // HomeBottomTabViewV3.setShowRefresh turns that flag on.
                    iconDrawable = HipuApplication.getInstance().mNeedShowRefresh ? v2Icons.getRefreshIcon() : v2Icons.getHighIcon(TabType.HOME_PAGE);
                    break;
                case VIDEO:
                    iconDrawable = v2Icons.getHighIcon(TabType.VIDEO);
                    break;
                case SHORT_VIDEO:
                    iconDrawable = v2Icons.getHighIcon(TabType.SHORT_VIDEO);
                    break;
                default:
                    break;
            }
        }
        return iconDrawable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered guard stops a repeated attach from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops event delivery to a view that is off screen; the guard
        // makes a second detach harmless.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * This is a sticky subscription, so on registration EventBus at once delivers the latest
     * sticky event of a matching type. A tab attached during a refresh, or after a red-dot post,
     * still receives it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof PullRefreshEvent) {
            boolean pullRefreshing = ((PullRefreshEvent) event).isRefreshing();
            LogUtil.info(TAG, "in P2RStateEvent");
            if (tabData != null && tabData.type.isRefreshable()) {
                // The animation applies only to the selected tab, in refresh-icon mode, with its
                // highlight icon showing. The plain icon is hidden so only the animated container
                // shows, and the animation is cleared when refreshing stops.
                if (HipuApplication.getInstance().mNeedShowRefresh && selected && appIconHighlight.getVisibility() == View.VISIBLE) {
                    appIcon.setVisibility(View.GONE);
                    LogUtil.info(TAG, "refresh animation");
                    if (pullRefreshing) {
                        AnimationUtil.startRefreshAnimation(getContext(), appIconContainer);
                    } else {
                        appIconContainer.clearAnimation();
                    }
                }

                // Any pull-to-refresh start on a refreshable tab hides the unread badge, whether
                // or not the animation ran.
                if (pullRefreshing) {
                    hideUnreadBadge();
                }
            }
        }

        if (event instanceof RedDotEvent) {
            // Handling is deferred through ThreadUtil.post, and the Runnable captures the event
            // parameter.
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    if (tabData != null && tabData.type.isRefreshable()) {
                        if (((RedDotEvent) event).shouldShow()) {
                            if (updateCount != null) {
                                updateCount.setVisibility(View.VISIBLE);
                                // The count is always the literal "1", because the event only
                                // carries show or hide.
                                updateCount.setText("1");
                            }
                        } else {
                            if (updateCount != null && updateCount.getVisibility() == View.VISIBLE) {
                                updateCount.setVisibility(View.GONE);
                            }
                        }
                        // Removing the sticky RedDotEvent stops it being replayed to tabs that
                        // register later. It is removed only when this tab's type is refreshable.
                        EventBus.getDefault().removeStickyEvent(RedDotEvent.class);
                    }
                }
            });
        }

        // Only the short video tab reacts to this event: it shows the dot and hides the count.
        if (event instanceof ShortVideoTabEvent && tabData.type == TabType.SHORT_VIDEO) {
            redDot.setVisibility(View.VISIBLE);
            updateCount.setVisibility(View.GONE);
        }
    }
}
