/*
 * Shows a pull-to-refresh news list backed by a data source that the factory picks from a source
 * type and a parameter bundle. setParams builds the adapter and layout once, swaps in the data
 * source and binds it to the adapter. Scrolling near the end asks the source for more items, and a
 * pull asks it to refresh. The source reports back through onFetchComplete, which updates the
 * empty tip, toasts and refresh tips and reloads the adapter. Attach and detach pair the network
 * receiver and event bus registration, and visibility calls are passed on to the adapter.
 */
package com.wellatro.news.ui.newslist;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.LoadingLayoutProxy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LocalCityHolder;
import unnamed.ChannelItem;
import unnamed.ChannelRepository;
import unnamed.GroupInfo;
import unnamed.NewsItem;
import unnamed.NewsArticle;
import unnamed.PushMeta;
import unnamed.OwnerInfo;
import unnamed.RefreshEvent;
import unnamed.LoginStateEvent;
import unnamed.NewsSourceNames;
import unnamed.NewsLogReporter;
import unnamed.TransitionHelper;
import unnamed.ActivityProvider;
import unnamed.NewsCardAdapter;
import unnamed.ChannelManager;
import unnamed.NewsListHost;
import unnamed.VisibilityListener;
import unnamed.NewsListBridge;
import unnamed.StaggeredNewsAdapter;
import unnamed.OfflineDataSource;
import unnamed.NewsDataSource;
import unnamed.NewsDataSourceFactory;
import unnamed.NewsViewHolder;
import unnamed.ThemeManager;
import unnamed.FeedAdapter;
import unnamed.DisplayUtil;
import unnamed.ToastHelper;
import unnamed.Logger;
import unnamed.NightModeManager;
import unnamed.NetworkReceiverHelper;
import unnamed.PageTracked;
import unnamed.ActionLogger;

/**
 * The view acts as the list host for the adapters, as the listener that its data source calls
 * back, and as a visibility listener that forwards to the adapter.
 */
public class NewsRecyclerView extends PullToRefreshRecyclerView implements NewsListHost<RecyclerView, RecyclerView.Adapter>, VisibilityListener, NewsDataSource.DataSourceListener {
    private static final String TAG = NewsRecyclerView.class.getSimpleName();
    /**
     * Set by setupAdapter. It stays null until the first setParams, and also for a layout mode
     * other than 1 to 4.
     */
    protected RecyclerView.Adapter adapter;
    /**
     * False until the first setParams builds the adapter. It is cleared again once a pull refresh
     * has started, and showRefreshTip only shows its no-new-content tips while it is false.
     */
    private boolean initialized = false;
    boolean nightMode = false;
    boolean showDivider = false;
    String channelName = null;
    boolean showHeader = true;
    NewsListView.OnOwnerInfoUpdateListener ownerInfoUpdateListener;

    private NewsListView.StatusListener statusListener = null;
    private NewsListView.OnKeywordChannelNameListener keywordChannelNameListener;
    /**
     * Read by onFetchComplete: 1 makes a fast device retry the callback every 100 ms, and -1 makes
     * it drop the result after any deferral.
     */
    private int listViewMovingStatus;
    private NewsDataSource dataSource = null;
    private int sourceType = 0;
    private String keywords = null;
    private String wordId = null;
    private String channelId;
    private String sourceName = null;
    private Bundle params = null;
    /**
     * When false, setParams prepares the source without loading it, and enableContentLoad starts
     * the load later.
     */
    private boolean loadContentWhenInit = true;
    private View emptyView;
    private NewsListView.OnSearchErrorListener searchErrorListener;
    private int lastReachedPosition = -1;
    /**
     * Compared case-insensitively with "little_data" by the scroll listener to allow load-more
     * from the top of the list.
     */
    String channelSourceTag = "";

    TextView footerView = null;
    private NewsListView.OnBeforeRefreshListener beforeRefreshListener;
    private ActivityProvider activityProvider;

    private GroupInfo group = null;
    PushMeta pushMeta = null;
    private BroadcastReceiver networkReceiver;
    private boolean searchMode;
    private String transitionKey;
    private boolean isFeedMode = false;

    public NewsRecyclerView(Context context) {
        super(context);
        initView();
    }

    public NewsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewsRecyclerView(Context context, Mode mode) {
        super(context, mode);
        initView();
    }

    public NewsRecyclerView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        initView();
    }

    /**
     * Called by every constructor, so each instance starts with the hidden empty tip and its retry
     * click.
     */
    protected void initView() {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.newslist_empty_tip, null);
        // Kept invisible until onFetchComplete finds the data source holding no items.
        emptyView.setVisibility(INVISIBLE);
        addEmptyView(emptyView);
        ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(R.drawable.empty_message);
        ((TextView) emptyView.findViewById(R.id.empty_tip)).setText(getResources().getString(R.string.empty_tip));
        // A tap on the empty tip retries the load through retryLoad.
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                retryLoad();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * Returns the header color for the given group id. It starts from the default tab color, which
     * is also kept when the group is unknown or has no color. The two built-in groups and "g181"
     * take the theme color, and any other group uses its own color string.
     */
    private int resolveTabColor(String city) {
        GroupInfo group = ChannelRepository.getInstance().getGroupManager().getGroupById(city);

        int color = getResources().getColor(R.color.navi_tab_color_h);
        if (group != null && !TextUtils.isEmpty(group.color)) {
            if (GroupInfo.PRIMARY_GROUP_ID.equals(group.id) || GroupInfo.SECONDARY_GROUP_ID.equals(group.id)
                    || "g181".equalsIgnoreCase(group.id)) {
                color = getResources().getColor(ThemeManager.getInstance().getThemeColorRes());
            } else {
                // If the color string cannot be parsed, parseColor throws and the default tab
                // color set above is kept.
                try {
                    color = Color.parseColor(group.color);
                } catch (IllegalArgumentException e) {
                }
            }
        }
        return color;
    }

    /**
     * Must run before the list can show anything, because it builds the adapter and the data
     * source. It can be called again to switch sources. Each call releases the old source and
     * reads the bundle again, so fields keep their old values only when the bundle is null.
     */
    public void setParams(int source_type, Bundle bundle, int layoutMode) {
        // The adapter and layout manager are built only on the first call. Later calls ignore
        // layoutMode and reuse the existing adapter.
        if (!initialized) {
            initialized = true;
            setupAdapter(layoutMode);
        }

        // Every source type except 10 gets the custom pull labels and a header colored for the
        // current local group.
        if (source_type != 10) {
            LoadingLayoutProxy layoutProxy = (LoadingLayoutProxy) getLoadingLayoutProxy(true, false);
            layoutProxy.setReleaseLabel("释放后推荐新内容");
            layoutProxy.setRefreshingLabel("正在努力计算中...");
            layoutProxy.setPullLabel("下拉推荐新内容");
            layoutProxy.setColor(resolveTabColor(LocalCityHolder.getInstance().groupId));
        }

        // The old source is released and its listener cleared before the reference is dropped, so
        // it stops reporting into this view.
        if (dataSource != null) {
            dataSource.release();
            dataSource.setListener(null);
        }

        dataSource = null;
        sourceType = source_type;
        params = bundle;
        // Each key missing from a non-null bundle sets its field to null, except
        // loadContentWhenInit, which defaults to true.
        if (params != null) {
            channelSourceTag = params.getString("channel_source_tag");
            channelId = params.getString("channelid");
            keywords = params.getString("keywords");
            wordId = params.getString("wordId");
            sourceName = params.getString("sourcename");
            channelName = params.getString("channelname");
            loadContentWhenInit = params.getBoolean("loadContentWhenInit", true);
        }
        // Falls back to the source name first and then the keywords. For example, a bundle with
        // only keywords set names the channel after those keywords.
        if (channelName == null && sourceName != null) {
            channelName = sourceName;
        }
        if (channelName == null && keywords != null) {
            channelName = keywords;
        }

        // The factory may return null, and the code below handles that case.
        dataSource = NewsDataSourceFactory.create(sourceType, bundle);

        if (dataSource != null && params != null) {
            // The cache flag is read from the "should_read_cach" key and defaults to true.
            dataSource.shouldReadCache = params.getBoolean("should_read_cach", true);
        }

        group = bundle != null ? (GroupInfo) bundle.getSerializable("group") : null;

        if (footerView != null) footerView.setText(R.string.list_loading);

        // With no source the method returns early, so the adapter is not rebound and the status
        // listener is not told anything.
        if (dataSource == null) {
            Logger.log(TAG, "get correct data source failed. Close News ListView.");
            return;
        } else {
            HipuApplication.getInstance().mTempDataSource = dataSource;
        }

        // loadData is given this view as its callback, which leads to onFetchComplete.
        if (loadContentWhenInit) {
            dataSource.loadData(this, null);
        }

        // Tells the status listener whether loadData left the source loading, so a cached or
        // skipped load reports false straight away.
        if (dataSource.isLoading()) {
            if (statusListener != null) statusListener.onLoadingStateChanged(true);
        } else {
            if (statusListener != null) statusListener.onLoadingStateChanged(false);
        }

        // Source type 16 turns the adapter header off, and the flag stays off for later calls.
        if (sourceType == 16) showHeader = false;

        // Each adapter type has its own way to bind the source. The list is then redrawn in full.
        if (adapter instanceof StaggeredNewsAdapter) {
            ((StaggeredNewsAdapter) adapter).setData(dataSource, sourceType, channelId, showDivider, showHeader);
        } else if (adapter instanceof NewsCardAdapter) {
            ((NewsCardAdapter) adapter).setData(dataSource, sourceType, channelId, showDivider, showHeader);
        } else if (adapter instanceof FeedAdapter) {
            ((FeedAdapter) adapter).setDataSource(dataSource);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Has an effect only when setParams deferred the load. It starts the load and reloads the
     * adapter once, and later calls do nothing.
     */
    public void enableContentLoad() {
        if (!loadContentWhenInit) {
            loadContentWhenInit = true;
            if (dataSource != null) dataSource.loadData(this, null);
            if (adapter != null) refreshAdapter();
        }
    }

    public void setPushMeta(PushMeta pushMeta) {
        this.pushMeta = pushMeta;
    }

    /**
     * True only when a group came in the bundle and that group has a non-empty fromId.
     */
    @Override
    public boolean hasGroupSource() {
        return group != null && !TextUtils.isEmpty(group.fromId);
    }

    @Override
    public GroupInfo getGroup() {
        return group;
    }

    @Override
    public int getSourceType() {
        return sourceType;
    }

    @Override
    public void setFooterView(TextView footerView) {
        this.footerView = footerView;
    }

    /**
     * Logs a click with the page id, source type, keywords and local group. The tab name comes
     * from the source type and changes to "topic" for articles of doc type 4 or 5.
     */
    @Override
    public void reportItemClick(NewsItem item) {
        try {
            // A null item is ignored before any logging.
            if (item == null) return;
            RecyclerView view = getRefreshableView();
            String[] scopes = new String[1];
            String tabName = NewsSourceNames.getName(sourceType);
            if (item instanceof NewsArticle) {
                NewsArticle article = (NewsArticle) item;
                String logChannelId = (!TextUtils.isEmpty(article.fromId) && channelId.startsWith("-")) ? article.fromId : channelId;
                if (article.docType == 4
                        || article.docType == 5) {
                    tabName = "topic";
                }
            }

            Context context = getContext();
            if (context != null) {
                int pageId = 0;
                // The page id stays 0 unless the hosting context reports one.
                if (context instanceof PageTracked) pageId = ((PageTracked) context).getPageEnumId();
                ContentValues extraValues = new ContentValues();
                if (scopes != null) {
                    boolean scopeStringIsEmpty = false;
                    for (int i = 0; i < scopes.length; i++) {
                        if (TextUtils.isEmpty(scopes[i])) {
                            scopeStringIsEmpty = true;
                            break;
                        }
                    }
                    if (!scopeStringIsEmpty) extraValues.put("scope", Arrays.deepToString(scopes));
                }

                NewsLogReporter.logItemClick(pageId, item, sourceType, keywords, extraValues,
                        0, LocalCityHolder.getInstance().groupId, LocalCityHolder.getInstance().groupFromId);
            }

            ActionLogger.logItemClickPage(view.getContext(), tabName);
        } catch (Exception e) {
            NewsLogReporter.logItemClick(0, item, sourceType, keywords, null, 0,
                    LocalCityHolder.getInstance().groupId, LocalCityHolder.getInstance().groupFromId);
            ActionLogger.logItemClickPage(null, "newslist");
        }
    }

    @Override
    public void onItemClicked(NewsItem item) {
        reportItemClick(item);
    }

    @Override
    public NewsDataSource getDataSource() {
        return dataSource;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public String getKeyword() {
        return keywords;
    }

    @Override
    public String getWordId() {
        return wordId;
    }

    @Override
    public String getSourceName() {
        return sourceName;
    }

    @Override
    public PushMeta getPushMeta() {
        return pushMeta;
    }

    /**
     * Launches through the hosting Activity. A requestCode of -1 means that no result is expected,
     * and the transition animations are applied in both cases. When the context is not an
     * Activity, it only logs.
     */
    @Override
    public void startIntent(Intent intent, int anim, int exitAnim, int requestCode) {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            Logger.log(TAG, "Cannot launch intent");
        } else {
            Activity act = (Activity) context;
            if (requestCode != -1) act.startActivityForResult(intent, requestCode);
            else act.startActivity(intent);
            act.overridePendingTransition(anim, exitAnim);
        }
    }

    @Override
    public boolean shouldLoadContent() {
        return loadContentWhenInit;
    }

    /**
     * Slides the item left by its own width over 300 ms and removes the item by id from the
     * adapter once the slide ends. A null view is ignored, and nothing is removed.
     */
    @Override
    public void removeItemWithAnimation(final View view, final String itemId) {
        if (view != null) {
            int w = view.getWidth();
            final ViewGroup.LayoutParams lparams = view.getLayoutParams();
            TranslateAnimation tran = new TranslateAnimation(0f, -w, lparams.height, lparams.height);
            tran.setDuration(300L);
            tran.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // remove item after animation
                    view.clearAnimation();
                    // The card adapter also gets the data source so it can remove the item there.
                    // The other two adapters take only the id.
                    if (adapter instanceof StaggeredNewsAdapter)
                        ((StaggeredNewsAdapter) adapter).removeItem(itemId);
                    else if (adapter instanceof NewsCardAdapter)
                        ((NewsCardAdapter) adapter).removeItem(itemId, dataSource);
                    else if (adapter instanceof FeedAdapter)
                        ((FeedAdapter) adapter).removeItem(itemId);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            tran.setInterpolator(new AccelerateDecelerateInterpolator());
            view.startAnimation(tran);
        }
    }

    /**
     * Marks the list as loading before it asks the current source to load again. Without a source
     * it does nothing.
     */
    public void retryLoad() {
        if (dataSource != null) {
            if (statusListener != null) statusListener.onLoadingStateChanged(true);
            dataSource.loadData(this, null);
        }
    }

    @Override
    public void scrollToTopAndRefresh(boolean skipScrollToTop) {
        if (skipScrollToTop == false) {
            RecyclerView.LayoutManager lm = getRefreshableView().getLayoutManager();
            if (lm instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager) lm).scrollToPositionWithOffset(0, 10);
            } else if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(0, 10);
            }
        }
        if (dataSource != null && !isRefreshing()) {
            setRefreshing();
        }
    }

    /**
     * Only linear layout managers are scrolled here, because StaggeredGridLayoutManager does not
     * extend LinearLayoutManager. The refresh is started for either one.
     */
    public void scrollToTop() {
        RecyclerView.LayoutManager lm = getRefreshableView().getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(0, 0);
        }
        if (dataSource != null && !isRefreshing()) {
            setRefreshing();
        }
    }

    /**
     * Mode 1 is a two-column staggered grid, and modes 2 and 3 are vertical linear lists using the
     * card and feed adapters. Mode 4 reuses the staggered adapter and turns on feed mode, but sets
     * no layout manager here. The listeners are attached for every mode.
     */
    protected void setupAdapter(int layoutMode) {
        nightMode = NightModeManager.getInstance().isNightMode();
        isFeedMode = layoutMode == 4;
        RecyclerView refreshableView = getRefreshableView();
        if (layoutMode == 1) {
            adapter = new StaggeredNewsAdapter(this);
            refreshableView.setAdapter(adapter);
            refreshableView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else if (layoutMode == 2) {
            adapter = new NewsCardAdapter(new NewsListBridge(this));
            refreshableView.setAdapter(adapter);
            refreshableView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        } else if (layoutMode == 3) {
            adapter = new FeedAdapter(getContext());
            refreshableView.setAdapter(adapter);
            refreshableView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        } else if (layoutMode == 4) {
            adapter = new StaggeredNewsAdapter(this);
            refreshableView.setAdapter(adapter);
        }

        setupListeners();
    }

    /**
     * Sets the header colors for the night mode read in setupAdapter, then attaches the refresh
     * and scroll listeners. The adapter must already exist.
     */
    private void setupListeners() {
        // override colors for night mode
        if (nightMode) {
            getLoadingLayoutProxy().setHeaderTextColor(Color.rgb(0xac, 0xac, 0xac));
            getLoadingLayoutProxy().setHeaderBackGroundColor(getResources().getColor(R.color.panel_bg_nt));
        } else {
            getLoadingLayoutProxy().setHeaderTextColor(Color.rgb(0x77, 0x77, 0x77));
            getLoadingLayoutProxy().setHeaderBackGroundColor(getResources().getColor(R.color.panel_bg));
        }

        // Lets the list scroll while a refresh is in progress.
        setScrollingWhileRefreshingEnabled(true);
        setOnRefreshListener(new OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (beforeRefreshListener != null) beforeRefreshListener.onBeforeRefresh();
                Context context = getContext();
                if (context != null) {
                    ChannelItem item = ChannelManager.getInstance().getChannelById(channelId);
                    if (context instanceof HipuBaseAppCompatActivity) {
                        NewsLogReporter.logRefresh(((HipuBaseAppCompatActivity) context).getPageEnumId(), item, LocalCityHolder.getInstance().groupId,
                                LocalCityHolder.getInstance().groupFromId, sourceType);
                    }
                }
                ActionLogger.logEvent(getContext(), "refreshNewsList");
                Intent intent = new Intent("com.jalrelia.wellatro.newslist_loading");
                intent.putExtra("loading", true);
                getContext().sendBroadcast(intent);
                // When there is no source or it declines to refresh, the refresh UI is closed
                // after 600 ms and a loading-finished broadcast goes out, so the header does not
                // stay open.
                if (dataSource == null || !dataSource.refresh(NewsDataSource.PULL_REFRESH)) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onRefreshComplete();
                            Intent intent = new Intent("com.jalrelia.wellatro.newslist_loading");
                            intent.putExtra("loading", false);
                            getContext().sendBroadcast(intent);
                        }
                    }, 600);
                } else {
                    // A started refresh clears the flag, so that showRefreshTip may show its
                    // no-new-content tips for this fetch.
                    initialized = false;
                }
            }

            @Override
            public void onPullDownScroll(boolean percent) {
            }
        });



        getRefreshableView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dataSource == null)
                    return;
                ArrayList<NewsItem> items = dataSource.getItems();
                if (items == null || items.isEmpty())
                    return;
                int threshold = 2;
                int firstPosition = 0;
                RecyclerView.LayoutManager llm = getRefreshableView().getLayoutManager();
                int visibleItemCount = llm.getChildCount();
                int totalItemCount = llm.getItemCount();

                if (llm instanceof StaggeredGridLayoutManager) {
                    threshold = 6;
                    // In a staggered grid each span reports its own first position. The smallest
                    // is taken, and the margin is widened to 6 items.
                    int[] firstPositions = ((StaggeredGridLayoutManager) llm).findFirstVisibleItemPositions(null);
                    firstPosition = firstPositions != null ? firstPositions[0] : 0;

                    for (int i = 1; i < firstPositions.length; i++) {
                        int position = firstPositions[i];
                        if (firstPosition > position) {
                            firstPosition = position;
                        }
                    }
                } else if (llm instanceof LinearLayoutManager) {
                    threshold = 2;
                    firstPosition = ((LinearLayoutManager) llm).findFirstVisibleItemPosition();
                }

                if (firstPosition + visibleItemCount > totalItemCount - threshold) {
                    // When the source says everything is loaded, only the staggered adapter is
                    // told the end was reached, and nothing more is requested.
                    if (dataSource.isAllLoaded()) {
                        if (adapter instanceof StaggeredNewsAdapter) {
                            ((StaggeredNewsAdapter) adapter).onReachEnd();
                        }
                    } else {
                        // Normally the first visible item must be past position 2 before loading
                        // more, which avoids loading from the top of a short list. Feed mode and
                        // "little_data" channels lower the bar to -1, so any position qualifies.
                        int atLeastScroll = 2;
                        if (isFeedMode) {
                            atLeastScroll = -1;
                        } else if ("little_data".equalsIgnoreCase(channelSourceTag)) {
                            atLeastScroll = -1;
                        }

                        if (firstPosition > atLeastScroll) {
                            // No load-more is requested while 30 or more children are on screen.
                            if (visibleItemCount < 30) {
                                dataSource.loadMore();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
            }
        });
    }

    /**
     * Delivered on the main thread while the view is attached. Only login-state and refresh events
     * reload the adapter, and other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof LoginStateEvent || event instanceof RefreshEvent) {
            refreshAdapter();
        }
    }

    public void setListViewMovingStatus(int status) {
        this.listViewMovingStatus = status;
    }

    public void setOnkeywordChannelNameListener(NewsListView.OnKeywordChannelNameListener l) {
        keywordChannelNameListener = l;
    }

    public void setOnOwerInfoUpdateListener(NewsListView.OnOwnerInfoUpdateListener l) {
        ownerInfoUpdateListener = l;
    }

    /**
     * Scrolls to the "item_position" extra and, if that item's view is already laid out as a
     * NewsViewHolder, starts a shared transition from it. A missing extra (-1) or no layout
     * manager does nothing.
     */
    public void scrollToItemFromIntent(Intent intent) {
        RecyclerView view = getRefreshableView();
        if (view != null) {
            RecyclerView.LayoutManager llm = view.getLayoutManager();
            if (llm != null) {
                int position = intent.getIntExtra("item_position", -1);
                if (position != -1) {
                    view.scrollToPosition(position);
                    final View itemView = llm.findViewByPosition(position);
                    if (itemView != null && view.getChildViewHolder(itemView) instanceof NewsViewHolder) {
                        NewsViewHolder holder = (NewsViewHolder) view.getChildViewHolder(itemView);
                        // The first runnable hides the list item and the second ends the
                        // transition and shows it again. The key is stored in a field so that the
                        // closing runnable can end this same transition.
                        transitionKey = TransitionHelper.getInstance().startTransition(holder.floatingAdView, intent, new Runnable() {
                                    @Override
                                    public void run() {
                                        itemView.setVisibility(INVISIBLE);
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {
                                        TransitionHelper.getInstance().endTransition(transitionKey);
                                        itemView.setVisibility(VISIBLE);
                                    }
                                }
                        );
                    }
                }
            }
        }

    }

    /**
     * Called by the data source when a fetch ends. The result can be deferred first: a slower
     * device retries every 300 ms until the list spans the full screen width, and a faster one
     * retries every 100 ms while the moving status is 1. The same arguments are passed to each
     * retry.
     */
    @Override
    public void onFetchComplete(final int errorCode, final boolean loadMore, final int serverCode, final int errorStringResId, final int pageErrorStringResId) {
        if (!HipuApplication.getInstance().isHighPerformanceCPU()) {
            // wait until the list fills the screen width
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            int width = DisplayUtil.getScreenWidth();
            if (rect.left != 0 || rect.right != width) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onFetchComplete(errorCode, loadMore, serverCode, errorStringResId, pageErrorStringResId);
                    }
                }, 300L);
                return;
            }
        } else {
            if (listViewMovingStatus == 1) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onFetchComplete(errorCode, loadMore, serverCode, errorStringResId, pageErrorStringResId);
                    }
                }, 100L);
                return;
            }
        }

        // Status -1 drops the result entirely: no UI update, tip or adapter reload.
        if (listViewMovingStatus == -1) return;

        // The loading-finished broadcast is sent only when errorCode is 0.
        if (errorCode == 0) {
            Intent intent = new Intent("com.jalrelia.wellatro.newslist_loading");
            intent.putExtra("loading", false);
            getContext().sendBroadcast(intent);
        }

        if (statusListener != null) statusListener.onLoadingStateChanged(false);

        // The empty tip is shown only when a source exists and holds no items.
        if (dataSource != null && dataSource.getItems().size() < 1) {
            emptyView.setVisibility(VISIBLE);
        } else {
            emptyView.setVisibility(INVISIBLE);
        }

        // Toasts are shown only when errorCode is 0, the fetch is not a load-more, and there is a
        // real message id other than the network error. For the server-error string, a toast with
        // serverCode formatted in is shown first, followed by showToastRes with the same id.
        if (errorCode == 0 && !loadMore && errorStringResId > 0 && errorStringResId != R.string.network_error) {
            if (errorStringResId == R.string.refresh_server_error_code) {
                ToastHelper.showToast(String.format(getContext().getString(R.string.refresh_server_error_code), serverCode), false);
            }
            ToastHelper.showToastRes(errorStringResId, false);

            // While the empty tip is showing, it takes the page error text, with serverCode
            // formatted into the page server-error string.
            if (emptyView.getVisibility() == VISIBLE && emptyView.findViewById(R.id.empty_tip) instanceof TextView) {
                if (pageErrorStringResId == R.string.page_server_error_code) {
                    ((TextView) emptyView.findViewById(R.id.empty_tip)).setText(String.format(getResources().getString(pageErrorStringResId), serverCode));
                } else {
                    ((TextView) emptyView.findViewById(R.id.empty_tip)).setText(pageErrorStringResId);
                }
            }
        }
        // Source type 1 gets an after-fetch step from the source when errorCode is 0.
        if (errorCode == 0 && sourceType == 1) {
            dataSource.afterFetch();
        }
        if (errorCode == 0) showRefreshTip(serverCode, errorStringResId);

        // An offline source also hands its owner info to the listener on every fetch.
        if (dataSource instanceof OfflineDataSource) {
            OfflineDataSource offlineDataSource = (OfflineDataSource) dataSource;
            if (ownerInfoUpdateListener != null) {
                OwnerInfo info = offlineDataSource.getOwnerInfo();
                ownerInfoUpdateListener.onOwnerInfoUpdate(info);
            }
        }
        // Only a load-more reloads the adapter here, after it tells the status listener that
        // loading stopped and whether the list is empty.
        if (loadMore) {
            ArrayList<NewsItem> list = dataSource.getItems();

            if (statusListener != null) {
                statusListener.onLoadingStateChanged(false);
                if (list == null || list.size() < 1) {
                    statusListener.onEmptyStateChanged(true);
                } else {
                    statusListener.onEmptyStateChanged(false);
                }
            }
            refreshAdapter();
        }

    }

    /**
     * Reloads whichever adapter is in use from its data. The staggered adapter is also redrawn in
     * full here, while the card adapter is only reloaded and the feed adapter gets the current
     * source.
     */
    private void refreshAdapter() {
        if (adapter instanceof StaggeredNewsAdapter) {
            ((StaggeredNewsAdapter) adapter).reloadData();
            adapter.notifyDataSetChanged();
        } else if (adapter instanceof NewsCardAdapter) {
            ((NewsCardAdapter) adapter).reloadData();
        } else if (adapter instanceof FeedAdapter) {
            ((FeedAdapter) adapter).refreshData(dataSource);
        }
    }

    public void setSearchErrorListener(NewsListView.OnSearchErrorListener l) {
        this.searchErrorListener = l;
    }

    public void setActivityProvider(ActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
    }


    /**
     * Like startIntent, but it starts the activity through the provider when one is set. The
     * context must still be an Activity so that the transition can be applied.
     */
    public void startIntentWithProvider(Intent intent, int anim, int exitAnim, int requestCode) {
        if (activityProvider == null) {
            startIntent(intent, anim, exitAnim, requestCode);
            return;
        }
        Context context = getContext();
        if (!(context instanceof Activity)) {
            Logger.log(TAG, "Cannot launch intent");
        } else {
            Activity act = (Activity) context;
            if (requestCode != -1) activityProvider.startActivityForResult(intent, requestCode);
            else activityProvider.startActivity(intent);
            act.overridePendingTransition(anim, exitAnim);
        }
    }

    /**
     * Sets the tip shown in the pull header after a successful fetch. No tip is set without a
     * status listener or for source types 14, 16 and 26. Any exception while building the tip is
     * swallowed.
     */
    private void showRefreshTip(int statusCode, int errResId) {
        if (statusListener != null && sourceType != 14
                && sourceType != 16
                && sourceType != 26) {
            try {
                // When nothing was fetched or nothing new arrived, a tip appears only while the
                // initialized flag is false. Source types 29 and 5 have their own messages, and
                // the rest show an error tip.
                if ((dataSource.getFetchedCount() < 1) || (dataSource.getNewCount() < 1)) {
                    if (!initialized) {
                        if (sourceType == 29) {
                            getLoadingLayoutProxy().setRefreshTip(getContext().getString(R.string.stock_pull_to_refresh_complete));
                        } else if (sourceType == 5) {
                            getLoadingLayoutProxy().setRefreshTip(getContext().getString(R.string.hot_no_new_news));
                        } else {
                            // A status of 0 with no message id (-1) means an empty refresh, so the
                            // empty-list message is used in place of an error.
                            showRefreshErrorTip(statusCode, ((statusCode == 0) && (errResId == -1))
                                    ? R.string.refresh_empty_list : errResId);
                        }
                    }
                } else {
                    // With new items, the count goes into a jokes message when the first item is a
                    // joke article, a hot-news message for source type 5, and a general message
                    // otherwise.
                    if (dataSource.getItems().size() > 0
                            && NewsArticle.class.isAssignableFrom(dataSource.getItems().get(0).getClass())
                            && ((NewsArticle) dataSource.getItems().get(0)).isJoke()) {
                        getLoadingLayoutProxy().setRefreshTip(getContext().getString(R.string.has_new_jokes,
                                dataSource.getNewCount()));
                    } else if (sourceType == 5) {
                        getLoadingLayoutProxy().setRefreshTip(getContext().getString(R.string.has_new_hot_news,
                                dataSource.getNewCount()));
                    } else {
                        getLoadingLayoutProxy().setRefreshTip(getContext().getString(R.string.has_new_news,
                                dataSource.getNewCount()));
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * An id below 1 is replaced by the generic error message, and the event is logged with the
     * code. The server-error string gets the code formatted into it.
     */
    private void showRefreshErrorTip(final int errorCode, int errResId) {
        if (errResId < 1) {
            Logger.log(TAG, "ERROR : Refresh err str id is -1. The most common case is that the fresh count is < 1 or the feed only contains function card. Please check.");
            errResId = R.string.refresh_other_error;
            ContentValues extralog = new ContentValues();
            extralog.put("code", errorCode);
            ActionLogger.logEventWithValues("refreshTipError", extralog);
        }

        if (errResId == R.string.refresh_server_error_code) {
            getLoadingLayoutProxy().setRefreshTip(String.format(getContext().getString(R.string.refresh_server_error_code), errorCode));
        } else {
            getLoadingLayoutProxy().setRefreshTip(getContext().getString(errResId));
        }
    }

    public void setStatusListener(NewsListView.StatusListener mListener) {
        statusListener = mListener;
    }

    public void setOnBeforeRefreshListener(NewsListView.OnBeforeRefreshListener l) {
        beforeRefreshListener = l;
    }

    /**
     * Only the staggered adapter takes a header view. For other adapters this does nothing.
     */
    public void updateItemView(View itemView) {
        if (adapter instanceof StaggeredNewsAdapter) {
            ((StaggeredNewsAdapter) adapter).setHeaderParams(0, StaggeredNewsAdapter.HEADER_VIEW_TYPE, 2);
            ((StaggeredNewsAdapter) adapter).setHeaderView(itemView);
        }
    }

    public int getLastReachedPosition() {
        return lastReachedPosition;
    }

    /**
     * Search mode blocks pull-to-refresh. Otherwise the base class decides.
     */
    @Override
    protected boolean isReadyForPullStart() {
        if (searchMode) return false;
        return super.isReadyForPullStart();
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    /**
     * Registers the theme/network receiver and the event bus on attach. onDetachedFromWindow
     * undoes both, so each attach must be matched by one detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        networkReceiver = NetworkReceiverHelper.register(getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast re-applies the header colors for the current night mode and
                // redraws the adapter.
                if (NightModeManager.getInstance().isNightMode()) {
                    getLoadingLayoutProxy().setHeaderTextColor(Color.rgb(0xac, 0xac, 0xac));
                    getLoadingLayoutProxy().setHeaderBackGroundColor(getResources().getColor(R.color.panel_bg_nt));
                } else {
                    getLoadingLayoutProxy().setHeaderTextColor(Color.rgb(0x77, 0x77, 0x77));
                    getLoadingLayoutProxy().setHeaderBackGroundColor(getResources().getColor(R.color.panel_bg));
                }
                RecyclerView.Adapter adapter = getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onPlayStopped() {
    }

    @Override
    public void setCurrentPlayPosition(int position) {
    }

    /**
     * Destroys the staggered adapter, then unregisters the receiver and the event bus so that no
     * callbacks reach a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (adapter instanceof StaggeredNewsAdapter) {
            ((StaggeredNewsAdapter) adapter).destroy();
        }
        NetworkReceiverHelper.unregister(getContext(), networkReceiver);
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The four visibility calls are passed on only when the adapter implements VisibilityListener,
     * and otherwise do nothing.
     */
    @Override
    public void pauseAll() {
        if (adapter instanceof VisibilityListener) {
            ((VisibilityListener) adapter).pauseAll();
        }
    }

    @Override
    public void resumeAll() {
        if (adapter instanceof VisibilityListener) {
            ((VisibilityListener) adapter).resumeAll();
        }
    }

    @Override
    public void stopAll() {
        if (adapter instanceof VisibilityListener) {
            ((VisibilityListener) adapter).stopAll();
        }
    }

    @Override
    public void releaseAll() {
        if (adapter instanceof VisibilityListener) {
            ((VisibilityListener) adapter).releaseAll();
        }
    }
}
