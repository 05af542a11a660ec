/*
 * Binds a video advertisement card: a cover image, a formatted duration badge and, when the layout
 * has one, a download button driven by AdDownloadController. Tapping the play button starts inline
 * playback through VideoManager when the ad has a video URL and is not video type 1. Other taps,
 * and type 1 ads, open the ad instead. EventBus delivers download events to the controller and
 * also delivers video state events. A finished video makes the image and duration views visible
 * again and unregisters this holder.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.news.util.DeviceInfoUtil;

public class AdVideoViewHolder extends AdViewHolder {
    public final View titleBackground;
    public final YdRatioImageView imageView;

    public final TextView durationText;
    public final View durationBackground;

    /**
     * Every video started from this holder is tagged with the ad-article type, whatever the card.
     */
    public static IVideoData.VideoType getVideoType() {
        return IVideoData.VideoType.AD_ARTICLE;
    }

    public final AdDownloadProgressButton downloadButton;
    public final ImageView playButton;
    /**
     * Stays null when the layout has no download button, and bind then skips download binding.
     */
    public AdDownloadController downloadBinder;

    @Override
    public void bindSubView() {
        imageView.setLengthWidthRatio(0.5625F);
        ImageBinder.bind(imageView, adData.getImageUrl(), 7);
    }

    public AdVideoViewHolder(View itemView) {
        super(itemView);
        downloadButton = itemView.findViewById(R.id.downloadBtn);
        imageView = itemView.findViewById(R.id.large_image);
        // The download button is optional in the layout; the play button, image, duration views
        // and title background are used without null checks, so the layout must contain them.
        if (null != downloadButton) {
            downloadBinder = new AdDownloadController(downloadButton);
        }

        playButton = itemView.findViewById(R.id.video_play_button);
        durationText = itemView.findViewById(R.id.video_duration);
        durationBackground = itemView.findViewById(R.id.video_duration_gradient_background);
        // Play-button taps are routed to onClick below.
        playButton.setOnClickListener(this);
        titleBackground = itemView.findViewById(R.id.title_background);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Makes the cover and duration views visible again after playback and stops EventBus delivery
     * to this holder. The isRegistered check skips unregistering a holder that is not currently
     * registered.
     */
    public final void hideVideoViews() {
        imageView.setVisibility(View.VISIBLE);
        durationText.setVisibility(View.VISIBLE);
        durationBackground.setVisibility(View.VISIBLE);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void bind(AdvertisementCard data, String requestId) {
        super.bind(data, requestId);
        titleBackground.setVisibility(View.GONE);
        if (adData != null) {
            int videoDuration = adData.videoDuration;
            // A zero or negative duration hides both the text and its gradient background.
            if (videoDuration <= 0) {
                durationText.setVisibility(View.GONE);
                durationBackground.setVisibility(View.GONE);
            } else {
                String duration;
                // Durations under an hour use mm:ss, and longer ones use hh:mm:ss. For example,
                // 125 s gives "02:05", and 3725 s gives 62 minutes, which splits into 1 h 2 min 5
                // s, "01:02:05".
                int remainingSecond = videoDuration % 60;
                int remainingMinute = videoDuration / 60;
                if (remainingMinute < 60) {
                    duration = String.format("%02d:%02d", remainingMinute, remainingSecond);
                } else {
                    int hour = remainingMinute / 60;
                    remainingMinute = remainingMinute % 60;
                    duration = String.format("%02d:%02d:%02d", hour, remainingMinute, remainingSecond);
                }
                durationText.setText(duration);
                if (!TextUtils.isEmpty(durationText.getText())) {
                    durationText.setVisibility(View.VISIBLE);
                    durationBackground.setVisibility(View.VISIBLE);
                } else {
                    durationText.setVisibility(View.GONE);
                    durationBackground.setVisibility(View.GONE);
                }
            }
        }
        // The controller is re-bound on each bind with the new card and the current reporter.
        if (null != downloadBinder) {
            downloadBinder.bindCard(data, reporter);
        }
    }

    @Override
    public void onClick(View v) {
        // recycle() runs first on every click, whichever branch follows.
        recycle();
        if (v.getId() == R.id.video_play_button) {
            // The play button starts inline video only for ads not of video type 1. A null ad or a
            // type 1 ad is opened instead, and an empty video URL makes the click do nothing more.
            if (adData != null && adData.video_type != 1) {
                if (!TextUtils.isEmpty(adData.videoUrl)) {
                    if (startVideo(false)) {
                        // The click is reported with the device ID only when VideoManager accepted
                        // playback.
                        AdEventReporter.reportVideoClick(adData, DeviceInfoUtil.getDeviceId());
                    }
                }
            } else {
                openAd();
            }
        } else {
            openAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadEvent downloadEvent) {
        // Forwards the current ad and controller; the controller may be null when the layout has
        // no download button.
        AdDownloadEventHandler.handle(adData, downloadBinder, downloadEvent);
    }

    /**
     * True requests continuous playback and false a single video. Both place the player over the
     * cover image using its measured size, which is zero until it has been laid out. The item
     * view's context must be an Activity for the cast to succeed.
     */
    public final boolean startVideo(boolean isContinuousPlay) {
        IVideoData data = AdVideoFactory.createVideoData(adData, getVideoType(), isContinuousPlay, true);
        if (isContinuousPlay) {
            return VideoManager.getInstance().playContinuousVideo((Activity) itemView.getContext(), imageView, playButton,
                    imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), data);
        } else {
            return VideoManager.getInstance().playVideo((Activity) itemView.getContext(), imageView, playButton, imageView.getMeasuredWidth(),
                    imageView.getMeasuredHeight(), data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoStateEvent videoStateEvent) {
        // Only a finished event matters; other states leave the views as they are.
        if (videoStateEvent.finished) {
            hideVideoViews();
        }
    }
}
