/*
 * Wraps a zoomable sampled image view with a placeholder, a loading circle and a failure text, and
 * loads an image into it by URL. setImageUrl first tries two local cache lookups and shows a hit
 * straight from its file. Otherwise Glide fetches the image, the bitmap is shown and written back
 * into the cache, and mCachePath records whichever file holds the image. A load failure while
 * offline registers this view for network changes, and onNetStatusChanged unregisters and repeats
 * setImageUrl once connectivity returns. The show and hide methods switch visibility between the
 * image, the placeholder and the failure text.
 */
package com.wellatro.news.ui.pinch2zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.wellatro.common.R;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.glide.cache.FileCacheUtil;
import com.wellatro.news.ui.widgets.YdCircleView;
import com.wellatro.news.util.BitmapUtils;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.yddownload.download.YDDownloadListener;
import com.wellatro.yddownload.download.YDDownloadSimpleListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class YdNetworkSampledScaleView extends FrameLayout implements NewNetworkUtil.OnNetStatusChangedListener {
    public static final String TAG = YdNetworkSampledScaleView.class.getSimpleName();
    public YdSampledScaleImageView mSampleScaleImageView;
    public String mImgUrl;
    /**
     * Absolute path of the file backing the displayed image. It is null until a cache hit, a
     * finished download or a successful save sets it, and getImageFilePath returns it as is.
     */
    public String mCachePath;
    public boolean mbShowLoadPlaceHolder = true;
    public YdCircleView mLoadCircleView;
    public YdFrameLayout mLoadContainer;
    public ImageView mLoadPlaceHolder;
    public TextView mLoadFailedTextView;
    /**
     * Set only when the URL given to setImageUrl was a bare path without the image-host prefix.
     * The retry after a network change passes it back so that it is set again and the second cache
     * lookup still runs.
     */
    public String mOriginalImgUrl;
    /**
     * Only onFinish acts, recording the downloaded file's absolute path so getImageFilePath can
     * return it.
     */
    public final YDDownloadListener mDownloadListener = new YDDownloadSimpleListener() {
        @Override
        public void onStart(String url, long downloadedSize, long totalSize, float progress) {
        }

        @Override
        public void onProgress(String url, long downloadedSize, long totalSize, float progress) {
        }

        @Override
        public void onPause(String url) {
        }

        @Override
        public void onError(String url, String error) {
        }

        @Override
        public void onFinish(String url, File path) {
            mCachePath = path.getAbsolutePath();
        }

        @Override
        public void onCancel(String url) {
        }
    };

    public YdNetworkSampledScaleView(@NonNull Context context) {
        super(context);
        init();
    }

    public YdNetworkSampledScaleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YdNetworkSampledScaleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Inflates the layout into this view and keeps references to its children. All loading and
        // failure views start hidden until setImageUrl or a show method changes them.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.long_image_view, this, true);
        mSampleScaleImageView = contentView.findViewById(R.id.long_img);
        mLoadContainer = contentView.findViewById(R.id.load_container);
        mLoadCircleView = contentView.findViewById(R.id.load_circle);
        mLoadPlaceHolder = contentView.findViewById(R.id.load_place_holder);
        mLoadFailedTextView = contentView.findViewById(R.id.load_failed);
        mLoadContainer.setVisibility(GONE);
        mLoadCircleView.setVisibility(GONE);
        mLoadPlaceHolder.setVisibility(GONE);
        mLoadFailedTextView.setVisibility(GONE);
    }

    @Nullable
    public String getImageFilePath() {
        return mCachePath;
    }

    public void setImageUrl(String url) {
        mOriginalImgUrl = null;
        // A URL that neither contains the image-host prefix nor starts with "http" is treated as a
        // bare path: the prefix is added, and the bare form is kept in mOriginalImgUrl.
        if (!url.contains("http://i3.img-cdn.example/image/") && !url.startsWith("http")) {
            mOriginalImgUrl = url;
            url = "http://i3.img-cdn.example/image/" + url;
        }
        mImgUrl = url;
        // The first cache key is the full URL with image size 0 and no custom size. A file that
        // already exists is shown straight from disk, and no network request is made.
        RequestImageInfo requestImageInfo = RequestImageInfo.newBuilder().requestUrl(mImgUrl)
                .imageSize(0).customizedImageSize(null).build();
        File cacheFile = FileCacheUtil.getCacheFile(requestImageInfo);
        if (cacheFile != null && cacheFile.exists()) {
            mCachePath = cacheFile.getAbsolutePath();
            showImage(cacheFile.getAbsolutePath());
            return;
        }

        if (!TextUtils.isEmpty(mOriginalImgUrl)) {
            // The second lookup reuses the same RequestImageInfo, keyed by the bare path and size
            // 6. Because the object is changed in place, the Glide save below writes under this
            // key when a bare path was given, and under the full-URL key otherwise.
            requestImageInfo.requestUrl = mOriginalImgUrl;
            requestImageInfo.mImageSize = 6;
            File originCacheFile = FileCacheUtil.getCacheFile(requestImageInfo);
            if (originCacheFile != null && originCacheFile.exists()) {
                mCachePath = originCacheFile.getAbsolutePath();
                showImage(originCacheFile.getAbsolutePath());
                return;
            }
        }

        // The placeholder is shown only on the network path; showImage and showError hide it
        // again.
        mLoadPlaceHolder.setVisibility(VISIBLE);
        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(url).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Registration happens only when no network is available, so a failure while
                // online is not retried automatically. Returning false lets Glide still pass the
                // failure on to the target.
                showError();
                /**
                 * 没网就去监听网络变化，自动重试加载图片
                 */
                if (!NewNetworkUtil.isNetworkAvailable()) {
                    NewNetworkUtil.registerNetStatusChangedListener(YdNetworkSampledScaleView.this);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
        requestBuilder.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The bitmap is shown before the save, so the image appears even if writing fails.
                // It is stored as a quality-100 JPEG only when no cache file exists yet.
                // mCachePath is set after the write, so an IOException leaves it unchanged.
                Bitmap bitmapImage = BitmapUtils.drawableToBitmap(resource);
                showImage(bitmapImage);
                try {
                    File cacheFile = FileCacheUtil.getCacheFile(requestImageInfo);
                    if (null != cacheFile && !cacheFile.exists()) {
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(cacheFile));
                        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                        mCachePath = cacheFile.getAbsolutePath();
                    }
                } catch (IOException ignored) {
                }
            }
        });
    }

    public void setImageOnClickListener(OnClickListener l) {
        mSampleScaleImageView.setOnClickListener(l);
    }

    public void setImageOnLongClickListener(OnLongClickListener l) {
        mSampleScaleImageView.setOnLongClickListener(l);
    }

    public void release() {
        // Delegates to releaseBitmap, which recycles the inner image view if it exists.
        releaseTask();
        releaseBitmap();
    }

    public void setLoadingConfig(@ColorRes int circleColor, @ColorRes int unSelectCircleColor,
                                 @ColorRes int bgColor, int circleStrokeWidth) {
        // Each color argument is a resource id resolved through getResources. The background color
        // goes to both the container and the circle.
        mLoadContainer.setBackgroundColor(getResources().getColor(bgColor));
        mLoadCircleView.setBackgroundColor(getResources().getColor(bgColor));
        mLoadCircleView.setColor(getResources().getColor(circleColor));
        mLoadCircleView.setDefaultColor(getResources().getColor(unSelectCircleColor));
        mLoadCircleView.setStrokeWidth(circleStrokeWidth);
    }

    public final void releaseTask() {
    }

    public final void releaseBitmap() {
        if (mSampleScaleImageView != null) {
            mSampleScaleImageView.recycle();
        }
    }

    /**
     * Shows an in-memory bitmap and hides every loading and failure view, including the container
     * and circle.
     */
    public void showImage(Bitmap bitmap) {
        mLoadContainer.setVisibility(GONE);
        mLoadCircleView.setVisibility(GONE);
        mLoadFailedTextView.setVisibility(GONE);
        mLoadPlaceHolder.setVisibility(GONE);
        mSampleScaleImageView.setVisibility(VISIBLE);
        mSampleScaleImageView.setImage(bitmap);
    }

    /**
     * Shows a local file by path; a missing file hides the image and shows the failure text
     * instead. Unlike the bitmap version, it leaves the load container and circle as they are.
     */
    public final void showImage(String url) {
        mLoadPlaceHolder.setVisibility(GONE);
        mLoadFailedTextView.setVisibility(GONE);
        File file = new File(url);
        if (!file.exists()) {
            mSampleScaleImageView.setVisibility(GONE);
            mLoadFailedTextView.setVisibility(VISIBLE);
        } else {
            mSampleScaleImageView.setVisibility(VISIBLE);
            mSampleScaleImageView.setImage(url);
        }
    }

    public final void showError() {
        mLoadContainer.setVisibility(GONE);
        mLoadCircleView.setVisibility(GONE);
        mSampleScaleImageView.setVisibility(GONE);
        mLoadPlaceHolder.setVisibility(GONE);
        mLoadFailedTextView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        mLoadContainer.setVisibility(GONE);
        mLoadCircleView.setVisibility(GONE);
    }

    public YdSampledScaleImageView.ExternalCallback getExtCallback() {
        return mSampleScaleImageView.getExtCallback();
    }

    public void setExtCallback(YdSampledScaleImageView.ExternalCallback extCallback) {
        mSampleScaleImageView.setExtCallback(extCallback);
    }

    public void setShowLoadPlaceHolder(boolean show) {
        mbShowLoadPlaceHolder = show;
    }

    @Override
    public void onNetStatusChanged() {
        // Fires only while registered after an offline failure. The view unregisters before
        // retrying, and it passes the bare path when there was one so that the second cache key is
        // used again.
        if (NewNetworkUtil.isNetworkAvailable()) {
            NewNetworkUtil.unregisterNetStatusChangedListener(this);
            setImageUrl(TextUtils.isEmpty(mOriginalImgUrl) ? mImgUrl : mOriginalImgUrl);
        }
    }
}
