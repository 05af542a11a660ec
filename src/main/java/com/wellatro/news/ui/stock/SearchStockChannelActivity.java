/*
 * Provides a search page for stock channels (search type 2) or keywords (type 1, the default),
 * chosen by an intent extra. Typing in the keyword field drives a text watcher that shows a hint
 * list and dispatches a keyword-search task. That task's listener refills the shared mChannelList
 * and hands it to SearchHintAdapter. Past searches are serialized to a per-type file in the
 * internal cache and shown in a ListView with a generated header and clear footer; the list is
 * rebuilt when history changes or recommended channels arrive. Booking a stock channel from the
 * hints disables input until the booking callback posts a ChannelBookedEvent.
 */
package com.wellatro.news.ui.stock;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.request.RecommendChannelQueryRequest;
import com.wellatro.apidatasource.api.channel.response.RecommendChannelResponse;
import com.wellatro.customwidgets.edittext.CusEditText;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.channel.SearchChannelForKeywordApi;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.search.SearchHintAdapter;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.SerializeUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SearchStockChannelActivity extends HipuBaseAppCompatActivity {
    private static final String TAG = "SearchChannelActivity";
    public boolean mStartVoiceInput;
    private CusEditText medtKeyword;
    private ImageButton mImvClearInput;
    private ListView mLsvSearchHistory;
    private View mHistoryHeader;
    public TextView searchHistoryTextView;
    public TextView clearHistoryTextView;
    public View line;
    private View mHistoryFooter;
    private RecyclerView mHintListView;
    private SearchHintAdapter mAdapter;
    private View containerHotwords;
    /**
     * Source channel id from the "srcChnId" extra; sent with type 1 keyword searches and with the
     * recommend-channel request.
     */
    private String mFromChannelId;
    /**
     * Set after addSearchWordInHistory rewrites the history file, so the next onResume rebuilds
     * the history list once and then clears the flag.
     */
    private boolean isSearchHistoryListDirty;
    /**
     * Word passed in by the launcher; used to build the field's hint and, in type 1, searched when
     * the field is left empty.
     */
    private String mRecommendWord;
    /**
     * 1: keyword search, 2: stock search
     */
    private int mSearchType;
    /**
     * The "position" extra, forwarded only to the recommend-channel request.
     */
    private String mPosition;
    /**
     * Initial text from the "keywords" extra; prefilled into the field and sent with the
     * recommend-channel request.
     */
    private String mKeyword;
    private String mGroupId;
    private String actionSource;
    /**
     * Channel of the most recent booking request that was actually sent; isChannelInBookingProcess
     * matches against its fromId.
     */
    private Channel bookingChannel;

    /**
     * One list instance reused for every query: the task listener clears and refills it and the
     * watcher clears it, and each time the same instance is passed back to the adapter.
     */
    private final LinkedList<Channel> mChannelList = new LinkedList<>();
    /**
     * Registered on the keyword field in onResume, so text set earlier in onCreate does not
     * trigger a query.
     */
    private final TextWatcher mWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Empty text hides the clear button, closes the hint list (showing the hotwords again)
            // and gives the adapter an empty list with a null keyword so stale hints are gone; any
            // other text opens the hint list and queries, with repeats of the last word filtered
            // in showSearchResult.
            if (s == null || s.length() <= 0) {
                mImvClearInput.setVisibility(View.INVISIBLE);
                closeHintWindow();
                mChannelList.clear();
                mAdapter.setHintChannelList(mChannelList, null);
            } else {
                mImvClearInput.setVisibility(View.VISIBLE);
                showHintWindow();
                showSearchResult(s);
            }
        }

        // unused

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    };
    /**
     * Shared by every SearchChannelForKeywordApi task; each response replaces the whole hint list,
     * so whichever response arrives last decides what is shown.
     */
    private final BaseTaskListener mApiListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            // The task is untracked before the error check, so failed tasks are removed too; a
            // non-zero error code leaves the previous hints on screen.
            removeTaskFromList(task);
            if (task instanceof SearchChannelForKeywordApi) {
                if (task.getResult().getErrorCode() == 0) {
                    List<Channel> channels = ((SearchChannelForKeywordApi) task).getResultList();
                    mChannelList.clear();
                    if (channels != null) {
                        for (Channel channel : channels) {
                            // Theme sub-channels are skipped; every kept channel gets bSelected
                            // from whether it is already booked, so hint rows can reflect the
                            // booked state.
                            if (Channel.isThemeSubChannel(channel)) {
                                continue;
                            }
                            channel.bSelected = GroupDataManager.getInstance().isStockChannelBooked(channel);
                            mChannelList.add(channel);
                        }
                    }
                    // The keyword handed over is the field's text when the response arrives, which
                    // can differ from the word this task queried if the user kept typing.
                    mAdapter.setHintChannelList(mChannelList, medtKeyword.getText().toString());
                }
            }
        }
    };
    /**
     * True while a booking request is outstanding; cleared by the booking callback, showHintWindow
     * and resumeHintScroll. While set, bookStockChannel refuses new bookings.
     */
    private boolean mIsInBookingProcess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_channel_activity);
        medtKeyword = findViewById(R.id.keywords);
        // The keyboard is opened straight away so the user can type without tapping the field
        // first.
        showKeyBoard(medtKeyword);
        medtKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Report.Builder(1401).page(getPageEnumId()).actionId("from_search_page").groupId(CommonBusinessModule.getInstance().currentGroupId).groupFromId(CommonBusinessModule.getInstance().currentGroupFromId).card(0).submit();
            }
        });
        medtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // The IME search key runs the keyword search with fromSearchBtn false, so it
                // reports position 0; returning true consumes the action.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    onKeywordSearch(false);
                    return true;
                }
                return false;
            }
        });
        medtKeyword.setCusKeyListener(new CusEditText.CusKeyListener() {
            @Override
            public boolean onKey(KeyEvent event) {
                // A back-key release while hints are visible only closes the hints and keyboard
                // and consumes the key; otherwise false lets the back press reach onBackPressed.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (mHintListView.getVisibility() == View.VISIBLE) {
                        closeHintWindow();
                        hideKeyBoard();
                        return true;
                    }
                }
                return false;
            }
        });
        final Intent intent = getIntent();
        mKeyword = intent.getStringExtra("keywords");
        if (mKeyword != null) {
            // Appended before the watcher is registered in onResume, so the prefilled word does
            // not start a hint query.
            medtKeyword.getText().append(mKeyword);
        }
        mFromChannelId = intent.getStringExtra("srcChnId");
        mRecommendWord = intent.getStringExtra("recommend_word");
        mSearchType = intent.getIntExtra("search_type", 1);
        // Hint rules for type 1: a recommended word other than the default hint string shows as
        // the hint label, a colon and the word (word "abc" gives label + ":abc"); an empty word or
        // the default string is set as the hint as it is. Type 2 always shows the stock hint.
        if (mSearchType == 1) {
            if (!TextUtils.isEmpty(mRecommendWord) && !TextUtils.equals(mRecommendWord, getResources().getString(R.string.search_hint_default))) {
                medtKeyword.setHint(getString(R.string.search_hint_word) + ":" + mRecommendWord);
            }
            if (TextUtils.equals(mRecommendWord, getResources().getString(R.string.search_hint_default)) || TextUtils.isEmpty(mRecommendWord)) {
                medtKeyword.setHint(mRecommendWord);
            }
        } else {
            medtKeyword.setHint(getResources().getString(R.string.search_hint_stock));
        }
        mPosition = intent.getStringExtra("position");
        mLsvSearchHistory = findViewById(R.id.search_history);
        // History is set up before the recommend request starts, because that request's success
        // callback rebuilds mLsvSearchHistory.
        initSearchHistoryList();
        fetchRecommendChannels();
        mHintListView = findViewById(R.id.search_hints_list);
        initHintList();
        mStartVoiceInput = intent.getBooleanExtra("voice_input", false);
        mImvClearInput = findViewById(R.id.search_hint_clear);
        mImvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null text fires the watcher, which closes the hint list and empties the
                // hints; the keyboard is then reopened for new input.
                medtKeyword.setText(null);
                mImvClearInput.setVisibility(View.INVISIBLE);
                showKeyBoard(medtKeyword);
            }
        });
        TextView fakeSearchButton = findViewById(R.id.fake_search_button);
        // Type 2 has no keyword search, so the button is hidden; onKeywordSearch also returns
        // early for type 2.
        if (mSearchType == 2) {
            fakeSearchButton.setVisibility(View.GONE);
        }
        fakeSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKeywordSearch(true);
            }
        });
        // The refresh view acts as a back button, so it gets the same exit animation and keyboard
        // hiding as onBackPressed.
        findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        containerHotwords = findViewById(R.id.container_hotwords);
    }

    public String getSavedHistoryPath() {
        // Types keep separate files: type 1 uses "/saved_search_history" and any other type
        // "/saved_search_stock", both under the internal cache base path.
        return StorageUtil.getInternalCacheBasePath() + (mSearchType == 1 ? "/saved_search_history" : "/saved_search_stock");
    }

    /**
     * Always returns a non-null, mutable list: a missing file or any restored object that is not
     * an ArrayList yields a new empty ArrayList. Elements are cast to Channel without checking.
     */
    private List<Channel> getSearchHistoryList() {
        Object cachedHistory = SerializeUtil.restoreObjectFromCache(getSavedHistoryPath());
        List<Channel> fileList = null;
        if (cachedHistory instanceof ArrayList) {
            fileList = (List<Channel>) cachedHistory;
        }
        if (fileList == null) {
            fileList = new ArrayList<>();
        }
        return fileList;
    }

    /**
     * Moves the channel to the front of the saved history and caps its length at 10 entries for
     * type 1 and 20 otherwise. Null input is ignored.
     */
    public void addSearchWordInHistory(Channel channel) {
        if (channel == null) {
            return;
        }
        int historyPieceCount = mSearchType == 1 ? 10 : 20;
        List<Channel> channels = getSearchHistoryList();
        int pos = 0;
        for (Iterator<Channel> it = channels.iterator(); it.hasNext(); ) {
            Channel ch = it.next();
            // An entry counts as a duplicate when names are equal (a null saved name never
            // matches) and types are equal or both null; duplicates are removed.
            boolean nameEquals = ch.name != null && ch.name.equals(channel.name);
            boolean typeEquals = ((ch.type != null && ch.type.equals(channel.type)) || (ch.type == null && channel.type == null));
            if (nameEquals && typeEquals) {
                it.remove();
            } else {
                // Non-duplicates beyond the first limit-1 are dropped to leave room for the new
                // entry. Example, type 1 with 12 distinct saved entries: pos runs 0 to 8, keeping
                // 9, the other 3 are removed, and prepending gives 10.
                if (pos > historyPieceCount - 2) {
                    it.remove();
                } else {
                    pos++;
                }
            }
        }
        channels.add(0, channel);
        SerializeUtil.saveObjectToFile(channels, getSavedHistoryPath());
        // The visible list is not refreshed here; onResume rebuilds it after the user returns from
        // the opened page.
        isSearchHistoryListDirty = true;
    }

    private void clearSearchHistory() {
        // Overwrites the file with an empty list and rebuilds at once; with no entries the header
        // and footer are not re-added.
        SerializeUtil.saveObjectToFile(new ArrayList<Channel>(), getSavedHistoryPath());
        updateSearchHistoryWithRecommend();
        ReportProxy.logEvent(this, "cleanSearchHistory");
        YdReportHelper.reportSimpleActionWithLocation(3049, getPageEnumId(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        medtKeyword.addTextChangedListener(mWatcher);
        // Whitespace-only text counts as empty here because of trim, and the button is set GONE,
        // whereas the watcher uses INVISIBLE.
        if (medtKeyword.getText().toString().trim().isEmpty()) {
            mImvClearInput.setVisibility(View.GONE);
        } else {
            mImvClearInput.setVisibility(View.VISIBLE);
        }
        if (isSearchHistoryListDirty) {
            updateSearchHistoryWithRecommend();
            isSearchHistoryListDirty = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // The exit animation is set before super.onBackPressed finishes the activity, so it slides
        // out downward.
        overridePendingTransition(0, R.anim.slide_out_bottom);
        hideKeyBoard();
        super.onBackPressed();
    }

    private void initHintList() {
        mAdapter = new SearchHintAdapter(this);
        mHintListView.setAdapter(mAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        // Child views are recycled when the RecyclerView detaches from the window.
        mLayoutManager.setRecycleChildrenOnDetach(true);
        mHintListView.setLayoutManager(mLayoutManager);
    }

    /**
     * Showing hints also hides the hotwords container and clears the booking flag.
     */
    private void showHintWindow() {
        mHintListView.setVisibility(View.VISIBLE);
        mHintListView.addOnScrollListener(mHintScrollListener);
        containerHotwords.setVisibility(View.GONE);
        mIsInBookingProcess = false;
    }

    /**
     * Closing hints restores the hotwords and calls resumeHintScroll, which re-enables the field
     * and clears the booking flag.
     */
    private void closeHintWindow() {
        mHintListView.setVisibility(View.GONE);
        mHintListView.removeOnScrollListener(mHintScrollListener);
        containerHotwords.setVisibility(View.VISIBLE);
        resumeHintScroll();
    }

    /**
     * Returns true only when a booking request was sent. It refuses a null channel, a second
     * booking while one is pending, or no network (with a toast). Before sending it disables input
     * and copies fromId into id, which the report uses.
     */
    public boolean bookStockChannel(final Channel channel) {
        if (channel == null) {
            return false;
        }
        if (mIsInBookingProcess) { //避免重复点击
            return false;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(getApplication().getResources().getString(R.string.text_click_network_error), false);
            return false;
        }
        forbidHintScroll();
        channel.id = channel.fromId;
        new Report.Builder(301).page(91).channelId(channel.id).channelFromId(channel.fromId).submit();
        GroupDataManager.getInstance().createStockChannel(channel, "stock_hint", new GroupDataManager.OnChannelBookListener() {
            @Override
            public void onChannelBookResult(int errCode, Channel channelTemp) {
                // The flag is cleared even if the activity is finishing; the early return only
                // skips touching views and posting the event.
                mIsInBookingProcess = false;
                if (isFinishing()) {
                    return;
                }
                resumeHintScroll();
                // Posted on failure too, as not booked: the hint row ends its booking state on this event.
                EventBus.getDefault().post(new ChannelBookedEvent(channel.fromId, channel.name, errCode == 0));
            }
        });
        mIsInBookingProcess = true; //有请求到接口的时候才置为true
        bookingChannel = channel;
        return true;
    }


    /**
     * True only for the channel being booked, matched by fromId, so a hint row can show that it is
     * pending.
     */
    public boolean isChannelInBookingProcess(Channel channel) {
        if (channel == null) {
            return false;
        }
        return mIsInBookingProcess && (bookingChannel != null && TextUtils.equals(bookingChannel.fromId, channel.fromId));
    }

    public boolean isInBookingProcess() {
        return mIsInBookingProcess;
    }

    /**
     * Hides the keyboard when a hint-list scroll comes to rest after a drag or fling; oldState
     * keeps the previous state between callbacks.
     */
    private final RecyclerView.OnScrollListener mHintScrollListener = new RecyclerView.OnScrollListener() {
        public int oldState = RecyclerView.SCROLL_STATE_IDLE;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (oldState == RecyclerView.SCROLL_STATE_DRAGGING
                        || oldState == RecyclerView.SCROLL_STATE_SETTLING) {
                    hideKeyBoard();
                }
            }
            oldState = newState;
        }
    };

    /**
     * Shows the ll_prevent_touch view and disables the keyword field while a booking is pending;
     * resumeHintScroll reverses both.
     */
    private void forbidHintScroll() {
        findViewById(R.id.ll_prevent_touch).setVisibility(View.VISIBLE);
        medtKeyword.setEnabled(false);
    }

    public void resumeHintScroll() {
        findViewById(R.id.ll_prevent_touch).setVisibility(View.GONE);
        medtKeyword.setEnabled(true);
        mIsInBookingProcess = false;
    }

    /**
     * Last word sent to the server, starting as an empty string; compared by content in
     * showSearchResult.
     */
    private CharSequence mLastQueryWord = "";

    /**
     * 根据关键字获取匹配的推荐频道
     */
    private void showSearchResult(CharSequence charSequence) {
        // TextUtils.equals compares content, so a change that leaves the same characters does not
        // send another request.
        if (TextUtils.equals(mLastQueryWord, charSequence)) {
            return;
        }
        SearchChannelForKeywordApi task = new SearchChannelForKeywordApi(mApiListener);
        // Type 1 queries include the source channel id; stock queries send only the group ids.
        if (mSearchType == 1) {
            task.setQueryKeyword(charSequence.toString(), CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId, mFromChannelId);
        } else {
            task.setStockQueryKeyword(charSequence.toString(), CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
        }
        // The task is tracked before dispatch, and mApiListener removes it when it finishes.
        addTaskToList(task);
        task.dispatch();
        mLastQueryWord = charSequence.toString();
    }

    /**
     * Runs a free-keyword search for type 1 only. It uses the trimmed field text, falling back to
     * the recommended word. An empty result or the default hint string gives a toast, and the
     * local-channel word returns silently. Otherwise it reports the query (position 205 from the
     * button, 0 from the IME), opens the channel and saves it to history.
     */
    private void onKeywordSearch(boolean fromSearchBtn) {
        if (mSearchType == 2) {
            return;
        }
        final Channel channel = new Channel();
        String keyword = medtKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            keyword = mRecommendWord;
        }
        if (TextUtils.isEmpty(keyword) || TextUtils.equals(keyword, getResources().getString(R.string.search_hint_default))) {
            CustomizedToastUtil.showPrompt(getResources().getString(R.string.search_hint_no_default), false);
            return;
        }
        channel.name = keyword;
        if (TextUtils.isEmpty(channel.name)) {
            return;
        }
        if (getString(R.string.hi_local).equals(channel.name)) {
            return;
        }

        Card card = new Card();

        card.groupId = currentGroupId;
        card.groupFromId = currentGroupFromId;
        int p = 0;
        if (fromSearchBtn)
            p = 205;
        YdReportHelper.reportQueryWord(getPageEnumId(), p, channel, card, channel.name, null);
        ReportProxy.logEvent(this, "clickChannel");
        // try to open this channel
        toNextActivity(channel, true);
        // store search word
        addSearchWordInHistory(channel);
    }

    private void hideKeyBoard() {
        YdUtil.hideKeyboard(medtKeyword);
    }

    @Override
    public int getPageEnumId() {
        return 13;
    }

    private void showKeyBoard(View view) {
        YdUtil.showKeyboard(view);
    }

    /**
     * Opens StockThirdPartyInfoActivity using the channel's stock code, market and type; a null
     * channel does nothing.
     */
    public void toNextActivity(final Channel channel, boolean bookable) {
        if (channel == null) {
            return;
        }
        StockThirdPartyInfoActivity.launchActivity(this, channel.stockCode, channel.stockMarket, channel.stockType);
    }

    /**
     * Rebuilds the history list from the file. Old header, footer and adapter are removed first so
     * repeated calls do not stack extra headers. Header and footer are added before the new
     * adapter is set, and only when history is not empty.
     */
    private void updateSearchHistoryWithRecommend() {
        mLsvSearchHistory.removeFooterView(mHistoryFooter);
        mLsvSearchHistory.removeHeaderView(mHistoryHeader);
        mLsvSearchHistory.setAdapter(null);
        List<Channel> channelList = getSearchHistoryList();
        if (!channelList.isEmpty()) {
            mHistoryHeader = genHistoryHeader();
            mLsvSearchHistory.addHeaderView(mHistoryHeader);
        }

        if (!channelList.isEmpty()) {
            mHistoryFooter = genClearHistoryFooter();
            mLsvSearchHistory.addFooterView(mHistoryFooter);
        }
        HistoryAdapter mHistoryAdapter = new HistoryAdapter(this, channelList);
        mLsvSearchHistory.setAdapter(mHistoryAdapter);
    }

    /**
     * First-time history setup, matching updateSearchHistoryWithRecommend. It also adds a scroll
     * listener that hides the keyboard when a touch scroll or fling ends.
     */
    private void initSearchHistoryList() {
        List<Channel> channelList = getSearchHistoryList();
        if (!channelList.isEmpty()) {
            mHistoryHeader = genHistoryHeader();
            mLsvSearchHistory.addHeaderView(mHistoryHeader);
        }

        if (!channelList.isEmpty()) {
            mHistoryFooter = genClearHistoryFooter();
            mLsvSearchHistory.addFooterView(mHistoryFooter);
        }
        HistoryAdapter mHistoryAdapter = new HistoryAdapter(this, channelList);
        mLsvSearchHistory.setAdapter(mHistoryAdapter);
        mLsvSearchHistory.setOnScrollListener(new AbsListView.OnScrollListener() {
            public int oldState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (oldState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                            || oldState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                        hideKeyBoard();
                    }
                }
                oldState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Builds the "search history" title row, 33dp high with 15dp left padding. Pixels are dp times
     * density, so density 3 gives 99px and 45px. It is kept in searchHistoryTextView so setTheme
     * can recolor it; colors follow night mode.
     */
    private View genHistoryHeader() {
        float px = DensityUtil.getDensity();
        ListView.LayoutParams params = new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, (int) (33 * px));
        searchHistoryTextView = new TextView(this);
        searchHistoryTextView.setLayoutParams(params);
        searchHistoryTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        searchHistoryTextView.setText(getString(R.string.search_history_title));
        searchHistoryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        searchHistoryTextView.setPadding((int) (15 * px), 0, 0, 0);
        if (NightModeConfig.getInstance().getNightMode()) {
            searchHistoryTextView.setBackgroundColor(0xff0c0c0e);
            searchHistoryTextView.setTextColor(getResources().getColor(R.color.color_b2b2b2));
        } else {
            searchHistoryTextView.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
            searchHistoryTextView.setTextColor(getResources().getColor(R.color.color_808080));
        }
        return searchHistoryTextView;
    }

    /**
     * Builds the 45dp clear-history row: centered text over a 1px divider pinned to the bottom,
     * with a click on the row clearing history. The divider is a local view, separate from the
     * line field that setTheme colors.
     */
    private View genClearHistoryFooter() {
        RelativeLayout layout = new RelativeLayout(this);
        float px = DensityUtil.getDensity();
        AbsListView.LayoutParams rowParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, (int) (45 * px));
        layout.setLayoutParams(rowParams);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        clearHistoryTextView = new TextView(this);
        clearHistoryTextView.setLayoutParams(textParams);
        clearHistoryTextView.setGravity(Gravity.CENTER);
        clearHistoryTextView.setText(getString(R.string.hot_words_clear));
        clearHistoryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (NightModeConfig.getInstance().getNightMode()) {
            clearHistoryTextView.setTextColor(getResources().getColor(R.color.color_5c5c5c));
        } else {
            clearHistoryTextView.setTextColor(getResources().getColor(R.color.color_5b5b5b));
        }
        layout.addView(clearHistoryTextView);

        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        View line = new View(this);
        line.setLayoutParams(lineParams);
        layout.addView(line);
        if (NightModeConfig.getInstance().getNightMode()) {
            line.setBackgroundColor(getResources().getColor(R.color.color_373737));
        } else {
            line.setBackgroundColor(getResources().getColor(R.color.color_d8d8d8));
        }
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clearSearchHistory();
            }
        });
        return layout;
    }

    /**
     * Requests up to 8 recommended channels for the current position, group, source channel and
     * keyword. Results arrive on the main thread with default retry and are parsed from JSON.
     */
    private void fetchRecommendChannels() {
        Observable<RecommendChannelResponse> observable = ApiGenerator.createApi(ChannelApi.class)
                .getRecommendChannel(RecommendChannelQueryRequest.newInstance().position(mPosition)
                        .group_id(currentGroupId)
                        .group_fromid(currentGroupFromId)
                        .channel_id(mFromChannelId)
                        .keyword(mKeyword)
                        .num(8)
                )
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(this))
                .map(new Function<JSONObject, RecommendChannelResponse>() {
                    @Override
                    public RecommendChannelResponse apply(JSONObject data) throws Exception {
                        return new RecommendChannelResponse().parseFromJson_2(data);
                    }
                })
                ;
        observable.subscribe(new ApiListenerWrapper<RecommendChannelResponse>() {
            @Override
            public void onSuccess(RecommendChannelResponse result) {
                List<Channel> recTags = result.channels;
                // An odd count is trimmed to even by dropping the last entry: 7 becomes 6, while 0
                // is left as it is.
                if (recTags.size() > 0 && recTags.size() % 2 != 0) {
                    recTags.remove(recTags.size() - 1);
                }
                GlobalDataCache.getInstance().mRecommendTagsList = recTags;
                // The tags are stored in the global cache and the history list is rebuilt.
                updateSearchHistoryWithRecommend();
            }
        });
    }

    /**
     * Starts the search page with all arguments packed into extras. A null or finishing caller
     * does nothing. REORDER_TO_FRONT brings an existing instance forward instead of stacking a new
     * one. A failed start is only printed, and the slide-in transition is applied either way.
     */
    public static void launchSearchActivity(Activity from, String keyword, String position, String srcChnId, String recommendWord, boolean isVoiceInput, int searchType) {
        if (from != null && !from.isFinishing()) {
            Intent intent = new Intent(from, SearchStockChannelActivity.class);
            intent.putExtra("keywords", keyword);
            intent.putExtra("voice_input", isVoiceInput);
            intent.putExtra("srcChnId", srcChnId);
            intent.putExtra("recommend_word", recommendWord);
            intent.putExtra("position", position);
            intent.putExtra("search_type", searchType);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            try {
                from.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            from.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        }
    }

    /**
     * Non-static inner class, so row clicks call the activity's reporting, navigation and history
     * methods directly.
     */
    public class HistoryAdapter extends BaseAdapter {
        public final Context mContext;
        public final List<Channel> mChannelList;

        public HistoryAdapter(Context context, List<Channel> channelList) {
            this.mContext = context;
            this.mChannelList = channelList;
        }

        @Override
        public int getCount() {
            return mChannelList.size();
        }

        @Override
        public Channel getItem(int position) {
            return mChannelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are rebound fully, including a new click listener, so no state from an
            // earlier position is kept.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.search_hint_item, parent, false);
            }

            ImageView iconHistory = convertView.findViewById(R.id.icon_history);
            iconHistory.setImageDrawable(ImageUtil.getHistorySearchIcon());
            final Channel channel = getItem(position);
            TextView txtChannelTag = convertView.findViewById(R.id.txt_search_hint_name);
            txtChannelTag.setText(channel.name);

            ImageView newsTagIcon = convertView.findViewById(R.id.news_source_tag);
            // Channel type "source" shows the self-media tag and "media" the authority tag; any
            // other type hides the icon.
            if ("source".equals(channel.type)) {
                newsTagIcon.setImageResource(R.drawable.news_tag_self_media);
                newsTagIcon.setVisibility(View.VISIBLE);
            } else if ("media".equals(channel.type)) {
                newsTagIcon.setImageResource(R.drawable.news_tag_authority);
                newsTagIcon.setVisibility(View.VISIBLE);
            } else {
                newsTagIcon.setVisibility(View.GONE);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Card card = new Card();
                    card.groupId = currentGroupId;
                    card.groupFromId = currentGroupFromId;
                    // History clicks report position 201, which separates them from the 205 and 0
                    // used by keyword searches.
                    YdReportHelper.reportQueryWord(getPageEnumId(), 201, channel, card, channel.name, null);
                    ReportProxy.logEvent(view.getContext(), "clickChannel");
                    // enter news list page
                    toNextActivity(channel, true);
                    // save in history
                    addSearchWordInHistory(channel);
                }
            });
            return convertView;
        }
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    /**
     * Can run before the header and footer exist, so placeholder views are created when fields are
     * null and colors can be applied. genHistoryHeader and genClearHistoryFooter replace the two
     * text fields later. The colors match those used when the rows are built.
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
        if (NightModeConfig.getInstance().getNightMode()) {
            searchHistoryTextView.setBackgroundColor(0xff0c0c0e);
            searchHistoryTextView.setTextColor(getResources().getColor(R.color.color_b2b2b2));
            clearHistoryTextView.setTextColor(getResources().getColor(R.color.color_5c5c5c));
            line.setBackgroundColor(getResources().getColor(R.color.color_373737));
        } else {
            searchHistoryTextView.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
            searchHistoryTextView.setTextColor(getResources().getColor(R.color.color_808080));
            clearHistoryTextView.setTextColor(getResources().getColor(R.color.color_5b5b5b));
            line.setBackgroundColor(getResources().getColor(R.color.color_d8d8d8));
        }
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.base_toolbar_transparent;
    }
}
