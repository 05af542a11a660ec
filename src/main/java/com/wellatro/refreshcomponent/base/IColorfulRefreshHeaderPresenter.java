package com.wellatro.refreshcomponent.base;

import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.thor.presentation.IRefreshHeaderPresenter;

/**
 * Presenter of a refresh header whose background colour it supplies.
 */
public interface IColorfulRefreshHeaderPresenter<View extends IColorfulRefreshHeaderPresenter.IColorfulRefreshHeaderView>
        extends IPresenter {

    /**
     * The colour arrives through the view's onBackgroundColorFetch.
     */
    void fetchBackgroundColor();

    interface IColorfulRefreshHeaderView extends IRefreshHeaderPresenter.IRefreshHeaderView {

        void onBackgroundColorFetch(int color);
    }
}
