/*
 * A frame layout for the top info bar that shows a rotating search hint in a TextSwitcher and
 * opens the search screen when tapped. When setGroup brings a new channel id, the view cancels any
 * pending rotation tick, shows the hint stored for that channel in shared preferences, and
 * requests recommended channels and hot words from the channel API. Hot words drive a handler
 * loop: SET_REBANG resets the index and posts LOOPING_REBANG_CONTENT, which shows one or more
 * joined words, advances by mStepLength, may start a shimmer, and reposts itself every 30 seconds,
 * while SET_RECOMEND removes the pending tick. The view is registered with EventBus only while
 * attached, to store per-channel hints. Background drawables and icon visibility follow the skin,
 * night mode and isReBang.
 */
package com.wellatro.news.ui.navibar.infobar.child;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

import com.skin.SkinConstantsUtil;
import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.request.RecommendChannelQueryRequest;
import com.wellatro.apidatasource.api.channel.response.HotWordsResponse;
import com.wellatro.apidatasource.api.channel.response.RecommendChannelResponse;
import com.wellatro.customwidgets.layout.ShimmerFrameLayout;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.ChannelSearchHintEvent;
import com.wellatro.news.opi.OpiTextSwitcher;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.news.ui.search.data.RebangRemoteDataSource;
import com.wellatro.news.ui.skin.SkinLoaderManager;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.skin.data.SkinTopInfoBarData;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.StringLengthUtil;
import com.wellatro.news.util.WeakHandler;
import com.wellatro.news.util.shortcuts.ShortcutsUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TopInfoBarSearchContainer extends YdFrameLayout implements View.OnClickListener {
    /**
     * Multiplied by the hint length and divided by 4, so each length unit adds 100 ms. A hint of
     * length 12 gives 12 * 400 / 4 = 1200 ms, for a shimmer duration of 2700 ms.
     */
    private static final int SHIMMER_DELAY_THRESHOLD = 400;//ms
    /**
     * allowShimmer grants a shimmer only when more than this many milliseconds have passed since
     * mLastShimmerTs.
     */
    private static final long SHIMMER_CHECK_WINDOW = 600000L;//10 min
    private static final int MAX_SHIMMER_COUNTS = 2;//只shimmer头两次
    private static final int MAX_HOTWORDS_COUNT = 10;
    /**
     * Static, so the shimmer timestamp and count are shared by every instance in the process, not
     * kept per view.
     */
    public static volatile long mLastShimmerTs = 0;
    public static int mShimmerCount = 0;


    /**
     * Defaults that hold until a recommended-channel response replaces them. mStepLength is both
     * the number of hot words joined into one hint and how far the index moves per tick.
     */
    public String mSeparatorSymbol = " | ";
    public int mStepLength = 1;

    public TextSwitcher txvSearchInput;
    public ImageView searchImage;
    /**
     * Set from the hot-word response and read by the handler on each tick. While it is null, ticks
     * show nothing new.
     */
    public List<String> mHotWordList;
    public List<Channel> mRecommendChannelList;
    /**
     * Hint currently shown by the rotation. When non-empty, triggerSearchEvent passes it to the
     * search screen instead of the stored per-channel hint.
     */
    public String mCurrentHintString;
    public String recommendWordType;
    public boolean isReBang;
    public String mChannelId;
    public Group mGroup;
    public SharedPreferences searchHintPreference;
    public View mSearchBoxContainer;
    public ShimmerFrameLayout mShimmerViewContainer;

    public RebangRemoteDataSource rebangRemoteDataSource;

    /**
     * Drives the hint rotation. MyHandler gets this container back as the referent argument of
     * handleMessage.
     */
    public final Handler mSearchHintAutoPlayHandler = new MyHandler(this);

    public TopInfoBarSearchContainer(Context context) {
        super(context);
        init();
    }

    public TopInfoBarSearchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopInfoBarSearchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Inflates the layout by resource id into this view. Every findViewById below depends on
        // this running first.
        LayoutInflater.from(getContext()).inflate(2131560403, this);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        txvSearchInput = findViewById(R.id.city_view_flip);
        txvSearchInput.setOnClickListener(this);
        searchImage = findViewById(R.id.search_image);
        // Light-background skins hide the search icon here. setReBangTheme and
        // updateViewStatusWithChangeSkin can show it again.
        if (SkinLoaderProvider.getInstance().isTopInfoBarLightBackground()) {
            searchImage.setVisibility(GONE);
        } else {
            searchImage.setVisibility(VISIBLE);
        }
        txvSearchInput.setInAnimation(getContext(), 2130772060);
        txvSearchInput.setOutAnimation(getContext(), 2130772061);
        // The factory builds both children of the switcher. Their text color is picked once, here,
        // from the night mode setting at creation time.
        txvSearchInput.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = OpiTextSwitcher.getTextView(getContext());
                myText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                myText.setEllipsize(TextUtils.TruncateAt.END);
                myText.setLayoutParams(params);
                myText.setSingleLine();
                myText.setTextSize(FontUtil.getAdjustFixedFontSize(16f));
                if (NightModeConfig.getInstance().getNightMode()) {
                    myText.setTextColor(getResources().getColor(2131101161));
                } else {
                    myText.setTextColor(getResources().getColor(2131101160));
                }
                return myText;
            }
        });

        mSearchBoxContainer = findViewById(R.id.search_indicator);
        // isReBang is still false during construction, so this applies the non-isReBang
        // background.
        setSearchBoxBg(mSearchBoxContainer, isReBang);
        setSearchImage();
        // Preferences are loaded only at runtime, not in the layout editor, where
        // searchHintPreference stays null.
        if (!isInEditMode()) {
            searchHintPreference = ContextUtil.getSharedPreferences("channel_search_hint");
        }

        rebangRemoteDataSource = new RebangRemoteDataSource();
    }

    public void updateTextSize() {
        // Both casts hold because the factory in init creates TextViews. This sets 15f, while the
        // factory uses 16f.
        TextView currentView = (TextView) txvSearchInput.getCurrentView();
        currentView.setTextSize(FontUtil.getAdjustFixedFontSize(15f));
        TextView nextView = (TextView) txvSearchInput.getNextView();
        nextView.setTextSize(FontUtil.getAdjustFixedFontSize(15f));
    }

    public void setGroup(Group group) {
        mGroup = group;
        // A null group, or one with an empty id, is still stored but leaves the channel and any
        // running rotation unchanged.
        if (group != null && !TextUtils.isEmpty(group.id)) {
            setChannel(mGroup.id);
        }
    }

    private void setChannel(String _channelId) {
        if (TextUtils.isEmpty(_channelId)) {
            return;
        }
        // Repeating the current channel id does nothing, so no refetch happens. On a change the
        // order is: stop the rotation, show the stored hint, then fetch new data.
        if (!_channelId.equals(mChannelId)) {
            mChannelId = _channelId;
            mSearchHintAutoPlayHandler.sendEmptyMessage(SET_RECOMEND);
            txvSearchInput.setCurrentText(getSearchHint());
            fetchRecommendChannels();
            fetchReHotWord();
        }
    }

    //获取热词
    public void fetchReHotWord() {
        ApiGenerator.createApi(ChannelApi.class)
                .getHotWords()
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .map(new Function<JSONObject, HotWordsResponse>() {
                    @Override
                    public HotWordsResponse apply(JSONObject jsonObject) throws Exception {
                        HotWordsResponse res = new HotWordsResponse();
                        return res.parseFromJson_2(jsonObject);
                    }
                })
                .subscribe(new ApiListenerWrapper<HotWordsResponse>() {
                    @Override
                    public void onSuccess(HotWordsResponse response) {
                        // The main-thread observe step is composed before map and subscribe, so
                        // these fields and handler messages are touched after it. SET_RECOMEND
                        // stops any running loop first, and SET_REBANG restarts it from index 0
                        // only when words arrived. With a null or empty list the loop stays
                        // stopped and the current text remains.
                        mHotWordList = response.mHotWordList;
                        mSearchHintAutoPlayHandler.sendEmptyMessage(SET_RECOMEND);
                        if (mHotWordList != null && !mHotWordList.isEmpty()) {
                            mSearchHintAutoPlayHandler.sendEmptyMessage(SET_REBANG);
                        }
                    }
                });
    }

    /**
     * fetch 推荐频道
     */
    public final void fetchRecommendChannels() {
        // The request carries the group id and fromId as well as the channel, so both must be
        // present.
        if (TextUtils.isEmpty(mChannelId) || mGroup == null) {
            return;
        }
        ApiGenerator.createApi(ChannelApi.class)
                .getRecommendChannel(RecommendChannelQueryRequest
                        .newInstance()
                        .position("feed_head")
                        .group_id(mGroup.id)
                        .group_fromid(mGroup.fromId)
                        .channel_id(mChannelId))
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .map(new Function<JSONObject, RecommendChannelResponse>() {
                    @Override
                    public RecommendChannelResponse apply(JSONObject jsonObject) throws Exception {
                        RecommendChannelResponse res = new RecommendChannelResponse();
                        return res.parseFromJson_2(jsonObject);
                    }
                })
                .subscribe(new ApiListenerWrapper<RecommendChannelResponse>() {
                    @Override
                    public void onSuccess(RecommendChannelResponse response) {
                        onRecommendChannelListFetchSuccess(response);
                    }
                });
    }

    public final void onRecommendChannelListFetchSuccess(RecommendChannelResponse response) {
        mRecommendChannelList = response.channels;
        // Drops null or unnamed channels in place, so the shortcut code below only sees named
        // channels.
        Iterator<Channel> it = mRecommendChannelList.iterator();
        while (it.hasNext()) {
            Channel one = it.next();
            if (one == null || TextUtils.isEmpty(one.name)) {
                it.remove();
            }
        }
        // The server's separator and step length replace the defaults. The next rotation tick
        // joins words with them.
        mSeparatorSymbol = response.separator;
        mStepLength = response.step_length;

        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // The result of allowAddShortcuts picks the branch. 1 adds fixed shortcuts, 2
                // builds them from the filtered recommended channels, and any other value adds
                // none.
                switch (ShortcutsUtil.allowAddShortcuts(getContext())) {
                    case 1:
                        // fixed shortcuts
                        ShortcutsUtil.addShortcutsFixed(getContext());
                        break;
                    case 2:
                        // shortcuts built from the recommended channels
                        List<Channel> channelList = mRecommendChannelList;
                        // The shortcut helper gets its own copy, a LinkedList built from the
                        // current list.
                        LinkedList<Channel> linkedList = new LinkedList<>(channelList);
                        ShortcutsUtil.addShortcutsFromChannels(getContext(), linkedList);
                        break;
                    case 0:
                    default:
                        // do nothing
                        break;
                }
            }
        });
    }

    private String getSearchHint() {
        // The default hint is used when no channel is set or nothing has been stored for it.
        // Values are stored by onEventMainThread.
        String defaultString = ResourceUtil.getString(2131887849);
        if (TextUtils.isEmpty(mChannelId)) {
            return defaultString;
        }
        return searchHintPreference.getString(mChannelId, defaultString);
    }

    /**
     * Message codes for MyHandler. 0 is one rotation tick, 1 cancels pending ticks, and 2 resets
     * and starts the rotation.
     */
    private static final int LOOPING_REBANG_CONTENT = 0;
    private static final int SET_RECOMEND = 1;
    private static final int SET_REBANG = 2;

    private int getMaxhotWordsCount() {
        // The smaller of the list size and 10, so at most the first ten hot words take part. For
        // example, 15 words give 10 and 4 words give 4. mHotWordList must be non-null.
        return mHotWordList.size() <= MAX_HOTWORDS_COUNT ? mHotWordList.size() : MAX_HOTWORDS_COUNT;
    }

    public static class MyHandler extends WeakHandler<TopInfoBarSearchContainer> {

        /**
         * Position in mHotWordList of the next hint. It persists across ticks and is reset to 0 by
         * SET_REBANG.
         */
        public int hotWordIndex;

        public MyHandler(TopInfoBarSearchContainer referent) {
            super(referent);
        }

        @Override
        public void handleMessage(Message msg, @NonNull TopInfoBarSearchContainer referent) {
            switch (msg.what) {
                case LOOPING_REBANG_CONTENT:
                    // A null list skips the update, but the tick below still reposts itself, so
                    // the loop keeps running.
                    if (referent.mHotWordList != null) {
                        int maxHotWordsCount = referent.getMaxhotWordsCount();
                        // An empty list shows a fixed prompt in place of a hot word.
                        if (maxHotWordsCount == 0) {
                            referent.txvSearchInput.setText("搜索你感兴趣的：");
                        } else {
                            referent.mCurrentHintString = referent.getMutiRecommendWordFromRebangCard(referent.mHotWordList, hotWordIndex);
                            referent.recommendWordType = "hot";
                            // Wraps within the first maxHotWordsCount words. With 10 words and
                            // step 3, ticks start at 0, 3, 6, 9, 2, 5, and the tick at 0 shows
                            // words 0 to 2 joined.
                            hotWordIndex = (hotWordIndex + referent.mStepLength) % maxHotWordsCount;
                            referent.txvSearchInput.setText(referent.mCurrentHintString);
                            // A shimmer runs only when allowShimmer permits, at most twice per
                            // process and with more than 10 minutes between runs. Otherwise any
                            // running shimmer is stopped.
                            if (allowShimmer()) {
                                final int stringLength = StringLengthUtil.getStringLength(referent.mCurrentHintString);
                                final int delayTime = stringLength * SHIMMER_DELAY_THRESHOLD / 4;
                                referent.mShimmerViewContainer.useDefaults();
                                referent.mShimmerViewContainer.setDuration(1500 + delayTime);
                                referent.mShimmerViewContainer.setRepeatCount(0);
                                referent.mShimmerViewContainer.setTilt(20);
                                referent.mShimmerViewContainer.startShimmerAnimation();
                            } else {
                                referent.mShimmerViewContainer.stopShimmerAnimation();
                            }
                        }
                    }
                    // Reposts the next tick 30 000 ms later. Only SET_RECOMEND, through
                    // removeMessages, ends the loop.
                    sendEmptyMessageDelayed(LOOPING_REBANG_CONTENT, 3 * 10 * 1000);
                    break;
                case SET_RECOMEND:
                    removeMessages(LOOPING_REBANG_CONTENT);
                    break;
                case SET_REBANG:
                    // Does not remove a tick that is already pending. fetchReHotWord sends
                    // SET_RECOMEND just before this, so only one loop runs.
                    hotWordIndex = 0;
                    referent.mCurrentHintString = ResourceUtil.getString(2131887849);
                    referent.recommendWordType = "";
                    sendEmptyMessageDelayed(LOOPING_REBANG_CONTENT, 0);
                    break;
            }
        }
    }

    /**
     * The first call sees a timestamp of 0, below 100. It sets the timestamp to now minus 5
     * minutes and returns false. Called first at T, the check at T+200 s gives 500 000 ms, which
     * is not over the window, so false. At T+330 s it gives 630 000 ms, so the timestamp moves,
     * the count becomes 1 and it returns true. After MAX_SHIMMER_COUNTS grants it always returns
     * false.
     */
    public static boolean allowShimmer() {
        //why counter == 2? see MAX_SHIMMER_COUNTS
        if (mShimmerCount >= MAX_SHIMMER_COUNTS) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (mLastShimmerTs < 100) {
            //never used, time traveling case
            mLastShimmerTs = now - SHIMMER_CHECK_WINDOW / 2;
            return false;
        }
        if (now - mLastShimmerTs > SHIMMER_CHECK_WINDOW) {
            mLastShimmerTs = now;
            mShimmerCount++;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Choice of background. isReBang uses night or day drawables. Otherwise a skin outside the
     * local types uses the isReBang day drawable, a local skin with a light background uses its
     * own night or day pair, and other local skins use the isReBang day drawable again.
     */
    public static void setSearchBoxBg(View _searchContainer, boolean isReBang) {
        if (_searchContainer == null) {
            return;
        }

        if (isReBang) {
            if (NightModeConfig.getInstance().getNightMode()) {
                _searchContainer.setBackgroundResource(2131231468);
            } else {
                _searchContainer.setBackgroundResource(2131231470);
            }
        } else {
            if (!SkinConstantsUtil.isInLocalSKinTypes(SkinLoaderManager.getInstance().getCurrentSkinTypeId())) {
                _searchContainer.setBackgroundResource(2131231470);
            } else {
                if (SkinLoaderProvider.getInstance().isTopInfoBarLightBackground()) {
                    if (NightModeConfig.getInstance().getNightMode()) {
                        _searchContainer.setBackgroundResource(2131231465);
                    } else {
                        _searchContainer.setBackgroundResource(2131231469);
                    }
                } else {
                    _searchContainer.setBackgroundResource(2131231470);
                }
            }
        }
    }

    /**
     * Builds the hint text for a tick starting at _curIndex. With an empty list it returns an
     * empty string.
     */
    public String getMutiRecommendWordFromRebangCard(List<String> hotWords, int _curIndex) {
        StringBuilder recommendResult = new StringBuilder();

        if (hotWords == null || hotWords.isEmpty()) {
            return recommendResult.toString();
        } else if (mStepLength < 2 || mStepLength > hotWords.size()) {
            if (hotWords.get(_curIndex) == null || TextUtils.isEmpty(hotWords.get(_curIndex))) {
                return getContext().getString(2131887849);
            } else {
                return hotWords.get(_curIndex);
            }
        } else {
            // Joins mStepLength words starting at _curIndex, with the separator between them,
            // wrapping within getMaxhotWordsCount. For example, with [a, b, c, d], step 2 and
            // index 3, the result is "d | a".
            int separatorSymbolCount = 0;
            for (int i = 0; i < mStepLength; i++) {
                // An empty entry does not advance _curIndex, so every remaining iteration hits the
                // same entry and adds nothing more.
                if (hotWords.get(_curIndex) == null || TextUtils.isEmpty(hotWords.get(_curIndex))) {
                    continue;
                }
                recommendResult.append(hotWords.get(_curIndex));
                _curIndex += 1;
                _curIndex %= getMaxhotWordsCount();
                if (i != (mStepLength - 1) && separatorSymbolCount <= mStepLength) {
                    recommendResult.append(mSeparatorSymbol);
                    separatorSymbolCount++;
                }
                if (separatorSymbolCount > mStepLength) {
                    return recommendResult.toString();
                }
            }
        }
        return recommendResult.toString();
    }

    /**
     * Stores the search hint for the current channel.
     * @param event - IBaseEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // Handles only ChannelSearchHintEvent for the current channel with a non-empty hint.
        // SharedPreferences.apply writes to disk asynchronously, and getSearchHint shows the
        // stored value the next time setChannel switches to that channel.
        if (event instanceof ChannelSearchHintEvent) {
            ChannelSearchHintEvent searchHintEvent = (ChannelSearchHintEvent) event;
            if (TextUtils.equals(mChannelId, searchHintEvent.mChannelId)
                    && !TextUtils.isEmpty(searchHintEvent.mSearchHint)
                    && !TextUtils.isEmpty(searchHintEvent.mChannelId)) {
                searchHintPreference.edit().putString(searchHintEvent.mChannelId, searchHintEvent.mSearchHint).apply();
            }
        }
    }

    public void setReBangTheme(boolean isReBang) {
        // The background is reapplied only when the flag changes, but icon visibility is
        // recomputed on every call.
        if (this.isReBang != isReBang) {
            this.isReBang = isReBang;
            setSearchBoxBg(mSearchBoxContainer, isReBang);
        }

        // The icon is hidden only on a light-background skin when isReBang is false, the same rule
        // as updateViewStatusWithChangeSkin.
        if (SkinLoaderProvider.getInstance().isTopInfoBarLightBackground()) {
            if (isReBang) {
                searchImage.setVisibility(VISIBLE);
            } else {
                searchImage.setVisibility(GONE);
            }
        } else {
            searchImage.setVisibility(VISIBLE);
        }
    }

    public final void setSearchImage() {
        if (searchImage == null) {
            return;
        }

        // Takes the search drawable from the current skin's top-bar data.
        SkinTopInfoBarData skinTopInfoBarData = SkinLoaderProvider.getInstance().getSkinTopInfoBarData();
        searchImage.setImageDrawable(skinTopInfoBarData.getSearchDrawable());
    }

    public void updateViewStatusWithChangeSkin() {
        // Recomputes only the icon visibility. The background and drawable are set by
        // setSearchBoxBg and setSearchImage.
        if (SkinLoaderProvider.getInstance().isTopInfoBarLightBackground()) {
            if (isReBang) {
                searchImage.setVisibility(VISIBLE);
            } else {
                searchImage.setVisibility(GONE);
            }
        } else {
            searchImage.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);
        // Reapplies the background after a theme change, so the night mode choice inside
        // setSearchBoxBg is evaluated again.
        setSearchBoxBg(mSearchBoxContainer, isReBang);
    }

    @Override
    public void onClick(View v) {
        triggerSearchEvent("newsListTop");
    }

    public final void triggerSearchEvent(String actionId) {
        // Does nothing until setGroup has supplied a channel id.
        if (TextUtils.isEmpty(mChannelId)) {
            return;
        }
        String searchHint = getSearchHint();
        final String currentType;
        // The rotating hint, when present, overrides the stored one, and its type ("hot" or empty)
        // goes with it. Otherwise the type is empty.
        if (!TextUtils.isEmpty(mCurrentHintString)) {
            searchHint = mCurrentHintString;
            currentType = recommendWordType;
        } else {
            currentType = "";
        }

        int pageEnumId = 0;
        // The page id stays 0 unless the context is a HipuBaseAppCompatActivity. The cast assumes
        // that class implements ReportPage.
        if (getContext() instanceof HipuBaseAppCompatActivity) {
            pageEnumId = ((ReportPage) getContext()).getPageEnumId();
        }
        String action = "";
        // The group's own channel and "-999" report from_recommendation, "-998" reports from_hot,
        // and any other channel reports search_from_channel.
        if ((mGroup != null && mChannelId.equals(mGroup.id)) || "-999".equals(mChannelId)) {
            action = "from_recommendation";
        } else if ("-998".equals(mChannelId)) {
            action = "from_hot";
        } else {
            action = "search_from_channel";
        }
        Report.Builder reportBuilder = new Report.Builder(1401).page(pageEnumId).actionId(action).
                channelId(mChannelId).card(0);
        if (mGroup != null) {
            reportBuilder.groupId(mGroup.id).groupFromId(mGroup.fromId);
        }
        reportBuilder.submit();
        // Casts the context to Activity and passes the channel, the chosen hint, its type and the
        // current separator to the search screen.
        SearchChannelActivity.launchSearchActivity((Activity) getContext(), null, "search", mChannelId, searchHint, currentType, mSeparatorSymbol, false, 1, 1);
        ContentValues values = new ContentValues();
        values.put("actionSrc", actionId);
        values.put("srcChnId", mChannelId);
        if (mGroup != null) {
            values.put("groupId", mGroup.id);
            values.put("groupFromId", mGroup.fromId);
        }
        ReportProxy.logEvent(getContext(), "triggleSearch");
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so hint events are stored only while the
        // view is attached.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDetachedFromWindow() {
        // Cancels the pending tick before detaching. After reattaching, the rotation restarts only
        // when fetchReHotWord succeeds again and sends SET_REBANG.
        mSearchHintAutoPlayHandler.sendEmptyMessage(SET_RECOMEND);
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
