/*
 * Decodes the image file at blurPath, blurs it with BlurUtil, and on success posts a
 * ShowBlurredImage to the UI thread via ThreadUtils.post2UI; the fields videoView and background
 * are package-visible so that runnable can read them.
 */
package com.wellatro.ad.ui.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.wellatro.news.util.BlurUtil;
import com.wellatro.news.thread.NamedRunnable;
import com.wellatro.news.thread.ThreadUtils;

/**
 * Task to blur background video image.
 */
class BlurTask extends NamedRunnable {

    final SplashVideoView videoView;
    private final String blurPath;
    final View background;

    BlurTask(SplashVideoView videoView, String name, Object[] args, String blurPath, View background) {
        // The task name comes from String.format, so name must be a valid format string for args
        // or construction throws.
        super(String.format(name, args));
        this.videoView = videoView;
        this.blurPath = blurPath;
        this.background = background;
    }

    @Override
    public void execute() {
        Bitmap bitmap = BitmapFactory.decodeFile(blurPath);
        Bitmap blurred = null;
        try {
            // Decode or blur failures, including a null bitmap from decodeFile, are swallowed here
            // and leave blurred null.
            blurred = BlurUtil.doBlur(bitmap, 2, 25);
        } catch (Exception ignored) {
        }
        // With no blurred bitmap nothing is posted, so the video view stays unchanged.
        if (blurred == null) {
            return;
        }
        ThreadUtils.post2UI(new ShowBlurredImage(this, blurred));
    }

}
