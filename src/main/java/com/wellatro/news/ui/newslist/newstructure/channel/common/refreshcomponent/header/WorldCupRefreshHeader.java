/*
 * A channel refresh header variant painted in fixed resource colors instead of the fetched group
 * color. Its factory mirrors the other header factories: full width, wrapped height, and a
 * ChannelRefreshHeaderPresenter built from the model and linked both ways with the header.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.thor.presentation.IRefreshHeaderPresenter;

public class WorldCupRefreshHeader extends ChannelRefreshHeader {

    public WorldCupRefreshHeader(Context context) {
        super(context);
    }

    public WorldCupRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WorldCupRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The incoming color is ignored. The base handling always receives the
     * world_cup_refresh_back_color resource, and the loading text gets
     * world_cup_refresh_text_color.
     */
    @Override
    public void onBackgroundColorFetch(int backgroundColor) {
        super.onBackgroundColorFetch(getWorldCupRefreshColor());
        loadingText.setTextColor(getResources().getColor(R.color.world_cup_refresh_text_color));
    }

    public static IRefreshHeaderPresenter.IRefreshHeaderView createBothTranslateHeaderWithWrapContentHeight(@NonNull Context context, @NonNull ChannelRefreshHeaderModel model) {
        WorldCupRefreshHeader header = new WorldCupRefreshHeader(context);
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

    /**
     * Repaints the refresh layout with the same background color on every state change, before the
     * base handles the transition, so the area behind the header matches the header. A null layout
     * is not painted but is still passed on to the base.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (refreshLayout != null) {
            refreshLayout.setBackgroundColor(getWorldCupRefreshColor());
        }
        super.onStateChanged(refreshLayout, oldState, newState);
    }

    private int getWorldCupRefreshColor() {
        return getResources().getColor(R.color.world_cup_refresh_back_color);
    }
}
