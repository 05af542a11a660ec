/*
 * Shows a large-image ad with a play button and a video duration. Each click sends a view report
 * first. A click on the play button launches the ad page when video_type is 1, and otherwise tries
 * to play the video inline and reports a video click only when playback starts. Any other click,
 * such as on the bottom panel, launches the ad page. When a VideoEvent with mRelease set arrives
 * on the main thread, the cover and duration views are shown again and the card unregisters from
 * EventBus.
 */
package com.wellatro.ad.ui.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.VideoDataFactory;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.base.DocAdBaseCard;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.event.video.VideoEvent;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocAdCard127 extends DocAdBaseCard {
    public final YdRatioImageView mLargeImage;
    public final ImageView mVideoLogo;
    public final TextView mDuration;
    public final View mDurationGradientBackground;
    public final View mTitleBackground;

    public DocAdCard127(View itemView) {
        super(itemView);
        mLargeImage = (YdRatioImageView) itemView.findViewById(R.id.large_image);
        mVideoLogo = (ImageView) itemView.findViewById(R.id.video_play_button);
        mDuration = (TextView) itemView.findViewById(R.id.video_duration);
        mDurationGradientBackground = itemView.findViewById(R.id.video_duration_gradient_background);
        mVideoLogo.setOnClickListener(this);
        mTitleBackground = itemView.findViewById(R.id.title_background);
        mLargeImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The bottom panel shares this card's onClick, where it takes the launch branch.
        itemView.findViewById(R.id.bottom_ad_panel).setOnClickListener(this);
    }

    @Override
    public void loadImage() {
        // 0.5625 is 9/16; the ratio is set again on every load, before the image is requested with
        // mode 7.
        mLargeImage.setLengthWidthRatio(0.5625f);
        AdViewHolderImageUtil.setImageUrl(mLargeImage, mAdCard.getImageUrl(), 7);
    }

    @Override
    public void onBind(AdvertisementCard advertisementCard, String channelId) {
        super.onBind(advertisementCard, channelId);
        // The title background is hidden on every bind.
        mTitleBackground.setVisibility(View.GONE);

        if (mAdCard != null) {
            int videoDuration = mAdCard.videoDuration;
            // A zero or negative duration hides both the duration label and its gradient.
            if (videoDuration <= 0) {
                mDuration.setVisibility(View.GONE);
                mDurationGradientBackground.setVisibility(View.GONE);
            } else {
                // Example: 125 seconds gives minute 2 and second 5, shown as "02:05"; 3725 seconds
                // gives minute 62, which is 60 or more, so it becomes hour 1, minute 2 and second
                // 5, shown as "01:02:05".
                int second = videoDuration % 60;
                int minute = videoDuration / 60;
                if (minute < 60) {
                    mDuration.setText(String.format("%02d:%02d", minute, second));
                } else {
                    int hour = minute / 60;
                    minute = minute % 60;
                    mDuration.setText(String.format("%02d:%02d:%02d", hour, minute, second));
                }
                if (!TextUtils.isEmpty(mDuration.getText())) {
                    mDuration.setVisibility(View.VISIBLE);
                    mDurationGradientBackground.setVisibility(View.VISIBLE);
                } else {
                    mDuration.setVisibility(View.GONE);
                    mDurationGradientBackground.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 点击底部广告区域或播放按钮时触发。
     */
    @Override
    public void onClick(View v) {
        // The view report is sent for every click, before the target is checked.
        doViewNSReport();
        if (v.getId() == R.id.video_play_button && mAdCard != null) {
            // 跳转中间页
            if (mAdCard.video_type == 1) {
                launchActivity();
            }
            else if (!TextUtils.isEmpty(mAdCard.videoUrl) && playVideo(false)) {
                // Reached only when the card has a video URL and playVideo returns true, so a
                // refused play sends no report.
                AdvertisementUtil.reportVideoClickEvent(mAdCard, DeviceInfoUtil.getYdUUID());
            }
        } else {
            launchActivity();
        }
    }

    /**
     * Casts the item context to Activity, so the card must be hosted in one, and passes the
     * image's measured size, which is zero until the view has been laid out.
     */
    public final boolean playVideo(boolean sound) {
        IVideoData iVideoData = VideoDataFactory.createAdVideoData(mAdCard, getVideoType(), sound, true);
        return VideoManager.getInstance().playVideo((Activity) itemView.getContext(), mLargeImage, mVideoLogo,
                mLargeImage.getMeasuredWidth(), mLargeImage.getMeasuredHeight(), iVideoData);
    }

    /**
     * Always returns AD_ARTICLE, and playVideo uses it to build the video data.
     */
    public static IVideoData.VideoType getVideoType() {
        return IVideoData.VideoType.AD_ARTICLE;
    }

    /**
     * Shows the cover and duration views again after inline playback is released.
     */
    public final void releaseMediaPlayerView() {
        // 恢复老的小视频样式
        mLargeImage.setVisibility(View.VISIBLE);
        mDuration.setVisibility(View.VISIBLE);
        mDurationGradientBackground.setVisibility(View.VISIBLE);

        // Checks registration first, so the card is only unregistered while it is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 视频释放时恢复封面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoEvent event) {
        // Events without mRelease set are ignored.
        if (event.mRelease) {
            releaseMediaPlayerView();
        }
    }
}
