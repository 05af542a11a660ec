/*
 * Binds a RefreshHeaderTipPresenter to the base header tip view, linking presenter and view in
 * both directions. The create factory builds a tip that is full width with wrap-content height and
 * has its own presenter.
 */
package com.wellatro.refreshcomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.wellatro.refreshcomponent.base.BaseRefreshHeaderTip;
import com.wellatro.refreshcomponent.base.IBaseRefreshHeaderTipPresenter;

public class RefreshHeaderTip extends BaseRefreshHeaderTip {

    public RefreshHeaderTip(Context context) {
        super(context);
    }

    public RefreshHeaderTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshHeaderTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void createPresenter() {
        RefreshHeaderTipPresenter presenter = new RefreshHeaderTipPresenter();
        presenter.setView(this);
        setPresenter(presenter);
    }

    /**
     * Narrows the parameter to RefreshHeaderTipPresenter and forwards it to the base setter.
     */
    public void setPresenter(RefreshHeaderTipPresenter presenter) {
        super.setPresenter(presenter);
    }

    public static IBaseRefreshHeaderTipPresenter.IBaseRefreshHeaderTipView create(Context context) {
        RefreshHeaderTip refreshHeaderTip = new RefreshHeaderTip(context);
        // Layout params are set here because a view built in code has none until a parent supplies
        // them.
        refreshHeaderTip.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RefreshHeaderTipPresenter presenter = new RefreshHeaderTipPresenter();
        presenter.setView(refreshHeaderTip);
        refreshHeaderTip.setPresenter(presenter);
        return refreshHeaderTip;
    }
}
