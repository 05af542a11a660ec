/*
 * Shows one page of a splash ad pager: the first page can play a locally stored video, and later
 * pages show locally stored images. bind sets the config and page index; the lifecycle callbacks
 * then start, pause or release playback, and videoPlaying records whether the last start
 * succeeded. The paused flag is true between onBindData and onUnbindData and suppresses the attach
 * and detach handlers in that window. When playback cannot start, the click handler is told
 * through onDownloadProgress with false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.ui.splash.SplashVideoView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.LogUtils;

/**
 * View holder for a splash ad page that shows a video or an image.
 */
public class SplashVideoViewHolder extends LifecycleViewHolder implements View.OnClickListener {
    public SplashVideoView videoView;
    /**
     * True only after playSplashVideo reported success; the pause and release calls check it.
     */
    public boolean videoPlaying;
    public String videoPath;
    public YdNetworkImageView imageView;
    public SplashAdClickHandler splashCallback;
    public SplashScreenConfig config;
    public int index;

    public boolean paused;

    public SplashVideoViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_splash_screen_video_item, parent, false));
        videoView = (SplashVideoView) itemView.findViewById(R.id.splashVideoView);
        imageView = (YdNetworkImageView) itemView.findViewById(R.id.splashScreenImageView);
    }

    @Override
    public void onBindData() {
        paused = true;

        if (videoPlaying) {
            videoView.pause(false);
        }
    }

    @Override
    public void onUnbindData() {
        paused = false;
    }

    public void bind(SplashAdClickHandler adClickCallback, SplashScreenConfig splashScreenConfig, int index) {
        splashCallback = adClickCallback;
        this.config = splashScreenConfig;
        // The field keeps the page index as given; only the local copy is shifted below.
        this.index = index;
        videoPath = splashScreenConfig.getVideoLocalPath();
        videoView.setPlayerProvider(adClickCallback.tracker);
        // the video, when present, takes the first page
        if (!TextUtils.isEmpty(videoPath)) {
            // With a video, page 0 is the video, so page 1 maps to image 0; without one, page 1
            // maps to image 1.
            index--;
        }
        // Negative indices (the video page) and indices past the stored images leave the image
        // view unset.
        if (index >= 0 && splashScreenConfig.multiImageLocalPath.size() > index) {
            Bitmap bitmap = BitmapFactory.decodeFile(
                    splashScreenConfig.multiImageLocalPath.get(splashScreenConfig.image_urls[index]));
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void pauseVideo() {
        // Video is playing
        if (videoPlaying) {
            videoView.releaseVideoAndReportEvent(false);
        }
    }

    public final void startVideo() {
        // Only play video in first page of splash ad
        if ((index > 0) || TextUtils.isEmpty(videoPath)) {
            return;
        }
        try {
            videoPlaying = videoView.playSplashVideo(config, config.getVideoLocalPath());
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            String msg = "Show Videof Splash meet exception, close splash immediately " + e.getMessage();
            videoPlaying = false;
        }

        if (!videoPlaying) {
            splashCallback.onDownloadProgress(videoPath, false);
        }
    }

    @Override
    public void onAttach() {
        if (!paused) {
            startVideo();
        }
    }

    @Override
    public void onDetach() {
        if (!paused && videoPlaying) {
            videoView.pause(true);
        }
    }
}
