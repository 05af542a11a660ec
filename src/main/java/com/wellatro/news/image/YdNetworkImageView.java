package com.wellatro.news.image;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bumptech.glide.request.RequestListener;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.glide.listener.imageload.OnImageResponseStatusListener;
import com.wellatro.news.helper.ImageFormat;
import com.wellatro.news.helper.image.CoverDrawable;
import com.wellatro.news.helper.image.ICoverDrawableAttribute;
import com.wellatro.news.helper.image.NetworkImageHelper;
import com.wellatro.news.helper.image.RoundAttrs;
import com.wellatro.news.helper.image.RoundHelper;
import com.wellatro.news.loader.IRequestParams;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;

import java.io.File;

/**
 * An image view that loads its picture from the network, a file or a resource. The request is set
 * up with the with... calls (NetworkImageHelper) and started by build(), or at once by setImageUrl.
 * RoundHelper draws the rounded corners, circle and border; CoverDrawable the cover over the image.
 */
public class YdNetworkImageView extends YdImageView implements IRequestParams, RoundAttrs, ICoverDrawableAttribute {
    public NetworkImageHelper mImageHelper;
    public RoundHelper mRoundHelper;
    public CoverDrawable mCoverDrawable;
    private boolean mCancelRequestOnDetach = true;
    private boolean mDisposeImageOnDetach = true;

    public YdNetworkImageView(Context context) {
        this(context, null);
    }

    public YdNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YdNetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNetworkImage(context, attrs, defStyleAttr);
    }

    private void initNetworkImage(Context context, AttributeSet attrs, int defStyleAttr) {
        mImageHelper = new NetworkImageHelper();
        mImageHelper.init(this);
        mRoundHelper = new RoundHelper(context, this);
        mCoverDrawable = new CoverDrawable();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YdNetworkImageView, defStyleAttr, 0);
        mImageHelper.initAttr(attrs, a);
        mRoundHelper.init(context, attrs, a);
        a.recycle();
        mRoundHelper.buildRound();
    }

    // ---- what to load ----

    public YdNetworkImageView withImageUrl(String url) {
        mImageHelper.withImageUrl(url);
        return this;
    }

    public YdNetworkImageView withImage(String url) {
        mImageHelper.withImage(url);
        return this;
    }

    public YdNetworkImageView withImage(int drawableRes) {
        mImageHelper.withImage(drawableRes);
        return this;
    }

    public YdNetworkImageView withImage(File file) {
        mImageHelper.withImage(file);
        return this;
    }

    public YdNetworkImageView withUrl(String url) {
        return withImageUrl(url);
    }

    public YdNetworkImageView withImageSource(String url) {
        return withImageUrl(url);
    }

    public YdNetworkImageView setImageUrl(String url) {
        return withImageUrl(url);
    }

    public void setUrl(String url) {
        withImageUrl(url).build();
    }

    public YdNetworkImageView withImageFile(String path) {
        mImageHelper.withImageFile(path);
        return this;
    }

    public YdNetworkImageView withLocalPath(String path) {
        mImageHelper.withImageFile(new File(path));
        return this;
    }

    public YdNetworkImageView withLocalDrawable(int drawableRes) {
        mImageHelper.withLocalDrawable(drawableRes);
        return this;
    }

    public YdNetworkImageView withImageRes(int drawableRes) {
        return withLocalDrawable(drawableRes);
    }

    public YdNetworkImageView withRequestImageInfo(RequestImageInfo info) {
        mImageHelper.withRequestImageInfo(info);
        return this;
    }

    @Override
    public YdNetworkImageView withImageSize(int imageSize) {
        mImageHelper.withImageSize(imageSize);
        return this;
    }

    public YdNetworkImageView withImageSizeType(int imageSize) {
        return withImageSize(imageSize);
    }

    @Override
    public YdNetworkImageView withDirectUrl(boolean directUrl) {
        mImageHelper.withDirectUrl(directUrl);
        return this;
    }

    @Override
    public YdNetworkImageView withCtype(String ctype) {
        mImageHelper.withCtype(ctype);
        return this;
    }

    @Override
    public YdNetworkImageView withQuality(int quality) {
        mImageHelper.withQuality(quality);
        return this;
    }

    @Override
    public YdNetworkImageView withImageFormat(ImageFormat imageFormat) {
        mImageHelper.withImageFormat(imageFormat);
        return this;
    }

    public void setImageFormat(ImageFormat imageFormat) {
        withImageFormat(imageFormat);
    }

    @Override
    public YdNetworkImageView withCustomizedImageSize(String customizedImageSize) {
        mImageHelper.withCustomizedImageSize(customizedImageSize);
        return this;
    }

    public YdNetworkImageView withCustomizedImageSize(int width, int height) {
        mImageHelper.withCustomizedImageSize(width, height);
        return this;
    }

    /** Asks the image server for a picture of this size (image size type 5). */
    public YdNetworkImageView setCustomizedImageSize(int width, int height) {
        return withCustomizedImageSize(width, height);
    }

    public String getCustomizedImageSize() {
        return mImageHelper.getCustomizedImageSize();
    }

    public String getImageUrl() {
        return mImageHelper.getImageUrl();
    }

    // ---- how to show it ----

    public YdNetworkImageView withPlaceHolderImage(int resId) {
        mImageHelper.withPlaceHolderImage(resId);
        return this;
    }

    public YdNetworkImageView setDefaultImageResId(int resId) {
        return withPlaceHolderImage(resId);
    }

    public YdNetworkImageView setPlaceholderResId(int resId) {
        return withPlaceHolderImage(resId);
    }

    public YdNetworkImageView withPlaceHolderImageDrawable(Drawable drawable) {
        mImageHelper.withPlaceHolderImageDrawable(drawable);
        return this;
    }

    public YdNetworkImageView withPlaceHolderImageNight(int resId) {
        mImageHelper.withPlaceHolderImageNight(resId);
        return this;
    }

    @Override
    public YdNetworkImageView withPlaceHolderImageNightDrawable(Drawable drawable) {
        mImageHelper.withPlaceHolderImageNightDrawable(drawable);
        return this;
    }

    public YdNetworkImageView setDefaultColor(int color) {
        return withPlaceHolderImageDrawable(new ColorDrawable(color));
    }

    @Override
    public YdNetworkImageView withPlaceHolderBackground(int resId) {
        mImageHelper.withPlaceHolderBackground(resId);
        return this;
    }

    @Override
    public YdNetworkImageView withPlaceHolderBackgroundNight(int resId) {
        mImageHelper.withPlaceHolderBackgroundNight(resId);
        return this;
    }

    public YdNetworkImageView setDefaultBgResId(int resId) {
        return withPlaceHolderBackground(resId);
    }

    @Override
    public YdNetworkImageView withPlaceHolderScaleType(ScaleType scaleType) {
        mImageHelper.withPlaceHolderScaleType(scaleType);
        return this;
    }

    @Override
    public YdNetworkImageView withResponseScaleType(ScaleType scaleType) {
        mImageHelper.withResponseScaleType(scaleType);
        return this;
    }

    public YdNetworkImageView setmScaleType(ScaleType scaleType) {
        setScaleType(scaleType);
        return withResponseScaleType(scaleType);
    }

    public YdNetworkImageView withCancelCrossFade() {
        mImageHelper.withCancelCrossFade();
        return this;
    }

    public YdNetworkImageView withBlurEffect(int blurRadius) {
        mImageHelper.withBlurEffect(blurRadius);
        return this;
    }

    public YdNetworkImageView withBlurEffect(int samplingFactor, int blurRadius) {
        mImageHelper.withBlurEffect(samplingFactor, blurRadius);
        return this;
    }

    /**
     * How many times an animated gif plays; 0 plays it without end.
     */
    public YdNetworkImageView withGifLoopCount(int loopCount) {
        mImageHelper.withGifLoopCount(loopCount);
        return this;
    }

    @Override
    public YdNetworkImageView withResponseStatusListener(OnImageResponseStatusListener listener) {
        mImageHelper.withResponseStatusListener(listener);
        return this;
    }

    public YdNetworkImageView addListener(RequestListener listener) {
        mImageHelper.addListener(listener);
        return this;
    }

    // ---- rounding ----

    @Override
    public YdNetworkImageView withRadius(int radius) {
        mRoundHelper.withRadius(radius);
        return this;
    }

    public YdNetworkImageView withRadius(int radius, int hideOrShowRadiusSide) {
        mRoundHelper.withRadius(radius, hideOrShowRadiusSide);
        return this;
    }

    public YdNetworkImageView setCornerRadius(int radius, int hideOrShowRadiusSide) {
        return withRadius(radius, hideOrShowRadiusSide);
    }

    @Override
    public int getRadius() {
        return mRoundHelper.getRadius();
    }

    @Override
    public YdNetworkImageView withHideRadiusSide(int hideOrShowRadiusSide) {
        mRoundHelper.withHideRadiusSide(hideOrShowRadiusSide);
        return this;
    }

    @Override
    public int getHideRadiusSide() {
        return mRoundHelper.getHideRadiusSide();
    }

    @Override
    public YdNetworkImageView withRoundAsCircle(boolean asCircle) {
        mRoundHelper.withRoundAsCircle(asCircle);
        return this;
    }

    public YdNetworkImageView setCircle(boolean circle) {
        return withRoundAsCircle(circle);
    }

    @Override
    public YdNetworkImageView withStrokeWidth(int width) {
        mRoundHelper.withStrokeWidth(width);
        return this;
    }

    @Override
    public int getStrokeWidth() {
        return mRoundHelper.getStrokeWidth();
    }

    @Override
    public YdNetworkImageView withStrokeColor(int color) {
        mRoundHelper.withStrokeColor(color);
        return this;
    }

    @Override
    public int getStrokeColor() {
        return mRoundHelper.getStrokeColor();
    }

    public YdNetworkImageView withShadowElevation(int elevation) {
        mRoundHelper.withShadowElevation(elevation);
        return this;
    }

    public YdNetworkImageView withShadowAlpha(float alpha) {
        mRoundHelper.withShadowAlpha(alpha);
        return this;
    }

    // ---- cover ----

    public YdNetworkImageView setCoverDrawable(Drawable drawable) {
        mCoverDrawable.setCoverDrawable(drawable);
        invalidate();
        return this;
    }

    @Override
    public YdNetworkImageView setCoverDrawableHeightRatio(float ratio) {
        mCoverDrawable.setCoverDrawableHeightRatio(ratio);
        invalidate();
        return this;
    }

    @Override
    public YdNetworkImageView setCoverStartFromTop(boolean start) {
        mCoverDrawable.setCoverStartFromTop(start);
        invalidate();
        return this;
    }

    @Override
    public YdNetworkImageView setCoverStartFromBottom(boolean start) {
        mCoverDrawable.setCoverStartFromBottom(start);
        invalidate();
        return this;
    }

    // ---- loading ----

    public void setImageUrl(String url, int imageSize, boolean directUrl) {
        withImageUrl(url).withImageSize(imageSize).withDirectUrl(directUrl).build();
    }

    public void setImageUrl(String url, int imageSize, boolean directUrl, boolean cancelCrossFade) {
        if (cancelCrossFade) {
            withCancelCrossFade();
        }
        setImageUrl(url, imageSize, directUrl);
    }

    public void setImageUrl(String url, int imageSize, boolean directUrl, boolean cancelCrossFade,
                            OnImageResponseStatusListener listener) {
        withResponseStatusListener(listener);
        setImageUrl(url, imageSize, directUrl, cancelCrossFade);
    }

    public void setImageUrl(String url, int imageSize, String ctype, boolean directUrl) {
        withCtype(ctype);
        setImageUrl(url, imageSize, directUrl);
    }

    public void setLocalImageDrawable(Drawable drawable) {
        cancelRequest();
        setImageDrawable(drawable);
    }

    /**
     * Starts the load that the with... calls set up. In the no-picture mode a network picture is
     * not loaded and the placeholder shows instead.
     */
    @Override
    public YdNetworkImageView build() {
        String url = getImageUrl();
        if (url != null && !url.isEmpty() && !ImageUtil.shouldDownloadImage()) {
            mImageHelper.withImageUrl(null);
            mImageHelper.build();
            mImageHelper.withImageUrl(url);
            return this;
        }
        mImageHelper.build();
        return this;
    }

    public void cancelRequest() {
        mImageHelper.cancelRequest();
    }

    public void releaseImage() {
        cancelRequest();
        setImageDrawable(null);
    }

    public void release() {
        releaseImage();
    }

    public void setCancelRequestOnDetach(boolean cancel) {
        mCancelRequestOnDetach = cancel;
    }

    public void setDisposeImageOnDetach(boolean dispose) {
        mDisposeImageOnDetach = dispose;
    }

    /** Keeps the picture when the view leaves the window (as setDisposeImageOnDetach(false) does). */
    public void setDelayDisposeImgContainer(boolean delay) {
        setDisposeImageOnDetach(!delay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCancelRequestOnDetach) {
            cancelRequest();
        }
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);
        mImageHelper.onNightmodeChange(theme, NightModeConfig.getInstance().getNightMode());
    }

    // ---- drawing ----

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mRoundHelper.onLayoutForKitKat();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRoundHelper.beforeOnDrawForKitKat(canvas);
        super.onDraw(canvas);
        mCoverDrawable.drawCover(this, canvas);
        mRoundHelper.drawRoundBorder(canvas);
    }
}
