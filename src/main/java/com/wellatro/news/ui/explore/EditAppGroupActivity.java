/*
 * Lets the user pick channels for a channel group by loading the group's categories and channels
 * with GetDefaultGroupListApi, then showing category names in one list and the channels of the
 * chosen category in another. The API listener fills the two lists, which must stay index-aligned,
 * and onItemClick swaps the channel list when another category is tapped. Leaving the screen
 * depends on mMode: mode 1 hands the selected channels back to the caller as a Group result, while
 * other modes send them through GroupDataManager.createMultiChannels and finish once the server
 * replies. mSelectedChannels is the shared state that both exit paths read.
 */
package com.wellatro.news.ui.explore;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.news.api.group.GetDefaultGroupListApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

/**
 * To edit or create a channel group in swipe mode.
 */
public class EditAppGroupActivity extends HipuBaseAppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Request code used by the Group-based launcher, so the caller's onActivityResult can tell
     * this result apart.
     */
    public static final int EDIT_CHANNEL_IN_GROUP = 1024;
    private static final String MODE = "mode";
    private BaseTask mApiTask;
    private CategoryAdapter mCategoryAdapter;
    private ListView mCategoryListView;
    private List<String> mCategroyNames;
    private List<Group> mChannelGroups;
    private ListView mChannelListView;
    private View mEmptyTip;
    /**
     * Starts as a copy of the group's existing channels. It is public, and its size decides both
     * the back-press guard and whether an update request is sent.
     */
    public List<Channel> mSelectedChannels = new ArrayList<>();
    private View mContentContainer;
    private SwipableVerticalLinearLayout mRootContainer; // 可滑动的根容器
    private View mMiddleDivider;
    /**
     * Is -1 until the first load succeeds, so the first tap on any category is treated as a
     * change.
     */
    private int mCurrentIndex = -1;
    private View mLoadingView;
    private Group mGroup;
    private boolean isEmptyResult; // 是否获取到的分类为空
    /**
     * Mode 1 returns the selection through setResult; any other value goes through
     * updateExistingGroup.
     */
    private int mMode = 1;
    private int mOriginalChannelCount; // 原始频道数量
    private boolean isCreating; // 是否正在创建中

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_channel_group);
        Intent intent = getIntent();
        if (intent.hasExtra("group")) {
            // 传递的是Group对象
            mGroup = (Group) intent.getSerializableExtra("group");
        } else {
            mGroup = new Group();
            mGroup.id = intent.getStringExtra("group_id");
            mGroup.name = intent.getStringExtra("group_name");
        }
        // With no group id the activity returns before binding views or dispatching the request,
        // so nothing is loaded.
        if (TextUtils.isEmpty(mGroup.id)) {
            return;
        }
        // Defaults to 0 when the extra is absent, as with the id/name launcher, so that launch
        // path always ends in updateExistingGroup.
        mMode = intent.getIntExtra(MODE, 0);
        // Kept so updateExistingGroup can tell whether channels were added; for example 3 original
        // channels and 3 selected finish without a request.
        mOriginalChannelCount = mGroup.channels.size();
        mSelectedChannels.addAll(mGroup.channels);
        // The group's own name is shown only when it equals the channel_expose string; every other
        // group gets the generic navigator title.
        setToolbarTitleText(getString(R.string.channel_expose).equals(mGroup.name) ? mGroup.name :
                getString(R.string.app_group_navigator));
        mLoadingView = findViewById(R.id.progress_bar);
        mLoadingView.setVisibility(View.VISIBLE);
        mContentContainer = findViewById(R.id.activity_main_income_content_container);
        mChannelListView = findViewById(R.id.activity_main_income_channel_list);
        mCategoryListView = findViewById(R.id.main_category_list);
        mCategoryListView.setOnItemClickListener(this);
        mMiddleDivider = findViewById(R.id.middle_divider);
        mEmptyTip = findViewById(R.id.empty_view);
        // 手势监听
        mRootContainer = findViewById(R.id.root_container);
        mRootContainer.setOnSwipingListener(new SwipableVerticalLinearLayout.OnSwipingListener() {
            @Override
            public void showPreviousItem() {
                onBackPressed();
            }

            @Override
            public void onDoubleClicked() {
            }

            @Override
            public void showNextItem() {
            }
        });
        initData();
    }

    private void initData() {
        mApiTask = new GetDefaultGroupListApi(mApiListener);
        ((GetDefaultGroupListApi) mApiTask).setPara(mGroup.id);
        ((GetDefaultGroupListApi) mApiTask).setParseMode(mMode);
        ((GetDefaultGroupListApi) mApiTask).dispatch();
        // Cleared so the minimum-selection check in onBackPressed applies until the listener marks
        // the result empty.
        isEmptyResult = false;
    }

    private void initListView(AppGroupAdapter adapter) {
        mChannelListView.setVisibility(View.VISIBLE);
        mChannelListView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Re-tapping the current category does nothing, so no duplicate report is sent and the
        // adapter is not rebuilt.
        if (mCurrentIndex != position) {
            mCurrentIndex = position;
            mCategoryAdapter.setCurrentIndex(position);
            new Report.Builder(801)
                    .page(110)
                    .channelName(mCategoryAdapter.getItem(position).toString())
                    .submit();
            mCategoryAdapter.notifyDataSetChanged();
            // Uses the tapped position as an index into mChannelGroups, which relies on the group
            // list lining up with mCategroyNames.
            initListView(new AppGroupAdapter(EditAppGroupActivity.this, mChannelGroups.get(position)));
        }
    }

    @Override
    public void onBackPressed() {
        // In mode 1 at least two channels must be selected unless the server returned no
        // categories; with one selected, a toast is shown and the screen stays open.
        if (mMode == 1 && !isEmptyResult && mSelectedChannels.size() < 2) {
            CustomizedToastUtil.showPrompt(R.string.no_channel_seleteted, false);
            return;
        }
        // Cancels a still-running category request so its listener does not act on a closing
        // activity.
        if (mApiTask != null) {
            mApiTask.cancelTask();
            mApiTask = null;
        }
        if (mMode == 1) {
            Intent intent = new Intent();
            intent.putExtra(MODE, mMode);
            // A new Group carries only id, name and the current selection back to the caller,
            // leaving the passed-in mGroup unchanged.
            Group group = new Group();
            group.channels.clear();
            group.channels.addAll(mSelectedChannels);
            group.id = mGroup.id;
            group.name = mGroup.name;
            intent.putExtra("group", group);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // 修改已有频道组
            updateExistingGroup();
        }
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * 修改已有的Group
     */
    private void updateExistingGroup() {
        // Blocks a second request while one is in flight; the flag is reset only on failure,
        // because success finishes the activity.
        if (isCreating) {
            return;
        }
        // The server is contacted only when the selection grew past the original count; an equal
        // or smaller list just closes the screen.
        if (mSelectedChannels.size() <= mOriginalChannelCount) {
            finish();
            return;
        }
        // 更改后的频道列表会生效
        isCreating = true;
        mLoadingView.setVisibility(View.VISIBLE);
        Channel[] channelArray = new Channel[mSelectedChannels.size()];
        int index = 0;
        for (Channel channel : mSelectedChannels) {
            channelArray[index++] = channel;
        }
        // currentGroupFromId comes from the base activity and picks 2 or 3 for this call; the
        // selected channels are passed as an array copy.
        GroupDataManager.getInstance().createMultiChannels(mGroup.id,
                null,
                "g181".equals(currentGroupFromId) ? 2 : 3,
                new GroupDataManager.OnChannelBookListener() {
                    @Override
                    public void onChannelBookResult(int errorCode, Channel mainOptionChannel) {
                        // The reply can arrive after the user has left, so nothing is touched once
                        // the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        if (mLoadingView != null) {
                            mLoadingView.setVisibility(View.GONE);
                        }
                        if (errorCode == 0) {
                            // Updates the cached group in GroupDataManager to match the submitted
                            // selection before listeners are notified.
                            Group group = GroupDataManager.getInstance().findGroup(mGroup.id);
                            if (group != null) {
                                group.channels.clear();
                                group.channels.addAll(mSelectedChannels);
                            }
                            GroupDataManager.getInstance().notifyGroupChanged();
                            Intent intent = new Intent();
                            intent.putExtra(MODE, mMode);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // Re-enabled so the user can press back again to retry after the
                            // failure toast.
                            isCreating = false;
                            CustomizedToastUtil.showPrompt(R.string.update_app_group_failed, false);
                        }
                    }
                },
                1,
                0,
                channelArray);
    }

    private final BaseTaskListener mApiListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            // Cleared first so onBackPressed does not cancel a task that has already completed.
            mApiTask = null;
            if (isFinishing()) {
                return;
            }
            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.GONE);
            }
            GetDefaultGroupListApi api = (GetDefaultGroupListApi) task;
            // Lists are replaced only when both the transport result and the API result succeed;
            // otherwise any earlier values stay, and on a first load that leaves mCategroyNames
            // null and the empty view showing.
            if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                mCategroyNames = api.getCategoryNames();
                mChannelGroups = api.getGroups();
            }
            // A result counts as empty when there are no category names or the first group has no
            // channels.
            if (mCategroyNames == null || mCategroyNames.isEmpty() || mChannelGroups.get(0) == null ||
                    mChannelGroups.get(0).channels.isEmpty()) {
                // 若没有获取到Group,则显示空页面
                isEmptyResult = true;
                mEmptyTip.setVisibility(View.VISIBLE);
            } else {
                // When the API says no first-level index is needed, the category column and its
                // divider are hidden, and only the first group's channels are shown.
                if (!api.isNeedShowFirstLevelIndex()) {
                    // 不需要显示一级导航时隐藏分类列表
                    mCategoryListView.setVisibility(View.GONE);
                    mMiddleDivider.setVisibility(View.GONE);
                }
                mContentContainer.setVisibility(View.VISIBLE);
                // The first category is preselected so the channel list has content right away.
                mCurrentIndex = 0;
                mCategoryAdapter = new CategoryAdapter(EditAppGroupActivity.this, mCategroyNames);
                mCategoryListView.setAdapter(mCategoryAdapter);
                AppGroupAdapter adapter = new AppGroupAdapter(EditAppGroupActivity.this, mChannelGroups.get(mCurrentIndex));
                initListView(adapter);
            }
        }
    };

    /**
     * Launches with id and name only and request code 0; with no mode extra, the activity runs in
     * mode 0.
     */
    public static void launchForEditAppGroup(Activity activity, String groupId, String groupName) {
        Intent intent = new Intent(activity, EditAppGroupActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_name", groupName);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 点击编辑，进入类似创建界面
     *
     * @param group Group
     */
    public static void launchForEditAppGroup(Activity activity, Group group, int mode) {
        // The news list is stripped from the group before it is put into the intent, keeping only
        // what this screen needs.
        Group groupWithoutNews = group.cloneWithoutNewsList();
        Intent intent = new Intent(activity, EditAppGroupActivity.class);
        intent.putExtra("group", groupWithoutNews);
        intent.putExtra(MODE, mode);
        activity.startActivityForResult(intent, EDIT_CHANNEL_IN_GROUP);
    }

    @Override
    public int getPageEnumId() {
        return 42;
    }
}
