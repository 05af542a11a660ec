/*
 * Default base for refresh-header tip presenters: setView stores the view in a public field,
 * fetchBackgroundColor sends it the default background color, and create, destroy, pause and
 * resume do nothing.
 */
package com.wellatro.refreshcomponent.base;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;


public abstract class BaseRefreshHeaderTipPresenter<View extends IBaseRefreshHeaderTipPresenter.IBaseRefreshHeaderTipView> implements IBaseRefreshHeaderTipPresenter {

    public View view;

    @Override
    public void fetchBackgroundColor() {
        // Depends on setView having run first, because view is null until then.
        view.onBackgroundColorFetch(RefreshColors.DEFAULT_BACKGROUND);
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Nullable
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
