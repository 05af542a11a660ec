/*
 * Extends SubsamplingScaleImageView to track the pixel size of the image it is given and to limit
 * zoom relative to a fit-to-width scale. Each setImage records width and height before passing the
 * source to the superclass. onLayout derives the view's width in inches, and updateMaxScale and
 * updateMinScale turn mMaxScale and mMinScale into the library's DPI limits. When the library
 * reports the image loaded, the next pre-draw applies the fit-width scale and limits, then calls
 * ExternalCallback.onImageLoaded.
 */
package com.wellatro.news.ui.pinch2zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class YdSampledScaleImageView extends SubsamplingScaleImageView {
    /**
     * Zoom limits are multiples of the fit-width scale. The custom setters change only these
     * fields, so new values take effect at the next changed layout or image load.
     */
    public float mMaxScale = 3f;
    public float mMinScale = 1f;
    public float mImageWidth;
    public float mImageHeight;

    /**
     * Content width of the view in inches, from the screen's horizontal density. It stays 0 until
     * the first changed layout.
     */
    public float mWidthInch;

    public YdSampledScaleImageView(Context context) {
        super(context);
        init();
    }

    public YdSampledScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public final void init() {
        setOnImageEventListener(new OnImageSimpleEventListener() {
            @Override
            public void onImageLoaded() {
                // The listener removes itself on its first call, so the fit and the callback run
                // once per load, after layout. Returning true lets that frame draw.
                getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                getViewTreeObserver().removeOnPreDrawListener(
                                        this);
                                updateImage();
                                if (mExtCallback != null) {
                                    mExtCallback.onImageLoaded();
                                }
                                return true;
                            }
                        });
            }
        });
    }

    public ExternalCallback mExtCallback;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered sizes whatever the measure mode, so the view fills the space the
        // parent gives rather than sizing to the image.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(parentWidth, parentHeight);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            int w = (right - left - getPaddingLeft() - getPaddingRight());
            mWidthInch = w / getResources().getDisplayMetrics().xdpi;
            updateMaxScale();
            updateMinScale();
        }
    }

    public void setImage(String fileUri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, giving the dimensions without allocating
        // pixels; the library decodes the file itself afterwards.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileUri, options);
        mImageWidth = options.outWidth;
        mImageHeight = options.outHeight;
        super.setImage(ImageSource.uri(fileUri));
    }

    public void setImage(Bitmap bitmap) {
        mImageWidth = bitmap.getWidth();
        mImageHeight = bitmap.getHeight();
        super.setImage(ImageSource.bitmap(bitmap));
    }

    public void setImage(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        mImageWidth = options.outWidth;
        mImageHeight = options.outHeight;
        super.setImage(ImageSource.resource(resId));
    }

    public int getRealImageWidth() {
        return (int) mImageWidth;
    }

    public int getRealImageHeight() {
        return (int) mImageHeight;
    }

    public void setCustomMaxScale(float scale) {
        this.mMaxScale = scale;
    }

    public void setCustomMinScale(float scale) {
        this.mMinScale = scale;
    }

    public final void updateImage() {
        if (isImageLoaded()) {
            if (isReady()) {
                // Images more than twice as tall as wide, such as 1000×2500, count as long. Both
                // kinds start scaled to the content width and centered on the top middle of the
                // image. They differ only in the minimum scale type: custom for long images,
                // center-inside for others.
                if (mImageHeight > mImageWidth * 2) {
                    // 长图
                    setScaleAndCenter((getWidth() - getPaddingLeft() - getPaddingRight()) / mImageWidth,
                            new PointF(mImageWidth / 2, 0));
                    updateMaxScale();
                    updateMinScale();
                    setMinimumScaleType(SCALE_TYPE_CUSTOM);
                } else {
                    //正常图
                    setScaleAndCenter((getWidth() - getPaddingLeft() - getPaddingRight()) / mImageWidth,
                            new PointF(mImageWidth / 2, 0));
                    updateMaxScale();
                    updateMinScale();
                    setMinimumScaleType(SCALE_TYPE_CENTER_INSIDE);
                }
            }
        }
    }

    public final void updateMinScale() {
        if (isImageLoaded()) {
            // Divides image pixels per inch of view width by the multiplier. For example, a
            // 1080-pixel image in a 2.7-inch view gives 400, and mMinScale 1 caps the density at
            // 400 so the image cannot shrink below fit width.
            setMaximumDpi((int) (mImageWidth / mWidthInch / mMinScale));
        }
    }

    public final void updateMaxScale() {
        if (isImageLoaded()) {
            // With the same numbers and mMaxScale 3, the minimum density is 133 after truncation,
            // letting the image grow to about three times fit width. A double tap then zooms
            // straight to that maximum.
            setMinimumDpi((int) (mImageWidth / mWidthInch / mMaxScale));
            setDoubleTapZoomScale(getMaxScale());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // A NullPointerException from the superclass draw is caught and printed, so that frame
            // is skipped instead of crashing.
            super.onDraw(canvas);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public ExternalCallback getExtCallback() {
        return mExtCallback;
    }

    public void setExtCallback(ExternalCallback extCallback) {
        this.mExtCallback = extCallback;
    }

    public static interface ExternalCallback {
        void onImageLoaded();
    }

    /**
     * Gives empty defaults for the other events, so subclasses supply only onImageLoaded.
     */
    public static abstract class OnImageSimpleEventListener implements
            SubsamplingScaleImageView.OnImageEventListener {
        @Override
        public void onTileLoadError(Exception e) {
        }

        @Override
        public void onReady() {
        }

        @Override
        public void onPreviewReleased() {
        }

        @Override
        public void onPreviewLoadError(Exception e) {
        }

        @Override
        public void onImageLoadError(Exception e) {
        }
    }
}
