/*
 * Hosts the bottom-tab boil-point page and shows a single BoilPointListFragment as its child.
 * onCreate reads the arguments written by getInstance into the channel fields. onCreateView finds
 * the tab strip, float view and top bar in this fragment's layout and hands them to the child, so
 * the child can drive views that sit outside its own layout. Visibility changes are passed on to
 * the child, a HotPointFloatView is shown each time the page becomes visible, and a
 * BoilingSwitchFull event hides or shows the top bar.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.dialog.HotPointFloatView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.video.event.BoilingSwitchFull;
import com.wellatro.video.view.FloatView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoilPointFragment extends HipuBaseFragment implements IFragmentBackHandler {
    private TabLayout tabLayout;
    private FloatView floatView;
    private View topBar;
    private BoilPointListFragment mBoilPointListFragment;
    private String channelFromId;
    private String channelName;
    private String sourceFrom;
    private HotPointFloatView hotPointFloatView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields stay null, and createFragment then builds the child
        // channel with a null name, id and source.
        if(getArguments() != null){
            channelFromId = getArguments().getString("channelId");
            channelName = getArguments().getString("name");
            sourceFrom = getArguments().getString("sourcefrom");

        }
    }

    /**
     * The keys written here are the ones onCreate reads back; the source is fixed to BottomIcon
     * for every instance made this way.
     */
    public static BoilPointFragment getInstance(BottomTabItemData data) {
        BoilPointFragment boilPointFragment = new BoilPointFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", data.groupId);
        bundle.putString("name", data.name);
        bundle.putString("sourcefrom", "BottomIcon");
        boilPointFragment.setArguments(bundle);
        return boilPointFragment;
    }

    @Override
    public boolean onFragmentBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Paired with the unregister in onDestroyView; greenrobot EventBus throws if the same
        // subscriber is registered twice, so the two calls must stay matched for each view.
        EventBus.getDefault().register(this);
        View root = inflateView(inflater, container, 2131559368);
        tabLayout = root.findViewById(2131362271);
        floatView = root.findViewById(2131363572);
        topBar = root.findViewById(2131366703);
        YdRelativeLayout rl_bg = root.findViewById(2131364873);//暂时不用，暂且保留
        final FragmentManager childFragmentManager = getChildFragmentManager();
        // Must run after the three findViewById calls above, because createFragment hands
        // tabLayout, floatView and topBar to the child; moved earlier, the child would receive
        // nulls.
        final Fragment fragment = createFragment();
        // commitNowAllowingStateLoss runs the transaction synchronously and does not throw if
        // state was already saved.
        childFragmentManager.beginTransaction().add(2131365496, fragment).commitNowAllowingStateLoss();
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(true);
    }

    /**
     * Builds the child's ChannelData from the argument fields with a fixed group id and the
     * BOTTOM_TAB location, and keeps the child in mBoilPointListFragment for the visibility
     * callbacks and clickRefreshCurrentNewsList.
     */
    private Fragment createFragment() {
        Channel channel = new Channel();
        channel.name = channelName;
        channel.fromId = channelFromId;
        final ChannelData channelData = ChannelData.newBuilder()
                .channel(channel)
                .location(ChannelData.Location.BOTTOM_TAB)
                .groupFromId("e2652923")
                .groupId("e2652923")
                .sourceType(1)
                .sourceFrom(sourceFrom)
                .build();
        mBoilPointListFragment = BoilPointListFragment.newInstance(channelData);
        mBoilPointListFragment.setOutTabView(tabLayout);
        mBoilPointListFragment.setFloatView(floatView);
        mBoilPointListFragment.setTopBar(topBar);
        return mBoilPointListFragment;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131559371;
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    @Override
    public void onVisibleToUser() {
        // mBoilPointListFragment is used without a null check here, so this relies on onCreateView
        // having run first; the report is submitted every time the page becomes visible.
        super.onVisibleToUser();
        showFloatDialog();
        mBoilPointListFragment.onVisible();
        new Report.Builder(2301).page(6048).submit();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        mBoilPointListFragment.onInVisible();
    }

    private void showFloatDialog() {
        // A new float view replaces the previous one each time the page becomes visible. The field
        // keeps the one shown, and onDestroyView dismisses it.
        if (hotPointFloatView != null) {
            hotPointFloatView.dismiss();
        }
        hotPointFloatView = HotPointFloatView.getView(getContext(), 3, false);
        hotPointFloatView.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * 点击刷新
     */
    public void clickRefreshCurrentNewsList() {
        // Returns silently when the child or its presenter does not exist yet. A
        // BaseChannelPresenter with no items gets sendRequestWhenReFetch; a non-empty one, or any
        // other presenter, gets clickRefresh.
        if (mBoilPointListFragment == null) {
            return;
        }
        final IRefreshPagePresenter presenter = mBoilPointListFragment.presenter();
        if (presenter == null) {
            return;
        }
        if(presenter instanceof BaseChannelPresenter) {
            BaseChannelPresenter baseChannelPresenter = (BaseChannelPresenter) presenter;
            if(baseChannelPresenter.isEmpty()) {
                baseChannelPresenter.sendRequestWhenReFetch();
            } else {
                presenter.clickRefresh();
            }
        } else {
            presenter.clickRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // The child also subscribes to BoilingSwitchFull and handles the tab strip; this side only
        // sets the top bar to GONE in fullscreen, so it takes no space, and to VISIBLE otherwise.
        if(event instanceof BoilingSwitchFull) {
            BoilingSwitchFull boilingSwitchFull = (BoilingSwitchFull) event;
            topBar.setVisibility(boilingSwitchFull.fullscreen ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the float view last kept by showFloatDialog so it does not outlive this view.
        if(hotPointFloatView != null) {
            hotPointFloatView.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }
}
