/*
 * Glide-backed image manager. It pauses or resumes the requests tied to a context, creates a
 * GlideImageLoader per view or context, and clears Glide's disk cache through the application
 * context.
 */
package com.wellatro.news.glide;

import android.content.Context;
import android.widget.ImageView;

import com.wellatro.news.helper.util.ImageContextUtil;
import com.wellatro.news.loader.IImageLoader;
import com.wellatro.news.loader.IImageManager;

public class GlideImageManager implements IImageManager {

  @Override
  public void resumeAllRequests(Context context) {
    // Pause and resume are skipped when ImageContextUtil reports the activity as finished, so
    // Glide is not asked for a request manager of an ending activity.
    if (ImageContextUtil.isActivityFinish(context)) {
      return;
    }
    GlideApp.with(context).resumeRequests();
  }

  @Override
  public void pauseAllRequests(Context context) {
    if (ImageContextUtil.isActivityFinish(context)) {
      return;
    }
    GlideApp.with(context).pauseRequests();
  }

  @Override
  public IImageLoader createImageLoader(ImageView imageView) {
    return new GlideImageLoader(imageView);
  }

  @Override
  public IImageLoader createImageLoader(Context context) {
    return new GlideImageLoader(context);
  }

  @Override
  public void clearDiskCache() {
    // Glide's clearDiskCache must be called off the main thread.
    GlideApp.get(ImageContextUtil.getApplicationContext()).clearDiskCache();
  }
}
