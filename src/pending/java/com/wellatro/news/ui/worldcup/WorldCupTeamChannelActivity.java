/*
 * Shows a team channel page: a header with the chosen team's name, icon and a background image,
 * above a channel news list hosted in a fragment, plus a floating video view. onCreate reads the
 * launch extras into a shared Channel, then builds the header, the fragment and the video view in
 * that order, and the header lookup and each fragment read that channel. Tapping the change-team
 * text opens a selection dialog. When it completes, the favorite team stored in the user data
 * becomes the channel id and from-id, the header is redrawn and the fragment is replaced.
 * Lifecycle overrides report to the monitoring agent before, or around, the base calls.
 */
package com.wellatro.news.ui.worldcup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.worldcup.widget.SelectTeamDialog;
import com.wellatro.video.VideoManager;
import com.wellatro.video.view.FloatView;

import unnamed.AppConfig;
import unnamed.ChannelFragment;
import unnamed.EventTracker;
import unnamed.PackageUtils;
import unnamed.PageUtils;
import unnamed.ResourceUtil;
import unnamed.StatusBarUtil;
import unnamed.VideoPresenter;
import unnamed.VideoUtils;
import unnamed.WorldCupTeamData;

@SuppressLint("Registered")
@NBSInstrumented
public class WorldCupTeamChannelActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Holds the fragment currently in the container; loadFragment removes it and replaces it each
     * time the list is rebuilt.
     */
    private ChannelFragment channelFragment;

    /**
     * Built by readIntent and shared by the header lookup and every fragment build; a team change
     * overwrites its id and fromId in place.
     */
    Channel channel;

    private ViewGroup naviBar;
    private ImageView naviBgView;
    private ImageView backButton;
    private TextView changeTeamView;
    private ViewGroup teamLayout;
    private ImageView teamIconView;
    private TextView teamNameView;

    /**
     * Starts at 1 and takes the source_type extra, which launch always sends as 1; loadFragment
     * passes a literal 1, not this field.
     */
    private int sourceType = 1;


    /**
     * Same extras and keys as WorldCupChannelActivity.launch; they must match readIntent. The
     * source type sent is always 1.
     */
    public static void launch(@NonNull Activity activity, @NonNull Channel channel) {
        Intent intent = new Intent(activity, WorldCupTeamChannelActivity.class);
        // With a null channel no extras are put, so readIntent builds a Channel with null strings
        // and false flags.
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
        // Replaces the default transition with the slide_in_right and stay animations; it applies
        // to the activity just started.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
    }

    @Override
    public int getPageEnumId() {
        // The same 3002 is used as the page of both tracked events, and loadFloatView derives the
        // video page track from this method.
        return 3002;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be set before readIntent and initViews, because initViews looks up all
        // its views in it.
        setContentView(R.layout.activity_channel_page);
        // readIntent must come before initViews, because both the header and the fragment read
        // channel.
        readIntent();
        initViews();
        // Submitted on every create, including recreation.
        new EventTracker.EventBuilder(2301).page(3002).submit();
        NBSTraceEngine.exitMethod();
    }

    private void readIntent() {
        Intent intent = getIntent();
        mEnableAutoTrack = false;
        // Without an intent, channel stays null and initNaviBar takes the null branch of
        // updateTeamHeader.
        if (intent != null) {
            channel = new Channel();
            channel.id = intent.getStringExtra("channelid");
            channel.name = intent.getStringExtra("channelname");
            channel.image = intent.getStringExtra("channelimage");
            channel.fromId = intent.getStringExtra("from_id");
            // Missing boolean extras default to false, as do the flags of a launch made with a
            // null channel.
            channel.unSubscribable = intent.getBooleanExtra("channel_unsubscribable_flag", false);
            channel.type = intent.getStringExtra("channeltype");
            channel.unshareFlag = intent.getBooleanExtra("channel_unshare_flag", false);
            sourceType = intent.getIntExtra("source_type", 1);
        }
    }

    private void initViews() {
        initNaviBar();
        // The first fragment uses the channel exactly as read from the intent; only a later team
        // choice changes its id.
        loadFragment();
        loadFloatView();
    }

    private void initNaviBar() {
        naviBar = (ViewGroup) findViewById(R.id.naviBar);
        naviBgView = (ImageView) findViewById(R.id.navibg);
        backButton = (ImageView) findViewById(R.id.btnBack);
        // The back button and the change-team text share this activity as listener, and onClick
        // tells them apart by view id.
        backButton.setOnClickListener(this);
        changeTeamView = (TextView) findViewById(R.id.changeTeam);
        changeTeamView.setOnClickListener(this);

        teamLayout = (ViewGroup) findViewById(R.id.teamLayout);
        teamIconView = (ImageView) findViewById(R.id.teamIcon);
        teamNameView = (TextView) findViewById(R.id.teamName);

        // need update layout
        if (StatusBarUtil.hasNotch()) {
            // On notched screens the info layout moves down by the status-bar height; the other
            // margins are kept.
            int height = StatusBarUtil.getStatusBarHeight();
            LinearLayout infoLayout = ((LinearLayout) findViewById(R.id.info_layout));

            FrameLayout.LayoutParams lp =
                    (FrameLayout.LayoutParams) infoLayout.getLayoutParams();
            // Only the top margin changes; for example, a 24 px status bar and a 10 px top margin
            // give a 34 px top margin.
            lp.setMargins(lp.leftMargin, height + lp.topMargin,
                    lp.rightMargin, lp.bottomMargin);
            infoLayout.setLayoutParams(lp);
        }

        if (channel != null) {
            // The team is found by the channel id from the intent; a null result takes the same
            // path as a missing channel.
            WorldCupTeamData.TeamEntry teamEntry = WorldCupTeamData.getInstance().getTeam(channel.id);
            updateTeamHeader(teamEntry);
        } else {
            updateTeamHeader((WorldCupTeamData.TeamEntry) null);
        }
    }

    /**
     * A null entry hides the team name and icon but keeps their space (INVISIBLE), and the
     * background is still set. The text color is reapplied on every call, so it follows the
     * current skin.
     */
    void updateTeamHeader(WorldCupTeamData.TeamEntry teamEntry) {
        changeTeamView.setTextColor(SkinLoaderProvider.getInstance().getPrimaryColor());
        if (teamEntry == null) {
            naviBgView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.team_russia));
            teamLayout.setVisibility(View.INVISIBLE);
        } else {
            teamLayout.setVisibility(View.VISIBLE);
            teamNameView.setText(teamEntry.getName());
            naviBgView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.team_russia));
            // The icon is resolved by resource name at runtime, so each team's icon name must
            // match a drawable in this package.
            teamIconView.setImageDrawable(ResourceUtil.getDrawable(
                    ResourceUtil.getIdentifier(teamEntry.getIconName(), "drawable", PackageUtils.getPackageName())));
        }
    }

    /**
     * Both presenters are bound, but only the normal one is attached.
     */
    public void loadFloatView() {
        // The float view comes from the layout, so this must run after setContentView.
        FloatView floatView = (FloatView) findViewById(R.id.float_video_view);
        // naviBar must already be set, which holds because initViews runs initNaviBar first.
        VideoManager
                .getInstance().addActivityTopView(this, naviBar);
        // Both the navigation bar and the base toolbar container are registered as top views for
        // this activity.
        VideoManager.getInstance().addActivityTopView(this, getBaseToolbarContainer());
        // The VR presenter is passed first and the normal one second; each is created with this
        // page's track and the current video config.
        VideoManager.getInstance().initFloatView(this, floatView,
                VideoPresenterFactory.create(VideoPresenterFactory.VIDEO_TYPE.VR_VIDEO, PageUtils.getPageTrack(getPageEnumId()), VideoUtils.getVideoConfig()),
                VideoPresenterFactory.create(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO, PageUtils.getPageTrack(getPageEnumId()), VideoUtils.getVideoConfig()));
        // The presenters are read back from the manager by type, so they are the ones
        // initFloatView just stored.
        VideoPresenter normalVideoPresenter = VideoManager.getInstance().getPresenter(VideoPresenterFactory
                .VIDEO_TYPE.NORMAL_VIDEO);
        VideoUtils.bindVideoPresenter(this, normalVideoPresenter);
        VideoUtils.bindVideoPresenter(this, VideoManager.getInstance().getPresenter(VideoPresenterFactory
                .VIDEO_TYPE.VR_VIDEO));
        VideoUtils.attachVideoPresenter(this, normalVideoPresenter);
    }

    void loadFragment() {
        // Any previous fragment is removed first, so a new team replaces the list instead of
        // stacking a second one in the container.
        if (channelFragment != null) {
            // Both commits go through the same fragment manager and run in the order submitted, so
            // this removal happens before the add below.
            getSupportFragmentManager().beginTransaction().remove(channelFragment).commitAllowingStateLoss();
            channelFragment = null;
        }

        // The group id and group from-id come from AppConfig at each build, and the source type is
        // fixed at 1.
        channelFragment = ChannelFragment.newInstance(ChannelData.newBuilder()
                .channel(channel)
                .groupId(AppConfig.getInstance().worldCupChannelId)
                .groupFromId(AppConfig.getInstance().worldCupGroupId)
                .sourceType(1)
                .build());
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
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_world_cup_team_layout;
    }

    @Override
    public void onClick(View v) {
        // Every click path runs between the instrumentation enter and exit calls; new cases belong
        // inside the switch.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Views other than the two registered here reach the default branch and do nothing.
        switch (v.getId()) {
            case R.id.btnBack:
                onBackClicked();
                break;
            case R.id.changeTeam:
                showTeamSelector();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onBackClicked() {
        // Calls finish directly, so onBackPressed is not run for this button.
        finish();
    }

    private void showTeamSelector() {
        // The click is tracked with event 2502, page 3002 and action source 814 before the dialog
        // appears.
        new EventTracker.EventBuilder(2502)
                .page(3002).actionSource(814).submit();
        SelectTeamDialog dialog = new SelectTeamDialog(this);
        dialog.show();
        dialog.setListener(new SelectTeamDialog.OnSavedListener() {
            @Override
            public void onComplete() {
                // The selected team is read back from the user's data. The header, channel id and
                // from-id all switch to it before the fragment is rebuilt, because loadFragment
                // reads channel. An unknown team hides the header but still reloads.
                String teamId = GlobalDataCache.getInstance().getDefaultUserData().getWorldCupFavoriteTeamFromId();
                WorldCupTeamData.TeamEntry teamEntry = WorldCupTeamData.getInstance().getTeam(teamId);
                updateTeamHeader(teamEntry);
                // Both ids take the stored team id even when getTeam found no entry for it.
                channel.id = teamId;
                channel.fromId = teamId;
                loadFragment();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        // Each lifecycle hook below reports the class name to the monitoring agent before calling
        // super; restart also reports its end after super.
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Start and stop go to the application state monitor rather than the instrumentation
        // hooks, again before the base call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
