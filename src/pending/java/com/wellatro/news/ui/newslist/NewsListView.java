/*
 * A pull-to-refresh news list that binds a data source, picked in setParams from a type and a
 * Bundle, to a bridge adapter and shows its items. Pulling down calls the source's refresh, and
 * scrolling near the bottom calls loadMore. The source answers through onFetchComplete, which
 * updates the channel listeners, the refresh tip, the empty view, the footer text, the loading
 * broadcasts and the scroll position. While attached, the view takes sticky EventBus events that
 * patch visible items, select rows, queue refreshes or insert related videos. It also draws a
 * floating ad view over the list and can show a cached ad image in the pull header.
 */
package com.wellatro.news.ui.newslist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.LoadingLayoutProxy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.lists.ContentListActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.cardWidgets.VideoLiveBaseCardView;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DislikeItem;
import unnamed.StartupAd;
import unnamed.AdManager;
import unnamed.AdHelper;
import unnamed.AdPromptEvent;
import unnamed.AdRefreshEvent;
import unnamed.NewsListContract;
import unnamed.AdCache;
import unnamed.AdViewUtil;
import unnamed.AdTracker;
import unnamed.LocalCityHolder;
import unnamed.DetailApi;
import unnamed.ReportTask;
import unnamed.ChannelItem;
import unnamed.ChannelRepository;
import unnamed.GroupInfo;
import unnamed.NewsItemHolder;
import unnamed.NewsItem;
import unnamed.NewsItemParser;
import unnamed.NewsArticle;
import unnamed.NewsCardItem;
import unnamed.PushMeta;
import unnamed.OwnerInfo;
import unnamed.ChannelChangedEvent;
import unnamed.ListEvent;
import unnamed.ListSelectEvent;
import unnamed.ChannelUpdateEvent;
import unnamed.SortSwitchEvent;
import unnamed.RefreshParamsEvent;
import unnamed.ChannelResetEvent;
import unnamed.ArticleFlagEvent;
import unnamed.ListTrivialEvent;
import unnamed.ListUpdateEvent;
import unnamed.ArticleAnnotationEvent;
import unnamed.ArticleExtraEvent;
import unnamed.PullStateEvent;
import unnamed.ScrollDownEvent;
import unnamed.VideoInsertEvent;
import unnamed.ScrollConfig;
import unnamed.FileUtil;
import unnamed.Analytics;
import unnamed.PendingItemCache;
import unnamed.NewsSourceNames;
import unnamed.NewsLogReporter;
import unnamed.ListRefBinder;
import unnamed.ListCallback;
import unnamed.AccountSession;
import unnamed.ChannelManager;
import unnamed.NavibarFragment;
import unnamed.SearchInputGuard;
import unnamed.NewsListHost;
import unnamed.NewsListBridge;
import unnamed.PendingNewsItem;
import unnamed.VideoCardItem;
import unnamed.VideoLiveItem;
import unnamed.FeedSource;
import unnamed.EditorSource;
import unnamed.EditorTopicSource;
import unnamed.SubscribedSource;
import unnamed.NewsDataSource;
import unnamed.NewsDataSourceFactory;
import unnamed.RefreshableSource;
import unnamed.WellatroHaoSource;
import unnamed.ShareDialog;
import unnamed.ShareContent;
import unnamed.ThemeManager;
import unnamed.Toaster;
import unnamed.DisplayUtil;
import unnamed.ChannelImageManager;
import unnamed.TransInfoHelper;
import unnamed.Logger;
import unnamed.FeatureConfig;
import unnamed.VideoRefreshTracker;
import unnamed.IdUtil;
import unnamed.NightModeManager;
import unnamed.ActionStat;
import unnamed.PageTracked;
import unnamed.ActionLogger;
import unnamed.ViewRefresher;
import unnamed.PrefetchScrollListener;

/**
 * Pull-to-refresh news list view backed by a news data source.
 */
public class NewsListView extends PullToRefreshListView implements NewsListContract,
        NewsListHost<ListView, BaseAdapter>, NewsDataSource.DataSourceListener {
    /**
     * Used as the Logger tag and as the key under which applyHeaderTheme registers the main scroll
     * listener.
     */
    private static final String LOG_TAG = NewsListView.class.getSimpleName();

    /**
     * A no-op fallback, so locationSwitchedListener is never null and onFetchComplete can call it
     * without a check; setOnLocationSwitchedListener(null) restores it.
     */
    private static final OnLocationSwitchedListener EMPTY_LOCATION_LISTENER = new OnLocationSwitchedListener() {
        @Override
        public void onLocationSwitched(String name, String code) {

        }
    };
    /** Empty {@link com.wellatro.news.ui.newslist.NewsListView.OnTriggerListener} listener. */
    private static final OnTriggerListener EMPTY_TRIGGER_LISTENER = new OnTriggerListener() {
        @Override
        public void onTrigger() {

        }
    };

    /**
     * Read from the "channelid" param. It keys the ChannelManager lookups, the hot-channel check,
     * the matching of list events and the floating-ad shown check.
     */
    private String channelId;
    /**
     * Set in ignoredRefreshStep from the channel's non-empty fromId. It is compared with fixed
     * codes to choose video tracking, auto-play and the last-doc handling on load more, and it
     * keys the ad cache and share header lookups.
     */
    private String channelCode;

    private String channelType;
    /**
     * Read from "bookable". Once scrolled past the first item, the ContentListActivity footer is
     * shown only when this is true; it is also copied onto a SubscribedSource.
     */
    private boolean bookable;
    /**
     * Comes from the "group" Serializable param or from setGroup. hasGroupName guards it against
     * null before a ChannelResetEvent compares its groupId.
     */
    private GroupInfo group;
    /**
     * Replaced on every setParams call. The previous source is paused and loses its listener
     * first, so it no longer reports into this view.
     */
    private NewsDataSource dataSource;
    /**
     * The type passed to setParams. It selects footer visibility, the refresh-tip rules, the log
     * event name, and whether page 0 is saved (type 1).
     */
    private int sourceType = 0;
    /**
     * Read from "loadContentWhenInit". When false, setParams builds the source but does not load
     * it, and onFetchComplete skips onShown; enableAutoLoad turns it on later and loads.
     */
    private boolean autoLoadEnabled = true;

    /**
     * The same object as getRefreshableView(), stored by initViews. It is null until the first
     * setParams call.
     */
    private ListView listView;
    /**
     * Created once in initViews with this view as its host. Methods such as removeItemById and
     * countVisibleNews assume it exists, so setParams must have run first.
     */
    private NewsListBridge adapter;
    /**
     * Optional; every use except reloadContent checks it for null. It is told when loading starts
     * and stops and whether the list ended up empty.
     */
    private StatusListener statusListener;

    /**
     * When true, getHeaderHeightToBeHide adds 46 dp to the header height that is hidden.
     */
    private boolean extraHeaderEnabled;
    /**
     * The index of the last visible row, recorded while the first row is at the top. Scrolling so
     * that the first visible row is past it posts ScrollDownEvent(1).
     */
    private int firstVisibleAnchor;
    /**
     * Makes sure ScrollDownEvent(1) is posted once per descent. It is re-armed when the first
     * visible position is 1.
     */
    private boolean scrollDownSent;
    /**
     * Set only by the attribute constructor, and only when the context implements
     * OnScrollDownListener; otherwise it stays null and is skipped.
     */
    private OnScrollDownListener scrollDownListener;

    /**
     * The width of header view.
     */
    private int headerWidthMeasured = Integer.MIN_VALUE;

    /**
     * The height of header view.
     */
    private int headerHeightMeasured = Integer.MIN_VALUE;

    /**
     * Called before a pull refresh on the non-hot path, and before every loadMore, so the host can
     * prepare.
     */
    private OnBeforeRefreshListener beforeRefreshListener;
    /**
     * Passed to adapter.setup. setParams clears it for type 16, and nothing in this class sets it
     * back to true.
     */
    private boolean defaultFlag = true;

    /**
     * Called when a page-0 fetch reports the search_illegal message.
     */
    private OnSearchErrorListener searchErrorListener;
    /**
     * Read from the "rankered_by_date" param and applied only when the source is a FeedSource.
     */
    private boolean rankedByDate;
    /**
     * Set by the pull-down callback of the refresh listener.
     */
    private volatile boolean pullDownScrolling = false;

    /**
     * Public and optional. When set, it is measured at full width in onMeasure, placed at its top
     * margin in onLayout and drawn after the list children in dispatchDraw, so it sits above the
     * rows. It is hidden while pulling or refreshing and shown again on reset or after a clearing
     * fetch.
     */
    public View floatingAdView;
    /**
     * Called from onFetchComplete for FeedSource results whose location name is not empty.
     */
    private OnLocationSwitchedListener locationSwitchedListener = EMPTY_LOCATION_LISTENER;
    /**
     * Set from outside. The value 1 defers onFetchComplete on fast CPUs, and -1 makes
     * onFetchComplete skip all UI updates after its listener call.
     */
    private int listViewMovingStatus;
    /**
     * While true, applyAdImage returns at once and leaves the header image unchanged.
     */
    private boolean adPending;
    /**
     * The ads cached for the current channel code. pickAvailableAd removes unavailable entries and
     * onRefreshing removes the one that was shown, so the list shrinks as ads are used.
     */
    private List<StartupAd> adList;
    /**
     * The last ad returned by pickAvailableAd. onRefreshing reports it as shown only while the
     * header is displaying an ad image.
     */
    private StartupAd currentAd;
    /**
     * The header proxy stored by ignoredRefreshStep for every type except 10. When it is null, the
     * header ad and color updates do nothing.
     */
    private LoadingLayoutProxy loadingLayout;
    /**
     * The share header built in applyHeaderTheme. onFetchComplete removes it when the channel's
     * share type is not shareable.
     */
    private View shareHeaderView;
    /**
     * Inflated without a parent in initViews; clicking it reloads. onFetchComplete sets it as the
     * list's empty view when the source has no items, and only while it is visible does it get the
     * error image and text.
     */
    private View emptyTipView;
    private PushMeta pushMeta;
    /**
     * Set on the first setParams call so that initViews, the adapter and the header setup run only
     * once per view.
     */
    private boolean dataLoaded;
    /**
     * Captured once in initViews to pick the header colors; setTheme reads the night mode again on
     * its own.
     */
    private boolean nightMode;

    /**
     * Supplied through setFooterView. Its text switches between loading, finished and
     * editor-topic, and it is hidden after a fetch that does not clear the list.
     */
    private TextView footerTextView;
    /**
     * This and the next two triggers fire once per fully handled onFetchComplete; a null setter
     * argument restores the no-op.
     */
    private OnTriggerListener letUserInputWordToSearchListener = EMPTY_TRIGGER_LISTENER;
    private OnTriggerListener beautyDlgListener = EMPTY_TRIGGER_LISTENER;

    private OnTriggerListener recommendedAppDlgListener = EMPTY_TRIGGER_LISTENER;

    /** {@link OnRefreshHotListener} object. */
    private OnRefreshHotListener refreshHotListener = null;

    /**
     * Holds referenced binders whose callbacks notifyListenersRefreshed clears. Binders that were
     * already collected are skipped.
     */
    private final List<Reference<ListRefBinder>> pendingReferences = new LinkedList<>();

    /**
     * The number of distinct articles counted as displayed since the last report;
     * reportDisplayedNewsCount sets it back to 0.
     */
    private int displayedNewsCount;
    /**
     * A snapshot of displayedNewsCount taken on attach, so detach can log only the increase made
     * while attached.
     */
    private int initialDisplayedCount;
    /**
     * The doc ids already counted. Set.add returns false for a repeat, so an article is counted
     * once for the life of the view, because nothing here clears the set.
     */
    private final Set<String> displayedNewsIds = new HashSet<>(1000);

    /**
     * Optional; gets a copied ChannelItem after each handled fetch from a subscribed or feed
     * source.
     */
    private OnKeywordChannelNameListener keywordChannelNameListener;
    private OnOwnerInfoUpdateListener ownerInfoUpdateListener;
    /**
     * After a page-0 fetch, the list selects position 0 placed headerOffset pixels above the top.
     */
    private int headerOffset;

    /**
     * AdapterView.OnItemLongClickListener implementation.
     */
    private final AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Dismisses the search input guard before any dialog is shown.
            disableDebugLongClick();
            // Relies on the adapter storing a NewsItemHolder as the row tag; a row tagged with
            // another type would make this cast throw.
            NewsItemHolder holder = (NewsItemHolder) view.getTag();

            boolean isHandle = false;
            if (holder != null && holder.item != null) {
                // The whitelist is checked against displayType, while the dialog prints cardType,
                // and only NewsCardItem rows get the dialog.
                if (isDebuggableCardType(holder.item.displayType)) {
                    if (holder.item instanceof NewsCardItem) {
                        String cardContent = "cardType:" + holder.item.cardType + "\n";
                        new AlertDialog.Builder(getContext())
                                .setTitle(R.string.debug_dialog_message)
                                .setMessage(cardContent + holder.item.debugInfo)
                                .setNeutralButton(getResources().getString(R.string.debug_close), null)
                                .show();
                    }
                }
                // The long click counts as consumed whenever the row holds an item, even when no
                // dialog was shown.
                isHandle = true;
            }
            return isHandle;
        }

        // Returns true for the display type values 0, 2, 5, 6, 7 and 11 only.
        private boolean isDebuggableCardType(int cardType) {
            return cardType == 0 ||
                    cardType == 2 ||
                    cardType == 7 ||
                    cardType == 5 ||
                    cardType == 6 ||
                    cardType == 11;
        }
    };
    /**
     * Becomes true once countVisibleNews meets a VideoCardItem. From then on, countVisibleNews and
     * every handled fetch scroll the header to 34 dp.
     */
    private boolean videoCardShown;
    /**
     * True only in ContentListActivity for source types 1, 4 and 26; see updateSearchMode.
     */
    private boolean footerVisibleEnabled;
    /**
     * The footer visibility last pushed to ContentListActivity, so setFooterVisible is called only
     * when the value changes.
     */
    private boolean footerVisible;

    /** Empty {@link com.wellatro.news.ui.newslist.NewsListView.OnFetchCompleteListener} object. */
    private final OnFetchCompleteListener emptyFetchListener = new OnFetchCompleteListener() {
        @Override
        public void onFetchComplete2(boolean result, boolean b) {

        }
    };
    /**
     * {@link OnFetchCompleteListener} object set by
     * {@link #setOnFetchCompleteListenerForCustomer(OnFetchCompleteListener)}
     * from client code or default {@link #emptyFetchListener}.
     */
    private OnFetchCompleteListener fetchCompleteListener = emptyFetchListener;

    /**
     * The highest last-visible position seen when scrolling stops, and -1 until then or after
     * resetLastReachedPosition.
     */
    private int lastReachedPosition = -1;

    /**
     * From styled attribute index 0 on Honeycomb and later, and false otherwise or from the other
     * constructors; passed to adapter.setup.
     */
    private boolean hasStickyDateHeader;
    private Rect globalVisibleRectDefault = new Rect();
    /**
     * Set by RefreshParamsEvent for channel "-999" and cleared by onEditorTopicRefresh once it
     * triggers a full refresh.
     */
    private boolean pendingRefreshFlag;
    /**
     * Set by SortSwitchEvent for channel "-999"; onEditorTopicRefresh keeps it only while the
     * source has a sort type.
     */
    private boolean pendingEditorFlag;
    /**
     * While true, pull-from-start is blocked, the source is put into search mode and
     * updateRefreshTip shows no tip.
     */
    private boolean searchMode;
    private String keyword;
    private String wordId;
    /**
     * From "channel_unshare_flag"; when true, applyHeaderTheme adds no share header.
     */
    private boolean channelUnshareFlag;
    private String sourceName;
    /**
     * When no name is given, setParams falls back to sourceName and then to keyword.
     */
    private String channelName;
    /**
     * The adapter position of the playing video, or -1 for none. A VideoInsertEvent inserts the
     * related item at this position plus one.
     */
    private int currentPlayPosition = -1;

    /**
     * Class constructor.
     *
     * @param context Context object.
     */
    public NewsListView(Context context) {
        super(context);
    }

    /**
     * Class constructor.
     *
     * @param context Context object.
     */
    public NewsListView(Context context, AttributeSet attrs) {
        // Only this constructor reads the styled attributes and picks up a scroll-down listener
        // from the context.
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.wellatro_attr, 0, 0);
        try {
            // Sticky date headers are turned off below Honeycomb whatever the attribute says.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                hasStickyDateHeader = false;
            } else {
                hasStickyDateHeader = a.getBoolean(0, false);
            }
        } finally {
            // Recycled in finally so that the TypedArray is returned even if reading it throws.
            a.recycle();
        }

        if (context instanceof OnScrollDownListener) {
            scrollDownListener = (OnScrollDownListener) context;
        } else {
            scrollDownListener = null;
        }
    }

    /**
     * Class constructor.
     *
     * @param context Context object.
     */
    public NewsListView(Context context, Mode mode) {
        super(context, mode);
    }

    /**
     * Class constructor.
     *
     * @param context Context object.
     */
    public NewsListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    /**
     * Closes the search input overlay; used on a long click and when a touch scroll starts while
     * the overlay is showing.
     */
    private static void disableDebugLongClick() {
        SearchInputGuard.dismiss();
    }

    @Override
    public boolean isAutoLoadEnabled() {
        return autoLoadEnabled;
    }

    @Override
    public void onDislike(View view, DislikeItem item) {
        // The row slides out first and is removed from the adapter when the animation ends; then a
        // tip is shown and the refresher is told of the user action.
        animateItemRemoval(view, item.docId);
        Toaster.show(R.string.feedback_dislike_tip, true);
        ViewRefresher.getInstance().notifyUserAction();
    }

    @Override
    public void smoothScrollBy2(int yDistance, long duration) {
        getRefreshableView().smoothScrollBy(yDistance, 200);
    }

    @Override
    public boolean isNotContentListPage() {
        return !(getContext() instanceof ContentListActivity);
    }

    @Override
    public PushMeta getPushMeta() {
        return pushMeta;
    }

    public void setPushMeta(PushMeta pushMeta) {
        this.pushMeta = pushMeta;
    }

    @Override
    public String getSourceName() {
        return sourceName;
    }


    public boolean getHasStickyDateHeader() {
        return hasStickyDateHeader;
    }
    @Override
    public String getWordId() {
        return wordId;
    }

    @Override
    public NewsDataSource getDataSource() {
        return dataSource;
    }

    @Override
    public int getSourceType() {
        return sourceType;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    /**
     * Binds a new source. It pauses and detaches the old one, reads the params, builds the source
     * with the factory, sets up views on the first call, applies the flags, loads if auto-load is
     * on, updates the status listener and the adapter, and schedules a displayed-count report.
     * With null params the source stays null and only a log line follows.
     */
    public void setParams(int type, Bundle params) {
        if (dataSource != null) {
            dataSource.pause();
            dataSource.setListener((NewsDataSource.DataSourceListener) null);
        }
        // The old source is dropped even when params is null, so the view has no source until a
        // later call gives one.
        dataSource = null;
        sourceType = type;

        if (params != null) {
            rankedByDate = params.getBoolean("rankered_by_date", false);
            channelId = params.getString("channelid");
            keyword = params.getString("keywords");
            channelUnshareFlag = params.getBoolean("channel_unshare_flag");
            wordId = params.getString("wordId");
            sourceName = params.getString("sourcename");
            channelName = params.getString("channelname");
            autoLoadEnabled = params.getBoolean("loadContentWhenInit", true);
            channelType = params.getString("channeltype");
            bookable = params.getBoolean("bookable");
            group = (GroupInfo) params.getSerializable("group");

            // Read before the source is built and copied onto it afterwards, so a null source
            // simply ignores it.
            boolean isFromHot = params.getBoolean("fromhot");
            dataSource = NewsDataSourceFactory.create(type, params);
            if (dataSource != null) {
                // Any non-empty "force_refresh" turns off reading the cache, whatever
                // "should_read_cach" says; without it, the cache is read by default.
                String forceRefresh = params.getString("force_refresh");
                if(!TextUtils.isEmpty(forceRefresh))
                    dataSource.readCache = false;
                else
                    dataSource.readCache = params.getBoolean("should_read_cach", true);
                if (dataSource instanceof SubscribedSource) {
                    SubscribedSource ss = (SubscribedSource) dataSource;
                    ss.bookable = params.getBoolean("bookable");
                }
                dataSource.fromHot = isFromHot;
            }
        }
        // The first call sets up the views with the source that was just built, so initViews and
        // ignoredRefreshStep can see its type and sourceType.
        if (!dataLoaded) {
            dataLoaded = true;
            initViews(type);
        }
        // Name fallback. For example, channelname null and sourcename "S" gives "S"; with both
        // null and keywords "K", the name becomes "K".
        if (channelName == null) {
            if (sourceName != null) {
                channelName = sourceName;
            }
        }
        if (channelName == null) {
            if (keyword != null) {
                channelName = keyword;
            }
        }

        // With no source, nothing is loaded and the adapter is not set up, so the list keeps
        // whatever it showed before.
        if (dataSource == null) {
            Logger.log(LOG_TAG, "get correct data source failed. Close News ListView.");
        } else {
            if(rankedByDate && dataSource instanceof FeedSource)
                ((FeedSource) dataSource).setRankedByDate(true);
            // Search mode reaches the source only for FeedSource and SubscribedSource; other
            // sources ignore it.
            if (searchMode) {
                if (dataSource instanceof FeedSource) {
                    ((FeedSource) dataSource).setSearchMode(true);
                } else if (dataSource instanceof SubscribedSource) {
                    ((SubscribedSource) dataSource).setSearchMode(true);
                }
            }

            // Start to load data.
            if (autoLoadEnabled) {
                // Passes this view as the listener, so the results arrive in onFetchComplete.
                dataSource.load(this, null);
            }

            // Update loading state.
            if (dataSource.isLoading()) {
                // Tells the status listener whether the source is loading right after load, so the
                // host can show or hide its spinner.
                if (statusListener != null) {
                    statusListener.onLoadingStateChanged(true);
                }
            } else if (statusListener != null) {
                statusListener.onLoadingStateChanged(false);
            }

            // Type 16 turns off defaultFlag before the adapter setup, and later calls keep it off.
            if (type == 16) {
                defaultFlag = false;
            }

            // Hands the adapter the new source and the channel identity; this relies on initViews
            // having created the adapter on an earlier or the current call.
            adapter.setup(dataSource, sourceType, channelId, channelCode,
                        hasStickyDateHeader, defaultFlag, channelName, keyword);
            adapter.notifyDataSetChanged();

            Analytics.onPageShow(getContext().getClass().getSimpleName());

            if (footerTextView != null) {
                footerTextView.setText(R.string.list_loading);
            }
            updateSearchMode();

            // After 4 seconds, counts adapter positions 0 to 3 as displayed and logs the total,
            // which resets the counter.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    countVisibleNews(0, 4); // approximation
                    reportDisplayedNewsCount();
                }
            }, 4000);
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void advancePlayPosition() {
        // Increments the play position and pushes it to the adapter. With no adapter yet, only the
        // field changes.
        ++currentPlayPosition;
        if(adapter != null) {
            adapter.setPlayPosition(currentPlayPosition);
        }
    }

    @Override
    public void setCurrentPlayPosition(int position) {
        // Only stores the position; unlike advancePlayPosition, it does not tell the adapter.
        currentPlayPosition = position;
    }

    /**
     * Initialize list view and relative controls.
     */
    private void initViews(int type) {
        nightMode = NightModeManager.getInstance().isNightMode();
        // Build pull to refresh and listView. Pull to refresher has text views
        // to display status (loading, last update time...)
        listView = getRefreshableView();
        // The adapter is created with this view as its host and attached before any listener is
        // added, so the first layout already has it.
        adapter = new NewsListBridge(this);
        listView.setAdapter(adapter);

        // The debug long-click dialog is wired only when debug mode is on at setup; turning it on
        // later has no effect on this view.
        if (LocalCityHolder.getInstance().isDebugEnabled()) {
            listView.setOnItemLongClickListener(onItemLongClickListener);
        }
        // A transparent selector, so rows show no pressed highlight.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        emptyTipView = LayoutInflater.from(getContext()).inflate(R.layout.newslist_empty_tip, null);
        // dataSource is already the new source here, so the tip text is replaced for that source
        // type.
        if (dataSource instanceof WellatroHaoSource) {
            TextView textView = (TextView) emptyTipView.findViewById(R.id.empty_tip);
            textView.setText(R.string.jump_to_yidianhao_tutorial);
        }

        // Tapping the empty tip runs reloadContent, which calls statusListener without a null
        // check, so the host should set one first.
        emptyTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                reloadContent();
                NBSEventTraceEngine.onClickEventExit();
            }

        });

        // The order matters: applyHeaderTheme calls ignoredRefreshStep, which sets channelCode,
        // and setupAutoPlayScroller then reads that code.
        applyHeaderTheme(type);
        setupAutoPlayScroller();
    }

    // Apply theme to this header
    private void applyHeaderTheme(int type) {
        // The same colors setTheme applies: light gray text on the night panel, darker gray text
        // on the day panel.
        if (nightMode) {
            getLoadingLayoutProxy().setHeaderTextColor(Color.rgb(172, 172, 172));
            getLoadingLayoutProxy().setHeaderBackGroundColor(getResources().getColor(R.color.panel_bg_nt));
        } else {
            getLoadingLayoutProxy().setHeaderTextColor(Color.rgb(119, 119, 119));
            getLoadingLayoutProxy().setHeaderBackGroundColor(getResources().getColor(R.color.panel_bg));
        }

        // Sets the header labels, the mode, channelCode and adList, and must run before the
        // share-header lookup below that uses channelCode.
        ignoredRefreshStep(type);
        // While the header shows an ad image, the list cannot be scrolled during a refresh.
        setScrollingWhileRefreshingEnabled(!mHasProxyImage);
        setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The hot channel is handled apart: if the last pull moved (onPullDownScroll) and
                // a hot listener is set, the listener gets the refresh and the header closes at
                // once, so the source is not refreshed.
                if (pullDownScrolling && ChannelImageManager.getInstance().isHotChannel(channelId)
                        && refreshHotListener != null) {
                    new ActionStat.Builder(1910).page(17).card(132).submit();
                    refreshHotListener.onRefresh();
                    onRefreshComplete();
                } else {
                    if (beforeRefreshListener != null) {
                        beforeRefreshListener.onBeforeRefresh();
                    }

                    if(TextUtils.isEmpty(LocalCityHolder.getInstance().groupId)) {
                    }
                    // Statistics for the pull refresh are sent only when the channel is known to
                    // ChannelManager.
                    ChannelItem channel = ChannelManager.getInstance().getChannel(channelId);
                    if (channel != null) {
                        Context c = getContext();
                        if ( pullDownScrolling &&
                                c != null && c instanceof HipuBaseAppCompatActivity) {
                            new ActionStat.Builder(302)
                                    .page(17)
                                    .actionSrc("refresh_pulldown")
                                    .channelFromId(channel.fromId)
                                    .channelId(channel.id)
                                    .channelName(channel.name)
                                    .groupId(LocalCityHolder.getInstance().groupId).submit();
                        }
                        ActionLogger.onEvent(getContext(), "refreshNewsList");
                    }

                    // Broadcasts loading=true. It is matched by the loading=false broadcast from a
                    // page-0 onFetchComplete or from the fallback below.
                    Intent intent = new Intent("com.jalrelia.wellatro.newslist_loading");
                    intent.putExtra("loading", true);
                    getContext().sendBroadcast(intent);
                    // When there is no source or refresh returns false, the header is closed and
                    // loading=false is broadcast 600 ms later, so neither stays in the loading
                    // state.
                    if (dataSource == null || !dataSource.refresh(NewsDataSource.PULL_DOWN)) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onRefreshComplete();
                                Intent intent = new Intent("com.jalrelia.wellatro.newslist_loading");
                                intent.putExtra("loading", false);
                                getContext().sendBroadcast(intent);
                            }
                        }, 600);
                    }
                }


            }

            @Override
            public void onPullDownScroll(boolean isDiff){
                // Called by the pull-to-refresh base during a pull; it keeps the flag the
                // hot-channel check reads.
                pullDownScrolling = isDiff;
            }
        });

        // Registered under LOG_TAG and wrapped in an image prefetch listener; the wrapped listener
        // handles paging, footer text and scroll notifications.
        addOnScrollListener(LOG_TAG, new PrefetchScrollListener(ScrollConfig.getInstance().getImageLoader(), false, true, new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // A touch scroll first closes the search input overlay and stops there; otherwise
                // it hides the keyboard and moves focus to the list.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    if (SearchInputGuard.isShowing()) {
                        disableDebugLongClick();
                        return;
                    }
                    hideSoftKeyboard();
                    requestListFocus();

                }
                // When scrolling stops, the furthest last-visible position is kept for
                // getLastReachedPosition.
                if (scrollState == SCROLL_STATE_IDLE) {
                    int lastVisible = absListView.getLastVisiblePosition();
                    if (lastVisible > lastReachedPosition) {
                        lastReachedPosition = lastVisible;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateScrollDownState(firstVisibleItem, visibleItemCount);
                // The footer text follows the source state on every scroll: type 5 shows the
                // editor-topic text, the last page shows finished, and anything else shows
                // loading.
                if (footerTextView != null && dataSource != null) {
                    if (dataSource.getType() == 5) {
                        footerTextView.setText(R.string.list_load_editor_topic);
                    } else if (dataSource.isLastPage()) {
                        footerTextView.setText(R.string.list_load_finished);
                    } else {
                        footerTextView.setText(R.string.list_loading);
                    }
                }

                if (dataSource == null) {
                    return;
                }
                List<NewsItem> data = dataSource.getItems();
                // No paging for an empty list or for an EditorSource.
                if (data == null || data.isEmpty() || dataSource instanceof EditorSource) {
                    return;
                }

                // Loads more when the visible rows come within 2 of the end. For example, with 20
                // rows, first 15 and 4 visible, 19 > 18, so it loads unless this is the last page.
                int extra = 2;
                if (firstVisibleItem + visibleItemCount > totalItemCount - extra && !dataSource.isLastPage()) {
                    // Skips loading near the top when the source already holds more items than the
                    // list shows minus 2. For example, first 0, 12 rows and 20 source items means
                    // no loadMore.
                    if (firstVisibleItem <= extra && dataSource.getItems().size() > totalItemCount - extra) {
                        // near the top while the list still grows: do not load more
                    } else {
                        if (beforeRefreshListener != null) {
                            beforeRefreshListener.onBeforeRefresh();
                        }

                        // Paging runs only while fewer than 30 rows are visible.
                        if (visibleItemCount < 30) {
                            // For feed channel "e35878", walks back from the second-to-last
                            // adapter row to the nearest NewsArticle and gives its doc id and
                            // parsed date to the source for the next page.
                            if (dataSource instanceof FeedSource
                                    && TextUtils.equals(channelCode, "e35878")) {
                                for (int i = adapter.getCount() - 2; i >= 0; --i) {
                                    // Relies on every adapter item being a NewsItemHolder.
                                    NewsItemHolder holder = (NewsItemHolder) adapter.getItem(i);
                                    NewsItem item = holder.item;
                                    if (item instanceof NewsArticle) {
                                        NewsArticle na = (NewsArticle) item;
                                        ((FeedSource) dataSource)
                                                .setLastDocId(na.docId);
                                        ((FeedSource) dataSource)
                                                .setLastDate(IdUtil.parseDate(na.date));
                                        break;
                                    }
                                }
                            }

                            // Results come back through onFetchComplete. Pull-up statistics are
                            // sent only for a known channel inside a HipuBaseAppCompatActivity.
                            dataSource.loadMore();
                            final ChannelItem channel = getNewsListChannel();
                            if (channel  != null) {
                                Context c = getContext();
                                if (c != null && c instanceof HipuBaseAppCompatActivity) {
                                    new ActionStat.Builder(302)
                                            .page(17)
                                            .actionSrc("refresh_pullup")
                                            .channelFromId(channel.fromId)
                                            .channelId(channel.id)
                                            .channelName(channel.name)
                                            .groupId(LocalCityHolder.getInstance().groupId).submit();
                                    ActionLogger.onEvent(getContext(), "refreshNewsList");
                                }
                            }

                        }
                    }

                }

                // In ContentListActivity, the footer shows once the first visible row is past 1 on
                // a bookable list. The activity is called only when the value changes, and the
                // stored value is updated only after that call.
                if (footerVisibleEnabled) {
                    boolean fvf = (firstVisibleItem > 1) && bookable;
                    if (footerVisible != fvf) {
                        Context c = getContext();
                        if (c instanceof ContentListActivity) {
                            ((ContentListActivity) c).setFooterVisible(fvf);
                            footerVisible = fvf;
                        }
                    }
                }
                // Notifies on every scroll callback while the app's refresh flag is off, the first
                // visible row is past 3 and the group fromId is "g181".
                if(scrollDownListener != null) {
                    if(!HipuApplication.getInstance().mNeedShowRefresh && firstVisibleItem > 3 && "g181".equals(LocalCityHolder.getInstance().groupFromId)) {
                        scrollDownListener.scrollDownNotify();
                    }
                }
            }
        }));

        // The share header looks the channel up by channelCode, while the refresh path uses
        // channelId.
        ChannelItem channel = ChannelManager.getInstance().getChannel(channelCode);
        /**
         * add share button to pull down list.
         */
        if (channel != null && !TextUtils.equals("special", channel.type) &&
                (getContext() instanceof NavibarHomeActivity ||
                 getContext() instanceof AppPreviewActivity) &&
                !channelUnshareFlag) {
            final Context activityContext = getContext();
            // The share header is added only inside a FragmentActivity that is not finishing, for
            // a channel with sharing enabled that is not locked.
            if (activityContext instanceof FragmentActivity
                    && !((Activity) activityContext).isFinishing()
                    && channel.isShareEnabled() && !ChannelItem.isLocked(channel)) {
                final ChannelItem finalChannel = channel;
                shareHeaderView = LayoutInflater.from(getContext()).inflate(
                        R.layout.pull_to_refresh_share_header, this, false);
                // The inflated layout params are wrapped as AbsListView.LayoutParams because the
                // header is placed inside the list.
                shareHeaderView.setLayoutParams(new AbsListView.LayoutParams(
                        shareHeaderView.getLayoutParams()));
                shareHeaderView.setOnClickListener(new View.OnClickListener() {
                    // Created on the first click and reused on later clicks.
                    private ShareDialog shareDialog;

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        new ActionStat.Builder(303)
                                .page(17).submit();
                        // Writes channelCode into the channel object's fromId before sharing it.
                        finalChannel.fromId = channelCode;
                        if (shareDialog == null) {
                            shareDialog = ShareDialog
                                    .newInstance(new ShareDialog.Builder()
                                            .setContent(new ShareContent(finalChannel))
                                            .setSource("newsfeeds"));
                            // Closing the dialog slides the inner share header back out of view.
                            shareDialog
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(
                                                DialogInterface dialog) {
                                            hideInnerHeaderLayoutSmooth();
                                        }
                                    });
                        }
                        // Guards against showing the same dialog twice on quick taps.
                        if (!shareDialog.isShowing()) {
                            shareDialog.show(((FragmentActivity)
                                    activityContext).getSupportFragmentManager(), null);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                setInnerHeaderView(shareHeaderView);
            }
        }
    }

    @Override
    public void setInnerHeaderView(View headerView) {
        super.setInnerHeaderView(headerView);
    }

    @Override
    public void removeInnerHeaderView(View shareHeaderView) {
        super.removeInnerHeaderView(shareHeaderView);
    }

    /**
     * Posts scroll-down events. For example, at the top with 6 rows visible the anchor is 5, and
     * once the first visible row is 6, ScrollDownEvent(1) is posted once.
     */
    private void updateScrollDownState(int firstVisibleItem, int visibleItemCount) {
        if (firstVisibleItem == 0) {
            firstVisibleAnchor = visibleItemCount - 1;
        }

        // Each scroll callback at first position 1 re-arms the down event and posts
        // ScrollDownEvent(2), so it can be posted many times.
        if (firstVisibleItem == 1) {
            scrollDownSent = false;
            ScrollDownEvent event = new ScrollDownEvent(2);
            EventBus.getDefault().post(event);
        }

        // An anchor of 0, when only one row fit at the top or before any top pass, keeps
        // ScrollDownEvent(1) from being posted.
        if (!scrollDownSent && firstVisibleAnchor != 0 && firstVisibleItem > firstVisibleAnchor) {
            scrollDownSent = true;
            ScrollDownEvent event = new ScrollDownEvent(1);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Counts adapter positions start to end - 1; empty holders are skipped, and an article is
     * counted only when its id is new to displayedNewsIds.
     */
    private void countVisibleNews(int start, int end) {
        for ( ; start < end; ++start) {
            NewsItemHolder holder = (NewsItemHolder) adapter.getItem(start);
            if (holder != null) {
                if (holder.item instanceof NewsArticle && displayedNewsIds.add(holder.item.docId)) {
                    ++displayedNewsCount;
                }

                if (holder.item instanceof VideoCardItem) {
                    videoCardShown = true;
                }
            }
        }

        // 34 dp turned into pixels with rounding. For example, density 3 gives (int)(102 + 0.5),
        // which is 102.
        float scale = getResources().getDisplayMetrics().density;
        if (videoCardShown) {
            final int smoothTo = (int) (34 * scale + 0.5f);
            // Once a video card has been seen, every later call scrolls the header to this offset.
            smoothScrollTo(smoothTo);
        }
    }

    /**
     * Resumes the source, takes the count snapshot and registers for events, which also delivers
     * any sticky events still held.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (dataSource != null) {
            dataSource.resume();
        }

        initialDisplayedCount = displayedNewsCount;
        // Must stay paired with the unregister in onDetachedFromWindow; registering twice without
        // it makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters before cleanup, so no event reaches the view while it is torn down.
        EventBus.getDefault().unregister(this);
        onDetachCleanup();
        if (dataSource != null) {
            dataSource.pause();
        }

        super.onDetachedFromWindow();

        // Logs the increase since attach, then reportDisplayedNewsCount logs the full count and
        // sets it to 0.
        int delta = displayedNewsCount - initialDisplayedCount;
        if (delta > 0) {
            ActionLogger.onEventCount(getContext(), "listDispNewsCnt", null, delta);
        }

        setMode(Mode.PULL_FROM_START);
        AdHelper.release(getContext());
        reportDisplayedNewsCount();
    }

    /**
     * Does nothing when the count is 0; otherwise it logs the count and sets it back to 0, so
     * later calls start over.
     */
    private void reportDisplayedNewsCount() {
        if (displayedNewsCount > 0) {
            Logger.debug(LOG_TAG, "**** listDispNewsCnt = " + displayedNewsCount);
            ActionLogger.onEventCount(getContext(), "listDispNewsCnt", null, displayedNewsCount);
            displayedNewsCount = 0;
        }
    }

    /**
     * Turns on footer visibility tracking only inside ContentListActivity for source types 1, 4
     * and 26.
     */
    private void updateSearchMode() {
        if ((getContext() instanceof ContentListActivity)
                && ((sourceType == 1)
                || (sourceType == 4)
                || (sourceType == 26))) {
            footerVisibleEnabled = true;
        } else {
            footerVisibleEnabled = false;
        }
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Logs a click together with the doc ids of the visible card rows as "scope". The array is
     * sized by the visible positions, header rows included, and scope is sent only if every slot
     * holds an id. For example, rows 0 to 5 with 1 header give 6 slots and at most 5 ids, so scope
     * is left out.
     */
    @Override
    public void reportNewsItemClick(NewsItem newsItem) {
        if (newsItem != null) {
            try {
                ListView lv = getRefreshableView();
                int firstVisiblePosition = lv.getFirstVisiblePosition();
                int lastVisiblePosition = lv.getLastVisiblePosition();

                String[] infos = new String[lastVisiblePosition - firstVisiblePosition + 1];
                final int adapterIndexOffset = lv.getHeaderViewsCount();
                int idx = 0;
                // Converts list positions to adapter indexes by taking away the header count, and
                // stops at the adapter's end.
                for (int i = Math.max(0, firstVisiblePosition - adapterIndexOffset);
                     i <= lastVisiblePosition - adapterIndexOffset
                             && i < adapter.getCount(); ++i) {
                    Object obj = adapter.getItem(i);
                    if (obj instanceof NewsItemHolder) {
                        NewsItemHolder holder = (NewsItemHolder) obj;
                        if (holder.item instanceof NewsCardItem) {
                            NewsCardItem item = (NewsCardItem) holder.item;
                            infos[idx] = item.docId;
                            ++idx;
                        }
                    }
                }

                // The event name comes from the source type, but articles of articleType 4 or 5
                // are logged as "topic".
                String logEventName = NewsSourceNames.getLogName(sourceType);

                // if associated to a topic, return "topic";
                if (newsItem instanceof NewsArticle) {
                    NewsArticle card = (NewsArticle) newsItem;
                    if (card.articleType == 4 ||
                            card.articleType == 5) {
                        logEventName = "topic";
                    }
                }

                Context ctx = getContext();
                if (ctx != null) {
                    // The page id comes from a PageTracked context and is 0 otherwise.
                    int pgEnumId = (ctx instanceof PageTracked ? ((PageTracked) ctx).getPageEnumId() : 0);

                    // Inc the field of scope for logging, disable if has null
                    ContentValues extra = new ContentValues();
                    boolean addScope = true;
                    for (String info : infos) {
                        if (TextUtils.isEmpty(info)) {
                            addScope = false;
                            break;
                        }
                    }
                    if (addScope) {
                        extra.put("scope", Arrays.deepToString(infos));
                    }

                    if (!TextUtils.isEmpty(newsItem.newsListType)) {
                        extra.put("newslist_type", newsItem.newsListType);
                    }

                    // Only articleType 13 gives action 90; everything else is sent with 0.
                    int action = 0;
                    if (newsItem instanceof NewsArticle) {
                        NewsArticle na = (NewsArticle) newsItem;
                        if (na.articleType == 13) {
                            action = 90;
                        }
                    }
                    NewsLogReporter.reportClick(pgEnumId, newsItem, sourceType, keyword, extra, action,
                            LocalCityHolder.getInstance().groupId, LocalCityHolder.getInstance().groupFromId);
                }
                ActionLogger.onNewsClick(lv.getContext(), logEventName);
            } catch (Exception e) {
                NewsLogReporter.reportClick(0, newsItem, sourceType, keyword, null, 0,
                        LocalCityHolder.getInstance().groupId, LocalCityHolder.getInstance().groupFromId);
                ActionLogger.onNewsClick(null, "newslist");
            }
        }
    }

    /**
     * Exposure uses the click reporting path unchanged.
     */
    @Override
    public void reportNewsItemExpose(NewsItem newsItem) {
        reportNewsItemClick(newsItem);
    }

    /**
     * Notify list adapter the data changed to refresh views.
     */
    public void notifyViewsChanged() {
        Logger.log(LOG_TAG, " **** update views called");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Remove a news item with an animation effect.
     *
     * @param view       View to be removed.
     * @param newsItemId News item id to be removed.
     */
    @Override
    public void animateItemRemoval(View view, final String newsItemId) {
        // Slides the row left by its own width over 300 ms, with y fixed at the layout height. A
        // null view means nothing is removed.
        if (view != null) {
            int width = view.getWidth();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            TranslateAnimation move = new TranslateAnimation(0, -width, lp.height,
                    lp.height);
            move.setDuration(300);
            move.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The item is removed only when the animation ends, so the row stays bound
                    // while it slides out.
                    removeItemById(newsItemId);
                }

            });
            move.setInterpolator(new AccelerateDecelerateInterpolator());
            view.startAnimation(move);
        }
    }

    private void removeItemById(String newsItemId) {
        adapter.removeItem(newsItemId);
    }

    /**
     * Turns off editor topics on an EditorTopicSource; any other source is left alone.
     */
    public void setEditorTopicIfNeed() {
        if (dataSource instanceof EditorTopicSource) {
            ((EditorTopicSource) dataSource).editorTopicEnabled = false;
        }
    }

    /**
     * Sets refreshAll on refreshable sources, jumps to the top and starts the header's refreshing
     * state, unless there is no source or a refresh is already running.
     */
    @Override
    public void refreshFromTop(boolean refreshAll) {
        if (dataSource instanceof RefreshableSource) {
            ((RefreshableSource) dataSource).refreshAll = refreshAll;
        }
        getRefreshableView().setSelection(0);
        if (dataSource != null && !isRefreshing()) {
            setRefreshing();
            ViewRefresher.getInstance().notifyUserAction();
        }
    }

    /**
     * Needs statusListener to be set whenever a source exists, because it is called here without a
     * check.
     */
    public void reloadContent() {
        if (dataSource != null) {
            statusListener.onLoadingStateChanged(true);
            dataSource.load(this, null);
        }
    }

    /**
     * Detaches the pending binders and runs the cleanup hook.
     */
    public void notifyListenersRefreshed() {
        // Clears the callback of every binder still referenced; the list itself is kept.
        for (Reference<ListRefBinder> ref : pendingReferences) {
            ListRefBinder binder = ref.get();
            if (binder != null) {
                binder.setCallback((ListCallback) null);
            }
        }

        onDetachCleanup();
    }

    public void setOnLocationSwitchedListener(OnLocationSwitchedListener listener) {
        // This setter and the next four fall back to the no-op listeners on null.
        locationSwitchedListener = (listener != null ? listener : EMPTY_LOCATION_LISTENER);
    }

    public void setOnFetchCompleteListenerForCustomer(OnFetchCompleteListener listener) {
        fetchCompleteListener = (listener != null ? listener : emptyFetchListener);
    }

    public void setOnLetUserInputWordToSearchListener(OnTriggerListener listener) {
        letUserInputWordToSearchListener = (listener != null ? listener : EMPTY_TRIGGER_LISTENER);
    }

    public void setShowBeautyDlgListener(OnTriggerListener listener) {
        beautyDlgListener = (listener != null ? listener : EMPTY_TRIGGER_LISTENER);
    }

    public void setShowRecommendedAppDlgListener(OnTriggerListener listener) {
        recommendedAppDlgListener = (listener != null ? listener : EMPTY_TRIGGER_LISTENER);
    }

    /**
     * Null is allowed; onFetchComplete checks it before use.
     */
    public void setOnkeywordChannelNameListener(OnKeywordChannelNameListener listener) {
        keywordChannelNameListener = listener;
    }

    public void setOnOwerInfoUpdateListener(OnOwnerInfoUpdateListener listener) {
        ownerInfoUpdateListener = listener;
    }

    /**
     * 1 defers fetch handling on fast CPUs, and -1 skips it; other values proceed.
     */
    public void setListViewMovingStatus(int status) {
        listViewMovingStatus = status;
    }

    @Override
    public void hideInnerHeaderLayoutSmooth() {
        super.hideInnerHeaderLayoutSmooth();
    }

    /**
     * Runs after each fetch. page 0 is the first page or a refresh, and clear means the item list
     * was replaced. It may reschedule itself until the view is settled; then it updates the
     * listeners, the tips, the empty view, the footer, the broadcasts and the scroll position.
     */
    @Override
    public void onFetchComplete(final int page, final boolean clear,
                                final int errCode, final int msgId, final int errMsgId) {
        // Runs on every call, retries included, so page show and fetchCompleteListener can fire
        // several times for one fetch.
        Analytics.onPageShow(getContext().getClass().getSimpleName());
        fetchCompleteListener.onFetchComplete2(clear, !dataSource.isLastPage());
        // On slower CPUs it retries every 300 ms until the view's visible rect spans the whole
        // screen width. For example, left 0 and right 1080 on a 1080-pixel screen goes ahead.
        if (!HipuApplication.getInstance().isHighPerformanceCPU()) {
            Rect outRect = new Rect();
            getGlobalVisibleRect(outRect);
            int screenWidth = DisplayUtil.getScreenWidth();
            if (outRect.left != 0 || outRect.right != screenWidth) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onFetchComplete(page, clear, errCode, msgId, errMsgId);
                    }

                }, 300);
                return;
            }
        } else {
            // On fast CPUs it retries every 100 ms while the moving status is 1.
            if (listViewMovingStatus == 1) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onFetchComplete(page, clear, errCode, msgId, errMsgId);
                    }

                }, 100);
                return;
            }
        }

        // Status -1 skips everything below, the header and empty view included.
        if (listViewMovingStatus != -1) {
            // Copies the subscribed source's fields into a new ChannelItem for the listener; the
            // share header is checked here only when a listener is set.
            if (dataSource instanceof SubscribedSource && keywordChannelNameListener != null) {
                SubscribedSource subDS = (SubscribedSource) dataSource;
                ChannelItem channel = new ChannelItem();
                channel.name = subDS.getName();
                channel.type = subDS.getType();
                channel.image = subDS.getImage();
                channel.summary = subDS.getSummary();
                channel.subscriberCount = subDS.getSubscriberCount();
                channel.tags = subDS.getTags();
                channel.shareType = subDS.getShareType();
                removeShareHeaderIfNeeded(channel);
                keywordChannelNameListener.onKeywordChannelName(channel);
            }

            // For feeds, the share header is always checked. A channel copy is sent only when the
            // source has a channel, and the location listener is told only when the title is not
            // empty.
            if (dataSource instanceof FeedSource) {
                FeedSource feedDs = (FeedSource) dataSource;
                String title = feedDs.getLocationName();
                String code = feedDs.getLocationCode();
                removeShareHeaderIfNeeded(feedDs.getChannel());
                if (keywordChannelNameListener != null) {
                    ChannelItem channel = new ChannelItem();
                    ChannelItem ds = feedDs.getChannel();
                    if (ds != null) {
                        channel.name = ds.name;
                        channel.type = ds.type;
                        channel.image = ds.image;
                        channel.summary = ds.summary;
                        channel.subscriberCount = ds.subscriberCount;
                        channel.shareUrl = ds.shareUrl;
                        channel.shareTitle = ds.shareTitle;
                        channel.tags = ds.tags;
                        channel.shareType = ds.shareType;
                        keywordChannelNameListener.onKeywordChannelName(channel);
                    }
                }

                if (ownerInfoUpdateListener != null) {
                    OwnerInfo ownerInfo = feedDs.getOwnerInfo();
                    ownerInfoUpdateListener.onOwnerInfoUpdate(ownerInfo);
                }

                if (!TextUtils.isEmpty(title)) {
                    locationSwitchedListener.onLocationSwitched(title, code);
                }
            }

            // page 0 slides the inner share header out of view.
            if (page == 0) {
                hideInnerHeaderLayoutSmooth();
            }
            if(dataSource instanceof FeedSource) {
                if("u13746".equalsIgnoreCase(channelCode)) {
                    VideoRefreshTracker.track(VideoRefreshTracker.Source.VIDEO_CHANNEL_REFRESH);
                }
                else if("g184".equalsIgnoreCase(LocalCityHolder.getInstance().groupFromId)) {
                    VideoRefreshTracker.track(VideoRefreshTracker.Source.VIDEO_GROUP_REFRESH);
                }
            }
            // The three triggers fire on every handled fetch, whatever the page.
            letUserInputWordToSearchListener.onTrigger();
            beautyDlgListener.onTrigger();
            recommendedAppDlgListener.onTrigger();

            if (dataSource.isLastPage()) {
                if (footerTextView != null) {
                    footerTextView.setText(R.string.list_load_finished);
                }
            }
            // Ends the loading broadcast begun by the pull refresh, but only for page 0.
            if (page == 0) {
                Intent intent = new Intent("com.jalrelia.wellatro.newslist_loading");
                intent.putExtra("loading", false);
                getContext().sendBroadcast(intent);
            }

            if (statusListener != null) {
                statusListener.onLoadingStateChanged(false);
            }

            // Errors are shown only on a page 0 that did not clear the list. search_illegal goes
            // to the search error listener; other messages restyle the visible empty tip.
            if (page == 0 && (!clear)) {
                if (msgId > 0 && msgId != R.string.refresh_no_network) {
                    if (msgId == R.string.search_illegal) {
                        if (searchErrorListener != null) {
                            searchErrorListener.onSearchError();
                            if (statusListener != null) {
                                statusListener.onEmptyStateChanged(true);
                            }
                         }
                    } else if (emptyTipView.getVisibility() == View.VISIBLE) {
                        switch (msgId) {
                            case R.string.refresh_no_network:
                                ((ImageView) emptyTipView.findViewById(R.id.empty_img)).setImageResource(R.drawable.guide_internet);
                                break;
                            default:
                                ((ImageView) emptyTipView.findViewById(R.id.empty_img)).setImageResource(R.drawable.server_error);
                                break;
                        }

                        // The server-error-code string has errCode formatted into it; for example,
                        // 500 fills its placeholder with "500".
                        if (errMsgId == R.string.page_server_error_code) {
                            ((TextView) emptyTipView.findViewById(R.id.empty_tip)).setText(String.format(getResources().getString(errMsgId), String.valueOf(errCode)));
                        } else {
                            ((TextView) emptyTipView.findViewById(R.id.empty_tip)).setText(errMsgId);
                        }
                    }
                }
            }
            // Source type 1 saves its first page after each page-0 fetch.
            if (page == 0 && sourceType == 1) {
                dataSource.saveFirstPage();
            }

            float scale = getResources().getDisplayMetrics().density;
            // page 0, unless msgId is -2, shows a header tip; other pages and -2 just end the
            // refresh.
            if (page == 0 && msgId != -2) {
                updateRefreshTip(errCode, msgId);
            } else {
                onRefreshComplete();
            }

            // The list is hidden, notified and shown again, so a cleared list lays out once; the
            // floating ad becomes visible again.
            if (clear && adapter != null) {
                getRefreshableView().setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                getRefreshableView().setVisibility(View.VISIBLE);
                if(floatingAdView != null) {
                    floatingAdView.setVisibility(View.VISIBLE);
                }
            }

            if (dataSource instanceof EditorSource) {
                listView.setSelection(0);
            }

            // The empty tip is the empty view only while the source has no items; otherwise it is
            // made invisible but still takes up space.
            if(dataSource != null && dataSource.getItems().isEmpty())  {
                emptyTipView.setVisibility(View.VISIBLE);
                listView.setEmptyView(emptyTipView);
            } else {
                listView.setEmptyView(null);
                emptyTipView.setVisibility(View.INVISIBLE);
            }
            // Loading data finished.
            if (clear) {
                List<NewsItem> data = dataSource.getItems();
                if (statusListener != null) {
                    statusListener.onLoadingStateChanged(false);
                    if (data == null || data.isEmpty()) {
                        statusListener.onEmptyStateChanged(true);
                    } else {
                        statusListener.onEmptyStateChanged(false);
                    }
                }
            } else if (footerTextView != null) {
                footerTextView.setVisibility(View.GONE);
            }

            if (autoLoadEnabled) {
                dataSource.onShown();
            }

            if (videoCardShown) {
                final int smoothTo = (int) (34 * scale + 0.5f);
                smoothScrollTo(smoothTo);
            }

            // page 0 returns to the top, with headerOffset pixels scrolled off above.
            if (page == 0) {
                getRefreshableView().setSelectionFromTop(0, -headerOffset);
            }
        }
    }

    /**
     * A null channel keeps the share header; any share type that is not shareable removes it.
     */
    private void removeShareHeaderIfNeeded(ChannelItem ds) {
        if (ds != null && !ChannelItem.isShareableType(ds.shareType)) {
            removeInnerHeaderView(shareHeaderView);
        }
    }

    public void setSearchErrorListener(OnSearchErrorListener listener) {
        searchErrorListener = listener;
    }

    /**
     * No tip in search mode, without a status listener, or for types 14, 16 and 26; those just
     * reset the header. Otherwise, if either count is below 1 it shows an empty or error message,
     * and if not it shows a jokes, hot or news tip with the count. Exceptions are swallowed.
     */
    private void updateRefreshTip(final int statusCode, final int matchStrId) {
        int descStrId = R.string.refresh_empty_list;
        if (searchMode || null == statusListener || sourceType == 14
                || sourceType == 16
                || sourceType == 26) {
            resetState();
        } else {
            try {
                // the data source may be null here
                if (dataSource.getNewsCount() < 1 || dataSource.getNewCount() < 1) {
                    if (!dataLoaded) {
                        if (sourceType == 5) {
                            getLoadingLayoutProxy().setRefreshTip(getContext().getString(R.string.hot_no_new_news));
                        } else {
                            // Status 0 with match -1 means an empty list. Anything else passes
                            // matchStrId on as it is, even -1, which showRefreshTip replaces.
                            if ((statusCode == 0) && (matchStrId == -1)) {
                                descStrId = R.string.refresh_empty_list;
                            } else {
                                descStrId = matchStrId;
                            }
                            showRefreshTip(statusCode, descStrId);
                        }
                    } else {
                        if ((statusCode == 0) && (matchStrId == -1)) {
                            descStrId = R.string.refresh_empty_list;
                        } else {
                            descStrId = matchStrId;
                        }
                        showRefreshTip(statusCode, descStrId);
                    }
                } else {
                    List<NewsItem> data = dataSource.getItems();
                    // The jokes wording is chosen when the first item's displayType is 6; the hot
                    // wording is used for source type 5.
                    if (!data.isEmpty() && data.get(0).displayType == 6) {
                        getLoadingLayoutProxy().setRefreshTip(
                                getContext().getString(R.string.has_new_jokes, Integer.valueOf(dataSource.getNewCount())));
                    } else {
                        if (sourceType == 5) {
                            getLoadingLayoutProxy().setRefreshTip(
                                    getContext().getString(R.string.has_new_hot_news, Integer.valueOf(dataSource.getNewCount())));
                        } else {
                            getLoadingLayoutProxy().setRefreshTip(
                                    getContext().getString(R.string.has_new_news, Integer.valueOf(dataSource.getNewCount())));
                        }
                        ViewRefresher.getInstance().notifyUserAction();
                    }
                }
            } catch (Exception e) {
                // ignored
            }
        }
    }

    /**
     * An id below 1 becomes refresh_other_error and logs the status code. For example, status 404
     * with id -1 shows that text and logs code 404. The server-error-code string gets the status
     * formatted in.
     */
    private void showRefreshTip(final int statusCode, int matchStrId) {
        if(matchStrId < 1) {
            Logger.log(LOG_TAG, "ERROR : Refresh err str id is -1. The most common case is that the fresh count is < 1 or the feed only contains function card. Please check.");
            matchStrId = R.string.refresh_other_error;
            ContentValues values = new ContentValues();
            values.put("code", Integer.valueOf(statusCode));
            ActionLogger.onEventValues("refreshTipError", values);
        }
        if (matchStrId == R.string.refresh_server_error_code) {
            getLoadingLayoutProxy().setRefreshTip(
                    String.format(getContext().getString(R.string.refresh_server_error_code), String.valueOf(statusCode)));
        } else {
            getLoadingLayoutProxy().setRefreshTip(getContext().getString(matchStrId));
        }
    }

    /**
     * Adds 46 dp when extraHeaderEnabled is set; for example, density 2 adds 92 pixels.
     */
    @Override
    protected int getHeaderHeightToBeHide() {
        int toBeHide = super.getHeaderHeightToBeHide();
        if (extraHeaderEnabled) {
            toBeHide += (int) (46 * DisplayUtil.getDensity());
        }

        return toBeHide;
    }

    /**
     * Empty cleanup hook.
     */
    public void onDetachCleanup() {
    }

    /**
     * Needs an Activity context; otherwise it logs and returns. requestCode -1 starts the activity
     * without asking for a result, and the transition is applied after either start.
     */
    @Override
    public void startIntentWithAnim(Intent intent, int startEnterAnim,
                                    int startExitAnim, int requestCode) {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            Logger.log(LOG_TAG, "Cannot launch intent");
            return;
        }

        Activity activity = (Activity) context;
        if (requestCode != -1) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
        activity.overridePendingTransition(startEnterAnim, startExitAnim);
    }

    /**
     * Returns 0 when there is no source or it has no items.
     */
    public int getCurrentCount() {
        return dataSource != null && dataSource.getItems() != null ? dataSource.getItems().size() : 0;
    }

    public void setSearchMode(boolean enabled) {
        searchMode = enabled;
    }

    /**
     * Search mode blocks pull-to-refresh whatever the base class decides.
     */
    @Override
    protected boolean isReadyForPullStart() {
        return !searchMode && super.isReadyForPullStart();
    }

    /**
     * The floating ad is drawn after the list children so it stays on top; only GONE hides it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (floatingAdView != null && floatingAdView.getVisibility() != View.GONE) {
            drawChild(canvas, floatingAdView, 0);
        }
    }

    /**
     * Places the ad at its top margin across the measured width, so its layout params must be
     * MarginLayoutParams.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(floatingAdView != null) {
            MarginLayoutParams params = (MarginLayoutParams) floatingAdView.getLayoutParams();
            int top = params.topMargin;
            floatingAdView.layout(0, top, floatingAdView.getMeasuredWidth(), top + floatingAdView.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(floatingAdView != null) {
            measureHeaderView(floatingAdView);
        }
    }

    /**
     * Measures at the exact parent width with unspecified height, and records the size only the
     * first time; later sizes are not stored.
     */
    private void measureHeaderView(View header) {
        if (header != null) {
            measureChild(header, MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                         MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            if(headerWidthMeasured == Integer.MIN_VALUE || headerHeightMeasured == Integer.MIN_VALUE) {
                headerWidthMeasured = floatingAdView.getMeasuredWidth();
                headerHeightMeasured = floatingAdView.getMeasuredHeight();
            }
        }
    }

    @Override
    protected void onScrollFinished() {
        super.onScrollFinished();
    }

    /**
     * Shows the floating ad again, posts a RESET pull state and tells AdManager.
     */
    @Override
    protected void onReset() {
        Logger.log("FloatingAdLog", "onReset is called");
        super.onReset();

        if(floatingAdView != null) {
            floatingAdView.setVisibility(View.VISIBLE);
        }

        EventBus.getDefault().post(new PullStateEvent(PullToRefreshBase.State.RESET, false));
        AdManager.getInstance().onPullReset();
    }

    /**
     * Hides the floating ad. If the header is showing an ad image, that ad is reported, marked as
     * shown and removed from adList so the next pick moves on.
     */
    @Override
    protected void onRefreshing(boolean doScroll, boolean... params) {
        Logger.info("FloatingAdLog", "NewsListView onRefreshing");
        super.onRefreshing(doScroll, params);

        if(floatingAdView != null) {
            floatingAdView.setVisibility(View.GONE);
        }

        if(mHasProxyImage && currentAd != null) {
            AdManager.getInstance().onPullRefreshing();
            AdTracker.reportShow(currentAd);
            AdCache.markShown(currentAd);
            adList.remove(currentAd);
        } 

        EventBus.getDefault().post(new PullStateEvent(PullToRefreshBase.State.REFRESHING, true));
    }

    /**
     * Hides the floating ad once the pull passes the release threshold.
     */
    @Override
    protected void onReleaseToRefresh() {
        super.onReleaseToRefresh();
        if(floatingAdView != null) {
            floatingAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void setFooterView(TextView tv) {
        footerTextView = tv;
    }

    /**
     * Loads and refreshes only the first time it is called while auto-load is off.
     */
    public void enableAutoLoad() {
        if (!autoLoadEnabled) {
            autoLoadEnabled = true;
            if (dataSource != null) {
                dataSource.load(this, null);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean isAutoLoadFooterEnabled() {
        return autoLoadEnabled;
    }

    public void setOnRefreshHotListener(OnRefreshHotListener listener) {
        refreshHotListener = listener;
    }

    /**
     * Gets the last reached position from user's scrolling.
     *
     * @return The last reached position.
     */
    public int getLastReachedPosition() {
        return lastReachedPosition;
    }

    public void resetLastReachedPosition() {
        lastReachedPosition = -1;
    }

    public void setOnBeforeRefreshListener(OnBeforeRefreshListener listener) {
        beforeRefreshListener = listener;
    }

    /**
     * Searches only the rows on screen, from the first visible position minus the headers (at
     * least 0) to the last visible one. Items off screen keep their old values until they are
     * rebound from the source.
     */
    private void handleUpdateEvent(ListUpdateEvent event) {
        int start = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
        if (start < 0) {
            start = 0;
        }

        if (adapter != null) {
            NewsItemHolder holder = adapter.findItem(event.getDocId(), start, listView.getLastVisiblePosition());
            if (holder != null) {
                if (event instanceof ArticleAnnotationEvent) {
                    holder.item.annotation = ((ArticleAnnotationEvent) event).getAnnotation();
                    notifyViewsChanged();
                } else if (event instanceof ArticleFlagEvent) {
                    holder.item.flagged = true;
                    notifyViewsChanged();
                } else if (event instanceof ListTrivialEvent) {
                    // Do nothing by default.
                } else if (event instanceof ArticleExtraEvent) {
                    ArticleExtraEvent ae = (ArticleExtraEvent) event;
                    holder.item.likeCount = ae.getLikeCount();
                    holder.item.liked = ae.isLiked();
                    holder.item.dislikeCount = ae.getDislikeCount();
                    holder.item.disliked = ae.isDisliked();
                    notifyViewsChanged();
                }
            }
        }
    }

    /**
     * A select event for this channel refreshes the list and jumps to the doc's row, shifted by
     * the header count. Change and update events refresh only for other channels. A reset always
     * resets the mode and state, and refreshes only for a matching group.
     */
    private void handleRefreshEvent(ListEvent event) {
        if (event instanceof ListSelectEvent) {
            if (channelId != null && TextUtils.equals(event.getId(), channelId)) {
                notifyViewsChanged();

                String docId = ((ListSelectEvent) event).getDocId();
                int selected = adapter.indexOf(docId);
                if (selected >= 0) {
                    int id = selected + listView.getHeaderViewsCount();
                    listView.setSelection(id);
                }
            }
        } else if (event instanceof ChannelChangedEvent) {
            if (!TextUtils.equals(((ChannelChangedEvent) event).getId(), channelId)) {
                notifyViewsChanged();
            }
        } else if (event instanceof ChannelUpdateEvent) {
            if (!TextUtils.equals(((ChannelUpdateEvent) event).getId(), channelId)) {
                notifyViewsChanged();
            }
        } else if (event instanceof ChannelResetEvent) {
            if (hasGroupName() &&
                    TextUtils.equals(event.getId(), group.groupId)) {
                notifyViewsChanged();
            }
            setMode(Mode.PULL_FROM_START);
            resetState();
        }
    }

    /**
     * Sticky and run on the main thread, so the last posted event of each type is delivered again
     * on every attach. Only SortSwitchEvent is removed from the sticky store here.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event != null) {
            if (event instanceof ListEvent) {
                handleRefreshEvent((ListEvent) event);
            } else if (event instanceof ListUpdateEvent) {
                handleUpdateEvent((ListUpdateEvent) event);
            } else if (event instanceof RefreshParamsEvent) {
                // Channel "-999" stores the parameters on the application and queues a refresh for
                // onEditorTopicRefresh.
                if ("-999".equals(channelId)) {
                    Logger.info(LOG_TAG, "Refresh Popular news page later.");
                    pendingRefreshFlag = true;
                    RefreshParamsEvent incomeEvent = ((RefreshParamsEvent) event);
                    HipuApplication.getInstance().refreshParameters = incomeEvent.parameters;
                }
            } else if (event instanceof SortSwitchEvent) {
                // Only channel "-999" applies the sort type and queues a refresh, but the sticky
                // event is removed for every view.
                if ("-999".equals(channelId)) {
                    pendingEditorFlag = true;
                    if (dataSource instanceof RefreshableSource) {
                        RefreshableSource source =
                                (RefreshableSource) dataSource;
                        SortSwitchEvent incomeEvent = ((SortSwitchEvent) event);
                        source.setSortType(incomeEvent.sortType);
                    }
                }
                if(EventBus.getDefault().removeStickyEvent(SortSwitchEvent.class) != null) {
                }
            } else if (event instanceof VideoInsertEvent) {
                // Works only while a play position is set, in channel "u13746" or the video group.
                // The first related result, if it is a VideoLiveItem, is inserted after the play
                // position as it stands when the callback runs, and is reported once inserted.
                VideoInsertEvent vie = (VideoInsertEvent) event;
                if(currentPlayPosition != -1 &&
                        ("u13746".equals(channelCode) || GroupInfo.VIDEO_FROM_ID.equalsIgnoreCase(LocalCityHolder.getInstance().groupFromId))) {
                    final VideoLiveItem video = vie.getVideo();
                    DetailApi.fetchRelated(video.docId, new DetailApi.Callback() {
                        @Override
                        public void onSuccess(int status, JSONObject result) {
                            try {
                                JSONArray array = result.getJSONArray("result");
                                if (array != null && array.length() > 0) {
                                    NewsItem item = NewsItemParser.parse(array.optJSONObject(0));
                                    if (item instanceof VideoLiveItem) {
                                        if ("u13746".equals(channelCode)) {
                                            item.sourceChannel = "u13746";
                                        }
                                        ((VideoLiveItem) item).relatedInserted = true;
                                        if(adapter.insertItem(currentPlayPosition + 1, item)) {
                                            ReportTask reportTask = new ReportTask(null);
                                            JSONArray camp_ids = new JSONArray();
                                            {
                                                JSONObject obj = new JSONObject();
                                                obj.put("docid", item.docId);
                                                // The position is sent as the string "0", not as a
                                                // number.
                                                obj.put("pos", "0");
                                                obj.put("factor", item.factor);
                                                obj.put("trans_info", TransInfoHelper.encode(item.transInfo));
                                                camp_ids.put(obj);
                                            }
                                            reportTask.setParams(video, IdUtil.getUserId(),
                                                    video.reportId, camp_ids, "video_live", "relatedVideoInsert");
                                            reportTask.dispatch();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A JSON failure is only printed, and no item is inserted.
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(int code, String err) {
                        }

                    });

                }
            }
        }
    }

    /**
     * Refreshes the visible ad views with the event's data; other ad events are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseAdEvent event) {
        if(event != null && event instanceof AdRefreshEvent) {
            AdViewUtil.refresh(getRefreshableView(), ((AdRefreshEvent) event).data);
        }
    }

    /**
     * Checks if {@link #group} is not null and has valid group name.
     *
     * @return {@code true} if ok, {@code false} otherwise.
     */
    @Override
    public boolean hasGroupName() {
        return group != null && !TextUtils.isEmpty(group.groupId);
    }

    @Override
    public GroupInfo getGroup() {
        return group;
    }

    public void setGroup(GroupInfo group) {
        this.group = group;
    }

    /**
     * Keeps pendingEditorFlag only while the source is refreshable and has a sort type. After 700
     * ms it runs one full refresh, checking a pending doc id first, then the editor flag, then the
     * refresh flag; only the branch taken clears its flag. Afterwards, pending items are merged.
     */
    public void onEditorTopicRefresh() {
        String token = AccountSession.getInstance().getPendingDocId();
        pendingEditorFlag = (pendingEditorFlag
                && dataSource instanceof RefreshableSource
                && !TextUtils.isEmpty(((RefreshableSource) dataSource).getSortType()));
        if (pendingRefreshFlag || pendingEditorFlag
                || (!TextUtils.isEmpty(token) && dataSource instanceof RefreshableSource)) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Load all fresh news.
                    if (!TextUtils.isEmpty(AccountSession.getInstance().getPendingDocId())
                            && NewsListView.this.dataSource instanceof RefreshableSource) {
                        refreshFromTop(true);
                    } else if (pendingEditorFlag && NewsListView.this.dataSource instanceof RefreshableSource
                            && !TextUtils.isEmpty(((RefreshableSource) dataSource).getSortType())) {
                        refreshFromTop(true);
                        pendingEditorFlag = false;
                    } else if (pendingRefreshFlag) {
                        refreshFromTop(true);
                        pendingRefreshFlag = false;
                    }
                }
            }, 700);
        }

        // This source type refreshes from the top at once, without refreshAll, on every call.
        if (dataSource instanceof WellatroHaoSource) {
            refreshFromTop(false);
        }
        applyPendingSticky();
    }

    /**
     * Rebuilds the items, putting each pending item right after the item with the same docId
     * unless it is already listed. For example, [A, B] with pending {B: B'} gives [A, B, B']. The
     * cache is cleared afterwards, even when nothing matched.
     */
    private void applyPendingSticky() {
        if (dataSource instanceof RefreshableSource) {
            Map<String, PendingNewsItem> pendingMap = PendingItemCache.getPendingItems();
            if (pendingMap != null && !pendingMap.isEmpty()) {
                List<NewsItem> orig = dataSource.getItems();
                List<NewsItem> updated = new ArrayList<>();
                if (orig != null && !orig.isEmpty()) {
                    for (NewsItem item : orig) {
                        updated.add(item);
                        if (pendingMap.containsKey(item.docId)) {
                            PendingNewsItem pending = pendingMap.remove(item.docId);
                            if (!orig.contains(pending)) {
                                updated.add(pending);
                            }
                        }
                    }
                }

                // setItems runs even when the original list was empty, which leaves the source
                // empty.
                dataSource.setItems(updated);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            PendingItemCache.clear();
        }
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // The header colors are picked again from the current night mode, not from the nightMode
        // field.
        super.setTheme(theme);

        boolean isNightMode = NightModeManager.getInstance().isNightMode();

        if (isNightMode) {
            getLoadingLayoutProxy().setHeaderTextColor(Color.rgb(172, 172, 172));
            getLoadingLayoutProxy().setHeaderBackGroundColor(getResources().getColor(R.color.panel_bg_nt));
        } else {
            getLoadingLayoutProxy().setHeaderTextColor(Color.rgb(119, 119, 119));
            getLoadingLayoutProxy().setHeaderBackGroundColor(getResources().getColor(R.color.panel_bg));
        }
    }

    /**
     * After the header closes, picks the ad image for the next pull, restores the mode and may
     * show the floating ad on the home fragment. For group "g181", it posts a prompt when no ad
     * has been shown for this channel.
     */
    @Override
    protected void doOnSmoothScrollFinished() {
        super.doOnSmoothScrollFinished();
        applyAdImage();
        if(!(dataSource instanceof EditorSource)) {
            setMode(Mode.PULL_FROM_START);
        } else {
            updateUIForMode();
        }

        Context context = getContext();
        if(context instanceof NavibarHomeActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frag_content);
            if(fragment instanceof NavibarFragment) {
                AdHelper.showFloatingAd((Activity) getContext(), channelCode);
            }
        }


        Logger.log("FloatingAdLog", "onFetchComplete is called");
        // init global floating ad
        if(FeatureConfig.getInstance().isFloatingAdEnabled()) {
            if ("g181".equals(LocalCityHolder.getInstance().groupFromId) &&
                    AdManager.getInstance().isEnabled()) {
                if(!AdManager.getInstance().isShown(channelId, LocalCityHolder.getInstance().groupId)) {
                    EventBus.getDefault().post(new AdPromptEvent());
                }
            }
        }
        setDisableFlag = false;
    }

    /**
     * The same restore as after a smooth scroll, but without the floating-ad steps.
     */
    @Override
    protected void doOnResetWithoutScroll() {
        super.doOnResetWithoutScroll();
        applyAdImage();
        if(!(dataSource instanceof EditorSource)) {
            setMode(Mode.PULL_FROM_START);
        } else {
            updateUIForMode();
        }
        setDisableFlag = false;
    }

    public ChannelItem getNewsListChannel() {
        if(TextUtils.isEmpty(LocalCityHolder.getInstance().groupId)) {
        }
        // Looks up by channelId; the group check above has no effect.
        return ChannelManager.getInstance().getChannel(channelId);
    }

    /**
     * For types other than 10, sets up the header labels, the group color, the image label and the
     * footer color, turns the ad image off and uses pull-from-start. Source type 5 enables both
     * directions. Then it takes channelCode and the cached ads from the channel's fromId.
     */
    private void ignoredRefreshStep(int type) {
        if (type != 10) {
            loadingLayout = (LoadingLayoutProxy) getLoadingLayoutProxy(true, false);
            loadingLayout.setReleaseLabel("释放后推荐新内容");
            loadingLayout.setRefreshingLabel("正在努力计算中...");
            loadingLayout.setPullLabel("下拉推荐新内容");
            loadingLayout.setColor(getChannelColor(LocalCityHolder.getInstance().groupId));
            loadingLayout.setImageLabel(ChannelImageManager.getInstance().getImageLabel(channelId));
            getFooterLayout().setColor(getChannelColor(LocalCityHolder.getInstance().groupId));
            mListViewExtrasEnabled = false;
            hideAdImage();
            setMode(Mode.PULL_FROM_START);
        }

        if (5 == sourceType) {
            setMode(Mode.BOTH);
        }

        ChannelItem channelItem = ChannelManager.getInstance().getChannel(channelId);
        if (channelItem != null) {
            String curChannelCode = channelItem.fromId;
            if(!TextUtils.isEmpty(curChannelCode)) {
                channelCode = curChannelCode;
                adList = AdCache.getAds(curChannelCode);
            }
        }
    }

    /**
     * Does nothing while adPending is set. It loads the first available ad's cached image from the
     * cache directory's "ptr" folder: a missing file hides the image, a file that cannot be
     * decoded is deleted and its ad moved back, and a good one becomes the transparent header
     * background with its show duration.
     */
    private void applyAdImage() {
        if(!adPending) {
            if(loadingLayout == null || adList == null || adList.size() <= 0) {
                hideAdImage();
                Logger.debug("AdvertisementLogptr", "refreshing image");
            } else {
                StartupAd ad = pickAvailableAd(adList);
                if (ad == null) {
                    hideAdImage();
                } else {
                    String url = ad.getImageUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Logger.debug("AdvertisementLogptr", url);
                        String imageName = FileUtil.getFileName(url, 0, null);
                        String imagePath = FileUtil.getCacheDir() + "/ptr";
                        try {
                            String path = imagePath + "/" + imageName;
                            File file = new File(path);
                            // show file when it exists
                            if (file.exists()) {
                                Drawable d = Drawable.createFromPath(path);
                                if (d == null) {
                                    file.delete();
                                    AdCache.removeImage(url);
                                    hideAdImage();
                                    // Moves the failed ad to just before the last entry. For
                                    // example, [ad, Y, Z] becomes [Y, ad, Z].
                                    if(adList.contains(ad)) {
                                        adList.remove(ad);
                                        adList.add(adList.size() - 1, ad);
                                    }
                                } else {
                                    loadingLayout.setRootDrawable(d, true);
                                    loadingLayout.setColor(HipuApplication.getInstanceApplication().getResources().getColor(R.color.transparent));
                                    setRooImageShowDuration(ad.getShowDuration());
                                    mHasProxyImage = true;
                                    mListViewExtrasEnabled = true;
                                }
                            } else {
                                AdCache.removeImage(url);
                                hideAdImage();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideAdImage();
                        }
                    } else {
                        hideAdImage();
                    }
                }
            }
        }
    }



    /**
     * Walks the shared list, removes each unavailable ad and returns the first available one as
     * currentAd. A null first entry returns null without scanning. The caller makes sure the list
     * is not empty before get(0).
     */
    private StartupAd pickAvailableAd(@NonNull List<StartupAd> adList) {
        if(adList.get(0) != null) {
            for(Iterator<StartupAd> each = adList.iterator(); each.hasNext(); ) {
                StartupAd ad = each.next();
                if (AdManager.getInstance().isAvailable(ad.getImageUrl())) {
                    currentAd = ad;
                    return ad;
                }
                each.remove();
            }
        }
        return null;
    }

    /**
     * Removes the header drawable, clears the proxy flags and puts the group color back; does
     * nothing without a loading layout.
     */
    private void hideAdImage() {
        if(loadingLayout != null) {
            loadingLayout.disableRootDrawable();
            mHasProxyImage = false;
            mListViewExtrasEnabled = false;
            // restore the channel color
            loadingLayout.setColor(getChannelColor(LocalCityHolder.getInstance().groupId));
        }
    }

    /**
     * Starts from the default tab color. Video, special and "g181" groups use the theme color,
     * while other groups parse their own color string, for example "#FF0000". A parse failure
     * keeps the default.
     */
    private int getChannelColor(String loc) {
        GroupInfo group = ChannelRepository.getInstance().getGroups().findGroup(loc);
        int color = getResources().getColor(R.color.navi_tab_color_h);
        if(group != null && !TextUtils.isEmpty(group.color)) {
            if(GroupInfo.VIDEO_FROM_ID.equals(group.fromId)
                    || GroupInfo.SPECIAL_FROM_ID.equals(group.fromId)
                    || "g181".equalsIgnoreCase(group.fromId)) {
                color = getResources().getColor(ThemeManager.getInstance().getThemeColor());
            } else {
                try {
                    color = Color.parseColor(group.color);
                }
                catch (IllegalArgumentException ex) {
                    // parse failed
                }
            }
        }
        return color;
    }

    public void updateLoadingColor() {
        if(loadingLayout != null) {
            loadingLayout.setColor(getChannelColor(LocalCityHolder.getInstance().groupId));
        }
    }

    @Override
    protected void onPullToRefresh() {
        super.onPullToRefresh();
        // Each new pull turns off editor topics on an EditorTopicSource and resets the footer text
        // to loading.
        if(dataSource instanceof EditorTopicSource) {
            ((EditorTopicSource) dataSource).editorTopicEnabled = false;
        }

        if (footerTextView != null) {
            footerTextView.setText(R.string.list_loading);
        }
    }

    /**
     * Hides the keyboard using this view's window token; does nothing if the service is missing.
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private void requestListFocus() {
        requestFocus();
    }

    /**
     * Only for channel "-999" on the home activity. When scrolling stops, the first live video
     * card with less than half its height cut off at the top and at the bottom auto-plays. For
     * example, height 400 and top -150 pass the top check, since 150 < 200.
     */
    private void setupAutoPlayScroller() {
        if ("-999".equals(channelCode) &&
                getContext() instanceof NavibarHomeActivity) {
            addOnScrollListener("autoPlayScroller", new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        for (int i = 0; i < view.getChildCount(); ++i) {
                            View child = view.getChildAt(i);
                            if (child instanceof VideoLiveBaseCardView) {
                                int threshold = child.getHeight() / 2;
                                boolean workable = (0 - child.getTop() < threshold
                                        && child.getBottom() - view.getHeight() < threshold);
                                if (workable) {
                                    VideoLiveBaseCardView cardView = (VideoLiveBaseCardView) child;
                                    cardView.autoPlay();
                                    return;
                                }
                            }
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        } else {
            // Removes any earlier auto-play listener, so rebinding to another channel does not
            // keep it.
            removeOnScrollListener("autoPlayScroller");
        }
    }

    /**
     * Called with the feed's location name and code after a fetch with a non-empty name.
     */
    public interface OnLocationSwitchedListener {
        /**
         * On location switched callback method.
         */
        void onLocationSwitched(String name, String code);

    }

    /**
     * Called at the start of every onFetchComplete call, retries included.
     */
    public interface OnFetchCompleteListener {

        /**
         * On fetch complete callback method.
         *
         * @param cleared whether the list was cleared.
         * @param hasMore whether more pages can be loaded.
         */
        void onFetchComplete2(boolean cleared, boolean hasMore);
    }

    /**
     * Fired once per fully handled fetch.
     */
    public interface OnTriggerListener {
        /**
         * On trigger event.
         */
        void onTrigger();
    }

    /**
     * Handles a pull on the hot channel in place of a source refresh.
     */
    public interface OnRefreshHotListener {
        /**
         * On refresh event.
         */
        void onRefresh();
    }

    /**
     * A callback to execute operations that must execute before refresh.
     */
    public interface OnBeforeRefreshListener {
        /**
         * On before refresh event.
         */
        void onBeforeRefresh();
    }

    /**
     * A callback to notify list view scrolls down.
     */
    public interface OnScrollDownListener {
        /**
         * Called on each scroll callback that meets the group and position conditions.
         */
        void scrollDownNotify();
    }

    public interface StatusListener {
        /**
         * true when a load starts, false when a fetch finishes or a load reports it is idle.
         */
        void onLoadingStateChanged(boolean loading);

        /**
         * Reported after a clearing fetch, and as true on a search_illegal error.
         */
        void onEmptyStateChanged(boolean empty);
    }

    public interface OnKeywordChannelNameListener {
        /**
         * Gets a new ChannelItem copy, not the source's own object.
         */
        void onKeywordChannelName(ChannelItem channel);
    }

    public interface OnOwnerInfoUpdateListener {
        /**
         * Gets the feed's owner info, which may be null.
         */
        void onOwnerInfoUpdate(OwnerInfo info);
    }

    public interface OnSearchErrorListener {
        /**
         * Called for a page-0 search_illegal message.
         */
        void onSearchError();
    }
}
