/*
 * Hosts one search result fragment for a channel, keyword, group, push-opened topic or
 * browser-opened link, and lets the user book the shown channel. onCreate builds the views and
 * hands two video presenters to the video manager, restores saved fields, then processIntent
 * either reattaches a fragment the fragment manager kept or parses the launch intent into
 * mChannel, mKeyword and mSourceType and adds a new fragment with arguments built from them.
 * mSourceType is the shared switch: it picks how the intent is read, which arguments the fragment
 * gets, how the title is drawn, what a booking request carries and where back navigation goes.
 * Booking goes through GroupDataManager, and its result listener can turn a keyword page into a
 * normal channel page once the server returns an id.
 */
package com.wellatro.news.ui.lists.search.resultpage;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.data.UserDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.event.channel.DeferredRefreshEventForDeepLink;
import com.wellatro.news.presenter.CommonVideoPresenter;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.guide.GuestLoginPosition;
import com.wellatro.news.ui.guide.newuser.guestAccout.ICreateGuestPresenter;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaAudioPlayerEntry;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.VideoEventReportUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportModule;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;
import com.wellatro.video.presenter.BaseVideoPresenter;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.FloatView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the guest-creation view so the createGuest request sent from parseBrowserOpenedTopic
 * reports back here: success calls onRefresh and failure finishes the page.
 */
@ActivityType(ActivityType.ActivityContentType.FEED_LIST_ACTIVITY)
public class SearchResultPageActivity extends HipuBaseAppCompatActivity implements
        SplashEnable,
        AppBaseFragment.HostActivityRequirement,
        ICreateGuestPresenter.ICreateGuestView,
        IPageTimeEventExtraParams,
        IAppEntry {
    /**
     * Request code checked in onActivityResult; when the returned data carries accountChanged
     * true, the booking is sent again as a non-footer booking with no callback.
     */
    public static final int REQUEST_BOOK_CHANNEL_SHARE = 1001;
    private TextView mTvTitle;
    private View mBtnBack;
    private View mTitleBar;
    public FrameLayout mFragmentParent;
    private FloatView floatView;
    /**
     * Can be replaced in initArgsForNormal by the object GroupDataManager.getUserChannel returns,
     * so later writes here (the id from the book listener, the keyword written as name by
     * updateTitle) go to that object.
     */
    public Channel mChannel; //Key Channel Info
    public Group mGroup;
    public PushMeta mPushMeta;
    public String mKeyword;
    /**
     * Overwritten by parseNormalOpenedTopic with the keywordtype extra, which gives null when the
     * extra is absent, so the default survives only for other entry paths.
     */
    private String mKeywordType = "token";
    private boolean mbCreate;
    private String mWordId;
    /**
     * Argument bundle for the fragment, filled by initSearchResultFragment and its two helpers
     * before setArguments.
     */
    private final Bundle mArgs = new Bundle();
    /**
     * Defaults to true on a fresh start and from the intent extra, but onRestoreInstanceState
     * falls back to false when the key is missing.
     */
    public boolean mbBookable = true;
    /**
     * Labelled by the code as 1 normal channel, 4 keyword search, 5 deleted-channel card, 22 user
     * group and 26 push; 8 titles the page with mSourceName and 16 hides the title bar.
     */
    public int mSourceType = 1;
    public boolean mbFromExternal;
    public boolean mShouldShowBookSuccess = true;
    public boolean mShowBookShareDialogDone;
    /**
     * Set only by setChannel and read through hasUpdateChannel.
     */
    private boolean mbHasUpdateChannel;
    private SearchResultPageFragment mSearchResultFragment;
    private String mSearchType = "";
    private String mSourceName;
    private boolean mbIsFromBrowser;
    /**
     * Set only by parseBrowserOpenedTopic; while true, every onResume calls onRefresh(null).
     */
    private boolean mbShouldRefresh; // true means open a topic when click a xxx wap url from out side
    public boolean mbFromWebView;
    private String mActionSource;
    private Runnable mBindAudioRunnable;

    /**
     * Must run before processIntent, because updateTitle needs mTvTitle and the fragment is added
     * into a container of this layout.
     */
    private void initUiComponents() {
        setContentView(2131558491);

        mTitleBar = findViewById(2131366633);
        mTvTitle = (TextView) findViewById(2131367170);
        mBtnBack = findViewById(2131362369);
        // Back goes through onBackPressed so a full-screen video leaves full screen before the
        // page closes.
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opens the search page seeded with the current channel's name and id and the current
        // mSourceType, then reports action 1401 with the current group ids; with no channel both
        // seeds are null.
        findViewById(2131366049).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String channelName = null;
                String channelId = null;
                if (mChannel != null) {
                    channelName = mChannel.name;
                    channelId = mChannel.id;
                }
                SearchChannelActivity.launchSearchActivity(SearchResultPageActivity.this, channelName, "keyword_search", channelId, null, true, 1, mSourceType);
                new Report.Builder(1401)
                        .page(getPageEnumId())
                        .actionId("from_channel_list")
                        .groupId(CommonBusinessModule.getInstance().currentGroupId)
                        .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                        .card(0)
                        .submit();
                ReportProxy.logEvent(SearchResultPageActivity.this, "triggleSearch");
            }
        });

        // Second search entry that opens the search page with no channel seed and fixed source
        // values, sending the same 1401 report.
        findViewById(2131364005).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchChannelActivity.launchSearchActivity(SearchResultPageActivity.this, null, "search", null, null, null, true, 1, 1);
                new Report.Builder(1401)
                        .page(getPageEnumId())
                        .actionId("from_channel_list")
                        .groupId(CommonBusinessModule.getInstance().currentGroupId)
                        .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                        .card(0)
                        .submit();
                ReportProxy.logEvent(SearchResultPageActivity.this, "triggleSearch");
            }
        });

        mFragmentParent = (FrameLayout) findViewById(2131363633);
        floatView = findViewById(2131363572);

        // Kept in mVideoPresenter for onPause; the two presenters built below are handed to
        // VideoManager instead.
        mVideoPresenter = new CommonVideoPresenter();
        // Both the title bar and the base toolbar container are registered as top views of this
        // activity with the video manager.
        VideoManager.getInstance().addActivityTopView(this, mTitleBar);
        VideoManager.getInstance().addActivityTopView(this, getBaseToolbarContainer());
        // The normal and VR presenters get the same kind of report listener, built from this page
        // id and 13, plus the global player listener.
        VideoManager.getInstance().onActivityCreate(this, floatView,
                VideoPresenterFactory.createVideoPresenter(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO,
                        VideoEventReportUtil.generateVideoReportListener(getPageEnumId(), 13),
                        VideoUtil.generateGlobalVideoPlayerListener()),
                VideoPresenterFactory.createVideoPresenter(VideoPresenterFactory.VIDEO_TYPE.VR_VIDEO,
                        VideoEventReportUtil.generateVideoReportListener(getPageEnumId(), 13),
                        VideoUtil.generateGlobalVideoPlayerListener()));
        // Both presenters get the more-button listener, but only the normal one gets the
        // converted-URL listener.
        IVideoPresenter videoPresenter = VideoManager.getInstance().getPresenter(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO);
        VideoUtil.setVideoGetMoreButtonClickListener(this, videoPresenter);
        VideoUtil.setVideoGetMoreButtonClickListener(this, VideoManager.getInstance().getPresenter(VideoPresenterFactory.VIDEO_TYPE.VR_VIDEO));
        VideoUtil.setGetConvertedVideoUrlListener(this, videoPresenter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Reads mChannel's fields directly, so mChannel must be set by the time state is saved.
        outState.putString("channelid", mChannel.id);
        outState.putString("channelname", mChannel.name);
        outState.putString("keywords", mKeyword);
        outState.putString("keywordtype", mKeywordType);
        // mKeyword is stored under both keywords and display; only keywords is read back on
        // restore.
        outState.putString("display", mKeyword);
        outState.putBoolean("create_channel", mbCreate);
        outState.putInt("source_type", mSourceType);
        outState.putString("sourcename", mSourceName);
        outState.putString("wordId", mWordId);
        outState.putBoolean("bookable", mbBookable);
        outState.putString("from_id", mChannel.fromId);
        outState.putString("wemedia_header_bg_img", mChannel.wemediaHeaderBgImg);
        outState.putString("wemedia_header_bg_color", mChannel.wemediaHeaderBgColor);
        outState.putString("actionSource", mActionSource);
        super.onSaveInstanceState(outState);
    }

    /**
     * Rebuilds mChannel as a new Channel from the saved keys only, so fields such as type, image
     * and url are not carried across recreation. The framework also calls this after onStart, so
     * mChannel is rebuilt again then.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            super.onRestoreInstanceState(savedInstanceState);
            mChannel = new Channel();
            mChannel.id = savedInstanceState.getString("channelid");
            mChannel.fromId = savedInstanceState.getString("from_id");
            mChannel.name = savedInstanceState.getString("channelname");
            mKeyword = savedInstanceState.getString("keywords");
            mKeywordType = savedInstanceState.getString("keywordtype");
            mbCreate = savedInstanceState.getBoolean("create_channel", false);
            mSourceType = savedInstanceState.getInt("source_type", 1);
            mSourceName = savedInstanceState.getString("sourcename");
            mWordId = savedInstanceState.getString("wordId");
            mbBookable = savedInstanceState.getBoolean("bookable", false);
            mChannel.wemediaHeaderBgImg = savedInstanceState.getString("wemedia_header_bg_img");
            mChannel.wemediaHeaderBgColor = savedInstanceState.getString("wemedia_header_bg_color");
            mActionSource = savedInstanceState.getString("actionSource");
        }
    }

    /**
     * Order matters: views first, then saved fields, then intent handling that needs both, then
     * the audio listener and the stay report element.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reset before super so a value left from an earlier instance never leaks into intent
        // parsing.
        mSourceType = 1;
        super.onCreate(savedInstanceState);
        initUiComponents();

        if (savedInstanceState != null) {
            // Called here so fields are ready for processIntent, which runs before the framework's
            // own restore call after onStart.
            onRestoreInstanceState(savedInstanceState);
        }

        processIntent(savedInstanceState);

        // Removed again in onDestroy.
        XimaPlayerHelper.getInstance().addPlayerStatusListener(iXmPlayerStatusListener);
        stayElement = StayReportElement.newBuilder(13).actionSrc(8).build();
    }

    @Override
    public void onBackPressed() {
        // Full screen video consumes the back press without closing the page.
        if (VideoManager.getInstance().isFullScreen()) {
            VideoManager.getInstance().disableFullScreen();
            return;
        }

        // True for a page opened from a browser link or with source type 16 or 26. For example, a
        // push page (26) with no running home task reports 3124, logs openByPushTopic and opens
        // home with the default group.
        boolean flag = mbIsFromBrowser
                || mSourceType == 16
                || mSourceType == 26;
        if (flag) {
            // Nothing extra happens when the running task list is unavailable; the page just
            // closes below.
            if (RunningTaskUtil.getRunningTaskList(this) != null) {
                ActivityManager.RunningTaskInfo info = RunningTaskUtil.getRunningTaskInfo(this);
                if (info != null) {
                    // The main activity is still alive
                    RunningTaskUtil.moveTaskToFront(this, info);
                } else {
                    // 已经回到主页了，但是我们不知道要回到哪个分组，选择默认
                    if (mSourceType == 26) {
                        new Report.Builder(3124)
                                .submit();
                        ReportProxy.logEvent(SearchResultPageActivity.this, "openByPushTopic");
                    } else if (mSourceType == 12) {
                        new Report.Builder(3125)
                                .submit();
                        ReportProxy.logEvent(SearchResultPageActivity.this, "openByBrowser");
                    }
                    NavibarHomeActivity.launchToGroup(this, null, null, false);
                }
            }
        }
        // Any exception from the default back handling falls back to finish, so the back press
        // always closes the page.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            finish();
        }
        // Replaces the default exit animation with this resource.
        overridePendingTransition(0, 2130772098);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the channel name as title when the global group-change flag is set.
        if (GlobalDataCache.getInstance().mHasGroupChange && mChannel != null) {
            mTvTitle.setText(mChannel.name);
        }

        if (mbShouldRefresh) {  // Only set when opened from browser
            onRefresh(null);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the registrations made in onCreate and initUiComponents and clears the back
        // button listener.
        ThreadUtils.cancelUITask(mBindAudioRunnable);
        VideoManager.getInstance().onActivityDestroy(this);
        XimaPlayerHelper.getInstance().removePlayerStatusListener(iXmPlayerStatusListener);
        if (floatView != null) {
            floatView.removeAllViews();
        }
        if (mBtnBack != null) {
            mBtnBack.setOnClickListener(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BOOK_CHANNEL_SHARE) {
            // A missing result intent counts as no account change.
            boolean accountChanged = data != null && data.getBooleanExtra("accountChanged", false);
            if (accountChanged) {
                actionBook(false, null);
                mShouldShowBookSuccess = true;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page's own presenter pauses on every onPause and is destroyed here already when the
        // activity is finishing.
        mVideoPresenter.onActivityPause(this);
        if (isFinishing()) {
            mVideoPresenter.onActivityDestroy(this);
        }
    }

    /**
     * Reads the channel from a view intent opened by a browser.
     *
     * @param intent
     */
    private void parseBrowserOpenedTopic(Intent intent) {
        //create guest if no account
        if (!GlobalDataCache.getInstance().hasAccount()) {
            // Runs before the link is parsed; the result arrives later through
            // createGuestSuccessView or createGuestFailedView.
            ApiServiceManager.get(AccountApiService.class)
                    .createGuest(new LoginRequest(true, "",
                            5,
                            GuestLoginPosition.SEARCH_ACTIVITY.getPosition())
                            , this, null);
        }

        Uri uri = intent.getData(); // Wap protocol

        // With no data, mChannel stays as before, and handleInitIntent returns -1 if it has no id
        // and name.
        if (uri == null) return;

        mChannel = new Channel();
        mChannel.id = uri.getQueryParameter("channelid");
        mChannel.name = uri.getQueryParameter("channelname");
        mChannel.url = uri.getQueryParameter("url");
        if (mChannel.name != null) {
            try {
                // Decodes the name as UTF-8; on failure the name is kept as read.
                mChannel.name = URLDecoder.decode(mChannel.name, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Either value missing leaves the page to be closed by handleInitIntent.
        if (mChannel.id == null || mChannel.name == null) return;

        // Only an http or https address with a host opens in the in-app web view.
        Uri webUri = TextUtils.isEmpty(mChannel.url) ? null : Uri.parse(mChannel.url);
        if (webUri != null && ("http".equalsIgnoreCase(webUri.getScheme()) || "https".equalsIgnoreCase(webUri.getScheme()))
                && !TextUtils.isEmpty(webUri.getHost())) {
            String url = mChannel.url;
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(this)
                    .url(url)
                    .toolbarType("transparent")
                    .fromExternal(false)
                    .sourceType(34)
            );
            finish();
            return;
        }

        // We-media channels open the profile feed with the channel id as fromId, and this page
        // closes.
        if (Channel.isWeMediaChannel(mChannel)) {
            mChannel.fromId = mChannel.id;
            ProfileFeedActivityV2.launchActivity(this, mChannel.fromId);
            finish();
            return;
        }

        // From here the link shows as a normal channel and refreshes on resume.
        mSourceType = 1;
        mbShouldRefresh = true;
        mbIsFromBrowser = true;

        // Marks the network warning as accepted and resets logging for pages opened from outside.
        CommonBusinessModule.getInstance().setNetworkWarningShowed(true);
        ReportModule.getInstance().hasAgreedOnNetworkWarning(true);
        ReportModule.resetLogging(false);

        ReportProxy.logEvent(this, "open_news_channel_from_browser");
    }

    /**
     * Reads only the push metadata, id and name; handleInitIntent then requires a non-empty id.
     */
    private void parsePushOpenedTopic(Intent intent) {
        mPushMeta = (PushMeta) intent.getSerializableExtra("push_meta");
        mChannel = new Channel();
        mChannel.id = intent.getStringExtra("channelid");
        mChannel.name = intent.getStringExtra("channelname");
        new Report.Builder(3018).submit();
        ReportProxy.logEvent(SearchResultPageActivity.this, "openByPush");
    }

    /**
     * Takes either a serialized Channel, whose name becomes the keyword, or separate extras that
     * include the keyword. launchForSearch passes a Channel, so its keyword comes from the channel
     * name.
     */
    private void parseNormalOpenedTopic(Intent intent) {
        mChannel = (Channel) intent.getSerializableExtra("channel");
        mGroup = (Group) intent.getSerializableExtra("group");
        if (mChannel == null) {
            mChannel = new Channel();
            mChannel.id = intent.getStringExtra("channelid");
            mChannel.name = intent.getStringExtra("channelname");
            mChannel.type = intent.getStringExtra("channeltype");
            mChannel.image = intent.getStringExtra("channelimage");
            mChannel.fromId = intent.getStringExtra("from_id");
            mKeyword = intent.getStringExtra("keywords");
        } else {
            mKeyword = mChannel.name;
        }
        // Taken from the channel in both branches and later passed to the fragment as the search
        // type.
        mSearchType = mChannel.searchType;

        mSourceName = intent.getStringExtra("sourcename");
        mWordId = intent.getStringExtra("wordId");
        mKeywordType = intent.getStringExtra("keywordtype");
        mbBookable = intent.getBooleanExtra("bookable", true);
        mbFromExternal = intent.getBooleanExtra("fromExternal", false);
        mActionSource = intent.getStringExtra("actionSource");
        if (mbFromExternal) {
            // Posted sticky so subscribers that register after this point still receive the
            // deep-link message.
            EventBus.getDefault().postSticky(new DeferredRefreshEventForDeepLink(intent.getStringExtra("deepMeassage")));
        }
        // A group in the intent overrides the source_type extra with 22.
        if (mGroup != null) {
            mSourceType = 22;
        }
        mbCreate = intent.getBooleanExtra("create_channel", false);
    }

    /**
     * @return 0: Parse successfully
     * -1: No channel parsed
     */
    private int handleInitIntent() {
        // Returns 0 when a channel was parsed and -1 otherwise, which makes processIntent finish
        // the page.
        Intent intent = getIntent();
        if (intent == null) return -1;
        // Read before parsing; actionBook uses it to report the booking as coming from a web view.
        mbFromWebView = intent.getBooleanExtra("fromWebView", false);
        if (Intent.ACTION_VIEW.equals(intent.getAction())) { //wap协议
            parseBrowserOpenedTopic(intent);
            if (mChannel == null || TextUtils.isEmpty(mChannel.id) || TextUtils.isEmpty(mChannel.name)) // No channel id parsed case
                return -1;
        } else {
            mSourceType = intent.getIntExtra("source_type", 1);

            if (mSourceType == 26) {
                // Push pages opened with no current group get the same value for both group ids,
                // both in the shared module and in this activity.
                if (CommonBusinessModule.getInstance().currentGroupId == null && CommonBusinessModule.getInstance().currentGroupFromId == null) {
                    CommonBusinessModule.getInstance().currentGroupFromId = "g181";
                    CommonBusinessModule.getInstance().currentGroupId = "g181";
                    currentGroupFromId = "g181";
                    currentGroupId = "g181";
                }
                parsePushOpenedTopic(intent);
                if (TextUtils.isEmpty(mChannel.id)) // No channel id parsed case
                    return -1;
            } else {                                 // inner case
                parseNormalOpenedTopic(intent);
                // A normal page needs either a channel id or a keyword; a keyword alone is enough.
                if (TextUtils.isEmpty(mChannel.id) && TextUtils.isEmpty(mKeyword))  // No channel id parsed case
                    return -1;
            }
        }

        // This id marks a deleted-channel card: the page switches to type 5 and uses a fixed
        // string resource as title.
        if (!TextUtils.isEmpty(mChannel.id) && "-998".equals(mChannel.id)) { // delete channel card
            mSourceType = 5;
            mChannel.name = getString(2131886851);
        }
        return 0;
    }

    private void processIntent(Bundle savedInstanceState) {
        // On a fresh start the intent is parsed and a failed parse closes the page before any
        // fragment is added.
        if (savedInstanceState == null) {
            if (handleInitIntent() < 0) {
                finish();
                return;
            }
        } else if (getSupportFragmentManager().findFragmentById(2131363624) instanceof SearchResultPageFragment) {
            mSearchResultFragment = (SearchResultPageFragment) getSupportFragmentManager().findFragmentById(2131363624);
            mSearchResultFragment.setSearchKeyWord(mKeyword);
            updateTitle();
            return;
        }
        // Also reached after recreation when no result fragment is found in the container.
        initSearchResultFragment();
    }

    private void initArgsForPush() {
        mArgs.putString("channelname", mChannel.name);
        mArgs.putString("channelid", mChannel.id);

        // Push metadata goes to the fragment; the click report below is sent only when both
        // channel and metadata exist.
        mArgs.putSerializable("push_meta", mPushMeta);
        String clickAction = "clickPushListDoc";
        if (mSourceType == 26) {
            clickAction = "clickPushChannel";
        }
        if (mChannel != null && mPushMeta != null) {
            YdReportHelper.reportClickPushNotification(getPageEnumId(), mChannel.id, clickAction, mPushMeta, null,
                    null, TimeUtil.getCurrentTimeForLog());
            ReportProxy.logEvent(this, "clickPushDoc");
        }
    }

    private void initArgsForNormal() {
        // Group ids and the two flags go in for every source type; types 5 and 16 get only these
        // plus source_type.
        mArgs.putString("group_id", currentGroupId); // The group id should be always set for reporting
        mArgs.putString("group_from_id", currentGroupFromId);
        mArgs.putBoolean("should_read_cach", false);
        mArgs.putBoolean("extra_info", true);

        if (mSourceType == 1) { // normal channel
            mArgs.putBoolean("bookable", mbBookable);
            mArgs.putString("channelid", mChannel.id);
            mArgs.putString("channelname", mChannel.name);
            mArgs.putString("channeltype", mChannel.type);
            mArgs.putString("from_id", mChannel.fromId);

            // downloaded image should handled
            Channel c = GroupDataManager.getInstance().getUserChannel(mChannel.id);
            if (c != null) {
                c.name = mChannel.name;
                if (!TextUtils.isEmpty(mChannel.image)) {
                    c.image = mChannel.image;
                }
                if (!TextUtils.isEmpty(mChannel.adImage)) {
                    c.adImage = mChannel.adImage;
                }
                if (!TextUtils.isEmpty(mChannel.fromId)) {
                    c.fromId = mChannel.fromId;
                }
                c.type = mChannel.type;
                c.summary = mChannel.summary;
                mChannel = c; //加上引用计数
                mChannel.ref_count += 1;
            }

            // A pending forced-refresh document id from CacheUtil is passed on only when
            // non-empty.
            String forceRefreshDocId = CacheUtil.getForceDocId();
            if (!TextUtils.isEmpty(forceRefreshDocId)) {
                mArgs.putString("force_refresh", forceRefreshDocId);
            }
        } else if (mSourceType == 4) { // keyword search
            mArgs.putString("keywords", mKeyword);
            mArgs.putString("keywordtype", mKeywordType);
            mArgs.putString("wordId", mWordId);
            mArgs.putString("channelid", mChannel.id);
            mArgs.putBoolean("bookable", mbBookable);
            mArgs.putString("actionSource", mActionSource);
        } else if (mSourceType == 8) {
            mArgs.putString("sourcename", mSourceName);
            mArgs.putString("keywords", mKeyword);
        } else if (mSourceType == 22) { // user group
            // With no group, a type 22 page gets only the common arguments.
            if (mGroup != null) {
                mArgs.putString("channelid", mGroup.id);
                mArgs.putString("channelname", mGroup.name);
                mArgs.putSerializable("group", mGroup);
                Channel c = GroupDataManager.getInstance().getUserChannel(mGroup.id);
                if (c != null) {
                    c.name = mGroup.name;
                    c.image = mGroup.image;
                    c.type = mGroup.type;
                    c.summary = mGroup.summary;
                    mChannel = c;
                    mChannel.ref_count += 1;
                }
            }
        } else if (mSourceType == 27) {
            if (mChannel != null) {
                mArgs.putString("channelid", mChannel.id);
                mArgs.putString("channelname", mChannel.name);
                mArgs.putString("from_id", mChannel.fromId);
            }
        }
    }

    /**
     * Arguments are set before the keyword fallback below, so that fallback changes only the
     * keyword given through setSearchKeyWord. For example, a type 1 intent with extras but no
     * keywords gets the channel name as keyword.
     */
    private void initSearchResultFragment() {
        mSearchResultFragment = new SearchResultPageFragment();

        mArgs.putInt("source_type", mSourceType);

        if (mSourceType == 26) {
            initArgsForPush();
        } else {
            initArgsForNormal();
        }

        mSearchResultFragment.setArguments(mArgs);
        if (TextUtils.isEmpty(mKeyword) && mChannel != null) { // 如果来自别的地方的搜索词为空，而频道名存在
            mKeyword = mChannel.name;
        }
        mSearchResultFragment.setSearchKeyWord(mKeyword);
        mSearchResultFragment.setSearchType(mSearchType);
        // Commits asynchronously into the same container processIntent searches on recreation.
        getSupportFragmentManager().beginTransaction().add(2131363624, mSearchResultFragment).commit();
        updateTitle();
        // Reports the page enter here because autoReportEnter returns false.
        YdReportHelper.reportEnterPage(19, null);
    }

    private void updateTitle() {
        // Returns early unless the title view, channel and fragment all exist, so it only works
        // after the fragment is created or reattached.
        if (mTvTitle == null || mChannel == null || mSearchResultFragment == null) return;
        UserDataCache userData = GlobalDataCache.getInstance().getDefaultUserData();

        if (mSourceType == 1 || mSourceType == 26) {
            if (mChannel.name != null)
                mTvTitle.setText(mChannel.name);
        } else if (mSourceType == 4) {
            // For keyword search the keyword becomes both the title and the channel name.
            mTvTitle.setText(mKeyword);
            mChannel.name = mKeyword;
        } else if (mSourceType == 8) {
            mTvTitle.setText(mSourceName);
        } else if (mSourceType == 5) {
            mTvTitle.setText(mChannel.name);
        } else if (mSourceType == 16) {
            if (mTitleBar != null) {
                mTitleBar.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mChannel.name)) {
                mTvTitle.setText(mChannel.name);
            }
            mTvTitle.setText(mChannel.name);
        }

        // A group name overrides whatever title the source type set.
        if (mGroup != null) {
            mTvTitle.setText(mGroup.name);
            if (userData != null) {
                userData.isGroupExist(mGroup.name, mGroup.fromId);
            }
        }
    }

    @Override
    public void createGuestFailedView(LoginResponse response) {
        // Closes a browser-opened page when no guest account could be created.
        finish();
    }

    @Override
    public void createGuestSuccessView(LoginResponse response) {
        onRefresh(null);
    }

    @Override
    public void createGuestStartView() {

    }

    @Override
    public String getEnterAppName() {
        // Same position value sent with the guest login request.
        return GuestLoginPosition.SEARCH_ACTIVITY.getPosition();
    }

    public void onBookChannel(View v, boolean fromFootImg, Callback callback) {
        // Sends the booking, then resets the share-dialog flag.
        actionBook(fromFootImg, callback);
        mShowBookShareDialogDone = false;
    }

    /**
     * Builds a minimal Channel for the request: the id for types 1 and 26, the keyword as name for
     * type 4. Type 22 runs the callback and sends nothing.
     */
    private void actionBook(boolean fromFootImg, final Callback callback) {
        Channel c = new Channel();
        if (mSourceType == 1 || mSourceType == 26) { // normal channel
            c.id = mChannel.id;
        } else if (mSourceType == 4) { // keyword search
            c.name = mKeyword;
        } else if (mSourceType == 22) { // user group
            if (callback != null) {
                callback.afterAPIRequestDone();
            }
            return;
        }

        // The new channel goes into the current group at the position GroupDataManager gives for
        // it; on result the caller's callback runs before mBookListener.
        GroupDataManager.getInstance().createChannel(currentGroupId, c, "channel_news_list", GroupDataManager.getInstance().getChannelInsertPosition(currentGroupFromId), new GroupDataManager.OnChannelBookListener() {
            @Override
            public void onChannelBookResult(int errorCode, Channel deltaChannel) {
                if (callback != null) {
                    callback.afterAPIRequestDone();
                }
                mBookListener.onChannelBookResult(errorCode, deltaChannel);
            }
        });

        String sourceInfo = "";
        Card card = new Card();
        card.groupFromId = currentGroupFromId;
        card.groupId = currentGroupId;
        int source_src = 302;
        ContentValues contentValues = new ContentValues();

        // Web view origin wins over footer origin: source 300 from a web view, 301 from the footer
        // image, 302 otherwise, each with its actionSrc label.
        if (mbFromWebView) {
            source_src = 300;
            sourceInfo = "webViewDiscover";
            contentValues.put("actionSrc", sourceInfo);
            ReportProxy.logEventWithParam(this, "createChannel", "actionSrc", sourceInfo);
        } else if (fromFootImg) {
            source_src = 301;
            sourceInfo = "subFloatingBar";
            contentValues.put("actionSrc", sourceInfo);
            ReportProxy.logEventWithParam(this, "createChannel", "actionSrc", sourceInfo);
        } else {
            sourceInfo = "searchResultView";
            contentValues.put("actionSrc", sourceInfo);
            ReportProxy.logEventWithParam(this, "createChannel", "actionSrc", sourceInfo);
        }

        // Sent right away, without waiting for the booking result.
        YdReportHelper.reportBookChannel(getPageEnumId(), source_src, c, card, null, null, contentValues);
    }

    private final GroupDataManager.OnChannelBookListener mBookListener = new GroupDataManager.OnChannelBookListener() {

        @Override
        public void onChannelBookResult(int retCode, Channel deltaChannel1) {
            // Code 0 is success; a null delta channel ends handling without a prompt.
            if (retCode == 0) { // success
                if (deltaChannel1 == null) return;
                if (mSourceType == 26) {
                    YdReportHelper.reportBookPushChannel(SearchResultPageActivity.this.getPageEnumId(), mChannel, mPushMeta, TimeUtil.getCurrentTimeForLog());
                    ReportProxy.logEvent(SearchResultPageActivity.this, "SubscribePushChannel");
                }

                // A returned id is adopted into mChannel, with shareId only if none was set, and
                // the page becomes type 1 so a later booking is sent by id.
                if (!TextUtils.isEmpty(deltaChannel1.id)) {  // booked channel turns online channel
                    mChannel.id = deltaChannel1.id;
                    if (mChannel.shareId == null && deltaChannel1.shareId != null)
                        mChannel.shareId = deltaChannel1.shareId;
                    mSourceType = 1;
                    //dispatch signal to channel fragment
                    EventBus.getDefault().post(new ChannelBookedEvent(deltaChannel1.id,
                            deltaChannel1.name, true));
                }
                ChannelUtil.showDialogWhenSubscribeChannel(SearchResultPageActivity.this, deltaChannel1, null);
            } else if (retCode > 699) {
                CustomizedToastUtil.showApiFailed(retCode);
            } else {
                CustomizedToastUtil.showPrompt(2131886514, false);
            }
        }
    };

    public void onRefresh(View v) {
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    /**
     * 打开搜索结果页面
     */
    public static void launchForSearch(Activity aty, Channel cl, int source_type, String searchKeyword) {
        // Defaults bookable to true and, through the next overload, actionSource to null.
        launchForSearch(aty, cl, source_type, searchKeyword, true);
    }

    public static void launchForSearch(Activity aty, Channel cl, int source_type, String searchKeyword, boolean bookable) {
        launchForSearch(aty, cl, source_type, searchKeyword, bookable, null);
    }

    public static void launchForSearch(Activity aty, Channel cl, int source_type, String searchKeyword, boolean bookable, String actionSrc) {
        // A null channel launches nothing and logs nothing.
        if (cl == null)
            return;

        Intent intent = new Intent(aty, SearchResultPageActivity.class);
        intent.putExtra("channel", cl);
        intent.putExtra("source_type", source_type);
        intent.putExtra("search_keyword", searchKeyword);
        intent.putExtra("bookable", bookable);
        intent.putExtra("launchForSearch", true);
        intent.putExtra("actionSource", actionSrc);

        // A failed start is only printed; the navigation event is still logged.
        try {
            aty.startActivity(intent);
            aty.overridePendingTransition(2130772094, 2130772107);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ReportProxy.logEvent(aty.getApplicationContext(), "navi_search_in_channel");
    }

    /**
     * Called once per actionBook, after the result arrives or at once for a group page where
     * nothing is sent.
     */
    public interface Callback {
        public void afterAPIRequestDone();
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560389;
    }

    @Override
    public int getPageEnumId() {
        return 38;
    }

    @Override
    public View getBottomBarAsView() {
        return null;
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public int getOnlineOpenFrom() {
        return 6;
    }

    @Override
    public void addOfflineEventParams(Report.Builder builder) {
    }

    @Override
    public void showBottomBar(boolean bshow) {

    }

    /**
     * Read by the fragment and other callers to branch on the current source type, which the book
     * listener may change to 1.
     */
    public int getSourceType() {
        return mSourceType;
    }

    @Override
    public PushMeta getPushMeta() {
        return mPushMeta;
    }

    public Channel getChannel() {
        return mChannel;
    }

    public void setChannel(Channel channel) {
        // Replaces the channel and marks it updated for hasUpdateChannel.
        mChannel = channel;
        mbHasUpdateChannel = true;
    }

    public boolean hasUpdateChannel() {
        return mbHasUpdateChannel;
    }

    @Override
    public boolean needSaveState() {
        // Returns true, so the base activity keeps this page's saved state.
        return true;
    }

    @Override
    public boolean autoReportEnter() {
        return false;
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * 绑定播放器界面
     */
    private final XimaAudioPlayerEntry audioPlayerEntry = new XimaAudioPlayerEntry() {
        @Override
        public Context getContext() {
            return SearchResultPageActivity.this;
        }

        @Override
        public Activity getAudioRunActivity() {
            return SearchResultPageActivity.this;
        }

        @Override
        public int getInsertedFrameLayoutResourceId() {
            return 2131363624;
        }
    };

    /**
     * Assigned in initUiComponents and used in onPause.
     */
    private BaseVideoPresenter mVideoPresenter;
    /**
     * 监听喜马拉雅状态
     */
    public IXmPlayerStatusListener iXmPlayerStatusListener = new IXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {

        }

        @Override
        public void onPlayPause() {

        }

        @Override
        public void onPlayStop() {

        }

        @Override
        public void onSoundPlayComplete() {

        }

        @Override
        public void onSoundPrepared() {

        }

        @Override
        public void onSoundSwitch(PlayableModel playableModel, PlayableModel model1) {

        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingStop() {

        }

        @Override
        public void onBufferProgress(int percent) {

        }

        @Override
        public void onPlayProgress(int currPos, int duration) {

        }

        @Override
        public boolean onError(XmPlayerException e) {
            return false;
        }
    };
}
