/*
 * A top bar view that, once init() has been given a description, shows or hides an app icon, a
 * small search button, an FM button, a scan button and a search box whose hint rolls through
 * recommended channel names. setGroup refreshes the icon and background through changeGroupTopUI
 * and then calls setChannel, which resets the hint and starts fetchRecommendChannels. A successful
 * fetch stores the filtered list and posts messages to MyHandler, which rewrites the hint every
 * five seconds and sometimes shimmers it. EventBus registration, tied to window attach and detach,
 * stores per-channel hints and reapplies skins. init must run first, because it looks up the child
 * views that the other methods use.
 */
package com.wellatro.news.ui.navibar.infobar;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

import com.skin.SkinConstantsUtil;
import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.request.RecommendChannelQueryRequest;
import com.wellatro.apidatasource.api.channel.response.RecommendChannelResponse;
import com.wellatro.customwidgets.layout.ShimmerFrameLayout;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.ChannelSearchHintEvent;
import com.wellatro.news.event.doc.SkinLoaderEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.opi.OpiTextSwitcher;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.news.ui.skin.SkinLoaderManager;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.skin.data.SkinTopInfoBarData;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.StringLengthUtil;
import com.wellatro.news.util.TouchDelegateUtil;
import com.wellatro.news.util.WeakHandler;
import com.wellatro.news.util.shortcuts.ShortcutsUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.INightMode;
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

/**
 * Please ensure that use #init() to init this view if
 * you want it to be visible, even though this view
 * is in the view hierarchy already.
 */
@Deprecated
public class TopInfoBar extends LinearLayout implements INightMode, ITopInfoBar {

    /**
     * Message codes for MyHandler: SEARCH_HINT shows the next hint and reposts itself,
     * MESSAGE_CANCEL_HINT drops pending SEARCH_HINT messages, and ROLL_TO_CHANNEL_ZERO resets the
     * offset and restarts the loop.
     */
    private static final int SEARCH_HINT = 0;
    private static final int MESSAGE_CANCEL_HINT = 1;
    private static final  int ROLL_TO_CHANNEL_ZERO = 2;

    /**
     * Delay in milliseconds (5000) between two hint steps, and before the first step after a
     * reset.
     */
    private static final int MESSAGE_REFRESH_TIME_INTERVAL = 1000 * 5;
    public TextSwitcher txvSearchInput;
    public ImageView mScanButton;
    public ImageView mFmNaviButton;

    public ImageView mBtnSearch;
    public YdNetworkImageView mAppIcon;

    /**
     * Per-channel stored search hints, keyed by channel id; assigned in init only outside edit
     * mode, and read by getSearchHint.
     */
    public SharedPreferences searchHintPreference;

    public TopInfoBar(Context context) {
        super(context);
        // Every constructor sets the final flag to true; views and listeners are set up later, in
        // init.
        this.isShowingFM = true;
    }

    public TopInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.isShowingFM = true;
    }

    public TopInfoBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.isShowingFM = true;
    }

    public Group mGroup;
    public String mChannelId;
    public GroupTopbarBgChangeListener mListener;
    /**
     * Text placed between joined channel names in the rolling hint and passed on to the search
     * screen; a fetched response replaces it.
     */
    public String mSeparatorSymbol = " | ";
    public String mCurrentHintString;
    /**
     * Number of channel names shown together and how far the offset moves per tick; a fetched
     * response replaces it.
     */
    public int mStepLength = 1;
    /**
     * Set by setGroup for the duration of changeGroupTopUI, so a nested setGroup call during that
     * work does not run the UI change again.
     */
    public boolean isChanging;
    public boolean readyToChange = true;
    public ShimmerFrameLayout mShimmerViewContainer;
    public List<Channel> mRecommendChannelList;

    /**
     * Holder of the search box; its background follows the skin and night mode through
     * setSearchBoxBg.
     */
    public View mSearchBoxContainer;
    public final boolean isShowingFM;
    /**
     * Bit mask tested by isAttrStable.
     */
    public long mNightAttrMask;

    /**
     * Tells init which parts to show and tells setBGDrawable where the background comes from.
     */
    public interface TopInfoBarDescription {

        boolean needTopInfoBar();

        boolean needAppIcon();

        boolean needSmallSearchButton();

        boolean needSearchBar();

        /**
         * @return true if the scan button is needed.
         */
        boolean needScan();

        /**
         * @return true if the FM navigation button is needed.
         */
        boolean needFmNavi();

        boolean usingDefaultBGColor();
        Drawable getBGDrawable();

    }

    /**
     * Starts as the built-in default and changes only when init receives a non-null description.
     */
    public TopInfoBarDescription mTopInfoBarDescription = TopInfoBar.sDumyTopInfoBarDescription;

    /**
     * Default description: the bar, app icon and search bar are shown; the small search button,
     * scan and FM are hidden; the background comes from the group colour in setBGDrawable.
     */
    public static final TopInfoBarDescription sDumyTopInfoBarDescription
            = new TopInfoBarDescription() {
        @Override
        public boolean usingDefaultBGColor() {
            return true;
        }

        @Override
        public Drawable getBGDrawable() {
            return ResourceUtil.getColorDrawable(2131101243);
        }

        @Override
        public boolean needTopInfoBar() {
            return true;
        }

        @Override
        public boolean needAppIcon() {
            return true;
        }

        @Override
        public boolean needSmallSearchButton() {
            return false;
        }

        @Override
        public boolean needSearchBar() {
            return true;
        }

        @Override
        public boolean needScan() {
            return false;
        }

        @Override
        public boolean needFmNavi() {
            return false;
        }
    };

    /**
     * Description that hides the whole bar, because needTopInfoBar is false; its background is
     * picked by night mode.
     */
    public static TopInfoBarDescription DEFAULT_TOPINFOBARDESCRIPTION
            = new TopInfoBarDescription() {
        @Override
        public boolean usingDefaultBGColor() {
            return false;
        }

        @Override
        public Drawable getBGDrawable() {
            if (NightModeConfig.getInstance().getNightMode()) {
                return ResourceUtil.getColorDrawable(2131100874);
            } else {
                return ResourceUtil.getColorDrawable(2131100930);
            }
        }

        @Override
        public boolean needTopInfoBar() {
            return false;
        }

        @Override
        public boolean needAppIcon() {
            return false;
        }

        @Override
        public boolean needSmallSearchButton() {
            return false;
        }

        @Override
        public boolean needSearchBar() {
            return false;
        }

        @Override
        public boolean needScan() {
            return false;
        }

        @Override
        public boolean needFmNavi() {
            return false;
        }
    };

    /**
     * Drives the rolling hint; each bar has its own handler, and the handler keeps its offset
     * across messages.
     */
    @NonNull
    public final Handler mSearchHintAutoPlayHandler = new MyHandler(this);

    /**
     * The referent passed to handleMessage is the owning bar. recommendOffset persists between
     * SEARCH_HINT ticks until ROLL_TO_CHANNEL_ZERO resets it.
     */
    public static class MyHandler extends WeakHandler<TopInfoBar> {

        /**
         * Offset of the next recommended channel for auto play.
         */
        public int recommendOffset;
        public MyHandler(TopInfoBar ref) {
            super(ref);
        }

        @Override
        public void handleMessage(Message msg, @NonNull TopInfoBar referent) {
            // Worked case: with 12 channels (capped to 10) and step 2, the offset moves 0, 2, 4,
            // 6, 8, then (8+2)%10 wraps it back to 0.
            if (msg.what == SEARCH_HINT) {
                if (referent.mRecommendChannelList != null) {
                    final int maxChannelCount = referent.getMaxChannelCount();
                    // The count is 0 when filtering removed every channel, so a fixed prompt is
                    // shown instead of names.
                    if (maxChannelCount == 0) {
                        referent.txvSearchInput.setText("搜索你感兴趣的：");
                    } else {
                        referent.mCurrentHintString = referent.getMutiRecommendWord(
                                referent.mRecommendChannelList, recommendOffset);
                        recommendOffset = (recommendOffset + referent.mStepLength) % maxChannelCount;
                        referent.txvSearchInput.setText(referent.mCurrentHintString);

                        if (allowShimmer()) {
                            // Worked case: a hint whose StringLengthUtil length is 10 gives
                            // 10*100+1500 = 2500 ms for one shimmer pass.
                            int duration = StringLengthUtil.getStringLength(referent.mCurrentHintString) * 100 + 1500; // 1.5second + 1word per0.1second
                            referent.mShimmerViewContainer.useDefaults();
                            referent.mShimmerViewContainer.setDuration(duration);
                            referent.mShimmerViewContainer.setRepeatCount(0);
                            referent.mShimmerViewContainer.setTilt(20f);
                            referent.mShimmerViewContainer.startShimmerAnimation();
                        } else {
                            referent.mShimmerViewContainer.stopShimmerAnimation();
                        }
                    }
                }
                // Reposts even when the list is still null, so the loop keeps ticking until a
                // MESSAGE_CANCEL_HINT removes the pending message.
                sendEmptyMessageDelayed(SEARCH_HINT, MESSAGE_REFRESH_TIME_INTERVAL);
            } else if (msg.what == MESSAGE_CANCEL_HINT) {
                // Only pending SEARCH_HINT messages are removed; because the queue is ordered, a
                // cancel sent before ROLL_TO_CHANNEL_ZERO clears the old loop before the new one
                // is scheduled.
                removeMessages(SEARCH_HINT);
            } else if (msg.what == ROLL_TO_CHANNEL_ZERO) {
                // Restarts from the first channel; the default string stays the current hint for
                // triggerSearchEvent until the first tick, five seconds later, replaces it.
                recommendOffset = 0;
                referent.mCurrentHintString = ResourceUtil.getString(2131887849);
                sendEmptyMessageDelayed(SEARCH_HINT, MESSAGE_REFRESH_TIME_INTERVAL);
            }
        }
    }

    /**
     * Caps the rolling set at 10 (15 channels give 10, 4 give 4); it is used both as the handler's
     * modulo and as the wrap in getMutiRecommendWord, so the list must be non-null.
     */
    public int getMaxChannelCount() {
        // at most 10 channels take part in the rolling hint
        return mRecommendChannelList.size() <= 10 ? mRecommendChannelList.size() : 10;
    }

    @Override
    public void init(TopInfoBarDescription topInfoBarDescription) {
        // The argument replaces the description before the check reads it. A null argument keeps
        // the current description.
        if (topInfoBarDescription != null) {
            mTopInfoBarDescription = topInfoBarDescription;
        }

        // When the bar is not needed, it is hidden and no child views are looked up; later public
        // methods return early on the same check, so those fields are never touched.
        if(!mTopInfoBarDescription.needTopInfoBar()) {
            setVisibility(GONE);
            return;
        }

        mAppIcon = findViewById(2131366715);
        mAppIcon.setDefaultImageResId(2131232500);
        mAppIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mBtnSearch = findViewById(2131366046);
        // Widens the touch area of the small search button before its visibility is decided.
        expandClickArea(mBtnSearch);

        // if small search button is enabled, the entry will show!
        if (!mTopInfoBarDescription.needSmallSearchButton() || mBtnSearch == null) {
            if (mBtnSearch != null) {
                mBtnSearch.setVisibility(GONE);
            }
        } else {
            mBtnSearch.setVisibility(VISIBLE);
            mBtnSearch.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The click opens search only while the current group's fromId is the video
                    // group.
                    if (Group.FROMID_VIDEO.equalsIgnoreCase(CommonBusinessModule.getInstance().currentGroupFromId)) {
                        triggerSearchEvent("newsListTop");
                    }
                }
            });
        }

        mScanButton = findViewById(2131365741);
        mFmNaviButton = findViewById(2131363584);
        // The FM button is shown, and given a listener, only when the description asks for it.
        final boolean isUsingFmNavi = mTopInfoBarDescription.needFmNavi();
        mFmNaviButton.setVisibility(isUsingFmNavi ? VISIBLE: GONE);
        if (isUsingFmNavi) {
            mFmNaviButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs and reports the click before moving to the FM channel.
                    ReportProxy.logEvent(null, "click_fm_in_topInfoBar");
                    new Report.Builder(801)
                            .page(17)
                            .card(1201)
                            .submit();
                    gotoFmChannel();
                }
            });
        }

        final boolean isUsingScanButton = mTopInfoBarDescription.needScan();
        mScanButton.setVisibility(isUsingScanButton ? VISIBLE : GONE);
        if (isUsingScanButton) {
            mScanButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires that the hosting context be an Activity, because of the cast.
                    QrUtils.startScan((Activity) TopInfoBar.this.getContext());
                }
            });
        }

        mShimmerViewContainer = findViewById(2131366135);

        txvSearchInput = findViewById(2131367059);
        // The in and out animations play on every setText call on the switcher, so each hint
        // change animates.
        txvSearchInput.setInAnimation(getContext(), 2130772060);
        txvSearchInput.setOutAnimation(getContext(), 2130772061);
        // Builds the two TextViews that the switcher alternates between, styled from the skin
        // current at creation time; updateTextSize later resizes both.
        txvSearchInput.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView t = OpiTextSwitcher.getTextView(getContext());
                t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                t.setEllipsize(TextUtils.TruncateAt.END);
                t.setLayoutParams(lp);
                t.setSingleLine();
                SkinTopInfoBarData skinTopInfoBarData = SkinLoaderProvider.getInstance().getSkinTopInfoBarData();
                t.setCompoundDrawablesWithIntrinsicBounds(skinTopInfoBarData.getSearchDrawable(), null, null, null);
                t.setCompoundDrawablePadding(14);
                t.setTextSize(FontUtil.getAdjustFixedFontSize(15));
                t.setTextColor(skinTopInfoBarData.getSearchTextColor());
                return t;
            }
        });

        // findViewById returns the switcher itself when its own id matches, so a tap anywhere on
        // the hint box opens search.
        txvSearchInput.findViewById(2131367059).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerSearchEvent("newsListTop");
            }
        });

        if(!isInEditMode()) {
            searchHintPreference = ContextUtil.getSharedPreferences("channel_search_hint");
        }

        if (!mTopInfoBarDescription.needAppIcon()) {
            mAppIcon.setVisibility(View.GONE);
        }

        mSearchBoxContainer = findViewById(2131366049);
        // The background is applied even when the search bar is then hidden, so it is already
        // right if the box is shown later.
        setSearchBoxBg(mSearchBoxContainer);
        if (!mTopInfoBarDescription.needSearchBar()) {
            mSearchBoxContainer.setVisibility(GONE);
            txvSearchInput.setVisibility(GONE);
        }

        // In order to support dynamic change of skins, the FM icon must be changed according
        // to skins
        updateFmNaviDrawable();
    }

    /**
     * Simply jump to FM channel
     */
    public final void gotoFmChannel() {
        // Uses the user's own FM channel object when GroupDataManager has one; otherwise a bare
        // Channel with only id and fromId set to "t19189".
        Channel fmChannel = new Channel();
        Channel channelFm = GroupDataManager.getInstance().getUserChannel("t19189");
        if (channelFm != null) {
            fmChannel = channelFm;
        } else {
            fmChannel.id = "t19189";
            fmChannel.fromId = "t19189";
        }
        ChannelRouter.launchNormalChannelWithSourceFrom((Activity) getContext(), fmChannel, "", "TopIcon");
    }

    public final void expandClickArea(final View mClickView) {
        // The density is truncated before multiplying: a density of 2.75 gives 2*15 = 30 px added
        // on each side.
        int i = (int) DensityUtil.getDensity() * 15;
        TouchDelegateUtil.expandViewTouchDelegate(mClickView, i, i, i, i);
        // Returning false lets the touch continue to normal click handling.
        mClickView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public void updateTextSize() {
        // Both switcher children are resized, so the next hint appears at the same size as the
        // current one.
        if (!mTopInfoBarDescription.needTopInfoBar()) {
            return;
        }

        ((TextView) txvSearchInput.getCurrentView()).setTextSize(FontUtil.getAdjustFixedFontSize(13));
        ((TextView) txvSearchInput.getNextView()).setTextSize(FontUtil.getAdjustFixedFontSize(13));
    }

    /**
     * Triggered when the search button or the search hint box is clicked.
     */
    public final void triggerSearchEvent(String actionSrc) {
        // No search is started before setChannel has supplied a channel id.
        if (TextUtils.isEmpty(mChannelId)) {
            return;
        }
        // Order of hint sources: the current rolling hint, then the stored per-channel hint, then
        // the default string.
        String hintText = getSearchHint();
        if (!TextUtils.isEmpty(mCurrentHintString)) {
            hintText = mCurrentHintString;
        }

        int pageId = 0;
        // The page id is read only when the context is a HipuBaseAppCompatActivity, which is then
        // cast to ReportPage; otherwise it stays 0.
        if (getContext() instanceof HipuBaseAppCompatActivity) {
            pageId = ((ReportPage) getContext()).getPageEnumId();
        }

        String click = "search_from_channel";
        // The action is "from_recommendation" when the channel is the group's own id or "-999",
        // "from_hot" for "-998", and "search_from_channel" otherwise.
        if (mGroup != null && mChannelId.equals(mGroup.id)
                || "-999".equals(mChannelId)) {
            click = "from_recommendation";
        } else if ("-998".equals(mChannelId)) {
            click = "from_hot";
        }

        Report.Builder builder = new Report.Builder(1401)
                .page(pageId).actionId(click)
                .channelId(mChannelId)
                .card(0);
        if (mGroup != null) {
            builder.groupId(mGroup.id)
                    .groupFromId(mGroup.fromId);
        }
        builder.submit();

        // Passes the chosen hint and the current separator, so the search screen can split the
        // hint into names.
        SearchChannelActivity.launchSearchActivity((Activity) getContext(), null, "search", mChannelId,
                hintText, mSeparatorSymbol, false, 1, 1);

        ContentValues contentValues = new ContentValues();
        contentValues.put("actionSrc", actionSrc);
        contentValues.put("srcChnId", mChannelId);
        if (mGroup != null) {
            contentValues.put("groupId", mGroup.id);
            contentValues.put("groupFromId", mGroup.fromId);
        }
        ReportProxy.logEvent(getContext(), "triggleSearch");
    }

    @Override
    public void setGroupTopbarBgChangeListener(GroupTopbarBgChangeListener listener) {
        if(!mTopInfoBarDescription.needTopInfoBar()) {
            return;
        }

        this.mListener = listener;
    }

    @Override
    public void setGroup(Group group) {
        if(!mTopInfoBarDescription.needTopInfoBar()) {
            return;
        }

        // A null group, or any group not equal to the current one, goes through the update; with a
        // null group, changeGroupTopUI falls back to the default icon through its catch.
        if (group == null || !group.equals(mGroup)) {
            mGroup = group;
            if (!isChanging) {
                isChanging = true;
                changeGroupTopUI();
                isChanging = false;
            }

            // The group's own id becomes the channel, which makes triggerSearchEvent report
            // "from_recommendation".
            if (mGroup != null && !TextUtils.isEmpty(mGroup.id)) {
                setChannel(mGroup.id);
            }
        }
    }

    /**
     * Sizes, margins and draws the app icon from the current skin data, and tints it with the
     * skin's primary colour only when the skin asks for it.
     */
    public final void setDefaultTitleIcon() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAppIcon.getLayoutParams();
        SkinTopInfoBarData skinTopInfoBarData = SkinLoaderProvider.getInstance().getSkinTopInfoBarData();
        params.width = skinTopInfoBarData.getTopInfoBarIconWidth();
        params.height = skinTopInfoBarData.getTopInfoBarIconHeight();
        params.leftMargin = skinTopInfoBarData.getTopInfoBarIconMarginLeft();
        mAppIcon.setLayoutParams(params);
        mAppIcon.setLocalImageDrawable(skinTopInfoBarData.getTopInfoBarIcon());

        if (skinTopInfoBarData.isIconShouldUseColorFilterChangeDrawableColor() ) {
            mAppIcon.setColorFilter(SkinLoaderProvider.getInstance().getPrimaryColor());
        } else {
            mAppIcon.clearColorFilter();
        }
    }

    public final void changeGroupTopUI(){
        // readyToChange blocks a nested run during the update and is set back to true at the end
        // on every path.
        if(readyToChange) {
            readyToChange = false;
            mAppIcon.setBackgroundResource(0);

            try {
                // The "g181" group uses the skin's default icon instead of a downloaded title
                // icon.
                if ("g181".equals(mGroup.fromId)) {
                    setDefaultTitleIcon();
                } else {
                    ViewGroup.LayoutParams params = mAppIcon.getLayoutParams();
                    // Worked case at density 3: a two-character name gives 60 + 1*60 = 120 px;
                    // names over 4 characters get 240 px; an empty name gives 0, which is raised
                    // to 60.
                    int maxWidth = (int) (80 * DensityUtil.getDensity());
                    int baseWidth = (int) (20 * DensityUtil.getDensity());
                    int avgWidth = (int) (20 * DensityUtil.getDensity());
                    // limit only 4 words in the event channel name
                    if (mGroup.name.length() <= 4 ){
                        int width = baseWidth + (mGroup.name.length() -1 ) * avgWidth;
                        maxWidth = width;
                    }
                    params.width = maxWidth;
                    if(params.width < baseWidth){
                        params.width = baseWidth;
                    }
                    mAppIcon.setLayoutParams(params);
                    // An empty title icon makes mGroup be replaced by the cached default-user
                    // group with the same id; if that lookup yields null, the next line throws and
                    // the catch below applies.
                    if (TextUtils.isEmpty(mGroup.titleIcon)) {
                        mGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(mGroup.id);
                    }
                    mAppIcon.setImageUrl(mGroup.titleIcon, 0, false);
                }
            }catch (NullPointerException e){
                setDefaultTitleIcon();
            }

            // Builds the drawable only; applying it is left to the listener.
            Drawable dr = setBGDrawable();

            if (mListener != null) {
                mListener.requestChangeGroupTopbarBg(dr);
            }
        }
        readyToChange = true;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Acts only when the id is non-empty and differs from the current one: it stops the old loop,
     * shows the stored hint and fetches new recommendations.
     */
    public void setChannel(String channelId) {
        if(!mTopInfoBarDescription.needTopInfoBar()) {
            return;
        }

        if (TextUtils.isEmpty(channelId)) {
            return;
        }

        if (!channelId.equals(mChannelId)) {
            mChannelId = channelId;
            mSearchHintAutoPlayHandler.sendEmptyMessage(MESSAGE_CANCEL_HINT);
            txvSearchInput.setText(getSearchHint());
            fetchRecommendChannels();
        }
    }

    private String getSearchHint() {
        String hintText = ResourceUtil.getString(2131887849);
        if (TextUtils.isEmpty(mChannelId)) {
            return hintText;
        } else {
            // Needs searchHintPreference, which init sets outside edit mode; when the channel has
            // no stored hint, the default string is returned.
            hintText = searchHintPreference.getString(mChannelId, hintText);
        }
        return hintText;
    }

    @Override
    public void fetchReHotWord() {
    }

    /**
     * Fetches the recommended channels shown as rolling search hints.
     */
    public final void fetchRecommendChannels(){
        // Both a channel id and a group are needed, because the request carries the group id and
        // fromId along with the channel id.
        if (TextUtils.isEmpty(mChannelId) || null == mGroup)  {
            return;
        }

        ApiGenerator.createApi(ChannelApi.class)
                .getRecommendChannel(RecommendChannelQueryRequest.newInstance()
                        .position("feed_head")
                        .group_id(mGroup.id)
                        .group_fromid(mGroup.fromId)
                        .channel_id(mChannelId))
                .compose(ApiDispatcher.<JSONObject>applyObserveOnMainThreadWithDefaultRetry(getContext()))
                .map(new Function<JSONObject, RecommendChannelResponse>() {
                    @Override
                    public RecommendChannelResponse apply(JSONObject jsonObject) throws Exception {
                        final RecommendChannelResponse response = new RecommendChannelResponse();
                        // Each emitted JSON object is parsed into a fresh response before
                        // onSuccess sees it.
                        return response.parseFromJson_2(jsonObject);
                    }
                })
                .subscribe(new ApiListenerWrapper<RecommendChannelResponse>() {

                    @Override
                    public void onSuccess(RecommendChannelResponse data) {
                        onRecommendChannelListFetchSuccess(data);
                    }
                });
    }

    public final void onRecommendChannelListFetchSuccess(RecommendChannelResponse response){
        // Filters the response's own list in place, so later hint building never meets a null or
        // nameless channel.
        mRecommendChannelList = response.channels;
        Iterator<Channel> iterator = mRecommendChannelList.iterator();
        // if channel or its name is empty, remove it.
        while (iterator.hasNext()) {
            Channel channel = iterator.next();
            if (channel == null || TextUtils.isEmpty(channel.name)) {
                iterator.remove();
            }
        }
        // The separator and step length come from the same response as the list, so joined hints
        // always use matching settings.
        mSeparatorSymbol = response.separator;
        mStepLength = response.step_length;
        // Cancel is queued before the roll, so the old loop stops and the new one starts its first
        // tick five seconds later.
        mSearchHintAutoPlayHandler.sendEmptyMessage(MESSAGE_CANCEL_HINT); // When channel changed, the hint must be reset.
        mSearchHintAutoPlayHandler.sendEmptyMessage(ROLL_TO_CHANNEL_ZERO);
        // Shortcut work runs through ThreadUtils.exec: flag 1 adds fixed shortcuts, flag 2 builds
        // them from a LinkedList copy of the current channels, and any other value does nothing.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                int shortcutFlag = ShortcutsUtil.allowAddShortcuts(getContext());
                switch (shortcutFlag) {
                    case 1:
                        ShortcutsUtil.addShortcutsFixed(getContext());
                        break;
                    case 2:
                        ShortcutsUtil.addShortcutsFromChannels(getContext(), new LinkedList<>(mRecommendChannelList));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the hint loop and unregisters from EventBus, matching the registration in
        // onAttachedToWindow.
        mSearchHintAutoPlayHandler.sendEmptyMessage(MESSAGE_CANCEL_HINT);
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (!mTopInfoBarDescription.needTopInfoBar()) {
            return;
        }

        if (event instanceof ChannelSearchHintEvent) {
            ChannelSearchHintEvent searchHint = (ChannelSearchHintEvent) event;
            // A hint is stored only when it belongs to the current channel and both values are
            // non-empty; getSearchHint reads it the next time that channel is set.
            if (TextUtils.equals(mChannelId, searchHint.mChannelId) && !TextUtils.isEmpty(searchHint.mSearchHint) && !TextUtils.isEmpty(searchHint.mChannelId)) {
                searchHintPreference.edit().putString(searchHint.mChannelId, searchHint.mSearchHint).apply();
            }
        }
        // A skin change redraws the icon, background and search box, but only after a group has
        // been set.
        if(event instanceof SkinLoaderEvent){
            if(mGroup != null) {
                changeGroupTopUI();
                setSearchBoxBg(mSearchBoxContainer);
            }
        }
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        // Refreshes the background, search box and FM icon for the new theme, unless the bar is
        // not needed.
        if (!mTopInfoBarDescription.needTopInfoBar()) {
            return;
        }

        setBGDrawable();
        setSearchBoxBg(mSearchBoxContainer);
        updateFmNaviDrawable();
    }

    public final void updateFmNaviDrawable() {
        // The FM icon is tinted with the primary colour only for a light bar background under a
        // local skin type; in every other case the plain image is used.
        if (SkinLoaderProvider.getInstance().isTopInfoBarLightBackground()) {
            if (SkinConstantsUtil.isInLocalSKinTypes(SkinLoaderManager.getInstance().getCurrentSkinTypeId())) {
                mFmNaviButton.setImageDrawable(ColorUtil.tintDrawable(2131232064, SkinLoaderProvider.getInstance().getPrimaryColor()));
            } else {
                mFmNaviButton.setImageResource(2131232064);
            }
        } else {
            mFmNaviButton.setImageResource(2131232064);
        }
    }

    @Override
    public void onVisibleToUserOrNot(boolean visible) {
    }

    @Override
    public boolean isAttrStable(long attribute) {
        // True when any bit of the attribute is set in the mask: mask 0b0110 with attribute 0b0010
        // gives true.
        return (mNightAttrMask & attribute) != 0;
    }

    /**
     * Builds the background drawable for the TopInfoBar.
     *
     * @return  the background for TopInfoBar(LinearView)
     *
     */
    public final Drawable setBGDrawable() {
        Drawable result;
        // The group's bgColor is parsed, for example "#FF3366"; an empty value or the text "null"
        // uses the resource colour, as do a parse error and a null group, through the catch.
        if (mTopInfoBarDescription.usingDefaultBGColor()) {
            int color = 0;
            try {
                color = TextUtils.isEmpty(mGroup.bgColor) || "null"
                        .equalsIgnoreCase(mGroup.bgColor)
                        ? getResources().getColor(2131101243)
                        : Color.parseColor(mGroup.bgColor);
            } catch (IllegalArgumentException | NullPointerException e) {
                color = getResources().getColor(2131101243);
            }
            result = new ColorDrawable(color);
        } else {
            result = mTopInfoBarDescription.getBGDrawable();
        }

        // A null drawable from the description also falls back to the resource colour.
        if(result == null) {
            result = ResourceUtil.getColorDrawable(2131101243);
        }
        return result;
    }

    /**
     * Picks the search box background from the skin type, whether the bar background is light, and
     * night mode; a null view is ignored.
     */
    private static void setSearchBoxBg(final View searchBox) {
        if (searchBox == null) {
            return;
        }

        if (!SkinConstantsUtil.isInLocalSKinTypes(SkinLoaderManager.getInstance().getCurrentSkinTypeId())) {
            searchBox.setBackgroundResource(2131231311);
        } else {
            if (SkinLoaderProvider.getInstance().isTopInfoBarLightBackground()) {
                if (NightModeConfig.getInstance().getNightMode()) {
                    searchBox.setBackgroundResource(2131231299);
                } else {
                    searchBox.setBackgroundResource(2131231304);
                }
            } else {
                searchBox.setBackgroundResource(2131231311);
            }
        }
    }

    /**
     * Static shimmer throttle state, shared by every bar in the process.
     */
    public static volatile long mLastShimmerTs;
    public static int mShimmerCount;
    /**
     * Worked timeline: the first call at time T sets the timestamp to T-300000 and returns false;
     * the first true comes after T+300000; the next needs more than 600000 ms since the last one;
     * after two shimmers it is always false.
     */
    public static boolean allowShimmer() {
        if (mShimmerCount >= 2) {
            return false;
        }

        long now = System.currentTimeMillis();
        if (mLastShimmerTs < 100L) {
            mLastShimmerTs = now - 300000L;
            return false;
        }
        if (now - mLastShimmerTs > 600000L) {
            mLastShimmerTs = now;
            mShimmerCount++;
            return true;
        }
        return false;
    }

    /**
     * Overrides the hint used by triggerSearchEvent; the next SEARCH_HINT tick replaces it.
     */
    public void setCurrentHintString(String currentHintString) {
        this.mCurrentHintString = currentHintString;
    }

    /**
     *
     * @return The current recommended string for auto play
     */
    public String getMutiRecommendWord(List<Channel> effectList, int index) {
        // A step below 2 or above the list size gives the single name at the index, or the default
        // string. Otherwise up to step names are joined, wrapping at getMaxChannelCount: with
        // names A, B, C, step 2 and index 2, the result is "C | A".
        StringBuilder sb = new StringBuilder();
        if (effectList == null || effectList.isEmpty()) {
            return sb.toString();
        }
        if (mStepLength < 2 || mStepLength > effectList.size()) {
            if (effectList.get(index) != null && !TextUtils.isEmpty(effectList.get(index).name)) {
                return effectList.get(index).name;
            } else {
                return getContext().getString(2131887849);
            }
        }
        int realLength = 0;
        for (int i = 0; i < mStepLength; i++) {
            if (effectList.get(index) == null || TextUtils.isEmpty(effectList.get(index).name)) {
                continue;
            }
            sb.append(effectList.get(index).name);
            index = (index + 1) % getMaxChannelCount();
            // No separator is added after the last name.
            if (i != mStepLength - 1) {
                if (realLength > mStepLength) {
                    break;
                }
                sb.append(mSeparatorSymbol);
                realLength++;
            }
        }
        return sb.toString();
    }
}
