/*
 * Shows the user's app groups in a three-column grid and lets the toolbar's right button switch
 * between normal and edit mode. onCreate registers with EventBus, builds the views, applies the
 * normal status and then requests UserGroupListApi. The listener trims and filters the returned
 * groups, converts them to AppManageData with a trailing ADDITION tile and hands them to the
 * adapter. AppManageData events posted on EventBus are inserted through the adapter, and a
 * night-mode broadcast refreshes the last tile and the system bars. onDestroy unregisters both the
 * EventBus subscription and the broadcast receiver.
 */
package com.wellatro.news.ui.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.api.channel.UserGroupListApi;
import com.wellatro.news.data.Group;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.util.RedPointManager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * APP管理页面
 */
public class APPManageActivity extends HipuBaseAppCompatActivity {
    private RecyclerView recyclerView;
    private AppManageRecycleAdapter adapter;

    private ProgressBar pgBar;
    private View emptyView;
    /**
     * Null until initWidget's first updateStatus, so that first call always differs and is
     * applied.
     */
    private AppEditStatus mCurStatus;

    private BroadcastReceiver mReceiverNight;
    private FrameLayout mToolbarContainer;
    private FrameLayout mBaseToolbarContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(2131559365);
        initWidget();
        initDebugSwitch();
        // Must run after initWidget because the task listener uses pgBar, emptyView and adapter.
        requestData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(this, mReceiverNight);
        super.onDestroy();
    }

    @Override
    public void onRightButtonClicked(View view) {
        // NORMAL switches to EDIT; EDIT and SORT both switch back to NORMAL.
        AppEditStatus targetStatus = mCurStatus == AppEditStatus.STATUS_NORMAL ? AppEditStatus.STATUS_EDIT : AppEditStatus.STATUS_NORMAL;
        updateStatus(targetStatus);
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    private void initWidget() {
        recyclerView = (RecyclerView) findViewById(2131365488);
        adapter = new AppManageRecycleAdapter(this, 2131559519, getPageEnumId());
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        pgBar = (ProgressBar) findViewById(2131365161);
        emptyView = findViewById(2131363329);
        mToolbarContainer = (FrameLayout)findViewById(2131366678);
        mBaseToolbarContainer = (FrameLayout)findViewById(2131362226);
        // The receiver is kept so onDestroy can unregister it. On a night-mode change it refreshes
        // only the last position, which after setAll holds the ADDITION tile, and recolors the
        // bars.
        mReceiverNight = NMAssistBroadcastUtil.registerNMAssistBroadcast(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int cnt = adapter.getItemCount();
                // Skips the refresh when the grid is empty, avoiding position -1.
                if (cnt > 0) {
                    adapter.notifyItemChanged(cnt - 1);
                }
                SystemBarUtils.updateTranslucentBar(APPManageActivity.this, mToolbarContainer, mBaseToolbarContainer, NightModeConfig.getInstance().getNightMode());
            }
        });
        TextView textView = (TextView) findViewById(2131363339);
        textView.setText(getResources().getString(2131887238));
        SystemBarUtils.updateTranslucentBar(this, mToolbarContainer, mBaseToolbarContainer, NightModeConfig.getInstance().getNightMode());
        setToolbarTitleText(getResources().getString(2131886259));

        // Applies the normal toolbar label and adapter status through the same path the toggle
        // uses.
        updateStatus(AppEditStatus.STATUS_NORMAL);
    }

    private void initDebugSwitch() {
    }

    private void requestData() {
        // The progress bar shows while the request runs, and any previous empty view is hidden.
        pgBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        BaseTaskListener listener = new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (task instanceof UserGroupListApi) {
                    pgBar.setVisibility(View.GONE);
                    UserGroupListApi localTask = (UserGroupListApi) task;
                    // Both the task result and the API result must succeed; otherwise only the
                    // empty view is shown and the adapter keeps its data.
                    if (localTask.getResult().isSuccessful() && localTask.getAPIResult().isSuccessful()) {
                        List<Group> groupList = localTask.getResultList();
                        if (groupList == null) {
                            groupList = new ArrayList<>();
                        }
                        // The first two entries of the list are dropped; a list with fewer than
                        // two is kept whole, e.g. [a, b, c] becomes [c].
                        if (groupList != null && groupList.size() >= 2) {
                            groupList.remove(0);
                            groupList.remove(0);
                        }
                        // Removing through the iterator avoids ConcurrentModificationException
                        // while it drops fake groups, plain groups and short-video entries.
                        Iterator<Group> it = groupList.iterator();
                        while (it.hasNext()) {
                            Group item = it.next();
                            if ("group_fake".equals(item.grouptype)
                                    || "group".equals(item.grouptype)
                                    || Group.FROMID_SHORTVIDEO.equals(item.fromId)) {
                                it.remove();
                            }
                        }
                        List<AppManageData> convertData = convertGroupsToManageDatas(groupList);
                        adapter.setAll(convertData);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        new UserGroupListApi(listener).dispatch();
    }

    /**
     * Each group becomes a NORMAL tile with numOfNew 1 when the red-point manager asks for a
     * marker, else 0. One ADDITION tile with an empty Group is always appended, so n groups yield
     * n+1 items and an empty list yields just the add tile.
     */
    private List<AppManageData> convertGroupsToManageDatas(List<Group> data) {
        List<AppManageData> result = new ArrayList<>();
        for (Group oneGroup : data) {
            AppManageData tempData = new AppManageData(oneGroup, AppManageData.Type.NORMAL);
            tempData.numOfNew = RedPointManager.getInstance().needRedPointForApp(oneGroup)? 1 : 0;
            result.add(tempData);
        }
        AppManageData additionData = new AppManageData(new Group(), AppManageData.Type.ADDITION,
                RedPointManager.getInstance().needRedPointForAppCenter() ? 1 : 0);
        result.add(additionData);
        return result;
    }

    /**
     * Runs on the main thread for every AppManageData posted on EventBus, and passes it to the
     * adapter for insertion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNewGroup(AppManageData data) {
        adapter.handleInsertGroup(data);
    }

    private void updateStatus(AppEditStatus status) {
        // Asking for the current status again does nothing.
        if (mCurStatus != status) {
            mCurStatus = status;
        } else {
            return;
        }

        switch (status) {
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
                break;
        }
    }

    private void updateStatusNormal() {
        setToolbarRightButtonText(getResources().getString(2131886584));
        // The adapter takes AppManageFragment's AppEditStatus, a separate enum from the one
        // declared here, so each mode is mapped by hand.
        adapter.setCurStatus(AppManageFragment.AppEditStatus.STATUS_NORMAL);
    }

    private void updateStatusSort() {

    }


    private void updateStatusEdit() {
        setToolbarRightButtonText(getResources().getString(2131886743));
        adapter.setCurStatus(AppManageFragment.AppEditStatus.STATUS_EDIT);
        // A report event is sent each time edit mode is entered.
        new Report.Builder(801)
                .page(getPageEnumId())
                .actionId("edit")
                .card(0)
                .submit();
    }

    public enum AppEditStatus {
        STATUS_NORMAL,
        STATUS_EDIT,
        STATUS_SORT,
    }

    @Override
    public int getPageEnumId() {
        return 66;
    }

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, APPManageActivity.class);
        context.startActivity(intent);
    }
}
