package com.wellatro.ad.ui.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import unnamed.BlurUtils;
import unnamed.NamedTask;
import unnamed.ThreadUtils;

/**
 * Task to blur background video image.
 */
class BlurTask extends NamedTask {

    final SplashVideoView videoView;
    private final String blurPath;
    final View background;

    BlurTask(SplashVideoView videoView, String name, Object[] args, String blurPath, View background) {
        super(name, args);
        this.videoView = videoView;
        this.blurPath = blurPath;
        this.background = background;
    }

    /**
     * Runs off the main thread. A missing file, an undecodable file or a blur failure ends the
     * task quietly. The view is added on the UI thread.
     */
    @Override
    public void execute() {
        Bitmap bitmap = BitmapFactory.decodeFile(blurPath);
        Bitmap blurred = null;
        try {
            blurred = BlurUtils.blur(bitmap, 2, 25);
        } catch (Exception ignored) {
        }
        if (blurred == null) {
            return;
        }
        ThreadUtils.postOnUiThread(new ShowBlurredImage(this, blurred));
    }

}
