package com.wellatro.news;

import android.content.Context;
import android.widget.ImageView;

import com.wellatro.news.glide.GlideImageManager;
import com.wellatro.news.loader.IImageLoader;
import com.wellatro.news.loader.IImageManager;

/** Hands out image loaders of the image manager that the app set (Glide's unless another is set). */
public class ImageLoaderMgr {
    private static final ImageLoaderMgr sInstance = new ImageLoaderMgr();
    private volatile IImageManager mImageManager;

    public static ImageLoaderMgr getInstance() {
        return sInstance;
    }

    public void setImageLoaderMgr(IImageManager imageManager) {
        mImageManager = imageManager;
    }

    private IImageManager manager() {
        if (mImageManager == null) {
            synchronized (this) {
                if (mImageManager == null) {
                    mImageManager = new GlideImageManager();
                }
            }
        }
        return mImageManager;
    }

    public IImageLoader createImageLoader(Context context) {
        return manager().createImageLoader(context);
    }

    public IImageLoader createImageLoader(ImageView imageView) {
        return manager().createImageLoader(imageView);
    }

    public void pauseAllRequests(Context context) {
        manager().pauseAllRequests(context);
    }

    public void resumeAllRequests(Context context) {
        manager().resumeAllRequests(context);
    }

    public void clearDiskCache() {
        manager().clearDiskCache();
    }
}
