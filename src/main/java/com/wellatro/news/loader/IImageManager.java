/*
 * Creates image loaders bound to a Context or an ImageView, pauses and resumes requests per
 * Context, and clears the disk cache.
 */
package com.wellatro.news.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IImageManager {
    IImageLoader createImageLoader(Context context);

    void resumeAllRequests(Context context);

    void pauseAllRequests(Context context);

    IImageLoader createImageLoader(ImageView imageView);

    void clearDiskCache();
}
