/*
 * Builds and drives a bottom navigation bar of up to four tabs. The first one or two tabs show
 * content groups from the configuration, or built-in defaults when there are none, and the last
 * two are fixed follow and profile tabs. Tab data lives in groups and tab views in appViewHolders,
 * and the two lists are kept aligned by index, with the follow and profile holders at the end and
 * also held in dedicated fields. Group-list callbacks and EventBus events funnel into updateTabs
 * and the bind methods, which reload groups, resize and rebind holders, reattach views and, when
 * the chosen tab changed, replay a click through handleAppClick. A click clears badges, notifies
 * the AppClickListener, records selectedTabType and animates the selection, while an optional
 * middle-gap layout realigns the four items once the bar has a width.
 */
package com.wellatro.news.ui.navibar;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppListChangedEvent;
import unnamed.ConfigManager;
import unnamed.TabGroup;
import unnamed.OppoBadgeEvent;
import unnamed.ThemeChangedEvent;
import unnamed.SelectionResetEvent;
import unnamed.ProfileUpdateEvent;
import unnamed.ProfileGroupEvent;
import unnamed.P2RStateEvent;
import unnamed.TabRefreshEvent;
import unnamed.ActionLogger;
import unnamed.ThreadUtil;
import unnamed.ExtraInfoManager;
import unnamed.SkinManager;
import unnamed.TabType;
import unnamed.TabIconSet;
import unnamed.ThemeManager2;
import unnamed.AnimUtil;
import unnamed.DensityUtil;
import unnamed.LogLevelUtil;
import unnamed.LogUtil;
import unnamed.FollowManager;
import unnamed.ColorUtils;
import unnamed.ClickThrottle;
import unnamed.NightModeManager;
import unnamed.ThemeAware;
import unnamed.ActionTracker;
import unnamed.TabSelection;

/**
 * LinearLayout hosting the tab row; it listens to ExtraInfoManager for group list changes and to
 * EventBus for badge, theme, refresh and selection events, and exposes itself to the theming code
 * through getView and setTheme.
 */
public class HomeBottomTabViewV2 extends LinearLayout implements ExtraInfoManager.GroupListListener, ThemeAware {
    public static final String logTag = HomeBottomTabViewV2.class.getSimpleName();

    /**
     * Tab data in display order; after reloadGroups it holds one or two configured or default
     * groups followed by the follow group and then the profile group, so its size is 3 or 4, and
     * entry i is bound to appViewHolders entry i.
     */
    public List<TabGroup> groups;
    private TabGroup profileGroup;
    private TabGroup wellatroHaoGroup;
    /**
     * Tab resolved by updateCurrentSelectedGroup or set on click; updateTabs replays a click on it
     * when needsSelectionUpdate is set, and the pull-to-refresh handler compares it with tab 0
     * before spinning the icon.
     */
    private TabGroup currentGroup;
    /**
     * Holder of the last selected tab, written only by updateSelectedTab; for the follow and
     * profile tabs it is the holder found at the matching position from the end of appViewHolders.
     */
    private AppViewHolder currentViewHolder;
    private AppClickListener clickListener;

    /**
     * Holders aligned with groups by index; inflateLayout seeds two placeholders followed by the
     * follow and profile holders, and updateAppViewHolderList keeps those two at the end while it
     * adds or removes holders before them.
     */
    private List<AppViewHolder> appViewHolders;
    /**
     * Created once in inflateLayout and also placed in appViewHolders, so selection and badge code
     * updates them both through these fields and by position.
     */
    private AppViewHolder wellatroHaoViewHolder;
    private AppViewHolder profileViewHolder;

    /**
     * 3 means the follow tab is selected, 2 the profile tab and 0 any other group; set by
     * doAppClickEvent and read by the follow and profile bind methods and by
     * updateCurrentSelectedGroup, it starts at 0.
     */
    private int selectedTabType;
    /**
     * A quarter of the shorter screen side, used as every item view's width; it is computed in
     * initView before any holder is created, because the AppViewHolder constructor reads it.
     */
    private int tabWidth;
    /**
     * Starts from the screen-based value in initView; layout mode 0 in applyLayoutMode overwrites
     * it, and the align helpers read whatever value it holds at that moment.
     */
    private int itemMargin = 0;
    private int badgeMargin = 0;
    /**
     * Width of an outer item in middle-gap layout, computed by layout mode 0 and then read by
     * modes 1 to 3, so holder 0 must be laid out before the others.
     */
    private int appTabContentWidth = 0;

    /**
     * Set when the visible selection no longer matches currentGroup; updateTabs consumes it by
     * visiting currentGroup and then clears it.
     */
    private boolean needsSelectionUpdate;
    /**
     * Last value passed to setMiddleVacancy; applyMiddleVacancy reads it when it runs, so a
     * deferred layout uses the newest value rather than the one current when the listener was
     * registered.
     */
    private boolean middleVacancy = false;
    /**
     * Pending one-shot layout listener; non-null only while a deferred middle-gap layout is
     * waiting, which keeps repeated calls before the first layout from registering more listeners.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;
    /**
     * Profile unread state; unreadCount remembers the last shown count so an exposure event is
     * sent only when the count changes, and hasUnreadCount is passed to onProfileClicked.
     */
    private boolean hasUnreadCount = false;
    /**
     * Forces applyLayoutMode to recompute even when the mode is unchanged; rebindAllTabs sets it
     * after the theme changes icon sizes, and applyMiddleVacancy clears it once all four holders
     * are laid out.
     */
    private boolean needsRelayout = false;
    private int unreadCount = 0;
    private boolean enabled = true;
    /**
     * Bit set tested by isAttrStable.
     */
    private long attrFlags = 0;

    /**
     * Layout for one tab item; inflateLayout sets it before any holder is inflated, and every
     * later holder uses it.
     */
    private int appItemLayoutRes;
    private LinearLayout groupTabContainer;
    private LinearLayout appTabContainer;

    public HomeBottomTabViewV2(Context context) {
        super(context);
        initView(context);
    }

    public HomeBottomTabViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeBottomTabViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Setup order matters: sizes first because holder constructors read tabWidth, then inflation
     * so the containers and holder list exist, then the tabs are bound and added, and only then
     * does the view register for callbacks that may call updateTabs or touch holders.
     */
    public void initView(Context context) {
        // Uses the shorter side so the bar keeps the same size in either orientation; with a 1080
        // by 2340 screen width is 1080 and tabWidth is 270.
        int width = Math.min(HipuApplication.getInstance().mScreenWidth, HipuApplication.getInstance().mScreenHeight);
        tabWidth = width / 4;
        // Starting margin shared by the align helpers; with width 1080 at a density where 158dp is
        // 474px, (1080 - 474) / 12 = 50 after integer division.
        itemMargin = (width - DensityUtil.dpToPx(158f)) / 12;
        badgeMargin = ThemeManager2.getInstance().getTabIconSet().getBadgeMargin();

        // Profile is added to the container before follow, so until reattachAppViews rebuilds it
        // the on-screen order is home, video, profile, follow, while appViewHolders orders follow
        // before profile.
        inflateLayout(context);
        addDefaultTabs();
        addProfileTab();
        addWellatroHaoTab();
        // From here group list changes call onGroupListChanged, which runs updateTabs.
        ExtraInfoManager.getInstance().addGroupListListener(this);
        // Registration triggers delivery of any sticky events already posted, so onEventMainThread
        // may run before this method returns.
        EventBus.getDefault().register(this);
    }

    /**
     * Puts a home tab and a video tab on screen before any configuration arrives; each is bound to
     * a newly inflated holder whose view goes straight into appTabContainer, separate from the
     * placeholder holders held in appViewHolders.
     */
    public void addDefaultTabs(){
        TabGroup group1 = new TabGroup();
        group1.id = "g181";
        group1.fromId = "g181";
        group1.name = "示例新闻";
        // Local icons are stored as the resource id in decimal form; bindGroupView turns any
        // iconUrl not starting with http back into an id with Integer.valueOf.
        group1.iconUrl = String.valueOf(R.drawable.tab_home);
        group1.highlightIconUrl = String.valueOf(R.drawable.tab_home_h);
        // Inflating with this as parent but not attaching gives the view layout params, which the
        // AppViewHolder constructor needs to set its width.
        AppViewHolder appViewHolder1 = new AppViewHolder(LayoutInflater.from(getContext()).inflate(appItemLayoutRes, this, false));
        bindView(appViewHolder1, group1);
        appTabContainer.addView(appViewHolder1.itemView);

        TabGroup group2 = new TabGroup();
        group2.id = "g184";
        group2.fromId = "g184";
        group2.name = "视频";
        group2.iconUrl = String.valueOf(R.drawable.tab_video);
        group2.highlightIconUrl = String.valueOf(R.drawable.tab_video_h);
        AppViewHolder appViewHolder2 = new AppViewHolder(LayoutInflater.from(getContext()).inflate(appItemLayoutRes, this, false));
        bindView(appViewHolder2, group2);
        appTabContainer.addView(appViewHolder2.itemView);
    }

    /**
     * Stores the flag, then lays out now if the row already has a width, or defers until the first
     * global layout when it is still 0; the container is null only if inflation failed to find it.
     */
    public void setMiddleVacancy(boolean vacancy) {
        middleVacancy = vacancy;
        if (appTabContainer == null) {
            return;
        }
        // A width of 0 means the row has not been measured yet, so measured widths such as
        // appName.getWidth in applyLayoutMode would still read 0.
        final int measureWidth = appTabContainer.getWidth();
        if (0 == measureWidth) {
            // At most one deferred listener is registered; a later call only updates
            // middleVacancy, which the pending listener reads when it fires.
            if (globalLayoutListener == null) {
                // Not laid out yet: apply once the width is known.
                globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        applyMiddleVacancy();
                        // The method was renamed in API 16, so older releases need the older name
                        // to unregister.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            appTabContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            appTabContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        // Clearing the field lets a later call before the next layout register a
                        // fresh listener.
                        globalLayoutListener = null;
                    }
                };
                appTabContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            }
        } else {
            applyMiddleVacancy();
        }
    }

    /**
     * Only handles a row of exactly four tabs, both as views in the container and as holders; with
     * three tabs nothing is repositioned and needsRelayout stays set.
     */
    private void applyMiddleVacancy(){
        if (appTabContainer == null || appTabContainer.getChildCount() != 4) {
            return;
        }
        if (appViewHolders == null || appViewHolders.size() != 4) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            // With the gap enabled each holder gets its own position as mode 0 to 3, otherwise all
            // get mode 4, which centres the item in a quarter of the row; the loop runs from 0 so
            // mode 0 computes appTabContentWidth before modes 1 to 3 read it.
            int mode = middleVacancy ? i : 4;
            AppViewHolder viewHolder = appViewHolders.get(i);
            viewHolder.applyLayoutMode(mode);
        }
        // Cleared only after all four holders have been laid out, so each of them honours the
        // forced relayout.
        needsRelayout = false;
    }

    /**
     * Inflates the bar and seeds appViewHolders with two placeholders plus the follow and profile
     * holders, giving a four-holder list whose last two entries are the dedicated holders that
     * updateSelectedTab and the badge methods look up by position.
     */
    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.home_bottom_tab_view_2, this, true);
        appItemLayoutRes = R.layout.home_bottom_tab_app_item;

        groupTabContainer = (LinearLayout) findViewById(R.id.group_tab);
        appTabContainer = (LinearLayout) findViewById(R.id.app_tab);
        // The follow and profile holders are created once here and live for the whole view; later
        // list resizing never replaces them.
        wellatroHaoViewHolder = new AppViewHolder(LayoutInflater.from(getContext()).inflate(appItemLayoutRes, this, false));
        profileViewHolder = new AppViewHolder(LayoutInflater.from(getContext()).inflate(appItemLayoutRes, this, false));

        //Add default tab
        if(appViewHolders == null) {
            // Guarded so the seed list is built only when no list exists yet.
            appViewHolders = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                AppViewHolder viewHolder = new AppViewHolder(LayoutInflater.from(getContext()).inflate(appItemLayoutRes, this, false));
                appViewHolders.add(viewHolder);
            }
            appViewHolders.add(wellatroHaoViewHolder);
            appViewHolders.add(profileViewHolder);
        }
    }

    /**
     * Builds the fixed follow tab, identified by the id that bindView and the click handlers test
     * for, and adds its view to the row after the profile tab.
     */
    private void addWellatroHaoTab(){
        wellatroHaoGroup = new TabGroup();
        wellatroHaoGroup.id = "wellatro_hao";
        wellatroHaoGroup.fromId = "wellatro_hao";
        wellatroHaoGroup.name = ColorUtils.getString(R.string.follow);
        bindView(wellatroHaoViewHolder, wellatroHaoGroup);
        appTabContainer.addView(wellatroHaoViewHolder.itemView);
    }

    /**
     * Builds the fixed profile tab, identified by the id that bindView and the click handlers test
     * for, and adds its view to the row.
     */
    private void addProfileTab(){
        profileGroup = new TabGroup();
        profileGroup.id = "profile";
        profileGroup.fromId = "profile";
        profileGroup.name = ColorUtils.getString(R.string.me);
        bindView(profileViewHolder, profileGroup);
        appTabContainer.addView(profileViewHolder.itemView);
    }

    /**
     * Binds the fixed follow tab from theme icons; its selected look follows selectedTabType
     * rather than the holder's selected flag, and it only ever shows a red dot, never a count.
     */
    private void bindWellatroHaoView(AppViewHolder viewHolder, TabGroup group){
        if(group == null){
            return;
        }
        TabIconSet tabIconSet = ThemeManager2.getInstance().getTabIconSet();

        if(SkinManager.getInstance().isSkinEnabled()) {
            String themeName = SkinManager.getInstance().getTabSkin(TabType.THEME).name;
            viewHolder.appName.setText(themeName);
        }

        viewHolder.appName.setText(group.name);
        viewHolder.appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        viewHolder.appIcon.setLocalImageDrawable(tabIconSet.getIcon(TabType.FOLLOW));
        viewHolder.appIconHighlight.setLocalImageDrawable(tabIconSet.getHighlightIcon(TabType.FOLLOW));
        // Tints the highlight icon with the theme colour when the icon set asks for it, and clears
        // the tint otherwise.
        applyIconTint(viewHolder, tabIconSet);

        viewHolder.appIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        viewHolder.appIconHighlight.setScaleType(ImageView.ScaleType.FIT_CENTER);
        viewHolder.appData = group;

        // Type 3 is recorded by doAppClickEvent when the follow tab is clicked.
        if (this.selectedTabType == 3) {
            viewHolder.appIcon.setVisibility(View.INVISIBLE);
            viewHolder.appIconHighlight.setVisibility(View.VISIBLE);
        } else {
            viewHolder.appIcon.setVisibility(View.VISIBLE);
            viewHolder.appIconHighlight.setVisibility(View.INVISIBLE);
        }
        // The dot mirrors FollowManager's follow-update flag, which doAppClickEvent clears when
        // the follow tab is clicked.
        if (FollowManager.getInstance().hasFollowUpdate()) {
            viewHolder.redDot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.redDot.setVisibility(View.GONE);
        }
        viewHolder.updateCount.setVisibility(View.GONE);
    }

    /**
     * Binds the fixed profile tab; its label depends on login state, its selected look follows
     * selectedTabType, and its badge is a count when FollowManager reports unread items, otherwise
     * a red dot or nothing.
     */
    private void bindProfileView(AppViewHolder viewHolder, TabGroup group){
        if(group == null){
            return;
        }
        TabIconSet tabIconSet = ThemeManager2.getInstance().getTabIconSet();

        viewHolder.appName.setText(getProfileName());
        viewHolder.appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        viewHolder.appIcon.setLocalImageDrawable(tabIconSet.getIcon(TabType.PROFILE));
        viewHolder.appIconHighlight.setLocalImageDrawable(tabIconSet.getHighlightIcon(TabType.PROFILE));
        applyIconTint(viewHolder, tabIconSet);

        viewHolder.appIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        viewHolder.appIconHighlight.setScaleType(ImageView.ScaleType.FIT_CENTER);
        viewHolder.appData = group;

        // Type 2 is recorded by doAppClickEvent when the profile tab is clicked.
        if (this.selectedTabType == 2) {
            viewHolder.appIcon.setVisibility(View.INVISIBLE);
            viewHolder.appIconHighlight.setVisibility(View.VISIBLE);
        } else {
            viewHolder.appIcon.setVisibility(View.VISIBLE);
            viewHolder.appIconHighlight.setVisibility(View.INVISIBLE);
        }
        // A changed positive count sends one exposure event and is remembered, so rebinding with
        // the same count sends nothing; a count of 0 resets the remembered value so the next
        // positive count is reported again.
        int count = FollowManager.getInstance().getUnreadCount();
        if (count > 0) {
            if(unreadCount != count){
                trackExposure();
            }
            hasUnreadCount = true;
            unreadCount = count;
            viewHolder.redDot.setVisibility(View.GONE);
            viewHolder.updateCount.setVisibility(View.VISIBLE);
            // Counts above 99 are capped: 150 shows 99+, while 42 shows 42.
            if (count > 99) {
                viewHolder.updateCount.setText("99+");
            } else {
                viewHolder.updateCount.setText(String.valueOf(count));
            }
        } else if (FollowManager.getInstance().hasProfileRedDot()) {
            // No count to show, so the profile click reports no new items and the red dot stands
            // in when FollowManager asks for one.
            hasUnreadCount = false;
            unreadCount = 0;
            viewHolder.redDot.setVisibility(View.VISIBLE);
            viewHolder.updateCount.setVisibility(View.GONE);
        } else {
            hasUnreadCount = false;
            unreadCount = 0;
            viewHolder.redDot.setVisibility(View.GONE);
            viewHolder.updateCount.setVisibility(View.GONE);
        }
    }

    /**
     * Anonymous accounts get the not-logged-in label, all others the generic label.
     */
    private String getProfileName(){
        if(ConfigManager.getInstance().getAccount().isAnonymous()){
            return ColorUtils.getString(R.string.not_login);
        }
        return ColorUtils.getString(R.string.me);
    }

    /**
     * Binds a content group: the label is sized by length and replaced by string resources for the
     * home and video groups, and the home and video icons come from the theme icon set while other
     * groups use their own URL or resource id.
     */
    private void bindGroupView(AppViewHolder viewHolder, TabGroup group){
        if(group == null){
            return;
        }
        TabIconSet tabIconSet = ThemeManager2.getInstance().getTabIconSet();
        LogUtil.info(logTag, "bindApp " + group.toString());
        if(!TextUtils.isEmpty(group.name)){
            TextView textView = viewHolder.appName;
            // Names longer than six characters drop from 9dip to 7dip to fit the tab; a
            // seven-character name gets 7dip.
            if(group.name.length() > 6){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            }
            if("g181".equals(group.fromId)){
                textView.setText(R.string.homepage);
                // In refresh mode the home group's stored highlight is swapped for its refresh
                // icon URL, changing the shared group object as well as this view.
                if (HipuApplication.getInstance().mNeedShowRefresh) {
                    group.highlightIconUrl = group.refreshIconUrl;
                }
            } else if("视频".equals(group.name)) {
                textView.setText(R.string.video);
            } else {
                textView.setText(group.name);
            }
        }

        if("g181".equals(group.fromId)){
            viewHolder.appIcon.setLocalImageDrawable(tabIconSet.getIcon(TabType.HOME_PAGE));
        } else if("g184".equals(group.fromId)){
            viewHolder.appIcon.setLocalImageDrawable(tabIconSet.getIcon(TabType.VIDEO));
        } else if(!TextUtils.isEmpty(group.iconUrl)){
            // Remote icons are loaded through the network image view; any other value must be a
            // decimal resource id or Integer.valueOf throws NumberFormatException.
            if(group.iconUrl.startsWith("http")){
                viewHolder.appIcon.setImageUrl(group.iconUrl, 8, true);
            } else {
                viewHolder.appIcon.setImageResource(Integer.valueOf(group.iconUrl));
            }
        } else {
            if ("g181".equals(group.fromId)) {
                viewHolder.appIcon.setImageResource(R.drawable.tab_home);
            } else if("g184".equals(group.fromId)){
                viewHolder.appIcon.setImageResource(R.drawable.tab_video);
            }
        }

        // Home's highlight is the refresh icon while refresh mode is on, so tapping the already
        // selected home tab visibly offers a reload.
        if("g181".equals(group.fromId)){
            //首页特殊处理
            if (HipuApplication.getInstance().mNeedShowRefresh) {
                viewHolder.appIconHighlight.setLocalImageDrawable(tabIconSet.getRefreshIcon());
                applyIconTint(viewHolder, tabIconSet);
            } else {
                viewHolder.appIconHighlight.setLocalImageDrawable(tabIconSet.getHighlightIcon(TabType.HOME_PAGE));
                applyIconTint(viewHolder, tabIconSet);
            }
        } else if("g184".equals(group.fromId)) {
            viewHolder.appIconHighlight.setLocalImageDrawable(tabIconSet.getHighlightIcon(TabType.VIDEO));
            applyIconTint(viewHolder, tabIconSet);
        } else if(!TextUtils.isEmpty(group.highlightIconUrl)){
            // Remote highlights keep their own colours, while local highlights get the theme tint
            // when the icon set enables it.
            if (group.highlightIconUrl.startsWith("http")) {
                viewHolder.appIconHighlight.setImageUrl(group.highlightIconUrl, 8, true);
            } else {
                viewHolder.appIconHighlight.setImageResource(Integer.valueOf(group.highlightIconUrl));
                applyIconTint(viewHolder, tabIconSet);
            }
        } else {
            if ("g181".equals(group.fromId)){
                viewHolder.appIcon.setImageResource(R.drawable.tab_home_h);
            } else if("g184".equals(group.fromId)){
                viewHolder.appIcon.setImageResource(R.drawable.tab_video_h);
            }
        }
        viewHolder.appIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        viewHolder.appIconHighlight.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Group tabs take their selected look from the holder flag, which updateSelectedTab and
        // unselectOthers maintain.
        if (viewHolder.selected) {
            viewHolder.appIcon.setVisibility(View.INVISIBLE);
            viewHolder.appIconHighlight.setVisibility(View.VISIBLE);
        } else {
            viewHolder.appIcon.setVisibility(View.VISIBLE);
            viewHolder.appIconHighlight.setVisibility(View.INVISIBLE);
        }

        // Each group's dot reflects FollowManager's per-group flag, which handleAppClick clears on
        // click.
        if (FollowManager.getInstance().hasRedDot(group)) {
            viewHolder.redDot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.redDot.setVisibility(View.GONE);
        }
        viewHolder.updateCount.setVisibility(View.GONE);
        // appData links the holder back to its group; the event handlers find tabs through it.
        viewHolder.appData = group;
    }

    /**
     * Routes to the follow, profile or content binder by group id, then always reattaches the
     * click listener so the click closure captures the new group and holder; a null group leaves
     * the holder untouched.
     */
    private void bindView(AppViewHolder viewHolder, TabGroup group){
        if(group == null){
            return;
        }

        if("wellatro_hao".equals(group.id)){
            bindWellatroHaoView(viewHolder, group);
        } else if("profile".equals(group.id)){
            bindProfileView(viewHolder, group);
        } else {
            bindGroupView(viewHolder, group);
        }
        bindClickListener(viewHolder, group);
    }

    /**
     * Binds groups[i] to appViewHolders[i]; appViewHolders must hold at least as many entries as
     * groups, which updateAppViewHolderList ensures before calling it.
     */
    private void bindAllGroups() {
        for (int i = 0; i < groups.size(); i++) {
            AppViewHolder viewHolder = appViewHolders.get(i);
            TabGroup group = groups.get(i);
            bindView(viewHolder, group);
        }
    }

    /**
     * Rebuilds groups from scratch: at most the first two configured groups are used, and the
     * follow and profile groups are always appended, so two configured groups give four tabs and
     * one gives three.
     */
    private void reloadGroups(){
        if (groups == null) {
            groups = new LinkedList<TabGroup>();
        }
        // The list is reused rather than replaced, so the method works on the same object other
        // code may already hold.
        groups.clear();
        // Fall back to the default tabs when no groups are configured
        boolean needUpdate = false;
        List<TabGroup> configtabGroupList;
        // In the layout editor and when the configuration has no groups, the default home and
        // video groups are used instead.
        if (!this.isInEditMode()
                && (configtabGroupList = ConfigManager.getInstance().getGroupManager().getGroups()) != null
                && configtabGroupList.size() > 0) {
            TabGroup configGroup = configtabGroupList.get(0);
            this.groups.add(configGroup);
            // Groups beyond the second are ignored; a configuration of five still yields two
            // content tabs.
            if (configtabGroupList.size() > 1) {
                configGroup = configtabGroupList.get(1);
                this.groups.add(configGroup);
            }
        } else {
            needUpdate = true;
        }
        // Marks defaults as in use, then asks ExtraInfoManager to reset and fetch the real list;
        // its later group list callback runs updateTabs again.
        if (needUpdate) {
            ExtraInfoManager.getInstance().setUseDefaultGroups(true);
            addDefaultGroups();
            ExtraInfoManager.getInstance().resetGroups();
            ExtraInfoManager.getInstance().fetchGroups();
        }
        // Appending follow before profile keeps them as the second-to-last and last entries,
        // matching the positions updateSelectedTab and the badge methods read from appViewHolders.
        groups.add(wellatroHaoGroup);
        groups.add(profileGroup);
    }

    /**
     * Adds the same home and video groups that addDefaultTabs shows, here as data only, appended
     * to groups in that order.
     */
    private void addDefaultGroups() {
        TabGroup group1 = new TabGroup();
        group1.id = "g181";
        group1.fromId = "g181";
        group1.name = "示例新闻";
        group1.iconUrl = String.valueOf(R.drawable.tab_home);
        group1.highlightIconUrl = String.valueOf(R.drawable.tab_home_h);
        groups.add(group1);
        TabGroup group2 = new TabGroup();
        group2.id = "g184";
        group2.fromId = "g184";
        group2.name = "视频";
        group2.iconUrl = String.valueOf(R.drawable.tab_video);
        group2.highlightIconUrl = String.valueOf(R.drawable.tab_video_h);
        groups.add(group2);
    }

    /**
     * Resolves currentGroup from selectedTabType: the follow and profile groups for types 3 and 2,
     * otherwise the group recorded in TabSelection, used only if the group manager still contains
     * it; when it does not, findGroup receives null.
     */
    private void updateCurrentSelectedGroup() {
        if (this.selectedTabType == 3) {
            this.currentGroup = wellatroHaoGroup;
        } else if (this.selectedTabType == 2) {
            this.currentGroup = profileGroup;
        } else {
            HipuApplication.getInstance();
            String tabId = null;
            if (ConfigManager.getInstance().getGroupManager().containsGroup(TabSelection.getInstance().groupId, TabSelection.getInstance().groupFromId)) {
                tabId = TabSelection.getInstance().groupId;
            }
            currentGroup = ExtraInfoManager.getInstance().findGroup(tabId);
        }
        // Only logged at verbose level; a null group is left as is and visitGroup skips it later.
        if (currentGroup == null && groups.size() > 0 && LogLevelUtil.getLogLevel() <= Log.VERBOSE) {
            Log.d(logTag, "updateGroups: mCurrentSelectedGroup is null");
        }
        if (currentGroup != null) {
            LogLevelUtil.info(logTag, "updateCurrentSelectedGroup: " + currentGroup.name);
        }
    }

    /**
     * Decides whether groups must be rebuilt from the configuration; it compares the configured
     * size with the two content slots and the ids of the first two groups, and posts
     * AppListChangedEvent only when an id differs.
     */
    private boolean isAppListChanged() {
        boolean changed = false;
        if (groups == null) {
            changed = true;
        } else {
            CopyOnWriteArrayList<TabGroup> list = ConfigManager.getInstance().getGroupManager().getGroups();
            // Size check: 5 configured against 4 tabs passes because there are at least two of
            // each; 1 configured against 4 tabs counts as changed; an empty configuration against
            // four default-built tabs also counts as changed, since 0 differs from 2 and 0 < 2.
            if (list.size() != groups.size() - 2 && (list.size() < 2 || groups.size() < 4)) {
                changed = true;
            } else if (list.size() > 0 && groups.size() > 0 && list.get(0) != null && list.get(0).id != null && !list.get(0).id.equals(groups.get(0).id)) {
                // The first configured group differs from the first tab, so the order or content
                // of the list moved.
                changed = true;
                EventBus.getDefault().post(new AppListChangedEvent());
            } else if (list.size() > 1 && groups.size() > 1 && list.get(1) != null && list.get(1).id != null && !list.get(1).id.equals(groups.get(1).id)) {
                changed = true;
                EventBus.getDefault().post(new AppListChangedEvent());
            } else {
                if (LogLevelUtil.getLogLevel() <= Log.VERBOSE) {
                    LogLevelUtil.info(logTag, "isAppListChanged: false");
                }
                changed = false;
            }
        }
        return changed;
    }

    /**
     * Entry point for refreshing the bar, synchronised because it runs both from the group list
     * callback and from inside this view.
     */
    public synchronized void updateTabs() {
        if (groups == null) {
            groups = new LinkedList<TabGroup>();
        }
        if (appViewHolders == null) {
            appViewHolders = new ArrayList<AppViewHolder>();
        }
        // When the list changed, groups are rebuilt, holders resized and rebound, the selection
        // resolved and the row's views rebuilt in holder order, in that order because each step
        // reads what the previous one produced.
        if (isAppListChanged()) {
            //The layout is outdated
            reloadGroups();
            updateAppViewHolderList();
            updateCurrentSelectedGroup();
            reattachAppViews();
        } else {
            // Unchanged list: holders are resized and rebound only when their count drifted from
            // the group count, and checkSelectionChanged decides whether the visible selection
            // must be replayed.
            if (groups == null || appViewHolders == null || groups.size() != appViewHolders.size()) {
                updateAppViewHolderList();
            }
            updateCurrentSelectedGroup();
            checkSelectionChanged();
        }
        // Replays a click on the resolved group so listeners and highlight match it; it goes
        // through handleAppClick, including its 500 ms throttle.
        if (needsSelectionUpdate) {
            visitGroup(currentGroup);
            needsSelectionUpdate = false;
        }
    }

    /**
     * For each group in the list, create/adopt a viewholder.
     */
    private void updateAppViewHolderList() {
        if (this.appViewHolders == null) {
            if (LogLevelUtil.getLogLevel() <= Log.VERBOSE) {
                Log.d(logTag, "updateAppViewHolderList: mAppViewHolderList is null");
            }
            this.appViewHolders = new ArrayList<AppViewHolder>();
        }
        // Holders are dropped or added just before the follow and profile holders, which stay last.
        // Afterwards there is exactly one holder per group, and bindAllGroups can index both lists
        // alike.
        int size = groups.size();
        int currentSize = appViewHolders.size();
        // Shrinking from 4 holders to 3 groups removes index 1, leaving placeholder 0, follow and
        // profile.
        if (size <= currentSize) {
            while (size < currentSize) {
                // Index currentSize - 3 is the last content holder, just before the follow and
                // profile pair.
                appViewHolders.remove(currentSize - 3);
                currentSize--;
            }
        } else {
            while (currentSize < size) {
                AppViewHolder viewHolder = new AppViewHolder(LayoutInflater.from(getContext()).inflate(this.appItemLayoutRes, this, false));
                // Growing from 3 holders to 4 inserts at index 1, giving content, new, follow,
                // profile; the list must already end with the follow and profile holders.
                appViewHolders.add(currentSize - 2, viewHolder);
                currentSize++;
            }
        }
        // Rebinding runs after resizing so every group has a holder, and the middle-gap layout is
        // reapplied because the holder set may have changed.
        bindAllGroups();
        setMiddleVacancy(middleVacancy);
    }

    /**
     * Forwards a tab choice to the listener and records the selected tab type; without a listener
     * the current group is cleared and selectedTabType keeps its old value.
     */
    private void doAppClickEvent(TabGroup group, boolean isManual) {
        if (group == null) {
            return;
        }
        if (clickListener == null) {
            if (LogLevelUtil.getLogLevel() <= Log.VERBOSE) {
                Log.d(logTag, "doAppClickEvent: is null");
            }
            setCurrentGroup(null);
            return;
        }
        // Set before the listener runs, so a listener that calls back into this view already sees
        // the new current group.
        setCurrentGroup(group);
        // Clicking follow also clears FollowManager's follow-update flag, which
        // bindWellatroHaoView and updateWellatroHaoBadge read for the red dot.
        if ("wellatro_hao".equals(group.id)) {
            this.selectedTabType = 3;
            clickListener.onWellatroHaoClicked();
            FollowManager.getInstance().clearFollowUpdate();
        } else if ("profile".equals(group.id)) {
            this.selectedTabType = 2;
            clickListener.onProfileClicked(hasUnreadCount);
        } else {
            this.selectedTabType = 0;
            // The boolean returned by onGroupClicked is not used here.
            clickListener.onGroupClicked(group, isManual);
        }
    }

    /**
     * Each bind replaces the listener, so the click handler always uses the group most recently
     * bound to this holder.
     */
    private void bindClickListener(final AppViewHolder holder, final TabGroup group) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace engine brackets the click so the monitoring agent can time it.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                handleAppClick(holder, group, true);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Handles both user taps and replayed visits: it drops a click within 500 ms of the previous
     * one, clears the group's red dot and fades out any dot or count, notifies the listener, then
     * highlights the tab.
     */
    private void handleAppClick(final AppViewHolder holder, TabGroup group, boolean isManual) {
        if (group == null) {
            return;
        }
        // Replayed visits from updateTabs go through this check too, so one can be dropped right
        // after a tap.
        if (ClickThrottle.isFastClick(500L)) {
            //double click
            return;
        }
        FollowManager.getInstance().clearRedDot(group);
        // indexOfGroup returns 0 for an id it cannot find, so badges are cleared on the first tab
        // in that case.
        int index = indexOfGroup(group.id);
        if (index < appViewHolders.size()) {
            AppViewHolder viewHolder = appViewHolders.get(index);
            if (viewHolder.redDot.getVisibility() == View.VISIBLE) {//fade out
                viewHolder.redDot.setVisibility(View.GONE);
                Animation hideAnim = AnimationUtils.loadAnimation(getContext(),
                        R.anim.fade_out);
                viewHolder.redDot.startAnimation(hideAnim);
            }
            if (viewHolder.updateCount != null) {
                if (viewHolder.updateCount.getVisibility() == View.VISIBLE) {//fade out
                    viewHolder.updateCount.setVisibility(View.GONE);
                    Animation hideAnim = AnimationUtils.loadAnimation(getContext(),
                            R.anim.fade_out);
                    viewHolder.updateCount.startAnimation(hideAnim);
                }
            }
        }
        // The listener is notified before the highlight changes.
        doAppClickEvent(group, isManual);
        // Groups of type groupurl do not take the highlight, so the previously selected tab stays
        // lit.
        if (!"groupurl".equals(group.type)) {
            updateSelectedTab(holder, group);
        }
    }

    private void setCurrentGroup(TabGroup group){
        currentGroup = group;
    }

    /**
     * Rebuilds the row from appViewHolders so view order matches data order, follow before
     * profile, then reapplies the middle-gap layout for the new children.
     */
    private void reattachAppViews() {
        appTabContainer.removeAllViews();
        for (AppViewHolder viewHolder : appViewHolders) {
            appTabContainer.addView(viewHolder.itemView);
        }
        setMiddleVacancy(middleVacancy);
    }

    /**
     * Sets needsSelectionUpdate when the first holder marked selected belongs to a group whose
     * fromId differs from currentGroup's; nothing selected, an index past the end of groups or a
     * null currentGroup leaves the flag alone.
     */
    private void checkSelectionChanged() {
        int index = -1;
        for (int i = 0; i < this.appViewHolders.size(); i++) {
            AppViewHolder viewHolder = appViewHolders.get(i);
            if (viewHolder.selected) {
                index = i;
                break;
            }
        }

        //Do nothing if nothing is selected.
        if (index > groups.size() - 1 || index < 0) {
            return;
        }
        // Holders and groups share indices, so the selected holder's group is at the same
        // position.
        TabGroup curTab = groups.get(index);
        if (curTab != null && currentGroup != null) {
            String currentId = currentGroup.fromId;
            String newId = curTab.fromId;
            if (newId != null && !newId.equals(currentId)) {
                needsSelectionUpdate = true;
            }
        }
    }

    /**
     * Simulates a user tap on the group, found by id or fromId; a null group does nothing.
     */
    public void visitGroup(TabGroup group) {
        if(group != null) {
            if (LogLevelUtil.getLogLevel() <= Log.VERBOSE) {
                Log.d(logTag, "visitGroup: " + group.name);
            }
            visitGroupById(group.id, true);
        }
    }

    /**
     * Returns true once a click was dispatched, which may still be dropped by the throttle; it
     * returns false only when groups is empty, since indexOfGroup always gives an index below a
     * non-empty size.
     */
    private boolean visitGroupById(String id, boolean isManual) {
        boolean result = false;
        int index = indexOfGroup(id);
        if (index >= groups.size()) {
            return result;
        }
        TabGroup group = groups.get(index);
        handleAppClick(getViewHolder(index), group, isManual);
        result = true;
        return result;
    }

    /**
     * Moves the highlight to the chosen tab: one other selected content tab is unselected, the
     * follow and profile tabs are switched through both their fields and their positions at the
     * end of the list, and currentViewHolder is updated.
     */
    private void updateSelectedTab(AppViewHolder holder, TabGroup group) {
        if (group == null) {
            return;
        }
        // Runs first so the previously selected content tab fades out before the new one fades in.
        unselectOthers(group);

        AppViewHolder wellatroHaoViewHolder2 = null;
        AppViewHolder profileViewHolder2 = null;
        // The last two holders are the follow and profile holders, normally the same objects as
        // the fields, so the positional updates repeat the same change on them.
        int total = this.appViewHolders.size();
        if (total > 0) {
            wellatroHaoViewHolder2 = appViewHolders.get(total - 2);
            profileViewHolder2 = appViewHolders.get(total - 1);
        }

        if ("wellatro_hao".equals(group.id)) {
            animateSelected(this.wellatroHaoViewHolder);
            animateSelected(wellatroHaoViewHolder2);

            this.wellatroHaoViewHolder.selected = true;
            this.wellatroHaoViewHolder.redDot.setVisibility(View.GONE);
            if (wellatroHaoViewHolder2 != null) {
                wellatroHaoViewHolder2.selected = true;
                wellatroHaoViewHolder2.redDot.setVisibility(View.GONE);
            }
            if (this.profileViewHolder.selected) {
                animateUnselected(profileViewHolder);
                animateUnselected(profileViewHolder2);
                this.profileViewHolder.selected = false;
                if (profileViewHolder2 != null) {
                    profileViewHolder2.selected = false;
                }
            }
            // Records an action log entry whenever the follow tab is highlighted, then refreshes
            // its dot.
            ActionLogger.getInstance().logAction(47601);
            updateWellatroHaoBadge();
        } else if ("profile".equals(group.id)) {
            animateSelected(this.profileViewHolder);
            animateSelected(profileViewHolder2);
            this.profileViewHolder.selected = true;
            if (profileViewHolder2 != null) {
                profileViewHolder2.selected = true;
            }
            if (this.wellatroHaoViewHolder.selected) {
                animateUnselected(wellatroHaoViewHolder);
                animateUnselected(wellatroHaoViewHolder2);
                this.wellatroHaoViewHolder.selected = false;
                if (wellatroHaoViewHolder2 != null) {
                    wellatroHaoViewHolder2.selected = false;
                }
            }
            // Refreshes the profile badge from FollowManager's current counts.
            updateProfileBadge();
        } else {
            if (this.wellatroHaoViewHolder.selected) {
                animateUnselected(wellatroHaoViewHolder);
                animateUnselected(wellatroHaoViewHolder2);
                this.wellatroHaoViewHolder.selected = false;
                if (wellatroHaoViewHolder2 != null) {
                    wellatroHaoViewHolder2.selected = false;
                }
            }
            if (this.profileViewHolder.selected) {
                animateUnselected(profileViewHolder);
                animateUnselected(profileViewHolder2);
                this.profileViewHolder.selected = false;
                if (profileViewHolder2 != null) {
                    profileViewHolder2.selected = false;
                }
            }
            // Content tabs light only the clicked holder; any other selected content tab was
            // already unselected by unselectOthers.
            animateSelected(holder);
            holder.selected = true;
        }
        // The fixed tabs map to their positional holders, so currentViewHolder always refers to an
        // entry of appViewHolders.
        if (this.wellatroHaoViewHolder == holder) {
            this.currentViewHolder = wellatroHaoViewHolder2;
        } else if (this.profileViewHolder == holder){
            this.currentViewHolder = profileViewHolder2;
        } else {
            this.currentViewHolder = holder;
        }
    }

    /**
     * Unselects the first selected holder whose group id differs from the chosen one and stops
     * there, which assumes at most one tab is selected at a time.
     */
    private void unselectOthers(TabGroup group) {
        if (group == null) {
            return;
        }
        // Iterates every holder, the fixed ones included, and indexes groups in step, so groups
        // must hold at least as many entries as appViewHolders.
        for (int i = 0; i < getMovableAppCount(); i++) {
            AppViewHolder viewHolder = appViewHolders.get(i);
            TabGroup list = groups.get(i);
            if (list.id != null && !list.id.equals(group.id) && viewHolder.selected) {
                animateUnselected(viewHolder);
                viewHolder.selected = false;
                return;
            }
        }
    }

    private void animateUnselected(AppViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        //set the animation
        viewHolder.iconContainer.clearAnimation();
        // Clearing the container animation first stops a refresh spin, so a deselected home tab
        // does not keep rotating.
        AnimUtil.fadeIn(viewHolder.appIcon);
        AnimUtil.fadeOut(viewHolder.appIconHighlight);
        // The 300 ms colour animation needs API 11; older releases switch colour at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (NightModeManager.getInstance().isNightMode()) {
                AnimUtil.animateTextColor(viewHolder.appName, 300, false,
                        getResources().getColor(ThemeManager2.getInstance().getThemeColorRes()), getResources().getColor(R.color.bottom_app_name_nt));
            } else {
                AnimUtil.animateTextColor(viewHolder.appName, 300, false,
                        getResources().getColor(ThemeManager2.getInstance().getThemeColorRes()), getResources().getColor(R.color.bottom_app_name));
            }
        } else {
            if (NightModeManager.getInstance().isNightMode()) {
                viewHolder.appName.setTextColor(getResources().getColor(R.color.bottom_app_name_nt));
            } else {
                viewHolder.appName.setTextColor(getResources().getColor(R.color.bottom_app_name));
            }
        }
        // Paired with addStableAttrs in animateSelected, so the theme code knows which text
        // attributes this view currently controls.
        viewHolder.appName.clearStableAttrs(2L, 4L);
    }

    /**
     * Fades the highlight icon in and the plain icon out, then animates the label to the theme
     * colour, or sets it directly before API 11.
     */
    private void animateSelected(AppViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        //set the animation
        AnimUtil.fadeIn(viewHolder.appIconHighlight);
        AnimUtil.fadeOut(viewHolder.appIcon);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (NightModeManager.getInstance().isNightMode()) {
                AnimUtil.animateTextColor(viewHolder.appName, 300, false,
                        getResources().getColor(R.color.bottom_app_name_nt), getResources().getColor(ThemeManager2.getInstance().getThemeColorRes()));
            } else {
                AnimUtil.animateTextColor(viewHolder.appName, 300, false,
                        getResources().getColor(R.color.bottom_app_name), getResources().getColor(ThemeManager2.getInstance().getThemeColorRes()));
            }
        } else {
            viewHolder.appName.setTextColor(getResources().getColor(ThemeManager2.getInstance().getThemeColorRes()));
        }
        // Mirrors clearStableAttrs in animateUnselected with the same two flags.
        viewHolder.appName.addStableAttrs(4L, 2L);
    }

    /**
     * Counts all holders, including the fixed follow and profile ones.
     */
    private int getMovableAppCount() {
        return appViewHolders.size();
    }

    /**
     * Matches either id or fromId and returns the first hit; a null id or no match returns 0, not
     * -1, so callers land on the first tab.
     */
    private int indexOfGroup(String docId) {
        int result = 0;
        if (docId == null) {
            return result;
        }
        for (int i = 0; i < groups.size(); i++) {
            TabGroup group = groups.get(i);
            if (group != null && (docId.equals(group.id) || docId.equals(group.fromId))) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Throws IndexOutOfBoundsException if index is past the list.
     */
    private AppViewHolder getViewHolder(int index) {
        return appViewHolders.get(index);
    }

    public void setOnAppClickListener(AppClickListener listener) {
        if (LogLevelUtil.getLogLevel() <= Log.VERBOSE) {
            Log.d(logTag, "setOnAppClickListener: ");
        }
        this.clickListener = listener;
    }

    /**
     * Gives the theming code this view as the target.
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * Reapplies the night-mode tint to the plain icons of all holders when the icon set enables
     * tinting; the theme argument is not read, and with tinting disabled existing filters are left
     * as they are.
     */
    @Override
    public void setTheme(Resources.Theme theme) {
        final TabIconSet tabIconSet = ThemeManager2.getInstance().getTabIconSet();
        if (tabIconSet.isIconTintEnabled()) {
            if (NightModeManager.getInstance().isNightMode()) {
                for (int i = 0; i < appViewHolders.size(); i++) {
                    appViewHolders.get(i).appIcon.setColorFilter(getResources().getColor(R.color.bottom_app_name_nt));
                }
                // The follow holder is normally also in the list, so this repeats the same filter
                // on it.
                wellatroHaoViewHolder.appIcon.setColorFilter(getResources().getColor(R.color.bottom_app_name_nt));
            } else {
                for (int i = 0; i < appViewHolders.size(); i++) {
                    appViewHolders.get(i).appIcon.clearColorFilter();
                }
                wellatroHaoViewHolder.appIcon.clearColorFilter();
            }
        }
    }

    /**
     * True when any bit of flag is set in attrFlags.
     */
    @Override
    public boolean isAttrStable(long flag) {
        return (attrFlags & flag) != 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Sticky, main-thread subscriber for all events here, so it also receives the latest sticky
     * event of each type on registration; each event type is tested separately.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final IBaseEvent event) {
        if (event != null) {
            // A reset drops the current group and requests a replay; the next updateTabs resolves
            // a group and visits it, and the profile tab is rebound meanwhile.
            if (event instanceof SelectionResetEvent) {
                needsSelectionUpdate = true;
                currentGroup = null;
                refreshProfileTab();
            }
            if (event instanceof ProfileUpdateEvent) {
                refreshProfileTab();
            }
            if (event instanceof ThemeChangedEvent) {
                // A theme change rebinds every tab and forces the middle-gap layout to be
                // recomputed.
                rebindAllTabs();
            }
            // Pull-to-refresh state drives the home tab, always at holder 0: the icon spins only
            // in refresh mode while that tab is current and its highlight is visible.
            if (event instanceof P2RStateEvent) {
                boolean isRefreshing = ((P2RStateEvent)event).isRefreshing();

                if (appViewHolders == null || appViewHolders.size() == 0) {
                    return;
                }
                LogUtil.info(logTag, "in P2RStateEvent");
                AppViewHolder viewHolder = appViewHolders.get(0);
                TabGroup group = viewHolder.appData;
                if (group == null) {
                    return;
                }
                ImageView highlightIcon = viewHolder.appIconHighlight;
                // Hiding the plain icon leaves only the highlight in the spinning container.
                if (HipuApplication.getInstance().mNeedShowRefresh && currentGroup != null && TextUtils.equals(group.fromId, currentGroup.fromId)
                    && highlightIcon.getVisibility() == View.VISIBLE) {
                    viewHolder.appIcon.setVisibility(View.GONE);
                    LogUtil.info(logTag, "refresh animation");
                    if (isRefreshing) {
                        rotateView(viewHolder.iconContainer);
                    } else {
                        viewHolder.iconContainer.clearAnimation();
                    }
                }

                // Starting a refresh on the home tab fades out any count shown on it.
                if ("g181".equals(group.fromId) && isRefreshing && viewHolder.updateCount != null
                        && viewHolder.updateCount.getVisibility() == View.VISIBLE) {
                    viewHolder.updateCount.setVisibility(View.GONE);
                    Animation hideAnim = AnimationUtils.loadAnimation(getContext(),
                            R.anim.fade_out);
                    viewHolder.updateCount.startAnimation(hideAnim);
                }
            }
            // Rebinds only the follow tab; the loop, and the whole handler, stops at the first
            // holder without data.
            if (event instanceof TabRefreshEvent) {
                for (int i = 0; i < appViewHolders.size(); i++) {
                    AppViewHolder viewHolder = appViewHolders.get(i);
                    TabGroup group = viewHolder.appData;
                    if (group == null) {
                        return;
                    }
                    if ("wellatro_hao".equals(group.id)) {
                        bindWellatroHaoView(viewHolder, group);
                    }
                }
            }
            // Shows the count carried by the event on the profile tab, using the same 99+ cap and
            // exposure rule as the other profile badge code.
            if (event instanceof ProfileGroupEvent) {
                for (int i = 0; i < appViewHolders.size(); i++) {
                    AppViewHolder viewHolder = appViewHolders.get(i);
                    TabGroup group = viewHolder.appData;
                    if (group == null) {
                        return;
                    }
                    if ("profile".equals(group.id)) {
                        updateUnreadBadge(viewHolder, ((ProfileGroupEvent)event).unreadCount);
                    }
                }
            }
            // Work is posted through ThreadUtil rather than done inline, and it reads
            // appViewHolders when the runnable runs.
            if (event instanceof OppoBadgeEvent){
                ThreadUtil.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                OppoBadgeEvent obe = (OppoBadgeEvent)event;
                                for (int i = 0; i < appViewHolders.size(); i++) {
                                    AppViewHolder viewHolder = appViewHolders.get(i);
                                    TabGroup group = viewHolder.appData;
                                    if (group != null) {
                                        LogUtil.error("OppoBadge", group.toString());
                                        if ("g181".equals(group.fromId)) {
                                            // A badge shows the fixed count 1 on the home tab;
                                            // without one, a visible count there is hidden.
                                            if (obe.hasBadge()) {
                                                if (viewHolder.updateCount != null) {
                                                    viewHolder.updateCount.setVisibility(View.VISIBLE);
                                                    viewHolder.updateCount.setText("1");
                                                }
                                            } else if ("g181".equals(group.fromId) && viewHolder.updateCount != null && viewHolder.updateCount.getVisibility() == View.VISIBLE) {
                                                viewHolder.updateCount.setVisibility(View.GONE);
                                            }
                                        }
                                        // Removing the sticky event stops a later registration
                                        // from replaying it; this runs for every holder that has
                                        // data.
                                        EventBus.getDefault().removeStickyEvent(OppoBadgeEvent.class);
                                    }
                                }
                            }
                        }
                );
            }
        }
    }

    /**
     * Only handles a positive count, showing it capped at 99+ and sending an exposure event when
     * it changed; 0 or less leaves the badge and stored count untouched.
     */
    private void updateUnreadBadge(AppViewHolder appViewHolder, int currentUnreadCount) {
        if (currentUnreadCount > 0) {
            if(unreadCount != currentUnreadCount){
                trackExposure();
            }
            hasUnreadCount = true;
            unreadCount = currentUnreadCount;
            appViewHolder.redDot.setVisibility(View.GONE);
            appViewHolder.updateCount.setVisibility(View.VISIBLE);
            if (currentUnreadCount > 99) {
                appViewHolder.updateCount.setText("99+");
            } else {
                appViewHolder.updateCount.setText(String.valueOf(currentUnreadCount));
            }
        }
    }

    /**
     * Rebinds the first holder whose group is the profile group, picking up login state and badge
     * counts; a null list does nothing.
     */
    private void refreshProfileTab() {
        if (appViewHolders != null) {
            int size = appViewHolders.size();
            for (int i = 0; i < size; i++) {
                AppViewHolder viewHolder = appViewHolders.get(i);
                TabGroup tabGroup = viewHolder.appData;
                if (tabGroup != null && "profile".equals(tabGroup.id)) {
                    bindProfileView(viewHolder, tabGroup);
                    break;
                }
            }
        }
    }

    /**
     * Views of one tab item plus its bound group and selected flag; it sizes itself to tabWidth,
     * applies the night-mode tint, and repositions its item and badges for the middle-gap layout.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public TabGroup appData;
        public FrameLayout iconContainer;
        public RelativeLayout itemContainer;
        public RelativeLayout appItem;
        public YdNetworkImageView appIcon;
        public YdTextView appName;
        public YdNetworkImageView appIconHighlight;
        public ImageView redDot;
        public TextView updateCount;
        /**
         * Visual selection state, set by updateSelectedTab and unselectOthers and cleared by
         * setAllUnselected.
         */
        public boolean selected;

        /**
         * Starts at 4, the centred mode, so applyLayoutMode with 4 changes nothing until
         * needsRelayout is set.
         */
        private int layoutMode = 4;

        public AppViewHolder(View view) {
            super(view);
            // Requires layout params on the view, which inflation with a parent supplies; tabWidth
            // must already be computed.
            view.getLayoutParams().width = tabWidth;
            iconContainer = (FrameLayout) view.findViewById(R.id.app_icon_container);
            itemContainer = (RelativeLayout) view.findViewById(R.id.itemContainer);
            appItem = (RelativeLayout) view.findViewById(R.id.app_item);
            appIcon = (YdNetworkImageView) view.findViewById(R.id.app_icon);
            appIcon.setBackgroundColor(0);//透明背景
            // Images are kept when the view is detached, so reattachAppViews does not force a
            // reload.
            appIcon.setDisposeImageOnDetach(false);
            appIcon.setCancelRequestOnDetach(false);
            TabIconSet tabIconSet = ThemeManager2.getInstance().getTabIconSet();
            // Night mode tints the plain icon only when the icon set enables tinting; every other
            // case clears any filter.
            if (tabIconSet.isIconTintEnabled()) {
                if (NightModeManager.getInstance().isNightMode()) {
                    appIcon.setColorFilter(getResources().getColor(R.color.bottom_app_name_nt));
                } else {
                    appIcon.clearColorFilter();
                }
            } else {
                appIcon.clearColorFilter();
            }
            appName = (YdTextView) view.findViewById(R.id.app_name);
            // Starts the label in the unselected state, the reverse of what animateSelected adds.
            appName.clearStableAttrs(4L, 2L);
            appIconHighlight = (YdNetworkImageView) view.findViewById(R.id.app_icon_highlight);
            appIconHighlight.setBackgroundColor(0);//透明背景
            appIconHighlight.setDisposeImageOnDetach(false);
            appIconHighlight.setCancelRequestOnDetach(false);
            redDot = (ImageView) view.findViewById(R.id.redDot);
            updateCount = (TextView) view.findViewById(R.id.updateCount);
            // Applies icon width and badge margins from the current icon set.
            updateLayout();
        }

        /**
         * Pins the item to the left edge with itemMargin before it; the badges keep badgeMargin.
         */
        private void layoutLeftAligned() {
            RelativeLayout.LayoutParams itemLayoutParams = (RelativeLayout.LayoutParams) itemContainer.getLayoutParams();
            if (itemLayoutParams != null) {
                // Passing 0 removes the rule, so left, right and centre alignment never combine.
                itemLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                itemLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                itemLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                itemLayoutParams.leftMargin = itemMargin;
                itemLayoutParams.rightMargin = 0;
                itemContainer.setLayoutParams(itemLayoutParams);

                RelativeLayout.LayoutParams redDotLayoutParams = (RelativeLayout.LayoutParams) redDot.getLayoutParams();
                redDotLayoutParams.leftMargin = badgeMargin;
                redDot.setLayoutParams(redDotLayoutParams);

                RelativeLayout.LayoutParams updateCountLayoutParams = (RelativeLayout.LayoutParams) updateCount.getLayoutParams();
                updateCountLayoutParams.leftMargin = badgeMargin;
                updateCount.setLayoutParams(updateCountLayoutParams);
            }
        }

        /**
         * Pins the item to the right edge with itemMargin after it; the badges shift left by the
         * same amount.
         */
        private void layoutRightAligned() {
            RelativeLayout.LayoutParams itemLayoutParams = (RelativeLayout.LayoutParams) itemContainer.getLayoutParams();
            if (itemLayoutParams != null) {
                itemLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                itemLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                itemLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                itemLayoutParams.leftMargin = 0;
                itemLayoutParams.rightMargin = itemMargin;
                itemContainer.setLayoutParams(itemLayoutParams);

                RelativeLayout.LayoutParams redDotLayoutParams = (RelativeLayout.LayoutParams) redDot.getLayoutParams();
                // With badgeMargin 40 and itemMargin 52 the badge margin is -12.
                redDotLayoutParams.leftMargin = badgeMargin - itemMargin;
                redDot.setLayoutParams(redDotLayoutParams);

                RelativeLayout.LayoutParams updateCountLayoutParams = (RelativeLayout.LayoutParams) updateCount.getLayoutParams();
                updateCountLayoutParams.leftMargin = badgeMargin - itemMargin;
                updateCount.setLayoutParams(updateCountLayoutParams);
            }
        }

        /**
         * Centres the item with no side margins, the layout used when there is no middle gap.
         */
        private void layoutCentered() {
            RelativeLayout.LayoutParams itemLayoutParams = (RelativeLayout.LayoutParams) itemContainer.getLayoutParams();
            if (itemLayoutParams != null) {
                itemLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                itemLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                itemLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                itemLayoutParams.leftMargin = 0;
                itemLayoutParams.rightMargin = 0;
                itemContainer.setLayoutParams(itemLayoutParams);

                RelativeLayout.LayoutParams redDotLayoutParams = (RelativeLayout.LayoutParams) redDot.getLayoutParams();
                redDotLayoutParams.leftMargin = badgeMargin;
                redDot.setLayoutParams(redDotLayoutParams);

                RelativeLayout.LayoutParams updateCountLayoutParams = (RelativeLayout.LayoutParams) updateCount.getLayoutParams();
                updateCountLayoutParams.leftMargin = badgeMargin;
                updateCount.setLayoutParams(updateCountLayoutParams);
            }
        }

        /**
         * Sizes and aligns the item for position mode 0 to 3 of the middle-gap layout, or centres
         * it in a quarter of the row for any other mode; it recomputes only when the mode changed
         * or needsRelayout is set.
         */
        public void applyLayoutMode(int mode) {
            final TabIconSet tabIconSet = ThemeManager2.getInstance().getTabIconSet();
            int iconWidth = tabIconSet.getIconWidth();
            int fiftyEightDp = DensityUtil.dpToPx(58f);
            // Refreshed on every call, so the align helpers below use the current icon set's
            // margin.
            badgeMargin = tabIconSet.getBadgeMargin();
            if (layoutMode != mode || needsRelayout) {
                this.layoutMode = mode;
                // Four tab widths make the row's full width, 1080 when tabWidth is 270.
                int fullWidth = tabWidth * 4;
                int contentWidth = Math.max(iconWidth, appName.getWidth());
                // Space on each side of the icon inside a quarter: with iconWidth 72, (270 - 72) /
                // 2 = 99.
                int iconMargin = (int) ((fullWidth / 4f - iconWidth) / 2f);
                switch (layoutMode) {
                    case 0:
                        // The division is done in integers, so with contentWidth 72 and 58dp at
                        // 174px, (1080 - 288 - 174 - 198) / 8 = 52; appTabContentWidth then
                        // becomes 99 + 72 + 52 = 223.
                        itemMargin = (int) ((fullWidth - contentWidth * 4 - fiftyEightDp - iconMargin * 2) / 8 * 1f);
                        appTabContentWidth = iconMargin + contentWidth + itemMargin;
                        appItem.getLayoutParams().width = appTabContentWidth;
                        layoutRightAligned();
                        break;
                    case 1:
                        // The two inner items share what the outer ones leave: (1080 - 2 * 223) /
                        // 2 = 317, so 223 + 317 + 317 + 223 fill the 1080 row.
                        appItem.getLayoutParams().width = (fullWidth - appTabContentWidth * 2) / 2;
                        layoutLeftAligned();
                        break;
                    case 2:
                        appItem.getLayoutParams().width = (fullWidth - appTabContentWidth * 2) / 2;
                        layoutRightAligned();
                        break;
                    case 3:
                        appItem.getLayoutParams().width = appTabContentWidth;
                        layoutLeftAligned();
                        break;
                    default:
                        // Outside the gap layout each item gets a quarter of the row.
                        appItem.getLayoutParams().width = fullWidth / 4;
                        layoutCentered();
                }
            }
        }

        /**
         * Applies icon-set sizes: label at 9dip, icon container no wider than the tab, and badge
         * margins from the icon set; rebindAllTabs calls it again after a theme change.
         */
        public void updateLayout() {
            TabIconSet tabIconSet = ThemeManager2.getInstance().getTabIconSet();
            appName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) iconContainer.getLayoutParams();
            int original = iconParams.width;
            // With tabWidth 270 and an icon 300 wide, the container is clamped to 270.
            int target = Math.min(tabWidth, tabIconSet.getIconWidth());
            if (original != target) {
                iconParams.width = target;
                iconContainer.setLayoutParams(iconParams);
            }

            // Looks the badge views up again before adjusting them, so the fields point at this
            // item's current views.
            redDot = (ImageView) itemView.findViewById(R.id.redDot);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) redDot.getLayoutParams();
            params.leftMargin = tabIconSet.getBadgeMargin();
            redDot.setLayoutParams(params);

            updateCount = (TextView) itemView.findViewById(R.id.updateCount);
            RelativeLayout.LayoutParams updateParams = (RelativeLayout.LayoutParams) updateCount.getLayoutParams();
            updateParams.leftMargin = tabIconSet.getBadgeMargin();
            updateCount.setLayoutParams(updateParams);
        }
    }

    /**
     * Spins the view once over 500 ms at constant speed; the animation does not stay applied after
     * it ends.
     */
    private void rotateView(final View view) {
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw_360);
        rotate.setFillAfter(false);
        rotate.setDuration(500);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // If the loaded animation repeats, the first repeat clears it, so at most one turn
                // plays.
                view.clearAnimation();
            }
        });
        view.startAnimation(rotate);
    }

    /**
     * Receives tab choices from doAppClickEvent; every call is preceded by setting currentGroup
     * and selectedTabType.
     */
    public interface AppClickListener {
        void onWellatroHaoClicked();

        /**
         * hasNewItem is true when the profile badge was showing an unread count.
         */
        void onProfileClicked(boolean hasNewItem);

        /**
         * isManual is true for both taps and replayed visits, since both paths pass true.
         */
        boolean onGroupClicked(TabGroup group, boolean isManual);
    }

    /**
     * Reapplies the theme to every holder: icon-set sizes, tint, a full rebind, and the theme
     * colour on a selected label; needsRelayout is set so the closing applyMiddleVacancy
     * recomputes even unchanged modes.
     */
    private void rebindAllTabs () {
        int size = appViewHolders.size();

        for (int i = 0; i < size; i++) {
            AppViewHolder viewHolder = appViewHolders.get(i);
            TabGroup group = viewHolder.appData;
            if (group == null) {
                // A holder without data ends the whole method, skipping the rest of the holders
                // and the closing relayout.
                return;
            }

            viewHolder.updateLayout();
            needsRelayout = true;

            if (ThemeManager2.getInstance().getTabIconSet().isIconTintEnabled()) {
                if (NightModeManager.getInstance().isNightMode()) {
                    viewHolder.appIcon.setColorFilter(getResources().getColor(R.color.bottom_app_name_nt));
                } else {
                    viewHolder.appIcon.clearColorFilter();
                }
            } else {
                viewHolder.appIcon.clearColorFilter();
            }

            if ("wellatro_hao".equals(group.id)) {
                bindWellatroHaoView(viewHolder, group);
            } else if ("profile".equals(group.id)) {
                bindProfileView(viewHolder, group);
            } else {
                bindGroupView(viewHolder, group);
            }

            // A running colour animation is cancelled so it cannot overwrite the new theme colour.
            if (viewHolder.selected) {
                if (viewHolder.appName.getAnimation() != null) {
                    viewHolder.appName.getAnimation().cancel();
                }
                viewHolder.appName.setTextColor(getResources().getColor(ThemeManager2.getInstance().getThemeColorRes()));
            }
        }
        //Ensure that the relayout is done.
        applyMiddleVacancy();
    }

    /**
     * Group list changes from ExtraInfoManager, including the fetch started by reloadGroups, end
     * up in updateTabs.
     */
    @Override
    public void onGroupListChanged() {
        if (LogLevelUtil.getLogLevel() <= Log.VERBOSE) {
            LogLevelUtil.info(logTag, "onGroupListChanged: ");
        }
        updateTabs();
    }

    /**
     * Sets the follow dot from FollowManager on both the field holder and the second-to-last
     * holder; with an empty list only the field holder is updated.
     */
    private void updateWellatroHaoBadge(){
        int total = this.appViewHolders.size();
        AppViewHolder wellatroHaoViewHolder2 = null;
        if (total > 0) {
            wellatroHaoViewHolder2 = appViewHolders.get(total - 2);
        }
        if (FollowManager.getInstance().hasFollowUpdate()) {
            this.wellatroHaoViewHolder.redDot.setVisibility(View.VISIBLE);
            if (wellatroHaoViewHolder2 != null) {
                wellatroHaoViewHolder2.redDot.setVisibility(View.VISIBLE);
            }
        } else {
            this.wellatroHaoViewHolder.redDot.setVisibility(View.GONE);
            if (wellatroHaoViewHolder2 != null) {
                wellatroHaoViewHolder2.redDot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same three-state logic as bindProfileView, applied to the profile field holder and to the
     * last holder in the list.
     */
    private void updateProfileBadge(){
        int total = this.appViewHolders.size();
        AppViewHolder profileViewHolder2 = null;
        if (total > 0) {
            profileViewHolder2 = appViewHolders.get(total - 1);
        }
        int count = FollowManager.getInstance().getUnreadCount();
        if (count > 0) {
            // Exposure is sent only when the count changed from the remembered one.
            if(unreadCount != count){
                trackExposure();
            }
            hasUnreadCount = true;
            unreadCount = count;
            this.profileViewHolder.updateCount.setVisibility(View.VISIBLE);
            if (profileViewHolder2 != null) {
                profileViewHolder2.updateCount.setVisibility(View.VISIBLE);
            }
            if (count > 99) {
                this.profileViewHolder.updateCount.setText("99+");
                if (profileViewHolder2 != null) {
                    profileViewHolder2.updateCount.setText("99+");
                }
            } else {
                this.profileViewHolder.updateCount.setText(String.valueOf(count));
                if (profileViewHolder2 != null) {
                    profileViewHolder2.updateCount.setText(String.valueOf(count));
                }
            }
            this.profileViewHolder.redDot.setVisibility(View.GONE);
            if (profileViewHolder2 != null) {
                profileViewHolder2.redDot.setVisibility(View.GONE);
            }
        } else if (FollowManager.getInstance().hasProfileRedDot()) {
            hasUnreadCount = false;
            unreadCount = 0;
            this.profileViewHolder.redDot.setVisibility(View.VISIBLE);
            if (profileViewHolder2 != null) {
                profileViewHolder2.redDot.setVisibility(View.VISIBLE);
            }
            this.profileViewHolder.updateCount.setVisibility(View.GONE);
            if (profileViewHolder2 != null) {
                profileViewHolder2.updateCount.setVisibility(View.GONE);
            }
        } else {
            hasUnreadCount = false;
            unreadCount = 0;
            this.profileViewHolder.redDot.setVisibility(View.GONE);
            if (profileViewHolder2 != null) {
                profileViewHolder2.redDot.setVisibility(View.GONE);
            }
            this.profileViewHolder.updateCount.setVisibility(View.GONE);
            if (profileViewHolder2 != null) {
                profileViewHolder2.updateCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the switch into refresh mode is handled: the icon is updated first, then the global
     * flag is set; passing false, or true when already on, does nothing.
     */
    public void setShowRefresh(boolean showRefresh) {
        if (!HipuApplication.getInstance().mNeedShowRefresh && showRefresh) {
            applyRefreshIcon();
            HipuApplication.getInstance().mNeedShowRefresh = showRefresh;
        }
    }
    /**
     * Puts the refresh icon on holder 0's highlight and keeps its selected look; an empty list or
     * a holder without data does nothing.
     */
    private void applyRefreshIcon() {
        if (appViewHolders == null || appViewHolders.size() == 0) {
            return;
        }
        AppViewHolder tab0 = appViewHolders.get(0);
        TabGroup group0 = tab0.appData;
        if (group0 == null) {
            return;
        }

        // The group's highlight URL is replaced with its refresh URL, so later binds of this group
        // see the change too.
        group0.highlightIconUrl = group0.refreshIconUrl;
        TabIconSet tabIconSet = ThemeManager2.getInstance().getTabIconSet();
        if ("g181".equals(group0.fromId)) {
            tab0.appIconHighlight.setLocalImageDrawable(tabIconSet.getRefreshIcon());
            applyIconTint(tab0, tabIconSet);
        } else if(!TextUtils.isEmpty(group0.highlightIconUrl)){
            if (group0.highlightIconUrl.startsWith("http")) {
                tab0.appIconHighlight.setImageUrl(group0.highlightIconUrl, 8, true);
            } else {
                tab0.appIconHighlight.setImageResource(Integer.valueOf(group0.highlightIconUrl));
                applyIconTint(tab0, tabIconSet);
            }
        } else {
            tab0.appIcon.setImageResource(R.drawable.tab_home_h);
        }

        if (tab0.selected) {
            tab0.appIcon.setVisibility(View.INVISIBLE);
            tab0.appIconHighlight.setVisibility(View.VISIBLE);
        } else {
            tab0.appIcon.setVisibility(View.VISIBLE);
            tab0.appIconHighlight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the highlight icon is tinted, with the theme colour, and only when the icon set enables
     * it; otherwise any filter is removed.
     */
    private void applyIconTint(AppViewHolder viewHolder, TabIconSet tabIconSet) {
        if (tabIconSet.isHighlightTintEnabled()) {
            viewHolder.appIconHighlight.setColorFilter(ColorUtils.getColor(ThemeManager2.getInstance().getThemeColorRes()));
        } else {
            viewHolder.appIconHighlight.clearColorFilter();
        }
    }

    /**
     * Sends one tracking event for the profile unread count exposure.
     */
    private void trackExposure() {
        new ActionTracker.Builder(3252)
                .setPage(17)
                .send();
    }

    /**
     * Resets every holder to the unselected look at once, without animation; selectedTabType and
     * currentGroup are left unchanged.
     */
    public void setAllUnselected() {
        int size = appViewHolders.size();
        for (int i = 0; i < size; i++) {
            appViewHolders.get(i).selected = false;
            appViewHolders.get(i).appIcon.setVisibility(View.VISIBLE);
            appViewHolders.get(i).appIconHighlight.setVisibility(View.INVISIBLE);
            if (NightModeManager.getInstance().isNightMode()) {
                appViewHolders.get(i).appName.setTextColor(getResources().getColor(R.color.bottom_app_name_nt));
            } else {
                appViewHolders.get(i).appName.setTextColor(getResources().getColor(R.color.bottom_app_name));
            }
        }
    }
}
