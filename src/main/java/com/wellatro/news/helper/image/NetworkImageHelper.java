/*
 * Gathers the settings for loading one image into an ImageView and hands them to an image loader.
 * The chained with... calls fill four builders: request, placeholder, view target and processing.
 * build() ends the chain and turns those builders into info objects for the IImageLoader that
 * ImageLoaderMgr creates. init must run first, because it creates the loader and the builders, and
 * initAttr reads the view's XML attributes into them. A non-empty URL goes through
 * loadImageForUrl, which parses a size from the URL and either shows placeholders or loads. The
 * helper also registers itself as a Glide RequestListener, and the mLoadSuccess flag it keeps
 * decides whether onNightmodeChange redraws the placeholders.
 */
package com.wellatro.news.helper.image;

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
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wellatro.news.ImageLoaderMgr;
import com.wellatro.news.glide.base.PlaceHolderInfo;
import com.wellatro.news.glide.base.ProcessImageInfo;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.glide.base.ViewTargetInfo;
import com.wellatro.news.glide.listener.imageload.OnImageResponseStatusListener;
import com.wellatro.news.helper.ImageFormat;
import com.wellatro.news.helper.util.ImageContextUtil;
import com.wellatro.news.image.R;
import com.wellatro.news.loader.IImageLoader;
import com.wellatro.news.loader.IRequestParams;
import com.wellatro.news.report.ReportStatisticsInfo;
import com.wellatro.nightmode.util.ViewAttributeUtil;

import java.io.File;
import java.util.Objects;
import java.util.regex.Pattern;

public class NetworkImageHelper implements IRequestParams, RequestListener {
    /**
     * Indexed by the integer placeholderScaleType attribute, so the order matters: index 6, for
     * example, maps to CENTER_CROP. Any value other than -1 must lie in 0..7 or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final ImageView.ScaleType[] SCALE_TYPES = new ImageView.ScaleType[]{
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE
    };
    public ImageView mImageView;
    /**
     * The builders and the loader stay null until init runs, so calling any with... or load method
     * before init throws a NullPointerException.
     */
    public ViewTargetInfo.Builder mViewTargetInfoBuilder;
    public ProcessImageInfo.Builder mProcessImageInfoBuiler;
    public OnImageResponseStatusListener mImageResponseStatusListener;
    public RequestImageInfo.Builder mRequestImageInfoBuilder;
    public PlaceHolderInfo.Builder mPlaceHolderInfoBuilder;
    public IImageLoader mImageLoader;
    public ReportStatisticsInfo mReportStatisticsInfo;
    /**
     * When a request URL fully matches this pattern, processImageUrl marks it as direct, and
     * loadImage then defaults its format to JPEG instead of WEBP.
     */
    public Pattern PATTERN_DEFAULT = Pattern.compile("http(s)?://i[0-9]\\.imagehost\\.example/.*");
    /**
     * Starts true, so onNightmodeChange does nothing until a load has actually failed.
     */
    public boolean mLoadSuccess = true;
    /**
     * Stay -1 unless initAttr stores a value. When they are not -1, onNightmodeChange resolves
     * them against the new theme instead of using the fixed placeholder drawables.
     */
    public int attrPlaceholder = -1;
    public int attrPlaceholderBackground = -1;

    public NetworkImageHelper() {
    }

    public void init(ImageView imageView) {
        this.mImageView = imageView;
        // Each view gets its own loader, which cancelRequest and addListener later act on.
        mImageLoader = ImageLoaderMgr.getInstance().createImageLoader(imageView);
        mPlaceHolderInfoBuilder = PlaceHolderInfo.newBuilder();
        mRequestImageInfoBuilder = RequestImageInfo.newBuilder();
        mViewTargetInfoBuilder = ViewTargetInfo.newBuilder();
        mProcessImageInfoBuiler = ProcessImageInfo.newBuilder();
        // Copies the view's current scale type in as the default response scale type, so a later
        // withResponseScaleType call overrides it.
        mViewTargetInfoBuilder.scaleType(imageView.getScaleType());
    }

    /**
     * Needs init to have run, because it uses mImageView and the placeholder builder.
     */
    public void initAttr(AttributeSet attrs, TypedArray typedArray) {
        Drawable placeHolder = typedArray.getDrawable(R.styleable.YdNetworkImageView_placeholder);
        Drawable placeHolderBg = typedArray.getDrawable(R.styleable.YdNetworkImageView_placeholderBg);
        if (placeHolder != null) {
            // The day and night slots both receive the same placeholder attribute. When the
            // attribute is absent, both slots are set to null explicitly.
            initPlaceHolderImage(typedArray.getDrawable(R.styleable.YdNetworkImageView_placeholder))
                    .initPlaceHolderImageNight(typedArray.getDrawable(R.styleable.YdNetworkImageView_placeholder));
        } else {
            initPlaceHolderImage(null).initPlaceHolderImageNight(null);
        }
        if (placeHolderBg != null) {
            initPlaceHolderBg(typedArray.getDrawable(R.styleable.YdNetworkImageView_placeholderBg))
                    .initPlaceHolderBgNight(typedArray.getDrawable(R.styleable.YdNetworkImageView_placeholderBg));
        } else {
            initPlaceHolderBg(null).initPlaceHolderBgNight(null);
        }
        // An absent attribute reads as -1, which initPlaceHolderScaleType maps to CENTER_INSIDE.
        initPlaceHolderScaleType(typedArray.getInt(R.styleable.YdNetworkImageView_placeholderScaleType, -1));
        // An absent glide_src reads as -1, which initSrcResource ignores. A positive id starts a
        // load right away, during attribute parsing.
        initSrcResource(typedArray.getResourceId(R.styleable.YdNetworkImageView_glide_src, -1));
        // Records the raw attribute references so that a later theme change can re-resolve them.
        this.attrPlaceholder = ViewAttributeUtil.getAttributeValue(mImageView.getContext(), attrs, R.styleable.YdNetworkImageView[R.styleable.YdNetworkImageView_placeholder]);
        this.attrPlaceholderBackground = ViewAttributeUtil.getAttributeValue(mImageView.getContext(), attrs, R.styleable.YdNetworkImageView[R.styleable.YdNetworkImageView_placeholderBg]);
    }


    public NetworkImageHelper initPlaceHolderImage(Drawable drawable) {
        mPlaceHolderInfoBuilder.placeHolderImage(drawable);
        return this;
    }

    public NetworkImageHelper initPlaceHolderImageNight(Drawable drawable) {
        mPlaceHolderInfoBuilder.placeHolderImageNight(drawable);
        return this;
    }

    public NetworkImageHelper initPlaceHolderBg(Drawable drawable) {
        mPlaceHolderInfoBuilder.placeHolderBackground(drawable);
        return this;
    }

    public NetworkImageHelper initPlaceHolderBgNight(Drawable drawable) {
        mPlaceHolderInfoBuilder.placeHolderBackgroundNight(drawable);
        return this;
    }

    /**
     * Only positive ids are used; 0 and -1 are skipped. With no URL set, the build() call goes
     * straight to loadImage and displays the local resource.
     */
    public NetworkImageHelper initSrcResource(@DrawableRes int res) {
        if (res > 0) {
            withLocalDrawable(res).build();
        }
        return this;
    }

    public NetworkImageHelper initPlaceHolderScaleType(int type) {
        // Example: -1 gives CENTER_INSIDE, while 3 gives SCALE_TYPES[3], which is FIT_CENTER.
        if (type == -1) {
            mPlaceHolderInfoBuilder.scaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            mPlaceHolderInfoBuilder.scaleType(SCALE_TYPES[type]);
        }
        return this;
    }


    public ImageView getImageView() {
        return mImageView;
    }

    public IImageLoader getImageLoader() {
        return mImageLoader;
    }

    public String getImageUrl() {
        return mRequestImageInfoBuilder.requestUrl;
    }

    public void loadImage() {
        // The default is WEBP only for URLs that are not direct on API 17 or later; otherwise it
        // is JPEG. For example, a direct URL with no explicit format is requested as JPEG. A
        // format already set on the builder always wins over this default.
        ImageFormat defaultFormat = !mRequestImageInfoBuilder.mIsDirectUrl && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? ImageFormat.WEBP : ImageFormat.JPEG;
        ImageFormat outputFormat = (mRequestImageInfoBuilder.mImageFormat != null ? mRequestImageInfoBuilder.mImageFormat : defaultFormat);
        mRequestImageInfoBuilder.imageFormat(outputFormat);
        // A fresh statistics object with a new start time is made on every load. It is created
        // even when no loader exists, and in that case nothing else happens.
        mReportStatisticsInfo = new ReportStatisticsInfo();
        mReportStatisticsInfo.setTimeImageRequestStart(System.currentTimeMillis());
        RequestImageInfo requestImageInfo = mRequestImageInfoBuilder.build();
        PlaceHolderInfo placeHolderInfo = mPlaceHolderInfoBuilder.build();
        ViewTargetInfo targetInfo = mViewTargetInfoBuilder.build();
        ProcessImageInfo processImageInfo = mProcessImageInfoBuiler.build();
        if (getImageLoader() != null) {
            // Registering this helper as an intercept listener lets its onLoadFailed and
            // onResourceReady callbacks update mLoadSuccess.
            getImageLoader().withReportStatisticInfo(mReportStatisticsInfo)
                    .withPlaceHolderInfo(placeHolderInfo)
                    .withImageRequestInfo(requestImageInfo)
                    .withProcessImageInfo(processImageInfo)
                    .withResponseStatusListener(mImageResponseStatusListener)
                    .withViewTargetInfo(targetInfo)
                    .addInterceptListener(this)
                    .build();
        }
    }

    public void loadImageForUrl() {
        // Runs first, so the size parsing, the null check for size type 5, and the direct-URL
        // marking all happen before the empty check.
        processImageUrl();
        if (TextUtils.isEmpty(mRequestImageInfoBuilder.requestUrl)) {
            // With no URL, the placeholder background, image and scale type are applied to the
            // view directly, and the loader's request is cancelled instead of a new load starting.
            getImageView().setBackground(mPlaceHolderInfoBuilder.mBackGround);
            getImageView().setImageDrawable(mPlaceHolderInfoBuilder.mPlaceHolderImage);
            getImageView().setScaleType(mPlaceHolderInfoBuilder.mPlaceHolderScaleType);
            if (getImageLoader() != null) {
                getImageLoader().cancleRequest();
            }
            return;
        }
        loadImage();
    }

    //reads the customized size out of direct image urls and marks default-host urls as direct
    public void processImageUrl() {
        // Only direct URLs with image size type 5 have their size read from the URL.
        if (mRequestImageInfoBuilder.requestUrl != null && mRequestImageInfoBuilder.mIsDirectUrl &&
                mRequestImageInfoBuilder.mImageSize == 5) {
            // indexOf returns -1 when the text is missing, so -1 + 4 = 3 is the not-found marker.
            // A hit leaves the index on the underscore after "jpeg" or "webp".
            int jpegStringIndex = mRequestImageInfoBuilder.requestUrl.indexOf("jpeg_") + 4;
            if (jpegStringIndex == 3) {
                jpegStringIndex = mRequestImageInfoBuilder.requestUrl.indexOf("webp_") + 4;
            }
            int urlStringIndex = mRequestImageInfoBuilder.requestUrl.indexOf("&url");
            // Example: for "...jpeg_800x456&url=..." the substring runs from the first digit
            // through the '&' of "&url" and yields "800x456&". If "&url" is missing,
            // urlStringIndex is -1 and nothing is parsed.
            if (jpegStringIndex != 3 && jpegStringIndex < urlStringIndex) {
                String customizedImageString = mRequestImageInfoBuilder.requestUrl.substring(jpegStringIndex + 1, urlStringIndex + 1);
                setCustomizedImageSize(customizedImageString);
            }
        }

        // Size type 5 needs a customized size, either parsed above or set earlier. Without one,
        // this throws a NullPointerException carrying the message.
        if ((mRequestImageInfoBuilder.mImageSize == 5)) {
            Objects.requireNonNull(mRequestImageInfoBuilder.mCustomizedImageSize, "mCustomizedImageSize is null,Please use setCustomizedImageSize() set!!!");
        }
        // Because this check runs after the parsing above, a URL that only becomes direct here
        // does not get its size parsed during this call. The flag still affects the format chosen
        // in loadImage.
        if (mRequestImageInfoBuilder.requestUrl != null && PATTERN_DEFAULT.matcher(mRequestImageInfoBuilder.requestUrl).matches()) {
            mRequestImageInfoBuilder.directUrl(true);
        }
    }

    @SuppressLint("WrongConstant")
    public IRequestParams withRequestImageInfo(RequestImageInfo requestImageInfo) {
        // Each source is copied into its own builder field, and none of them clears another. The
        // URL is always copied, even when null. The file is copied only if it exists on disk, the
        // drawable only if it is non-null, and the resource id only if it is non-zero. Every
        // with... call returns this, so requestParams is always this helper.
        IRequestParams requestParams = withImageUrl(requestImageInfo.getRequestUrl());
        if (requestImageInfo.getImageFile() != null && requestImageInfo.getImageFile().exists()) {
            requestParams = withImageFile(requestImageInfo.getImageFile());
        }
        if (requestImageInfo.getLocalDrawable() != null) {
            requestParams = withImage(requestImageInfo.getLocalDrawable());
        }
        if (requestImageInfo.getLocalDrawableRes() != 0) {
            requestParams = withImage(requestImageInfo.getLocalDrawableRes());
        }
        // These six values are copied unconditionally and overwrite anything set earlier on the
        // builder, including null values.
        requestParams.withImageSize(requestImageInfo.getImageSize())
                .withCustomizedImageSize(requestImageInfo.getCustomizedImageSize())
                .withDirectUrl(requestImageInfo.isIsDirectUrl())
                .withImageFormat(requestImageInfo.getImageFormat())
                .withCtype(requestImageInfo.getCtype())
                .withQuality(requestImageInfo.getQuality());
        return this;
    }

    public IRequestParams withImage(Drawable localDrawable) {
        mRequestImageInfoBuilder.localDrawable(localDrawable);
        return this;
    }

    public IRequestParams withImage(String url) {
        mRequestImageInfoBuilder.requestUrl(url);
        return this;
    }

    public IRequestParams withImage(File file) {
        mRequestImageInfoBuilder.imageFile(file);
        return this;
    }

    public IRequestParams withImage(int drawableId) {
        mRequestImageInfoBuilder.localDrawableRes(drawableId);
        return this;
    }


    public IRequestParams withImageUrl(String url) {
        mRequestImageInfoBuilder.requestUrl(url);
        return this;
    }


    @Override
    public IRequestParams withImageSize(int size) {
        mRequestImageInfoBuilder.imageSize(size);
        return this;
    }

    @Override
    public IRequestParams withDirectUrl(boolean isDirectUrl) {
        mRequestImageInfoBuilder.directUrl(isDirectUrl);
        return this;
    }


    public IRequestParams withImageFile(File path) {
        mRequestImageInfoBuilder.imageFile(path);
        return this;
    }

    public IRequestParams withImageFile(String filePath) {
        // Builds the File without checking that it exists. A null path throws a
        // NullPointerException from the File constructor.
        File file = new File(filePath);
        mRequestImageInfoBuilder.imageFile(file);
        return this;
    }

    @Override
    public IRequestParams withCtype(String ctype) {
        mRequestImageInfoBuilder.ctype(ctype);
        return this;
    }

    @Override
    public IRequestParams withQuality(int quality) {
        mRequestImageInfoBuilder.quality(quality);
        return this;
    }

    @Override
    public IRequestParams withResponseScaleType(ImageView.ScaleType scaleType) {
        mViewTargetInfoBuilder.scaleType(scaleType);
        return this;
    }


    public IRequestParams withBlurEffect(int blurRadius) {
        mProcessImageInfoBuiler.blurRadius(blurRadius);
        return this;
    }

    /**
     * The first argument is the sampling factor and is stored as the blur scale ratio; the second
     * is the radius.
     */
    public IRequestParams withBlurEffect(int blurSamplimgFactor, int blurRadius) {
        mProcessImageInfoBuiler.blurRadius(blurRadius).blurScaleRatio(blurSamplimgFactor);
        return this;
    }

    @Override
    public IRequestParams withImageFormat(ImageFormat imageFormat) {
        mRequestImageInfoBuilder.imageFormat(imageFormat);
        return this;
    }

    public IRequestParams withCustomizedImageSize(int width, int height) {
        // Example: (800, 456) is stored as "800x456&". Unlike setCustomizedImageSize, this stores
        // the value without checks.
        String customizedImageSizeString = width + "x" + height + "&";
        mRequestImageInfoBuilder.customizedImageSize(customizedImageSizeString);
        return this;
    }

    /**
     * pattern like 800x456&, num*num&
     */
    @Override
    public IRequestParams withCustomizedImageSize(String customizedInfo) {
        mRequestImageInfoBuilder.customizedImageSize(customizedInfo);
        return this;
    }

    @Override
    public IRequestParams withPlaceHolderScaleType(ImageView.ScaleType scaleType) {
        mPlaceHolderInfoBuilder.scaleType(scaleType);
        return this;
    }

    public IRequestParams withLocalDrawable(@IdRes int drawableId) {
        mRequestImageInfoBuilder.localDrawableRes(drawableId);
        return this;
    }

    public IRequestParams withPlaceHolderImage(int placeHolderImage) {
        // 0 clears the day placeholder. Any other id is turned into a Drawable at call time, using
        // the application context's resources.
        if (placeHolderImage == 0) {
            mPlaceHolderInfoBuilder.placeHolderImage(null);
        } else {
            mPlaceHolderInfoBuilder.placeHolderImage(ImageContextUtil.getApplicationContext().getResources().getDrawable(placeHolderImage));
        }
        return this;
    }

    public IRequestParams withPlaceHolderImageDrawable(Drawable placeHolderImageDrawable) {
        mPlaceHolderInfoBuilder.placeHolderImage(placeHolderImageDrawable);
        return this;
    }

    public IRequestParams withPlaceHolderImageNight(int placeHolderImage) {
        if (placeHolderImage == 0) {
            mPlaceHolderInfoBuilder.placeHolderImageNight(null);
        } else {
            mPlaceHolderInfoBuilder.placeHolderImageNight(ImageContextUtil.getApplicationContext().getResources().getDrawable(placeHolderImage));
        }
        return this;
    }

    @Override
    public IRequestParams withPlaceHolderImageNightDrawable(Drawable placeHolderImageDrawable) {
        mPlaceHolderInfoBuilder.placeHolderImageNight(placeHolderImageDrawable);
        return this;
    }

    @Override
    public IRequestParams withPlaceHolderBackground(int resId) {
        // Here 0 gives a transparent drawable rather than null, so the placeholder background
        // always replaces whatever background the view had.
        if (resId == 0) {
            mPlaceHolderInfoBuilder.placeHolderBackground(ImageContextUtil.getApplicationContext().getResources().getDrawable(android.R.color.transparent));
        } else {
            mPlaceHolderInfoBuilder.placeHolderBackground(ImageContextUtil.getApplicationContext().getResources().getDrawable(resId));
        }
        return this;
    }

    @Override
    public IRequestParams withPlaceHolderBackgroundNight(int resId) {
        if (resId == 0) {
            mPlaceHolderInfoBuilder.placeHolderBackgroundNight(ImageContextUtil.getApplicationContext().getResources().getDrawable(android.R.color.transparent));
        } else {
            mPlaceHolderInfoBuilder.placeHolderBackgroundNight(ImageContextUtil.getApplicationContext().getResources().getDrawable(resId));
        }
        return this;
    }

    /**
     * add image loading response status to intercept
     */
    @Override
    public IRequestParams withResponseStatusListener(OnImageResponseStatusListener imageLoadingListener) {
        mImageResponseStatusListener = imageLoadingListener;
        return this;
    }


    public IRequestParams withGifLoopCount(int loopCount) {
        mViewTargetInfoBuilder.gifLoopCount(loopCount);
        return this;
    }

    /**
     * Adds the listener to the loader immediately. If no loader exists, the listener is silently
     * dropped.
     */
    public IRequestParams addListener(RequestListener onInterceptListener) {
        if (getImageLoader() != null) {
            getImageLoader().addInterceptListener(onInterceptListener);
        }
        return this;
    }


    /**
     * The final operate, load image request,please call it at the end of the chain
     */
    @Override
    public IRequestParams build() {
        // Only the URL path runs processImageUrl and the empty-URL placeholder handling. File,
        // drawable and resource sources go straight to loadImage.
        if (!TextUtils.isEmpty(getImageUrl())) {
            loadImageForUrl();
        } else {
            loadImage();
        }
        return this;
    }

    public void cancelRequest() {
        if (getImageLoader() != null) {
            getImageLoader().cancleRequest();
        }
    }

    //调用后，即使设置了crossFade，也不会生效
    public IRequestParams withCancelCrossFade() {
        mProcessImageInfoBuiler.cancelCrossFade(true);
        return this;
    }

    public void setCustomizedImageSize(String customizedImageSizeString) {
        // The string must contain 'x', and its first '&' must be both its last character and after
        // the 'x'.
        int indexPoint = customizedImageSizeString.indexOf('x');
        int indexAnd = customizedImageSizeString.indexOf('&');
        if (indexPoint != -1 && indexAnd == customizedImageSizeString.length() - 1
                && indexAnd > indexPoint) {
            // Example: "800x456&" splits into width "800" and height "456". A zero or negative
            // part, as in "0x10&", throws a NullPointerException. A non-numeric or empty part, as
            // in "x10&", throws a NumberFormatException from parseInt.
            String widthStr = customizedImageSizeString.substring(0, indexPoint);
            String heightStr = customizedImageSizeString.substring(indexPoint + 1, indexAnd);
            if (Integer.parseInt(widthStr) > 0
                    && Integer.parseInt(heightStr) > 0) {
                mRequestImageInfoBuilder.customizedImageSize(customizedImageSizeString);
            } else {
                throw new NullPointerException("check your parameter");
            }
        } else {
            throw new NullPointerException("check your parameter");
        }
    }

    public String getCustomizedImageSize() {
        // Throws a NullPointerException with this message when no customized size has been set.
        Objects.requireNonNull(mRequestImageInfoBuilder.mCustomizedImageSize, "mCustomizedImageSize is null,Please set!!!");
        return mRequestImageInfoBuilder.mCustomizedImageSize;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide go on and apply its normal failure handling to the target.
        mLoadSuccess = false;
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the loaded resource on the target as usual. Setting the
        // flag to true stops later theme changes from replacing the loaded image.
        mLoadSuccess = true;
        return false;
    }

    public void onNightmodeChange(Resources.Theme theme, boolean isNight) {
        // Only a view whose last load failed is still showing placeholders, so a successful view
        // keeps its image.
        if (mLoadSuccess) {
            return;
        }
        // The placeholder info is rebuilt on each call, so placeholder changes made since the last
        // load are picked up.
        PlaceHolderInfo placeHolderInfo = mPlaceHolderInfoBuilder.build();
        mImageView.setScaleType(placeHolderInfo.getScaleType());
        // With no theme, the built placeholder drawables are applied as they are.
        if (theme == null) {
            mImageView.setImageDrawable(placeHolderInfo.getPlaceHolderImage());
            mImageView.setBackground(placeHolderInfo.getBackground());
            return;
        }
        if (attrPlaceholder != -1) {
            // The recorded attribute is resolved against the new theme, so a theme-dependent
            // placeholder follows the mode. The TypedArray is recycled after a single read.
            TypedArray placeHolder = theme.obtainStyledAttributes(new int[]{attrPlaceholder});
            Drawable imageDrawable = placeHolder.getDrawable(0);
            mImageView.setImageDrawable(imageDrawable);
            placeHolder.recycle();
        } else {
            mImageView.setImageDrawable(placeHolderInfo.getPlaceHolderImage());
        }
        if (attrPlaceholderBackground != -1) {
            TypedArray placeholderBackground = theme.obtainStyledAttributes(new int[]{attrPlaceholderBackground});
            Drawable placeHolderBackgroundDrawable = placeholderBackground.getDrawable(0);
            mImageView.setBackground(placeHolderBackgroundDrawable);
            placeholderBackground.recycle();
        } else {
            mImageView.setBackground(placeHolderInfo.getBackground());
        }
    }
}
