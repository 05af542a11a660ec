/*
 * Hosts the block management screen: a tabbed pager whose adapter receives this fragment as the
 * DataChangePresenter of its content tabs. Each DataChangePresenter call is delegated to a
 * BlockManagementPresenter created in onCreateView. Loaded lists come back through setDatas and
 * are routed by type string to fragment1 (users) or fragment2 (keywords), and a failed load shows
 * the offline view on both. Block toggles collect in the presenter and are sent in one request in
 * onDetach. A right swipe from the first page closes the activity.
 */
package com.wellatro.news.ui.settings.block.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.NaviPagerAdapter;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;
import com.wellatro.news.ui.settings.block.BlockManagementActivity;
import com.wellatro.news.ui.settings.block.adapter.BlockManagementAdapter;
import com.wellatro.news.ui.settings.block.presenter.BlockManagementPresenter;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;

import java.util.List;

public class BlockManagementFragment extends AppBaseFragment implements BlockContentFragment.DataChangePresenter {
    private static final String TAG = BlockManagementFragment.class.getSimpleName();
    private int mCurItemPos;
    /**
     * Public and dereferenced by setDatas and showOffline, so both must be assigned before data or
     * an error arrives.
     */
    public BlockContentFragment fragment1;
    public BlockContentFragment fragment2;
    public BlockManagementPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before initCommonUI so the page name is in place when the common UI is built.
        this.pageName = "BlockManagement";
        View mRootView = inflateView(inflater, container, R.layout.fragment_block_management);
        this.initCommonUI((FrameLayout) mRootView, null);
        presenter = new BlockManagementPresenter(this);

        // Submits a report with fixed event and page codes each time the view is created.
        new Report.Builder(2301)
                .page(157)
                .submit();
        return mRootView;
    }

    @Override
    public void onDetach() {
        // Sends the pending unblock ids before detaching, so toggles made on this screen take
        // effect only when it is left.
        presenter.deleteBlockApi();
        super.onDetach();
    }

    @Override
    public void initCommonUI(FrameLayout rootView, TopInfoBar.TopInfoBarDescription topInfoBarDescription) {
        mRootView = rootView;
        mNaviPager = rootView.findViewById(R.id.channel_container);
        // The adapter receives this fragment, which it can hand to the content tabs as their
        // DataChangePresenter.
        mPagerAdapter = new BlockManagementAdapter(getChildFragmentManager(), getActivity(), this, currentGroupId, currentGroupFromId, null);
        mNaviPager.setAdapter(mPagerAdapter);
        mPagerAdapter.setOnResetChannelListener(new NaviPagerAdapter.OnResetChannelListener() {
            @Override
            public void resetChannel() {
                // Resetting the channels moves the pager back to the first tab.
                mNaviPager.setCurrentItem(0);
            }
        });
        mNaviPager.setOnTouchListener(mOnTouchListener);
        mNaviPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The listener records the selected page in mCurItemPos, which the swipe check reads.
        pageChangeListener = new BlockMangementOnPageChangeListener();
        mNaviTabs = mRootView.findViewById(R.id.home_top_tabs);
        mNaviTabs.setShouldExpand(true);
        mNaviTabs.setViewPager(mNaviPager);
        // Registered under this fragment's detailed tag.
        mNaviTabs.addOnPageChangeListener(getDetailedTag(), pageChangeListener);
        mNaviPager.setOnTouchListener(mOnTouchListener);
    }

    // A swipe to the right by a quarter of the screen on the first page closes the activity
    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        public float mEndX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mEndX = event.getRawX();
                int screenWidth = DensityUtil.getScreenWidth();
                // mNaviPager must be a YdViewPager for getStartX. With a 1080px screen the
                // threshold is 270px (integer division), so lifting the finger 300px right of
                // where it went down on page 0 closes the activity.
                if (mCurItemPos == 0 && mEndX - ((YdViewPager) mNaviPager).getStartX() >= screenWidth / 4) {
                    if (mActivity instanceof BlockManagementActivity) {
                        ((BlockManagementActivity) mActivity).onBackPressed();
                    }
                }
            }
            // Returning false lets the pager still handle every touch event.
            return false;
        }
    };

    @Override
    public String getDetailedTag() {
        return TAG;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.topbar_for_block_management;
    }

    @Override
    public boolean needTranslucentBar() {
        return false;
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return true;
    }

    @Override
    public boolean dynamicSetBgColor() {
        return true;
    }

    @Override
    public boolean supportsApp(Group group) {
        return false;
    }

    @Override
    public void loadData() {
        presenter.loadDatas();
    }

    @Override
    public void addBlock(Channel item, int type) {
        presenter.addBlock(item, type);
    }

    @Override
    public void deleteBlock(Channel item, int type) {
        presenter.deleteBlock(item, type);
    }

    /**
     * A type matching neither constant is ignored.
     */
    public void setDatas(String type, List<Channel> top) {
        if (TextUtils.equals(type, BlockContentFragment.TYPE_USER)) {
            fragment1.setDatas(top);
        } else if (TextUtils.equals(type, BlockContentFragment.TYPE_KEYWORD)) {
            fragment2.setDatas(top);
        }
    }

    public void showOffline() {
        fragment1.showOffline();
        fragment2.showOffline();
    }

    public class BlockMangementOnPageChangeListener extends BaseOnPagerChangeListener {
        private BlockMangementOnPageChangeListener() {
            super();
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Saved after the base handling so the swipe check sees the current page.
            mCurItemPos = position;
        }
    }
}
