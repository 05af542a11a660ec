/*
 * A pull-to-refresh header that adds an image view to the colorful frame header and forwards
 * refresh-state changes to an ad presenter. createAdHeader builds the header, gives it
 * match-parent by wrap-content params, creates a ChannelRefreshAdHeaderPresenter over the ad
 * manager and wires the view and presenter to each other. The presenter must be set before any
 * state change or stay-duration query, since both dereference it. The hasImage flag is set by
 * showImage and cleared by clearImage, and it decides where the header settles when the refresh
 * completes.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellatro.news.R;
import com.wellatro.refreshcomponent.ColorfulFrameRefreshHeader;
import com.wellatro.refreshlayout.RefreshLayout;

import unnamed.RefreshAdManager;
import unnamed.RefreshState;

public class AdHeaderRefreshHeaderWithImage extends ColorfulFrameRefreshHeader implements IChannelRefreshAdHeaderPresenter.AdHeaderView {
    private ImageView imageView;
    private IChannelRefreshAdHeaderPresenter presenter;
    private boolean hasImage;

    public AdHeaderRefreshHeaderWithImage(@NonNull Context context) {
        super(context);
    }

    public AdHeaderRefreshHeaderWithImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdHeaderRefreshHeaderWithImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateLayout(Context context) {
        // Inflates with getContext() rather than the passed context and attaches the result
        // directly to this view.
        LayoutInflater.from(getContext())
                .inflate(R.layout.refresh_header_with_image,
                        this,
                        true);
    }

    @Override
    protected void findViews() {
        super.findViews();
        imageView = findViewById(R.id.refresh_image);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public int getStayDurationAfterRefreshComplete() {
        // Delegates to the presenter, so this fails with a NullPointerException if setPresenter
        // was never called.
        return presenter.getStayDuration();
    }

    /**
     * The presenter is kept twice: the base class stores it as the generic header presenter, and
     * this field keeps the ad-specific type for the calls below.
     */
    public void setPresenter(IChannelRefreshAdHeaderPresenter presenter) {
        super.setPresenter(presenter);
        this.presenter = presenter;
    }

    @Override
    public int getRefreshCompletePosition() {
        // While an ad image is shown, the header holds at the refreshing position instead of
        // moving to the base class's completion position.
        return hasImage ? getRefreshingPosition() : super.getRefreshCompletePosition();
    }

    @Override
    public void showImage(Bitmap bitmap) {
        hasImage = true;
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void clearImage() {
        hasImage = false;
        imageView.setImageBitmap(null);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        if (oldState == RefreshState.REFRESH_COMPLETE_RESTORING && newState == RefreshState.NONE) {
            presenter.onRestoreComplete();
        }
        if (newState == RefreshState.REFRESHING) {
            presenter.onRefreshStart();
        }
        if (newState == RefreshState.REFRESH_FINISH) {
            presenter.consumeAd();
        }
    }

    public static IChannelRefreshAdHeaderPresenter.AdHeaderView createAdHeader(@NonNull Context context, @NonNull RefreshAdManager adManager) {
        AdHeaderRefreshHeaderWithImage adHeaderRefreshHeaderWithImage = new AdHeaderRefreshHeaderWithImage(context);
        View view = adHeaderRefreshHeaderWithImage.getView();
        ViewGroup.LayoutParams layoutParams = new RefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        ChannelRefreshAdHeaderPresenter channelRefreshAdHeaderPresenter = new ChannelRefreshAdHeaderPresenter(adManager);
        channelRefreshAdHeaderPresenter.setView(adHeaderRefreshHeaderWithImage);
        adHeaderRefreshHeaderWithImage.setPresenter(channelRefreshAdHeaderPresenter);

        return adHeaderRefreshHeaderWithImage;
    }
}
