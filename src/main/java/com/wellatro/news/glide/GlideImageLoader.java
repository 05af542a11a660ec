/*
 * Wraps one Glide request for one ImageView and configures it step by step before starting it.
 * withImageRequestInfo sets the source. The other with methods either adjust the shared request in
 * place or store an info object. build then fills missing info with defaults and loads into a
 * YdGlideImageViewTarget. withResponseStatusListener keys progress listeners by the URL cache key
 * or the file name, so it relies on withImageRequestInfo having run first. The view is held only
 * through a weak reference.
 */
package com.wellatro.news.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.wellatro.news.glide.base.PlaceHolderInfo;
import com.wellatro.news.glide.base.ProcessImageInfo;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.glide.base.ViewTargetInfo;
import com.wellatro.news.glide.cache.CacheGlideUrl;
import com.wellatro.news.glide.listener.imageload.OnImageResponseStatusListener;
import com.wellatro.news.glide.listener.report.OnReportRequestListener;
import com.wellatro.news.glide.progress.ImageProgressManager;
import com.wellatro.news.glide.target.YdGlideImageViewTarget;
import com.wellatro.news.glide.transform.BlurTransformation;
import com.wellatro.news.loader.IImageLoader;
import com.wellatro.news.report.ReportStatisticsInfo;

import java.lang.ref.WeakReference;

/**
 * 用于加载网络图片到图所在的控件
 */
public class GlideImageLoader implements IImageLoader {

    /**
     * A single request builder shared by all the with methods. Each option call mutates it, and
     * build or withCacheImageOnly finally runs it.
     */
    public GlideRequest<Drawable> request;
    public WeakReference<ImageView> weakReference;
    /**
     * Set only when the source is a URL. withResponseStatusListener uses its cache key to route
     * progress callbacks.
     */
    public GlideUrl mGlideCacheUrl;
    public PlaceHolderInfo mPlaceholderInfo;
    public RequestImageInfo mRequestImageInfo;
    public ReportStatisticsInfo mReportStatisticsInfo;
    public ViewTargetInfo mViewTargetInfo;
    public ProcessImageInfo mProcessImageInfo;

    public GlideImageLoader(ImageView imageView) {
        weakReference = new WeakReference<>(imageView);
        request = GlideApp.with(imageView.getContext()).asDrawable();
    }

    public GlideImageLoader(Context context) {
        // The detached ImageView only supplies a context and a target for build;
        // withCacheImageOnly never touches it.
        this(new ImageView(context));
    }

    @Override
    public GlideImageLoader build() {
        // Defaults have to be filled first, because the error drawable and the target both read
        // the info objects.
        checkNotEmptyArg();
        request.diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(mPlaceholderInfo.getPlaceHolderImage())
                .addListener(new OnReportRequestListener())
                .into(new YdGlideImageViewTarget(getImageView(), mPlaceholderInfo
                        , mRequestImageInfo, mViewTargetInfo, mReportStatisticsInfo));
        return this;
    }

    @Override
    public GlideImageLoader cancleRequest() {
        if (weakReference != null && weakReference.get() != null) {
            /**
             * 移除图片加载,如果weakReference!=null,说明曾经执行过加载图片,执行移除,防止内存泄露
             * */
            // The application's request manager clears the view's request even after its screen
            // is destroyed (a view detaches after onDestroy).
            GlideApp.with(getImageView().getContext().getApplicationContext()).clear(getImageView());
        }
        return this;
    }

    /**
     * 检查各个不为空的信息
     */
    public final void checkNotEmptyArg() {
        // Gives each of these four info objects a builder default when it is unset.
        // mReportStatisticsInfo is passed on as it is, even when null.
        if (mPlaceholderInfo == null) {
            mPlaceholderInfo = PlaceHolderInfo.newBuilder().build();
        }
        if (mRequestImageInfo == null) {
            mRequestImageInfo = RequestImageInfo.newBuilder().build();
        }
        if (mViewTargetInfo == null) {
            mViewTargetInfo = ViewTargetInfo.newBuilder().build();
        }
        if (mProcessImageInfo == null) {
            mProcessImageInfo = ProcessImageInfo.newBuilder().build();
        }
    }

    public ImageView getImageView() {
        return (weakReference != null ? weakReference.get() : null);
    }

    @Override
    public IImageLoader withImageRequestInfo(RequestImageInfo imageRequestInfo) {
        // A null info leaves the previous source and mRequestImageInfo untouched.
        if (imageRequestInfo == null) {
            return this;
        }
        mRequestImageInfo = imageRequestInfo;
        // Only the first source that is set gets used, in this order: file, drawable resource id,
        // drawable, then full URL. For example, an info with both a file and a URL loads the file
        // and leaves mGlideCacheUrl null.
        if (imageRequestInfo.getImageFile() != null) {
            request.load(mRequestImageInfo.getImageFile());
            return this;
        } else if (mRequestImageInfo.getLocalDrawableRes() != 0) {
            request.load(mRequestImageInfo.getLocalDrawableRes());
            return this;
        } else if (mRequestImageInfo.getLocalDrawable() != null) {
            request.load(mRequestImageInfo.getLocalDrawable());
            return this;
        } else if (!TextUtils.isEmpty(mRequestImageInfo.getFullRequestUrl())) {
            mGlideCacheUrl = new CacheGlideUrl(imageRequestInfo);
            request.load(mGlideCacheUrl);
            return this;
        } else {
            request.load("");
        }
        return this;
    }

    @Override
    public IImageLoader withPlaceHolderInfo(PlaceHolderInfo placeHolderInfo) {
        mPlaceholderInfo = placeHolderInfo;
        request.placeHolderForNightMode(placeHolderInfo);
        return this;
    }

    @Override
    public IImageLoader withViewTargetInfo(ViewTargetInfo viewTargetInfo) {
        mViewTargetInfo = viewTargetInfo;
        return this;
    }

    @Override
    public IImageLoader withProcessImageInfo(ProcessImageInfo processImageInfo) {
        // A 300 ms cross-fade is on unless mCancelCrossFade is set. It is applied even when no
        // blur follows.
        if (!processImageInfo.mCancelCrossFade) {
            //设置淡入淡出效果
            request.transition(DrawableTransitionOptions.withCrossFade(300));
        }
        if (processImageInfo.mBlurRadius <= 0) {
            return this;
        }
        //判断模糊半径是否超出25,超出25按照25处理
        if (processImageInfo.mBlurRadius >= 25) {
            processImageInfo.mBlurRadius = 25;
        }
        //设置模糊图像缩放比例,默认1.
        if (processImageInfo.mBlurScaleRatio <= 0) {
            processImageInfo.mBlurScaleRatio = 1;
        }
        // Blur is added only while the view is still reachable. If the view has been collected,
        // the transform is skipped but the cross-fade set above stays.
        if (weakReference == null || weakReference.get() == null) {
            return this;
        }
        BlurTransformation blurTransformation = new BlurTransformation(processImageInfo.mBlurRadius);
        blurTransformation.setScaleRatio(processImageInfo.mBlurScaleRatio);
        request.transform(blurTransformation);
        return this;
    }

    @Override
    public IImageLoader withReportStatisticInfo(ReportStatisticsInfo reportStatisticInfo) {
        mReportStatisticsInfo = reportStatisticInfo;
        return this;
    }

    @Override
    public IImageLoader addInterceptListener(RequestListener requestListener) {
        request.addListener(requestListener);
        return this;
    }

    @Override
    public IImageLoader withResponseStatusListener(OnImageResponseStatusListener downLoadStatusListener) {
        // URL loads register under the cache key and file loads under the file name. Resource and
        // drawable sources register nothing.
        if (mGlideCacheUrl != null) {
            ImageProgressManager.getInstance().addResponseListener(mGlideCacheUrl.getCacheKey(), downLoadStatusListener);
        } else if (mRequestImageInfo.getImageFile() != null) {
            ImageProgressManager.getInstance().addResponseListener(mRequestImageInfo.getImageFile().getName(), downLoadStatusListener);
        }
        return this;
    }

    @Override
    public void withCacheImageOnly(RequestListener downloadOnlyListener) {
        // Preload fetches into the cache without a view target. Glide's listener() replaces any
        // listeners added earlier through addInterceptListener.
        if (downloadOnlyListener == null) {
            request.preload();
        } else {
            //加入监听
            request.listener(downloadOnlyListener).preload();
        }
    }
}
