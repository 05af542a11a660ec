/*
 * A fragment whose whole content is a LoadingPlaceHolderView, created anew in each onCreateView
 * and kept in a field. It takes no arguments, so newInstance just constructs it.
 */
package com.wellatro.news.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.ui.BaseFragment;
import com.wellatro.refreshcomponent.base.LoadingPlaceHolderView;

public class CommonRefreshListLoadingFragment extends BaseFragment {

    private LoadingPlaceHolderView placeHolderView;

    public static CommonRefreshListLoadingFragment newInstance() {
        return new CommonRefreshListLoadingFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built from getContext, which needs the fragment to be attached, as it is during
        // onCreateView.
        placeHolderView = new LoadingPlaceHolderView(getContext());
        return placeHolderView;
    }
}
