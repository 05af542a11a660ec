/*
 * Hosts a Migu TV channel as a bottom-tab page. newInstance stores the tab's group id, its name
 * and a "BottomIcon" source in the arguments, and onCreate reads them back. onCreateView registers
 * a night-mode receiver and adds a MiguTvChannelFragment for group g181, built by createFragment.
 * channelId holds the user channel id resolved when that child was built; checkChannelId compares
 * it with the current one on resume or when the tab is shown, and rebuilds the child if it
 * changed. The refresh methods reach the child's presenter, and onDestroy unregisters the
 * receiver.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv;

import com.jalrelia.wellatro.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelFragment;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.util.TextUtils;

public class MiguTabChannelFragment extends HipuBaseFragment implements IFragmentBackHandler, IChannelPresenter.OnChannelInfoUpdateListener {

    private TextView mChannelText;
    /**
     * View that contains UI
     */
    private View mRootView;
    private MiguTvChannelFragment fragment;
    private BroadcastReceiver mNightReceiver;
    /**
     * Set only by createFragment when GroupDataManager has a user channel for channelFromId. It
     * stays null otherwise, which makes checkChannelId return false without doing anything.
     */
    private String channelId;
    /**
     * Read from the "channelId" argument, which newInstance fills with the tab's groupId; it is
     * used as the channel fromId.
     */
    private String channelFromId;
    private String channelName;
    private String sourceFrom;

    public static MiguTabChannelFragment newInstance(BottomTabItemData tabData) {
        MiguTabChannelFragment fragment = new MiguTabChannelFragment();
        Bundle b = new Bundle();
        b.putString("channelId", tabData.groupId);
        b.putString("name", tabData.name);
        b.putString("sourcefrom", "BottomIcon");
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelFromId = getArguments().getString("channelId");
            channelName = getArguments().getString("name");
            sourceFrom = getArguments().getString("sourcefrom");

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageName = "AppChannelFragment_" + channelFromId;
        ReportGuestFirstEnterOnlineUtils.reportFirstOpenAppOnlineEnterPage(7);
        mRootView = inflateView(inflater, container, R.layout.yd_app_channel_fragment_layout);
        // The receiver reapplies the status bar text color whenever the night-mode broadcast
        // arrives; onDestroy unregisters it.
        mNightReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getActivity(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
            }
        });
        initUI();
        return mRootView;
    }

    private void initUI() {
        mChannelText = mRootView.findViewById(R.id.current_channel_name);
        if (!TextUtils.isEmpty(channelName)) {
            mChannelText.setText(channelName);
        }

        // createFragment also assigns the fragment field and channelId, which the refresh and
        // check methods depend on.
        getChildFragmentManager().beginTransaction().add(R.id.fragment_list_container, createFragment()).commitAllowingStateLoss();
    }

    private Fragment createFragment() {
        Channel mChannel = new Channel();
        mChannel.name = channelName;
        mChannel.fromId = channelFromId;
        // Resolves the real channel id from the user's channels; if none is found, the child gets
        // a Channel with only the name and fromId.
        Channel channel = GroupDataManager.getInstance().getUserChannel(channelFromId);
        if (channel != null)
            mChannel.id = channelId = channel.id;
        // The channel is placed as a bottom-tab channel in group g181, with source type 1 and the
        // source taken from the arguments.
        fragment = MiguTvChannelFragment.newInstance(ChannelData.newBuilder().channel(mChannel).location(ChannelData.Location.BOTTOM_TAB)
                .groupFromId("g181").groupId("g181")
                .sourceType(1)
                .sourceFrom(sourceFrom)
                .build(), 54);
        // Channel info updates from the child arrive at onUpdate, which ignores them.
        fragment.setOnChannelInfoUpdateListener(this);
        return fragment;
    }

    @Override
    public void onDestroy() {
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getActivity(), mNightReceiver);
        super.onDestroy();
    }

    public void clickRefreshCurrentNewsList() {
        if (fragment == null) {
            return;
        }
        IRefreshPagePresenter refreshPagePresenter = fragment.presenter();
        if (refreshPagePresenter != null) {
            if (refreshPagePresenter instanceof BaseChannelPresenter) {
                BaseChannelPresenter presenter = (BaseChannelPresenter) refreshPagePresenter;
                // An empty presenter gets a fresh request instead of a click refresh; presenters
                // that are not a BaseChannelPresenter always take clickRefresh.
                if (presenter.isEmpty()) {
                    presenter.sendRequestWhenReFetch();
                } else {
                    refreshPagePresenter.clickRefresh();
                }
            } else {
                refreshPagePresenter.clickRefresh();
            }
        }
    }

    public void quitAppRefreshCurrentNewsList() {
        if (fragment == null) {
            return;
        }
        IChannelPresenter iChannelPresenter = fragment.presenter();
        if (iChannelPresenter != null) {
            iChannelPresenter.quitAppRefresh();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
            checkChannelId();
        }
        // Runs after checkChannelId so that, if a rebuild happened, the new child now held in
        // fragment is the one shown or hidden.
        hideOrShowChildFragment(fragment, hidden);
    }

    private boolean checkChannelId() {
        if (!TextUtils.isEmpty(channelId)) {
            Channel channel = GroupDataManager.getInstance().getUserChannel(channelFromId);
            if (channel != null) {
                // Example: the child was built with id a1 and the user channel now reports b2, so
                // the child is replaced and channelId becomes b2. An id that matches, ignoring
                // case, leaves the child alone.
                if (!channelId.equalsIgnoreCase(channel.id)) {
                    getChildFragmentManager().beginTransaction().replace(R.id.fragment_list_container, createFragment()).commitAllowingStateLoss();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(channelFromId)) {
            return;
        }
        // When the child was just rebuilt, the interval-based refresh below is skipped.
        if (checkChannelId()) {
            return;
        }
        // Refreshes only when RefreshControlUtil reports that this fromId needs an update, then
        // calls saveIndividualChannelNeedUpdate for the same fromId.
        if (RefreshControlUtil.checkIndividualChannelNeedUpdate(channelFromId, false)) {
            clickRefreshCurrentNewsList();
            RefreshControlUtil.saveIndividualChannelNeedUpdate(channelFromId);
        }
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.yd_tab_migu_tv_toolbar_layout;
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void onUpdate(Channel channel) {

    }

}
