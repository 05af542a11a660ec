/*
 * Bottom navigation bar that builds one BaseBottomTabView per TabConfigManager entry and sizes the
 * tabs from the screen's shorter side. Selecting a tab deselects the others. Taps, selectTabType
 * and selectTabForData all pass through performTabClick, which throttles user clicks, then records
 * the TabType, notifies the OnAppClickListener and updates selection. The recorded TabType
 * survives reloads, so reloadTabs reselects it or falls back to the first tab. setMiddleVacancy
 * can open a centred gap for an even tab count once the container has a width. The view registers
 * with EventBus in its constructor and stays registered until unregisterEvents is called.
 */
package com.wellatro.news.ui.navibar.homebottom;

import com.wellatro.report.ReportProxy;
import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.event.IBaseEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContext;
import unnamed.ChannelInfo;
import unnamed.ChannelStore;
import unnamed.ChannelChangeEvent;
import unnamed.TabConfigManager;
import unnamed.BottomTabData;
import unnamed.TabType;
import unnamed.TabAnimator;
import unnamed.BottomTabItem;
import unnamed.TabConfigEvent;
import unnamed.ThemeManager2;
import unnamed.DensityUtil;
import unnamed.LogUtil;
import unnamed.TimeUtil;
import unnamed.ActionTracker;

public class HomeBottomTabViewV3 extends LinearLayout {
    public static final String TAG = HomeBottomTabViewV3.class.getSimpleName();
    private LinearLayout tabContainer;
    /**
     * Pixel width kept free in the middle of the bar, set by setMiddleVacancy; 0 means no gap.
     */
    private int middleVacancy;
    /**
     * The shorter of screen width and height. It stands in for the bar's full width in all tab
     * sizing, rather than the view's own measured width.
     */
    private int screenSize;
    /**
     * Pending global-layout listener. It is non-null only while a layout pass is awaited, which
     * stops layoutWhenReady from queuing a second one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;
    /**
     * Type of the last selected tab; it starts as HOME_PAGE and is what selectCurrentTab tries to
     * reselect after a reload.
     */
    TabType selectedTab = TabType.HOME_PAGE;
    /**
     * Must be set before any tab click reaches switchTab, which calls it without a null check.
     */
    private OnAppClickListener appClickListener;

    public HomeBottomTabViewV3(Context context) {
        super(context);
        init(context);
    }

    public HomeBottomTabViewV3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeBottomTabViewV3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        screenSize = Math.min(HipuApplication.getInstance().mScreenWidth, HipuApplication.getInstance().mScreenHeight);
        inflateLayout(context);
        // Registered for the view's whole life; owners must call unregisterEvents to undo it.
        EventBus.getDefault().register(this);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.home_bottom_tab_view_2, this, true);
        tabContainer = (LinearLayout) findViewById(R.id.app_tab);
    }

    /**
     * Rebuilds the tabs from the current config and selects one, so setOnAppClickListener must
     * have been called first.
     */
    public void refresh() {
        reloadTabs();
    }

    private void reloadTabs() {
        List<BottomTabData> bottomTabDataList = TabConfigManager.getInstance().getTabList();
        addTabs(bottomTabDataList);
        selectCurrentTab();
    }

    private void selectCurrentTab() {
        if (tabContainer == null || tabContainer.getChildCount() == 0) {
            return;
        }
        // Reselects the tab of the remembered type, or the first child when the new config has no
        // such tab. Passing fromUser as false bypasses the fast-click throttle.
        BaseBottomTabView tabView = findTabView(selectedTab);
        if (tabView != null) {
            performTabClick(tabView, false);
        } else {
            performTabClick((BaseBottomTabView) tabContainer.getChildAt(0), false);
        }
    }

    private void addTabs(List<BottomTabData> bottomTabDataList) {
        // A null or empty config leaves the existing tabs in place.
        if (bottomTabDataList == null || bottomTabDataList.isEmpty()) {
            return;
        }
        final int tabCount = bottomTabDataList.size();
        // Splits the shorter screen side evenly, e.g. 1080 px over 5 tabs gives 216 px each, with
        // integer division dropping any remainder. applyTabLayout may later replace these widths.
        int tabWidth = screenSize / tabCount;
        tabContainer.removeAllViews();
        for (int index = 0; index < tabCount; index++) {
            BottomTabData bottomTabData = bottomTabDataList.get(index);
            // Entries that TabAnimator returns no view for are skipped, so a child index need not
            // equal its list index.
            BaseBottomTabView bottomTabView = TabAnimator.createTabView(getContext(), bottomTabData);
            if (bottomTabView != null) {
                tabContainer.addView(bottomTabView);
                ViewGroup.LayoutParams lp = bottomTabView.getLayoutParams();
                lp.width = tabWidth;
                bottomTabView.setLayoutParams(lp);

                // The first tab must carry group "g181". Any other id is logged through
                // ReportProxy and ActionTracker, with an empty id reported as "groupId_isEmpty",
                // and is then overwritten in the BottomTabData taken from the config list.
                if (index == 0 && !"g181".equalsIgnoreCase(bottomTabData.groupId)) {
                    String groupIdTmp = bottomTabData.groupId;
                    if (TextUtils.isEmpty(bottomTabData.groupId)) {
                        groupIdTmp = "groupId_isEmpty";
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("userid", String.valueOf(AppContext.getInstance().getAccount().userId));
                    map.put("groupId", groupIdTmp);
                    ReportProxy.logEvent(getContext(), "bottomGroupError", map);

                    ActionTracker.Builder builder = new ActionTracker.Builder(3723);
                    builder.addExtra("bottom_tab", "no_g181");
                    builder.addExtra("default_groupid", groupIdTmp);
                    builder.send();
                    bottomTabData.groupId = "g181";
                }
                bottomTabView.setData(bottomTabData);
                // Every new tab starts unselected; selectCurrentTab picks one afterwards.
                bottomTabView.setIsSelected(false, false);
                setAppClickEvent(bottomTabView);
            }
        }
    }

    private void setAppClickEvent(final BaseBottomTabView tab) {
        tab.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                performTabClick(tab, true);
            }
        });
    }

    private void performTabClick(BaseBottomTabView tab, boolean fromUser) {
        if (tab == null) {
            return;
        }

        // Only user clicks that TimeUtil judges too fast within 500 ms are dropped; programmatic
        // selections always proceed.
        if (TimeUtil.isFastClick(500L) && fromUser) {
            return;
        }
        switchTab(tab, fromUser);
    }

    private void selectTab(BaseBottomTabView selectedTab) {
        if (selectedTab == null) {
            return;
        }
        // The other tabs are deselected only when the selection actually changes. A click on the
        // already selected tab goes straight to onTabClicked, which each tab type uses to
        // re-evaluate or clear its badge.
        if (!selectedTab.selected) {
            final int tabCount = tabContainer.getChildCount();
            for (int index = 0; index < tabCount; index++) {
                BaseBottomTabView view = (BaseBottomTabView) tabContainer.getChildAt(index);
                if (view.selected) {
                    view.setIsSelected(false, false);
                }
            }
            selectedTab.setIsSelected(true, true);
        }

        selectedTab.onTabClicked();
    }

    private void switchTab(BaseBottomTabView tab, boolean fromUser) {
        if (tab == null || tab.getBottomTabData() == null) {
            return;
        }
        // The type is recorded first, so later reloads reselect it. The listener is notified
        // before the views change their selection state.
        this.selectedTab = tab.getBottomTabData().type;
        appClickListener.onAppClick(tab, fromUser);
        selectTab(tab);
    }

    public void setMiddleVacancy(boolean visible, int vacancy) {
        // When visible, the gap is at least 58 dp, e.g. 174 px at 3x density even if a smaller
        // vacancy is passed. Hidden sets it to 0, which restores even widths.
        middleVacancy = visible ? Math.max(DensityUtil.dp2px(58.0F), vacancy) : 0;
        layoutWhenReady();
    }

    private void layoutWhenReady() {
        if (tabContainer != null) {
            // A zero width means the container has not been laid out yet, so layout waits for the
            // first global layout pass. That listener runs once, removes itself and clears
            // layoutListener.
            if (tabContainer.getWidth() == 0) {
                if (layoutListener == null) {
                    layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            layoutTabs();
                            // removeOnGlobalLayoutListener exists from API 16 on; older releases
                            // only offer the deprecated removeGlobalOnLayoutListener.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                tabContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                tabContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                            layoutListener = null;
                        }
                    };
                    tabContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                }
            } else {
                layoutTabs();
            }
        }
    }

    private void layoutTabs() {
        // Only an even child count, including zero, is laid out here. With an odd count the tabs
        // keep their widths from addTabs and no gap opens.
        if (tabContainer != null && tabContainer.getChildCount() % 2 != 1) {
            applyTabLayout();
        }
    }

    private void applyTabLayout() {
        final int tabCount = tabContainer.getChildCount();
        for (int index = 0; index < tabCount; index++) {
            BaseBottomTabView view = (BaseBottomTabView) tabContainer.getChildAt(index);
            LayoutParams params = (LayoutParams) view.getLayoutParams();
            int rawWidth = screenSize;
            // With no gap, padding is cleared and widths are equal, e.g. 1080 / 4 = 270 px.
            if (middleVacancy == 0) {
                tabContainer.setPadding(0, 0, 0, 0);
                params.width = rawWidth / tabCount;
                params.leftMargin = 0;
                view.setLayoutParams(params);
            } else {
                int imgWidth = ThemeManager2.getInstance().getTabIconConfig().getIconWidth();
                // Example with screenSize 1080, 4 tabs, icon width 60 and gap 174. totalPadding =
                // 270 - 60 = 210 and rawPadding = 105. rawPadding2 = (1080 - 210 - 174 - 240) / 6
                // = 76. The side padding becomes 105 - 76 = 29, and each tab is 76 * 2 + 60 = 212
                // px wide.
                float totalPadding = rawWidth / (1.f * tabCount) - imgWidth;
                int rawPadding = (int) ((totalPadding) / 2);
                int rawPadding2 = (int) ((rawWidth - rawPadding * 2f - middleVacancy - tabCount * imgWidth) / ((tabCount << 1) - 2));
                rawPadding = rawPadding - rawPadding2;
                tabContainer.setPadding(rawPadding, 0, rawPadding, 0);

                params.width = rawPadding2 * 2 + imgWidth;
                view.setLayoutParams(params);
                // The tab at index tabCount / 2 (index 2 of 4) takes the leftover as its left
                // margin, 1080 - 212 * 4 - 58 = 174 px, which puts the gap in the centre.
                if (index == tabCount / 2) {
                    params.leftMargin = rawWidth - params.width * tabCount - rawPadding * 2;
                } else {
                    params.leftMargin = 0;
                }
                view.setLayoutParams(params);
            }
        }
    }

    public void setShowRefresh(boolean needShowRefresh) {
        // Only a change from false to true has any effect; nothing here resets the application
        // flag. Only the home tab's highlighted icon is redrawn.
        if (!HipuApplication.getInstance().mNeedShowRefresh && needShowRefresh) {
            HipuApplication.getInstance().mNeedShowRefresh = needShowRefresh;
            refreshHomeIcon();
        }
    }

    private void refreshHomeIcon() {
        BaseBottomTabView appTabView = findTabView(TabType.HOME_PAGE);
        if (appTabView != null) {
            appTabView.setHighIconDrawable();
        }
    }

    /**
     * Counterpart to the registration in init; owners call it when discarding the bar.
     */
    public void unregisterEvents() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Non-sticky subscription, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof ChannelChangeEvent) {
            refreshChildTabs();
        }

        if (event instanceof TabConfigEvent) {
            // The config is reloaded before the rebuild so getTabList returns the new entries; the
            // gap layout is then reapplied to the new children.
            TabConfigManager.getInstance().reload();
            reloadTabs();
            layoutWhenReady();
        }
    }

    private void refreshChildTabs() {
        if (tabContainer != null) {
            // Re-runs the gap layout, then has each tab restyle itself.
            layoutWhenReady();
            final int tabCount = tabContainer.getChildCount();
            for (int index = 0; index < tabCount; index++) {
                BaseBottomTabView view = (BaseBottomTabView) tabContainer.getChildAt(index);
                view.refreshStyle();
            }
        }
    }

    private BaseBottomTabView findTabView(@NonNull TabType type) {
        if (tabContainer == null || tabContainer.getChildCount() == 0) {
            return null;
        }
        final int tabCount = tabContainer.getChildCount();
        for (int index = 0; index < tabCount; index++) {
            BaseBottomTabView view = (BaseBottomTabView) tabContainer.getChildAt(index);
            BottomTabData tabData = view.tabData;
            // The first child whose data has the given type wins; children without data are
            // skipped.
            if (tabData != null && type.equals(tabData.type)) {
                return view;
            }
        }
        return null;
    }

    public void refreshTabStates() {
        if (tabContainer != null) {
            final int tabCount = tabContainer.getChildCount();
            for (int index = 0; index < tabCount; index++) {
                BaseBottomTabView view = (BaseBottomTabView) tabContainer.getChildAt(index);
                // Each tab type decides its own badge, so this re-evaluates the whole bar in one
                // pass.
                view.updateBadge();
            }
        }
    }

    public void setOnAppClickListener(OnAppClickListener appClickListener) {
        LogUtil.verbose(TAG, "setOnAppClickListener: ");
        this.appClickListener = appClickListener;
    }

    public void selectTabForData(ChannelInfo channel) {
        // The public entry counts as a user selection, so the 500 ms fast-click throttle applies
        // to it.
        selectTabForData(channel, true);
    }

    private void selectTabForData(ChannelInfo channel, boolean needCountInTab) {
        if (tabContainer != null) {
            int count = tabContainer.getChildCount();
            int j = findTabIndex(channel);
            // findTabIndex returns 0 when nothing matches, so an unknown channel selects the first
            // tab; the count check guards an empty bar.
            if (count == 0 || j >= count) {
                return;
            }
            BaseBottomTabView bottomTabView = (BaseBottomTabView) tabContainer.getChildAt(j);
            performTabClick(bottomTabView, needCountInTab);
        }
    }

    private int findTabIndex(ChannelInfo channel) {
        if (channel != null) {
            int count = tabContainer.getChildCount();
            int j = 0;
            for (j = 0; j < count; j++) {
                View child = tabContainer.getChildAt(j);
                // Only BottomTabItem children with a non-empty groupId can match; all others are
                // passed over.
                if (child instanceof BottomTabItem && ((BottomTabItem) child).getBottomTabData() != null && !TextUtils.isEmpty(((BottomTabItem) child).getBottomTabData().groupId)) {
                    String groupId = ((BottomTabItem) child).getBottomTabData().groupId;
                    if (!TextUtils.isEmpty(groupId)) {
                        // A direct match of the tab's groupId against either the channel's id or
                        // its fallbackId stops the search at this index.
                        if (groupId.equals(channel.id) || groupId.equals(channel.fallbackId)) {
                            break;
                        }
                        // Otherwise the groupId is resolved through the channel store, and the
                        // stored channel's id is compared the same way. This lets a tab match a
                        // channel that is known under another id.
                        ChannelStore channelStore = AppContext.getInstance().getChannelStore();
                        if (channelStore != null) {
                            ChannelInfo channelInfo = channelStore.getChannel(groupId);
                            if (channelInfo != null) {
                                String actualId = channelInfo.id;
                                if (!TextUtils.isEmpty(actualId)) {
                                    if (actualId.equals(channel.id) || actualId.equals(channel.fallbackId)) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A loop that runs to the end (j == count) found no match, which is reported as index
            // 0; a null channel also yields 0.
            return j == count ? 0 : j;
        }
        return 0;
    }

    public interface OnAppClickListener {

        void onAppClick(BottomTabItem appIcon, boolean fromUser);

    }

    /**
     * Treated as a user click, so it is throttled; nothing happens if no tab has this type.
     */
    public void selectTabType(TabType type) {
        BaseBottomTabView tabView = findTabView(type);
        if (tabView != null) {
            performTabClick(tabView, true);
        }
    }
}
