/*
 * Declares the presenter contract for a refresh layout's load-more footer and the view contract it
 * drives. IRefreshFooterView joins the IView presenter contract with the layout's IRefreshFooter
 * callbacks and declares those callbacks again here. It adds setters for text resources, load-more
 * permission, footer type and the presenter, plus lifecycle hooks.
 */
package com.wellatro.thor.presentation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.refreshlayout.FooterType;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.refreshlayout.footer.IRefreshFooter;

public interface IRefreshFooterPresenter extends IPresenter {

    /**
     * The Presenter type parameter lets setPresenter take the concrete presenter type instead of
     * the base interface.
     */
    interface IRefreshFooterView<Presenter extends IRefreshFooterPresenter> extends IView, IRefreshFooter {
        @Override
        Context context();

        @Override
        View createView(ViewGroup parent);

        @Override
        int getAnimationTime();

        @Override
        FooterType getFooterType();

        @Override
        int getLoadMoreTriggerPosition();

        @Override
        int getLoadingPosition();

        @Override
        View getView();

        /**
         * The bouncing, pulling-up and releasing callbacks below each receive the current offset
         * together with the footer's height.
         */
        @Override
        void onBouncing(int offset, int footerHeight);

        @Override
        void onLoadMoreReleased(RefreshLayout refreshLayout);

        @Override
        void onPullingUp(int offset, int footerHeight);

        @Override
        void onReleasing(int offset, int footerHeight);

        @Override
        void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

        void setPresenter(Presenter presenter);

        /**
         * Each of these takes an int resource ID, not literal text.
         */
        void setLoadingText(int loadingTextResId);
        void setPullToLoadText(int pullToLoadTextResId);
        void setLoadFinishText(int loadFinishTextResId);

        void setNoMoreDataResId(int noMoreDataResId);

        /**
         * 是否允许加载更多
         *
         * @param allowLoadMore 是否允许加载更多
         */
        void setAllowLoadMore(boolean allowLoadMore);

        void setFooterType(FooterType footerType);

        /**
         * Lets the owner pass its pause, resume and destroy events on to the footer view.
         */
        void onPause();
        void onResume();
        void onDestroy();
    }

}
