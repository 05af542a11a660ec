/*
 * Builds and runs the app's bottom tab bar. It fills a row of tab views from the
 * BottomTabDataProvider list, tracks which tab type is selected in mClickType, and forwards each
 * selection to registered listeners. It also recomputes tab widths around an optional middle tab.
 * Construction inflates the layout, registers with EventBus, picks the initial tab from a channel
 * name, a preset or a first-launch experiment, and registers a night-mode receiver. initData then
 * runs the first updateBottom, which rebuilds the children and selects a tab through onAppClick.
 * Skin, red-point, tab-update and night-mode signals repeat that rebuild, and onDestroy must be
 * called to undo both registrations.
 */
package com.wellatro.news.ui.navibar.homebottom.view;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.localabtest.LocalAbtestManager;
import com.wellatro.news.common.util.FtueManager;
import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.data.Group;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.doc.SkinLoaderEvent;
import com.wellatro.news.event.ui.ConfigurationChangedEvent;
import com.wellatro.news.event.ui.YdRedPointUpdateEvent;
import com.wellatro.news.experiment.DiscoveryDefaultExperiment;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.guide.welcomFragment.EnterAppHelper;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.AppStartInfo;
import com.wellatro.news.ui.navibar.HomeBottomTabController;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.HomebottomUtils;
import com.wellatro.news.ui.navibar.homebottom.IBottomTab;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.navibar.homebottom.event.UpdateBottomTabEvent;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every child of mAppTab is cast to BaseBottomTabView throughout the class, which holds because
 * addBottomItems only adds such views; the middle tab is kept separately and never added to the
 * row.
 */
public class HomeBottomTabViewV3 extends YdLinearLayout {
    public final static String TAG = HomeBottomTabViewV3.class.getSimpleName();
    /**
     * Type of the tab to select on the next rebuild. It is set by updateDiscoveryAbtestValue and
     * initData, and by every accepted onAppClick.
     */
    public BottomTabType mClickType = BottomTabType.HOME_PAGE;
    public LinearLayout mAppTab;// 底tab控件
    public ImageBottomTabView mMiddleTabView;
    public YdView mDidiver;

    public int mAppTabBackground;// 定义底tab的背景色
    /**
     * Updated by every accepted onAppClick, programmatic or manual, and read by isFastClick.
     */
    public long mLastActionTime;// 防止快速点击，上次点击的时间

    /**
     * Starts as the short screen edge, then is replaced by the measured row width after first
     * layout, or by the screen width on configuration change.
     */
    public int mScreenWidth;// 屏幕宽度
    /**
     * Zero means no middle tab is shown; updateLayout chooses its width formula on this.
     */
    public int mMiddleWidth;// 中间tab的宽度
    public int middleIconWidth;// 中间图icon宽度

    public BroadcastReceiver nightModeReceiver;
    /**
     * Both stay -1 unless the first-launch experiment branch runs; they are passed as-is to the
     * first-enter report.
     */
    public int remoteAbtestDiscovery = -1;
    public int localAbtestDiscovery = -1;

    /**
     * Snapshot of the initial choice, passed to the provider on every refresh; clicks never change
     * it.
     */
    public BottomTabType mThirdDesiredBottomTab = BottomTabType.HOME_PAGE;

    /**
     * Notified before the single legacy listener on each accepted click.
     */
    public final List<OnAppClickListener> mOnAppClickListeners = new ArrayList<>();
    public OnAppClickListener mOnAppClickListener;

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

    public final void init(Context context) {
        // Taking the smaller dimension gives the portrait width even if the view is created in
        // landscape.
        mScreenWidth = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());

        initWidgets(context);

        // Registration is undone only in onDestroy.
        EventBus.getDefault().register(this);

        updateDiscoveryAbtestValue();

        // On a night-mode broadcast the tabs are rebuilt with the same sequence used for EventBus
        // updates.
        nightModeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BottomTabDataProvider.getInstance().updateBottomTabInfo(mThirdDesiredBottomTab);
                updateBottom(false);
                changeSkin();
                resetTabViewLayout();
            }
        });
    }

    public final void updateDiscoveryAbtestValue() {
        // Priority is the channel-specific tab name, then the preset tab from GlobalConfig, then
        // the first-launch experiment; if none applies, mClickType keeps its previous value,
        // HOME_PAGE by default.
        BottomTabType bottomTabType = BottomTabType.fromString(ReportVersionUtil.getSpecialChannelBottomTabName());

        if (bottomTabType == BottomTabType.NONE) {
            String defaultPresetBottomTab = GlobalConfig.getInstance().getDefaultPresetBottomTab();
            if (!TextUtils.isEmpty(defaultPresetBottomTab)) {
                bottomTabType = BottomTabType.fromString(defaultPresetBottomTab);
            }
        }
        if (bottomTabType != BottomTabType.NONE) {
            mClickType = bottomTabType;
        } else if (FtueManager.getInstance().isFirstTime()) {// 发现tab导流实验设置点击类型，指定到发现频道
            remoteAbtestDiscovery = ExperimentManager.getInstance().getExperiment(DiscoveryDefaultExperiment.class).isDiscoveryTab();
            int needDiscoveryAbtest = remoteAbtestDiscovery;
            // When the app can enter the home activity directly, the local experiment value
            // replaces the remote one for the decision, though both are still stored for
            // reporting.
            if (EnterAppHelper.getInstance().canDirectEnterHomeActivity()) {
                localAbtestDiscovery = LocalAbtestManager.getInstance().fakeDiscoveryAbtest();
                needDiscoveryAbtest = localAbtestDiscovery;
            }
            switch (needDiscoveryAbtest) {// 0 默认首页、1 发现底tab 2 页面重启
                case 1:// 发现tab
                    mClickType = BottomTabType.THEME;
                    break;
                case 2:// 首页重启
                    mClickType = BottomTabType.REBOOT;
                    break;
                // Any value other than 1 or 2 selects the home page.
                default:
                    mClickType = BottomTabType.HOME_PAGE;
            }
        }
        // Only this method writes the snapshot, so later clicks or AppStartInfo do not affect
        // which tab the provider is asked for.
        mThirdDesiredBottomTab = mClickType;
    }

    public final void initWidgets(Context context) {
        LayoutInflater.from(context).inflate(R.layout.home_bottom_tab_new_layout_v2, this, true);
        mAppTab = findViewById(R.id.layout_tabbar);
        mDidiver = findViewById(R.id.tabbar_divider);

        // The listener field is shared with resetTabViewLayout; the null check keeps only one
        // pending one-shot layout listener at a time.
        if (updateTabViewLayoutListener == null) {
            updateTabViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mScreenWidth = mAppTab.getWidth();
                    // A gap of more than 3 px between the measured row and the reported screen
                    // width updates screenWidthDp and announces it; for example 1080 px at density
                    // 3 gives 360 dp.
                    if (Math.abs(mScreenWidth - DensityUtil.getScreenWidth()) > 3) {
                        Configuration configuration = mAppTab.getResources().getConfiguration();
                        configuration.screenWidthDp = (int) (mScreenWidth / DensityUtil.getDensity());
                        DensityUtil.setConfiguration(configuration);
                        EventBus.getDefault().post(new ConfigurationChangedEvent());
                    }

                    // The layout runs here unconditionally, unlike updateTabViewLayout, which
                    // skips odd child counts.
                    updateLayout();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Removing the listener and clearing the field makes it fire once and lets
                        // resetTabViewLayout register its own later.
                        mAppTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mAppTab.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    updateTabViewLayoutListener = null;
                }
            };
            mAppTab.getViewTreeObserver().addOnGlobalLayoutListener(updateTabViewLayoutListener);
        }
    }

    public void initData(AppStartInfo appStartInfo) {
        // An undetermined or null start info leaves the experiment-based choice in place; the
        // provider is still queried with the snapshot, not the new mClickType.
        if (appStartInfo != null && appStartInfo.isDeterminated()) {
            mClickType = appStartInfo.getBottomTabType();
        }
        BottomTabDataProvider.getInstance().updateBottomTabInfo(mThirdDesiredBottomTab);
        updateBottom(true);
    }

    public final void updateBottom(boolean init) {
        // Read before the list is rebuilt and used only for the first-run report.
        boolean bottomData = BottomTabDataProvider.getInstance().isBottomDataFromApi();

        List<BottomTabItemData> bottomTabItemDataList = BottomTabDataProvider.getInstance().getBottomTabList();
        addBottomItems(bottomTabItemDataList);

        if (init) {
            LogUtils.v(TAG, "bottomData=" + bottomData);
            // -1 is reported when the app does not enter the home activity directly.
            int localAbtestOppoHomeType = EnterAppHelper.getInstance().canDirectEnterHomeActivity() ?
                    LocalAbtestManager.getInstance().fakeOppoHomeInterestUIType() : -1;

            // When the tab data is not from the API, the icon field is reported as "default".
            ReportGuestFirstEnterOnlineUtils.reportFristHomeBottomTabApiInfo(remoteAbtestDiscovery,
                    localAbtestDiscovery, bottomData ? HomebottomUtils.getBottomTabApiIcons(bottomTabItemDataList) : "default", localAbtestOppoHomeType);
        }
        updateCurrentSelectedBottom(init);
    }

    public final void updateCurrentSelectedBottom(boolean init) {
        // With no children nothing is selected; if no tab matches mClickType, the first child is
        // selected instead.
        if (mAppTab != null && mAppTab.getChildCount() != 0) {
            BaseBottomTabView currentSelected = getBottomTabView(mClickType);
            if (currentSelected == null) {
                currentSelected = (BaseBottomTabView) mAppTab.getChildAt(0);
            }
            // Passing isManually as false bypasses the fast-click guard, so reselection after a
            // rebuild is never dropped.
            onAppClick(currentSelected, false);

            // The page report is sent only on the initial build.
            if (init) {
                new Report.Builder(805)
                        .page(HomeBottomTabController.getReportFromPage(currentSelected.mItemData.id))
                        .submit();
            }
        }
    }

    /**
     * 添加底部tab
     */
    public final void addBottomItems(List<BottomTabItemData> dataList) {
        // An empty or null list leaves the current tabs and background untouched.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        int size = dataList.size();
        // The divisor counts every item, including an Olympic item that goes to the middle tab
        // instead of the row; 1080 px with no padding and 5 items gives 216 px each.
        int width = (mScreenWidth - mAppTab.getPaddingLeft() - mAppTab.getPaddingRight()) / size;

        AdvertisementModule.getInstance().setBottomTabData(width, mAppTab.getPaddingLeft(), mAppTab.getHeight());

        // Old tab views and their click listeners are discarded on every rebuild.
        mAppTab.removeAllViews();

        // Background precedence is night mode (transparent), then the festival skin colour, then
        // white; the saved value is what setTabOriginalBackground restores.
        if (NightModeConfig.getInstance().getNightMode()) {
            mAppTabBackground = Color.TRANSPARENT;
            mAppTab.setBackgroundColor(mAppTabBackground);
        } else if (UpdateFlagsUtil.getInstance().checkFestivalSkinThemeImgDownlaod()) {
            try {
                // If the colour string cannot be parsed, both the saved value and the row
                // background keep their previous state.
                mAppTabBackground = Color.parseColor(UpdateFlagsUtil.getInstance().getTabBarBgColor());
                mAppTab.setBackgroundColor(mAppTabBackground);
            } catch (Exception e) {
            }
        } else {
            mAppTabBackground = Color.WHITE;
            mAppTab.setBackgroundColor(mAppTabBackground);
        }

        boolean isHaveUnFinishedOlympicEvent = false;
        for (int i = 0; i < size; i++) {
            BottomTabItemData itemData = dataList.get(i);
            // The Olympic group item feeds the middle tab only if one was supplied through
            // setMiddleVacancy; it is never added to the row.
            if (TextUtils.equals(Group.FROMID_OLYMPIC, itemData.groupId)) {
                isHaveUnFinishedOlympicEvent = true;
                if (mMiddleTabView != null) {
                    mMiddleTabView.setData(itemData);
                }
            } else {
                // Items for which no tab view can be made are skipped silently.
                BaseBottomTabView tab = HomebottomUtils.makeNewBottomTab(getContext(), itemData);
                if (tab != null) {
                    mAppTab.addView(tab);
                    // The params come from the LinearLayout through addView, so the width is set
                    // after adding, not before.
                    ViewGroup.LayoutParams params = tab.getLayoutParams();
                    params.width = width;
                    tab.setLayoutParams(params);
                    tab.setData(itemData);// 设置控件的对应数据
                    tab.setTabSelected(false, false);// 初始不选中
                    setAppClickEvent(tab);// 设置点击
                }
            }
        }

        // Middle width is reserved only when an Olympic item was present; otherwise the middle tab
        // is hidden and updateLayout splits the row evenly.
        if (isHaveUnFinishedOlympicEvent && mMiddleTabView != null) {
            mMiddleTabView.setVisibility(View.VISIBLE);
            mMiddleWidth = middleIconWidth;
        } else if (mMiddleTabView != null) {
            mMiddleTabView.setVisibility(View.GONE);
            mMiddleWidth = 0;
        }
    }

    // 设置背景色
    public void setTabBlackBackground(int color) {
        // The divider is hidden with the custom colour; setTabOriginalBackground shows it again
        // and restores the saved colour.
        mAppTab.setBackgroundColor(color);
        mDidiver.setVisibility(View.GONE);
    }

    public void setTabOriginalBackground() {
        mAppTab.setBackgroundColor(mAppTabBackground);
        mDidiver.setVisibility(View.VISIBLE);
    }

    public int getTabOriginalBackground() {
        return mAppTabBackground;
    }

    public void addActivityMidView(Activity activity) {
        // Only a visible middle tab is handed to the video manager.
        if (activity != null && mMiddleTabView != null && mMiddleTabView.getVisibility() == View.VISIBLE) {
            VideoManager.getInstance().addActivityBottomView(activity, mMiddleTabView);
        }
    }

    private void setAppClickEvent(final BaseBottomTabView tabView) {
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onAppClick(tabView, true);
            }
        });
    }

    public final void onAppClick(IBottomTab view, boolean isManually) {
        onAppClick(view, isManually, false, false);
    }

    /**
     * The fast-click guard applies only to manual clicks not marked ignoreFastClick. Because the
     * timestamp is updated on every accepted call, a manual tap within 500 ms of a programmatic
     * selection is dropped.
     */
    public final void onAppClick(IBottomTab view, boolean isManually, boolean ignoreFastClick, boolean autoRefresh) {
        if (view == null || view.getBottomTabData() == null) {
            return;
        }
        // 处理快速点击
        if (isFastClick() && isManually && !ignoreFastClick) {
            return;
        }
        mLastActionTime = System.currentTimeMillis();

        // Listeners run after mClickType already holds the new type.
        mClickType = view.getBottomTabData().id;
        for (OnAppClickListener listener : mOnAppClickListeners) {
            listener.onClickTab(view, isManually, autoRefresh);
        }
        if (mOnAppClickListener != null) {
            mOnAppClickListener.onClickTab(view, isManually, autoRefresh);
        }
        // Runs even when the tab is already selected, so a reselect still reaches onTabClick.
        doAppClickAnimationForNewIcon(view);
    }

    // 当前时间距离上次点击的时间是否满足快速点击的条件，毫秒为单位
    public final boolean isFastClick() {
        long tempTime;
        // True only for a gap strictly between 0 and 500 ms; with the last action at 1000, a click
        // at 1300 gives 300 (true) and one at 1500 gives 500 (false); a zero or negative gap is
        // false.
        return 0 < (tempTime = System.currentTimeMillis() - mLastActionTime) && tempTime < 500;
    }

    public final void doAppClickAnimationForNewIcon(final IBottomTab view) {
        if (view == null) {
            return;
        }
        // Deselection, selection animation and the click report happen only for a tab that is not
        // already selected.
        if (!view.isTabSelected()) {// 如果当前未选中
            // 恢复先前选中的
            int childCount = mAppTab.getChildCount();
            for (int i = 0; i < childCount; i++) {
                BaseBottomTabView tabView = (BaseBottomTabView) mAppTab.getChildAt(i);
                if (tabView.isTabSelected()) {
                    tabView.setTabSelected(false, false);
                }
            }
            // The middle tab sits outside the row, so it is cleared separately.
            if (mMiddleTabView != null && mMiddleTabView.isTabSelected()) {
                mMiddleTabView.setTabSelected(false, false);

            }
            view.setTabSelected(true, true);// 选中当前的

            // The click report is sent through ThreadUtils rather than inline in the click
            // handling.
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    BottomTabItemData item = view.getBottomTabData();
                    if (item != null && item.id != null) {
                        ReportProxy.reportCLickBottomEvent(item.id.getValue());
                    }
                }
            });
        }
        view.onTabClick();
    }

    // ---------设置中间的tab
    public void setMiddleVacancy(final ImageBottomTabView midTabView, int iconSize) {
        this.mMiddleTabView = midTabView;
        // Middle-tab taps go through the same onAppClick path as row tabs.
        midTabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onAppClick(midTabView, true);
            }
        });
        // Only the icon size is stored here; mMiddleWidth is set from it on the next
        // addBottomItems that finds an Olympic item.
        this.middleIconWidth = iconSize;
        resetTabViewLayout();
    }

    public ViewTreeObserver.OnGlobalLayoutListener updateTabViewLayoutListener;

    public final void resetTabViewLayout() {
        if (mAppTab == null) {
            return;
        }
        // Width is zero before the first layout pass, so the work is deferred to a one-shot
        // listener; if one is already pending, nothing new is registered.
        if (mAppTab.getWidth() == 0) {
            if (updateTabViewLayoutListener == null) {
                updateTabViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        updateTabViewLayout();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mAppTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            mAppTab.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        updateTabViewLayoutListener = null;
                    }
                };
                mAppTab.getViewTreeObserver().addOnGlobalLayoutListener(updateTabViewLayoutListener);
            }
        } else {
            updateTabViewLayout();
        }
    }

    public final void updateTabViewLayout() {
        // The row is re-laid out only for an even child count, zero included; odd counts keep the
        // widths set in addBottomItems.
        if (mAppTab != null && mAppTab.getChildCount() % 2 == 0) {
            updateLayout();
        }
    }

    /**
     * 重新布局
     */
    public final void updateLayout() {
        int childCount = mAppTab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            BaseBottomTabView view = (BaseBottomTabView) mAppTab.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

            int screenWidth = mScreenWidth - mAppTab.getPaddingLeft() - mAppTab.getPaddingRight();
            if (mMiddleWidth == 0) {// 无中间tab
                layoutParams.width = screenWidth / childCount;
                layoutParams.leftMargin = 0;
                view.setLayoutParams(layoutParams);
            } else {// 有中间tab
                int picWidth = SkinLoaderProvider.getInstance().getSkinHomeBottomTabData().getPicWidth();
                // Each tab is its picture width plus twice an equal share of the space left after
                // the middle tab and all pictures; with a row of 1080, middle 120, picture 60 and
                // 4 tabs, (1080-120-240)/10 = 72, doubled to 144, plus 60 gives 204.
                layoutParams.width = ((screenWidth - mMiddleWidth - picWidth * childCount) / ((childCount << 1) + 2) << 1) + picWidth;
                view.setLayoutParams(layoutParams);
                // The tab at index childCount/2, index 2 for four tabs, sits right of the middle
                // slot and gets all leftover width as its left margin; in the example 1080 - 204*4
                // = 264.
                if (i == childCount / 2) {// 将中间的view和中间tab中间对齐
                    layoutParams.leftMargin = screenWidth - layoutParams.width * childCount;
                } else {
                    layoutParams.leftMargin = 0;
                }
                view.setLayoutParams(layoutParams);
            }
        }
    }

    public void setShowRebootRefresh(boolean showRebootRefresh) {
        // The cast assumes the tab of type REBOOT is a RebootBottomTabView.
        RebootBottomTabView rebootTab = (RebootBottomTabView) getBottomTabView(BottomTabType.REBOOT);
        if (rebootTab != null) {
            rebootTab.setNeedShowRefresh(showRebootRefresh);
            rebootTab.setHighIconDrawable();
        }
    }

    public void onDestroy() {
        // Must be called by the owner; otherwise the view stays registered with EventBus and the
        // broadcast receiver.
        EventBus.getDefault().unregister(this);
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), nightModeReceiver);
        nightModeReceiver = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // All three event types trigger the same rebuild; other IBaseEvent types are ignored.
        if (event instanceof SkinLoaderEvent) {
            //皮肤切换后底tab icon需要改变大小
            BottomTabDataProvider.getInstance().updateBottomTabInfo(mThirdDesiredBottomTab);
            updateBottom(false);
            changeSkin();
            resetTabViewLayout();
        } else if (event instanceof YdRedPointUpdateEvent) {
            BottomTabDataProvider.getInstance().updateBottomTabInfo(mThirdDesiredBottomTab);
            updateBottom(false);
            changeSkin();
            resetTabViewLayout();
        } else if (event instanceof UpdateBottomTabEvent) {
            BottomTabDataProvider.getInstance().updateBottomTabInfo(mThirdDesiredBottomTab);
            updateBottom(false);
            changeSkin();
            resetTabViewLayout();
        }
    }

    public final void changeSkin() {
        if (mAppTab == null) {
            return;
        }
        // Widths are recomputed before each tab applies its skin.
        resetTabViewLayout();
        int childCount = mAppTab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            BaseBottomTabView tabView = (BaseBottomTabView) mAppTab.getChildAt(i);
            tabView.changeSkin();
        }
    }

    public final BaseBottomTabView getBottomTabView(@NonNull BottomTabType bottomType, String fromId) {
        if (mAppTab == null || mAppTab.getChildCount() == 0) {
            return null;
        }
        int childCount = mAppTab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            BaseBottomTabView tabView = (BaseBottomTabView) mAppTab.getChildAt(i);
            BottomTabItemData itemData = tabView.mItemData;
            LogUtils.v(TAG, "getBottomTabView=" + itemData.id);
            // Arbitrary items match on their groupId against fromId; all others match on tab type,
            // and the first match wins.
            if ((!itemData.isArbitrary() && bottomType == itemData.id)
                    || (itemData.isArbitrary() && itemData.groupId.equals(fromId))) {
                return tabView;
            }
        }
        return null;
    }

    public BaseBottomTabView getBottomTabView(@NonNull BottomTabType bottomType) {
        if (mAppTab == null || mAppTab.getChildCount() == 0) {
            return null;
        }
        int childCount = mAppTab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            BaseBottomTabView tabView = (BaseBottomTabView) mAppTab.getChildAt(i);
            BottomTabItemData itemData = tabView.mItemData;
            LogUtils.v(TAG, "getBottomTabView=" + itemData.id);
            // Matches on type alone, so for several tabs of one type the first is returned.
            if (bottomType == itemData.id) {
                return tabView;
            }
        }
        return null;
    }

    public void onResume() {
        if (mAppTab == null) {
            return;
        }
        int childCount = mAppTab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            BaseBottomTabView tabView = (BaseBottomTabView) mAppTab.getChildAt(i);
            // Every tab receives the same message update count.
            tabView.updateRedDot(UpdateFlagsUtil.getInstance().getMessageUpdateCount());
        }
    }

    // ------------------外部调用接口-------------------------------//

    @Deprecated
    public void setOnAppClickListener(OnAppClickListener listener) {
        LogUtils.d(TAG, "setOnAppClickListener: ");
        mOnAppClickListener = listener;
    }

    public void addOnAppClickListener(OnAppClickListener listener) {
        // Duplicate registration is ignored, judged by equals.
        if (!mOnAppClickListeners.contains(listener)) {
            mOnAppClickListeners.add(listener);
        }
    }

    /**
     * 模拟进入对应某个group
     */
    public void visitGroup(Group group) {
        visitGroup(group, true);
    }

    public void visitGroup(Group group, boolean isManually) {
        visitGroup(group, isManually, false);
    }

    public void visitGroup(Group group, boolean isManually, boolean autoRefresh) {
        if (mAppTab == null) {
            return;
        }
        int childCount = mAppTab.getChildCount();
        // getGroupPosition returns 0 for an unmatched group, so visiting an unknown group selects
        // the first tab.
        int position = getGroupPosition(group);
        if (childCount == 0 || position >= childCount) {
            return;
        }
        BaseBottomTabView view = (BaseBottomTabView) mAppTab.getChildAt(position);
        onAppClick(view, isManually, false, autoRefresh);
    }

    /**
     * 获取某个group对应的底tab的下标，找不到时返回0
     */
    public final int getGroupPosition(Group group) {
        if (group == null) {
            return 0;
        }

        int childCount = mAppTab.getChildCount();
        int position = 0;
        for (int i = 0; i < childCount; i++) {
            View view = mAppTab.getChildAt(i);
            if (view instanceof IBottomTab) {
                IBottomTab tab = (IBottomTab) view;
                // Only tabs whose item type is "group", ignoring case, with a non-empty groupId
                // are considered; a match is on either the group's id or its fromId.
                if (tab.getBottomTabData() != null && !TextUtils.isEmpty(tab.getBottomTabData().groupId) && "group".equalsIgnoreCase(tab.getBottomTabData().type)) {
                    String tempGroupId = tab.getBottomTabData().groupId;
                    if (!TextUtils.isEmpty(tempGroupId) && (tempGroupId.equals(group.id) || tempGroupId.equals(group.fromId))) {
                        position = i;
                        break;
                    }
                }
            }
        }

        if (position == childCount) {
            position = 0;
        }
        return position;
    }

    public void visitMiddleTab() {
        // A null middle tab is ignored by onAppClick's null check; isManually false bypasses the
        // fast-click guard.
        onAppClick(mMiddleTabView, false);
    }

    public void visitBottomTab(BottomTabType bottomType, String fromId) {
        BaseBottomTabView tab = getBottomTabView(bottomType, fromId);
        if (tab != null) {
            // The fast-click guard is skipped so this visit is applied even right after another
            // selection.
            onAppClick(tab, true, true, false);
        }
    }

    public LinearLayout getTabParentView() {
        return mAppTab;
    }


    //-------------------------------------------------------------//

    /**
     * 底tab点击回调
     */
    public interface OnAppClickListener {
        void onClickTab(IBottomTab view, boolean isManually, boolean autoRefresh);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mAppTab == null) {
            return;
        }
        // Unlike init, the full current screen width is used here, so landscape width takes
        // effect.
        mScreenWidth = DensityUtil.getScreenWidth();
        updateLayout();
    }
}
