/*
 * Shows the profile tab as a RecyclerView filled with group data from NaviProfileDataCache. It
 * also manages a reload-on-failure layout, an empty view and a toolbar stretched under the status
 * bar. onCreateView builds the widgets, creates the adapter and registers for night-mode and
 * EventBus events. Those events either rebuild the adapter or recolour the toolbar. Visibility
 * callbacks refresh the cached account and wallet balance and show or dismiss the reward float
 * view. initWidgets must run before updateAndShow, because updateAndShow writes into the recycler
 * and empty view that initWidgets looks up.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.view.guidelayer.GuideLayer;
import com.wellatro.customwidgets.view.guidelayer.LayerParams;
import com.wellatro.news.api.misc.OpenAppLogApi;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.login.LoginEvent;
import com.wellatro.news.event.ui.NewsModeChangeEvent;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.IBackHandler;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.guide.LoginContract;
import com.wellatro.news.ui.lovereward.rewarddialog.LoveRewardFloatView;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.ui.navibar.homebottom.event.UpdateProfileLineItemEvent;
import com.wellatro.news.ui.navibar.profile.naviprofile.adapter.NaviProfileAdapter;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileGroupData;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdView;
import com.wellatro.report.ReportProxy;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NaviProfileFragment extends HipuBaseFragment implements View.OnClickListener, IFragmentBackHandler, NaviProfileAdapter.OnPageLoadedListener, INightModeObserver {

    private View mRootView;
    private View mProgressBarLayout;
    private View mGetInfoFailedLayout;
    private RecyclerView mProfileRecycler;
    private NaviProfileAdapter adapter;
    private List<NaviProfileGroupData> groupDatas;

    private View vEmptyLayout;
    /**
     * Handed to each adapter built by updateAndShow, so it must be set before onCreateView for the
     * first adapter to receive it. It is destroyed and cleared in onDestroy.
     */
    @Nullable
    private LoginContract.Presenter mLoginPresenter;
    private YdView immersionToolbar;

    public void setLoginPresenter(@NonNull LoginContract.Presenter presenter) {
        mLoginPresenter = presenter;
    }

    /**
     * Steps run in a fixed order. The background and toolbar views are looked up first because
     * goImmerse, updateNewsModeBg and updateToolbarBgColor write to them. The widgets are
     * initialised before updateAndShow attaches the adapter.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageName = "uiNaviProfile";
        mRootView = inflateView(inflater, container, R.layout.view_navi_profile_fragment);
        bgProfileVideoNews = mRootView.findViewById(R.id.bg_profile_video_news);
        immersionToolbar = mRootView.findViewById(R.id.immersion_toolbar);
        RefreshComponentManager.getInstance().plusProfilePageComponent().inject(this);
        initWidgets();
        updateAndShow();
        // Runs once per created view, since goImmerse adds the status bar height to the toolbar's
        // current height.
        goImmerse();
        ReportProxy.logEvent(ContextUtil.getContext(), "pageNaviProfile");
        YdReportHelper.reportEnterPage(35, null);
        stayElement = StayReportElement.newBuilder(5).build();
        updateNewsModeBg();
        updateToolbarBgColor();
        return mRootView;
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    public void initWidgets() {
        initRecyclerWidgets();
        initEmpty();
        // Registers as a weak reference, so nothing here unregisters it. EventBus registration is
        // undone in onDestroyView, as each new view registers again.
        NightModeObservable.getInstance().registerAsWeakReference(this);
        EventBus.getDefault().register(this);
    }

    /**
     * The failure layout starts visible and the progress bar invisible. isLoading swaps the two
     * while a reload runs, and a tap on the failure layout starts that reload.
     */
    private void initEmpty() {
        vEmptyLayout = mRootView.findViewById(R.id.v_empty_view);
        mGetInfoFailedLayout = mRootView.findViewById(R.id.v_get_failed);
        mGetInfoFailedLayout.setOnClickListener(this);
        mGetInfoFailedLayout.setVisibility(View.VISIBLE);
        mProgressBarLayout = mRootView.findViewById(R.id.progressBar_layout);
        mProgressBarLayout.setVisibility(View.INVISIBLE);
        TextView emptyTV = mRootView.findViewById(R.id.empty_textview);
        emptyTV.setText(ResourceUtil.getString(R.string.error_load_failed_hint));
    }

    private void initRecyclerWidgets() {
        mProfileRecycler = mRootView.findViewById(R.id.profile_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Children are recycled into the pool when the recycler is detached from the window.
        layoutManager.setRecycleChildrenOnDetach(true);
        mProfileRecycler.setLayoutManager(layoutManager);
        mProfileRecycler.setNestedScrollingEnabled(false);
        mProfileRecycler.setFocusable(false);
        mProfileRecycler.addItemDecoration(new NaviProfileItemDecoration());
    }

    /**
     * Builds a new adapter over the cached group list each time, replacing any previous one. It is
     * called on creation, on UpdateProfileLineItemEvent and after a reload finishes. The empty
     * view follows the cache's isPageEmpty flag.
     */
    private void updateAndShow() {
        NaviProfileDataCache profileDataCache = NaviProfileDataCache.getInstance();
        groupDatas = profileDataCache.getGroupDatas();
        updateEmptyLayout(profileDataCache.isPageEmpty());
        adapter = new NaviProfileAdapter(groupDatas, getContext());
        adapter.setOnPageLoadedListener(this);
        adapter.setmLoginPresenter(mLoginPresenter);
        mProfileRecycler.setAdapter(adapter);
    }

    @Nullable
    private LoveRewardFloatView rewardFloatView;

    /**
     * The float view is created lazily on first need and then reused. It is shown only when
     * profileCanShowDialog allows it, and onInVisibleToUser dismisses it.
     */
    private void showLoveRewardDialog() {
        if (LoveActivityInfoUtil.profileCanShowDialog()) {
            if (rewardFloatView == null)
                rewardFloatView = LoveRewardFloatView.getView(getContext(), 3, false);
            rewardFloatView.show();
        }
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        setStatusBarTextColor(isNightMode);
        updateToolbarBgColor();
    }

    public void canShowGuide() {
    }

    /**
     * Runs at most once per install, because the shown flag is saved right after the guide is
     * displayed. It also stops early, without setting the flag, when the adapter has no guide card
     * or the activity is finishing, so a later call can try again.
     */
    private void initGuide() {
        if (!GlobalConfig.getInstance().hasShowProfileFragmentChuileiGuide()) {
            if (adapter != null) {
                View view = adapter.getGuideCard();
                if (view == null) {
                    return;
                }
                if (ContextUtil.isActivityFinish(getContext())) {
                    return;
                }
                ImageView topGuideView = new ImageView(getContext());
                topGuideView.setImageResource(R.drawable.pop_chuilei);
                ImageView bottomGuideView = new ImageView(getContext());
                bottomGuideView.setImageResource(R.drawable.pop_chatu);
                // Highlights the guide card with an 18dp rounded rectangle. One image is centred
                // on it and the other is placed at the bottom, shifted 72dp back up.
                new GuideLayer.Builder(getContext())
                        .target(view)
                        .shape(GuideLayer.Shape.RECTANGULAR)
                        .radius(DensityUtil.dp2px(18))
                        .addCustomGuideView(topGuideView, new LayerParams(LayerParams.Direction.CENTER))
                        .addCustomGuideView(bottomGuideView, new LayerParams(LayerParams.Direction.BOTTOM, DensityUtil.dp2px(-72), 0))
                        .clickExit(true)
                        .build().show();
                GlobalConfig.getInstance().setShowProfileFragmentChuileiGuide(true);
            }
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        return false;
    }

    /**
     * Status bar text and toolbar colour are re-applied here, because night mode or login may have
     * changed while the tab was hidden.
     */
    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        showLoveRewardDialog();
        setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
        updateToolbarBgColor();
        CacheUtil.setInYidianhaoChannel(false);
        // Registers this fragment with the host activity as the current back-handling fragment
        // whenever it becomes visible.
        if (getActivity() instanceof IBackHandler) {
            ((IBackHandler) getActivity()).setSelectedFragment(this);
        }
        // Refreshes the cached account and starts a wallet balance fetch on every appearance, not
        // just the first.
        NaviProfileDataCache.getInstance().updateAccount();
        NaviProfileWalletPresenter.fetchWalletBalance();
    }

    /**
     * The adapter is told it went out of view, and the reward float view is hidden so it does not
     * stay over other tabs.
     */
    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (adapter != null) {
            adapter.onInVisibleToUser();
        }
        if (rewardFloatView != null) {
            rewardFloatView.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Repeats the adapter's out-of-view notification, which also covers destruction while the
        // tab is still visible.
        if (adapter != null) {
            adapter.onInVisibleToUser();
        }

        // Clearing the field after onDestroy means the presenter is destroyed only once, even if
        // this method runs again.
        if (mLoginPresenter != null) {
            mLoginPresenter.onDestroy();
            mLoginPresenter = null;
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.v_get_failed) {
            onClickReloadData();
        }
    }

    /**
     * Rebuilds the whole adapter from the cache instead of updating one item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateProfileLineItemEvent event) {
        updateAndShow();
    }

    /**
     * After login the account is reloaded first, because the toolbar colour depends on whether the
     * account is a guest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        NaviProfileDataCache.getInstance().updateAccount();
        updateToolbarBgColor();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsModeChangeEvent event) {
        updateNewsModeBg();
        updateToolbarBgColor();
    }

    private ImageView bgProfileVideoNews;

    /**
     * The getContext null check skips the update when an event arrives while the fragment is
     * detached. Only news mode 1 shows the background image.
     */
    private void updateNewsModeBg() {
        if (getContext() == null) {
            return;
        }
        if (GlobalConfig.getInstance().getCurrentNewsMode() == 1) {
            bgProfileVideoNews.setVisibility(View.VISIBLE);
        } else {
            bgProfileVideoNews.setVisibility(View.GONE);
        }
    }

    private void updateToolbarBgColor() {
        if (getContext() == null) {
            return;
        }
        // Colour choice, traced: in news mode 1, with a null account, or with a non-guest account,
        // the toolbar gets the profile header colour. With a guest account in any other mode,
        // night gives ydc_text_yellow_dark and day gives ydc_text_when_normal.
        HipuAccount account = NaviProfileDataCache.getInstance().getAccount();
        // Guest accounts outside news mode 1 get the plain toolbar colours
        if (GlobalConfig.getInstance().getCurrentNewsMode() == 1 ||
                account == null || !account.isGuestAccount()) {
            immersionToolbar.setBackgroundColor(getContext().getResources().getColor(R.color.ydc_profile_header));
        } else {
            if (NightModeConfig.getInstance().getNightMode()) {
                immersionToolbar.setBackgroundColor(getContext().getResources().getColor(R.color.ydc_text_yellow_dark));
            } else {
                immersionToolbar.setBackgroundColor(getContext().getResources().getColor(R.color.ydc_text_when_normal));
            }
        }
    }

    /**
     * The progress bar shows while OpenAppLogApi runs. onAllFinish then hides it and rebuilds from
     * the cache whatever the outcome, so the failure layout comes back if the data is still empty.
     */
    private void onClickReloadData() {
        isLoading(true);
        OpenAppLogApi openAppLogApi = new OpenAppLogApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                isLoading(false);
                updateAndShow();
            }
        });
        openAppLogApi.dispatch();
    }

    private void updateEmptyLayout(boolean isEmpty) {
        vEmptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the failure layout and progress bar mutually exclusive, using INVISIBLE so the layout
     * keeps its size.
     */
    private void isLoading(boolean isLoading) {
        mGetInfoFailedLayout.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        mProgressBarLayout.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }


    // Extends the toolbar under the translucent status bar
    public void goImmerse() {
        // Expects a fixed pixel height in the layout params. For example, a 48px toolbar with a
        // 24px status bar becomes 72px.
        int statusBarHeight = SystemBarUtils.getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) immersionToolbar.getLayoutParams();
        layoutParams.height = layoutParams.height + statusBarHeight;
        immersionToolbar.setLayoutParams(layoutParams);
    }

}
