/*
 * Builds the news list fragment for a single normal channel, with the channel data carried in its
 * arguments. In onCreateView it first builds a dependency component from that data and injects
 * itself, then links the presenter back to this fragment as its view. After that the base class
 * builds the view hierarchy, and last the stored pull listener is handed to refreshView. The
 * listener therefore has to be set before onCreateView runs to be applied.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.thor.presentation.RefreshView;

public class SingleNormalChannelFragment extends BaseNormalChannelFragment {
    /**
     * Stays null unless setBeforePullAnimationTriggerListener is called first; onCreateView passes
     * whatever is held here, null included.
     */
    private RefreshView.BeforePullAnimationTriggerListener beforePullAnimationTriggerListener;

    /**
     * The arguments come from createArgus so that getDataFromArgs can read the same channel data
     * back when onCreateView builds the ChannelModule.
     */
    public static SingleNormalChannelFragment newInstance(ChannelData channelData) {
        SingleNormalChannelFragment fragment = new SingleNormalChannelFragment();
        fragment.setArguments(BaseChannelFragment.createArgus(channelData));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come first: the cast and the super call below depend on presenter being
        // filled. The cast throws ClassCastException if the component supplies any other presenter
        // type.
        RefreshComponentManager.getInstance().plusSingleNormalListViewChannelComponent(
                new ChannelModule(getContext(), getDataFromArgs())).inject(this);
        ((SingleNormalChannelPresenter) presenter).setBaseChannelView(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs only after super.onCreateView returns, so the listener goes onto the view built in
        // that call.
        refreshView.setBeforePullAnimationTriggerListener(beforePullAnimationTriggerListener);
        return view;
    }

    /**
     * Only stores the listener; it takes effect at the next onCreateView, not on a view that
     * already exists.
     */
    public void setBeforePullAnimationTriggerListener(RefreshView.BeforePullAnimationTriggerListener beforePullAnimationTriggerListener) {
        this.beforePullAnimationTriggerListener = beforePullAnimationTriggerListener;
    }
}
