/*
 * Builds a screen that either creates a new interest folder from chosen channels or edits the
 * channel set of an existing one, depending on the "is_edit" extra read in onCreate. In create
 * mode a full channel list (mAdapter) owns the selection and the top grid (mSelectedAdapter)
 * mirrors it; in edit mode the list is hidden and the grid alone holds the selection. Channels
 * picked on the search screen come back through onActivityResult and join whichever adapter owns
 * the selection. The Done button sends the result through GroupDataManager or ChannelBatchApi,
 * with the volatile isAPICalling flag blocking a second submit while one is running.
 */
package com.wellatro.news.ui.navibar;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.news.api.channel.ChannelBatchApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.interest.InterestChannelBridge;
import com.wellatro.news.interest.SearchChannelForInterestActivity;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.app.AppManageData;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdEditText;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the swipe listener so that a swipe toward the previous item closes the screen, as the
 * back button does.
 */
public class GroupCreateActivity extends HipuBaseAppCompatActivity implements SwipableVerticalLinearLayout.OnSwipingListener {
    private static final String TAG = GroupCreateActivity.class.getSimpleName();
    /**
     * Fixed in onCreate from the launch intent and used to choose every mode-specific branch
     * afterwards.
     */
    private boolean mIsEditMode;
    /**
     * Created only in create mode, so every use of it sits behind a !mIsEditMode check or on a
     * create-only path.
     */
    private GroupCreateChnAdapter mAdapter;
    /**
     * Backs the grid of selected channels in both modes; in edit mode it also holds the group's
     * original channels, from which the added and removed lists are worked out.
     */
    private CreateChannelSelectedAdapter mSelectedAdapter;
    private View mLoadingView;
    private YdEditText mChannelGroupTv;
    /**
     * Target group of the create or edit; in create mode it is the cached group "g181" or that
     * literal id when no such group is cached.
     */
    private String mCurrentGroupId;
    /**
     * Empty in edit mode and "g181" in create mode; only the create-mode list adapter receives it.
     */
    private String mCurrentGroupFromId;
    private String mCurrentGroupName;
    private ListView mListView;
    private GridView mGdvSelectedList;
    private String mSource;
    private boolean mIsDefaultGroup;
    /**
     * Set before a create or batch request starts so that a second Done tap shows a prompt instead
     * of sending a duplicate request.
     */
    private volatile boolean isAPICalling; //是否正在进行后台操作；

    private final Pattern characterRegx = Pattern.compile("[\u4E00-\u9FA5|0-9|A-Z|a-z]*");

    /**
     * Opens the screen in edit mode for an existing group, passing its id and name; returns
     * silently for a finishing activity or a null group, and only prints a failed start.
     */
    public static void launchForEdit(Activity context, Group xidianGroup) {
        if (context == null || context.isFinishing()) {
            return;
        }
        if (xidianGroup == null) {
            return;
        }

        final Intent intent = new Intent(context, GroupCreateActivity.class);
        intent.putExtra("is_edit", true);
        intent.putExtra("group_id", xidianGroup.id);
        intent.putExtra("group_name", xidianGroup.name);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchForCreate(Activity context, Group xidianGroup, int requestCode) {
        launchForCreate(context, xidianGroup, null, requestCode);
    }

    /**
     * Opens the screen in create mode. A non-null group supplies the id and name and is flagged as
     * the default folder, and the source is added only when non-empty.
     */
    public static void launchForCreate(Activity context, Group xidianGroup, String source, int requestCode) {
        if (context == null || context.isFinishing()) {
            return;
        }

        final Intent intent = new Intent(context, GroupCreateActivity.class);
        if (xidianGroup != null) {
            intent.putExtra("group_id", xidianGroup.id);
            intent.putExtra("group_name", xidianGroup.name);
            //标记为默认兴趣夹
            intent.putExtra("is_default_group", true);
        }
        try {
            if (!TextUtils.isEmpty(source)) {
                intent.putExtra("source", source);
            }
            // A request code of 0 means no result is wanted, so a plain start is used; any other
            // code starts for result.
            if (requestCode == 0) {
                context.startActivity(intent);
            } else {
                context.startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // Edit mode takes the group id and name from the extras, while create mode falls back to
        // fixed values below.
        mIsEditMode = intent.getBooleanExtra("is_edit", false);
        if (mIsEditMode) {
            mIsDefaultGroup = intent.getBooleanExtra("is_default_group", false);
            mSource = intent.getStringExtra("source");
            mCurrentGroupName = intent.getStringExtra("group_name");
            mCurrentGroupId = intent.getStringExtra("group_id");
            mCurrentGroupFromId = "";
        } else {
            Group defaultGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
            if (defaultGroup != null) {
                mCurrentGroupId = defaultGroup.id;
            } else {
                mCurrentGroupId = "g181";
            }
            mCurrentGroupFromId = "g181";
            mCurrentGroupName = "";
        }
        // initWidgets must run first: it calls setContentView, which initToolbar's findViewById
        // lookups depend on, and it needs the mode and group fields set just above.
        initWidgets();
        initToolbar();
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.actionbar_group_create;
    }

    /**
     * Create-mode list taps: toggles the tapped channel in the list adapter, redraws the list,
     * then rebuilds the grid from the list's selection so both views stay in step.
     */
    private final AdapterView.OnItemClickListener mChannelListOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            hideKeyBoard();
            Object object = parent.getAdapter().getItem(position);
            if (object instanceof Channel) {
                Channel channel = (Channel) object;
                mAdapter.toggleSelection(channel);
                mAdapter.notifyDataSetChanged();
                setSelectedListToTop();
            }
        }
    };

    //显示已选择的频道列表
    private void setSelectedListToTop() {
        // Copies the list adapter's selection into the grid adapter and resizes the grid; it is
        // used only in create mode because it reads mAdapter.
        mSelectedAdapter.setSelectedList(mAdapter.getSelectedChannels());
        adjustGridView();
    }

    /**
     * Sizes the grid as 0, 1, 2 or at most 3 rows, so the thresholds treat each row as holding up
     * to four items. For example, 6 selected channels with an item height of 40px and spacing of
     * 8px give 2*40+8 = 88px; 12 channels are capped at 3 rows, and the grid scrolls to reach the
     * rest.
     */
    private void adjustGridView() {
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.create_group_item_height);
        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.create_group_horizontal_spacing);

        if (mSelectedAdapter.getCount() < 1) {
            ViewGroup.LayoutParams layoutParams = mGdvSelectedList.getLayoutParams();
            layoutParams.height = 0;
            mGdvSelectedList.setLayoutParams(layoutParams);
        } else if (mSelectedAdapter.getCount() <= 4) {
            ViewGroup.LayoutParams layoutParams = mGdvSelectedList.getLayoutParams();
            layoutParams.height = itemHeight;
            mGdvSelectedList.setLayoutParams(layoutParams);
        } else if (mSelectedAdapter.getCount() <= 8) {
            ViewGroup.LayoutParams layoutParams = mGdvSelectedList.getLayoutParams();
            layoutParams.height = 2 * itemHeight + horizontalSpacing;
            mGdvSelectedList.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mGdvSelectedList.getLayoutParams();
            layoutParams.height = 3 * itemHeight + 2 * horizontalSpacing;
            mGdvSelectedList.setLayoutParams(layoutParams);
        }
        mSelectedAdapter.notifyDataSetChanged();

        // Scrolls to the last entry so that a newly added channel comes into view.
        mGdvSelectedList.smoothScrollToPosition(mSelectedAdapter.getCount()-1);
    }

    @Override
    public void showNextItem() {

    }

    /**
     * A swipe back closes the screen with no enter animation and a slide-out-to-right exit
     * animation.
     */
    @Override
    public void showPreviousItem() {
        finish();
        //activity退出动画
        overridePendingTransition(0, R.anim.group_create_slider_out_to_right);
    }

    @Override
    public void onDoubleClicked() {

    }

    @Override
    public void onBackPressed() {
        // The transition is overridden after super has finished the activity, which is when it
        // takes effect.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.group_create_slider_out_to_right);
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onRightButtonClicked(View view) {
        // The toolbar's right button is the Done action, which is routed by mode in onDone.
        onDone(view);
    }

    private void initToolbar() {
        TextView toolBarText = (TextView) super.findViewById(R.id.tv_title);
        // The title shows "Edit interest folder" in edit mode and "Create interest folder"
        // otherwise.
        toolBarText.setText(mIsEditMode ? "编辑兴趣夹" : "创建兴趣夹");
        super.findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initWidgets() {
        setContentView(R.layout.group_create_mask_layout);
        SwipableVerticalLinearLayout layout = (SwipableVerticalLinearLayout) super.findViewById(R.id.liner_main_layout);
        layout.setOnSwipingListener(this);

        TextView gotoSearchBtn = (TextView) this.findViewById(R.id.searchBtn);
        gotoSearchBtn.setCompoundDrawables(ImageUtil.getExploreSearchIcon(), null, null, null);
        gotoSearchBtn.setBackground(ImageUtil.getButtonRankingBg());
        gotoSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current grid selection goes to the search screen as InterestChannelBridge
                // items so that it can start from those choices; with nothing selected the plain
                // launch is used.
                List<Channel> checkedChannels = mSelectedAdapter.getSelectedList();
                if (checkedChannels == null || checkedChannels.isEmpty()) {
                    SearchChannelForInterestActivity.launchForGroup(GroupCreateActivity.this);
                } else {
                    //带着已选好的频道进来
                    ArrayList<InterestChannelBridge> list = new ArrayList<>(checkedChannels.size());
                    for (Channel channel : checkedChannels) {
                        list.add(InterestChannelBridge.fromChannel(channel));
                    }

                    SearchChannelForInterestActivity.launchForGroup(GroupCreateActivity.this, list);
                }
            }
        });
        mLoadingView = findViewById(R.id.loading_view);

        mListView = (ListView) super.findViewById(R.id.channel_list_view);
        mChannelGroupTv = (YdEditText) super.findViewById(R.id.channel_group_tv);
        mGdvSelectedList = (GridView) super.findViewById(R.id.gdvSelectedList);
        mSelectedAdapter = new CreateChannelSelectedAdapter(this);
        mGdvSelectedList.setAdapter(mSelectedAdapter);
        mGdvSelectedList.setOnItemClickListener(mGdvSelectedChannelListOnItemClickerListener);
        // In edit mode the name cannot be changed: the list and divider are hidden, the name is
        // shown read-only in a muted colour chosen by night mode, and the grid adapter loads the
        // group's channels by id.
        if (mIsEditMode) {
            mListView.setVisibility(View.GONE);
            this.findViewById(R.id.group_create_line).setVisibility(View.GONE);
            mChannelGroupTv.getEditableText().clear();
            mChannelGroupTv.getEditableText().append(mCurrentGroupName);
            mChannelGroupTv.setFocusable(false);
            mChannelGroupTv.setFocusableInTouchMode(false);
            mChannelGroupTv.setTextColor(NightModeConfig.getInstance().getNightMode() ? getResources().getColor(R.color.light_gray1) : getResources().getColor(R.color.text_claim_advertisement_normal));
            ((TextView) this.findViewById(R.id.desc_text)).setTextColor(NightModeConfig.getInstance().getNightMode() ? getResources().getColor(R.color.light_gray1) : getResources().getColor(R.color.text_claim_advertisement_normal));
            mSelectedAdapter.setGroupId(mCurrentGroupId);
            adjustGridView();
        } else {
            mListView.setVisibility(View.VISIBLE);
            this.findViewById(R.id.group_create_line).setVisibility(View.VISIBLE);
            // Losing focus also turns off focus-in-touch-mode, so the field cannot take focus
            // again until the touch listener below turns it back on; hideKeyBoard's clearFocus
            // triggers this path.
            mChannelGroupTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        mChannelGroupTv.setFocusableInTouchMode(false);
                    }
                    mChannelGroupTv.setCursorVisible(hasFocus);
                }
            });
            // Each touch makes the field focusable again and shows the cursor; returning false
            // lets the EditText handle the touch normally.
            mChannelGroupTv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mChannelGroupTv.setCursorVisible(true);
                    mChannelGroupTv.setFocusableInTouchMode(true);
                    return false;
                }
            });

            // Send or Done on the keyboard only hides it and consumes the action; the folder is
            // created only through the Done button.
            mChannelGroupTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                        hideKeyBoard();
                        return true;
                    }
                    return false;
                }
            });
            mChannelGroupTv.setAbsorbBackEvent(true);
            // The list adapter receives both the target group id and the fixed from-id chosen in
            // onCreate.
            mAdapter = new GroupCreateChnAdapter(this, mCurrentGroupId, mCurrentGroupFromId);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(mChannelListOnItemClickListener);

            // Any change in scroll state hides the keyboard, so it does not cover the list while
            // the user browses.
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    hideKeyBoard();
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
            // Shows the grid at its starting size, which depends on any selection the list adapter
            // already holds.
            setSelectedListToTop();
        }
    }

    /**
     * Grid taps remove a channel. In create mode the channel is deselected through the list
     * adapter, which the grid then mirrors; in edit mode it is removed from the grid adapter
     * directly because no list adapter exists.
     */
    private final AdapterView.OnItemClickListener mGdvSelectedChannelListOnItemClickerListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            hideKeyBoard();
            Object object = parent.getAdapter().getItem(position);
            if (object instanceof Channel) {
                Channel channel = (Channel) object;
                if (!mIsEditMode) {
                    //需要被取消选择
                    mAdapter.toggleSelection(channel);
                    mAdapter.notifyDataSetChanged();
                    setSelectedListToTop();
                } else {
                    mSelectedAdapter.removeChannel(channel);
                    adjustGridView();
                }
            }
        }
    };

    //编辑模式的完成按钮相关逻辑
    private void editModeOnDone() {
        // Blocks a second submit while a batch request is still in flight.
        if (isAPICalling) {
            CustomizedToastUtil.showPrompt("兴趣夹还未成功修改~", false);
            return;
        }

        // An edited folder may not be left empty.
        if ((mSelectedAdapter.getSelectedList() == null) || (mSelectedAdapter.getSelectedList().size() < 1)) {
            CustomizedToastUtil.showPrompt(R.string.interest_folder_empty, false);
            return;
        }

        //没有原始列表的时候直接退出
        if (mSelectedAdapter.getOriginalList() == null) {
            onBackPressed();
            return;
        }

        // Both lists are derived by the grid adapter by comparing the current selection with the
        // original list.
        final List<Channel> channelAdded = mSelectedAdapter.generateAddedChannelList();
        final List<Channel> channelRemoved = mSelectedAdapter.generateRemovedChannelList();

        // With no change the screen just closes; otherwise a single batch request carries the
        // additions and removals together.
        if (channelAdded.isEmpty() && channelRemoved.isEmpty()) {
            finish();
        } else {
            // The flag is not cleared on completion, because onAllFinish always finishes the
            // activity.
            isAPICalling = true; //正在进行后台操作
            ChannelBatchApi api = new ChannelBatchApi(new BaseTaskListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    final ChannelBatchApi api = (ChannelBatchApi) task;
                    // Local folder data is updated only when both the task result and the API
                    // result succeed, using the created channels and deleted ids that the server
                    // returns rather than the local diff. The screen closes whatever the outcome.
                    if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                        LinkedList<String> deletedChannelIds = api.getDeletedChnIds();
                        LinkedList<Channel> createdChannels = api.getCreatedChnList();
                        //兴趣夹下面关注的频道应该由后台返回；
                        GroupDataManager.getInstance().addNewChannelToInterestFolder(createdChannels, mCurrentGroupId);
                        GroupDataManager.getInstance().removeOldChannelFromInterestFolder(deletedChannelIds, mCurrentGroupId);
                        GroupDataManager.getInstance().notifyGroupChannelChanged(api.getAPIResult().getErrorCode(), GroupDataManager.getInstance().findGroup(mCurrentGroupId));
                    }
                    finish();
                }
            });
            api.setParams(channelAdded, channelRemoved, "homeChnListEdit", mCurrentGroupId);
            api.dispatch();
            mLoadingView.setVisibility(View.VISIBLE);
        }

        //编辑兴趣夹上报的逻辑
        ContentValues contentValues = new ContentValues();
        // The edit report runs after either branch above, so it is also sent when nothing changed;
        // names and from-ids are joined with ";" in selection order.
        contentValues.put("group_name", mChannelGroupTv.getText().toString().trim());
        StringBuilder channel_from_ids = new StringBuilder();
        StringBuilder channel_names = new StringBuilder();
        java.util.List<com.wellatro.news.data.Channel> channelList = mSelectedAdapter.getSelectedList();
        for (int i = 0; i < channelList.size(); i++) {
            com.wellatro.news.data.Channel channel = channelList.get(i);
            if (channel != null) {
                channel_from_ids.append(channel.fromId);
                channel_names.append(channel.name);
                if (i != channelList.size() - 1) {
                    channel_from_ids.append(";");
                    channel_names.append(";");
                }
            }
        }
        contentValues.put("channel_from_id", channel_from_ids.toString());
        contentValues.put("channel_name", channel_names.toString());
        Report.Builder builder = new Report.Builder(801).page(124).extraParams(contentValues);
        builder.submit();
    }

    private void createModeOnDone() {
        hideKeyBoard();
        //如果正在提交，则取消本次提交
        if (isAPICalling) {
            CustomizedToastUtil.showPrompt("前一个兴趣夹还未成功创建~", false);
            return;
        }

        // Checks run in order: empty name, invalid characters, more than 10 chars, duplicate name,
        // empty selection; the first failure shows a prompt and stops. For example, a 4-character
        // Chinese name passes the length check and an 11-character one fails.
        String channelGroupName = mChannelGroupTv.getText().toString().trim();
        if (TextUtils.isEmpty(channelGroupName)) {
            CustomizedToastUtil.showPrompt(R.string.interest_folder_name_empty, false);
            return;
        }

        if (!characterRegx.matcher(channelGroupName).matches()) {
            CustomizedToastUtil.showPrompt(R.string.interest_folder_name_invalid, false);
            return;
        }

        // The length is counted in Java chars (UTF-16 units).
        if (channelGroupName.length() > 10) {
            CustomizedToastUtil.showPrompt(R.string.interest_folder_name_too_long, false);
            return;
        }

        // In create mode mCurrentGroupName is "", and empty names were rejected above, so the
        // duplicate-name check always runs here.
        if (!channelGroupName.equals(mCurrentGroupName)) {
            Group currentGroup = new Group();
            currentGroup.name = channelGroupName;
            if (GlobalDataCache.getInstance().getDefaultUserData().isInterestFolderExist(currentGroup.name)) {
                CustomizedToastUtil.showPrompt(R.string.interest_folder_name_exist, false);
                return;
            }
        }

        // The selection comes from the list adapter, which in create mode is the source of truth
        // for the grid.
        List<Channel> selectedChannels = mAdapter.getSelectedChannels();
        if (selectedChannels == null || selectedChannels.isEmpty()) {
            CustomizedToastUtil.showPrompt(R.string.interest_folder_empty, false);
            return;
        } else {
            List<String> groups = new ArrayList<>();
            groups.add(mCurrentGroupId);
            //设置进入创建流程；
            isAPICalling = true;
            final ContentValues cv = new ContentValues();
            StringBuilder yes = new StringBuilder();
            StringBuilder no = new StringBuilder();
            // Splits the selection by bSelected for the report: for channels A (true, fromId "a"),
            // B (false, name "b") and C (true, fromId "c") this gives recommend "a,c" and search
            // "b" once the trailing commas are removed.
            for (final Channel channel : selectedChannels) {
                if (channel.bSelected) {
                    yes.append(channel.fromId).append(',');
                } else {
                    no.append(channel.name).append(',');
                }
            }
            // Each key is put only when non-empty, and deleteCharAt drops the final comma.
            if (!TextUtils.isEmpty(yes)) {
                yes.deleteCharAt(yes.length() - 1);
                cv.put("recommend", yes.toString());
            }
            if (!TextUtils.isEmpty(no)) {
                no.deleteCharAt(no.length() - 1);
                cv.put("search", no.toString());
            }
            // The folder is created with the chosen name, the selected channels and a one-element
            // group list holding mCurrentGroupId.
            GroupDataManager.getInstance().createGroup(channelGroupName, null, selectedChannels, groups, new GroupDataManager.OnGroupCreatedListener() {
                @Override
                public void onChannelGroupCreate(int error, Group group) {
                    mLoadingView.setVisibility(View.GONE);
                    //后台创建完成了；
                    isAPICalling = false;
                    // Code 0 means success: a local creation event is posted, the action is
                    // reported, the home screen opens on channel "-997" and this screen closes.
                    // Other codes get distinct prompts (-1 network, 241 name unavailable, anything
                    // else generic), and the screen stays open for another try.
                    if (error == 0) {
                        // 本地event
                        EventBus.getDefault().post(AppManageData.createNewGroupEvent(group));
                        // 上报event
                        YdReportHelper.reportActionWithAllParamsCommit(1100, getPageEnumId(), null, null, cv);
                        NavibarHomeActivity.launchToChannel(GroupCreateActivity.this, "-997", true);
                        finish();
                        return;
                    } else if (error == -1) {
                        CustomizedToastUtil.showPrompt(R.string.error_network, false);
                    } else if (error == 241) {
                        CustomizedToastUtil.showPrompt("该名称不可用，请更换名称", false);
                    } else {
                        CustomizedToastUtil.showPrompt("创建失败, 请稍后再试~", false);
                    }
                }
            });
            mLoadingView.setVisibility(View.VISIBLE);
            ContentValues contentValues = new ContentValues();
            contentValues.put("group_name", channelGroupName);
            StringBuilder channel_from_ids = new StringBuilder();
            StringBuilder channel_names = new StringBuilder();
            // Same ";"-joined report layout as in edit mode, sent under page 122 instead of 124.
            for (int i = 0; i < selectedChannels.size(); i++) {
                Channel channel = selectedChannels.get(i);
                if (channel != null) {
                    channel_from_ids.append(channel.fromId);
                    channel_names.append(channel.name);
                    if (i != selectedChannels.size() - 1) {
                        channel_from_ids.append(";");
                        channel_names.append(";");
                    }
                }
            }
            contentValues.put("channel_from_id", channel_from_ids.toString());
            contentValues.put("channel_name", channel_names.toString());
            new Report.Builder(801).page(122).extraParams(contentValues).submit();
        }
    }

    /**
     * Public entry point for the Done action; the toolbar's right button calls it.
     */
    public void onDone(View v) {
        if (mIsEditMode) {
            editModeOnDone();
        } else {
            createModeOnDone();
        }
    }

    /**
     * Clearing focus first fires the focus listener, which hides the cursor and makes the field
     * non-focusable until the next touch; the return value is the result of the hide request.
     */
    private boolean hideKeyBoard() {
        mChannelGroupTv.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.hideSoftInputFromWindow(mChannelGroupTv.getWindowToken(), 0);
    }

    /**
     * SHOW_FORCED with toggleSoftInput shows the keyboard if it is hidden and hides it if it is
     * already shown.
     */
    private void showKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only results with RESULT_OK, request code 1235 and a non-null "channel_result" list
            // are used; each bridge is turned back into a Channel.
            if (requestCode == 1235 && data != null) {
                ArrayList<InterestChannelBridge> channelResults = data.getParcelableArrayListExtra("channel_result");
                if (channelResults == null) {
                    return;
                }
                List<Channel> selectedChannels = new ArrayList<>();
                for (InterestChannelBridge channelBridge: channelResults) {
                    selectedChannels.add(channelBridge.toChannel());
                }
                // The returned channels go to whichever adapter owns the selection in the current
                // mode: the grid directly in edit mode, or the list in create mode with the grid
                // rebuilt from it.
                if (mIsEditMode) {
                    mSelectedAdapter.addNewChannels(selectedChannels);
                    adjustGridView();
                } else {
                    mAdapter.addUnListChannels(selectedChannels);
                    setSelectedListToTop();
                }
            }
        }
    }
}
