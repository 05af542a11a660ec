/*
 * Lets the user search channels by keyword and pick some to hand back to the screen that started
 * it. Each change in the keyword box dispatches a SearchChannelForKeywordApi task. Its listener
 * drops channels that are already booked, are we-media or theme sub-channels, or whose ids appear
 * in the bridge list passed in under "channel_result". It then pushes the rest into
 * SearchChannelAdapter, which diffs old and new rows and records the rows the user toggles on in
 * mSelectedData. Pressing back or cancel turns that selection into InterestChannelBridge objects
 * and sets them as the activity result under the same "channel_result" key.
 */
package com.wellatro.news.interest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.edittext.CusEditText;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.channel.SearchChannelForKeywordApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.CustomizedToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchChannelForInterestActivity extends HipuBaseAppCompatActivity {

    private CusEditText medtKeyword;
    private RecyclerView mRecyclerView;
    private ImageButton mImvClearInput;
    private TextView btnCancel;
    private SearchChannelAdapter mAdapter;

    /**
     * Last keyword actually sent to the server; showSearchResult compares against it to skip
     * sending the same text twice in a row.
     */
    private CharSequence mLastQueryWord = "";
    /**
     * Buffer that the listener and the watcher clear and refill on each response or emptied box,
     * then hand to the adapter, which copies its contents into its own mData.
     */
    private final List<Channel> mChannelList = new ArrayList<>();

    /**
     * Request code that launchForGroup passes to startActivityForResult.
     */
    public static final int REQIEST_CODE_FOR_CHANNEL = 1235;

    /**
     * Channels the caller had already chosen, read from saved state or the launch intent; they are
     * used only to filter search results and are written back in onSaveInstanceState.
     */
    private final ArrayList<InterestChannelBridge> mBridgeList = new ArrayList<>();

    /**
     * Only onTextChanged does any work; the other two callbacks are empty.
     */
    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An emptied box hides the clear button and empties the list without sending a
            // request.
            if (s == null || s.length() <= 0) {
                mImvClearInput.setVisibility(View.INVISIBLE);
                mChannelList.clear();
                mAdapter.updateData(mChannelList);
            } else {
                mImvClearInput.setVisibility(View.VISIBLE);
                // Each non-empty change can send a request, so typing "a" then "ab" dispatches two
                // searches unless the text equals mLastQueryWord.
                showSearchResult(s);
            }
        }
    };

    private final BaseTaskListener mApiListener = new BaseTaskListener() {

        @Override
        public void onAllFinish(BaseTask task) {
            // Removes the finished task from the list that addTaskToList filled, before the error
            // check can return early.
            removeTaskFromList(task);
            if (task instanceof SearchChannelForKeywordApi) {
                // A non-zero error code leaves both mChannelList and the adapter unchanged.
                if (task.getResult().getErrorCode() != 0) {
                    return;
                }
                SearchChannelForKeywordApi api = (SearchChannelForKeywordApi) task;
                Iterable<Channel> ch = api.getResultList();
                mChannelList.clear();
                if (ch != null) {
                    for (Channel tmp : ch) {
                        // A channel is skipped when any of the four tests holds, so results never
                        // show booked, we-media, theme sub-channels or ones already in
                        // mBridgeList.
                        if (GroupDataManager.getInstance().isChannelBooked(tmp)
                                || Channel.isWeMediaChannel(tmp)
                                || isChannelSelected(tmp)
                                || Channel.isThemeSubChannel(tmp)) {
                            continue;
                        }
                        // Resets the flag on kept channels; the adapter decides button state from
                        // mSelectedData, not from this field.
                        tmp.bSelected = false;
                        mChannelList.add(tmp);
                    }
                }
                mAdapter.updateData(mChannelList);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558489);
        initData(savedInstanceState);
        inflateWidgets();
        initWidgets();
        initRecyclerView();
    }

    /**
     * Saved state takes priority over the launch intent so the list survives recreation; if
     * neither holds the key, mBridgeList stays empty.
     */
    private void initData(Bundle savedInstanceState) {
        mBridgeList.clear();
        ArrayList<InterestChannelBridge> dataList = null;
        if (savedInstanceState != null) {
            dataList = savedInstanceState.getParcelableArrayList("channel_result");
        } else {
            dataList = getIntent().getParcelableArrayListExtra("channel_result");
        }

        if (dataList != null) {
            mBridgeList.addAll(dataList);
        }
    }

    private void inflateWidgets() {
        medtKeyword = (CusEditText) findViewById(R.id.edt_keyword);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_recyclerview);
        mImvClearInput = (ImageButton) findViewById(R.id.imv_clear_input);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
    }

    private void initRecyclerView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_recyclerview);
        // The adapter's constructor is private, so this nested-class call is the only place an
        // instance is created.
        mAdapter = new SearchChannelAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initWidgets() {
        medtKeyword.addTextChangedListener(mWatcher);
        // Makes the keyboard show a Done action, which the listener below handles.
        medtKeyword.setImeOptions(EditorInfo.IME_ACTION_DONE);
        medtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Done is consumed, by hiding the keyboard; any other action returns false
                // and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyBoard();
                    return true;
                }
                return false;
            }
        });

        mImvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher with empty input, which also empties the
                // results.
                medtKeyword.setText(null);
                mImvClearInput.setVisibility(View.INVISIBLE);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel goes through onBackPressed so the current selection is still delivered as
                // the result.
                onBackPressed();
            }
        });
    }

    private void showSearchResult(CharSequence query) {
        // TextUtils.equals compares content, so "news" typed again right after "news" sends
        // nothing.
        if (TextUtils.equals(mLastQueryWord, query)) {
            return;
        }
        SearchChannelForKeywordApi api = new SearchChannelForKeywordApi(mApiListener);
        // The group id and group-from id come from the shared CommonBusinessModule instance; the
        // last argument is an empty string.
        api.setQueryKeyword(query.toString(), CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId, "");
        // Tracked before dispatch; the listener removes it again in onAllFinish.
        addTaskToList(api);
        api.dispatch();
        // Recorded only after dispatch, so an early return above never changes it.
        mLastQueryWord = query.toString();
    }


    /**
     * Launches with no preselected channels, so no "channel_result" extra is set and initData
     * finds an empty list.
     */
    public static void launchForGroup(Activity activity) {
        launchForGroup(activity, null);
    }

    public static void launchForGroup(Activity activity, ArrayList<InterestChannelBridge> bridgeList) {
        // A null or finishing activity gets no launch and no transition.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, SearchChannelForInterestActivity.class);
        // REORDER_TO_FRONT brings an existing instance of this activity forward instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (bridgeList != null) {
            intent.putParcelableArrayListExtra("channel_result", bridgeList);
        }
        // A failure to start is only printed; the transition override below still runs.
        try {
            activity.startActivityForResult(intent, REQIEST_CODE_FOR_CHANNEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets the enter and exit animations for the switch to this screen.
        activity.overridePendingTransition(2130772046, 2130772107);
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560387;
    }

    @Override
    public int getPageEnumId() {
        return 16;
    }

    @Override
    public boolean needSaveState() {
        return true;
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(medtKeyword.getWindowToken(), 0);
    }

    /**
     * Matches by channel id ignoring case, so "ABC" in mBridgeList excludes a result with id
     * "abc". A null bridge or null list entry never matches, and an empty list returns false.
     */
    private boolean isChannelSelected(Channel channel) {
        InterestChannelBridge bridge = InterestChannelBridge.fromChannel(channel);
        for (InterestChannelBridge tmp : mBridgeList) {
            if (bridge == null || tmp == null) {
                continue;
            }
            if (bridge.mChannelId.equalsIgnoreCase(tmp.mChannelId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the bridge list under the same key initData reads, so a recreated activity
        // filters results the same way.
        outState.putParcelableArrayList("channel_result", mBridgeList);
        super.onSaveInstanceState(outState);
    }

    /**
     * Holds displayed rows in mData and the user's picks in mSelectedData; updateData replaces
     * only mData, so picks made under one keyword stay selected after the search changes.
     */
    public static class SearchChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Channel> mData = new ArrayList<>();

        /**
         * Membership is tested with contains and remove, which rely on Channel.equals.
         */
        public final List<Channel> mSelectedData = new ArrayList<>();

        private SearchChannelAdapter() {
        }

        /**
         * A null list is ignored and leaves the current rows in place.
         */
        public void updateData(final List<Channel> data) {
            if (data != null) {
                swapItems(data);
            }
        }

        public List<Channel> getSelectedData() {
            return mSelectedData;
        }

        public final void swapItems(final List<Channel> itemList) {
            // The diff is computed while mData still holds the old rows, because the callback
            // keeps a reference to mData itself; clearing first would make the old list look
            // empty.
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ChannelDiffCallback(mData, itemList), true);
            mData.clear();
            mData.addAll(itemList);
            // Forwards each insert, remove, move and change to the matching notify call, so only
            // the affected rows are redrawn.
            diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
                @Override
                public void onInserted(int position, int count) {
                    notifyItemRangeInserted(position, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    notifyItemRangeRemoved(position, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    notifyItemMoved(fromPosition, toPosition);
                }

                @Override
                public void onChanged(int position, int count, Object payload) {
                    notifyItemRangeChanged(position, count, payload);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 comes from getItemViewType for "keyword" rows; every other type gets the
            // channel row layout.
            if (viewType == 0) {
                return new KeywordItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131560225, parent, false));
            } else {
                return new ChannelItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131560223, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Channel item = mData.get(position);
            // Uses the same case-insensitive "keyword" test as getItemViewType, so the cast
            // matches the holder built in onCreateViewHolder.
            if ("keyword".equalsIgnoreCase(item.type)) {
                KeywordItemViewHolder vh = (KeywordItemViewHolder) holder;
                vh.mChannelTitleView.setText(item.name);

                updateSubscribeButton(vh.mChannelSubscribeButton, vh.mChannelUnSubscribeButton, item);
            } else {
                ChannelItemViewHolder vh = (ChannelItemViewHolder) holder;
                vh.mChannelTitleView.setText(item.name);
                vh.mBookCountView.setText(item.bookedInfo);

                // An empty or null image URL shows a bundled placeholder instead of loading from
                // the network.
                if (TextUtils.isEmpty(item.image)) {
                    vh.mChannelIcon.setImageResource(2131233516);
                } else {
                    vh.mChannelIcon.setImageUrl(item.image, 4, false);
                }

                // "source" and "media" are compared case-sensitively, unlike the keyword test; any
                // other type hides the flag.
                if ("source".equals(item.type)) {
                    vh.mRssFlag.setImageResource(2131233305);
                    vh.mRssFlag.setVisibility(View.VISIBLE);
                } else if ("media".equals(item.type)) {
                    vh.mRssFlag.setImageResource(2131232016);
                    vh.mRssFlag.setVisibility(View.VISIBLE);
                } else {
                    vh.mRssFlag.setVisibility(View.GONE);
                }

                updateSubscribeButton(vh.mChannelSubscribeButton, vh.mChannelUnSubscribeButton, item);
            }
        }

        public final void updateSubscribeButton(final ImageView subscribeButton, final ImageView unSubscribeButton, final Channel item) {
            // For a booked channel this shows a prompt and returns before setting visibility or
            // click listeners on the buttons.
            if (GroupDataManager.getInstance().isChannelBooked(item)) {
                CustomizedToastUtil.showPrompt(2131886361, false);
                return;
            }
            // Visibility follows mSelectedData on every bind, so a recycled row shows the button
            // that matches its current channel.
            if (mSelectedData.contains(item)) {
                subscribeButton.setVisibility(View.INVISIBLE);
                unSubscribeButton.setVisibility(View.VISIBLE);
            } else {
                subscribeButton.setVisibility(View.VISIBLE);
                unSubscribeButton.setVisibility(View.INVISIBLE);
            }
            // Listeners are replaced on each bind and capture this item, so a tap always acts on
            // the channel the row is showing now.
            subscribeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes only mSelectedData and animates the buttons; no notify
                    // call is made, so the row is not rebound.
                    mSelectedData.add(item);
                    AnimationUtil.doFadeInvisibleAnimation(subscribeButton);
                    AnimationUtil.doFadeInAnimation(unSubscribeButton);
                }
            });
            unSubscribeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedData.remove(item);
                    AnimationUtil.doFadeInAnimation(subscribeButton);
                    AnimationUtil.doFadeInvisibleAnimation(unSubscribeButton);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Case-insensitive, so a type of "Keyword" or "KEYWORD" also yields 0.
            if ("keyword".equalsIgnoreCase(mData.get(position).type)) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    public static class KeywordItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mChannelTitleView;
        public ImageView mChannelSubscribeButton;
        public ImageView mChannelUnSubscribeButton;

        public KeywordItemViewHolder(View itemView) {
            super(itemView);
            mChannelTitleView = (TextView) itemView.findViewById(R.id.keyword);
            mChannelSubscribeButton = (ImageView) itemView.findViewById(R.id.channel_subscribe);
            mChannelUnSubscribeButton = (ImageView) itemView.findViewById(R.id.channel_unsubscribe);
        }
    }

    /**
     * Row holder for normal channels, adding the booking-info text, network icon and type flag
     * that keyword rows lack.
     */
    public static class ChannelItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mChannelTitleView;
        public TextView mBookCountView;
        public YdNetworkImageView mChannelIcon;
        public ImageView mChannelSubscribeButton;
        public ImageView mChannelUnSubscribeButton;
        public ImageView mRssFlag;

        public ChannelItemViewHolder(View itemView) {
            super(itemView);
            mChannelTitleView = (TextView) itemView.findViewById(R.id.channel_title);
            mBookCountView = (TextView) itemView.findViewById(R.id.channel_book_info);
            mChannelIcon = (YdNetworkImageView) itemView.findViewById(R.id.image);
            mChannelSubscribeButton = (ImageView) itemView.findViewById(R.id.channel_subscribe);
            mChannelUnSubscribeButton = (ImageView) itemView.findViewById(R.id.channel_unsubscribe);
            mRssFlag = (ImageView) itemView.findViewById(R.id.rss_flag);
        }
    }

    /**
     * DiffUtil callback over the adapter's current rows and the incoming list.
     */
    public static class ChannelDiffCallback extends DiffUtil.Callback {
        public final List<Channel> oldList;
        public final List<Channel> newList;

        public ChannelDiffCallback(List<Channel> oldList, List<Channel> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Since no old row is ever matched to a new row, an old list of 3 and a new list of 2
            // are dispatched as 3 removals and 2 insertions rather than moves or changes.
            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Compares rows with Channel.equals.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        deliverDataBack();
        super.onBackPressed();
    }

    private void deliverDataBack() {
        // If onCreate has not yet built the adapter, no result is set.
        if (mAdapter != null) {
            Intent intent = new Intent();
            List<Channel> channels = mAdapter.getSelectedData();
            // With no picks the intent carries no extra, but RESULT_OK is still set; with two
            // picks the extra holds two bridges in selection order.
            if (!channels.isEmpty()) {
                ArrayList<InterestChannelBridge> result = new ArrayList<>(channels.size());
                for (int i = 0; i < channels.size(); i++) {
                    result.add(InterestChannelBridge.fromChannel(channels.get(i)));
                }
                intent.putParcelableArrayListExtra("channel_result", result);
            }
            setResult(RESULT_OK, intent);
        }
    }
}
