/*
 * Runs on the UI thread once BlurTask has a blurred bitmap, wrapping it in a stretched,
 * parent-filling image view inside the task's video view.
 */
package com.wellatro.ad.ui.splash;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wellatro.nightmode.widget.YdImageView;

/**
 * Add blurred image to the video view.
 */
class ShowBlurredImage implements Runnable {
    private final BlurTask blurTask;
    private final Bitmap bitmap;

    ShowBlurredImage(BlurTask blurTask, Bitmap bitmap) {
        this.blurTask = blurTask;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The post can arrive after the video view is released, so the image is dropped then, and
        // also when no background was given.
        if (blurTask.background != null && !blurTask.videoView.mHasReleased) {
            ImageView imageView = new YdImageView(blurTask.videoView.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(bitmap);
            // Index 0 puts the image beneath every existing child, so it serves as a backdrop.
            blurTask.videoView.addView(imageView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
