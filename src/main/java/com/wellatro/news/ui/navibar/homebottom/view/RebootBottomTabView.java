/*
 * A bottom-navigation tab for the REBOOT entry that never shows a red dot or update count. Its
 * highlighted icon switches to a refresh icon while needShowRefresh is set. The view is registered
 * with the default EventBus while it is attached to a window. On each RebootRefreshEvent it plays
 * a refresh animation on the icon container, but only while that flag is on. Icons come from the
 * skin data for the REBOOT tab type, with fixed drawable resources used when either argument is
 * null or the item id is another type.
 */
package com.wellatro.news.ui.navibar.homebottom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.wellatro.news.event.ui.RebootRefreshEvent;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.skin.data.SkinHomeBottomTabData;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.ResourceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RebootBottomTabView extends BaseBottomTabView {

    /**
     * Set through setNeedShowRefresh and read both when the highlighted icon is chosen and when a
     * refresh event arrives; assigning it does not redraw the icon by itself.
     */
    public boolean needShowRefresh;

    public RebootBottomTabView(Context context) {
        super(context);
    }

    public RebootBottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RebootBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateRedDot(int count) {
        // Both badge views are hidden whatever the count, so the count argument has no effect and
        // this tab never shows unread state.
        mRedDot.setVisibility(GONE);
        mUpdateCount.setVisibility(GONE);
    }

    @Override
    public void onTabClick() {
        updateRedDot(0);
    }

    @Override
    @LayoutRes
    public int getLayout() {
        return 2131559466;
    }

    @Override
    public Drawable getIconDrawable(SkinHomeBottomTabData data, BottomTabItemData itemData) {
        if (itemData == null || data == null) {
            return ResourceUtil.getDrawable(2131233945);
        }
        // The default is loaded before the switch so any id other than REBOOT falls through and
        // keeps it.
        Drawable res = ResourceUtil.getDrawable(2131233945);
        switch (itemData.id) {
            case REBOOT:
                res = data.getDrawable(BottomTabType.REBOOT);
                break;
            default:
                break;
        }
        return res;
    }

    @Override
    public Drawable getHighIconDrawable(SkinHomeBottomTabData data, BottomTabItemData itemData) {
        if (itemData == null || data == null) {
            return ResourceUtil.getDrawable(2131233946);
        }
        Drawable res = ResourceUtil.getDrawable(2131233946);
        switch (itemData.id) {
            case REBOOT:
                // While needShowRefresh is true, the selected icon is the skin's refresh artwork
                // instead of the normal highlighted REBOOT icon.
                res = needShowRefresh ? data.getTabRefreshHigh() : data.getHighDrawable(BottomTabType.REBOOT);
                break;
            default:
                break;
        }
        return res;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check prevents a second registration if the view is attached again without a detach,
        // which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops events from reaching a view that has left the window.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because the handler animates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RebootRefreshEvent event) {
        if (needShowRefresh) {
            AnimationUtil.refreshImageAnimation(getContext(), mAppIconContainer, null);
        }
    }

    public void setNeedShowRefresh(boolean needShowRefresh) {
        this.needShowRefresh = needShowRefresh;
    }
}
