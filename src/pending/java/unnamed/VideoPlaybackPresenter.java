/*
 * Video presenter for continuous play that adds recommendation fetching, URL conversion and
 * back-flow callbacks on top of ContinuousVideoPresenter. The host wires in listeners through the
 * set methods. fetchRecommendVideo hands the current video to the fetch listener, and the result
 * comes back through onFetchRecommendVideoSuccess, which passes the recommendations to the
 * controller views. Scrolling out of and back into view calls onHideFromTopOrBottom and
 * onShowFromTopOrBottom, which pause and resume article-scroll videos in place and release the
 * view for other types.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.wellatro.news.view.controller.VideoRecommendControllerView;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import java.util.List;

public class VideoPlaybackPresenter extends ContinuousVideoPresenter {

    /**
     * Starts true, and disableRecommendVideo turns it off; nothing here sets it back.
     */
    private boolean recommendVideoEnabled = true;
    private IVideoPresenter.BackFlowListener mBackFlowListener;
    private IVideoPresenter.FetchRecommendVideosListener mFetchRecommendVideosListener;
    private IVideoPresenter.GetConvertedVideoUrlListener mGetConvertedVideoUrlListener;

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public VideoView2 createVideoView(Activity activity, IVideoData.VideoType type, int videoWidth, int videoHeight, IVideoPresenter presenter) {
        return VideoPlayerFactory.createPlayer(activity, type, videoWidth, videoHeight, presenter);
    }

    @Override
    public List<VideoPlayerView2> createVideoControllerView(Activity activity, IVideoData.VideoType type, int videoWidth, int videoHeight, IVideoPresenter presenter) {
        return ControllerViewFactory.create(activity, type, videoWidth, videoHeight, presenter);
    }

    @Override
    public void onVideoPlay() {
        baseVideoPlay();
    }

    @Override
    public void disableRecommendVideo() {
        this.recommendVideoEnabled = false;
    }

    @Override
    public void onShowFromTopOrBottom() {
        if (getVideoData().getVideoType() == IVideoData.VideoType.ARTICLE_SCROLL) {
            // A finished video is not restarted when it scrolls back into view; only the float
            // view is shown again.
            if (!mIsVideoComplete) {
                doResumeManually();
            }

            if (null != mFloatView) {
                mFloatView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onHideFromTopOrBottom() {
        // Stores the position before the pause or release that follows.
        setCurrentVideoPosition();

        if (getVideoData().getVideoType() == IVideoData.VideoType.ARTICLE_SCROLL) {
            doPauseManually();
            if (null != mFloatView) {
                mFloatView.setVisibility(View.GONE);
            }
        } else {
            mVideoManager.hideAndReleaseVideoView();
        }
    }

    @Override
    public void onFetchRecommendVideoFail(IVideoData data) {
        if (data != getVideoData()) {
            return;
        }
    }

    @Override
    public void onFetchRecommendVideoSuccess(IVideoData ref, List<IVideoData> videoDataList) {
        // Results for any video other than the current one are dropped.
        if (ref != getVideoData()) {
            return;
        }

        // Playback is released before the recommendations are handed to the controller views.
        release();
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            if (playerView instanceof VideoRecommendControllerView) {
                ((RecommendControllerView) playerView).setRecommendVideos(videoDataList, getCurrentVideoData());
            }
        }
    }

    @Override
    public void fetchRecommendVideo() {
        // Any of these flags stops the fetch. With no listener set, the request fails at once
        // through onFetchRecommendVideoFail.
        if (mIsDestroy) return;
        if (!recommendVideoEnabled) return;
        if (mIsError) return;
        if (mFetchRecommendVideosListener != null) {
            mFetchRecommendVideosListener.onFetchRecommend(getVideoData());
            return;
        }

        onFetchRecommendVideoFail(getVideoData());
    }

    @Override
    public void onRecommendVideoClick(IVideoData data) {
        if (mFetchRecommendVideosListener != null) {
            mFetchRecommendVideosListener.onRecommendVideoClick(data);
        }
    }

    @Override
    public void onDestroyInternal(Integer level) {
        // super runs first, then the fetch and URL-conversion listeners are cleared; the back-flow
        // listener stays set.
        super.onDestroyInternal(level);
        mFetchRecommendVideosListener = null;
        mGetConvertedVideoUrlListener = null;
    }

    @Override
    public void onPrepared() {
        // A prepare event after destroy is ignored, leaving the manager's status unchanged.
        if (mIsDestroy) {
            return;
        }
        mVideoManager.setStatus(VideoManager.Status.PREPARED);

        VideoLogger.printLog("onVideoPrepared: ");

        mVideoHandlerManager.notifyPrepared();
    }

    @Override
    public void onProcessVideoUrl(IVideoData data) {
        // The type check uses the presenter's current video, not the data argument. Ad types skip
        // conversion and go straight to onPostProcessVideoUrl with true. Other types ask the
        // conversion listener, and if it returns false, the raw URL is used at once. For example,
        // a feed video whose listener returns true gets no success call here.
        IVideoData.VideoType type = getVideoData().getVideoType();
        if (type == IVideoData.VideoType.AD_FLOW || type == IVideoData.VideoType.AD_LARGE || type == IVideoData.VideoType.AD_ARTICLE ||
                type == IVideoData.VideoType.AD_CONTENT || type == IVideoData.VideoType.AD_FLOW_SCALE_CHANGE || type == IVideoData.VideoType.AD_FLOW_VINE) {
            onPostProcessVideoUrl(data, true);
        } else {
            if (mGetConvertedVideoUrlListener != null) {
                if (!mGetConvertedVideoUrlListener.onConvertUrl(data)) {
                    onProcessVideoUrlSuccess(data, data.getVideoUrl());
                }
            } else {
                onProcessVideoUrlSuccess(data, data.getVideoUrl());
            }
        }
    }

    @Override
    public void setBackFlowListener(IVideoPresenter.BackFlowListener backFlowListener) {
        this.mBackFlowListener = backFlowListener;
    }

    @Override
    public void setFetchRecommendVideosListener(IVideoPresenter.FetchRecommendVideosListener listener) {
        this.mFetchRecommendVideosListener = listener;
    }

    @Override
    public void setGetConvertedVideoUrlListener(IVideoPresenter.GetConvertedVideoUrlListener listener) {
        this.mGetConvertedVideoUrlListener = listener;
    }

    @Override
    public void showBackFlowView(IVideoData videoData) {
        // Calls the listener without a null check, so setBackFlowListener must run before this
        // method or getBackFlowListener.
        mBackFlowListener.onShowBackFlow(videoData);
    }

    @Override
    public void getBackFlowListener(IVideoData videoData) {
        mBackFlowListener.onBackFlow(videoData);
    }

    @Override
    public void onVideoComplete() {
        super.onVideoComplete();
    }

    @Override
    public void onFullScreenSwitched() {
    }

    @Override
    public void onNormalScreenSwitched() {
    }
}
