/*
 * Shows the push-history card list and drives push re-enabling from it. Dagger injects the
 * presenter, list view and adapter in onCreateView, and the create* overrides hand those to the
 * refresh base fragment; the presenter also gets this fragment as its view. Pull-to-refresh is
 * allowed only when push is enabled in PushHelper and system notifications are on. A
 * PushCheckEvent from the event bus, or a resume with both switches on, turns refreshing on and
 * reloads the data.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.api.push.PushBindXiaomiTokenApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.lockscreen.permission.PermissionSettingUtil;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.push.IPushDelegate;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.push.event.PushCheckEvent;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.PushHistoryVisibleEvent;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryModule;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.PushHelper;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushHistoryFragment extends BaseRefreshReportFragment<Card> {

    @Inject
    public PushHistoryPresenter presenter;
    @Inject
    public INewsListV2 listView;
    @Inject
    public INewsAdapter adapter;
    /**
     * Set when onEventPushCheck opened the system notification settings screen. It suppresses that
     * handler's success prompt and is never reset in this class.
     */
    private boolean isToSystem;
    /**
     * True once the success prompt counts as shown. onCreateView presets it when push and
     * notifications are already both on, so onResume only prompts when they became enabled after
     * the view was created.
     */
    private boolean toastIsShow;
    /**
     * Held until onCreateView passes it to the presenter; setting it after that point does not
     * reach the presenter.
     */
    private PushHistoryPresenter.OnDataFetchedSuccessListener onDataFetchedSuccessListener;
    public static PushHistoryFragment newInstance() {
        return new PushHistoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come first: the create* overrides return the injected fields, and the
        // next statement dereferences presenter.
        PushHistoryModule module = new PushHistoryModule(getContext());
        RefreshComponentManager.getInstance().plusPushMessageListComponent(module).inject(this);
        presenter.setOnDataFetchedSuccess(onDataFetchedSuccessListener);
        // The isRegistered check stops a recreated view from registering the same fragment twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (PushHelper.getInstance().isPushEnabled() && YdPushUtil.isNotificationsEnabled()) {
            toastIsShow = true;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        // The presenter keeps this fragment as its lifecycle owner, and getLifecycleOwner returns
        // null until this runs.
        presenter.setView(this);
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return listView;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        return adapter;
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        IRefreshEmptyViewPresenter.IRefreshEmptyView emptyView = super.createEmptyView();
        emptyView.setErrorImg(2131231905);
        emptyView.setErrorStr(getResources().getString(2131886611));
        return emptyView;
    }

    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        // Stores the footer in the inherited footerView field as well as returning it; a null
        // footer is returned without setting the finish text.
        footerView = super.createRefreshFooter();
        if (footerView != null) {
            footerView.setLoadFinishText(2131886977);
        }
        return footerView;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Each time the base class reports the page visible, other subscribers learn of it through
        // this event.
        EventBus.getDefault().post(new PushHistoryVisibleEvent());
    }

    @Override
    public void onEmptyViewClick() {
        // Tapping the empty or error view reruns the refresh with the loading animation, using the
        // presenter's shared request.
        presenter.sendRequestWhenReFetch();
    }

    /**
     * Must be called before onCreateView, since only onCreateView copies the listener to the
     * presenter.
     */
    public void setOnDataFetchedSuccess(PushHistoryPresenter.OnDataFetchedSuccessListener onDataFetchedSuccessListener) {
        this.onDataFetchedSuccessListener = onDataFetchedSuccessListener;
    }

    /**
     * Runs on the main thread and handles only events with isNeedRemove set. If system
     * notifications are off, it first opens the notification settings; an exception there is
     * ignored and leaves isToSystem unchanged. If push was already enabled in PushHelper, it stops
     * after that. Otherwise it enables push in PushHelper and UserConfig and allows
     * pull-to-refresh. It then dispatches a PushBindXiaomiTokenApi request when the push type
     * matches, resumes the push service, prompts unless settings were opened, and reloads the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPushCheck(PushCheckEvent messageEvent) {
        if (messageEvent.isNeedRemove()) {
            if (!YdPushUtil.isNotificationsEnabled()) {
                try {
                    if (getActivity() != null) {
                        PermissionSettingUtil.GoNotificationSetting(getActivity());
                        isToSystem = true;
                    }
                } catch (Exception e) {
                }
            }
            if (PushHelper.getInstance().isPushEnabled()) {
                return;
            }
            PushHelper.getInstance().setPushEnabled(true);
            UserConfig.getInstance().setEnablePush(true);
            if (refreshView != null) {
                refreshView.setAllowPullToRefresh(true);
            }
            // TextUtils.equals accepts null, so a null push type just skips the request.
            if (TextUtils.equals("xiaomiPush", IPushDelegate.getInstance().getPushType())) {
                PushBindXiaomiTokenApi api = new PushBindXiaomiTokenApi(null);
                api.dispatch();
            }
            PushHelper.getInstance().resumePushService();
            // When the settings screen was opened, the prompt is left to onResume, which goes by
            // toastIsShow instead.
            if (!isToSystem) {
                CustomizedToastUtil.showPrompt("成功开启推送提醒", true);
            }
            // updateData runs before onRefresh, the same order onResume uses.
            presenter.updateData();
            presenter.onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats on every resume while both switches are on, so each return to the page refreshes
        // the list; nothing happens while refreshView is null.
        if (PushHelper.getInstance().isPushEnabled() && YdPushUtil.isNotificationsEnabled()) {
            if (refreshView != null) {
                refreshView.setAllowPullToRefresh(true);
                // Example: push off at creation leaves toastIsShow false; after the user enables
                // it and returns, the first resume prompts and sets the flag, and later resumes do
                // not.
                if (!toastIsShow) {
                    CustomizedToastUtil.showPrompt("成功开启推送提醒", true);
                    toastIsShow = true;
                }
                presenter.updateData();
                presenter.onRefresh();
            }
        }
    }

    @Override
    public boolean allowPullToRefresh() {
        // Same condition as the checks in onCreateView and onResume.
        return PushHelper.getInstance().isPushEnabled() && YdPushUtil.isNotificationsEnabled();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
