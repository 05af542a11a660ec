/*
 * Hosts the top video of a news content page: it reads a card and source type from its arguments,
 * sizes the player area to a 9:16 height ratio, and hands playback to the shared VideoManager
 * singleton. The host activity injects the FloatView, buttons, presenter and image ad through
 * setters. Loading waits for the shared-element enter animation: the end of that animation and
 * onViewCreated both call loadVideoIfNecessary, and a flag keeps it to one load. Lifecycle
 * callbacks tell VideoManager when this fragment resumes, pauses, is removed or is destroyed, and
 * they also manage audio focus.
 */
package com.wellatro.news.ui.content.video;

import com.wellatro.news.ui.content.R;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.ad.IAdInfoData;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.chuanshanjia.config.TouTiaoReportListener;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.UserDataCache;
import com.wellatro.news.data.VideoDataFactory;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.excitationv2.manager.RedEnvelopeManager;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.report.ReportYoukuApi;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.Animate.ShareTransitionManager;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.nightmode.base.NightBaseFragment;
import com.wellatro.notchtools.helper.DeviceBrandTools;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoFilter;
import com.wellatro.video.VideoManager;
import com.wellatro.video.intercut.IInterPosition;
import com.wellatro.video.intercut.InterPosition;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;
import com.wellatro.video.view.FloatView;

/**
 * Many methods dereference mActivity and mNewsVideoPresenter without checks, so the host must be a
 * NewsActivity and the presenter must be set before those methods run.
 */
public class VideoNewsFragment extends NightBaseFragment {
    public static final String VIDEO_CARD = "video_card";
    public static final String SOURCE_TYPE = "source_type";
    /**
     * Set by the host through setVideoView; while it is null, sizing and loading are skipped.
     */
    public FloatView mVideoView;
    public FrameLayout mVideoLayout;
    public ImageView mVideoBackBtn;
    public NewsVideoPresenter mNewsVideoPresenter;
    public YdRatioImageView mVideoImageView;
    public YdRatioImageView mVideoImage;
    public View mVideoMoreBtn;
    public TextView mVideoDuration;
    public ImageView mVideoPlayButton;
    public Card mCard;
    public NewsActivity mActivity;
    public int mSourceType;
    /**
     * Key returned by ShareTransitionManager for the running enter animation; it is recycled when
     * the animation ends.
     */
    private String transTag;
    /**
     * Set at the end of a load that had a video URL; an empty URL leaves it false, so a later call
     * binds the play button again.
     */
    public boolean isVideoLoaded;
    public AdvertisementCard mVideoImageAdCard;
    /**
     * Player size in pixels from initVideoView, passed to every VideoManager play call.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * The card travels as a Serializable argument, so it is restored with the fragment and read
     * back in onCreate.
     */
    public static VideoNewsFragment newInstance(int sourceType, Card card) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(VIDEO_CARD, card);
        bundle.putInt(SOURCE_TYPE, sourceType);
        VideoNewsFragment fragment = new VideoNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 上报阅读视频事件
     */
    public static void reportReadVideoEvent(NewsActivity activity, Card actionCard, Card relatedVideoCard) {
        if (relatedVideoCard == null || actionCard == null) {
            return;
        }

        if (relatedVideoCard instanceof VideoLiveCard) {
            VideoLiveCard card = (VideoLiveCard) relatedVideoCard;
        }

        if (activity.mContentView.getNewsContentView() != null
                && activity.mContentView.getNewsContentView().getAdapter() != null) {
            activity.mContentView.getNewsContentView().getAdapter().reportRelatedVideoViewed();
        }
    }

    /**
     * Builds a card from the activity's doc id and channel plus the action card's log metadata and
     * group ids. When a video view exists and actionSrc is non-empty, it reports the action card
     * with actionSrc and logs an auto-play event. Otherwise it reports the built card, logging it
     * as "push" for source types 16 and 26 and as "newContentView" with the search keyword for
     * every other type.
     */
    public static void reportOfflineReadDocEvent(NewsActivity activity, Card actionCard, String actionSrc, FloatView videoView, int sourceType, int pageId) {
        Card card = new Card();
        card.id = activity.getDocId();
        card.log_meta = actionCard.log_meta;
        card.impId = actionCard.impId;
        card.pageId = actionCard.pageId;
        card.channelId = activity.mChannelId;
        card.channelFromId = actionCard.channelFromId;
        card.groupId = CommonBusinessModule.getInstance().currentGroupId;
        card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        if (videoView != null && !TextUtils.isEmpty(actionSrc)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("actionSrc", actionSrc);
            // clickDoc
            YdReportHelper.reportClickDoc(pageId, actionCard, sourceType, contentValues, CommonBusinessModule
                    .getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
            ReportProxy.logAutoVideoPlayEvent(activity, "content", actionSrc);
        } else {
            if (sourceType == 16 || sourceType == 26) {
                YdReportHelper.reportClickDoc(pageId, card, sourceType, null, CommonBusinessModule
                        .getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
                ReportProxy.logEvent(activity, "clickDoc", "push");
            } else {
                YdReportHelper.reportClickDoc(pageId, card, sourceType, activity.mKeyword, null, 0,
                        CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance()
                                .currentGroupFromId);
                ReportProxy.logEvent(activity, "clickDoc", "newContentView");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing source type falls back to 0; a missing bundle leaves mCard null, and every
            // loading path then returns early.
            mSourceType = bundle.getInt(SOURCE_TYPE, 0);
            mCard = (Card) bundle.getSerializable(VIDEO_CARD);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mActivity null, which later calls such as handleTransAnimation
        // would dereference.
        if (context instanceof NewsActivity) {
            mActivity = (NewsActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_news_content_top_video_item,
                container, false);

        // 初始化视频View
        mVideoImageView = rootView.findViewById(R.id.image);
        mVideoLayout = rootView.findViewById(R.id.video_layout);
        // The back and more buttons inside the video layout start hidden; playOrStopVideo hides
        // the injected ones too.
        mVideoLayout.findViewById(R.id.back).setVisibility(View.GONE);
        mVideoLayout.findViewById(R.id.more).setVisibility(View.GONE);
        mVideoPlayButton = rootView.findViewById(R.id.play_btn);
        mVideoImage = rootView.findViewById(R.id.video_snapshot);
        mVideoDuration = rootView.findViewById(R.id.durationVideoTxt);
        mVideoDuration.setVisibility(View.GONE);
        // Hides the video view and the activity's switcher while the enter animation runs.
        handleTransAnimation(rootView, mVideoView, ((NewsActivity) getActivity()).mSwitcher);
        NewsActivity.logStartTime(getActivity(), "VideoSticky");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //init VideoPresenter
        initVideoPresenter();
        //init video view params
        initVideoView(getDeviceWidth());
        // Presenter setup must come first, because loading and generateVideoData read the
        // presenter and VideoManager needs the registered fragment.
        loadVideoIfNecessary();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager videoManager = VideoManager.getInstance();
        videoManager.onFragmentResume(this);
        // Audio focus stays requested after resume only while continuous playback is on.
        videoManager.setStillNeedAudioFocus(videoManager.isContinuous());
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoManager videoManager = VideoManager.getInstance();
        videoManager.onFragmentPause(this);
        videoManager.setStillNeedAudioFocus(false);
        // Focus is released only when nothing is playable, so a video that keeps playing keeps its
        // focus.
        if (!videoManager.isVideoAvailable()) {
            videoManager.abandonAudioFocus();
        }

        // A finishing activity may never destroy this view cleanly, so the fragment is released
        // from VideoManager here as well.
        if (getActivity() != null && getActivity().isFinishing()) {
            VideoManager.getInstance().onFragmentDestroy(this);
        }
        RedEnvelopeManager.Companion.getInstance().setIsAuto(false); // reset auto

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VideoManager.getInstance().onFragmentRemove(this);
        // Removal comes before destruction, the same order as in onPause's finishing path.
        VideoManager.getInstance().onFragmentDestroy(this);
    }

    /**
     * Starts the shared-element enter animation into mVideoImage. The first callback hides the
     * given views and the second shows them again, so the video is not drawn over the moving
     * image. The end callback also recycles the transition tag and retries loading, which was
     * blocked while isAnimating was true.
     */
    private void handleTransAnimation(final View... views) {
        transTag = ShareTransitionManager.getInstance()
                .doEnterAnimation(mVideoImage, mActivity.getContentContainer(), getActivity().getIntent(), new Runnable() {
                    @Override
                    public void run() {
                        for (View view : views) {
                            if (view != null) {
                                view.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        ShareTransitionManager.getInstance().recycle(transTag);
                        for (View view : views) {
                            if (view == null) {
                                continue;
                            }
                            view.setVisibility(View.VISIBLE);
                        }
                        loadVideoIfNecessary();
                    }
                });
    }

    /**
     * Height is width × 0.5625 truncated, so a 1080 px width gives 607 px (607.5 cut down). The
     * thumbnail, the snapshot and the fragment root all get this size. The method does nothing
     * until a video view has been injected.
     */
    private void initVideoView(int screenWidth) {
        if (mVideoView == null) {
            return;
        }
        videoWidth = screenWidth;
        videoHeight = (int) (screenWidth * 0.5625F);
        mVideoImageView.setLengthWidthRatio(0.5625F);
        mVideoImage.setLengthWidthRatio(0.5625F);
        updateVideoViewSize(mVideoImageView, videoWidth, videoHeight);
        updateVideoViewSize(mVideoImage, videoWidth, videoHeight);
        updateVideoViewSize(getView(), videoWidth, videoHeight);
    }

    /**
     * 加载视频
     */
    public void loadVideoIfNecessary() {
        // Each guard makes a call a no-op, so this method can be called from onViewCreated, the
        // end of the animation and setVideoView in any order.
        if (ShareTransitionManager.getInstance().isAnimating) {
            return;
        }
        if (!(mCard instanceof VideoLiveCard)) {
            return;
        }
        if (mVideoView == null) {
            return;
        }
        if (isVideoLoaded) {
            return;
        }
        // The player stays hidden until the snapshot is shown; the non-push branch or a tap on
        // play makes it visible again.
        mVideoView.setVisibility(View.GONE);

        Card card = mCard;
        final BaseVideoLiveCard liveCard = (VideoLiveCard) card;
        mVideoImage.setImageUrl(card.image, 1, false);


        // A tap always starts the card as a new video and sends the same Youku "play" feedback as
        // automatic loading.
        mVideoPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoView != null && mVideoView.getVisibility() != View.VISIBLE) {
                    mVideoView.setVisibility(View.VISIBLE);
                }
                playVideoInternal(true);

                //reportYouku
                if ("youku".equalsIgnoreCase(((VideoLiveCard) mCard).mSdkProvider)) {
                    UserDataCache userData = GlobalDataCache.getInstance().getDefaultUserData();
                    new ReportYoukuApi().sendFeedback(((VideoLiveCard) mCard).mSdkVideoId, userData.userid + "", "play");
                }
            }
        });

        if (TextUtils.isEmpty(liveCard.videoUrl)) {
            return;
        }
        // Videos opened from a push are not started here: the flag is consumed and any pending
        // full-screen state is cleared instead.
        if (!mActivity.mIsPushVideo) {
            mVideoView.setVisibility(View.VISIBLE);
            // On these devices switch only once the image view has been measured
            if (DeviceBrandTools.getInstance().isSamsung()
                    || DeviceInfoUtil.isInMagicWindow(getResources().getConfiguration().toString())) {
                mVideoImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                        .OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Fires once: the listener removes itself before the measured size is
                        // checked, so a zero width or height drops the switch entirely rather than
                        // waiting for another layout.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                            mVideoImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            mVideoImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        if (mVideoImageView.getMeasuredHeight() == 0 || mVideoImageView.getMeasuredWidth() == 0) {
                            return;
                        }
                        VideoManager.getInstance().afterSwitchVideo(getActivity(), mVideoImageView, mVideoPlayButton, mVideoImageView.getMeasuredWidth(), mVideoImageView.getMeasuredHeight(), generateVideoData());
                    }
                });
            } else {
                // On other devices the current measured size is used at once, even if layout has
                // not happened yet.
                VideoManager.getInstance().afterSwitchVideo(getActivity(), mVideoImageView, mVideoPlayButton, mVideoImageView.getMeasuredWidth(), mVideoImageView.getMeasuredHeight(), generateVideoData());
            }
            // The id is recorded as played before the Youku feedback is sent.
            VideoFilter.getInstance().putPlayedVideoId(mCard.id);
            if ("youku".equalsIgnoreCase(((VideoLiveCard) mCard).mSdkProvider)) {
                UserDataCache userData = GlobalDataCache.getInstance().getDefaultUserData();
                new ReportYoukuApi().sendFeedback(((VideoLiveCard) mCard).mSdkVideoId, userData.userid + "", "play");
            }
        } else {
            mActivity.mIsPushVideo = false;
            if (VideoManager.getInstance().isPreFullScreen()) {
                VideoManager.getInstance().disableFullScreen();
                VideoManager.getInstance().setPreFullScreenState(false);
            }
        }
        isVideoLoaded = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Converts dp to pixels and rounds, so 360 dp at density 3.0 gives 1080 px for the new
        // layout.
        int width = (int) Math.rint(newConfig.screenWidthDp * DensityUtil.getDensity());
        initVideoView(width);
    }

    public void playOrStopVideo() {
        // Cards that are not video cards, or that are special-size video cards, release the shared
        // player and hide the whole video area instead of playing.
        if (!(mCard instanceof VideoLiveCard) || ((VideoLiveCard) mCard).isSpecialSize()) {
            VideoManager.getInstance().hideAndReleaseVideoView();
            if (mVideoLayout != null) {
                mVideoLayout.setVisibility(View.GONE);
            }
            return;
        }
        // Passing false asks VideoManager to auto-advance rather than start fresh; mVideoBackBtn
        // must already be injected.
        playVideoInternal(false);
        mVideoBackBtn.setVisibility(View.GONE);
        if (mVideoMoreBtn != null) {
            mVideoMoreBtn.setVisibility(View.GONE);
        }
        mVideoImage.setImageUrl(mCard.image, 7, false);

        VideoFilter.getInstance().putPlayedVideoId(mCard.id);

    }

    /**
     * When VideoManager throws IllegalArgumentException, the current presenter is cleared and
     * registered again. The retry always uses playVideo, even if auto-advance was requested, and a
     * second failure is not caught.
     */
    private void playVideoInternal(boolean newVideo) {
        try {
            if (newVideo) {
                VideoManager.getInstance().playVideo(getActivity(), mVideoImage, mVideoPlayButton, videoWidth, videoHeight, generateVideoData());
            } else {
                VideoManager.getInstance().autoNextVideo(getActivity(), mVideoImage, mVideoPlayButton, videoWidth, videoHeight, generateVideoData());
            }
        } catch (IllegalArgumentException e) {
            VideoManager videoManager = VideoManager.getInstance();
            videoManager.clearCurrentPresenter();
            initVideoPresenter();
            videoManager.playVideo(getActivity(), mVideoImage, mVideoPlayButton, videoWidth, videoHeight, generateVideoData());
        }
    }

    private void initVideoPresenter() {
        // With no presenter yet, the activity is asked to fetch a recommended video from the
        // server for video cards; the fragment is not registered with VideoManager in that case.
        if (mNewsVideoPresenter == null) {
            // get from server
            if (mCard instanceof VideoLiveCard) {
                mActivity.loadRecommendedVideo((ContentCard) mCard, ((VideoLiveCard) mCard).actionSrc, "manual_switch");
            }
        } else {
            mNewsVideoPresenter.initVideoPresenter();
            // The presenter is wrapped with its video type so VideoManager can tie this fragment
            // and its video view to it.
            VideoPresenterFactory.VideoPresenterEntity entity = new VideoPresenterFactory.VideoPresenterEntity(mNewsVideoPresenter.getVideoType(), mNewsVideoPresenter.getVideoPresenter());
            VideoManager.getInstance().onFragmentCreate(this, mVideoView, entity);
        }
    }

    /**
     * The presenter chooses between the V2 and the older factories for the main video and its
     * related list. An image ad is attached only to normal-size cards. A video ad becomes
     * inter-cut data, while other ads become ad info of type 3 with an attached third-party view,
     * which may be null.
     */
    private IVideoData generateVideoData() {
        if (!(mCard instanceof VideoLiveCard)) {
            return NullableVideoData.getInstance();
        }
        IVideoData iVideoData;
        if (mNewsVideoPresenter.isContinueV2()) {
            iVideoData = VideoDataFactory.createArticleVideoDataV2(mCard);
            iVideoData.setRelatedVideos(VideoDataFactory.createArticleVideoDataListV2(mNewsVideoPresenter
                    .getRelatedVideos()));
        } else {
            iVideoData = VideoDataFactory.createArticleVideoData(mCard);
            iVideoData.setRelatedVideos(VideoDataFactory.createArticleVideoDataList(mNewsVideoPresenter
                    .getRelatedVideos()));
        }
        if (mVideoImageAdCard != null && !((VideoLiveCard) mCard).isSpecialSize()) {
            Object adData = generatePostAdData(mVideoImageAdCard);
            if (adData instanceof IVideoData) {
                IInterPosition interPosition = new InterPosition();
                interPosition.setType(-2);
                iVideoData.setInterData((IVideoData) adData);
                iVideoData.setInterPosition(interPosition);
                iVideoData.setImageAd(false);
            } else if (adData instanceof IAdInfoData) {
                iVideoData.setAdInfoData((IAdInfoData) adData);
                iVideoData.setImageAd(true);
                ((IAdInfoData) adData).setType(3);
                View adView = getTouTiaoAdView(mVideoImageAdCard);
                ((IAdInfoData) adData).setThirdAdView(adView);

            }
        } else {
            //插入视频无视频广告
            iVideoData.setImageAd(false);
        }
        return iVideoData;
    }

    public void setCard(Card card) {
        // The presenter must already be set, because the card is forwarded to it.
        mCard = card;
        mNewsVideoPresenter.setCard(card);
    }

    public void setVideoView(FloatView videoView) {
        mVideoView = videoView;
        // Before attachment, sizing is deferred to onViewCreated.
        if (isAdded()) {
            initVideoView(getDeviceWidth());
        }
    }

    public void setVideoBackBtn(ImageView videoBackBtn) {
        mVideoBackBtn = videoBackBtn;
    }

    public void setNewsVideoPresenter(NewsVideoPresenter newsVideoPresenter) {
        mNewsVideoPresenter = newsVideoPresenter;
    }

    public NewsVideoPresenter getNewsVideoPresenter() {
        return mNewsVideoPresenter;
    }

    public void setVideoMoreBtn(View moreBtn) {
        mVideoMoreBtn = moreBtn;
    }

    public void loadRecommendedVideo(ContentCard card, String actionSrc) {
        // Ignored when the fragment is detached or the card is null; otherwise the request is
        // marked as a manual switch.
        if (mActivity == null) {
            return;
        }
        if (card == null) {
            return;
        }
        mActivity.loadRecommendedVideo(card, actionSrc, "manual_switch");
    }

    /**
     * A null card clears the stored ad and returns. Otherwise the ad is pushed straight into
     * VideoManager once a video presenter exists, and generateVideoData attaches it again on the
     * next play. For SDK type 1 with no view, the image ad is switched off and its ad info is left
     * set.
     */
    public void setVideoImageAd(AdvertisementCard adCard) {
        this.mVideoImageAdCard = adCard;
        if (adCard == null) {
            return;
        }
        mNewsVideoPresenter.setVideoImageAdCard(adCard);
        if (mNewsVideoPresenter.getVideoPresenter() == null) {
            return;
        }
        Object adData = generatePostAdData(adCard);

        VideoManager videoManager = VideoManager.getInstance();
        if (adData instanceof IVideoData) {
            IInterPosition interPosition = new InterPosition();
            interPosition.setType(-2);
            videoManager.setInterVideo((IVideoData) adData, interPosition);
            videoManager.setShowImageAd(false);
        } else if (adData instanceof IAdInfoData) {
            IAdInfoData adInfo = (IAdInfoData) adData;
            videoManager.setAdInfoData(adInfo);
            adInfo.setType(3);
            //头条 广告
            if (adCard.getSdkType() == 1) {
                View adView = getTouTiaoAdView(adCard);
                if (adView == null) {
                    videoManager.setShowImageAd(false);
                    return;
                } else {
                    adInfo.setThirdAdView(adView);
                }
            }
            videoManager.setShowImageAd(true);
        }
    }

    private View getTouTiaoAdView(AdvertisementCard adCard) {
        // Only feed ad data yields a view; the report listener is attached before the view is
        // fetched, and any other case returns null.
        if (adCard != null && adCard.getTouTiaoAdData() != null && adCard.getTouTiaoAdData() instanceof TouTiaoFeedAdData) {
            TouTiaoFeedAdData data = (TouTiaoFeedAdData) adCard.getTouTiaoAdData();
            data.setOnTTNativeFeedAdListener(new TouTiaoReportListener(adCard));
            return data.getADView();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null card. A card with a video URL becomes inter-cut video data flagged as an
     * ad, with its own ad info of type 1; the stick video type follows the presenter's V2 mode.
     * Without a URL, only the ad info is returned.
     */
    private Object generatePostAdData(AdvertisementCard adCard) {
        if (!TextUtils.isEmpty(adCard.videoUrl)) {
            IVideoData iVideoData = com.wellatro.ad.VideoDataFactory.createAdVideoData(adCard, mNewsVideoPresenter.isContinueV2() ?
                            IVideoData.VideoType.ARTICLE_STICK_V2 : IVideoData.VideoType.ARTICLE_STICK, true, true,
                    false);
            iVideoData.setInterAd(true);
            iVideoData.setAdInfoData(com.wellatro.ad.VideoDataFactory.createAdInfoData(adCard, getContext()));
            iVideoData.getAdInfoData().setType(1);
            return iVideoData;
        } else {
            return com.wellatro.ad.VideoDataFactory.createAdInfoData(adCard, getContext());
        }
    }

    private static int getDeviceWidth() {
        return DensityUtil.getScreenWidth();
    }

    private void updateVideoViewSize(View videoImageView, int width, int height) {
        if (videoImageView == null) {
            return;
        }
        //必须传入父布局的类型
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoImageView.getLayoutParams();
        params.height = height;
        params.width = width;
        videoImageView.setLayoutParams(params);
    }

    public int getPageEnumId() {
        // Valid only while attached to a NewsActivity.
        return mActivity.getPageEnumId();
    }
}
