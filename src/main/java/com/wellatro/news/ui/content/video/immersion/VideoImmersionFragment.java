/*
 * Drives a vertically paged, full-screen feed of video, ad and news cards. A RecyclerView with a
 * PagerSnapHelper shows one card per page, and the item that is first completely visible after a
 * scroll settles is the one played. A presenter, injected according to the vine_type argument,
 * supplies cards through updateData and answers getCardAt. One IVideoPresenter is created on the
 * first video or ad-video play and is then rebound to each later holder's float view. Playback
 * callbacks drive the bottom seek bar, play button, countdown and auto-advance, while gestures,
 * EventBus events and the shared PlayerManager audio player feed back into the same playVideo
 * path.
 */
package com.wellatro.news.ui.content.video.immersion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.VideoDataFactory;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.event.channel.VideoCollectionDataEvent;
import com.wellatro.news.event.ui.ShowShortVideoAnimationEvent;
import com.wellatro.news.event.ui.VineCleanScreenEvent;
import com.wellatro.news.event.ui.VinePlayByPostionEvent;
import com.wellatro.news.event.vine.VineSyncEnterPositionEvent;
import com.wellatro.news.event.vine.VineSynchronizePositionEvent;
import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;
import com.wellatro.news.excitationv2.manager.RedEnvelopePauseLifeCycle;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.Animate.ShareTransitionManager;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.video.vine.IBehaviorChanged;
import com.wellatro.news.ui.content.video.vine.VineAdapter;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.VineNoMoreHolder;
import com.wellatro.news.ui.content.video.vine.advertisement.VineAdvertisementReport;
import com.wellatro.news.ui.content.video.vine.comment.FloatCommentController;
import com.wellatro.news.ui.content.video.vine.comment.VineCommentDetailHelper;
import com.wellatro.news.ui.content.video.vine.comment.VineOnReportExpandReplyListener;
import com.wellatro.news.ui.content.video.vine.holder.VineAdHolder112;
import com.wellatro.news.ui.content.video.vine.holder.VineAdHolder57;
import com.wellatro.news.ui.content.video.vine.holder.VineAdImageHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineErrorHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineHotEventNoMoreViewHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineTextHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineVideoHolder;
import com.wellatro.news.ui.content.video.vine.inject.VineChannelModule;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileModule;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule;
import com.wellatro.news.ui.content.video.vine.view.GestureMonitoringtLayout;
import com.wellatro.news.ui.content.video.vine.view.OnGestureMonitoringtListener;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.appfragments.AppGroupNewVideoFragment;
import com.wellatro.news.ui.newslist.data.MediaOnlineReportData;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newsmain.newscollection.data.ShowShareFragmentEvent;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.news.ui.newsmain.newscollection.presentation.FloatNewsCollectionController;
import com.wellatro.news.ui.newsmain.newscollection.presentation.FloatNewsCollectionController2;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.VineShareDataAdapter;
import com.wellatro.news.ui.suspension.SuspensionFloatView;
import com.wellatro.news.ui.widgets.floatingview.FloatingView;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.VideoEventReportUtil;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.news.util.activitylifecycle.appstate.IAppStateListener;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.event.AiPlayPageCloseEvent;
import com.wellatro.news.voice.event.AudioPlayClickEvent;
import com.wellatro.news.voice.event.AudioPlayFloatingViewEvent;
import com.wellatro.news.voice.event.AudioPlayListMoreEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.ui.AudioPlayTempoSelectFragment;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.player.bean.base.BaseAlbumItem;
import com.wellatro.player.bean.dto.ChangeMusic;
import com.wellatro.report.OnlineReport;
import com.wellatro.share2.IShareDataAdapter;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoPlayerListenerBridge;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.IFloatView;

import unnamed.VideoNotificationFacade;
import com.wellatro.vine.event.VineDoNext;
import com.wellatro.vine.presenter.VineVideoPresenter;
import com.wellatro.vine.view.VineFloatView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view contract along with exposure-timer, gesture, app-state and
 * bottom-sheet behaviour callbacks; most of those entry points end in playVideo or clearScreen.
 */
public class VideoImmersionFragment extends HipuBaseFragment implements VineContract.View,
        View.OnClickListener, CardExposeReporter.IRxOnTimeReport,
        OnGestureMonitoringtListener, IAppStateListener, IBehaviorChanged {
    /**
     * Lottie asset folders and JSON files for the one-time tips; in showIndicates, each folder is
     * paired with the FILENAME constant that has the same suffix.
     */
    private static final String ASSETS_FOLDER_LEFT = "anims/vine/tip_left/images";
    private static final String ASSETS_FOLDER_LONGCLICK = "anims/vine/tip_longclick/images";
    private static final String ASSETS_FOLDER_ZOOM = "anims/vine/tip_zoom/images";
    private static final String FILENAME_LEFT = "anims/vine/tip_left/data.json";
    private static final String FILENAME_LONGCLICK = "anims/vine/tip_longclick/data.json";
    private static final String FILENAME_ZOOM = "anims/vine/tip_zoom/data.json";
    /**
     * Public request code; onActivityResult compares against the literal 100 to resume playback
     * after a launched activity returns.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * Id and card of the item most recently started by playVideo. Both are also copied onto a
     * HipuBasedCommentActivity host so its comment UI targets the same item.
     */
    public String mDocId;
    public Card mCard;
    /**
     * Filled by the component that injectActivity picks, or replaced with VineEmptyPresenter for
     * an unknown vine_type. The rest of the class assumes it is set once onCreateView has run.
     */
    @Inject
    public VineContract.Presenter mPresenter;
    /**
     * Videos whose getDuration() is below this value keep seeking disabled: 12 disables the bar,
     * 15 enables it. Ads ignore it and stay unseekable.
     */
    private static final int MIN_TIME_FOR_ENABLE_SEEK = 15;

    /**
     * Null until initVideo runs on the first video or ad-video play. Seek-bar drags reach it only
     * after onVideoPlay has cleared mDisableSeek, and that callback exists only once this
     * presenter does.
     */
    private IVideoPresenter mVideoPresenter;
    private VideoManager mVideoManager;

    private static final String TAG = VideoImmersionFragment.class.getSimpleName();

    private VineAdapter mAdapter;
    private NewsRecyclerViewV2 mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LottieAnimationView mIndicate;
    /**
     * Custom manager whose layout-completed and scroll-state callbacks trigger the first play and
     * play-on-settle.
     */
    private AutoPlayLinearLayoutManager mLayoutManager;
    private View mLoading;
    private View rootView;
    /**
     * The same list handed to the adapter in updateData, kept for event handlers that size or
     * search it. It is null until the presenter delivers its first batch.
     */
    private List<Object> dataList;
    /**
     * Collection metadata from setNewsCollectionResponse. The standalone floating collection panel
     * is not opened while this is null.
     */
    private NewsCollectionResponse newsCollectionResponse;
    /**
     * True between onStart and onStop. While it is false, playVideo releases the video instead of
     * playing and the layout callback returns early.
     */
    private boolean isAlive;

    /**
     * True until the first video or ad-video play, which calls initVideo; later plays rebind the
     * existing presenter instead.
     */
    private boolean videoCreate = true;

    /**
     * While true, playVideo refuses to play. The first completed layout with children clears it
     * after scheduling doFirstPlay. onRefresh, or removal of the current item, sets it again so
     * the next layout repeats the first play.
     */
    private boolean init = true;
    /**
     * Position of the last item started. The value -1 means nothing has played yet, which
     * suppresses the 217/218 direction report on the first play.
     */
    private int mLastPosition = -1;

    /**
     * 是否禁止拖动进度
     */
    private boolean mDisableSeek = true;
    /**
     * Set for advertisement cards in playVideo, so onVideoPlay keeps seeking disabled whatever the
     * duration.
     */
    private boolean mPlayingAd = false;
    /**
     * Set when playback starts, so a touch that began earlier is swallowed by the seek bar until
     * the next ACTION_DOWN clears it.
     */
    private boolean mSeekCanceled = false;
    private FloatCommentController floatCommentController;
    private FloatNewsCollectionController floatNewsCollectionController; // 浮层新闻合集
    private FloatNewsCollectionController2 floatNewsCollectionController2; // 嵌入式新闻合集
    /**
     * True when source_type in the arguments is 26; it is passed to the comment controller.
     */
    private boolean isFromPush = false;
    private boolean isFromNavBttomVideo = false;  //isFromNavBttomVideo 是否是底导播放视频,
    private SuspensionFloatView suspensionFloatView;
    private BroadcastReceiver mNightmodeReceiver;
    private View mWriteCommentPart;
    private String impid;
    /**
     * Millisecond stamp taken in resume() and reset to 0 in pause(). getPageDuration measures from
     * it, and 0 means timing is not running.
     */
    private long duration;
    /**
     * Set in initChannelInfo from the presenter's refresh data. Without a channel both stay empty
     * strings, so comparisons with the audio album's id or an event's fromId fail.
     */
    private String channelFromId = "";
    private String channelId = "";
    /**
     * Stays true until the first onVisibleToUser finishes. Until then resume() and night-mode
     * changes skip playback, which leaves the first play to the layout callback.
     */
    private boolean isFirstVisibleToUser = true;
    private boolean isVisibleToUser = true;
    /**
     * Current clean-screen state. clearScreen compares against it and does nothing when the
     * requested state is already in effect.
     */
    private boolean isCleanScreen = false;
    /**
     * True while a background-play notification should be kept up. onVideoPause and onVideoResume
     * re-post the notification only while it is set, and closeNotification clears it.
     */
    private boolean isVideoPlayBackground = false;
    private SeekBar mBottomProgressBar;
    /**
     * Becomes true on the first idle scroll state and never goes back. The bottom back view and
     * the comment-bar toggling both wait for it.
     */
    private boolean isScrolled = false;
    /**
     * Lets playVideo and setNewsCollectionResponse open the floating collection automatically, but
     * only until showVideoCollection has opened it once.
     */
    private boolean isFirstShowFloatCollection = true;
    private RedEnvelopePauseLifeCycle redEnvelopePauseLifeCycle;
    private LongClickGuideController longClickGuideController;
    private ImageView mbtnCleanScreen;
    /**
     * Disposed and nulled by closeSeekBarStyleChangeTimer whenever the bar returns to its hidden
     * style, and again on destroy.
     */
    public Disposable returnThinStyleForSeekBarDisposable = null;
    private View immerseOther;

    /**
     * Optional host callbacks passed to newInstance. When null, comment-bar visibility falls back
     * to this fragment's own view in the bottom-navigation case.
     */
    private VideoImmersionAction videoImmersionAction;
    // 设置多倍播放  按钮
    private Button bottomMultipleBtn;
    // 拖动进度时显示的当前进度、分隔号、总时长
    private YdTextView mSeekSlash;
    private YdTextView mSeekProgress;
    private YdTextView mSeekDuration;


    /**
     * The action is kept on the instance field rather than in the arguments bundle; only the
     * bundle goes through setArguments.
     */
    public static VideoImmersionFragment newInstance(Bundle bundle, VideoImmersionAction videoImmersionAction) {
        VideoImmersionFragment vineFragment = new VideoImmersionFragment();
        vineFragment.setArguments(bundle);
        vineFragment.videoImmersionAction = videoImmersionAction;
        return vineFragment;
    }

    /**
     * Takes the video URL from a VideoLiveCard or AdvertisementCard and asks the VideoManager
     * singleton whether that document is playing; other card types pass a null URL. playVideo uses
     * it to avoid restarting the item already on screen.
     */
    private static boolean isVideoPlaying(Card card) {
        String url = null;
        if (card instanceof VideoLiveCard) {
            url = ((VideoLiveCard) card).videoUrl;
        } else if (card instanceof AdvertisementCard) {
            url = ((AdvertisementCard) card).videoUrl;
        }

        VideoManager videoManager = VideoManager.getInstance();
        return videoManager.isVideoDocPlaying(url, false);
    }

    /**
     * Falls back to an empty Bundle, so argument lookups return their defaults instead of
     * dereferencing null.
     */
    private Bundle getBundle() {
        return getArguments() == null ? new Bundle() : getArguments();
    }

    /**
     * Registers for app foreground and background callbacks; onDestroy holds the matching
     * unregister.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStateObservable.getInstance().register(this);
    }

    /**
     * Order matters here. injectActivity must fill mPresenter before initView and initPresenter
     * use it. initView must find mLoading and the other views that the presenter's first callbacks
     * touch. impid is read before initStayElement because the stay element is built with it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, 2131558510);
        injectActivity();
        initView();
        initPresenter();

        mVideoManager = VideoManager.getInstance();
        // The comment panel controller gets the host activity, a container id and helpers that all
        // share mPresenter. Its background is resolved from the current theme here and again on
        // every night-mode change.
        floatCommentController = new FloatCommentController((AppCompatActivity) getActivity(), null, 2131362968, 1);
        floatCommentController.setCommentDetailHelper(new VineCommentDetailHelper((AppCompatActivity) getActivity(), mPresenter));
        floatCommentController.setCommentHelper(new VineCommentDetailHelper((AppCompatActivity) getActivity(), mPresenter));
        floatCommentController.setOnReportExpandReplyListener(new VineOnReportExpandReplyListener(mPresenter));
        TypedValue tv = new TypedValue();
        getActivity().getTheme().resolveAttribute(2130970684, tv, true);
        floatCommentController.setBackgroundResourceId(tv.resourceId);
        floatCommentController.setBehaviorChanged(this);
        impid = getBundle().getString("vine_play_card_imp_id");
        initStayElement();

        initFloatNewsCollectionController();
        // Guarded because EventBus throws when the same subscriber registers twice. That can
        // happen when the view is recreated while the fragment instance survives, since
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Runs after initPresenter has started the presenter, so getRefreshData reflects the
        // started presenter.
        initChannelInfo();

        gestureMonitoringtLayout = rootView.findViewById(2131365710);
        //设置点击事件监听器
        gestureMonitoringtLayout.setOnGestureMonitoringtListener(this);


        // 连续播放，在[选读] [视频tab]  如果没数据了自动加载
        PlayerManager.instance.getChangeMusicLiveData().observe(getViewLifecycleOwner(), new Observer<ChangeMusic>() {
            @Override
            public void onChanged(ChangeMusic changeMusic) {
                // Reacts only when the shared player is initialised and its album id equals this
                // channel's fromId; otherwise another screen owns the playlist.
                PlayerManager pm = PlayerManager.instance;
                if (!pm.isInited()) {
                    return;
                }
                String albumId = pm.getAlbum().getAlbumId();
                //如果视频tab 中 不是 当前的视频的频道就直接return
                if (!channelFromId.equals(albumId)) {
                    LogUtils.d("audioplay", "VideoImmersionFragment 不是当前频道，不自动加载更多数据");
                    return;
                }
                int remainingMusicNum = pm.getRemainingMusicNum();
                LogUtils.d("audioplay", "VideoImmersionFragment onCreateView ChangeMusic remainingMusicNum = " + remainingMusicNum);
                // Fewer than two remaining tracks triggers a load of more cards: 1 remaining loads
                // more, 2 does not. The new cards come back through updateData, which appends them
                // to the album.
                if (remainingMusicNum < 2) {
                    LogUtils.d("audioplay", pm.getAlbum().getTitle() + " 的播放列表数据<2条，自动加载更多数据");
                    mPresenter.onAutoLoadMore();
                }
            }
        });

        // Only the bottom-navigation variant attaches this fragment as click listener to these two
        // views. onClick routes the first to clearScreen(false) and the second to
        // writeComment(false).
        if (isFromNavBttomVideo) {

            rootView.findViewById(2131362431).setOnClickListener(this);

            mWriteCommentPart = rootView.findViewById(2131367466);
            mWriteCommentPart.setOnClickListener(this);
        }

        return rootView;
    }

    /**
     * Copies the channel's fromId and id from the presenter's refresh data. Both fields keep their
     * empty defaults when the refresh data or its channel is null.
     */
    private void initChannelInfo() {
        Channel channel = null;

        if (mPresenter.getRefreshData() != null) {
            channel = mPresenter.getRefreshData().channel;
        }

        if (channel != null) {
            channelFromId = channel.fromId;
            channelId = channel.id;
        }
    }

    /**
     * Creates the floating collection controller only when isVideoCollection() holds.
     * showVideoCollection calls this again if the controller is still null.
     */
    private void initFloatNewsCollectionController() {
        if (isVideoCollection()) {
            floatNewsCollectionController = new FloatNewsCollectionController((AppCompatActivity) getActivity(), 2131362968, 1);
            floatNewsCollectionController.setBackgroundResourceId(2131234483);
            floatNewsCollectionController.setBehaviorChanged(this);
        }
    }

    /**
     * Creates the embedded collection controller only when mCard is an embedded collection item,
     * so it depends on playVideo having set mCard.
     */
    private void initFloatNewsCollectionController2() {
        if (isEmbeddedVideoCollection(mCard)) {
            floatNewsCollectionController2 = new FloatNewsCollectionController2((AppCompatActivity) getActivity(), 2131362801, 1);
            floatNewsCollectionController2.setBackgroundResourceId(2131234484);
        }
    }

    /**
     * Hides whichever collection panels exist; the VinePlayByPostionEvent handler calls it before
     * jumping to a position.
     */
    public void hiddenCollectionFloatFragment() {
        if (floatNewsCollectionController != null) {
            floatNewsCollectionController.hiddenFloatFragment();
        }
        if (floatNewsCollectionController2 != null) {
            floatNewsCollectionController2.hiddenFloatFragment();
        }
    }

    /**
     * Registers the day/night receiver once a context exists. onDetach unregisters it using the
     * same stored reference.
     */
    @Override
    public void onAttach(@Nullable Context context) {
        super.onAttach(context);
        // 日夜间切换
        mNightmodeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onNightModeChanged();
            }
        });

    }


    /**
     * Re-resolves the themed comment background. It then restarts playback only when no video is
     * loaded, the first visibility has passed and the fragment is visible.
     */
    private void onNightModeChanged() {
        if (getActivity() == null) {
            return;
        }
        TypedValue tv = new TypedValue();
        getActivity().getTheme().resolveAttribute(2130970684, tv, true);
        floatCommentController.setBackgroundResourceId(tv.resourceId);

        if (mLayoutManager == null || mVideoManager.isVideoAvailable()) {
            return;
        }
        if (isFirstVisibleToUser || !isVisible()) {
            return;
        }

        playVideo(mLayoutManager.findFirstCompletelyVisibleItemPosition());
    }

    /**
     * Picks a dependency-injection component by vine_type 0 to 8; each module receives this view
     * and the arguments and injects mPresenter. Any other value falls back to VineEmptyPresenter.
     * initExtras runs first because changeCurrentAutoPlayFrom reads the flag it sets.
     */
    private void injectActivity() {
        Bundle bundle = getBundle();
        if (bundle == null) {
            return;
        }
        isFromPush = bundle.getInt("source_type", -1) == 26;
        initExtras(bundle);
        changeCurrentAutoPlayFrom();
        int vineType = bundle.getInt("vine_type", 0);
        RefreshComponentManager manager = RefreshComponentManager.getInstance();

        switch (vineType) {
            case 0:
                manager.plusVineChannelComponent(new VineChannelModule(this, bundle))
                        .inject(this);
                break;
            case 1:
                manager.plusVineDirectComponent(new VineDirectModule(this, bundle))
                        .inject(this);
                break;
            case 2:
                manager.plusVineTopicComponent(new VineTopicModule(this, bundle))
                        .inject(this);
                break;
            case 3:
                manager.plusVineSingleComponent(new VineSingleModule(this, bundle))
                        .inject(this);
                break;
            case 4:
                manager.plusVineProfileComponent(new VineProfileModule(this, bundle))
                        .inject(this);
                break;
            case 5:
                manager.plusVineActionComponent(new VineTemplateModule(this, bundle))
                        .inject(this);
                break;
            case 6:
                manager.plusVineHotTrackingComponent(new VineHotTrackingModule(this, bundle))
                        .inject(this);
                break;
            case 7:
                manager.plusVinVideoCollectionComponent(new VineVideoCollectionModule(getActivity(), this, bundle))
                        .inject(this);
                break;
            case 8:
                manager.plusVineAdSingleComponent(new VineSingleAdModule(this, bundle))
                        .inject(this);
                break;
            default:
                mPresenter = VineEmptyPresenter.getInstance();
                break;
        }
    }

    /**
     * The bottom-navigation flag needs all three conditions: vine_type 0, video_source_from equal
     * to bottom_navigation_bar, and vine_from_source 10. A missing source string defaults to
     * other, which fails the check.
     */
    private void initExtras(Bundle data) {
        int vineType = data.getInt("vine_type", 0);
        int vineFromSource = data.getInt("vine_from_source", 0);
        String videoSourceFrom = data.getString("video_source_from", "other");
        isFromNavBttomVideo = vineType == 0 && videoSourceFrom.equals("bottom_navigation_bar") && vineFromSource == 10;
    }

    /**
     * Writes a process-wide GlobalConfig flag; resume() calls this again so the value is
     * reasserted each time the fragment becomes visible.
     */
    private void changeCurrentAutoPlayFrom() {
        GlobalConfig.getInstance().videoAutoPlayFromHomeTopic = !isFromNavBttomVideo;
    }

    /**
     * Loading and content states also hide or show the bottom bar and comment entry through
     * setWriteCommentPartVisibility.
     */
    @Override
    public void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
        setWriteCommentPartVisibility(false);
    }

    @Override
    public void showContent() {
        mLoading.setVisibility(View.GONE);
        setWriteCommentPartVisibility(true);
    }

    /**
     * Only re-arms the first-play logic. The swipe-refresh listener calls mPresenter.refresh(),
     * and the next completed layout plays the first visible item.
     */
    @Override
    public void onRefresh() {
        init = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        isAlive = true;
    }

    /**
     * On devices matching RomUtil's ROM check and running in multi-window mode, pause() skips
     * onFragmentPause, so the video keeps running while the fragment is paused but still shown.
     * Here the fragment has stopped, so the video is paused after all.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && RomUtil.isOppo() && getActivity().isInMultiWindowMode()) {
            VideoManager.getInstance().onFragmentPause(this);
        }
        isAlive = false;
        mPresenter.reportVideoViewed();
    }

    /**
     * Runs on each visibility. It resumes an on-screen image ad, starts the stay timer and resumes
     * the video manager, and replays only when no video is loaded and this is not the first
     * visibility. Collection mode (vine_type 7) skips updateData because its cards arrive through
     * VideoCollectionDataEvent. The exposure reporter is created here and destroyed in pause().
     */
    private void resume() {
        changeCurrentAutoPlayFrom();
        if (mRecyclerView != null && mLayoutManager != null) {
            int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
            View v = mLayoutManager.findViewByPosition(position);
            if (v != null && mRecyclerView.getChildViewHolder(v) instanceof VineAdImageHolder) {
                ((VineAdImageHolder) mRecyclerView.getChildViewHolder(v)).onResume();
            }
        }
        // nanoTime divided by 1,000,000 gives a monotonic millisecond stamp for getPageDuration.
        duration = System.nanoTime() / (1000 * 1000);

        VideoManager.getInstance().onFragmentResume(this);
        if (mLayoutManager != null && !mVideoManager.isVideoAvailable()) {
            if (!isFirstVisibleToUser) {
                playVideo(mLayoutManager.findFirstCompletelyVisibleItemPosition());
            }
        }

        if (mPresenter != null && (getBundle().getInt("vine_type", 0) != 7)) {
            mPresenter.updateData();
        }
        updateCurrentChild();

        CardClickReporter.getInstance().pushSingleTaskPageStack(8);
        CardExposeReporter.getInstance().create(this, this);
        CardExposeReporter.getInstance().setPageInfo(TAG, 0, 8,
                CommonBusinessModule.getInstance().currentGroupId,
                CommonBusinessModule.getInstance().currentGroupFromId,
                channelId, channelFromId, null);
        CardExposeReporter.getInstance().setPageInfo(TAG, 0, 8);
    }

    /**
     * Mirror of resume(). It stops the stay timer and pauses an on-screen image ad and the video.
     * When the activity is finishing it also destroys the video manager's state for this fragment.
     * Card view info is flushed before the exposure reporter is torn down.
     */
    private void pause() {
        duration = 0;
        if (mRecyclerView != null && mLayoutManager != null) {
            int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
            View v = mLayoutManager.findViewByPosition(position);
            if (v != null && mRecyclerView.getChildViewHolder(v) instanceof VineAdImageHolder) {
                ((VineAdImageHolder) mRecyclerView.getChildViewHolder(v)).onPause();
            }
        }

        // The multi-window exception for this ROM check is balanced by the pause in onStop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && RomUtil.isOppo()) {
            if (!getActivity().isInMultiWindowMode()) {
                VideoManager.getInstance().onFragmentPause(this);
            }
        } else {
            VideoManager.getInstance().onFragmentPause(this);
        }

        if (getActivity() != null && getActivity().isFinishing()) {
            VideoManager.getInstance().onFragmentDestroy(this);
        }
        sendCardViewInfo();
        CardExposeReporter.getInstance().destroy(this);
    }

    /**
     * When hidden with presenter source 11, pauses any playing TTS and removes its floating
     * window, so audio does not go on behind another tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // VINE 切换时 停止TTS
        if (hidden && mPresenter.getSource() == 11) {
            LogUtils.d("audioplay", "vine 切换走时暂停TTS");
            PlayerManager pm = PlayerManager.instance;
            if (pm.isInited() && pm.isPlaying()) {
                pm.pauseAudio();
                FloatingView.get().remove();
                EventBus.getDefault().post(new AudioPlayFloatingViewEvent(false));
            }
        }
    }

    /**
     * resume() runs before isFirstVisibleToUser is cleared, so the first visibility never replays
     * from here. The play button then mirrors whether the video manager is paused.
     */
    @Override
    public void onVisibleToUser() {
        resume();
        super.onVisibleToUser();
        isFirstVisibleToUser = false;
        isVisibleToUser = true;

        VineVideoHolder holder = getCurrentVideoHolder();
        if (holder != null) {
            if (VideoManager.getInstance().isVideoPaused()) {
                holder.setPLayButton(View.VISIBLE);
            } else {
                holder.setPLayButton(View.GONE);
            }

        }

        // VINE 切换时 重启TTS
        if (mPresenter.getSource() == 11) {
            // For source 11, an album whose id is VIDEO_TAB_FROM_ID is kept. Any other initialised
            // album is cleared together with its floating window, and the current holder then
            // starts its own audio.
            PlayerManager pm = PlayerManager.instance;
            BaseAlbumItem album = pm.getAlbum();
            if (album != null && AudioPlayConstants.VIDEO_TAB_FROM_ID.equals(album.getAlbumId())) {
                LogUtils.d("audioplay", "vine 真正播放的是当前频道，显示时 恢复 之前的TTS");
            } else {
                if (pm.isInited()) {
                    LogUtils.d("audioplay", "vine 真正播放的非当前频道，显示时 清理 之前的TTS，并开始当前的TTS");
                    pm.clear();
                    FloatingView.get().remove(); //关闭之前的悬浮窗
                    EventBus.getDefault().post(new AudioPlayFloatingViewEvent(false));
                }
            }
            VineHolder vineHolder = getCurrentHolder();
            if (vineHolder != null) {
                vineHolder.playAudio();
            }
        }
    }

    /**
     * Pauses only when background play is disabled. With it enabled the video keeps going, and
     * onAppBackground can post the notification. The stay element takes the current card's page
     * id.
     */
    @Override
    public void onInVisibleToUser() {
        if (!GlobalConfig.getInstance().getVideoBackgroundPlay()) {
            pause();
        }
        if (stayElement != null && mCard != null) {
            stayElement.setPageId(mCard.pageId);
        }
        super.onInVisibleToUser();
        isVisibleToUser = false;
    }

    /**
     * Releases adapter, video manager and presenter state and disposes the seek-bar timer. It then
     * posts ShowShortVideoAnimationEvent and unregisters from EventBus and the app-state
     * observable registered in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        VideoManager.getInstance().onFragmentDestroy(this);
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        closeSeekBarStyleChangeTimer();

        EventBus.getDefault().post(new ShowShortVideoAnimationEvent());
        EventBus.getDefault().unregister(this);

        AppStateObservable.getInstance().unregister(this);
    }

    /**
     * Pairs with the night-mode receiver registration in onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mNightmodeReceiver);
    }

    /**
     * Returns true when the back press was consumed. Checks run in this order: leave full screen,
     * close the floating collection, then close comments (skipped for swipe-back). Next it posts a
     * sticky VineSynchronizePositionEvent with the current position and doc id, so a subscriber
     * that registers later still receives it; collections skip this. Source 4 launches the home
     * group and consumes the press.
     */
    public boolean onBackPressed(boolean swipeBack) {
        // 如果是全屏，则回到小窗
        if (VideoManager.getInstance().isFullScreen()) {
            VideoManager.getInstance().disableFullScreen();
            return true;
        }

        //隐藏新闻合集
        if (floatNewsCollectionController != null && floatNewsCollectionController.onBackPressed()) {
            return true;
        }

        if (!swipeBack) {
            if (floatCommentController != null && floatCommentController.onBackPressed()) {
                return true;
            }
        }

        // findFirstCompletelyVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no
        // item is fully visible, and the >= 0 test excludes that.
        int firstVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstVisibleItem >= 0 && mPresenter.getCardAt(firstVisibleItem) != null && !isVideoCollection()) {
            VineSynchronizePositionEvent event = new VineSynchronizePositionEvent(firstVisibleItem, mPresenter.getCardAt(firstVisibleItem).docid);
            EventBus.getDefault().postSticky(event);
        }

        if (mPresenter.getSource() == 4) { //返回到“短视频”频道
            NavibarHomeActivity.launchToGroup(getActivity(), Group.FROMID_SHORTVIDEO, Group.FROMID_SHORTVIDEO, false, false, false);
            return true;
        }
        return false;
    }

    /**
     * Refreshes praise, comment and source display on every attached VineHolder child, not just
     * the current one, so neighbouring pages are already current when swiped to. resume() calls it
     * on each visibility.
     */
    @Override
    public void updateCurrentChild() {
        if (mLayoutManager.getChildCount() <= 0) {
            return;
        }

        for (int i = 0; i < mLayoutManager.getChildCount(); i++) {
            if (mLayoutManager.getChildAt(i) == null) {
                continue;
            }
            if (mRecyclerView.getChildViewHolder(mLayoutManager.getChildAt(i)) instanceof VineHolder) {
                VineHolder holder = (VineHolder) mRecyclerView.getChildViewHolder(mLayoutManager.getChildAt(i));
                holder.updatePraise(false);
                holder.updateComment();
                holder.updateSource();
            }
        }

    }

    /**
     * After a configuration change, redraws the current video holder's image, but only while the
     * fragment is visible.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!isVisible()) {
            return;
        }

        VineVideoHolder holder = getCurrentVideoHolder();
        if (holder != null) {
            holder.updateImage(false);
        }
    }

    /**
     * Wires pull-to-refresh, the seek bar, the speed button, the clean-screen button, the dragging
     * time labels and the paged RecyclerView. It must run after rootView is inflated and before
     * initPresenter sets the adapter.
     */
    private void initView() {
        immerseOther = rootView.findViewById(2131363998);
        mRefreshLayout = rootView.findViewById(2131366393);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPresenter != null) {
                    mPresenter.refresh();
                }
            }
        });
        //状态栏的高度需要 修改 下拉刷新的高度
        int statusBarHeight = SystemBarUtils.getStatusBarHeight();
        // Both offsets are shifted down by the status bar height so the spinner clears it; with a
        // 24 px bar, a start of 0 and an end of 64 become 24 and 88.
        mRefreshLayout.setProgressViewOffset(false, statusBarHeight + mRefreshLayout.getProgressViewStartOffset(),
                statusBarHeight + mRefreshLayout.getProgressViewEndOffset());

        // 底部进度条拖动
        mBottomProgressBar = rootView.findViewById(2131362303);
        bottomMultipleBtn = rootView.findViewById(2131362302);


        bottomMultipleBtn.setOnClickListener(view -> {
            // 选择播放速度
            showTempoSelectFragment(32);
        });

        // Drag callbacks go straight to mVideoPresenter. Progress changes not made by the user are
        // ignored, so only finger movement seeks.
        mBottomProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                mVideoPresenter.doVideoDragging(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mVideoPresenter.doVideoDragStart();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mVideoPresenter.doVideoDragEnd();
            }
        });

        // Returning true consumes the touch, so the SeekBar never sees it. That happens after a
        // playback start until the next ACTION_DOWN, and always while mDisableSeek is true. When
        // seeking is allowed, the bar switches to its thick dragging style before the SeekBar
        // handles the touch.
        mBottomProgressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mSeekCanceled = false;
                }

                // 播放开始后忽略触摸，直到下一次按下
                if (mSeekCanceled) {
                    return true;
                }

                if (!mDisableSeek) {
                    changeSeekBarStyle(2);
                }
                return mDisableSeek;
            }
        });

        // Starts hidden; onVideoPlay switches to style 1 once a seekable video plays.
        changeSeekBarStyle(0);

        mSeekSlash = rootView.findViewById(2131366175);
        mSeekProgress = rootView.findViewById(2131365341);
        mSeekDuration = rootView.findViewById(2131363202);
        mbtnCleanScreen = rootView.findViewById(2131362431);
        mbtnCleanScreen.setOnClickListener(this);

        mSeekSlash.setVisibility(View.INVISIBLE);
        mSeekProgress.setVisibility(View.INVISIBLE);
        mSeekDuration.setVisibility(View.INVISIBLE);

        mRecyclerView = rootView.findViewById(2131367247);
        // With no item animator, notifyItemChanged on the current page rebinds it without a change
        // animation.
        mRecyclerView.setItemAnimator(null);
        mLayoutManager = new AutoPlayLinearLayoutManager(getContext());
        // Makes the manager recycle its children when the RecyclerView is detached from the
        // window, returning their holders to the pool.
        mLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(mLayoutManager);


        mRecyclerView.addOnScrollListener(new VineAdvertisementReport());
        mRecyclerView.addOnScrollListener(new INewsListV2.OnScrollListener() {
            @Override
            public void onScroll(INewsListV2 newsList, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount, int deltaX, int deltaY) {

            }

            // When a scroll settles, exposes the visible cards and leaves clean-screen mode.
            // Playback itself is started by AutoPlayLinearLayoutManager.onScrollStateChanged.
            @Override
            public void onScrollStateChanged(INewsListV2 newsList, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    CardExposeReporter.getInstance().reportCardsInNewsList(getContext(), TAG,
                            "", newsList, mAdapter, 0, false, false);
                    clearScreen(false);
                }
            }
        });

        // Snaps each fling to exactly one page, so once idle the first completely visible item is
        // the page on screen.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);

        mLoading = rootView.findViewById(2131364518);
    }

    /**
     * Creates the adapter over mPresenter and enables pull-to-refresh only for presenter type 0.
     * It then attaches and starts the presenter, which may call back into showLoading or
     * updateData.
     */
    private void initPresenter() {
        mRecyclerView.setAdapter(mAdapter = new VineAdapter(this, mPresenter));
        mRefreshLayout.setEnabled((mPresenter.getType() == 0));
        mPresenter.onAttach();
        mPresenter.start();
    }

    /**
     * Builds the stay-time element with type 2 for source 10, 86 for source 11 and 8 otherwise.
     * Values from mCard are applied first and then overwritten by the newsData card in the
     * arguments, so the arguments win when both exist. actionSrc defaults to 0.
     */
    private void initStayElement() {
        Card card = (Card) getBundle().getSerializable("newsData");
        //这里需要根据类型设置type
        StayReportElement element = stayElement = StayReportElement.newBuilder(
                (mPresenter.getSource() == 10 ? 2 :
                        (mPresenter.getSource() == 11 ? 86 : 8)))
                .cType("video_live")
                .pageId(getBundle().getString("vine_play_card_id"))
                .fromId(getBundle().getString("vine_from_id"))
                .impId(impid)
                .build();
        if (mCard != null) {
            element.setId(mCard.id);
            if (mCard.transInfo != null) {
                element.setTransinfo(mCard.transInfo);
            }
        }

        if (card != null) {
            if (card.transInfo != null) {
                element.setTransinfo(card.transInfo);
            }
            element.setId(card.id);
            element.setPageId(card.pageId);
        }

        element.setActionSrc(getBundle().getInt("actionSrc", 0));
    }

    /**
     * Creates the single vine video presenter and hooks the more-button and URL-conversion
     * listeners into it. It then registers the playback listener below and hands presenter and
     * float view to the VideoManager. Later plays call onFragmentCreate on the existing presenter
     * with the new holder's float view instead.
     */
    private void initVideo(IFloatView floatView) {
        VideoPresenterFactory.VideoPresenterEntity entity = VideoPresenterFactory.createVideoPresenter(
                VideoPresenterFactory.VIDEO_TYPE.VINE,
                VideoEventReportUtil.generateVideoReportListener(getPageEnumId(), 8),
                VideoUtil.generateGlobalVideoPlayerListener());
        mVideoPresenter = entity.videoPresenter;
        VideoUtil.setVideoGetMoreButtonClickListener(getContext(), mVideoPresenter);
        VideoUtil.setGetConvertedVideoUrlListener(getContext(), mVideoPresenter);

        if (mPresenter != null) {
            mPresenter.reportClickPushNotification(getPageEnumId());
        }

        mVideoPresenter.setVideoPlayerListener(new VideoPlayerListenerBridge() {
            // Decides seekability on each play: ads never, other videos only when long enough. The
            // seek bar style follows, any touch in progress is cancelled, the dragging labels are
            // hidden and the play button is removed.
            @Override
            public void onVideoPlay(IVideoData videoData) {
                if (mPlayingAd) {
                    mDisableSeek = true;
                } else {
                    long duration1 = videoData.getDuration();
                    mDisableSeek = duration1 < MIN_TIME_FOR_ENABLE_SEEK;
                }
                changeSeekBarStyle(mDisableSeek ? 0 : 1);
                mSeekCanceled = true;

                showDraggingStatus(false);
                VineVideoHolder holder = getCurrentVideoHolder();
                if (holder != null) {
                    holder.setPLayButton(View.GONE);
                }
            }

            // Shows the play button; in background mode the notification is re-posted so its state
            // follows the player.
            @Override
            public void onVideoPause(IVideoData videoData) {
                VineVideoHolder holder = getCurrentVideoHolder();
                if (holder != null) {
                    holder.setPLayButton(View.VISIBLE);
                }
                if (isVideoPlayBackground) {
                    LogUtils.d("videoplay", "AppBackground onVideoPause");
                    showNotification();
                }
            }

            @Override
            public void onVideoResume(IVideoData videoData) {
                VineVideoHolder holder = getCurrentVideoHolder();
                if (holder != null) {
                    holder.setPLayButton(View.GONE);
                }

                if (isVideoPlayBackground) {
                    LogUtils.d("videoplay", "AppBackground onVideoResume");
                    showNotification();
                }
            }

            // Reports viewing and hides the countdown by passing -1. When visible, it advances for
            // embedded collections, the global auto-play setting or collection mode; autoPlayNext
            // then checks the next card again.
            @Override
            public void onVideoComplete(IVideoData videoData) {
                mPresenter.reportVideoViewed();
                VineVideoHolder holder = getCurrentVideoHolder();
                if (holder != null) {
                    holder.setAutoSwitchTimeVisibility(-1);
                }

                if (!isVisibleToUser) {
                    return;
                }
                if (isEmbeddedVideoCollection(mCard)
                        || GlobalConfig.getInstance().getVideoAutoPlay()
                        || isVideoCollection()) {
                    autoPlayNext();
                }
            }

            @Override
            public void onVideoRelease(IVideoData videoData) {
                mPresenter.reportVideoViewed();
                VineVideoHolder holder = getCurrentVideoHolder();
                if (holder != null) {
                    holder.setPLayButton(View.GONE);
                }
            }

            @Override
            public void onDestroy() {
                mPresenter.reportVideoViewed();
            }

            @Override
            public void onVideoDragStart(IVideoData videoData) {
                showDraggingStatus(true);
            }

            // After a drag the bar returns to its thin or hidden style, and the long-click tip may
            // be shown once.
            @Override
            public void onVideoDragEnd(IVideoData videoData) {
                showDraggingStatus(false);
                returnThinStyleForSeekBar();
                showIndicates("longclick");
            }

            // Both values are divided by 1000 and truncated before formatting: a drag time of
            // 75,900 and a duration of 180,000 become 75 and 180.
            @Override
            public void onVideoDragging(final IVideoData videoData) {
                int drag = (int) (videoData.getDragTime() / 1000);
                int duration = (int) (videoData.getDuration() / 1000);

                String time = TimeUtil.timeConvertFromIntToString(drag);
                String totalTime = TimeUtil.timeConvertFromIntToString(duration);

                mSeekProgress.setText(time);
                mSeekDuration.setText(totalTime);
            }

            // Hides the cover image as progress arrives. Within the last 3 units of an embedded
            // collection item, the countdown shows only if the next card is also embedded;
            // duration 60 and progress 58 show 2. In collection mode the countdown shows unless
            // the floating panel is open. The watermark is visible up to progress 3, hidden from
            // above 3 to 10, and left untouched after 10.
            @Override
            public void onProgress(Context context, IVideoData videoData, long progress,
                                   long duration) {
                VineVideoHolder holder = getCurrentVideoHolder();
                if (holder != null) {
                    holder.setVideoImageGone(View.GONE);
                }

                if (isEmbeddedVideoCollection(mCard)) {
                    if (progress >= duration - 3) {
                        long remainTime = duration - progress;
                        // The next card is looked up at the current position plus one. A null
                        // result past the end counts as not embedded, because instanceof is false
                        // for null.
                        int nextPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition() + 1;
                        Card nextCard = mPresenter.getCardAt(nextPosition);
                        if (isEmbeddedVideoCollection(nextCard) && holder != null) {
                            holder.setAutoSwitchTimeVisibility(remainTime);
                        }
                    }
                }

                if (isVideoCollection() && holder != null) {
                    if (progress >= duration - 3) {
                        if ((floatNewsCollectionController != null && !floatNewsCollectionController.isShowing())) {
                            long remainTime = duration - progress;
                            holder.setAutoSwitchTimeVisibility(remainTime);
                        }
                    }

                    if (progress <= 3) {
                        holder.setWatermarkVisibility(View.VISIBLE);
                    } else if (progress <= 10) {
                        holder.setWatermarkVisibility(View.GONE);
                    }
                }
            }

            // Restores the overlay, then rebinds the current item only when the list is idle and
            // not computing a layout, since RecyclerView rejects change notifications during a
            // layout pass. The first-frame flag is cleared before the rebind. The zoom tip may
            // then show, and the play button follows the paused state.
            @Override
            public void switchNormalScreen(IVideoData videoData) {
                immerseOther.setVisibility(View.VISIBLE);

                // 回到窄屏后刷新当前条目
                if (mAdapter != null && mRecyclerView != null && mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && mRecyclerView.isComputingLayout() == false) {
                    Object o = mAdapter.getItem(mLayoutManager.findFirstCompletelyVisibleItemPosition());
                    if (o instanceof VideoLiveCard) {
                        ((VideoLiveCard) o).isShowVideoFirstFrames = false;
                    }

                    mAdapter.notifyItemChanged(mLayoutManager.findFirstCompletelyVisibleItemPosition());
                }
                showIndicates("zoom");
                VineVideoHolder holder = getCurrentVideoHolder();
                if (holder != null) {
                    if (VideoManager.getInstance().isVideoPaused()) {
                        holder.setPLayButton(View.VISIBLE);
                    } else {
                        holder.setPLayButton(View.GONE);
                    }
                }
            }

            // Hides the overlay, rebinds the current item with its first-frame flag cleared, and
            // hides the play button.
            @Override
            public void switchFullScreen(IVideoData videoData) {
                immerseOther.setVisibility(View.GONE);

                if (mAdapter != null) {
                    Object o = mAdapter.getItem(mLayoutManager.findFirstCompletelyVisibleItemPosition());
                    if (o instanceof VideoLiveCard) {
                        ((VideoLiveCard) o).isShowVideoFirstFrames = false;
                    }

                    mAdapter.notifyItemChanged(mLayoutManager.findFirstCompletelyVisibleItemPosition());
                }
                VineVideoHolder holder = getCurrentVideoHolder();
                if (holder != null) {
                    holder.setPLayButton(View.GONE);
                }
            }
        });

        // Registers this fragment, float view and presenter entity with the VideoManager
        // singleton, which later play, pause and release calls rely on.
        mVideoManager.onFragmentCreate(this, floatView, entity);
    }

    /**
     * Full screen is offered only for normal VideoLiveCards that are wider than tall. A picture
     * 720 high by 1280 wide gives 0.5625 and qualifies, 1280 high by 720 wide gives about 1.78 and
     * does not, and a square (1.0) is excluded too.
     */
    private boolean isCanFullScreen(Card card) {
        if (!(card instanceof VideoLiveCard) || !TextUtils.equals(card.videoType, "normal")) {
            return false;
        }

        VideoLiveCard liveCard = (VideoLiveCard) card;
        float heightToWidth = (float) liveCard.picHeight / (float) liveCard.picWidth;
        if (heightToWidth >= 1.0f) {
            return false;
        }

        return true;
    }

    /**
     * Casts to VineVideoPresenter, so it relies on initVideo having created that type.
     */
    private void replayVideo() {
        ((VineVideoPresenter) mVideoPresenter).replayVideo(getActivity());
    }

    /// VineContract///
    @Override
    public void setPresenter(VineContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public VineContract.Presenter presenter() {
        return this.mPresenter;
    }

    @Override
    public boolean isAlive() {
        return isAlive;
    }

    /**
     * Entry point after scrolls settle, after delayed jumps and after activity results; plays
     * whatever item is first completely visible.
     */
    @Override
    public void playCurrentVideo() {
        if (mLayoutManager != null) {
            playVideo(mLayoutManager.findFirstCompletelyVisibleItemPosition());
        }
    }

    /**
     * Starts the item at position only if it is exactly the first completely visible one, so stale
     * requests are dropped; a request for 4 while 5 is on screen returns. Terminal rows (no-more,
     * error, hot-event no-more) or a stopped fragment release the video and hide the bottom bar
     * instead. Otherwise the card type selects the video, ad or news path, and gestures are
     * configured for that card.
     */
    @Override
    public void playVideo(final int position) {
        if (init) { //init 首次初始化的时候，第一次onLayout过程中，不能播放
            return;
        }
        boolean isPlaying = false;
        // Runs before the remaining checks, so even a request rejected after init still resets
        // RedEnvelopeManager's auto flag.
        RedEnvelopeManager.Companion.getInstance().setIsAuto(false);
        if (mLayoutManager == null) {
            return;
        }


        int firstPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        LogUtils.d(TAG, "playVideo firstPosition = " + firstPosition + ", position = " + position);
        if (firstPosition != position
                || position < 0
        ) {
            return;
        }

        View view = mLayoutManager.findViewByPosition(firstPosition);
        if (view != null && isAlive &&
                !(mRecyclerView.getChildViewHolder(view) instanceof VineNoMoreHolder) &&
                !(mRecyclerView.getChildViewHolder(view) instanceof VineErrorHolder) &&
                !(mRecyclerView.getChildViewHolder(view) instanceof VineHotEventNoMoreViewHolder)
        ) {
            Card currentCard = mPresenter.getCardAt(position);
            if (currentCard == null) {
                return;
            }
            // On the first played position, the impression id from the arguments is stamped onto
            // the card for reporting.
            if (position == mFirstPlayPosition && !TextUtils.isEmpty(impid)) {
                currentCard.impId = impid;
            }

            // 同一个视频已在播放中，则不重新播放
            if (isVideoPlaying(currentCard)) {
                return;
            }

            setWriteCommentPartVisibility(true);
            mPlayingAd = false;

            // The holder's own card becomes mCard and mDocId. A comment-capable host activity gets
            // the same pair, and the comment controller is pointed at it.
            if (mRecyclerView.getChildViewHolder(view) instanceof VineHolder) {
                VineHolder currentHolder = (VineHolder) mRecyclerView.getChildViewHolder(view);
                Card card = currentHolder.getCard();
                mCard = card;
                mDocId = card.id;
                if (getActivity() instanceof HipuBasedCommentActivity) {
                    ((HipuBasedCommentActivity) getActivity()).mCard = mCard;
                    ((HipuBasedCommentActivity) getActivity()).mDocId = mDocId;
                    floatCommentController.setFragmentParams(mCard,
                            isFromPush, ((HipuBasedCommentActivity) getActivity()).getCommentDetailHelper());
                }
                currentHolder.getFloatPraiseView().setView(this);
            }
            // Each play through here marks the report data as default mode with manual_switch;
            // collection mode also tags the source type.
            if (currentCard instanceof VideoLiveCard) {
                MediaOnlineReportData onlineReportData = ((VideoLiveCard) currentCard).onlineReportData;
                onlineReportData.playMode = "default";
                onlineReportData.playMethod = "manual_switch";
                if (isVideoCollection()) {
                    ((VideoLiveCard) currentCard).onlineReportData.srcType = "video_collection";
                }

                isPlaying = playVideoLive((VideoLiveCard) currentCard, view, position);

                // After a successful play in float-collection mode, the panel opens automatically,
                // but only the first time.
                if (isPlaying) {
                    if (isShowFloatCollection() && floatNewsCollectionController != null && isFirstShowFloatCollection) {
                        showVideoCollection();
                    }
                }
            } else if (currentCard instanceof AdvertisementCard) {
                // Ad cards are routed by holder class: the video ad holder, the VineAdHolder57
                // holder, or anything else as an image ad. mPlayingAd is set whichever branch
                // runs.
                if (mRecyclerView.getChildViewHolder(view) instanceof VineAdHolder112) {
                    isPlaying = playAdVideo((AdvertisementCard) currentCard, view, position);
                } else if (mRecyclerView.getChildViewHolder(view) instanceof VineAdHolder57) {
                    isPlaying = playTencentAd((AdvertisementCard) currentCard, view, position);
                } else {
                    isPlaying = playImageAd((AdvertisementCard) currentCard, view, position);
                }
                mPlayingAd = true;
            } else if (currentCard instanceof News) {
                isPlaying = playNews((News) currentCard, view, position);
            }

            // When a path could not play, the list scrolls to the position again so the layout
            // settles on it.
            if (!isPlaying) {
                mRecyclerView.scrollToPosition(position);
            }

            needShowBackView();
            // 设置手势
            setGestureMonitoringt(view, currentCard);
        } else {
            mVideoManager.hideAndReleaseVideoView();
            setWriteCommentPartVisibility(false);
            mBottomProgressBar.setProgress(0);
        }
    }

    /**
     * Ads disable zoom, long-click and swipe-left; videos enable all three. News enables
     * long-click and swipe-left, with zoom off only for text holders. Other card types keep
     * whatever the previous card set.
     */
    private void setGestureMonitoringt(View view, Card card) {
        if (card instanceof AdvertisementCard) {
            gestureMonitoringtLayout.setSupportZoom(false);
            gestureMonitoringtLayout.setSupportLongClick(false);
            gestureMonitoringtLayout.setSupportSwipeLeft(false);
        } else if (card instanceof VideoLiveCard) {
            gestureMonitoringtLayout.setSupportZoom(true);
            gestureMonitoringtLayout.setSupportLongClick(true);
            gestureMonitoringtLayout.setSupportSwipeLeft(true);
        } else if (card instanceof News) {
            VineHolder currentHolder = (VineHolder) mRecyclerView.getChildViewHolder(view);
            if (currentHolder instanceof VineTextHolder) {
                gestureMonitoringtLayout.setSupportZoom(false);
            } else {
                gestureMonitoringtLayout.setSupportZoom(true);
            }
            gestureMonitoringtLayout.setSupportLongClick(true);
            gestureMonitoringtLayout.setSupportSwipeLeft(true);
        }
    }

    /**
     * Stops TTS, binds the video presenter to this holder's float view, attaches the bottom
     * progress bar, saves reading history for cards that pass review, then starts playback and
     * pre-caches. A direction report follows when the position changed: 3 to 4 submits 217, 4 to 3
     * submits 218, and the very first play (mLastPosition -1) submits nothing.
     */
    private boolean playVideoLive(VideoLiveCard card, View view, int position) {
        if (!(mRecyclerView.getChildViewHolder(view) instanceof VineVideoHolder)) {
            return false;
        }
        VineVideoHolder currentHolder = (VineVideoHolder) mRecyclerView.getChildViewHolder(view);
        if (currentHolder == null) {
            return false;
        }

        stopAudio();

        VineFloatView floatView = currentHolder.mVideoView;
        if (videoCreate) {
            videoCreate = false;
            initVideo(floatView);
        } else {
            mVideoManager.hideAndReleaseVideoView(!isCanFullScreen(card));
            mVideoPresenter.onFragmentCreate(this, floatView);
        }
        currentHolder.updateImage(false);
        if (mVideoPresenter instanceof VineVideoPresenter) {
            ((VineVideoPresenter) mVideoPresenter).attachProgressBar(mBottomProgressBar);
        }

        LogUtils.i("VINE'S HIGH", "create video data");
        IVideoData videoData = VideoDataFactory.createVideoData(card, IVideoData.VideoType.VINE,
                !RomUtil.isSamsung());
        if (card.isPassReview()) {
            // History stores a copy built by cloneCard rather than the feed card itself.
            HipuDBUtil.saveReadingHistoryDoc(cloneCard(card));
        }
        mVideoManager.playVideo(getActivity(), currentHolder.mVideoImage, null,
                currentHolder.getVideoWidth(), currentHolder.getVideoHeight(), videoData);
        mPresenter.preCache(card);
        if (mLastPosition != position && mLastPosition != -1) {
            int type = (position > mLastPosition) ? 217 : 218;
            mPresenter.generateReportBuilder(mCard, type).submit();
        }
        mLastPosition = position;
        return true;
    }

    /**
     * Releases any video, stops audio, and refreshes the ad image and action button. No seek bar
     * or direction report is involved, but mLastPosition still advances.
     */
    private boolean playImageAd(AdvertisementCard card, View view, int position) {
        if (!(mRecyclerView.getChildViewHolder(view) instanceof VineAdImageHolder)) {
            return false;
        }
        if (mVideoManager != null) {
            mVideoManager.hideAndReleaseVideoView();
        }
        playAdAction();
        VineAdImageHolder currentHolder = (VineAdImageHolder) mRecyclerView.getChildViewHolder(view);
        if (currentHolder != null) {
            setWriteCommentPartVisibility(false);
            currentHolder.updateImage(false);
            currentHolder.updateActionButton();
            mLastPosition = position;
            return true;
        }
        return false;
    }

    /**
     * News cards release the video view, hide the bottom bar and start the holder's audio along
     * with its TTS button.
     */
    private boolean playNews(News card, View view, int position) {
        if (!(mRecyclerView.getChildViewHolder(view) instanceof VineHolder)) {
            return false;
        }
        if (mVideoManager != null) {
            mVideoManager.hideAndReleaseVideoView();
        }

        VineHolder currentHolder = (VineHolder) mRecyclerView.getChildViewHolder(view);
        if (currentHolder != null) {
            setWriteCommentPartVisibility(false);
            currentHolder.updateImage(false);

            currentHolder.playAudio();
            currentHolder.initTTSButton();
            mLastPosition = position;
            return true;
        }
        return false;
    }

    /**
     * Only source 11 clears the shared player; other sources leave existing audio alone. Every
     * video and ad play path calls this first, directly or through playAdAction.
     */
    public void stopAudio() {
        if (mPresenter.getSource() == 11) {
            LogUtils.d("audioplay", "vine stopAudio");
            PlayerManager pm = PlayerManager.instance;
            if (pm.isInited()) {
                pm.clear();
            }
        }
    }

    /**
     * Casts without an instanceof test; playVideo routes here only after confirming the holder is
     * a VineAdHolder57.
     */
    private boolean playTencentAd(AdvertisementCard card, View view, int position) {
        playAdAction();
        if (mVideoManager != null) {
            mVideoManager.hideAndReleaseVideoView();
        }

        VineAdHolder57 currentHolder = (VineAdHolder57) mRecyclerView.getChildViewHolder(view);
        if (currentHolder != null) {
            setWriteCommentPartVisibility(false);
            mLastPosition = position;
            return true;
        }
        return false;
    }

    /**
     * Same sequence as playVideoLive but with ad video data, and without the review-gated history
     * save or the full-screen argument. It also creates the shared presenter when it is the first
     * video play.
     */
    private boolean playAdVideo(AdvertisementCard card, View view, int position) {
        if (!(mRecyclerView.getChildViewHolder(view) instanceof VineAdHolder112)) {
            return false;
        }

        playAdAction();
        VineAdHolder112 currentHolder = (VineAdHolder112) mRecyclerView.getChildViewHolder(view);
        if (currentHolder != null) {
            setWriteCommentPartVisibility(false);

            VineFloatView floatView = currentHolder.mVideoView;
            if (videoCreate) {
                videoCreate = false;
                initVideo(floatView);
            } else {
                mVideoManager.hideAndReleaseVideoView();
                mVideoPresenter.onFragmentCreate(this, floatView);
            }

            currentHolder.updateImage(false);
            if (mVideoPresenter instanceof VineVideoPresenter) {
                ((VineVideoPresenter) mVideoPresenter).attachProgressBar(mBottomProgressBar);
            }

            LogUtils.i("VINE'S HIGH", "create video data");
            IVideoData videoData = com.wellatro.ad.VideoDataFactory.createAdVideoData(card, IVideoData.VideoType.AD_VINE,
                    false, !RomUtil.isSamsung());
            mVideoManager.playVideo(getActivity(), currentHolder.getVideoImage(), null,
                    currentHolder.getVideoWidth(), currentHolder.getVideoHeight(), videoData);

            mPresenter.preCache(card);
            currentHolder.updateActionButton();
            if (mLastPosition != position && mLastPosition != -1) {
                int type = (position > mLastPosition) ? 217 : 218;
                mPresenter.generateReportBuilder(mCard, type).submit();
            }
            mLastPosition = position;
            return true;
        }

        return false;
    }

    private void playAdAction() {
        stopAudio();
    }

    /**
     * Keeps the ProfileVideoLiveCard subclass, copies the content, and uses docid as the id when
     * docid is present.
     */
    private VideoLiveCard cloneCard(VideoLiveCard card) {
        VideoLiveCard videoLiveCard;
        if (card instanceof ProfileVideoLiveCard) {
            videoLiveCard = new ProfileVideoLiveCard();
        } else {
            videoLiveCard = new VideoLiveCard();
        }
        videoLiveCard.copyContent(card, true);
        if (!TextUtils.isEmpty(card.docid)) {
            videoLiveCard.id = card.docid;
        }
        return videoLiveCard;
    }

    /**
     * Both lookups return null when no item is fully visible, because position -1 has no view, or
     * when the holder is of another type.
     */
    private VineHolder getCurrentHolder() {
        int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        View v = mLayoutManager.findViewByPosition(position);
        if (v != null && mRecyclerView.getChildViewHolder(v) instanceof VineHolder) {
            return (VineHolder) mRecyclerView.getChildViewHolder(v);
        }

        return null;
    }

    private VineVideoHolder getCurrentVideoHolder() {
        int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        View v = mLayoutManager.findViewByPosition(position);
        if (v != null && mRecyclerView.getChildViewHolder(v) instanceof VineVideoHolder) {
            return (VineVideoHolder) mRecyclerView.getChildViewHolder(v);
        }

        return null;
    }

    /**
     * Plays the first visible item, then announces mFirstPlayPosition through
     * VineSyncEnterPositionEvent.
     */
    private void doFirstPlay() {
        playVideo(mLayoutManager.findFirstCompletelyVisibleItemPosition());
        EventBus.getDefault().post(new VineSyncEnterPositionEvent(mFirstPlayPosition));
    }

    /**
     * Each tip is shown once, and the fact is remembered in GlobalConfig. Zoom and left play a
     * Lottie animation repeated 10 times and dismiss on tap; long-click runs
     * LongClickGuideController with no tap dismissal. Presenter type 3 never shows tips. The
     * previous tip is hidden first so only one runs at a time.
     */
    @Override
    public void showIndicates(String parm) {
        if (mPresenter.getType() == 3) {
            return;
        }
        final View guideView = rootView.findViewById(2131364042);
        if (parm.equals("zoom")) {
            if (GlobalConfig.getInstance().getVineTipZoomShow()) {
                return;
            }
            hideIndicates();
            mIndicate = rootView.findViewById(2131364041);
            mIndicate.setVisibility(View.VISIBLE);
            mIndicate.setAnimation(FILENAME_ZOOM);
            mIndicate.setImageAssetsFolder(ASSETS_FOLDER_ZOOM);
            mIndicate.setRepeatCount(10);
            mIndicate.playAnimation();
            guideView.setOnClickListener(v -> hideIndicates());
            GlobalConfig.getInstance().setVineTipZoomShow(true);
        } else if (parm.equals("left")) {
            if (GlobalConfig.getInstance().getVineTipLeftShow()) {
                return;
            }
            hideIndicates();
            mIndicate = rootView.findViewById(2131364041);
            mIndicate.setVisibility(View.VISIBLE);
            mIndicate.setAnimation(FILENAME_LEFT);
            mIndicate.setImageAssetsFolder(ASSETS_FOLDER_LEFT);
            mIndicate.setRepeatCount(10);
            mIndicate.playAnimation();
            guideView.setOnClickListener(v -> hideIndicates());
            GlobalConfig.getInstance().setVineTipLeftShow(true);
        } else if (parm.equals("longclick")) {
            if (GlobalConfig.getInstance().getVineTipLongClickShow()) {
                return;
            }
            hideIndicates();

            if (longClickGuideController == null) {
                longClickGuideController = new LongClickGuideController(rootView);
            }
            longClickGuideController.startGuideAnimation();

            guideView.setOnClickListener(null);
            GlobalConfig.getInstance().setVineTipLongClickShow(true);
        }
        guideView.setVisibility(View.VISIBLE);
    }

    /**
     * Drops the long-click controller so the next long-click tip builds a fresh one.
     */
    public void hideIndicates() {
        if (mIndicate != null) {
            mIndicate.cancelAnimation();
            mIndicate.setVisibility(View.GONE);
        }
        if (longClickGuideController != null) {
            longClickGuideController.stopGuideAnimation();
            longClickGuideController = null;
        }
        View guideView = rootView.findViewById(2131364042);
        guideView.setOnClickListener(null);
        guideView.setVisibility(View.GONE);
    }


    /**
     * Double-tap praise at the touch coordinates, delivered only to the current VineHolder.
     */
    @Override
    public void praise(float x, float y) {
        int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        View v = mLayoutManager.findViewByPosition(position);
        if (v != null && mRecyclerView.getChildViewHolder(v) instanceof VineHolder) {
            ((VineHolder) mRecyclerView.getChildViewHolder(v)).doubleClickDoPraise(x, y);
        }
    }

    /**
     * Opens the share sheet for mCard; command 46 from the sheet opens the speed picker with the
     * same action source. The 801 report is submitted right after the sheet is shown.
     */
    @Override
    public void showShareDialog(final int onlineActionSrc) {
        if (getActivity() == null) {
            return;
        }
        IShareDataAdapter adapter = generateShareAdapter();
        ShareFragment dialog = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                .shareDataAdapter(adapter)
                .scenario(18)
                .onlineActionSrc(onlineActionSrc)
                .card(mCard));
        dialog.show(getActivity().getSupportFragmentManager(), null);

        dialog.setItemProcessor(new ShareFragment.Host() {
            @Override
            public void doCommand(int command) {
                // 倍速选择器
                if (command == 46) {
                    showTempoSelectFragment(onlineActionSrc);
                }
            }
        });
        mPresenter.generateReportBuilder(mCard, 801)
                .actionId("SHARE_WIDGET").submit();
    }

    /**
     * The picker reads the speed from the VideoManager but writes it through mVideoPresenter, then
     * toasts the new multiplier.
     */
    private void showTempoSelectFragment(int onlineActionSrc) {
        // 倍速设置
        AudioPlayTempoSelectFragment fragment = AudioPlayTempoSelectFragment.newInstance(new AudioPlayTempoSelectFragment.PlayTempoAction() {
            @Override
            public float getTempo() {
                return VideoManager.getInstance().getSpeed();
            }

            @Override
            public void setTempo(float v) {
                mVideoPresenter.setSpeed(v);
                ToastUtils.showLong(getActivity(), "正在" + v + "倍速播放");
            }

        }, "video", onlineActionSrc);
        fragment.show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Needs mCard from a prior play; the 904 report is submitted after opening.
     */
    @Override
    public void showAllComments() {
        if (mCard == null) {
            return;
        }
        floatCommentController.showComment();
        mPresenter.generateReportBuilder(mCard, 904).submit();
    }

    /**
     * Embedded items use the second controller with the current data list. Standalone collections
     * need both the controller and the response, and mark the first automatic show as done.
     */
    @Override
    public void showVideoCollection() {
        if (mCard == null) {
            return;
        }
        if (isEmbeddedVideoCollection(mCard)) {
            if (floatNewsCollectionController2 == null) {
                initFloatNewsCollectionController2();
            }
            if (floatNewsCollectionController2 != null) {
                floatNewsCollectionController2.showCollection();
                // 浮层显示后再设置数据
                mRefreshLayout.postDelayed(() -> floatNewsCollectionController2.setCardList(mCard, null, dataList, true), 0);
            }
        } else {
            if (floatNewsCollectionController == null) {
                initFloatNewsCollectionController();
            }
            if (floatNewsCollectionController != null && newsCollectionResponse != null) {
                isFirstShowFloatCollection = false;
                floatNewsCollectionController.setFragmentParams(mCard, false);
                floatNewsCollectionController.showCollection();
                // 浮层显示后再设置数据
                mRefreshLayout.postDelayed(() -> floatNewsCollectionController.setCardList(mCard, newsCollectionResponse, dataList), 0);
            }
        }
    }

    /**
     * 设置第一次播放的位置
     */
    @Override
    public void setFirstPlayPosition(int position) {
        // Also scrolls there at once so the first layout lands on it; the layout callback and
        // handleTransAnimation read the stored value.
        mFirstPlayPosition = position;
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(position);
        }
    }

    private int mFirstPlayPosition;

    /**
     * With no video loaded this starts one and reports 215. Otherwise it toggles through the
     * presenter, reporting 216 when the video was playing and 215 when not; with no presenter
     * nothing is reported. Clean-screen mode is always left.
     */
    @Override
    public void onPlayPauseClick() {
        int type = 215;
        if (!mVideoManager.isVideoAvailable()) {
            playVideo(mLayoutManager.findFirstCompletelyVisibleItemPosition());
        } else if (mVideoPresenter != null) {
            if (mVideoManager.getVideoStatus() == VideoManager.Status.PLAYING) {
                type = 216;
            }
            mVideoPresenter.onPlayPauseClick();
        } else {
            type = -1;
        }

        if (type != -1) {
            mPresenter.generateReportBuilder(mCard, type)
                    .page(140).submit();
        }
        clearScreen(false);
    }

    /**
     * If the current position falls in [positionStart, positionStart + itemCount), first play is
     * re-armed at positionStart. Removing 2 items from 5 affects a current position of 5 or 6, but
     * not 7.
     */
    @Override
    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        int currentPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (currentPosition >= positionStart && currentPosition < (positionStart + itemCount)) {
            //如果被删除的是当前播放的 Card，需要重新初始化播放
            onRefresh();
            setFirstPlayPosition(positionStart); //刷新到被删除的位置
        }
    }

    /**
     * Only collection-mode fragments (vine_type 7) accept cards from this event. A non-empty list
     * is passed on with 2 when more exist and 1 otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final VideoCollectionDataEvent event) {

        boolean isValid = (getBundle().getInt("vine_type", 0) == 7)
                && event != null;
        if (isValid == false) {
            return;
        }

        List<Card> videoLiveCardList = event.getVideoLiveCardList();
        if (videoLiveCardList == null || videoLiveCardList.size() <= 0) {
            //加载更多数据的时候 已经没有数据了，返回
            return;
        }

        if (mPresenter != null) {
            mPresenter.updateDateList(event.getVideoLiveCardList(), event.isHasMore() ? 2 : 1);
        }

    }

    /**
     * Advances to the next page. Past the last adapter index it toasts instead: with 10 items and
     * current 9, the target 10 is rejected. The target is rebound, full screen is left, and the
     * smooth scroll starts 200 ms later; when no card exists there, it only leaves full screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final VineDoNext event) {

        if (!isVisible()) {
            return;
        }

        if (mRecyclerView == null) {
            return;
        }

        if (mLayoutManager == null) {
            return;
        }
        int firstPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        firstPosition++;

        if (firstPosition > mAdapter.getItemCount() - 1) {
            ToastUtils.show(getContext(), "暂无更多视频", 2000);
            return;
        }

        if (mPresenter.getCardAt(firstPosition) != null) {
            if (VideoManager.getInstance().isFullScreen()) {
                // 如果是全屏，则回到小窗
                mVideoPresenter.switchNormalScreen();
            }
            final int next = firstPosition;
            mAdapter.notifyItemChanged(next);
            mRecyclerView.postDelayed(() -> mRecyclerView.smoothScrollToPosition(next), 200);
        } else {
            mVideoPresenter.switchNormalScreen();
        }

    }

    /**
     * Targets more than 10 pages away jump directly and replay after 500 ms; nearer ones
     * smooth-scroll and play when the scroll settles. From 2, a target of 20 jumps and a target of
     * 8 scrolls. Targets at or beyond dataList's size are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final VinePlayByPostionEvent event) {

        if (!isVisible() || !isVisibleToUser) {
            return;
        }

        int playTargetPosition = event.position;
        hiddenCollectionFloatFragment();

        if (playTargetPosition >= dataList.size()) {
            return;
        }

        if (Math.abs(playTargetPosition - mLayoutManager.findFirstCompletelyVisibleItemPosition()) > 10) {
            mRecyclerView.scrollToPosition(playTargetPosition);
            if (mRecyclerView != null) {
                mRecyclerView.postDelayed(this::playCurrentVideo, 500);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(playTargetPosition);
        }

    }

    /**
     * Opens the share sheet with action source 32, but only while this fragment is on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ShowShareFragmentEvent event) {
        if (!isVisible() || !isVisibleToUser) {
            return;
        }
        showShareDialog(32);
    }

    /**
     * When the event's channel matches, builds a playlist for the shared audio player from this
     * channel's cards. news and quick_news are always included, and video_live only when the
     * source type is neither SOURCE_BAD_FEED nor SOURCE_VIDEO_NEW. Those two source types also
     * mark the album as TTS; all others mark it AI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final AudioPlayClickEvent event) {
        String pFromId = event.channelFromId;
        int sourceType = event.sourceType;
        if (TextUtils.isEmpty(pFromId)) {
            return;
        }
        if (!pFromId.equals(channelFromId)) {
            return;
        }

        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        NewsAlbum album = new NewsAlbum();

        List<NewsAlbum.NewsMusic> newsMusicList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Object itemData = dataList.get(i);
            if (itemData instanceof Card) {
                Card card = (Card) itemData;

                if (card.cType.equals("news") || card.cType.equals("quick_news")
                        || ((sourceType != AudioPlayConstants.SOURCE_BAD_FEED && sourceType != AudioPlayConstants.SOURCE_VIDEO_NEW)
                        && card.cType.equals("video_live"))) {
                    NewsAlbum.NewsMusic music = new NewsAlbum.NewsMusic();
                    music.setCard(card);
                    music.setSourceType(sourceType);
                    music.setMusicId(card.docid);
                    music.setCoverImg(card.image);
                    music.setTitle(card.title);
                    if (card instanceof VideoLiveCard) {
                        music.setUrl(((VideoLiveCard) card).videoUrl);
                    }

                    newsMusicList.add(music);
                }
            }
        }

        LogUtils.d("audioplay", getClass().getSimpleName() + " create music list,channel fromId = " + pFromId + ",channel name = 新闻TAB,list size = " + newsMusicList.size());

        album.setAlbumId(pFromId);
        album.setTitle("新闻TAB");
        album.setMusics(newsMusicList);
        if (sourceType == AudioPlayConstants.SOURCE_BAD_FEED || sourceType == AudioPlayConstants.SOURCE_VIDEO_NEW) {
            album.setSummary(AudioPlayConstants.ALBUM_TYPE_TTS);
        } else {
            album.setSummary(AudioPlayConstants.ALBUM_TYPE_AI);
        }

        PlayerManager.instance.loadAlbum(album);
    }

    /**
     * When the player's album is this channel, finds the first card whose docid matches the
     * playing track. It then clears the player, jumps to that card and plays it after 500 ms; with
     * no match, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final AiPlayPageCloseEvent event) {
        PlayerManager pm = PlayerManager.instance;
        if (!pm.isInited() || dataList == null || !TextUtils.equals(channelFromId, pm.getAlbum().getAlbumId())) {
            LogUtils.d("audioplay", "VideoImmersionFragment 不是当前频道，不自动滚动");
            return;
        }
        String currentMusicId = pm.getCurrentPlayingMusic().getMusicId();
        int currentPos = -1;
        for (int i = 0; i < dataList.size(); i++) {
            Object o = dataList.get(i);
            // VideoLiveCard and News are both read as ContentCard here to get their docid.
            if ((o instanceof VideoLiveCard) || (o instanceof News)) {
                String docId = ((ContentCard) o).docid;
                if (!TextUtils.isEmpty(docId) && TextUtils.equals(docId, currentMusicId)) {
                    currentPos = i;
                }
                if (currentPos >= 0) {
                    break;
                }
            }
        }
        LogUtils.d("audioplay", "VideoImmersionFragment AiPlayPageCloseEvent ,currentMusicId = " + currentMusicId + ",currentPos = " + currentPos);
        if (currentPos >= 0) {
            PlayerManager.instance.clear();
            mRecyclerView.scrollToPosition(currentPos);
            if (mRecyclerView != null) {
                mRecyclerView.postDelayed(this::playCurrentVideo, 500);
            }
        }
    }

    /**
     * Loads more cards when the playlist UI asks for them; the result reaches the album through
     * updateData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final AudioPlayListMoreEvent event) {
        LogUtils.d("audioplay", PlayerManager.instance.getAlbum().getTitle() + " 用户滑动播放列表触发，自动加载更多数据");
        if (mPresenter != null) {
            mPresenter.onAutoLoadMore();
        }
    }

    /**
     * Stops the refresh spinner even when data is null. The list is shared with the adapter and
     * dataList. When the player's album belongs to this channel, eligible cards are appended as
     * tracks: news and quick_news always, video_live only for AI albums.
     */
    @Override
    public void updateData(List<Object> data) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (data == null) {
            return;
        }

        if (mAdapter == null) {
            mAdapter = new VineAdapter(this, mPresenter);
        }

        mAdapter.setDataList(data);

        dataList = data;

        // 连续播放：添加数据到播放列表
        PlayerManager pm = PlayerManager.instance;
        // Skips the playlist update when the player is not initialised or the batch is empty.
        if (pm.isInited() && !data.isEmpty()) {
            if (!TextUtils.isEmpty(channelFromId) && channelFromId.equals(pm.getAlbum().getAlbumId())) {
                List<NewsAlbum.NewsMusic> newsMusicList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    Object itemData = data.get(i);
                    if (itemData instanceof Card) {
                        Card card = (Card) itemData;
                        if (card.cType.equals("news") || card.cType.equals("quick_news")
                                || (AudioPlayConstants.ALBUM_TYPE_AI.equals(PlayerManager.instance.getAlbum().getSummary()) && card.cType.equals("video_live"))) {
                            NewsAlbum.NewsMusic music = new NewsAlbum.NewsMusic();
                            music.setCard(card);
                            music.setMusicId(card.docid);
                            music.setCoverImg(card.image);
                            music.setTitle(card.title);
                            if (card instanceof VideoLiveCard) {
                                music.setUrl(((VideoLiveCard) card).videoUrl);
                            }
                            newsMusicList.add(music);
                        }
                    }
                }
                PlayerManager pt = PlayerManager.instance;
                LogUtils.d("audioplay", "VideoImmersionFragment add music list,channel fromId = " + pt.getAlbum().getAlbumId() + ",channel name = " + pt.getAlbum().getTitle() + ",list size = " + newsMusicList.size());
                pt.addAlbumMusics(newsMusicList);
            } else {
                LogUtils.d("audioplay", "VideoImmersionFragment Failed to add music list because fromId is not the same. channelFromId = " + pm.getAlbum().getAlbumId() + " ,curChannelFromId = " + channelFromId);
            }
        }
    }

    /**
     * Rebinds a single position after the presenter changes that card.
     */
    @Override
    public void updateRangeData(int position) {
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public List<Object> getDataList() {
        return dataList;
    }

    @Override
    public void switchFullScreen() {
        if (mVideoPresenter != null) {
            mVideoPresenter.switchFullScreen();
        }
    }

    /**
     * A successful subscribe shows the swipe-left tip once.
     */
    @Override
    public void subscribe(boolean isSubscribed) {
        if (isSubscribed) {
            showIndicates("left");
        }
    }

    /**
     * Advances when the next card is an embedded collection item, when auto-play is on and a next
     * card exists, or in collection mode even without a next card. Comments close, an open
     * floating collection blocks the advance, and full screen is left. The rebind is posted before
     * the smooth scroll that starts 200 ms later; playback begins when the scroll settles.
     */
    @Override
    public void autoPlayNext() {
        int position = mLayoutManager.findFirstCompletelyVisibleItemPosition() + 1;
        final int next = position;

        Card card = mPresenter.getCardAt(position);

        if ((card != null && (isEmbeddedVideoCollection(card) || GlobalConfig.getInstance().getVideoAutoPlay()))
                || isVideoCollection()) {

            if (floatCommentController != null) {
                floatCommentController.hideComment();
            }

            if (floatNewsCollectionController != null && floatNewsCollectionController.isShowing()) {
                return;
            }

            if (VideoManager.getInstance().isFullScreen()) {
                // 如果是全屏，则回到小窗
                mVideoPresenter.switchNormalScreen();
            }

            mRecyclerView.post(() -> mAdapter.notifyItemChanged(next));
            mRecyclerView.postDelayed(() -> mRecyclerView.smoothScrollToPosition(next), 200);
        }

    }

    /**
     * Stores the response and opens the floating collection only if it has not been shown yet.
     */
    @Override
    public void setNewsCollectionResponse(NewsCollectionResponse response) {
        newsCollectionResponse = response;

        if (isFirstShowFloatCollection) {
            showVideoCollection();
        }
    }

    /**
     * Routes clicks by view id: the comment entry without keyboard, the comment entry with
     * keyboard, or leaving clean-screen mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131367466: {
                writeComment(false);
                break;
            }
            case 2131362935:
                writeComment(true);
                break;
            case 2131362431:
                clearScreen(false);
                break;
        }

    }

    /**
     * Blocks writing while a UGC video is under review or has failed review.
     */
    public void writeComment(boolean showKeybord) {
        if (!checkReviewStatus()) {
            return;
        }
        floatCommentController.writeComment(showKeybord);
    }

    /**
     * Share data uses the refresh data's channel when present, plus a flag that is true for source
     * 1.
     */
    public IShareDataAdapter generateShareAdapter() {
        return new VineShareDataAdapter(mCard, mPresenter.getRefreshData() != null ? mPresenter.getRefreshData().channel : null, mPresenter.getSource() == 1);
    }

    public void reportClickMoreWidget() {
        mPresenter.generateReportBuilder(mCard, 801)
                .actionId("MORE_WIDGET").submit();
    }

    /**
     * Only VideoLiveCards that carry UGC info are checked. Under-review and review-failed cards
     * show different prompts and return false; everything else passes.
     */
    private boolean checkReviewStatus() {
        if (mCard instanceof VideoLiveCard) {
            VideoLiveCard videoCard = (VideoLiveCard) mCard;
            if (videoCard.getUgcInfo() == null) {
                return true;
            }
            if (videoCard.isUnderReview()) {
                CustomizedToastUtil.showPrompt(2131888227, false);
                return false;
            } else if (videoCard.isReviewFailed()) {
                CustomizedToastUtil.showPrompt(2131888225, false);
                return false;
            }
        }

        return true;
    }


    /**
     * Shows or hides the progress bar and speed button. The comment bar then follows through the
     * host action, or through this fragment's own bar in the bottom-navigation case.
     */
    private void setWriteCommentPartVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mBottomProgressBar.setVisibility(visibility);

        bottomMultipleBtn.setVisibility(visibility);

        if (videoImmersionAction != null) {
            videoImmersionAction.setWriteCommentVisibility(visible);
        } else {
            if (isFromNavBttomVideo) {
                // 导航底部 HOME，视频
                setCommentPartVisibility(visible);
            }
        }
    }

    /**
     * Does nothing until the user has scrolled once, so the initial load never toggles the comment
     * bar.
     */
    private void setCommentPartVisibility(boolean show) {
        Log.d("vine", "--->setCommentPartVisibility:  [show] setCommentPartVisibility() called with: show = [" + show + "]");
        if (mWriteCommentPart == null) {
            return;
        }

        if (isScrolled) {
            if (show) {
                mWriteCommentPart.setVisibility(View.VISIBLE);
            } else {
                mWriteCommentPart.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An inner class, so it can read fragment state such as init, isAlive and mFirstPlayPosition
     * and call the playback methods directly.
     */
    public class AutoPlayLinearLayoutManager extends LinearLayoutManager {
        /**
         * Last scroll state seen; -1 before any scroll.
         */
        public int mState = -1;

        public AutoPlayLinearLayoutManager(Context context) {
            super(context);
        }

        /**
         * The first completed layout with children releases any old video and starts the
         * shared-element entry. When no transition started, it plays after 200 ms. init is cleared
         * right away so the delayed playVideo is not rejected. Later layouts, while idle or
         * unscrolled and with more than one child, scroll toward the highest-indexed child from
         * index 1 up that holds a VineHolder.
         */
        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            if (!isAlive()) {
                return;
            }
            if (init && getChildCount() > 0) {
                mVideoManager.hideAndReleaseVideoView();

                handleTransAnimation();
                if (TextUtils.isEmpty(transTag)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doFirstPlay();
                        }
                    }, 200);
                }
                init = false;
            } else if (mState <= 0 && getChildCount() > 1) {
                LogUtils.i("CHI", "getChildCount: " + getChildCount());
                for (int i = getChildCount() - 1; i > 0; i--) {
                    if (mRecyclerView.getChildViewHolder(getChildAt(i)) instanceof VineHolder) {
                        LogUtils.i("CHI", "scrollToPosition: " + i);
                        mRecyclerView.smoothScrollToPosition(mRecyclerView.getChildAdapterPosition(
                                getChildAt(i)));
                        break;
                    }
                }
            }
        }

        /**
         * Does not call the base implementation. Every settle marks the list as scrolled and plays
         * the first fully visible item.
         */
        @Override
        public void onScrollStateChanged(int state) {
            mState = state;
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                isScrolled = true;
                playCurrentVideo();
            }
        }

        @Override
        public boolean canScrollVertically() {
            return true;
        }
    }

    /**
     * Tag returned by ShareTransitionManager for the entry animation. Empty or null means no
     * animation ran, so the first play is posted directly.
     */
    private String transTag;

    /**
     * Runs only if the view at the first play position is laid out and holds a video. The view is
     * hidden while the shared image animates in. The end callback shows it again, recycles the
     * transition and starts the first play.
     */
    private void handleTransAnimation() {
        final View view = mLayoutManager.findViewByPosition(mFirstPlayPosition);

        if (view == null) {
            return;
        }

        if (mRecyclerView.getChildViewHolder(view) instanceof VineVideoHolder) {
            final VineVideoHolder currentHolder = (VineVideoHolder) mRecyclerView.
                    getChildViewHolder(view);
            Runnable hideView = new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.INVISIBLE);
                }
            };
            Runnable onEnd = new Runnable() {
                @Override
                public void run() {
                    ShareTransitionManager.getInstance().recycle(transTag);
                    view.setVisibility(View.VISIBLE);
                    doFirstPlay();
                }
            };
            transTag = ShareTransitionManager.getInstance()
                    .doEnterAnimation(currentHolder.mVideoImage, getBundle(),
                            hideView, onEnd);
        }
    }

    /**
     * Timed exposure callback from CardExposeReporter; sends the same view info that pause()
     * flushes.
     */
    @Override
    public void onTimeReport() {
        sendCardViewInfo();
    }

    private void sendCardViewInfo() {
        CardExposeReporter.getInstance().sendCardViewInfo(TAG, 0, 8, channelId, channelFromId, null);
    }

    ////////////////底部工具栏显示//////////////
    private void needShowBackView() {
        // 需要 显示 “x” 工具栏,“发表评论”
        if (!isScrolled) {
            return;
        }
        // Acts only after a first scroll, in the bottom-navigation variant, and under an
        // AppGroupNewVideoFragment parent. The parent then shows its back view, clean-screen
        // listeners are told true, and the content is lifted by 44 dp to clear it.
        if (!isFromNavBttomVideo) {
            return;
        }
        if (getParentFragment() == null || !(getParentFragment() instanceof AppGroupNewVideoFragment)) {
            return;
        }

        ((AppGroupNewVideoFragment) getParentFragment()).showBackView(true);
        EventBus.getDefault().post(new VineCleanScreenEvent(true));
        setContentBottomMargin(DensityUtil.dp2px(44));
    }

    /**
     * Applies the same bottom margin to the refresh layout and the overlay. Both must carry
     * ConstraintLayout parameters, or the cast throws.
     */
    private void setContentBottomMargin(int bottomMargin) {


        final ViewGroup.MarginLayoutParams v2Params =  (ConstraintLayout.LayoutParams)mRefreshLayout.getLayoutParams();
        v2Params.bottomMargin = bottomMargin;
        mRefreshLayout.setLayoutParams(v2Params);

        final ViewGroup.MarginLayoutParams otherParams = (ConstraintLayout.LayoutParams)immerseOther.getLayoutParams();
        otherParams.bottomMargin = bottomMargin;
        immerseOther.setLayoutParams(otherParams);


    }

    /**
     * 隐藏 评论View
     */
    public void hidenCommentView() {
        // Resets the margin to 0 and hides the bar only when the comment bar view exists.
        if (mWriteCommentPart != null) {
            setContentBottomMargin(DensityUtil.dp2px(0));
            mWriteCommentPart.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the time labels with the holder's dragging state; leaving the dragging state
     * also restores the normal screen.
     */
    private void showDraggingStatus(boolean dragging) {
        VineHolder holder = getCurrentHolder();
        if (holder == null) {
            return;
        }

        if (dragging) {
            holder.showDraggingStatus(true);
            mSeekProgress.setVisibility(View.VISIBLE);
            mSeekSlash.setVisibility(View.VISIBLE);
            mSeekDuration.setVisibility(View.VISIBLE);
        } else {
            holder.showDraggingStatus(false);
            mSeekProgress.setVisibility(View.INVISIBLE);
            mSeekSlash.setVisibility(View.INVISIBLE);
            mSeekDuration.setVisibility(View.INVISIBLE);

            // 收拾界面
            clearScreen(false);
        }
    }


    // 切换清屏模式
    public void clearScreen(boolean isClearScreen) {
        // No-op when the state is unchanged, so clearScreen(false) after each settled scroll acts
        // only when clean mode was on. Otherwise the holder, the host overlay, the close button
        // (sources 10 and 11 only) and EventBus listeners all follow the new state. Report 74 is
        // sent for on and 73 for off.
        if (isCleanScreen == isClearScreen) {
            return;
        }

        VineHolder holder = getCurrentHolder();
        if (holder != null) {
            holder.showDraggingStatus(isClearScreen);
            if (videoImmersionAction != null)
                videoImmersionAction.setWriteCommentVisibility(!isClearScreen);
        }

        if (videoImmersionAction != null) {
            videoImmersionAction.setOtherVisibility(!isClearScreen);
        }

        // 清屏时显示“x”
        if ((mPresenter.getSource() == 10 ||
                mPresenter.getSource() == 11)) {
            mbtnCleanScreen.setVisibility(isClearScreen ? View.VISIBLE : View.GONE);
        }

        // 通知清屏状态
        EventBus.getDefault().post(new VineCleanScreenEvent(isClearScreen));
        isCleanScreen = isClearScreen;

        if (mCard != null) {
            OnlineReport.newBuilder(isClearScreen ? 74 : 73).
                    pageId(mCard.pageId).submit();
        }

    }

    /**
     * Style 0, and any unknown value, hides the bar and speed button and disposes the timer. Style
     * 1 is the thin playing style: 18 dp top and 8 dp bottom padding in a 27.5 dp bar. Style 2 is
     * the dragging style: no top padding, 10 dp bottom padding in a 26 dp bar, and no speed
     * button. The old progress bounds are copied onto each new drawable so it draws at the same
     * size before the next layout.
     */
    private void changeSeekBarStyle(int which) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBottomProgressBar.getLayoutParams();
        switch (which) {
            case 0:  //隐藏 恢复 默认值
            default:
                closeSeekBarStyleChangeTimer();
                mBottomProgressBar.setVisibility(View.INVISIBLE);
                bottomMultipleBtn.setVisibility(View.INVISIBLE);
                break;

            case 1:
                mBottomProgressBar.setVisibility(View.VISIBLE);
                bottomMultipleBtn.setVisibility(View.VISIBLE);

                Rect prevRect = mBottomProgressBar.getProgressDrawable().getBounds();
                mBottomProgressBar.setProgressDrawable(getResources().getDrawable(2131234502));
                mBottomProgressBar.setThumb(getResources().getDrawable(2131234505));
                mBottomProgressBar.getProgressDrawable().setBounds(prevRect);
                mBottomProgressBar.setPadding(mBottomProgressBar.getPaddingLeft(), DensityUtil.dp2px(18), mBottomProgressBar.getPaddingRight(), DensityUtil.dp2px(8));
                lp.height = DensityUtil.dp2px(27.5f);
                break;

            case 2:
                mBottomProgressBar.setVisibility(View.VISIBLE);
                bottomMultipleBtn.setVisibility(View.GONE);  //拖动进度时隐藏倍速按钮
                Rect prevRect2 = mBottomProgressBar.getProgressDrawable().getBounds();
                mBottomProgressBar.setProgressDrawable(getResources().getDrawable(2131234500));
                mBottomProgressBar.setThumb(getResources().getDrawable(2131234504));
                mBottomProgressBar.getProgressDrawable().setBounds(prevRect2);
                mBottomProgressBar.setPadding(mBottomProgressBar.getPaddingLeft(), 0, mBottomProgressBar.getPaddingRight(), DensityUtil.dp2px(10));
                lp.height = DensityUtil.dp2px(26);
                break;

        }
        mBottomProgressBar.setLayoutParams(lp);
        mBottomProgressBar.postInvalidate();
    }


    /**
     * Chooses style 1 when seeking is enabled for the current video and 0 otherwise.
     */
    private void returnThinStyleForSeekBar() {
        //拖动结束，恢复底部的细进度条
        changeSeekBarStyle(mDisableSeek ? 0 : 1);
    }

    /**
     * Can be called repeatedly: a null disposable is skipped, and the field is left null either
     * way.
     */
    private void closeSeekBarStyleChangeTimer() {
        if (returnThinStyleForSeekBarDisposable != null) {
            returnThinStyleForSeekBarDisposable.dispose();
        }
        returnThinStyleForSeekBarDisposable = null;

    }

    /**
     * Returns whole seconds since the last stamp and restarts timing from now. A stamp of 5,000 ms
     * and a current time of 17,800 ms give 12 through integer division, and the stamp becomes
     * 17,800. Returns 0 when timing is not running.
     */
    private long getPageDuration() {
        if (duration == 0) {
            return 0;
        } else {
            long currentTime = System.nanoTime() / (1000 * 1000);
            long dT = (currentTime - duration) / 1000;
            duration = currentTime;
            return dT;
        }
    }

    /**
     * Replays after 100 ms only when a video presenter exists, which means something has already
     * played.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (100 == requestCode && mVideoPresenter != null) {
            if (mRecyclerView != null) {
                mRecyclerView.postDelayed(this::playCurrentVideo, 100);
            }
        }
    }

    /**
     * 是否是新闻合集
     */
    public boolean isVideoCollection() {
        // Collection mode means vine_type 7 in the arguments or presenter source 6.
        return (getBundle().getInt("vine_type", -1) == 7) || isShowFloatCollection();
    }

    /**
     * 是否是嵌入式新闻合集
     */
    public boolean isEmbeddedVideoCollection(Card card) {
        // Embedded collection items are VideoLiveCards with a non-negative embedded position; null
        // gives false.
        return (card instanceof VideoLiveCard) && ((VideoLiveCard) card).getEmbeddedVideoCollectionPos() >= 0;
    }

    private boolean isShowFloatCollection() {
        return (mPresenter.getSource() == 6);
    }

    /**
     * Found in onCreateView; setGestureMonitoringt reconfigures it for each played card.
     */
    private GestureMonitoringtLayout gestureMonitoringtLayout;

    /**
     * Each gesture handler from here to onUp returns at once in full screen. A left swipe hides
     * the tips and hands the gesture to the current holder.
     */
    @Override
    public void onLeft() {
        if (VideoManager.getInstance().isFullScreen()) {
            return;
        }
        VineHolder holder = getCurrentHolder();
        if (null != holder) {
            hideIndicates();
            holder.onSwipe();
        }
    }

    @Override
    public void onZoomIn() {
        if (VideoManager.getInstance().isFullScreen()) {
            return;
        }
        //开启清屏模式
        VineHolder holder = getCurrentHolder();
        if (null != holder) {
            hideIndicates();
            clearScreen(true);
        }
    }

    @Override
    public void onZoomOut() {
        if (VideoManager.getInstance().isFullScreen()) {
            return;
        }
        //关闭清屏模式
        VineHolder holder = getCurrentHolder();
        if (null != holder) {
            hideIndicates();
            clearScreen(false);
        }
    }

    /**
     * When isMiddle is true, a press opens the share sheet. Otherwise it shows the multi-speed tip
     * and dragging state on a video holder, which onUp undoes.
     */
    @Override
    public void onDown(boolean isMiddle) {
        if (VideoManager.getInstance().isFullScreen()) {
            return;
        }
        hideIndicates();

        //点击分享
        if (isMiddle) {
            showShareDialog(32);
        } else {
            VineVideoHolder holder = getCurrentVideoHolder();
            if (holder != null) {
                holder.setMultiplePlayTip(View.VISIBLE);
                holder.showDraggingStatus(true);
            }
        }

    }

    /**
     * Long-press movement switches speed on the video holder: true when moving down, false when
     * moving up.
     */
    @Override
    public void onLongClickMoveDown() {
        if (VideoManager.getInstance().isFullScreen()) {
            return;
        }
        VineVideoHolder holder = getCurrentVideoHolder();
        if (holder != null) {
            holder.multiplePlaySwitchSpeed(true);
        }
    }

    @Override
    public void onLongClickMoveUp() {
        if (VideoManager.getInstance().isFullScreen()) {
            return;
        }
        VineVideoHolder holder = getCurrentVideoHolder();
        if (holder != null) {
            holder.multiplePlaySwitchSpeed(false);
        }
    }

    @Override
    public void onUp() {
        if (VideoManager.getInstance().isFullScreen()) {
            return;
        }
        VineVideoHolder holder = getCurrentVideoHolder();
        if (holder != null) {
            hideIndicates();
            holder.setMultiplePlayTip(View.GONE);
            holder.showDraggingStatus(false);
        }
    }


    /**
     * APP切换到了后台
     */
    @Override
    public void onAppBackground() {
        // Posts the notification and registers its receiver only when the fragment is visible and
        // a video is playing.
        if (isVisible()) {
            LogUtils.d("videoplay", "AppBackground");
            if (VideoManager.getInstance().isVideoPlaying()) {
                showNotification();
                VideoNotificationFacade.registerReceiver(this);
            }
        }
    }

    /**
     * APP切换到了前台
     */
    @Override
    public void onAppForeground() {
        // Returning to the foreground while visible removes the notification and its receiver.
        if (isVisible()) {
            closeNotification();
        }
    }

    /**
     * APP启动
     */
    @Override
    public void onAppStart() {
    }


    /**
     * Scales the current holder with the sheet: state 3 animates from the sheet's y, state 5
     * animates back to 0, and other states are ignored.
     */
    @Override
    public void changedState(View view, int newState) {
        if (newState == 3) { // 展开
            VineHolder holder = getCurrentHolder();
            if (holder != null) {
                holder.startScaleAnimator(newState, view.getY());
            }
        } else if (newState == 5) { // 隐藏
            VineHolder holder = getCurrentHolder();
            if (holder != null) {
                holder.startScaleAnimator(newState, 0);
            }
        }
    }

    /**
     * Every slide step uses state 1 with the sheet's current y.
     */
    @Override
    public void changedOffset(View view, float slideOffset) {
        VineHolder holder = getCurrentHolder();
        if (holder != null) {
            // 固定1
            holder.startScaleAnimator(1, view.getY());
        }
    }

//==================================START VIDEO NOTIFICATION====================================

    private void showNotification() {
        // Needs background play enabled and a VideoLiveCard. The cover is loaded asynchronously
        // with the application context. The callback re-checks the activity and the flag because
        // closeNotification may have run in between.
        if (getActivity() == null) {
            return;
        }
        if (!GlobalConfig.getInstance().getVideoBackgroundPlay()) {
            //没有开启后台播放不通知.
            return;
        }
        if (mCard instanceof VideoLiveCard) {
            isVideoPlayBackground = true;
            final VideoLiveCard card = (VideoLiveCard) mCard;
            Glide.with(getActivity().getApplicationContext())
                    .asBitmap()
                    .load("http://img.cdn.example/image/" + card.mCoverPicture)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (getActivity() != null && !getActivity().isDestroyed() && isVideoPlayBackground) {
                                VideoNotificationFacade.showNotification(VideoImmersionFragment.this, resource, card);
                            }
                        }
                    });
        }
    }

    /**
     * Clears the flag first, so a pending cover load will not post a notification.
     */
    public void closeNotification() {
        isVideoPlayBackground = false;
        if (getActivity() != null) {
            VideoNotificationFacade.closeNotification(this);
            VideoNotificationFacade.unregisterReceiver(this);
        }
    }

//==================================END VIDEO NOTIFICATION====================================

    public interface VideoImmersionAction {
        /**
         * Host callbacks for the comment bar and other overlay views; clearScreen passes the
         * opposite of the clean-screen state.
         */
        void setWriteCommentVisibility(boolean visibility);

        void setOtherVisibility(boolean visibility);
    }

}
