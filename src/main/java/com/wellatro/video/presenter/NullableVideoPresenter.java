/*
 * Supplies a do-nothing IVideoPresenter, a null object that callers can hold in place of a real
 * presenter. Every void method has an empty body, so calls on it have no effect and nothing is
 * stored, including listener registration and lifecycle events. Queries return fixed values: false
 * for most booleans, zero for numbers, a fresh empty list of listeners and the NullableVideoData
 * singleton as the current video. isNullable answers true so callers can tell this object apart
 * from a working presenter. getInstance lazily creates the one shared instance.
 */
package com.wellatro.video.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.wellatro.ad.AdEventListener;
import com.wellatro.ad.IAdInfoData;
import com.wellatro.news.presenter.ISubscribeChannelListener;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.view.controller.VideoShareControllerView;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.report.OriginVideoClickData;
import com.wellatro.video.intercut.IInterPosition;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;
import com.wellatro.video.view.IFloatView;

import java.util.ArrayList;
import java.util.List;

public final class NullableVideoPresenter implements IVideoPresenter {
    /**
     * volatile is what makes the double-checked locking in getInstance correct under the Java
     * memory model. Without it, another thread could read a non-null reference before the object's
     * construction is visible to it.
     */
    public volatile static NullableVideoPresenter sInstance = null;

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an object, so concurrent first
     * calls get the same instance.
     */
    public static NullableVideoPresenter getInstance() {
        if (sInstance == null) {
            synchronized (NullableVideoPresenter.class) {
                if (sInstance == null) {
                    sInstance = new NullableVideoPresenter();
                }
            }
        }
        return sInstance;
    }
    /**
     * Builds a new empty ArrayList on every call. Anything a caller adds to the returned list is
     * not kept, and the next call again returns an empty list.
     */
    @Override
    public List<VideoPlayerListener> getVideoPlayerListener() {
        return new ArrayList<>();
    }

    @Override
    public IVideoData getVideoData() {
        // Pairs the null presenter with the null video data, so code that reads getVideoData never
        // receives null from here.
        return NullableVideoData.getInstance();
    }

    @Override
    public void afterSwitchVideo(Activity activity, View videoThumbnail, View centerPlay, int width, int height, IVideoData videoData) {

    }

    @Override
    public void beforeSwitchVideo() {

    }

    @Override
    public boolean playVideo(Activity activity, View videoUrl, View centerPlay, int title, int from, IVideoData downloadUrl) {
        // Always false, and no view is touched. A caller that treats false as "playback did not
        // begin" behaves correctly with this object.
        return false;
    }

    @Override
    public void resumeVideo(IVideoData videoData) {

    }

    @Override
    public void replayVideo(Activity activity) {

    }

    @Override
    public void hideAndReleaseVideoView() {

    }

    @Override
    public void release() {

    }

    /**
     * Like every setter and add method in this class, the argument is dropped. A listener
     * registered here will never be called back.
     */
    @Override
    public void setGetConvertedVideoUrlListener(GetConvertedVideoUrlListener getConvertedVideoUrlListener) {

    }

    @Override
    public void setImageAdEventListener(AdEventListener adEventListener) {

    }

    /**
     * isInterAd, isDragging, isInterSwitching, isAd and isComplete all answer false. Callers
     * therefore always take their no-ad, not-dragging, not-finished branch.
     */
    @Override
    public boolean isInterAd() {
        return false;
    }

    @Override
    public boolean isDragging() {
        return false;
    }

    @Override
    public boolean isInterSwitching() {
        return false;
    }

    @Override
    public boolean isAd() {
        return false;
    }

    @Override
    public void disableFullScreen() {

    }

    @Override
    public void setFetchRecommendVideosListener(FetchRecommendVideosListener fetchRecommendVideosListener) {

    }

    @Override
    public void setOnReplayButtonClickListener(OnReplayButtonClickListener onReplayButtonClickListener) {

    }

    @Override
    public void setOnGetMoreButtonClickListener(OnGetMoreButtonClickListener onGetMoreButtonClickListener) {

    }

    @Override
    public void onFetchRecommendVideoSuccess(IVideoData videoData, List<IVideoData> videoDataList) {

    }

    @Override
    public void onFetchRecommendVideoFail(IVideoData videoData) {

    }

    @Override
    public void onRecommendVideoClick(IVideoData videoData) {

    }

    @Override
    public void onReplayButtonClick(Context context) {

    }

    @Override
    public void onGetMoreButtonClick(OriginVideoClickData sourceType) {

    }

    @Override
    public void onFallingActionClick(OriginVideoClickData videoClickData) {

    }

    @Override
    public void setOnVideoShareItemClickListener(VideoShareControllerView.OnVideoShareItemClickListener onVideoShareItemClickListener) {

    }

    @Override
    public void canFullScreen(boolean canFullScreen) {

    }

    @Override
    public void fetchRecommendVideo() {

    }

    @Override
    public void showBackFlowView(IVideoData videoData) {

    }

    @Override
    public void hideQualities() {

    }

    @Override
    public void showQualities() {

    }

    @Override
    public void switchSource(int source) {

    }

    @Override
    public void swithSpeed(int speed) {

    }

    @Override
    public void reportSpeed() {

    }

    /**
     * false even after replayVideo or onVideoComplete, since those calls change nothing.
     */
    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public void hideSpeedList() {

    }

    @Override
    public void showSpeedList() {

    }

    @Override
    public void onControllerViewHide() {

    }

    @Override
    public void onControllerViewShow() {

    }

    @Override
    public void toggleControllerView() {

    }

    @Override
    public void switchFullScreen() {

    }

    @Override
    public void switchNormalScreen() {

    }

    @Override
    public void setVideoFullScreenListener(VideoFullScreenListener videoFullScreenListener) {

    }

    @Override
    public void setSubscribeChannelListener(ISubscribeChannelListener subscribeChannelsListener) {

    }

    @Override
    public boolean needLandscapeFullScreen() {
        // Besides isNullable, this is the only query here that answers true. Callers that branch
        // on it take the true branch, even though switchFullScreen and switchNormalScreen do
        // nothing.
        return true;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }

    @Override
    public void onVideoPreparing() {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoPlay() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoSwitching() {

    }

    @Override
    public void onVideoRelease(IVideoData videoData) {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void doVideoDragging(int progress) {

    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void doVideoDragStart() {

    }

    @Override
    public void onVideoDragEnd() {

    }

    @Override
    public void doVideoDragEnd() {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd() {

    }

    @Override
    public void onVideoUnknown() {

    }

    @Override
    public void onHideFromTopOrBottom() {

    }

    @Override
    public void onShowFromTopOrBottom() {

    }

    @Override
    public void onPlayPauseClick() {

    }

    @Override
    public void onFullScreenClick() {

    }

    @Override
    public void onProcessVideoUrlSuccess(IVideoData videoData, String videoUrl) {

    }

    @Override
    public void onProcessVideoUrlFailed() {

    }

    @Override
    public void onVolumeUnMute() {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onTouchProgressStart() {

    }

    @Override
    public void onTouchProgressChange(int progress, int duration) {

    }

    @Override
    public void onTouchProgressStop(int progress, int duration) {

    }

    @Override
    public void setBackFlowListener(BackFlowListener backFlowListener) {

    }

    @Override
    public void reportViewRelatedVideos() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void setVideoPlayerListener(VideoPlayerListener videoPlayerListener) {

    }

    @Override
    public void addVideoPlayerListener(VideoPlayerListener videoPlayerListener) {

    }

    @Override
    public void setToggleInfoListener(OnToggleInfoListener toggleInfoListener) {

    }

    @Override
    public float getVideoRotate() {
        // A rotation of 0 leaves any view transform a caller applies from it unchanged.
        return 0;
    }

    @Override
    public int showProviderBackFlow() {
        // 0 is ProviderType.DEFAULT, so the result stays within the range allowed by the
        // @ProviderType annotation on the interface.
        return 0;
    }

    @Override
    public boolean isReplay() {
        return false;
    }

    @Override
    public void getBackFlowListener(IVideoData videoData) {

    }

    @Override
    public void attachFloatViewToRefreshLayout(RefreshLayout refreshLayout) {

    }

    @Override
    public void setSwitchPosition(long switchPosition) {

    }

    @Override
    public long setProgress() {
        // Always 0, whatever setSwitchPosition was given, because nothing is stored.
        return 0;
    }

    @Override
    public int getVideoWidth() {
        // Width and height are both 0. A caller that derives a ratio from them must guard against
        // dividing by zero: 0 / 0 throws ArithmeticException with ints and gives NaN with floats.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void addViewRelatedVideo(IVideoData videoData) {

    }

    @Override
    public void setInterVideo(IVideoData interVideo, IInterPosition interPosition) {

    }

    @Override
    public void setAdInfoData(IAdInfoData adInfoData) {

    }

    @Override
    public void setShowImageAd(boolean adDataRef) {

    }

    @Override
    public void updateFloatView(IFloatView floatView) {

    }

    @Override
    public void setSpeed(float rotate) {

    }

    /**
     * Declared by IVideoLifeCircle. Returning true lets callers detect the null presenter without
     * an instanceof check.
     */
    @Override
    public boolean isNullable() {
        return true;
    }

    /**
     * Activity and fragment lifecycle events are ignored here, because this object holds no state
     * to restore or release.
     */
    @Override
    public void onActivityResume(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPause(Activity activity) {

    }

    @Override
    public void onActivityDestroy(@NonNull Activity activity) {

    }

    /**
     * The float view and presenter entities passed in at creation are not kept, so later calls
     * cannot reach them.
     */
    @Override
    public void onActivityCreate(@NonNull Activity activity, @NonNull IFloatView floatView, VideoPresenterFactory.VideoPresenterEntity... videoPresenterEntities) {

    }

    @Override
    public void onFragmentResume(Fragment fragment) {

    }

    @Override
    public void onFragmentPause(Fragment fragment) {

    }

    @Override
    public void onFragmentRemove(Fragment fragment) {

    }

    @Override
    public void onFragmentDestroy(Fragment fragment) {

    }

    /**
     * Like onActivityCreate, this discards the float view and entities, and leaves the fragment
     * untouched.
     */
    @Override
    public void onFragmentCreate(Fragment fragment, IFloatView floatView, VideoPresenterFactory.VideoPresenterEntity... videoPresenterEntities) {

    }
}
