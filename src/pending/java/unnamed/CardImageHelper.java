/*
 * Static helpers for card image views. They decide whether GIFs may autoplay and whether to hide
 * images, bind a URL or the GIF placeholder, size thumbnails from a third of the screen's shorter
 * side, and configure a GIF view together with its thumbnail.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;

public final class CardImageHelper {

    /**
     * Autoplay needs the feature tag "wifi", or "4g" with 4G GIF enabled in the app config, and in
     * either case an image mode of 1 or lower.
     */
    public static boolean isAutoPlayAllowed() {
        return (("wifi".equalsIgnoreCase(DeprecatedCardUtils.getFeatureTag())
                || ("4g".equalsIgnoreCase(DeprecatedCardUtils.getFeatureTag()) && AppConfigManager.getInstance().isEnable4gGif()))
                && (ImageResources.imageMode <= 1));
    }

    public static boolean shouldHideImage(Card card) {
        return card == null || TextUtils.isEmpty(card.image) || !ImageResources.shouldLoadImages();
    }

    /**
     * 封装通用图片绑定逻辑
     */
    public static void bindCardImage(YdNetworkImageView imageView, Card card, String image, int size) {
        // Display type 20 gets the GIF blank background, either as the placeholder while a URL
        // loads or as the image itself when there is no URL. Any other card without a URL hides
        // the view.
        if (!TextUtils.isEmpty(image)) {
            imageView.setVisibility(View.VISIBLE);
            if (card != null && card.displayType == 20) {
                imageView.setDefaultImageResId(R.drawable.blank_background_detail_gif);
            }
            imageView.setImageUrl(image, size, false);
        } else if (card != null && card.displayType == 20) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.blank_background_detail_gif);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * 动态设置缩略图
     */
    public static void setSquareThumbnailSize(ImageView imageView, ViewGroup.LayoutParams params) {
        int thumbnailPadding = (int) imageView.getResources().getDimension(R.dimen.contronl_panel_bottom_height);
        int shortSideLength = Math.min(DensityUtil.getScreenHeight(), DensityUtil.getScreenWidth());
        // The width is a third of the shorter screen side after removing the padding and a 3dp gap
        // on each side, and the height is two thirds of that. For example, side 1080, padding 40
        // and 3dp = 9 px give (1080 - 80 - 18) / 3 = 327 by 218.
        int thumbnailMaxWidth = (shortSideLength - thumbnailPadding * 2 - DensityUtil.dp2px(3.0F) * 2) / 3;
        int thumbnailMaxHeight = thumbnailMaxWidth * 2 / 3;
        params.width = thumbnailMaxWidth;
        params.height = thumbnailMaxHeight;
        imageView.setLayoutParams(params);
    }

    public static void setThumbnailSizeByRatio(ImageView imageView, ViewGroup.LayoutParams params, float imageRatio) {
        int thumbnailPadding = (int) imageView.getResources().getDimension(R.dimen.contronl_panel_bottom_height);
        int shortSideLength = Math.min(DensityUtil.getScreenHeight(), DensityUtil.getScreenWidth());
        int thumbnailMaxWidth = (shortSideLength - thumbnailPadding * 2 - DensityUtil.dp2px(3.0F) * 2) / 3;
        params.width = thumbnailMaxWidth;
        // The height follows the caller's height-to-width ratio and is truncated, so width 327
        // with ratio 0.75 gives 245.
        params.height = (int) (thumbnailMaxWidth * imageRatio);
        imageView.setLayoutParams(params);
    }


    public static void bindGifCard(YdGifView gifImageView, String gifUrl, int width, int height) {
        gifImageView.setCustomizedGifSize(width, height);
        gifImageView.getGifThumb().setmScaleType(ImageView.ScaleType.FIT_XY);
        gifImageView.setGifScaleType(ImageView.ScaleType.CENTER_CROP);
        gifImageView.setUrl(gifUrl, 5, false);
        gifImageView.setPlayIconVisible(false);
        gifImageView.setGifLabelVisible(false);
        // Playback starts only when autoplay is allowed. Otherwise the view just loads, with its
        // play icon and GIF label hidden.
        if (isAutoPlayAllowed()) {
            gifImageView.startPlay();
        }

        YdNetworkImageView gifThumb = gifImageView.getGifThumb();
        // With a non-empty URL, the thumbnail loads that same URL at the given size and is shown,
        // and the GIF image view, if present, is hidden.
        if (StringUtils2.isNotEmpty(gifUrl) && gifThumb != null) {
            gifThumb.setCustomizedImageSize(width, height);
            gifThumb.setImageUrl(gifUrl, 5, false);
            gifThumb.setVisibility(View.VISIBLE);
            if (gifImageView.getGifImage() != null) {
                gifImageView.getGifImage().setVisibility(View.GONE);
            }
        }
    }

}
