/*
 * An Android activity for editing the channels booked in one group, with a draggable grid of
 * booked channels above a grid of recommended channels to add. Clicks on either grid are pushed
 * into PublishSubjects: a recommended click fans out to both adapters and to a consumer that
 * records the addition, while a booked click records a removal in edit mode or jumps to that
 * channel otherwise. Pending additions and removals build up in two lists that cancel each other
 * out. On exit, submitChangeAndJumpToChn sends them through ChannelBatchApi, doSort sends the
 * final order to GroupDataManager, and mSortListener calls doJump to open the target channel or
 * simply finish.
 */
package com.wellatro.news.ui.navibar.channelsedit;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxAdapterView;
import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.channel.ChannelBatchApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.UserDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.explore.EditAppGroupActivity;
import com.wellatro.news.ui.navibar.GroupCreateActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.HomePageSettingConfig;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ChannelDotHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.OldExperimentManager;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.askerov.dynamicgrid.DynamicGridView;
import org.askerov.dynamicgrid.LockableScrollView;

public class GroupChannelListEditActivity extends HipuBaseAppCompatActivity implements GroupChnListEditAdapter.OnChannelRemoveListener {

    private static final String TAG = GroupChannelListEditActivity.class.getSimpleName();
    private DynamicGridView mChannelsGrid;
    /**
     * Number of grid columns handed to the booked-channel adapter.
     */
    public static final int COLUMN_COUNT = 4;
    private GridView mRecommendChannelsGrid;
    private GroupChnListEditAdapter mChannelAdapter;
    private RecommendChannelAdapter mRecommendChannelAdapter;
    private TextView mHintView;
    private TextView mSearchBtn;
    private LockableScrollView mScrollView;
    private View mAddChannelPanel;
    private View mContentPanel;
    private View mProgressBar;
    private TextView mSortTv;
    /**
     * Local edit-mode flag, flipped only after startEditMode or stopEditMode has run; isEditMode()
     * asks the grid instead, and toggleEditMode and the long-click handler keep the two in step.
     */
    private boolean mbEditMode;
    /**
     * Set by the first back press that has changes to submit, so further presses while the batch
     * request and sort run do not submit again.
     */
    private boolean mbIsExiting;
    /**
     * Set whenever an addition or removal is recorded; together with mbOrderChanged it stops
     * onResume from reloading the adapter over unsaved edits.
     */
    private boolean mbAdapterChanged;
    /**
     * Set by a drag that moves an item or by any recorded addition; it makes submitChannelsChange
     * sort even when the add/delete lists are empty, and it is passed on to NavibarHomeActivity.
     */
    private boolean mbOrderChanged;
    /**
     * Channel to open once submission finishes; when empty, doJump just finishes the activity.
     */
    private String mJumpToChnFromId;
    /**
     * Pending additions; an opposite action on the same channel (matched by equal name or equal
     * non-empty id) removes the entry here instead of adding one to mDeleteChnList.
     */
    private final List<Channel> mAddedChnList = new LinkedList<>();
    private final List<Channel> mDeleteChnList = new LinkedList<>();
    /**
     * Kept so onDestroy can cancel a recommendation request that is still running.
     */
    public Disposable mRecommendChannelsAPIDisposable;
    /**
     * Subjects that carry grid clicks to their subscribers; both are created in
     * initChannelConsumer, which must run before initGridViews subscribes to them.
     */
    private PublishSubject<Channel> mRecommendChannelPublishSubject;
    private PublishSubject<Channel> mBookedChannelPublishSubject;
    private Consumer<Channel> mRecommendChannelConsumer;
    private Consumer<Channel> mBookedChannelConsumer;
    private TextView mCreateChannelView;

    private UserDataCache userDataCache;

    /**
     * Request code used when launching GroupCreateActivity from the create-group button.
     */
    private static final int CREATED_INTEREST_FOLDER_RESULT = 6718;

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560371;
    }

    @Override
    public int getPageEnumId() {
        return 39;
    }

    /**
     * Runs after GroupDataManager has sorted the group; a non-zero errCode only shows a prompt,
     * and doJump still runs so the screen never stays open after a failed sort.
     */
    public GroupDataManager.GroupChannelSortedListener mSortListener = new GroupDataManager.GroupChannelSortedListener() {
        @Override
        public void onSortFinished(int errCode, List<Channel> chnList) {
            if (errCode != 0) {
                CustomizedToastUtil.showPrompt(2131887360, false);
            }
            doJump();
        }
    };
    private String mDefaultChannelId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559453);
        currentGroupId = getIntent().getStringExtra("group_id");
        currentGroupFromId = getIntent().getStringExtra("group_from_id");
        userDataCache = GlobalDataCache.getInstance().getDefaultUserData();

        // A group is looked up by its fromId when one was passed, otherwise by its id. If found,
        // both ids are replaced with the group's own; if not, GroupDataManager is asked to check
        // user data and the intent values are kept.
        String theId = TextUtils.isEmpty(currentGroupFromId) ? currentGroupId : currentGroupFromId;
        Group group = userDataCache.getGroupById(theId);
        if (group == null) {
            GroupDataManager.getInstance().checkUserData(true);
        } else {
            currentGroupId = group.id;
            currentGroupFromId = group.fromId;
        }
        // Without a group id from the intent or the lookup, the globally current group in
        // CommonBusinessModule is used.
        if (TextUtils.isEmpty(currentGroupId)) {
            currentGroupId = CommonBusinessModule.getInstance().currentGroupId;
            currentGroupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        }
        mScrollView = findViewById(R.id.scrollView);
        mAddChannelPanel = findViewById(R.id.addChannelPanel);
        mSortTv = findViewById(R.id.sort_tv);
        mSortTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reported only when the button is about to enter edit mode, not when it leaves
                // it.
                if (!isEditMode()) {
                    ReportProxy.logEvent(ContextUtil.getApplicationContext(), "chnEdtReorderBtn", "chnEdt");
                    YdReportHelper.reportSimpleActionWithLocation(3046, 39, 0);
                }
                // -1 because no grid item started this edit session.
                toggleEditMode(-1);
            }
        });
        mSortTv.setBackgroundResource(SkinLoaderProvider.getInstance().getShapeStrokeRadius100SkinSecondaryBtnBg());
        mSortTv.setTextColor(SkinLoaderProvider.getInstance().getSecondaryColor());

        mCreateChannelView = findViewById(R.id.tv_create_group);
        showCreateChannelView();
        mCreateChannelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupCreateActivity.launchForCreate(GroupChannelListEditActivity.this, null, CREATED_INTEREST_FOLDER_RESULT);
                new Report.Builder(3225)
                        .page(getPageEnumId())
                        .submit();
            }
        });

        mHintView = findViewById(R.id.hint_view);
        mContentPanel = findViewById(R.id.contentPanel);
        mProgressBar = findViewById(R.id.progressbar);

        mSearchBtn = findViewById(R.id.search_btn);
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlyJumpToSearch();
            }
        });
        Drawable pressedDrawable = ColorUtil.tintDrawable(2131231660, SkinLoaderProvider.getInstance().getSecondaryColor());
        mSearchBtn.setCompoundDrawablesWithIntrinsicBounds(pressedDrawable, null, null, null);
        // initChannelConsumer must come before initGridViews, which subscribes to its subjects and
        // consumers. The recommendation result is observed on the main thread, so it arrives after
        // onCreate returns, when the recommend adapter already exists; highlightCurrentChannel
        // needs mChannelAdapter, so it comes after initGridViews.
        initChannelConsumer();
        loadRecommendChannels();
        initGridViews();
        highlightCurrentChannel();
        startAnimation();
        ContentValues params = new ContentValues();
        params.put("groupFromId", currentGroupFromId);
        params.put("groupId", currentGroupId);
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "PageChnEdt");
    }

    private void highlightCurrentChannel() {
        // The "channelid" extra is also kept for the search report and as the fallback jump target
        // in doJump.
        mDefaultChannelId = getIntent().getStringExtra("channelid");
        mChannelAdapter.setDefaultChannel(mDefaultChannelId);
    }

    @Override
    public void onBackPressed() {
        new Report.Builder(301)
                .page(39)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .submit();
        // Nothing added, removed or reordered: the activity closes at once with the exit
        // transition, and nothing is sent.
        if (mAddedChnList.size() < 1 && mDeleteChnList.size() < 1 && !mbOrderChanged) {
            super.onBackPressed();
            overridePendingTransition(2130772107, 2130772048);
            return;
        }
        if (!mbIsExiting) {
            mbIsExiting = true;
            // Edit mode is left first so the grid stops dragging before the adapter items are read
            // for submission.
            if (isEditMode()) {
                stopEditMode();
            }
            String firstAddedChnId = null;
            if (!mAddedChnList.isEmpty()) {
                // The last element of mAddedChnList, the most recently added channel, becomes the
                // jump target, with fromId used when it has no id; e.g. adding A then B targets B.
                // With only removals or a reorder the target stays null, and the flow ends by
                // finishing.
                firstAddedChnId = mAddedChnList.get(mAddedChnList.size() - 1).id;
                if (TextUtils.isEmpty(firstAddedChnId)) {
                    firstAddedChnId = mAddedChnList.get(mAddedChnList.size() - 1).fromId;
                }
            }
            submitChangeAndJumpToChn(firstAddedChnId);
        }
        // The transition is applied on every press in the change path, including repeat presses
        // ignored by mbIsExiting.
        overridePendingTransition(2130772107, 2130772048);
    }

    private void startAnimation() {
        mContentPanel.setVisibility(View.VISIBLE);
    }

    private void initGridViews() {
        //1初始化booked channels grid
        //1.1初始化 adapter
        mChannelsGrid = findViewById(R.id.grid_view);
        // The adapter is bound to the grid and the resolved group ids.
        mChannelAdapter = new GroupChnListEditAdapter(mChannelsGrid, GroupChannelListEditActivity.COLUMN_COUNT,
                currentGroupId, currentGroupFromId);
        mChannelAdapter.setChannelRemoveListener(this);
        // Wobble is turned off so that entering edit mode only shows delete buttons and restyles
        // items.
        mChannelsGrid.setWobbleInEditMode(false);

        mChannelsGrid.setAdapter(mChannelAdapter);
        //1.2 初始化 grid view
        mChannelsGrid.setScrollViewIntegation(mScrollView);
        // Swipe-back is turned off when a drag starts and turned back on here at drop, so the back
        // swipe cannot compete with dragging an item.
        mChannelsGrid.setOnDropListener(new DynamicGridView.OnDropListener() {
            @Override
            public void onActionDrop() {
                setSwipeBackEnable(true);
            }
        });
        //1.3 为booked channels grid 注册管理drag or drop的系列事件 listener
        mChannelsGrid.setDragListener(new DynamicGridView.DragListener() {
            @Override
            public boolean canDragAtPosition(int position) {
                // The adapter decides which positions are draggable.
                return mChannelAdapter.canChannelBeMoved(position);
            }

            @Override
            public void onDragStarted(int position) {
                setSwipeBackEnable(false);
            }

            @Override
            public void onDragPositionsChanged(int oldPosition, int newPosition) {
                // A move sets order 32767 on the channel now at newPosition and flags the order
                // change; the order actually sent later comes from the adapter's item sequence in
                // doSort.
                if (oldPosition != newPosition) {
                    final Channel chn = mChannelAdapter.getItem(newPosition);
                    chn.order = 32767;
                    mbOrderChanged = true;
                }
                Log.d(TAG, String.format("drag item position changed from %d to %d", oldPosition, newPosition));
            }
        });
        //1.4 为booked channels grid 的每一项item设置listener 管理click or long click 事件
        mChannelsGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns false while already editing so the grid handles the long press itself;
                // otherwise it starts editing at the pressed item and flips the flag directly,
                // skipping toggleEditMode and its report.
                if (mbEditMode) {
                    return false;
                }
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "chnEdtReorderLong", "chnEdit");
                YdReportHelper.reportSimpleActionWithActionId(3068, "chnEdit");
                startEditMode(position);
                mbEditMode = !mbEditMode;
                return true;
            }
        });
        // Booked-item clicks go through mBookedChannelPublishSubject to mBookedChannelConsumer,
        // which decides between recording a removal and jumping.
        RxAdapterView.itemClicks(mChannelsGrid)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) {
                        Channel chn = mChannelAdapter.getItem(position);
                        mBookedChannelPublishSubject.onNext(chn);
                    }
                });
        mBookedChannelPublishSubject.subscribe(mBookedChannelConsumer);
        //1.5 管理drag item 生成bitmap drawable的传输数据
        mChannelsGrid.setOnSelectedItemBitmapCreationListener(new DynamicGridView.OnSelectedItemBitmapCreationListener() {
            // The close button is hidden while the dragged item's snapshot bitmap is drawn, so the
            // floating image leaves it out, and is shown again afterwards.
            @Override
            public void onPreSelectedItemBitmapCreation(View selectedView, int position, long id) {
                setCloseBtnVisibility(selectedView, false);
            }

            @Override
            public void onPostSelectedItemBitmapCreation(View selectedView, int position, long id) {
                setCloseBtnVisibility(selectedView, true);
            }

            private void setCloseBtnVisibility(View selectedView, boolean visible) {
                if (selectedView != null) {
                    View closeBtn = selectedView.findViewById(R.id.close_btn);
                    if (closeBtn != null) {
                        if (visible) {
                            closeBtn.setVisibility(View.VISIBLE);
                        } else {
                            closeBtn.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        //2 初始化 recommend channels grid
        //2.1初始化 adapter, recommend channels 数据的载入应该在最开始就被发送请求
        mRecommendChannelsGrid = findViewById(R.id.recommend_chs_grid);
        mRecommendChannelAdapter = new RecommendChannelAdapter(this, 18);
        mRecommendChannelsGrid.setAdapter(mRecommendChannelAdapter);
        //2.2 为recommend channels grid 注册click事件listener
        RxAdapterView.itemClicks(mRecommendChannelsGrid)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) {
                        // A null item at the clicked position makes the adapter swap in other
                        // recommendations instead of adding a channel.
                        Channel chn = (Channel) mRecommendChannelAdapter.getItem(position);
                        if (chn == null) {
                            changeChannels();
                        } else {
                            // The red-dot state is updated with the channel's fromId before the
                            // click is published.
                            ChannelDotHelper.configReadPoint(chn.fromId, "square", chn.redpoint);
                            mRecommendChannelPublishSubject.onNext(chn);
                        }
                    }
                });
        // Each recommended click reaches three subscribers: the recommend adapter, the booked
        // adapter, and mRecommendChannelConsumer, which records the addition and reports it.
        mRecommendChannelPublishSubject.subscribe(mRecommendChannelAdapter);
        mRecommendChannelPublishSubject.subscribe(mChannelAdapter);
        mRecommendChannelPublishSubject.subscribe(mRecommendChannelConsumer);
    }

    /**
     * Flips mbEditMode only after start or stop has run, so the flag agrees with the grid. When
     * editing stops, the recommend grid is refreshed so it reflects channels removed during the
     * session.
     */
    private void toggleEditMode(int clickedItemPosition) {
        if (mbEditMode) {
            stopEditMode();
            mRecommendChannelAdapter.notifyDataSetChanged();
        } else {
            startEditMode(clickedItemPosition);
            new Report.Builder(3046)
                    .page(getPageEnumId())
                    .submit();
        }
        mbEditMode = !mbEditMode;
    }

    /**
     * Entering edit mode relabels the sort button, shows a delete button on every booked item,
     * restyles the items, hides the add panel and the create button, and changes the hint.
     */
    private void startEditMode(int clickedItemPosition) {
        mSortTv.setText(getResources().getString(2131887220));
        mChannelsGrid.startEditMode(clickedItemPosition);
        setAllDeleteButtonVisibility(View.VISIBLE);
        mChannelAdapter.updateChannelItemStyleForEditMode(true);
        hideAddChannelPanel();
        mHintView.setText(2131887219);
        mCreateChannelView.setVisibility(View.INVISIBLE);
    }

    /**
     * GONE is set only when the animation ends, so the panel stays visible while it animates out.
     */
    private void hideAddChannelPanel() {
        Animation animation = AnimationUtils.loadAnimation(this, 2130772048);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAddChannelPanel.setVisibility(View.GONE);
            }
        });

        mAddChannelPanel.startAnimation(animation);
    }

    /**
     * VISIBLE is set only when the fade-in animation finishes.
     */
    private void showAddChannelPanel() {
        Animation animation = AnimationUtils.loadAnimation(this, 2130772047);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAddChannelPanel.setVisibility(View.VISIBLE);
            }
        });

        mAddChannelPanel.startAnimation(animation);
    }

    /**
     * Reverses each visible change made by startEditMode, and the create button is shown again
     * only if showCreateChannelView allows it.
     */
    private void stopEditMode() {
        mSortTv.setText(getResources().getString(2131887224));
        mChannelsGrid.stopEditMode();
        setAllDeleteButtonVisibility(View.INVISIBLE);
        mChannelAdapter.updateChannelItemStyleForEditMode(false);
        showAddChannelPanel();
        mHintView.setText(2131887222);
        showCreateChannelView();
    }

    private void showCreateChannelView() {
        // The create-group button appears only when the experiment flag is on and the current
        // group's fromId is "g181".
        if (OldExperimentManager.getInstance().isCreateChannelGroupEnabled() && TextUtils.equals(currentGroupFromId, "g181")) {
            mCreateChannelView.setVisibility(View.VISIBLE);
        } else {
            mCreateChannelView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the grid's own state rather than mbEditMode.
     */
    private boolean isEditMode() {
        return mChannelsGrid.isEditMode();
    }

    @Override
    public void onChannelRemove(Channel chn, int position) {
        updateModifyChnList(chn, false);
        mRecommendChannelAdapter.notifyDataSetChanged();
        HomePageSettingConfig.getInstance().resetExpiredTimeWhenChannelUnbooked(chn.fromId);
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The booked list is reloaded on resume only while there are no unsaved additions,
        // removals or reorders, so returning from another screen cannot wipe local edits.
        if (mChannelAdapter != null && !mbOrderChanged && !mbAdapterChanged) {
            mChannelAdapter.updateChannelList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecommendChannelsAPIDisposable != null) {
            mRecommendChannelsAPIDisposable.dispose();
        }
        mChannelAdapter.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 1024 that carry data are merged; with no "group" extra
        // the adapter is simply refreshed.
        if (requestCode == 1024 && data != null) {
            Group editedGroup = (Group) data.getSerializableExtra("group");
            if (editedGroup != null) {
                // The adapter's current items are copied into a temporary Group so they can be
                // compared with the edited group by getDifferentChannels in both directions.
                Group originGroup = new Group();
                originGroup.channels.clear();
                originGroup.channels.addAll(mChannelAdapter.getItems());
                // With an empty adapter the merge is skipped, and so is the notify below.
                if (originGroup.channels == null || originGroup.channels.isEmpty()) {
                    super.onActivityResult(1024, resultCode, data);
                    return;
                }
                List<Channel> removedChnList = editedGroup.getDifferentChannels(originGroup);
                // Channels from editedGroup.getDifferentChannels(originGroup) that have a
                // non-empty fromId are removed from the adapter and recorded as deletions.
                for (int i = 0; i < removedChnList.size(); i++) {
                    Channel chn = removedChnList.get(i);
                    if (!TextUtils.isEmpty(chn.fromId)) {
                        mChannelAdapter.remove(chn);
                        updateModifyChnList(chn, false);
                    }
                }
                List<Channel> addedChnList = originGroup.getDifferentChannels(editedGroup);
                int addedSize = addedChnList.size();
                if (addedSize > 0) {
                    // Channels from the reverse comparison are added to the adapter and recorded
                    // as additions, from the last to the first.
                    for (int i = addedSize - 1; i >= 0; i--) {
                        mChannelAdapter.addChannel(addedChnList.get(i));
                        updateModifyChnList(addedChnList.get(i), true);
                    }
                }
            }
            mChannelAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setAllDeleteButtonVisibility(int visibility) {
        // Pairs adapter position i with grid child i and uses that child's ChannelViewHolder tag
        // to set the delete button's visibility.
        for (int i = 0; i < mChannelAdapter.getCount(); i++) {
            GroupChnListEditAdapter.ChannelViewHolder holder = (GroupChnListEditAdapter.ChannelViewHolder)mChannelsGrid.getChildAt(i).getTag();
            mChannelAdapter.setVisibilityOfDeleteButton(i, holder, visibility);
        }
    }

    /**
     * 根据原始的channel info修改新的channel list
     */
    private void updateModifyChnList(Channel c, boolean add) {
        if (c == null) {
            return;
        }
        mbAdapterChanged = true;
        if (add) {
            for (Channel chn : mDeleteChnList) {
                if (TextUtils.equals(c.name, chn.name) || (!TextUtils.isEmpty(c.id) && TextUtils.equals(c.id, chn.id))) {
                    mDeleteChnList.remove(chn);
                    return;
                }
            }
            mAddedChnList.add(c);
            GroupDataManager.getInstance().addNewChannel(c.id);
            mbOrderChanged = true;
        } else {
            for (Channel chn : mAddedChnList) {
                if (TextUtils.equals(c.name, chn.name) || (!TextUtils.isEmpty(c.id) && TextUtils.equals(c.id, chn.id))) {
                    mAddedChnList.remove(chn);
                    return;
                }
            }
            mDeleteChnList.add(c);
        }
    }

    private void onlyJumpToSearch() {
        // Opens the channel search screen with request code 1, leaving pending edits untouched.
        SearchChannelActivity.launchFromChannelEditor(this, 1);
        new Report.Builder(1401)
                .page(getPageEnumId())
                .actionId("from_channel_edit")
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .channelId(mDefaultChannelId)
                .card(0)
                .submit();
    }

    /**
     * Stores the jump target and, if there is one, reports a click on it. When GroupDataManager
     * does not know the channel, a placeholder carrying only the fromId is reported. The pending
     * changes are submitted afterwards in every case.
     */
    private void submitChangeAndJumpToChn(String chnId) {
        mJumpToChnFromId = chnId;
        if (!TextUtils.isEmpty(chnId)) {
            Channel channel = GroupDataManager.getInstance().getUserChannel(mJumpToChnFromId);
            if (channel == null) {
                channel = new Channel();
                channel.fromId = mJumpToChnFromId;
            }
            Card card = new Card();
            card.groupId = currentGroupId;
            card.groupFromId = currentGroupFromId;
            YdReportHelper.reportClickChannel(getPageEnumId(), 400, channel, card, null, null,
                    CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId, null);
        }
        submitChannelsChange();
    }

    /**
     * With no additions or removals: a reorder leads to doSort, then doJump through mSortListener;
     * otherwise it jumps if there is a target, or else calls the superclass back handling
     * directly, bypassing this class's onBackPressed.
     */
    private void submitChannelsChange() {
        if (mAddedChnList.size() < 1 && mDeleteChnList.size() < 1) {
            if (!mbOrderChanged) {
                if (!TextUtils.isEmpty(mJumpToChnFromId)) {
                    doJump();
                } else {
                    super.onBackPressed();
                }
            } else {
                doSort();
            }
            return;
        }
        if (!mAddedChnList.isEmpty()) {
            Card card = new Card();
            card.groupId = currentGroupId;
            card.groupFromId = currentGroupFromId;
            // Non-empty ids of added channels are joined with commas and the trailing comma is
            // dropped; e.g. ids "a", "", "b" give "a,b".
            String chnidsStr = "";
            for (int i = 0; i < mAddedChnList.size(); i++) {
                if (!TextUtils.isEmpty(mAddedChnList.get(i).id)) {
                    chnidsStr = chnidsStr + mAddedChnList.get(i).id + ",";
                }
            }
            if (chnidsStr.endsWith(",")) {
                chnidsStr = chnidsStr.substring(0, chnidsStr.length() - 1);
            }
            ContentValues cv = new ContentValues();
            cv.put("channelIds", chnidsStr);
            YdReportHelper.reportBookMultipleChannels(getPageEnumId(), 0, card, null, null, cv);
        }
        ChannelBatchApi api = new ChannelBatchApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                ChannelBatchApi api = (ChannelBatchApi)task;
                // Server-side changes are applied only when both the task result and the API
                // result succeed; doSort runs either way, so leaving the screen always continues.
                if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                    List<String> deleChnList = api.getDeletedChnIds();
                    List<Channel> channels = GroupDataManager.getInstance().getGroupChannelList(currentGroupId);
                    if (deleChnList != null) {
                        // Each deleted id is removed from the channel list GroupDataManager
                        // returns for the group, and its new-channel mark is cleared; break stops
                        // iterating over the list just changed.
                        for (String deletedId : deleChnList) {
                            for (Channel chn : channels) {
                                if (TextUtils.equals(chn.id, deletedId)) {
                                    channels.remove(chn);
                                    GroupDataManager.getInstance().removeNewChannel(chn.id);
                                    break;
                                }
                            }
                        }
                    }

                    List<Channel> createdChnList = api.getCreatedChnList();
                    List<Channel> addedChnList = mChannelAdapter.getItems();
                    if (createdChnList != null) {
                        for (Channel createdChannel:createdChnList) {
                            for (Channel addedChannel: addedChnList) {
                                // A created channel matches an adapter item by equal name, or by a
                                // non-empty fromId equal to the item's fromId or id.
                                if (TextUtils.equals(createdChannel.name, addedChannel.name) || (!TextUtils.isEmpty(createdChannel.fromId)
                                        && (TextUtils.equals(createdChannel.fromId, addedChannel.fromId) || TextUtils.equals(createdChannel.fromId, addedChannel.id)))) {
                                    GroupDataManager.getInstance().removeNewChannel(addedChannel.id);
                                    GroupDataManager.getInstance().addNewChannel(createdChannel.id);
                                    // The adapter item takes the server-assigned id, and its
                                    // new-channel mark moves to that id, so doSort sends the
                                    // server ids.
                                    addedChannel.id = createdChannel.id;
                                    break;
                                }
                            }

                        }
                    }
                }
                doSort();
            }
        });
        // The request carries both pending lists, a source tag and the group id.
        api.setParams(mAddedChnList, mDeleteChnList,"homeChnListEdit", currentGroupId);
        api.dispatch();
    }

    private void doSort() {
        // Ids are collected in adapter order and null items are skipped, which leaves the extra
        // slots null at the end; e.g. [A, null, B] gives ["A", "B", null].
        List<Channel> channels = mChannelAdapter.getItems();
        String[] channelIds = new String[channels.size()];
        int index = 0;
        for (Channel chn : channels) {
            if (chn != null) {
                channelIds[index++] = chn.id;
            }
        }
        GroupDataManager.getInstance().sortGroupChnList(currentGroupId, channelIds, mSortListener);
    }

    private void doJump() {
        // With a target, the home activity is opened at that channel, told whether the order
        // changed, and this activity finishes; without a target it only finishes.
        if (!TextUtils.isEmpty(mJumpToChnFromId)) {
            mJumpToChnFromId = TextUtils.isEmpty(mJumpToChnFromId) ? mDefaultChannelId : mJumpToChnFromId;
            NavibarHomeActivity.launchToChannel(GroupChannelListEditActivity.this,
                    mJumpToChnFromId,
                    mbOrderChanged, false);
            finish();
        } else {
            finish();
        }
    }

    private void loadRecommendChannels() {
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // where the views are touched.
        Single<RecommendChannelsAPIResult> single = ChannelsEditUtils.getRecommendChannelList(this, currentGroupId, currentGroupFromId);
        SingleObserver<RecommendChannelsAPIResult> recommendChannels = getObserverForRecommendChannelList();
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recommendChannels);
    }

    private SingleObserver<RecommendChannelsAPIResult> getObserverForRecommendChannelList() {
        return new SingleObserver<RecommendChannelsAPIResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is kept so onDestroy can cancel the request.
                mRecommendChannelsAPIDisposable = d;
            }

            @Override
            public void onSuccess(RecommendChannelsAPIResult apiResult) {
                mProgressBar.setVisibility(View.GONE);
                // The network and API error codes each show their own prompt and leave the
                // recommend grid empty; any other code takes the success path.
                if (apiResult.mCode == RecommendChannelsAPIResult.ERROR_CODE_NETWORK) {
                    CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131887236), false);
                    return;
                } else if (apiResult.mCode == RecommendChannelsAPIResult.ERROR_CODE_API) {
                    CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131886614), false);
                    return;
                }
                // A null list hides the whole add panel. Otherwise the recommendations are shown,
                // the booked grid is made non-focusable, and the scroll view returns to the top.
                if (apiResult.mChannelsList != null) {
                    mRecommendChannelAdapter.add(apiResult.mChannelsList);
                    mRecommendChannelAdapter.notifyDataSetChanged();
                    mChannelsGrid.setFocusable(false);
                    mScrollView.smoothScrollTo(0, 0);
                } else {
                    mAddChannelPanel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure only hides the progress bar, without a prompt.
                mProgressBar.setVisibility(View.GONE);
            }
        };
    }

    private void initChannelConsumer() {
        mRecommendChannelPublishSubject = PublishSubject.create();
        mBookedChannelPublishSubject = PublishSubject.create();
        mBookedChannelConsumer = new Consumer<Channel>() {
            @Override
            public void accept(Channel chn) {
                // In edit mode a booked-item click records a removal. Outside edit mode it submits
                // pending changes and jumps to that channel, by id or by fromId when there is no
                // id.
                if (mbEditMode) {
                    updateModifyChnList(chn, false);
                } else {
                    final String fromId;
                    if (!TextUtils.isEmpty(chn.id)) {
                        fromId = chn.id;
                    } else {
                        fromId = chn.fromId;
                    }

                    submitChangeAndJumpToChn(fromId);
                    ReportProxy.logEventWithParam(GroupChannelListEditActivity.this, "chnEdtClick", "chnEdit", chn.name);
                }
            }
        };

        mRecommendChannelConsumer = new Consumer<Channel>() {
            @Override
            public void accept(Channel chn) {
                // Records the channel as added (or cancels a pending removal), then reports the
                // addition with the current group's ids.
                updateModifyChnList(chn, true);
                Card card = new Card();
                card.groupId = currentGroupId;
                card.groupFromId = currentGroupFromId;
                YdReportHelper.reportActionWithGroupLocation(3051, getPageEnumId(), chn, CommonBusinessModule.getInstance().currentGroupId,
                        CommonBusinessModule.getInstance().currentGroupFromId);
                ReportProxy.logEventWithParam(GroupChannelListEditActivity.this, "chnEditAdd", "chnEdit", chn.name);
            }
        };
    }

    private void showMoreChannels() {
        // Returns when GroupDataManager has no group for the current id. Otherwise it builds a
        // copy of the group with its ids and name and the adapter's channels that have a non-empty
        // fromId, then opens EditAppGroupActivity with request code 1.
        Group group = GroupDataManager.getInstance().findGroup(currentGroupId);
        if (group == null) {
            return;
        }
        Group createGroup = new Group();
        createGroup.id = currentGroupId;
        createGroup.fromId = currentGroupFromId;
        ContentValues cv = new ContentValues();
        cv.put("groupId", createGroup.id);
        cv.put("groupFromId", createGroup.fromId);
        YdReportHelper.reportSimpleActionWithGroupInfo(3056, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "AppGroupAddChannel");
        List<Channel> newList = new ArrayList<Channel>();
        List<Channel> wholeList = mChannelAdapter.getItems();
        for (int i = 0; i < wholeList.size(); ++i) {
            Channel chn = wholeList.get(i);
            if (chn == null || TextUtils.isEmpty(chn.fromId)) {
                continue;
            }
            newList.add(chn);
        }

        createGroup.channels.clear();
        createGroup.channels.addAll(newList);
        createGroup.name = group.name;
        EditAppGroupActivity.launchForEditAppGroup(this, createGroup, 1);
    }

    private void changeChannels() {
        // Asks the recommend adapter for a different set of recommendations.
        mRecommendChannelAdapter.changeChannels();
    }

    /**
     * Result of the recommendation request: the observer checks mCode against the two error codes,
     * and a null list hides the add panel.
     */
    public static class RecommendChannelsAPIResult {
        public static int ERROR_CODE_NETWORK = -1;
        public static int ERROR_CODE_API = -2;

        public int mCode;
        public LinkedList<Channel> mChannelsList;

        public RecommendChannelsAPIResult(int code, LinkedList<Channel> channelsList) {
            mCode = code;
            mChannelsList = channelsList;
        }
    }
}
