/*
 * Runs the keyword search page for channels (search type 1) and stocks (other types, e.g. 2). The
 * static launchSearchActivity and launchFromChannelEditor methods pack intent extras; initData
 * reads them, then initView wires the edit box, hint list and history view. Each text change goes
 * through mWatcher to showSearchResult, which dispatches a SearchChannelForKeywordApi task;
 * mApiListener copies the results into mChannelList and hands them to SearchHintAdapter.
 * Submitting goes through onKeywordSearch to toNextActivity, then records the word in history.
 * onStop resets mKeyword, needStartSearch and mLastPendingChannelName so that onResume shows a
 * fresh page.
 */
package com.wellatro.news.ui.search;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.edittext.CusEditText;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.channel.SearchChannelForKeywordApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ThemeInfo;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ThemeDiffContentActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.search.widget.SearchHistoryView;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.news.util.SerializeUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

@ActivityType(ActivityType.ActivityContentType.SEARCH_ACTIVITY)
public class SearchChannelActivity extends HipuBaseAppCompatActivity
        implements View.OnClickListener, IPageTimeEventExtraParams {
    /**
     * Compared case-insensitively with the source channel id in launchSearchActivity; either value
     * makes the launch use NEW_TASK plus CLEAR_TOP instead of SINGLE_TOP.
     */
    public static final String FROM_WELLATRO_SURPRISE = "unknownfromsurprise";
    public static final String FROM_WELLATRO_SHORTCUT = "unknownfromshort";
    /**
     * Latest result list from the keyword API, cleared and refilled in place by mApiListener and
     * cleared when the box is emptied; the same instance is passed to the adapter, and
     * onKeywordSearch reuses its first element when the names match.
     */
    private final LinkedList<Channel> mChannelList = new LinkedList<>();
    private ImageButton vClearKeyword;

    private CusEditText vKeyword;
    private RecyclerView vHintList;
    private View vHistoryLayout;
    private SearchHistoryView vSearchHistory;

    private SearchHintAdapter mAdapter;
    private String mGroupId;

    private String mKeyword;
    private String mFromChannelId;
    /**
     * Channel name to open on back press; set from an activity result or by the hot-word listener,
     * and cleared in toNextActivity and onStop.
     */
    private String mLastPendingChannelName;
    private String mRecommendWord;
    private String mPosition;
    private boolean needStartSearch;
    /**
     * Set in onNewIntent when the intent carries FLAG_ACTIVITY_REORDER_TO_FRONT; finish reads it
     * to bring this task to the front.
     */
    private boolean mIsRestoredToTop;
    /**
     * Keeps the full recommend string before getFirstRecommendWord cuts it down to its first
     * segment.
     */
    private String mForceQueries;
    private String mRecommendWordType;
    private String mSeparatorSymbol;

    /**
     * Regex form of the separator, because String.split takes a regex and a bare pipe would mean
     * alternation; splitting "a | b | c" by it gives ["a", "b", "c"].
     */
    private static final String SEPARATOR_REGULAR_CONSTANT = " \\| ";
    /**
     * Literal form a caller may pass; initData swaps it for the regex form.
     */
    private static final String SEPARATOR_SYMBOL = " | ";
    /**
     * Last keyword sent to the API; showSearchResult skips a repeat of it, and toNextActivity
     * resets it to null so the same word can be queried again.
     */
    private String mLastQueryWord;
    private String actionSource;
    private int mSearchType;
    private int mSourceType;
    private static final int MAX_RECOMMEND_CHANNELS_COUNT = 30;
    private TextView searchHistoryTextView;
    private TextView clearHistoryTextView;
    private View line;
    /**
     * Set by addSearchWordInHistory; onResume reloads the history view once and clears it.
     */
    private boolean isSearchHistoryListDirty;

    /**
     * Creates the three TextViews when they are null, so the colour calls below always have a
     * target whenever the framework calls setTheme.
     */
    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        if (searchHistoryTextView == null) {
            searchHistoryTextView = new TextView(this);
        }
        if (clearHistoryTextView == null) {
            clearHistoryTextView = new TextView(this);
        }
        if (line == null) {
            line = new TextView(this);
        }

        // Night mode uses a fixed dark background and night colours; day mode uses resource
        // colours only.
        if (NightModeConfig.getInstance().getNightMode()) {
            searchHistoryTextView.setBackgroundColor(0xFF0c0d0e);
            searchHistoryTextView.setTextColor(getResources().getColor(R.color.c11));
            clearHistoryTextView.setTextColor(getResources().getColor(R.color.c18_night));
            line.setBackgroundColor(getResources().getColor(R.color.divide_line_background_day));
        } else {
            searchHistoryTextView.setBackgroundColor(getResources().getColor(R.color.color_FFF2EF));
            searchHistoryTextView.setTextColor(getResources().getColor(R.color.c10));
            clearHistoryTextView.setTextColor(getResources().getColor(R.color.c18));
            line.setBackgroundColor(getResources().getColor(R.color.day_divider_background3));
        }
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.news_list_search_activity_title_bar;
    }

    private boolean mDispathEvent = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_channel_main);
        // get intent
        initData();

        // initUI
        initView();

        // Page id 13 matches getPageEnumId, and action source 8 matches the one reportClickEvent
        // sends.
        stayElement = StayReportElement.newBuilder(13).actionSrc(8).build();
    }

    /**
     * Must run before initView, which branches on mSearchType, mKeyword and mRecommendWord.
     */
    private void initData() {
        final Intent intent = getIntent();
        mKeyword = intent.getStringExtra("keywords");
        mFromChannelId = intent.getStringExtra("srcChnId");
        mRecommendWord = intent.getStringExtra("recommend_word");
        mRecommendWordType = intent.getStringExtra("recommend_word_type");
        mSeparatorSymbol = intent.getStringExtra("separator_symbol");
        // An empty separator, or the literal " | ", becomes the regex form; any other value is
        // used as a regex exactly as given.
        if (TextUtils.isEmpty(mSeparatorSymbol) || TextUtils.equals(SEPARATOR_SYMBOL, mSeparatorSymbol)) {
            mSeparatorSymbol = SEPARATOR_REGULAR_CONSTANT;
        }
        // The separator must be settled before this split; with "news | sports" mForceQueries
        // keeps the whole string and mRecommendWord becomes "news".
        mForceQueries = mRecommendWord;
        mRecommendWord = getFirstRecommendWord(mRecommendWord);
        // Both types default to 1 when the extra is absent.
        mSearchType = intent.getIntExtra("search_type", 1);
        mSourceType = intent.getIntExtra("source_type", 1);
        mPosition = intent.getStringExtra("position");
        needStartSearch = intent.getBooleanExtra("needStartSearch", false);
    }

    private void initView() {
        vKeyword = findViewById(R.id.et_search_keyword);
        vHintList = findViewById(R.id.rv_keyword_hint_list);
        vClearKeyword = findViewById(R.id.ib_clear_keyword);
        TextView searchButton = findViewById(R.id.tv_search);
        vSearchHistory = findViewById(R.id.search_history);
        vHistoryLayout = findViewById(R.id.rl_search_later_layout_top);
        // Stock search (type 2) has no search button, and onKeywordSearch returns early for it as
        // well.
        if (mSearchType == 2) {
            searchButton.setVisibility(View.GONE);
        }
        findViewById(R.id.back_button).setOnClickListener(this);
        vClearKeyword.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        vKeyword.setOnClickListener(this);
        // The watcher is added before the keyword is appended, so the append itself fires
        // onTextChanged, which shows the hint list and sends the first query.
        vKeyword.addTextChangedListener(mWatcher);
        if (mKeyword != null) {
            vKeyword.getText().append(mKeyword);
        }
        // The IME search key is debounced to 500 ms and always consumed; it searches without the
        // button's report code (onKeywordSearch(false)).
        vKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TimeUtil.isFastClick(500L)) {
                        return true;
                    }
                    SearchActionTraceUtil.getInstance().createPendingEventId();
                    SearchActionTraceUtil.getInstance().setCurSearchEntry("search_button");
                    onKeywordSearch(false);
                    return true;
                }
                return false;
            }
        });
        // A back key release while the hint list is visible only closes the list and hides the
        // keyboard; otherwise the key falls through to normal back handling.
        vKeyword.setCusKeyListener(new CusEditText.CusKeyListener() {
            @Override
            public boolean onKey(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    if (vHintList.getVisibility() == View.VISIBLE) {
                        closeHintWindow();
                        YdUtil.hideKeyboard(getCurrentFocus());
                        return true;
                    }
                }

                return false;
            }
        });
        // Channel search shows the recommend word as the hint unless it is empty or equal to the
        // empty-search text; other types use the stock hint.
        if (mSearchType == 1) {
            if (!TextUtils.isEmpty(mRecommendWord) && !TextUtils.equals(mRecommendWord, getResources().getString(R.string.search_channel_empty))) {
                vKeyword.setHint(mRecommendWord);
            } else {
                vKeyword.setHint(getResources().getString(R.string.search_channel_empty));
            }
        } else {
            vKeyword.setHint(R.string.search_stock_hint);
        }

        vSearchHistory.setSearchHistoryListener(new MySearchHistoryListener());
        updateSearchHistoryWithRecommend();
        initHintList();
        // The watcher usually queried this same keyword when it was appended, so showSearchResult
        // returns at its mLastQueryWord check; this line mainly ensures the hint list is shown.
        if (needStartSearch && !TextUtils.isEmpty(mKeyword)) {
            showSearchResult(mKeyword);
            showHintWindow();
        }
        vKeyword.requestFocus();
    }

    /**
     * Submits a click report for the card at pos; trans info is attached as JSON algo meta only
     * when it is non-empty.
     */
    public void reportClickEvent(int pos, Card card) {
        int pageID =  getPageEnumId();
        OnlineAlgoMeta algoMeta = null;
        if (card != null && card.transInfo != null && !TextUtils.isEmpty(card.transInfo)) {
            algoMeta = new OnlineReport.OnlineAlgoMetaBuilder()
                    .transInfo("jsonstring", card.transInfo)
                    .build();
        }
        OnlineEntity onlineEntity = new OnlineReport.OnlineEntityBuilder()
                .position(pos, -1, -1)
                .ctype(card.cType)
                .impid(card.impId)
                .pageId(card.pageId)
                .dtype(String.valueOf(card.displayType))
                .id(1, card.docid)
                .algoMeta(algoMeta)
                .build();
        // Report type, page, target page and source values are fixed codes; the target page id is
        // the card's docid.
        new OnlineReport.Builder(3)
                .page(12)
                .pageId(String.valueOf(pageID))
                .toPage(55)
                .toPageId(String.valueOf(card.docid))
                .onlineEntity(onlineEntity)
                .previousPage(0)
                .fromId(card.channelFromId)//频道id
                .groupFromId(card.groupFromId)//频道分组id
                .actionSrc(8)
                .submit();
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.in_right_left, R.anim.out_right_left_false);
        // mKeyword is null after onStop, so a return from another activity shows the hint, not the
        // old text.
        if (TextUtils.isEmpty(mKeyword)) {
            if (!TextUtils.isEmpty(mRecommendWord)) {
                vKeyword.setHint(mRecommendWord);
            } else {
                vKeyword.setHint(R.string.search_channel_empty);
            }
        } else {
            // setText runs the watcher, which shows the hint list and queries unless the word
            // equals mLastQueryWord; the selection then moves the cursor to the end.
            vKeyword.setText(mKeyword);
            vKeyword.setSelection(vKeyword.getText().length());
        }
        // Whitespace-only text counts as empty for the clear button.
        if (vKeyword.getText().toString().trim().isEmpty()) {
            vClearKeyword.setVisibility(View.GONE);
        } else {
            vClearKeyword.setVisibility(View.VISIBLE);
        }
        // Setting mKeyword (often null by now) clears the box through the watcher, then the
        // history view is reloaded from storage.
        if (isSearchHistoryListDirty) {
            vKeyword.setText(mKeyword);
            updateSearchHistoryWithRecommend();
            isSearchHistoryListDirty = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard tied to whatever view has focus before the page goes to the
        // background.
        YdUtil.hideKeyboard(getCurrentFocus());
    }

    @Override
    public void onStop() {
        super.onStop();
        // A null text fires the watcher's empty branch, which closes the hint list and empties
        // mChannelList and the adapter.
        vKeyword.setText(null);
        mKeyword = null;
        needStartSearch = false;
        mLastPendingChannelName = null;
        closeHintWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result for this request code, takes the action source and pending channel name
        // from the returned extras and reloads history.
        if (requestCode == 57346
                && resultCode == Activity.RESULT_OK) {
            actionSource = data.getStringExtra("actionSource");
            mLastPendingChannelName = data.getStringExtra("lastPendingChannelName");
            updateSearchHistoryWithRecommend();
        }
    }

    /**
     * Null items are ignored; the word is saved per search type by SearchUtil, and the view
     * refresh waits for onResume.
     */
    public void addSearchWordInHistory(Serializable channel) {
        if (channel == null) return;
        SearchUtil.addSearchWordInHistory(channel, mSearchType);
        // Note: the view will update when returned from next activity.
        isSearchHistoryListDirty = true;
    }

    /**
     * Clears by writing an empty list to this search type's history file, then reloads the view
     * and logs both events.
     */
    private void clearSearchHistory() {
        SerializeUtil.saveObjectToFile(new ArrayList<>(), SearchUtil.getSavedHistoryPath(mSearchType));
        updateSearchHistoryWithRecommend();
        ReportProxy.logEvent(this, "cleanSearchHistory");
        YdReportHelper.reportSimpleActionWithLocation(3049, getPageEnumId(), 0);
    }

    /**
     * After finishing, an activity that was reordered to the front and is not the task root asks
     * ActivityManager to bring its own task forward; this runs only on KitKat and later.
     */
    @Override
    public void finish() {
        super.finish();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!isTaskRoot() && mIsRestoredToTop) {
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    activityManager.moveTaskToFront(this.getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
                }
            }
        }
    }

    /**
     * Only the keyword, needStartSearch and the reorder flag are taken from a new intent; all
     * other fields keep the values initData read.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mKeyword = intent.getStringExtra("keywords");
        needStartSearch = intent.getBooleanExtra("needStartSearch", false);
        if (needStartSearch && !TextUtils.isEmpty(mKeyword)) {
            showSearchResult(mKeyword);
            showHintWindow();
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0)
            mIsRestoredToTop = true;
    }

    /**
     * When this is the only activity, the home page is launched first; otherwise a pending channel
     * name that resolves to a non-stock channel opens that channel.
     */
    @Override
    public void onBackPressed() {
        overridePendingTransition(0, R.anim.out_right_left_false);
        if (!RunningTaskUtil.hasOneMoreActivity(this)) {
            NavibarHomeActivity.launchToGroup(this, null, null, false);
        } else if (!TextUtils.isEmpty(mLastPendingChannelName)) {
            Channel ch = GroupDataManager.getInstance()
                    .getChannelByName(mLastPendingChannelName);
            if ((ch != null) && (!Channel.isStockChannel(ch)))
                NavibarHomeActivity.launchToChannel(this, ch.id, false);
        }

        // If the framework back handling throws, the activity is finished directly.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            finish();
        }
    }

    private void initHintList() {
        mAdapter = new SearchHintAdapter(this);
        vHintList.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Lets the layout manager recycle its child views when the list is detached.
        layoutManager.setRecycleChildrenOnDetach(true);
        vHintList.setLayoutManager(layoutManager);
    }

    /**
     * The hint list and the history layout are shown one at a time; closeHintWindow below reverses
     * this.
     */
    private void showHintWindow() {
        vHintList.setVisibility(View.VISIBLE);
        vHistoryLayout.setVisibility(View.GONE);
    }

    private void closeHintWindow() {
        vHintList.setVisibility(View.GONE);
        vHistoryLayout.setVisibility(View.VISIBLE);
    }

    public void resumeHintScroll() {
        mDispathEvent = true;
    }

    /**
     * A key equal to mLastQueryWord sends nothing. Type 1 also passes the source channel id; other
     * types use the stock query. The task is registered with the base class and removed again in
     * mApiListener.
     */
    private void showSearchResult(CharSequence key) {
        if (TextUtils.equals(mLastQueryWord, key)) {
            return;
        }
        SearchChannelForKeywordApi api = new SearchChannelForKeywordApi(mApiListener);
        if (mSearchType == 1) {
            api.setQueryKeyword(key.toString(), CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId, this.mFromChannelId);
        } else {
            api.setStockQueryKeyword(key.toString(), CommonBusinessModule.getInstance().currentGroupId
                    , CommonBusinessModule.getInstance().currentGroupFromId);
        }
        addTaskToList(api);
        api.dispatch();
        // Recorded after dispatch, so a later identical key is skipped until toNextActivity resets
        // this field.
        mLastQueryWord = key.toString();
    }

    /**
     * needReport picks the report code: 205 from the search button, 0 from the IME action.
     */
    private void onKeywordSearch(boolean needReport) {
        if (mSearchType == 2) {
            return;
        }
        // An empty box falls back to the recommend word; for example, an empty box with
        // mRecommendWord "news" searches "news".
        String keyword = vKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            keyword = mRecommendWord;
        }

        // Placeholder texts count as empty input and only show a prompt.
        if (TextUtils.isEmpty(keyword)
                || TextUtils.equals(keyword, getResources().getString(R.string.search_channel_empty))
                || TextUtils.equals(keyword, ResourceUtil.getString(R.string.search_action_text))
                || TextUtils.equals(keyword, ResourceUtil.getString(R.string.search_wellatro_number))) {
            CustomizedToastUtil.showPrompt(getResources().getString(R.string.search_word_no_empty), false);
            return;
        }

        Channel ch;
        // Reuses the first API result when its name equals the keyword exactly, so the result
        // keeps its id and action; otherwise a channel carrying only the name is built.
        if (!mChannelList.isEmpty()
                && keyword.equals(mChannelList.get(0).name)) {
            ch = mChannelList.get(0);
        } else {
            ch = new Channel();
            ch.name = keyword;
        }
        // The recommend word's type is attached only when the word came from the recommend
        // fallback, not when the user typed it.
        if (vKeyword.getText().toString().trim().isEmpty()) {
            if (keyword.equals(mRecommendWord)) {
                ch.searchType = mRecommendWordType;
            }
        }

        if (TextUtils.isEmpty(ch.name)) {
            return;
        }
        Card card = new Card();
        card.groupId = this.currentGroupId;
        card.groupFromId = currentGroupFromId;
        if (needReport) {
            YdReportHelper.reportQueryWord(getPageEnumId(), 205, ch, card, ch.name, null);
        } else {
            YdReportHelper.reportQueryWord(getPageEnumId(), 0, ch, card, ch.name, null);
        }
        ReportProxy.logEvent(this, "clickChannel");
        // Opens the result as a keyword search and finishes this page, then saves the channel to
        // history.
        toNextActivity(ch, true, true);
        addSearchWordInHistory(ch);
    }

    public void toNextActivity(Channel ch, boolean finishActivity) {
        toNextActivity(ch, finishActivity, false);
    }

    /**
     * Marks the channel with isOnKeywordSearch and drops any pending channel name. A channel
     * without an action, or without action params, goes through SearchUtil.launchNextActivity;
     * otherwise TemplateHelper runs its action directly.
     */
    public void toNextActivity(Channel ch, boolean finishActivity, boolean isOnKeywordSearch) {
        if (ch == null) return;
        ch.isOnKeywordSearch = isOnKeywordSearch;
        mLastPendingChannelName = null;
        if (TextUtils.isEmpty(ch.action) || ch.actionParams == null) {
            Channel channel = GroupDataManager.getInstance().getUserChannel(mFromChannelId);
            // A source channel id that matches this fixed id, directly or through the user
            // channel's fromId, makes SearchUtil's fixed constant the action source.
            if ("t19189".equalsIgnoreCase(mFromChannelId)
                    || (channel != null && "t19189".equalsIgnoreCase(channel.fromId))) {
                actionSource = SearchUtil.XIMA_FM_ACTIONSOUCE;
            }
            SearchUtil.launchNextActivity(ch, finishActivity,
                    SearchChannelActivity.this,
                    actionSource, new SearchUtil.OnHotWordProcessingListener() {
                        // SearchUtil reports values back by key; the action source and pending
                        // channel name are kept here for later launches and for onBackPressed.
                        @Override
                        public void onHotWordProcessing(String key, String content) {
                            if (SearchUtil.KEY_ACTION_SRC.equalsIgnoreCase(key)) {
                                actionSource = content;
                            }
                            if (SearchUtil.KEY_LAST_PENDING_CHANNEL_NAME.equalsIgnoreCase(key)) {
                                mLastPendingChannelName = content;
                            }
                        }
                    });
        } else {
            TemplateHelper actionHelper = new TemplateHelper();
            actionHelper.updateRelatedData(new ActionHelperRelatedData(RefreshData.emptyData(TAG), SearchChannelActivity.this));
            actionHelper.processAction(null, ch.action, ch.actionParams);
        }

        // Cleared so that returning with the same text queries again.
        mLastQueryWord = null;
    }

    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text shows the clear button and the hint list, then queries the API.
            if (s != null && s.length() > 0) {
                vClearKeyword.setVisibility(View.VISIBLE);
                showHintWindow();
                // Certain exact inputs switch test mode or logging and show a prompt; the two
                // test-mode inputs return without querying, while the logging ones still query
                // with the typed text.
                if ("#yd#expm$on".equalsIgnoreCase(s.toString())) {
                    CommonBusinessModule.getInstance().setTestUIEnabled(true);
                    GlobalConfig.getInstance().setTestMode(true);
                    CustomizedToastUtil.showPrompt("已开启体验模式", true);
                    return;
                } else if ("*#*#DEBUG#*#*".equalsIgnoreCase(s.toString())) {
                    CustomizedToastUtil.showPrompt("工程模式已开启！", true);
                    LogUtils.enableLogToFile(true);
                } else if ("YDLOG#ON".equalsIgnoreCase(s.toString())) {
                    LogUtils.setDebug(true);
                    GlobalConfig.getInstance().setYdLogStatus(true);
                    CustomizedToastUtil.showPrompt("开启Android日志！", true);
                } else if ("YDLOG#OFF".equalsIgnoreCase(s.toString())) {
                    LogUtils.setDebug(false);
                    GlobalConfig.getInstance().setYdLogStatus(false);
                    CustomizedToastUtil.showPrompt("关闭Android日志！", true);
                } else if ("#yd#expm$off".equalsIgnoreCase(s.toString())) {
                    CommonBusinessModule.getInstance().setTestUIEnabled(false);
                    GlobalConfig.getInstance().setTestMode(false);
                    CustomizedToastUtil.showPrompt("已关闭体验模式", true);
                    return;
                }
                showSearchResult(s);
            } else {
                // Empty text hides the clear button as INVISIBLE (onResume uses GONE), closes the
                // hint list and clears the results with a null keyword.
                vClearKeyword.setVisibility(View.INVISIBLE);
                closeHintWindow();
                mChannelList.clear();
                mAdapter.setHintChannelList(mChannelList, null);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private final BaseTaskListener mApiListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            // Removes the finished task from the base class's list before reading its results.
            removeTaskFromList(task);
            if (task instanceof SearchChannelForKeywordApi) {
                final List<Channel> channelList = ((SearchChannelForKeywordApi) task).getResultList();
                mChannelList.clear();
                if (channelList != null) {
                    // Each channel is marked selected when the user has already booked it.
                    for (Channel channel : channelList) {
                        channel.bSelected = GroupDataManager.getInstance().isChannelBooked(channel);
                        mChannelList.add(channel);
                    }
                }
                // The adapter gets the box's current text, which may have changed since the query
                // was sent.
                mAdapter.setHintChannelList(mChannelList, vKeyword.getText().toString());
            }
        }
    };


    @Override
    public int getPageEnumId() {
        return 13;
    }

    @Override
    public void addOfflineEventParams(Report.Builder builder) {
    }

    /**
     * In the channel editor, returns the add-channel hint. Otherwise, for a source channel id
     * other than "-999" or "-998", finds that id in mGroupId's channel list and builds a group
     * hint from its name. Group-type or unnamed channels, and a missing list, keep the default
     * hint.
     */
    private String getDefaultHint() {

        String hint;
        if (TextUtils.equals(mPosition, "channel_edit_recommend")) {
            hint = getResources().getString(R.string.hint_default_for_channel_add);
        } else {
            hint = getApplication().getResources().getString(R.string.hint_default);
            if (!TextUtils.isEmpty(mFromChannelId)
                    && !mFromChannelId.equalsIgnoreCase("-999")
                    && !mFromChannelId.equalsIgnoreCase("-998")) {
                final List<Channel> targetGroup =
                        GroupDataManager.getInstance().getGroupChannelList(mGroupId);

                if (targetGroup == null) {
                    return hint;
                }
                for (Channel ch : targetGroup) {
                    if (mFromChannelId.equalsIgnoreCase(ch.id)) {
                        if ("group".equals(ch.type) || TextUtils.isEmpty(ch.name)) {
                            break;
                        }

                        hint = getString(R.string.hint_for_group, ch.name);
                        break;
                    }
                }
            }
        }

        return hint;
    }

    /**
     * Returns the first separator-delimited segment only when there are at least two segments: "a
     * | b" gives "a", while "a" or the empty-search text comes back unchanged.
     */
    private String getFirstRecommendWord(String forceQueries) {
        if (!TextUtils.isEmpty(forceQueries) && !TextUtils.equals(forceQueries, getResources().getString(R.string.search_channel_empty))) {
            final String[] recommends = forceQueries.split(mSeparatorSymbol);
            if (recommends.length > 1 && recommends[0] != null) {
                return forceQueries.split(mSeparatorSymbol)[0];
            }
        }
        return forceQueries;
    }

    /**
     * Loads the stored history for the current search type into the history view.
     */
    private void updateSearchHistoryWithRecommend() {
        List<Serializable> list = SearchUtil.getSearchHistoryList(mSearchType);
        vSearchHistory.setData(list);
    }

    /**
     * Builds the same entity as reportClickEvent, adding the card id, and returns it instead of
     * submitting it.
     */
    public OnlineEntity generateRviewEntities(int pos, Card card) {
        OnlineAlgoMeta algoMeta = null;
        if (card != null
                && card.transInfo != null
                && !TextUtils.isEmpty(card.transInfo)) {
            algoMeta = new OnlineReport.OnlineAlgoMetaBuilder()
                    .transInfo("jsonstring", card.transInfo)
                    .build();
        }
        OnlineEntity onlineEntity = new OnlineReport.OnlineEntityBuilder()
                .position(pos, -1, -1)
                .ctype(card.cType)
                .impid(card.impId)
                .pageId(card.pageId)
                .id(1, card.docid)
                .dtype(String.valueOf(card.displayType))
                .cardId(card.id)
                .algoMeta(algoMeta)
                .build();
        return onlineEntity;
    }

    /**
     * Sets REORDER_TO_FRONT, which onNewIntent detects to set mIsRestoredToTop; a finishing or
     * null caller starts nothing, and launch failures are only logged.
     */
    public static void launchFromChannelEditor(Activity activity, int searchType) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, SearchChannelActivity.class);
            intent.putExtra("position", "channel_edit_recommend");
            intent.putExtra("search_type", searchType);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * Chains to the next overload with a null separator symbol.
     */
    public static void launchSearchActivity(final Context activity, final String keyword, final String position,
                                            final String fromChannelId, final String recommendWord, final boolean needStartSearch, final int searchType, final int sourceType) {
        launchSearchActivity(activity, keyword, position, fromChannelId, recommendWord, null, needStartSearch, searchType, sourceType);
    }

    /**
     * Chains to the full overload with an empty recommend word type.
     */
    public static void launchSearchActivity(final Context activity, final String keyword, final String position,
                                            final String fromChannelId, final String recommendWord, final String separatorSymbol, final boolean needStartSearch, final int searchType, final int sourceType) {
        launchSearchActivity(activity, keyword, position, fromChannelId, recommendWord, "", separatorSymbol, needStartSearch, searchType, sourceType);
    }

    /**
     * Accepts a non-Activity Context; only an Activity that is finishing is refused. The separator
     * extra is added only when non-empty, so initData falls back to the regex form.
     */
    public static void launchSearchActivity(final Context activity, final String keyword, final String position, final String fromChannelId, final String recommendWord,
                                            final String recommendWordType, final String separatorSymbol, final boolean needStartSearch, final int searchType, final int sourceType) {
        if (activity != null && (!(activity instanceof Activity) || !((Activity) activity).isFinishing())) {
            Intent intent = new Intent(activity, SearchChannelActivity.class);
            intent.putExtra("keywords", keyword);
            intent.putExtra("needStartSearch", needStartSearch);
            intent.putExtra("srcChnId", fromChannelId);
            intent.putExtra("recommend_word", recommendWord);
            intent.putExtra("recommend_word_type", recommendWordType);
            intent.putExtra("source_type", sourceType);
            if (!TextUtils.isEmpty(separatorSymbol)) {
                intent.putExtra("separator_symbol", separatorSymbol);
            }
            intent.putExtra("position", position);
            intent.putExtra("search_type", searchType);
            if (FROM_WELLATRO_SURPRISE.equalsIgnoreCase(fromChannelId)
                    || FROM_WELLATRO_SHORTCUT.equalsIgnoreCase(fromChannelId)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    /**
     * Handles history item actions; it can be created only inside this class, in initView.
     */
    public class MySearchHistoryListener implements SearchHistoryView.SearchHistoryListener {
        private MySearchHistoryListener() {
        }

        /**
         * Debounced to 500 ms. A Channel item is reported with code 201 and opened through
         * toNextActivity; a ThemeInfo is turned into a channel and opened as a theme. Both kinds
         * are then saved to history again.
         */
        @Override
        public void onHistoryClick(Serializable item) {
            //fix double click
            if (TimeUtil.isFastClick(500L)) {
                return;
            }
            if (item instanceof Channel) {
                Channel ch = (Channel) item;
                Card card = new Card();
                card.groupId = currentGroupId;
                card.groupFromId = currentGroupFromId;
                YdReportHelper.reportQueryWord(getPageEnumId(), 201, ch, card, ch.name, null);
                ReportProxy.logEvent(SearchChannelActivity.this, "clickChannel");
                SearchActionTraceUtil.getInstance().createPendingEventId();
                SearchActionTraceUtil.getInstance().setCurSearchEntry("search_history");
                toNextActivity(ch, true);
            } else if (item instanceof ThemeInfo) {
                ThemeInfo themeInfo = (ThemeInfo) item;
                Channel channel = new Channel();
                channel.id = themeInfo.themeFromId;
                channel.fromId = channel.id;
                channel.name = themeInfo.themeName;
                channel.contentType = themeInfo.themeType;
                new ThemeDiffContentActionHelper().launchThemeActivity(SearchChannelActivity.this, channel);
            }
            addSearchWordInHistory(item);
        }

        @Override
        public void onHistoryDelete(Serializable item, List<Serializable> history) {
            // An empty remaining list goes through clearSearchHistory, so it also reloads the view
            // and reports a clear; otherwise the remaining list is written to the history file.
            if (history.isEmpty()) {
                clearSearchHistory();
            } else {
                SerializeUtil.saveObjectToFile(history, SearchUtil.getSavedHistoryPath(mSearchType));
            }
        }

        @Override
        public void onHistoryClear() {
            clearSearchHistory();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_clear_keyword:
                // A null text fires the watcher's empty branch, which also closes the hint list.
                vKeyword.setText(null);
                vClearKeyword.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_search:
                // The search button is debounced to 500 ms and reports with code 205 through
                // onKeywordSearch(true).
                if (TimeUtil.isFastClick(500L)) {
                    return;
                }
                SearchActionTraceUtil.getInstance().createPendingEventId();
                SearchActionTraceUtil.getInstance().setCurSearchEntry("search_button");
                onKeywordSearch(true);
                break;
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.et_search_keyword:
                // A tap on the keyword box only submits a report with the current group ids.
                new Report.Builder(1401)
                        .page(getPageEnumId())
                        .actionId("from_search_page")
                        .groupId(CommonBusinessModule.getInstance().currentGroupId)
                        .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                        .card(0)
                        .submit();
                break;
        }
    }
}
