/*
 * Fragment that shows the hot channel list and adds a like-popular bubble and button to it.
 * newInstance stores ChannelData in the arguments, and onCreateView reads it back to build a
 * ChannelModule and inject the fragment through the hot channel component. After injection it
 * hands itself and any stored pre-refresh listener to the HotChannelPresenter. The presenter then
 * drives the bubble and button through the public show and hide methods below, and a click on the
 * button goes back to the presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wellatro.news.ui.guide.LikePopularBubble;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;

public class HotChannelFragment extends BaseChannelFragment implements View.OnClickListener {
    private HotChannelPresenter hotChannelPresenter;
    private LikePopularBubble mLikePopularBubble;
    private View mLikePopularButton;
    private HotChannelPresenter.BeforeHotRefreshListener beforeHotRefreshListener;

    public static Fragment newInstance(ChannelData channelData) {
        Fragment fragment = new HotChannelFragment();
        fragment.setArguments(createArgus(channelData));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreateView, so the presenter, list view and adapter fields
        // are already filled when the base view is built.
        ChannelModule channelModule = new ChannelModule(getContext(), getDataFromArgs());
        RefreshComponentManager.getInstance().plusHotChannelComponent(channelModule).inject(this);
        // The cast requires the component to bind IChannelPresenter to a HotChannelPresenter. The
        // listener passed on here is whatever setBeforeHotRefreshListener stored, so that setter
        // only takes effect if it is called before this method.
        hotChannelPresenter = (HotChannelPresenter) presenter;
        hotChannelPresenter.setView(this);
        hotChannelPresenter.setBeforeHotRefreshListener(beforeHotRefreshListener);
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // These lookups must come after super.onCreateView, which supplies the root view they
        // search.
        mLikePopularBubble = root.findViewById(R.id.like_popular_bubble);
        mLikePopularButton = root.findViewById(R.id.like_popular_button);
        mLikePopularButton.setOnClickListener(this);
        return root;
    }

    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        IRefreshFooterPresenter.IRefreshFooterView refreshFooter = super.createRefreshFooter();
        // The base footer may be null; only a footer that exists gets the hot-channel pull-to-load
        // text.
        if (refreshFooter != null) {
            refreshFooter.setPullToLoadText(R.string.pull_to_load_hot_next_page);
        }
        return refreshFooter;
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hot_channel_fragment;
    }

    @Override
    public void onClick(View view) {
        // Only the like-popular button is handled; clicks from any other view are ignored.
        if (view.getId() == R.id.like_popular_button) {
            hotChannelPresenter.clickPopularButton(getActivity());
        }
    }

    public void setBeforeHotRefreshListener(HotChannelPresenter.BeforeHotRefreshListener beforeHotRefreshListener) {
        this.beforeHotRefreshListener = beforeHotRefreshListener;
    }

    public void showLikePopularBubble(String channelGroupId, String channelId, int position, boolean withAnimation) {
        // Passes null for the two middle arguments. The presenter calls this with position 0 on
        // create and with -1 after a failed refresh.
        mLikePopularBubble.show(channelGroupId, channelId, null, null, position, withAnimation);
    }

    public void hideLikePopularBubble(int position, boolean withAnimation) {
        mLikePopularBubble.hide(position, withAnimation);
    }

    public void showLikePopularButton() {
        mLikePopularButton.setVisibility(View.VISIBLE);
    }
}
