/*
 * Hosts one channel's news list as a bottom-tab page. newInstance packs the tab's group id, name
 * and a fixed source tag into the arguments, and onCreate unpacks them. onCreateView registers a
 * night-mode receiver and embeds a child FmChannelFragment built by createFragment. createFragment
 * looks up the user's channel for the from-id through GroupDataManager and records its id. Later,
 * checkChannelId compares that id with a fresh lookup and swaps in a new child when they differ.
 * Outside refresh requests are forwarded to the child's presenter, and onResume either rebuilds
 * the child or refreshes it when RefreshControlUtil reports the channel is due.
 */
package com.wellatro.news.ui.navibar.appfragments;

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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation.FmChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelFragment;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.util.TextUtils;

public class AppChannelFragment extends HipuBaseFragment implements IFragmentBackHandler,
        IChannelPresenter.OnChannelInfoUpdateListener {

    /**
     * Copied from the arguments in onCreate and handed to ChannelData as its source; newInstance
     * always stores "BottomIcon".
     */
    private String sourceFrom;
    /**
     * channelFromId comes from the tab's groupId and keys both the user-channel lookup and the
     * refresh bookkeeping; channelName fills the title text.
     */
    private String channelFromId, channelName;
    /**
     * Id of the user channel the current child was built with; stays null while no user channel is
     * found, which turns checkChannelId into a no-op.
     */
    private String channelId;

    private TextView mChannelText;
    /**
     * Current child list fragment; null until initUI runs createFragment, which is why the refresh
     * entry points check it first.
     */
    private BaseNormalChannelFragment fragment;
    private View mRootView;
    private BroadcastReceiver mNightReceiver;

    public static AppChannelFragment newInstance(BottomTabItemData data) {

        AppChannelFragment fragment = new AppChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", data.groupId);
        bundle.putString("name", data.name);
        bundle.putString("sourcefrom", "BottomIcon");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, and onResume then returns early on the empty
        // from-id.
        if (this.getArguments() != null) {
            channelFromId = this.getArguments().getString("channelId");
            channelName = this.getArguments().getString("name");
            sourceFrom = this.getArguments().getString("sourcefrom");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The from-id is appended so that each channel tab gets its own page name.
        pageName = "AppChannelFragment_" + channelFromId;
        if ("t19189".equalsIgnoreCase(channelFromId)) {
            ReportGuestFirstEnterOnlineUtils.reportFirstOpenAppOnlineEnterPage(7);
        } else {
            ReportGuestFirstEnterOnlineUtils.reportFirstOpenAppOnlineEnterPage(7);
        }
        mRootView = inflateView(inflater, container, 2131558683);
        // The receiver re-applies the status bar text colour whenever night mode changes; it is
        // kept in a field so onDestroy can unregister the same instance.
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
        mChannelText = mRootView.findViewById(2131364113);
        // An empty or null name leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(channelName)) {
            mChannelText.setText(channelName);
        }
        // commitAllowingStateLoss lets the replacement go through even after the host has saved
        // its state, at the cost of the transaction being lost if that state is restored.
        getChildFragmentManager().beginTransaction().replace(2131362660, createFragment()).commitAllowingStateLoss();
    }

    private Fragment createFragment() {

        // A fresh Channel is built on each call. When no user channel is found, the id stays unset
        // and channelId keeps whatever value it had before.
        Channel mChannel = new Channel();
        mChannel.name = channelName;
        mChannel.fromId = channelFromId;
        Channel userChannel = GroupDataManager.getInstance().getUserChannel(channelFromId);
        if (userChannel != null) {
            mChannel.id = userChannel.id;
            channelId = mChannel.id;
        }

        // The group ids and source type are the same for every channel this fragment hosts; only
        // the channel and the source tag vary.
        ChannelData mChannelData = ChannelData.newBuilder().channel(mChannel)
                .location(ChannelData.Location.BOTTOM_TAB).groupFromId("g181")
                .groupId("g181")
                .sourceType(1)
                .sourceFrom(sourceFrom)
                .build();

        fragment = FmChannelFragment.newInstance(mChannelData);
        fragment.setOnChannelInfoUpdateListener(this);
        return fragment;
    }

    @Override
    public void onDestroy() {
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getActivity(), mNightReceiver);
        super.onDestroy();
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560352;
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    /**
     * For a BaseChannelPresenter with no content, the list is fetched again rather than
     * click-refreshed; any other presenter gets clickRefresh directly, and a null presenter is
     * skipped.
     */
    public void clickRefreshCurrentNewsList() {
        if (fragment == null) {
            return;
        }
        IRefreshPagePresenter presenter = fragment.presenter();
        if (presenter != null) {
            if (presenter instanceof BaseChannelPresenter) {
                BaseChannelPresenter channelPresenter = (BaseChannelPresenter) presenter;
                if (channelPresenter.isEmpty()) {
                    channelPresenter.sendRequestWhenReFetch();
                } else {
                    presenter.clickRefresh();
                }
            } else {
                presenter.clickRefresh();
            }
        }
    }

    /**
     * Forwards the app-quit refresh to the child's presenter, if there is one.
     */
    public void quitAppRefreshCurrentNewsList() {
        if (fragment == null) {
            return;
        }
        IChannelPresenter presenter = fragment.presenter();
        if (presenter != null) {
            presenter.quitAppRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // On becoming visible, the status bar colour is re-applied and the child may be rebuilt
        // for a changed channel id; the child's visibility follows this fragment's in both
        // directions.
        if (!hidden) {
            setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
            checkChannelId();
        }
        hideOrShowChildFragment(fragment, hidden);
    }

    @Override
    public void onUpdate(Channel channel) {

    }

    // Rebuilds the child fragment when the user's channel id has changed; returns true if it did.
    private boolean checkChannelId() {

        // Example: the child was built with id "a" and the lookup now returns "b", so the child is
        // replaced and true is returned. If the lookup now returns null, the old child is kept.
        if (!TextUtils.isEmpty(channelId)) {
            Channel userChannel = GroupDataManager.getInstance().getUserChannel(channelFromId);
            if (userChannel != null && !channelId.equalsIgnoreCase(userChannel.id)) {

                getChildFragmentManager().beginTransaction().replace(2131362660, createFragment()).commitAllowingStateLoss();
                return true;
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

        // After a rebuild the due check is skipped, so saveIndividualChannelNeedUpdate is not
        // called on this resume.
        if (checkChannelId()) {
            return;
        }
        // A due channel is refreshed, then the refresh is recorded for this from-id through
        // saveIndividualChannelNeedUpdate.
        if (RefreshControlUtil.checkIndividualChannelNeedUpdate(channelFromId, false)) {
            clickRefreshCurrentNewsList();
            RefreshControlUtil.saveIndividualChannelNeedUpdate(channelFromId);
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Never consumes the back press, so the host handles it.
        return false;
    }
}
