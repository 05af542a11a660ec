/*
 * Declares the presenter contract for the tip shown by a refresh layout's header, and the view
 * contract it drives. IRefreshHeaderTipView joins the IView presenter contract with the layout's
 * IRefreshHeaderTip callbacks. These cover show and hide with a duration, a delay after refresh,
 * and state changes. It adds a tip-text setter and lifecycle hooks.
 */
package com.wellatro.thor.presentation;

import android.content.Context;
import android.view.View;

import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.refreshlayout.header.IRefreshHeaderTip;

public interface IRefreshHeaderTipPresenter extends IPresenter {

    interface IRefreshHeaderTipView extends IView, IRefreshHeaderTip {

        @Override
        Context context();

        @Override
        int getDelayShowDurationAfterRefreshComplete();

        @Override
        View getView();

        /**
         * hide and show each take an int duration.
         */
        @Override
        void hide(int duration);

        @Override
        void show(int duration);

        @Override
        void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

        /**
         * 设置刷新提示语文本
         *
         * @param tip 设置刷新提示语文本
         */
        void setRefreshTip(String tip);

        /**
         * Lets the owner pass its pause, resume and destroy events on to the tip view.
         */
        void onPause();

        void onResume();

        void onDestroy();

    }

}
