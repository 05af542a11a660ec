/*
 * Keeps one app-wide video playback state for all pages. Each activity or fragment registers a map
 * of presenters, keyed by video type, under its hashCode, and lifecycle callbacks point
 * mCurrentHashCode, mPresenterMap and mCurPresenter at the page in front. A play request goes
 * through doBeforePlayVideo: it checks the data, picks the presenter for the video type, restores
 * a saved position from the page's history or the shared ad history, and records the URL before
 * the presenter starts playback. The shared IMediaPlayer, wake lock, audio focus and mute state
 * are held here too, and setVideoStatus keeps mStatus in step with a one-entry status map for the
 * current page. Moving from a list page to a detail page uses beforeSwitchVideo, then the
 * SWITCHING status across the page change, then afterSwitchVideo.
 */
package com.wellatro.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.AudioManager;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.wellatro.ad.AdEventListener;
import com.wellatro.ad.IAdInfoData;
import com.wellatro.news.presenter.ISubscribeChannelListener;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.presenter.VrVideoPresenter;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.TimeCountUtil;
import com.wellatro.news.view.controller.VideoShareControllerView;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.video.intercut.IInterPosition;
import com.wellatro.video.intercut.VideoStackManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;
import com.wellatro.video.presenter.BaseVideoPresenter;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.presenter.NullableVideoPresenter;
import com.wellatro.video.view.FloatView;
import com.wellatro.video.view.IFloatView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 负责项目业务一些视频逻辑的处理，主要是pre-roll(暂停，播放，销毁，播放位置等)
 */
public final class VideoManager implements IVideoLifeCircle {
    public static final String TAG = VideoManager.class.getSimpleName();

    /**
     * 单例模式
     */
    public static volatile VideoManager mInstance = null;

    // 上次自动播放的时间，用于避免短时间内重复自动播放
    public long lastRealAutoPlay;

    /**
     * 当前播放状态
     */
    public volatile Status mStatus;

    /**
     * 视频切换前的状态，用于切换后恢复之前状态
     */
    public volatile Status mStatusBeforeSwitch;

    /**
     * 是否准备自动播放
     * key为activity的hashCode
     */
    public final SparseBooleanArray mPrepareAutoPlayMap = new SparseBooleanArray(2);

    /**
     * 是否允许自动播放
     */
    public boolean allowAutoPlay = true;

    /**
     * presenter相关变量
     * key为activity或fragment的hashCode
     */
    public final SparseArray<Map<VideoPresenterFactory.VIDEO_TYPE, IVideoPresenter>> mPresenters = new SparseArray<>();

    /**
     * 当前页面的presenter
     */
    public Map<VideoPresenterFactory.VIDEO_TYPE, IVideoPresenter> mPresenterMap = new EnumMap<>(VideoPresenterFactory.VIDEO_TYPE.class);

    /**
     * Maps a page hashCode to the presenter that last started playback on that page.
     * updateActivePresenterMap writes it, getActivePresenter reads it when the page resumes or is
     * shown, and the destroy callbacks remove the entry and release that presenter's view.
     */
    public final SparseArray<IVideoPresenter> mActivePresenters = new SparseArray<>();

    /**
     * 当前播放的视频url
     * key为activity或fragment的hashCode
     */
    public final SparseArray<String> mPlayingUrlMap = new SparseArray<>();

    /**
     * Every playback call is sent to this presenter. It starts as NullableVideoPresenter and
     * clearCurrentPresenter sets it back to that instance, so callers never test for null.
     * Lifecycle callbacks, updatePresenter and afterSwitchVideo replace it.
     */
    public IVideoPresenter mCurPresenter = NullableVideoPresenter.getInstance();

    /**
     * Key为页面的hashCode
     */
    public final SparseArray<Status> mVideoStatusMap = new SparseArray<>();

    /**
     * The single player that all presenters share. getVideoPlayer creates it lazily, and
     * releaseVideoPlayer sets it back to null so that the next getVideoPlayer call builds a new
     * one.
     */
    public IMediaPlayer mPlayer;
    public int mVideoWidth;
    public int mVideoHeight;
    /**
     * setCurrentVideoUrl sets this on every play or replay. afterSwitchVideo compares it with the
     * incoming URL to decide whether to resume the switched video or start a new playback.
     */
    public String mCurrentVideoUrl;
    /**
     * Only setSwitchVideoUrl and resetSwitchVideoUrl write this value, and only
     * isPlayingOnEnterPage reads it.
     */
    public String mSwitchingVideoUrl;
    public boolean mIsFullScreenToggled;   // 全屏播放标志位
    public boolean mIsFullScreen;          // 全屏标志位

    public boolean mIsSurportVideoFunction;  // 是否开启视频功能
    public boolean mIsPreFullScreen;       // 进入视频列表页的时候的全屏状态
    /**
     * hashCode of the activity or fragment in front, and the key for mPlayingUrlMap,
     * mVideoStatusMap and mPlayedVideoRecord. It stays null until the first page is created or
     * resumed, which is why several methods test it before use.
     */
    public Integer mCurrentHashCode;       // 当前页面的hashCode
    /**
     * For a fragment page this holds the host activity's hashCode. onFragmentShow uses it to look
     * up the activity and fragment view registries, and realAutoPlayVideo only plays when the
     * calling activity matches it.
     */
    public Integer mCurrentActivityHashCode; // 當前activity
    /**
     * The video that autoPlayVideo queues for auto play and realAutoPlayVideo later plays. Its URL
     * is what updateCurrentData and clearAutoPlayData match against. clearAutoPlayData resets it
     * to NullableVideoData once the queued item is done.
     */
    public IVideoData mCurrentVideoData = NullableVideoData.getInstance();

    /**
     * newAndroidPlayer sets this to true and a successful newIjkPlayer sets it to false, so it
     * tells which kind of player is currently in mPlayer.
     */
    public boolean mExtraRotation;

    /**
     * Cached at construction, so every call in this class goes to the same VideoStackManager
     * instance.
     */
    public final VideoStackManager mVideoStackManager = VideoStackManager.getInstance();

    /**
     * The views for a queued auto play are held weakly, so the queue does not keep a list item's
     * views alive. realAutoPlayVideo does nothing if the thumbnail or the play button has already
     * been collected.
     */
    public WeakReference<View> videoControllerThumbnail;
    public WeakReference<View> videoThumbnail;
    public WeakReference<View> playButton;
    /**
     * Size passed in with the queued auto play. The runnable posted by realAutoPlayVideo reads it
     * when it runs, and clearAutoPlayData sets it back to 0.
     */
    public int videoWidth;
    public int videoHeight;

    /**
     * 是否是华为Pro版本
     */
    public boolean isHuaweiProVersion;

    /**
     * 是否连续播放视频
     */
    public boolean isContinuous;

    public boolean mListenVideoEvenNoWifi;

    public boolean mNeedLandScapeFullScreen;
    /**
     * 用户是主动点击暂停或者其他原因(例如应用进入后台自动暂停)
     */
    public boolean mIsVideoPauseManually;

    // 已播放视频的记录，key为页面的hashCode
    public final SparseArray<Set<IVideoData>> mPlayedVideoRecord = new SparseArray<>();
    /**
     * Ad play history shared by all pages. The LinkedHashSet keeps insertion order, and
     * getAdPlayedPosition and recordADPlayedPosition remove an entry and add it again. The last
     * element is therefore always the ad that was looked up or recorded most recently.
     */
    public final HashSet<IVideoData> mPlayedAdRecord = new LinkedHashSet<>();
    /**
     * Views of the page in front that are shown or hidden together with the video. Each resume or
     * show refills these sets from the registries below, and each pause or hide empties them.
     */
    public final Set<View> mTopViews = new HashSet<>(4);
    public final Set<View> mBottomViews = new HashSet<>(4);
    /**
     * Per-activity registries keyed by activity hashCode. addActivityTopView and
     * addActivityBottomView fill them, and onActivityDestroy removes the activity's entry.
     */
    public final SparseArray<Set<View>> mActivityTopViews = new SparseArray<>();
    public final SparseArray<Set<View>> mActivityBottomViews = new SparseArray<>();
    /**
     * Two-level registries: the outer key is the host activity's hashCode and the inner key is the
     * fragment's hashCode. onFragmentDestroy removes the whole outer entry, so the views of every
     * fragment in that activity are dropped together.
     */
    public final SparseArray<SparseArray<Set<View>>> mFragmentTopViews = new SparseArray<>();
    public final SparseArray<SparseArray<Set<View>>> mFragmentBottomViews = new SparseArray<>();

    /**
     * Created lazily by getAudioManager. abandonAudioFocus uses the field directly, which is safe
     * because it only gets that far after a granted request, and requesting focus creates the
     * manager.
     */
    public AudioManager mAudioManager;
    /**
     * Set to true only when requestAudioFocus is granted. While mStillNeedAudioFocus is true,
     * abandonAudioFocus keeps the focus.
     */
    public boolean mIsRequestAudioFocus;
    /**
     * Tracks whether setVolumeMute set the player volume to 0, so repeated mute or unmute calls do
     * nothing.
     */
    public boolean mIsVolumeMute;
    public boolean mStillNeedAudioFocus;
    /**
     * init sets this from the application's debuggable flag.
     */
    public boolean mIsDebugBuild;

    public boolean canRest = true;

    /**
     * Counter maintained by setCardCount. A decrement never takes it below 0.
     */
    public int newsCardCount = 0;

    /**
     * Loads the persisted preferences so they survive a restart. Continuous play and the global
     * no-Wi-Fi alert both default to true when nothing is stored under their keys.
     */
    public VideoManager() {
        isContinuous = SettingsUtil.readBoolean("continuous_play_video", true);
        noWifiAlertNextTimeMillis = SettingsUtil.readLong("no_wifi_alert_next_timeMillis");
        isNoWifiPlayAlertGlobal = SettingsUtil.readBoolean("no_wifi_play_alert", true);
    }

    /**
     * Double-checked locking on the volatile field. The second null check inside the lock stops
     * two threads that both saw null from each building an instance.
     */
    public static VideoManager getInstance() {
        if (mInstance == null) {
            synchronized (VideoManager.class) {
                if (mInstance == null) {
                    mInstance = new VideoManager();
                }
            }
        }

        return mInstance;
    }

    public boolean isContinuous() {
        return isContinuous;
    }

    /**
     * Writes the value through under the same key the constructor reads, so the choice is kept
     * across restarts.
     */
    public void setContinuous(boolean isContinuous) {
        this.isContinuous = isContinuous;
        SettingsUtil.writeBoolean("continuous_play_video", isContinuous);
    }

    /**
     * 该方法尽量在Application中的onCreate()中调用.
     */
    public void init(@NonNull Context context) {
        // Stores the context that acquireWakeLock and getAudioManager later read through
        // VideoApplication.getContext(), so both depend on init having been called.
        VideoApplication.setContext(context);
        // Tests the FLAG_DEBUGGABLE bit in the application flags, so a debuggable package gives
        // true.
        mIsDebugBuild = (context.getApplicationInfo().flags &
                ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Passes the map straight to ViewUIUtils. Nothing is kept here.
     */
    public void intSmallVRes(Map map) {
        ViewUIUtils.getInstance().setSmallVResMap(map);
    }

    /**
     * activity被创建的时候调用
     */
    @Override
    public void onActivityCreate(
            @NonNull Activity activity,
            @NonNull IFloatView floatView,
            VideoPresenterFactory.VideoPresenterEntity... videoPresenterEntities) {
        if (activity == null) {
            return;
        }

        // The new activity becomes the current page for both hashCode fields. Any URL stored under
        // the same hashCode is removed, so isVideoDocPlaying starts out false for this page.
        mCurrentHashCode = activity.hashCode();
        mCurrentActivityHashCode = mCurrentHashCode;
        mPlayingUrlMap.remove(mCurrentHashCode);
        // If two entities have the same videoType, the later one replaces the earlier. With no
        // entities the map stays empty, and checkBeforePlay then refuses every play request on
        // this page.
        Map<VideoPresenterFactory.VIDEO_TYPE, IVideoPresenter> presenterMaps = new EnumMap<>(VideoPresenterFactory.VIDEO_TYPE.class);
        if (videoPresenterEntities != null) {
            for (VideoPresenterFactory.VideoPresenterEntity entity : videoPresenterEntities) {
                presenterMaps.put(entity.videoType, entity.videoPresenter);
            }
        }
        // The page is registered before its presenters are told. getPresenterMap then returns this
        // same instance, which matters because updateActivePresenterMap and
        // updateVideoHandlerVideoHashCode find the page by identity through
        // SparseArray.indexOfValue.
        mPresenters.put(mCurrentHashCode, presenterMaps);
        mPresenterMap = getPresenterMap(mCurrentHashCode);
        for (IVideoPresenter presenter : mPresenterMap.values()) {
            presenter.onActivityCreate(activity, floatView);
        }
    }

    /**
     * activity的onResume方法被调用
     */
    @Override
    public void onActivityResume(@NonNull Activity activity) {
        if (activity == null) {
            return;
        }

        // A resume turns auto play back on after setDisallowAutoPlay has turned it off.
        allowAutoPlay = true;
        mCurrentHashCode = activity.hashCode();
        mCurrentActivityHashCode = mCurrentHashCode;
        // Must run after mCurrentHashCode is updated, because getActivePresenter looks the
        // presenter up under that key. During a switch it returns the presenter that is already
        // current.
        mCurPresenter = getActivePresenter();

        mPresenterMap = getPresenterMap(mCurrentHashCode);
        // Called after mPresenterMap is reassigned, because it finds this page's key by looking up
        // mPresenterMap in mPresenters.
        updateVideoHandlerVideoHashCode();
        // Rebuilds the shared top and bottom sets from this activity's registry only, so views
        // from the previous page are never toggled here.
        mTopViews.clear();
        mBottomViews.clear();
        Set<View> topSet = mActivityTopViews.get(mCurrentHashCode);
        if (topSet != null) {
            mTopViews.addAll(topSet);
        }
        Set<View> bottomSet = mActivityBottomViews.get(mCurrentHashCode);
        if (bottomSet != null) {
            mBottomViews.addAll(bottomSet);
        }

        // A remembered presenter is resumed only when it belongs to this page's map. Otherwise the
        // current presenter is dropped, unless a switch is in progress.
        if (mCurPresenter.isNullable() || !mPresenterMap.containsValue(mCurPresenter)) {
            // 假如要进入的Activity没有任何播放状态（例如第一次进入），应该清空上一个Activity遗留下来的presenter
            clearCurrentPresenter();
        } else {
            mCurPresenter.onActivityResume(activity);
        }
    }

    /**
     * activity的onPause方法被调用
     */
    @Override
    public void onActivityPause(Activity activity) {
        if (activity == null) {
            return;
        }

        // Forwards the pause before clearCurrentPresenter drops the reference. The presenter stays
        // in mActivePresenters, so onActivityResume can find it again.
        mCurPresenter.onActivityPause(activity);
        clearCurrentPresenter();
        // With the sets empty, showTopAndBottomView and hideTopAndBottomView do nothing while no
        // page is in front.
        mTopViews.clear();
        mBottomViews.clear();
    }

    @Override
    public void onActivityDestroy(@NonNull Activity activity) {
        if (activity == null) {
            return;
        }

        int activityHashCode = activity.hashCode();
        // The active presenter is taken out first. Its video view is released only when the
        // activity is finishing; a destroy that happens while the activity is not finishing leaves
        // the view alone.
        IVideoPresenter activePresenter = mActivePresenters.get(activityHashCode);
        mActivePresenters.remove(activityHashCode);
        mVideoStackManager.clear(activity);
        if (activePresenter != null) {
            if (activity.isFinishing()) {
                activePresenter.hideAndReleaseVideoView();
            }
        }

        // Runs before mPresenters.remove, so indexOfValue can still find this page's key. After
        // the removal it would pass -1 instead.
        if (mCurrentHashCode != null && activityHashCode == mCurrentHashCode) {
            removeVideoHandlerVideoHashCode();
        }

        Map<VideoPresenterFactory.VIDEO_TYPE, IVideoPresenter> presenterMap = mPresenters.get(activityHashCode);
        mPresenters.remove(activityHashCode);
        if (presenterMap != null) {
            for (IVideoPresenter presenter : presenterMap.values()) {
                presenter.onActivityDestroy(activity);
            }
        }
        // Compared by identity. Clearing the shared instance empties mPresenterMap, so
        // checkBeforePlay and getPresenter see no presenters for a page that is gone.
        if (mPresenterMap == presenterMap) {
            // 当前页面的presenter随页面销毁一起清空
            mPresenterMap.clear();
        }

        // Drops everything stored per page under this hashCode: view registries, the playing URL
        // and the played-position history.
        mActivityTopViews.remove(activityHashCode);
        mActivityBottomViews.remove(activityHashCode);
        mPlayingUrlMap.remove(activityHashCode);
        mPlayedVideoRecord.remove(activityHashCode);
    }

    @Override
    public void onFragmentCreate(Fragment fragment, IFloatView floatView, VideoPresenterFactory.VideoPresenterEntity... videoPresenterEntities) {
        // Unlike onActivityCreate, this does not null-check its argument and does not update
        // mCurrentActivityHashCode; onFragmentShow sets the activity hashCode later.
        mCurrentHashCode = fragment.hashCode();
        mPlayingUrlMap.remove(mCurrentHashCode);

        Map<VideoPresenterFactory.VIDEO_TYPE, IVideoPresenter> presenterMaps = new EnumMap<>(VideoPresenterFactory.VIDEO_TYPE.class);
        if (videoPresenterEntities != null) {
            for (VideoPresenterFactory.VideoPresenterEntity entity : videoPresenterEntities) {
                presenterMaps.put(entity.videoType, entity.videoPresenter);
            }
        }
        mPresenters.put(mCurrentHashCode, presenterMaps);
        mPresenterMap = getPresenterMap(mCurrentHashCode);

        for (IVideoPresenter presenter : mPresenterMap.values()) {
            presenter.onFragmentCreate(fragment, floatView);
        }
    }

    @Override
    public void onFragmentResume(Fragment fragment) {
        // Resume and pause are ignored for hidden fragments, because for those the show and hide
        // calls drive the current-page state.
        if (fragment.isHidden()) {
            return;
        }
        onFragmentShow(fragment);
    }

    @Override
    public void onFragmentPause(Fragment fragment) {
        if (fragment.isHidden()) {
            return;
        }
        onFragmentHide(fragment);
    }

    public void onFragmentShow(Fragment fragment) {
        if (fragment.isHidden()) {
            return;
        }

        allowAutoPlay = true;
        // A detached fragment has no activity. mCurrentActivityHashCode then keeps its previous
        // value, and the view lookups below use that value.
        if (fragment.getActivity() != null) {
            mCurrentActivityHashCode = fragment.getActivity().hashCode();
        }
        mCurrentHashCode = fragment.hashCode();
        mCurPresenter = getActivePresenter();

        mPresenterMap = getPresenterMap(mCurrentHashCode);
        updateVideoHandlerVideoHashCode();
        mTopViews.clear();
        mBottomViews.clear();
        // The fragment's own views are merged with the views of its host activity, so a fragment
        // page also toggles views registered on the activity.
        SparseArray<Set<View>> fragmentTopSet = mFragmentTopViews.get(mCurrentActivityHashCode);
        if (fragmentTopSet != null) {
            Set<View> topSet = fragmentTopSet.get(mCurrentHashCode);
            if (topSet != null) {
                mTopViews.addAll(topSet);
            }
        }
        Set<View> activityTopSet = mActivityTopViews.get(mCurrentActivityHashCode);
        if (activityTopSet != null) {
            mTopViews.addAll(activityTopSet);
        }

        SparseArray<Set<View>> fragmentBottomSet = mFragmentBottomViews.get(mCurrentActivityHashCode);
        if (fragmentBottomSet != null) {
            Set<View> bottomSet = fragmentBottomSet.get(mCurrentHashCode);
            if (bottomSet != null) {
                mBottomViews.addAll(bottomSet);
            }
        }
        Set<View> activityBottomSet = mActivityBottomViews.get(mCurrentActivityHashCode);
        if (activityBottomSet != null) {
            mBottomViews.addAll(activityBottomSet);
        }
        // The same rule as onActivityResume: only a presenter from this fragment's map is resumed;
        // any other is dropped unless a switch is in progress.
        if (mCurPresenter.isNullable() || !mPresenterMap.containsValue(mCurPresenter)) {
            // 假如要进入的Fragment没有任何播放状态（例如第一次进入），应该清空上一个Fragment遗留下来的presenter
            clearCurrentPresenter();
        } else {
            mCurPresenter.onFragmentResume(fragment);
        }
    }

    public void onFragmentHide(Fragment fragment) {
        if (fragment.isHidden()) {
            return;
        }

        // Pauses the presenter, then forgets it and empties the shared view sets, in the same
        // order as onActivityPause.
        mCurPresenter.onFragmentPause(fragment);
        clearCurrentPresenter();
        mTopViews.clear();
        mBottomViews.clear();
    }

    /**
     * True only when the activity registered at least one presenter in onActivityCreate.
     */
    public boolean isPresenterAdded(Activity activity) {
        if (activity == null) {
            return false;
        }
        Map<VideoPresenterFactory.VIDEO_TYPE, IVideoPresenter> presenterMap = mPresenters.get(activity.hashCode());
        return presenterMap != null && !presenterMap.isEmpty();
    }

    // 此处与activity的onActivityDestroy类似
    @Override
    public void onFragmentDestroy(Fragment fragment) {
        // Unlike onActivityDestroy, this always releases the active presenter's view and does not
        // clear the VideoStackManager.
        int fragmentHashCode = fragment.hashCode();
        IVideoPresenter activePresenter = mActivePresenters.get(fragmentHashCode);
        mActivePresenters.remove(fragmentHashCode);
        if (activePresenter != null) {
            activePresenter.hideAndReleaseVideoView();
        }
        // As in onActivityDestroy, this must run while the page's map is still in mPresenters, so
        // the handler learns the right key.
        if (mCurrentHashCode != null && fragmentHashCode == mCurrentHashCode) {
            removeVideoHandlerVideoHashCode();
        }

        Map<VideoPresenterFactory.VIDEO_TYPE, IVideoPresenter> presenterMap = mPresenters.get(fragmentHashCode);
        mPresenters.remove(fragmentHashCode);
        if (presenterMap != null) {
            for (IVideoPresenter presenter : presenterMap.values()) {
                presenter.onFragmentDestroy(fragment);
            }
        }
        if (mPresenterMap == presenterMap) {
            // 当前页面的presenter随页面销毁一起清空
            mPresenterMap.clear();
        }
        // The registries are keyed by the host activity, so removing the entry drops the top and
        // bottom views of every fragment in that activity.
        if (fragment.getActivity() != null) {
            mFragmentTopViews.remove(fragment.getActivity().hashCode());
            mFragmentBottomViews.remove(fragment.getActivity().hashCode());
        }
        mPlayingUrlMap.remove(fragmentHashCode);
        mPlayedVideoRecord.remove(fragmentHashCode);
    }

    @Override
    public void onFragmentRemove(Fragment fragment) {
        // Unregisters the presenters and the playing URL only. mActivePresenters, the played
        // history and the view registries keep their entries for this fragment.
        int fragmentHashCode = fragment.hashCode();
        Map<VideoPresenterFactory.VIDEO_TYPE, IVideoPresenter> presenterMap = mPresenters.get(fragmentHashCode);
        mPresenters.remove(fragmentHashCode);
        if (presenterMap != null) {
            for (IVideoPresenter presenter : presenterMap.values()) {
                presenter.onFragmentRemove(fragment);
            }
        }
        mPlayingUrlMap.remove(fragmentHashCode);
    }

    /**
     * During a switch with a real presenter, the current one is kept so playback survives the
     * change of page. Example: a list page enters SWITCHING with its NORMAL_VIDEO presenter, and
     * the detail page resuming gets that same presenter. Otherwise the presenter is looked up
     * under the current page, and NullableVideoPresenter is returned when none is stored.
     */
    public IVideoPresenter getActivePresenter() {
        IVideoPresenter activePresenter = null;
        if (isVideoSwitching() && (!(mCurPresenter instanceof NullableVideoPresenter))) {
            return mCurPresenter;
        }
        if (mCurrentHashCode != null) {
            activePresenter = mActivePresenters.get(mCurrentHashCode);
        }
        return activePresenter == null ? NullableVideoPresenter.getInstance() : activePresenter;
    }

    /**
     * Looks up any page directly by hashCode, ignoring switching state, and never returns null.
     */
    public IVideoPresenter getActivePresenterByHashCode(int hashCode) {
        IVideoPresenter activePresenter = mActivePresenters.get(hashCode);
        return activePresenter == null ? NullableVideoPresenter.getInstance() : activePresenter;
    }

    @NonNull
    public final Map<VideoPresenterFactory.VIDEO_TYPE, IVideoPresenter> getPresenterMap(int hashCode) {
        // For an unknown hashCode this returns a fresh empty map that is not registered. Callers
        // can iterate it, but nothing put into it is kept, and indexOfValue will not find it.
        Map<VideoPresenterFactory.VIDEO_TYPE, IVideoPresenter> presenterMap = mPresenters.get(hashCode);
        if (presenterMap == null) {
            presenterMap = new EnumMap<>(VideoPresenterFactory.VIDEO_TYPE.class);
        }
        return presenterMap;
    }

    public void updateActivityFloatView(Activity activity, FloatView floatView) {
        if (activity == null) {
            return;
        }
        // requireNonNull throws NullPointerException with the given message if this is called
        // before onActivityCreate has registered the activity.
        Map<VideoPresenterFactory.VIDEO_TYPE, IVideoPresenter> presenterMap = mPresenters.get(activity.hashCode());
        Objects.requireNonNull(presenterMap, "请在create presenter之后调用该方法");
        for (IVideoPresenter presenter : presenterMap.values()) {
            presenter.updateFloatView(floatView);
        }
    }

    public void updateFragmentFloatView(Fragment fragment, FloatView floatView) {
        // Hidden fragments are skipped. A visible fragment that never ran onFragmentCreate
        // triggers the requireNonNull below.
        if (fragment.isHidden()) {
            return;
        }
        Map<VideoPresenterFactory.VIDEO_TYPE, IVideoPresenter> presenterMap = mPresenters.get(fragment.hashCode());
        Objects.requireNonNull(presenterMap, "请在create presenter之后调用该方法");
        for (IVideoPresenter presenter : presenterMap.values()) {
            presenter.updateFloatView(floatView);
        }
    }

    /**
     * Returns null when the current page has no presenter of this type, unlike
     * getPresenterFromMap.
     */
    public IVideoPresenter getPresenter(VideoPresenterFactory.VIDEO_TYPE videoType) {
        return mPresenterMap.get(videoType);
    }

    /**
     * Builds a new player into mPlayer and returns it. VR_PLAYER, like any other value not listed,
     * falls to the default branch and gets an ijk player.
     */
    public IMediaPlayer newVideoPlayer(PlayerType playerType) {
        switch (playerType) {
            case IJK_PLAYER:
                newIjkPlayer();
                break;
            case ANDROID_PLAYER:
                newAndroidPlayer();
                break;
            default:
                newIjkPlayer();
                break;
        }

        // Resets the player and sets the ijk seek option before the status is set to IDLE.
        mPlayer.reset();
        try {
            if (mPlayer instanceof IjkMediaPlayer) {
                // 4: player option category, enable accurate seek
                ((IjkMediaPlayer) mPlayer).setOption(4, "enable-accurate-seek", 1L);
            }
        } catch (Exception e) {
            // A failure while setting the option is only logged; the player is still returned.
            LogUtils.printStackTrace(e);
        }
        setVideoStatus(Status.IDLE);
        return mPlayer;
    }

    /**
     * The type only matters when no player exists yet. An existing player is returned whatever
     * type is asked for. newVideoPlayer has already assigned mPlayer, so this assignment stores
     * the same object again.
     */
    public final synchronized IMediaPlayer getVideoPlayer(PlayerType playerType) {
        if (mPlayer == null) {
            mPlayer = newVideoPlayer(playerType);
        }
        return mPlayer;
    }

    /**
     * Defaults to the ijk player when nothing has been created yet.
     */
    public synchronized IMediaPlayer getVideoPlayer() {
        if (mPlayer == null) {
            getVideoPlayer(PlayerType.IJK_PLAYER);
        }
        return mPlayer;
    }

    public final void newIjkPlayer() {
        try {
            // The fields change only after the constructor succeeds. On the fallback path,
            // newAndroidPlayer sets mPlayer and mExtraRotation itself.
            IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
            mPlayer = ijkMediaPlayer;
            mExtraRotation = false;
        } catch (UnsatisfiedLinkError e) {
            // native library unavailable, fall back to the system player
            newAndroidPlayer();
        }
    }

    public boolean dataSourceCached() {
        try {
            // True only when the player's data source names a file that exists. With no player, or
            // with a null data source, an exception is thrown and caught, so the method returns
            // false.
            return new File(mPlayer.getDataSource()).exists();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public final void newAndroidPlayer() {
        // Always succeeds in building the system player, so this is also where newIjkPlayer falls
        // back.
        AndroidMediaPlayer androidMediaPlayer = new AndroidMediaPlayer();
        mPlayer = androidMediaPlayer;
        mExtraRotation = true;
    }

    /**
     * 记录需要自动播放的视频，实际播放在realAutoPlayVideo中进行
     */
    public boolean autoPlayVideo(
            Activity activity,
            View videoThumbnail,
            View playButton,
            int videoWidth,
            int videoHeight,
            IVideoData videoData) {
        if (activity == null) {
            return false;
        }

        // If the URL is the same as the queued one, the method returns false and leaves the queue
        // as it is. Calling it again for the same item, for example while scrolling, therefore
        // changes nothing.
        String videoUrl = videoData.getVideoOriginUrl();
        String currentVideoUrl = mCurrentVideoData.getVideoOriginUrl();
        if (TextUtils.equals(currentVideoUrl, videoUrl)) {
            return false;
        }
        // This overload clears the custom-view reference, so realAutoPlayVideo will not change the
        // video type to AD_FLOW_VINE for this item.
        videoControllerThumbnail = null;
        this.videoThumbnail = new WeakReference<>(videoThumbnail);
        this.playButton = new WeakReference<>(playButton);
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;

        // Only queues the item. Playback starts later, when realAutoPlayVideo finds this
        // activity's flag set.
        mCurrentVideoData = videoData;
        mPrepareAutoPlayMap.put(activity.hashCode(), true);

        return true;
    }

    public boolean autoPlayVideo(
            Activity activity,
            View videoThumbnail,
            View videoCustomView,
            View playButton,
            int videoWidth,
            int videoHeight,
            IVideoData videoData) {
        if (activity == null) {
            return false;
        }

        String videoUrl = videoData.getVideoOriginUrl();
        String currentVideoUrl = mCurrentVideoData.getVideoOriginUrl();
        if (TextUtils.equals(currentVideoUrl, videoUrl)) {
            return false;
        }
        // Keeping the custom view marks the item: realAutoPlayVideo sets its type to AD_FLOW_VINE
        // and plays it through the seven-argument playVideo.
        this.videoControllerThumbnail = new WeakReference<>(videoCustomView);
        this.videoThumbnail = new WeakReference<>(videoThumbnail);
        this.playButton = new WeakReference<>(playButton);
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;

        mCurrentVideoData = videoData;
        mPrepareAutoPlayMap.put(activity.hashCode(), true);

        return true;
    }

    public void realAutoPlayVideo(final Activity activity) {
        if (activity == null) {
            return;
        }
        // Nothing is queued, or clearAutoPlayData has already consumed the item.
        if (videoThumbnail == null || playButton == null) {
            return;
        }
        // SparseBooleanArray.get returns false for a key that was never set, so an activity that
        // never queued anything does not auto play.
        boolean needAutoPlay = mPrepareAutoPlayMap.get(activity.hashCode());
        final View videoView = videoThumbnail.get();
        final View controllerThumbnail = videoControllerThumbnail == null ? null : videoControllerThumbnail.get();
        final View thumbnailPlayView = playButton.get();
        final long timeMillis = System.currentTimeMillis();
        // ignore calls within 200ms of the last auto play
        boolean shouldPlay = timeMillis - lastRealAutoPlay >= 200L;
        // Every condition must hold. The 200 ms window means that with a play at t=1000, a call at
        // t=1150 is ignored (150 < 200), and a call at t=1200 goes ahead. The activity must also
        // be the current one, both views must still be alive, and the thumbnail must be on screen.
        if (shouldPlay
                && needAutoPlay
                && allowAutoPlay
                && mCurrentActivityHashCode == activity.hashCode()
                && videoView != null && thumbnailPlayView != null
                && ViewUtils.isViewShown(videoView)) {
            // Stamped before posting, so another call that arrives before the runnable runs is
            // filtered out. The runnable stamps it again, so the window also counts from the
            // moment playback is actually started.
            lastRealAutoPlay = timeMillis;
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    lastRealAutoPlay = System.currentTimeMillis();
                    if (controllerThumbnail != null) {
                        // reset video type to correctly update presenter.
                        mCurrentVideoData.setVideoType(IVideoData.VideoType.AD_FLOW_VINE);
                        mCurrentVideoData.setOriginClick(true);
                    }
                    playVideo(activity, videoView, controllerThumbnail, thumbnailPlayView, videoWidth, videoHeight, mCurrentVideoData);
                    // An ad stays queued (data and auto-play flag remain). Any other video clears
                    // the queue, so it is played only once.
                    if (!mCurrentVideoData.isAd()) {
                        clearAutoPlayData(activity, mCurrentVideoData);
                    }
                }
            });
        }
    }

    public void updateCurrentData(Activity activity, IVideoData videoData, boolean keepAutoPlay) {
        if (activity == null) {
            return;
        }
        // Acts only when the URL matches the queued video. It then swaps in the new data object
        // and sets the activity's auto-play flag to keepAutoPlay.
        String videoUrl = videoData.getVideoOriginUrl();
        String currentVideoUrl = mCurrentVideoData.getVideoOriginUrl();
        if (!TextUtils.equals(currentVideoUrl, videoUrl)) {
            return;
        }
        mCurrentVideoData = videoData;
        mPrepareAutoPlayMap.put(activity.hashCode(), keepAutoPlay);
    }

    public void clearAutoPlayData(Activity activity, IVideoData videoData) {
        if (activity == null) {
            return;
        }
        // Only the queued video can be cleared; a different URL returns at once.
        // videoControllerThumbnail is left set, and the next autoPlayVideo call overwrites it.
        String videoUrl = videoData.getVideoOriginUrl();
        String currentVideoUrl = mCurrentVideoData.getVideoOriginUrl();
        if (!TextUtils.equals(currentVideoUrl, videoUrl)) {
            return;
        }
        videoThumbnail = null;
        playButton = null;
        videoWidth = 0;
        videoHeight = 0;

        mCurrentVideoData = NullableVideoData.getInstance();
        mPrepareAutoPlayMap.put(activity.hashCode(), false);
    }

    public boolean playVideo(
            Activity activity,
            View videoThumbnail,
            View playButton,
            int videoWidth,
            int videoHeight,
            IVideoData videoData) {
        if (activity == null) {
            return false;
        }

        // Checks and the presenter switch come first. The timing event and stack clear happen only
        // once playback will really be attempted.
        if (!doBeforePlayVideo(activity, videoWidth, videoData)) {
            return false;
        }

        //统计视频开始时间
        TimeCountUtil.startEvent("OnlineAction.CLICK_VIDEO_PLAY");

        // Clears this activity's VideoStackManager entries before the presenter starts the new
        // video.
        mVideoStackManager.clear(activity);
        return mCurPresenter.playVideo(activity, videoThumbnail, playButton, videoWidth, videoHeight, videoData);
    }

    public boolean playVideo(
            Activity activity,
            View videoThumbnail,
            View videoCustomView,
            View playButton,
            int videoWidth,
            int videoHeight,
            IVideoData videoData) {
        if (activity == null) {
            return false;
        }

        if (!doBeforePlayVideo(activity, videoWidth, videoData)) {
            return false;
        }

        //统计视频开始时间
        TimeCountUtil.startEvent("OnlineAction.CLICK_VIDEO_PLAY");

        mVideoStackManager.clear(activity);
        // Only a BaseVideoPresenter takes the custom view. Any other presenter gets the
        // six-argument call, and the custom view is not passed on.
        if (mCurPresenter instanceof BaseVideoPresenter) {
            return ((BaseVideoPresenter) mCurPresenter).playVideo(
                    activity, videoThumbnail, videoCustomView, playButton, videoWidth, videoHeight, videoData);
        }
        return mCurPresenter.playVideo(activity, videoThumbnail, playButton, videoWidth, videoHeight, videoData);
    }

    /**
     * 播放前的检查，并切换到与视频类型对应的presenter
     */
    public final boolean doBeforePlayVideo(
            Activity activity,
            int videoWidth,
            IVideoData videoData) {
        // Must run before updatePresenter. The ad check inside checkBeforePlay looks at the
        // presenter that is playing now, which updatePresenter is about to replace.
        if (!checkBeforePlay(videoWidth, videoData)) {
            return false;
        }

        if (!updatePresenter(videoData)) {
            return false;
        }

        // Clears the manual-pause flag for the new playback and records the URL, so
        // isVideoDocActingPlaying sees this video from here on.
        mIsVideoPauseManually = false;
        setCurrentVideoUrl(videoData.getVideoOriginUrl());
        return true;
    }

    public boolean replayVideo(
            Activity activity,
            View videoThumbnail,
            View playButton,
            int videoWidth,
            int videoHeight,
            IVideoData videoData) {
        if (activity == null) {
            return false;
        }

        // Refused, among other cases, when the same URL is already fetching, preparing or playing
        // on this page.
        if (!checkBeforePlay(videoWidth, videoData)) {
            return false;
        }

        // Keeps the current presenter and does not call updatePresenter, so the presenter and its
        // switch position stay as they are. Only playback that is already running or being set up
        // is released first.
        if (isVideoAvailable()) {
            mCurPresenter.release();
        }

        mIsVideoPauseManually = false;
        setCurrentVideoUrl(videoData.getVideoOriginUrl());
        return mCurPresenter.playVideo(activity, videoThumbnail, playButton, videoWidth, videoHeight, videoData);
    }

    public boolean autoNextVideo(
            Activity activity,
            View videoThumbnail,
            View playButton,
            int videoWidth,
            int videoHeight,
            IVideoData videoData) {
        // Clears the activity's stack entries, then replays through the current presenter.
        mVideoStackManager.clear(activity);
        return replayVideo(activity, videoThumbnail, playButton, videoWidth, videoHeight, videoData);
    }

    public boolean updatePresenter(IVideoData videoData) {
        IVideoData.VideoType videoType = videoData.getVideoType();
        // Hides the old presenter's view. Full screen is turned off first, except when the new
        // video is VINE.
        hideAndReleaseVideoView(videoType != IVideoData.VideoType.VINE);
        mCurPresenter = getCurPresenter(videoType);
        // When the page has no presenter for this type, false is returned and mCurPresenter stays
        // NullableVideoPresenter, so nothing plays.
        if (mCurPresenter.isNullable()) {
            return false;
        }

        // A non-ad resumes from the current page's history, and an ad resumes from the shared ad
        // history. A video with no record gets no switch position here.
        if (!videoData.isAd() && isAlreadyPlayed(videoData)) {
            mCurPresenter.setSwitchPosition(getPlayedPosition(videoData));
        } else if (videoData.isAd() && isAdAlreadyPlayed(videoData)) {
            mCurPresenter.setSwitchPosition(getAdPlayedPosition(videoData));
        }
        // Records the presenter for the current page. VR presenters do not update the handler's
        // page hashCode.
        updateActivePresenterMap();
        if (!(mCurPresenter instanceof VrVideoPresenter)) {
            updateVideoHandlerVideoHashCode();
        }
        return true;
    }

    public final IVideoPresenter getCurPresenter(IVideoData.VideoType videoType) {
        // Chooses the presenter slot from the video type. Any type not listed, for example
        // AD_FLOW_VINE, falls to NORMAL_VIDEO, and a missing slot gives NullableVideoPresenter.
        if (videoType == IVideoData.VideoType.VR || videoType == IVideoData.VideoType.VR_FULL) {
            return getPresenterFromMap(VideoPresenterFactory.VIDEO_TYPE.VR_VIDEO);
        } else if (videoType == IVideoData.VideoType.ARTICLE_STICK
                || videoType == IVideoData.VideoType.ARTICLE_SCROLL
                || videoType == IVideoData.VideoType.LOCAL) {
            return getPresenterFromMap(VideoPresenterFactory.VIDEO_TYPE.CONTINUOUS_VIDEO);
        } else if (videoType == IVideoData.VideoType.ARTICLE_STICK_V2
                || videoType == IVideoData.VideoType.ARTICLE_SCROLL_V2) {
            return getPresenterFromMap(VideoPresenterFactory.VIDEO_TYPE.CONTINUOUS_VIDEO_V2);
        } else if (videoType == IVideoData.VideoType.VINE || videoType == IVideoData.VideoType.AD_VINE) {
            return getPresenterFromMap(VideoPresenterFactory.VIDEO_TYPE.VINE);
        } else if (videoType == IVideoData.VideoType.IMMERSE) {
            return getPresenterFromMap(VideoPresenterFactory.VIDEO_TYPE.IMMERSE);
        }
        return getPresenterFromMap(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO);
    }

    public final boolean isAlreadyPlayed(IVideoData videoData) {
        String videoUrl = videoData.getVideoOriginUrl();
        // Matches by URL only, in a linear scan of the current page's history. A page with no
        // history gives false.
        Set<IVideoData> playedHistories = mPlayedVideoRecord.get(mCurrentHashCode);
        if (playedHistories == null) {
            return false;
        }

        for (IVideoData historyVideoData : playedHistories) {
            if (TextUtils.equals(videoUrl, historyVideoData.getVideoOriginUrl())) {
                return true;
            }
        }

        return false;
    }

    public final boolean isAdAlreadyPlayed(IVideoData videoData) {
        String videoUrl = videoData.getVideoOriginUrl();
        // The same URL scan, but over the ad history that all pages share.
        Set<IVideoData> playedHistories = mPlayedAdRecord;
        for (IVideoData document : playedHistories) {
            if (TextUtils.equals(videoUrl, document.getVideoOriginUrl())) {
                return true;
            }
        }

        return false;
    }

    public long getPlayedPosition(IVideoData videoData) {
        // Example: the history has URL A at position 30000 and not complete, so 30000 is returned.
        // If the entry is complete, 0 is returned so the video starts again from the beginning. An
        // unknown URL also gives 0.
        Set<IVideoData> playedHistories = mPlayedVideoRecord.get(mCurrentHashCode);
        if (playedHistories == null) {
            return 0L;
        }

        for (IVideoData historyVideoData : playedHistories) {
            if (TextUtils.equals(videoData.getVideoOriginUrl(), historyVideoData.getVideoOriginUrl())) {
                // 已经播放完了
                if (historyVideoData.isComplete()) {
                    return 0L;
                } else {
                    return historyVideoData.getCurrentPosition();
                }
            }
        }

        return 0L;
    }

    public long getAdPlayedPosition(IVideoData videoData) {
        Set<IVideoData> playedHistoryMap = mPlayedAdRecord;
        IVideoData toPlayData = null;
        // The loop does not break, so the last matching entry wins. That entry is then moved to
        // the end of the record, which changes the order as a side effect of a read.
        for (IVideoData adData : playedHistoryMap) {
            if (TextUtils.equals(videoData.getVideoOriginUrl(), adData.getVideoOriginUrl())) {
                toPlayData = adData;
            }
        }
        if (toPlayData != null) {
            // 移到记录末尾
            playedHistoryMap.remove(toPlayData);
            playedHistoryMap.add(toPlayData);
            // 已经播放完了
            if (toPlayData.isComplete()) {
                return 0L;
            } else {
                return toPlayData.getCurrentPosition();
            }
        }
        return 0L;
    }

    public final boolean checkBeforePlay(int videoWidth, IVideoData videoData) {
        // 保护逻辑 保证 播放数据非空
        if (videoData.isNullable()) {
            return false;
        }

        // 保护逻辑 页面未创建presenter时视频功能不可用
        if (mPresenterMap.isEmpty()) {
            return false;
        }

        if (videoData.isAuto() && (isVideoPlaying() || isVideoPaused())
                && mCurPresenter.isAd()) {
            // 自动播放 当前播放器已经在播放广告时不应该播放视频内容
            return false;
        }

        if (VideoManager.getInstance().isVideoDocActingPlaying(videoData.getVideoOriginUrl())) {
            // 当前页面处于播放状态时不需要再次播放
            return false;
        }
        return true;
    }

    /**
     * 记录当前页面与当前presenter的映射关系
     */
    public final void updateActivePresenterMap() {
        // Finds the current page's key by the identity of mPresenterMap. If mPresenterMap is an
        // unregistered map from getPresenterMap, nothing is recorded.
        int index = mPresenters.indexOfValue(mPresenterMap);
        if (index != -1) {
            mActivePresenters.put(mPresenters.keyAt(index), mCurPresenter);
        }
    }

    /**
     * 主要给视频列表页面使用IVideoPresenter的这个API做视频列表向单个视频页面跳转
     */
    public boolean beforeSwitchVideo() {
        // A player that is neither playing nor paused cannot be carried across. Its view is
        // released and false tells the caller to start a new playback instead.
        if (!isVideoPlaying() && !isVideoPaused()) {
            mCurPresenter.hideAndReleaseVideoView();
            return false;
        }

        if (mCurPresenter.isComplete()) {
            // 视频播放在结束状态不会进行切换
            mCurPresenter.hideAndReleaseVideoView();
            return false;
        }
        mCurPresenter.beforeSwitchVideo();
        // Saves the status for afterSwitchVideo to restore, then sets SWITCHING. That status keeps
        // clearCurrentPresenter and getActivePresenter from dropping the presenter across the page
        // change.
        mStatusBeforeSwitch = mStatus;
        setVideoStatus(Status.SWITCHING);

        // Forgets the URL for the page being left, so isVideoDocPlaying on that page returns false
        // afterwards.
        if (mCurrentHashCode != null) {
            mPlayingUrlMap.remove(mCurrentHashCode);
        }

        return true;
    }

    public void afterSwitchVideo(
            Activity activity,
            View videoThumbnail,
            View playButton,
            int videoWidth,
            int videoHeight,
            IVideoData videoData) {
        // Empty data, no activity, or a page with no presenters ends the switch without playing.
        if (videoData.isNullable()) {
            return;
        }
        if (activity == null) {
            return;
        }

        if (mPresenterMap.isEmpty()) {
            return;
        }
        // Resumes only when the URL is the same and the status is still SWITCHING. Any other case,
        // for example after a release ended the switch, starts a normal playVideo.
        if (VideoManager.isPlaySameVideo(mCurrentVideoUrl, videoData.getVideoOriginUrl())
                && isVideoSwitching()) {
            // The presenter is chosen by type from the destination page's map and recorded as that
            // page's active presenter, then the handler's page hashCode is updated unless the
            // presenter is VR.
            mCurPresenter = getCurPresenter(videoData.getVideoType());
            updateActivePresenterMap();
            if (!(mCurPresenter instanceof VrVideoPresenter)) {
                updateVideoHandlerVideoHashCode();
            }
            // 恢复切换前的状态
            setVideoStatus(mStatusBeforeSwitch);
            mCurPresenter.afterSwitchVideo(activity, videoThumbnail, playButton, videoWidth, videoHeight, videoData);
        } else {
            playVideo(activity, videoThumbnail, playButton, videoWidth, videoHeight, videoData);
        }
    }

    public final void updateVideoHandlerVideoHashCode() {
        // Passes -1 when mPresenterMap is not registered, for example after its page was
        // destroyed.
        int index = mPresenters.indexOfValue(mPresenterMap);
        int activityHashCode = -1;
        if (index != -1) {
            activityHashCode = mPresenters.keyAt(index);
        }
        VideoHandlerManager.getInstance().updateVideoHashCode(activityHashCode);
    }

    public final void removeVideoHandlerVideoHashCode() {
        // Same key lookup as updateVideoHandlerVideoHashCode, but it removes the key from the
        // handler.
        int index = mPresenters.indexOfValue(mPresenterMap);
        int activityHashCode = -1;
        if (index != -1) {
            activityHashCode = mPresenters.keyAt(index);
        }
        VideoHandlerManager.getInstance().removeVideoHashCode(activityHashCode);
    }

    @NonNull
    public final IVideoPresenter getPresenterFromMap(VideoPresenterFactory.VIDEO_TYPE videoType) {
        // Never returns null, so the result of getCurPresenter can always be tested with
        // isNullable.
        IVideoPresenter presenter = mPresenterMap.get(videoType);
        if (presenter == null) {
            return NullableVideoPresenter.getInstance();
        }

        return presenter;
    }

    public static boolean isPlaySameVideo(CharSequence currentVideoUrl, CharSequence newVideoUrl) {
        // TextUtils.equals treats two nulls as equal, so two missing URLs count as the same video.
        return TextUtils.equals(currentVideoUrl, newVideoUrl);
    }

    public boolean isPlayingOnEnterPage(CharSequence newVideoUrl) {
        // True when the URL matches the one passed to setSwitchVideoUrl.
        return TextUtils.equals(newVideoUrl, mSwitchingVideoUrl);
    }

    public void setSwitchVideoUrl(String videoUrl) {
        mSwitchingVideoUrl = videoUrl;
    }

    public void resetSwitchVideoUrl() {
        mSwitchingVideoUrl = null;
    }

    public void setCurrentVideoUrl(String videoUrl) {
        // The URL is also stored per page, so isVideoDocPlaying and isVideoDocActingPlaying can
        // answer for the current page. If no page is current, only the global field is set.
        mCurrentVideoUrl = videoUrl;
        if (mCurrentHashCode != null) {
            mPlayingUrlMap.put(mCurrentHashCode, mCurrentVideoUrl);
        }
    }

    public boolean isHuaweiProVersion() {
        return isHuaweiProVersion;
    }

    public void setIsHuaweiProVersion(boolean isHuaweiProVersion) {
        this.isHuaweiProVersion = isHuaweiProVersion;
    }

    public boolean isListenVideoEvenNoWifi() {
        return mListenVideoEvenNoWifi;
    }

    public void setListenVideoEvenNoWifi(boolean listenVideoEvenNoWifi) {
        this.mListenVideoEvenNoWifi = listenVideoEvenNoWifi;
    }

    public void attachFloatViewToView(Fragment fragment, RefreshLayout refreshLayout) {
        // A hidden fragment does not attach the float view. The presenters of the page with this
        // hashCode each attach theirs.
        if (fragment != null && !fragment.isHidden()) {
            attachFloatViewToRefreshLayout(fragment.hashCode(), refreshLayout);
        }
    }

    public void attachFloatViewToView(Activity activity, RefreshLayout refreshLayout) {
        if (activity != null) {
            attachFloatViewToRefreshLayout(activity.hashCode(), refreshLayout);
        }
    }

    public final void attachFloatViewToRefreshLayout(Integer hashCode, RefreshLayout refreshLayout) {
        // An unregistered hashCode gives an empty map, so the call does nothing.
        for (IVideoPresenter presenter : getPresenterMap(hashCode).values()) {
            presenter.attachFloatViewToRefreshLayout(refreshLayout);
        }
    }

    /*
     * 视频顶部show的view
     */
    public void addActivityTopView(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // Creates the set on first use. Because it is a set, adding the same view twice keeps one
        // entry.
        Set<View> set = mActivityTopViews.get(activity.hashCode());
        if (set == null) {
            set = new HashSet<>(2);
        }
        set.add(view);
        mActivityTopViews.put(activity.hashCode(), set);
    }

    /**
     * 视频底部show的view
     */
    public void addActivityBottomView(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // Same as addActivityTopView, but fills the bottom registry.
        Set<View> set = mActivityBottomViews.get(activity.hashCode());
        if (set == null) {
            set = new HashSet<>(2);
        }
        set.add(view);
        mActivityBottomViews.put(activity.hashCode(), set);
    }

    public void addFragmentTopView(Fragment fragment, View view) {
        if (fragment == null || view == null) {
            return;
        }
        // Hidden or detached fragments register nothing, because the views are filed under the
        // host activity's hashCode.
        if (fragment.isHidden()) {
            return;
        }
        if (fragment.getActivity() == null) {
            return;
        }
        Integer activityHashCode = fragment.getActivity().hashCode();
        Integer fragmentHashCode = fragment.hashCode();
        SparseArray<Set<View>> set = mFragmentTopViews.get(activityHashCode);
        if (set == null) {
            set = new SparseArray<>(2);
        }
        Set<View> views = set.get(fragmentHashCode);
        if (views == null) {
            views = new HashSet<>(2);
        }
        views.add(view);
        set.put(fragmentHashCode, views);
        mFragmentTopViews.put(activityHashCode, set);
    }

    /**
     * Clears the current set and both registries for every page.
     */
    public void removeAllTopViews() {
        mTopViews.clear();
        mActivityTopViews.clear();
        mFragmentTopViews.clear();
    }

    /**
     * Clears the current set and both registries for every page.
     */
    public void removeAllBottomViews() {
        mBottomViews.clear();
        mActivityBottomViews.clear();
        mFragmentBottomViews.clear();
    }

    public void showTopAndBottomView() {
        // Null entries are skipped, and only the current page's sets are touched.
        for (View view : mTopViews) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        for (View view : mBottomViews) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideTopAndBottomView() {
        // GONE removes the views from layout rather than only making them invisible.
        for (View view : mTopViews) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        for (View view : mBottomViews) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void disableFullScreen() {
        // Forwarded unchanged to the current presenter.
        mCurPresenter.disableFullScreen();
    }

    public void acquireWakeLock() {
        printLog("acquire wake lock");
        try {
            // Each call builds a new lock and stores it in mWakeLock. SCREEN_BRIGHT keeps the
            // screen on and bright while the lock is held, and ON_AFTER_RELEASE makes the screen
            // stay on a little longer after release. Any exception, for example before init, is
            // only logged.
            PowerManager powerManager = (PowerManager) VideoApplication.getContext().getApplicationContext().
                    getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager
                    .newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                            "VideoLive");
            if (mWakeLock != null) {
                printLog("acquire wake lock success");
                mWakeLock.acquire();
            }
        } catch (Exception e) {
            printLog("acquireWakeLock: " + e.getMessage());
        }
    }

    public PowerManager.WakeLock mWakeLock;

    public synchronized void releaseWakeLock() {
        printLog("release wake lock");
        // Releases only a lock that is held, and clears the reference in every case, so the next
        // acquireWakeLock starts fresh.
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                try {
                    printLog("release wake lock success");
                    mWakeLock.release();
                } catch (Throwable e) {
                    printLog("releaseWakeLock: " + e.getMessage());
                }
            }

            mWakeLock = null;
        }
    }

    public Status getVideoStatus() {
        return mStatus;
    }

    public void setVideoStatus(Status status) {
        // VR播放器准备中时忽略END和IDLE状态
        if (mCurPresenter instanceof VrVideoPresenter) {
            // Example: a VR presenter in PREPARING receives IDLE or END and keeps PREPARING; any
            // other new status is applied.
            if (isVideoPreparing() && (status == Status.END || status == Status.IDLE)) {
                return;
            }
        }
        mStatus = status;
        // The map is cleared before the put, so getVideoStatus(hashCode) gives a value only for
        // the page that was current at the last change.
        mVideoStatusMap.clear();
        mVideoStatusMap.put(mCurrentHashCode, status);
    }

    public Status getVideoStatus(int hashCode) {
        // Returns null for any page other than the one current at the last status change.
        return mVideoStatusMap.get(hashCode);
    }

    public boolean isVideoPaused() {
        return mStatus == Status.PAUSED || mStatus == Status.RENDER_PAUSED;
    }

    public boolean isVideoSwitching() {
        return mStatus == Status.SWITCHING;
    }

    public boolean isVideoPlaying() {
        boolean res = mStatus == Status.PLAYING;
        return res;
    }

    public boolean isVideoPreparing() {
        return mStatus == Status.PREPARING;
    }

    /**
     * video urls fetching
     */
    public boolean isVideoFetching() {
        return mStatus == Status.FETCHING;
    }

    public boolean isVideoStart() {
        // FETCHING, PREPARING and PROCESSING are not counted as started; isVideoAvailable adds
        // them.
        return mStatus == Status.PLAYING ||
                mStatus == Status.PAUSED ||
                mStatus == Status.RENDER_PAUSED ||
                mStatus == Status.SWITCHING ||
                mStatus == Status.PREPARED ||
                mStatus == Status.COMPLETE;
    }

    public boolean isVideoProcessing() {
        return mStatus == Status.PROCESSING;
    }

    /**
     * 已开始播放、准备中、获取地址中或预处理中时认为可用
     */
    public boolean isVideoAvailable() {
        return isVideoStart() || isVideoPreparing()
                || isVideoFetching() || isVideoProcessing();
    }

    public boolean isAdAutoPlayingForAd() {
        // True when the current presenter shows an ad and the player is in any available state.
        return mCurPresenter.isAd() && isVideoAvailable();
    }

    public boolean isAdAutoPlayingForNormal() {
        // Also true when the queued auto-play data is an ad, even before it plays.
        return mCurrentVideoData.isAd() || isAdAutoPlayingForAd();
    }

    public void releaseVideoPlayer() {
        // Statuses go RELEASING, then END, then IDLE. If no player exists, getVideoPlayer builds
        // one first, and that player is the one released.
        setVideoStatus(Status.RELEASING);
        getVideoPlayer().release();
        setVideoStatus(Status.END);

        // Detaches the six listeners before dropping the reference, so the released player no
        // longer holds them.
        if (mPlayer != null) {
            mPlayer.setOnPreparedListener(null);
            mPlayer.setOnBufferingUpdateListener(null);
            mPlayer.setOnErrorListener(null);
            mPlayer.setOnCompletionListener(null);
            mPlayer.setOnVideoSizeChangedListener(null);
            mPlayer.setOnInfoListener(null);
            mPlayer = null;
        }
        setVideoStatus(Status.IDLE);
    }

    public void onHideFromTopOrBottom() {
        mCurPresenter.onHideFromTopOrBottom();
    }

    public void onShowFromTopOrBottom() {
        mCurPresenter.onShowFromTopOrBottom();
    }

    public void hideAndReleaseVideoView() {
        // Full screen is turned off before the view is released.
        if (mIsFullScreen) {
            // reset full-screen state before hide surface view
            mCurPresenter.disableFullScreen();
        }
        mCurPresenter.hideAndReleaseVideoView();
    }

    public void hideAndReleaseVideoView(Fragment fragment) {
        // Only the fragment that is the current page releases the video.
        if (fragment.hashCode() != mCurrentHashCode) {
            // 非当前页面不处理
            return;
        }
        if (mIsFullScreen) {
            // reset full-screen state before hide surface view
            mCurPresenter.disableFullScreen();
        }
        mCurPresenter.hideAndReleaseVideoView();
    }

    public void hideAndReleaseVideoView(boolean autoShowVideo) {
        // Full screen is turned off only when autoShowVideo is true. updatePresenter passes false
        // for VINE videos, so a VINE play leaves full screen on.
        if (autoShowVideo && mIsFullScreen) {
            mCurPresenter.disableFullScreen();
        }

        mCurPresenter.hideAndReleaseVideoView();
    }

    public void recordPlayedPosition(IVideoData videoData) {
        // Step one copies the new state into every page's entry with the same URL, so one video
        // keeps one position across pages. Step two makes sure the current page has a record.
        if (videoData.isNullable()) {
            return;
        }

        // 同步所有页面中同一视频的播放记录
        int pageSize = mPlayedVideoRecord.size();
        for (int i = 0; i < pageSize; i++) {
            Set<IVideoData> playedHistories = mPlayedVideoRecord.valueAt(i);

            if (playedHistories != null) {
                for (IVideoData historyVideoData : playedHistories) {
                    if (TextUtils.equals(historyVideoData.getVideoOriginUrl(), videoData.getVideoOriginUrl())) {
                        historyVideoData.copy(videoData);
                    }
                }
            }
        }
        // Example: pages P1 and P2 hold URL A and the current page P3 does not. P1 and P2 are
        // updated in the loop above, and P3 gets the passed object itself stored.
        Set<IVideoData> playedHistories = mPlayedVideoRecord.get(mCurrentHashCode);
        if (playedHistories == null) {
            playedHistories = new HashSet<>();
            mPlayedVideoRecord.put(mCurrentHashCode, playedHistories);
        }

        for (IVideoData historyVideoData : playedHistories) {
            if (TextUtils.equals(historyVideoData.getVideoOriginUrl(), videoData.getVideoOriginUrl())) {
                historyVideoData.copy(videoData);
                return;
            }
        }

        playedHistories.add(videoData);
    }

    public void recordADPlayedPosition(IVideoData videoData) {
        // Only real ad data is recorded; everything else returns at once.
        if (videoData.isNullable() || !videoData.isAd()) {
            return;
        }

        IVideoData adToCorrect = null;
        Set<IVideoData> playedHistories = mPlayedAdRecord;
        for (IVideoData adData : playedHistories) {
            if (TextUtils.equals(adData.getVideoOriginUrl(), videoData.getVideoOriginUrl())) {
                adToCorrect = adData;
                break;
            }
        }
        // An existing entry is removed, updated in place, including its type, and added back so it
        // moves to the end. A new ad is simply appended.
        if (adToCorrect != null) {
            playedHistories.remove(adToCorrect);
            adToCorrect.copy(videoData);
            adToCorrect.setVideoType(videoData.getVideoType());
            videoData = adToCorrect;
        }
        playedHistories.add(videoData);
    }

    public AudioManager getAudioManager() {
        // Created lazily from the context stored in init.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) VideoApplication.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    public void requestAudioFocus() {
        printLog("request audio focus");
        // Asks for transient focus on the music stream. The flag is set only when the request is
        // granted, and on failure it keeps its previous value.
        int ret = getInstance().getAudioManager()
                .requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

            printLog("request audio focus success");
            mIsRequestAudioFocus = true;
        }
    }

    public void abandonAudioFocus() {
        printLog("abandon audio focus");
        // Keeps the focus when it was never granted here or when setStillNeedAudioFocus(true) is
        // in effect.
        if (!mIsRequestAudioFocus || mStillNeedAudioFocus) {
            return;
        }

        printLog("abandon audio focus success");
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        mIsRequestAudioFocus = false;
    }

    public void setStillNeedAudioFocus(boolean needAudioFocus) {
        mStillNeedAudioFocus = needAudioFocus;
    }

    /**
     * Sets volume 0 once. A repeated call is skipped by the flag.
     */
    public void setVolumeMute() {
        if (mIsVolumeMute) {
            return;
        }

        try {
            getVideoPlayer().setVolume(0, 0);
            mIsVolumeMute = true;
        } catch (IllegalStateException e) {
            return;
        }
    }

    public void setVolumeUnMute() {
        if (!mIsVolumeMute) {
            return;
        }

        // Without audio focus only the flag is cleared; the player volume is not changed.
        if (!mIsRequestAudioFocus) {
            mIsVolumeMute = false;
            return;
        }

        try {
            // Sets full volume on both channels and clears the flag only if the player accepts the
            // call.
            getVideoPlayer().setVolume(1, 1);
            mIsVolumeMute = false;
        } catch (IllegalStateException e) {
            return;
        }
    }

    public boolean isVolumeMute() {
        return mIsVolumeMute;
    }

    public boolean haveAudioFocus() {
        return mIsRequestAudioFocus;
    }

    public final AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            printLog("onAudioFocusChange:" + focusChange);
            // Only a permanent loss releases the video view; transient loss and gain are only
            // logged.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                printLog("AUDIOFOCUS_LOSS_TRANSIENT");
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                printLog("AUDIOFOCUS_GAIN");
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                printLog("AUDIOFOCUS_LOSS");
                hideAndReleaseVideoView();
            }
        }
    };

    public boolean isVideoDocPlaying(CharSequence videoUrl, boolean ignoreStatus) {
        // Example: the current page has URL A stored while the status is PAUSED. Asking about A
        // with ignoreStatus true gives true, and with false it also gives true, because PAUSED
        // counts as available.
        boolean same = TextUtils.equals(videoUrl, mPlayingUrlMap.get(mCurrentHashCode));
        return ignoreStatus ? same : (same && isVideoAvailable());
    }

    /**
     * 当前页面正在获取地址、准备或播放该视频
     */
    public boolean isVideoDocActingPlaying(CharSequence videoUrl) {
        // Narrower than isVideoDocPlaying: only fetching, preparing or playing count, so a paused
        // video with the same URL can be played again.
        return TextUtils.equals(videoUrl, mPlayingUrlMap.get(mCurrentHashCode))
                && (isVideoFetching() || isVideoPlaying() || isVideoPreparing());
    }

    public void clearPlayVideoUrlMap() {
        // Clears the playing URL of every page, not only the current one.
        mPlayingUrlMap.clear();
    }

    public void clearCurrentPresenter() {
        // During a switch the presenter is kept, so the destination page can pick it up in
        // afterSwitchVideo.
        if (!isVideoSwitching()) {
            mCurPresenter = NullableVideoPresenter.getInstance();
        }
    }

    public void setAdInfoData(IAdInfoData adInfoData) {
        // Forwarded to the current presenter. With no page playing, NullableVideoPresenter
        // receives it.
        if (mCurPresenter != null) {
            mCurPresenter.setAdInfoData(adInfoData);
        }
    }

    public void setShowImageAd(boolean isShowImageAd) {
        if (mCurPresenter != null) {
            mCurPresenter.setShowImageAd(isShowImageAd);
        }
    }

    public void setInterVideo(IVideoData interVideo, IInterPosition interPosition) {
        if (mCurPresenter != null) {
            mCurPresenter.setInterVideo(interVideo, interPosition);
        }
    }

    public void setOnImageAdClickListener(AdEventListener listener) {
        if (mCurPresenter != null) {
            mCurPresenter.setImageAdEventListener(listener);
        }
    }

    public void setOnVideoShareItemClickListener(VideoShareControllerView.OnVideoShareItemClickListener listener) {
        if (mCurPresenter != null) {
            mCurPresenter.setOnVideoShareItemClickListener(listener);
        }
    }

    public void setOnVideoSubscribeClickListener(ISubscribeChannelListener listener) {
        if (mCurPresenter != null) {
            mCurPresenter.setSubscribeChannelListener(listener);
        }
    }

    public boolean isFullScreenToggled() {
        return mIsFullScreenToggled;
    }

    public void setFullScreenToggled(boolean isFullScreenToggled) {
        mIsFullScreenToggled = isFullScreenToggled;
    }

    public void setFullScreenState(boolean fullScreen) {
        mIsFullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public boolean isSuportVideoFunction() {
        return mIsSurportVideoFunction;
    }

    public void setSuportVideoFunction(boolean isSurport) {
        mIsSurportVideoFunction = isSurport;
    }

    public void setPreFullScreenState(boolean preFullScreen) {
        mIsPreFullScreen = preFullScreen;
    }

    public boolean isPreFullScreen() {
        return mIsPreFullScreen;
    }

    /**
     * Both are loaded in the constructor. The alert flag is written back by
     * setNoWifiPlayAlertGlobal, and resetNotWifiPlayTime removes the stored time.
     */
    public long noWifiAlertNextTimeMillis;
    public boolean isNoWifiPlayAlertGlobal;

    public boolean isNoWifiPlayAlertGlobal() {
        return isNoWifiPlayAlertGlobal;
    }

    public void setNoWifiPlayAlertGlobal(boolean isNoWifiPlayAlertGlobal) {
        // Turning the alert back on also removes any stored time, so the alert is not held back.
        this.isNoWifiPlayAlertGlobal = isNoWifiPlayAlertGlobal;
        if (isNoWifiPlayAlertGlobal) {
            // 开启提醒时清除不提醒的时间点
            resetNotWifiPlayTime();
        }
        SettingsUtil.writeBoolean("no_wifi_play_alert", this.isNoWifiPlayAlertGlobal);
    }

    public boolean playNoWifi;

    public boolean isPlayNoWifi() {
        return playNoWifi;
    }

    public void setPlayNoWifi(boolean canPlayNoWifi) {
        // Kept in memory only; unlike the alert flag, it is not persisted.
        this.playNoWifi = canPlayNoWifi;
    }

    /**
     * 重置非wifi 不提醒的时间点
     */
    public void resetNotWifiPlayTime() {
        // Sets the field to 0 and removes the stored key, so the in-memory and persisted values
        // agree.
        noWifiAlertNextTimeMillis = 0;
        SettingsUtil.removeLong("no_wifi_alert_next_timeMillis");
        printLog("清除非wifi网络不提醒时间点");
    }

    public void setDisallowAutoPlay() {
        // Blocks realAutoPlayVideo until the next resume or show turns allowAutoPlay back on.
        allowAutoPlay = false;
    }

    public static void printLog(String content) {
        // Logs only when the app log level is 2 or lower.
        if (Log.getLogLevel() <= 2) {
            android.util.Log.d(TAG, content);
        }
    }

    public void setCanRest(boolean canRest) {
        this.canRest = canRest;
    }

    public boolean canRest() {
        return canRest;
    }

    /**
     * newscard item 或者runDown 图集 play count
     */
    public void setCardCount(boolean add){
         // Example: a count of 1 gives 0 after one decrement, and a further decrement keeps it at
         // 0.
         if(add){
             newsCardCount++;
         }else if(newsCardCount >0){ // 容错
             newsCardCount--;
         }
    }

    public int getNewsCardCount(){
        return newsCardCount;
    }

    public boolean isFromVideoImmerse;
    public void setIsFromVideoImmerse(boolean is){
        isFromVideoImmerse = is;
    }

    public boolean isFromVideoImmerse(){
        return isFromVideoImmerse;
    }

    public void switchSpeed(float speed){
        // Only the ijk player supports speed; on the system player the call does nothing.
        if(mPlayer != null && mPlayer instanceof IjkMediaPlayer){
            ((IjkMediaPlayer)mPlayer).setSpeed(speed);
        }
    }

    public float getSpeed(){
        // Reports 1.0 when there is no player or when the system player is in use.
        if(mPlayer != null && mPlayer instanceof IjkMediaPlayer){
           return ((IjkMediaPlayer)mPlayer).getSpeed(0.f);
        }
        return  1.0f;
    }

    /**
     * 播放器的选择
     */
    public enum PlayerType {
        /**
         * 使用ijkplayer播放器
         */
        IJK_PLAYER,
        /**
         * 使用Android自带的视频播放器
         */
        ANDROID_PLAYER,
        /**
         * 使用VR播放器
         */
        VR_PLAYER
    }

    /**
     * 视频播放器的播放状态
     */
    public enum Status {

        /**
         * 未知状态
         */
        UNKNOWN,
        /**
         * 空闲，没有任何动作
         */
        IDLE,
        /**
         * 视频播放器set，但是播放地址未获取到
         */
        FETCHING,
        /**
         * 视频播放器正在预处理
         */
        PREPARING,
        /**
         * 视频播放器预处理完成
         */
        PREPARED,
        /**
         * 现在播放中
         */
        PLAYING,
        /**
         * 渲染第一帧暂停
         */
        RENDER_PAUSED,
        /**
         * 正在切换播放视频
         */
        SWITCHING,
        /**
         * 已经暂停
         */
        PAUSED,
        /**
         * 播放完成
         */
        COMPLETE,
        /**
         * 播放器已释放
         */
        END,
        /**
         * 错误状态
         */
        ERROR,
        /**
         * 正在重置mediaPlayer
         */
        RESETING,
        /**
         * 正在释放mediaPlayer
         */
        RELEASING,
        /**
         * 这种状态只有VR播放器才有
         */
        VR_END,

        /**
         * for pre-load
         */
        PROCESSING
    }

    /**
     * The manager is a real object, never the null stand-in of the lifecycle interface.
     */
    @Override
    public boolean isNullable() {
        return false;
    }
}
