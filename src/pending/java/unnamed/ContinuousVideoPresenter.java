/*
 * Runs back-to-back video playback on top of the base presenter. It takes the next video from the
 * head of the current video's playlist and keeps a history of played videos in the video model, so
 * earlier videos can be replayed. It pushes the playlist, the history and the button state into
 * every VineView controller view. Control then goes to an attached ContinuousListener, or, when
 * none is set, to a default path that switches videos through the VideoManager singleton and posts
 * EventBus events. Whether continuous play is offered depends on the canContinuous flag, the
 * header flag, the global continuous setting and a feature value, while the inProgress and
 * showStubDelay flags defer showViewStub calls that arrive during setProgress.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.view.controller.VideoContinueTipControllerView;
import com.wellatro.news.view.controller.VideoErrorControllerView;
import com.wellatro.news.view.controller.VideoImageAdControllerView;
import com.wellatro.news.view.controller.VideoRecommendControllerView;
import com.wellatro.news.view.controller.VideoShareControllerView;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.video.view.controller.VideoControllerView;

public class ContinuousVideoPresenter extends BaseVideoPresenter implements VideoContinuousPresenter {
    /**
     * Used directly by showBackFlowView and getBackFlowListener, so it must be set through
     * setBackFlowListener before either of them is called.
     */
    private IVideoPresenter.BackFlowListener mBackFlowListener;
    /**
     * Asked to fetch recommendations and told about recommendation clicks. When it is null,
     * fetchRecommendVideo runs the failure callback instead. It is cleared in onDestroyInternal.
     */
    private IVideoPresenter.FetchRecommendVideosListener mFetchRecommendVideosListener;
    /**
     * When set, it gets the first chance to convert a video URL, and a false return from it makes
     * onProcessVideoUrl fall back to the raw URL. It is cleared in onDestroyInternal.
     */
    private IVideoPresenter.GetConvertedVideoUrlListener mGetConvertedVideoUrlListener;
    /**
     * When set, the next, auto-next and recommendation actions report to it instead of switching
     * videos through the default path.
     */
    private VideoContinuousPresenter.ContinuousListener mContinuousListener;

    /**
     * Makes showRelatedVideos and hideRelatedVideos act only on a real change, so repeated calls
     * neither append the playlist twice nor hide twice.
     */
    private boolean isRecommendListShown;
    /**
     * One of the four conditions in continuousAvailable. It is also passed to the VineView button
     * state and returned by showHeader().
     */
    private boolean showHeader = true;
    /**
     * Local veto on continuous play. It is cleared when the playlist runs out, on cancel or when
     * the list opens after completion, and set again by updateRelatedVideos, a drag end, or
     * continuousPlay with the feature on.
     */
    private boolean canContinuous = true;
    private boolean isFavorite;

    /**
     * inProgress is true only while setProgress runs. showStubDelay records that showViewStub was
     * asked for in that window, so it can run once afterwards.
     */
    private volatile boolean inProgress;
    private volatile boolean showStubDelay;

    /**
     * Cleared by disableRecommendVideo and never set back to true in this class, so
     * fetchRecommendVideo returns early from then on.
     */
    private boolean recommendVideoEnabled = true;

    /**
     * Cleared when the default path moves to another video through next, auto-next or a
     * recommendation, and set back to true by hideAndReleaseVideoView.
     */
    public boolean isOriginVideo = true;

    /**
     * Moves the head of the current playlist into the model as the next video, then runs
     * continuousPlay on it. A null or empty playlist instead turns continuous play off and shows a
     * toast with duration 2000.
     */
    private void generateNextVideo() {
        if (mIsDestroy) {
            return;
        }
        IVideoData currentVideo = getCurrentVideoData();
        if (isListEmpty(currentVideo.getPlaylist())) {
            //disable
            canContinuous = false;
            ToastUtil.showToastWithDuration(mContext, "暂无更多视频", 2000);
            return;
        }

        List<IVideoData> playList = currentVideo.getPlaylist();
        // remove(Object) drops the first equal element, which is the one just read at index 0. For
        // example, [A, B, C] becomes [B, C] and A becomes the next video.
        IVideoData videoData = playList.get(0);
        playList.remove(videoData);

        mVideoModel.setNextVideoData(videoData);

        continuousPlay(getNextVideoData());
    }

    /**
     * Treats null the same as an empty list, so callers need no separate null check.
     */
    private static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * All four conditions must hold: the header is shown, the global VideoManager setting is on,
     * the local flag is set and the feature value equals 1. For example, if everything else is
     * true, a feature value of 0 makes this false.
     */
    @Override
    public boolean continuousAvailable() {
        return showHeader
                && isContinuous()
                && canContinuous
                && DeprecatedCardUtils.getFeatureValue() == 1;
    }

    /**
     * With the feature disabled, it leaves full screen and runs the completion path. Otherwise it
     * only sets the local flag again.
     */
    public void continuousPlay(@NonNull IVideoData nextVideo) {
        if (!DeprecatedCardUtils.isFeatureEnabled()) {
            disableFullScreen();
            onVideoComplete();
            return;
        } else {
            canContinuous = true;
        }
    }

    @Override
    public void switchNormalScreen() {
        if (mIsDestroy) {
            return;
        }
        super.switchNormalScreen();
        // Leaving full screen also collapses the recommendation list.
        hideRelatedVideos(false);
    }

    @Override
    public void switchFullScreen() {
        if (mIsDestroy) {
            return;
        }
        super.switchFullScreen();
    }

    /**
     * Mirrors the global continuous setting into every VineView: the empty view when continuous
     * play is on, the normal content when it is off.
     */
    private void onContinuousToggle() {
        if (isContinuous()) {
            for (VideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof VineView) {
                    ((VineView) controllerView).showEmptyView();
                }
            }
        } else {
            for (VideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof VineView) {
                    ((VineView) controllerView).showContent();
                }
            }
        }
    }

    public void doToggleContinuous() {
        // The setting lives on the singleton, so it changes isContinuous() for every presenter. It
        // is flipped first because the calls below read the new value.
        VideoManager.getInstance().setContinuous(!isContinuous());

        onContinuousToggle();
        showViewStub();

        if (mContinuousListener != null) {
            mContinuousListener.onHeaderVisibilityChanged(isContinuous(), VideoManager.getInstance().isAutoNextEnabled());
        }
    }

    /**
     * Manual skip. It closes the quality, speed and recommendation overlays, advances the playlist
     * and removes the new next video from the VineViews.
     */
    @Override
    public void doClickNext() {
        hideQualities();
        hideSpeedList();
        hideRelatedVideos(false);

        // hasNext is read before generateNextVideo removes the head. For example, a one-item
        // playlist counts as having a next video even though it is empty afterwards, while an
        // empty playlist makes the default path return early.
        boolean hasNext = getCurrentVideoData() != null && !isListEmpty(getCurrentVideoData().getPlaylist());
        generateNextVideo();

        for (VideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof VineView) {
                ((VineView) controllerView).removeVideo(getNextVideoData());
            }
        }

        if (mContinuousListener != null) {
            mContinuousListener.onRecommendVideoShown(getNextVideoData());
        } else {
            //公版逻辑
            try {
                if (!hasNext) {
                    return;
                }
                // Default path: makes the next video current in the model, posts a start event,
                // switches playback through the singleton and posts a card event for it.
                isOriginVideo = false;
                mVideoModel.setCurrentVideoData(getNextVideoData());
                EventBus.getDefault().post(new VideoPlayStartEvent(getNextVideoData().getCard()));
                VideoManager.getInstance().switchVideo(mContext, null, null, 0, 0, getNextVideoData());
                EventBus.getDefault().post(new CardHolder2(getNextVideoData().getCard()));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Same flow as doClickNext for an automatic advance, except the recommendation list is left
     * alone, the VineViews are told to play the next video, and the listener gets
     * onNextVideoStarted.
     */
    @Override
    public void doAutoNext() {
        BaseVideoPresenter.printLog("doAutoNext: ");
        hideQualities();
        hideSpeedList();

        boolean hasNext = getCurrentVideoData() != null && !isListEmpty(getCurrentVideoData().getPlaylist());
        generateNextVideo();

        for (VideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof VineView) {
                ((VineView) controllerView).playVideo(getNextVideoData());
            }
        }

        if (mContinuousListener != null) {
            mContinuousListener.onNextVideoStarted(getNextVideoData());
        } else {
            //公版逻辑
            try {
                if (!hasNext) {
                    return;
                }
                isOriginVideo = false;
                mVideoModel.setCurrentVideoData(getNextVideoData());
                EventBus.getDefault().post(new VideoPlayStartEvent(getNextVideoData().getCard()));
                VideoManager.getInstance().switchVideo(mContext, null, null, 0, 0, getNextVideoData());
                EventBus.getDefault().post(new CardHolder2(getNextVideoData().getCard()));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Turns continuous play off locally and refreshes the VineView playback state. If the video
     * has finished, it also redraws the VineView lists, and last it reports the current video to
     * the listener.
     */
    @Override
    public void doCancel() {
        canContinuous = false;

        for (VideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof VineView) {
                ((VineView) controllerView).updateVideoPlayback(getCurrentVideoData(), isContinuous(), mIsVideoComplete);
            }
        }
        if (mIsVideoComplete) {
            for (VideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof VineView) {
                    List<IVideoData> showList = null;
                    if (mVideoModel.getPlayedVideos() != null && mVideoModel.getPlayedVideos().size() >= 1) {
                        // subList leaves out the last history entry, the video now showing. For
                        // example, [A, B, C] shows [A, B], and a one-entry history shows an empty
                        // list. The result is a view backed by the model's list.
                        showList = mVideoModel.getPlayedVideos().subList(0, mVideoModel.getPlayedVideos().size() - 1);
                    }
                    ((VineView) controllerView).setVideoLists(isActivityPause, mVideoManager.isFullScreen(), continuousAvailable(), getVideoData()
                            .getPlaylist(), showList);
                }
            }
        }
        if (mContinuousListener != null) {
            mContinuousListener.onBeforeVideoStarted(getCurrentVideoData());
        }
    }

    /**
     * Steps back one video and needs at least two history entries. It removes the showing video,
     * then pops the last remaining entry as the one to play. For example, [A, B, C] with C showing
     * becomes [A], and B becomes current.
     */
    @Override
    public void playBeforeVideo() {
        IVideoData preview = null;

        List<IVideoData> list = mVideoModel.getPlayedVideos();
        if (!isListEmpty(list) && list.size() > 1) {
            list.remove(getVideoData());
            preview = list.remove(list.size() - 1);
            // Runs before the model's current video changes, so the VineViews still receive the
            // old current video.
            toBefore(preview);
        }

        if (preview != null) {
            mVideoModel.setCurrentVideoData(preview);
            continuousPlay(getCurrentVideoData());
        }
    }

    @Override
    public void updateRelatedVideos(List<IVideoData> videos) {
        if (mIsDestroy) {
            return;
        }
        // A new list arriving turns continuous play back on. The list is also copied to the queued
        // next video, so the candidates carry over once that video starts.
        canContinuous = true;
        getVideoData().setPlaylist(videos);
        if (getVideoData().getNextVideo() != null) {
            getVideoData().getNextVideo().setPlaylist(videos);
        }
    }

    @Override
    public void setInterVideo(IVideoData data, InterVideoConfig interConfig) {
        // After the base class installs the inserted video, the current playlist is copied onto
        // the video's next entry, so candidates remain once that entry plays.
        super.setInterVideo(data, interConfig);
        if (getVideoData().getNextVideo() != null) {
            getVideoData().getNextVideo().setPlaylist(getVideoData().getPlaylist());
        }
    }

    @Override
    public void setFavorite(boolean favorite) {
        // Only this method changes the stored flag; doFavorite re-applies it and reports it.
        isFavorite = favorite;
        updateControllerViewFavorite();
    }

    private void updateControllerViewFavorite() {
        if (isFavorite) {
            for (VideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof VineView) {
                    ((VineView) controllerView).setFavorite();
                }
            }
        } else {
            for (VideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof VineView) {
                    ((VineView) controllerView).setUnFavorite();
                }
            }
        }
    }

    @Override
    public void doFavorite() {
        // Pushes the stored flag to the views again, then reports it together with the current
        // video.
        updateControllerViewFavorite();

        if (mContinuousListener != null) {
            mContinuousListener.onFavoriteChanged(getCurrentVideoData(), isFavorite);
        }
    }

    @Override
    public void afterSwitchVideo(Activity activity, View fullView, View contentView,
                                 int fullHeight, int normalHeight, IVideoData nextVideo) {
        super.afterSwitchVideo(activity, fullView, contentView, fullHeight, normalHeight, nextVideo);
        if (!isInterAd()) {
            List<IVideoData> list = mVideoModel.getPlayedVideos();
            // Returns early only when the history is not empty and its last entry is nextVideo,
            // compared by reference. So switching to the video already at the end adds no
            // duplicate, and inter ads are never recorded.
            if (!(isListEmpty(list) || list.get(list.size() - 1) != nextVideo)) {
                return;
            }
            mVideoModel.pushPlayedVideo(nextVideo);
        }
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    public boolean isContinuous() {
        // Reads the app-wide setting on the VideoManager singleton, not a value held per
        // presenter.
        return VideoManager.getInstance().isContinuous();
    }

    /**
     * Handles the end of a video in stages. With the feature off, it only leaves full screen and
     * releases the view. A finished pre-roll hands over to the real video, and a presenter on the
     * stack resumes the one below it. Otherwise it pauses, marks completion, shows either the
     * mid-roll views or the normal completion views, and notifies listeners.
     */
    @Override
    public void onVideoComplete() {
        if (mIsDestroy) {
            return;
        }
        /*******************真·连播逻辑********************/
        //连播关闭
        if (!DeprecatedCardUtils.isFeatureEnabled()) {
            disableFullScreen();
            hideAndReleaseVideoView();
            return;
        }

        //含有 前贴片 的视频播完
        boolean isBeforeAd = getInterPosition() == -2;

        // An inter position of -2 is a finished pre-roll. It switches straight to the attached
        // video and skips all completion UI.
        if (getInterPosition() == -2) {
            interCutVideo(getVideoData().getNextVideo());
            return;
        }

        // Pops this presenter and resumes the item below it. If that item has no presenter,
        // completion goes on as normal, and the release near the end still applies if the stack
        // still holds this presenter.
        if (mVideoStackManager.contains(this)) {
            mVideoStackManager.pop();
            VideoPlayItem item = mVideoStackManager.peek();
            if (item != null && item.getPresenter() != null) {
                item.getPresenter().resumeVideo(item.getVideoData());
                return;
            }
        }

        // Article-scroll videos leave full screen when they finish.
        if (!isBeforeAd
                && getVideoData().getVideoType() == IVideoData.VideoType.ARTICLE_SCROLL) {
            disableFullScreen();
        }

        hideRelatedVideos(false);
        hideQualities();
        hideSpeedList();

        // An errored video is not paused manually. Completion state and autoplay are set in either
        // case.
        if (!mIsError) {
            doPauseManually();
        }
        getVideoData().setAutoPlay(true);
        mIsVideoComplete = true;
        mVideoView.showVideoComplete(getVideoData());

        // Runs only for a playable, error-free video with showAd set and a category that the
        // filter doesn't block. Clearing showAd means this branch runs once per ad. Only the
        // image-ad and continue-tip views show completion; all other views are hidden.
        if (!mIsError && getVideoData().isPlayable() && showAd && !ArticleNameFilter.getInstance().isBlockedSecondary(getVideoData().getCategory())) { // 如果有中贴片正常播放完 判断是否
            // 显示推荐 细分到CP
            showAd = false;
            for (VideoControllerView controllerView : mVideoControllerViews) {
                if (!(controllerView instanceof VideoImageAdControllerView)
                        && !(controllerView instanceof VideoContinueTipControllerView)) {
                    controllerView.hideVideoView();
                } else {
                    controllerView.showVideoComplete(getVideoData());
                }
            }
        } else {

            for (VideoControllerView controllerView : mVideoControllerViews) {

                // On error, the error view is left untouched and every other view is hidden.
                // Without an error, the share and image-ad views are hidden and all other views
                // show completion.
                if (mIsError
                        && controllerView instanceof VideoErrorControllerView) {
                    //出错只显示错误界面
                } else if (mIsError
                        || controllerView instanceof VideoShareControllerView
                        || controllerView instanceof VideoImageAdControllerView) {
                    //出错隐藏分享
                    controllerView.hideVideoView();
                } else {
                    controllerView.showVideoView();
                    controllerView.showVideoComplete(getVideoData());
                }
            }

            // The single listener is told first, then each listener in the list.
            if (mVideoPlayerListener != null) {
                mVideoPlayerListener.onVideoComplete(getVideoData());
            }

            if (mVideoPlayerListeners != null) {
                for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                    listener.onVideoComplete(getVideoData());
                }
            }

            // On error, the list refresh is skipped, so canContinuous is not recomputed.
            if (!mIsError) {
                showViewStub();
            }

            // Immersive videos outside full screen are released instead of staying on the
            // completion screen.
            if (getVideoData().getVideoType() == IVideoData.VideoType.IMMERSE && !VideoManager.getInstance().isFullScreen()) {
                hideAndReleaseVideoView();
            }
        }

        // A stacked presenter releases itself. Every path that reaches this point drops the
        // manager's current presenter.
        if (mVideoStackManager.contains(this)) {
            release();
        }
        mVideoManager.setCurrentPresenter(null);
    }

    @Override
    public void hideAndReleaseVideoView() {
        super.hideAndReleaseVideoView();
        // After release, the presenter is back to its first-video state.
        isOriginVideo = true;
    }

    @Override
    public void onHideFromTopOrBottom() {
        // Scrolled out of view: article-scroll and local videos are paused and their float view is
        // hidden, so they can resume. Every other type is released through the manager.
        if (getVideoData().getVideoType() == IVideoData.VideoType.ARTICLE_SCROLL
                || getVideoData().getVideoType() == IVideoData.VideoType.LOCAL) {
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
        // Resumes only if the video had not finished, and shows the float view again. Other types
        // were released on hide, so nothing is done for them here.
        if (getVideoData().getVideoType() == IVideoData.VideoType.ARTICLE_SCROLL
                || getVideoData().getVideoType() == IVideoData.VideoType.LOCAL) {
            if (!mIsVideoComplete) {
                doResumeManually();
            }
            if (mFloatView != null) {
                mFloatView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onFullScreenSwitched() {

    }

    public void onNormalScreenSwitched() {

    }

    public void playNextVideo() {

    }

    @Override
    public void onReplayButtonClick(Context context) {
        // After the base replay, it updates the VineViews and tells the listener that continuous
        // play was cancelled.
        super.onReplayButtonClick(context);

        for (VideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof VineView) {
                ((VineView) controllerView).showError();
            }
        }

        if (mContinuousListener != null) {
            mContinuousListener.onContinuousCancelled();
        }
    }

    /**
     * Wraps the base call with inProgress, so showViewStub calls made in that window are recorded
     * instead of run. The deferred request then runs once. For example, two requests made during
     * the call lead to a single refresh afterwards.
     */
    @Override
    public long setProgress() {
        inProgress = true;
        long result = super.setProgress();
        inProgress = false;

        if (showStubDelay) {
            //执行 setProgress 期间被推迟的 showViewStub
            showStubDelay = false;
            showViewStub();
        }
        return result;
    }

    @Override
    public boolean showControllerView(int timeout) {
        if (mIsDestroy) {
            return false;
        }

        // Only when the base class actually shows the controls are the VineView buttons synced and
        // the recommendation list closed at once.
        if (super.showControllerView(timeout)) {
            for (VideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof VineView) {
                    ((VineView) controllerView).setButtonState(mVideoManager.isFullScreen(), isComplete(), isContinuous(), showHeader);
                }
            }
            hideRelatedVideos(true);
            return true;
        }
        return false;
    }

    @Override
    public void setContinuousListener(VideoContinuousPresenter.ContinuousListener continuousListener) {
        mContinuousListener = continuousListener;
    }

    @Override
    public void onVideoPlay() {
        // Adds the playing video to the history before the base class handles playback. Inter ads
        // are skipped, and so is a video that is already the last entry, compared by reference.
        if (!isInterAd()) {
            List<IVideoData> list = mVideoModel.getPlayedVideos();
            if (isListEmpty(list) || list.get(list.size() - 1) != getVideoData()) {
                mVideoModel.pushPlayedVideo(getVideoData());
            }
        }
        super.onVideoPlay();

        // 前贴片开始播放
        if (isInterAd()) {
            for (VideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof VideoContinueTipControllerView) {
                    List<IVideoData> showList = null;
                    if (mVideoModel.getPlayedVideos() != null && mVideoModel.getPlayedVideos().size() >= 1) {
                        showList = mVideoModel.getPlayedVideos().subList(0, mVideoModel.getPlayedVideos().size() - 1);
                    }
                    ((VineView) controllerView).setVideoLists(isActivityPause, mVideoManager.isFullScreen(), continuousAvailable(), getVideoData()
                            .getPlaylist(), showList);
                }
            }
        }

        // Shows the controls with a timeout of 3000.
        showControllerView(3000);
    }

    @Override
    public void onVideoProgress(long position, long duration) {
        // Fires on the first progress callback at or past the mid-roll time, not again once the
        // cut has ended. The flag is cleared first so the cut happens once.
        if (isMiddleInter && getInterPosition() == 1 && position >= getVideoData().getMiddleInterPoint().getTime()) {
            isMiddleInter = false;
            interCutVideo(getVideoData().getNextVideo());
        }
        // Every controller view gets the position with the buffered percent, then the single
        // listener and each listener in the list get it.
        for (VideoControllerView controllerView : mVideoControllerViews) {
            controllerView.updateProgress(position, duration, mBufferedPercent);
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoProgress(mContext, getVideoData(), position, duration);
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoProgress(mContext, getVideoData(), position, duration);
            }
        }
    }

    @Override
    public void doShowNextInfo() {
        // Sends the current video and whether continuous play is available to the VineViews and to
        // the listener.
        for (VideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof VineView) {
                ((VineView) controllerView).updateVideoState(getCurrentVideoData(), continuousAvailable());
            }
        }

        if (mContinuousListener != null) {
            mContinuousListener.onContinuousChanged(getCurrentVideoData(), continuousAvailable());
        }
    }

    @Override
    public void setCanContinuous(boolean canContinuous) {
        // Does nothing when the value is unchanged, so the views refresh only on a real change.
        if (this.canContinuous == canContinuous) {
            return;
        }
        this.canContinuous = canContinuous;
        onContinuousToggle();
        showViewStub();
    }

    @Override
    public void onVideoDragEnd() {
        super.onVideoDragEnd();
        // A drag after the end clears the completed state and allows continuous play again.
        mIsVideoComplete = false;
        canContinuous = true;
    }

    @Override
    public void onRecommendVideoClick(IVideoData video) {
        // Only forwards to the fetch listener; without one, the click has no effect.
        if (mFetchRecommendVideosListener != null) {
            mFetchRecommendVideosListener.onRecommendVideoClick(video);
        }
    }

    /**
     * Plays a chosen recommendation and adds it to the VineViews. It then passes the video to the
     * listener or, in the default path, makes it current, switches to it and records its card id
     * in ArticleNameFilter.
     */
    @Override
    public void doClickRecommendVideo(IVideoData video) {
        continuousPlay(video);

        for (VideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof VineView) {
                ((VineView) controllerView).addVideo(video);
            }
        }

        if (mContinuousListener != null) {
            mContinuousListener.onRecommendVideoSelected(video);
        } else {
            //公版逻辑
            try {
                isOriginVideo = false;
                mVideoModel.setCurrentVideoData(video);
                EventBus.getDefault().post(new VideoPlayStartEvent(video.getCard()));
                VideoManager.getInstance().switchVideo(mContext, null, null, 0, 0, video);
                // If the card is not a Card, the cast throws ClassCastException and the catch
                // below absorbs it. The model update, start event and switch above have already
                // happened by then.
                ArticleNameFilter.getInstance().addBlocked(((Card) video.getCard()).id);
                EventBus.getDefault().post(new CardHolder2(video.getCard()));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void doClickRecommendList() {
        // Opens the recommendation list, then notifies the listener.
        showRelatedVideos();
        if (mContinuousListener != null) {
            mContinuousListener.onRelatedListHidden();
        }
    }

    @Override
    public void disableRecommendVideo() {
        recommendVideoEnabled = false;
    }

    @Override
    public void hideRelatedVideos(boolean immediately) {
        if (mIsDestroy) {
            return;
        }

        if (isRecommendListShown) {
            for (VideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof VineView) {
                    ((VineView) controllerView).hideRelatedVideos(immediately);
                }
            }

            // The flag is cleared before showControllerView runs, because that method calls back
            // into hideRelatedVideos. The nested call then finds the list already hidden and
            // stops.
            isRecommendListShown = false;
            if (!mIsVideoComplete) {
                showControllerView(3000);
            }
        }
    }

    public void showRelatedVideos() {
        if (mIsDestroy) {
            return;
        }

        // Opening the list after the video ended turns continuous play off through
        // setCanContinuous, which also refreshes the views.
        if (mIsVideoComplete) {
            setCanContinuous(false);
        }

        // The playlist is appended to the VineViews only when the list opens from a hidden state.
        if (!isRecommendListShown) {
            for (VideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof VineView) {
                    ((VineView) controllerView).appendVideos(getVideoData().getPlaylist());
                }
            }

            isRecommendListShown = true;
        }
    }

    @Override
    public void setFetchRecommendVideosListener(IVideoPresenter.FetchRecommendVideosListener l) {
        mFetchRecommendVideosListener = l;
    }

    @Override
    public void setGetConvertedVideoUrlListener(IVideoPresenter.GetConvertedVideoUrlListener l) {
        mGetConvertedVideoUrlListener = l;
    }

    public void toggleVideoInfo() {
    }

    @Override
    public boolean hasContinuousListener() {
        return mContinuousListener != null;
    }

    @Override
    public void fetchRecommendVideo() {
        // Returns early when the presenter is destroyed, recommendations are disabled or playback
        // errored. Without a fetch listener, the failure callback runs at once.
        if (mIsDestroy) {
            return;
        }

        if (!recommendVideoEnabled) {
            return;
        }

        if (mIsError) {
            return;
        }

        if (mFetchRecommendVideosListener != null) {
            mFetchRecommendVideosListener.fetchRecommendVideos(getVideoData());
        } else {
            onFetchRecommendVideoFail(getVideoData());
        }
    }

    @Override
    public List<VideoControllerView> createVideoControllerView(Activity activity, IVideoData.VideoType type, int currentWidth, int currentHeight, IVideoPresenter presenter) {
        // Controller views and the player are both built by factories chosen by video type.
        return ControllerViewFactory.createControllerViews(activity, type, currentWidth, currentHeight, presenter);
    }

    @Override
    public VideoView2 createVideoView(Activity activity, IVideoData.VideoType type, int currentWidth, int currentHeight, IVideoPresenter presenter) {
        return VideoPlayerFactory.createPlayer(activity, type, currentWidth, currentHeight, presenter);
    }

    @Override
    public void onDestroyInternal(Integer errorCode) {
        // After base teardown, drops the URL and fetch listeners; the continuous and back-flow
        // listeners stay set.
        super.onDestroyInternal(errorCode);

        mFetchRecommendVideosListener = null;
        mGetConvertedVideoUrlListener = null;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void onFetchRecommendVideoSuccess(IVideoData oldVideo, List<IVideoData> videos) {
        // A result counts only if it belongs to the video still showing, compared by reference.
        // Responses for an earlier video are dropped.
        if (oldVideo != getVideoData()) {
            //原来的推荐，丢弃
            return;
        }

        release();

        // Recommendation controller views receive the list together with the current video.
        for (VideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof VideoRecommendControllerView) {
                ((RecommendControllerView) controllerView).setRecommendVideos(videos, getCurrentVideoData());
            }
        }
    }

    @Override
    public void onFetchRecommendVideoFail(IVideoData oldVideo) {
        //does nothing for now
    }

    @Override
    public void onProcessVideoUrl(IVideoData video) {
        // The type checked is the presenter's own video, not the argument's. Ad types skip
        // conversion and go on with the flag set to true.
        IVideoData.VideoType type = getVideoData().getVideoType();
        if (type == IVideoData.VideoType.AD_FLOW
                || type == IVideoData.VideoType.AD_LARGE
                || type == IVideoData.VideoType.AD_ARTICLE
                || type == IVideoData.VideoType.AD_CONTENT
                || type == IVideoData.VideoType.AD_FLOW_SCALE_CHANGE
                || type == IVideoData.VideoType.AD_FLOW_VINE) {
            onPostProcessVideoUrl(video, true);
            return;
        }

        if (mGetConvertedVideoUrlListener != null) {
            // A false return means the listener did not take over, so the original URL is used.
            // The same happens when no listener is set.
            if (!mGetConvertedVideoUrlListener.convertVideoUrl(video)) {
                onProcessVideoUrlSuccess(video, video.getVideoUrl());
            }
        } else {
            onProcessVideoUrlSuccess(video, video.getVideoUrl());
        }
    }

    /**
     * Tells the VineViews to step back from the current video, and tells the listener which video
     * to play. playBeforeVideo calls it before the current video changes.
     */
    public void toBefore(IVideoData nextVideo) {
        for (VideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof VineView) {
                ((VineView) controllerView).toBefore(getCurrentVideoData());
            }
        }

        if (mContinuousListener != null) {
            mContinuousListener.toBefore(nextVideo);
        }
    }

    @Override
    public void setBackFlowListener(IVideoPresenter.BackFlowListener mBackFlowListener) {
        this.mBackFlowListener = mBackFlowListener;
    }

    @Override
    public void showBackFlowView(IVideoData datas) {
        // Forwards straight to the back-flow listener, which must already be set.
        mBackFlowListener.showBackFlow(datas);
    }


    @Override
    public void getBackFlowListener(IVideoData datas) {
        mBackFlowListener.onBackFlowRequested(datas);
    }

    @Override
    public boolean showHeader() {
        return showHeader;
    }

    /**
     * Refreshes the VineView lists and whether continuous play is offered. While setProgress runs,
     * it only records the request.
     */
    @Override
    public void showViewStub() {
        if (mIsDestroy) {
            return;
        }

        if (inProgress) {
            showStubDelay = true;
            return;
        }

        // An empty playlist turns continuous play off, except while an inter ad plays.
        if (isListEmpty(getVideoData().getPlaylist()) && !isInterAd()) { // 前贴片过来的 也需要保持
            canContinuous = false;
        }
        List<IVideoData> showList;
        for (VideoControllerView controllerView : mVideoControllerViews) {
            if (controllerView instanceof VineView) {
                showList = null;
                if (mVideoModel.getPlayedVideos() != null && mVideoModel.getPlayedVideos().size() >= 1) {
                    showList = mVideoModel.getPlayedVideos().subList(0, mVideoModel.getPlayedVideos().size() - 1);
                }
                ((VineView) controllerView).setVideoLists(isActivityPause, mVideoManager.isFullScreen(), continuousAvailable(), getVideoData()
                        .getPlaylist(), showList);
            }
            // If a view update destroyed the presenter, the remaining views are skipped.
            if (mIsDestroy) {
                return;
            }
        }
    }
}
