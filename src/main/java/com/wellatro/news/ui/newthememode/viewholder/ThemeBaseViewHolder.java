/*
 * Base for theme item view holders. It finds the shared root and image views, stores the bound
 * item, position and action helper, and turns clicks into a launch through whichever helper type
 * was bound. Subclasses call onBindData first, then use showGif and showVideoButton for the image
 * and the video badge. Screen sizes are held as portrait width and height, so layout math does not
 * depend on orientation.
 */
package com.wellatro.news.ui.newthememode.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.wellatro.customwidgets.adapter.BaseRecyclerHolder;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.presenter.ThemeCenterActionHelper;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.ReportProxy;

public abstract class ThemeBaseViewHolder extends BaseRecyclerHolder implements View.OnClickListener {
    /**
     * Computed once when the class loads, from the feed card padding dimension.
     */
    public static final int ITEM_DEFAULT_MARGIN = DensityUtil.dp2pxUsingDimenId(FeedUiController.getInstance().applyCardPadding());
    public ViewGroup rlRoot;
    public YdGifView ivImage;
    /**
     * The smaller screen side serves as width and the larger as height. On a 1920x1080 landscape
     * screen, mScreenWith is 1080 and mScreenHeight is 1920.
     */
    public int mScreenWith = Math.min(DensityUtil.getScreenHeight(), DensityUtil.getScreenWidth());
    public int mScreenHeight = Math.max(DensityUtil.getScreenHeight(), DensityUtil.getScreenWidth());
    public ThemeItemData mItemData;
    public int position;
    public BaseCardViewActionHelper mHelper;

    public ThemeBaseViewHolder(View view) {
        super(view);
        // Reports an event whenever the raw width is not smaller than the raw height.
        if (DensityUtil.getScreenWidth() >= DensityUtil.getScreenHeight()) {
            ReportProxy.logEvent(view.getContext(), "getWithError");
        }

        rlRoot = (ViewGroup) view.findViewById(2131365587);
        ivImage = (YdGifView) view.findViewById(2131364178);
    }

    /**
     * Must run before any click, because onClick reads the mHelper, mItemData and position saved
     * here. The click listener is set again on every bind.
     */
    public void onBindData(ThemeItemData itemData, int position, BaseCardViewActionHelper helper) {
        this.mHelper = helper;
        this.mItemData = itemData;
        this.position = position;

        itemView.setOnClickListener(this);
    }

    /**
     * Requests the image at the given size, center-cropped, with no loading progress and no
     * thumbnail.
     */
    public void showGif(YdGifView gifView, String url, int width, int heigh) {
        LogUtils.v("ThemeBaseViewHolder", "imgUrl=" + url + "width=" + width + "hieght=" + heigh, true);
        gifView.withUrl(url).withIsDirect(false).withScaleType(ImageView.ScaleType.CENTER_CROP)
                .withWidthAndHeight(width, heigh).withShowLoadingProcess(false).withShowThumb(false)
                .build();

        YdNetworkImageView gifThumb = gifView.getGifThumb();
        if (TextUtils.isEmpty(url) && gifThumb != null) {
            gifThumb.setCustomizedImageSize(width, heigh);
            gifThumb.setImageUrl(url, 5, false);
            gifThumb.setVisibility(View.VISIBLE);
            if (gifView.getGifImage() != null) {
                gifView.getGifImage().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by helper type. The special topic helper also gets the image's thumbnail
        // view, the bound position and the constant 2502. Any other helper type makes the click do
        // nothing.
        if (mHelper instanceof ThemeSpecialTopicActionHelper) {
            ((ThemeSpecialTopicActionHelper) mHelper).launchChannelOrVideo(itemView.getContext(), mItemData.data, ivImage.getGifThumb(), position, 2502);
        } else if (mHelper instanceof ThemeCenterActionHelper) {
            ((ThemeCenterActionHelper) mHelper).launchChannelOrVideo(itemView.getContext(), mItemData.data);
        }
    }

    public void showVideoButton(Card card, View imageview) {
        if (card == null || imageview == null) {
            return;
        }
        // The match is case-sensitive. Other types hide the badge with INVISIBLE, so it still
        // keeps its layout space.
        if ("video_live".equals(card.cType) || "video".equals(card.cType)) {
            imageview.setVisibility(View.VISIBLE);
        } else {
            imageview.setVisibility(View.INVISIBLE);
        }
    }
}
