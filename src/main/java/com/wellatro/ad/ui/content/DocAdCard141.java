/*
 * Binds a large-image ad card that can also play its video in place and carries an optional
 * download button with progress. onBind shows the video length over the image, hides the title
 * background and binds the download button when the layout has one. Tapping the play button hands
 * the card to the VideoManager singleton through playVideo, and other clicks open the ad. Two
 * EventBus handlers keep the download button in step with download events and restore the image
 * and duration label when a video event asks for release; releaseMediaPlayerView also unregisters
 * the card from the bus.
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
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.ad.util.AdDownloadEventHelper;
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

public class DocAdCard141 extends DocAdBaseCard {

  /**
   * Left null when the layout has no downloadBtn view, so onBind checks it before binding.
   */
  public AdDownloadBtnWrapper mAdDownloadBtn;
  public final AdDownloadProgressButton tvtDownloadBtn;

  public final YdRatioImageView mLargeImage;
  public final ImageView mVideoLogo;
  public final TextView mDuration;
  public final View mTitleBackground;
  public final View mDurationGradientBackground;

  public DocAdCard141(View itemView) {
    super(itemView);

    tvtDownloadBtn = itemView.findViewById(R.id.downloadBtn);
    mLargeImage = itemView.findViewById(R.id.large_image);
    if (tvtDownloadBtn != null) {
      mAdDownloadBtn = new AdDownloadBtnWrapper(tvtDownloadBtn);
    }
    mVideoLogo = itemView.findViewById(R.id.video_play_button);
    mDuration = itemView.findViewById(R.id.video_duration);
    mDurationGradientBackground = itemView.findViewById(R.id.video_duration_gradient_background);

    // The play button is used without a null check, so every layout bound to this card must
    // contain video_play_button.
    mVideoLogo.setOnClickListener(this);

    mTitleBackground = itemView.findViewById(R.id.title_background);
    mLargeImage.setScaleType(ImageView.ScaleType.FIT_XY);
  }

  @Override
  public void loadImage() {
    // 0.5625 is 9/16, which gives a 16:9 frame; playVideo later places the player over this image
    // at its measured size.
    mLargeImage.setLengthWidthRatio(0.5625f);
    AdViewHolderImageUtil.setImageUrl(mLargeImage, mAdCard.getImageUrl(), 7);
  }


  @Override
  public void onBind(AdvertisementCard cardData, String channelId) {
    super.onBind(cardData, channelId);

    mTitleBackground.setVisibility(View.GONE);
    if (mAdCard != null) {
      int duration = mAdCard.videoDuration;
      if (duration <= 0) {
        mDuration.setVisibility(View.GONE);
        mDurationGradientBackground.setVisibility(View.GONE);
      } else {
        // Seconds are split into clock fields: 125 gives 02:05, while 3725 gives minute 62, so the
        // hour branch turns it into 01:02:05.
        int second = duration % 60;
        int minute = duration / 60;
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

    if (mAdDownloadBtn != null) {
      mAdDownloadBtn.bindData(cardData, reportManager);
    }
  }

  @Override
  public void onClick(View v) {
    doViewNSReport();

    int id = v.getId();
    // Only the play button on a card whose video_type is not 1 tries inline playback, and with an
    // empty videoUrl that tap does nothing. Every other click, including one on a video_type 1
    // card, opens the ad.
    if (id == R.id.video_play_button && mAdCard != null && mAdCard.video_type != 1) {
      if (!TextUtils.isEmpty(mAdCard.videoUrl)) {
        // The video click is reported only when VideoManager accepted the playback.
        if (playVideo(false)) {
          AdvertisementUtil.reportVideoClickEvent(mAdCard, DeviceInfoUtil.getYdUUID());
        }
      }
    } else {
      launchActivity();
    }
  }

  /**
   * 交给 VideoManager 去播放
   */
  public final boolean playVideo(boolean isAuto) {
    IVideoData videoData = VideoDataFactory
        .createAdVideoData(mAdCard, getVideoType(), isAuto, true);
    boolean isVideoPlaySuccess = false;
    if (isAuto) {
      // The item view's context must be an Activity, and the measured sizes are only meaningful
      // after layout, so this needs the card to have been laid out.
      isVideoPlaySuccess = VideoManager.getInstance()
          .autoPlayVideo((Activity) itemView.getContext(), mLargeImage, mVideoLogo,
              mLargeImage.getMeasuredWidth(), mLargeImage.getMeasuredHeight(), videoData);
    } else {
      isVideoPlaySuccess = VideoManager.getInstance()
          .playVideo((Activity) itemView.getContext(), mLargeImage, mVideoLogo,
              mLargeImage.getMeasuredWidth(), mLargeImage.getMeasuredHeight(), videoData);
    }
    return isVideoPlaySuccess;
  }

  public static IVideoData.VideoType getVideoType() {
    return IVideoData.VideoType.AD_ARTICLE;
  }

  public final void releaseMediaPlayerView() {
    // 显示大图和视频时长
    mLargeImage.setVisibility(View.VISIBLE);
    mDuration.setVisibility(View.VISIBLE);
    mDurationGradientBackground.setVisibility(View.VISIBLE);

    // The isRegistered check lets this run again on later release events without unregistering
    // twice.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(DownloadEvent event) {
    AdDownloadEventHelper.dealWithDownloadEvent(mAdCard, mAdDownloadBtn, event);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(VideoEvent videoEvent) {
    // Only release events reset the card; other video events are ignored here.
    if (videoEvent.mRelease) {
      releaseMediaPlayerView();
    }
  }

}
