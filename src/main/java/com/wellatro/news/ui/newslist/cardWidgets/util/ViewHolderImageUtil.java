/*
 * Shared helpers that load network images and GIFs into card views and size thumbnails for a
 * three-across row. setImageUrl chooses between loading the url, showing a fixed fallback image
 * for cards of display type 20, or hiding the view. showGif configures the GIF view and starts it
 * only when canAutoPlay allows, which depends on the network type, a 4G flag and ImageUtil's
 * loading counter. The two width helpers share one formula and differ only in how the height is
 * derived.
 */
package com.wellatro.news.ui.newslist.cardWidgets.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.NetworkUtil;

public final class ViewHolderImageUtil {
    /**
     * 设置网络图片
     *
     * @param ydImageView YdNetworkImageView
     * @param card 数据
     * @param url 图片url
     * @param customizedImageSize 图片尺寸
     */
    public static void setImageUrl(@NonNull YdNetworkImageView ydImageView, @Nullable Card card, @Nullable String url, int customizedImageSize) {
        // Three cases: a non-empty url loads with the view visible; an empty url on a
        // display-type-20 card shows the fixed resource directly; any other empty url hides the
        // view. A null card behaves like any type other than 20.
        if (!TextUtils.isEmpty(url)) {
            ydImageView.setVisibility(View.VISIBLE);
            if (card != null && card.displayType == 20) {
                // For type 20 the same resource is also registered as the default image for this
                // load.
                ydImageView.setDefaultImageResId(2131232508);
            }
            ydImageView.setImageUrl(url, customizedImageSize, false);
        } else if (card != null && card.displayType == 20) {
            ydImageView.setVisibility(View.VISIBLE);
            ydImageView.setImageResource(2131232508);
        } else {
            ydImageView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否要隐藏图片
     *
     * @return boolean
     */
    public static boolean isPictureGone(Card card) {
        // True when there is no card, the card has no image, or ImageUtil.shouldDownloadImage
        // returns false.
        return card == null || TextUtils.isEmpty(card.image) || !ImageUtil.shouldDownloadImage();
    }

    /**
     * 设置Gif图片
     *
     */
    public static void showGif(@NonNull YdGifView gifImage, @Nullable String url, int width, int height) {
        gifImage.withWidthAndHeight(width, height);
        gifImage.getGifThumb().setmScaleType(ImageView.ScaleType.FIT_XY);
        gifImage.withScaleType(ImageView.ScaleType.CENTER_CROP);
        gifImage.setUrl(url, 5, false);
        gifImage.withShowThumb(false);
        gifImage.withShowLoadingProcess(false);
        // Without autoplay the view is still configured and given its url, but build is not
        // called.
        if (canAutoPlay()) {
            gifImage.build();
        }

        YdNetworkImageView gifThumb = gifImage.getGifThumb();
        if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(url) && gifThumb != null) {
            gifThumb.setCustomizedImageSize(width, height);
            gifThumb.setImageUrl(url, 5, false);
            gifThumb.setVisibility(View.VISIBLE);
            if (gifImage.getGifImage() != null) {
                gifImage.getGifImage().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置子图为1/3屏幕宽(默认2:3比例)
     */
    public static void setImageViewWidthToOneThirdScreenWidth(@NonNull ImageView imageView, @Nullable ViewGroup.LayoutParams layoutParams) {
        int margin = (int) imageView.getResources().getDimension(2131166181);
        // Using the shorter screen side keeps the width the same in portrait and landscape.
        // Example: a shorter side of 1080 px, a margin of 30 px and dp2px(3) of 9 px give a
        // container of 1020 and a width of (1020 - 18) / 3 = 334.
        int containerWidth = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) - 2 * margin;
        int singleImageWidth = (containerWidth - DensityUtil.dp2px(3.0F) * 2) / 3;
        // Multiplying before dividing means integer rounding happens once: 334 * 2 / 3 = 222.
        int singleImageHeight = singleImageWidth * 2 / 3;
        layoutParams.width = singleImageWidth;
        layoutParams.height = singleImageHeight;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 设置子图为1/3屏幕宽
     */
    public static void setImageViewWidthToOneThirdScreenWidth(@NonNull ImageView imageView,
                                                              @Nullable ViewGroup.LayoutParams layoutParams,
                                                              float scaleRatio) {
        int margin = (int) imageView.getResources().getDimension(2131166181);
        int containerWidth = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) - 2 * margin;
        int singleImageWidth = (containerWidth - DensityUtil.dp2px(3.0F) * 2) / 3;
        // The cast truncates toward zero, so width 334 with ratio 0.75 gives 250.
        int singleImageHeight = (int) (singleImageWidth * scaleRatio);
        layoutParams.width = singleImageWidth;
        layoutParams.height = singleImageHeight;
        imageView.setLayoutParams(layoutParams);
    }

    public static boolean canAutoPlay() {
        // Wi-Fi always qualifies, 4G only with the update flag enabled, and any other network type
        // never; in every case ImageUtil.loadingImage must be at most 1. The type match ignores
        // case.
        return (("wifi".equalsIgnoreCase(NetworkUtil.getNetworkType())
                || ("4g".equalsIgnoreCase(NetworkUtil.getNetworkType())
                && UpdateFlagsUtil.getInstance().isEnable4gGif())))
                && ImageUtil.loadingImage <= 1;
    }
}
