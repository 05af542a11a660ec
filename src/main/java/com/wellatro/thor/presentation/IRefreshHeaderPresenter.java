/*
 * Declares the presenter contract for a refresh layout's pull-down header and the view contract it
 * drives. IRefreshHeaderView joins the IView presenter contract with the layout's IRefreshHeader
 * callbacks and declares them again here. These cover the positions and timing the header reports,
 * the drag and release callbacks, and state changes. It adds only pause, resume and destroy hooks.
 */
package com.wellatro.thor.presentation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.refreshlayout.HeaderType;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.refreshlayout.header.IRefreshHeader;

public interface IRefreshHeaderPresenter extends IPresenter {

    interface IRefreshHeaderView extends IView, IRefreshHeader {
        @Override
        Context context();

        @Override
        View createView(ViewGroup parent);

        /**
         * The getters from here through getTwoLevelTriggerPosition supply the layout's geometry
         * and timing values.
         */
        @Override
        int getExposeHeight();

        @Override
        HeaderType getHeaderType();

        @Override
        int getRefreshCompletePosition();

        @Override
        int getRefreshTriggerPosition();

        @Override
        int getRefreshingPosition();

        @Override
        int getStayDurationAfterRefreshComplete();

        @Override
        int getTwoLevelTriggerPosition();

        @Override
        View getView();

        /**
         * Each offset callback receives the current offset together with the header's height.
         */
        @Override
        void onBouncing(int offset, int headerHeight);

        @Override
        void onCancelRestoring(int offset, int headerHeight);

        @Override
        void onPullingDown(int offset, int headerHeight);

        @Override
        void onRefreshReleased(RefreshLayout refreshLayout);

        @Override
        void onReleasingToRefreshing(int offset, int headerHeight);

        @Override
        void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

        /**
         * Lets the owner pass its pause, resume and destroy events on to the header view.
         */
        void onPause();
        void onResume();
        void onDestroy();
    }

}
