/*
 * A refresh header tip that adds nothing to BaseRefreshHeaderTip except a factory and a presenter
 * setter typed to ChannelRefreshHeaderTipPresenter.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.headertip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.wellatro.refreshcomponent.base.BaseRefreshHeaderTip;
import com.wellatro.thor.presentation.IRefreshHeaderTipPresenter;

/**
 * @see BaseRefreshHeaderTip
 */
public class ChannelRefreshHeaderTip extends BaseRefreshHeaderTip {

    public ChannelRefreshHeaderTip(Context context) {
        super(context);
    }

    public ChannelRefreshHeaderTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelRefreshHeaderTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a tip at full width and wrapped height, creates a presenter from the model, and links
     * the two both ways. setView has to run before any fetchBackgroundColor call, because that
     * call dereferences the view.
     */
    public static IRefreshHeaderTipPresenter.IRefreshHeaderTipView createHeaderTipWithWrapContentHeight(@NonNull Context context, @NonNull ChannelRefreshHeaderTipModel model) {
        ChannelRefreshHeaderTip tipView = new ChannelRefreshHeaderTip(context);
        tipView.getView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ChannelRefreshHeaderTipPresenter presenter = new ChannelRefreshHeaderTipPresenter(model);
        presenter.setView(tipView);
        tipView.setPresenter(presenter);
        return tipView;
    }

    /**
     * Narrows the base setter to the channel presenter type, so subclasses that override it take
     * the same type.
     */
    public void setPresenter(ChannelRefreshHeaderTipPresenter presenter) {
        super.setPresenter(presenter);
    }
}
