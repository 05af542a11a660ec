/*
 * Default base for colorful refresh-header presenters: setView stores the view,
 * fetchBackgroundColor sends it the default background color, and the lifecycle callbacks do
 * nothing.
 */
package com.wellatro.refreshcomponent.base;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;


public abstract class BaseRefreshHeaderPresenter<View extends IColorfulRefreshHeaderPresenter.IColorfulRefreshHeaderView> implements IColorfulRefreshHeaderPresenter<View> {

    private View view;

    @Override
    public void fetchBackgroundColor() {
        // Requires setView to have been called first, since view starts out null.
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
        // No lifecycle owner is supplied by default.
        return null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
