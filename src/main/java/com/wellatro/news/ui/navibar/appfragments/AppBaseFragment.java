package com.wellatro.news.ui.navibar.appfragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.IFragmentBackHandler;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NaviPagerAdapter;
import com.wellatro.news.ui.navibar.PagerTab.PagerSlidingTabStrip;
import com.wellatro.news.ui.navibar.channelsedit.GroupChannelListEditActivity;
import com.wellatro.news.ui.navibar.infobar.ITopInfoBar;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page of the home screen that shows the channels of one group: a tab strip over a pager of
 * channel lists, with an optional top info bar. Subclasses pick the layout and the groups they
 * can show; this class keeps the group, builds the pager and tabs and refreshes the current list.
 */
public abstract class AppBaseFragment extends HipuBaseFragment implements IFragmentBackHandler {
    private static final String INSIGHT_CHANNEL_FROM_ID = "e2959951";

    /** Set when the current channel must be refreshed the next time the home page shows. */
    public static boolean isForceRefreshChannel;

    public boolean mTabScrolToStart;
    public Activity mActivity;
    public FrameLayout mRootView;
    public FrameLayout mToolbarContainer;
    public ViewPager mNaviPager;
    public NaviPagerAdapter mPagerAdapter;
    public PagerSlidingTabStrip mNaviTabs;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public View coverView;
    public ITopInfoBar topSearchBar;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Group mGroup;
    public String mGroupId;
    public String mGroupFromId;
    public boolean lastIsSpecial;
    public String lastSpecialType;
    public boolean mNewsModeDialogShow;
    private boolean mOnPopularChannel;

    /** What the activity that holds these pages offers them. */
    public interface HostActivityRequirement {
        void showBottomBar(boolean show);

        View getBottomBarAsView();
    }

    public abstract boolean supportsApp(Group group);

    public abstract String getDetailedTag();

    /** Whether the toolbar takes the background colour of the group. */
    public boolean dynamicSetBgColor() {
        return false;
    }

    /** Whether the tab strip is aligned with the bottom of its bar. */
    public boolean usePagerTabAlginBottomLayout() {
        return false;
    }

    /** Whether the page takes the floating view away when it is left. */
    public boolean isRemoveFloatingView() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (mPagerAdapter != null) {
            mPagerAdapter.beforeDestroy();
        }
        super.onDestroy();
    }

    /** Events that every group page receives; the subclasses add what their page needs. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (mNaviTabs != null && mPagerAdapter != null && mPagerAdapter.getCount() == 0) {
            mPagerAdapter.updateChannelList();
        }
    }

    /** Same as setGroupId, for a page that is made before it is shown. */
    public void updateData(String groupId, String groupFromId) {
        setGroupId(groupId, groupFromId);
    }

    public void setGroupId(String groupId, String groupFromId) {
        mGroupId = groupId;
        mGroupFromId = groupFromId;
        currentGroupId = groupId;
        currentGroupFromId = groupFromId;
        mGroup = GroupDataManager.getInstance().findGroup(TextUtils.isEmpty(groupFromId) ? groupId : groupFromId);
        if (mGroup == null && !TextUtils.isEmpty(groupId)) {
            mGroup = GroupDataManager.getInstance().findGroup(groupId);
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.setGroupId(groupId, groupFromId);
        }
        if (topSearchBar != null) {
            topSearchBar.setGroup(mGroup);
        }
    }

    /**
     * Finds the toolbar, the top info bar, the pager and the tabs in the page and binds the
     * channels of the group to them.
     */
    public void initCommonUI(FrameLayout rootView, TopInfoBar.TopInfoBarDescription topInfoBarDescription) {
        mRootView = rootView;
        mActivity = getActivity();
        mToolbarContainer = rootView.findViewById(R.id.toolbar_container);
        View bar = rootView.findViewById(R.id.toolBar);
        if (bar instanceof ITopInfoBar) {
            topSearchBar = (ITopInfoBar) bar;
            topSearchBar.init(topInfoBarDescription);
            topSearchBar.setGroup(mGroup);
        }
        if (mToolbarContainer != null && dynamicSetBgColor()) {
            mToolbarContainer.setBackgroundColor(getGroupBGColor(mGroup));
        }

        mNaviPager = rootView.findViewById(R.id.navi_pager);
        mNaviTabs = rootView.findViewById(R.id.navi_tabs);
        if (mNaviPager == null) {
            return;
        }
        mPagerAdapter = new NaviPagerAdapter(getChildFragmentManager(), getActivity(), this, mGroupId, mGroupFromId, null);
        mNaviPager.setAdapter(mPagerAdapter);
        mPagerAdapter.setOnResetChannelListener(new NaviPagerAdapter.OnResetChannelListener() {
            @Override
            public void resetChannel() {
                mNaviPager.setCurrentItem(0, false);
                // the group may come from the server after the page was made: the page shows it then
                if (mGroup == null && GroupDataManager.getInstance().findGroup(TextUtils.isEmpty(mGroupFromId) ? mGroupId : mGroupFromId) != null) {
                    checkGroupDataValid(mBaseContentContainer);
                }
            }
        });
        pageChangeListener = new BaseOnPagerChangeListener();
        if (mNaviTabs != null) {
            mNaviTabs.setViewPager(mNaviPager);
            mNaviTabs.addOnPageChangeListener(getDetailedTag(), pageChangeListener);
        } else {
            mNaviPager.addOnPageChangeListener(pageChangeListener);
        }
        mPagerAdapter.setInitialState();
    }

    /** Shows the page of the group only when the group is known; else asks the server for it. */
    public void checkGroupDataValid(FrameLayout container) {
        if (mGroup == null) {
            setGroupId(mGroupId, mGroupFromId);
        }
        boolean valid = mGroup != null && !mGroup.channels.isEmpty();
        if (container != null) {
            container.setVisibility(valid ? View.VISIBLE : View.INVISIBLE);
        }
        if (!valid) {
            GroupDataManager.getInstance().checkUserData(true);
        } else if (mPagerAdapter != null && mPagerAdapter.getCount() == 0) {
            mPagerAdapter.updateChannelList();
        }
    }

    /** The background colour that the group asks for, white when it names none. */
    public int getGroupBGColor(Group group) {
        if (group != null && !TextUtils.isEmpty(group.bgColor)) {
            try {
                return Color.parseColor(group.bgColor.startsWith("#") ? group.bgColor : "#" + group.bgColor);
            } catch (IllegalArgumentException e) {
                return Color.WHITE;
            }
        }
        return Color.WHITE;
    }

    /** Opens the channel editor of the group at the channel shown now. */
    public void onChannelExpandButtonClick(View view) {
        Channel channel = getCurrentChannel();
        if (!isAdded() || channel == null || TextUtils.isEmpty(channel.id)) {
            return;
        }
        Intent intent = new Intent(getActivity(), GroupChannelListEditActivity.class);
        intent.putExtra("group_id", mGroupId);
        intent.putExtra("group_from_id", mGroupFromId);
        intent.putExtra("channelid", channel.id);
        startActivity(intent);
    }

    public Channel getCurrentChannel() {
        if (mPagerAdapter == null || mNaviPager == null) {
            return null;
        }
        return mPagerAdapter.getChannelByPosition(mNaviPager.getCurrentItem());
    }

    public String getCurrentChannelId() {
        Channel channel = getCurrentChannel();
        return channel == null ? null : channel.id;
    }

    /** The tab index of the insight channel, or -1 when the group has none. */
    public int getInsightPos() {
        if (mPagerAdapter == null) {
            return -1;
        }
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            Channel channel = mPagerAdapter.getChannelByPosition(i);
            if (channel != null && INSIGHT_CHANNEL_FROM_ID.equals(channel.fromId)) {
                return i;
            }
        }
        return -1;
    }

    private IChannelPresenter getCurrentChannelPresenter() {
        if (mPagerAdapter == null || mNaviPager == null) {
            return null;
        }
        IChannelPresenter.IChannelView view = mPagerAdapter.getChannelViewIn(mNaviPager.getCurrentItem());
        return view == null ? null : view.presenter();
    }

    /** Refreshes the list on show, as a tap on the current tab does. */
    public void clickRefreshCurrentNewsList() {
        IChannelPresenter presenter = getCurrentChannelPresenter();
        if (presenter != null) {
            presenter.clickRefresh();
        }
    }

    /** Refreshes the short-video list of the current page, as a tap on the current tab does. */
    public void clickRefreshCurrentVineList() {
        if (mPagerAdapter == null || mNaviPager == null) {
            return;
        }
        VineContract.View view = mPagerAdapter.getVineViewIn(mNaviPager.getCurrentItem());
        VineContract.Presenter presenter = view == null ? null : view.presenter();
        if (presenter != null) {
            presenter.clickRefresh();
        }
    }

    /** Refreshes the list when the user comes back to the app after leaving it. */
    public void quitAppRefreshCurrentNewsList() {
        IChannelPresenter presenter = getCurrentChannelPresenter();
        if (presenter != null) {
            presenter.quitAppRefresh();
        }
    }

    /** Called when the page selected in the pager changes to a channel. */
    public void onViewPageSelected() {
        isForceRefreshChannel = false;
    }

    /** Called when the page moves onto (isHome) or off the popular channel. */
    public void popularChange(boolean isHome) {
        mOnPopularChannel = isHome;
    }

    public boolean isOnPopularChannel() {
        return mOnPopularChannel;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Set by the home screen when it was sent to a channel after the channel list was edited.
        if (mTabScrolToStart && mNaviTabs != null) {
            mNaviTabs.scrollToChild(0, 0, new DecelerateInterpolator(), 300);
            mTabScrolToStart = false;
        }
    }

    /** Keeps the festival background that the toolbar shows, so it can be put back later. */
    public void setSpecialBackground(String festivalType, boolean isSpecial) {
        lastIsSpecial = isSpecial;
        lastSpecialType = festivalType;
    }

    @Override
    public boolean onFragmentBackPressed() {
        return false;
    }

    /** Follows the pager: tells the page which channel is selected now. */
    public class BaseOnPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (coverView != null && positionOffset != 0f) {
                coverView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageSelected(int position) {
            onViewPageSelected();
            Channel channel = mPagerAdapter == null ? null : mPagerAdapter.getChannelByPosition(position);
            boolean onPopular = Channel.isPopularChannel(channel);
            if (onPopular != mOnPopularChannel) {
                popularChange(onPopular);
            }
            if (mNaviTabs != null) {
                mNaviTabs.clearRedPoint(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && mPagerAdapter != null && mNaviPager != null) {
                Fragment fragment = mPagerAdapter.getFragmentIn(mNaviPager.getCurrentItem());
                if (fragment != null && isForceRefreshChannel) {
                    clickRefreshCurrentNewsList();
                    isForceRefreshChannel = false;
                }
            }
        }
    }
}
