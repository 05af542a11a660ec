/*
 * Shows a searchable list of real-estate cities and switches a channel to the city the user taps.
 * createIntent packs the city list, the current city and the channel and group identifiers into an
 * intent, and returns null when there are no cities. onCreate groups the cities into
 * mIndexedCities, a flat list of Character headers each followed by its cities, and copies it into
 * mFilteredCities, which both the adapter and the divider decoration read. Typing in the search
 * box refilters mFilteredCities through the adapter. Tapping a city other than the current one
 * calls ChannelApi.switchRealEstate under a loading dialog, then reports, refreshes group data if
 * needed and finishes with RESULT_OK.
 */
package com.wellatro.news.ui.settings;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.EstateSwitchCard;
import com.wellatro.news.ui.widgets.dialog.SimpleLoadingDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealEstateSwitchCityActivity extends HipuBaseAppCompatActivity {

    private static final String EXTRA_REAL_ESTATE_CHANNELS = "realEstateChannels";
    private static final String EXTRA_CURRENT_REAL_ESTATE_CHANNEL = "currentRealEstateChannel";

    /**
     * After buildIndexedCities this holds only the cities that ended up under '#', because
     * grouping removes every other entry from it.
     */
    private ArrayList<EstateSwitchCard.RealEstateChannel> mRealEstateChannels;
    /**
     * May be null; when set it gives the toolbar title and lets a tap on the same city skip the
     * request.
     */
    private EstateSwitchCard.RealEstateChannel mCurrentRealEstateChannel;
    /**
     * Returns null when the list is null or empty, so callers must check before starting the
     * activity. The list and the current channel travel as Serializable extras and are read back
     * with getSerializableExtra in onCreate.
     */
    @Nullable
    public static Intent createIntent(Activity activity, String channelId, String groupId, String groupFromId, String channelName, ArrayList<EstateSwitchCard.RealEstateChannel> realEstateChannels, EstateSwitchCard.RealEstateChannel currentRealEstateChannel) {
        if (realEstateChannels == null || realEstateChannels.isEmpty()) {
            return null;
        }
        Intent intent = new Intent(activity, RealEstateSwitchCityActivity.class);
        intent.putExtra(EXTRA_REAL_ESTATE_CHANNELS, realEstateChannels);
        intent.putExtra(EXTRA_CURRENT_REAL_ESTATE_CHANNEL, currentRealEstateChannel);
        intent.putExtra("channelid", channelId);
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_from_id", groupFromId);
        intent.putExtra("channelname", channelName);
        return intent;
    }

    private RecyclerView mRecyclerView;
    private View mLabelView;
    private EditText mEditText;
    private View mClearView;

    private String mChannelId;
    private String mGroupId;
    private String mGroupFromId;
    private String mChannelName;
    private int mPaddingLeft;
    private int mPaddingRight;

    /**
     * The full grouped list is built once. It starts with the single entry whose name matches the
     * literal in buildIndexedCities, if there is one. Then for each letter comes a Character
     * header followed by its RealEstateChannel items, and last come '#' and the leftovers.
     */
    private List<Object> mIndexedCities = new ArrayList<>();
    /**
     * Holds what the adapter shows: a copy of mIndexedCities while the search is empty, otherwise
     * only the matching channels with no headers.
     */
    private List<Object> mFilteredCities = new ArrayList<>();

    private SimpleLoadingDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_estate_switch_city);
        mRealEstateChannels = (ArrayList<EstateSwitchCard.RealEstateChannel>) getIntent().getSerializableExtra(EXTRA_REAL_ESTATE_CHANNELS);
        // Must run before initView so the adapter's first layout sees the filled lists.
        buildIndexedCities();
        mCurrentRealEstateChannel = (EstateSwitchCard.RealEstateChannel) getIntent().getSerializableExtra(EXTRA_CURRENT_REAL_ESTATE_CHANNEL);
        if (mCurrentRealEstateChannel != null) {
            setToolbarTitleText(getString(R.string.cur_city, mCurrentRealEstateChannel.getName()));
        }

        // Both paddings are read before initView because the row views and the divider bounds use
        // them.
        mPaddingLeft = getResources().getDimensionPixelSize(R.dimen.channels_news_red_pkt_text_big_padding);
        mPaddingRight = getResources().getDimensionPixelSize(R.dimen.channels_news_red_pkt_text_big_to_right_border);

        getDataFromIntent();
        initView();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        mChannelId = intent.getStringExtra("channelid");
        mGroupId = intent.getStringExtra("group_id");
        mGroupFromId = intent.getStringExtra("group_from_id");
        mChannelName = intent.getStringExtra("channelname");
    }

    private void initView() {
        mLabelView = findViewById(R.id.tv_label);
        mEditText = findViewById(R.id.et_search);
        mClearView = findViewById(R.id.iv_clear);

        mClearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.getText().clear();
            }
        });

        RealEstateSwitchAdapter adapter = new RealEstateSwitchAdapter();
        mRecyclerView = findViewById(R.id.rv_city);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any drag or fling hides the keyboard so it does not cover the list while
                // scrolling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    YdUtil.hideKeyboard(mEditText);
                }
            }
        });
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // The color is chosen once from the night-mode setting when the decoration is created;
            // changing the mode later does not change it.
            final Drawable mDivider = new ColorDrawable(NightModeConfig.getInstance().getNightMode() ? ContextCompat.getColor(RealEstateSwitchCityActivity.this, R.color.night_C9) : ContextCompat.getColor(RealEstateSwitchCityActivity.this, R.color.colorFFFFFF));

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Draws a 1-pixel line under each visible city row whose next item is also a city,
                // inset by the two paddings. For example, for ['A', Anqing, Anshan, 'B', Beijing]
                // only Anqing gets a line, because Anshan is followed by a header and Beijing is
                // last.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View view = parent.getChildAt(i);
                    int pos = parent.getChildAdapterPosition(view);
                    // getChildAdapterPosition returns NO_POSITION (-1) for views without a current
                    // adapter position, and those are skipped before indexing mFilteredCities.
                    if (pos < 0 || pos >= adapter.getItemCount()) {
                        continue;
                    }
                    if (pos <= adapter.getItemCount() - 2 && mFilteredCities.get(pos) instanceof EstateSwitchCard.RealEstateChannel && mFilteredCities.get(pos + 1) instanceof EstateSwitchCard.RealEstateChannel) {
                        mDivider.setBounds(mPaddingLeft, view.getBottom(), parent.getRight() - mPaddingRight, view.getBottom() + 1);
                        mDivider.draw(c);
                    }
                }
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos >= 0 && pos <= adapter.getItemCount() - 2 && mFilteredCities.get(pos) instanceof EstateSwitchCard.RealEstateChannel && mFilteredCities.get(pos + 1) instanceof EstateSwitchCard.RealEstateChannel) {
                    outRect.set(0, 0, 0, 1);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change, including the clear from mClearView, which
                // restores the full indexed list.
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while there is text.
                if (TextUtils.isEmpty(s)) {
                    mClearView.setVisibility(View.GONE);
                } else {
                    mClearView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Groups cities by the first letter of their pinyin and moves each match out of
     * mRealEstateChannels. For example, pinyin "beijing" upper-cases to 'B' and lands under a 'B'
     * header. Letters with no cities get no header. Whatever remains at the end, such as an empty
     * pinyin or a first character outside A–Z, goes under '#'.
     */
    private void buildIndexedCities() {
        if (mRealEstateChannels == null) {
            return;
        }
        // At most one entry whose name equals this literal, ignoring case, is pulled out first and
        // placed at the top with no header.
        Iterator<EstateSwitchCard.RealEstateChannel> iterator = mRealEstateChannels.iterator();
        while (iterator.hasNext()) {
            EstateSwitchCard.RealEstateChannel realEstateChannel = iterator.next();
            if ("全国".equalsIgnoreCase(realEstateChannel.getName())) {
                iterator.remove();
                mIndexedCities.add(realEstateChannel);
                break;
            }
        }
        // i runs over the char codes 'A' to 'Z' as an int and is compared directly with the
        // pinyin's first upper-case char. It is cast back to char when stored as a header.
        for (int i = 'A'; i <= 'Z'; i++) {
            List<EstateSwitchCard.RealEstateChannel> cities = new ArrayList<>();
            // Removing through the iterator lets items leave the list during the scan without a
            // ConcurrentModificationException.
            Iterator<EstateSwitchCard.RealEstateChannel> iterator1 = mRealEstateChannels.iterator();
            while (iterator1.hasNext()) {
                EstateSwitchCard.RealEstateChannel realEstateChannel = iterator1.next();
                if (!TextUtils.isEmpty(realEstateChannel.getPinyin()) && realEstateChannel.getPinyin().toUpperCase().charAt(0) == i) {
                    cities.add(realEstateChannel);
                    iterator1.remove();
                }
            }
            if (!cities.isEmpty()) {
                mIndexedCities.add((char) i);
                mIndexedCities.addAll(mIndexedCities.size(), cities);
            }
        }
        // Only cities that matched no letter remain here, so the '#' header appears only when
        // there are such cities.
        if (!mRealEstateChannels.isEmpty()) {
            mIndexedCities.add('#');
            mIndexedCities.addAll(mIndexedCities.size(), mRealEstateChannels);
        }

        // The filtered list starts as a copy of the full list, matching an empty search box.
        mFilteredCities.addAll(mIndexedCities);
    }

    @Override
    public void onBack(View view) {
        finish();
    }

    @Override
    public boolean autoReportEnter() {
        return false;
    }

    public class RealEstateSwitchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private RealEstateSwitchAdapter() {
        }

        /**
         * 1 marks a city row and 0 a letter header; onCreateViewHolder and onBindViewHolder rely
         * on these same two values.
         */
        @Override
        public int getItemViewType(int position) {
            if (mFilteredCities.get(position) instanceof EstateSwitchCard.RealEstateChannel) {
                return 1;
            }
            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // City rows are single-line text, 46dp high at 16dp, that ellipsizes at the end.
            // Header rows below are 25dp high at 12dp with their own background. The colors for
            // both are picked from the night-mode setting when the holder is created.
            if (viewType == 1) {
                YdTextView textView = new YdTextView(parent.getContext());
                textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(46)));
                //获取日夜模式状态
                boolean isNight = NightModeConfig.getInstance().getNightMode();
                int textColor = isNight?ContextCompat.getColor(parent.getContext(), R.color.night_channels_text_ratio):ContextCompat.getColor(parent.getContext(), R.color.channels_text_ratio);
                textView.setTextColor(textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                textView.setPadding(mPaddingLeft, 0, mPaddingRight, 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                return new CityViewHolder(textView);
            }
            TextView textView = new YdTextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(25)));
            //获取日夜模式状态
            boolean isNight = NightModeConfig.getInstance().getNightMode();
            int textColor = isNight?ContextCompat.getColor(parent.getContext(), R.color.night_tab_pager_text_color_small):ContextCompat.getColor(parent.getContext(), R.color.tab_pager_text_color_text);
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setPadding(mPaddingLeft, 0, mPaddingRight, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            //获取日夜模式状态
            int backgroundColor = isNight?ContextCompat.getColor(parent.getContext(), R.color.channels_text_ratio):ContextCompat.getColor(parent.getContext(), R.color.item_bg);
            textView.setBackgroundColor(backgroundColor);
            return new IndexViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                CityViewHolder cityViewHolder = (CityViewHolder) holder;
                cityViewHolder.onBind((EstateSwitchCard.RealEstateChannel) mFilteredCities.get(position));
            } else {
                IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
                // The stored Character is unboxed to char for IndexViewHolder.onBind.
                indexViewHolder.onBind((Character) mFilteredCities.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mFilteredCities.size();
        }

        /**
         * An empty keyword restores the full list with headers and shows the label view. Otherwise
         * only cities whose name or pinyin contains the keyword in lower case are kept, for
         * example "bei" matches pinyin "beijing"; headers are dropped and the label is hidden. The
         * whole list is redrawn afterwards.
         */
        public void filter(String keyWords) {
            mFilteredCities.clear();
            if (TextUtils.isEmpty(keyWords)) {
                mFilteredCities.addAll(mIndexedCities);
                mLabelView.setVisibility(View.VISIBLE);
            } else {
                for (Object object : mIndexedCities) {
                    if (object instanceof EstateSwitchCard.RealEstateChannel) {
                        EstateSwitchCard.RealEstateChannel realEstateChannel = (EstateSwitchCard.RealEstateChannel) object;
                        if ((!TextUtils.isEmpty(realEstateChannel.getName()) && realEstateChannel.getName().toLowerCase().contains(keyWords.toLowerCase()))
                                || (!TextUtils.isEmpty(realEstateChannel.getPinyin()) && realEstateChannel.getPinyin().toLowerCase().contains(keyWords.toLowerCase()))) {
                            mFilteredCities.add(object);
                        }
                    }
                }
                mLabelView.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {

        public CityViewHolder(View itemView) {
            super(itemView);
        }

        public void onBind(final EstateSwitchCard.RealEstateChannel realEstateChannel) {
            TextView textView = (TextView) itemView;
            textView.setText(realEstateChannel.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the current city, matched by fromId, closes the screen without a
                    // request or a result code.
                    if (mCurrentRealEstateChannel != null && TextUtils.equals(mCurrentRealEstateChannel.getFromId(), realEstateChannel.getFromId())) {
                        finish();
                        return;
                    }
                    // The loading dialog is shown right after subscribe is called and is closed in
                    // onFinish.
                    ApiGenerator.createApi(ChannelApi.class)
                            .switchRealEstate(mChannelId, realEstateChannel.getFromId())
                            .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(RealEstateSwitchCityActivity.this))
                            .subscribe(new ApiListenerWrapper<EmptyBean>() {
                                @Override
                                public void onSuccess(EmptyBean bean) {
                                    reportSwitchSuccess(realEstateChannel);
                                    // If the switched channel is in the current group's channel
                                    // list, user data is reloaded with checkUserData(true); the
                                    // loop stops at the first match.
                                    List<Channel> channelList = GroupDataManager.getInstance().getGroupChannelList(currentGroupId);
                                    if (channelList != null) {
                                        for (int i = 0; i < channelList.size(); i++) {
                                            if (TextUtils.equals(channelList.get(i).id, mChannelId)) {
                                                GroupDataManager.getInstance().checkUserData(true);
                                                break;
                                            }
                                        }
                                    }
                                    // RESULT_OK tells the caller the switch happened; the
                                    // same-city shortcut above finishes without it.
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void onFail(Throwable error) {
                                    // On failure a prompt is shown and the screen stays open so
                                    // the user can pick again.
                                    CustomizedToastUtil.showPrompt(getString(R.string.download_fail), false);
                                }

                                @Override
                                public void onFinish() {
                                    closeLoadingDialog();
                                }
                            });
                    showLoadingDialog();
                }
            });
        }
    }

    public static class IndexViewHolder extends RecyclerView.ViewHolder {

        public IndexViewHolder(View itemView) {
            super(itemView);
        }

        public void onBind(char label) {
            TextView textView = (TextView) itemView;
            textView.setText(String.valueOf(label));
        }
    }

    private void showLoadingDialog() {
        // Any dialog still open is dismissed first, so mLoadingDialog refers to at most one
        // dialog.
        closeLoadingDialog();
        mLoadingDialog = new SimpleLoadingDialog(this, R.style.rate_dialog);
        mLoadingDialog.show();
    }

    private void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // Cleared so a later closeLoadingDialog call does nothing.
            mLoadingDialog = null;
        }
    }

    /**
     * Sends a report with the chosen city's fromId plus the channel and group identifiers taken
     * from the intent.
     */
    private void reportSwitchSuccess(EstateSwitchCard.RealEstateChannel realEstateChannel) {
        new Report.Builder(3075)
                .page(148)
                .card(1052)
                .channelFromId(realEstateChannel.getFromId())
                .channelId(mChannelId)
                .channelName(mChannelName)
                .groupFromId(mGroupFromId)
                .groupId(mGroupId)
                .submit();
    }
}
