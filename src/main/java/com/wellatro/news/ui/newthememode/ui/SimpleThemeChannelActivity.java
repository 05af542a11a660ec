/*
 * Shows one theme channel: a collapsing header with an optional background image, a title wrapper
 * and a toolbar container, above a ThemeChannelFragment that loads the news list. Callers use
 * launch or generateIntent, which pack the channel and header fields into intent extras. onCreate
 * unpacks them in initData into mChannel and the shared headInfo, then initWidgets lays out the
 * views and runs setToolbar, setDatas and setVideo in that order. The fragment reports channel
 * info back through a listener, which overwrites mChannel and headInfo and calls updateInfo again
 * to redraw the header. Collapse progress of the app bar drives alpha on the header parts, and
 * each header change reschedules the status bar text color check.
 */
package com.wellatro.news.ui.newthememode.ui;

import com.jalrelia.wellatro.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.ui.widget.AppBarRatioListener;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.IThemeChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelFragment;
import com.wellatro.news.ui.widgets.ThemeChannel.SimpleThemeChannelHeaderWrapper;
import com.wellatro.news.ui.widgets.ThemeChannel.SimpleThemeChannelToolBarContainer;
import com.wellatro.news.ui.widgets.ThemeChannel.SimpleThemeHeadInfo;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.video.VideoLifeCycleObserver;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;
import com.wellatro.video.view.FloatView;

@SuppressLint("Registered")
public class SimpleThemeChannelActivity extends HipuBaseAppCompatActivity implements IPageTimeEventExtraParams {

    private CoordinatorLayout coordinatorLayout;
    private FrameLayout mCollapsingToolbarBgLayout;
    private YdNetworkImageView mCollapsingToolbarBgImage;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout mAppBarLayout;
    private Toolbar mToolbar;
    private SimpleThemeChannelHeaderWrapper mSimpleThemeChannelWrapper;
    private SimpleThemeChannelToolBarContainer mSimpleThemeChannelToolBarContainer;
    private Channel mChannel;
    /**
     * Stays 0 unless a translucent status bar is supported; then it is added to the toolbar top
     * margin and the wrapper top padding.
     */
    private int statusBarHeight;
    /**
     * Header model shared by the toolbar container and the title wrapper; filled first from intent
     * extras, later from server theme info, and read again on each updateInfo and night mode
     * change.
     */
    private final SimpleThemeHeadInfo headInfo = new SimpleThemeHeadInfo();
    /**
     * Non-null only while a one-shot layout pass is pending, so repeated updateInfo calls register
     * at most one listener.
     */
    private ViewTreeObserver.OnGlobalLayoutListener updateBgLayoutListener;
    /**
     * Set only when the source type is 26; otherwise it stays null and is passed as null to
     * ChannelData.
     */
    private PushMeta pushMeta;

    /**
     * Carries only the display flag, with source type 1; doc count, read count and name image are
     * left out, so initData falls back to 0, 0 and null.
     */
    public static void launch(@NonNull Activity activity, @NonNull Channel channel, int targetDisplayFlag) {
        activity.startActivity(generateIntent(activity, channel, targetDisplayFlag, 1));
        activity.overridePendingTransition(2130772094, 2130772107);
    }

    /**
     * Like the other launch, but it also copies the counts and name image from an existing header,
     * so the header can render before the server responds.
     */
    public static void launch(@NonNull Activity activity, @NonNull Channel channel, @NonNull SimpleThemeHeadInfo headerInfo) {
        Intent intent = generateIntent(activity, channel, headerInfo.getTargetDisplayFlag(), 1);
        intent.putExtra("channel_doc_count", headerInfo.getDocCount());
        intent.putExtra("channel_read_count", headerInfo.getReadCount());
        intent.putExtra("channel_name_image", headerInfo.getTargetNameImg());
        activity.startActivity(intent);
        activity.overridePendingTransition(2130772094, 2130772107);
    }


    /**
     * Builds the intent used by both launch methods; its keys must match those read in initData.
     * push_meta is not set here, so a caller that passes source type 26 has to add it.
     */
    public static Intent generateIntent(@NonNull Context context, @NonNull Channel channel, int targetDisplayFlag, int srcType) {
        Intent intent = new Intent(context, SimpleThemeChannelActivity.class);
        intent.putExtra("channelid", channel.id);
        intent.putExtra("channelname", channel.name);
        intent.putExtra("channelimage", channel.image);
        intent.putExtra("from_id", channel.fromId);
        intent.putExtra("source_type", srcType);
        intent.putExtra("display_flag", targetDisplayFlag);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initWidgets looks up views, and initData runs first
        // so mChannel and headInfo exist before updateInfo reads them.
        setContentView(2131560248);
        initData();
        initWidgets();
    }

    private void initData() {
        Intent intent = getIntent();
        // Cleared before the null check, so the flag holds even when there is no intent.
        allowSetStatusBar = false;
        if (intent == null) {
            return;
        }
        mChannel = new Channel();
        mChannel.id = intent.getStringExtra("channelid");
        mChannel.name = intent.getStringExtra("channelname");
        mChannel.image = intent.getStringExtra("channelimage");
        mChannel.fromId = intent.getStringExtra("from_id");
        // Type is forced to theme here and again whenever the fragment supplies a replacement
        // channel.
        mChannel.type = "theme";
        // Defaults to 1, the same value both launch methods pass.
        mSourceType = intent.getIntExtra("source_type", 1);
        // Missing extras fall back to display flag 0, counts 0 and a null name image, which later
        // selects wrapper mode 0 in updateInfo.
        headInfo.setTargetDisplayFlag(intent.getIntExtra("display_flag", 0))
                .setDocCount(intent.getIntExtra("channel_doc_count", 0))
                .setReadCount(intent.getIntExtra("channel_read_count", 0))
                .setTargetNameImg(intent.getStringExtra("channel_name_image"));
        // Source type 26 is the case where the intent also carries a serialized PushMeta, which is
        // reported right away together with the page id.
        if (mSourceType == 26) {
            pushMeta = (PushMeta) intent.getSerializableExtra("push_meta");
            reportPushChannel();
        }
    }

    private void reportPushChannel() {
        YdReportHelper.reportPushChannelFromId(getPageEnumId(), mChannel, pushMeta);
    }


    private void initWidgets() {
        coordinatorLayout = findViewById(R.id.coordinator);
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        mCollapsingToolbarBgLayout = findViewById(R.id.cl_header_bg_layout);
        mCollapsingToolbarBgImage = findViewById(R.id.cl_header_bg_image);
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(null);
        mSimpleThemeChannelWrapper = findViewById(R.id.wrapper_simple_theme_channel);
        mSimpleThemeChannelToolBarContainer = findViewById(R.id.cl_simple_theme_channel_tool_bar_container);
        // With a translucent status bar, the toolbar top margin and the wrapper top padding each
        // grow by the bar height and keep their existing values; for example, a 24 px bar over an
        // 8 px margin gives 32 px.
        if (SystemBarUtils.supportTranslucentStatusBar()) {
            statusBarHeight = SystemBarUtils.getStatusBarHeight();
            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) mToolbar.getLayoutParams();
            params.setMargins(params.leftMargin, statusBarHeight + params.topMargin, params.rightMargin, params.bottomMargin);
            mToolbar.setLayoutParams(params);
            mSimpleThemeChannelWrapper.setPadding(
                    mSimpleThemeChannelWrapper.getPaddingLeft(),
                    statusBarHeight + mSimpleThemeChannelWrapper.getPaddingTop(),
                    mSimpleThemeChannelWrapper.getPaddingRight(),
                    mSimpleThemeChannelWrapper.getPaddingBottom());
        }
        // Order matters: the toolbar is set first, setDatas fills the header and adds the
        // fragment, and setVideo hands the views found above to the video observer.
        setToolbar();
        setDatas();
        setVideo();
    }

    private void setToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    private void setDatas() {
        updateInfo();
        setAppBarChangeListener();
        loadRecycleView();
    }

    /**
     * Rebuilds the header from headInfo; it is called once at start and again on each channel info
     * update, so every step here must tolerate repeat calls.
     */
    private void updateInfo() {

        // The channel is reattached each time because the fragment listener may have replaced
        // mChannel.
        headInfo.setChannel(mChannel);

        //toolbar
        mSimpleThemeChannelToolBarContainer.setData(headInfo, this, mSourceType, false, "g181");

        //标题区域
        mSimpleThemeChannelWrapper.initWrapper(!TextUtils.isEmpty(headInfo.getTargetNameImg()) ? 1 : 0);
        // The wrapper uses mode 1 when a name image exists and 0 otherwise, then fills itself from
        // headInfo.
        mSimpleThemeChannelWrapper.updateInfo(headInfo);

        // Queued before the background branch below, but it runs 20 ms later, so it sees the
        // visibility set there.
        setStatusBarTextColor();

        // No intent extra sets the background URL; it arrives from themeInfo in the fragment
        // listener.
        String bgUrl = headInfo.getHeaderBgImage();
        if (TextUtils.isEmpty(bgUrl)) {
            mCollapsingToolbarBgImage.setVisibility(View.GONE);
        } else {
            mCollapsingToolbarBgImage.setVisibility(View.VISIBLE);
            mCollapsingToolbarBgImage.setImageUrl(bgUrl, 0, false);
            // The image can only match the wrapper height after layout, so the sizing is deferred.
            updateBgLayout();
        }

    }

    /**
     * Sizes the background image to the wrapper's measured height plus its top and bottom margins;
     * for example, a 300 px wrapper with 20 and 10 px margins gives 330 px. The listener removes
     * itself after the first layout and clears the field, so the next updateInfo can schedule a
     * fresh pass.
     */
    private void updateBgLayout() {
        if (updateBgLayoutListener == null) {
            updateBgLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams)mSimpleThemeChannelWrapper.getLayoutParams();
                    ViewGroup.LayoutParams rgLp = mCollapsingToolbarBgImage.getLayoutParams();
                    rgLp.height = mSimpleThemeChannelWrapper.getHeight() + lp.topMargin + lp.bottomMargin;
                    mCollapsingToolbarBgImage.setLayoutParams(rgLp);
                    // removeOnGlobalLayoutListener exists from API 16; older versions only have
                    // the deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mSimpleThemeChannelWrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mSimpleThemeChannelWrapper.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    updateBgLayoutListener = null;
                }
            };
            mSimpleThemeChannelWrapper.getViewTreeObserver().addOnGlobalLayoutListener(updateBgLayoutListener);
        }
    }

    /**
     * Connects the float view and the five header and toolbar views to a VideoLifeCycleObserver,
     * which is then bound to the activity lifecycle.
     */
    private void setVideo() {
        FloatView floatView = findViewById(R.id.float_view);
        VideoLifeCycleObserver videoLifeCycleObserver = new VideoLifeCycleObserver(this);
        videoLifeCycleObserver.setFloatView(floatView);
        videoLifeCycleObserver.addVideoTopView(mAppBarLayout);
        videoLifeCycleObserver.addVideoTopView(getBaseToolbarContainer());
        videoLifeCycleObserver.addVideoTopView(collapsingToolbar);
        videoLifeCycleObserver.addVideoTopView(mCollapsingToolbarBgLayout);
        videoLifeCycleObserver.addVideoTopView(mToolbar);
        getLifecycle().addObserver(videoLifeCycleObserver);
    }

    /**
     * Each app bar offset change reaches setAlpha as a ratio through onRatioChanged.
     */
    private void setAppBarChangeListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarRatioListener() {
            @Override
            public void onRatioChanged(float alpha) {
                setAlpha(alpha);
            }
        });
    }

    private void setAlpha(float alpha) {
        if (mSimpleThemeChannelToolBarContainer != null) {
            mSimpleThemeChannelToolBarContainer.setRatio(alpha);
        }
        if (mSimpleThemeChannelWrapper != null) {
            mSimpleThemeChannelWrapper.setRatio(alpha);
        }
        // Below 0.5 the background image is fully hidden; from 0.5 up the ratio is used as is, so
        // 0.4 gives 0 and 0.7 gives 0.7. The status bar check tests for alpha 0, so crossing 0.5
        // can also switch the text color.
        mCollapsingToolbarBgImage.setAlpha(alpha < 0.5 ? 0 : alpha);
        setStatusBarTextColor();
    }

    private void loadRecycleView() {
        ThemeChannelFragment channelFragment;
        // pushMeta is null here unless the source type was 26; the group fields are inherited from
        // the base activity.
        ChannelData channelData = ChannelData.newBuilder()
                .channel(mChannel)
                .groupId(currentGroupId)
                .groupFromId(currentGroupFromId)
                .sourceType(mSourceType)
                .pushMeta(pushMeta)
                .build();

        channelFragment = ThemeChannelFragment.newInstance(channelData);
        // A null info is ignored. The channel replaces mChannel only if it has both a name and a
        // fromId, and theme info overwrites the header fields before updateInfo redraws.
        channelFragment.setOnChannelInfoUpdateListener(new IThemeChannelPresenter.OnChannelInfoUpdateListener() {
            @Override
            public void onUpdate(FetchNewsListResponse.ChannelInfo channelInfo) {
                if (null == channelInfo) {
                    return;
                }

                Channel channel = channelInfo.getChannel();
                if (channel != null &&
                        !TextUtils.isEmpty(channel.name) &&
                        !TextUtils.isEmpty(channel.fromId)) {
                    mChannel = channel;
                    mChannel.type = "theme";
                }

                FetchNewsListResponse.ChannelThemeInfo themeInfo = channelInfo.getChannelThemeInfo();
                if (themeInfo != null) {
                    // isRealTime true maps to display flag 1, false to 0.
                    headInfo.setHeaderBgImage(themeInfo.getHeaderBgImage())
                            .setTargetNameImg(themeInfo.getTargetNameImg())
                            .setDocCount(themeInfo.getDocCount())
                            .setReadCount(themeInfo.getReadCount())
                            .setSummary(themeInfo.getdescription())
                            .setTargetDisplayFlag(themeInfo.isRealTime() ? 1 : 0);
                }
                updateInfo();
            }
        });
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, channelFragment).commitAllowingStateLoss();
    }

    /**
     * Status bar padding, translucency and text color are handled here in initWidgets and
     * setStatusBarTextColor, so these base hooks are all off.
     */
    @Override
    public boolean setNeedAddStatusBarHeightOnBaseActivity() {
        return false;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
        return false;
    }

    /**
     * A night mode change redraws the wrapper from the same headInfo and rechecks the status bar
     * color.
     */
    @Override
    public void onNightModeChanged(boolean isNightMode) {
        super.onNightModeChanged(isNightMode);
        mSimpleThemeChannelWrapper.updateInfo(headInfo);
        setStatusBarTextColor();
    }

    @Override
    public void addOfflineEventParams(Report.Builder builder) {
    }

    @Override
    public int getPageEnumId() {
        return 149;
    }

    /**
     * Back first leaves full-screen video and stops there. Otherwise, when the running task list
     * is available, it moves the last running task to the front, or opens the home activity if
     * there is none, logging push exit events only for source type 26. In each non-full-screen
     * case it then calls super and sets the exit transition.
     */
    @Override
    public void onBackPressed() {
        if(VideoManager.getInstance().isFullScreen()) {
            VideoManager.getInstance().disableFullScreen();
            return;
        }
        if (RunningTaskUtil.getRunningTaskList(this) != null) {
            ActivityManager.RunningTaskInfo lastRunningTaskInfo = RunningTaskUtil.getRunningTaskInfo(this);
            if (lastRunningTaskInfo != null) {
                RunningTaskUtil.moveTaskToFront(this, lastRunningTaskInfo);
            } else {
                if (mSourceType == 26) {
                    //只有在push启动以后,在退出的情况下才添加此上报
                    new Report.Builder(3124).submit();
                    ReportProxy.logEvent(this, "openByPushTopic");
                }
                NavibarHomeActivity.launchToGroup(this, null, null, false);
            }
        }
        super.onBackPressed();
        overridePendingTransition(0, 2130772098);
    }


    /**
     * Posted with a 20 ms delay so it reads visibility and alpha after the current update. White
     * text is used when the background image is visible, has a URL and non-zero alpha; otherwise
     * night mode picks white or black, and devices that cannot change the text color get a cover
     * on the base toolbar container.
     */
    private void setStatusBarTextColor() {
        // 设置状态栏字体颜色
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                // 有可见且不透明的背景图时使用白色字体
                if (mCollapsingToolbarBgImage != null &&
                        mCollapsingToolbarBgImage.getVisibility() == View.VISIBLE && headInfo != null &&
                        !TextUtils.isEmpty(headInfo.getHeaderBgImage()) &&
                        mCollapsingToolbarBgImage.getAlpha() != 0) {
                    SystemBarUtils.setStatusBarTextColorWhite(SimpleThemeChannelActivity.this);
                } else {
                    if (SystemBarUtils.supportChangeStatusBarTextColor()) {
                        if (NightModeConfig.getInstance().getNightMode()) {
                            SystemBarUtils.setStatusBarTextColorWhite(SimpleThemeChannelActivity.this);
                        } else {
                            SystemBarUtils.setStatusBarTextColorBlack(SimpleThemeChannelActivity.this);
                        }
                    } else {
                        SystemBarUtils.addStatusBarCover(getBaseToolbarContainer());
                    }
                }
            }
        }, 20);
    }
}
