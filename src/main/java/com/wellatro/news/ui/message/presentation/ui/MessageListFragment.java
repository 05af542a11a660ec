/*
 * Hosts a two-page message center: a pager whose pages come from MessagePagerAdapter, a tab strip
 * bound to that pager, and the two content fragments that the adapter creates and caches in this
 * fragment's public fields. onCreateView reads the entrance type that newInstance stored in the
 * arguments, falling back to the default label, and then initWidgets builds the pager and opens
 * the page matching that type. Tab clicks submit reports, and page changes clear red dots and
 * reset the shared MessageAutoSwitchHelper, which is started and stopped from the resume, pause
 * and destroy callbacks.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Group;
import com.wellatro.news.ui.message.presentation.MessageAutoSwitchHelper;
import com.wellatro.news.ui.navibar.PagerTab.PagerSlidingTabStrip;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.report.Report;

public class MessageListFragment extends AppBaseFragment {
    private static final String TAG = MessageListFragment.class.getSimpleName();

    /**
     * Label for the first page. It is also the default entrance type, and a type must equal it for
     * the pager to open on the first page.
     */
    private static final String DEFAULT_ENTRANCE_TYPE = "互动";
    /**
     * Page indexes. MessagePagerAdapter switches on them, and the tab click report maps them back
     * to labels.
     */
    public static final int INTERACTIVE_FRAG_POS = 0;
    public static final int NOTIFICATION_FRAG_POS = 1;
    private static final String ENTRANCE_TYPE = "type";
    /**
     * Filled lazily by MessagePagerAdapter.getItem, so each page keeps a single content fragment
     * instance.
     */
    public MessageContentFragment mInteractiveFragment;
    public MessageContentFragment mNotificationFragment;

    private YdViewPager mNaviPager;
    /**
     * Entrance type in effect. The adapter compares it with channel names so that the tab the user
     * entered on shows no red dot.
     */
    public String mType;

    /**
     * Stores the type in the arguments bundle so onCreateView can read it back, including after
     * the framework recreates the fragment.
     */
    public static MessageListFragment newInstance(String type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ENTRANCE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // A missing bundle and an empty or null type both fall back to the default, so mType is
        // never empty after this block.
        if (arguments == null || TextUtils.isEmpty(arguments.getString(ENTRANCE_TYPE))) {
            mType = DEFAULT_ENTRANCE_TYPE;
        } else {
            mType = arguments.getString(ENTRANCE_TYPE);
        }
        View view = inflateView(inflater, container, 2131559654);
        initWidgets(view);
        return view;
    }

    @Override
    public String getDetailedTag() {
        return TAG;
    }

    private void initWidgets(View rootView) {
        // The adapter casts the host it receives back to MessageListFragment, so this fragment
        // passes itself. The group ids and mPagerAdapter are inherited fields.
        mPagerAdapter = new MessagePagerAdapter(getChildFragmentManager(), getActivity(), this, mGroupId, mGroupFromId, null);
        pageChangeListener = new MessagePageChangeListener();
        mNaviPager = rootView.findViewById(2131364877);
        mNaviPager.setAdapter(mPagerAdapter);
        mNaviPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Touch paging is off, so pages change only through the tab strip or setCurrentItem.
        mNaviPager.setEnableTouch(false);

        mNaviTabs = rootView.findViewById(2131364879);

        mNaviTabs.setShouldExpand(true);
        mNaviTabs.setViewPager(mNaviPager);
        // The listener is registered under the tag returned by getDetailedTag.
        mNaviTabs.addOnPageChangeListener(getDetailedTag(), pageChangeListener);

        mNaviTabs.setOnTabClickListener(new TabOnClickListener());
        // Any type other than the default label opens the second page. For example, "通知" or an
        // unknown string selects NOTIFICATION_FRAG_POS. The report that follows records the type
        // that opened the center.
        mNaviPager.setCurrentItem(TextUtils.equals(DEFAULT_ENTRANCE_TYPE, mType) ? INTERACTIVE_FRAG_POS : NOTIFICATION_FRAG_POS);
        new Report.Builder(2301)
                .page(158)
                .messageCenterTab(mType)
                .submit();
    }

    @Override
    public void onResume() {
        // The helper is a shared singleton, so it is started on every resume, stopped on pause,
        // and stopped again on destroy.
        MessageAutoSwitchHelper.getInstance().start();
        super.onResume();
    }

    @Override
    public void onPause() {
        MessageAutoSwitchHelper.getInstance().stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        MessageAutoSwitchHelper.getInstance().stop();
        super.onDestroy();
    }

    public class MessagePageChangeListener extends BaseOnPagerChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Selecting a page clears that tab's red dot and resets the auto-switch helper.
            super.onPageSelected(position);
            mNaviTabs.clearRedPoint(position);
            MessageAutoSwitchHelper.getInstance().onReset();
        }
    }

    public class TabOnClickListener implements PagerSlidingTabStrip.OnTabClickListener {

        @Override
        public void onTabClick(int pos) {
            // Each tab click submits two reports with the same tab label. Index 0 maps to the
            // default label and every other index maps to "通知".
            new Report.Builder(2502)
                    .page(158)
                    .messageCenterTab(pos == INTERACTIVE_FRAG_POS ? DEFAULT_ENTRANCE_TYPE : "通知")
                    .submit();
            new Report.Builder(2301)
                    .page(158)
                    .messageCenterTab(pos == INTERACTIVE_FRAG_POS ? DEFAULT_ENTRANCE_TYPE : "通知")
                    .submit();

        }
    }

    /**
     * Host hooks for AppBaseFragment: no group support, dark status-bar text in day mode, a
     * dynamic background, a custom toolbar layout and a white group background.
     */
    @Override
    public boolean supportsApp(Group group) {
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
    public int getCustomToolbarLayoutId() {
        return 2131559800;
    }

    @Override
    public int getGroupBGColor(Group group) {
        return Color.WHITE;
    }
}
