/*
 * Configures and starts an image load for a single ImageView through a chain of setters.
 * bindImageView must run first: it stores the view, asks ImageLoaderProxy for a target, and
 * creates fresh builders for request, placeholder, display and cache options, which stay null
 * until then. The setters write into those builders and return this. build() then validates the
 * request and loads, or loads directly. executeLoad builds all four option objects and hands them
 * to the target with this instance as event sink. onLoadFailed and onResourceReady flip
 * loadSuccess, which applyThemePlaceholders reads to decide whether to redraw placeholders from
 * theme attributes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.wellatro.news.helper.ImageFormat;
import com.wellatro.news.image.R;
import com.wellatro.news.report.ReportStatisticsInfo;

import java.io.File;
import java.util.Objects;
import java.util.regex.Pattern;

public class NetworkImageLoader implements ImageRequestBuilder2, AdEventSink {
    /**
     * A URL that matches this pattern forces cacheEnabled to true in validateRequest.
     */
    public Pattern urlPattern = Pattern.compile("http(s)?://i[0-9]\\.imagehost\\.example/.*");
    /**
     * Set only by bindImageView. Every use goes through a null check on getTarget().
     */
    public AdReportBuilder target;
    /**
     * Starts as true, so applyThemePlaceholders does nothing until a load has failed.
     */
    public boolean loadSuccess = true;
    /**
     * -1 means no theme attribute was resolved. Otherwise it holds an attribute id set at the end
     * of applyAttributes.
     */
    public int placeholderAttr = -1;
    public int placeholderBgAttr = -1;

    //资源加载参数
    public ImageRequest.Builder requestOptions;
    //占位图资源参数
    public DrawableOptions.Builder placeholderOptions;
    //显示参数
    public ImageViewOptions.Builder displayOptions;
    //缓存策略
    public AdDisplayParam.Builder cacheOptions;

    public ImageView imageView;
    public ReportStatisticsInfo statisticsInfo;
    /**
     * Stored by setTransformer and handed to the target only on the next executeLoad.
     */
    public AdActionParam loadCallback;

    /**
     * 修改占位图ScaleType
     *
     * @param scaleType 枚举值
     * @return NetworkImageLoader
     */
    public NetworkImageLoader setPlaceholderScaleType(int scaleType) {
        // -1 is the default that applyAttributes passes when the XML attribute is absent, and it
        // falls back to CENTER_INSIDE. Any other value indexes scaleTypes, so 6 gives CENTER_CROP
        // and a value outside 0 to 7 throws ArrayIndexOutOfBoundsException.
        if (scaleType == -1) {
            placeholderOptions.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            placeholderOptions.setScaleType(scaleTypes[scaleType]);
        }
        return this;
    }

    /**
     * Integer attribute values index this array directly, so the order of entries must not change.
     */
    public static final ImageView.ScaleType[] scaleTypes = new ImageView.ScaleType[]{
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE};

    /**
     * @param drawableRes 资源id.
     */
    public NetworkImageLoader loadFromResId(@DrawableRes int drawableRes) {
        // applyAttributes passes -1 when glide_src is missing, so only a positive id is used.
        // Setting one starts a load at once through build().
        if (drawableRes > 0) {
            setSourceRes(drawableRes).build();
        }
        return this;
    }

    public void executeLoad() {
        // An imageFormat set explicitly wins. Otherwise the format is WEBP when caching is off and
        // the API level is 17 or higher, and JPEG in every other case. It is written back so the
        // built request carries the resolved value.
        ImageFormat defaultFormat = !requestOptions.cacheEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? ImageFormat.WEBP : ImageFormat.JPEG;
        ImageFormat convertFormat = requestOptions.imageFormat == null ? defaultFormat : requestOptions.imageFormat;
        requestOptions.imageFormat(convertFormat);
        // Each load gets a fresh statistics object, which is passed the current time in
        // milliseconds.
        statisticsInfo = new ReportStatisticsInfo();
        statisticsInfo.c(System.currentTimeMillis());
        ImageRequest downloadParam = requestOptions.build();
        DrawableOptions trackParam = placeholderOptions.build();
        ImageViewOptions exposureParam = displayOptions.build();
        AdDisplayParam displayParam = cacheOptions.build();
        // Passing this as event sink routes load results to onLoadFailed and onResourceReady.
        // Without a target, nothing is loaded.
        if (getTarget() != null) {
            getTarget()
                    .setStatisticsInfo(statisticsInfo)
                    .setTrackParam(trackParam)
                    .setDownloadParam(downloadParam)
                    .setDisplayParam(displayParam)
                    .setActionParam(loadCallback)
                    .setExposureParam(exposureParam)
                    .setEventSink(this).build();
        }
    }

    public void applyPlaceholderOrLoad() {
        // Runs first and may throw, for example when sizeMode is 5 and no custom size is set.
        validateRequest();
        // With no URL, the placeholder drawables are shown directly and any pending load on the
        // target is reset.
        if (TextUtils.isEmpty(requestOptions.url)) {
            getImageView().setBackground(placeholderOptions.error);
            getImageView().setImageDrawable(placeholderOptions.placeholder);
            getImageView().setScaleType(placeholderOptions.scaleType);
            if (getTarget() != null) {
                getTarget().reset();
            }
        } else {
            executeLoad();
        }
    }


    /**
     * @Description 应用主题占位图
     */
    public void applyThemePlaceholders(@Nullable Resources.Theme theme, boolean useDefaultPlaceholder) {
        // Redraws only after a failed load, so a successfully loaded image is never replaced when
        // the theme changes.
        if (loadSuccess) {
            return;
        }
        // Builds the placeholder options again only to read the current drawables and scale type.
        DrawableOptions placeholder = placeholderOptions.build();
        imageView.setScaleType(placeholder.getScaleType());
        // With no theme, the placeholder and error drawables configured through the setters are
        // used.
        if (theme == null) {
            imageView.setImageDrawable(placeholder.getPlaceholder());
            imageView.setBackground(placeholder.getError());
            return;
        }

        if (placeholderAttr != -1) {
            // The attribute is resolved against the given theme, so the drawable follows the
            // current theme. The TypedArray is recycled once the drawable has been read.
            TypedArray a = theme.obtainStyledAttributes(new int[]{placeholderAttr});
            Drawable drawable = a.getDrawable(0);
            imageView.setImageDrawable(drawable);
            a.recycle();
        } else {
            imageView.setImageDrawable(placeholder.getPlaceholder());
        }

        if (placeholderBgAttr != -1) {
            TypedArray a = theme.obtainStyledAttributes(new int[]{placeholderBgAttr});
            Drawable drawable = a.getDrawable(0);
            imageView.setBackground(drawable);
            a.recycle();
        } else {
            imageView.setBackground(placeholder.getError());
        }

    }

    public void validateRequest() {
        // Applies only when a URL is set, caching is on and sizeMode is 5. For a URL containing
        // "jpeg_200x100&url", startIndex points at the underscore and "200x100&" is passed on.
        if (requestOptions.url != null
                && requestOptions.cacheEnabled
                && requestOptions.sizeMode == 5) {

            int startIndex = requestOptions.url.indexOf("jpeg_") + 4;
            // 未找到 "jpeg_" 时 indexOf 为 -1，加 4 后为 3
            if (startIndex == 3) {
                startIndex = requestOptions.url.indexOf("webp_") + 4;
            }
            // If "&url" is absent, endIndex is -1 and nothing is extracted.
            int endIndex = requestOptions.url.indexOf("&url");
            // The substring takes the text after the underscore up to and including the '&', which
            // is the same "WxH&" form that resize builds.
            if (startIndex != 3 && startIndex < endIndex) {
                parseCustomSize(requestOptions.url.substring(startIndex + 1, endIndex + 1));
            }

        }
        if (requestOptions.sizeMode == 5) {
            // A sizeMode of 5 requires a custom size. A missing one throws NullPointerException
            // with this message.
            Objects.requireNonNull(requestOptions.customizedSize, "mCustomizedImageSize is null,Please use setCustomizedImageSize() set!!!");
        }
        // This runs after the extraction above, so forcing the cache on here does not change this
        // call's extraction. It does make executeLoad default to JPEG.
        if (requestOptions.url != null && urlPattern.matcher(requestOptions.url).matches()) {
            requestOptions.cacheEnabled(true);
        }

    }

    // 校验 "宽x高&" 格式的尺寸串
    public void parseCustomSize(String customSize) {
        int xIndex = customSize.indexOf('x');
        int endIndex = customSize.indexOf('&');
        // The text must contain an 'x' and end in its only '&', with the '&' after the 'x'.
        // Anything else throws NullPointerException.
        if (xIndex != -1 && endIndex == customSize.length() - 1 && endIndex > xIndex) {
            String width = customSize.substring(0, xIndex);
            String height = customSize.substring(xIndex + 1, endIndex - 1);
            // Both parts around 'x' must parse to positive integers. Non-numeric text throws
            // NumberFormatException from Integer.parseInt, and zero or a negative value throws
            // NullPointerException.
            if (Integer.parseInt(width) > 0 && Integer.parseInt(height) > 0) {
                // The whole string, including the trailing '&', is stored as the path.
                requestOptions.path(customSize);
            } else {
                throw new NullPointerException("check your parameter");
            }
        } else {
            throw new NullPointerException("check your parameter");
        }
    }


    /**
     * @Description 设置缓存策略
     */
    public ImageRequestBuilder2 setCacheMode(int mode) {
        cacheOptions.cacheMode(mode);
        return this;
    }

    public ImageRequestBuilder2 setCacheParams(int size, int type) {
        // The second argument becomes the cache mode and the first becomes the cache limit.
        cacheOptions.cacheMode(type).cacheLimit(size);
        return this;
    }

    /**
     * @Description 跳过缓存
     */
    public ImageRequestBuilder2 setSkipCache() {
        cacheOptions.skipCache(true);
        return this;
    }

    /**
     * @Description 设置缩放
     */
    public ImageRequestBuilder2 resize(int width, int height) {
        // resize(200, 100) stores "200x100&". It writes the same path that setTag and
        // parseCustomSize write, so the last call wins.
        requestOptions.path(width + "x" + height + "&");
        return this;
    }

    public ImageRequestBuilder2 setDisplayRadius(int roundingRadius) {
        displayOptions.setRadius(roundingRadius);
        return this;
    }

    /**
     * @Description 设置占位图
     */
    public ImageRequestBuilder2 setSourceResId(int resId) {
        // Writes the same field as setSourceRes.
        requestOptions.placeholderResId(resId);
        return this;
    }

    /**
     * @Description 设置占位图
     */
    public ImageRequestBuilder2 setSourceDrawable(Drawable drawable) {
        requestOptions.placeholder(drawable);
        return this;
    }

    /**
     * @Description 设置file
     */
    public ImageRequestBuilder2 setSourceFile(File file) {
        // setSourceFile, setCacheFile and setCacheFilePath all write the same file field, so the
        // last call wins.
        requestOptions.file(file);
        return this;
    }

    /**
     * @Description 设置url
     */
    public ImageRequestBuilder2 setSourceUrl(String url) {
        // Writes uri, not the url field that build, getUrl and validateRequest read.
        requestOptions.uri(url);
        return this;
    }

    /**
     * @Description 设置缓存文件
     */
    public ImageRequestBuilder2 setCacheFile(File cacheFile) {
        requestOptions.file(cacheFile);
        return this;
    }

    /**
     * @Param cacheFilePath cacheFilePath
     */
    public ImageRequestBuilder2 setCacheFilePath(String cacheFilePath) {
        File cacheFile = new File(cacheFilePath);
        requestOptions.file(cacheFile);
        return this;
    }

    public ImageRequestBuilder2 setUrlSource(String urlSource) {
        requestOptions.uri(urlSource);
        return this;
    }

    /**
     * @param resId resId
     */
    public ImageRequestBuilder2 setSourceRes(@IdRes int resId) {
        requestOptions.placeholderResId(resId);
        return this;
    }

    public ImageRequestBuilder2 setPlaceholderRes(int placeholder) {
        // 0 clears the day placeholder. Any other id is loaded through the application context's
        // resources.
        if (placeholder == 0) {
            placeholderOptions.setDayPlaceholder(null);
        } else {
            placeholderOptions.setDayPlaceholder(ApplicationContextProvider.getContext().getResources().getDrawable(placeholder));
        }
        return this;
    }

    public ImageRequestBuilder2 setPlaceholderDrawable(Drawable placeholder) {
        placeholderOptions.setDayPlaceholder(placeholder);
        return this;
    }

    public ImageRequestBuilder2 setErrorRes(int errorRes) {
        if (errorRes == 0) {
            // Despite the name, this writes the night placeholder slot. 0 clears it.
            placeholderOptions.setNightPlaceholder(null);
        } else {
            placeholderOptions.setNightPlaceholder(ApplicationContextProvider.getContext().getResources().getDrawable(errorRes));
        }
        return this;
    }

    /**
     * @param requestOptions requestOptions
     */
    @SuppressLint("WrongConstant")
    public ImageRequestBuilder2 applyRequestOptions(ImageRequest requestOptions) {
        // Inside this method, requestOptions is the parameter, which shadows the field. The
        // setters still write the field. Each setter returns this, so param is always this
        // instance.
        ImageRequestBuilder2 param = setUrlSource(requestOptions.getUri());
        // A file is copied only if it exists on disk.
        if (requestOptions.getFile() != null && requestOptions.getFile().exists()) {
            param = setCacheFile(requestOptions.getFile());
        }
        if (requestOptions.getPlaceholder() != null) {
            param = setSourceDrawable(requestOptions.getPlaceholder());
        }
        if (requestOptions.getPlaceholderResId() != 0) {
            param = setSourceResId(requestOptions.getPlaceholderResId());
        }
        // Each source value goes back through the setter that writes the matching builder field.
        // For example, getRotation goes through setWidth into rotation, and getCacheKey goes
        // through setTag into path.
        param.setQuality(requestOptions.getResizeWidth())
                .setTag(requestOptions.getCacheKey())
                .setCircle(requestOptions.isCacheEnabled())
                .setFormat(requestOptions.getImageFormat())
                .setUrl(requestOptions.getUrl())
                .setWidth(requestOptions.getRotation());
        return this;
    }

    @Override
    public ImageRequestBuilder2 setTransformer(AdActionParam transformer) {
        // Takes effect only on the next executeLoad.
        this.loadCallback = transformer;
        return this;
    }

    /**
     * @param width width
     */
    @Override
    public ImageRequestBuilder2 setWidth(int width) {
        // Writes the rotation field.
        requestOptions.rotation(width);
        return this;
    }

    @Override
    public ImageRequestBuilder2 build() {
        // With a URL, the request is validated and then loaded. Without one, executeLoad runs
        // directly and validateRequest is skipped.
        if (!TextUtils.isEmpty(getUrl())) {
            applyPlaceholderOrLoad();
        } else {
            executeLoad();
        }
        return this;
    }

    /**
     * @param cacheEnabled cacheEnabled
     */
    @Override
    public ImageRequestBuilder2 setCircle(boolean cacheEnabled) {
        // Sets cacheEnabled, which changes the default format in executeLoad and enables size
        // extraction in validateRequest.
        requestOptions.cacheEnabled(cacheEnabled);
        return this;
    }

    /**
     * @param format format
     */
    @Override
    public ImageRequestBuilder2 setFormat(ImageFormat format) {
        requestOptions.imageFormat(format);
        return this;
    }

    /**
     * @param placeHolder placeHolder
     */
    @Override
    public ImageRequestBuilder2 setPlaceholder(@DrawableRes int placeHolder) {
        if (placeHolder == 0) {
            // 0 puts a transparent drawable into the day error slot instead of leaving it empty.
            placeholderOptions.setDayError(ApplicationContextProvider.getContext().getResources().getDrawable(android.R.color.transparent));
        } else {
            placeholderOptions.setDayError(ApplicationContextProvider.getContext().getResources().getDrawable(placeHolder));
        }
        return this;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget target, boolean isFirstResource) {
        // Records the failure so that a later applyThemePlaceholders call will redraw the
        // placeholders.
        loadSuccess = false;
        return false;
    }

    @Override
    public ImageRequestBuilder2 setTag(String urlKey) {
        requestOptions.path(urlKey);
        return this;
    }

    @Override
    public ImageRequestBuilder2 setScaleType2(ImageView.ScaleType scaleType2) {
        // Changes the scale type used for placeholders only.
        placeholderOptions.setScaleType(scaleType2);
        return this;
    }

    @Override
    public ImageRequestBuilder2 setCropType(ImageView.ScaleType imageUri) {
        // Changes the scale type of the displayed image. bindImageView seeds it from the view's
        // current scale type.
        displayOptions.setScaleType(imageUri);
        return this;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
        // Resets the flag so that later theme changes leave the loaded image alone.
        loadSuccess = true;
        return false;
    }

    public ImageRequestBuilder2 setRequestListener(AdEventSink sink) {
        // Replaces the sink on the current target. The next executeLoad sets this instance back as
        // the sink.
        if (getTarget() != null) {
            getTarget().setEventSink(sink);
        }
        return this;
    }

    public void cancel() {
        if (getTarget() != null) {
            getTarget().reset();
        }
    }

    /**
     * @return String
     */
    public String getCustomSize() {
        // Throws NullPointerException with a message if no custom size has been set.
        Objects.requireNonNull(requestOptions.customizedSize,
                "mCustomizedImageSize is null,Please set!!!");
        return requestOptions.customizedSize;
    }

    /**
     * @param errorImage errorImage
     */
    @Override
    public ImageRequestBuilder2 setErrorImage(@DrawableRes int errorImage) {
        if (errorImage == 0) {
            // 0 puts a transparent drawable into the night error slot.
            placeholderOptions.setNightError(ApplicationContextProvider.getContext().getResources().getDrawable(android.R.color.transparent));
        } else {
            placeholderOptions.setNightError(ApplicationContextProvider.getContext().getResources().getDrawable(errorImage));
        }
        return this;
    }

    @Override
    public ImageRequestBuilder2 setDrawable(Drawable drawable) {
        placeholderOptions.setNightPlaceholder(drawable);
        return this;
    }

    /**
     * @param loadImageUrl loadImageUrl
     */
    @Override
    public ImageRequestBuilder2 setUrl(String loadImageUrl) {
        // Sets the url that build uses to choose its path and that validateRequest parses.
        requestOptions.url(loadImageUrl);
        return this;
    }

    @Override
    public ImageRequestBuilder2 setQuality(int resize) {
        requestOptions.resizeWidth(resize);
        return this;
    }

    public AdReportBuilder getTarget() {
        return target;
    }

    public String getUrl() {
        return requestOptions.url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void bindImageView(ImageView imaegView) {
        // Must run before any setter. Calling it again drops all previous configuration and asks
        // the proxy for a new target.
        this.imageView = imaegView;
        this.target = ImageLoaderProxy.getInstance().requestFor(imaegView);
        placeholderOptions = DrawableOptions.builder();
        requestOptions = ImageRequest.builder();
        displayOptions = ImageViewOptions.builder();
        cacheOptions = AdDisplayParam.builder();
        displayOptions.setScaleType(imageView.getScaleType());
    }

    public void applyAttributes(AttributeSet attrs, TypedArray typedArray) {
        // Requires bindImageView to have run, since the placeholder options and the view are used
        // here.
        Drawable loading = typedArray.getDrawable(R.styleable.YdNetworkImageView_placeholder);
        Drawable background = typedArray.getDrawable(R.styleable.YdNetworkImageView_placeholderBg);
        // The placeholder attribute fills both the day and night placeholder slots. A missing
        // attribute clears both.
        if (loading != null) {
            setLoadingDrawable(typedArray.getDrawable(R.styleable.YdNetworkImageView_placeholder))
                    .setErrorDrawable(typedArray.getDrawable(R.styleable.YdNetworkImageView_placeholder));
        } else {
            setLoadingDrawable(null).setErrorDrawable(null);
        }
        // The background attribute fills both the day and night error slots, which
        // applyPlaceholderOrLoad shows as the view background.
        if (background != null) {
            setBackgroundDrawable(typedArray.getDrawable(R.styleable.YdNetworkImageView_placeholderBg))
                    .setBackgroundPlaceholder(typedArray.getDrawable(R.styleable.YdNetworkImageView_placeholderBg));
        } else {
            setBackgroundDrawable(null)
                    .setBackgroundPlaceholder(null);
        }
        setPlaceholderScaleType(typedArray.getInt(R.styleable.YdNetworkImageView_placeholderScaleType, -1));
        // Runs before the theme attributes are resolved, so a load started here does not yet see
        // placeholderAttr or placeholderBgAttr.
        loadFromResId(typedArray.getResourceId(R.styleable.YdNetworkImageView_glide_src, -1));
        // The styleable array maps the attribute index to its attribute id, which is resolved
        // against the view's context for later use in applyThemePlaceholders.
        placeholderAttr = ThemeAttrResolver.resolve(imageView.getContext(), attrs, R.styleable.YdNetworkImageView[R.styleable.YdNetworkImageView_placeholder]);
        placeholderBgAttr = ThemeAttrResolver.resolve(imageView.getContext(), attrs, R.styleable.YdNetworkImageView[R.styleable.YdNetworkImageView_placeholderBg]);
    }

    public NetworkImageLoader setBackgroundDrawable(Drawable drawable) {
        // Fills the day error slot.
        placeholderOptions.setDayError(drawable);
        return this;
    }

    public NetworkImageLoader setBackgroundPlaceholder(Drawable drawable) {
        // Fills the night error slot.
        placeholderOptions.setNightError(drawable);
        return this;
    }

    public NetworkImageLoader setLoadingDrawable(Drawable drawable) {
        // Fills the day placeholder slot.
        placeholderOptions.setDayPlaceholder(drawable);
        return this;
    }

    public NetworkImageLoader setErrorDrawable(Drawable drawable) {
        // Fills the night placeholder slot.
        placeholderOptions.setNightPlaceholder(drawable);
        return this;
    }
}
