package com.wellatro.news.profile.viewholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.BaseFragment;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;

/**
 * Empty-state page. The error callbacks change the image and text only after onCreateView has
 * built emptyView; before that they do nothing.
 */
public class ProfileEmptyFragment extends BaseFragment {

    public EmptyRefreshView emptyView;

    public static ProfileEmptyFragment newInstance() {
        return new ProfileEmptyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view is built on every onCreateView with the default image and text, so an error
        // state set on an earlier view is not carried over.
        emptyView = new EmptyRefreshView(getContext());
        emptyView.setErrorImg(2131231905);
        emptyView.setErrorStr(getResources().getString(2131887512));
        return emptyView;
    }

    public void onApiException() {
        if (null != emptyView) {
            emptyView.setErrorImg(2131232151);
            emptyView.setErrorStr(getResources().getString(2131887238));
        }
    }

    public void onAccountDeleted() {
        if (null != emptyView) {
            emptyView.setErrorImg(2131230811);
            emptyView.setErrorStr(getResources().getString(2131887514));
        }
    }

    public void onChannelNotExist() {
        if (null != emptyView) {
            emptyView.setErrorImg(2131230811);
            emptyView.setErrorStr(getResources().getString(2131886751));
        }
    }

}
