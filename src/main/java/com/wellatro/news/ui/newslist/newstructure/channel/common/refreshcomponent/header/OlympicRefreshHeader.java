/*
 * Channel refresh header that always uses the frame arrays FestivalRefreshHeader uses when its
 * olympic flag is on. It ignores fetched background colors, and a static factory wires it to a
 * ChannelRefreshHeaderPresenter.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.thor.presentation.IRefreshHeaderPresenter;

public class OlympicRefreshHeader extends ChannelRefreshHeader {
    public OlympicRefreshHeader(@NonNull Context context) {
        super(context);
    }

    public OlympicRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OlympicRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public TypedArray getPullingDrawables() {
        // These are the same resource arrays FestivalRefreshHeader returns for pulling and loading
        // when the olympic flag is enabled.
        return getResources().obtainTypedArray(2130903043);
    }

    @Override
    public TypedArray getLoadingDrawables() {
        return getResources().obtainTypedArray(2130903044);
    }

    public static IRefreshHeaderPresenter.IRefreshHeaderView createBothTranslateHeaderWithWrapContentHeight(@NonNull Context context, @NonNull ChannelRefreshHeaderModel model) {
        // The header gets full width with a height that wraps its content. The presenter receives
        // the view before the header receives the presenter, so anything setPresenter triggers can
        // already reach this header.
        OlympicRefreshHeader header = new OlympicRefreshHeader(context);
        header.getView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ChannelRefreshHeaderPresenter presenter = new ChannelRefreshHeaderPresenter(model);
        presenter.setView(header);
        header.setPresenter(presenter);
        return header;
    }

    @Override
    public void setPresenter(ChannelRefreshHeaderPresenter presenter) {
        // Narrows the accepted presenter type to ChannelRefreshHeaderPresenter and otherwise
        // defers to the parent.
        super.setPresenter(presenter);
    }

    @Override
    public void onBackgroundColorFetch(int color) {
        // Ignore color change
    }
}
