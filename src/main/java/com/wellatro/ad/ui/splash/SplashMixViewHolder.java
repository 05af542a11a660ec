/*
 * Holder for a splash pager page that either plays the ad video or shows one of the ad's images.
 * When the card has a local video path, position 0 is the video and image indices shift back by
 * one. The adapter's attach and visibility callbacks drive playback. Attach starts the video only
 * while the fragment is visible, hiding or detaching pauses it, and onRelease releases it; each of
 * these steps runs only after a successful start.
 */
package com.wellatro.ad.ui.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.LogUtils;

public class SplashMixViewHolder extends ISplashViewHolder implements View.OnClickListener {

    public int position;
    public SplashScreenPresenter presenter;
    public YdNetworkImageView defaultImage;
    public SplashVideoView mSplashVideoView;
    public String videoLocalPath;
    /**
     * fragment是否对用户不可见
     */
    public boolean fragmentInVisible;
    public SplashScreenConfig adCard;
    /**
     * True only after playSplashVideo reported success; the pause and release calls are gated on
     * it.
     */
    public boolean mVideoPlaySuccess;

    public SplashMixViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_splash_screen_video_item, parent, false));
        mSplashVideoView = itemView.findViewById(R.id.splashVideoView);
        defaultImage = itemView.findViewById(R.id.splashScreenImageView);
    }

    public void onBind(SplashScreenPresenter adpaterPresenter, SplashScreenConfig adCard, int pos) {
        this.presenter = adpaterPresenter;
        this.adCard = adCard;
        position = pos;
        videoLocalPath = adCard.getVideoLocalPath();
        mSplashVideoView.setPlayerProvider(presenter.playerProvider);
        // 有视频时第一项为视频，图片下标后移一位
        if (!TextUtils.isEmpty(videoLocalPath)) {
            // Example: with a video, pos 2 maps to image_urls[1], and pos 0 becomes -1, so no
            // image is decoded for the video page.
            pos = pos - 1;
        }
        // Decodes only for a non-negative index below the number of entries in
        // multiImageLocalPath; the image URL at that index is the key for its local file.
        if (pos >= 0 && adCard.multiImageLocalPath.size() > (pos)) {
            Bitmap bitmap = BitmapFactory.decodeFile(adCard.multiImageLocalPath.get(adCard.image_urls[pos]));
            defaultImage.setImageBitmap(bitmap);
        }
    }

    public final void playVideo() {
        // Only the first page plays, and only when a video path exists.
        if (position <= 0 && !TextUtils.isEmpty(videoLocalPath)) {
            try {
                mVideoPlaySuccess = mSplashVideoView.playSplashVideo(adCard, adCard.getVideoLocalPath());
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
                String message = "Show Videof Splash meet exception, close splash immediately " + e.getMessage();
                // Any exception while starting counts as a failed play.
                mVideoPlaySuccess = false;
            }

            //把有问题的素材删除掉
            if (!mVideoPlaySuccess) {
                // Runs after both the normal path and the exception path, so any failed start,
                // whether a false return or a thrown exception, reaches the presenter.
                presenter.deleteProblematicMateriel(videoLocalPath, false);
            }

        }
    }

    @Override
    public void onAttach() {
        // Playback waits while the fragment is hidden.
        if (!fragmentInVisible) {
            playVideo();
        }
    }

    @Override
    public void onInVisibleToUser() {
        fragmentInVisible = true;
        if (mVideoPlaySuccess) {
            // Pauses with false when the fragment is hidden; detaching the page pauses with true
            // instead.
            mSplashVideoView.pause(false);
        }
    }

    @Override
    public void onVisibleToUser() {
        fragmentInVisible = false;
    }

    @Override
    public void onDetach() {
        // If the fragment is already hidden, onInVisibleToUser has already paused the video, so
        // detaching does not pause it again.
        if (!fragmentInVisible) {
            if (mVideoPlaySuccess) {
                mSplashVideoView.pause(true);
            }
        }
    }

    public void onRelease() {
        if (mVideoPlaySuccess) {
            mSplashVideoView.releaseVideoAndReportEvent(false);
        }
    }


    @Override
    public void onClick(View v) {
    }
}
