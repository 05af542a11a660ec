/*
 * Shows one page of a splash ad: the image and the video for the entry at this holder's position
 * in the config's multi-click list. bind sets the listener, config and entry, and loads the image.
 * onAttach plays the entry's locally stored video and onDetach pauses it, but neither does
 * anything while the holder is suspended; onBindData sets that state and onUnbindData clears it. A
 * touch listener records the last down and up coordinates, and a click passes them, with the view
 * size, to the listener when the config's domain type is 0.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.ui.splash.SplashVideoView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.LogUtils;

public class SplashVideoViewHolder2 extends LifecycleViewHolder implements View.OnClickListener {

    public SplashVideoView videoView;
    public YdNetworkImageView imageView;
    public String localVideoPath;
    public boolean videoStarted;
    public SplashScreenConfig config;
    public SplashAdClickHandler listener;
    public boolean suspended;
    public int position;
    public AdvertisementCard.MultiClickTypeEntity multiClickEntity;
    /**
     * -999 marks a coordinate that has not been recorded yet. Values are kept between touches
     * until new ones overwrite them.
     */
    public int downX = -999;
    public int downY = -999;
    public int upX = -999;
    public int upY = -999;

    public SplashVideoViewHolder2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_splash_screen_video_item, parent, false));
        imageView = (YdNetworkImageView) itemView.findViewById(R.id.splashScreenImageView);
        videoView = (SplashVideoView) itemView.findViewById(R.id.splashVideoView);

        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {

                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        break;

                    case MotionEvent.ACTION_UP: {
                        System.out.println("hotZoneTouch action: up");
                        upX = (int) event.getX();
                        upY = (int) event.getY();
                        break;
                    }

                }
                // Returns false, so the touch still reaches the click listener.
                return false;
            }
        });

        videoView.setOnClickListener(this);
    }

    @Override
    public void onBindData() {
        suspended = true;
        videoView.pause(false);
    }

    @Override
    public void onUnbindData() {
        suspended = false;
    }

    public SplashVideoView getVideoView() {
        return videoView;
    }

    public void bind(SplashAdClickHandler listener, SplashScreenConfig config, int pos) {
        this.listener = listener;
        this.config = config;
        this.position = pos;
        videoView.setPlayerProvider(listener.tracker);
        // A position past the end of the list leaves multiClickEntity unchanged, so it may still
        // hold an entry from an earlier bind, or null.
        if (pos < config.multiClickType.size()) {
            multiClickEntity = config.multiClickType.get(pos);
        }
        if (multiClickEntity != null && !TextUtils.isEmpty(multiClickEntity.imageUrl)) {
            imageView.withUrl(multiClickEntity.imageUrl).build();
        }
    }

    public void stopVideo() {
        videoView.releaseVideoAndReportEvent(false);
    }

    public final void playLocalVideo() {
        // With no entry or no video name, nothing plays and the listener is not told.
        if (multiClickEntity == null || TextUtils.isEmpty(multiClickEntity.video)) {
            return;
        }

        try {
            // A missing key gives a null path to playSplashVideo.
            localVideoPath = config.multiVideoLocalPath.get(multiClickEntity.video);
            videoStarted = videoView.playSplashVideo(config, localVideoPath);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            String msg = "Show Videof Splash meet exception, close splash immediately " + e.getMessage();
            // Any exception counts as a failed start and falls through to the listener call below.
            videoStarted = false;
        }
        if (!videoStarted) {
            // false tells the listener the video did not start. localVideoPath may still hold its
            // previous value if the map lookup threw.
            listener.onDownloadProgress(localVideoPath, false);
        }
    }

    @Override
    public void onAttach() {
        if (!suspended) {
            playLocalVideo();
        }
    }

    @Override
    public void onClick(View v) {
        // A click is forwarded only when a config is bound and its domain type is 0.
        if (config != null && config.getDomainType() == 0) {
            AllClickParamData data = new AllClickParamData()
                    .setDownX(downX)
                    .setDownY(downY)
                    .setUpX(upX)
                    .setUpY(upY)
                    .setWidth(itemView.getWidth())
                    .setHeight(itemView.getHeight());
            listener.handleClickAt(videoView, position, data);
        }
    }

    @Override
    public void onDetach() {
        if (!suspended) {
            videoView.pause(true);
        }
    }

}
