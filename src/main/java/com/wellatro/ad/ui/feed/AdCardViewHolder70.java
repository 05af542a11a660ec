/*
 * A feed ad card for VR video: a large image at ratio 0.5, a rotating panorama icon and a duration
 * label. On a device where VrManager.supportVr() is true, tapping the image or the icon builds VR
 * video data and plays it over the image. A click is reported only if playback starts, and every
 * other click goes to the parent handler.
 */
package com.wellatro.ad.ui.feed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.VideoDataFactory;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.vr3dicon.PanoramaRotateView;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.VrManager;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;

public class AdCardViewHolder70 extends AdCardViewHolder3 {
    public PanoramaRotateView mVideoLogo;
    public TextView mDuration;

    public AdCardViewHolder70(ViewGroup parent) {
        super(parent, R.layout.ad_news_list_70);
        mVideoLogo = (PanoramaRotateView) findViewById(R.id.video_play_button);
        mDuration = (TextView) findViewById(R.id.video_duration);

        mVideoLogo.setOnClickListener(this);
        // The icon is hidden on devices without VR support.
        mVideoLogo.setVisibility(VrManager.supportVr() ? View.VISIBLE : View.GONE);
        mLargeImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mLargeImage.setOnClickListener(this);
    }

    @Override
    public void showImage() {
        mLargeImage.setLengthWidthRatio(0.5f);
        initImage(mLargeImage, mAdCard.getImageUrl(), 7);
    }

    @Override
    public void onClick(View view) {
        // Without VR support, image clicks fall through to super.onClick like any other view.
        if ((view.getId() == R.id.large_image || view.getId() == R.id.video_play_button) && VrManager.supportVr()) {
            AdvertisementCard adCard = mAdCard;
            doViewNSReport();
            // Passes false, so this playback is never an auto-play.
            IVideoData data = VideoDataFactory.createAdVideoData(mAdCard, IVideoData.VideoType.VR, false);
            VideoManager videoManager = VideoManager.getInstance();
            boolean playVideo = videoManager.playVideo((Activity) getContext(), mLargeImage, mVideoLogo, mLargeImage.getMeasuredWidth(), mLargeImage.getMeasuredHeight(), data);
            if (playVideo) {
                AdvertisementUtil.reportVideoClickEvent(adCard, DeviceInfoUtil.getYdUUID());
            }
            return;
        }
        super.onClick(view);
    }

    @Override
    public void displayAdsData() {
        super.displayAdsData();

        if (mAdCard != null) {
            long sec = mAdCard.videoDuration;
            if (sec <= 0) {
                mDuration.setVisibility(View.GONE);
            } else {
                // Same seconds formatting as the flow video card: 59 gives "00:59" and 3600 gives
                // "01:00:00".
                long sss = sec % 60;
                long minute = sec / 60;
                if (minute < 60) {
                    mDuration.setText(String.format("%02d:%02d", minute, sss));
                } else {
                    long hour = minute / 60;
                    long mmm = minute % 60;
                    mDuration.setText(String.format("%02d:%02d:%02d", hour, mmm, sss));
                }

                if (!TextUtils.isEmpty(mDuration.getText())) {
                    mDuration.setVisibility(View.VISIBLE);
                    // The background is set only when the label is shown.
                    mDuration.setBackgroundResource(R.drawable.ad_pic_number_bg);
                } else {
                    mDuration.setVisibility(View.GONE);
                }
            }
        }
    }
}
