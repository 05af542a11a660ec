/*
 * Shows one daily theme: a collapsible header with the theme's image, title, summary, author,
 * follower count and subscribe buttons, above a DailyThemeFragment that loads the theme's feed. A
 * caller opens it through either launch method, passing a theme id or a whole DailyThemeInfoBean
 * as JSON. onCreate finds the views and reads the intent extras, which may fill the header at
 * once. It then adds the fragment, which later calls back into setThemeInfo or dailyThemeDelete.
 * Night-mode and subscribe state are captured at start and compared again on back, and the result
 * tells the caller whether either one changed.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrelia.wellatro.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.cardWidgets.daily.SubscribeTextView;
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DailySubjectActivity extends HipuBaseAppCompatActivity implements View.OnClickListener, INightModeObserver {
    /**
     * Request code that both launch methods use when the caller is an Activity, so that caller can
     * match the reply in onActivityResult.
     */
    public static final int reqCode = 987;
    /**
     * Result code that onBackEvent always sets. The error-page back button finishes without
     * setting any result.
     */
    public static final int resCode = 654;
    /**
     * Boolean extras that onBackEvent writes into the result intent, one for a night-mode change
     * and one for a subscribe change.
     */
    public static final String NightModeStatusChangedKey = "nightModeStatusChanged";
    public static final String SubscribeStatusChangedKey = "subscribeStatusChanged";
    /**
     * Starts as null, so the first offset callback always matches one of the "!= state" checks and
     * sets the toolbars.
     */
    private CollapsingToolbarLayoutState state;
    private String themeId;
    /**
     * Subscribe status as last received in setThemeInfoData. It stays false if the header is never
     * filled, so onBackEvent then compares against false.
     */
    private boolean originalSubscribe = false;
    /**
     * Night mode when the views were set up. It is the baseline that onBackEvent compares against.
     */
    private boolean oldNightStatus = false;
    private boolean newNightStatus = false;
    //返回按钮
    private YdImageView toolbarBack;
    //更多按钮
    private YdImageView moreImage1;
    private YdImageView moreImage2;
    private YdImageView backImageView;
    //话题圈背景
    private YdImageView subjectBg;
    //话题圈名称
    private YdTextView subjectName;
    //话题圈介绍
    private YdTextView description;
    //话题圈创始人
    private YdNetworkImageView headImg;
    //话题圈创建者昵称
    private YdTextView nickname;
    //关注度
    private YdTextView count;
    //小试圈主题
    private YdTextView themeName;
    //根试图
    private CoordinatorLayout mRootView;
    //关注按钮
    private SubscribeTextView dailySubscribe;
    private SubscribeTextView dailySubscribeTitle;
    private AppBarLayout appBarLayout;
    private YdLinearLayout llyFragment;
    //toolBar
    private Toolbar toolbar;
    private YdRelativeLayout outToolBar;
    private YdImageView ivErrorBack;
    private YdRelativeLayout rlyError;

    /**
     * Keeps newNightStatus current when a night-mode broadcast arrives. onBackEvent reads the
     * config again anyway before it compares.
     */
    private final BroadcastReceiver nightReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            newNightStatus = NightModeConfig.getInstance().getNightMode();
        }
    };

    /**
     * An Activity caller gets a result back through startActivityForResult. Any other Context
     * can't receive results, so it just starts the screen.
     */
    public static void launch(@NotNull Context context, @Nullable String dailyThemeId) {
        Intent intent = new Intent(context, DailySubjectActivity.class);
        intent.putExtra("dailyThemeId", dailyThemeId);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, reqCode);
        } else {
            // Android requires NEW_TASK when startActivity is called from a Context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void launch(@NotNull Context context, @Nullable DailyThemeInfoBean dailyThemeInfo) {
        // The bean travels as a JSON string under "dailyThemeInfo". initData parses it back with
        // Gson.
        String tmp = new Gson().toJson(dailyThemeInfo);
        Intent intent = new Intent(context, DailySubjectActivity.class);
        intent.putExtra("dailyThemeInfo", tmp);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, reqCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allowSetStatusBar = false;
        setContentView(R.layout.daily_subject_activity);
        // Must run before initAppBar, which adds a listener to appBarLayout and changes the
        // toolbars that initViews looks up.
        initViews();
        initAppBar();
        // Held weakly, so the observable does not keep this activity alive. onNightModeChange
        // receives the updates.
        NightModeObservable.getInstance().registerAsWeakReference(this);
        NMAssistBroadcastUtil.registerNMAssistBroadcast(this, nightReceiver);
    }

    private void initAppBar() {
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Offset 0 means fully expanded: the inner toolbar is hidden and the outer title bar
            // shown.
            if (verticalOffset == 0) {
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                    toolbar.setVisibility(View.GONE);
                    outToolBar.setVisibility(View.VISIBLE);
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                    state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                    toolbar.setVisibility(View.VISIBLE);
                }

            } else {
                if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {

                    state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                    toolbar.setVisibility(View.GONE);

                }
                // Runs on every partial offset, not only when the state changes. Example: offset
                // -100 hides outToolBar (100 > 80) and keeps toolbar hidden (100 < 126). At -130
                // both bars are hidden except toolbar, which shows.
                outToolBar.setVisibility(Math.abs(verticalOffset) > 80 ? View.GONE : View.VISIBLE);
                toolbar.setVisibility(Math.abs(verticalOffset) < 126 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Every view lookup has to come before initData, because setThemeInfoData writes straight into
     * these fields.
     */
    private void initViews() {
        toolbarBack = findViewById(R.id.toolbar_back);
        backImageView = findViewById(R.id.back_image);
        moreImage1 = findViewById(R.id.all_more_men_image);
        moreImage2 = findViewById(R.id.more_image);
        appBarLayout = findViewById(R.id.appBar);
        outToolBar = findViewById(R.id.ylt_inside_page_title);
        toolbar = findViewById(R.id.inside_page_sub_toolbar);
        subjectBg = findViewById(R.id.daily_subject_bg);
        subjectName = findViewById(R.id.daily_subject_name);
        description = findViewById(R.id.daily_desc);
        headImg = findViewById(R.id.daily_headImg);
        nickname = findViewById(R.id.daily_nickname);
        count = findViewById(R.id.daily_count);
        themeName = findViewById(R.id.inside_page_sub_title);
        mRootView = findViewById(R.id.root_view);
        dailySubscribe = findViewById(R.id.daily_subscribe);
        dailySubscribeTitle = findViewById(R.id.daily_subscribe_title);
        rlyError = findViewById(R.id.error_layout);
        ivErrorBack = findViewById(R.id.iv_back);
        llyFragment = findViewById(R.id.ll);
        // Both flags start from the same value, so no change is reported unless night mode flips
        // while the screen is open.
        oldNightStatus = NightModeConfig.getInstance().getNightMode();
        newNightStatus = NightModeConfig.getInstance().getNightMode();
        initData();
        initListener();
    }

    private void initListener() {
        if (moreImage2 != null) {
            moreImage2.setOnClickListener(this);
        }
        if (moreImage1 != null) {
            moreImage1.setOnClickListener(this);
        }
        if (toolbarBack != null) {
            toolbarBack.setOnClickListener(this);
        }
        if (backImageView != null) {
            backImageView.setOnClickListener(this);
        }
        if (ivErrorBack != null) {
            ivErrorBack.setOnClickListener(this);
        }
    }

    /**
     * Hides the header, title bar and feed container and shows the error layout. Its iv_back
     * button only finishes the activity.
     */
    public void dailyThemeDelete() {
        appBarLayout.setVisibility(View.GONE);
        outToolBar.setVisibility(View.GONE);
        llyFragment.setVisibility(View.GONE);
        rlyError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Both back buttons go through onBackEvent so a result is set. Both "more" buttons open
        // the same share sheet.
        if (view.getId() == R.id.toolbar_back || view.getId() == R.id.back_image) {
            onBackEvent();
        } else if (view.getId() == R.id.all_more_men_image || view.getId() == R.id.more_image) {
            ShareFragment shareFragment = ShareFragment.newInstance(
                    new ShareFragment.ArgumentBuilder().scenario(17)
            );
            shareFragment.show(getSupportFragmentManager(), "");
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Reads night mode again instead of relying on the receiver. It compares the subscribe
     * button's current status with originalSubscribe, then finishes with resCode.
     */
    private void onBackEvent() {
        newNightStatus = NightModeConfig.getInstance().getNightMode();
        boolean nightModeStatusChanged = newNightStatus != oldNightStatus;
        boolean subscribeChanged = dailySubscribe.getCurrentSubscribeStatus() != originalSubscribe;
        // The launching intent is reused as the result, so the caller also gets back the extras it
        // sent.
        Intent intent = getIntent();
        intent.putExtra(NightModeStatusChangedKey, nightModeStatusChanged);
        intent.putExtra(SubscribeStatusChangedKey, subscribeChanged);
        setResult(resCode, intent);
        finish();
    }

    /**
     * A "dailyThemeId" extra only sets themeId. A "dailyThemeInfo" extra replaces themeId with the
     * bean's id and fills the header at once. With neither extra, themeId stays null and the
     * fragment gets a null channel id.
     */
    private void initData() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("dailyThemeId");
        if (id != null) {
            themeId = id;
        }
        String info = intent.getStringExtra("dailyThemeInfo");
        if (info != null) {
            DailyThemeInfoBean dailyThemeInfoBean = new Gson().fromJson(info, new TypeToken<DailyThemeInfoBean>() {
            }.getType());
            themeId = dailyThemeInfoBean.getDaily_theme_id();
            setThemeInfoData(dailyThemeInfoBean);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Channel channel = new Channel();
        channel.fromId = "e2721317";
        // The fragment loads its feed for this channel, so themeId must be settled before this
        // point.
        channel.id = themeId;
        DailyThemeFragment dailyThemeFragment = DailyThemeFragment.newInstance(
                ChannelData.newBuilder()
                        .channel(channel)
                        .groupFromId(Group.FROMID_NEWHEAT)
                        .groupId(Group.FROMID_NEWHEAT)
                        .sourceType(1)
                        .build()
        );

        // The fragment goes into R.id.ll, the same container that dailyThemeDelete hides.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.ll, dailyThemeFragment);
        fragmentTransaction.commit();
    }

    /**
     * The Glide options show default_daily_bg while loading, for a null URL and on error. Both
     * subscribe buttons receive the same id, title and status.
     */
    private void setThemeInfoData(DailyThemeInfoBean dailyThemeInfoBean) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_daily_bg)
                .fallback(R.drawable.default_daily_bg)
                .error(R.drawable.default_daily_bg);
        Glide.with(DailySubjectActivity.this).load(dailyThemeInfoBean.getBg_image())
                .apply(options).into(subjectBg);
        subjectName.setText(dailyThemeInfoBean.getDaily_theme_title());
        description.setText(dailyThemeInfoBean.getDaily_theme_summary());
        headImg.withImageUrl(dailyThemeInfoBean.getAuthor_info().getProfile())
                .withPlaceHolderImage(R.drawable.avatar_placeholder)
                .build();
        nickname.setText(dailyThemeInfoBean.getAuthor_info().getNickname());
        //设置关注
        count.setText(String.valueOf(dailyThemeInfoBean.getFollower_count()));
        themeName.setText(dailyThemeInfoBean.getDaily_theme_title());
        //设置订阅按钮
        originalSubscribe = dailyThemeInfoBean.is_subscribed();
        dailySubscribe.setData(dailyThemeInfoBean.getDaily_theme_id(), dailyThemeInfoBean.getDaily_theme_title(),
                dailyThemeInfoBean.is_subscribed(), "dailyThemePage", "");
        dailySubscribeTitle.setData(dailyThemeInfoBean.getDaily_theme_id(), dailyThemeInfoBean.getDaily_theme_title(),
                dailyThemeInfoBean.is_subscribed(), "dailyThemePage", "");
    }

    /**
     * Called by DailyThemeFragment when theme data arrives. It refreshes the header and submits a
     * report carrying the theme name and id.
     */
    public void setThemeInfo(DailyThemeInfoBean dailyThemeInfo) {
        setThemeInfoData(dailyThemeInfo);
        new Report.Builder(2301).page(6064).extraParams("theme_name", dailyThemeInfo.getDaily_theme_title())
                .extraParams("theme_id", dailyThemeInfo.getDaily_theme_id()).submit();
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return super.getCustomToolbarLayoutId();
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(isNightMode ? ResourceUtil.getColor(R.color.daily_sub_common_background) : ResourceUtil.getColor(R.color.daily_cancel_bg_transparent));
        }
        if (mRootView != null) {
            mRootView.setBackgroundColor(isNightMode ? ResourceUtil.getColor(R.color.daily_sub_common_background) : ResourceUtil.getColor(R.color.daily_cancel_bg_transparent));
        }
    }

    @Override
    public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
        return false;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. The NightModeObservable registration is weak
        // and is not removed here.
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(this, nightReceiver);
    }

    @Override
    public void onBackPressed() {
        // Sets the result before the default back handling, so the system back key reports the
        // same changes as the on-screen back buttons.
        onBackEvent();
        super.onBackPressed();
    }

    /**
     * Tracks which of the three offset ranges the app bar was last in, so the toolbar visibility
     * is set only when that range changes.
     */
    public enum CollapsingToolbarLayoutState {
        EXPANDED,//展开
        COLLAPSED,//折叠
        INTERNEDIATE//中间状态
    }
}
