package com.wellatro.thor.presentation;

import com.wellatro.cleanmvp.IPresenter;

/**
 * Presenter of a whole refresh page: it is bound to the page's RefreshView, then initialized.
 */
public interface IRefreshPagePresenter<Item> extends IPresenter {

    void bindRefreshViewToPresenter(RefreshView<Item> refreshView);

    void initialize();

    /**
     * A refresh asked for by the user, e.g. from the empty view.
     */
    void clickRefresh();

    void updateData();
}
