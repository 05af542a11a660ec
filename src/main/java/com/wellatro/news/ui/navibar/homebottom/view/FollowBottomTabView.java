/*
 * Bottom tab for the follow item. Its icons always come from the skin's FOLLOW entries regardless
 * of item data, and its red dot follows a flag held by RedPointManager rather than the message
 * count. A click clears that flag, stores a fixed old-version code in GlobalConfig and refreshes
 * the dot.
 */
package com.wellatro.news.ui.navibar.homebottom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.skin.data.SkinHomeBottomTabData;
import com.wellatro.news.util.RedPointManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
    public void updateRedDot(int count) {
        // The count argument is ignored. Dot visibility comes only from the follow red-point flag,
        // and the number bubble is always hidden.
        if (RedPointManager.getInstance().needRedPointForMyFollowed()) {
            mRedDot.setVisibility(View.VISIBLE);
        } else {
            mRedDot.setVisibility(View.GONE);
        }
        mUpdateCount.setVisibility(View.GONE);
    }


    @Override
    public void onTabClick() {
        // The flag is cleared before updateRedDot runs, so the refresh below hides the dot.
        RedPointManager.getInstance().clearRedPointForMyFollowed();
        GlobalConfig.getInstance().setOldVersionCode(75100);
        updateRedDot(0);
    }

    @Override
    public Drawable getIconDrawable(SkinHomeBottomTabData data, BottomTabItemData itemData) {
        // The skin data is dereferenced without a null check, so callers must pass loaded skin
        // data.
        return data.getDrawable(BottomTabType.FOLLOW);
    }

    @Override
    public Drawable getHighIconDrawable(SkinHomeBottomTabData data, BottomTabItemData itemData) {
        return data.getHighDrawable(BottomTabType.FOLLOW);
    }

    @LayoutRes
    @Override
    public int getLayout() {
        return R.layout.home_bottom_tab_item;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {

    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super.onAttachedToWindow has already registered this view, so the isRegistered check
        // makes this call a no-op and avoids a duplicate-registration error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The superclass has already unregistered this view by the time this runs, so the check
        // finds nothing to remove.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
