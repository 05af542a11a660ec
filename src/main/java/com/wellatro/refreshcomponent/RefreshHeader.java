package com.wellatro.refreshcomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.wellatro.thor.presentation.IRefreshHeaderPresenter;

/**
 * The default refresh header: frame animations that follow the pull, coloured by a
 * RefreshHeaderPresenter.
 */
public class RefreshHeader extends ColorfulFrameRefreshHeader {

    public RefreshHeader(Context context) {
        super(context);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static IRefreshHeaderPresenter.IRefreshHeaderView create(Context context) {
        RefreshHeader refreshHeader = new RefreshHeader(context);
        refreshHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RefreshHeaderPresenter presenter = new RefreshHeaderPresenter();
        presenter.setView(refreshHeader);
        refreshHeader.setPresenter(presenter);
        return refreshHeader;
    }
}
