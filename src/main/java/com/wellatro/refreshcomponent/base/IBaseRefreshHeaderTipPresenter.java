package com.wellatro.refreshcomponent.base;

import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.thor.presentation.IRefreshHeaderTipPresenter;

/**
 * Presenter of a refresh header tip whose background colour it supplies.
 */
public interface IBaseRefreshHeaderTipPresenter extends IPresenter {

    /**
     * The colour arrives through the view's onBackgroundColorFetch.
     */
    void fetchBackgroundColor();

    interface IBaseRefreshHeaderTipView extends IRefreshHeaderTipPresenter.IRefreshHeaderTipView {

        void onBackgroundColorFetch(int color);
    }
}
