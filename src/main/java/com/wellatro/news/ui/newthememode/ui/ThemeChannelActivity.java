/*
 * Shows one channel as a screen with a collapsing header. launch packs the channel's fields into
 * Intent extras, and onCreate rebuilds a Channel from them in initData before initWidgets binds
 * the views. The header gets a blurred background from the channel image, and both header
 * containers fade in step with the app bar's collapse ratio. The news list is a
 * ThemeChannelFragment added to the fragment container, and it reports channel info back so the
 * header can show author details. The toolbar container is told when the screen resumes and when
 * it is destroyed.
 */
package com.wellatro.news.ui.newthememode.ui;

import com.jalrelia.wellatro.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.glide.listener.imageload.OnWrapperImageResponseStatusListener;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.ui.widget.AppBarRatioListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.IThemeChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelFragment;
import com.wellatro.news.ui.widgets.ThemeChannel.ThemeChannelHearInfoContainer;
import com.wellatro.news.ui.widgets.ThemeChannel.ThemeChannelToolBarContainer;
import com.wellatro.news.util.SdkUtil;

@SuppressLint("Registered")
@Deprecated
public class ThemeChannelActivity extends HipuBaseAppCompatActivity {

    /**
     * Rebuilt from Intent extras in initData; every widget setup step reads it, so it must be
     * filled before initWidgets runs.
     */
    private Channel mChannel;
    private AppBarLayout mAppBarLayout;
    private Toolbar mToolbar;
    private YdNetworkImageView mCollapsingToolbarBgImage;
    private ThemeChannelHearInfoContainer mThemeChannelHearInfoContainer;
    private ThemeChannelToolBarContainer mThemeChannelToolBarContainer;
    /**
     * Read from the "source_type" extra, with 1 used when the extra is absent, and handed to the
     * toolbar container in setToolbarWidgetsInfo.
     */
    private int mSourceType = 1;

    /**
     * Only the channel's fields travel, not the object itself, so each extra key written here must
     * match the key read back in initData.
     */
    public static void launch(@NonNull Activity activity, @NonNull Channel channel, int sourceType) {
        Intent intent = new Intent(activity, ThemeChannelActivity.class);
        intent.putExtra("channelid", channel.id);
        intent.putExtra("channelname", channel.name);
        intent.putExtra("channelimage", channel.image);
        intent.putExtra("from_id", channel.fromId);
        intent.putExtra("channel_unsubscribable_flag", channel.unSubscribable);
        intent.putExtra("channeltype", channel.type);
        intent.putExtra("channel_unshare_flag", channel.unshareFlag);
        intent.putExtra("source_type", sourceType);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130772094, 2130772107);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and 20 the window flag makes the status bar translucent so the header can draw
        // beneath it.
        if (SdkUtil.isApi19or20()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(2131560318);
        // Order matters: initData fills mChannel, which initWidgets and everything it calls then
        // read.
        initData();
        initWidgets();
    }

    private void initData() {
        Intent intent = getIntent();
        // Cleared on every path, including the early return when the Intent is missing.
        allowSetStatusBar = false;
        if (intent == null) {
            return;
        }
        mChannel = new Channel();
        mChannel.id = intent.getStringExtra("channelid");
        mChannel.name = intent.getStringExtra("channelname");
        mChannel.image = intent.getStringExtra("channelimage");
        mChannel.fromId = intent.getStringExtra("from_id");
        // Boolean extras fall back to false and the int extra to 1 when absent, while missing
        // string extras come back null.
        mChannel.unSubscribable = intent.getBooleanExtra("channel_unsubscribable_flag", false);
        mChannel.type = intent.getStringExtra("channeltype");
        mChannel.unshareFlag = intent.getBooleanExtra("channel_unshare_flag", false);
        mSourceType = intent.getIntExtra("source_type", 1);
    }

    private void initWidgets() {
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        mCollapsingToolbarBgImage = findViewById(R.id.collapsing_toolbar_bg_img);
        mToolbar = findViewById(R.id.theme_tool_bar);
        // Removes the toolbar's navigation icon.
        mToolbar.setNavigationIcon(null);
        mThemeChannelHearInfoContainer = findViewById(R.id.theme_channel_header_subscribe_tips);
        mThemeChannelToolBarContainer = findViewById(R.id.theme_channel_header_tool_bar);
        setToolbarWidgetsInfo();
        loadRecycleView();
    }

    private void setToolbarWidgetsInfo() {
        // A null or empty image skips the background request, leaving the view as inflated.
        if (!TextUtils.isEmpty(mChannel.image)) {
            mCollapsingToolbarBgImage.withImageUrl(mChannel.image)
                    .withImageSize(4)
                    .withDirectUrl(true)
                    .withBlurEffect(13)
                    .withResponseStatusListener(new OnWrapperImageResponseStatusListener() {
                        // Sets the loaded drawable and dims it to 70% opacity; a load that yields
                        // no drawable changes nothing.
                        @Override
                        public void onFinished(Drawable response) {
                            super.onFinished(response);
                            if (response != null && mCollapsingToolbarBgImage != null) {
                                mCollapsingToolbarBgImage.setImageDrawable(response);
                                mCollapsingToolbarBgImage.setAlpha(0.7f);
                            }
                        }
                    })
                    .build();
        }
        // With a translucent status bar the content starts at the very top, so the toolbar and
        // header info container are pushed down by the bar height; e.g. a 20px top margin and a
        // 24px bar become 44px.
        if (SystemBarUtils.supportTranslucentStatusBar()) {
            final int statusBarHeight = SystemBarUtils.getStatusBarHeight();
            // Both casts assume these views are direct children of a CollapsingToolbarLayout in
            // the inflated layout.
            CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) mToolbar.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + statusBarHeight, layoutParams.rightMargin, layoutParams.bottomMargin);
            mToolbar.setLayoutParams(layoutParams);

            CollapsingToolbarLayout.LayoutParams layoutParamsToolBarContainer = (CollapsingToolbarLayout.LayoutParams) mThemeChannelHearInfoContainer.getLayoutParams();
            layoutParamsToolBarContainer.setMargins(layoutParamsToolBarContainer.leftMargin, statusBarHeight + layoutParamsToolBarContainer.topMargin, layoutParamsToolBarContainer.rightMargin, layoutParamsToolBarContainer.bottomMargin);
            mThemeChannelHearInfoContainer.setLayoutParams(layoutParamsToolBarContainer);
        }
        // The header containers get the channel only after their margins are settled.
        mThemeChannelToolBarContainer.setData(mChannel, this, mSourceType, false);
        mThemeChannelHearInfoContainer.setChannel(mChannel);
        setAppBarChangeListener();
        setToolbar();
    }

    /**
     * 监听 AppBarLayout 滑动动作，进行渐显渐隐效果
     */
    private void setAppBarChangeListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarRatioListener() {
            @Override
            public void onRatioChanged(float ratio) {
                // Keeps the widgets hidden for the first half of the ratio and stretches the
                // second half over the full range: 0.4 gives 0, 0.5 gives 0, 0.75 gives 0.5 and 1
                // gives 1.
                if (ratio < 0.5) {
                    ratio = 0f;
                } else {
                    ratio = ratio * 2f - 1;
                }
                if (mThemeChannelToolBarContainer != null) {
                    mThemeChannelToolBarContainer.setRatio(ratio);
                }
                if (mThemeChannelHearInfoContainer != null) {
                    mThemeChannelHearInfoContainer.setRatio(ratio);
                }
            }
        });
    }

    private void setToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    private void loadRecycleView() {
        // Passes the channel and the base activity's current group fields to the list fragment;
        // the builder's source type is the constant 1.
        ChannelData channelData = ChannelData.newBuilder().
                channel(mChannel).
                groupId(currentGroupId).
                groupFromId(currentGroupFromId).
                sourceType(1).
                build();
        ThemeChannelFragment fragment = ThemeChannelFragment.newInstance(channelData);
        // Only non-null channel info reaches the header, which fills in author details from it.
        fragment.setOnChannelInfoUpdateListener(new IThemeChannelPresenter.OnChannelInfoUpdateListener() {
            @Override
            public void onUpdate(FetchNewsListResponse.ChannelInfo channelInfo) {
                if (channelInfo != null && mThemeChannelHearInfoContainer != null) {
                    mThemeChannelHearInfoContainer.updateAuthorInfo(channelInfo);
                }
            }
        });
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container_fragment, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar container received this activity in setData and follows its lifecycle
        // through these forwarded calls.
        mThemeChannelToolBarContainer.onResume();
    }

    @Override
    public void onDestroy() {
        // The container is torn down before the base activity runs its own destroy.
        mThemeChannelToolBarContainer.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getPageEnumId() {
        return 131;
    }

    /**
     * These base-activity hooks return false because this screen handles the translucent status
     * bar and the header margins itself.
     */
    @Override
    public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
        return false;
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return false;
    }

    @Override
    public boolean setNeedAddStatusBarHeightOnBaseActivity() {
        return false;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }
}
