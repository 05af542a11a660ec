/*
 * Channel refresh header with a share button, built on the colorful frame header. A click on the
 * share view is passed to the presenter's clickShare. onShareClick, given a channel, scrolls the
 * refresh layout to the top, sends a report and opens a share bottom sheet. The refresh layout is
 * known only from state changes, so the header saves it on each one. The factory wires header and
 * presenter the same way as the plain channel header.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.ChannelShareDataAdapter;
import com.wellatro.refreshcomponent.ColorfulFrameRefreshHeader;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshHeaderPresenter;

public class ChannelRefreshHeaderWithShare extends ColorfulFrameRefreshHeader implements IChannelRefreshHeaderWithSharePresenter.IChannelHeaderWithShareView {
    private IChannelRefreshHeaderWithSharePresenter presenter;
    private View shareView;
    /**
     * Null until the first state change, so a share click before then opens the sheet without
     * scrolling.
     */
    private RefreshLayout refreshLayout;

    public ChannelRefreshHeaderWithShare(@NonNull Context context) {
        super(context);
    }

    public ChannelRefreshHeaderWithShare(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelRefreshHeaderWithShare(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_channel_plus_refresh_header, this, true);
    }

    @Override
    public void initView() {
        super.initView();
        shareView = findViewById(R.id.share_channel);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // presenter is set only by setPresenter, which must run before a click can arrive.
                presenter.clickShare();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    public void setPresenter(IChannelRefreshHeaderWithSharePresenter presenter) {
        super.setPresenter(presenter);
        this.presenter = presenter;
    }

    @Override
    public int getExposeHeight() {
        // The expose height is the share view's measured height, which is 0 before measurement.
        return shareView.getMeasuredHeight();
    }

    @Override
    public void onShareClick(Channel channel) {
        if (refreshLayout != null) {
            refreshLayout.scrollToTop();
        }

        // The event is sent on every share click, before the sheet is built.
        new Report.Builder(303)
                .page(17)
                .submit();

        ShareFragment.ArgumentBuilder builder = new ShareFragment.ArgumentBuilder()
                .shareDataAdapter(new ChannelShareDataAdapter(channel))
                .actionSrc("newsfeeds");

        BaseBottomSheetDialogFragment shareFragment = ShareFragment.newInstance(builder);
        // The context must be a FragmentActivity; with any other context the cast fails.
        if (!shareFragment.isShowing()) {
            shareFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Saved before the superclass handles the state, so onShareClick can scroll this layout.
        this.refreshLayout = layout;
        super.onStateChanged(layout, oldState, newState);
    }

    public static IRefreshHeaderPresenter.IRefreshHeaderView createBothTranslateHeaderWithWrapContentHeight(@NonNull Context context, @NonNull ChannelRefreshHeaderModel model) {
        ChannelRefreshHeaderWithShare refreshHeader = new ChannelRefreshHeaderWithShare(context);
        refreshHeader.getView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ChannelRefreshHeaderWithSharePresenter presenter = new ChannelRefreshHeaderWithSharePresenter(model);
        presenter.setView(refreshHeader);
        refreshHeader.setPresenter(presenter);
        return refreshHeader;
    }
}
