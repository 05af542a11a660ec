/*
 * Binds one page of a multi-video splash ad to a SplashVideoView. onBind picks the click entry for
 * the page position and loads its fallback image; playVideo looks up the cached local file for
 * that entry's video, plays it, and asks the presenter to delete the file when playback fails.
 * Attach, detach and visibility callbacks start and pause playback, with fragmentInVisible
 * suppressing both while the fragment is hidden. Touch coordinates from the video view are
 * recorded so a click can pass them, with the item size, to the presenter.
 */
package com.wellatro.ad.ui.splash;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.LogUtils;

/**
 * 冷启普通视频实现逻辑
 */
public class SplashVideoViewHolder extends ISplashViewHolder implements View.OnClickListener {
    public SplashVideoView mSplashVideoView;
    public YdNetworkImageView defaultImage;

    //-999 表示未记录到触摸坐标
    public int downX = -999;
    public int downY = -999;
    public int upX = -999;
    public int upY = -999;

    /**
     * Result of the last playSplashVideo call; false after an exception.
     */
    public boolean mViewSplashShowResult;
    /**
     * Set by the visibility callbacks; while true, onAttach does not play and onDetach does not
     * pause.
     */
    public boolean fragmentInVisible;
    public String videoLocalPath;

    public SplashScreenConfig adCard;
    public AdvertisementCard.MultiClickTypeEntity clickTypeEntity;
    public SplashScreenPresenter presenter;
    public int position;

    public SplashVideoViewHolder(ViewGroup view) {
        super(LayoutInflater.from(view.getContext()).inflate(R.layout.ad_splash_screen_video_item, view, false));
        mSplashVideoView = itemView.findViewById(R.id.splashVideoView);
        defaultImage = itemView.findViewById(R.id.splashScreenImageView);
        // Returns false so the touch is not consumed and the click listener below still fires.
        mSplashVideoView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        downX = (int)event.getX();
                        downY = (int)event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        System.out.println("hotZoneTouch action: up");
                        upX = (int)event.getX();
                        upY = (int)event.getY();
                        break;
                }
                return false;
            }
        });
        mSplashVideoView.setOnClickListener(this);
    }

    public void onBind(SplashScreenPresenter presenter, SplashScreenConfig adCard, int position) {
        this.presenter = presenter;
        this.adCard = adCard;
        this.position = position;
        mSplashVideoView.setPlayerProvider(presenter.playerProvider);
        // If position is past the list, clickTypeEntity keeps whatever it held before, which is
        // null for a new holder.
        if(position < adCard.multiClickType.size()){
            clickTypeEntity = adCard.multiClickType.get(position);
        }
        if(clickTypeEntity != null && !TextUtils.isEmpty(clickTypeEntity.imageUrl)){
            defaultImage.withImageUrl(clickTypeEntity.imageUrl).build();
        }
    }

    public SplashVideoView getSplashVideoView() {
        return mSplashVideoView;
    }

    public final void playVideo(){
        if(clickTypeEntity != null && !TextUtils.isEmpty(clickTypeEntity.video)){
            try {
                // A missing map entry gives null, which playSplashVideo rejects as empty, so the
                // failure branch below runs.
                videoLocalPath = adCard.multiVideoLocalPath.get(clickTypeEntity.video);
                mViewSplashShowResult = mSplashVideoView.playSplashVideo(adCard, videoLocalPath);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
                String msg = "Show Videof Splash meet exception, close splash immediately " + e.getMessage();
                mViewSplashShowResult = false;
            }
            if (!mViewSplashShowResult) {
                // 播放失败时删除有问题的视频素材
                presenter.deleteProblematicMateriel(videoLocalPath, false);
            }
        }
    }

    @Override
    public void onAttach() {
        if(!fragmentInVisible) {
            playVideo();
        }
    }

    @Override
    public void onDetach() {
        // Pausing here also reports video_end through pause(true).
        if(!fragmentInVisible) {
            mSplashVideoView.pause(true);
        }
    }

    public void onRelease() {
        mSplashVideoView.releaseVideoAndReportEvent(false);
    }

    @Override
    public void onInVisibleToUser() {
        fragmentInVisible = true;
        // Paused without reporting, so hiding the fragment sends no end event.
        mSplashVideoView.pause(false);
    }

    @Override
    public void onVisibleToUser() {
        fragmentInVisible = false;
    }

    @Override
    public void onClick(View view) {
        // Clicks are forwarded only when the domain type is 0.
        if (adCard != null && adCard.getDomainType() == 0) {
            // Coordinates stay -999 if no down or up touch was recorded before the click.
            AllClickParamData clickParamData = new AllClickParamData().setDownX(downX).setDownY(downY).setUpX(upX).setUpY(upY)
                    .setWidth(itemView.getWidth()).setHeight(itemView.getHeight());
            presenter.clickLaunchActivity(mSplashVideoView, position, clickParamData);
        }
    }
}
