package com.wellatro.news.ui.navibar.homebottom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.oppo.badge.OppoBadgeEvent;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.HomebottomUtils;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.navibar.homebottom.event.NewsRedPointEvent;
import com.wellatro.news.ui.skin.data.SkinHomeBottomTabData;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom tab whose red dot follows stored read points; its count view is hidden except for the
 * home-page badge set by OppoBadgeEvent.
 */
public class GroupBottomTabView extends BaseBottomTabView {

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
    public void updateRedDot(int updateCount) {
        // The count passed in is ignored, so this tab never shows a number from here.
        mUpdateCount.setVisibility(View.GONE);
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // Subclasses that return true manage the red dot themselves; the base updateUI above still
        // runs.
        if (customRedpoint()) {
            return;
        }

        // The boil-point video tab's daily check comes first; if it fails, the tab falls through
        // to the read-point comparison below.
        if (mItemData.id == BottomTabType.BOIL_POINT_VIDEO && HomebottomUtils.canShowBoilPointVideoReadPoint()) {
            mRedDot.setVisibility(View.VISIBLE);
        } else if (mItemData.redPoint > HomebottomUtils.getReadPoint(mItemData.groupId + mItemData.type + mItemData.name)) {
            mRedDot.setVisibility(VISIBLE);
        } else {
            mRedDot.setVisibility(GONE);
        }
    }

    @Override
    public void onTabClick() {
        if (mItemData == null) {
            return;
        }
        if (mItemData.id == BottomTabType.BOIL_POINT_VIDEO) {
            // The toast only appears while the daily dot is eligible, but today's day is stored on
            // every click.
            if (HomebottomUtils.canShowBoilPointVideoReadPoint()) {
                ToastUtils.showShort(getContext(), "今日视频新闻已更新");
            }
            HomebottomUtils.setBoilPointVideoReadPoint(TimeUtil.getCurrentDay());
        }
        updateRedDot(0);
        mRedDot.setVisibility(View.GONE);
        // Stores the current redPoint under the same key that updateUI reads, so the dot stays
        // hidden until redPoint rises above it.
        HomebottomUtils.configReadPoint(mItemData.groupId + mItemData.type + mItemData.name, mItemData.redPoint);
    }

    @Override
    @LayoutRes
    public int getLayout() {
        return 2131559466;
    }

    @Override
    public Drawable getIconDrawable(SkinHomeBottomTabData currentSkinData, BottomTabItemData data) {
        // Null inputs, and ids with no case below, get the default icon.
        if (data == null || currentSkinData == null) {
            return ResourceUtil.getDrawable(2131233945);
        }

        Drawable drawable = ResourceUtil.getDrawable(2131233945);

        switch (data.id) {
            case HOME_PAGE:
                drawable = currentSkinData.getDrawable(BottomTabType.HOME_PAGE);
                break;
            case VIDEO:
                drawable = currentSkinData.getDrawable(BottomTabType.VIDEO);
                break;
            case SHORT_VIDEO:
                drawable = currentSkinData.getDrawable(BottomTabType.SHORT_VIDEO);
                break;
            case FM:
                drawable = currentSkinData.getDrawable(BottomTabType.FM);
                break;
            case NEW_HEAT:
                drawable = currentSkinData.getDrawable(BottomTabType.NEW_HEAT);
                break;
            case NOVEL:
                drawable = currentSkinData.getDrawable(BottomTabType.NOVEL);
                break;
            case NEW_VIDEO:
                drawable = currentSkinData.getDrawable(BottomTabType.NEW_VIDEO);
                break;
            case BOIL_POINT_VIDEO:
                drawable = currentSkinData.getDrawable(BottomTabType.BOIL_POINT_VIDEO);
                break;
            default:
                break;
        }
        return drawable;
    }

    @Override
    public Drawable getHighIconDrawable(SkinHomeBottomTabData currentSkinData, BottomTabItemData data) {
        if (data == null || currentSkinData == null) {
            return ResourceUtil.getDrawable(2131233946);
        }

        // Ids not listed keep this default highlight icon.
        Drawable drawable = ResourceUtil.getDrawable(2131233946);

        switch (data.id) {
            case VIDEO:
                drawable = currentSkinData.getHighDrawable(BottomTabType.VIDEO);
                break;
            case SHORT_VIDEO:
                drawable = currentSkinData.getHighDrawable(BottomTabType.SHORT_VIDEO);
                break;
            case FM:
                drawable = currentSkinData.getHighDrawable(BottomTabType.FM);
                break;
            case NEW_HEAT:
                drawable = currentSkinData.getHighDrawable(BottomTabType.NEW_HEAT);
                break;
            case NOVEL:
                drawable = currentSkinData.getHighDrawable(BottomTabType.NOVEL);
                break;
            case NEW_VIDEO:
                drawable = currentSkinData.getHighDrawable(BottomTabType.NEW_VIDEO);
                break;
            case BOIL_POINT_VIDEO:
                drawable = currentSkinData.getHighDrawable(BottomTabType.BOIL_POINT_VIDEO);
                break;
            default:
                break;
        }
        return drawable;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if the same subscriber registers twice, so re-attaching checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so a badge event posted before this view attached is delivered when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final IBaseEvent event) {
        if (event instanceof OppoBadgeEvent) {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    if (mItemData != null && mItemData.id.isHomePage()) {
                        if (((OppoBadgeEvent) event).isPendingShow()) {
                            if (mUpdateCount != null) {
                                mUpdateCount.setVisibility(View.VISIBLE);
                                // The badge shows a fixed "1" as a marker, not a real count.
                                mUpdateCount.setText("1");
                            }
                        } else {
                            if (mUpdateCount != null && mUpdateCount.getVisibility() == View.VISIBLE) {
                                mUpdateCount.setVisibility(View.GONE);
                            }
                        }
                        // Only the home-page tab clears the sticky event, so other tabs leave it
                        // in place for that tab.
                        EventBus.getDefault().removeStickyEvent(OppoBadgeEvent.class);
                    }
                }
            });
        } else if (event instanceof NewsRedPointEvent) {
            // This forces the dot on for the boil-point tab whatever the stored read point is.
            if (mItemData.id == BottomTabType.BOIL_POINT_VIDEO) {
                mRedDot.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean customRedpoint() {
        return false;
    }
}
