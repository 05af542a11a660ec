/*
 * View holder for a video ad card. It binds the cover image and a formatted duration label, and
 * turns clicks into either inline playback through VideoManager or opening the ad. Clicks on the
 * play button and on the bottom panel both go to onClick, and a shown VideoEvent received from
 * EventBus restores the cover and duration views.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.news.event.video.VideoEvent;
import com.wellatro.news.util.DeviceInfoUtil;

/**
 * @Description 视频广告
 */
public class VideoAdViewHolder extends AdViewHolder {
    public final YdRatioImageView largeImage;
    public final ImageView playButton;
    public final TextView durationText;
    public final View durationBackground;
    public final View titleBackground;

    /**
     * Fixed video type that playVideo passes to AdVideoFactory.
     */
    public static IVideoData.VideoType getAdVideoType() {
        return IVideoData.VideoType.AD_ARTICLE;
    }

    @Override
    public void bindSubView() {
        // height to width ratio 9:16
        largeImage.setLengthWidthRatio(0.5625F);
        AdImageLoader.load(largeImage, adData.getImageUrl(), 7);
    }

    public VideoAdViewHolder(View itemView) {
        super(itemView);
        largeImage = (YdRatioImageView) itemView.findViewById(R.id.large_image);
        playButton = (ImageView) itemView.findViewById(R.id.video_play_button);
        durationText = (TextView) itemView.findViewById(R.id.video_duration);
        durationBackground = itemView.findViewById(R.id.video_duration_gradient_background);
        playButton.setOnClickListener(this);
        titleBackground = itemView.findViewById(R.id.title_background);
        largeImage.setScaleType(ImageView.ScaleType.FIT_XY);
        itemView.findViewById(R.id.bottom_ad_panel).setOnClickListener(this);
    }

    public final void showVideoViews() {
        largeImage.setVisibility(View.VISIBLE);
        durationText.setVisibility(View.VISIBLE);
        durationBackground.setVisibility(View.VISIBLE);
        // The isRegistered check stops a repeated call from unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void bind(AdvertisementCard advertisementCard, String showSource) {
        super.bind(advertisementCard, showSource);
        // The title background is always hidden for video ads.
        titleBackground.setVisibility(View.GONE);
        if (adData != null) {
            int duration = adData.videoDuration;
            // A zero or negative duration hides both the label and its gradient.
            if (duration <= 0) {
                durationText.setVisibility(View.GONE);
                durationBackground.setVisibility(View.GONE);
            } else {
                // Durations are in seconds: 125 gives 02:05, while 3725 gives 62 minutes, which is
                // at least 60, so it becomes hour 1, minute 2 and 01:02:05.
                int second = duration % 60;
                int minute = duration / 60;
                if (minute < 60) {
                    durationText.setText(String.format(
                            "%02d:%02d", minute, second));
                } else {
                    int hour = minute / 60;
                    minute = minute % 60;
                    durationText.setText(String.format(
                            "%02d:%02d:%02d", hour, minute, second));
                }
                if (!TextUtils.isEmpty(durationText.getText())) {
                    durationText.setVisibility(View.VISIBLE);
                    durationBackground.setVisibility(View.VISIBLE);
                } else {
                    durationText.setVisibility(View.GONE);
                    durationBackground.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // recycle() runs before any click is handled.
        recycle();
        // Playback needs the play button, ad data and a video_type other than 1. A click that
        // meets these but has an empty videoUrl does nothing, while every other click opens the
        // ad.
        if (view.getId() == R.id.video_play_button
                && adData != null && adData.video_type != 1) {
            if (!TextUtils.isEmpty(adData.videoUrl)) {
                if (playVideo(false)) {
                    // The click is reported only when VideoManager accepts the play request.
                    AdEventReporter.reportVideoClick(adData, DeviceInfoUtil.getDeviceId());
                }
            }
        } else {
            openAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoEvent event) {
        // Only a shown event restores the views, which also unregisters this holder.
        if (event.shown) {
            showVideoViews();
        }
    }

    public final boolean playVideo(boolean autoPlay) {
        IVideoData data = AdVideoFactory.createVideoData(adData, getAdVideoType(), autoPlay, true);
        // The player is sized from the image's measured dimensions, and the item view's context
        // must be an Activity.
        return VideoManager.getInstance().playVideo((Activity) itemView.getContext(), largeImage, playButton, largeImage.getMeasuredWidth(),
                largeImage.getMeasuredHeight(), data);
    }
}
