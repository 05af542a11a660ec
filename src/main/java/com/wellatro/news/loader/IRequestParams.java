/*
 * Describes a chainable set of image request options, from format, size, quality and scale type to
 * placeholder look and a response-status listener. The chain is finished by build, which also
 * returns an IRequestParams.
 */
package com.wellatro.news.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.wellatro.news.glide.listener.imageload.OnImageResponseStatusListener;
import com.wellatro.news.helper.ImageFormat;

public interface IRequestParams {
    IRequestParams withImageFormat(ImageFormat imageFormat);

    IRequestParams withImageSize(int imageSize);

    IRequestParams withQuality(int quality);

    IRequestParams withResponseScaleType(ImageView.ScaleType scaleType);

    IRequestParams withCtype(String ctype);

    IRequestParams withDirectUrl(boolean directUrl);

    IRequestParams withCustomizedImageSize(String customizedImageSize);

    IRequestParams withResponseStatusListener(OnImageResponseStatusListener listener);

    /**
     * Accepts either a drawable or a color resource id, as both annotations allow; the night
     * variant below takes the same kind of id.
     */
    IRequestParams withPlaceHolderBackground(@DrawableRes @ColorRes int bgDayRes);

    IRequestParams withPlaceHolderBackgroundNight(@DrawableRes @ColorRes int bgNightRes);

    IRequestParams withPlaceHolderScaleType(ImageView.ScaleType scaleType);

    IRequestParams withPlaceHolderImageNightDrawable(Drawable drawable);

    IRequestParams build();
}
