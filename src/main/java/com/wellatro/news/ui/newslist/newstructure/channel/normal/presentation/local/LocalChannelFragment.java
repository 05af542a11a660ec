/*
 * Shows a local channel's news list through the shared normal-channel fragment. The first time the
 * page becomes visible, it offers a LocalDaoliuDialog for its channel once the list holds at least
 * one item. Dependencies come from the local channel component, and the presenter is given this
 * fragment before the base view is created.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.local;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.localapp.dialog.LocalDaoliuDialog;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;

public class LocalChannelFragment extends BaseNormalChannelFragment {

    /**
     * Arguments are packed by BaseChannelFragment.createArgus, and getDataFromArgs reads them back
     * in onCreateView.
     */
    public static LocalChannelFragment newInstance(ChannelData channelData) {
        LocalChannelFragment fragment = new LocalChannelFragment();
        fragment.setArguments(BaseChannelFragment.createArgus(channelData));
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreateView, so the presenter, list view and adapter fields
        // are filled before the base class builds the view. The presenter is cast to
        // LocalChannelPresenter, and any other injected type throws ClassCastException.
        RefreshComponentManager.getInstance().plusLocalChannelComponent(new ChannelModule(getContext(), getDataFromArgs()))
                .inject(this);
        ((LocalChannelPresenter)presenter).setLocalChannelView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * If the adapter already has items, the dialog is tried at once. Otherwise an observer waits
     * for the first change or insertion that leaves the adapter non-empty, tries the dialog once
     * and then unregisters itself, so later refreshes do not trigger it again. An empty adapter
     * that is not a RecyclerView.Adapter gets no observer and no dialog.
     */
    @Override
    public void onFirstTimeVisibleToUser() {
        super.onFirstTimeVisibleToUser();
        if (!newsAdapter.isEmpty()) {
            tryShowLocalDaoliuDialog();
        } else if (newsAdapter instanceof RecyclerView.Adapter) {
            // Wait for the first data to arrive before showing the dialog
            ((RecyclerView.Adapter) newsAdapter).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    tryShowDialog();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    tryShowDialog();
                }

                private void tryShowDialog() {
                    if (!newsAdapter.isEmpty()) {
                        tryShowLocalDaoliuDialog();
                        ((RecyclerView.Adapter) newsAdapter).unregisterAdapterDataObserver(this);
                    }
                }
            });
        }
    }

    /**
     * A null channel skips the dialog. Whether the dialog actually appears is decided inside
     * LocalDaoliuDialog.tryShowFromChannel.
     */
    private void tryShowLocalDaoliuDialog() {
        Channel channel = getChannel();
        if (channel != null) {
            LocalDaoliuDialog.tryShowFromChannel(getActivity(), channel);
        }
    }
}
