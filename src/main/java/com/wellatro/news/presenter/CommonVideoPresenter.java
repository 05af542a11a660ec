/*
 * Plays an ordinary (non-continuous) video on top of ContinuousVideoPresenterV2, overriding only
 * the steps where it differs. Before playback, onProcessVideoUrl decides how the stream URL is
 * obtained. When the player scrolls off-screen, the hide/show pair either pauses and hides the
 * float view or releases the video view. At the end of a video, fetchRecommendVideo asks the
 * FetchRecommendVideosListener for related videos; the success callback releases the player and
 * hands the list to the recommend controller views. onDestroyInternal clears the recommendation
 * and URL-conversion listeners.
 */
package com.wellatro.news.presenter;

import android.app.Activity;
import android.view.View;

import com.wellatro.news.view.VideoViewFactory;
import com.wellatro.news.view.controller.ICommonVideoControllerView;
import com.wellatro.news.view.controller.VideoControllerViewFactory;
import com.wellatro.news.view.controller.VideoRecommendControllerView;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.BaseVideoPresenter;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.IBaseVideoView;
import com.wellatro.video.view.IFloatView;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

import java.util.List;

/**
 * 普通视频播放类
 */
public class CommonVideoPresenter extends ContinuousVideoPresenterV2 {
    /**
     * Starts true and is only cleared by disableRecommendVideo; nothing here sets it back, so once
     * disabled, fetchRecommendVideo does nothing for this presenter's lifetime.
     */
    private boolean recommendVideoEnabled = true;

    public CommonVideoPresenter() {
    }

    /**
     * Replaces the inherited handling without calling super, so only the three steps below run.
     */
    @Override
    public void onPrepared() {
        // A prepared callback arriving after destroy is dropped, so it neither changes the manager
        // status nor sends the prepared event.
        if (mIsDestroy) {
            return;
        }
        mVideoManager.setVideoStatus(VideoManager.Status.PREPARED);
        BaseVideoPresenter.printLog("onVideoPrepared: ");
        mVideoHandlerManager.sendOnVideoPreparedEvent();
    }

    @Override
    public void onVideoComplete() {
        super.onVideoComplete();
    }

    @Override
    public void onProcessVideoUrl(IVideoData videoData) {
        // The type is read from the presenter's current video data, not from the videoData
        // argument.
        IVideoData.VideoType videoType = this.getVideoData().getVideoType();
        // Ad videos skip the converter listener entirely and go to onPostProcessVideoUrl with
        // true.
        if (videoType == IVideoData.VideoType.AD_FLOW
                || videoType == IVideoData.VideoType.AD_LARGE
                || videoType == IVideoData.VideoType.AD_ARTICLE
                || videoType == IVideoData.VideoType.AD_CONTENT
                || videoType == IVideoData.VideoType.AD_FLOW_SCALE_CHANGE
                || videoType == IVideoData.VideoType.AD_FLOW_VINE) {
            onPostProcessVideoUrl(videoData, true);
        } else if (mGetConvertedVideoUrlListener != null) {
            // A false return means the listener will not supply a URL, so the original one is
            // used. On true, nothing further happens in this method.
            if (!mGetConvertedVideoUrlListener.getVideoUrl(videoData)) {
                onProcessVideoUrlSuccess(videoData, videoData.getVideoUrl());
            }
        } else {
            onProcessVideoUrlSuccess(videoData, videoData.getVideoUrl());
        }
    }

    @Override
    public void onVideoPlay() {
        baseVideoPlay();
    }

    /**
     * Cleared in onDestroyInternal; while it is null, onProcessVideoUrl uses the video's own URL.
     */
    private IVideoPresenter.GetConvertedVideoUrlListener mGetConvertedVideoUrlListener;

    @Override
    public void setGetConvertedVideoUrlListener(GetConvertedVideoUrlListener listener) {
        this.mGetConvertedVideoUrlListener = listener;
    }

    @Override
    public IBaseVideoView createVideoView(Activity activity, IVideoData.VideoType videoType, int type, int index, IVideoPresenter videoPresenter) {
        return VideoViewFactory.createVideoView(activity, videoType, type, index, videoPresenter);
    }

    @Override
    public List<IBaseVideoControllerView> createVideoControllerView(Activity activity, IVideoData.VideoType videoType, int type, int index, IVideoPresenter videoPresenter) {
        return VideoControllerViewFactory.createVideoControllerView(activity, videoType, type, index, videoPresenter);
    }

    @Override
    public void onFullScreenSwitched() {

    }

    @Override
    public void onNormalScreenSwitched() {

    }

    /**
     * Saves the playback position first, so it is recorded before the view is paused or released.
     * ARTICLE_SCROLL videos only pause and hide the float view, so onShowFromTopOrBottom can bring
     * them back. Every other type has its view released.
     */
    public void onHideFromTopOrBottom() {
        this.setCurrentVideoPosition();
        if (this.getVideoData().getVideoType() == IVideoData.VideoType.ARTICLE_SCROLL) {
            doPauseManually();
            IFloatView floatView = this.mFloatView;
            if (floatView != null) {
                floatView.setVisibility(View.GONE);
            }
        } else {
            mVideoManager.hideAndReleaseVideoView();
        }
    }

    /**
     * Only ARTICLE_SCROLL videos are restored, and a finished video is not resumed. Other types
     * were released on hide and are left alone here.
     */
    public void onShowFromTopOrBottom() {
        if (this.getVideoData().getVideoType() == IVideoData.VideoType.ARTICLE_SCROLL) {
            if (!mIsVideoComplete) {
                doResumeManually();
            }

            IFloatView floatView = this.mFloatView;
            if (floatView != null) {
                floatView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void fetchRecommendVideo() {
        // No fetch is made after destroy, after disableRecommendVideo, or while the presenter is
        // in its error state.
        if (mIsDestroy || !recommendVideoEnabled || mIsError) {
            return;
        }
        if (this.mFetchRecommendVideosListener != null) {
            mFetchRecommendVideosListener.fetchRecommendVideos(getVideoData());
        } else {
            // With no listener, the fetch counts as failed at once. For the current video, that
            // failure handler has no further effect.
            this.onFetchRecommendVideoFail(getVideoData());
        }
    }

    @Override
    public void disableRecommendVideo() {
        recommendVideoEnabled = false;
    }

    private BackFlowListener mBackFlowListener;

    @Override
    public void setBackFlowListener(BackFlowListener listener) {
        this.mBackFlowListener = listener;
    }

    /**
     * Opens the back-flow rather than returning a listener. It expects setBackFlowListener to have
     * been called, because the field is used without a null check, as in showBackFlowView.
     */
    @Override
    public void getBackFlowListener(IVideoData videoData) {
        mBackFlowListener.openBackFlow(videoData);
    }

    @Override
    public void showBackFlowView(IVideoData video) {
        mBackFlowListener.showBackFlow(video);
    }

    @Override
    public void onFetchRecommendVideoSuccess(IVideoData video, List<IVideoData> videoDataList) {
        // Results for any video other than the current one are ignored by identity comparison, so
        // a late reply after switching videos shows nothing.
        if (video != this.getVideoData()) {
            return;
        }
        // The player is released before the recommendations are shown.
        release();
        // Only controller views that are VideoRecommendControllerView receive the list; they are
        // then cast to ICommonVideoControllerView to call showRecommendVideos.
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof VideoRecommendControllerView) {
                ((ICommonVideoControllerView) controllerView).showRecommendVideos(videoDataList, getCurrentVideoData());
            }
        }
    }

    @Override
    public void onRecommendVideoClick(IVideoData videoData) {
        if (mFetchRecommendVideosListener != null) {
            mFetchRecommendVideosListener.onRecommendVideoClick(videoData);
        }
    }

    /**
     * Only the current-video identity check is performed; a failed fetch changes nothing here.
     */
    @Override
    public void onFetchRecommendVideoFail(IVideoData video) {
        if (video != this.getVideoData()) {
            return;
        }
    }

    private FetchRecommendVideosListener mFetchRecommendVideosListener;

    @Override
    public void setFetchRecommendVideosListener(FetchRecommendVideosListener listener) {
        mFetchRecommendVideosListener = listener;
    }

    /**
     * Runs the inherited teardown first, then drops both listeners so the destroyed presenter
     * stops calling them.
     */
    @Override
    public void onDestroyInternal(Integer eventCode) {
        super.onDestroyInternal(eventCode);
        mFetchRecommendVideosListener = null;
        mGetConvertedVideoUrlListener = null;
    }

    @Override
    public boolean isNullable() {
        return false;
    }
}
