/*
 * Shows a preview screen for one interest group and lets the user follow, edit, share or delete
 * it. The group is looked up in the local user cache by the ids from the intent or saved state,
 * and fetched from the server only when that lookup fails. Once a group is known, updateUi styles
 * the toolbar from the group's bgColor and hosts either a web fragment (type "groupurl") or a
 * native group fragment in the container. Setting up a native fragment overwrites the shared
 * current group ids in CommonBusinessModule; onCreate captures the previous ids and onDestroy puts
 * them back. For web groups a delayed handler message polls the web view's history to decide when
 * the exit button is shown.
 */
package com.wellatro.news.ui.app;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.wellatro.customwidgets.layout.EditDeleteBottomPanel;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.group.GetPreviewGroupApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.event.channel.InterestAllDeleteEvent;
import com.wellatro.news.event.channel.PreviewGroupCreateEvent;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.navibar.GroupCreateActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupCommonFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupFakeGroupFragment;
import com.wellatro.news.ui.navibar.appfragments.AppGroupWithoutTitleInPreviewFragment;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.GroupShareDataAdapter;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.video.VideoManager;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppPreviewActivity extends HipuBaseAppCompatActivity implements AppBaseFragment.HostActivityRequirement, AppGroupWithoutTitleInPreviewFragment.GoBackProcessor {
    /**
     * Message code sent to mHandler; on each delivery the activity re-checks whether the web
     * fragment can go back.
     */
    private static final int MSG_QUERY_WEB_HISTORY = 1001;
    public static final String TAG = AppPreviewActivity.class.getSimpleName();
    private static final int DEFAULT_BG_COLOR = R.color.interest_toolbar_bg_color;
    private String mAction;
    private EditDeleteBottomPanel mBottomPanel;
    private HipuBaseFragment mCurrentFragment;
    private FrameLayout mSubscribeButton;
    private FrameLayout mSubscribeHint;
    private ProgressBar mSubscribeProgressBar;
    private TextView mSubscribeTextView;
    private FrameLayout mToolbarContainer;
    private View mLoadingView, mEmptyTip;
    private Group mGroup;
    private TextView mTitleView;
    private Toolbar mToolbar;
    private ImageView mExitButton, mEditButton;
    private String mGroupId;
    private String mGroupFromId;
    private String mDefaultChannelId;
    private String mTargetWebUrl;
    /**
     * page and card come from the "page_protoc" and "card_protoc" extras, default to 0, and are
     * only passed on to group event reports.
     */
    private int page = 0;
    private int card = 0;
    /**
     * Rewritten on every call to getToolbarBackgroundColor and read right afterwards by
     * useDefaultGroupBgColor, so that call must come first.
     */
    private boolean mUseDefaultGroupBgColor = true;
    private final MyHandler mHandler = new MyHandler(this);
    /**
     * Set by getGroupFromGroupId to 123 when no from id is given and to 67 otherwise; exposed
     * through getPageEnumId for the edit, share and delete reports.
     */
    private int pageEnumid = 0;
    /**
     * Shared current group ids as they were before this screen opened; onDestroy writes them back
     * because setNativeFragmentData replaces them.
     */
    private String mPreGroupId;
    private String mPreGroupFromId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Captured before anything else runs, so the values are still the caller's and not the
        // ones this screen sets.
        mPreGroupId = CommonBusinessModule.getInstance().currentGroupId;
        mPreGroupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        // mGroup is resolved before super.onCreate, so the overridden hooks that read mGroup
        // already see it if the base class calls them while it is being created.
        getData(savedInstanceState);
        super.onCreate(savedInstanceState);
        printLog("onActivityCreate: ");
        setContentView(R.layout.app_preview_activity);
        initWidgets();
        // Starts a server fetch only when the cache lookup found nothing; updateUi does nothing
        // until mGroup is set, and onTaskFinished calls it again after the fetch.
        getDataForGroup();
        updateUi();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, or getDataFromIntent would read the extras of the old intent.
        setIntent(intent);
        printLog("onNewIntent: ");
        // Passing null forces the intent path rather than the saved-state path.
        getData(null);
        getDataForGroup();
        updateUi();
        // Entry is reported by hand because autoReportEnter returns false.
        reportEnterPage();
    }

    /**
     * A saved state carries only the two ids, so on recreation the action, channel id, web URL,
     * page and card keep their field values.
     */
    private void getData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getDataFromIntent();
        } else {
            getDataFromSavedInstance(savedInstanceState);
        }
        //根据groupid检索group，如果检索出的group为null，则会从网络重新获取
        mGroup = getGroupFromGroupId(mGroupId, mGroupFromId);
    }

    /**
     * updateForceDocId runs here even when mGroup is still null; in that case it does nothing, and
     * onTaskFinished calls it again after the fetch.
     */
    private void getDataForGroup() {
        if (mGroup == null) {
            getDataFromServer();
        }
        updateForceDocId();
    }


    private void getDataFromIntent() {
        mGroupId = getIntent().getStringExtra("group_id");
        mGroupFromId = getIntent().getStringExtra("group_from_id");
        mAction = getIntent().getAction();
        mDefaultChannelId = getIntent().getStringExtra("channelid");
        mTargetWebUrl = getIntent().getStringExtra("web_app_url");
        page = getIntent().getIntExtra("page_protoc", 0);
        card = getIntent().getIntExtra("card_protoc", 0);
    }

    private void getDataFromSavedInstance(Bundle savedInstanceState) {
        mGroupId = savedInstanceState.getString("group_id");
        mGroupFromId = savedInstanceState.getString("group_from_id");
    }

    /**
     * Picks the lookup key and pageEnumid from whether a from id exists. With no from id, the
     * group is looked up by groupId. Otherwise the from id is tried first against the user's
     * groups and then against cached preview groups. The report code differs when the group comes
     * only from the preview cache. Returns null when neither lookup finds a group.
     */
    private Group getGroupFromGroupId(String groupId, String groupFromId) {
        Group groupById;
        if (TextUtils.isEmpty(groupFromId)) {
            pageEnumid = 123;
            groupById = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(groupId);
            YdReportHelper.reportGroupEventWithGroupId(1101, page, card, mGroupId, mGroupFromId, null);
        } else {
            pageEnumid = 67;
            groupById = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(groupFromId);
            if (groupById == null) {
                groupById = GlobalDataCache.getInstance().getDefaultUserData().getPreviewGroupById(groupFromId);
                YdReportHelper.reportGroupEventWithGroupId(1106, page, card, mGroupId, mGroupFromId, null);
            } else {
                YdReportHelper.reportGroupEventWithGroupId(1101, page, card, mGroupId, mGroupFromId, null);
            }
        }
        return groupById;
    }

    @Override
    public int getPageEnumId() {
        return pageEnumid;
    }

    /**
     * Shows the loading view and fetches the group by mGroupFromId. The task is added to the
     * activity's task list, and onTaskFinished removes it again.
     */
    private void getDataFromServer() {
        AnimationUtil.doFadeInAnimation(mLoadingView);
        final GetPreviewGroupApi api = new GetPreviewGroupApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                onTaskFinished(task);
            }
        });
        api.setPara(mGroupFromId, true);
        addTaskToList(api);
        api.dispatch();
    }

    private void onTaskFinished(BaseTask task) {
        // Skips all view work once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        removeTaskFromList(task);
        AnimationUtil.doFadeOutAnimation(mLoadingView);
        GetPreviewGroupApi api = (GetPreviewGroupApi) task;
        // The fetched group is kept only when both the transport result and the API result
        // succeed; otherwise mGroup stays null.
        if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
            mGroup = api.getGroup();
        }
        // A missing group or one without channels shows the empty tip instead of content and hides
        // the follow hint.
        if (mGroup == null || mGroup.channels.isEmpty()) {
            mSubscribeHint.setVisibility(View.GONE);
            mEmptyTip.setVisibility(View.VISIBLE);
        } else {
            // Fills blank ids with the requested from id so later lookups, reports and saved state
            // have a value. For example, a server group with an empty id fetched for from id "x"
            // ends up with id and fromId both "x".
            if (TextUtils.isEmpty(mGroup.fromId)) {
                mGroup.fromId = mGroupFromId;
            }
            if (TextUtils.isEmpty(mGroup.id)) {
                mGroup.id = mGroupFromId;
            }
            updateForceDocId();
            updateUi();
        }
    }

    private void onTaskCancel() {
        if (isFinishing()) {
            return;
        }
        mSubscribeHint.setVisibility(View.GONE);
        mEmptyTip.setVisibility(View.VISIBLE);
    }

    /**
     * When CacheUtil holds a forced document id, it is tied to the first channel of this group's
     * full channel list. Nothing happens when the group, the list or its first entry is missing.
     */
    private void updateForceDocId() {
        if (mGroup != null) {
            List<Channel> fullChnList = GroupDataManager.getInstance().getFullChnList(mGroup.id);
            if (fullChnList != null && !fullChnList.isEmpty()) {
                if (fullChnList.get(0) != null && CacheUtil.getForceDocId() != null) {
                    CacheUtil.setForceDocIdInChannelId(fullChnList.get(0).id);
                }
            }
        }
    }

    /**
     * Several views are null-checked because the layout may not contain them; mBottomPanel is used
     * directly.
     */
    private void initWidgets() {
        mExitButton = findViewById(R.id.exit_button);
        mEditButton = findViewById(R.id.edit_button);
        mTitleView = findViewById(R.id.title_view);
        mToolbarContainer = findViewById(R.id.toolbar_container);
        mToolbar = findViewById(R.id.toolbar);
        mSubscribeHint = findViewById(R.id.reminder_rl);
        mSubscribeButton = findViewById(R.id.subscribe_button);
        mSubscribeTextView = findViewById(R.id.subscribe_textView);
        mSubscribeProgressBar = findViewById(R.id.subscribe_progressbar);
        mLoadingView = findViewById(R.id.loading_root);
        mEmptyTip = findViewById(R.id.empty_tip_root);
        mBottomPanel = findViewById(R.id.bottom_panel);
        if (mExitButton != null) {
            mExitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the exit and closes the screen; this button is only made visible by
                    // updateButtons while the web view has history.
                    YdReportHelper.reportGroupEventWithGroupId(1105, 67, mGroup.id, mGroup.fromId, 0);
                    finish();
                }
            });
        }
        if (mSubscribeButton != null) {
            mSubscribeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubscribeButtonClicked();
                }
            });
        }
        if (mEditButton != null) {
            mEditButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEditButtonClicked();
                }
            });
        }
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayShowTitleEnabled(false);
            }

            if (mToolbar != null) {
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Routes the toolbar's back arrow through onBackPressed, so web history
                        // and full-screen video are handled before the screen closes.
                        onBack(v);
                    }
                });
            }
        }
        mBottomPanel.setOnButtonClickListener(new EditDeleteBottomPanel.OnButtonClickListener() {
            @Override
            public void onEditCancelClick() {
            }

            @Override
            public void onEditButtonClick() {
                GroupCreateActivity.launchForEdit(AppPreviewActivity.this, mGroup);
                new Report.Builder(801).page(getPageEnumId()).actionId("edit").submit();
            }

            @Override
            public void onShareButtonClick() {
                if (mGroup == null) return;
                new Report.Builder(801).page(getPageEnumId()).actionId("share").submit();
                // The panel is hidden before the share sheet opens so the two don't overlap.
                mBottomPanel.hide();
                GroupShareDataAdapter adapter = new GroupShareDataAdapter(mGroup);
                adapter.setIsInterest(true);
                ShareFragment.newInstance(new ShareFragment.ArgumentBuilder().shareDataAdapter(adapter))
                        .show(getSupportFragmentManager(), null);
            }

            @Override
            public void onDeleteButtonClick() {

            }

            @Override
            public void onDeleteCancelClick() {
                new Report.Builder(801).page(getPageEnumId()).actionId("cancel").submit();
            }

            @Override
            public void onDeleteConfirmClick() {
                if (mGroup == null) {
                    return;
                }
                // Shows the panel's loading state until the delete callback calls loadingFinish.
                mBottomPanel.loadingStart();
                new Report.Builder(801).page(getPageEnumId()).actionId("succeed").submit();
                // deleteGroup takes an array of ids; only this group's id is passed.
                String[] groupIds = new String[1];
                groupIds[0] = mGroup.id;
                GroupDataManager.getInstance().deleteGroup(groupIds, new GroupDataManager.OnGroupRemoveListener() {
                    @Override
                    public void onChannelGroupDelete(int result, String string) {
                        // post event
                        if (!GroupDataManager.getInstance().shouldAddFakeInterestFolder()) {
                            // Posted as a sticky event, so subscribers that register later still
                            // receive it. It is posted before the isFinishing check, so it goes
                            // out even if the screen has already closed.
                            InterestAllDeleteEvent event = new InterestAllDeleteEvent(true);
                            EventBus.getDefault().postSticky(event);
                        }
                        // dismiss loading bar
                        if (isFinishing()) {
                            return;
                        }
                        mBottomPanel.loadingFinish();
                        // A result of 0 means the delete succeeded and the screen closes; any
                        // other value keeps it open and shows an error prompt.
                        if (result == 0) {
                            finish();
                            mBottomPanel.hide();
                        } else {
                            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.interest_delete_error), false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Disables the button and swaps its text for a progress bar until onGroupCreated runs, so
     * repeated taps can't start a second create. The new group is built from this group's name and
     * from id.
     */
    private void onSubscribeButtonClicked() {
        if (mGroup == null) {
            return;
        }
        mSubscribeButton.setEnabled(false);
        mSubscribeTextView.setVisibility(View.GONE);
        mSubscribeProgressBar.setVisibility(View.VISIBLE);
        GroupDataManager.getInstance().createGroup(mGroup.name, mGroup.fromId, null, null, new GroupDataManager.OnGroupCreatedListener() {
            @Override
            public void onChannelGroupCreate(int errCode, Group newGroup) {
                onGroupCreated(errCode, newGroup);
            }
        });
        YdReportHelper.reportGroupEventWithGroupId(1100, 67, mGroup.id, mGroup.fromId, 0);
    }

    private void onEditButtonClicked() {
        if (mGroup == null) {
            return;
        }
        mBottomPanel.show();
        new Report.Builder(801).page(pageEnumid).actionId("more").submit();
    }

    /**
     * The text and progress bar are restored either way. The button is enabled again only on
     * failure, so after a successful follow it stays disabled. PreviewGroupCreateEvent is posted
     * whenever a group object comes back, whatever the error code.
     */
    private void onGroupCreated(int errCode, Group newGroup) {
        mSubscribeTextView.setVisibility(View.VISIBLE);
        mSubscribeProgressBar.setVisibility(View.GONE);
        if (errCode == 0) {
            onGroupCreateSuccess(newGroup);
        } else {
            onGroupCreateFail();
            mSubscribeButton.setEnabled(true);
        }
        if (newGroup != null) {
            PreviewGroupCreateEvent event = new PreviewGroupCreateEvent(newGroup);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Switches the button to the followed style, drops its icon and fades the follow hint out over
     * 500 ms. The guide popup appears only while PopupTipsManager allows it and is marked as shown
     * right away.
     */
    private void onGroupCreateSuccess(Group newGroup) {
        mSubscribeButton.setBackgroundResource(R.drawable.subscribed_btn_bg);
        mSubscribeTextView.setText(getResources().getText(R.string.followed));
        mSubscribeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        AnimationUtil.doOutAnimation(mSubscribeHint, 500, R.anim.anim_alpha_to0, null,
                AnimationUtil.InterpolatorType.NONE);
        if (PopupTipsManager.getInstance().allowAddGroupTip()) {
            showAddGroupGuidePopup();
            PopupTipsManager.getInstance().markAddGroupTipShown();
        }
        EventBus.getDefault().post(AppManageData.createNewGroupEvent(newGroup));
    }

    /**
     * The popup is added to the window's decor view so it covers the whole screen. It starts GONE
     * so that the fade-in starts from hidden, and a tap fades it out again.
     */
    private void showAddGroupGuidePopup() {
        View popup = LayoutInflater.from(this)
                .inflate(R.layout.add_group_guide_popup, null);
        popup.setVisibility(View.GONE);
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.addView(popup);
        AnimationUtil.doFadeInAnimation(popup);
        popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtil.doFadeOutAnimation(popup);
            }
        });
    }

    private static void onGroupCreateFail() {
        CustomizedToastUtil.showPrompt(R.string.follow_add_fail, false);
    }

    /**
     * Does nothing while mGroup is null. The first call creates a fragment, and later calls (for
     * example from onNewIntent) reuse or replace the existing one.
     */
    private void updateUi() {
        if (mGroup != null) {
            updateWidgets();
            if (mCurrentFragment == null) {
                startFragment();
            } else {
                switchFragment();
            }
        }
    }

    private void updateWidgets() {
        mLoadingView.setVisibility(View.GONE);
        // The exit button is hidden on each refresh; only updateButtons shows it again.
        if (mExitButton != null) {
            mExitButton.setVisibility(View.GONE);
        }
        if (!mGroup.mIsGroupSubscribed) {
            mSubscribeHint.setVisibility(View.VISIBLE);
            mSubscribeTextView.setText(getResources().getString(R.string.follow_channels));
            mSubscribeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_add_icon, 0, 0, 0);
            mSubscribeButton.setBackgroundResource(R.drawable.interest_subscribe_btn);
            mSubscribeButton.setEnabled(true);
        } else {
            mSubscribeHint.setVisibility(View.GONE);
        }

        if (mTitleView != null) {
            mTitleView.setText(mGroup.name);
        }

        if (mEditButton != null) {
            // The edit button is shown only for groups of type "group".
            if ("group".equalsIgnoreCase(mGroup.grouptype)) {
                mEditButton.setVisibility(View.VISIBLE);
            } else {
                mEditButton.setVisibility(View.GONE);
            }
        }
        updateToolbarContainerBackground();
    }

    /**
     * Groups with a usable custom color get white navigation, title and status bar text. All
     * others get the default background, a blue title and dark status bar text. The method is also
     * called on night-mode changes so the color resources are read again.
     */
    private void updateToolbarContainerBackground() {
        if (mToolbar == null || mToolbarContainer == null || mTitleView == null) {
            return;
        }

        int color = getToolbarBackgroundColor(mGroup);

        if (!useDefaultGroupBgColor(mGroup)) {
            mToolbarContainer.setBackgroundColor(color);
            mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.follow_back_white));
            mTitleView.setTextColor(getResources().getColor(R.color.interest_toolbar_title_white_color));
            setStatusBarTextColorWhite();
        } else {
            mToolbarContainer.setBackgroundColor(getResources().getColor(DEFAULT_BG_COLOR));
            mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.page_back));
            mTitleView.setTextColor(getResources().getColor(R.color.interest_toolbar_title_blue_color));
            setStatusBarTextColorBlack();
        }
    }

    private void setStatusBarTextColorWhite() {
        // On systems that can't recolor status bar text, a cover is added to the base toolbar
        // container instead.
        if (SystemBarUtils.supportChangeStatusBarTextColor()) {
            SystemBarUtils.setStatusBarTextColorWhite(this);
        } else {
            SystemBarUtils.addStatusBarCover(getBaseToolbarContainer());
        }
    }

    private void setStatusBarTextColorBlack() {
        if (SystemBarUtils.supportChangeStatusBarTextColor()) {
            SystemBarUtils.setStatusBarTextColorBlack(this);
        } else {
            SystemBarUtils.addStatusBarCover(getBaseToolbarContainer());
        }
    }

    // 当bgcolor无法解析或为网页group时使用默认样式
    private boolean useDefaultGroupBgColor(Group group) {
        return mUseDefaultGroupBgColor || isWebGroup(group);
    }

    /**
     * Tries to parse the group's bgColor and records in mUseDefaultGroupBgColor whether the
     * default was used. For example, "#3366FF" parses, leaves the flag false and gives the white
     * styling, while "#12" throws IllegalArgumentException, giving the default color and setting
     * the flag to true. A null group lands in the NullPointerException branch with the same
     * default result.
     */
    private int getToolbarBackgroundColor(Group group) {
        int color = 0;
        try {
            // 解析color，当颜色值非法时catch到，使用默认值
            color = TextUtils.isEmpty(group.bgColor) || "null".equalsIgnoreCase(group.bgColor) ? getResources().getColor(R.color.interest_toolbar_bg_color) : Color.parseColor(mGroup.bgColor);
            mUseDefaultGroupBgColor = false;
        } catch (IllegalArgumentException e) {
            // bgcolor 参数非法时会catch到IllegalArgumentException，使用默认颜色
            color = getResources().getColor(DEFAULT_BG_COLOR);
            mUseDefaultGroupBgColor = true;
        } catch (NullPointerException e) {
            // group 为空时会catch到NullPointerException，使用默认颜色
            color = getResources().getColor(DEFAULT_BG_COLOR);
            mUseDefaultGroupBgColor = true;
        }
        return color;
    }

    /**
     * createFragment can leave mCurrentFragment null, for example for a web group without
     * channels. Nothing is launched then, and the next updateUi call tries startFragment again.
     */
    private void startFragment() {
        createFragment(mGroup);
        if (mCurrentFragment == null) {
            return;
        }
        printLog("startFragment: " + mCurrentFragment.getClass());
        setFragmentData(mGroup, mCurrentFragment);
        launchFragment(mCurrentFragment);
    }

    private void createFragment(Group group) {
        if (isWebGroup(group)) {
            createWebViewFragment(group);
        } else {
            createNativeFragment(group);
        }
    }

    private void createWebViewFragment(Group group) {
        // Requires at least one channel, because setWebFragmentData may read the first channel's
        // URL. Starts the history polling for the exit button.
        if (!group.channels.isEmpty()) {
            mCurrentFragment = new YdWebViewFragment();
            startWebCanBackQuery();
        }
    }

    /**
     * For a null group it falls back to the first of the user's groups. It returns without
     * creating anything when there are no groups, or when that group's from id is "g181" and its
     * channels are null. On those early returns mCurrentFragment keeps its previous value.
     */
    public void createNativeFragment(Group group) {
        if (group == null) {
            final List<Group> list = GlobalDataCache.getInstance().getDefaultUserData().getUserGroups();
            if (list == null || list.isEmpty()) {
                return;
            }
            group = list.get(0);

            if ("g181".equals(group.fromId) &&
                    group.channels == null) {
                return;
            }

        }
        mCurrentFragment = createAppBaseFragmentFromGroup(group);
    }

    /**
     * Unfollowed groups always get the common fragment. Followed groups are mapped by type, and
     * unknown types also get the common fragment.
     */
    private AppBaseFragment createAppBaseFragmentFromGroup(@NonNull final Group group) {
        if (!group.mIsGroupSubscribed) {
            return new AppGroupCommonFragment();
        }
        if ("groupext5".equalsIgnoreCase(group.grouptype)) {
            return new AppGroupWithoutTitleInPreviewFragment();
        } else if ("group_fake".equalsIgnoreCase(group.grouptype)) {
            return new AppGroupFakeGroupFragment();
        } else {
            return new AppGroupCommonFragment();
        }
    }

    private void setFragmentData(Group group, HipuBaseFragment fragment) {
        if (isWebGroup(group)) {
            setWebFragmentData(group, fragment);
        } else {
            setNativeFragmentData(group, fragment);
        }
    }

    private void setWebFragmentData(Group group, HipuBaseFragment fragment) {
        YdWebViewFragment webFragment = (YdWebViewFragment) fragment;
        Bundle arguments = new Bundle();
        // The fragment receives the full top inset: status bar height plus the toolbar dimension.
        arguments.putInt("toolbar_height", SystemBarUtils.getStatusBarHeight() + getResources().getDimensionPixelSize(R.dimen.toolbar_height));
        // An explicit URL from launchWebActivity takes precedence over the first channel's URL.
        if (TextUtils.isEmpty(mTargetWebUrl)) {
            arguments.putString("url", group.channels.get(0).url);
        } else {
            arguments.putString("url", mTargetWebUrl);
        }
        webFragment.setArguments(arguments);
        webFragment.setGroup(group);
        webFragment.showMaskWhenCreate();
    }

    private void setNativeFragmentData(Group group, HipuBaseFragment fragment) {
        AppBaseFragment appFragment = (AppBaseFragment) fragment;
        // Overwrites the shared current group ids; onDestroy restores the earlier values.
        CommonBusinessModule.getInstance().currentGroupId = group.id;
        CommonBusinessModule.getInstance().currentGroupFromId = group.fromId;
        appFragment.setGroupId(group.id, group.fromId);
        // With the SET_TO_CHANNEL action, the channel id from the intent is set as the channel to
        // open inside this group.
        if ("com.wellatro.action.SET_TO_CHANNEL".equals(mAction)) {
            ChannelEnterManager.getInstance().setJumpToChannel(group.fromId, mDefaultChannelId);
        }
    }

    private void launchFragment(HipuBaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        // 1 means the title is shown, 0 means hidden. The two fragment types below hide it,
        // matching the types that opt out of the translucent bar.
        int visibility = 1;
        if (fragment instanceof AppGroupWithoutTitleInPreviewFragment ||
                fragment instanceof AppGroupFakeGroupFragment) {
            visibility = 0;
        }
        if (mTitleView != null) {
            mTitleView.setVisibility(visibility == 0 ? View.GONE : View.VISIBLE);
        }
        // Commits synchronously and tolerates an already saved state, since this can run from a
        // network callback after onSaveInstanceState.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNowAllowingStateLoss();
    }

    /**
     * Expects an existing fragment. createFragment replaces mCurrentFragment with a new instance,
     * or leaves it unchanged when it creates nothing. If the class matches the old one, the new
     * instance is discarded and the attached fragment only gets new data. Otherwise the new
     * fragment is set up and swapped in.
     */
    private void switchFragment() {
        HipuBaseFragment fragment = mCurrentFragment;

        createFragment(mGroup);
        if (fragment.getClass() == mCurrentFragment.getClass()) {
            // same fragment type: keep the attached fragment and only update its data
            mCurrentFragment = fragment;
            switchFragmentData(mGroup, fragment);
        } else {
            setFragmentData(mGroup, mCurrentFragment);
            launchFragment(mCurrentFragment);
        }
    }

    private void switchFragmentData(Group group, HipuBaseFragment fragment) {
        if (isWebGroup(group)) {
            switchWebFragmentData(group, fragment);
        } else {
            switchNativeFragmentData(group, fragment);
        }
    }

    /**
     * Reloads the first channel's URL in the existing web view and shows its mask again.
     */
    private void switchWebFragmentData(Group group, HipuBaseFragment fragment) {
        YdWebViewFragment webFragment = (YdWebViewFragment) fragment;
        webFragment.loadUrl(group.channels.get(0).url);
        webFragment.setGroup(mGroup);
        webFragment.showMask();
    }

    private void switchNativeFragmentData(Group group, HipuBaseFragment fragment) {
        setNativeFragmentData(group, fragment);
    }

    private boolean isWebGroup(Group group) {
        // A web group needs type "groupurl" and a non-null channel list; null groups count as
        // native.
        return group != null && group.channels != null && "groupurl".equalsIgnoreCase(group.grouptype);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mGroup == null) {
            return;
        }
        // These keys are the ones getDataFromSavedInstance reads back on recreation.
        outState.putString("group_id", mGroup.id);
        outState.putString("group_from_id", mGroup.fromId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getCustomToolbarLayoutId() {
        if (mGroup == null) {
            return R.layout.app_preview_activity_bar;
        }
        if (!mGroup.mIsGroupSubscribed) {
        }

        return R.layout.app_preview_activity_bar;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        // These two group types opt out of the base activity's translucent bar handling.
        if (mGroup != null && ("groupext5".equalsIgnoreCase(mGroup.grouptype)
                || "group_fake".equalsIgnoreCase(mGroup.grouptype))) {
            return false;
        }
        return super.implementTranslucentBarBaseOnBaseActivity();
    }

    @Override
    public void showBottomBar(boolean visible) {
        //AppPreview Activity不需要底bar
    }

    @Override
    public int getCoverLayoutId() {
        return R.layout.temp_cover_layout;
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Back is handled in order: with no fragment, the default action runs. Otherwise full-screen
     * video is closed first. Then a web group steps back through its web history. In every other
     * case the default action runs.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentFragment == null) {
            super.onBackPressed();
            return;
        }

        if (VideoManager.getInstance().isFullScreen()) {
            VideoManager.getInstance().disableFullScreen();
            return;
        }
        if (isWebGroup(mGroup) && mCurrentFragment instanceof YdWebViewFragment) {
            YdWebViewFragment fragment = (YdWebViewFragment) mCurrentFragment;
            if (fragment.canGoBack()) {
                fragment.goBack();
                // When the step back used up the history, polling restarts and the exit button is
                // hidden until more history appears.
                if (!fragment.canGoBack()) {
                    startWebCanBackQuery();
                    if (mExitButton != null) {
                        mExitButton.setVisibility(View.GONE);
                    }
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * No page or card extras are set, so reports from this entry use 0 for both.
     */
    public static void launchActivity(Context context, Group group) {
        Intent intent = new Intent(context, AppPreviewActivity.class);
        intent.putExtra("group_id", group.id);
        intent.putExtra("group_from_id", group.fromId);
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, int page, int card, String groupId, String groupFromId) {
        Intent intent = new Intent(context, AppPreviewActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_from_id", groupFromId);
        intent.putExtra("page_protoc", page);
        intent.putExtra("card_protoc", card);
        context.startActivity(intent);
    }

    /**
     * No group_id is passed, so the group is resolved by the from id alone and the page id becomes
     * 67 when that id is non-empty.
     */
    public static void launchWebActivity(Context context, int page, String groupFromId, String url) {
        Intent intent = new Intent(context, AppPreviewActivity.class);
        intent.putExtra("group_from_id", groupFromId);
        intent.putExtra("page_protoc", page);
        intent.putExtra("web_app_url", url);
        context.startActivity(intent);
    }

    private void printLog(String info) {
        // Only logs when the app's log level is 2 or lower.
        if (Log.getLogLevel() <= 2) {
            android.util.Log.d(TAG, info);
        }
    }

    @Override
    public boolean autoReportEnter() {
        return false;
    }

    @Override
    public View getBottomBarAsView() {
        return null;
    }

    @Override
    public boolean needSaveState() {
        return true;
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    /**
     * Called every 2 seconds by the handler. When the web view has history, the exit button is
     * shown and polling stops. Otherwise the button stays hidden and the next check is scheduled.
     */
    private void updateButtons() {
        if (mCurrentFragment instanceof YdWebViewFragment) {
            YdWebViewFragment fragment = (YdWebViewFragment) mCurrentFragment;
            if (fragment.canGoBack()) {
                if (mExitButton != null) {
                    mExitButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (mExitButton != null) {
                    mExitButton.setVisibility(View.GONE);
                }
                startWebCanBackQuery();
            }
        }
    }

    private void startWebCanBackQuery() {
        Message message = mHandler.obtainMessage(MSG_QUERY_WEB_HISTORY);
        // Each query is delayed by 2000 ms.
        mHandler.sendMessageDelayed(message, 2000);
    }

    @Override
    public void onNightModeChanged(boolean mode) {
        super.onNightModeChanged(mode);
        updateToolbarContainerBackground();
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    /**
     * Holds the activity weakly, so a pending delayed message does not keep a destroyed activity
     * alive. Messages that arrive after it has been collected are dropped.
     */
    public static class MyHandler extends Handler {
        public final WeakReference<AppPreviewActivity> mActivity;

        public MyHandler(AppPreviewActivity activity) {
            mActivity = new WeakReference<AppPreviewActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AppPreviewActivity activity = mActivity.get();
            if (activity != null) {
                super.handleMessage(msg);
                if (msg.what == MSG_QUERY_WEB_HISTORY) {
                    activity.updateButtons();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each id is restored only when a previous value existed; otherwise the value set by this
        // screen stays in place.
        if (!TextUtils.isEmpty(mPreGroupId)) {
            CommonBusinessModule.getInstance().currentGroupId = mPreGroupId;
        }
        if (!TextUtils.isEmpty(mPreGroupFromId)) {
            CommonBusinessModule.getInstance().currentGroupFromId = mPreGroupFromId;
        }
    }
}
