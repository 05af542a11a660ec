package com.wellatro.refreshcomponent;

import com.wellatro.refreshcomponent.base.BaseRefreshHeaderPresenter;

/**
 * Presenter of the default RefreshHeader: it reports the default background colour.
 */
public class RefreshHeaderPresenter extends BaseRefreshHeaderPresenter<RefreshHeader> {
}
