/*
 * Displays one slide in a frame holding both a sampled, zoomable network image view and a gif
 * view, and shows only the one that matches the sourceType given at construction. Both
 * constructors run init, which inflates the layout into this frame and sets visibility; callers
 * then load content with setImageUrl or setGifUrl. Click and long-click listeners go to the image
 * view when it is visible and to the frame otherwise. release and getFilePath act on whichever
 * view sourceType selects.
 */
package com.wellatro.news.ui.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.common.R;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.ui.pinch2zoom.YdNetworkSampledScaleView;
import com.wellatro.news.util.DensityUtil;

public class SampleSlideViewItem extends FrameLayout{
    public static final String TAG = SlideViewItem.class.getSimpleName();
    public int sourceType;
    public YdGifView mGifView;
    public YdNetworkSampledScaleView mNetworkSampledScaleView;

    public SampleSlideViewItem(@NonNull Context context, int sourceType) {
        super(context);
        init(sourceType);
    }

    public SampleSlideViewItem(@NonNull Context context, @Nullable AttributeSet attrs, int sourceType) {
        super(context, attrs);
        init(sourceType);
    }


    // sourceType 1 shows a static image, 2 shows a gif
    public final void init(int sourceType) {
        // Inflating with attachToRoot true places the layout inside this FrameLayout, so the
        // lookups below search that inflated tree.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.simple_slide_view_item, this, true);
        mNetworkSampledScaleView = (YdNetworkSampledScaleView) layout.findViewById(com.wellatro.common.R.id.image_frame);
        mGifView = (YdGifView) layout.findViewById(com.wellatro.common.R.id.gif_frame);
        mGifView.withCancleCrossFade();
        mGifView.setStrokeWidth(0);
        this.sourceType = sourceType;
        // A sourceType other than 1 or 2 leaves both views with whatever visibility the layout
        // gives them.
        if (sourceType == 1) {
            mNetworkSampledScaleView.setVisibility(View.VISIBLE);
            mGifView.setVisibility(View.GONE);
        } else if (sourceType == 2) {
            mNetworkSampledScaleView.setVisibility(View.GONE);
            mGifView.setVisibility(View.VISIBLE);
        }
    }

    public YdNetworkSampledScaleView getImageView() {
        return mNetworkSampledScaleView;
    }

    public void setGifUrl(String url) {
        // The placeholder is sized to the full screen and the gif size is computed from screen
        // width, so the item is laid out as a full-width slide.
        mGifView.setGifPlaceholder(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight(), android.R.color.black, R.drawable.pic_placeholder);
        mGifView.setLoadingConfig(android.R.color.holo_blue_dark, android.R.color.transparent, android.R.color.transparent, 8, false);
        mGifView.withByWidthCalculate(DensityUtil.getScreenWidth())
                .setStrokeWidth(0)
                .setThumbStrokeWidth(0)
                .withPlaceHolderBackground(android.R.color.black)
                .withPlaceHolderImage(R.drawable.pic_placeholder)
                .withPlaceHolderScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .withUrl(url)
                .withImageSize(10)
                .withIsDirect(false)
                .build();
    }

    public void setImageUrl(String imgUrl) {
        // The loading appearance is set on every call, before the url is assigned.
        mNetworkSampledScaleView.setLoadingConfig(android.R.color.holo_blue_dark, android.R.color.transparent, android.R.color.transparent, 8);
        mNetworkSampledScaleView.setImageUrl(imgUrl);
    }

    /**
     * Only the static-image view is released; for a gif item this does nothing.
     */
    public void release() {
        if (sourceType == 1) {
            mNetworkSampledScaleView.release();
        }
    }

    @Nullable
    public String getFilePath() {
        // Returns null for any sourceType other than 1 or 2.
        switch (sourceType) {
            case 1:
                return mNetworkSampledScaleView.getImageFilePath();
            case 2:
                return mGifView.getGifFilePath();
        }
        return null;
    }

    public void setImageOnClickListener(OnClickListener listener) {
        // Chooses by current visibility rather than by sourceType; for a gif item the listener
        // goes on the whole frame.
        if (mNetworkSampledScaleView.getVisibility() == View.VISIBLE) {
            mNetworkSampledScaleView.setImageOnClickListener(listener);
        } else {
            setOnClickListener(listener);
        }
    }

    public void setImageOnLongClickListener(final OnLongClickListener listener) {
        if (mNetworkSampledScaleView.getVisibility() == View.VISIBLE) {
            mNetworkSampledScaleView.setImageOnLongClickListener(listener);
        } else {
            setOnLongClickListener(listener);
        }
    }

}
