/*
 * A channel refresh header variant that keeps its loading text white and clears the refresh
 * layout's background on every state change before the base header handles that change. The static
 * factory builds the header at full width and wrapped height, creates a
 * ChannelRefreshHeaderPresenter from the model, and links presenter and header to each other
 * before returning it.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.thor.presentation.IRefreshHeaderPresenter;

public class ReBangRefreshHeader extends ChannelRefreshHeader {

    public ReBangRefreshHeader(Context context) {
        super(context);
    }

    public ReBangRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReBangRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The fetched color is never used. When olympicHeaderEnable() is false, the base handling runs
     * with white instead. When it is true, the base handling is skipped, so the header keeps
     * whatever background it already had. The loading text is set to white in both cases.
     */
    @Override
    public void onBackgroundColorFetch(int backgroundColor) {
        if (!UpdateFlagsUtil.getInstance().olympicHeaderEnable()) {
            super.onBackgroundColorFetch(Color.WHITE);
        }
        loadingText.setTextColor(Color.WHITE);
    }

    /**
     * The offset is read from the refresh_complete_rebang_position dimension, which
     * ReBangRefreshHeaderTip also uses as its tip height.
     */
    @Override
    public int getRefreshCompletePosition() {
        return (int) ResourceUtil.getDimension(R.dimen.refresh_complete_rebang_position);
    }

    public static IRefreshHeaderPresenter.IRefreshHeaderView createBothTranslateHeaderWithWrapContentHeight(@NonNull Context context, @NonNull ChannelRefreshHeaderModel model) {
        ReBangRefreshHeader header = new ReBangRefreshHeader(context);
        header.getView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ChannelRefreshHeaderPresenter presenter = new ChannelRefreshHeaderPresenter(model);
        presenter.setView(header);
        header.setPresenter(presenter);
        return header;
    }

    @Override
    public void setPresenter(ChannelRefreshHeaderPresenter presenter) {
        super.setPresenter(presenter);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        refreshLayout.setBackground(null);
        super.onStateChanged(refreshLayout, oldState, newState);
    }
}
