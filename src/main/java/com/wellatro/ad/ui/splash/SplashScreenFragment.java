/*
 * Shows one launch splash ad described by a SplashScreenConfig and reports that it was shown.
 * newInstance keeps the config, the LaunchScreenStateHandler and a SplashScreenPresenter in fields
 * and copies a few paths into the arguments; onCreate reads those back, and onCreateView inflates
 * the layout and runs doShowApiSplash. That method picks one renderer by template number: an H5
 * page, a GIF, a single image, a single video, a 3D flip pager, or a vertical snapping list of
 * images or videos. Each renderer sets mShowType, and the skip header, the VR icon and the
 * one-time view report in onResume depend on it. Taps, swipes longer than 100 px and phone shakes
 * all end in clickLaunchActivity, which hands the touch points to the presenter. Failure paths end
 * through closeSplash or presenter.closeSplash, and onDestroyView releases the players, the shake
 * listener and pending delayed reports.
 */
package com.wellatro.ad.ui.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoSplashAdData;
import com.wellatro.ad.thirdad.chuanshanjia.data.ToutiaoSplashAdRequest;
import com.wellatro.ad.thirdad.chuanshanjia.splash.OnToutiaoSplashAdCallbackImp;
import com.wellatro.ad.thirdad.chuanshanjia.splash.ToutiaoSplashAdDataManager;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdZipFileUtil;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.SplashTimeRecordUtil;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.thread.NamedRunnable;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.widgets.CenterSnapHelper;
import com.wellatro.news.util.BlurUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SensorManagerHelper;
import com.wellatro.video.VideoManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;

public class SplashScreenFragment extends BaseFragment implements IFragmentBackHandler {
    private static final String TAG = SplashScreenFragment.class.getSimpleName();

    public static final int REQUEST_SHOW_SPLASH = 304;

    /**
     * Bundle keys under which newInstance stores values taken from the config and onCreate reads
     * them back into the m-prefixed fields below.
     */
    private static final String IMAGE_PATH = "image_path";
    private static final String CLICK_URL = "click_url";
    private static final String SPLASH_ID = "splash_id";
    private static final String VIDEO_PATH = "video_path";
    /**
     * Smallest width and height, in pixels, that ensureValidGif accepts from a GIF's decoded
     * bounds; a file narrower or shorter than 10 px is rejected and its material is deleted.
     */
    private static final int MINIMAL_LENGHT = 10;

    /**
     * Values for mShowType, recording which renderer put content on screen. reportViewEvent only
     * adds an image or video tag for VIEW_IMAGE and VIEW_VIDEO on template 36.
     */
    private static final int VIEW_IMAGE = 0;
    private static final int VIEW_VIDEO = 1;
    private static final int VIEW_GIF = 2;
    private static final int VIEW_MULTI_VIDEO = 3;
    private static final int VIEW_H5 = 4;
    private static final int VIEW_FLIP_IMAGE = 5;
    private static final int VIEW_MULTI_IMAGE = 6;

    /**
     * Compared with mConfig.getTabType() to pick the tip view in initClickTipView, and by
     * canClick, canScroll and canShake to decide whether a tap, a swipe or a shake may launch the
     * ad.
     */
    public static final int TAB_UI_TYPE_DEFAULT = 2;          // 普通点击型
    public static final int TAB_UI_TYPE_SHAKE = 1;            // 摇一摇型
    public static final int TAB_UI_TYPE_LIGHT_WAVE = 3;       // 光波样式
    public static final int TAB_UI_TYPE_UP_SCROLL = 4;        // 上划点击型
    public static final int TAB_UI_TYPE_CLICK_SCROLL = 5;     // 点击滑动
    public static final int TAB_UI_TYPE_CLICK_SHAKE = 6;      // 点击摇一摇
    public static final int TAB_UI_TYPE_SHAKE_SCROLL = 7;     // 摇一摇滑动

    /**
     * Filled from the arguments in onCreate. For template 87 with a single local image,
     * doShowApiSplash overwrites mImage_path with that file. mClick_URL is null unless the config
     * type is 0, 3 or 4.
     */
    private String mImage_path;
    private String mClick_URL;
    private String mAid;
    private String mVideoPath;

    private SplashVideoView mSplashVideoView;
    /**
     * Set from outside through setHasClicked. While true, onResume closes the splash instead of
     * reporting, and the header's animation end no longer finishes the splash by itself.
     */
    private boolean mHasClicked;

    private AdSplashScreenUIData mSplashScreenUIData;

    /**
     * Result of playSplashVideo. False sends showVideoSplash to its image fallback, or closes the
     * splash when there is no image.
     */
    private boolean mViewSplashShowResult;
    /**
     * Handed to the normal header's onBind. The two-argument newInstance passes -1.
     */
    private long mSplashDuration;
    private ISplashStateListener mSplashStateListener;
    /**
     * Item view of the multi-view list that is currently centered. The multi-video snap listener
     * sets it; otherwise release, pause and onVisibleToUser look it up from currentPosition.
     */
    private View currentVideoView;
    private SplashScreenPresenter presenter;

    /**
     * Adapter position of the centered list item, starting at 0. The lookups map -1 to 0.
     */
    private int currentPosition;
    /**
     * Stays -1 until a renderer has content to show. doShowApiSplash wires the skip and VR
     * buttons, and reportViewEvent reports, only when it is no longer -1.
     */
    private int mShowType = -1;
    /**
     * Last touch-down and touch-up points on the tip container or the hot zone, -999 before any
     * touch. hotZoneEventHandle compares them, and clickLaunchActivity forwards them as click
     * parameters.
     */
    private int downX = -999;
    private int downY = -999;
    private int upX = -999;
    private int upY = -999;
    /**
     * Set when a multi-view list comes to rest after being scrolled. The header's animation end
     * checks it before finishing a multi-item splash automatically.
     */
    private boolean slide;
    private boolean isScrolling;
    /**
     * Makes a shake launch the ad at most once per fragment.
     */
    private boolean shaken;
    /**
     * Timestamps behind the 300 ms debounce of shakes and of clicks.
     */
    private long lastShakeTime;
    private long lastLaunchTime;
    private FrameLayout clickTipView;
    private Splash3DFlipTip flipTip;
    private int lastPagePos;
    private View mSplashBg;
    private NormalSplashHeader normalSplashHeader;
    private boolean mHasSkipBtnClicked;
    private boolean mHasViewEventReport;
    private FrameLayout mLogoFrame;
    private View mVrIcon;
    private SplashScreenConfig mConfig;
    private LaunchScreenStateHandler mHelper;

    /**
     * Back, skip and click flags, read in onDestroyView to decide whether the single video reports
     * a complete play when it is released.
     */
    private boolean mHasBackPressClicked;
    private ViewPager viewPager;
    private RecyclerView mMultiView;
    /**
     * True by default and changed through slideFinish. It is combined with the flags above when
     * the video is released.
     */
    private boolean slideAdFinish = true;
    /**
     * Set in onCreate. clickLaunchActivity uses it to compute how long a template 36 video had
     * been on screen at the click.
     */
    private long startTime;
    private LottieAnimationView slideAnimationView;
    private LinearLayout lSlideAnimationView;
    private ImageView iconUp;
    private AnimationSet animationSet;
    private SensorManagerHelper sensorManagerHelper;
    private TextView adFlag;
    private View rootView;
    /**
     * Main-thread handler created only for configs that ThirdAdData.isTencentAd accepts. It delays
     * their third-party view report by one second and is emptied in onDestroyView.
     */
    private Handler mTencentReportHandler;
    private SplashMultiViewAdapter mMultiVideoAdapter;

    /**
     * The config, handler, duration, listener and presenter live only in fields, not in the
     * Bundle, so an instance created without this method has a null mConfig and onCreateView only
     * reports onShowSplashFail. When a handler is given, its splash type and push flag are written
     * onto the config first, so the presenter built here sees them too.
     */
    public static SplashScreenFragment newInstance(@NonNull SplashScreenConfig config, @Nullable LaunchScreenStateHandler helper, long splashDuration) {
        SplashScreenFragment fragment = new SplashScreenFragment();
        if (helper != null) {
            config.session = helper.getSplashType();
            config.isPushSplash = helper.getIsPushSplash();
        }
        fragment.mConfig = config;
        fragment.mHelper = helper;
        fragment.mSplashDuration = splashDuration;
        fragment.mSplashStateListener = AdvertisementModule.getInstance().getSplashStateListener();
        fragment.presenter = new SplashScreenPresenter(config, helper, AdvertisementModule.getInstance().getSplashStateListener(), fragment);
        Bundle args = new Bundle();
        args.putString(IMAGE_PATH, config.getLocalImageFilePath());
        // The click URL is passed only for config types 0, 3 and 4; for every other type
        // mClick_URL stays null.
        args.putString(CLICK_URL, (config.getType() == 0 || config.getType()== 4 || config.getType() == 3) ? config.getClickUrl() : null);
        args.putString(SPLASH_ID, String.valueOf(config.getAid()));
        // The local video path is kept only for template 36. showVideoSplash is reached only when
        // this path is non-empty.
        args.putString(VIDEO_PATH, config.getTemplate() == 36 ? config.getVideoLocalPath() : null);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes -1 as the splash duration.
     */
    public static SplashScreenFragment newInstance(@NonNull SplashScreenConfig config, @Nullable LaunchScreenStateHandler helper) {
        return newInstance(config, helper, -1);
    }

    private static void setImageWidgetVisibility(View root, boolean setVisible) {
        int visibility = setVisible ? View.VISIBLE : View.GONE;
        root.findViewById(R.id.splashScreenImageView).setVisibility(visibility);
    }

    private static void setGifWidgetVisibility(View root, boolean setVisible) {
        int visibility = setVisible ? View.VISIBLE : View.GONE;
        root.findViewById(R.id.splashScreenGif).setVisibility(visibility);
    }

    /**
     * The slide tip animation sits over the list, so it is shown and hidden together with the
     * list.
     */
    private static void setMultiVideoWidgetVisibility(View root, boolean setVisible) {
        int visibility = setVisible ? View.VISIBLE : View.GONE;
        root.findViewById(R.id.multiView).setVisibility(visibility);
        root.findViewById(R.id.slide_tip_anim).setVisibility(visibility);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mImage_path = getArguments().getString(IMAGE_PATH);
            mClick_URL = getArguments().getString(CLICK_URL);
            mAid = getArguments().getString(SPLASH_ID);
            mVideoPath = getArguments().getString(VIDEO_PATH);
        }
        mSplashScreenUIData = AdvertisementModule.getInstance().getSplashUIData();
        if (mSplashScreenUIData == null) {
            mSplashScreenUIData = new AdSplashScreenUIData();
        }
        startTime = System.currentTimeMillis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d("SplashScreenFragment","onCreateView");
        rootView = inflater.inflate(R.layout.ad_guide_splash_screen_fragment, container, false);
        // Registers the fragment with VideoManager. This pairs with onFragmentResume in onResume
        // and onFragmentDestroy in onDestroyView.
        VideoManager.getInstance().onFragmentCreate(this, null);
        mSplashBg = rootView.findViewById(R.id.splash_bg);
        mLogoFrame = rootView.findViewById(R.id.splashScreenLogoFrame);
        normalSplashHeader = rootView.findViewById(R.id.normal_splash_header);
        ImageView logoImage = rootView.findViewById(R.id.logoImage);
        logoImage.setImageResource(mSplashScreenUIData.getSplashLogo());
        ImageView splashLogoImage = rootView.findViewById(R.id.splash_logo_image);
        splashLogoImage.setImageResource(mSplashScreenUIData.getSplashLogo());
        if (mConfig != null) {
            doShowApiSplash();
        } else {
            if (mSplashStateListener != null) {
                mSplashStateListener.onShowSplashFail();
            }
        }
        return rootView;
    }

    /**
     * Runs only when the experiment flag enables it, and requests a third-party splash sized to
     * the real screen in both pixels and dp. On load, the third-party view goes into
     * ff_tt_container if bidding is allowed, rankPrice is below the experiment price and an ad
     * object exists. For example, rankPrice 5 against a price of 8 shows the third-party view.
     * Otherwise the app's own splash is shown only when rankPrice is above 0, so a rankPrice of 0
     * shows neither. Close and error both end through closeSplash with no reason, so no material
     * is deleted.
     */
    private void processTTSplash() {
        if (AdExperimentConfig.getInstance().isTtEnable()) {
            int width = DensityUtil.getRealSize().x;
            int height = DensityUtil.getRealSize().y;
            ToutiaoSplashAdRequest toutiaoSplashAdRequest = new ToutiaoSplashAdRequest(AdExperimentConfig.getInstance().getTtOpenScreenPositionId(), width,
                    height, DensityUtil.getScreenWidthDp(), DensityUtil.px2dp(height));
            ToutiaoSplashAdDataManager.getInstance().requestSplashAd(toutiaoSplashAdRequest, new OnToutiaoSplashAdCallbackImp(mConfig.getPosition()) {
                @Override
                public void onThirdAdLoad(TouTiaoSplashAdData splashAdData) {
                    super.onThirdAdLoad(splashAdData);
                    if (mConfig.isTTCanBidding() && mConfig.rankPrice < AdExperimentConfig.getInstance().getTtOpenScreenPrice() && splashAdData.getSplashAd() != null) {
                        ViewGroup container = rootView.findViewById(R.id.ff_tt_container);
                        container.setVisibility(View.VISIBLE);
                        //在获取到广告后展示
                        splashAdData.getSplashAd().showSplashView(container);
                    } else {
                        if (mConfig.rankPrice > 0) {
                            doShowApiSplash();
                        }
                    }
                }

                @Override
                public void onThirdAdRenderSuccess(TouTiaoSplashAdData splashAdData) {
                    super.onThirdAdRenderSuccess(splashAdData);
                    // Stores the ecpm that was actually shown, but only when the whole chain from
                    // ad to mediation manager to ecpm is non-null.
                    if (mConfig.isTTCanBidding() && splashAdData.getSplashAd() != null && splashAdData.getSplashAd().getMediationManager() != null
                            && splashAdData.getSplashAd().getMediationManager().getShowEcpm() != null && splashAdData.getSplashAd().getMediationManager().getShowEcpm().getEcpm() != null) {
                        AdExperimentConfig.getInstance().saveCurrentTTSplashPrice(splashAdData.getSplashAd().getMediationManager().getShowEcpm().getEcpm());
                        LogUtils.d("tt splash show", ("current tt splash ecpm price:" + splashAdData.getSplashAd().getMediationManager().getShowEcpm().getEcpm()));
                    }
                }

                @Override
                public void onSplashAdClose(CSJSplashAd ad, int closeCode) {
                    super.onSplashAdClose(ad, closeCode);
                    closeSplash(null);
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    closeSplash(null);
                    LogUtils.d(TAG, ("csj spalash failed code:" + code + "message:" + message));
                }
            });
        }
    }

    private void doShowApiSplash() {
        // A bidding config with a negative rankPrice ends the splash at once, before any view is
        // set up. Otherwise the tip container is built first, because the shake handler and the
        // list snap listeners use clickTipView.
        if (mConfig.isTTCanBidding() && mConfig.rankPrice < 0) {
            closeSplash(null);
            return;
        } else {
            initClickTipView(rootView);
        }
        LinearLayout llLogo = rootView.findViewById(R.id.splash_ad_logo);
        YdNetworkImageView ivLogo = rootView.findViewById(R.id.splash_ad_logo_icon);
        // The optional advertiser icon is drawn in greyscale: a saturation of 0 removes all
        // colour.
        if (!TextUtils.isEmpty(mConfig.getSplashIconUrl())) {
            llLogo.setVisibility(View.VISIBLE);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            ivLogo.setColorFilter(filter);
            ivLogo.withImageUrl(mConfig.getSplashIconUrl()).build();
        }
        // Created before any renderer runs, so reportViewEvent can post the delayed third-party
        // report as soon as onResume arrives.
        if (ThirdAdData.isTencentAd(mConfig)) {
            mTencentReportHandler = new Handler(Looper.getMainLooper());
        }
        // Marks that a splash is on screen. The timing record is skipped for session 3, which
        // initSkipButton treats as the slide splash with a back button.
        AdImpressionManager.getInstance().setShowSplash();
        if (mConfig.session != 3) {
            SplashTimeRecordUtil.setSplashShowConfig(mConfig);
            SplashTimeRecordUtil.setHasSplashShow(true);
            SplashTimeRecordUtil.setSplashShowStartTime(System.currentTimeMillis());
        }
        if (mConfig.getTemplate() == 106) {   //H5闪屏
            showH5Splash(rootView);
        } else if (mConfig.getTemplate() == 16) {
            showGifSplash(rootView);
        } else if (mConfig.getTemplate() == 86) {    //多视频闪屏
            // Template 86 needs at least one local video and exactly one local path per video URL.
            // For example, 3 URLs with 2 local files fails and closes with no reason, so nothing
            // is deleted.
            if (mConfig.multiVideoLocalPath.size() <= 0 || mConfig.getMultiVideoUrl().size() != mConfig.multiVideoLocalPath.size()) {
                if (mSplashStateListener != null) {
                    mSplashStateListener.onShowSplashFail();
                }
                closeSplash(null);
                return;
            } else {
                showMultiVideoSplash(rootView);
            }
        } else if (mConfig.getTemplate() == 96) {    //焦点图交互闪屏
            // invalidMultiImage returns true only when every local image decodes, so the negated
            // test is the failure case here and in the two branches below.
            if (!invalidMultiImage()) {
                if (mSplashStateListener != null) {
                    mSplashStateListener.onShowSplashFail();
                }
                closeSplash(null);
                return;
            } else {
                showFlipImageSplash(rootView);
            }
        } else if (mConfig.getTemplate() == 87) {  //多图闪屏
            if (!invalidMultiImage()) {
                if (mSplashStateListener != null) {
                    mSplashStateListener.onShowSplashFail();
                }
                closeSplash(null);
                return;
            } else {
                // A single local image is shown as a plain image splash by overwriting
                // mImage_path; two or more images go to the scrolling list.
                Iterator iterator = mConfig.multiImageLocalPath.values().iterator();
                if (mConfig.multiImageLocalPath.size() == 1) {  //一刀切图
                    mImage_path = (String) iterator.next();
                    showImageSplash(rootView);
                } else {
                    showMultiImageSplash(rootView);
                }
            }
        } else if (mConfig.getTemplate() == 89) {  //L型闪屏
            if (!invalidMultiImage()) {
                if (mSplashStateListener != null) {
                    mSplashStateListener.onShowSplashFail();
                }
                closeSplash(null);
                return;
            } else {
                showMultiImageLSplash(rootView);
            }
        } else if (mConfig.getTemplate() == 85){//混合闪屏
            // The mixed splash fails only when both sources are unusable: there is no local video
            // path, and the image map is empty or holds a file that does not decode. Either source
            // alone is enough to reach showMixSplash.
            boolean isInvalidVideo = true;
            String videoLocalPath = mConfig.getVideoLocalPath();
            if (TextUtils.isEmpty(videoLocalPath)) {
                isInvalidVideo = false;
            }
            if (!invalidMultiImage() && !isInvalidVideo){
                if (mSplashStateListener != null) {
                    mSplashStateListener.onShowSplashFail();
                }
                closeSplash(null);
                return;
            }else {
                showMixSplash(rootView);
            }
        } else {
            // Any other template plays the video when it is template 36 with a local path, and
            // otherwise shows the single image at mImage_path. An empty image path reports failure
            // and closes with no reason.
            if (mConfig.getTemplate() == 36 && !TextUtils.isEmpty(mVideoPath)) { //是否视频
                showVideoSplash(rootView);
            } else {
                if (TextUtils.isEmpty(mImage_path)) {
                    if (mSplashStateListener != null) {
                        mSplashStateListener.onShowSplashFail();
                    }
                    closeSplash(null);
                    return;
                } else {
                    showImageSplash(rootView);
                }
            }
        }

        // The failure branches above return before this point. Even after a renderer ran,
        // mShowType is still -1 if an image or GIF failed its checks, and then the header and VR
        // icon are left unbound.
        if (mShowType != -1) {
            initVrButton(rootView);
            initSkipButton(rootView);
        }

    }

    /**
     * Returns true only when the config has a non-empty multiImageLocalPath and every value in it
     * decodes to a bitmap. A null config, a missing or empty map, or one bad file gives false.
     * Each file is fully decoded, so the cost grows with the number and size of the images.
     */
    private boolean invalidMultiImage() {
        if (mConfig == null || mConfig.multiImageLocalPath == null || mConfig.multiImageLocalPath.size() < 1) {
            return false;
        }
        Iterator iterator = mConfig.multiImageLocalPath.values().iterator();
        while (iterator.hasNext()) {
            String path = (String) iterator.next();
            if (!ensureValidImage(path)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds the swipe detector for the scroll tab types. The debounced click listener is added only
     * when getDomainType() is 0, so for other domain types a plain tap on this view launches
     * nothing.
     */
    private void setHotZoneEvent(@NonNull View splashScreen) {
        if (canScroll()) {
            hotZoneTouch(splashScreen);
        }
        if (mConfig.getDomainType() == 0) {
            splashScreen.setOnClickListener(splashViewClickListener);
        }
    }

    /**
     * True for the up-scroll, click-scroll and shake-scroll tab types. It is false with no config.
     */
    private boolean canScroll() {
        boolean show = false;
        if (mConfig != null && (mConfig.getTabType() == TAB_UI_TYPE_UP_SCROLL || mConfig.getTabType() == TAB_UI_TYPE_CLICK_SCROLL || mConfig.getTabType() == TAB_UI_TYPE_SHAKE_SCROLL)) {
            show = true;
        }
        return show;
    }

    /**
     * True for every tab type except up-scroll, shake and shake-scroll. It is false with no
     * config.
     */
    private boolean canClick() {
        boolean show = false;
        if (mConfig != null && (mConfig.getTabType() != TAB_UI_TYPE_UP_SCROLL && mConfig.getTabType() != TAB_UI_TYPE_SHAKE && mConfig.getTabType() != TAB_UI_TYPE_SHAKE_SCROLL)) {
            show = true;
        }
        return show;
    }

    /**
     * Shake is on for the shake, click-shake and shake-scroll tab types, and for template 96
     * whatever its tab type; for template 96 a shake turns a page instead of launching.
     */
    private boolean canShake() {
        boolean shake = false;
        if (mConfig != null && (mConfig.getTabType() == TAB_UI_TYPE_SHAKE || mConfig.getTabType() == TAB_UI_TYPE_CLICK_SHAKE || mConfig.getTabType() == TAB_UI_TYPE_SHAKE_SCROLL || mConfig.getTemplate() == 96)) {
            shake = true;
        }
        return shake;
    }

    /**
     * A gesture counts as a swipe when the down and up points differ by more than 100 px on either
     * axis. For example, down at (200, 900) and up at (210, 760) moves 140 px vertically and
     * launches. Only tab types that canScroll accepts launch this way; taps reach the click
     * listeners instead.
     */
    private void hotZoneEventHandle() {
        boolean vertical = Math.abs(downY - upY) > 100;
        boolean horizontal = Math.abs(downX - upX) > 100;
        if (canScroll()) {
            if (vertical || horizontal) {
                clickLaunchActivity();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initClickTipView(View root) {
        clickTipView = root.findViewById(R.id.click_launch_tip_container);
        clickTipView.removeAllViews();
        if (mConfig != null && (mConfig.getTabType() == 0 || (mConfig.getTemplate() != 86 && mConfig.getType() == -1))) {
            clickTipView.setVisibility(View.GONE);
        } else if (mConfig != null && mConfig.getTabType() == TAB_UI_TYPE_SHAKE) {
            clickTipView.setVisibility(View.VISIBLE);
            SplashShakeTabView view = new SplashShakeTabView(getContext());
            view.setDynamicText(mConfig.getTabEdit());
            clickTipView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (mConfig != null && mConfig.getTabType() == TAB_UI_TYPE_LIGHT_WAVE) {
            SplashLightWaveTabView view = new SplashLightWaveTabView(getContext());
            view.setDynamicText(mConfig.getTabEdit());
            clickTipView.setVisibility(View.VISIBLE);
            clickTipView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (mConfig != null && mConfig.getTabType() == TAB_UI_TYPE_UP_SCROLL) {
            SplashUpScrollTabView view = new SplashUpScrollTabView(getContext());
            view.setDynamicText(mConfig.getTabEdit());
            clickTipView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (isMultiTabType()) {
            SplashMultiTabView view = new SplashMultiTabView(getContext());
            view.setConfig(mConfig);
            clickTipView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            clickTipView.setVisibility(View.VISIBLE);
            SplashClickTabView view = new SplashClickTabView(getContext());
            view.setDynamicText(mConfig.getTabEdit());
            clickTipView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Tap-to-launch on the tip is attached only for the tab types that canClick allows.
        if (canClick()) {
            clickTipView.setOnClickListener(splashViewClickListener);
        }

        if (canShake()) {
            sensorManagerHelper = new SensorManagerHelper(clickTipView.getContext());
            sensorManagerHelper.setSensitivity(mConfig.shakeSensitivity);
            sensorManagerHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
                @Override
                public void onShake() {
                    // A shake less than 300 ms after the previous one is ignored. lastShakeTime is
                    // updated even for ignored shakes, so shakes arriving every 100 ms stay
                    // ignored until there is a pause of more than 300 ms.
                    long now = System.currentTimeMillis();
                    boolean shakeTimeValid = now - lastShakeTime > 300;
                    lastShakeTime = now;

                    boolean show = shakeTimeValid && (clickTipView.getVisibility() == View.VISIBLE);
                    // For template 96, each accepted shake moves the pager one page right and
                    // hides the flip tip and the header; it never launches from here. Other
                    // templates launch once, and only while the tip is visible and the hosting
                    // activity is not finishing. shaken and stop() prevent a second launch.
                    if (shakeTimeValid && mConfig.getTemplate() == 96) {  // 焦点图摇一摇
                        if (viewPager != null) {
                            viewPager.arrowScroll(View.FOCUS_RIGHT);
                            if (flipTip != null) {
                                flipTip.setBgVisible(false);
                                flipTip.setVisibility(View.GONE);
                            }
                            if (normalSplashHeader != null) {
                                normalSplashHeader.setVisibility(View.GONE);
                            }
                        }
                    } else if (show && !shaken && getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
                        shaken = true;
                        sensorManagerHelper.stop();
                        splashViewClickListener.onClick(clickTipView);
                    }
                }
            });
        }

        // Records the down and up points for swipe detection and the click parameters. Returning
        // false lets the click listener still receive the tap.
        clickTipView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        System.out.println("clickTipView action: down");
                        break;
                    case MotionEvent.ACTION_UP:
                        System.out.println("clickTipView action: up");
                        upX = (int) event.getX();
                        upY = (int) event.getY();

                        hotZoneEventHandle();
                        break;
                }
                return false;
            }
        });

        // The bottom margin is getTipHeight in full screen and 22 dp otherwise. The cast expects
        // the container to sit inside a ConstraintLayout.
        ViewGroup.MarginLayoutParams current = ((ConstraintLayout.LayoutParams) clickTipView.getLayoutParams());
        current.setMargins(current.leftMargin, current.topMargin, current.rightMargin, isFullScreen() ? getTipHeight() : DensityUtil.dp2px(22));
        clickTipView.setLayoutParams(current);
    }

    private boolean isMultiTabType() {
        return mConfig != null && (mConfig.getTabType() == TAB_UI_TYPE_CLICK_SCROLL || mConfig.getTabType() == TAB_UI_TYPE_CLICK_SHAKE || mConfig.getTabType() == TAB_UI_TYPE_SHAKE_SCROLL);
    }

    /**
     * Starts at 104 dp. For template 6 it picks a base height from the exact pixel size of the
     * local image, divides it by the image's scale to the screen, adds any unfilled height when no
     * scaling applies, and keeps at least 50 dp. Other templates pick the base from the screen
     * height in pixels; a 2000 px screen, for example, gets 104 dp.
     */
    private int getTipHeight() {
        int tipHeight = DensityUtil.dp2px(104);
        int width = DensityUtil.getScreenWidth();
        int height = DensityUtil.getScreenHeight();
        if (mConfig.getTemplate() == 6) {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(mImage_path);
                if (bitmap != null) {
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    if (bitmapWidth > 0 && bitmapHeight > 0) {

                        float ratio = 1.f;
                        // 图片比手机大
                        if (bitmapWidth > width && bitmapHeight > height) {
                            ratio = Math.min(width * 1.f / bitmapWidth, height * 1.f / bitmapHeight);
                        } else if (bitmapWidth >= width && bitmapHeight < height) {
                            // 宽 >= 手机且高 < 手机：按高度缩放
                            ratio = height * 1.f / bitmapHeight;
                        } else if (bitmapWidth < width && bitmapHeight >= height) {
                            // 宽 < 手机且高 >= 手机：按宽度缩放
                            ratio = width * 1.f / bitmapWidth;
                        } else if (bitmapWidth < width && bitmapHeight < height) {
                            // 宽和高都小于手机：取宽高中较大的缩放比例
                            ratio = Math.max(width * 1.f / bitmapWidth, height * 1.f / bitmapHeight);
                        }
                        int margin = 0;
                        // ratio stays 1 only when no branch above matched, which means the image
                        // is at least screen-sized on both axes with at least one side equal. The
                        // margin is then zero or negative: a 1080x2400 image on a 1080x2340 screen
                        // gives -60 px.
                        if (ratio == 1.f) {
                            margin = height - bitmapHeight;
                        }
                        tipHeight = DensityUtil.dp2px(104);
                        if (bitmapWidth == 720 && bitmapHeight == 1280) {
                            // 720*1280
                            tipHeight = DensityUtil.dp2px(70);
                        } else if (bitmapWidth == 1080 && bitmapHeight == 1920) {
                            // 1080*1920
                            tipHeight = DensityUtil.dp2px(82);
                        } else if (bitmapWidth == 1080 && bitmapHeight == 2340) {
                            // 1080*2340
                            tipHeight = DensityUtil.dp2px(136);
                        } else {
                            // other
                            tipHeight = DensityUtil.dp2px(104);
                        }
                        // Compound division on an int truncates. For example, a 1080x1920 image on
                        // a 1080x2340 screen at density 3 gives ratio 2340/1920 = 1.21875 and base
                        // 82 dp = 246 px, so 246 / 1.21875 = 201 px, which is above the 150 px
                        // floor.
                        tipHeight /= ratio;
                        tipHeight += margin;
                        tipHeight = Math.max(DensityUtil.dp2px(50), tipHeight);
                    }
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        } else {
            if (height <= 1280) {
                tipHeight = DensityUtil.dp2px(70);
            } else if (height <= 1920) {
                tipHeight = DensityUtil.dp2px(82);
            } else if (height <= 2160) {
                tipHeight = DensityUtil.dp2px(104);
            } else {
                tipHeight = DensityUtil.dp2px(136);
            }
        }
        return tipHeight;
    }

    private void initVrButton(View rootView) {
        mVrIcon = rootView.findViewById(R.id.vricon);
        // The VR icon is shown only for template 76 on KitKat or newer; every other case hides it.
        if ((mConfig.getTemplate() == 76) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {
            mVrIcon.setVisibility(View.VISIBLE);
        } else {
            mVrIcon.setVisibility(View.GONE);
        }
    }

    public View getSplashBg() {
        return mSplashBg;
    }

    /**
     * Set from outside the fragment. A true value makes the next onResume close the splash.
     */
    public void setHasClicked(boolean mHasClicked) {
        this.mHasClicked = mHasClicked;
    }

    private void initSkipButton(View rootView) {
        // Session 3 uses the slide header with a back button and an ad flag, which is hidden when
        // getNoFlag() is 1. Other sessions bind the normal header with the duration, a skip
        // listener and an animation listener.
        if (mConfig.session == 3) {
            normalSplashHeader.setVisibility(View.GONE);
            rootView.findViewById(R.id.slide_splash_header).setVisibility(View.VISIBLE);
            adFlag = rootView.findViewById(R.id.ad_logo);
            if (mConfig.getNoFlag() == 1) {
                adFlag.setVisibility(View.GONE);
            } else {
                adFlag.setVisibility(View.VISIBLE);
            }
            initBackButton(rootView);
        } else {
            normalSplashHeader.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.slide_splash_header).setVisibility(View.GONE);
            AnimatorListenerAdapter adapter = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!mHasClicked && (!slide || mConfig.getMultiVideoUrl().size() == 1) && mConfig.getTemplate() == 86) {
                        if (mSplashStateListener != null) {
                            mSplashStateListener.onSkipSplash();
                        }
                        releaseMultiVideo();
                        mHelper.finishShowingSplashScreen();
                    } else if (!mHasClicked && mConfig.getTemplate() == 96 && viewPager.getCurrentItem() == 0) { // 焦点图动画
                        if (mSplashStateListener != null) {
                            mSplashStateListener.onSkipSplash();
                        }
                        mHelper.finishShowingSplashScreen();
                        normalSplashHeader.setVisibility(View.GONE);
                    } else if (!mHasClicked && mConfig.isMultiImage() && (!slide || mConfig.getImageUrls().length <= 1)) {
                        mHelper.finishShowingSplashScreen();
                    } else if (!mHasClicked && mConfig.getTemplate() == 85 && (!slide || mConfig.getMixLocalLength() <= 1) ){
                        mHelper.finishShowingSplashScreen();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }
            };
            normalSplashHeader.onBind(mConfig, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSplashStateListener != null) {
                        mSplashStateListener.onSkipSplash();
                    }
                    mHelper.finishShowingSplashScreen();
                    mHasSkipBtnClicked = true;
                    if (mSplashVideoView != null && mConfig.getType() == 36) {
                        mSplashVideoView.releaseVideoAndReportEvent(false);
                    }
                    releaseMultiVideo();
                }
            }, mSplashDuration, adapter);
        }
    }

    private void initBackButton(View rootView) {
        // Back on the slide header marks a skip and finishes the splash without calling the state
        // listener or reporting.
        ImageView back = rootView.findViewById(R.id.slide_splash_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHasSkipBtnClicked = true;
                mHelper.finishShowingSplashScreen();
            }
        });
    }

    /**
     * Tells the state listener the splash was shown, with its aid, tid and template. Any exception
     * from the listener is swallowed, so the view report that follows still runs.
     */
    private void reportOfflineLog(@NonNull final AdvertisementCard ad) {
        try {
            if (mSplashStateListener != null) {
                mSplashStateListener.onShowSplashSuccess(String.valueOf(ad.getAid()), ad.getTid(), ad.getTemplate());
            }
        } catch (Exception e) {
            //DO NOTHING
        }
    }

    /**
     * Reports at most once per fragment, guarded by mHasViewEventReport, and not at all while
     * mShowType is -1. Template 36 adds a show_splash entry saying whether the image or the video
     * was shown; other templates send a null map.
     */
    private void reportViewEvent(int showType) {
        if (!mHasViewEventReport && mShowType != -1) {
            if (mConfig != null) {
                final AdvertisementCard card = mConfig;
                reportOfflineLog(card);
                HashMap<String, String> map = card.getTemplate() == 36 ? new HashMap<String, String>() : null;
                if (card.getTemplate() == 36) {
                    if (showType == VIEW_IMAGE) {
                        map.put("show_splash", "image");
                    } else if (showType == VIEW_VIDEO) {
                        map.put("show_splash", "video");
                    }
                }
                // Configs that isThirdAd accepts get the original view event plus a third-party
                // view event. Those that isTencentAd accepts send the third-party event one second
                // later through the main-thread handler. The report flag is set before sending, so
                // a failed report is not sent again.
                if (ThirdAdData.isThirdAd(card)) {
                    mHasViewEventReport = true;
                    AdvertisementUtil.reportViewOriginalEvent(card, map);
                    if (!ThirdAdData.isTencentAd(card)) {
                        AdvertisementUtil.reportThirdAdViewEvent(card, !ThirdAdData.isZhongshiAd(card));
                    } else {
                        // 腾讯广告延迟1秒汇报
                        if (mTencentReportHandler != null) {
                            mTencentReportHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTencentReportHandler.removeCallbacks(this);
                                    AdvertisementUtil.reportThirdAdViewEvent(card);
                                }
                            }, 1000);
                        }
                    }
                } else {
                    mHasViewEventReport = true;
                    AdvertisementUtil.reportViewEvent(card, map);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.getInstance().onFragmentResume(this);
        if (!mHasClicked) {
            reportViewEvent(mShowType);
        } else {
            closeSplash(null);
        }
    }

    @Override
    public void onDestroyView() {
        if (mSplashVideoView != null && mSplashVideoView.getVisibility() == View.VISIBLE) {
            mSplashVideoView.releaseVideoAndReportEvent(slideAdFinish && !mHasBackPressClicked && !mHasSkipBtnClicked && !mHasClicked);
        }

        if (mTencentReportHandler != null) {
            mTencentReportHandler.removeCallbacksAndMessages(null);
        }
        if (sensorManagerHelper != null) {
            sensorManagerHelper.removeOnShakeListener();
        }

        releaseMultiVideo();
        VideoManager.getInstance().onFragmentDestroy(this);

        super.onDestroyView();
    }

    /**
     * Finds the centered list item, falling back to the child at currentPosition through the
     * layout manager, and releases its player if it is a video or mixed holder. It then clears the
     * presenter's shared player provider, which also backs the single video view.
     */
    private void releaseMultiVideo() {
        if (currentVideoView == null && mMultiView != null) {
            RecyclerView.LayoutManager layoutManager = mMultiView.getLayoutManager();
            currentVideoView = layoutManager.findViewByPosition(currentPosition == -1 ? 0 : currentPosition);
        }

        if (currentVideoView != null) {
            RecyclerView.ViewHolder viewHolder = mMultiView.getChildViewHolder(currentVideoView);
            if (viewHolder instanceof SplashVideoViewHolder) {
                ((SplashVideoViewHolder) viewHolder).onRelease();
            } else if (viewHolder instanceof SplashMixViewHolder){
                ((SplashMixViewHolder) viewHolder).onRelease();
            }
        }

        presenter.playerProvider.clear();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        pauseMultiVideo();
    }

    /**
     * Uses the same lookup as releaseMultiVideo, but pauses through ISplashViewHolder, so any
     * holder that implements it is covered.
     */
    private void pauseMultiVideo() {
        if (currentVideoView == null && mMultiView != null) {
            RecyclerView.LayoutManager layoutManager = mMultiView.getLayoutManager();
            currentVideoView = layoutManager.findViewByPosition(currentPosition == -1 ? 0 : currentPosition);
        }
        if (currentVideoView != null) {
            RecyclerView.ViewHolder viewHolder = mMultiView.getChildViewHolder(currentVideoView);
            if (viewHolder instanceof ISplashViewHolder) {
                ((ISplashViewHolder) viewHolder).onInVisibleToUser();
            }
        }
    }

    private void showH5Splash(View rootView) {
        // mShowType is set before the HTML check, so the view event is reported even when the page
        // is missing.
        mShowType = VIEW_H5;
        setMultiVideoWidgetVisibility(rootView, false);
        setVideoWidgetVisibility(rootView, false);
        setImageWidgetVisibility(rootView, false);
        setGifWidgetVisibility(rootView, false);
        mLogoFrame.setVisibility(View.GONE);

        String zipFilePath = mConfig.getZipLocalPath();
        // The unzipped folder path is the zip path with every ".zip" removed; for example,
        // a/ad1.zip becomes a/ad1. A null or empty zip path gives a null folder.
        String zipFolderPath = TextUtils.isEmpty(zipFilePath) ? null :
                zipFilePath.replace(".zip", "");

        String url = AdZipFileUtil.getHtmlPath(zipFolderPath);
        // With no HTML found, the presenter closes the splash with the code site URL. Otherwise a
        // web fragment that receives the URL and the whole config replaces the splashScreenUrl
        // container synchronously, and state loss is allowed.
        if (TextUtils.isEmpty(url)) {
            presenter.closeSplash(mConfig.getCodeSiteUrl());
        } else {
            Fragment fragment = new AdSplashWebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("url", url);
            bundle.putSerializable("ad_card", mConfig);
            fragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction().replace(R.id.splashScreenUrl, fragment)
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * Uses the local file when it decodes. Otherwise it loads getImageUrl() over the network, and
     * it closes the splash, deleting the material at mImage_path, only when neither source exists.
     * A Throwable thrown after the file was accepted leaves forceCloseSplash false, so the splash
     * stays open.
     */
    private void showImageSplash(View rootView) {
        // 只有图片校验阶段出错或没有可用图片时才关闭闪屏
        boolean forceCloseSplash = true;
        setMultiVideoWidgetVisibility(rootView, false);
        setVideoWidgetVisibility(rootView, false);
        setImageWidgetVisibility(rootView, true);
        setGifWidgetVisibility(rootView, false);

        ImageView splashScreen = (ImageView) rootView.findViewById(R.id.splashScreenImageView);
        ImageView thirdAdLogo = (ImageView) rootView.findViewById(R.id.third_ad_logo);
        try {
            if (!ensureValidImage(mImage_path)) {
                if (!TextUtils.isEmpty(mConfig.getImageUrl())) {
                    forceCloseSplash = false;
                    loadSplashImageFromUrl(splashScreen, thirdAdLogo);
                }
            } else {
                forceCloseSplash = false;
                Bitmap bitmap = BitmapFactory.decodeFile(mImage_path);
                splashScreen.setImageBitmap(bitmap);
                // In full screen the logo frame is hidden. Ads that isJDAd matches are letterboxed
                // with FIT_CENTER over a blurred copy of the same bitmap; all other ads are
                // center-cropped.
                if (isFullScreen()) {
                    mLogoFrame.setVisibility(View.GONE);
                    if (isJDAd(mConfig)) {
                        splashScreen.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        processBlurBitmapAndSetBg(bitmap, splashScreen);
                    } else {
                        splashScreen.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                } else {
                    Matrix matrix = splashScreen.getImageMatrix();
                    // Scales the image to the screen width. For example, a 720 px wide image on a
                    // 1080 px screen gets scale 1.5, so a height of 1280 becomes 1920, which
                    // adjustLogoHeight receives.
                    float scale = (float) splashScreen.getResources().getDisplayMetrics().widthPixels / splashScreen.getDrawable().getIntrinsicWidth();
                    matrix.postScale(scale, scale);
                    splashScreen.setImageMatrix(matrix);
                    splashScreen.setScaleType(ImageView.ScaleType.MATRIX);
                    adjustLogoHeight(scale, splashScreen.getDrawable().getIntrinsicHeight() * scale);
                }
                // Shows the third-party badge matching the ad source, or hides it for every other
                // ad.
                if (ThirdAdData.isTencentAd(mConfig)) {
                    thirdAdLogo.setImageResource(R.drawable.ad_tencent_logo);
                    thirdAdLogo.setVisibility(View.VISIBLE);
                } else if (ThirdAdData.isBaiDuAd(mConfig) && thirdAdLogo != null) {
                    thirdAdLogo.setVisibility(View.VISIBLE);
                    thirdAdLogo.setImageResource(R.drawable.ad_baidu_logo);
                } else {
                    if (thirdAdLogo != null) {
                        thirdAdLogo.setVisibility(View.GONE);
                    }
                }

                // The hot zone and VIEW_IMAGE are set only after the bitmap is on screen.
                setHotZoneEvent(splashScreen);
                mShowType = VIEW_IMAGE;
            }
        } catch (Throwable e) {
            String msg = "Show Image Splash meet exception, close splash immediately ";
            msg += e.getMessage();
        }

        if (forceCloseSplash) {
            closeSplash(mImage_path);
        }
    }

    /**
     * Glide loads asynchronously into the view. Both listener callbacks only log and return false,
     * so Glide still updates the target as usual. The hot zone and VIEW_IMAGE are set right away,
     * before the load finishes, so the splash counts as shown even if the download fails later.
     */
    private void loadSplashImageFromUrl(final ImageView splashScreen, final ImageView thirdAdLogo) {
        Log.d(TAG, "loadSplashImageFromUrl: loading from " + mConfig.getImageUrl());
        Glide.with(this)
                .load(mConfig.getImageUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.e(TAG, "loadSplashImageFromUrl failed: " + (e != null? e.getMessage() : "null"));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d(TAG, "loadSplashImageFromUrl succeeded");
                        return false;
                    }
                })
                .into(splashScreen);

        splashScreen.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (isFullScreen()) {
            mLogoFrame.setVisibility(View.GONE);
        }
        if (thirdAdLogo != null) {
            thirdAdLogo.setVisibility(View.GONE);
        }

        setHotZoneEvent(splashScreen);
        mShowType = VIEW_IMAGE;
    }

    /**
     * Returns the real screen height minus the navigation bar height when that bar's background
     * view is visible; for example, 2340 - 126 = 2214 px. It needs the fragment to be attached to
     * an activity.
     */
    private float getScreenHeight() {
        return isNavigationBarShown() ? DensityUtil.getRealSize().y - SystemBarUtils.getNavBarHeight(getActivity()) : DensityUtil.getRealSize().y;
    }

    private boolean isNavigationBarShown() {
        View view = getActivity().findViewById(android.R.id.navigationBarBackground);
        if (view == null) {
            return false;
        }
        int visible = view.getVisibility();
        return visible != View.GONE && visible != View.INVISIBLE;
    }

    /**
     * Matches two DSP names, ignoring case. A match selects letterboxing over a blurred backdrop
     * for images and a blurred background for video.
     */
    public static boolean isJDAd(SplashScreenConfig mConfig) {
        return "Jingzhuntong_cps".equalsIgnoreCase(mConfig.getDspName())
                || "Tiangong".equalsIgnoreCase(mConfig.getDspName());
    }

    /**
     * The blur runs on the IO pool and the result is posted back to the UI thread, because views
     * may only be changed there. A failed or null blur leaves the background unchanged.
     */
    private void processBlurBitmapAndSetBg(Bitmap bitmap, ImageView splashScreen) {
        ThreadUtils.post2IoThreadPool(new NamedRunnable("blur") {
            @Override
            public void execute() {
                Bitmap bitmap1 = null;
                try {
                    bitmap1 = BlurUtil.doBlur(bitmap, 2, 25);
                } catch (Exception e) {
                    // Do nothing
                }
                if (bitmap1 == null) {
                    return;
                }
                Bitmap finalBitmap = bitmap1;
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        splashScreen.setBackground(new BitmapDrawable(finalBitmap));
                    }
                });
            }
        });
    }


    /**
     * Records the touch points on the hot zone the same way the tip container does. Returning
     * false lets the click listener on the same view still fire.
     */
    private void hotZoneTouch(View splashScreen) {
        splashScreen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        System.out.println("hotZoneTouch action: down");
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        System.out.println("hotZoneTouch action: up");
                        upX = (int) event.getX();
                        upY = (int) event.getY();

                        hotZoneEventHandle();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Decodes only the file's bounds, to size the logo area, and leaves playback to
     * YdNetworkImageView. Non-slide sessions play the GIF once; session 3 keeps the view's default
     * loop count. A file smaller than 10 px on either side closes the splash and deletes the file.
     */
    private void showGifSplash(View rootView) {
        // 只有GIF校验阶段出错或GIF无效时才关闭闪屏
        boolean forceCloseSplash = true;
        setMultiVideoWidgetVisibility(rootView, false);
        setVideoWidgetVisibility(rootView, false);
        setImageWidgetVisibility(rootView, false);
        setGifWidgetVisibility(rootView, true);
        YdNetworkImageView splashScreen = (YdNetworkImageView) rootView.findViewById(R.id.splashScreenGif);

        try {
            if (!ensureValidGif()) {
                forceCloseSplash = true;
            } else {
                forceCloseSplash = false;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(mImage_path, options);
                int height = options.outHeight;
                int width = options.outWidth;
                int targetWidth = splashScreen.getResources().getDisplayMetrics().widthPixels;
                float scale = targetWidth / width;
                // Scales the height to the screen width; for example, a 720x1280 GIF on a 1080 px
                // screen gives 1920.
                int targetHeight = height * targetWidth / width;

                if (isFullScreen()) {
                    splashScreen.withResponseScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    splashScreen.withResponseScaleType(ImageView.ScaleType.FIT_START);
                }

                adjustLogoHeight(scale, targetHeight);
                if (mConfig.session == 3) {     //侧滑广告不控制播放次数
                    splashScreen.withImageFile(mImage_path).build();
                } else {
                    splashScreen.withImageFile(mImage_path).withGifLoopCount(1).build();
                }
                setHotZoneEvent(splashScreen);
                mShowType = VIEW_GIF;
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            String msg = "Show Gif Splash meet exception, close splash immediately ";
            msg += e.getMessage();
        }

        if (forceCloseSplash) {
            closeSplash(mImage_path);
        }
    }

    /**
     * Matters only outside full screen. When the screen is taller than 16:9 (ratio above 1.778)
     * and the scaled image leaves a gap below, the logo frame grows to max(300, 300 * scale) +
     * gap. For example, a 2214x1080 screen with an image scaled by 1.5 to 1920 leaves a gap of
     * 294, so the frame becomes 450 + 294 = 744 px.
     */
    private void adjustLogoHeight(float scale, float targetHeight) {
        if (isFullScreen()) {
            mLogoFrame.setVisibility(View.GONE);
        } else {
            mLogoFrame.setVisibility(View.VISIBLE);
            float screenWHRatio = getScreenHeight() / DensityUtil.getScreenWidth();
            float marginTop = getScreenHeight() - targetHeight;
            float logoHeight = 300;
            float realLogoHeight = Math.max(logoHeight, scale * logoHeight);
            if (screenWHRatio > 1.778 && marginTop > 0) {
                ConstraintLayout.LayoutParams current = (ConstraintLayout.LayoutParams) mLogoFrame.getLayoutParams();
                current.height = (int) (realLogoHeight + marginTop);
                mLogoFrame.setLayoutParams(current);
            }
        }
    }


    /**
     * The video view shares the presenter's player provider. If playback cannot start or throws,
     * the splash falls back to the image at mImage_path and asks the presenter to delete the video
     * material. With no image, it closes through the presenter with the video path. The hot zone
     * is attached before it is known whether playback succeeds.
     */
    private void showVideoSplash(View rootView) {
        setMultiVideoWidgetVisibility(rootView, false);
        setGifWidgetVisibility(rootView, false);
        setImageWidgetVisibility(rootView, false);
        mSplashVideoView = (SplashVideoView) rootView.findViewById(R.id.splashVideoView);
        setHotZoneEvent(mSplashVideoView);
        // File.length() gives 0 for a missing file, so this log line does not throw on a bad path.
        Log.d("AdvertisementLog", "show video " + mVideoPath + " size : " + new File(mVideoPath).length());
        try {
            mSplashVideoView.setPlayerProvider(presenter.playerProvider);
            mViewSplashShowResult = mSplashVideoView.playSplashVideo(mConfig, mVideoPath);
            if (isJDAd(mConfig)) {
                mSplashVideoView.showBlurBg(mImage_path);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            String msg = "Show Videof Splash meet exception, close splash immediately ";
            msg += e.getMessage();
            mViewSplashShowResult = false;
        }

        if (!mViewSplashShowResult) {
            if (!TextUtils.isEmpty(mImage_path)) {
                showImageSplash(rootView);
                presenter.deleteProblematicMateriel(mVideoPath, false);
            } else {
                presenter.closeSplash(mVideoPath);
            }
        } else {
            // Showing the video widget also hides the logo frame, through
            // setVideoWidgetVisibility.
            setVideoWidgetVisibility(rootView, true);
            mShowType = VIEW_VIDEO;
        }
    }


    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        if (currentVideoView == null && mMultiView != null) {
            RecyclerView.LayoutManager layoutManager = mMultiView.getLayoutManager();
            currentVideoView = layoutManager.findViewByPosition(currentPosition == -1 ? 0 : currentPosition);
        }
        if (currentVideoView != null) {
            RecyclerView.ViewHolder viewHolder = mMultiView.getChildViewHolder(currentVideoView);
            if (viewHolder instanceof ISplashViewHolder) {
                ((ISplashViewHolder) viewHolder).onVisibleToUser();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showFlipImageSplash(View rootView) {
        setGifWidgetVisibility(rootView, false);
        setImageWidgetVisibility(rootView, false);
        setVideoWidgetVisibility(rootView, false);
        setMultiVideoWidgetVisibility(rootView, false);

        flipTip = new Splash3DFlipTip(getContext());
        flipTip.setDynamicText(mConfig.getButtonName());
        FrameLayout flipTipContainer = rootView.findViewById(R.id.flip_container);
        flipTipContainer.addView(flipTip);
        setHotZoneEvent(flipTipContainer);

        viewPager = rootView.findViewById(R.id.splash_image_pager);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setPageTransformer(true, new PageTransformer3D());

        viewPager.setAdapter(new PagerAdapter() {

            public SparseArray<View> viewList = new SparseArray<>();

            @Override
            public int getCount() {
                return mConfig.image_urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = viewList.get(position);
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.ad_multi_image_item, container, false);
                    ImageView image = view.findViewById(R.id.image_item);
                    // multiImageLocalPath is keyed by image URL, so each page looks up its file
                    // through the URL at the same index.
                    image.setImageBitmap(BitmapFactory.decodeFile(mConfig.multiImageLocalPath.get(mConfig.getImageUrls()[position])));
                    if (isFullScreen()) {
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        Matrix matrix = image.getImageMatrix();
                        float scale = (float) image.getResources().getDisplayMetrics().widthPixels / image.getDrawable().getIntrinsicWidth();
                        matrix.postScale(scale, scale);
                        image.setImageMatrix(matrix);
                        image.setScaleType(ImageView.ScaleType.MATRIX);
                    }
                    viewList.put(position, view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }
        });

        mLogoFrame.setVisibility(isFullScreen() ? View.GONE : View.VISIBLE);

        // Swaps in a scroller that makes every page change last 1000 ms at constant speed.
        ViewPagerScroller scroller = new ViewPagerScroller(getContext(), new LinearInterpolator());
        scroller.initViewPagerScroll(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires many times per swipe, so comparing with lastPagePos reacts
                // once per new position. Reaching the last index schedules clickLaunchActivity one
                // second later; with 3 images that happens on arrival at position 2. lastPagePos
                // starts at 0, so a single-image pager never launches here.
                if (position != lastPagePos) {
                    lastPagePos = position;
                    if (position != mConfig.image_urls.length - 1) {
                        flipTip.setVisibility(View.VISIBLE);
                    } else {
                        // 翻到最后一页后延迟跳转落地页
                        ThreadUtils.postDelayed2UI(new Runnable() {
                            @Override
                            public void run() {
                                clickLaunchActivity();
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mShowType = VIEW_FLIP_IMAGE;
    }

    /**
     * The mixed splash uses the same vertical snapping list and adapter class as the multi-image
     * splash. Its slide tip is visible only when there is more than one image URL.
     */
    private void showMixSplash(View rootView) {

        setGifWidgetVisibility(rootView, false);
        setImageWidgetVisibility(rootView, false);
        setVideoWidgetVisibility(rootView, false);

        // setVideoWidgetVisibility(false) just made the logo frame visible, so it has to be hidden
        // again after that call.
        rootView.findViewById(R.id.splashScreenLogoFrame).setVisibility(View.GONE);

        mMultiView = rootView.findViewById(R.id.multiView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Recycles children when the RecyclerView detaches, so their holders go back to the pool.
        layoutManager.setRecycleChildrenOnDetach(true);
        mMultiView.setLayoutManager(layoutManager);

        slideAnimationView = rootView.findViewById(R.id.slide_tip_anim);
        slideAnimationView.playAnimation();
        slideAnimationView.setVisibility(mConfig.getImageUrls().length <= 1 ? View.GONE : View.VISIBLE);

        SplashMultiViewAdapter mMultiAdapter = new SplashMultiViewAdapter(presenter, mConfig);
        mMultiView.setAdapter(mMultiAdapter);
        CenterSnapHelper mCenterSnapHelper = new CenterSnapHelper();
        mCenterSnapHelper.setFindSnapViewListener(new CenterSnapHelper.FindSnapViewListener() {
            // The snap helper calls this with the view it centers. A new, valid position updates
            // currentPosition, reports one slide event and hides the tip on the last item. The
            // click tip is hidden while the config type is -1.
            @Override
            public void centerView(View view) {
                int position = mMultiView.getChildAdapterPosition(view);
                if (currentPosition != position && position != -1) {
                    currentPosition = position;
                    AdvertisementUtil.reportSlideEvent(mConfig);
                    hideSlideTipView(currentPosition == mMultiAdapter.getItemCount() - 1);
                }
                int updatePosition = mConfig.getType() == -1 ? View.GONE : View.VISIBLE;
                clickTipView.setVisibility(updatePosition);
            }
        });

        mMultiView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    isScrolling = false;
                    slide = true;
                    stopAutoSkip();
                } else if (newState == 1 && !isScrolling) {
                    isScrolling = true;
                }
            }
        });
        mCenterSnapHelper.attachToRecyclerView(mMultiView);
        mShowType = VIEW_MULTI_IMAGE;
    }

    /**
     * Used for template 87 with two or more local images; it works the same way as showMixSplash.
     */
    private void showMultiImageSplash(View rootView) {
        setGifWidgetVisibility(rootView, false);
        setImageWidgetVisibility(rootView, false);
        setVideoWidgetVisibility(rootView, false);

        rootView.findViewById(R.id.splashScreenLogoFrame).setVisibility(View.GONE);

        mMultiView = rootView.findViewById(R.id.multiView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setRecycleChildrenOnDetach(true);
        mMultiView.setLayoutManager(layoutManager);

        slideAnimationView = rootView.findViewById(R.id.slide_tip_anim);
        slideAnimationView.playAnimation();
        slideAnimationView.setVisibility(mConfig.getImageUrls().length <= 1 ? View.GONE : View.VISIBLE);

        SplashMultiViewAdapter mMultiAdapter = new SplashMultiViewAdapter(presenter, mConfig);
        mMultiView.setAdapter(mMultiAdapter);
        CenterSnapHelper mCenterSnapHelper = new CenterSnapHelper();
        mCenterSnapHelper.setFindSnapViewListener(new CenterSnapHelper.FindSnapViewListener() {
            @Override
            public void centerView(View view) {
                int position = mMultiView.getChildAdapterPosition(view);
                if (currentPosition != position && position != -1) {
                    currentPosition = position;
                    AdvertisementUtil.reportSlideEvent(mConfig);
                    hideSlideTipView(currentPosition == mMultiAdapter.getItemCount() - 1);
                }
                int updatePosition = mConfig.getType() == -1 ? View.GONE : View.VISIBLE;
                clickTipView.setVisibility(updatePosition);
            }
        });

        mMultiView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    isScrolling = false;
                    slide = true;
                    stopAutoSkip();
                } else if (newState == 1 && !isScrolling) {
                    isScrolling = true;
                }
            }
        });
        mCenterSnapHelper.attachToRecyclerView(mMultiView);
        mShowType = VIEW_MULTI_IMAGE;
    }

    /**
     * Template 89 uses SplashMultiImageLayoutManager and its own L adapter, and shows an up-arrow
     * animation instead of the animation view. hideLSlideTipView starts or clears that arrow.
     */
    private void showMultiImageLSplash(View rootView) {
        setGifWidgetVisibility(rootView, false);
        setImageWidgetVisibility(rootView, false);
        setVideoWidgetVisibility(rootView, false);

        rootView.findViewById(R.id.splashScreenLogoFrame).setVisibility(View.GONE);

        mMultiView = rootView.findViewById(R.id.multiView);
        LinearLayoutManager layoutManager = new SplashMultiImageLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setRecycleChildrenOnDetach(true);
        mMultiView.setLayoutManager(layoutManager);

        lSlideAnimationView = rootView.findViewById(R.id.l_slide_tip_anim);
        iconUp = rootView.findViewById(R.id.icon_up);
        animationSet = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.ad_icon_up_anim);
        hideLSlideTipView(mConfig.getImageUrls().length <= 1);

        SplashMultiImageLAdapter mMultiAdapter = new SplashMultiImageLAdapter(presenter, mConfig);
        mMultiView.setAdapter(mMultiAdapter);
        CenterSnapHelper mCenterSnapHelper = new CenterSnapHelper();
        mCenterSnapHelper.setFindSnapViewListener(new CenterSnapHelper.FindSnapViewListener() {
            @Override
            public void centerView(View view) {
                int position = mMultiView.getChildAdapterPosition(view);
                if (currentPosition != position && position != -1) {
                    currentPosition = position;
                    AdvertisementUtil.reportSlideEvent(mConfig);
                    hideLSlideTipView(currentPosition == mMultiAdapter.getItemCount() - 1);
                }
                int updatePosition = mConfig.getType() == -1 ? View.GONE : View.VISIBLE;
                clickTipView.setVisibility(updatePosition);
            }
        });

        mMultiView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    isScrolling = false;
                    slide = true;
                    stopAutoSkip();
                } else if (newState == 1 && !isScrolling) {
                    isScrolling = true;
                }
            }
        });
        mCenterSnapHelper.attachToRecyclerView(mMultiView);
        mShowType = VIEW_MULTI_IMAGE;
    }

    /**
     * Unlike the image lists, the centered view is kept in currentVideoView for release and pause.
     * The tip's visibility follows the per-item clickType.
     */
    private void showMultiVideoSplash(View rootView) {
        setGifWidgetVisibility(rootView, false);
        setImageWidgetVisibility(rootView, false);
        setVideoWidgetVisibility(rootView, false);

        rootView.findViewById(R.id.splashScreenLogoFrame).setVisibility(View.GONE);

        mMultiView = rootView.findViewById(R.id.multiView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setRecycleChildrenOnDetach(true);
        mMultiView.setLayoutManager(layoutManager);

        slideAnimationView = rootView.findViewById(R.id.slide_tip_anim);
        slideAnimationView.playAnimation();
        slideAnimationView.setVisibility(mConfig.getMultiVideoUrl().size() <= 1 ? View.GONE : View.VISIBLE);

        mMultiVideoAdapter = new SplashMultiViewAdapter(presenter, mConfig);
        mMultiView.setAdapter(mMultiVideoAdapter);
        CenterSnapHelper mCenterSnapHelper = new CenterSnapHelper();
        mCenterSnapHelper.setFindSnapViewListener(new CenterSnapHelper.FindSnapViewListener() {
            @Override
            public void centerView(View view) {
                currentVideoView = view;
                int position = mMultiView.getChildAdapterPosition(view);
                if (currentPosition != position && position != -1) {
                    currentPosition = position;
                    AdvertisementUtil.reportSlideEvent(mConfig);
                    hideSlideTipView(currentPosition == mMultiVideoAdapter.getItemCount() - 1);
                }
                // A position with no entry in multiClickType counts as -1 and hides the tip; for
                // example, 2 entries with currentPosition 2 gives -1.
                int clickType = (mConfig.multiClickType != null && currentPosition < mConfig.multiClickType.size())
                        ? mConfig.multiClickType.get(currentPosition).clickType : -1;
                int updatePosition = clickType == -1 ? View.GONE : View.VISIBLE;
                clickTipView.setVisibility(updatePosition);
            }
        });

        mMultiView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    isScrolling = false;
                    slide = true;
                    stopAutoSkip();
                } else if (newState == 1 && !isScrolling) {
                    isScrolling = true;
                }
            }
        });
        mCenterSnapHelper.attachToRecyclerView(mMultiView);

        mShowType = VIEW_MULTI_VIDEO;
    }


    //显示或隐藏底部的滑动提示动画
    public void hideSlideTipView(boolean isLast) {
        // Does nothing when the animation view was never looked up, as in the L-shaped splash.
        if (slideAnimationView != null) {
            if (isLast) {
                slideAnimationView.setVisibility(View.GONE);
            } else {
                slideAnimationView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideLSlideTipView(boolean isLast) {
        // Besides showing or hiding the container, this restarts or clears the arrow animation, so
        // it runs only while the tip is visible.
        if (lSlideAnimationView != null) {
            if (isLast) {
                lSlideAnimationView.setVisibility(View.GONE);
                iconUp.clearAnimation();
            } else {
                lSlideAnimationView.setVisibility(View.VISIBLE);
                iconUp.startAnimation(animationSet);
            }
        }
    }

    //打断自动跳转
    public void stopAutoSkip() {
        // Applies only to multi-item splashes with more than one item: multi-video 86, multi-image
        // configs or mixed 85. It hides the header's progress and tells the handler not to move to
        // the next screen automatically.
        if (mConfig.getTemplate() == 86 && mConfig.getMultiVideoUrl().size() > 1 ||
                mConfig.isMultiImage() && mConfig.getImageUrls().length > 1 ||
                mConfig.getTemplate() == 85 && mConfig.getMixLocalLength() > 1){
            normalSplashHeader.hideProgress();
            canGoNextScreen(false); // Cancel auto skip
        }
    }

    /**
     * Ignores any requested duration and always uses mScrollDuration, 1000 ms by default.
     * initViewPagerScroll puts it into ViewPager's private mScroller field by reflection. If that
     * fails, only a stack trace is printed and the pager keeps its own scroller.
     */
    public static class ViewPagerScroller extends Scroller {
        public int mScrollDuration = 1000;

        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

        public void initViewPagerScroll(ViewPager viewPager) {
            try {
                Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                mScroller.set(viewPager, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Does nothing when there is no handler.
     */
    private void canGoNextScreen(boolean canGoNextScreen) {
        if (mHelper != null) {
            mHelper.setCanGoNextScreen(canGoNextScreen);
        }
    }

    private void clickLaunchActivity() {
        // Collects the last down and up points and the root size for the presenter.
        AllClickParamData paramData = new AllClickParamData()
                .setDownX(downX).setDownY(downY)
                .setUpX(upX).setUpY(upY)
                .setWidth(rootView.getWidth()).setHeight(rootView.getHeight());
        // For template 36 it adds the played time and its percentage of the splash duration; for
        // example, 1500 ms of a 5000 ms splash gives 30.
        if (mConfig.getTemplate() == 36) { //视频闪屏
            long pDuration = System.currentTimeMillis() - startTime;
            paramData.setPDuration(pDuration).setPRate((int) (pDuration * 1.f / (mConfig.getSplashDuration()) * 100F));
        }

        // Template 86 launches through the centered video holder's view and position. If the
        // holder at currentPosition is not a video holder, no launch happens. Other templates pass
        // the config, the single video view and mClick_URL.
        if (mConfig != null && mConfig.getTemplate() == 86) {
            RecyclerView.ViewHolder viewHolder = mMultiView.findViewHolderForAdapterPosition(currentPosition);
            if (viewHolder instanceof SplashVideoViewHolder) {
                presenter.clickLaunchActivity(((SplashVideoViewHolder) viewHolder).getSplashVideoView(), currentPosition, paramData);
            }
        } else {
            presenter.clickLaunchActivity(mConfig, mSplashVideoView, mClick_URL, paramData);
        }
    }

    /**
     * The logo frame always takes the opposite of the video's visibility, so a renderer that hides
     * the video and also wants the logo hidden must hide it after this call.
     */
    private void setVideoWidgetVisibility(View root, boolean setVisible) {
        int visibility = setVisible ? View.VISIBLE : View.GONE;
        root.findViewById(R.id.splashVideoView).setVisibility(visibility);
        root.findViewById(R.id.splashScreenLogoFrame).setVisibility(setVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Finishes through the handler. A non-empty reason is treated as a material path: the fixed
     * reason download_fail is recorded and the handler deletes that file. A null or empty reason
     * only finishes, and with no handler nothing happens.
     */
    private void closeSplash(String finishReason) {
        if (mHelper != null) {
            mHelper.finishShowingSplashScreen();
            if (!TextUtils.isEmpty(finishReason)) {
                mHelper.addSplashFailReason("download_fail");
                mHelper.deleteProblematicMateriel(finishReason);
            }
        }
    }

    /**
     * Valid only when a non-empty path fully decodes to a non-null bitmap. Exceptions are logged
     * and count as invalid, and the decoded bitmap is discarded.
     */
    private boolean ensureValidImage(String imagePath) {
        boolean valid = false;
        try {
            if (!TextUtils.isEmpty(imagePath)) {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                if (bitmap != null) {
                    Log.e("AdvertisementLog", "Image can be decoded to bitmap ");
                    valid = true;
                }
            }
        } catch (Exception e) {
            Log.e("AdvertisementLog", "Splash Screen Fragment ensure valid image meet exception : " + e.getMessage());
        }
        if (!valid) {
            Log.e("AdvertisementLog", "Image CANNOT be decoded to bitmap !!!!");
        }
        return valid;
    }

    /**
     * Decodes bounds only. A missing or undecodable file leaves outWidth and outHeight at -1,
     * which is below 10 and therefore invalid.
     */
    private boolean ensureValidGif() {
        boolean isValid = true;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mImage_path, options);
        if (options.outWidth < MINIMAL_LENGHT || options.outHeight < MINIMAL_LENGHT) {
            LogUtils.e("AdvertisementLog", "Gif's width or height is < " + MINIMAL_LENGHT + " ");
            isValid = false;
        }
        return isValid;
    }

    /**
     * Launches at most once per 300 ms; taps at 0 ms and 200 ms launch once. lastLaunchTime starts
     * at 0, so the first tap always passes.
     */
    private View.OnClickListener splashViewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (System.currentTimeMillis() - lastLaunchTime > 300) {
                lastLaunchTime = System.currentTimeMillis();
                clickLaunchActivity();
            }
        }
    };

    public void slideFinish(boolean finish) {
        slideAdFinish = finish;
    }

    @Override
    public boolean onFragmentBackPressed() {
        mHasBackPressClicked = true;
        if (mConfig != null) {
            AdvertisementUtil.reportSkipEvent(mConfig);
        }
        if (mHelper != null) {
            mHelper.finishShowingSplashScreen();
        }
        return false;
    }

    /**
     * Returns true every time, so every caller takes its full-screen branch: the logo frame is
     * hidden, images are center-cropped and the tip margin comes from getTipHeight.
     */
    private boolean isFullScreen() {
        return true;
    }
}
