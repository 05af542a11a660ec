/*
 * Declares a fluent builder contract for an image request. Each method returns
 * ImageRequestBuilder2, so calls can be chained across the URL, width, format, tag, placeholder
 * and error images, circle crop, scale types, transformer, drawable and quality. build() also
 * returns the builder type, not a separate request object.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.wellatro.news.helper.ImageFormat;

public interface ImageRequestBuilder2 {
    ImageRequestBuilder2 setUrl(String path);

    ImageRequestBuilder2 setWidth(int width);

    ImageRequestBuilder2 setFormat(ImageFormat format);

    ImageRequestBuilder2 setTag(String tag);

    /**
     * Per its annotations, the int may name either a drawable resource or a color resource.
     */
    ImageRequestBuilder2 setPlaceholder(@DrawableRes @ColorRes int placeholder);

    ImageRequestBuilder2 setCircle(boolean isCircle);

    ImageRequestBuilder2 setErrorImage(@DrawableRes @ColorRes int errorImage);

    ImageRequestBuilder2 setCropType(ImageView.ScaleType scaleType);

    ImageRequestBuilder2 setDrawable(Drawable drawable);

    ImageRequestBuilder2 setScaleType2(ImageView.ScaleType scaleType);

    ImageRequestBuilder2 setTransformer(AdActionParam adLoader);

    ImageRequestBuilder2 setQuality(int quality);

    ImageRequestBuilder2 build();
}
