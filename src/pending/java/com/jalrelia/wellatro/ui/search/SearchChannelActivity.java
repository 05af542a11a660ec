/*
 * Runs a channel search screen with two list modes. While the text box has text, each edit starts
 * a KeywordSearchTask, and its result fills a hint list of matching channels. While the box is
 * empty, a history list shows, headed by up to eight recommended channels. Picking a channel from
 * a hint, a history row, a recommendation, the hint header or the keyboard's search action goes
 * through openChannel and then saveToHistory, which rewrites the stored history file and rebuilds
 * the history list through refreshHistory. Recommendations arrive asynchronously into
 * DataCenter.recommendWords and trigger another rebuild. Voice input writes into the text box, so
 * it reaches the same search path through the text watcher.
 */
package com.jalrelia.wellatro.ui.search;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.HipuBaseFragmentActivity;
import com.jalrelia.wellatro.ui.lists.ContentListActivity;
import com.jalrelia.wellatro.ui.widgets.CusEditText;
import com.jalrelia.wellatro.ui.widgets.SwipableVerticalLinearLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.Analytics;
import unnamed.AppLog;
import unnamed.BaseRequest;
import unnamed.ChannelItem;
import unnamed.DataCenter;
import unnamed.KeywordSearchTask;
import unnamed.ObjectStore;
import unnamed.Prefs;
import unnamed.RecommendWordsTask;
import unnamed.RequestListener;
import unnamed.StoragePaths;
import unnamed.SubscriptionStore;
import unnamed.ToastUtil;
import unnamed.VoiceInput;

/**
 * The activity is also the swipe listener of the layout with id swipper. Of the three swipe
 * callbacks, only registerTopReceiver does anything: it closes the screen the same way Back does.
 */
public class SearchChannelActivity extends HipuBaseFragmentActivity implements SwipableVerticalLinearLayout.SwipableLayoutSwipeListener {

    /**
     * Set once from the "from_channel_edit" extra in onCreate. It chooses the recommend header's
     * title and the "from" value sent with the recommend request.
     */
    private boolean fromChannelEdit;
    /**
     * Its adapter is replaced on each refreshHistory. The list keeps its scroll listener because
     * that is set once in initHistoryList.
     */
    private ListView historyList;
    /**
     * These three views are recreated on every refreshHistory. Each old instance is removed from
     * historyList first, so headers and footers do not stack up.
     */
    private View historyHeader;
    private View historyFooter;
    private View recommendHeader;

    private ListView hintList;
    /**
     * Backing list of hintAdapter. It is cleared and refilled by each successful search result and
     * cleared when the box becomes empty. Index 0 is the candidate exact match checked by the
     * result callback and by onSearchSubmit.
     */
    private LinkedList<ChannelItem> hintItems = new LinkedList<ChannelItem>();

    private CusEditText keywordInput = null;
    private View clearInputButton;

    private View voiceInputButton = null;
    /**
     * Set from the "voiceInput" extra. onPostResume consumes it exactly once to start voice
     * capture.
     */
    boolean voiceInputPending = false;

    /**
     * Only onTextChanged acts. It fires on every change, including the programmatic setText calls
     * from voice input and from the clear button.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Non-empty text swaps the voice button for the clear button and shows the hint list
            // in place of the hot-words container.
            if (s != null && s.length() > 0) {
                clearInputButton.setVisibility(View.VISIBLE);
                voiceInputButton.setVisibility(View.INVISIBLE);

                showHintList();

                // hintHeaderText stays null until initHintList runs. The header shows the
                // search_hint_header string formatted with the whole current text.
                if (hintHeaderText != null) {
                    String headerText = getString(R.string.search_hint_header, s.toString());
                    hintHeaderText.setText(headerText);
                }

                // Two fixed strings, compared ignoring case, each turn on an application flag,
                // persist it in Prefs and show a toast. Neither starts a search for that text.
                if (s.toString().equalsIgnoreCase("hipu1234hipu")) {
                    HipuApplication.getInstance().enableInternalReport = true;
                    Prefs.putBoolean("enableInternalReport", true);
                    ToastUtil.show("内部报告模式已激活，在分享界面中选择内部报告", true);
                } else if (s.toString().equalsIgnoreCase("hipu1234test")) {
                    HipuApplication.getInstance().enableTestUI = true;
                    Prefs.putBoolean("enableTestUI", true);
                    ToastUtil.show("测试模式已激活，请查看Setting UI", true);
                } else {
                    // Every keystroke starts a new task. Until a result arrives,
                    // notifyDataSetChanged only redraws the hints already in hintItems.
                    searchKeyword(s);
                    hintAdapter.notifyDataSetChanged();
                }

            } else {
                // Empty text returns the screen to the history view. It also drops the old hints,
                // so the adapter has no rows until the next search result fills it.
                clearInputButton.setVisibility(View.INVISIBLE);

                hideHintList();

                hintItems.clear();
                voiceInputButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Taken from the "from_channel_id" extra and passed unchanged to RecommendWordsTask.
     */
    private String channelId;

    /**
     * Taken from the "recommend_word" extra. It is shown in the input hint and used as the channel
     * name when the user submits an empty box. It is also inserted first among the recommendations
     * when the server's first eight entries do not already contain it.
     */
    private String recommendWord;

    /**
     * Shared by the eight rank slots of the recommend header. Only slots filled from the list get
     * a tag and this listener, so a tap on an empty slot does nothing.
     */
    private OnClickListener recommendClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                ChannelItem item = (ChannelItem) v.getTag();
                openChannel(item);
                saveToHistory(item);

                ContentValues cv = new ContentValues();
                cv.put("channelName", item.name);
                Analytics.logEventWithValues(SearchChannelActivity.this, "clickChannel", "searchChnRecommend", cv);
            }
        }
    };

    /**
     * Inflates a new header from DataCenter.recommendWords, or returns null when that list is null
     * or empty; refreshHistory then adds no recommend header. Slots rank_1 to rank_8 take items 0
     * to 7, and any items beyond eight are not shown. isLast hides the last_line view, and
     * refreshHistory passes true whenever there is saved history.
     */
    private View buildRecommendHeader(boolean isLast) {
        List<ChannelItem> list = DataCenter.getInstance().recommendWords;
        if (list == null || list.isEmpty()) {
            return null;
        }

        View header = null;

        LayoutInflater mInflater = LayoutInflater.from(this);
        if (nightMode) {
            header = mInflater.inflate(R.layout.search_recommend_header_nt, historyList, false);
        } else {
            header = mInflater.inflate(R.layout.search_recommend_header, historyList, false);
        }

        TextView txvTitle = (TextView) header.findViewById(R.id.txv_recommend_title);
        // The title depends on the entry point: others_book after starting from channel edit,
        // others_search otherwise.
        if (fromChannelEdit) {
            txvTitle.setText(R.string.others_book);
        } else {
            txvTitle.setText(R.string.others_search);
        }

        TextView txv = null;

        txv = (TextView) header.findViewById(R.id.txv_rank_1);
        if (list.size() >= 1) {
            txv.setText(list.get(0).name);
            txv.setTag(list.get(0));
            txv.setOnClickListener(recommendClickListener);

        } else {
            txv.setText(null);
        }

        txv = (TextView) header.findViewById(R.id.txv_rank_2);
        if (list.size() >= 2) {
            txv.setText(list.get(1).name);
            txv.setTag(list.get(1));
            txv.setOnClickListener(recommendClickListener);

        } else {
            txv.setText(null);
            // Hiding is cumulative across the branches below. With 4 items, the rank_5 branch
            // hides line3 and line4, and the rank_6 branch hides line4 again. With 1 item, line2
            // to line4 all go. With 6 or more items, every line stays as inflated.
            header.findViewById(R.id.line2).setVisibility(View.GONE);
            header.findViewById(R.id.line3).setVisibility(View.GONE);
            header.findViewById(R.id.line4).setVisibility(View.GONE);
        }

        txv = (TextView) header.findViewById(R.id.txv_rank_3);
        if (list.size() >= 3) {
            txv.setText(list.get(2).name);
            txv.setTag(list.get(2));
            txv.setOnClickListener(recommendClickListener);

        } else {
            txv.setText(null);
        }

        txv = (TextView) header.findViewById(R.id.txv_rank_4);
        if (list.size() >= 4) {
            txv.setText(list.get(3).name);
            txv.setTag(list.get(3));
            txv.setOnClickListener(recommendClickListener);

        } else {
            txv.setText(null);
        }

        txv = (TextView) header.findViewById(R.id.txv_rank_5);
        if (list.size() >= 5) {
            txv.setText(list.get(4).name);
            txv.setTag(list.get(4));
            txv.setOnClickListener(recommendClickListener);

        } else {
            txv.setText(null);
            header.findViewById(R.id.line3).setVisibility(View.GONE);
            header.findViewById(R.id.line4).setVisibility(View.GONE);
        }

        txv = (TextView) header.findViewById(R.id.txv_rank_6);
        if (list.size() >= 6) {
            txv.setText(list.get(5).name);
            txv.setTag(list.get(5));
            txv.setOnClickListener(recommendClickListener);

        } else {
            txv.setText(null);
            header.findViewById(R.id.line4).setVisibility(View.GONE);
        }

        txv = (TextView) header.findViewById(R.id.txv_rank_7);
        if (list.size() >= 7) {
            txv.setText(list.get(6).name);
            txv.setTag(list.get(6));
            txv.setOnClickListener(recommendClickListener);

        } else {
            txv.setText(null);
        }

        txv = (TextView) header.findViewById(R.id.txv_rank_8);
        if (list.size() >= 8) {
            txv.setText(list.get(7).name);
            txv.setTag(list.get(7));
            txv.setOnClickListener(recommendClickListener);

        } else {
            txv.setText(null);
        }

        // Both branches set the visibility explicitly, so the result does not depend on the
        // layout's default for last_line.
        if (isLast) {
            header.findViewById(R.id.last_line).setVisibility(View.GONE);
        } else {
            header.findViewById(R.id.last_line).setVisibility(View.VISIBLE);
        }

        return header;
    }

    /**
     * Opens the screen in channel-edit mode with no keyword. It does nothing when the caller is
     * null or finishing. With CLEAR_TOP, an existing instance in the task is reused and the
     * activities above it are finished.
     */
    public static void startFromChannelEdit(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Intent intent = new Intent(activity, SearchChannelActivity.class);
        intent.putExtra("from_channel_edit", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A failing startActivity is only printed, and the transition override below still runs on
        // the calling activity.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.overridePendingTransition(R.anim.fade, R.anim.stay);
    }

    public static void start(Activity activity, String keyword, String channelId, String recommendWord) {
        // Entry point without voice capture.
        startWithOptions(activity, keyword, false, channelId, recommendWord);
    }

    /**
     * All four extras are always put, even when null. onCreate treats a null keyword as no text
     * and an empty or null recommendWord as absent.
     */
    public static void startWithOptions(Activity activity, String keyword, boolean voiceInput, String channelId, String recommendWord) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Intent intent = new Intent(activity, SearchChannelActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("voiceInput", voiceInput);
        intent.putExtra("from_channel_id", channelId);
        intent.putExtra("recommend_word", recommendWord);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.overridePendingTransition(R.anim.fade, R.anim.stay);
    }

    private void showKeyboard(View view) {
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example by
        // hideKeyboard.
        m.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Moves item to the front of the stored history and drops older copies of it. A copy is an
     * entry with the same non-null name and the same type, where two null types also count as the
     * same. Example: history [A/source, B, A/media] plus A/source becomes [A/source, B, A/media],
     * because A/media differs in type.
     */
    private void saveToHistory(ChannelItem item) {
        if (item == null) {
            return;
        }

        List<ChannelItem> list = loadHistory();
        for (int i = 0; i < list.size(); i++) {
            ChannelItem c = list.get(i);
            // Entries whose name is null never match, so they are never removed as duplicates.
            if (c.name != null && c.name.equals(item.name)) {
                if ((c.type != null && c.type.equals(item.type))
                        || (c.type == null && item.type == null)) {
                    list.remove(i);
                    // Stepping i back keeps the loop on the element that shifted into the removed
                    // slot, so adjacent duplicates are all caught.
                    i--;
                }
            }
        }

        list.add(0, item);
        // Caps the history at ten entries by dropping the oldest from the end.
        while (list.size() > 10) {
            list.remove(list.size() - 1);
        }

        // Saves the whole list, then rebuilds the history views so the new order shows at once.
        ObjectStore.save(list, registerTopReceiver2());
        refreshHistory();
    }

    private RequestListener searchCallback = new RequestListener() {

        @Override
        public void onRequestStart(BaseRequest request) {
        }

        @Override
        public void onRequestFinish(BaseRequest request) {
            // Each finished request is unregistered first, whatever its type or status.
            removeListener(request);

            if (!(request instanceof KeywordSearchTask)) {
                return;
            }

            KeywordSearchTask task = (KeywordSearchTask) request;
            // A non-zero status code leaves hintItems and the list exactly as they were.
            if (task.getStatus().getCode() != 0) {
                return;
            }

            LinkedList<ChannelItem> list = task.getChannels();
            hintItems.clear();
            SubscriptionStore subStore = DataCenter.getInstance().getSubscriptionStore();
            if (list != null) {
                for (ChannelItem item : list) {
                    // The subscribed flag is recomputed locally from the subscription store and
                    // overwrites any value the item arrived with.
                    boolean subscribed = subStore.isSubscribed(item);
                    if (subscribed) {
                        item.subscribed = true;
                    } else {
                        item.subscribed = false;
                    }
                    hintItems.add(item);
                }
            }

            // If the first result's name equals the trimmed box text, ignoring case, the "search
            // for" header is removed. Otherwise the header is added back if the list has none. The
            // adapter is detached around addHeaderView because older ListView versions refuse
            // headers once an adapter is set.
            if (!hintItems.isEmpty() && hintHeaderText != null) {
                ChannelItem exactMatch = hintItems.get(0);
                if (exactMatch.name.equalsIgnoreCase(keywordInput.getEditableText().toString().trim())) {
                    // 与搜索词完全匹配的频道
                    hintList.removeHeaderView(hintHeaderView);
                    hintList.requestLayout();
                } else if (hintList.getHeaderViewsCount() == 0) {
                    hintList.setAdapter(null);
                    hintList.addHeaderView(hintHeaderView);
                    hintList.setAdapter(hintAdapter);
                    hintList.requestLayout();
                }
            }

            hintAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Adapter over hintItems for hintList. Item ids are simply positions.
     */
    private BaseAdapter hintAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return hintItems.size();
        }

        @Override
        public Object getItem(int position) {
            return hintItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when no recycled view is supplied. The night or day layout is
            // chosen from nightMode at inflation time.
            if (convertView == null) {
                LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

                if (nightMode) {
                    convertView = mInflater.inflate(R.layout.search_hint_list_item_night, parent, false);
                } else {
                    convertView = mInflater.inflate(R.layout.search_hint_list_item, parent, false);
                }
            }

            TextView title = (TextView) convertView.findViewById(R.id.txtTitle);
            TextView count = (TextView) convertView.findViewById(R.id.txtCount);

            ChannelItem item = (ChannelItem) getItem(position);
            if (item != null) {
                // Stores the adapter position, which excludes list headers, on the item. The click
                // handler reports it as "pos".
                item.position = position;

                ImageView rssFlag = (ImageView) convertView.findViewById(R.id.rssFlag);
                // Only the types "source" and "media" get an icon. Any other type, or null, hides
                // the icon, which a recycled row may still be showing.
                if (item.type != null && item.type.equals("source")) {
                    rssFlag.setImageResource(R.drawable.right_rss_icon);
                    rssFlag.setVisibility(View.VISIBLE);
                } else if (item.type != null && item.type.equals("media")) {
                    rssFlag.setImageResource(R.drawable.explore_wemedia);
                    rssFlag.setVisibility(View.VISIBLE);
                } else {
                    rssFlag.setVisibility(View.GONE);
                }

                title.setText(item.name);

                // Not every row layout may define txtCount, so it is null-checked.
                if (count != null) {
                	count.setText(item.countText);
                }

                convertView.setTag(item);
                convertView.setOnClickListener(hintItemClickListener);
            }
            return convertView;
        }

    };

    /**
     * Ignores items with an empty name or with the hot_news_channel name. Analytics logs only the
     * typed keyword for items without an id; for items with an id it logs the id, the name and the
     * keyword.
     */
    private OnClickListener hintItemClickListener = new OnClickListener() {

        @Override
        public void onClick(View clickedView) {
            if (clickedView.getTag() != null) {
                ChannelItem item = (ChannelItem) clickedView.getTag();
                if (TextUtils.isEmpty(item.name) || item.name.equals(getString(R.string.hot_news_channel))) {
                    return;
                }
                ContentValues cv = new ContentValues();
                String keyword = keywordInput.getText().toString();
                if (TextUtils.isEmpty(item.id)) {
                    cv.put("channelname", keyword);
                } else {
                    cv.put("channelid", item.id);
                    cv.put("channelname", item.name);
                    cv.put("word", keyword);
                }
                cv.put("pos", item.position + "");
                Analytics.logEventWithValues(SearchChannelActivity.this, "clickChannel", "searchChannelView", cv);

                openChannel(item);
                saveToHistory(item);
            }
        }
    };

    /**
     * Success means code 0 with non-empty text. Any other outcome is logged and reported as "-1".
     */
    VoiceInput.VoiceCallback voiceCallback = new VoiceInput.VoiceCallback() {

        @Override
        public void onResult(int code, String text) {
            if (code == 0 && !TextUtils.isEmpty(text)) {

                AppLog.info("SearchChannelActivity", "voice input result:" + text);

                voiceResultText = text;
                // Drops one leading "？" or "，" and one trailing "。". Each of these marks is one
                // character, so using "？".length() also fits the "，" case.
                if (text.startsWith("？") || text.startsWith("，")) {
                    voiceResultText = text.substring("？".length());
                }

                if (voiceResultText.endsWith("。")) {
                    voiceResultText = voiceResultText.substring(0, voiceResultText.length() - "。".length());
                }

                // Results of one character or less after trimming are dropped silently, with no
                // analytics event.
                if (voiceResultText != null && voiceResultText.length() > 1) {
                    // setText fires the text watcher, which starts the keyword search and shows
                    // the hint list.
                    keywordInput.setText(voiceResultText);
                    voiceInputButton.setVisibility(View.INVISIBLE);
                    clearInputButton.setVisibility(View.VISIBLE);

                    Analytics.logEventWithLabel(SearchChannelActivity.this, "voiceInput", "result", "0");
                }
            } else {
                AppLog.info("SearchChannelActivity", "voice input failed");
                Analytics.logEventWithLabel(SearchChannelActivity.this, "voiceInput", "result", "-1");
            }
        }
    };

    VoiceInput voiceInput = null;

    /**
     * addListener registers the task so that the result callback's removeListener can unregister
     * it.
     */
    private void searchKeyword(CharSequence params) {
        KeywordSearchTask task = new KeywordSearchTask(searchCallback);
        task.setKeyword(params.toString());

        addListener(task);
        task.execute();
    }

    /**
     * Passes 3 for items without an id, such as the free-text items built by onSearchSubmit, and 0
     * for items with an id.
     */
    private void openChannel(ChannelItem item) {
        if (item == null) {
            return;
        }

        if (TextUtils.isEmpty(item.id)) {
            ContentListActivity.launchFromSearch(this, item, 3, item.name);
        } else {
            ContentListActivity.launchFromSearch(this, item, 0, item.name);
        }
    }

    /**
     * Anything stored that is not an ArrayList, including nothing at all, yields a new empty list.
     * The returned list is mutable, and saveToHistory edits it before saving it back.
     */
    private List<ChannelItem> loadHistory() {
        ArrayList<ChannelItem> list = null;

        Object stored = ObjectStore.load(registerTopReceiver2());
        if (stored instanceof ArrayList) {
            list = (ArrayList<ChannelItem>) stored;
        }

        if (list == null) {
            list = new ArrayList<ChannelItem>();
        }

        return list;
    }

    /**
     * Clears by overwriting the file with an empty list, then rebuilds the views, which drops the
     * recent header and the footer.
     */
    private void clearHistory() {
        ObjectStore.save(new ArrayList<ChannelItem>(), registerTopReceiver2());
        refreshHistory();

        Analytics.logEvent("cleanSearchHistory");
    }

    /**
     * Holds the list passed at construction and never updates it; refreshHistory builds a new
     * adapter instead.
     */
    class HistoryAdapter extends BaseAdapter {

        private Context context;
        private List<ChannelItem> items;

        public HistoryAdapter(Context context, List<ChannelItem> items) {
            super();
            this.context = context;
            this.items = items;
        }

        public ChannelItem getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                if (nightMode) {
                    convertView = layoutInflater.inflate(R.layout.search_history_item_nt, viewGroup, false);
                } else {
                    convertView = layoutInflater.inflate(R.layout.search_history_item, viewGroup, false);
                }
            }

            // The final item is captured by the click listener below. Because a new listener is
            // set on every bind, a recycled row opens its current item.
            final ChannelItem item = getItemAt(position);

            TextView txvChannelName = (TextView) convertView.findViewById(R.id.txv_channel_name);
            txvChannelName.setText(item.name);

            ImageView imvTypeTag = (ImageView) convertView.findViewById(R.id.imv_type_tag);
            // Comparing from the literal handles a null type without a null check.
            if ("source".equals(item.type)) {
                // RSS
                imvTypeTag.setImageResource(R.drawable.right_rss_icon);
                imvTypeTag.setVisibility(View.VISIBLE);
            } else if ("media".equals(item.type)) {
                // 自媒体
                imvTypeTag.setImageResource(R.drawable.explore_wemedia);
                imvTypeTag.setVisibility(View.VISIBLE);
            } else {
                imvTypeTag.setVisibility(View.GONE);
            }

            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentValues cv = new ContentValues();
                    cv.put("channelName", item.name);
                    cv.put("word", item.name);
                    // Logs the channel name as both channelName and word, since history rows have
                    // no typed keyword.
                    Analytics.logEventWithValues(SearchChannelActivity.this, "clickChannel", "searchHistory", cv);

                    openChannel(item);
                    saveToHistory(item);
                }
            });

            return convertView;
        }
    }

    /**
     * Tears down all headers, the footer and the adapter before rebuilding them from the stored
     * history. Setting the adapter to null first lets headers be added again on platforms that
     * only accept them before an adapter is set.
     */
    private void refreshHistory() {
        historyList.removeFooterView(historyFooter);
        historyList.removeHeaderView(historyHeader);
        historyList.removeHeaderView(recommendHeader);
        historyList.setAdapter(null);

        List<ChannelItem> list = loadHistory();

        // recommend header
        recommendHeader = buildRecommendHeader(!list.isEmpty());
        if (recommendHeader != null) {
            historyList.addHeaderView(recommendHeader);
        }

        // recent history header
        if (!list.isEmpty()) {
            historyHeader = createRecentSearchHeader();
            historyList.addHeaderView(historyHeader);
        }

        // clear history footer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (!list.isEmpty()) {
                historyFooter = createClearHistoryFooter();
                historyList.addFooterView(historyFooter);
            }
        }

        HistoryAdapter adapter = new HistoryAdapter(this, list);
        historyList.setAdapter(adapter);

        // older platforms add the footer after the adapter is set
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (!list.isEmpty()) {
                historyFooter = createClearHistoryFooter();
                historyList.addFooterView(historyFooter);
            }
        }
    }

    /**
     * Both are created in initHintList. The search callback removes and re-adds hintHeaderView,
     * and onSearchSubmit reads hintHeaderText.
     */
    private TextView hintHeaderText;
    private View hintHeaderView;

    /**
     * The header is added before setAdapter. Tapping it submits the current search, and the scroll
     * listener hides the keyboard when scrolling ends.
     */
    private void initHintList() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        if (nightMode) {
            hintHeaderView = mInflater.inflate(R.layout.search_hint_list_header_night, hintList, false);
        } else {
            hintHeaderView = mInflater.inflate(R.layout.search_hint_list_header, hintList, false);
        }
        hintHeaderText = (TextView)hintHeaderView.findViewById(R.id.txv_hint_header);
        hintList.addHeaderView(hintHeaderView);

        hintHeaderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchSubmit();
            }
        });

        hintList.setOnScrollListener(new OnScrollListener() {

            // Starts at 0, which equals SCROLL_STATE_IDLE.
            private int lastScrollState = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the keyboard only when the list comes to rest after a drag or a fling, not
                // on other changes to idle.
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && (lastScrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || lastScrollState == OnScrollListener.SCROLL_STATE_FLING)) {
                    hideKeyboard();
                }

                lastScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        hintList.setAdapter(hintAdapter);
    }

    /**
     * The hint list and the hot-words container are shown one at a time; these two methods always
     * switch both.
     */
    private void showHintList() {
        hintList.setVisibility(View.VISIBLE);
        hotWordsContainer.setVisibility(View.GONE);
    }

    private void hideHintList() {
        hintList.setVisibility(View.GONE);
        hotWordsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the first hint only when its name equals the header text, compared case-sensitively.
     * Otherwise it builds a new item from the trimmed box text, or from recommendWord when the box
     * is empty. Example: empty box with recommendWord "X" gives an item named X with no id, which
     * openChannel opens with mode 3. If both are empty, nothing happens.
     */
    private void onSearchSubmit() {
        ChannelItem item = null;
        if (!hintItems.isEmpty() && hintHeaderText != null) {
            ChannelItem exactMatch = hintItems.get(0);
            if (exactMatch.name.equals(hintHeaderText.getText())) {
                item = exactMatch;
            }
        }

        if (item == null) {
            item = new ChannelItem();
            String keyword = keywordInput.getText().toString().trim();
            item.name = TextUtils.isEmpty(keyword)? recommendWord : keyword;
        }

        if (item != null
                && !TextUtils.isEmpty(item.name)
                && !getString(R.string.hot_news_channel).equals(item.name)) {
            ContentValues cv = new ContentValues();
            cv.put("channelName", item.name);
            cv.put("word", item.name);
            Analytics.logEventWithValues(SearchChannelActivity.this, "clickChannel", "searchChannelView", cv);
            openChannel(item);
            saveToHistory(item);
        }
    }

    /**
     * Sizes are density-independent: on a display with density 2.0, the header is 33 × 2 = 66 px
     * tall with 30 px of left padding. The text size is given in sp.
     */
    private View createRecentSearchHeader() {
        TextView view = new TextView(this);
        float scaledDensity = HipuApplication.getInstance().getDisplayMetrics().density;
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (33 * scaledDensity)));
        view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        view.setText(getString(R.string.recent_search));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setPadding((int) (15 * scaledDensity), 0, 0, 0);

        if (nightMode) {
            // The night background is a fixed opaque ARGB value rather than a color resource.
            int bgClr = 0xFF0C0C0E;
            view.setBackgroundColor(bgClr);
            view.setTextColor(getResources().getColor(R.color.content_other_text_nt));
        } else {
            view.setBackgroundColor(getResources().getColor(R.color.navi_bar_bg));
            view.setTextColor(getResources().getColor(R.color.content_other_text));
        }
        return view;
    }

    /**
     * Builds a 45-unit-tall footer: centered text filling the row, with a 1 px divider pinned to
     * the bottom. Tapping anywhere on the footer clears the history.
     */
    private View createClearHistoryFooter() {
        RelativeLayout footer = new RelativeLayout(this);
        float scaledDensity = HipuApplication.getInstance().getDisplayMetrics().density;
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (45 * scaledDensity)));

        // clear history view
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        TextView clearHistoryView = new TextView(this);
        clearHistoryView.setLayoutParams(lp1);
        clearHistoryView.setGravity(Gravity.CENTER);
        clearHistoryView.setText(getString(R.string.clear_search_history));
        clearHistoryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        footer.addView(clearHistoryView);

        // footer bg view
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        View footerBg = new View(this);
        footerBg.setLayoutParams(lp2);

        footer.addView(footerBg);

        if (nightMode) {
            clearHistoryView.setTextColor(getResources().getColor(R.color.title_text_nt));
            footerBg.setBackgroundColor(getResources().getColor(R.color.divider_bg_nt));
        } else {
            clearHistoryView.setTextColor(getResources().getColor(R.color.title_text));
            footerBg.setBackgroundColor(getResources().getColor(R.color.divider_bg));
        }

        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });

        return footer;
    }

    private void requestRecommendWords() {

        // Any failure in either status check leaves DataCenter.recommendWords and the current
        // header untouched.
        RequestListener cb = new RequestListener() {

            @Override
            public void onRequestStart(BaseRequest request) {
            }

            @Override
            public void onRequestFinish(BaseRequest request) {

                RecommendWordsTask task = (RecommendWordsTask)request;
                if (task.getStatus().isSuccess() && task.getApiStatus().isSuccess()) {
                    LinkedList<ChannelItem> list = task.getChannels();
                    if (list != null && list.size() > 0) {
                        boolean insertRecommendWord = true;
                        // Only the first eight entries are searched, matching the eight header
                        // slots. If recommendWord is not among them and is non-empty, it is
                        // inserted at index 0. Example: eight server words without "X" become
                        // nine, and the header shows X followed by the first seven.
                        for (int i = 0; i < list.size() && i < 8; i++) {
                            ChannelItem item = list.get(i);
                            if (item.name != null && item.name.equals(recommendWord)) {
                                insertRecommendWord = false;
                                break;
                            }
                        }

                        if (insertRecommendWord && !TextUtils.isEmpty(recommendWord)) {
                            ChannelItem item = new ChannelItem();
                            item.name = recommendWord;
                            list.add(0, item);
                        }

                        // Stored globally, so later header builds read this list. refreshHistory
                        // then rebuilds the header from it.
                        DataCenter.getInstance().recommendWords = list;
                        refreshHistory();
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        };

        // The request's "from" value tells whether the screen was opened from channel edit.
        String from = "search";
        if (fromChannelEdit) {
            from = "navigator_search";
        }

        // The recommend request asks for 8 channels, matching the header's eight slots.
        RecommendWordsTask task = new RecommendWordsTask(cb, 0, from, channelId);
        task.setCount(8);
        task.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        pageName = "uiSearch";
        super.onCreate(savedInstanceState);

        // When setTranslucentStatus reports true, the window background is painted with the
        // nav-bar color for the current mode.
        if (nightMode) {
            if (HipuApplication.setTranslucentStatus(this, false)) {
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.navi_bar_bg_nt));
            }
        } else {
            if (HipuApplication.setTranslucentStatus(this, true)) {
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.navi_bar_bg));
            }
        }

        applyTheme();

        // The layout choice, like every inflation in this class, depends on nightMode as it stands
        // after super.onCreate and applyTheme.
        if (!nightMode) {
            setContentView(R.layout.search_view_layout);
        } else {
            setContentView(R.layout.search_view_layout_night);
        }

        SwipableVerticalLinearLayout swipper = (SwipableVerticalLinearLayout) findViewById(R.id.swipper);
        swipper.setOnSwipingListener(this);

        keywordInput = (CusEditText) findViewById(R.id.edtKeyword);
        keywordInput.setOnEditorActionListener(new OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Only the IME search action is handled. Any other action falls through to the
                // default behavior.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchSubmit();
                    handled = true;
                }

                return handled;
            }
        });

        keywordInput.setCusKeyListener(new CusEditText.KeyListener() {

            @Override
            public boolean onKey(KeyEvent event) {
                boolean handled = false;
                // Back, on key release while hints are visible, returns to the history view and
                // hides the keyboard instead of leaving. In every other case the event is not
                // handled.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && hintList.getVisibility() == View.VISIBLE) {
                    handled = true;
                    hideHintList();
                    hideKeyboard();
                }

                return handled;
            }
        });

        Intent intent = getIntent();
        fromChannelEdit = intent.getBooleanExtra("from_channel_edit", false);

        String keyword = intent.getStringExtra("keyword");
        if (keyword != null) {
            // The text watcher is attached only in onResume, so this starting keyword fills the
            // box without starting a search or showing hints.
            keywordInput.getText().append(keyword);
        }

        channelId = intent.getStringExtra("from_channel_id");
        recommendWord = intent.getStringExtra("recommend_word");
        if (!TextUtils.isEmpty(recommendWord)) {
            keywordInput.setHint(getString(R.string.others_search) + ":" + recommendWord);
        }

        // The history list is built before the recommend request starts. The recommend header
        // appears later, when the request finishes and calls refreshHistory.
        historyList = (ListView)findViewById(R.id.lsv_search_history);
        initHistoryList();
        requestRecommendWords();

        // init keyword hint list
        hintList = (ListView) findViewById(R.id.hintList);
        initHintList();

        voiceInputPending = intent.getBooleanExtra("voiceInput", false);

        clearInputButton = findViewById(R.id.imv_clear_input);
        clearInputButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // setText(null) fires the watcher's empty branch, which hides the hints and clears
                // hintItems.
                keywordInput.setText(null);
                clearInputButton.setVisibility(View.INVISIBLE);
                voiceInputButton.setVisibility(View.VISIBLE);
                showKeyboard(keywordInput);
            }
        });

        View cancelButton = findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaves through the same onBackPressed path, with its exit transition, and logs
                // the cancel.
                onBackPressed();

                Analytics.logEvent("search_cancel");
            }
        });

        voiceInputButton = findViewById(R.id.voiceInput);
        voiceInputButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hideKeyboard();
                // A new VoiceInput is created on every tap. onDestroy releases only the one held
                // last.
                voiceInput = new VoiceInput(SearchChannelActivity.this, voiceCallback);
                voiceInput.start();

                Analytics.logEvent("voiceInputStart");
            }
        });

        hotWordsContainer = findViewById(R.id.container_hot_words);

        Analytics.logPageView(this, "PageSearchChn");

        VoiceInput.init(this);
    }

    private View hotWordsContainer;

    String voiceResultText = null;

    /**
     * Swipe callback: closes the screen like Back.
     */
    @Override
    public void registerTopReceiver() {
        onBackPressed();
    }

    @Override
    public void unregisterTopReceiver() {
    }

    @Override
    public void onDoubleTap() {
    }

    @Override
    public void onBackPressed() {
        // Sets the exit animation for this close before the activity finishes.
        overridePendingTransition(0, R.anim.stay);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // voiceInput stays null unless capture was started by the button or by onPostResume.
        if (voiceInput != null) {
            voiceInput.release();
        }
    }

    /**
     * Builds the first history list, unlike refreshHistory: there is no recommend header yet, and
     * the footer always goes in before the adapter, whatever the SDK. The scroll listener is set
     * only here and survives later rebuilds.
     */
    private void initHistoryList() {
        List<ChannelItem> list = loadHistory();

        if (!list.isEmpty()) {
            historyHeader = createRecentSearchHeader();
            historyList.addHeaderView(historyHeader);
        }

        if (!list.isEmpty()) {
            historyFooter = createClearHistoryFooter();
            historyList.addFooterView(historyFooter);
        }

        HistoryAdapter adapter = new HistoryAdapter(this, list);
        historyList.setAdapter(adapter);

        historyList.setOnScrollListener(new OnScrollListener() {

            private int lastScrollState = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Same rule as the hint list: the keyboard hides only when scrolling stops after a
                // drag or a fling.
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && (lastScrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || lastScrollState == OnScrollListener.SCROLL_STATE_FLING)) {
                    hideKeyboard();
                }

                lastScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the text box's window token, so it works whichever view currently has focus.
        imm.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void onResume() {
        super.onResume();

        // When the application's night mode no longer matches this screen, the flag is flipped and
        // the activity recreated. recreate exists only from HONEYCOMB, hence the SDK check.
        if (HipuApplication.getInstance().nightMode != nightMode && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            nightMode = !nightMode;
            keywordInput.removeTextChangedListener(searchTextWatcher);
            recreate();
        }
        keywordInput.addTextChangedListener(searchTextWatcher);

        // Syncs the buttons with whatever text survived, such as the starting keyword.
        if (keywordInput.getText().toString().trim().equals("")) {
            clearInputButton.setVisibility(View.GONE);
        } else {
            clearInputButton.setVisibility(View.VISIBLE);
            voiceInputButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // The flag is cleared before starting capture, so later resumes do not start it again.
        if (voiceInputPending) {
            voiceInputPending = false;
            voiceInput = new VoiceInput(SearchChannelActivity.this, voiceCallback);
            voiceInput.start();

            Analytics.logEvent("voiceInputStart");
        }
    }

    /**
     * Builds the history file's path from the data directory. loadHistory, saveToHistory and
     * clearHistory all read or write this one path.
     */
    public static String registerTopReceiver2() {
        String baseDirectory = StoragePaths.getDataDir();
        return baseDirectory + "/" + "saved_search_history";
    }

}
