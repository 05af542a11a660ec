/*
 * A FrameLayout that shows a network GIF with two YdNetworkImageView children: a thumbnail shown
 * first and the animated image shown once loading finishes, plus an overlay holding a progress
 * circle and a text line. Callers chain the with* setters, which fill two RequestImageInfo
 * builders, then call build() to start the GIF request. The response-status listener then switches
 * visibility through showLoading, showError and checkGifVisiable and forwards each event to an
 * optional OnGifProgressCallback. The target size is applied at once if the view is already
 * measured, or deferred to the next onMeasure through initSize. A cover drawable configured from
 * XML attributes is drawn over this view while the thumbnail is hidden, and its settings are
 * mirrored onto the thumbnail.
 */
package com.wellatro.news.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.ByteBufferUtil;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.glide.cache.FileCacheUtil;
import com.wellatro.news.glide.listener.imageload.OnImageResponseStatusListener;
import com.wellatro.news.helper.ImageFormat;
import com.wellatro.news.helper.image.CoverDrawable;
import com.wellatro.news.helper.image.ICoverDrawableAttribute;
import com.wellatro.news.ui.widgets.YdCircleView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class YdGifView extends FrameLayout implements ICoverDrawableAttribute {
    public static final String TAG = YdGifView.class.getSimpleName();
    /**
     * mGifImage shows the animated GIF after a successful load; mGifThumb shows the thumbnail or
     * placeholder during loading, error and tip states.
     */
    public YdNetworkImageView mGifImage;
    public YdNetworkImageView mGifThumb;
    public FrameLayout mLoadContainer;
    public YdCircleView mLoadCircle;
    public TextView mLoadText;
    /**
     * The GIF request builder; withUrl and withIsDirect also write the thumbnail builder, while
     * image size and file are set only here.
     */
    public RequestImageInfo.Builder mGifRequestImageInfo;
    public RequestImageInfo.Builder mThumbRequestImageInfo;
    /**
     * Target width and height, used as an aspect ratio when only one dimension is known and as the
     * customized request size in build() when both are positive.
     */
    public int mWidth;
    public int mHeight;
    public OnGifProgressCallback mGifProgressCallback;
    /**
     * When set, every measure pass resizes both image children to the incoming spec sizes.
     */
    public boolean mbMatchParent;
    // 是否使用宽度去计算imageview的高度，使其达到等比例缩放。
    public boolean mWithByWidthCalculate;
    /**
     * Set by withWidthAndHeight when the view has no measured size yet; the next onMeasure
     * consumes it once and clears it.
     */
    public boolean initSize;
    /**
     * Controls whether showLoading, showError and showTip display the text line; changed through
     * setLoadingConfig.
     */
    public boolean mbShowTxt = true;
    /**
     * Gates the overlay's visibility wherever setLoadContainerVisible is used.
     */
    public boolean mShowLoadingProcess = true;//文本和进度条默认显示
    /**
     * Cover drawn by onDrawForeground over the whole view; the thumbnail receives the same
     * settings and draws its own cover.
     */
    public CoverDrawable coverDrawable;

    /**
     * The shorter constructors chain here with a null attribute set and a zero default style.
     */
    public YdGifView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public YdGifView(@NonNull Context context) {
        this(context, null);
    }

    public YdGifView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void init(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        FrameLayout.inflate(getContext(), R.layout.view_gif, this);
        // ViewGroups skip drawing by default; clearing that flag lets draw(), and with it
        // onDrawForeground, run so the cover can be painted.
        setWillNotDraw(false);

        mGifImage = findViewById(R.id.gif_image_view);
        mGifThumb = findViewById(R.id.gif_thumb);
        mLoadContainer = findViewById(R.id.load_container);
        // The overlay starts hidden; its click listener reruns build(), so tapping it retries the
        // request.
        mLoadContainer.setVisibility(GONE);
        mLoadCircle = findViewById(R.id.load_circle);
        mLoadText = findViewById(R.id.load_text);
        mLoadContainer.setOnClickListener(mClickListener);
        mShowLoadingProcess = true;
        // Read after the children are found because initCoverDrawable also configures mGifThumb;
        // the array is recycled only after both builders exist and all attributes are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YdGifView, defStyleAttr, 0);
        initCoverDrawable(typedArray);
        mGifRequestImageInfo = RequestImageInfo.newBuilder();
        mThumbRequestImageInfo = RequestImageInfo.newBuilder();
        typedArray.recycle();
    }

    /**
     * Reads four cover attributes, defaulting to no drawable, a height ratio of 0, not from top
     * and from bottom, and applies identical values to this view's cover and to the thumbnail.
     */
    public final void initCoverDrawable(TypedArray typedArray) {
        coverDrawable = new CoverDrawable();
        Drawable drawable = typedArray.getDrawable(R.styleable.YdGifView_cover_drawable);
        float coverDrawableHeightRatio = typedArray.getFloat(R.styleable.YdGifView_cover_drawable_height_ratio, 0);
        boolean coverStartFromTop = typedArray.getBoolean(R.styleable.YdGifView_cover_drawable_start_from_top, false);
        boolean coverStartFromBottom = typedArray.getBoolean(R.styleable.YdGifView_cover_drawable_start_from_bottom, true);
        coverDrawable.setCoverDrawable(drawable).setCoverDrawableHeightRatio(coverDrawableHeightRatio)
                .setCoverStartFromTop(coverStartFromTop).setCoverStartFromBottom(coverStartFromBottom);

        mGifThumb.setCoverDrawable(drawable).setCoverDrawableHeightRatio(coverDrawableHeightRatio)
                .setCoverStartFromTop(coverStartFromTop).setCoverStartFromBottom(coverStartFromBottom);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs once after withWidthAndHeight. Example: width EXACTLY 720, height UNSPECIFIED,
        // mWidth 400, mHeight 300 gives height 720 / 400 * 300 = 540; if both modes are specified
        // the sizes pass through unchanged, and if neither is, 400x300 is used.
        if (initSize) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            boolean measureWidth = widthSpecMode != MeasureSpec.UNSPECIFIED;
            boolean measureHeight = heightSpecMode != MeasureSpec.UNSPECIFIED;
            //当宽高均UNSPECIFIED, 则直接赋值;
            // 当width非UNSPECIFIED, height为UNSPECIFIED时影响height;
            // 当width为UNSPECIFIED, height非UNSPECIFIED时影响width;
            if (measureWidth || measureHeight) {
                if (measureWidth && !measureHeight) {
                    heightSpecSize = (int) (((float) widthSpecSize / mWidth) * mHeight);
                } else if (!measureWidth) {
                    widthSpecSize = (int) (((float) heightSpecSize / mHeight) * mWidth);
                }
            } else {
                widthSpecSize = mWidth;
                heightSpecSize = mHeight;
            }
            adjustViewSize(mGifImage, widthSpecSize, heightSpecSize);
            adjustViewSize(mGifThumb, widthSpecSize, heightSpecSize);
            // Cleared so the ratio is applied only once; later passes rely on the child layout
            // params set just above.
            initSize = false;
            // Specs are rebuilt with their original modes but the adjusted sizes, so the
            // FrameLayout measures itself from the computed dimensions.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSpecSize, widthSpecMode);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSpecSize, heightSpecMode);
        }
        // Runs on every pass, after the initSize branch, so in that pass it uses the already
        // adjusted specs.
        if (mbMatchParent) {
            adjustViewSize(mGifImage, MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            adjustViewSize(mGifThumb, MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        // Drawn only while the thumbnail is hidden, since the thumbnail paints its own copy of the
        // cover.
        if (mGifThumb.getVisibility() != VISIBLE) {
            coverDrawable.drawCover(this, canvas);
        }
    }

    @Deprecated
    public void setUrl(String url, int imageSize, boolean isDirect) {
        // Same as chaining withUrl, withImageSize and withIsDirect.
        withUrl(url).withImageSize(imageSize).withIsDirect(isDirect);
    }

    public YdGifView withUrl(String url) {
        // The same URL feeds both requests; withShowThumb requests it again in THUMBNAIL format
        // for the thumbnail.
        mGifRequestImageInfo.requestUrl(url);
        mThumbRequestImageInfo.requestUrl(url);
        return this;
    }

    public YdGifView withImageSize(int imageSize) {
        mGifRequestImageInfo.imageSize(imageSize);
        return this;
    }

    public YdGifView withIsDirect(boolean isDirect) {
        mGifRequestImageInfo.directUrl(isDirect);
        mThumbRequestImageInfo.directUrl(isDirect);
        return this;
    }

    public YdGifView withScaleType(ImageView.ScaleType scaleType) {
        mGifImage.withResponseScaleType(scaleType);
        return this;
    }

    /**
     * Also overwrites mWidth, which onMeasure and build() use; the GIF view's height is recomputed
     * from the decoded drawable's aspect ratio in onFinished.
     */
    public YdGifView withByWidthCalculate(int width) {
        mWidth = width;
        mWithByWidthCalculate = true;
        return this;
    }

    public YdGifView withThumbPlaceHolderScaleType(ImageView.ScaleType scaleType) {
        mGifThumb.withPlaceHolderScaleType(scaleType);
        return this;
    }

    public YdGifView withThumbPlaceHolderImage(int drawableId) {
        mGifThumb.withPlaceHolderImage(drawableId);
        return this;
    }

    public YdGifView withThumbPlaceHolderBackground(int drawableId) {
        mGifThumb.withPlaceHolderBackground(drawableId);
        return this;
    }

    public YdGifView withPlaceHolderScaleType(ImageView.ScaleType scaleType) {
        mGifImage.withPlaceHolderScaleType(scaleType);
        return this;
    }

    public YdGifView withPlaceHolderImage(int drawableId) {
        mGifImage.withPlaceHolderImage(drawableId);
        return this;
    }

    public YdGifView withPlaceHolderBackground(int drawableId) {
        mGifImage.withPlaceHolderBackground(drawableId);
        return this;
    }

    public YdGifView withMatchParent(boolean matchParent) {
        mbMatchParent = matchParent;
        return this;
    }

    /**
     * If the view is already measured, the children are resized now from the layout params;
     * otherwise initSize is set and a layout pass is requested so onMeasure applies the size. The
     * cast requires the parent to supply MarginLayoutParams.
     */
    public YdGifView withWidthAndHeight(int width, int height) {
        mWidth = width;
        mHeight = height;
        int widthMeasure = getMeasuredWidth();
        int heightMeasure = getMeasuredHeight();
        if (widthMeasure != 0 && heightMeasure != 0) {
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) getLayoutParams();
            boolean notWrapWidth = marginLayoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT;
            boolean notWrapHeight = marginLayoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT;
            // Both start as the current measured sizes, which are kept unchanged when neither
            // dimension is wrap_content.
            int newWidthMeasure = getMeasuredWidth();
            int newHeightMeasure = getMeasuredHeight();
            //当宽高均为wrap时, 则直接赋值
            // 当width非wrap, height为wrap时影响height
            // 当width为wrap, height非wrap时影响width
            if (!notWrapWidth && !notWrapHeight) {
                newWidthMeasure = mWidth;
                newHeightMeasure = mHeight;
            } else if (notWrapWidth && !notWrapHeight) {
                // Example: width match_parent measured at 1080, height wrap_content, mWidth 400,
                // mHeight 300 gives height 1080 / 400 * 300 = 810.
                newHeightMeasure = (int) (((float) newWidthMeasure / mWidth) * mHeight);
            } else if (!notWrapWidth) {
                newWidthMeasure = (int) (((float) newHeightMeasure / mHeight) * mWidth);
            }
            adjustViewSize(mGifImage, newWidthMeasure, newHeightMeasure);
            adjustViewSize(mGifThumb, newWidthMeasure, newHeightMeasure);
        } else {
            initSize = true;
            requestLayout(); // 调用后，系统重新计算view的宽高
        }
        return this;
    }

    public YdGifView withShowThumb(boolean bShowTxt) {
        // Does nothing until withUrl has supplied a URL, so it must follow withUrl in the chain.
        if (TextUtils.isEmpty(mThumbRequestImageInfo.requestUrl)) {
            return this;
        }
        // The thumbnail is requested at the mWidth by mHeight size with image size 5; the boolean
        // then chooses between the prompt state and a bare thumbnail.
        mGifThumb.withImageUrl(mThumbRequestImageInfo.requestUrl)
                .withImageFormat(ImageFormat.THUMBNAIL).withDirectUrl(mThumbRequestImageInfo.mIsDirectUrl)
                .withCustomizedImageSize(mWidth, mHeight).withImageSize(5).build();
        if (bShowTxt) {
            showTip();
        } else {
            hideTip();
        }
        return this;
    }

    public YdGifView withGifFile(File file) {
        // Sets a local file on the GIF request builder; getGifFilePath derives its path from the
        // same builder.
        mGifRequestImageInfo.imageFile(file);
        return this;
    }

    public YdGifView withShowLoadingProcess(boolean showLoadingProcess) {
        mShowLoadingProcess = showLoadingProcess;
        // Applied immediately, so a visible overlay disappears when this is set to false.
        setLoadContainerVisible();
        return this;
    }

    public YdGifView setStrokeWidth(int strokeWidth) {
        mGifImage.withStrokeWidth(strokeWidth);
        return this;
    }

    public YdGifView setThumbStrokeWidth(int strokeWidth) {
        mGifThumb.withStrokeWidth(strokeWidth);
        return this;
    }

    public YdGifView withCancleCrossFade() {
        // Affects only the thumbnail request.
        mGifThumb.withCancelCrossFade();
        return this;
    }

    public YdGifView build() {
        // Each call, including retries from the overlay click, restarts the circle at zero and
        // rebuilds the request from the current builder state.
        resetProgress();
        if (mWidth > 0 && mHeight > 0) {
            // Only when both dimensions are positive; 400 and 300 yield the string 400x300&.
            mGifRequestImageInfo.customizedImageSize(mWidth + "x" + mHeight + "" + "&");
        }
        mGifRequestImageInfo.imageFormat(ImageFormat.GIF);
        mGifRequestImageInfo.imageSize(10);
        // Both listener callbacks return false, so Glide continues its normal handling and the
        // response-status listener still receives the result.
        mGifImage.withRequestImageInfo(mGifRequestImageInfo.build()).addListener(new RequestListener() {

            @SuppressLint("CheckResult")
            @Override
            public boolean onResourceReady(final Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Only a decoded GifDrawable is persisted; its raw buffer is written on an IO
                // thread to the cache file derived from the GIF request, and only when that file
                // does not yet exist.
                if (resource instanceof GifDrawable) {
                    Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                            File gifFile = FileCacheUtil.getCacheFile(mGifRequestImageInfo.build());
                            if (gifFile != null && !gifFile.exists()) {
                                ByteBufferUtil.toFile(((GifDrawable) resource).getBuffer(), gifFile);
                            }
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {

                        }
                    }, new Consumer<Throwable>() {
                        // The error consumer absorbs any write failure so RxJava does not raise it
                        // as an unhandled error.
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    });
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }
        }).withResponseStatusListener(mImageResponseStatusListener).build();
        return this;
    }

    public void resetProgress() {
        if (mLoadCircle != null) {
            // Sets the progress sweep back to 0 degrees.
            mLoadCircle.setAngle(0);
        }
    }

    /**
     * Keeps the thumbnail visible under the overlay. Percent is 0 to 100 and maps to a sweep
     * angle, so 50 gives 180 degrees; the text shows the percent truncated to an int at 14dip.
     */
    public final void showLoading(float percent) {
        mGifThumb.setVisibility(VISIBLE);
        mGifImage.setVisibility(GONE);
        setLoadContainerVisible();
        mLoadContainer.setVisibility(VISIBLE);
        mLoadCircle.setVisibility(VISIBLE);
        mLoadCircle.setAngle(percent * 360 / 100);
        if (mbShowTxt) {
            mLoadText.setVisibility(VISIBLE);
            mLoadText.setText(getContext().getString(R.string.gif_load_progress, (int) percent));
            mLoadText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            mLoadText.setVisibility(GONE);
        }
    }

    /**
     * Like the loading state but with the circle hidden and the failure text; the overlay follows
     * mShowLoadingProcess, and tapping it retries through mClickListener.
     */
    public final void showError() {
        mGifImage.setVisibility(GONE);
        mGifThumb.setVisibility(VISIBLE);
        setLoadContainerVisible();
        mLoadCircle.setVisibility(GONE);
        if (mbShowTxt) {
            mLoadText.setVisibility(VISIBLE);
            mLoadText.setText(getContext().getString(R.string.gif_load_failed));
            mLoadText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            mLoadText.setVisibility(GONE);
        }
    }

    /**
     * Same layout as the error state but shows the prompt text at 17dip instead of 14dip.
     */
    public final void showTip() {
        mGifImage.setVisibility(GONE);
        mGifThumb.setVisibility(VISIBLE);
        setLoadContainerVisible();
        mLoadCircle.setVisibility(GONE);
        if (mbShowTxt) {
            mLoadText.setVisibility(VISIBLE);
            mLoadText.setText(getContext().getString(R.string.gif_load_text));
            mLoadText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        } else {
            mLoadText.setVisibility(GONE);
        }
    }

    public final void setLoadContainerVisible() {
        if (mLoadContainer != null) {
            // Shows the overlay only when mShowLoadingProcess is true; the null check covers calls
            // made before init has found the view.
            mLoadContainer.setVisibility(mShowLoadingProcess ? VISIBLE : GONE);
        }
    }

    /**
     * Thumbnail alone with the overlay and circle hidden, regardless of mShowLoadingProcess.
     */
    public final void hideTip() {
        mGifThumb.setVisibility(VISIBLE);
        mGifImage.setVisibility(GONE);
        mLoadContainer.setVisibility(GONE);
        mLoadCircle.setVisibility(GONE);
    }

    /**
     * Hides the thumbnail, which also lets onDrawForeground start drawing this view's cover over
     * the GIF.
     */
    public final void checkGifVisiable() {
        mGifImage.setVisibility(VISIBLE);
        mGifThumb.setVisibility(GONE);
        mLoadContainer.setVisibility(GONE);
    }

    /**
     * Bridges the GIF view's load status to the visibility states and to the caller's callback.
     */
    public final OnImageResponseStatusListener mImageResponseStatusListener = new OnImageResponseStatusListener() {
        @Override
        public void onFinished(Drawable drawable) {
            // Resizes the GIF view to mWidth keeping the drawable's aspect ratio: intrinsic
            // 300x200 with mWidth 600 gives a height of 200 * 600 / 300 = 400.
            if (mWithByWidthCalculate && drawable != null) {
                ViewGroup.LayoutParams lp = mGifImage.getLayoutParams();
                int h = drawable.getIntrinsicHeight();
                int w = drawable.getIntrinsicWidth();
                lp.width = mWidth;
                lp.height = h * mWidth / w;
                mGifImage.setLayoutParams(lp);
            }
            checkGifVisiable();
            mLoadText.setVisibility(GONE);
            if (null != mGifProgressCallback) {
                // The path is computed from the current builder, the same key build() uses when
                // caching the GIF bytes.
                mGifProgressCallback.onFinished(getGifFilePath());
            }
        }

        @Override
        public void onProgress(int percent, long bytesCurrent, long bytesTotal) {
            // Each progress event forces the loading state, even if the GIF view was visible
            // before.
            showLoading(percent);
            if (null != mGifProgressCallback) {
                mGifProgressCallback.onProgress(percent);
            }
        }

        @Override
        public void onFailed() {
            showError();
            if (null != mGifProgressCallback) {
                mGifProgressCallback.onFailed();
            }
        }
    };

    public final OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The overlay is the only view wired to this listener; a tap retries by rerunning
            // build().
            if (v.getId() == R.id.load_container) {
                build();
            }
        }
    };

    /**
     * Receives the same three events the response-status listener handles; onFinished is given the
     * GIF's cache file path.
     */
    public interface OnGifProgressCallback {
        void onFinished(String filePath);

        void onProgress(int percent);

        void onFailed();
    }

    /**
     * Creates params when the view has none, then sets the size and centers the view; existing
     * params must be FrameLayout.LayoutParams, which holds for the children inflated into this
     * FrameLayout.
     */
    public static void adjustViewSize(View imageView, int width, int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(width, height);
        }
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
    }

    public String getUrl() {
        return mGifRequestImageInfo.requestUrl;
    }

    public String getGifFilePath() {
        // Derived from the builder's current state, so changing the URL or size after a load
        // yields a different path.
        return FileCacheUtil.getCacheFilePath(mGifRequestImageInfo.build());
    }

    public YdNetworkImageView getGifThumb() {
        return mGifThumb;
    }

    public YdNetworkImageView getGifImage() {
        return mGifImage;
    }

    public void setThumbImageRoundRadius(int radius) {
        // Affects only the thumbnail.
        mGifThumb.withRadius(radius);
    }

    public void setThumbImageStrokeWidth(int strokeWidth) {
        mGifThumb.withStrokeWidth(strokeWidth);
    }

    /**
     * Each cover setter updates this view's cover and the thumbnail together, keeping both covers
     * identical.
     */
    @Override
    public YdGifView setCoverDrawableHeightRatio(float coverDrawableHeightRatio) {
        coverDrawable.setCoverDrawableHeightRatio(coverDrawableHeightRatio);
        mGifThumb.setCoverDrawableHeightRatio(coverDrawableHeightRatio);
        return this;
    }

    @Override
    public YdGifView setCoverStartFromTop(boolean coverStartFromTop) {
        coverDrawable.setCoverStartFromTop(coverStartFromTop);
        mGifThumb.setCoverStartFromTop(coverStartFromTop);
        return this;
    }

    @Override
    public YdGifView setCoverStartFromBottom(boolean coverStartFromBottom) {
        coverDrawable.setCoverStartFromBottom(coverStartFromBottom);
        mGifThumb.setCoverStartFromBottom(coverStartFromBottom);
        return this;
    }

    /**
     * @param width      占位图宽度
     * @param height     占位图高度
     * @param colorRes   背景色
     * @param drawableId 设置gif占位图
     */
    public YdGifView setGifPlaceholder(int width, int height, @ColorRes int colorRes, @DrawableRes int drawableId) {
        // Sizes the thumbnail directly, without touching mWidth, mHeight or initSize, fills it
        // with a centered drawable on a colored background, and hides the overlay and circle.
        adjustViewSize(mGifThumb, width, height);
        mGifThumb.setBackgroundColor(getResources().getColor(colorRes));
        mGifThumb.setImageResource(drawableId);
        mGifThumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mLoadContainer.setVisibility(GONE);
        mLoadCircle.setVisibility(GONE);
        return this;
    }

    public YdGifView setLoadingConfig(@ColorRes int progressColor, @ColorRes int defaultProgressColor, @ColorRes int bgColor, int circleWidth, boolean showText) {
        // The overlay and the circle share one background color; the progress and track colors and
        // the stroke width go to the circle.
        mLoadContainer.setBackgroundColor(getResources().getColor(bgColor));
        mLoadCircle.setBackgroundColor(getResources().getColor(bgColor));
        mLoadCircle.setColor(getResources().getColor(progressColor));
        mLoadCircle.setDefaultColor(getResources().getColor(defaultProgressColor));
        mLoadCircle.setStrokeWidth(circleWidth);
        // Takes effect on the next showLoading, showError or showTip call.
        mbShowTxt = showText;
        return this;
    }
}
