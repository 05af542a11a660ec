/*
 * Shows the end-of-video overlay with a replay button and a horizontal list of recommended videos.
 * onVideoComplete makes the view visible and asks the presenter to fetch recommendations. The
 * presenter's showRecommendVideos call then binds the list, scrolls it to the start and fades the
 * panel in. Replay fades the panel out and asks the presenter to play again. The view is hidden on
 * URL preprocessing, errors, failed confirmation and for inserted ads. setPresenter must run
 * before completion, replay or hideVideoView, since they use mVideoPresenter directly.
 */
package com.wellatro.news.view.controller;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.VideoRecommendAdapter;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.video.R;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import java.util.List;

public class VideoRecommendControllerView extends FrameLayout implements ICommonVideoControllerView {

    public IVideoPresenter mVideoPresenter;
    public LinearLayout mRecommendView;
    public RecyclerView mRecommendVideoList;
    public VideoRecommendAdapter mRecommendVideoAdapter;
    public TextView mReplayButton;

    public VideoRecommendControllerView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoRecommendControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoRecommendControllerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * The order matters: widgets can only be found after the layout is inflated into this view,
     * and they must be found before initRecommendView configures them.
     */
    public final void init() {
        inflateLayout();
        inflateWidgets();
        initWidgets();
    }

    public void inflateLayout() {
        // attachToRoot is true, so the layout's views become children of this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.video_recommend_controller_view, this, true);
    }

    public void inflateWidgets() {
        inflateRecommendView();
    }

    public void initWidgets() {
        initRecommendView();
    }

    public final void inflateRecommendView() {
        mRecommendView = (LinearLayout) findViewById(R.id.recommend_view);
        mRecommendVideoList = (RecyclerView) findViewById(R.id.recommend_video_list);
        mReplayButton = (TextView) findViewById(R.id.replay_button);
    }

    public final void initRecommendView() {
        // The panel starts hidden, even when this container is visible; only showRecommendVideos
        // reveals it.
        mRecommendView.setVisibility(GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecommendVideoList.setLayoutManager(layoutManager);
        mRecommendVideoAdapter = new VideoRecommendAdapter(getContext());
        mRecommendVideoList.setAdapter(mRecommendVideoAdapter);
        mReplayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationUtil.doFadeOutAnimation(mRecommendView);
                // The context is cast to Activity, so this view must be created with an Activity
                // context or a replay tap throws ClassCastException.
                mVideoPresenter.replayVideo((Activity) getContext());
            }
        });
    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public boolean onConfirmBeforePlay(IVideoData videoData) {
        return true;
    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {

    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void onVideoDragEnd(int progress) {

    }

    @Override
    public void setPresenter(IVideoPresenter videoPresenter) {
        // The adapter gets the same presenter, so taps on recommended items reach the player that
        // owns this view.
        mVideoPresenter = videoPresenter;
        mRecommendVideoAdapter.setVideoPresenter(mVideoPresenter);
    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume(IVideoData videoData) {

    }

    @Override
    public void onVideoRelease() {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public void onTouchProgressStart(String scrollTimeDelta, String currentTime) {

    }

    @Override
    public void onTouchProgressChange(String scrollTimeDelta) {

    }

    @Override
    public void onTouchProgressStop() {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onVideoSeek(long progress) {

    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {

    }

    @Override
    public void onVideoPlay(IVideoData videoData) {

    }

    @Override
    public void onVideoProgress(long currentPosition, long duration, int bufferPercent) {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd(boolean isPlaying, boolean isCompleted) {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {
        // Only the container becomes visible here; the panel appears after the presenter answers
        // with showRecommendVideos.
        setVisibility(VISIBLE);
        mVideoPresenter.fetchRecommendVideo();
    }

    @Override
    public void onVideoError() {
        setVisibility(GONE);
    }

    @Override
    public void onConfirmFailed() {
        setVisibility(GONE);
    }

    @Override
    public void onVideoVolumeMute() {

    }

    @Override
    public void onVideoVolumeUnMute() {

    }

    @Override
    public void onConfirmed(IVideoData videoData) {
        // Inserted ads get no recommendation overlay. For other videos the container becomes
        // visible while the panel stays hidden until data arrives.
        this.setVisibility(videoData.isInterAd() ? GONE : VISIBLE);
    }

    @Override
    public void hideVideoView() {
        // Each hide also tells the presenter to report the related videos as viewed.
        setVisibility(GONE);
        mVideoPresenter.reportViewRelatedVideos();
    }

    @Override
    public void showVideoView() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        // Both the container and the panel are hidden, so a new video never starts with the
        // previous video's list on screen.
        setVisibility(GONE);
        mRecommendView.setVisibility(GONE);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void show(boolean fromUser, int viewType) {

    }

    @Override
    public void hide(boolean fromUser) {

    }

    @Override
    public void canFullScreen(boolean canFullScreen) {

    }


    @Override
    public void showSpeedList() {

    }

    @Override
    public void hideSpeedList() {

    }

    @Override
    public void showQualities() {

    }

    @Override
    public void hideQualities() {

    }


    @Override
    public void switchFullScreen(IVideoData videoData, boolean isVideoEnd) {

    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isVideoEnd) {

    }

    @Override
    public void showRecommendVideos(List<IVideoData> mRecommendVideos, IVideoData mCurrentVideoData) {
        bindDataToRecommendView(mRecommendVideos, mCurrentVideoData);
        mRecommendView.setVisibility(VISIBLE);
    }

    /**
     * Passes the current video along with the list. Scrolling back to position 0 makes a new list
     * start at its first item even if the previous one was scrolled.
     */
    public final void bindDataToRecommendView(List<IVideoData> recommendVideos, IVideoData data) {
        mRecommendVideoAdapter.updateData(recommendVideos, data);
        mRecommendVideoList.scrollToPosition(0);
        AnimationUtil.doFadeInAnimation(mRecommendView);
    }

}
