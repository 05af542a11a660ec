/*
 * Defines the contract between the home-setting refresh header and its presenter. The presenter
 * receives the two card taps. The view exposes the two card updates, together with the refresh
 * header methods it redeclares from IColorfulRefreshHeaderView.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.refreshcomponent.base.IColorfulRefreshHeaderPresenter;
import com.wellatro.refreshlayout.HeaderType;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;

public interface IChannelRefreshHeaderWithHomeSettingPresenter extends IColorfulRefreshHeaderPresenter {
    /**
     * Handles a tap on the card's set-as-home button; in the presenter shown, the view passed in
     * supplies the handler for the request timeout.
     */
    void clickHomeSetting(View view);
    void clickClose(View view);

    interface IChannelHeaderWithHomeSettingView extends IColorfulRefreshHeaderView {
        /**
         * Hides the card; the view shown does this only after scrolling the refresh layout to the
         * top.
         */
        void setHomeSettingViewHidden();
        /**
         * true switches the button to its progress bar, and false switches it back to its text.
         */
        void setView(boolean isProgressing);
        @Override
        View getView();

        @Override
        View createView(ViewGroup container);

        TypedArray getPullingDrawables();

        TypedArray getLoadingDrawables();

        @Override
        int getRefreshTriggerPosition();

        @Override
        int getRefreshingPosition();

        @Override
        int getRefreshCompletePosition();

        @Override
        int getStayDurationAfterRefreshComplete();

        /**
         * Height the card adds to the header while exposed; the view shown reports 0 once the card
         * is hidden.
         */
        @Override
        int getExposeHeight();

        @Override
        int getTwoLevelTriggerPosition();

        @Override
        void onPullingDown(int pullingDragOffset, int headerHeight);

        @Override
        void onRefreshReleased(RefreshLayout refreshLayout);

        @Override
        void onReleasingToRefreshing(int y, int headerHeight);

        @Override
        void onBouncing(int bouncingDragOffset, int pullingDragOffset);

        @Override
        void onCancelRestoring(int restoringDragOffset, int headerHeight);

        @Override
        HeaderType getHeaderType();

        @Override
        void onBackgroundColorFetch(int colorValue);

        @Override
        void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

        @Override
        Context context();
    }
}
