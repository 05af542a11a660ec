/*
 * Pull-to-refresh header that can show an ad image, fetched by its presenter, while a refresh
 * completes. Its state changes drive the presenter: REFRESHING starts the timing, REFRESH_FINISH
 * ends it, and the return to NONE after restoring triggers the fetch for the next pull. The
 * presenter answers with onImageFetchSuccess or onImageFetchFail, and the resulting hasSetImage
 * flag keeps the header open after completion. setPresenter must be called before any state change
 * or completion timing, because those calls use the stored presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.refreshcomponent.ColorfulFrameRefreshHeader;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;

public class AdChannelRefreshHeader extends ColorfulFrameRefreshHeader implements IAdRefreshHeaderPresenter.IAdRefreshHeaderView {
    private IAdRefreshHeaderPresenter presenter;
    private ImageView refreshImage;
    /**
     * True only after a successful image fetch; a failed fetch clears both the flag and the image.
     */
    private boolean hasSetImage;

    public AdChannelRefreshHeader(@NonNull Context context) {
        super(context);
    }

    public AdChannelRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdChannelRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.refresh_header_common, this, true);
    }

    @Override
    public void initView() {
        super.initView();
        refreshImage = findViewById(R.id.iv_product_icon);
    }

    @Override
    public int getStayDurationAfterRefreshComplete() {
        return presenter.animationTime();
    }

    public void setPresenter(IAdRefreshHeaderPresenter presenter) {
        super.setPresenter(presenter);
        this.presenter = presenter;
    }

    @Override
    public int getRefreshCompletePosition() {
        // With an image loaded, the header holds at the refreshing position instead of collapsing
        // to the default completion position, so the image stays in view for the stay duration.
        if (hasSetImage) {
            return getRefreshingPosition();
        }
        return super.getRefreshCompletePosition();
    }

    @Override
    public void onImageFetchSuccess(Bitmap bitmap) {
        hasSetImage = true;
        refreshImage.setImageBitmap(bitmap);
    }

    @Override
    public void onImageFetchFail() {
        hasSetImage = false;
        refreshImage.setImageBitmap(null);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // Fetching only on the change from REFRESH_COMPLETE_RESTORING to NONE prepares the image
        // for the next pull once the header has fully closed.
        if (oldState == RefreshState.REFRESH_COMPLETE_RESTORING && newState == RefreshState.NONE) {
            presenter.fetchImage();
        }

        if (newState == RefreshState.REFRESHING) {
            presenter.startRefresh();
        }

        if (newState == RefreshState.REFRESH_FINISH) {
            presenter.finishRefresh();
        }
    }

    @Override
    public void onBackgroundColorFetch(int color) {
        // When the olympic header flag is on, the fetched background color is ignored and the
        // olympic drawable arrays below are used instead.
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
