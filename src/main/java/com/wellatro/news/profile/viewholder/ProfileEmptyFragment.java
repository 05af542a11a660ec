package com.wellatro.news.profile.viewholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.BaseFragment;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;

/**
 * Empty-state page. The error callbacks record the image and text, so a callback made before
 * onCreateView shows once emptyView is built.
 */
public class ProfileEmptyFragment extends BaseFragment {

    public EmptyRefreshView emptyView;
    private int currentImgId = 2131231905;
    private int currentStringId = 2131887512;

    public static ProfileEmptyFragment newInstance() {
        return new ProfileEmptyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view is built on every onCreateView with the last recorded image and text.
        emptyView = new EmptyRefreshView(getContext());
        invalidEmptyView();
        return emptyView;
    }

    private void invalidEmptyView() {
        if (null != emptyView) {
            emptyView.setErrorImg(currentImgId);
            emptyView.setErrorStr(getResources().getString(currentStringId));
        }
    }

    public void onApiException() {
        currentImgId = 2131232151;
        currentStringId = 2131887238;
        invalidEmptyView();
    }

    public void onAccountDeleted() {
        currentImgId = 2131230811;
        currentStringId = 2131887514;
        invalidEmptyView();
    }

    public void onChannelNotExist() {
        currentImgId = 2131230811;
        currentStringId = 2131886751;
        invalidEmptyView();
    }

}
