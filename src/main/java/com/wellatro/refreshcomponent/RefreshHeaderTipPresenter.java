package com.wellatro.refreshcomponent;

import com.wellatro.refreshcomponent.base.BaseRefreshHeaderTipPresenter;

/**
 * Presenter of the default RefreshHeaderTip: it reports the default background colour.
 */
public class RefreshHeaderTipPresenter extends BaseRefreshHeaderTipPresenter<RefreshHeaderTip> {
}
