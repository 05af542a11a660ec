/*
 * Declares what a video presenter must offer the player UI. It starts, switches, resumes and
 * releases playback, takes player state callbacks such as prepare, buffer, drag and complete, and
 * toggles the quality, speed, full-screen and controller views. Callers give it collaborators
 * through its set and add methods. It reports outward through the nested listener interfaces,
 * chiefly VideoPlayerListener, whose callbacks carry the IVideoData concerned. It extends
 * IVideoLifeCircle, so every implementation also receives activity and fragment lifecycle events.
 * The ProviderType annotation limits the int that showProviderBackFlow returns to its declared
 * constants.
 */
package com.wellatro.video.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.IntDef;

import com.wellatro.ad.AdEventListener;
import com.wellatro.ad.IAdInfoData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.presenter.ISubscribeChannelListener;
import com.wellatro.news.view.controller.VideoShareControllerView;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.report.OriginVideoClickData;
import com.wellatro.video.IVideoLifeCircle;
import com.wellatro.video.intercut.IInterPosition;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.view.IFloatView;

import java.util.List;

public interface IVideoPresenter extends IVideoLifeCircle {
    /**
     * Counterpart of beforeSwitchVideo. It takes the thumbnail and centre-play views, a width and
     * height, and the video being switched to.
     */
    void afterSwitchVideo(Activity activity, View videoThumbnail, View centerPlay,
                          int width, int height, IVideoData videoData);

    void beforeSwitchVideo();

    /**
     * The boolean result must be checked by callers. The null implementation always returns false,
     * so false has to be handled as an ordinary outcome.
     */
    boolean playVideo(Activity activity, View videoUrl, View centerPlay, int title, int from, IVideoData downloadUrl);

    void resumeVideo(IVideoData videoData);

    void replayVideo(Activity activity);

    void hideAndReleaseVideoView();

    void release();

    void setGetConvertedVideoUrlListener(GetConvertedVideoUrlListener getConvertedVideoUrlListener);

    void setImageAdEventListener(AdEventListener adEventListener);

    /**
     * These state queries come in a group: isInterAd, isDragging, isInterSwitching and isAd.
     * Callers can ask them before acting on playback.
     */
    boolean isInterAd();

    /**
     * True while the user drags the progress bar.
     */
    boolean isDragging();

    boolean isInterSwitching();

    boolean isAd();

    void disableFullScreen();

    void setFetchRecommendVideosListener(FetchRecommendVideosListener fetchRecommendVideosListener);

    void setOnReplayButtonClickListener(OnReplayButtonClickListener onReplayButtonClickListener);

    void setOnGetMoreButtonClickListener(OnGetMoreButtonClickListener onGetMoreButtonClickListener);

    /**
     * Success carries the source video together with the fetched list, while failure carries only
     * the source video. Implementations should be ready for an empty list on success.
     */
    void onFetchRecommendVideoSuccess(IVideoData videoData, List<IVideoData> videoDataList);

    void onFetchRecommendVideoFail(IVideoData videoData);

    void onRecommendVideoClick(IVideoData videoData);

    void onReplayButtonClick(Context context);

    void onGetMoreButtonClick(OriginVideoClickData sourceType);

    void onFallingActionClick(OriginVideoClickData videoExtraStatusData);

    void setOnVideoShareItemClickListener(VideoShareControllerView.OnVideoShareItemClickListener onVideoShareItemClickListener);

    void canFullScreen(boolean canFullScreen);

    void fetchRecommendVideo();

    void showBackFlowView(IVideoData videoData);

    void hideQualities();

    void showQualities();

    void switchSource(int source);

    void swithSpeed(int speed);

    void reportSpeed();

    boolean isComplete();

    void hideSpeedList();

    void showSpeedList();

    void onControllerViewHide();

    void onControllerViewShow();

    void toggleControllerView();

    void switchFullScreen();

    void switchNormalScreen();

    void setVideoFullScreenListener(VideoFullScreenListener videoFullScreenListener);

    void setSubscribeChannelListener(ISubscribeChannelListener subscribeChannelsListener);

    boolean needLandscapeFullScreen();

    void onVideoSizeChanged(int width, int height);

    void onVideoPreparing();

    void onVideoPrepared();

    void onVideoPlay();

    void onVideoPause();

    void onVideoResume();

    void onVideoSwitching();

    void onVideoRelease(IVideoData videoData);

    void onVideoError();

    void onVideoComplete();

    /**
     * The drag steps come as on and do variants: doVideoDragging, onVideoDragStart and
     * doVideoDragStart, onVideoDragEnd and doVideoDragEnd. Only doVideoDragging carries a progress
     * value.
     */
    void doVideoDragging(int progress);

    void onVideoDragStart();

    void doVideoDragStart();

    void onVideoDragEnd();

    void doVideoDragEnd();

    void onVideoBufferStart();

    void onVideoBufferEnd();

    void onVideoUnknown();

    void onHideFromTopOrBottom();

    void onShowFromTopOrBottom();

    void onPlayPauseClick();

    void onFullScreenClick();

    void onProcessVideoUrlSuccess(IVideoData videoData, String videoUrl);

    void onProcessVideoUrlFailed();

    void onVolumeUnMute();

    void onVolumeChangeStart();

    void onBrightChangeStart();

    void onTouchProgressStart();

    /**
     * Progress and duration are passed as ints here, but VideoPlayerListener.onProgress reports
     * its lengths as longs.
     */
    void onTouchProgressChange(int progress, int duration);

    void onTouchProgressStop(int progress, int duration);

    void setBackFlowListener(BackFlowListener backFlowListener);

    void reportViewRelatedVideos();

    void onPrepared();

    void onBufferingUpdate(int percent);

    /**
     * There is a set form and an add form for listeners, and getVideoPlayerListener returns a
     * List. An implementation may therefore hold several listeners.
     */
    void setVideoPlayerListener(VideoPlayerListener videoPlayerListener);

    void addVideoPlayerListener(VideoPlayerListener videoPlayerListener);

    List<VideoPlayerListener> getVideoPlayerListener();

    void setToggleInfoListener(OnToggleInfoListener toggleInfoListener);

    IVideoData getVideoData();

    float getVideoRotate();

    /**
     * Through this IntDef annotation, Android lint checks that the returned value is one of the
     * ProviderType constants, 0 or 1.
     */
    @ProviderType
    int showProviderBackFlow();

    boolean isReplay();

    void getBackFlowListener(IVideoData videoData);

    void attachFloatViewToRefreshLayout(RefreshLayout refreshLayout);

    void setSwitchPosition(long switchPosition);

    long setProgress();

    int getVideoWidth();

    int getVideoHeight();

    void addViewRelatedVideo(IVideoData videoData);

    void setInterVideo(IVideoData interVideo, IInterPosition interPosition);

    void setAdInfoData(IAdInfoData adInfoData);

    void setShowImageAd(boolean adDataRef);

    void updateFloatView(IFloatView floatView);

    void setSpeed(float rotate);

    /**
     * Each callback receives the video being switched, so a listener does not need to ask the
     * presenter for it.
     */
    interface VideoFullScreenListener {

        void switchFullScreen(IVideoData videoData);

        void switchNormalScreen(IVideoData videoData) ;
    }

    interface OnToggleInfoListener {
        void onShow();
        void onHide();
    }

    /**
     * setBackFlowListener registers this listener, and both of its callbacks receive the video
     * concerned.
     */
    interface BackFlowListener {

        /**
         * show back flow view
         * @param videoData
         */
        void showBackFlow(IVideoData videoData);

        void openBackFlow(IVideoData videoData);
    }

    interface OnReplayButtonClickListener {
        void onReplay(IVideoData videoData);
    }

    interface OnGetMoreButtonClickListener {

        void onClick(IVideoData videoData, OriginVideoClickData sourceType);
    }

    /**
     * The boolean answer from getVideoUrl is the listener's only way to report back to the
     * presenter.
     */
    interface GetConvertedVideoUrlListener {
        boolean getVideoUrl(IVideoData videoData);
    }

    interface FetchRecommendVideosListener {

        void fetchRecommendVideos(IVideoData videoData);

        void onRecommendVideoClick(IVideoData videoData);
    }

    /**
     * Nearly every callback receives the current IVideoData. The exceptions are onDestroy, which
     * takes nothing, and onViewRelatedVideosReport, which takes Card objects.
     */
    interface VideoPlayerListener {

        void afterVideoSwitch(IVideoData videoData);

        void beforeVideoSwitch(IVideoData videoData);

        void onVideoPreparing(IVideoData videoData);

        void onVideoPrepared(IVideoData videoData);

        void onVideoPlay(IVideoData videoData);

        void onVideoPause(IVideoData videoData);

        void onVideoResume(IVideoData videoData);

        void onVideoError(IVideoData videoData);

        void onVideoRelease(IVideoData videoData);

        void onVideoReplay(IVideoData videoData);

        void onVideoComplete(IVideoData videoData);

        void onVideoDragging(IVideoData videoData);

        void doVideoForward(IVideoData videoData);

        void doVideoBackward(IVideoData videoData);

        void onVideoDragStart(IVideoData videoData);

        void onVideoDragEnd(IVideoData videoData);

        void onVideoBufferStart(IVideoData videoData);

        void onVideoBufferEnd(IVideoData videoData);

        /**
         * Carries a Context along with two long values for the total length and the current time.
         */
        void onProgress(Context context, IVideoData videoData, long totalLen, long time);

        void switchFullScreen(IVideoData videoData);

        void switchNormalScreen(IVideoData videoData);

        void onSwitchQuality(IVideoData videoData, int quality, int resolution);

        void onDestroy();

        /**
         * The only callback in this listener that returns a value. An implementation must supply a
         * boolean for it.
         */
        boolean onAutoPlayClick(IVideoData videoData);

        void onViewRelatedVideosReport(Card card, List<Card> relatedCards);

        void onAdShow(IVideoData videoData, View playerLayout);

        void onAdClick(IVideoData videoData);

        void onAdSkip(IVideoData videoData, String skipType);
    }

    /**
     * IntDef restricts annotated ints to these two values at lint time; nothing is enforced at
     * runtime.
     */
    @IntDef(value = {ProviderType.DEFAULT, ProviderType.YOUKU})
    @interface ProviderType {
        int DEFAULT = 0;
        int YOUKU = 1;
    }
}
