/*
 * Shows the detail page of one audio album: a header fragment chosen by the album's paid state, a
 * track list in a `ViewPagerFragment`, a bottom buy/play bar, and a floating buoy that slides
 * aside while playback events arrive. Intent extras set the start track and position in
 * `onCreate`. The current player state or stored play history can override them. These values are
 * kept both in static fields and in per-instance copies. Album data arrives later through EventBus
 * as `XimaAlbumDetailGetDataEvent`; it fills the album fields, picks the header and may start
 * playback. The share, play and buy clicks rely on those fields, so they assume such an event has
 * already been handled.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ubix.ssp.R;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistory;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.xima.XimaAlbumDetailGetDataEvent;
import com.wellatro.news.extensions.ximalaya.XimaShowPriceFragment;
import com.wellatro.news.profile.ui.widget.AppBarRatioListener;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.newstructure.channelpage.BaseRefreshPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.xima.ViewPagerFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.authorize.XmAuthorize;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.event.AlbumEvent;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayHistoryHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.pay.PayFmLoginEvent;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles its own back, share, play and buy clicks through the single `onClick` switch.
 */
public class XimaAlbumDetailActivity extends BaseRefreshPageActivity implements View.OnClickListener {
    /**
     * Keys for the extras read in `onCreate`; the same bundle is passed to the child fragments,
     * and `EVENT` is added to it when album data arrives.
     */
    public static final String ALBUM_ID = "album_id";
    public static final String PLAY_HISTORY = "play_history";
    public static final String REQUEST_START = "request_start";
    public static final String READY_TO_PLAY_TRACK_ID = "ready_to_play_track_id";
    /**
     * Static defaults: a track id of 1 and a start of 0 are also what `parseHistoryData` falls
     * back to when no history exists.
     */
    public static String docId = "";
    public static int requestStart = 0;
    public static long trackIdReadyToPlay = 1;
    public static final String HAS_BUOY = "has_buoy";
    public static final String IS_AUTO_PLAY = "is_auto_play";
    public static final String EVENT = "event";
    public static final String CTYPE = "ctype";
    public static final String DOC_CARD = "doc_card";
    public static final String DOC_ID = "docId";
    /**
     * Flipped by the app-bar offset listener and returned from
     * `useBlackStatusBarTextColorInDayMode`, so the status bar text follows the collapse state.
     */
    private boolean useBlackStatusBarTextColor;
    /**
     * Stays null until the first data event; its runtime class decides whether a later event
     * refreshes it in place or replaces it.
     */
    private BaseFragment headerFragment;
    private BaseFragment contentFragment;
    private YdTextView title;
    private Toolbar mToolbar;
    private AppBarLayout mAppBarLayout;
    private FrameLayout headerContainer;
    private YdFrameLayout headerLayout;
    private YdLinearLayout bottomLayout;
    private YdTextView txt_fm_album_buy;
    private YdRelativeLayout rl_fm_album_play;
    private ImageView playIcon;
    private ImageView shadow;
    private YdRelativeLayout removedLayout;
    private YdImageView btnBack;
    private YdImageView btnShare;

    /**
     * Copied from the last accepted data event; a non-empty `mAlbumId` also makes `onEventComming`
     * ignore events for other albums.
     */
    private String mAlbumId;
    private String mAlbumTitle;
    private int mTrackCount;
    private boolean isAlbumPaid;
    private int priceType;
    private String price;

    /**
     * When false, `getState` returns at once, so no buoy animation ever runs.
     */
    private boolean hasBuoy;
    private TextView buoyText;
    private ObjectAnimator animatorOut;
    private ObjectAnimator animatorIn;
    /**
     * Current `translationX` of `buoyText`, updated on every frame by both text animators, so a
     * reversed slide starts from where the previous one stopped.
     */
    private float outValue;
    private MediaReportElement mediaReportElement;
    /**
     * One-shot flag: cleared before the first auto-play, so repeated data events do not restart
     * playback.
     */
    private boolean autoPlay;
    private ObjectAnimator animatorShortOut;
    private ObjectAnimator animatorShortIn;
    private View buoyView;
    /**
     * The intent extras, reused as fragment arguments and given the latest data event under
     * `EVENT`.
     */
    private Bundle mBundle;
    private XimaAlbumDetailGetDataEvent mData;
    /**
     * Posted 700 ms after an idle state. It slides `buoyView` off to the right over 200 ms, then
     * hides it and slides `buoyText` back from `outValue` to 0 over 500 ms. A short-out that is
     * still running is left alone instead of being restarted.
     */
    private Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            if (animatorShortOut == null || !animatorShortOut.isRunning()) {
                animatorShortOut = ObjectAnimator.ofFloat(buoyView, "translationX", 0, buoyView.getMeasuredWidth());
                animatorShortOut.setDuration(200);
                animatorShortOut.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        buoyView.setVisibility(View.GONE);
                        animatorIn = ObjectAnimator.ofFloat(buoyText, "translationX", outValue, 0);
                        animatorIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                // The animator outlives the activity, so it stops itself once the
                                // activity is destroyed.
                                if (isDestroyed()) {
                                    animatorIn.cancel();
                                    return;
                                }
                                outValue = ((float) animation.getAnimatedValue());
                            }
                        });
                        animatorIn.setDuration(500);
                        animatorIn.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animatorShortOut.start();
            }
        }
    };
    /**
     * `mReadStart` marks the start of the current visible stretch; `mReadTime` adds up the
     * stretches in `onPause` and `onDestroy`.
     */
    private long mReadStart;
    private long mReadTime;
    public Card mCard;
    public String cType;
    /**
     * Per-instance copies of the three static values, taken at the end of `onCreate` and written
     * back to the statics in `onResume`.
     */
    private String mDocId;
    private int mRequestStart;
    private long mTrackIdReadyToPlay;


    @Override
    public int getPageEnumId() {
        return 302;
    }

    /**
     * This screen adds the status-bar height to the toolbar and header itself in `onCreate`, so
     * the base activity is told not to pad or cover the bar.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558433);

        btnBack = (YdImageView) findViewById(R.id.iv_back);
        btnBack.setOnClickListener(this);
        btnBack.setColorFilter(getResources().getColor(2131101370));
        btnShare = (YdImageView) findViewById(R.id.btn_share);
        btnShare.setOnClickListener(this);
        btnShare.setColorFilter(getResources().getColor(2131101370));
        headerLayout = (YdFrameLayout) findViewById(R.id.layout_album_detail_header);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mAppBarLayout = findViewById(R.id.appbar);
        title = findViewById(R.id.title);

        bottomLayout = findViewById(R.id.album_detail_bottom_layout);
        txt_fm_album_buy = findViewById(R.id.txt_fm_album_buy);
        rl_fm_album_play = findViewById(R.id.rl_fm_album_play);
        txt_fm_album_buy.setOnClickListener(this);
        rl_fm_album_play.setOnClickListener(this);
        playIcon = findViewById(R.id.iv_fm_album_play);
        shadow = findViewById(R.id.shadow_fm_album_detail);
        removedLayout = findViewById(R.id.removed_layout);
        headerContainer = findViewById(R.id.album_detail_header_container);
        buoyText = findViewById(R.id.buoy_text);
        buoyView = findViewById(R.id.buoy_layout);

        // With a translucent status bar, the content draws under it. With a 60 px bar, a 150 px
        // toolbar becomes 210 px, and the header's top margin also grows by 60, so neither sits
        // beneath the bar.
        if (SystemBarUtils.supportTranslucentStatusBar()) {
            int statusBarHeight = SystemBarUtils.getStatusBarHeight();
            CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) mToolbar.getLayoutParams();
            layoutParams.height += statusBarHeight;
            mToolbar.setLayoutParams(layoutParams);
            CollapsingToolbarLayout.LayoutParams headerLayoutParams = (CollapsingToolbarLayout.LayoutParams) headerLayout.getLayoutParams();
            headerLayoutParams.topMargin += statusBarHeight;
            headerLayout.setLayoutParams(headerLayoutParams);
        }


        mBundle = getIntent().getExtras();
        // These are static fields, so a second instance of this screen overwrites them; onResume
        // puts this instance's values back.
        docId = mBundle.getString(DOC_ID);
        cType = mBundle.getString(CTYPE);
        mCard = (Card) mBundle.getSerializable(DOC_CARD);
        // These extras can be overridden below by the player state or by stored history.
        hasBuoy = mBundle.getBoolean(HAS_BUOY);
        autoPlay = mBundle.getBoolean(IS_AUTO_PLAY);
        requestStart = mBundle.getInt(REQUEST_START);
        trackIdReadyToPlay = mBundle.getLong(READY_TO_PLAY_TRACK_ID);
        boolean playHistory = mBundle.getBoolean(PLAY_HISTORY);
        long aid = mBundle.getLong(ALBUM_ID);
        buoyText.setVisibility(hasBuoy ? View.VISIBLE : View.GONE);

        // Buoy exposure and click are reported with different types; a click also leaves for the
        // audio channel.
        if (hasBuoy) reportBuoy(2501);

        buoyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XimaAlbumDetailActivity.this.reportBuoy(2502);
                XimaAlbumDetailActivity.this.launchToXimaChannel();
            }
        });

        // If this album is already playing, continue from the current track instead of auto-playing
        if (XimaPlayerHelper.getInstance().isPlaying() && aid != 0) {
            // When the same album is already playing, the live track's id and order number become
            // the start point. Play history is switched off so `parseHistoryData` cannot replace
            // them.
            Track currSound = (Track) XimaPlayerHelper.getInstance().getCurrSound();
            if (currSound.getAlbum() != null && currSound.getAlbum().getAlbumId() == aid) {
                autoPlay = false;
                trackIdReadyToPlay = currSound.getDataId();
                requestStart = currSound.getOrderNum();
                playHistory = false;
            }
        }

        // Replaces the start track and position with the album's stored history. This uses the
        // static `docId` set just above.
        if (playHistory) {
            parseHistoryData();
        }
        // Snapshot taken only after every override, so `onResume` restores the final values rather
        // than the raw extras.
        mDocId = docId;
        mRequestStart = requestStart;
        mTrackIdReadyToPlay = trackIdReadyToPlay;

        // Without a card extra, a minimal card is built from the doc id and type so later code has
        // a non-null card.
        if (mCard == null) {
            mCard = new Card();
            mCard.docid = docId;
            mCard.cType = cType;
        }
        mediaReportElement = (MediaReportElement) mBundle.getSerializable("media_report_element");
        // The fragment receives the raw extras; the adjusted start values live only in the static
        // and `m` fields.
        contentFragment = ViewPagerFragment.newInstance(mBundle);
        getSupportFragmentManager().beginTransaction().add(R.id.viewpager_fragment_container, contentFragment).commitAllowingStateLoss();

        // The header fades with the ratio. At ratio 0, once a header exists, the title shows and
        // the icons switch to a dark style; any other ratio restores the hidden title and light
        // icons. `init` forces the very first callback to apply one branch; later callbacks act
        // only when `useBlackStatusBarTextColor` must change.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarRatioListener() {
            boolean init;

            @Override
            public void onRatioChanged(float ratio) {
                if (headerContainer != null && headerFragment != null) {
                    headerContainer.setAlpha(ratio);
                }

                if (ratio == 0 && headerFragment != null) {
                    if (!useBlackStatusBarTextColor || !init) {
                        title.setVisibility(View.VISIBLE);
                        btnBack.clearColorFilter();
                        btnShare.setColorFilter(getResources().getColor(2131100235));
                        useBlackStatusBarTextColor = true;
                        setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
                    }
                } else {
                    if (useBlackStatusBarTextColor || !init) {
                        title.setVisibility(View.INVISIBLE);
                        btnBack.setColorFilter(getResources().getColor(2131101370));
                        btnShare.setColorFilter(getResources().getColor(2131101370));
                        useBlackStatusBarTextColor = false;
                        setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
                    }
                }
                init = true;

            }
        });

        // Guards against a second registration, which EventBus would reject; `onDestroy`
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mReadStart = System.currentTimeMillis();
    }

    /**
     * All buoy reports share the same page and card values; only the event type differs.
     */
    private void reportBuoy(int type) {
        new Report.Builder(type).page(310).
                card(6634).
                submit();
    }

    /**
     * Prefers the bottom-bar tab when it exists. Otherwise it builds a channel with a fixed id: it
     * opens inside the home screen if the user has subscribed to it, or as a standalone channel
     * page if not.
     */
    private void launchToXimaChannel() {
        String fmTabId = "t19189";
        if (BottomTabDataProvider.getInstance().hasTheTab(BottomTabType.FM)) {
            NavibarHomeActivity.launchToTab(this, BottomTabType.FM);
        } else {
            Channel channel = new Channel();
            channel.fromId = fmTabId;
            channel.type = "audio";
            channel.name = "一点音频";
            if (GroupDataManager.getInstance().isChannelBooked(channel)) {
                NavibarHomeActivity.launchToChannel(this, fmTabId, false);
            } else {
                ChannelRouter.launchNormalChannel(this, channel, "");
            }
        }
    }

    /**
     * Looks up history by the static `docId`. With history, the last track id is used and its
     * position in the album becomes the request start; without it, the track id is 1 and the start
     * is 0.
     */
    private void parseHistoryData() {
        PlayHistory albumPlayHistory = XimaPlayHistoryHelper.getInstance().getAlbumPlayHistory(docId);
        if (albumPlayHistory != null) {
            trackIdReadyToPlay = albumPlayHistory.getHistoryAlbum().getTrackId();
            requestStart = XimaPlayHistoryHelper.getInstance().getTrackPosInAlbum(trackIdReadyToPlay);
        } else {
            trackIdReadyToPlay = 1;
            requestStart = 0;
        }
    }

    /**
     * Writes this instance's start values back into the statics, because another instance may have
     * overwritten them. It then recolors for night mode and reports the page view.
     */
    @Override
    public void onResume() {
        super.onResume();
        mReadStart = System.currentTimeMillis();
        docId = mDocId;
        requestStart = mRequestStart;
        trackIdReadyToPlay = mTrackIdReadyToPlay;
        if (NightModeConfig.getInstance().getNightMode()) {
            playIcon.setColorFilter(getResources().getColor(2131101366));
            mAppBarLayout.setBackgroundColor(getResources().getColor(2131100931));
        } else {
            playIcon.clearColorFilter();
            mAppBarLayout.setBackgroundColor(getResources().getColor(2131100930));
        }
        new Report.Builder(2301).page(310).docId(docId).submit();
        CardClickReporter.getInstance().pushPageStack(8);
    }

    /**
     * Adds the stretch since the last resume: resumed at 1000 ms and paused at 4000 ms adds 3000
     * ms, and `mReadStart` moves to 4000.
     */
    @Override
    public void onPause() {
        super.onPause();
        long cur = System.currentTimeMillis();
        mReadTime += (cur - mReadStart);
        mReadStart = cur;
    }

    /**
     * Adds the final stretch and gives the card a default type of `album` if it has none.
     */
    @Override
    public void onDestroy() {
        long cur = System.currentTimeMillis();
        mReadTime += (cur - mReadStart);
        if (mCard != null){
            if (TextUtils.isEmpty(mCard.cType)) {
                mCard.cType = "album";
            }
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return useBlackStatusBarTextColor;
    }


    /**
     * Handles album data delivered on the main thread. An event is dropped when `mAlbumId` is set
     * and differs from the event's album id. The event is stored in `mBundle` before any header
     * fragment is created from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(final IBaseEvent event) {
        if (event instanceof XimaAlbumDetailGetDataEvent) {
            XimaAlbumDetailGetDataEvent ximaAlbumDetailGetDataEvent = (XimaAlbumDetailGetDataEvent) event;

            if (!TextUtils.isEmpty(mAlbumId) && !TextUtils.equals(mAlbumId, ximaAlbumDetailGetDataEvent.albumId)) {
                return;
            }
            mBundle.putSerializable(EVENT, ximaAlbumDetailGetDataEvent);
            // A pay header and the buy bar appear only for a paid album whose `priceType` is not 1
            // and which is not bought. Every other case gets the free header and no bottom bar. An
            // existing header of the right class is refreshed instead of replaced.
            if (ximaAlbumDetailGetDataEvent.isPaid && ximaAlbumDetailGetDataEvent.priceType != 1 && !ximaAlbumDetailGetDataEvent.isBought) {
                if (headerFragment instanceof XimaAlbumDetailPayHeaderFragment) {
                    ((XimaAlbumDetailPayHeaderFragment) headerFragment).refreshHeader(ximaAlbumDetailGetDataEvent);
                } else {
                    headerFragment = XimaAlbumDetailPayHeaderFragment.newInstance(mBundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.album_detail_header_container, headerFragment).commitAllowingStateLoss();
                }
                bottomLayout.setVisibility(View.VISIBLE);
                shadow.setVisibility(View.VISIBLE);
            } else {
                if (headerFragment instanceof XimaAlbumDetailFreeHeaderFragment) {
                    ((XimaAlbumDetailFreeHeaderFragment) headerFragment).refreshHeader(ximaAlbumDetailGetDataEvent);
                } else {
                    headerFragment = XimaAlbumDetailFreeHeaderFragment.newInstance(mBundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.album_detail_header_container, headerFragment).commitAllowingStateLoss();
                }
                bottomLayout.setVisibility(View.GONE);
                shadow.setVisibility(View.GONE);
            }
            // A removed album overrides both branches: it shows the shadow and the removed notice
            // and hides the bottom bar.
            if (ximaAlbumDetailGetDataEvent.removed) {
                shadow.setVisibility(View.VISIBLE);
                removedLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
            }
            // Sharing is hidden for any paid album, bought or not, and for removed albums.
            btnShare.setVisibility(ximaAlbumDetailGetDataEvent.isPaid || ximaAlbumDetailGetDataEvent.removed ? View.INVISIBLE : View.VISIBLE);
            title.setText(ximaAlbumDetailGetDataEvent.title);

            mAlbumId = ximaAlbumDetailGetDataEvent.albumId;
            mAlbumTitle = ximaAlbumDetailGetDataEvent.title;
            mTrackCount = ximaAlbumDetailGetDataEvent.trackCount;
            isAlbumPaid = ximaAlbumDetailGetDataEvent.isPaid;
            priceType = ximaAlbumDetailGetDataEvent.priceType;
            price = ximaAlbumDetailGetDataEvent.price;
            mData = ximaAlbumDetailGetDataEvent;
            reportAlbumId();
            // Starts at the track id and position worked out in `onCreate` and restored in
            // `onResume`, with `album` as the type.
            if (autoPlay) {
                autoPlay = false;
                XimaPlayerHelper.getInstance()
                        .click_Nth_Track_In_Album(null, false, Long.parseLong(mAlbumId),
                                isAlbumPaid, trackIdReadyToPlay, requestStart, 1, docId, "album", null, mediaReportElement);
            }
        }
    }

    /**
     * Sent after every accepted data event, including refreshes of the same album.
     */
    private void reportAlbumId() {
        if (!TextUtils.isEmpty(mAlbumId)) {
            new Report.Builder(2301)
                    .page(6026)
                    .extraParams(ALBUM_ID, mAlbumId)
                    .docId(docId)
                    .submit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Builds the share card from `mData`, with a track order of -1 and the type `album`.
            case R.id.btn_share:
                XimaAudioCard card = new XimaAudioCard(Long.parseLong(mAlbumId), 1, false,
                        mData.docId, false, mData.source, "");
                card.title = mData.title;
                card.summary = mData.summary;
                card.image = mData.coverImage;
                card.cType = "album";
                card.mTrackOrder = -1;
                ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                        .shareDataAdapter(BaseCardShareDataAdapter.create(card, null))
                        .scenario(10))
                        .show(getSupportFragmentManager(), null);
                new Report.Builder(801)
                        .page(310)
                        .docId(docId)
                        .actionId("share")
                        .submit();
                break;
            // Always plays from the start, with track id 1 and position 0. The auto-play values
            // are ignored, and the page's `cType` is passed instead of `album`.
            case R.id.rl_fm_album_play:
                XimaPlayerHelper.getInstance()
                        .click_Nth_Track_In_Album(null, false, Long.parseLong(mAlbumId),
                                isAlbumPaid, 1, 0, 1, docId, cType, null, mediaReportElement);
                break;
            // A guest must log in first. After a successful login, authorization runs, the
            // whole-album price screen opens and a `PayFmLoginEvent` is posted. The early return
            // stops the price screen from opening before login; cancelling login does nothing.
            case R.id.txt_fm_album_buy:
                if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
                    ApiServiceManager.get(AccountApiService.class)
                            .launchNormalLoginActivityWithListener(v.getContext(), new OnLoginStateListener() {
                                @Override
                                public void onLoginSuccess(Intent intent) {
                                    XmAuthorize.getInstance().manualAuthorize(XimaAlbumDetailActivity.this);
                                    XimaShowPriceFragment.toBuyWholeAlbum(XimaAlbumDetailActivity.this, Long.valueOf(mAlbumId),
                                            mAlbumTitle, priceType, price);
                                    EventBus.getDefault().post(new PayFmLoginEvent());
                                }

                                @Override
                                public void onLoginCancel() {

                                }
                            }, -1, NormalLoginPosition.FM_PRE_PAY);
                    return;
                }
                XimaShowPriceFragment.toBuyWholeAlbum(this, Long.valueOf(mAlbumId),
                        mAlbumTitle, priceType, price);
                break;
        }
    }

    /**
     * States 1 and 2 slide the buoy text out. State 0 schedules its return, and any other state is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getState(final AlbumEvent albumEvent) {
        if (!hasBuoy)
            return;
        switch (albumEvent.state) {
            case 1:
            case 2:
                doTranslateAnimationOut();
                break;
            case 0:
                doTranslateAnimationIn();
                break;
        }
    }

    /**
     * Does nothing while a slide-out is running or once `buoyView` is showing. Otherwise it
     * cancels the return slide and any pending return, then slides `buoyText` from `outValue` to
     * its own width. At the end, `buoyView` slides in from the right over 200 ms.
     */
    private void doTranslateAnimationOut() {
        if (animatorOut != null && animatorOut.isRunning() || buoyView.getVisibility() == View.VISIBLE)
            return;

        if (animatorIn != null) {
            animatorIn.cancel();
        }
        buoyText.removeCallbacks(runnable1);
        animatorOut = ObjectAnimator.
                ofFloat(buoyText, "translationX", outValue, (float) buoyText.getMeasuredWidth());
        animatorOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isDestroyed()) {
                    animatorOut.cancel();
                    return;
                }
                outValue = ((float) animation.getAnimatedValue());
            }
        });

        animatorOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {


            }

            @Override
            public void onAnimationEnd(Animator animation) {
                buoyView.setVisibility(View.VISIBLE);
                animatorShortIn = ObjectAnimator.ofFloat(buoyView, "translationX", buoyView.getMeasuredWidth(), 0);
                animatorShortIn.setDuration(200);
                animatorShortIn.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Scale the duration by the remaining distance so a partial slide keeps the same speed
        animatorOut.setDuration((long) ((buoyText.getMeasuredWidth() - outValue) / buoyText.getMeasuredWidth() * 500));
        animatorOut.start();


    }

    /**
     * Each idle state restarts the 700 ms wait, and any out state within that wait removes the
     * pending return. The buoy comes back only after 700 ms with no further events.
     */
    private void doTranslateAnimationIn() {
        buoyText.removeCallbacks(runnable1);
        buoyText.postDelayed(runnable1, 700);
    }
}
