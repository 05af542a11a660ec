/*
 * Shows a two-tab page of insight channels, My and Recommend, and keeps the selected tab in
 * GlobalConfig so the choice survives recreation. newInstance points the channel at the insight
 * list endpoint and stores the ChannelData in the arguments. onViewCreated reads those arguments
 * into an InsightManagerFragmentController and builds the tab strip, whose listener persists the
 * position and swaps the child fragment. Visibility changes of this page are passed on to every
 * child fragment the controller has created. A night-mode receiver is registered in onAttach and
 * removed in onDetach, and on each broadcast it repaints the background and tabs.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight;

import com.jalrelia.wellatro.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.news.data.Channel;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.navibar.insight.InsightChannelTipManager;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.service.InsightChannelManager;
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightPageData;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.widget.InsightTabViewLayout;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelPresenter;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 频道管理页
 */
public class InsightManageFragment extends BaseFragment
        implements View.OnClickListener {

    /**
     * List order fixes the tab index: position 0 is MY_INSIGHT and position 1 is
     * RECOMMEND_INSIGHT, and onTabChoose indexes this list by the chosen position.
     */
    private static final List<InsightPageData> TABS = new ArrayList<>(Arrays.asList(InsightPageData.MY_INSIGHT,
            InsightPageData.RECOMMEND_INSIGHT));
    /**
     * 当前正在展示的tab
     */
    private int lastPosition = 1;

    /**
     * Stays null when there are no arguments or the context is not a FragmentActivity, so every
     * use checks it first.
     */
    private InsightManagerFragmentController controller;
    /**
     * Cached copy of the controller's current fragment, refreshed by getCurrentFragment() before
     * each use.
     */
    private InsightChannelFragment mCurrentFragment;

    /*当前 fragment是否可见 */
    private boolean isVisibleToUser = false;

    private View mView;
    private YdFrameLayout insightSquare;
    private CoordinatorLayout coordinatorLayout;
    private ViewGroup tabContainer;
    private InsightTabViewLayout insightTabViewLayout;
    /**
     * Kept so that onDetach unregisters the same receiver instance that onAttach registered.
     */
    private BroadcastReceiver mNightmodeReceiver;

    /**
     * Assigning apiUrl and fromId changes the Channel object inside the given ChannelData, so the
     * caller sees these values too, before the data is put into the arguments.
     */
    public static InsightManageFragment newInstance(ChannelData channelData) {
        InsightManageFragment fragment = new InsightManageFragment();
        Channel channel = channelData.channel;
        channel.apiUrl = "/channel/news-list-for-insight2";
        channel.fromId = "e2959951";
        fragment.setArguments(createArgus(channelData));
        return fragment;
    }

    /**
     * The "channel_data" key must match the key that initFragmentControl reads back.
     */
    private static Bundle createArgus(@NonNull ChannelData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("channel_data", data);
        return bundle;
    }

    /**
     * Needs onViewCreated to have run, because it uses insightTabViewLayout.
     */
    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        isVisibleToUser = true;
        InsightChannelTipManager.INSTANCE.closePopupWindowOnTop();
        InsightChannelManager.INSTANCE.enterInsightChanelReport();
        // The stored position is the one onTabChoose writes, so the tab strip is moved only when
        // it differs from lastPosition.
        int insightPostion = GlobalConfig.getInstance().getInsightChannelPosition();
        if (lastPosition != insightPostion) {
            lastPosition = insightPostion;
            insightTabViewLayout.switchPosition(insightPostion);
        }
        // Every child fragment created so far is told the page is visible, not only the one on
        // screen.
        if (controller != null) {
            for (InsightChannelFragment fragment : controller.getFragments()) {
                fragment.channelVisible();
            }
        }
    }

    /**
     * Mirrors onVisibleToUser, marking every created child fragment as hidden.
     */
    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        isVisibleToUser = false;
        if (controller != null) {
            for (InsightChannelFragment fragment : controller.getFragments()) {
                fragment.channelInVisible();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflateView(inflater, container, R.layout.channel_insight_manager_layout);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabContainer = view.findViewById(R.id.tab_container);
        insightTabViewLayout = view.findViewById(R.id.my_channel_head);
        insightSquare = view.findViewById(R.id.edit_channel_span);
        insightSquare.setOnClickListener(this);
        coordinatorLayout = view.findViewById(R.id.coordinator_layout);
        // Reading the stored position here, before initTabLayout, makes the strip open on the last
        // chosen tab; the field default of 1 applies only until this point.
        lastPosition = GlobalConfig.getInstance().getInsightChannelPosition();
        // The controller is built before the tab layout so that onTabChoose can find it.
        initFragmentControl();
        initTabLayout();
    }

    /**
     * Returns early without arguments, leaving controller null and making every tab choice only
     * persist the position.
     */
    private void initFragmentControl() {
        if (getArguments() == null) {
            return;
        }
        // Reads back the ChannelData that createArgus stored under the same key.
        ChannelData channelData = (ChannelData) getArguments().getSerializable("channel_data");

        if (getContext() instanceof FragmentActivity) {
            controller = new InsightManagerFragmentController(getChildFragmentManager(), channelData);
        }
    }

    private void initTabLayout() {
        insightTabViewLayout.initView(TABS, new InsightTabViewLayout.TabChooseListener() {
            @Override
            public void onTabChoose(int choosePosition) {
                lastPosition = choosePosition;
                GlobalConfig.getInstance().setInsightChannelPosition(choosePosition);
                if (controller != null && TABS.size() > lastPosition && lastPosition >= 0) {
                    controller.switchToFragment(TABS.get(lastPosition));
                    // Refreshes mCurrentFragment so the visibility check below looks at the
                    // fragment just switched in.
                    getCurrentFragment();
                    // A freshly shown child is marked visible only when this page itself is
                    // visible to the user.
                    if (!mCurrentFragment.getParentVisible() && isVisibleToUser) {
                        mCurrentFragment.channelVisible();
                    }
                }
            }
        });
        // Applies the restored lastPosition to the strip once the listener is in place.
        insightTabViewLayout.switchPosition(lastPosition);

    }

    /**
     * A null or empty action is not reported; otherwise a report with fixed page and channel ids
     * is submitted.
     */
    private void offlineBaseReport(String action) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        new Report.Builder(801)
                .page(6090)
                .channelFromId("e2959951")
                .actionId(action)
                .submit();
    }

    /**
     * Picks the dark or light background color and header drawable from the current night-mode
     * flag, using views bound in onViewCreated.
     */
    private void changeNight() {
        boolean isNight = NightModeConfig.getInstance().getNightMode();
        coordinatorLayout.setBackgroundColor(ResourceUtil.getColor(isNight ? R.color.DarkBase2 : R.color.LightBase2));
        tabContainer.setBackground(ResourceUtil.getDrawable(isNight ? R.drawable.my_channel_head_night : R.drawable.my_channel_head));
        insightTabViewLayout.onNightModeChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The anonymous receiver forwards each night-mode broadcast to onNightModeChanged.
        mNightmodeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onNightModeChanged();
            }
        });
    }

    public void onNightModeChanged() {
        changeNight();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mNightmodeReceiver);
    }

    @Override
    public void onClick(View v) {
        // Only the square span is routed here; it opens the insight square and reports the tap.
        if (v.getId() == R.id.edit_channel_span) {
            new InsightViewHelper().goToInsightSquare(getContext());
            offlineBaseReport("subscribe_center");
        }
    }

    /**
     * 获取当前 fragment
     */
    private void getCurrentFragment() {
        // With no controller, mCurrentFragment keeps its previous value.
        if (controller == null) {
            return;
        }
        mCurrentFragment = controller.getCurrentFragment();
    }

    /**
     * 刷新当前的 channelFragment
     */
    public void refreshData() {
        // Works on whichever child fragment the controller last switched to.
        getCurrentFragment();
        if (mCurrentFragment == null) {
            return;
        }
        IRefreshPagePresenter presenter = mCurrentFragment.presenter();
        // Only BaseChannelPresenter instances are handled: an empty list triggers a fresh request,
        // otherwise the presenter runs its click refresh; any other presenter type leaves the page
        // unchanged.
        if (presenter != null && presenter instanceof BaseChannelPresenter) {
            BaseChannelPresenter basePresenter = (BaseChannelPresenter) presenter;
            if (basePresenter.isEmpty()) {
                basePresenter.sendRequestWhenReFetch();
            } else {
               presenter.clickRefresh();
            }
        }
    }
}
