/*
 * Bottom tab for the profile page: it shows either a red dot or a numeric badge capped at "99+",
 * and switches its label and icons by account type and the Jili flag. Message counts from
 * UpdateFlagsUtil or a MessageCountUpdateEvent go through updateRedDot. That method shows the
 * number when the count is positive, and otherwise decides on the red dot from RedPointManager,
 * the day of the mineProfileRedDot setting and guest status. The view registers with EventBus on
 * attach and unregisters on detach, so its handlers run on the main thread only while it is in a
 * window.
 */
package com.wellatro.news.ui.navibar.homebottom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.login.LoginEvent;
import com.wellatro.news.event.ui.AccountInformationChangeEvent;
import com.wellatro.news.event.ui.JiliEnableChangeEvent;
import com.wellatro.news.event.ui.MessageCountUpdateEvent;
import com.wellatro.news.event.ui.ProfileTabEvent;
import com.wellatro.news.event.ui.YdRedPointUpdateEvent;
import com.wellatro.news.excitationv2.ExcitationUtil;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.skin.data.SkinHomeBottomTabData;
import com.wellatro.news.util.RedPointManager;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileBottomTabView extends BaseBottomTabView {
    //收到ProfileTabEvent时置为true，更新红点后清除
    public boolean fromArbitrary;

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
    public String getAppName(BottomTabItemData itemData) {
        if (itemData == null) {
            return "";
        }
        // Guest accounts show the str_me string resource; other accounts show the name from the
        // item data.
        String appName = GlobalDataCache.getInstance().getActiveAccount().isGuestAccount() ? ResourceUtil.getString(R.string
                .str_me) : itemData.name;
        return appName;
    }

    @Override
    public void updateRedDot(int updateCount) {
        if (updateCount > 0) {
            updateProfileRedpointIfNeed(updateCount);
        } else {
            // The dot is hidden only if RedPointManager needs none for the top info bar and either
            // the mineProfileRedDot time is from today or the user is not a guest; for example, a
            // guest whose saved time is from an earlier day still sees the dot.
            if (!RedPointManager.getInstance().needRedPointForTopInfoBar() &&
                    (ExcitationUtil.isSameDayOfMillis(SettingsUtil.readLong("mineProfileRedDot"),
                            System.currentTimeMillis()) || !GlobalDataCache.getInstance().getActiveAccount().isGuestAccount())) {
                isNumberBubbleShowing = false;
                mRedDot.setVisibility(View.GONE);
                mUpdateCount.setVisibility(GONE);
            } else {
                isNumberBubbleShowing = false;
                mRedDot.setVisibility(View.VISIBLE);
                mUpdateCount.setVisibility(View.GONE);
            }
        }
        //不管什么情况都要消除这个标识
        fromArbitrary = false;
    }

    @Override
    public void onTabClick() {
        int updateCount = UpdateFlagsUtil.getInstance().getMessageUpdateCount();
        updateRedDot(updateCount);
    }

    @Override
    public Drawable getIconDrawable(SkinHomeBottomTabData currentSkinData, BottomTabItemData itemData) {
        // With Jili enabled, the normal and highlight icons both use the same fixed drawable
        // resource instead of the skin.
        if(JiliUtil.isJiliEnabled()){
            return ResourceUtil.getDrawable(2131233959);
        }
        return currentSkinData.getDrawable(BottomTabType.PROFILE);
    }

    @Override
    public Drawable getHighIconDrawable(SkinHomeBottomTabData currentSkinData, BottomTabItemData itemData) {
        if(JiliUtil.isJiliEnabled()){
            return ResourceUtil.getDrawable(2131233959);
        }
        return currentSkinData.getHighDrawable(BottomTabType.PROFILE);
    }

    /**
     * 数量大于0时隐藏红点并显示数字角标，超过99显示99+
     */
    public final void updateProfileRedpointIfNeed(int updateCount) {
        if (updateCount <= 0) {
            return;
        }
        //角标数字变化时上报
        if (updateCount != this.updateCount) {
            reportShowingNumberBubbleOnProfile();
        }
        isNumberBubbleShowing = true;
        // Stored after the comparison, so a report is sent only when the count changes; for
        // example, moving from 5 to 120 reports and shows "99+", and a repeated 120 does not
        // report.
        this.updateCount = updateCount;
        mRedDot.setVisibility(View.GONE);
        mUpdateCount.setVisibility(View.VISIBLE);
        if (updateCount > 99) {
            mUpdateCount.setText("99+");
        } else {
            mUpdateCount.setText(String.valueOf(updateCount));
        }
    }

    public final void reportShowingNumberBubbleOnProfile() {
        new Report.Builder(3252)
                .page(17)
                .submit();
    }

    @Override
    @LayoutRes
    public int getLayout() {
        return 2131559466;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guarded with isRegistered because EventBus throws if the same subscriber is registered
        // twice.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // Login and account-information events rebuild the label, since getAppName depends on
        // whether the active account is a guest.
        if (event instanceof LoginEvent || event instanceof AccountInformationChangeEvent) {
            setAppName();
        }
        if (event instanceof MessageCountUpdateEvent) {
            int updateCount = ((MessageCountUpdateEvent) event).updateCount;
            updateRedDot(updateCount);
        }
    }

    /**
     * Sticky, so a pending red-point update is applied as soon as the view registers; the count is
     * re-read from UpdateFlagsUtil rather than taken from the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(YdRedPointUpdateEvent event) {
        int updateCount = UpdateFlagsUtil.getInstance().getMessageUpdateCount();
        updateRedDot(updateCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JiliEnableChangeEvent event) {
        // Reloads both icons and clears their colour filters, so neither icon keeps a tint after
        // the Jili flag changes.
        setIconDrawable();
        mAppIcon.clearColorFilter();
        setHighIconDrawable();
        mAppIconHighLight.clearColorFilter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileTabEvent event){
        fromArbitrary = true;
    }
}
