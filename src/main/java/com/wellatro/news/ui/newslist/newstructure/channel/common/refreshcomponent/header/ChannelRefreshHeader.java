/*
 * Plain channel pull-to-refresh header built on the colorful frame header, with an olympic theme
 * switch. The factory creates the header at full width and wrap-content height, makes a presenter
 * over the given model, and links the two both ways before returning it. When the olympic header
 * flag is on, the group background color from the presenter is ignored. Olympic drawable arrays
 * then replace the default pulling and loading frames.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.refreshcomponent.ColorfulFrameRefreshHeader;
import com.wellatro.thor.presentation.IRefreshHeaderPresenter;

public class ChannelRefreshHeader extends ColorfulFrameRefreshHeader {
    public ChannelRefreshHeader(@NonNull Context context) {
        super(context);
    }

    public ChannelRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();
    }

    public static IRefreshHeaderPresenter.IRefreshHeaderView createBothTranslateHeaderWithWrapContentHeight(
            @NonNull Context context, @NonNull ChannelRefreshHeaderModel model) {
        ChannelRefreshHeader channelRefreshHeader = new ChannelRefreshHeader(context);
        // Wrap-content height lets the header size itself to its content rather than to the
        // parent.
        channelRefreshHeader.getView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ChannelRefreshHeaderPresenter presenter = new ChannelRefreshHeaderPresenter(model);
        presenter.setView(channelRefreshHeader);
        channelRefreshHeader.setPresenter(presenter);
        return channelRefreshHeader;
    }

    public void setPresenter(ChannelRefreshHeaderPresenter presenter) {
        super.setPresenter(presenter);
    }

    @Override
    public void onBackgroundColorFetch(int color) {
        // Skipping the superclass call means the group color is not applied while the olympic
        // theme is active.
        if (!UpdateFlagsUtil.getInstance().olympicHeaderEnable()) {
            super.onBackgroundColorFetch(color);
        }
    }

    @Override
    public TypedArray getPullingDrawables() {
        if (UpdateFlagsUtil.getInstance().olympicHeaderEnable()) {
            return getResources().obtainTypedArray(R.array.olympic_pulling_pic);
        }
        return super.getPullingDrawables();
    }

    @Override
    public TypedArray getLoadingDrawables() {
        if (UpdateFlagsUtil.getInstance().olympicHeaderEnable()) {
            return getResources().obtainTypedArray(R.array.olympic_loading_pic);
        }
        return super.getLoadingDrawables();
    }
}
