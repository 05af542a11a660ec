/*
 * Shows the user's app groups in a three-column grid with two modes: in normal mode tapping a tile
 * opens it, and in edit mode tiles can be deleted. onCreateView fetches groups through
 * UserGroupListApi, converts them into AppManageData entries with a trailing addition tile, and
 * hands the list to AppManageRecycleAdapter. Every mode change goes through updateStatus, which
 * also pushes the mode into the adapter so each tile rebinds for it. New groups arrive as EventBus
 * events, and a night-mode broadcast refreshes the toolbar and the addition tile.
 */
package com.wellatro.news.ui.app;

import com.jalrelia.wellatro.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.api.channel.UserGroupListApi;
import com.wellatro.news.data.Group;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.IBackHandler;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.util.RedPointManager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppManageFragment extends HipuBaseFragment implements IFragmentBackHandler {

    private View fragmentView;
    /**
     * Starts null, so the first updateStatus(STATUS_NORMAL) call from initWidget gets past the
     * equality check and sets the button text and adapter mode.
     */
    private AppEditStatus mCurStatus;
    private RecyclerView recyclerView;
    private AppManageRecycleAdapter adapter;
    private TextView mTxtOperate;
    private ProgressBar pgBar;
    private View emptyView;
    /**
     * Page id set in initData, then passed to the adapter and used in the enter-page and edit
     * reports.
     */
    private int mCurPage;
    /**
     * Kept so onDestroy can unregister the same receiver instance it registered.
     */
    private BroadcastReceiver mReceiverNight;
    private FrameLayout mBaseToolbarContainer;
    private FrameLayout mToolbarContainer;

    /**
     * Mode shared by the fragment and the adapter; the fragment sets it through updateStatus, and
     * the adapter reads it on every bind.
     */
    public enum AppEditStatus {
        STATUS_NORMAL,
        STATUS_EDIT,
        STATUS_SORT
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registration lasts until onDestroy. EventBus throws if the same subscriber registers
        // twice, so a second onCreateView before onDestroy keeps the existing registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragmentView = inflateView(inflater, container, R.layout.fragment_app_manage);
        // The init calls depend on this order: initTitle finds mTxtOperate before initWidget's
        // updateStatus sets its text, initData sets mCurPage before initWidget gives it to the
        // adapter, and initWidget creates the adapter and the progress and empty views that
        // requestData and its callback use.
        initTitle();
        initData(getArguments());
        initWidget(savedInstanceState);
        initDebugSwitch();
        requestData();
        YdReportHelper.reportEnterPage(mCurPage, null);
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getActivity(), mReceiverNight);
        super.onDestroy();
    }

    private void initTitle() {
        final Toolbar toolbar = fragmentView.findViewById(R.id.toolbar);
        // Removes both the toolbar's navigation click handler and its icon.
        toolbar.setNavigationOnClickListener(null);
        toolbar.setNavigationIcon(null);
        TextView title = fragmentView.findViewById(R.id.title);
        title.setText(getResources().getString(R.string.app_manage_title));

        // operate button
        mTxtOperate = fragmentView.findViewById(R.id.channelMgtButton);
        mTxtOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between normal and edit; from any mode other than normal, sort included,
                // a tap returns to normal.
                updateStatus(mCurStatus == AppEditStatus.STATUS_NORMAL ? AppEditStatus.STATUS_EDIT : AppEditStatus.STATUS_NORMAL);
            }
        });
    }

    private void initData(Bundle arguments) {
        mCurPage = 66;
    }

    private void initWidget(Bundle savedInstanceState) {
        recyclerView = fragmentView.findViewById(R.id.appRc);
        adapter = new AppManageRecycleAdapter(getActivity(), R.layout.item_app, mCurPage);
        recyclerView.setAdapter(adapter);
        // Three tiles per row.
        GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        pgBar = fragmentView.findViewById(R.id.progressbar);
        emptyView = fragmentView.findViewById(R.id.empty_layout);

        mToolbarContainer = fragmentView.findViewById(R.id.toolbar_container);
        mBaseToolbarContainer = fragmentView.findViewById(R.id.base_toolbar_container);

        // use broadcast listener for the night mode assist
        mReceiverNight = NMAssistBroadcastUtil.registerNMAssistBroadcast(getActivity(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the last item is rebound because it is the addition tile appended by
                // convertGroupsToManageDatas, and its background colour depends on night mode;
                // normal tiles never read the night setting.
                int size = adapter.getItemCount();
                if (size > 0) {
                    adapter.notifyItemChanged(size - 1);
                }

                SystemBarUtils.updateTranslucentBar(getActivity(), mToolbarContainer, mBaseToolbarContainer, NightModeConfig.getInstance().getNightMode());
            }
        });

        final TextView editDesc = fragmentView.findViewById(R.id.editDesc);
        editDesc.setText(getResources().getString(R.string.app_manage_edit_desc));

        // Applies the current night setting once at startup; later changes arrive through the
        // receiver above.
        SystemBarUtils.updateTranslucentBar(getActivity(), mToolbarContainer, mBaseToolbarContainer, NightModeConfig.getInstance().getNightMode());
        updateStatus(AppEditStatus.STATUS_NORMAL);
    }

    private void requestData() {
        // The spinner shows and the empty view hides while the request runs; the callback hides
        // the spinner whatever the outcome.
        pgBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        BaseTaskListener listener = new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                // Finish events from any other task type are ignored.
                if (task instanceof UserGroupListApi) {
                    pgBar.setVisibility(View.GONE);
                    UserGroupListApi api = (UserGroupListApi) task;
                    // If either the request or the API-level result fails, the empty view shows
                    // and the adapter's list stays as it was.
                    if (!api.getResult().isSuccessful() || !api.getAPIResult().isSuccessful()) {
                        emptyView.setVisibility(View.VISIBLE);
                        return;
                    }
                    List<Group> list = api.getResultList();
                    // A list with fewer than two groups is kept whole. For example, five groups
                    // give three tiles plus the addition tile, and one group gives one tile plus
                    // the addition tile.
                    if (list != null && list.size() >= 2) {
                        // drop the first two groups
                        list.remove(0);
                        list.remove(0);
                    }

                    // A null list still yields the addition tile, so after a successful call the
                    // adapter holds at least one entry.
                    List<AppManageData> ret = convertGroupsToManageDatas(list != null ? list : new ArrayList<Group>());
                    adapter.setAll(ret);
                }
            }
        };

        final UserGroupListApi api = new UserGroupListApi(listener);
        api.dispatch();
    }

    /**
     * Builds one NORMAL entry per group, with numOfNew set to 1 when RedPointManager wants a dot
     * for that group and 0 otherwise. It then appends a single ADDITION entry whose count follows
     * the app-center red point. The night-mode receiver and handleInsertGroup both rely on that
     * entry being last.
     */
    private List<AppManageData> convertGroupsToManageDatas(List<Group> list) {
        List<AppManageData> ret = new ArrayList<>();
        for (Group group : list) {
            AppManageData data = new AppManageData(group, AppManageData.Type.NORMAL);
            data.numOfNew = RedPointManager.getInstance().needRedPointForApp(group) ? 1 : 0;
            ret.add(data);
        }

        // add the fake add item
        Group group = new Group();
        AppManageData data = new AppManageData(group, AppManageData.Type.ADDITION,
                RedPointManager.getInstance().needRedPointForAppCenter() ? 1 : 0);
        ret.add(data);

        return ret;
    }

    /**
     * EventBus delivers posted AppManageData here on the main thread, so the adapter changes on
     * the UI thread; the entry goes in just ahead of the addition tile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNewGroup(AppManageData data) {
        adapter.handleInsertGroup(data);
    }

    private void updateStatus(AppEditStatus status) {
        // A request for the current mode does nothing, so the edit report is sent once each time
        // edit mode is entered.
        if (mCurStatus == status) {
            return;
        }

        mCurStatus = status;

        switch (mCurStatus) {
            case STATUS_NORMAL:
                updateStatusNormal();
                break;
            case STATUS_EDIT:
                updateStatusEdit();
                break;
            case STATUS_SORT:
                updateStatusSort();
                break;
            default:
                updateStatusNormal();
        }
    }

    private void updateStatusNormal() {
        mTxtOperate.setText(getResources().getString(R.string.app_manage_edit));
        adapter.setCurStatus(AppEditStatus.STATUS_NORMAL);
    }

    private void updateStatusEdit() {
        // The button now offers to finish. The mode change rebinds every tile, which shows delete
        // buttons and hides the addition tile.
        mTxtOperate.setText(getResources().getString(R.string.app_manage_finish));
        adapter.setCurStatus(AppEditStatus.STATUS_EDIT);
        new Report.Builder(801)
                .page(mCurPage).actionId("edit").card(0).submit();
    }

    private void updateStatusSort() {

    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.toolbar_2_4_0;
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Back first leaves edit mode and is consumed by returning true; only in normal mode does
        // it return false, so the host handles it.
        if (mCurStatus != AppEditStatus.STATUS_NORMAL) {
            updateStatus(AppEditStatus.STATUS_NORMAL);
            return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, it hands itself to a host activity that implements
        // IBackHandler.
        if (getActivity() instanceof IBackHandler) {
            ((IBackHandler) getActivity()).setSelectedFragment(AppManageFragment.this);
        }
    }

    private void initDebugSwitch() {
    }
}
