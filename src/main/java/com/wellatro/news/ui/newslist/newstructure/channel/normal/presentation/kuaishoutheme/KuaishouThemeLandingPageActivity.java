/*
 * Hosts a theme channel page. It rebuilds a Channel from intent extras, fits a collapsing header
 * under a translucent status bar, and adds a KuaishouThemeChannelFragment that lists the channel's
 * news. The fragment calls back into onUpdate with channel info from its response. onUpdate swaps
 * in the server's Channel when that channel has a name and fromId, then binds the header, the
 * blurred background, the header toolbar and the UGC entrance. Scrolling the app bar fades the
 * header and toolbar through one shared alpha ratio. mChannel is read by the widgets, the fragment
 * and the UGC click handler, so the intent must be parsed before any of them.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalrelia.wellatro.R;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.glide.listener.imageload.OnWrapperImageResponseStatusListener;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.plugin.ugc.CommonUgcReceiverActivity;
import com.wellatro.news.plugin.ugc.UgcPlugin;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ugcvideo.mediainfo.TopicInfo;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.IThemeChannelPresenter;
import com.wellatro.news.ui.widgets.ThemeChannel.ThemeKuaishouLandingPageHeader;
import com.wellatro.news.ui.widgets.ThemeChannel.ThemeKuaishouLandingPageToolBar;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.widget.YdAppBarOffsetChangeListener;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;

public class KuaishouThemeLandingPageActivity extends HipuBaseAppCompatActivity implements IThemeChannelPresenter.OnChannelInfoUpdateListener {
    private Channel mChannel;
    private PushMeta pushMeta;
    private Toolbar mToolbar;
    private AppBarLayout mAppbarLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;

    private ThemeKuaishouLandingPageHeader mHeader;
    private ThemeKuaishouLandingPageToolBar mHeaderToolbar;
    private YdNetworkImageView mHeaderBg;

    private KuaishouThemeChannelFragment mKuaishouChannelFragment;
    private View mUgcEntranceView;
    private ImageView mCoverMask;

    /**
     * Opens the page with source type 1 and sets a custom enter and exit transition on the calling
     * activity.
     */
    public static void launch(@NonNull Activity activity, @NonNull Channel channel) {
        activity.startActivity(generateIntent(activity, channel, 1));
        activity.overridePendingTransition(2130772094, 2130772107);
    }

    /**
     * Only the channel id, name and fromId travel as extras, under the same keys initIntent reads
     * back. The channel type is not carried and is set to "theme" on arrival. srcType is stored
     * under source_type.
     */
    public static Intent generateIntent(@NonNull Context activityContext, @NonNull Channel channel, int srcType) {
        Intent intent = new Intent(activityContext, KuaishouThemeLandingPageActivity.class);
        intent.putExtra("channelid", channel.id);
        intent.putExtra("channelname", channel.name);
        intent.putExtra("from_id", channel.fromId);
        intent.putExtra("source_type", srcType);
        return intent;
    }

    /**
     * The translucent-status flag is set here, while both overrides at the end of the class return
     * false for the base activity's own status bar options. initIntent must run before initWidget
     * and initFragment because both read mChannel, and initFragment also reads pushMeta.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558507);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        initIntent();
        initWidget();
        initFragment();
    }

    /**
     * allowSetStatusBar is cleared even when there is no intent; with a null intent mChannel is
     * never created. Push metadata is read and reported only when the source type is 26.
     */
    private void initIntent() {
        Intent intent = getIntent();
        allowSetStatusBar = false;
        if (intent == null) return;
        mChannel = new Channel();
        mChannel.id = intent.getStringExtra("channelid");
        mChannel.name = intent.getStringExtra("channelname");
        mChannel.fromId = intent.getStringExtra("from_id");
        mChannel.type = "theme";

        if (mSourceType == 26) {
            pushMeta = (PushMeta) intent.getSerializableExtra("push_meta");
            reportPushChannel();
        }
    }

    private void reportPushChannel() {
        YdReportHelper.reportPushChannelFromId(getPageEnumId(), mChannel, pushMeta);
    }

    /**
     * The header toolbar is first bound to the channel built from the intent and is bound again in
     * onUpdate once the server's channel arrives. initSystemBar must come after the findViewById
     * calls because it edits the layout params of those views.
     */
    private void initWidget() {
        mCoverMask = findViewById(R.id.header_bg_mask);
        mToolbar = findViewById(R.id.toolbar);
        mCollapsingToolbarLayout = findViewById(R.id.title_collapsing_toolbar);
        mAppbarLayout = findViewById(R.id.theme_app_bar);
        mHeader = findViewById(R.id.header);
        mHeaderToolbar = findViewById(R.id.header_toolbar);
        mHeaderToolbar.setData(mChannel, this, mSourceType, false, "g181");

        mHeaderBg = findViewById(R.id.header_bg);
        initSystemBar();
        initCoordiantor();
        initUgc();
    }

    private void initUgc() {
        mUgcEntranceView = findViewById(R.id.entrance_ugc);
        // The click listener is attached only on Lollipop and later. Whether the entrance is
        // visible is decided separately by onBindUgcEntranceView from the theme's UGC flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !TextUtils.equals("wellatro", "yddk")) {
            mUgcEntranceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks within 1000 ms of the previous one are dropped, so a double tap does
                    // not start the UGC flow twice.
                    if (TimeUtil.isFastClick(1000L)) {
                        return;
                    }
                    // The topic is built from the current mChannel at click time, so after
                    // onUpdate it carries the server's fromId and name rather than the intent's.
                    TopicInfo topicInfo = new TopicInfo(mChannel.fromId, mChannel.name);
                    new UgcPlugin.Builder(KuaishouThemeLandingPageActivity.this, CommonUgcReceiverActivity.class)
                            .topicInfo(topicInfo)
                            .start();
                    new Report.Builder(4000)
                            .page(152)
                            .channelFromId(mChannel.fromId)
                            .submit();
                }
            });
        }

    }

    /**
     * The fragment receives the channel, the current group ids, the source type and any push
     * metadata in one ChannelData. Registering this activity as the listener is what drives
     * onUpdate. commitAllowingStateLoss lets the add go through even if the activity state was
     * already saved.
     */
    private void initFragment() {

        mKuaishouChannelFragment = KuaishouThemeChannelFragment.newInstance(ChannelData.newBuilder().channel(mChannel)
                .groupId(currentGroupId)
                .groupFromId(currentGroupFromId)
                .sourceType(mSourceType)
                .pushMeta(pushMeta)
                .build());
        mKuaishouChannelFragment.setOnChannelInfoUpdateListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mKuaishouChannelFragment).commitAllowingStateLoss();
    }

    /**
     * Maps the app bar's collapse into one alpha value that is shared by the header and the header
     * toolbar.
     */
    private void initCoordiantor() {
        mAppbarLayout.addOnOffsetChangedListener(new YdAppBarOffsetChangeListener() {

            @Override
            public void onOffsetChange(AppBarLayout appBarLayout, int verticalOffset) {
                Float offsetRangeTotal = (float) appBarLayout.getTotalScrollRange();
                // AppBarLayout reports verticalOffset from 0 when expanded down to minus the total
                // scroll range when collapsed, so this ratio runs from 1 down to 0.
                Float verticalRatio = (verticalOffset + offsetRangeTotal) / offsetRangeTotal; //0.0f~1.0f
                // Alpha stays 0 over the more collapsed half, then rises linearly to 1. For a
                // range of 400, an offset of -100 gives ratio 0.75 and alpha 0.5. An offset of
                // -300 gives ratio 0.25, which is below 0.5, so alpha is 0.
                float alphaRatio = (verticalRatio < 0.5f) ? 0.0f : verticalRatio * 2.0f - 1.0f;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mHeader.setAlphaOfHeader(alphaRatio);
                }
                mHeaderToolbar.setRatio(alphaRatio);
            }
        });

    }

    /**
     * With a translucent status bar the content draws underneath it. The collapsing layout
     * therefore grows by the status bar height, and the toolbar and header are pushed down by the
     * same amount. Each call adds the height again, so this runs once per view setup.
     */
    private void initSystemBar() {
        if (SystemBarUtils.supportTranslucentStatusBar()) {
            int sStatusBarHeight = SystemBarUtils.getStatusBarHeight();
            // The params are cast to AppBarLayout.LayoutParams, and only their height is changed.
            LinearLayout.LayoutParams params = (AppBarLayout.LayoutParams) (mCollapsingToolbarLayout.getLayoutParams());
            params.height = params.height + sStatusBarHeight;
            mCollapsingToolbarLayout.setLayoutParams(params);

            CollapsingToolbarLayout.LayoutParams toolbarParam = (CollapsingToolbarLayout.LayoutParams) mToolbar.getLayoutParams();
            toolbarParam.topMargin += sStatusBarHeight;
            mToolbar.setLayoutParams(toolbarParam);

            CollapsingToolbarLayout.LayoutParams headerParam = (CollapsingToolbarLayout.LayoutParams) mHeader.getLayoutParams();
            headerParam.topMargin += sStatusBarHeight;
            mHeader.setLayoutParams(headerParam);
        }
    }


    /**
     * A server channel replaces mChannel only when it has both a name and a fromId, so an
     * incomplete response keeps the intent's channel; the type is set to theme to match. Without
     * theme info nothing is bound and the header stays as it was. The header toolbar is rebound so
     * that it reflects the channel that may have just been replaced.
     */
    @Override
    public void onUpdate(FetchNewsListResponse.ChannelInfo channelInfo) {
        if (channelInfo == null) return;
        Channel tmpChannel = channelInfo.getChannel();
        if (tmpChannel != null && !TextUtils.isEmpty(tmpChannel.name) && !TextUtils.isEmpty(tmpChannel.fromId)) {
            mChannel = tmpChannel;
            mChannel.type = "theme";
        }
        if (channelInfo.getChannelThemeInfo() == null) return;

        mHeader.bindThemeData(channelInfo);
        onBindThemePageBg(channelInfo);
        mHeaderToolbar.setData(mChannel, this, mSourceType, false, "g181");
        onBindUgcEntranceView(channelInfo.getChannelThemeInfo());
    }

    /**
     * The entrance is shown only when the theme allows UGC and the device runs Lollipop or later.
     */
    private void onBindUgcEntranceView(FetchNewsListResponse.ChannelThemeInfo channelThemeInfo) {
        // A null theme info leaves the entrance's visibility unchanged.
        if (channelThemeInfo != null) {
            if (channelThemeInfo.getUgc() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUgcEntranceView.setVisibility(View.VISIBLE);
            } else {
                mUgcEntranceView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Prefers the header background image and falls back to the header cover image. If neither is
     * set, the background view is left untouched. The chosen image is loaded by direct URL with a
     * blur of 20.
     */
    private void onBindThemePageBg(FetchNewsListResponse.ChannelInfo channelInfo) {
        String imageUrl = "";
        if (channelInfo.getChannelThemeInfo() != null && !TextUtils.isEmpty(channelInfo.getChannelThemeInfo().getHeaderBgImage())) {
            imageUrl = channelInfo.getChannelThemeInfo().getHeaderBgImage();
        } else if (channelInfo.getChannelThemeInfo() != null && !TextUtils.isEmpty(channelInfo.getChannelThemeInfo().getHeaderCoverImage())) {
            imageUrl = channelInfo.getChannelThemeInfo().getHeaderCoverImage();
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            mHeaderBg.withImageUrl(imageUrl)
                    .withImageSize(0)
                    .withDirectUrl(true)
                    .withBlurEffect(20)
                    .withResponseStatusListener(new OnWrapperImageResponseStatusListener() {
                        @Override
                        public void onFinished(Drawable response) {
                            super.onFinished(response);
                            // The mask is shown only after an image has actually loaded, so a
                            // failed or null load leaves it in its layout state.
                            if (response != null) {
                                mCoverMask.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFailed() {
                            super.onFailed();
                        }
                    })
                    .build();
        }
    }


    /**
     * A fullscreen video consumes the back press and only leaves fullscreen. Otherwise, when a
     * running task list is available, it either moves the task that RunningTaskUtil returns to the
     * front or opens the home activity. Before opening home it logs a push-open event when the
     * source type is 26. The activity then closes through super with its own exit transition.
     */
    @Override
    public void onBackPressed() {
        if (VideoManager.getInstance().isFullScreen()) {
            VideoManager.getInstance().disableFullScreen();
            return;
        }
        if (RunningTaskUtil.getRunningTaskList(this) != null) {
            ActivityManager.RunningTaskInfo runningTaskInfo = RunningTaskUtil.getRunningTaskInfo(this);
            if (runningTaskInfo != null) {
                RunningTaskUtil.moveTaskToFront(this, runningTaskInfo);
            } else {
                if (mSourceType == 26) {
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
     * Both overrides return false, which turns off the base activity's translucent and transparent
     * status bar options for this page.
     */
    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean setStatusBarTransparentBaseOnBaseActivity() {
        return false;
    }

}
