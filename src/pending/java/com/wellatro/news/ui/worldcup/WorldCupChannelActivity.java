/*
 * Hosts one fixed news channel inside a collapsing app bar, with a horizontal navigation strip
 * above the channel's list. launch packs a Channel's fields into Intent extras; onCreate binds the
 * views, rebuilds the Channel from those extras in readIntent, then has setupChannel force its id,
 * fromId and name before adding a ChannelFragment. Two EventBus events arrive on the main thread
 * between registration in onCreate and unregistration in onDestroy. A NavigationCardHolder fills
 * the navigation adapter and may play a one-time bouncing tip. A PositionedItem at position 1
 * reloads the fragment's data.
 */
package com.wellatro.news.ui.worldcup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.notchtools.NotchTools;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.thor.presentation.RefreshView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppBarOffsetListener;
import unnamed.ChannelFragment;
import com.wellatro.news.util.DisplayUtils;
import unnamed.ImmersiveUtil;
import unnamed.NavigationAdapter;
import unnamed.NavigationCardHolder;
import unnamed.PositionedItem;
import unnamed.PrefHelper;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import unnamed.TaskExecutor;

@NBSInstrumented
public class WorldCupChannelActivity extends HipuBaseAppCompatActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Created by readIntent, overwritten in part by setupChannel, then handed to the fragment
     * through ChannelData.
     */
    private Channel channel;

    AppBarLayout appBar;
    /**
     * Assigned in setupFragment; both the refresh listener and the PositionedItem handler call
     * into it.
     */
    ChannelFragment channelFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts here and is closed by exitMethod at the end of onCreate, so everything in
        // between counts as creation time.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        // Lets the window draw under the status bar; the notch branch in initViews adds the status
        // bar height to the header so its content still sits below the bar.
        if (ImmersiveUtil.isSupported()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.layout_worldcup_channel);
        EventBus.getDefault().register(this);

        // Views are bound first so that appBar and the other fields are set before the fragment
        // and its listeners exist.
        initViews();

        readIntent();
        // Must follow readIntent, which creates the channel that setupChannel writes into.
        setupChannel();
        NBSTraceEngine.exitMethod();
    }

    /**
     * The extra keys must match those read in readIntent. With a null channel no extras are put,
     * and the started activity then builds a Channel with null strings and false flags.
     */
    public static void launch(@NonNull Activity activity, @NonNull Channel channel) {
        Intent intent = new Intent(activity, WorldCupChannelActivity.class);
        if (channel != null) {
            intent.putExtra("channelid", channel.id);
            intent.putExtra("channelname", channel.name);
            intent.putExtra("channelimage", channel.image);
            intent.putExtra("from_id", channel.fromId);
            intent.putExtra("channel_unsubscribable_flag", channel.unSubscribable);
            intent.putExtra("channeltype", channel.type);
            intent.putExtra("channel_unshare_flag", channel.unshareFlag);
            intent.putExtra("source_type", 1);
        }
        activity.startActivity(intent);
        // The new screen slides in from the right while the current one stays in place.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
    }

    @Override
    public int getPageEnumId() {
        return 3001;
    }

    private void readIntent() {
        Intent intent = getIntent();
        // Clears the inherited auto-track flag before the extras are read.
        mEnableAutoTrack = false;
        if (intent != null) {
            channel = new Channel();
            channel.id = intent.getStringExtra("channelid");
            channel.name = intent.getStringExtra("channelname");
            channel.image = intent.getStringExtra("channelimage");
            channel.fromId = intent.getStringExtra("from_id");
            channel.unSubscribable = intent.getBooleanExtra("channel_unsubscribable_flag", false);
            channel.type = intent.getStringExtra("channeltype");
            channel.unshareFlag = intent.getBooleanExtra("channel_unshare_flag", false);
            // Falls back to 1 when the extra is absent.
            mSourceType = intent.getIntExtra("source_type", 1);
        }
    }

    private void setupChannel() {
        // These assignments replace whatever the intent supplied, so only image, type and the two
        // flags survive from launch.
        channel.id = "u9607";
        channel.fromId = "u9607";
        channel.name = "世界杯";

        // If the cached default user data has an entry for "u9607" in group "g181", that entry's
        // id replaces the fixed one; otherwise "u9607" stays.
        Channel channelEntry = GlobalDataCache.getInstance().getDefaultUserData().getChannelByIdWithinSpecificGroup("u9607",
                "g181");
        if(channelEntry != null) {
            channel.id = channelEntry.id;
        }

        setupFragment();
    }

    YdImageView doubleLogo;

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_navi_detail);
        // The toolbar's own navigation icon is removed because backButton handles going back.
        toolbar.setNavigationIcon(null);
        logoLayout = (YdRelativeLayout) findViewById(R.id.rlLogoLayout);

        appBar = (AppBarLayout) findViewById(R.id.appbar_navi_detail);
        backButton = (YdImageView) findViewById(R.id.btnBack);
        doubleLogo = (YdImageView) findViewById(R.id.ivDoubleLogo);
        logosLayout = (YdFrameLayout) findViewById(R.id.ylLogosLayout);
        navigationList = (RecyclerView) findViewById(R.id.rlNavigationLayout);
        tipsView = (ImageView) findViewById(R.id.ivTips);

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_navi_detail);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The three spacing values are given in dp and converted to pixels before they reach the
        // decoration.
        navigationList.addItemDecoration(
                new HorizontalSpaceItemDecoration(DisplayUtils.dp(14), DisplayUtils.dp(16), DisplayUtils.dp(16)));
        navigationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        navAdapter = new NavigationAdapter(this);
        navigationList.setAdapter(navAdapter);

        // need update layout
        if (NotchTools.getFullScreenTools().isNotchScreen(getWindow())) {
            // On notch screens the status bar height is added to the collapsing toolbar and
            // toolbar heights and to the top margins of the logos and back button. For example, a
            // 24 px bar turns a 56 px toolbar into 80 px and pushes both views down by 24 px.
            int height = SystemBarUtils.getStatusBarHeight();

            AppBarLayout.LayoutParams abLp = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            abLp.height += height;
            collapsingToolbar.setLayoutParams(abLp);

            CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            lp.height += height;
            toolbar.setLayoutParams(lp);

            lp = (CollapsingToolbarLayout.LayoutParams) logosLayout.getLayoutParams();
            lp.topMargin += height;
            logosLayout.setLayoutParams(lp);

            lp = (CollapsingToolbarLayout.LayoutParams) backButton.getLayoutParams();
            lp.topMargin += height;
            backButton.setLayoutParams(lp);
        }

        // The logo fades with the reported scale, and the double logo is visible only when scale
        // is exactly 0.
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onOffset(float scale) {
                logoLayout.setAlpha(scale);
                if (scale == 0) {
                    doubleLogo.setVisibility(View.VISIBLE);
                } else {
                    doubleLogo.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * These fields are filled in initViews and are only valid once it has run.
     */
    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;
    private YdImageView backButton;
    private RecyclerView navigationList;
    private YdFrameLayout logosLayout;
    YdRelativeLayout logoLayout;
    ImageView tipsView;
    private NavigationAdapter navAdapter;

    /**
     * Non-null only from showTips until onDestroy clears it.
     */
    private TranslateAnimation tipsAnimation;

    @Override
    protected boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    private void setupFragment() {
        // The fragment always gets the fixed group "g181" and source type 1, whatever source_type
        // the intent carried.
        channelFragment = ChannelFragment.newInstance(ChannelData.newBuilder()
                .channel(channel)
                .groupId("g181")
                .groupFromId("g181")
                .sourceType(1)
                .build());
        channelFragment.setOnRefreshRequestListener(new RefreshView.OnRefreshRequestListener() {
            @Override
            public void onRefreshRequested() {
                // The app bar is expanded without animation before the refresh, so the list's top
                // is in view when new content arrives.
                appBar.setExpanded(true, false);
                channelFragment.refresh(true);
            }
        });
        // Added, not replaced, into fragment_container. commitAllowingStateLoss lets the commit go
        // ahead even if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, channelFragment).commitAllowingStateLoss();
    }

    @Override
    protected boolean needSwipeBack() {
        return false;
    }

    @Override
    protected boolean needStatusBarPadding() {
        return false;
    }

    @Override
    protected boolean needNightModeMask() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further event delivery to this destroyed instance. The tip animation
        // is cancelled and cleared from its view.
        EventBus.getDefault().unregister(this);
        if (tipsAnimation != null) {
            tipsAnimation.cancel();
            tipsView.clearAnimation();
            tipsAnimation = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(NavigationCardHolder cardHolder) {
        // A holder with a null card is ignored.
        FullContentNaviCard card = cardHolder.card;
        if (card != null) {
            navAdapter.setNavigationCard(card);
            // The tip plays at most once while the preference stays true, and only for a card with
            // at least one content item. The flag is written after showTips starts.
            if (!card.contentList.isEmpty() && !PrefHelper.getBoolean("show_tips_in_worldcupchannelactivity")) {
                showTips();
                PrefHelper.putBoolean("show_tips_in_worldcupchannelactivity", true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(PositionedItem item) {
        // Only position 1 triggers a data reload; every other position is ignored.
        if (item.position == 1) {
            channelFragment.getDataHelper().refresh();
        }
    }

    private void showTips() {
        tipsView.setVisibility(View.VISIBLE);
        // Moves the tip 6 dp down. With 500 ms duration, 3 repeats and REVERSE mode it plays four
        // passes (down, up, down, up), 2000 ms in all, and ends where it began.
        tipsAnimation = new TranslateAnimation(0, 0, 0, DisplayUtils.dp(6));
        tipsAnimation.setInterpolator(new AccelerateInterpolator());
        tipsAnimation.setDuration(500);
        tipsAnimation.setRepeatCount(3);
        tipsAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        tipsAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The tip stays visible for 1000 ms after the animation ends, so it is gone about
                // 3 seconds after showTips.
                TaskExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tipsView.setVisibility(View.INVISIBLE);
                    }
                }, 1000);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tipsView.startAnimation(tipsAnimation);
    }

    @Override
    protected void onResume() {
        // Each lifecycle override reports its event to the tracing instrumentation before or
        // around the superclass call.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
