/*
 * Refresh header view that shows a single image above the pull animation, driven by an
 * IRefreshHeaderWithImagePresenter. Setting the presenter triggers the first image fetch, and each
 * return of the layout to idle after a completed refresh triggers another. The presenter answers
 * through onImageFetchSuccess or onImageFetchFail. When the olympic header flag is on, the header
 * swaps its pulling and loading frame arrays and keeps its current background instead of taking
 * the fetched color.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.refreshcomponent.ColorfulFrameRefreshHeader;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;

public class FestivalRefreshHeader extends ColorfulFrameRefreshHeader<IRefreshHeaderWithImagePresenter, IRefreshHeaderWithImagePresenter.IRefreshHeaderWithImageView> implements IRefreshHeaderWithImagePresenter.IRefreshHeaderWithImageView {
    private View headerContainer;
    private ImageView refreshImage;

    private IRefreshHeaderWithImagePresenter presenter;

    public FestivalRefreshHeader(@NonNull Context context) {
        super(context);
    }

    public FestivalRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FestivalRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateView(Context context) {
        LayoutInflater.from(getContext()).inflate(2131559343, this, true);
    }

    @Override
    public void initView() {
        super.initView();
        // These views are looked up after inflation; getRefreshingPosition and the image callbacks
        // depend on them being non-null.
        refreshImage = findViewById(2131365494);
        headerContainer = findViewById(2131363771);
    }

    @Override
    public void onBackgroundColorFetch(int color) {
        // With the olympic flag on, the fetched color is dropped so the background stays as it is.
        if (!UpdateFlagsUtil.getInstance().olympicHeaderEnable()) {
            super.onBackgroundColorFetch(color);
        }
    }

    @Override
    public TypedArray getPullingDrawables() {
        if (UpdateFlagsUtil.getInstance().olympicHeaderEnable()) {
            return getResources().obtainTypedArray(2130903043);
        }
        return super.getPullingDrawables();
    }

    @Override
    public TypedArray getLoadingDrawables() {
        if (UpdateFlagsUtil.getInstance().olympicHeaderEnable()) {
            return getResources().obtainTypedArray(2130903044);
        }
        return super.getLoadingDrawables();
    }

    public void setPresenter(IRefreshHeaderWithImagePresenter presenter) {
        super.setPresenter(presenter);
        this.presenter = presenter;
        // The fetch starts as soon as the presenter is attached, so the presenter should already
        // hold this view; otherwise the fetch does nothing.
        presenter.fetchImage();
    }

    @Override
    public int getRefreshingPosition() {
        // The header rests at the container's full height plus half the image's height; for
        // example a 200 px container and an 80 px image give 200 + 40 = 240.
        return headerContainer.getMeasuredHeight() + refreshImage.getMeasuredHeight() / 2;
    }

    @Override
    public int getRefreshCompletePosition() {
        return super.getRefreshCompletePosition();
    }

    @Override
    public void onImageFetchSuccess(Bitmap bitmap) {
        refreshImage.setImageBitmap(bitmap);
    }

    @Override
    public void onImageFetchFail() {
        // Clearing the bitmap keeps an older festival image from staying on screen when the
        // current fetch yields nothing.
        refreshImage.setImageBitmap(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its view reference, so later fetches stop reaching this
        // destroyed header.
        presenter.destroy();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // Fetches again only when the header has finished restoring after a refresh, so the next
        // pull can show a different image.
        if (oldState == RefreshState.REFRESH_COMPLETE_RESTORING && newState == RefreshState.NONE) {
            presenter.fetchImage();
        }
    }
}
