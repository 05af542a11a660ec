/*
 * Hosts a home-navigation screen whose content is a pull-down two-level panel. The
 * NewHeatTwoLevelFragment child is created along with this fragment and added once the view
 * exists. While the panel is dragged, a listener slides the host activity's bottom bar and middle
 * tab with the drag offset. When the drag settles at the bottom, it hides both, posts
 * ClosePopUpWindowEvent and tells the child whether it is hidden. Status-bar text colour is
 * refreshed on view setup, on night-mode broadcasts and on skin or top-bar events. The night-mode
 * receiver is registered in onCreateView and unregistered in onDestroyView, so the two must stay
 * paired.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.wellatro.news.data.Group;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.InterestAllDeleteEvent;
import com.wellatro.news.event.doc.SkinLoaderEvent;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.event.UpdateTopBarEvent;
import com.wellatro.news.ui.navibar.homebottom.view.HomeBottomTabViewV3;
import com.wellatro.news.ui.navibar.homebottom.view.ImageBottomTabView;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.event.ClosePopUpWindowEvent;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget.PullDownView;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget.ScreenUtil;
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget.TwoLevelContainerView;
import com.wellatro.news.ui.readchannelhistory.ReadChannelHistoryView;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class NewHeatChannelFragment extends AppBaseFragment {
    private static final String TAG = NewHeatChannelFragment.class.getSimpleName();
    /**
     * Created in the constructor, so one child instance lives as long as this fragment and
     * receives its drag callbacks, visibility changes and back presses.
     */
    private final NewHeatTwoLevelFragment fragment;
    /**
     * bottomBar and midTabView come from the host activity, not from this fragment's layout, and
     * are looked up only when that host is NavibarHomeActivity.
     */
    private HomeBottomTabViewV3 bottomBar;
    private ImageBottomTabView midTabView;
    private TwoLevelContainerView twoLevelView;
    /**
     * The middle tab's visibility captured at setup, restored when the bar is dragged back up; it
     * stays GONE if no middle tab was looked up.
     */
    private int middleViewVisible;
    /**
     * Kept so that onDestroyView unregisters exactly the receiver registered here.
     */
    private BroadcastReceiver mReceiverNight;

    public NewHeatChannelFragment() {
        middleViewVisible = View.GONE;
        fragment = NewHeatTwoLevelFragment.newInstance();
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        pageName = "uiNaviChn";
        PopularChannelNewLocationHint.setEnable(false);
        // 【01】使用基类的初始化View
        View view = inflateView(inflater, container, 2131559394);
        // 【02】使用基类初始化公共UI
        initCommonUI((FrameLayout) view, TopInfoBar.DEFAULT_TOPINFOBARDESCRIPTION);
        // Registered on every view creation; a night-mode broadcast only re-evaluates the
        // status-bar text colour.
        mReceiverNight = NMAssistBroadcastUtil.registerNMAssistBroadcast(getActivity(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateToolbarStatus();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initListener must run after initTwoLevelView, because the listeners use twoLevelView,
        // bottomBar and midTabView, which are assigned there.
        checkGroupDataValid(mBaseContentContainer);
        updateToolbarStatus();
        initTwoLevelView(view);
        initListener();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Submits a report each time the page becomes visible to the user.
        new Report.Builder(2301).page(6062).submit();
    }

    /**
     * 设置滑槽相关拖拽事件
     */
    private void initListener() {

        twoLevelView.addOnDragListener(new TwoLevelContainerView.DragListener() {
            @Override
            public void onMoving(float dragMarginTop, float dragMarginBottom, int faction, boolean isDragDow) {
                //处理底部tleBar移动效果
                float screenH = ScreenUtil.Companion.getScreenHeight();
                //bottom bar 的高度
                float barHeight = bottomBar.getHeight();
                // lastPartHeight is how far the panel's top edge has passed the line one bar
                // height above the screen bottom. For example, with screenH 2000 and barHeight
                // 150: dragging down at dragMarginTop 1900 gives 50, so the bar shifts down 50;
                // dragging up at 100 shows the bar and offsets it by 100. At 1000 going down the
                // result is -850, and neither branch moves anything.
                float lastPartHeight = dragMarginTop + barHeight - screenH;
                if (lastPartHeight >= 0.0f && isDragDow) {
                    bottomBar.setTranslationY(lastPartHeight);
                    if (midTabView != null) {
                        midTabView.setTranslationY(dragMarginTop);
                    }
                } else if (dragMarginTop <= barHeight && !isDragDow) {
                    bottomBar.setVisibility(View.VISIBLE);
                    bottomBar.setTranslationY(dragMarginTop);
                    if (midTabView != null) {
                        midTabView.setVisibility(middleViewVisible);
                        midTabView.setTranslationY(dragMarginTop);
                    }
                }
                // During a drag the bar is left clickable but disabled; dragStateChange swaps both
                // back once the drag settles.
                bottomBar.setClickable(true);
                bottomBar.setEnabled(false);
            }

            @Override
            public void dragStateChange(boolean isBottom) {
                bottomBar.setEnabled(true);
                bottomBar.setClickable(false);
                if (isBottom) {
                    bottomBar.setVisibility(View.GONE);
                    if (midTabView != null) {
                        midTabView.setVisibility(View.INVISIBLE);
                    }
                    EventBus.getDefault().post(new ClosePopUpWindowEvent(true));
                } else {
                    EventBus.getDefault().post(new ClosePopUpWindowEvent(false));
                }
                fragment.onHiddenChanged(!isBottom);
            }
        });
        // The child fragment is registered as a second drag listener, so it gets the same drag
        // callbacks as the bar-moving listener above.
        twoLevelView.addOnDragListener(fragment);
        // Tapping any bottom tab other than NEW_HEAT closes the open panel; the user and retry
        // arguments are ignored.
        bottomBar.addOnAppClickListener((tab, user, retry) ->

        {
            if (tab.getBottomTabData().id != BottomTabType.NEW_HEAT) {
                twoLevelView.closeTwoLevel(true);
            }
        });
    }

    private void initTwoLevelView(View rootView) {
        twoLevelView = rootView.findViewById(2131366646);
        PullDownView pullDownView = rootView.findViewById(2131363203);
        // Links the pull-down view to the container before the child is bound to that container.
        twoLevelView.bindDragToggle(pullDownView);

        //获取底部tab 栏
        Activity parentView = getActivity();
        // Outside NavibarHomeActivity, the bar fields stay null and middleViewVisible keeps its
        // GONE default.
        if (parentView instanceof NavibarHomeActivity) {
            bottomBar = ((NavibarHomeActivity) parentView).findViewById(2131362305);
            midTabView = ((NavibarHomeActivity) parentView).findViewById(2131364711);
            middleViewVisible = midTabView.getVisibility();
        }

        addTwoLevelFragment();
    }

    private void addTwoLevelFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The child is bound to the container before the transaction is added and committed.
        fragment.bindTwoLevelToggle(twoLevelView);
        ft.add(2131363549, fragment);
        // commitAllowingStateLoss lets the add proceed even after state has been saved, at the
        // cost of that change possibly being lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mReceiverNight);
    }

    @Override
    public boolean supportsApp(Group group) {
        // Null groups, the grouptypes groupext3 and groupext4 in any letter case, and groups whose
        // fromId matches Group.FROMID_VIDEO are rejected. For example, grouptype "GROUPEXT4"
        // returns false, while any other grouptype with a non-video fromId returns true.
        if (group == null) {
            return false;
        } else if ("groupext3".equalsIgnoreCase(group.grouptype)) {
            return false;
        } else if ("groupext4".equalsIgnoreCase(group.grouptype)) {
            return false;
        }
        return !Group.FROMID_VIDEO.equalsIgnoreCase(group.fromId);
    }

    @Override
    public String getDetailedTag() {
        return TAG;
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // The sticky event is removed on receipt, so it is handled once and not redelivered to
        // subscribers that register later.
        EventBus.getDefault().removeStickyEvent(event);
        if (event instanceof InterestAllDeleteEvent && ((InterestAllDeleteEvent) event).hasAllDeleted) {
            GroupDataManager.getInstance().checkUserData(true);
        }
        // A top-bar update refreshes the status bar only when checkFestivalSkinThemeImgDownlaod
        // returns true; other event types are ignored.
        if (event instanceof UpdateTopBarEvent && UpdateFlagsUtil.getInstance().checkFestivalSkinThemeImgDownlaod()) {
            updateToolbarStatus();
        }
    }

    @Override
    public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
        // Both status-bar hints below are read from the current skin's top info bar settings.
        return SkinLoaderProvider.getInstance().isTopInfoBarLightBackground();
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return SkinLoaderProvider.getInstance().getSkinTopInfoBarData().isUseBlackStatusBarTextColorInDayMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SkinLoaderEvent event) {
        updateToolbarStatus();
    }

    private void updateToolbarStatus() {
        // The colour changes only when the system allows status-bar text colour changes and the
        // base fragment applies a translucent bar; the current night-mode flag selects the colour.
        if (SystemBarUtils.supportChangeStatusBarTextColor() && implementTranslucentBarBaseOnBaseFragment()) {
            setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
        }
    }

    @Override
    @Nullable
    public View getCoverView() {
        // Each call creates a new ReadChannelHistoryView and replaces the stored coverView with
        // it.
        coverView = new ReadChannelHistoryView(getContext());
        return coverView;
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Whether the back press is consumed is decided entirely by the child fragment.
        return fragment.onFragmentBackPressed();
    }

    /**
     * These hooks give the base class fixed answers: dynamic background colour and a translucent
     * bar are on, and the bottom-aligned pager tab layout is off.
     */
    @Override
    public boolean dynamicSetBgColor() {
        return true;
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    @Override
    public boolean usePagerTabAlginBottomLayout() {
        return false;
    }
}
