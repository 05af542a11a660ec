/*
 * Adds continuous playback to the base video presenter: a play history, related and recommended
 * video lists, next and previous navigation, favourites, and end-of-playback handling. Playback
 * events record the current or outgoing video in the model's history. generateNextVideo moves the
 * head of the current video's related list into the model's next slot. Next and recommend actions
 * notify the continuous controller views first. They then hand off to a ContinuousListener when
 * one is set, or else update the model, post EventBus events and ask the VideoManager singleton to
 * play the video. canContinuous, showHeader and the global continuous switch together decide what
 * continuousAvailable reports to the views.
 */
package com.wellatro.news.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.view.VideoViewFactory;
import com.wellatro.news.view.controller.ICommonVideoControllerView;
import com.wellatro.news.view.controller.IVideoContinuousControllerView;
import com.wellatro.news.view.controller.ImmerseReplaceEvent;
import com.wellatro.news.view.controller.NewsRelatedEvent;
import com.wellatro.news.view.controller.VideoContinueTipControllerView;
import com.wellatro.news.view.controller.VideoControllerViewFactory;
import com.wellatro.news.view.controller.VideoErrorControllerView;
import com.wellatro.news.view.controller.VideoImageAdControllerView;
import com.wellatro.news.view.controller.VideoRecommendControllerView;
import com.wellatro.news.view.controller.VideoShareControllerView;
import com.wellatro.video.VideoFilter;
import com.wellatro.video.VideoManager;
import com.wellatro.video.intercut.IInterPosition;
import com.wellatro.video.intercut.VideoStackData;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.BaseVideoPresenter;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.IBaseVideoView;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放公共逻辑控制
 */
public class ContinuousVideoPresenterV2 extends BaseVideoPresenter implements IContinuousVideoPresenter {

    /**
     * Passed to the views through showVideoInfo; continuousAvailable is false while it is false.
     */
    private boolean showHeader = true;

    /**
     * Local continuous permission. It is cleared when there are no related videos or the user
     * cancels, and set again by continuousPlay, updateRelatedVideos and onVideoDragEnd.
     */
    private boolean canContinuous = true;

    private IVideoPresenter.BackFlowListener mBackFlowListener;

    /**
     * Changed only by setFavorite; doFavorite reports this value but never flips it.
     */
    private boolean isFavorite;

    /**
     * Set only while setProgress runs its super call; showViewStub checks it so that it does not
     * refresh the stubs in the middle of a seek.
     */
    private volatile boolean inProgress;
    /**
     * Records that showViewStub was asked for while inProgress was set, so setProgress can replay
     * it once afterwards.
     */
    private volatile boolean showStubDelay;

    /**
     * One-way switch: disableRecommendVideo clears it and nothing here sets it back, so
     * fetchRecommendVideo stops for the rest of this presenter's life.
     */
    private boolean recommendVideoEnabled = true;

    private IVideoPresenter.FetchRecommendVideosListener mFetchRecommendVideosListener;
    private IVideoPresenter.GetConvertedVideoUrlListener mGetConvertedVideoUrlListener;

    private ContinuousListener mContinuousListener;
    /**
     * Tracks whether the related list is showing, so controller views get one show or hide call
     * per change rather than one per request.
     */
    private boolean isRecommendListShown;

    /**
     * Cleared when this presenter moves to another video without a ContinuousListener, and set
     * back in hideAndReleaseVideoView.
     */
    public boolean isOriginVideo = true;

    @Override
    public boolean continuousAvailable() {
        // All four must hold. For example, with the switch on and related videos loaded, a network
        // type other than 1 still makes this false.
        return showHeader && isContinuous() && canContinuous && NetworkUtil.getActiveNetworkType() == 1;
    }

    @Override
    public boolean hasContinuousListener() {
        return mContinuousListener != null;
    }

    @Override
    public void onVideoPlay() {
        // Ad inter-cuts are kept out of the history. The identity check against the last entry
        // stops repeated play events for the same object from stacking duplicate entries.
        if (!isInterAd()) {
            List<IVideoData> historyVideos = mVideoModel.getHistoryVideos();
            if (isListEmpty(historyVideos) || historyVideos.get(historyVideos.size() - 1) != getVideoData()) {
                mVideoModel.addHistoryVideo(getVideoData());
            }
        }
        super.onVideoPlay();
        // During an inter-cut ad, the continue-tip view gets its stub right away, with the related
        // list and the history without its last entry.
        if (isInterAd()) {
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof VideoContinueTipControllerView) {
                    List<IVideoData> videos = null;
                    if (mVideoModel.getHistoryVideos() != null && mVideoModel.getHistoryVideos().size() >= 1) {
                        // The sub-list drops the newest entry: history [A, B, C] yields a view of
                        // [A, B], and a single entry yields an empty view. subList returns a view
                        // backed by the history list, not a copy.
                        videos = mVideoModel.getHistoryVideos().subList(0, mVideoModel.getHistoryVideos().size() - 1);
                    }
                    ((IVideoContinuousControllerView) controllerView).showViewStub(isActivityPause, mVideoManager.isFullScreen(), continuousAvailable(), getVideoData().getRelatedVideos(), videos);
                }
            }
        }
        // The controls are shown with a timeout of 3000 after every play, including inter-cut ads.
        showControllerView(3000);
    }

    @Override
    public void afterSwitchVideo(Activity activity, View videoArea,
                                 View parentView, int videoViewWidth,
                                 int videoViewHeight, IVideoData oldVideoDataData) {
        // Here the video being left, not the new one, is recorded, using the same identity check
        // against the last history entry.
        super.afterSwitchVideo(activity, videoArea, parentView, videoViewWidth, videoViewHeight, oldVideoDataData);
        if (!isInterAd()) {
            List<IVideoData> historyVideos = mVideoModel.getHistoryVideos();
            if (isListEmpty(historyVideos) || historyVideos.get(historyVideos.size() - 1) != oldVideoDataData) {
                mVideoModel.addHistoryVideo(oldVideoDataData);
            }
        }
    }

    @Override
    public void onProcessVideoUrl(IVideoData videoData) {
        // The type is read from the presenter's current video, not from the argument. Any of the
        // six ad types skips conversion and goes straight to post-processing with true.
        IVideoData.VideoType videoType = getVideoData().getVideoType();
        if (videoType != IVideoData.VideoType.AD_FLOW && videoType != IVideoData.VideoType.AD_LARGE &&
                videoType != IVideoData.VideoType.AD_ARTICLE && videoType != IVideoData.VideoType.AD_CONTENT &&
                videoType != IVideoData.VideoType.AD_FLOW_SCALE_CHANGE && videoType != IVideoData.VideoType.AD_FLOW_VINE) {
            if (mGetConvertedVideoUrlListener != null) {
                // When the converter returns true, no success call is made here. The raw URL is
                // used only when it returns false or no converter is set.
                if (!mGetConvertedVideoUrlListener.getVideoUrl(videoData)) {
                    onProcessVideoUrlSuccess(videoData, videoData.getVideoUrl());
                }
            } else {
                onProcessVideoUrlSuccess(videoData, videoData.getVideoUrl());
            }
        } else {
            onPostProcessVideoUrl(videoData, true);
        }
    }

    @Override
    public void onFetchRecommendVideoSuccess(IVideoData currentVideo,
                                             List<IVideoData> videoList) {
        // A response for a video other than the current one (compared by reference) is dropped, so
        // a late fetch cannot overwrite the list of a newer video.
        if (currentVideo != getVideoData()) {
            return;
        }
        // release() runs before the recommend views are filled.
        release();
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof VideoRecommendControllerView) {
                ((ICommonVideoControllerView) controllerView).showRecommendVideos(videoList,getCurrentVideoData());
            }
        }
    }

    @Override
    public void onFetchRecommendVideoFail(IVideoData currentVideo) {
        // do nothing
    }

    @Override
    public void onRecommendVideoClick(IVideoData videoData) {
        if (mFetchRecommendVideosListener != null) {
            mFetchRecommendVideosListener.onRecommendVideoClick(videoData);
        }
    }

    @Override
    public void setFetchRecommendVideosListener(IVideoPresenter.FetchRecommendVideosListener fetchRecommendVideosListener) {
        this.mFetchRecommendVideosListener = fetchRecommendVideosListener;
    }

    @Override
    public void setGetConvertedVideoUrlListener(IVideoPresenter.GetConvertedVideoUrlListener getConvertedVideoUrlListener) {
        mGetConvertedVideoUrlListener = getConvertedVideoUrlListener;
    }

    @Override
    public IBaseVideoView createVideoView(Activity activity,
                                          IVideoData.VideoType videoType,
                                          int width, int height,
                                          IVideoPresenter presenter) {
        return VideoViewFactory.createVideoView(activity, videoType, width, height, presenter);
    }

    @Override
    public List<IBaseVideoControllerView> createVideoControllerView(Activity activity,
                                                                    IVideoData.VideoType videoType,
                                                                    int width, int height,
                                                                    IVideoPresenter presenter) {
        return VideoControllerViewFactory.createVideoControllerView(activity, videoType, width, height, presenter);
    }

    @Override
    public boolean isContinuous() {
        // Reads the VideoManager singleton, so this switch is shared by every presenter, unlike
        // canContinuous, which belongs to this instance.
        return VideoManager.getInstance().isContinuous();
    }


    @Override
    public void setContinuousListener(ContinuousListener continuousListener) {
        mContinuousListener = continuousListener;
    }

    /**
     * 通知各控制层及监听回到上一个视频
     */
    public void toBefore(IVideoData videoData) {

        // The views get the current video, while the listener below gets the target video passed
        // in.
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof IVideoContinuousControllerView) {
                ((IVideoContinuousControllerView) controllerView).toBefore(getCurrentVideoData());
            }
        }
        if (mContinuousListener != null) {
            mContinuousListener.toBefore(videoData);
        }
    }

    @Override
    public void onVideoProgress(long currentPosition, long duration) {


        // The insert fires once the reported position reaches or passes the insert time; the
        // flag is cleared first so the same insert is never cut in twice. Once cut in, the position
        // is expired, so resuming past the insert time does not fire it again.
        if (isMiddleInter && getInterPosition() == 1 && currentPosition >= getVideoData().getInterPosition().getTime()) {
            isMiddleInter = false;
            interCutVideo(getVideoData().getInterData());
        }

        // Every controller view gets the progress together with the last buffered percent. Then
        // the single listener and the listener list are told, in that order.
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoProgress(currentPosition, duration, mBufferedPercent);
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onProgress(mContext, getVideoData(), currentPosition, duration);
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.onProgress(mContext, getVideoData(), currentPosition, duration);
            }
        }
    }

    @Override
    public long setProgress() {
        // The flag brackets only the super call. Any number of showViewStub requests made during
        // it collapse into one call after it returns.
        inProgress = true;
        long position = super.setProgress();
        inProgress = false;
        if (showStubDelay) {
            showStubDelay = false;
            showViewStub();
        }
        return position;
    }

    @Override
    public void doShowNextInfo() {
        // Views and listener both get the current video with the availability computed at call
        // time.
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof IVideoContinuousControllerView) {
                ((IVideoContinuousControllerView) controllerView).onShowNextInfo(getCurrentVideoData(), continuousAvailable());
            }
        }
        if (mContinuousListener != null) {
            mContinuousListener.onShowNextInfo(getCurrentVideoData(), continuousAvailable());
        }
    }

    @Override
    public void doClickNext() {
        // Open quality and speed menus and the related list are closed before the next video is
        // chosen.
        hideQualities();
        hideSpeedList();
        hideRelatedVideos(false);
        // Must be computed before generateNextVideo, which removes the head of the related list.
        // With related [X], this is true, yet after the call the list is empty.
        boolean hasNext = getCurrentVideoData() != null && !isListEmpty(getCurrentVideoData().getRelatedVideos());
        // When there is no next video, this call shows a toast and leaves the model's next data
        // unchanged, so the notifications below carry whatever the model already held.
        generateNextVideo();

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof IVideoContinuousControllerView) {
                ((IVideoContinuousControllerView) controllerView).onClickNext(getNextVideoData());
            }
        }
        // With a listener, it alone performs the switch; otherwise the presenter switches by
        // itself below.
        if (mContinuousListener != null) {
            mContinuousListener.onClickNext(getNextVideoData());
        } else {
            try {
                // Without a related video the fallback stops here, after the views have already
                // been told.
                if (!hasNext)
                    return;
                isOriginVideo = false;
                // The model is updated before the events and the autoNextVideo call, so anything
                // they trigger reads the new video. autoNextVideo gets null views and zero sizes.
                mVideoModel.updateVideoData(getNextVideoData());
                EventBus.getDefault().post(new NewsRelatedEvent(getNextVideoData().getCard()));
                VideoManager.getInstance().autoNextVideo(mContext, null, null,
                        0, 0, getNextVideoData());
                    EventBus.getDefault().post(new ImmerseReplaceEvent(getNextVideoData().getCard()));
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public void doAutoNext() {
        BaseVideoPresenter.printLog("doAutoNext: ");
        hideQualities();
        hideSpeedList();
        boolean hasNext = getCurrentVideoData() != null && !isListEmpty(getCurrentVideoData().getRelatedVideos());
        generateNextVideo();

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof IVideoContinuousControllerView) {
                ((IVideoContinuousControllerView) controllerView).onAutoNext(getNextVideoData());
            }
        }
        if (mContinuousListener != null) {
            mContinuousListener.onAutoNext(getNextVideoData());
        } else {
            try {
                if (!hasNext)
                    return;
                isOriginVideo = false;
                mVideoModel.updateVideoData(getNextVideoData());
                EventBus.getDefault().post(new NewsRelatedEvent(getNextVideoData().getCard()));
                VideoManager.getInstance().autoNextVideo(mContext, null, null,
                        0, 0, getNextVideoData());

                    EventBus.getDefault().post(new ImmerseReplaceEvent(getNextVideoData().getCard()));

            } catch (Exception e) {
                // ignore
            }
        }

    }


    @Override
    public void onReplayButtonClick(Context context) {
        // The base replay runs first; the continuous views and the listener are told afterwards.
        super.onReplayButtonClick(context);
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof IVideoContinuousControllerView) {
                ((IVideoContinuousControllerView) controllerView).onReplay();
            }
        }
        if (mContinuousListener != null) {
            mContinuousListener.onReplay();
        }
    }

    @Override
    public void doClickRecommendList() {
        // The list is shown before the listener is told, and showRelatedVideos may turn continuous
        // play off if the video has completed.
        showRelatedVideos();
        if (mContinuousListener != null) {
            mContinuousListener.onClickRecommendList();
        }
    }

    @Override
    public void doClickRecommendVideo(IVideoData videoData) {
        // The network check runs first. Without a network, this ends the current video through
        // onVideoComplete, yet the switch below still runs.
        continuousPlay(videoData);
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof IVideoContinuousControllerView) {
                ((IVideoContinuousControllerView) controllerView).onClickRecommendVideo(videoData);
            }
        }
        if (mContinuousListener != null) {
            mContinuousListener.onClickRecommendVideo(videoData);
        } else {
            // Unlike next and auto-next, there is no check for an empty related list. The chosen
            // id is also recorded as played in VideoFilter.
            try {
                isOriginVideo = false;
                mVideoModel.updateVideoData(videoData);
                EventBus.getDefault().post(new NewsRelatedEvent(videoData.getCard()));
                VideoManager.getInstance().autoNextVideo(mContext
                        , null, null, 0, 0, videoData);
                VideoFilter.getInstance().putPlayedVideoId(videoData.getCard().id);

                    EventBus.getDefault().post(new ImmerseReplaceEvent(videoData.getCard()));
            } catch (Exception e) {
                // ignore
            }
        }
    }

    public void doToggleContinuous() {
        // The global switch is flipped before the views are told, so onContinuousToggle,
        // showViewStub and the listener all see the new value.
        VideoManager.getInstance().setContinuous(!isContinuous());
        onContinuousToggle();
        showViewStub();
        if (mContinuousListener != null) {
            mContinuousListener.onToggleContinuous(isContinuous(), VideoManager.getInstance().isVideoStart());
        }
    }

    /**
     * Depends only on the global switch, so when setCanContinuous calls it, the views get open or
     * close according to isContinuous, not canContinuous.
     */
    private void onContinuousToggle() {
        if (isContinuous()) {
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof IVideoContinuousControllerView) {
                    ((IVideoContinuousControllerView) controllerView).onContinuousOpen();
                }
            }
        } else {
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof IVideoContinuousControllerView) {
                    ((IVideoContinuousControllerView) controllerView).onContinuousClose();
                }
            }
        }
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        // Stores the value and pushes it to the views at once.
        this.isFavorite = isFavorite;
        updateControllerViewFavorite();
    }

    @Override
    public void doFavorite() {
        // Re-applies the stored state to the views and reports it to the listener with the current
        // video.
        updateControllerViewFavorite();
        if (mContinuousListener != null) {
            mContinuousListener.onFavorite(getCurrentVideoData(), isFavorite);
        }
    }

    private void updateControllerViewFavorite() {
        if (isFavorite) {
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof IVideoContinuousControllerView) {
                    ((IVideoContinuousControllerView) controllerView).setFavorite();
                }
            }
        } else {
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof IVideoContinuousControllerView) {
                    ((IVideoContinuousControllerView) controllerView).setUnFavorite();
                }
            }
        }
    }

    @Override
    public void doCancel() {

        // Cleared first, so every continuousAvailable() below already reports false.
        canContinuous = false;

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof IVideoContinuousControllerView) {
                ((IVideoContinuousControllerView) controllerView).onCancel(getCurrentVideoData(), isContinuous(), mIsVideoComplete);
            }
        }
        // After completion, the stubs are refreshed directly rather than through showViewStub.
        // That bypasses the destroy check and the deferral during setProgress.
        if (mIsVideoComplete) {
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof IVideoContinuousControllerView) {
                    List<IVideoData> videos = null;
                    if (mVideoModel.getHistoryVideos() != null && mVideoModel.getHistoryVideos().size() >= 1) {
                        videos = mVideoModel.getHistoryVideos().subList(0, mVideoModel.getHistoryVideos().size() - 1);
                    }
                    ((IVideoContinuousControllerView) controllerView).showViewStub(isActivityPause, mVideoManager.isFullScreen(), continuousAvailable(), getVideoData().getRelatedVideos(), videos);
                }
            }
        }
        if (mContinuousListener != null) {
            mContinuousListener.onCancel(getCurrentVideoData());
        }
    }

    @Override
    public void setCanContinuous(boolean canContinuous) {
        // Setting the same value again does nothing, so views are not refreshed without a change.
        if (this.canContinuous == canContinuous) {
            return;
        }
        this.canContinuous = canContinuous;
        onContinuousToggle();
        showViewStub();
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    public boolean showHeader() {
        return showHeader;
    }

    public void continuousPlay(@NonNull IVideoData videoData) {
        // Without a network, the video is ended and full screen is left. Otherwise continuous play
        // is allowed again.
        if (!NetworkUtil.isNetworkAvailable()) {
            disableFullScreen();
            onVideoComplete();
            return;
        }
        canContinuous = true;
    }


    /**
     * 更新相关视频
     */
    @Override
    public void updateRelatedVideos(List<IVideoData> relatedVideos) {
        // Ignored after destroy. New related videos re-enable continuous play.
        if (mIsDestroy)
            return;
        canContinuous = true;
        getVideoData().setRelatedVideos(relatedVideos);
        if (getVideoData().getInterData() != null) {
            // The inter-cut video gets the same list, so playback after an inter-cut continues
            // with the same related videos.
            getVideoData().getInterData().setRelatedVideos(relatedVideos);
        }
    }

    /**
     * 设置插播视频并同步相关视频
     */
    @Override
    public void setInterVideo(IVideoData videoData, IInterPosition interPosition) {
        // The related list is copied onto the inter data after super installs it, as
        // updateRelatedVideos does.
        super.setInterVideo(videoData, interPosition);
        if (getVideoData().getInterData() != null) {
            getVideoData().getInterData().setRelatedVideos(getVideoData().getRelatedVideos());
        }
    }

    @Override
    public void setBackFlowListener(IVideoPresenter.BackFlowListener backFlowListener) {
        mBackFlowListener = backFlowListener;
    }


    @Override
    public void getBackFlowListener(IVideoData videoData) {
        // setBackFlowListener must have been called first; there is no null check here or in
        // showBackFlowView.
        mBackFlowListener.openBackFlow(videoData);
    }

    @Override
    public void showBackFlowView(IVideoData videoData) {
        mBackFlowListener.showBackFlow(videoData);
    }

    private void generateNextVideo() {
        // After destroy, the model's next data is left as it was.
        if (mIsDestroy)
            return;
        IVideoData currentVideoData = getCurrentVideoData();
        // An empty or missing list turns continuous play off and shows a short toast with a
        // duration of 2000.
        if (isListEmpty(currentVideoData.getRelatedVideos())) {
            canContinuous = false;
            ToastUtils.show(mContext, "暂无更多视频", 2000);
            return;
        }
        List<IVideoData> relatedVideos = currentVideoData.getRelatedVideos();
        // Takes the head and removes it from the current video's own list, so repeated calls walk
        // it. Related [X, Y, Z] gives next X and leaves [Y, Z].
        IVideoData nextData = relatedVideos.get(0);
        relatedVideos.remove(nextData);
        mVideoModel.setNextVideoData(nextData);

        continuousPlay(getNextVideoData());
    }

    @Override
    public void playBeforeVideo() {
        IVideoData nextData = null;
        List<IVideoData> historyVideos = mVideoModel.getHistoryVideos();
        // At least two entries are needed: the current one and one to go back to.
        if (!isListEmpty(historyVideos) && historyVideos.size() > 1) {
            // Removes the current video, then pops the newest remaining entry. History [A, B, C]
            // with current C gives B and leaves [A].
            historyVideos.remove(getVideoData());
            nextData = historyVideos.remove(historyVideos.size() - 1);
            toBefore(nextData);
        }
        if (nextData != null) {
            mVideoModel.updateVideoData(nextData);
            // continuousPlay is given the model's current data, which is now the target just set
            // by updateVideoData.
            continuousPlay(getCurrentVideoData());
        }
    }

    private static boolean isListEmpty(List list) {
        // Treats null and an empty list the same.
        return list == null || list.isEmpty();
    }

    public void showRelatedVideos() {
        if (mIsDestroy) {
            return;
        }
        // Opening the list after the video has completed switches continuous play off, which
        // refreshes the stubs through setCanContinuous.
        if (mIsVideoComplete) {
            setCanContinuous(false);
        }
        if (!isRecommendListShown) {
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof IVideoContinuousControllerView) {
                    ((IVideoContinuousControllerView) controllerView).showRelatedVideos(getVideoData().getRelatedVideos());
                }
            }
            // Set only after the views are filled, so a second call is ignored until
            // hideRelatedVideos resets it.
            isRecommendListShown = true;
        }
    }

    @Override
    public void hideRelatedVideos(boolean hideBottomLayout) {
        if (mIsDestroy) {
            return;
        }
        // Does nothing when the list is not showing, so the controls are not re-shown on every
        // call.
        if (isRecommendListShown) {
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof IVideoContinuousControllerView) {
                    ((IVideoContinuousControllerView) controllerView).hideRelatedVideos(hideBottomLayout);
                }
            }
            isRecommendListShown = false;
            // The controls come back with a 3000 timeout only while the video is still playing.
            if (!mIsVideoComplete) {
                showControllerView(3000);
            }
        }
    }

    @Override
    public void onHideFromTopOrBottom() {
        // Article-scroll and local videos are only paused and their float view hidden, so they can
        // resume. Every other type has its video view released.
        if (getVideoData().getVideoType() == IVideoData.VideoType.ARTICLE_SCROLL ||
                getVideoData().getVideoType() == IVideoData.VideoType.LOCAL) {
            doPauseManually();
            if (mFloatView != null) {
                mFloatView.setVisibility(View.GONE);
            }
        } else {
            mVideoManager.hideAndReleaseVideoView();
        }
    }

    @Override
    public void onShowFromTopOrBottom() {
        if (getVideoData().getVideoType() == IVideoData.VideoType.ARTICLE_SCROLL ||
                getVideoData().getVideoType() == IVideoData.VideoType.LOCAL) {
            // Only these two types are restored here; a completed video stays paused. Other types,
            // released on hide, are not brought back by this method.
            if (!mIsVideoComplete) {
                doResumeManually();
            }
            if (mFloatView != null) {
                mFloatView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showViewStub() {
        if (mIsDestroy)
            return;
        // During setProgress, the request is recorded and replayed when setProgress finishes.
        if (inProgress) {
            showStubDelay = true;
            return;
        }
        // Continuous play is switched off for good when there are no related videos, except during
        // an inter-cut ad, before availability is passed to the views.
        if (isListEmpty(getVideoData().getRelatedVideos()) && !isInterAd()) {
            canContinuous = false;
        }
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof IVideoContinuousControllerView) {
                List<IVideoData> videos = null;
                if (mVideoModel.getHistoryVideos() != null && mVideoModel.getHistoryVideos().size() >= 1) {
                    videos = mVideoModel.getHistoryVideos().subList(0, mVideoModel.getHistoryVideos().size() - 1);
                }
                ((IVideoContinuousControllerView) controllerView).showViewStub(isActivityPause, mVideoManager.isFullScreen(), continuousAvailable(), getVideoData().getRelatedVideos(), videos);
            }
            // A view callback may destroy the presenter; the loop stops as soon as that happens.
            if (mIsDestroy)
                break;
        }
    }

    @Override
    public void onVideoDragEnd() {
        // Dragging the progress after completion makes the video live again, so completion is
        // cleared and continuous play re-enabled.
        super.onVideoDragEnd();
        mIsVideoComplete = false;
        canContinuous = true;
    }

    @Override
    public boolean showControllerView(int timeout) {
        // After destroy, this returns false without reaching the base class.
        if (mIsDestroy)
            return false;

        // Only when the base actually showed the controls do the views get the info refresh and
        // the related list get hidden, bottom layout included.
        if (super.showControllerView(timeout)) {
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof IVideoContinuousControllerView) {
                    ((IVideoContinuousControllerView) controllerView).showVideoInfo(mVideoManager.isFullScreen(), isComplete(), isContinuous(), showHeader);
                }
            }
            hideRelatedVideos(true);
            return true;
        }
        return false;
    }

    @Override
    public void onVideoComplete() {
        if (mIsDestroy) {
            return;
        }
        // Without a network, the video view is released instead of running the completion flow.
        if (!NetworkUtil.isNetworkAvailable()) {
            disableFullScreen();
            hideAndReleaseVideoView();
            return;
        }
        // 是否处于插贴状态
        int getInterPosition = getInterPosition();
        boolean takeNotToNext = getInterPosition == -2;
        if (getInterPosition == -2) {
            interCutVideo(getVideoData().getInterData());
            return;
        } else if (mVideoStackManager.needResumeVideo(this)) {
            mVideoStackManager.pop();
            VideoStackData videoStackData = mVideoStackManager.peek();
            if (videoStackData != null && videoStackData.getPresenter() != null) {
                videoStackData.getPresenter().resumeVideo(videoStackData.getVideoData());
                return;
            }
        }

        if (!takeNotToNext && getVideoData().getVideoType() == IVideoData.VideoType.ARTICLE_SCROLL) {
            disableFullScreen();
        }
        hideRelatedVideos(false);

        hideQualities();
        hideSpeedList();

        // An errored video is not paused manually; it is still marked complete.
        if (!mIsError) {
            doPauseManually();
        }
        getVideoData().setComplete(true);
        mIsVideoComplete = true;
        mVideoView.onVideoComplete(getVideoData());
        // The image ad shows at most once per presenter, through showAd, and not for a doc id
        // VideoFilter already lists as shown. Only the image-ad and continue-tip views get
        // completion; all others are hidden.
        if (!mIsError && getVideoData().showImageAd() && showAd && !VideoFilter.getInstance().shownAdContains(getVideoData().getVideoDocId())) {
            showAd = false;
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof VideoImageAdControllerView || controllerView instanceof VideoContinueTipControllerView) {
                    controllerView.onVideoComplete(getVideoData());
                } else {
                    controllerView.hideVideoView();
                }
            }
        } else {
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                // On error, every view is hidden except the error view. With no error, the share
                // and image-ad views are hidden and all others are shown and told of completion.
                if (mIsError || controllerView instanceof VideoShareControllerView || controllerView instanceof VideoImageAdControllerView) {
                    if (!mIsError || !(controllerView instanceof VideoErrorControllerView)) {
                        controllerView.hideVideoView();
                    }
                } else {
                    controllerView.showVideoView();
                    controllerView.onVideoComplete(getVideoData());

                }
            }

            if (mVideoPlayerListener != null) {
                mVideoPlayerListener.onVideoComplete(getVideoData());
            }
            if (mVideoPlayerListeners != null) {
                for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                    videoPlayerListener.onVideoComplete(getVideoData());
                }
            }
            // Stubs and the continuous offer appear only for a clean completion.
            if(!mIsError){
                showViewStub();
            }

            // An immerse video that completes outside full screen has its view released.
            if (getVideoData().getVideoType() == IVideoData.VideoType.IMMERSE && !VideoManager.getInstance().isFullScreen()) {
                hideAndReleaseVideoView();
            }
        }
        // Checked again after the flow, so a still-pending stacked video leads to release.
        if (mVideoStackManager.needResumeVideo(this)) {
            release();
        }
            // Cleared on every path that reaches here, including the image-ad branch.
            mVideoManager.setCurrentVideoUrl(null);
    }

    @Override
    public void switchFullScreen() {
        // After destroy, the screen mode is left as it is.
        if (mIsDestroy)
            return;
        super.switchFullScreen();
    }

    @Override
    public void switchNormalScreen() {
        if (mIsDestroy)
            return;
        super.switchNormalScreen();
        // The related list is closed after leaving full screen, keeping the bottom layout.
        hideRelatedVideos(false);
    }

    @Override
    public void onDestroyInternal(Integer tabId) {
        // The base teardown runs before the two listeners are dropped.
        super.onDestroyInternal(tabId);
        mFetchRecommendVideosListener = null;
        mGetConvertedVideoUrlListener = null;
    }

    @Override
    public void fetchRecommendVideo() {
        // Skipped after destroy, after disableRecommendVideo, or after a playback error.
        if (mIsDestroy)
            return;

        if (!recommendVideoEnabled) {
            return;
        }
        if (mIsError) {//如果播放错误不需要做是否相关视频业务逻辑
            return;
        }
        if (mFetchRecommendVideosListener != null) {
            mFetchRecommendVideosListener.fetchRecommendVideos(getVideoData());
        } else {
            // Without a listener, this goes to the failure callback, which does nothing here.
            onFetchRecommendVideoFail(getVideoData());
        }
    }

    @Override
    public void disableRecommendVideo() {
        recommendVideoEnabled = false;
    }

    @Override
    public void hideAndReleaseVideoView() {
        super.hideAndReleaseVideoView();
        // Releasing the view marks the next video as original again.
        isOriginVideo = true;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    public void toggleVideoInfo() {
    }

    public void playNextVideo() {
    }

    public void onFullScreenSwitched() {
    }

    public void onNormalScreenSwitched() {
    }
}
