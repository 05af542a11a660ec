/*
 * Hosts an H5 page inside a YdWebViewFragment and builds the native chrome, comment panel,
 * sharing, reporting and JavaScript callbacks around it. initData first copies the Intent extras
 * into fields: URL, card, toolbar type, source type and push meta. onCreate then picks a layout
 * from the toolbar type, finds the views and builds the stay-report element and, for hot cards, a
 * FloatCommentController. It then calls initComponent and initFragment; initFragment rewrites the
 * URL's font size and placeholder tokens and then loads it. Most public methods push native events
 * into the page through runJavaScriptAfterPageLoaded. Back handling walks the web history first,
 * then records mPageAction so that setResult can finish the activity, either at once or after the
 * screen returns to portrait.
 */
package com.wellatro.news.ui.content;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrelia.wellatro.R;
import com.wellatro.ad.JiLi.JiLiAdManager;
import com.wellatro.ad.JiLi.JiLiTaskListener;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.HybridAdImageDbORMUtil;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.push.PushClearUnreadApi;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.excitation.ExcitationFlags;
import com.wellatro.news.excitationv2.UpdateCustomContentEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.OnDownloadListenerWrapper;
import com.wellatro.news.tasks.YdImageFileDownLoadHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.ui.content.video.vine.comment.FloatCommentController;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.lovereward.event.TacitUpdateEvent;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.InsightPopupWindowManager;
import com.wellatro.news.ui.newslist.data.HotNewReBangCard;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.newsmain.widget.NewsBottomShareIcon;
import com.wellatro.news.ui.publishjoke.gallerywall.LocalMediaData;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.yidianhao.WeMediaAccountApplyUtil;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DisplayUtils;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.MD5Util;
import com.wellatro.news.util.NotchScreenUtil;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.news.util.SensorManagerHelper;
import com.wellatro.news.util.SimpleNetMonitor;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.news.util.longscreenshot.BitmapUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.notchtools.NotchTools;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment callbacks arrive after initFragment registers this object with mWebFragment. The
 * wifi and font-size callbacks arrive after onCreate registers it with SimpleNetMonitor and
 * FontUtil; onDestroy removes both registrations.
 */
@ActivityType(value = ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
@Route(path = "/m/webview")
public class HipuWebViewActivity extends HipuBasedCommentActivity implements YdWebViewFragment.PageLoadListener, YdWebViewFragment.PagePreloadListener, SplashEnable, SimpleNetMonitor.OnWifiCallBackListener, FontUtil.OnFontSizeChangeListener, IPageTimeEventExtraParams {

    private static final String TAG = HipuWebViewActivity.class.getSimpleName();
    private static final String PRAISE_CONTEST = "praise-contest";
    public static final String WEBVIEW_BAD_PAGE_WIDTH = "BadPageWidth";

    public static final String TOOLBAR_TYPE_IMAGE = "image";
    public static final String TOOLBAR_TYPE_TOP = "top";
    public static final String TOOLBAR_TYPE_TRANSPARENT = "transparent";
    public static final String TOOLBAR_TYPE_FULLSCREEN = "fullscreen";
    public static final String TOOLBAR_TYPE_IMMERSIVE = "immersive";
    public static final String TOOLBAR_TYPE_EXCITATION = "excitation";
    public static final String TOOLBAR_TYPE_NONE = "none";
    /**
     * checkToolbarType accepts only the values in this array. TOOLBAR_TYPE_IMMERSIVE is not
     * listed, so an intent asking for "immersive" gets the "top" toolbar.
     */
    public static final String[] SUPPORTED_TOOLBAR_TYPE = {TOOLBAR_TYPE_TOP, TOOLBAR_TYPE_TRANSPARENT, TOOLBAR_TYPE_FULLSCREEN, TOOLBAR_TYPE_NONE, TOOLBAR_TYPE_IMAGE, TOOLBAR_TYPE_EXCITATION};

    /**
     * Values for mPageAction. With PAGE_NO_FINISH, setResult does nothing. The other two make
     * setResult call finish() or super.onBackPressed() respectively.
     */
    private static final int PAGE_NO_FINISH = -1;
    private static final int PAGE_ON_BACK_FINISH = 1;
    private static final int PAGE_ON_BACK_PRESSED_FINISH = 2;
    /**
     * When non-null, appendFontSize leaves the URL without a wellatro_fs parameter.
     */
    public AdvertisementCard mAdCard;

    public long mCid;
    public int mSourceType;
    public PushMeta mPushMeta;
    public ContentValues mReportContentValues;
    public boolean mCanShare;
    public int mActionSrc;
    /**
     * Key used by getImagePath, first in the in-memory hybrid image map and then in the database,
     * to find a local background file.
     */
    public String mBgImage;
    /**
     * Set together with mCanShare by showShareButton and showWinterOlympicShareButton.
     */
    public String[] h5OtherShareDestination = null;
    public ImageButton mHybridShareButton;
    /**
     * Starts as "top" and is replaced in initData. It picks the content layout, the custom toolbar
     * layout, status-bar handling and which back and progress views are shown.
     */
    public String mToolbarType = TOOLBAR_TYPE_TOP;

    //UI
    private View mRootView;
    public YdWebViewFragment mWebFragment;
    /**
     * Once setThemeColor has run, setHeader no longer resets the header to its default colors when
     * no image URL is given.
     */
    public boolean isSetTopColor;
    private ImageButton mBackButton;
    private ImageButton mCloseButton;
    private ImageButton mHybridBackBtn;
    private boolean isHyBirdBtnGone;
    /**
     * Read from the "webview_backBtn_visible" extra, which IntentBuilder.fullScreenBackBtnGone
     * writes.
     */
    private ImageButton mTransparentBackBtn;
    public ImageButton olympicTallyShare;
    private FrameLayout mBackContainer;


    //NATIVE UI INFO
    private ImageView rpClose;
    /**
     * -1 means no page color was given; ColorUtil.getIntColor also returns -1 when parsing fails.
     * A color that parses to -1 (opaque white, 0xFFFFFFFF) therefore also falls back to the
     * resource color in initComponent.
     */
    public int mBgColor = -1;

    public int mOnlinePage = 0;
    private ImageView mZeroCommentTip;
    private RelativeLayout mWebFunction;
    private YdImageView mCommentButton;
    private NewsBottomShareIcon mBtnShare;
    private YdTextView mtxtComments;
    private final int mCommentCount = -1;
    private BroadcastReceiver mNightReceiver;
    private View mDividerYidianhao;
    private ImageView mMoreClickBtn;
    private String mGroupId;
    private String mGroupFromId;
    private String mDocId;
    private String meta;
    private String impid;
    private View maskView;
    private YdNetworkImageView mAdLogo;
    private TextView mRightTextView;
    private TextView mTxtTitle;
    private View mWebHeader;
    public String mPageURL;
    /**
     * Limits for images handed to the page in imgCompressAndToHex: 1024 * 1024 = 1,048,576 bytes,
     * 600 px wide and 1080 px high. A picture within all three is sent as is; anything else is
     * compressed first.
     */
    public long PIC_JS_DEFAULT_SIZE_THRESHOLD = 1024 * 1024;
    public int PIC_JS_WIDTH_THRESHOLD = 600;
    public int PIC_JS_HEIGHT_THRESHOLD = 1080;
    private ProgressBar mProgressBar;
    private boolean mFromNewsContent;
    private View mToolBar;
    private View mBottomBar;
    private View mBottomBarDivider;
    private YdTextView mEnhanceTxtComments;
    private SensorManagerHelper sensorManagerHelper;
    private FloatCommentController floatCommentController;
    private String title;
    private String from;
    /**
     * Set to PAGE_ON_BACK_PRESSED_FINISH when onBackPressed leaves the page, so that setResult,
     * called now or after rotation to portrait, knows to complete the back press.
     */
    private int mPageAction = -1;
    /**
     * When true, onBackPressed finishes at once. It skips the comment panel, the web history, the
     * close script and the result logic.
     */
    private boolean ignoreGoBack;

    private final View.OnClickListener mOnShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onShare(v);
        }
    };

    public void setIgnoreGoBack(boolean ignoreGoBack) {
        this.ignoreGoBack = ignoreGoBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // registration from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must run before the layout is chosen, because isImageToolBar and canFullScreenForPage
        // read mToolbarType, which initData sets.
        initData(getIntent());

        // Pages with the image toolbar use their own content layout; every other toolbar type
        // shares the second one.
        if (isImageToolBar()) {
            setContentView(2131559463);
        } else {
            setContentView(2131559464);
        }

        if (canFullScreenForPage()) {
            NotchTools.getFullScreenTools().fullScreenDontUseStatusForOnWindowFocusChanged(this);
        }
        // Later code, including initFragment and the back handling, calls this fragment without
        // null checks, so the layout must contain it.
        mWebFragment = (YdWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.web_view);

        mRootView = findViewById(R.id.root_view);
        mBackButton = findViewById(R.id.backBtn);
        mCloseButton = findViewById(R.id.backBtn_close);
        mTransparentBackBtn = findViewById(R.id.backButton);
        mHybridBackBtn = findViewById(R.id.hybrid_back_close);
        mHybridShareButton = findViewById(R.id.hybrid_share);
        olympicTallyShare = findViewById(R.id.olympic_tally_share_btn);
        mMoreClickBtn = findViewById(R.id.moreClickBtn);
        mDividerYidianhao = findViewById(R.id.divider_yidianhao);
        rpClose = findViewById(R.id.yd_top_back_close);

        // Each optional view is null-checked before a listener is attached, so the same wiring
        // works with either layout.
        if (rpClose != null) {
            rpClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the page first and then submits the close report. The report's
                    // from_id is "help" or "initiative" depending on the excitation assistance
                    // flag.
                    finish();
                    new Report.Builder(2502)
                            .page(6055)
                            .card(6598)
                            .extraParams("activity_code", "SXJ")
                            .extraParams("from_id", ExcitationFlags.getInstances().isFromAssistance() ? "help" : "initiative")
                            .actionId("close").submit();
                }
            });
        }

        // The plain back button goes through goBack and the other back buttons through onBack, but
        // both end in onBackPressed. The share, olympic share and more buttons all go through
        // onShare.
        if (mBackButton != null) {
            mBackButton.setOnClickListener(mGoBackClickListener);
        }
        if (mCloseButton != null) {
            mCloseButton.setOnClickListener(mOnBackClickListener);
        }
        if (mHybridBackBtn != null) {
            mHybridBackBtn.setOnClickListener(mOnBackClickListener);
        }
        if (mTransparentBackBtn != null) {
            mTransparentBackBtn.setOnClickListener(mOnBackClickListener);
        }
        if (mHybridShareButton != null) {
            mHybridShareButton.setOnClickListener(mOnShareClickListener);
        }
        if (olympicTallyShare != null) {
            olympicTallyShare.setOnClickListener(mOnShareClickListener);
        }
        if (mMoreClickBtn != null) {
            mMoreClickBtn.setOnClickListener(mOnShareClickListener);
        }
        mBackContainer = findViewById(R.id.back_container);

        // On full-screen pages the back buttons are pushed below the status bar. Source type 10017
        // is left out because initComponent hides this container for it anyway.
        if (canFullScreenForPage() && mSourceType != 10017) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBackContainer.getLayoutParams();
            lp.topMargin = SystemBarUtils.getStatusBarHeight();
            mBackContainer.setLayoutParams(lp);
        }

        // Source type 10021 likewise moves the olympic share button below the status bar; this
        // assumes that button exists in the layout.
        if (mSourceType == 10021) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) olympicTallyShare.getLayoutParams();
            lp.topMargin = SystemBarUtils.getStatusBarHeight();
            olympicTallyShare.setLayoutParams(lp);
        }

        maskView = findViewById(R.id.mask_for_splash);
        mAdLogo = findViewById(R.id.web_ad_logo);
        mRightTextView = findViewById(R.id.adGuide);
        mTxtTitle = findViewById(R.id.web_header_textview);
        mWebHeader = findViewById(R.id.web_header);
        mToolBar = findViewById(R.id.webview_header_ll_toolbar);
        mProgressBar = findViewById(R.id.top_progress_bar);

        // Hot cards, and pages whose URL contains "app/hot-ranking", get a floating comment panel.
        // When the root view has a grandparent, a new full-size container padded by the status-bar
        // height is added there and brought to the front, so the panel overlays the web page.
        if (mCard != null && (mCard.cTypeIs("hotevent") || mCard.cTypeIs("hot_tracking") || mCard.cTypeIs("hotlist") || isDefaultHotListH5Page())) {
            if (mRootView.getParent() != null && mRootView.getParent().getParent() != null) {
                FrameLayout layout = new YdFrameLayout(this);
                layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                layout.setPadding(0, SystemBarUtils.getStatusBarHeight(), 0, 0);
                layout.setId(R.id.yd_react_video_controller_container);
                ((ViewGroup) mRootView.getParent().getParent()).addView(layout);
                layout.bringToFront();
                floatCommentController = new FloatCommentController(this, null, R.id.yd_react_video_controller_container, 2);
            } else {
                floatCommentController = new FloatCommentController(this, null, com.google.android.material.R.id.container, 2);
            }
            // The flag passed here is true only for source types 26, 35 and 11, the same set
            // showReplyComment uses.
            floatCommentController.setFragmentParams(mCard, mSourceType == 26
                    || mSourceType == 35
                    || mSourceType == 11, getCommentDetailHelper());

            // The panel background follows night mode here, and the broadcast receiver registered
            // below keeps it in sync when the mode changes later.
            floatCommentController.setBackgroundResourceId(NightModeConfig.getInstance().getNightMode() ? 2131100931 : 2131100930);
            floatCommentController.setFullSreen(true);
            floatCommentController.setIsImageTypeTollBar(isImageToolBar());
        }

        // Starts as 7 when the page was opened from a push and 0 otherwise. Some hot-card branches
        // below replace it with the actionSrc extra.
        int actionSrc = mPushMeta != null ? 7 : 0;
        // Ordinary pages report stay time on page 32. For hot and insight cards the page number
        // depends on the card: hotlist gives 22, or 55 when the URL contains "app/hot-ranking";
        // hotevent gives 71 when displayType is 1005 and 56 otherwise; insight gives 75 and sets
        // the previous page id to channelFromId. A hot_tracking card is not matched by any branch,
        // so it keeps 22.
        if (mCard == null || (!mCard.cTypeIs("hotevent") && !mCard.cTypeIs("hot_tracking") && !mCard.cTypeIs("hotlist") && !isInsightCard())) {
            stayElement = StayReportElement.newBuilder(32)
                    .pushMeta(mPushMeta)
                    .actionSrc(actionSrc)
                    .build();
        } else {
            int page = 22;
            String fromId = "";
            if (mCard.cTypeIs("hotlist")) {
                if (isDefaultHotListH5Page()) {
                    page = 55;
                    actionSrc = mActionSrc;
                }
            } else if (mCard.cTypeIs("hotevent")) {
                page = mCard.displayType == 1005 ? 71 : 56;
                actionSrc = mActionSrc;
            } else if (isInsightCard()) {
                page = 75;
                actionSrc = mActionSrc;
                fromId = mCard.channelFromId;
            }
            stayElement = StayReportElement.newBuilder(page)
                    .pageId(mCard.id)
                    .impId(mCard.impId)
                    .cType(mCard.cType)
                    .groupId(mCard.groupId)
                    .groupFromId(mCard.groupFromId)
                    .fromId(mCard.channelFromId)
                    .pushMeta(mPushMeta)
                    .actionSrc(actionSrc).build();
            stayElement.setTransinfo(mCard.transInfo);
            stayElement.setPreviousPageId(fromId);
        }

        // The returned receiver is kept so that onDestroy can unregister it.
        mNightReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (floatCommentController != null) {
                    floatCommentController.setBackgroundResourceId(NightModeConfig.getInstance().getNightMode() ? 2131100931 : 2131100930);
                }
            }
        });

        mCommentButton = findViewById(R.id.commentButton);
        mCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommentClicked(v);
            }
        });
        mBottomBar = findViewById(R.id.feed_bottom);
        // The bottom bar stays hidden unless setCardCommentCount later receives a positive count
        // on the default hot-list page.
        mBottomBar.setVisibility(View.GONE);
        mtxtComments = findViewById(R.id.txt_comments);

        mBtnShare = findViewById(R.id.btn_share);
        mBtnShare.setNormalIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClicked(v, mCard);
            }
        });

        // initComponent sets up backgrounds, toolbar views and the external progress bar before
        // initFragment starts loading the URL.
        initComponent();
        initFragment();

        String actionId = "view";
        // Queued until the page has loaded. The guard skips the call on pages that do not define
        // window.wellatro.HB_sendLog.
        mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro && window.wellatro.HB_sendLog && window.wellatro.HB_sendLog('" + actionId + "')");

        // The enter event is sent only when no network warning is pending. autoReportEnter returns
        // false, so this is the only place this activity reports entering.
        if (!CommonBusinessModule.getInstance().needShowNetworkWarning()) {
            reportEnterPage();
        }

        //start report page event
        new Report.Builder(2301)
                .page(getPageEnumId()).docId(getDocId()).cType(getCardType())
                .extraParams(mReportContentValues)
                .submit();

        DisplayUtils.init(this);

        // Both listeners are removed again in onDestroy.
        SimpleNetMonitor.getInstance().registerWifiCallbackListener(this);
        FontUtil.addFontSizeChangeListener(this);

        if (isImageToolBar()) {
            mBackContainer.setVisibility(View.GONE);
        }

        // The excitation toolbar type hides one more view from the layout.
        if (TOOLBAR_TYPE_EXCITATION.equals(mToolbarType)) {
            findViewById(2131362226).setVisibility(View.GONE);
        }
    }

    /**
     * Dereferences mCard, so callers check it for null first.
     */
    private boolean isInsightCard() {
        return mCard.cTypeIs("insight");
    }

    /**
     * 是否是热卡默认页面
     */
    private boolean isDefaultHotListH5Page() {
        // Plain substring test, so the marker can appear anywhere in the URL, including inside its
        // query.
        return !TextUtils.isEmpty(mPageURL) && mPageURL.contains("app/hot-ranking");
    }

    private boolean isFullH5Page() {
        // Also a substring test, so "fullscreenFlag=10" matches too. initData switches such pages
        // to the excitation toolbar.
        return !TextUtils.isEmpty(mPageURL) && mPageURL.contains("fullscreenFlag=1");
    }

    /**
     * Opens the floating panel, if one exists, and always reports the click with the current
     * global group ids.
     */
    public void onCommentClicked(View v) {
        showComment();
        YdReportHelper.reportComment(904, getPageEnumId(), mCard, null, null, 0, null, 0, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
    }

    private boolean isImageToolBar() {
        return TOOLBAR_TYPE_IMAGE.equals(mToolbarType);
    }

    private void hidCommentRedCommentCountTip() {
        mtxtComments.setVisibility(View.GONE);
    }

    /**
     * Government content cards never count as having zero comments; for every other card the state
     * is commentCount == 0.
     */
    private boolean isZeroCommentStatus() {
        if (mCard == null) {
            return false;
        }
        if (mCard instanceof ContentCard && ((ContentCard) mCard).isGov) {
            return false;
        } else {
            return mCard.commentCount == 0;
        }
    }

    /**
     * Acts only on the default hot-list page with a non-ad card. A positive count shows the bar
     * and stores the count on the card. Zero or less hides the bar and leaves commentCount
     * unchanged.
     */
    public void setCardCommentCount(int count) {
        if (mCard != null && !(mCard instanceof AdvertisementCard)) {
            if (isDefaultHotListH5Page()) {
                if (count > 0) {
                    mBottomBar.setVisibility(View.VISIBLE);
                    mCard.commentCount = count;
                    updateCommentIcon();
                } else {
                    mBottomBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A positive count shows the badge and refreshes its text. Zero or a negative count hides the
     * badge on both remaining branches.
     */
    public void updateCommentIcon() {
        if (mCard == null) {
            return;
        }
        if (mCard.commentCount > 0) {
            mtxtComments.setVisibility(View.VISIBLE);
            updateCommentCount(mCard, mCard.commentCount);
        } else if (isZeroCommentStatus()) {
            mtxtComments.setVisibility(View.GONE);
        } else {
            hidCommentRedCommentCountTip();
        }
    }

    /**
     * Writes the count into the badge first, then hides the badge when the card uses enhanced
     * comments.
     */
    private void updateCommentCount(Card result, int count) {
        if (result == null) {
            return;
        }

        UserActionUtil.updateText(mtxtComments, count);

        if (result.is_enhance_comment) {
            mtxtComments.setVisibility(View.GONE);
        } else {
            mtxtComments.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After a comment is sent, the page is asked to refresh its own comment count and the native
     * badge is updated. Both are skipped when there is no card.
     */
    @Override
    public void onSendFinish(Intent data) {
        super.onSendFinish(data);

        if (mCard == null) {
            return;
        }
        mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.refreshHotRankingCommetensNum()");
        updateCommentIcon();
    }

    @Override
    public void onWriteComment(View v) {
        super.onWriteComment(v);
    }

    //handle orientation change event
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The landscape branch of onBackPressed only requests portrait. The resulting change back
        // to portrait lands here, and setResult then completes the back press. With mPageAction
        // still -1, setResult does nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setResult();
        }
    }

    /**
     * The order matters: the card and group go to the fragment, listeners and doc info are set,
     * and only then is the URL rewritten and loaded. appendFontSize runs before appendAdParam, and
     * the placeholder replacement works on the URL with the font parameter already added.
     */
    public void initFragment() {
        setOrientation();
        setCard();

        if (!TextUtils.isEmpty(mGroupId)) {
            // The mask is shown only when the group id resolves to a cached group.
            Group group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(mGroupId);
            if (group != null) {
                mWebFragment.setGroup(group);
                mWebFragment.showMask();
            }
        }

        mWebFragment.setActionSrc(getPageName());
        mWebFragment.setPagePreloadListner(this);
        mWebFragment.setPageLoadListener(this);
        mWebFragment.setDocInfo(mDocId, meta, impid);
        mWebFragment.setFromNewsContent(mFromNewsContent);
        appendFontSize();

        appendAdParam();
        mWebFragment.loadUrl(mPageURL);
    }

    /**
     * 替换页面链接中的用户ID、时间戳、游戏ID和签名参数
     */
    private void appendAdParam() {
        // Each token is a literal substring, and String.replace swaps every occurrence. For
        // example, "?uid=__USERID__&t=__TIME__" becomes "?uid=<active user id>&t=<current
        // milliseconds>".
        if (TextUtils.isEmpty(mPageURL)) {
            return;
        }
        if (mPageURL.contains(APPEND_PARAMETER.USERID)) {
            mPageURL = mPageURL.replace(APPEND_PARAMETER.USERID, String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid));
        }
        // The same timestamp goes into the URL and into the signature below, so both carry one
        // value.
        long timeStamp = System.currentTimeMillis();
        if (mPageURL.contains(APPEND_PARAMETER.TIME)) {
            mPageURL = mPageURL.replace(APPEND_PARAMETER.TIME, String.valueOf(timeStamp));
        }

        // The game id and signature tokens are replaced only for the two hosts checked here.
        if (mPageURL.contains("games-partner-a.example") || mPageURL.contains("games-partner-b.example")) {
            if (mPageURL.contains(APPEND_PARAMETER.GAME_APP_ID)) {
                mPageURL = mPageURL.replace(APPEND_PARAMETER.GAME_APP_ID, "YOUR_GAME_APP_ID");
            }
            if (mPageURL.contains(APPEND_PARAMETER.SIGN)) {
                try {
                    StringBuilder unSignTemp = new StringBuilder();
                    // The signature is the uppercase MD5 of, in order and with no separators, the
                    // two fixed constants, the timestamp and the active user id.
                    String gameSecretKey = "YOUR_GAME_APP_ID" + "YOUR_GAME_SECRET";
                    unSignTemp.append(gameSecretKey);
                    unSignTemp.append(timeStamp);
                    unSignTemp.append(GlobalDataCache.getInstance().getActiveAccount().userid);

                    String sign = MD5Util.md5Encode(unSignTemp.toString()).toUpperCase();
                    mPageURL = mPageURL.replace(APPEND_PARAMETER.SIGN, sign);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
    }

    /**
     * Ad pages and URLs that already carry wellatro_fs are left untouched.
     */
    private void appendFontSize() {
        if (mAdCard != null) {
            return;
        }
        if (!TextUtils.isEmpty(mPageURL) && !mPageURL.contains("wellatro_fs")) {
            try {
                // The page scale is one above the app's: a font size index of 2 is sent as
                // wellatro_fs=3. onFontSizeChange uses the same +1 offset.
                int value = FontUtil.getFontSize() + 1;
                String wellatroFontSize = String.valueOf(value);
                // appendQueryParameter encodes the value and adds "?" or "&" as the existing query
                // needs.
                mPageURL = Uri.parse(mPageURL).buildUpon().appendQueryParameter("wellatro_fs", wellatroFontSize).build().toString();
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    public void setOrientation() {
        // Every page is locked to portrait, and media may autoplay without a user gesture.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mWebFragment.setMediaPlaybackRequiresUserGesture(false);
    }

    public void setCard() {
        if (mCard != null) {
            mWebFragment.setCard(mCard);
        }
    }

    @Override
    public int getPageEnumId() {
        // Hot-list cards report page 6049; everything else, including the no-card case, reports
        // 27.
        if (mCard != null && TextUtils.equals(mCard.cType, "hotlist")) {
            return 6049;
        }
        return 27;
    }

    private String getDocId() {
        return mCard != null ? mCard.docid : "";
    }

    private String getCardType() {
        return mCard != null ? mCard.cType : "";
    }

    private void updateThemeAccordingToSourceType() {
        mSourceType = getIntent().getIntExtra("source_type", 0);
        switch (mSourceType) {
            case 11:
            case 30:
                setTheme(2131952804);
                break;
        }
    }

    @Override
    public boolean allowSwipeBack() {
        // Swipe-back is turned off for source types 11, 30 and 10017.
        return mSourceType != 11 && mSourceType != 30
                && mSourceType != 10017;
    }

    private void initComponent() {
        // Full-screen pages hide the status and navigation bars and the fragment's own progress
        // indicator.
        if (TOOLBAR_TYPE_FULLSCREEN.equals(mToolbarType)) {
            SystemBarUtils.hideStatusBarAndNavigationBar(this, false);
            mWebFragment.setHideProgress();
        }

        // Source type 10017 hides every back and share control; this assumes these views exist in
        // the layout.
        if (mSourceType == 10017) {
            mBackContainer.setVisibility(View.GONE);
            mHybridBackBtn.setVisibility(View.GONE);
            mHybridShareButton.setVisibility(View.GONE);
        }

        //设置webview活动背景
        String imagePath = getImagePath();
        // Background priority: a valid cached image, then a color from the intent, then the
        // resource color.
        if (!TextUtils.isEmpty(imagePath)) {
            mRootView.setBackground(Drawable.createFromPath(imagePath));
        } else {
            if (mBgColor != -1) {
                mRootView.setBackgroundColor(mBgColor);
            } else {
                mRootView.setBackgroundColor(getResources().getColor(2131101367));
            }
        }

        // initShareButton hides and disables the share button. showShareButton can show it later,
        // and onPageLoadFinished enables it.
        updateToolbarComponentVisibilities();
        initShareButton();
        if (maskView != null) {
            maskView.setVisibility(View.GONE);
        }

        if (mProgressBar != null) {
            // Full-screen and image toolbars get no progress bar. Other types hand the top bar to
            // the fragment, which drives it while loading.
            if ((TOOLBAR_TYPE_FULLSCREEN.equals(mToolbarType) || isImageToolBar())) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mWebFragment.setExternalProgress(mProgressBar);
            }
        }

        if (!TextUtils.isEmpty(title)) {
            setHeader(title, null, null);
        }
    }

    /**
     * Tries the in-memory map and then the database. The file counts as valid only if it decodes
     * to a full bitmap; otherwise null is returned and initComponent falls back to colors.
     */
    private String getImagePath() {
        if (TextUtils.isEmpty(mBgImage)) {
            return null;
        }

        String hybridImagePath = AdImageDownloadUtil.hybridAdImageMap.get(mBgImage);
        if (TextUtils.isEmpty(hybridImagePath)) {
            hybridImagePath = HybridAdImageDbORMUtil.getHybridImagePath(mBgImage);
        }
        // verify the hybridImagePath
        boolean validImagePath = BitmapFactory.decodeFile(hybridImagePath) != null;
        return validImagePath ? hybridImagePath : null;
    }

    /**
     * Re-applies the header so that setHeader re-picks its night or day colors.
     */
    @Override
    public void onNightModeChanged(boolean isNightMode) {
        super.onNightModeChanged(isNightMode);
        if (!TextUtils.isEmpty(title)) {
            setHeader(title, null, null);
        }
    }

    public void initShareButton() {
        if (mHybridShareButton != null) {
            mHybridShareButton.setVisibility(View.GONE);
            mHybridShareButton.setEnabled(false);
        }
    }

    /**
     * "none" hides the container and both back buttons. "fullscreen" shows only the hybrid back
     * button. Any other type except "transparent" hides the back container.
     */
    private void updateToolbarComponentVisibilities() {
        if (TOOLBAR_TYPE_NONE.equals(mToolbarType)) {
            mBackContainer.setVisibility(View.GONE);
            mTransparentBackBtn.setVisibility(View.GONE);
            mHybridBackBtn.setVisibility(View.GONE);
        } else if (TOOLBAR_TYPE_FULLSCREEN.equals(mToolbarType)) {
            mTransparentBackBtn.setVisibility(View.GONE);
            mHybridBackBtn.setVisibility(View.VISIBLE);
        } else if (TOOLBAR_TYPE_TRANSPARENT.equals(mToolbarType)) {
            if (TOOLBAR_TYPE_EXCITATION.equals(mToolbarType)) {
                mHybridBackBtn.setVisibility(isHyBirdBtnGone ? View.GONE : View.VISIBLE);
            }
        } else {
            mBackContainer.setVisibility(View.GONE);
        }
    }

    /**
     * URL and extras are read before the toolbar overrides below, because those overrides test the
     * URL. If a URL matches both "app/hot-ranking" and "fullscreenFlag=1", the later check wins
     * and the type ends up as excitation.
     */
    public void initData(Intent intent) {
        mReportContentValues = intent.getParcelableExtra("report_page");
        mPageURL = intent.getStringExtra("url");
        mCid = intent.getLongExtra("cid", -1);
        from = intent.getStringExtra("from");
        mDocId = intent.getStringExtra("docid");
        meta = intent.getStringExtra("logmeta");
        impid = intent.getStringExtra("impid");
        this.title = intent.getStringExtra("title");
        mGroupId = intent.getStringExtra("group_id");
        mGroupFromId = intent.getStringExtra("group_from_id");

        // mCard is replaced only when the extra is present; otherwise its current value stays.
        if (intent.getSerializableExtra("card") != null) {
            mCard = (Card) intent.getSerializableExtra("card");
        }
        mFromNewsContent = intent.getBooleanExtra("from_news_content", false);
        String toolbarType = intent.getStringExtra("webview_toolbar_type");
        mToolbarType = checkToolbarType(toolbarType);
        isHyBirdBtnGone = intent.getBooleanExtra("webview_backBtn_visible", false);

        if (isDefaultHotListH5Page()) {
            mToolbarType = TOOLBAR_TYPE_IMAGE;
        }

        if (isFullH5Page()) {
            mToolbarType = TOOLBAR_TYPE_EXCITATION;
        }

        mBgColor = ColorUtil.getIntColor(intent.getStringExtra("bg_color"), -1);

        parseAdCard(intent);
        mActionSrc = intent.getIntExtra("actionSrc", 0);
        // Source type must be known before reportPushLog runs, because that method branches on it.
        mSourceType = intent.getIntExtra("source_type", 0);

        if (intent.getSerializableExtra("push_meta") != null) {
            mPushMeta = (PushMeta) intent.getSerializableExtra("push_meta");
            reportPushLog();
        }
    }

    public void parseAdCard(Intent intent) {

    }

    /**
     * Seeds both global and local group ids with "g181" only when no global group is set. Source
     * 26 reports a push-topic open. Source 17 reports a push open and dispatches
     * PushClearUnreadApi. Every other source only gets the generic push-URL click.
     */
    private void reportPushLog() {
        if (CommonBusinessModule.getInstance().currentGroupId == null && CommonBusinessModule.getInstance().currentGroupFromId == null) {
            CommonBusinessModule.getInstance().currentGroupFromId = "g181";
            CommonBusinessModule.getInstance().currentGroupId = "g181";
            currentGroupFromId = "g181";
            currentGroupId = "g181";
        }
        String clickActionName;
        if (mSourceType == 26) {
            new Report.Builder(3124)
                    .submit();
            ReportProxy.logEvent(this, "openByPushTopic");
            clickActionName = "clickPushTopicDoc";
        } else {
            if (mSourceType == 17) {
                new Report.Builder(3018)
                        .submit();
                ReportProxy.logEvent(this, "openByPush");
                new PushClearUnreadApi(null).dispatch();
            }
            clickActionName = "clickPushUrl";
        }
        if (mPushMeta != null) {
            YdReportHelper.reportClickPushNotification(getPageEnumId(), mDocId, clickActionName, mPushMeta, null, null, TimeUtil.getCurrentTimeForLog());
            ReportProxy.logEvent(this, "clickPushDoc");
        }
    }

    /**
     * A notch device with a full-screen page takes precedence. "top" and "transparent" have their
     * own layouts, and every other type shares the last one.
     */
    @Override
    public int getCustomToolbarLayoutId() {
        if (NotchScreenUtil.isNotchDevice(this) && TOOLBAR_TYPE_FULLSCREEN.equals(mToolbarType)) {
            return 2131558665;
        }

        if (TOOLBAR_TYPE_TOP.equals(mToolbarType)) {
            return 2131560393;
        }
        if (TOOLBAR_TYPE_TRANSPARENT.equals(mToolbarType)) {
            return 2131560374;
        }

        return 2131560379;
    }

    @Override
    public boolean setStatusBarTransparentBaseOnBaseActivity() {
        return !canFullScreenForPage();
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        // True only when the toolbar type is neither full screen nor image.
        return !canFullScreenForPage() && !isImageToolBar() && !(TOOLBAR_TYPE_FULLSCREEN.equals(mToolbarType) && (!NotchScreenUtil.isNotchDevice(this) || !RomUtil.isOppo()));
    }

    private boolean canFullScreenForPage() {
        return TOOLBAR_TYPE_FULLSCREEN.equals(mToolbarType);
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        // Dark status-bar text everywhere except full-screen pages on notch devices.
        if (NotchScreenUtil.isNotchDevice(this) && TOOLBAR_TYPE_FULLSCREEN.equals(mToolbarType)) {
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        maskView.setVisibility(View.GONE);

        // When the title equals this string resource, the page's subChannelCallback runs on every
        // resume; setHeader checks the same title.
        if (TextUtils.equals(title, getResources().getText(2131888337))) {
            mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.subChannelCallback();");
        }
        // A pending share-success flag is delivered to the page once and then cleared, so the next
        // resume does not repeat it.
        if (ExcitationFlags.getInstances().getShareSuccess()) {
            mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.shareTextToWeChatPrivateMessageCompleted()");
            ExcitationFlags.getInstances().setShareSuccess(false);
        }
        // The shake detector is started here and stopped in onStop. phoneShakeHandler only creates
        // it, so detection begins on the next resume.
        if (sensorManagerHelper != null) {
            sensorManagerHelper.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        JiLiAdManager.getInstance().clearToast();
    }

    @Override
    public String getActionSrc() {
        return "";
    }

    @Override
    public boolean autoReportEnter() {
        // onCreate reports entering itself, and only when no network warning is pending.
        return false;
    }

    /**
     * Pages opened from the two re-bang card types are not reported; with no card they are.
     */
    @Override
    public boolean isNeedReportData() {
        if (mCard == null) {
            return true;
        }
        if (mCard instanceof HotNewReBangCard.HotNewModule) {
            return false;
        }
        if (mCard instanceof ReBangCard) {
            return false;
        }
        return true;
    }

    /**
     * 1 selects page 77 and 2 selects page 76, both with from id "u9607". Any other value leaves
     * stayElement unchanged.
     */
    public void setWorldCupFlag(int isHalfScreen) {
        if (isHalfScreen == 1) {
            stayElement.setPage(77);
            stayElement.setFromId("u9607");
        } else if (isHalfScreen == 2) {
            stayElement.setPage(76);
            stayElement.setFromId("u9607");
        }
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onRefresh(View v) {
        mWebFragment.reload();
    }

    private final View.OnClickListener mOnBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBack(v);
        }
    };

    public void goBack(View v) {
        onBackPressed();

    }

    private final View.OnClickListener mGoBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goBack(v);
        }
    };

    /**
     * A URL containing "praise-contest" sends an extra report. When sharing is not allowed, a
     * scenario-6 share sheet opens and any command from it reloads the page. Otherwise hot cards
     * use the base more-menu, other cards use the card share, and with no card the fragment runs
     * its ad share flow.
     */
    public void onShare(final View v) {
        if (!TextUtils.isEmpty(mPageURL) && mPageURL.contains(PRAISE_CONTEST)) {
            new Report.Builder(702)
                    .page(6029)
                    .submit();
        }
        if (!canShare()) {
            final ShareFragment fragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder().scenario(6));
            fragment.show(getSupportFragmentManager(), null);
            fragment.setItemProcessor(new ShareFragment.Host() {
                @Override
                public void doCommand(int commandCode) {
                    onRefresh(v);
                }
            });
        } else {
            if (mCard != null) {
                if (mCard.cTypeIs("hotevent") || mCard.cTypeIs("hot_tracking") || mCard.cTypeIs("hotlist")) {
                    super.onMoreClicked(v);
                } else {
                    onShareClicked(mHybridShareButton, mCard);
                }
            } else {
                mWebFragment.downloadAdShareImage();
                mWebFragment.onAdShareClick();
            }
        }
    }

    /**
     * An explicit allow from the page wins. With no card sharing is refused, hotevent cards are
     * refused, and other cards can share only when isRealContent is true.
     */
    public boolean canShare() {
        if (mCanShare) {
            return true;
        }
        if (mCard == null) {
            return false;
        }
        if (mCard.cTypeIs("hotevent")) {
            return false;
        }
        return mCard.isRealContent();
    }

    public Card getCard() {
        return mCard;
    }

    @Override
    public void onBackPressed() {
        if (ignoreGoBack) {
            finish();
        } else {
            // An open comment panel consumes the back press first.
            if (floatCommentController != null && floatCommentController.onBackPressed()) {
                return;
            }

            if (mWebFragment.canGoBack()) {
                mWebFragment.goBack();
            } else {
                // The page is told it is closing before the activity leaves.
                mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.HB_closeWebView();");
                // For push and related source types, the app's running task is brought to the
                // front, or the home screen is opened when no task info is found. Nothing happens
                // when the task list itself is null.
                if (mSourceType == 26 || mSourceType == 34
                        || mSourceType == 17 || mSourceType == 35
                        || mSourceType == 11) {
                    if (RunningTaskUtil.getRunningTaskList(this) != null) {
                        ActivityManager.RunningTaskInfo info = RunningTaskUtil.getRunningTaskInfo(this);
                        if (info != null) {
                            RunningTaskUtil.moveTaskToFront(this, info);
                        } else {
                            NavibarHomeActivity.launchToGroup(this, null, null, false);
                        }
                    }
                }
                try {
                    // mPageAction is set before either branch, so setResult knows to finish
                    // whether it runs now or from onConfigurationChanged after rotation.
                    mPageAction = PAGE_ON_BACK_PRESSED_FINISH;
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        setResult();
                    }
                } catch (java.lang.IllegalStateException ise) {
                    // Ignore.
                }
                if (!CommonBusinessModule.getInstance().needShowNetworkWarning() && (mGroupId != null || mGroupFromId != null)) {
                    YdReportHelper.reportGroupCloseEvent(1105, mGroupId, mGroupFromId, 27);
                }
            }
        }

    }

    /**
     * Sets RESULT_OK, then finishes or completes the back press according to mPageAction. The
     * closing animation is applied whichever branch ran.
     */
    private void setResult() {
        if (mPageAction == PAGE_NO_FINISH) {
            return;
        }
        setResult(android.app.Activity.RESULT_OK);
        if (mPageAction == PAGE_ON_BACK_FINISH) {
            finish();
        } else if (mPageAction == PAGE_ON_BACK_PRESSED_FINISH) {
            super.onBackPressed();
        }
        overridePendingTransition(0, 2130772098);// 设置关闭webview的动画
    }

    /**
     * Ignored when there is no toolbar or it is an image toolbar. The colors are applied on the
     * toolbar's next layout pass, and colors that fail to parse fall back to -1. The drawables are
     * mutated first so the tint does not spread to other users of the same drawable.
     */
    public void setThemeColor(final String themeColor, final String iconColor) {
        if (mToolBar == null || isImageToolBar()) {
            return;
        }
        mToolBar.post(new Runnable() {
            @Override
            public void run() {
                mToolBar.setBackgroundColor(ColorUtil.getIntColor(themeColor, -1));
                if (mBackButton != null) {
                    Drawable drawable = mBackButton.getDrawable().mutate();
                    mBackButton.setImageDrawable(ColorUtil.tintDrawable(drawable, ColorStateList.valueOf(ColorUtil.getIntColor(iconColor, -1))));
                }
                if (mMoreClickBtn != null) {
                    Drawable drawable = mMoreClickBtn.getDrawable().mutate();
                    mMoreClickBtn.setImageDrawable(ColorUtil.tintDrawable(drawable, ColorStateList.valueOf(ColorUtil.getIntColor(iconColor, -1))));
                }
            }
        });
        // Set at once, before the posted runnable runs, so a setHeader call in between already
        // skips the default-color reset.
        isSetTopColor = true;
    }

    @Override
    public void onPageLoadFinished() {
        if (mHybridShareButton != null) {
            mHybridShareButton.setEnabled(true);
        }

        if (mCloseButton != null) {
            mCloseButton.setVisibility(mWebFragment.canGoBack() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPagePreload(String url) {

    }

    @Override
    public void onDestroy() {
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(this, mNightReceiver);
        SimpleNetMonitor.getInstance().unRegisterWifiCallbackListener(this);
        FontUtil.removeFontSizeChangeListener(this);

        super.onDestroy();
        try {
            mWebFragment.loadUrl("about:blank");
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        InsightPopupWindowManager.Companion.getInsightPopupWindowManager().dismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * When the fragment asks to handle closing itself, the real finish is delayed 2500 ms. It goes
     * through _finish, which calls super.finish directly and so does not ask the fragment again.
     * clearWebView runs only on the immediate path.
     */
    @Override
    public void finish() {
        if (!mWebFragment.onBeforeCloseActivity()) {
            super.finish();
            mWebFragment.clearWebView();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    _finish();
                }
            }, 2500);
        }
    }

    private void _finish() {
        super.finish();
    }

    /**
     * The page scale is the app's font size index plus one, so index 2 is sent as "f-3". The
     * script is loaded straight away rather than queued, and nothing is sent when the fragment is
     * not attached.
     */
    @Override
    public void onFontSizeChange() {
        int wellatroFontSize = FontUtil.getFontSize() + 1;
        String font = "f-" + wellatroFontSize;

        if (mWebFragment == null || !mWebFragment.isAdded()) {
            return;
        }

        mWebFragment.loadUrl("javascript:window.wellatro && " +
                "window.wellatro.HB_setFontSize('" + font + "');void(0);");
    }

    /**
     * Only the "top" toolbar has a header. An image URL tints the back icon, loads that image as
     * the header background and uses the fixed title colors. Without one, the default colors come
     * back unless setThemeColor already ran.
     */
    public void setHeader(String title, String imgUrl, String logImgUrl) {
        if (TOOLBAR_TYPE_TOP.equals(mToolbarType)) {
            if (!TextUtils.isEmpty(title)) {
                mTxtTitle.setText(title);
                mTxtTitle.setVisibility(View.VISIBLE);
            } else {
                mTxtTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(imgUrl)) {
                //设置返回图标的颜色
                Drawable drawable = mBackButton.getDrawable().mutate();
                mBackButton.setImageDrawable(ColorUtil.tintDrawable(drawable, getResources().getColorStateList(2131100930)));
                downloadBackgroundImage(imgUrl);
                int color = NightModeConfig.getInstance().getNightMode() ? getResources().getColor(2131101205) : getResources().getColor(2131101204);
                mTxtTitle.setTextColor(color);
            } else if (!isSetTopColor) {
                //恢复页头默认配色
                resetDefaultBackgroundColor();
            }
            if (!TextUtils.isEmpty(logImgUrl)) {
                mAdLogo.setVisibility(View.VISIBLE);
                mAdLogo.withDirectUrl(true).withImage(logImgUrl).build();
            } else {
                //设置"自媒体账号申请"的按钮消失
                mRightTextView.setVisibility(View.GONE);
                mAdLogo.setVisibility(View.GONE);

                // For the same title that onResume checks, the more button is set INVISIBLE, which
                // keeps its space, and the divider is shown.
                if (TextUtils.equals(title, getResources().getText(2131888337))) {
                    mMoreClickBtn.setVisibility(View.INVISIBLE);
                    mDividerYidianhao.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 申请自媒体账号
     */
    private void applyWemedia() {
        mRightTextView.setText(getResources().getText(2131886267));
        mRightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Report.Builder(801)
                        .page(0)
                        .actionId(NormalLoginPosition.WEBVIEW_WEMEDIA.getPosition())
                        .card(0)
                        .submit();
                WeMediaAccountApplyUtil util = new WeMediaAccountApplyUtil(HipuWebViewActivity.this);
                util.applyWemediaAccount(NormalLoginPosition.WEBVIEW_WEMEDIA);
            }
        });
    }

    /**
     * 下载logo图
     */
    private void downloadLogoImage(final String logoUrl) {
        // The cache file name is derived from the URL, so an earlier download is reused without
        // the network.
        final String localImagePath = StorageUtil.getCacheFileName(logoUrl, 0, null);
        final File file = new File(localImagePath);
        if (file.exists()) {
            setLogoImage(localImagePath);
        } else {
            YdImageFileDownLoadHelper.downloadImageFile(logoUrl, localImagePath, new OnDownloadListenerWrapper() {
                @Override
                public void onFinish(String url, File file1) {
                    // If the download finishes without a file, the logo is hidden. onError only
                    // logs, so the logo stays as it was.
                    super.onFinish(url, file1);
                    if (file1.exists()) {
                        setLogoImage(localImagePath);
                    } else {
                        mAdLogo.setVisibility(View.GONE);
                        Log.e(TAG, "Download file error." + logoUrl);
                    }
                }

                @Override
                public void onError(String url, String error) {
                    super.onError(url, error);
                    Log.e(TAG, "Download file error." + logoUrl);
                }
            });
        }
    }

    private void setLogoImage(String localImagePath) {
        Drawable logoDrawable = null;
        try {
            if (!TextUtils.isEmpty(localImagePath)) {
                logoDrawable = Drawable.createFromPath(localImagePath);
                // The size factor is density / 3 * density, that is density² / 3. At density 3 a
                // 40 px logo becomes 120 px; at density 2 it becomes 53 px. The catch also covers
                // a path that yields no drawable.
                float scale3 = getResources().getDisplayMetrics().density;
                float scale1 = scale3 / 3;
                ViewGroup.LayoutParams layoutParams = mAdLogo.getLayoutParams();
                layoutParams.height = (int) (logoDrawable.getIntrinsicHeight() * scale1 * scale3);
                layoutParams.width = (int) (logoDrawable.getIntrinsicWidth() * scale1 * scale3);
                mAdLogo.setLayoutParams(layoutParams);
                mAdLogo.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            mAdLogo.setImageDrawable(logoDrawable);
        } catch (Throwable t) {
            LogUtils.printStackTrace(t);
            Log.e(TAG, "Serious error occurred.");
        }
    }

    private void downloadBackgroundImage(final String imageUrl) {
        // Same cache naming as the logo: an existing file is used at once. A finished download
        // without a file restores the default header colors, while onError only logs.
        final String localImagePath = StorageUtil.getCacheFileName(imageUrl, 0, null);
        final File file = new File(localImagePath);
        if (file.exists()) {
            setBackground(localImagePath);
        } else {
            YdImageFileDownLoadHelper.downloadImageFile(imageUrl, localImagePath, new OnDownloadListenerWrapper() {
                @Override
                public void onFinish(String s, File file) {
                    super.onFinish(s, file);
                    if (file.exists()) {
                        setBackground(localImagePath);
                    } else {
                        resetDefaultBackgroundColor();
                        Log.e(TAG, "Download file error." + imageUrl);
                    }
                }

                @Override
                public void onError(String url, String error) {
                    super.onError(url, error);
                    Log.e(TAG, "Download file error." + imageUrl);
                }
            });
        }
    }

    private void setBackground(String localImagePath) {
        // A null drawable, from an empty path or an undecodable file, clears the header
        // background.
        Drawable drawable = null;
        try {
            if (!TextUtils.isEmpty(localImagePath)) {
                drawable = Drawable.createFromPath(localImagePath);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mWebHeader.setBackground(drawable);
            } else {
                mWebHeader.setBackgroundDrawable(drawable);
            }
        } catch (Throwable t) {
            LogUtils.printStackTrace(t);
            Log.e(TAG, "Serious error occurred.");
        }
    }

    /**
     * 恢复原来配色
     */
    private void resetDefaultBackgroundColor() {
        // Restores the header color, title color and back icon for the current night mode, and
        // hides the ad logo.
        int bgColor;
        int titleColor;
        Resources res = getResources();
        if (NightModeConfig.getInstance().getNightMode()) {
            bgColor = res.getColor(2131100874);
            titleColor = res.getColor(2131101239);
        } else {
            bgColor = res.getColor(2131100873);
            titleColor = res.getColor(2131101238);
        }
        mWebHeader.setBackgroundColor(bgColor);
        mTxtTitle.setTextColor(titleColor);
        mAdLogo.setVisibility(View.GONE);
        mBackButton.setImageResource(NightModeConfig.getInstance().getNightMode() ? 2131233546 : 2131233545);
    }

    public void setWebViewTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            if (mTxtTitle != null) {
                mTxtTitle.setText(title);
            }
        }
    }

    /**
     * Records whether sharing is allowed and where to. The hybrid button is shown or hidden to
     * match. Source type 10021 always shows the olympic share button, whatever canShare is.
     */
    public void showShareButton(boolean canShare, String[] shareDestination) {
        this.mCanShare = canShare;
        h5OtherShareDestination = shareDestination;
        if (mHybridShareButton != null) {
            if (canShare) {
                mHybridShareButton.setVisibility(View.VISIBLE);
            } else {
                mHybridShareButton.setVisibility(View.GONE);
            }
        }
        if (mSourceType == 10021) {
            olympicTallyShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only records the flags; no button visibility changes.
     */
    public void showWinterOlympicShareButton(boolean canShare, String[] shareDestination) {
        this.mCanShare = canShare;
        h5OtherShareDestination = shareDestination;
    }

    @Override
    public void onWifiChange(boolean isConnected) {
        // The boolean is written straight into the script as the literal true or false.
        mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.HB_onWifiChange(" + isConnected + ");void(0);");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TacitUpdateEvent event) {
        mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.refreshProgress(" + event.tacitChange + ");void(0);");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JiLiTaskListener event) {
        if (event.isWebTask) {
            // Only events marked as web tasks are forwarded; the task result's string form is
            // inserted as a script argument.
            mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.onNoticeAdsTimeRange(" + event.taskResult.toString() + ");void(0);");
        }
    }

    public void showComment() {
        if (floatCommentController != null) {
            floatCommentController.showComment();
        }
    }

    /**
     * If no panel exists yet, a mode-1 panel is created in the default container. The page
     * callback runs only when the name passes isCallbackName, and it receives the string 'true'.
     */
    public void showReplyComment(final String callback, Card card, Comment comment) {
        if (floatCommentController == null) {
            floatCommentController = new FloatCommentController(this, null, com.google.android.material.R.id.container, 1);
            floatCommentController.setFragmentParams(card, mSourceType == 26
                    || mSourceType == 35
                    || mSourceType == 11, getCommentDetailHelper());
        }
        floatCommentController.writeReplyComment(comment, new CommentHelper.WriteCommentCompleteListener() {
            @Override
            public void onWriteSuccess(Comment comment) {
                if (!isCallbackName(callback)) {
                    return;
                }
                mWebFragment.runJavaScript("window.wellatro." + callback + "('" + "true" + "')");
            }
        });
    }

    /**
     * Does nothing when no panel was created, which in onCreate happens only for hot cards.
     */
    public void showWriteComment(final String callback) {
        if (floatCommentController != null) {
            floatCommentController.writeComment(true, new CommentHelper.WriteCommentCompleteListener() {
                @Override
                public void onWriteSuccess(Comment comment) {
                    if (!isCallbackName(callback)) {
                        return;
                    }
                    // the comment text is quoted and escaped as a JS string literal
                    mWebFragment.runJavaScript("window.wellatro." + callback + "(" + JSONObject.quote(comment.comment) + ")");
                }
            });
        }
    }

    /**
     * Accepts only dotted identifier paths. For example, "cb" and "a.b_c$" pass, while "a('x')",
     * "1a" and null are rejected, so nothing but a function reference is spliced into the script.
     */
    private static boolean isCallbackName(String name) {
        return name != null && name.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    }

    public void setHotRankingTitle(String title) {
        mWebFragment.setToolbarTitle(title);
    }

    public void setHotRankingBg(String imgUrl) {
        mWebFragment.setBackgroundImage(imgUrl);
    }

    /**
     * 根据H5页返回修改背景、title颜色
     */
    public void setTitleColor(final String bgColor, final String textColor) {
        if (TextUtils.isEmpty(textColor)) {
            return;
        }
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                mTxtTitle.setTextColor(Color.parseColor(textColor));
                mWebHeader.setBackgroundColor(Color.parseColor(bgColor));
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void addOfflineEventParams(Report.Builder event) {
        if (null == mReportContentValues) {
            return;
        }
        // Adds the page's report values to offline events, if any were passed in.
        event.extraParams(mReportContentValues);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (sensorManagerHelper != null) {
            sensorManagerHelper.stop();
        }
    }

    /**
     * realInfo is inserted as is, as a JavaScript expression argument.
     */
    public void getWeChatInfoToH5(String realInfo) {
        if (mWebFragment != null) {
            mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.getWeChatUserInfoCompletion(" + realInfo + ")");
        }
    }

    public void bindPhoneToAccountSuccessCompletion() {
        if (mWebFragment != null) {
            mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.bindPhoneToAccountSuccessCompletion()");
        }
    }

    /**
     * 提供给外部设置右上角关闭按钮的方法
     */
    public void setRRCloseBtnVisible(final boolean visible) {
        // The change is posted to the UI thread so it can be requested from other threads.
        if (rpClose != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rpClose.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * The shaking flag debounces shakes. The first shake sends status 1 and vibrates for 1500 ms;
     * after 1500 ms the flag clears and status 2 is sent, and shakes in between are ignored.
     * Turning shaking off clears the flag and stops and drops the helper.
     */
    public void phoneShakeHandler(boolean isToShake) {
        if (isToShake) {
            sensorManagerHelper = new SensorManagerHelper(ContextUtil.getContext());
            sensorManagerHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
                @Override
                public void onShake() {
                    if (!shaking) {
                        shaking = true;
                        setShakeStatus(1);
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(1500);
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shaking = false;
                                setShakeStatus(2);
                            }
                        }, 1500);
                    }
                }
            });
        } else {
            shaking = false;
            if (sensorManagerHelper != null) {
                sensorManagerHelper.stop();
                sensorManagerHelper.removeOnShakeListener();
                sensorManagerHelper = null;
            }

        }
    }

    /**
     * Sends a JSON object such as {"status":1} to the page's shake callback.
     */
    public void setShakeStatus(int status) {
        if (mWebFragment != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("status", status);
                mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.phoneShakeHandlerCompletion(" + jsonObject + ")");
            } catch (JSONException ig) {
            }
        }
    }

    private boolean shaking;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 987 && resultCode == 654) {
            boolean nightModeStatusChanged = data.getBooleanExtra("nightModeStatusChanged", false);
            boolean subscribeStatusChanged = data.getBooleanExtra("subscribeStatusChanged", false);

            if (nightModeStatusChanged) {
                int isNightMode = NightModeConfig.getInstance().getNightMode() ? 1 : 0;
                mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.HB_setNightMode && window.wellatro.HB_setNightMode(" + isNightMode + ");void(0);");
            }

            if (subscribeStatusChanged) {
                mWebFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.HB_RefreshSubsceribe();");
            }
        } else if (requestCode == 8) {
            if (data != null && data.getBooleanExtra("customContentOk", false)) {
                EventBus.getDefault().post(new UpdateCustomContentEvent());
            }
        } else if (requestCode == 257 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            List<LocalMediaData> localMediaDataList = getPendingPublishData(data.getExtras());
            if (localMediaDataList.size() > 0) {
                ThreadUtils.exec(() -> {
                    final LocalMediaData localMediaData = localMediaDataList.get(0);
                    imgCompressAndToHex(localMediaData);
                });
            }
        }
    }

    /**
     * Never returns null: missing extras or a missing list give an empty list.
     */
    private List<LocalMediaData> getPendingPublishData(Bundle extras) {
        if (extras == null) {
            return new ArrayList<>();
        }
        List<LocalMediaData> temp = extras.getParcelableArrayList("selected_pics");
        if (temp == null) {
            temp = new ArrayList<>();
        }

        return temp;
    }

    /**
     * The first decode reads only the image bounds. A picture of at most 600 × 1080 and 1 MiB is
     * used as is; otherwise a compressed and rotated copy is made. If neither path is available,
     * the user sees a prompt.
     */
    private void imgCompressAndToHex(final LocalMediaData localMediaData) {
        ParcelFileDescriptor parcelFileDescriptor = FileUtil.openFileDescriptor(this, localMediaData.uri, "r");
        if (parcelFileDescriptor == null) return;
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        FileUtil.closeQuietly(parcelFileDescriptor);

        //宽、高小于阈值并且大小小于1M，则直接使用
        String compressImagePath = null;
        if (options.outWidth <= PIC_JS_WIDTH_THRESHOLD
                && options.outHeight <= PIC_JS_HEIGHT_THRESHOLD
                && localMediaData.size <= PIC_JS_DEFAULT_SIZE_THRESHOLD) {
            compressImagePath = localMediaData.filePath;
        } else {
            //图片太大则需要压缩图片
            String compressImageFilePath = BitmapUtil.compressAndRotateImage(this, localMediaData.uri,
                    PIC_JS_WIDTH_THRESHOLD, PIC_JS_HEIGHT_THRESHOLD, PIC_JS_DEFAULT_SIZE_THRESHOLD);
            if (!TextUtils.isEmpty(compressImageFilePath)) {
                compressImagePath = compressImageFilePath;
            }
        }
        if (compressImagePath != null) {
            try {
                final String imageBase64;
                int lastPointIndex = compressImagePath.lastIndexOf('.');
                // An extension of up to three characters after the last dot becomes the MIME
                // subtype. For example, "a.png" gives "data:image/png". "a.jpeg" (5 > 4) or a path
                // with no dot gives an empty subtype.
                boolean isLastFourChar = (compressImagePath.length() - lastPointIndex) > 4;
                String postfix = isLastFourChar ? "" :
                        compressImagePath.substring(lastPointIndex + 1);
                imageBase64 = "data:image/" + postfix + ";base64,"
                        + Base64.encodeToString(readStream(compressImagePath), Base64.NO_WRAP);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String value = "javascript:window.wellatro.HB_selectAndTakePhotoCallBack(\"" + imageBase64 + "\");";
                        mWebFragment.runJavaScriptAfterPageLoaded(value);
                    }
                });
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomizedToastUtil.showPrompt("图片无法读取!", false);
                }
            });
        }
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks for the Base64 encoding.
     */
    private byte[] readStream(String inStream) throws Exception {
        FileInputStream fileInputStream = new FileInputStream(inStream);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int count = 0;
        byte[] buffer = new byte[1024];
        while ((count = fileInputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, count);
        }
        outputStream.close();
        fileInputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * Source-only annotation that lets lint check the values passed to IntentBuilder.toolbarType.
     */
    @StringDef({TOOLBAR_TYPE_IMAGE, TOOLBAR_TYPE_FULLSCREEN, TOOLBAR_TYPE_NONE, TOOLBAR_TYPE_TOP, TOOLBAR_TYPE_TRANSPARENT, TOOLBAR_TYPE_EXCITATION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolbarType {
    }

    /**
     * Tokens that appendAdParam looks for in the URL and replaces.
     */
    @StringDef({APPEND_PARAMETER.USERID, APPEND_PARAMETER.TIME, APPEND_PARAMETER.GAME_APP_ID, APPEND_PARAMETER.SIGN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface APPEND_PARAMETER {
        String USERID = "__USERID__";
        String TIME = "__TIME__";
        String GAME_APP_ID = "__GAMEAPPID__";
        String SIGN = "__SIGN__";
    }

    /**
     * A null or unknown type falls back to "top".
     */
    private static String checkToolbarType(String type) {
        for (String supportedType : SUPPORTED_TOOLBAR_TYPE) {
            if (supportedType.equals(type)) {
                return supportedType;
            }
        }
        return TOOLBAR_TYPE_TOP;
    }


    /**
     * Each setter writes one extra that initData reads. initData does not read the "fromExternal"
     * and "deepMeassage" extras.
     */
    public static class IntentBuilder {
        public Context context;

        public Intent intent;

        /**
         * Leaves context and intent null; launch then shows the prompt instead of starting
         * anything.
         */
        public IntentBuilder() {
        }

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, HipuWebViewActivity.class);
            // A context that is not an Activity cannot start an activity without
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added for it.
            if (!(this.context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }

        /**
         * Same as above but targets the given class, so another activity can reuse this builder.
         */
        public IntentBuilder(Context context, Class cls) {
            this.context = context;
            intent = new Intent(context, cls);
            if (!(this.context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder url(String value) {
            intent.putExtra("url", value);
            return this;
        }

        public IntentBuilder setUrl(String value) {
            return url(value);
        }

        public IntentBuilder card(Card value) {
            intent.putExtra("card", value);
            return this;
        }

        public IntentBuilder title(String value) {
            intent.putExtra("title", value);
            return this;
        }

        public IntentBuilder toolbarType(@ToolbarType String value) {
            intent.putExtra("webview_toolbar_type", value);
            return this;
        }

        public IntentBuilder fullScreenBackBtnGone(boolean value) {
            intent.putExtra("webview_backBtn_visible", value);
            return this;
        }

        public IntentBuilder actionSrc(int value) {
            intent.putExtra("actionSrc", value);
            return this;
        }

        public IntentBuilder impId(String value) {
            intent.putExtra("impid", value);
            return this;
        }

        public IntentBuilder logMata(String value) {
            intent.putExtra("logmeta", value);
            return this;
        }

        public IntentBuilder fromExternal(boolean value) {
            intent.putExtra("fromExternal", value);
            return this;
        }

        public IntentBuilder deepMessage(String value) {
            intent.putExtra("deepMeassage", value);
            return this;
        }

        public IntentBuilder sourceType(int value) {
            intent.putExtra("source_type", value);
            return this;
        }

        public IntentBuilder fromNewsContent(boolean fromNewsContent) {
            intent.putExtra("from_news_content", fromNewsContent);
            return this;
        }

        public IntentBuilder pushMeta(PushMeta pushMeta) {
            intent.putExtra("push_meta", pushMeta);
            return this;
        }

        public IntentBuilder pageReportValue(ContentValues pageReportValue) {
            intent.putExtra("report_page", pageReportValue);
            return this;
        }

        public IntentBuilder build() {
            return this;
        }
    }

    /**
     * A null context shows a prompt and returns. Exceptions from startActivity are printed and not
     * rethrown.
     */
    public static void launch(@NonNull IntentBuilder builder) {
        if (builder.context == null) {
            CustomizedToastUtil.showPrompt("context为空", false);
            return;
        }
        try {
            builder.context.startActivity(builder.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the intent for a URL push: "top" toolbar and source type 17, which reportPushLog and
     * onBackPressed treat as a push. No task flag is added here.
     */
    public static Intent generateLaunchIntentForUrlPush(Context context, String url, String title) {
        Intent intent = new Intent(context, HipuWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("webview_toolbar_type", TOOLBAR_TYPE_TOP);
        intent.putExtra("title", title);
        intent.putExtra("source_type", 17);
        return intent;
    }

    /**
     * Starts the page directly from the given context with the "top" toolbar. No
     * FLAG_ACTIVITY_NEW_TASK is added, unlike the IntentBuilder constructors.
     */
    public static void launchUrlDoc(Context context, Card card, String url, String title, int actionSrc) {
        Intent i = new Intent(context, HipuWebViewActivity.class);
        i.putExtra("url", url);
        i.putExtra("card", card);
        i.putExtra("title", title);
        i.putExtra("webview_toolbar_type", TOOLBAR_TYPE_TOP);
        i.putExtra("actionSrc", actionSrc);
        context.startActivity(i);
    }
}
